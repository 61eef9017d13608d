/*
 * Binds the button_item layout. inflate builds the tree, and bind finds its single action view
 * under the root and wraps it, with the root, in a holder whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout button_item (written by hand, as the build has no view-binding generator). */
public final class ButtonItemBinding {
    public final ConstraintLayout root;
    public final View actionButton;

    public ButtonItemBinding(ConstraintLayout root, View actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that its own root comes back and can be cast in
        // bind. Attaching afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonItemBinding bind(@NonNull View bindingRoot) {
        int id;
        // A missing actionButton jumps past the return to the code below, where the id's resource
        // name goes into a NullPointerException.
        missingId: {
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ButtonItemBinding((ConstraintLayout) bindingRoot, actionButton);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
