/*
 * Binds the spinner_lite_count layout. inflate creates the tree detached, and bind looks up three
 * TextViews in the order two, three, one. bind throws NullPointerException on the first that is
 * absent. The root is stored as a plain View without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout spinner_lite_count (written by hand, as the build has no view-binding generator). */
public final class SpinnerLiteCountBinding {
    public final View root;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textOne;

    /**
     * The parameter order is two, three, one, matching the lookup order rather than the numbering.
     * Callers that pass views by position must keep it.
     */
    public SpinnerLiteCountBinding(View root, android.widget.TextView textTwo, android.widget.TextView textThree, android.widget.TextView textOne) {
        this.root = root;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textOne = textOne;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerLiteCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerLiteCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SpinnerLiteCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_lite_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerLiteCountBinding bind(@NonNull View bindingRoot) {
        // Tracks the current lookup's ID so the exception message names the missing view. Lookups
        // after the first miss do not run.
        int id;
        missingId: {
            id = R.id.textTwo;
            // Assigning to TextView casts the found view, so a view of another type with this ID
            // throws ClassCastException rather than NullPointerException.
            android.widget.TextView textTwo = ViewBindings.findChildViewById(bindingRoot, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.textThree;
            android.widget.TextView textThree = ViewBindings.findChildViewById(bindingRoot, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.textOne;
            android.widget.TextView textOne = ViewBindings.findChildViewById(bindingRoot, id);
            if (textOne == null) {
                break missingId;
            }
            return new SpinnerLiteCountBinding(bindingRoot, textTwo, textThree, textOne);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
