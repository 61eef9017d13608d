package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout van_tab (written by hand, as the build has no view-binding generator). */
public final class VanTabBinding {
    public final ConstraintLayout root;
    public final Spinner tpCompanyVanDiv;
    public final Spinner tpVanDiv;
    public final EditText edtVanBizrno;
    public final EditText edtVanTrmnlNo;
    public final EditText edtVanSerialNo;
    public final AppCompatButton btnViewKocesPos;

    public VanTabBinding(ConstraintLayout root, Spinner tpCompanyVanDiv, Spinner tpVanDiv, EditText edtVanBizrno, EditText edtVanTrmnlNo, EditText edtVanSerialNo, AppCompatButton btnViewKocesPos) {
        this.root = root;
        this.tpCompanyVanDiv = tpCompanyVanDiv;
        this.tpVanDiv = tpVanDiv;
        this.edtVanBizrno = edtVanBizrno;
        this.edtVanTrmnlNo = edtVanTrmnlNo;
        this.edtVanSerialNo = edtVanSerialNo;
        this.btnViewKocesPos = btnViewKocesPos;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VanTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VanTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static VanTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.van_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VanTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.tpCompanyVanDiv;
            Spinner tpCompanyVanDiv = ViewBindings.findChildViewById(bindingRoot, id);
            if (tpCompanyVanDiv == null) {
                break missingId;
            }
            id = R.id.tpVanDiv;
            Spinner tpVanDiv = ViewBindings.findChildViewById(bindingRoot, id);
            if (tpVanDiv == null) {
                break missingId;
            }
            id = R.id.edtVanBizrno;
            EditText edtVanBizrno = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtVanBizrno == null) {
                break missingId;
            }
            id = R.id.edtVanTrmnlNo;
            EditText edtVanTrmnlNo = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtVanTrmnlNo == null) {
                break missingId;
            }
            id = R.id.edtVanSerialNo;
            EditText edtVanSerialNo = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtVanSerialNo == null) {
                break missingId;
            }
            id = R.id.btnViewKocesPos;
            AppCompatButton btnViewKocesPos = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnViewKocesPos == null) {
                break missingId;
            }
            return new VanTabBinding((ConstraintLayout) bindingRoot, tpCompanyVanDiv, tpVanDiv, edtVanBizrno, edtVanTrmnlNo, edtVanSerialNo, btnViewKocesPos);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
