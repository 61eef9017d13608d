/*
 * Binds the views of auth_layout by id. inflate builds the view tree and hands it to bind, which
 * looks up each required child in a fixed order, stops at the first one absent and throws with
 * that id's resource name. The text fields, the auth button and two included rows (a
 * PosSelectBinding and an InputRowBinding, each bound from its own root view) become final fields.
 * partnerName is not looked up on its own but holds the same EditText as idField.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;
import layout.PosSelectBinding;
import widget.InputRowBinding;

/** View binding for layout auth_layout (written by hand, as the build has no view-binding generator). */
public final class AuthLayoutBinding {
    public final ConstraintLayout root;
    public final EditText idField;
    /** The partner field (idField), whose text is stored as PARTNER_NAME. */
    public final EditText partnerName;
    public final EditText passwordField;
    public final AppCompatButton authButton;
    public final EditText bizNoField;
    public final PosSelectBinding posSelect;
    public final InputRowBinding ipInput;

    public AuthLayoutBinding(ConstraintLayout root, EditText idField, EditText passwordField, AppCompatButton authButton, EditText bizNoField, PosSelectBinding posSelect, InputRowBinding ipInput) {
        this.root = root;
        this.idField = idField;
        // An alias, not a second view: text set or read through partnerName is that of idField.
        this.partnerName = idField;
        this.passwordField = passwordField;
        this.authButton = authButton;
        this.bizNoField = bizNoField;
        this.posSelect = posSelect;
        this.ipInput = ipInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true, so a non-null parent only
        // supplies the layout params; the view is added by hand below.
        View root = inflater.inflate(R.layout.auth_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthLayoutBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id naming the
        // first missing view. For example, a layout without bizNoField stops after authButton is
        // found and reports bizNoField.
        missingId: {
            id = R.id.idField;
            EditText idField = ViewBindings.findChildViewById(bindingRoot, id);
            if (idField == null) {
                break missingId;
            }
            id = R.id.passwordField;
            EditText passwordField = ViewBindings.findChildViewById(bindingRoot, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.authButton;
            AppCompatButton authButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (authButton == null) {
                break missingId;
            }
            id = R.id.bizNoField;
            EditText bizNoField = ViewBindings.findChildViewById(bindingRoot, id);
            if (bizNoField == null) {
                break missingId;
            }
            id = R.id.posSelect;
            View posSelectView = ViewBindings.findChildViewById(bindingRoot, id);
            if (posSelectView == null) {
                break missingId;
            }
            // Included layouts are found as plain Views and wrapped by their own binding's bind.
            PosSelectBinding posSelect = PosSelectBinding.bind(posSelectView);
            id = R.id.ipInput;
            View ipInputView = ViewBindings.findChildViewById(bindingRoot, id);
            if (ipInputView == null) {
                break missingId;
            }
            InputRowBinding ipInput = InputRowBinding.bind(ipInputView);
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new AuthLayoutBinding((ConstraintLayout) bindingRoot, idField, passwordField, authButton, bizNoField, posSelect, ipInput);
        }
        // Reached only through a break; getResourceName gives the package-qualified entry name of
        // the missing id.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
