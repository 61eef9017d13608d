/*
 * Wraps either the order_history layout, whose ConstraintLayout root bind stores without any child
 * lookups, or the order_history_layout list, whose RecyclerView root is passed in directly. Each
 * constructor fills only its own field, so callers must read the field that matches the form they
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout order_history (written by hand, as the build has no view-binding generator). */
public final class OrderHistoryBinding {
    public final ConstraintLayout root;

    /** The grid of layout order_history_layout (its root is the RecyclerView itself). */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Layout order_history_layout: the root view is the list. */
    public OrderHistoryBinding(androidx.recyclerview.widget.RecyclerView root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.root = null;
        // The root parameter is not kept; in this form the list is reached only through
        // recyclerView.
        this.recyclerView = recyclerView;
    }

    public OrderHistoryBinding(ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderHistoryBinding bind(@NonNull View bindingRoot) {
        // No child ids are checked, so bind never throws for a missing view; it only needs the
        // root to be a ConstraintLayout, or the cast fails.
        return new OrderHistoryBinding((ConstraintLayout) bindingRoot);
    }
}
