/*
 * Binds the panel layout's views. inflate builds the layout without attaching it and passes the
 * root to bind, which looks up mainView and textView below it and wraps them with the root cast to
 * ConstraintLayout. If either view is not found, bind throws a NullPointerException that names
 * that view's resource, so dropping or renaming either id fails at bind time.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout panel (written by hand, as the build has no view-binding generator). */
public final class PanelBinding {
    public final ConstraintLayout root;
    public final View mainView;
    public final TextView textView;

    public PanelBinding(ConstraintLayout root, View mainView, TextView textView) {
        this.root = root;
        this.mainView = mainView;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attachToParent is true, so the call returns the layout root
        // itself and addView below does the attaching; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelBinding bind(@NonNull View bindingRoot) {
        int id;
        // The labelled block lets a failed lookup break out with id still holding the view that
        // was not found; only a full match returns from inside it.
        missingId: {
            id = R.id.mainView;
            View mainView = ViewBindings.findChildViewById(bindingRoot, id);
            if (mainView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView == null) {
                break missingId;
            }
            return new PanelBinding((ConstraintLayout) bindingRoot, mainView, textView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
