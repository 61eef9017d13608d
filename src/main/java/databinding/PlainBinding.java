/*
 * Wraps the plain layout, whose only bound view is its ConstraintLayout root. The inflate
 * overloads all funnel into the three-argument one, which inflates the layout and hands the view
 * to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout plain (written by hand, as the build has no view-binding generator). */
public final class PlainBinding {
    public final ConstraintLayout root;

    public PlainBinding(ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PlainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params. The view is
        // then added by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.plain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlainBinding bind(@NonNull View bindingRoot) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout; there are no
        // child views to look up or check.
        return new PlainBinding((ConstraintLayout) bindingRoot);
    }
}
