package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout print_tab (written by hand, as the build has no view-binding generator). */
public final class PrintTabBinding {
    public final ConstraintLayout root;
    public final Spinner tpBillDiv;
    public final EditText edtBillIp;
    public final EditText edtBillPort;
    public final SwitchCompat swBillIsCat;

    public PrintTabBinding(ConstraintLayout root, Spinner tpBillDiv, EditText edtBillIp, EditText edtBillPort, SwitchCompat swBillIsCat) {
        this.root = root;
        this.tpBillDiv = tpBillDiv;
        this.edtBillIp = edtBillIp;
        this.edtBillPort = edtBillPort;
        this.swBillIsCat = swBillIsCat;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrintTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PrintTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.print_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintTabBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.tpBillDiv;
            Spinner tpBillDiv = ViewBindings.findChildViewById(bindingRoot, id);
            if (tpBillDiv == null) {
                break missingId;
            }
            id = R.id.edtBillIp;
            EditText edtBillIp = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtBillIp == null) {
                break missingId;
            }
            id = R.id.edtBillPort;
            EditText edtBillPort = ViewBindings.findChildViewById(bindingRoot, id);
            if (edtBillPort == null) {
                break missingId;
            }
            id = R.id.swBillIsCat;
            SwitchCompat swBillIsCat = ViewBindings.findChildViewById(bindingRoot, id);
            if (swBillIsCat == null) {
                break missingId;
            }
            return new PrintTabBinding((ConstraintLayout) bindingRoot, tpBillDiv, edtBillIp, edtBillPort, swBillIsCat);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
