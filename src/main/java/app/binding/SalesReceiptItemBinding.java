/*
 * Binds a sales_receipt_item row whose views carry two sets of names. bind looks up ten views
 * below the root and calls the eleven-argument constructor, which fills only the receipt names
 * such as timeText and amountText and leaves the public alias fields null. The HistoryAdapter
 * constructor takes its views in its own order and sets both sets, so the alias names work only on
 * a binding built that way. The alias fields are not final and can be reassigned after
 * construction.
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

/** View binding for layout sales_receipt_item (written by hand, as the build has no view-binding generator). */
public final class SalesReceiptItemBinding {
    public final ConstraintLayout root;
    /**
     * itemLayout through dateText are final, and both constructors set them.
     */
    public final View itemLayout;
    public final TextView timeText;
    public final TextView billNumberText;
    public final View indicatorView;
    public final TextView amountText;
    public final TextView itemNameText;
    public final TextView paymentText;
    public final View headerView;
    public final TextView weekdayText;
    public final TextView dateText;
    // The same views under the names the row holder (FormHolder) sizes and wires them by.
    public View extraView, optionView, noteView, nameView, quantityView, badgeView, priceView, stepper, actionButton;

    /**
     * Used by bind; extraView, optionView, noteView, nameView, quantityView, badgeView, priceView,
     * stepper and actionButton stay null.
     */
    public SalesReceiptItemBinding(ConstraintLayout root, View itemLayout, TextView timeText, TextView billNumberText, View indicatorView, TextView amountText, TextView itemNameText, TextView paymentText, View headerView, TextView weekdayText, TextView dateText) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.timeText = timeText;
        this.billNumberText = billNumberText;
        this.indicatorView = indicatorView;
        this.amountText = amountText;
        this.itemNameText = itemNameText;
        this.paymentText = paymentText;
        this.headerView = headerView;
        this.weekdayText = weekdayText;
        this.dateText = dateText;
    }

    /** Used by HistoryAdapter: views passed in the order it looks them up. */
    public SalesReceiptItemBinding(ConstraintLayout p0, ConstraintLayout p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, View p9, View p10) {
        // Alias mapping: p1 actionButton, p2 quantityView, p4 priceView, p5 nameView, p6
        // badgeView, p7 optionView, p8 extraView, p9 noteView, p10 stepper; p3 gets no alias.
        this.actionButton = p1;
        this.quantityView = p2;
        this.priceView = p4;
        this.nameView = p5;
        this.badgeView = p6;
        this.optionView = p7;
        this.extraView = p8;
        this.noteView = p9;
        this.stepper = p10;
        // Each alias refers to the same view as a receipt name; for example p4 is both priceView
        // and amountText, so text set through one name shows through the other.
        this.root = p0;
        this.itemLayout = p1;
        this.timeText = p2;
        this.billNumberText = p3;
        // indicatorView and headerView come from p9 and p10, typed View, while p7 and p8 become
        // weekdayText and dateText.
        this.indicatorView = p9;
        this.amountText = p4;
        this.itemNameText = p5;
        this.paymentText = p6;
        this.headerView = p10;
        this.weekdayText = p7;
        this.dateText = p8;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SalesReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.sales_receipt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesReceiptItemBinding bind(@NonNull View bindingRoot) {
        int id;
        // Lookup order: itemLayout, timeText, billNumberText, indicatorView, amountText,
        // itemNameText, paymentText, headerView, weekdayText, dateText. If a row lacks both
        // amountText and dateText, the block is left at amountText and the message names that
        // view.
        missingId: {
            id = R.id.itemLayout;
            View itemLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.billNumberText;
            TextView billNumberText = ViewBindings.findChildViewById(bindingRoot, id);
            if (billNumberText == null) {
                break missingId;
            }
            id = R.id.indicatorView;
            View indicatorView = ViewBindings.findChildViewById(bindingRoot, id);
            if (indicatorView == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.itemNameText;
            TextView itemNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemNameText == null) {
                break missingId;
            }
            id = R.id.paymentText;
            TextView paymentText = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentText == null) {
                break missingId;
            }
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.weekdayText;
            TextView weekdayText = ViewBindings.findChildViewById(bindingRoot, id);
            if (weekdayText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateText == null) {
                break missingId;
            }
            // The root cast means the row layout's root must be a ConstraintLayout.
            return new SalesReceiptItemBinding((ConstraintLayout) bindingRoot, itemLayout, timeText, billNumberText, indicatorView, amountText, itemNameText, paymentText, headerView, weekdayText, dateText);
        }
        // For a missing amountText the message reads Missing required view with ID: followed by
        // the package and :id/amountText.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
