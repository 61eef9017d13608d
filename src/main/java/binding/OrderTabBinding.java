package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout order_tab (written by hand, as the build has no view-binding generator). */
public final class OrderTabBinding {
    public final ConstraintLayout root;
    public final EditText edtShopName;
    public final EditText edtBizId;
    public final EditText edtCeo;
    public final EditText edtTel;
    public final EditText edtPhone;
    public final EditText edtAddr1;
    public final AppCompatButton btnSaleType;
    public final Spinner spMenuCount;
    public final EditText edtOrderSocketIp;
    public final Button btnOrderType;
    public final View layoutSocketIp;
    public final TextView tvOrderInfo;
    public final TextView tvOrderSubInfo;

    public OrderTabBinding(ConstraintLayout root, EditText edtShopName, EditText edtBizId, EditText edtCeo, EditText edtTel, EditText edtPhone, EditText edtAddr1, AppCompatButton btnSaleType, Spinner spMenuCount, EditText edtOrderSocketIp, Button btnOrderType, View layoutSocketIp, TextView tvOrderInfo, TextView tvOrderSubInfo) {
        this.root = root;
        this.edtShopName = edtShopName;
        this.edtBizId = edtBizId;
        this.edtCeo = edtCeo;
        this.edtTel = edtTel;
        this.edtPhone = edtPhone;
        this.edtAddr1 = edtAddr1;
        this.btnSaleType = btnSaleType;
        this.spMenuCount = spMenuCount;
        this.edtOrderSocketIp = edtOrderSocketIp;
        this.btnOrderType = btnOrderType;
        this.layoutSocketIp = layoutSocketIp;
        this.tvOrderInfo = tvOrderInfo;
        this.tvOrderSubInfo = tvOrderSubInfo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.edtShopName;
            EditText edtShopName = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtShopName == null) {
                break missingId;
            }
            id = R.id.edtBizId;
            EditText edtBizId = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtBizId == null) {
                break missingId;
            }
            id = R.id.edtCeo;
            EditText edtCeo = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtCeo == null) {
                break missingId;
            }
            id = R.id.edtTel;
            EditText edtTel = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtTel == null) {
                break missingId;
            }
            id = R.id.edtPhone;
            EditText edtPhone = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtPhone == null) {
                break missingId;
            }
            id = R.id.edtAddr1;
            EditText edtAddr1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtAddr1 == null) {
                break missingId;
            }
            id = R.id.btnSaleType;
            AppCompatButton btnSaleType = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnSaleType == null) {
                break missingId;
            }
            id = R.id.spMenuCount;
            Spinner spMenuCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (spMenuCount == null) {
                break missingId;
            }
            id = R.id.edtOrderSocketIp;
            EditText edtOrderSocketIp = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtOrderSocketIp == null) {
                break missingId;
            }
            id = R.id.btnOrderType;
            Button btnOrderType = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnOrderType == null) {
                break missingId;
            }
            id = R.id.layoutSocketIp;
            View layoutSocketIp = ViewBindings.findChildViewById(bindingRoot, id);
            if (layoutSocketIp == null) {
                break missingId;
            }
            id = R.id.tvOrderInfo;
            TextView tvOrderInfo = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvOrderInfo == null) {
                break missingId;
            }
            id = R.id.tvOrderSubInfo;
            TextView tvOrderSubInfo = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvOrderSubInfo == null) {
                break missingId;
            }
            return new OrderTabBinding((ConstraintLayout) bindingRoot, edtShopName, edtBizId, edtCeo, edtTel, edtPhone, edtAddr1, btnSaleType, spMenuCount, edtOrderSocketIp, btnOrderType, layoutSocketIp, tvOrderInfo, tvOrderSubInfo);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
