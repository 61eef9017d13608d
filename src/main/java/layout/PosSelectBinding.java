/*
 * Wraps the pos_select layout: each inflate overload inflates it unattached, may add it to a
 * parent, and passes the view to bind, which casts it and hands it to the constructor, where the
 * spinner and confirm button are looked up by id.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout pos_select (written by hand, as the build has no view-binding generator). */
public final class PosSelectBinding {
    /**
     * The inflated layout's top view, also what getRoot returns.
     */
    public final ConstraintLayout root;
    /** The POS number choice. */
    public final Spinner posSpinner;
    /** The panel itself (the root), shown while a POS is picked. */
    public final ConstraintLayout container;
    /** Confirms the chosen POS. */
    public final AppCompatButton confirmButton;

    /**
     * container is the same object as root, so changing one's visibility changes the other's.
     */
    public PosSelectBinding(ConstraintLayout root) {
        this.root = root;
        this.posSpinner = ViewBindings.findChildViewById(root, R.id.posSpinner);
        this.container = root;
        this.confirmButton = ViewBindings.findChildViewById(root, R.id.confirmButton);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PosSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PosSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PosSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself comes back; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pos_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PosSelectBinding bind(@NonNull View bindingRoot) {
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new PosSelectBinding((ConstraintLayout) bindingRoot);
    }
}
