/*
 * Binds the min_quantity layout, whose root and its one required child, container, are both
 * ConstraintLayouts. inflate builds the views unattached and passes the root to bind. bind finds
 * container below the root or throws a NullPointerException naming the missing resource, then
 * casts the root, so a layout whose root is another view type fails with a ClassCastException.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout min_quantity (written by hand, as the build has no view-binding generator). */
public final class MinQuantityBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;

    public MinQuantityBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MinQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MinQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.min_quantity, parent, false);
        // The root is added only after inflation, and only when attachToParent is true; parent
        // must then be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinQuantityBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(bindingRoot, id);
            if (container == null) {
                break missingId;
            }
            return new MinQuantityBinding((ConstraintLayout) bindingRoot, container);
        }
        // Reached only through the break, with id naming the lookup that failed; getResourceName
        // turns that id into the name for the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
