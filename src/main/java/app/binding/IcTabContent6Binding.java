/*
 * Binds the settings layout ic_tab_content6, which must contain one Spinner under
 * R.id.pushSpinner. Every inflate overload ends in bind. bind looks the spinner up among the
 * root's children, casts the root to ConstraintLayout, and either returns a binding holding the
 * spinner or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout ic_tab_content6 (written by hand, as the build has no view-binding generator). */
public final class IcTabContent6Binding {
    public final ConstraintLayout root;
    public final Spinner pushSpinner;
    public final Spinner pushTypeSpinner;

    /**
     * pushSpinner and pushTypeSpinner end up as one object, so code reading either field sees the
     * same selection.
     */
    public IcTabContent6Binding(ConstraintLayout root, Spinner pushSpinner) {
        this.root = root;
        this.pushSpinner = pushSpinner;
        // one spinner in the layout: the store save (StoreSettingsClickListener) reads it under this name
        this.pushTypeSpinner = pushSpinner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IcTabContent6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcTabContent6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static IcTabContent6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false inflates with the parent's layout parameters but leaves the view
        // unattached. The addView below attaches it only when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.ic_tab_content6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcTabContent6Binding bind(@NonNull View bindingRoot) {
        // id holds the resource being looked up, so leaving the labeled block early lets the
        // exception report that exact name.
        int id;
        missingId: {
            id = R.id.pushSpinner;
            Spinner pushSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (pushSpinner == null) {
                break missingId;
            }
            return new IcTabContent6Binding((ConstraintLayout) bindingRoot, pushSpinner);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
