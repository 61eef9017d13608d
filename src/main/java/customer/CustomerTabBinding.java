package customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout customer_tab (written by hand, as the build has no view-binding generator). */
public final class CustomerTabBinding {
    public final ConstraintLayout root;
    public final SwitchCompat swUseCustomer;
    public final EditText edtCustNewPoint;
    public final SwitchCompat swCustPoint;
    public final TextView tvCustPointTitle;
    public final TextView tvNewPointTitle;
    public final ConstraintLayout layoutNewPoint;
    public final TextView tvPointUnit;

    public CustomerTabBinding(ConstraintLayout root, SwitchCompat swUseCustomer, EditText edtCustNewPoint, SwitchCompat swCustPoint, TextView tvCustPointTitle, TextView tvNewPointTitle, ConstraintLayout layoutNewPoint, TextView tvPointUnit) {
        this.root = root;
        this.swUseCustomer = swUseCustomer;
        this.edtCustNewPoint = edtCustNewPoint;
        this.swCustPoint = swCustPoint;
        this.tvCustPointTitle = tvCustPointTitle;
        this.tvNewPointTitle = tvNewPointTitle;
        this.layoutNewPoint = layoutNewPoint;
        this.tvPointUnit = tvPointUnit;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CustomerTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.swUseCustomer;
            SwitchCompat swUseCustomer = ViewBindings.findChildViewById(bindingRoot, id);
            if (swUseCustomer == null) {
                break missingId;
            }
            id = R.id.edtCustNewPoint;
            EditText edtCustNewPoint = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtCustNewPoint == null) {
                break missingId;
            }
            id = R.id.swCustPoint;
            SwitchCompat swCustPoint = ViewBindings.findChildViewById(bindingRoot, id);
            if (swCustPoint == null) {
                break missingId;
            }
            id = R.id.tvCustPointTitle;
            TextView tvCustPointTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvCustPointTitle == null) {
                break missingId;
            }
            id = R.id.tvNewPointTitle;
            TextView tvNewPointTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvNewPointTitle == null) {
                break missingId;
            }
            id = R.id.layoutNewPoint;
            ConstraintLayout layoutNewPoint = ViewBindings.findChildViewById(bindingRoot, id);
            if (layoutNewPoint == null) {
                break missingId;
            }
            id = R.id.tvPointUnit;
            TextView tvPointUnit = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvPointUnit == null) {
                break missingId;
            }
            return new CustomerTabBinding((ConstraintLayout) bindingRoot, swUseCustomer, edtCustNewPoint, swCustPoint, tvCustPointTitle, tvNewPointTitle, layoutNewPoint, tvPointUnit);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
