/*
 * Binds a keypad layout whose root must hold two text views, authText and numberText. bind
 * requires both and throws naming the first one missing. getKeypadRoot and getRoot return the same
 * root, so callers may use either name to show or hide the keypad.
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

/** View binding for layout keypad (written by hand, as the build has no view-binding generator). */
public final class KeypadBinding {
    public final ConstraintLayout root;
    public final TextView authText;
    public final TextView numberText;

    /**
     * Stored as found; bind builds this only after both texts have been found.
     */
    public KeypadBinding(ConstraintLayout root, TextView authText, TextView numberText) {
        this.root = root;
        this.authText = authText;
        this.numberText = numberText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. addView attaches the keypad when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.keypad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeypadBinding bind(@NonNull View bindingRoot) {
        int id;
        // If authText is missing, the message names it even when numberText is missing too,
        // because authText is looked up first.
        missingId: {
            id = R.id.authText;
            TextView authText = ViewBindings.findChildViewById(bindingRoot, id);
            if (authText == null) {
                break missingId;
            }
            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberText == null) {
                break missingId;
            }
            return new KeypadBinding((ConstraintLayout) bindingRoot, authText, numberText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The keypad's root view, as the table screens show and hide it. */
    public ConstraintLayout getKeypadRoot() {
        return root;
    }
}
