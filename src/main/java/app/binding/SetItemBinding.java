/*
 * Binds the set_item row. bind looks up nine required children by ID in declaration order and
 * builds the binding through the typed constructor. It throws NullPointerException naming the
 * first ID that is absent. A second constructor takes only TextViews and fills both the set-item
 * fields and the generic alias fields from one argument list, so the row can be read under either
 * set of names. Only that constructor sets the alias fields; a binding made by bind or by the
 * first constructor leaves them null.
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

/** View binding for layout set_item (written by hand, as the build has no view-binding generator). */
public final class SetItemBinding {
    public final ConstraintLayout root;
    public final View setLabelView;
    public final TextView setItemsView;
    public final TextView setAmountView;
    public final View discountLineView;
    public final View discountLabelView;
    public final TextView discountView;
    public final TextView nameView;
    public final TextView qtyView;
    public final TextView totalAmountView;
    // The same views under the names SummaryItemHolder sizes them by (one binding, two readers),
    // in the order SalesDetailAdapter passes them.
    public View rootLayout, labelText, valueText, unitText, amountText, noteText, countText, totalText, priceText, dateText;

    /**
     * Fields are assigned one to one from parameters in the same order, and the alias fields stay
     * null.
     */
    public SetItemBinding(ConstraintLayout root, View setLabelView, TextView setItemsView, TextView setAmountView, View discountLineView, View discountLabelView, TextView discountView, TextView nameView, TextView qtyView, TextView totalAmountView) {
        this.root = root;
        this.setLabelView = setLabelView;
        this.setItemsView = setItemsView;
        this.setAmountView = setAmountView;
        this.discountLineView = discountLineView;
        this.discountLabelView = discountLabelView;
        this.discountView = discountView;
        this.nameView = nameView;
        this.qtyView = qtyView;
        this.totalAmountView = totalAmountView;
    }

    /** Used by SalesDetailAdapter: views passed in the order it looks them up. */
    public SetItemBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9) {
        // Each argument feeds one set-item field and one alias: p1 setItemsView/labelText, p2
        // setAmountView/valueText, p3 discountView/unitText, p4 nameView/amountText, p5
        // qtyView/noteText, p6 totalAmountView/countText, p7 setLabelView/totalText, p8
        // discountLineView/priceText, p9 discountLabelView/dateText.
        this.root = p0;
        this.setLabelView = p7;
        this.setItemsView = p1;
        this.setAmountView = p2;
        this.discountLineView = p8;
        this.discountLabelView = p9;
        this.discountView = p3;
        this.nameView = p4;
        this.qtyView = p5;
        this.totalAmountView = p6;
        // The alias fields are not final, so unlike the typed fields they can be reassigned after
        // construction.
        this.rootLayout = p0;
        this.labelText = p1;
        this.valueText = p2;
        this.unitText = p3;
        this.amountText = p4;
        this.noteText = p5;
        this.countText = p6;
        this.totalText = p7;
        this.priceText = p8;
        this.dateText = p9;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. parent must be non-null when attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.set_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetItemBinding bind(@NonNull View bindingRoot) {
        // Set before every lookup. When a lookup returns null, the break leaves the block with id
        // still pointing at that view, and the message below is built from its resource name.
        int id;
        missingId: {
            id = R.id.setLabelView;
            // Declared as View, so any view type is accepted here. The TextView lookups below take
            // their type from the generic return of findChildViewById, so a view of another type
            // with one of those IDs throws ClassCastException.
            View setLabelView = ViewBindings.findChildViewById(bindingRoot, id);
            if (setLabelView == null) {
                break missingId;
            }
            id = R.id.setItemsView;
            TextView setItemsView = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsView == null) {
                break missingId;
            }
            id = R.id.setAmountView;
            TextView setAmountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (setAmountView == null) {
                break missingId;
            }
            id = R.id.discountLineView;
            View discountLineView = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountLineView == null) {
                break missingId;
            }
            id = R.id.discountLabelView;
            View discountLabelView = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountLabelView == null) {
                break missingId;
            }
            id = R.id.discountView;
            TextView discountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.qtyView;
            TextView qtyView = ViewBindings.findChildViewById(bindingRoot, id);
            if (qtyView == null) {
                break missingId;
            }
            id = R.id.totalAmountView;
            TextView totalAmountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountView == null) {
                break missingId;
            }
            // bindingRoot must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SetItemBinding((ConstraintLayout) bindingRoot, setLabelView, setItemsView, setAmountView, discountLineView, discountLabelView, discountView, nameView, qtyView, totalAmountView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
