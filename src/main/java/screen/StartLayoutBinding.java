/*
 * Wraps the start_layout layout, whose one required child is startButton: each inflate overload
 * inflates it unattached, may add it to a parent, and calls bind, which checks that the button
 * exists before the binding is built.
 */
package screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout start_layout (written by hand, as the build has no view-binding generator). */
public final class StartLayoutBinding {
    public final ConstraintLayout root;
    public final TextView startButton;

    /**
     * Takes views that were already found; bind is the usual way in, since it checks the button
     * first.
     */
    public StartLayoutBinding(ConstraintLayout root, TextView startButton) {
        this.root = root;
        this.startButton = startButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static StartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets the layout's own root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.start_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartLayoutBinding bind(@NonNull View bindingRoot) {
        int id;
        // The labelled block lets a missing view skip the return and reach the error below; id is
        // set before the lookup, so the message names the view that was absent.
        missingId: {
            id = R.id.startButton;
            TextView startButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (startButton == null) {
                break missingId;
            }
            return new StartLayoutBinding((ConstraintLayout) bindingRoot, startButton);
        }
        // getResourceName turns the id into its full name (package:type/entry), so the message
        // ends with the startButton entry name.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
