/*
 * Binds the filter_bar layout, a LinearLayout root with one required button, actionButton; bind
 * throws NullPointerException naming the id when the button is missing, and FilterLayoutBinding
 * binds its nested filter bar through this bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout filter_bar (written by hand, as the build has no view-binding generator). */
public final class FilterBarBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public FilterBarBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike the sibling bindings, there is no two-argument overload, so callers pass
     * attachToParent explicitly; parent must be non-null when it is true.
     */
    @NonNull
    public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBarBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionButton == null) {
                break missingId;
            }
            return new FilterBarBinding((LinearLayout) bindingRoot, actionButton);
        }
        // The local variable shares the label's name, which compiles because Java keeps labels and
        // variables apart; it holds the resource name, not an id.
        String missingId = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
