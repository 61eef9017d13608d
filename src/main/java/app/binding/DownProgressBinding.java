/*
 * Binds the down_progress layout: bind finds the single child relativeLayout1 under a LinearLayout
 * root and wraps both, throwing NullPointerException with the id's resource name if the child is
 * missing, while the inflate overloads inflate the layout and hand its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout down_progress (written by hand, as the build has no view-binding generator). */
public final class DownProgressBinding {
    public final LinearLayout root;
    public final RelativeLayout relativeLayout1;

    public DownProgressBinding(LinearLayout root, RelativeLayout relativeLayout1) {
        this.root = root;
        this.relativeLayout1 = relativeLayout1;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DownProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root that bind casts, not parent;
        // the view is then added to parent by hand, which must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.down_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownProgressBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (relativeLayout1 == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DownProgressBinding((LinearLayout) bindingRoot, relativeLayout1);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
