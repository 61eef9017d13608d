package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the order-history screen (layout order_summary_fragment_0077), written by hand
 * as the build has no view-binding generator: the close button, the two tabs with their count
 * texts and underline panels. OrderSummaryFragment looks the views up and builds it.
 */
public final class OrderSummaryBinding {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final ConstraintLayout fodRootLayout;
    public final TextView completeTabText;
    public final TextView completePanel;
    public final TextView receiptTabText;
    public final TextView receiptPanel;
    /** The received tab's count text (receiptTabText), as the delete callback names it. */
    public final TextView countView;

    public OrderSummaryBinding(ConstraintLayout root, TextView actionButton, ConstraintLayout fodRootLayout, TextView completeTabText, TextView completePanel, TextView receiptTabText, TextView receiptPanel) {
        this.root = root;
        this.actionButton = actionButton;
        this.fodRootLayout = fodRootLayout;
        this.completeTabText = completeTabText;
        this.completePanel = completePanel;
        this.receiptTabText = receiptTabText;
        this.receiptPanel = receiptPanel;
        this.countView = receiptTabText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }}
