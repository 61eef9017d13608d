/*
 * Holds one row's views from item_row: an inner layout and five text views for amount, content,
 * type, remaining value and date. bind finds them under the row root in a fixed order and throws
 * naming the first one missing. The second constructor instead takes views an adapter found in its
 * own order and maps them onto the same fields, so row-filling code reads the same fields either
 * way.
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

/** View binding for layout item_row (written by hand, as the build has no view-binding generator). */
public final class ItemRowBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final TextView amountView;
    public final TextView contentView;
    public final TextView typeView;
    public final TextView remainView;
    public final TextView dateView;

    /**
     * Arguments are stored as given with no null checks. bind only calls this after every lookup
     * has succeeded.
     */
    public ItemRowBinding(ConstraintLayout root, ConstraintLayout rootLayout, TextView amountView, TextView contentView, TextView typeView, TextView remainView, TextView dateView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.amountView = amountView;
        this.contentView = contentView;
        this.typeView = typeView;
        this.remainView = remainView;
        this.dateView = dateView;
    }

    /** Used by SalesDetailAdapter: views passed in the order it looks them up. */
    public ItemRowBinding(ConstraintLayout p0, TextView p1, TextView p2, ConstraintLayout p3, TextView p4, TextView p5, TextView p6) {
        this.root = p0;
        this.rootLayout = p3;
        this.amountView = p1;
        this.contentView = p2;
        this.typeView = p4;
        this.remainView = p5;
        this.dateView = p6;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent lending only layout parameters. addView attaches the row when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View bindingRoot) {
        // id always holds the child being looked up, so a break leaves it naming the first missing
        // one. If both typeView and dateView are absent, the message names typeView.
        int id;
        missingId: {
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.typeView;
            TextView typeView = ViewBindings.findChildViewById(bindingRoot, id);
            if (typeView == null) {
                break missingId;
            }
            id = R.id.remainView;
            TextView remainView = ViewBindings.findChildViewById(bindingRoot, id);
            if (remainView == null) {
                break missingId;
            }
            id = R.id.dateView;
            TextView dateView = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the row root is not a ConstraintLayout.
            return new ItemRowBinding((ConstraintLayout) bindingRoot, rootLayout, amountView, contentView, typeView, remainView, dateView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
