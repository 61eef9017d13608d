/*
 * Binds the option layout's rows and also serves three adapters that pass in views they found
 * themselves, each through its own four-view constructor. The standard path, inflate then bind,
 * fills the eight final fields by id and throws on the first missing one. The adapter constructors
 * map their views onto those same fields and leave the rest null; two of them also fill the extra
 * non-final names their adapters read.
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

/** View binding for layout option (written by hand, as the build has no view-binding generator). */
public final class OptionBinding {
    public final ConstraintLayout root;
    public final View rootLayout;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView layoutNo;
    public final TextView layoutNm;
    public final View listTouchRow;
    public final View dragHandle;
    // The option rows (OptionAdapter, OptionListAdapter) read the same views as row layout, name
    // and price; the menu-group row (MultiTypeAdapter) clicks its root as the option button.
    public ConstraintLayout clRootLayout;
    /**
     * These non-final fields are set only by the MultiTypeAdapter and OptionListAdapter
     * constructors; a binding made by bind leaves them all null.
     */
    public TextView nameText, priceText, tvProductName, tvProductPrice;
    public View optionButton;

    public OptionBinding(ConstraintLayout root, View rootLayout, TextView dateText, TextView amountText, TextView layoutNo, TextView layoutNm, View listTouchRow, View dragHandle) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.amountText = amountText;
        this.layoutNo = layoutNo;
        this.layoutNm = layoutNm;
        this.listTouchRow = listTouchRow;
        this.dragHandle = dragHandle;
    }

    /** Used by PaymentRowAdapter: views passed in the order it looks them up. */
    public OptionBinding(ConstraintLayout p0, TextView p1, ConstraintLayout p2, TextView p3) {
        // The arguments are not stored in order: p1 becomes dateText and p2 rootLayout, so
        // PaymentRowAdapter passes the date text first, then the row layout, then the amount.
        this.root = p0;
        this.rootLayout = p2;
        this.dateText = p1;
        this.amountText = p3;
        // This form has no code, name, touch-row or drag views, and the non-final alias fields
        // also stay null.
        this.layoutNo = null;
        this.layoutNm = null;
        this.listTouchRow = null;
        this.dragHandle = null;
    }

    /** Used by MultiTypeAdapter: views passed in the order it looks them up (code, name, and the row it hides or shows). */
    public OptionBinding(ConstraintLayout p0, TextView p1, TextView p2, ConstraintLayout p3) {
        // One view serves several names here: p1 is dateText and layoutNo; p2 is nameText,
        // amountText and layoutNm; p3 is rootLayout, listTouchRow and optionButton. A click
        // listener set through one name therefore replaces one set through another. The three
        // four-view constructors differ only in where their ConstraintLayout arguments fall, so
        // the static types at the call site choose which one runs.
        this.nameText = p2;
        this.optionButton = p3;
        this.root = p0;
        this.rootLayout = p3;
        this.dateText = p1;
        this.amountText = p2;
        this.layoutNo = p1;
        this.layoutNm = p2;
        this.listTouchRow = p3;
        this.dragHandle = null;
    }

    /** Used by OptionListAdapter: views passed in the order it looks them up. */
    public OptionBinding(ConstraintLayout p0, ConstraintLayout p1, TextView p2, TextView p3) {
        // p2 backs nameText, tvProductName and dateText; p3 backs priceText, tvProductPrice and
        // amountText; clRootLayout and rootLayout are both p1. optionButton stays null.
        this.clRootLayout = p1;
        this.nameText = this.tvProductName = p2;
        this.priceText = this.tvProductPrice = p3;
        this.root = p0;
        this.rootLayout = p1;
        this.dateText = p2;
        this.amountText = p3;
        this.layoutNo = null;
        this.layoutNm = null;
        this.listTouchRow = null;
        this.dragHandle = null;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.layoutNo;
            TextView layoutNo = ViewBindings.findChildViewById(bindingRoot, id);
            if (layoutNo == null) {
                break missingId;
            }
            id = R.id.layoutNm;
            TextView layoutNm = ViewBindings.findChildViewById(bindingRoot, id);
            if (layoutNm == null) {
                break missingId;
            }
            id = R.id.listTouchRow;
            View listTouchRow = ViewBindings.findChildViewById(bindingRoot, id);
            if (listTouchRow == null) {
                break missingId;
            }
            id = R.id.dragHandle;
            View dragHandle = ViewBindings.findChildViewById(bindingRoot, id);
            if (dragHandle == null) {
                break missingId;
            }
            // Only this path fills dragHandle; every adapter constructor leaves it null.
            return new OptionBinding((ConstraintLayout) bindingRoot, rootLayout, dateText, amountText, layoutNo, layoutNm, listTouchRow, dragHandle);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
