/*
 * Binds the phone_input layout around its ConstraintLayout root. bind requires only codeField and
 * fails with a NullPointerException naming that ID if it is absent. The two other text views are
 * fetched inside the constructor without any check. The inflate overloads all end in bind.
 */
package form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout phone_input (written by hand, as the build has no view-binding generator). */
public final class PhoneInputBinding {
    public final ConstraintLayout root;
    public final TextView codeField;
    /** The countdown of the check number's validity (mm:ss). */
    public final TextView textField;
    /** The phone number the check number was sent to. */
    public final TextView serialField;

    public PhoneInputBinding(ConstraintLayout root, TextView codeField) {
        this.root = root;
        this.codeField = codeField;
        // findViewById searches the root and all its descendants, and a missing view just leaves
        // the field null. Code using textField or serialField must therefore allow for null when
        // the layout lacks them.
        this.textField = root.findViewById(R.id.textField);
        this.serialField = root.findViewById(R.id.serialField);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached; when attachToParent is true, the parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.codeField;
            TextView codeField = ViewBindings.findChildViewById(bindingRoot, id);
            if (codeField == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a root of another class fails here with
            // ClassCastException.
            return new PhoneInputBinding((ConstraintLayout) bindingRoot, codeField);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
