package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the printer list overlay (layout fragment_print_config_list), written by hand.
 * PrinterFragment looks the views up and passes them in this order.
 */
public final class CacheRequest {
    public final ConstraintLayout root;
    public final FrameLayout formContainer;
    /** The form frame (formContainer), under the name the add button shows it by. */
    public final FrameLayout container;
    public final TextView headerTitleTextView;
    public final TextView headerCountTextView;
    public final RecyclerView printConfigListRecyclerView;
    public final TextView currentNoTextView;
    public final TextView directionTextView;
    public final ConstraintLayout emptyListLayout;

    public CacheRequest(ConstraintLayout root, FrameLayout formContainer, TextView headerTitleTextView,
            TextView headerCountTextView, RecyclerView printConfigListRecyclerView,
            TextView currentNoTextView, TextView directionTextView, ConstraintLayout emptyListLayout) {
        this.root = root;
        this.formContainer = formContainer;
        this.container = formContainer;
        this.headerTitleTextView = headerTitleTextView;
        this.headerCountTextView = headerCountTextView;
        this.printConfigListRecyclerView = printConfigListRecyclerView;
        this.currentNoTextView = currentNoTextView;
        this.directionTextView = directionTextView;
        this.emptyListLayout = emptyListLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // Seven-view list rows (one class, several layouts): the root and six views in the order the
    // adapters pass them. Each row reads them under its own names; all of them are filled here.
    public Object slotP, slotQ, slotR, slotS, slotT, slotU;
    public Object firstView, secondView, thirdView, fourthView, fifthView, sixthView;
    /** Option row (ListItemAdapter): check box, kind image (also the action button), count, choice list, name, line. */
    public Object checkBox, kindImage, actionButton, countText, choiceListText, menuNameText;
    /** Payment-method row (PaymentRowAdapter): delete image, row layout, number, name, price, line. */
    public Object imageView, rootLayout, textA, textB, textC, divider;
    /** Staff order row (SalesDetailAdapter 7): amount, order number, time. */
    public TextView amountView, orderView, timeView;

    public CacheRequest(ConstraintLayout root, View p1, View p2, View p3, View p4, View p5, View p6) {
        this(root, null, null, null, null, null, null, null);
        slotP = firstView = p1;
        slotQ = secondView = p2;
        slotR = thirdView = p3;
        slotS = fourthView = p4;
        slotT = fifthView = p5;
        slotU = sixthView = p6;
        checkBox = p1;
        kindImage = actionButton = p2;
        countText = p3;
        choiceListText = p4;
        menuNameText = p5;
        imageView = p1;
        rootLayout = p2;
        textA = p3;
        textB = p4;
        textC = p5;
        divider = p6;
        amountView = p2 instanceof TextView ? (TextView) p2 : null;
        orderView = p3 instanceof TextView ? (TextView) p3 : null;
        timeView = p4 instanceof TextView ? (TextView) p4 : null;
    }
}
