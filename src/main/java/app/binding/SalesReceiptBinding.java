/*
 * Binds the sales_receipt layout's root together with its searchInput text view and filterLayout
 * container; inflate creates the tree and bind looks the two views up, failing with the name of
 * the first missing id.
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

/** View binding for layout sales_receipt (written by hand, as the build has no view-binding generator). */
public final class SalesReceiptBinding {
    public final ConstraintLayout root;
    public final TextView searchInput;
    /**
     * Typed ConstraintLayout, so the view found under filterLayout must be that class or bind
     * throws ClassCastException at the assignment.
     */
    public final ConstraintLayout filterLayout;

    public SalesReceiptBinding(ConstraintLayout root, TextView searchInput, ConstraintLayout filterLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SalesReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater even when asked; addView below does it and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sales_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesReceiptBinding bind(@NonNull View bindingRoot) {
        int id;
        // searchInput is checked before filterLayout, so when both are absent the message names
        // searchInput.
        missingId: {
            id = R.id.searchInput;
            TextView searchInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.filterLayout;
            ConstraintLayout filterLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterLayout == null) {
                break missingId;
            }
            // bindingRoot is cast, so the root of sales_receipt must be a ConstraintLayout.
            return new SalesReceiptBinding((ConstraintLayout) bindingRoot, searchInput, filterLayout);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
