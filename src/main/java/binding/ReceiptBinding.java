package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout receipt (written by hand, as the build has no view-binding generator). */
public final class ReceiptBinding {
    public final ConstraintLayout root;
    public final TextView paymentTypesText;
    public final TextView countdownBar;

    public ReceiptBinding(ConstraintLayout root, TextView paymentTypesText, TextView countdownBar) {
        this.root = root;
        this.paymentTypesText = paymentTypesText;
        this.countdownBar = countdownBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.paymentTypesText;
            TextView paymentTypesText = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentTypesText == null) {
                break missingId;
            }
            id = R.id.countdownBar;
            TextView countdownBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (countdownBar == null) {
                break missingId;
            }
            return new ReceiptBinding((ConstraintLayout) bindingRoot, paymentTypesText, countdownBar);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
