/*
 * Binds the spinner_lite layout. bind finds the text, the inner ConstraintLayout and the divider
 * among the root's children, and throws NullPointerException naming the first one that is absent.
 * The root is kept as a plain View, so any root type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout spinner_lite (written by hand, as the build has no view-binding generator). */
public final class SpinnerLiteBinding {
    /**
     * Kept uncast, so getRoot returns a plain View.
     */
    public final View root;
    public final TextView textView;
    public final ConstraintLayout spLiteLayout;
    public final View dividerView;

    public SpinnerLiteBinding(View root, TextView textView, ConstraintLayout spLiteLayout, View dividerView) {
        this.root = root;
        this.textView = textView;
        this.spLiteLayout = spLiteLayout;
        this.dividerView = dividerView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerLiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SpinnerLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true; otherwise the view is returned
        // unattached.
        View root = inflater.inflate(R.layout.spinner_lite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerLiteBinding bind(@NonNull View bindingRoot) {
        // After a break, holds the ID whose lookup returned null, which getResourceName turns into
        // the message text.
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.spLiteLayout;
            // Found below the root, so it is a separate view and not the root cast.
            ConstraintLayout spLiteLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (spLiteLayout == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (dividerView == null) {
                break missingId;
            }
            // bindingRoot is not cast here, so this return cannot throw ClassCastException.
            return new SpinnerLiteBinding(bindingRoot, textView, spLiteLayout, dividerView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
