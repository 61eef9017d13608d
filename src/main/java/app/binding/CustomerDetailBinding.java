/*
 * Gives typed, final references to the views of the customer_detail layout. inflate creates the
 * tree, can attach it to a parent, and passes it to bind. bind looks up each required child by id
 * in a fixed order and stops at the first missing one with a NullPointerException naming it. When
 * every lookup succeeds, bind passes the views to the constructor and then looks up the optional
 * scvList, which may stay null. The root must be a ConstraintLayout and the dashPieChart view a
 * PieChart from the charting library, since both are cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout customer_detail (written by hand, as the build has no view-binding generator). */
public final class CustomerDetailBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    public final ConstraintLayout root;
    /**
     * Several required views are held only as View, so callers that need a narrower type must cast
     * them.
     */
    public final View cardWaitTakeOrder;
    /**
     * The field is typed as Button, so bind's lookup for this id must find a Button, and the same
     * holds for btn_complete_delivery.
     */
    public final Button btn_ready_delivery;
    public final View delivering_btn;
    public final Button btn_complete_delivery;
    public final View itemView;
    public final View cardTotalReceipt;
    public final View fdRootLayout;
    /**
     * The field is declared with the library's PieChart type, but the constructor receives it as a
     * plain View and casts it.
     */
    public final com.github.mikephil.charting.charts.PieChart dashPieChart;
    public final View containerView;
    public final View cardTotalOrder;
    /**
     * The step views come in five groups of ImageView, TextView and TextView, for Total, Wait,
     * Ready, Delivering and Completed, and they are looked up in that order.
     */
    public final ImageView ivStepTotal;
    public final TextView tvStepTotal;
    public final TextView tvStepTotalCount;
    public final ImageView ivStepWait;
    public final TextView tvStepWait;
    public final TextView tvStepWaitCount;
    public final ImageView ivStepReady;
    public final TextView tvStepReady;
    public final TextView tvStepReadyCount;
    public final ImageView ivStepDelivering;
    public final TextView tvStepDelivering;
    public final TextView tvStepDeliveringCount;
    public final ImageView ivStepCompleted;
    public final TextView tvStepCompleted;
    public final TextView tvStepCompletedCount;
    /**
     * No adapter, listener or item is set on the spinner or the two lists here, so that is left to
     * callers.
     */
    public final Spinner periodSpinner;
    public final RecyclerView purchaseRecycler;
    public final RecyclerView itemRecycler;
    public final View prevDateButton;
    public final View nextDateButton;
    /**
     * This is the only control in this group typed as ImageView, while prevDateButton and
     * nextDateButton accept any View.
     */
    public final ImageView actionButton;
    public final View fsdRootLayout;
    /**
     * From here to etcPayText every field is a TextView, and the binding sets no text on any of
     * them.
     */
    public final TextView saleAmountText;
    public final TextView totalAmountText;
    public final TextView billCountText;
    public final TextView saleQtyText;
    public final TextView returnAmountText;
    public final TextView returnCountText;
    public final TextView discountAmountText;
    public final TextView discountCountText;
    public final TextView receiptPayText;
    public final TextView cashPayText;
    public final TextView cardPayText;
    public final TextView etcPayText;
    /**
     * rangeMarkImage is the only one of the date fields that is not a TextView, and it is looked
     * up between startDateText and endDateText.
     */
    public final TextView baseTimeText;
    public final TextView dayDateText;
    public final TextView startDateText;
    public final View rangeMarkImage;
    public final TextView endDateText;

    /**
     * The constructor only stores the views and does no lookup or null check, so a null argument
     * leaves that field null. Parameters are positional and many share a type, so an argument
     * passed in the wrong slot still compiles.
     */
    public CustomerDetailBinding(ConstraintLayout root, View cardWaitTakeOrder, Button btn_ready_delivery, View delivering_btn, Button btn_complete_delivery, View itemView, View cardTotalReceipt, View fdRootLayout, View dashPieChart, View containerView, View cardTotalOrder, ImageView ivStepTotal, TextView tvStepTotal, TextView tvStepTotalCount, ImageView ivStepWait, TextView tvStepWait, TextView tvStepWaitCount, ImageView ivStepReady, TextView tvStepReady, TextView tvStepReadyCount, ImageView ivStepDelivering, TextView tvStepDelivering, TextView tvStepDeliveringCount, ImageView ivStepCompleted, TextView tvStepCompleted, TextView tvStepCompletedCount, Spinner periodSpinner, RecyclerView purchaseRecycler, RecyclerView itemRecycler, View prevDateButton, View nextDateButton, ImageView actionButton, View fsdRootLayout, TextView saleAmountText, TextView totalAmountText, TextView billCountText, TextView saleQtyText, TextView returnAmountText, TextView returnCountText, TextView discountAmountText, TextView discountCountText, TextView receiptPayText, TextView cashPayText, TextView cardPayText, TextView etcPayText, TextView baseTimeText, TextView dayDateText, TextView startDateText, View rangeMarkImage, TextView endDateText) {
        this.root = root;
        this.cardWaitTakeOrder = cardWaitTakeOrder;
        this.btn_ready_delivery = btn_ready_delivery;
        this.delivering_btn = delivering_btn;
        this.btn_complete_delivery = btn_complete_delivery;
        this.itemView = itemView;
        this.cardTotalReceipt = cardTotalReceipt;
        this.fdRootLayout = fdRootLayout;
        // This cast throws ClassCastException if the view given for dashPieChart is not a
        // PieChart, because bind checks only that the view exists.
        this.dashPieChart = (com.github.mikephil.charting.charts.PieChart) dashPieChart;
        this.containerView = containerView;
        this.cardTotalOrder = cardTotalOrder;
        this.ivStepTotal = ivStepTotal;
        this.tvStepTotal = tvStepTotal;
        this.tvStepTotalCount = tvStepTotalCount;
        this.ivStepWait = ivStepWait;
        this.tvStepWait = tvStepWait;
        this.tvStepWaitCount = tvStepWaitCount;
        this.ivStepReady = ivStepReady;
        this.tvStepReady = tvStepReady;
        this.tvStepReadyCount = tvStepReadyCount;
        this.ivStepDelivering = ivStepDelivering;
        this.tvStepDelivering = tvStepDelivering;
        this.tvStepDeliveringCount = tvStepDeliveringCount;
        this.ivStepCompleted = ivStepCompleted;
        this.tvStepCompleted = tvStepCompleted;
        this.tvStepCompletedCount = tvStepCompletedCount;
        this.periodSpinner = periodSpinner;
        this.purchaseRecycler = purchaseRecycler;
        this.itemRecycler = itemRecycler;
        this.prevDateButton = prevDateButton;
        this.nextDateButton = nextDateButton;
        this.actionButton = actionButton;
        this.fsdRootLayout = fsdRootLayout;
        this.saleAmountText = saleAmountText;
        this.totalAmountText = totalAmountText;
        this.billCountText = billCountText;
        this.saleQtyText = saleQtyText;
        this.returnAmountText = returnAmountText;
        this.returnCountText = returnCountText;
        this.discountAmountText = discountAmountText;
        this.discountCountText = discountCountText;
        this.receiptPayText = receiptPayText;
        this.cashPayText = cashPayText;
        this.cardPayText = cardPayText;
        this.etcPayText = etcPayText;
        this.baseTimeText = baseTimeText;
        this.dayDateText = dayDateText;
        this.startDateText = startDateText;
        this.rangeMarkImage = rangeMarkImage;
        this.endDateText = endDateText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against a container and the
     * tree stays unattached.
     */
    @NonNull
    public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build layout params, and the view is not added to it.
     */
    @NonNull
    public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that inflate returns the layout root itself,
        // since with true it would return the parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.customer_detail, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as the root is a ConstraintLayout
     * with every required id among its descendants. findChildViewById searches the root's
     * children, so the root's own id is never matched.
     */
    @NonNull
    public static CustomerDetailBinding bind(@NonNull View bindingRoot) {
        // id always holds the id being looked up, so after a break it names the first missing
        // view.
        int id;
        // The happy path returns from inside this labeled block, and a break jumps past that
        // return, so only a missing view reaches the throw below.
        missingId: {
            // Lookups follow the constructor's parameter order, and when several ids are missing
            // only the first in this order is reported. For example, with both cardWaitTakeOrder
            // and endDateText absent, the message names cardWaitTakeOrder.
            id = R.id.cardWaitTakeOrder;
            View cardWaitTakeOrder = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardWaitTakeOrder == null) {
                break missingId;
            }
            id = R.id.btn_ready_delivery;
            // findChildViewById returns a generic type, so assigning its result to Button inserts
            // a cast. A view of another type under this id therefore throws ClassCastException
            // here, not the missing-view NullPointerException.
            Button btn_ready_delivery = ViewBindings.findChildViewById(bindingRoot, id);
            if (btn_ready_delivery == null) {
                break missingId;
            }
            id = R.id.delivering_btn;
            View delivering_btn = ViewBindings.findChildViewById(bindingRoot, id);
            if (delivering_btn == null) {
                break missingId;
            }
            id = R.id.btn_complete_delivery;
            Button btn_complete_delivery = ViewBindings.findChildViewById(bindingRoot, id);
            if (btn_complete_delivery == null) {
                break missingId;
            }
            id = R.id.itemView;
            View itemView = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemView == null) {
                break missingId;
            }
            id = R.id.cardTotalReceipt;
            View cardTotalReceipt = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardTotalReceipt == null) {
                break missingId;
            }
            id = R.id.fdRootLayout;
            View fdRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fdRootLayout == null) {
                break missingId;
            }
            id = R.id.dashPieChart;
            // This is looked up as a plain View, so a wrong type passes here and fails later at
            // the PieChart cast in the constructor.
            View dashPieChart = ViewBindings.findChildViewById(bindingRoot, id);
            if (dashPieChart == null) {
                break missingId;
            }
            id = R.id.containerView;
            View containerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.cardTotalOrder;
            View cardTotalOrder = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardTotalOrder == null) {
                break missingId;
            }
            // Each step group is checked icon, label, then count, and the same pattern repeats for
            // Wait, Ready, Delivering and Completed.
            id = R.id.ivStepTotal;
            ImageView ivStepTotal = ViewBindings.findChildViewById(bindingRoot, id);
            if (ivStepTotal == null) {
                break missingId;
            }
            id = R.id.tvStepTotal;
            TextView tvStepTotal = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepTotal == null) {
                break missingId;
            }
            id = R.id.tvStepTotalCount;
            TextView tvStepTotalCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepTotalCount == null) {
                break missingId;
            }
            id = R.id.ivStepWait;
            ImageView ivStepWait = ViewBindings.findChildViewById(bindingRoot, id);
            if (ivStepWait == null) {
                break missingId;
            }
            id = R.id.tvStepWait;
            TextView tvStepWait = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepWait == null) {
                break missingId;
            }
            id = R.id.tvStepWaitCount;
            TextView tvStepWaitCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepWaitCount == null) {
                break missingId;
            }
            id = R.id.ivStepReady;
            ImageView ivStepReady = ViewBindings.findChildViewById(bindingRoot, id);
            if (ivStepReady == null) {
                break missingId;
            }
            id = R.id.tvStepReady;
            TextView tvStepReady = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepReady == null) {
                break missingId;
            }
            id = R.id.tvStepReadyCount;
            TextView tvStepReadyCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepReadyCount == null) {
                break missingId;
            }
            id = R.id.ivStepDelivering;
            ImageView ivStepDelivering = ViewBindings.findChildViewById(bindingRoot, id);
            if (ivStepDelivering == null) {
                break missingId;
            }
            id = R.id.tvStepDelivering;
            TextView tvStepDelivering = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepDelivering == null) {
                break missingId;
            }
            id = R.id.tvStepDeliveringCount;
            TextView tvStepDeliveringCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepDeliveringCount == null) {
                break missingId;
            }
            id = R.id.ivStepCompleted;
            ImageView ivStepCompleted = ViewBindings.findChildViewById(bindingRoot, id);
            if (ivStepCompleted == null) {
                break missingId;
            }
            id = R.id.tvStepCompleted;
            TextView tvStepCompleted = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepCompleted == null) {
                break missingId;
            }
            id = R.id.tvStepCompletedCount;
            TextView tvStepCompletedCount = ViewBindings.findChildViewById(bindingRoot, id);
            if (tvStepCompletedCount == null) {
                break missingId;
            }
            // The Spinner and RecyclerView lookups are typed, so the same ClassCastException rule
            // as for the Buttons applies to them.
            id = R.id.periodSpinner;
            Spinner periodSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (periodSpinner == null) {
                break missingId;
            }
            id = R.id.purchaseRecycler;
            RecyclerView purchaseRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (purchaseRecycler == null) {
                break missingId;
            }
            id = R.id.itemRecycler;
            RecyclerView itemRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRecycler == null) {
                break missingId;
            }
            id = R.id.prevDateButton;
            View prevDateButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (prevDateButton == null) {
                break missingId;
            }
            id = R.id.nextDateButton;
            View nextDateButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (nextDateButton == null) {
                break missingId;
            }
            // This lookup is typed as ImageView, unlike the two date buttons above, which accept
            // any View.
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionButton == null) {
                break missingId;
            }
            // This view is only checked for presence and stored as a View.
            id = R.id.fsdRootLayout;
            View fsdRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fsdRootLayout == null) {
                break missingId;
            }
            // The text fields from here on share the TextView type, so two swapped ids would raise
            // no compile or runtime error and would silently show values in the wrong views.
            id = R.id.saleAmountText;
            TextView saleAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleAmountText == null) {
                break missingId;
            }
            id = R.id.totalAmountText;
            TextView totalAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountText == null) {
                break missingId;
            }
            id = R.id.billCountText;
            TextView billCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (billCountText == null) {
                break missingId;
            }
            id = R.id.saleQtyText;
            TextView saleQtyText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleQtyText == null) {
                break missingId;
            }
            id = R.id.returnAmountText;
            TextView returnAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (returnAmountText == null) {
                break missingId;
            }
            id = R.id.returnCountText;
            TextView returnCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (returnCountText == null) {
                break missingId;
            }
            id = R.id.discountAmountText;
            TextView discountAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountAmountText == null) {
                break missingId;
            }
            id = R.id.discountCountText;
            TextView discountCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountCountText == null) {
                break missingId;
            }
            id = R.id.receiptPayText;
            TextView receiptPayText = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptPayText == null) {
                break missingId;
            }
            id = R.id.cashPayText;
            TextView cashPayText = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashPayText == null) {
                break missingId;
            }
            id = R.id.cardPayText;
            TextView cardPayText = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardPayText == null) {
                break missingId;
            }
            id = R.id.etcPayText;
            TextView etcPayText = ViewBindings.findChildViewById(bindingRoot, id);
            if (etcPayText == null) {
                break missingId;
            }
            id = R.id.baseTimeText;
            TextView baseTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (baseTimeText == null) {
                break missingId;
            }
            id = R.id.dayDateText;
            TextView dayDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dayDateText == null) {
                break missingId;
            }
            id = R.id.startDateText;
            TextView startDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (startDateText == null) {
                break missingId;
            }
            // This view is accepted as any View type and is only checked for presence.
            id = R.id.rangeMarkImage;
            View rangeMarkImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (rangeMarkImage == null) {
                break missingId;
            }
            id = R.id.endDateText;
            TextView endDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (endDateText == null) {
                break missingId;
            }
            // This line is reached only when every required lookup succeeded, and its arguments
            // must stay in the constructor's parameter order.
            CustomerDetailBinding binding = new CustomerDetailBinding((ConstraintLayout) bindingRoot, cardWaitTakeOrder, btn_ready_delivery, delivering_btn, btn_complete_delivery, itemView, cardTotalReceipt, fdRootLayout, dashPieChart, containerView, cardTotalOrder, ivStepTotal, tvStepTotal, tvStepTotalCount, ivStepWait, tvStepWait, tvStepWaitCount, ivStepReady, tvStepReady, tvStepReadyCount, ivStepDelivering, tvStepDelivering, tvStepDeliveringCount, ivStepCompleted, tvStepCompleted, tvStepCompletedCount, periodSpinner, purchaseRecycler, itemRecycler, prevDateButton, nextDateButton, actionButton, fsdRootLayout, saleAmountText, totalAmountText, billCountText, saleQtyText, returnAmountText, returnCountText, discountAmountText, discountCountText, receiptPayText, cashPayText, cardPayText, etcPayText, baseTimeText, dayDateText, startDateText, rangeMarkImage, endDateText);
            // The sales detail's scroll container (reset to the top when the detail closes).
            binding.scvList = ViewBindings.findChildViewById(bindingRoot, R.id.scvList);
            // scvList may be null here, because its lookup has no check and no break, so a layout
            // without it still binds.
            return binding;
        }
        // This line is reached only through a break, and getResourceName gives the full name of
        // the missing id, of the form package:id/entry.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The scroll container of the sales detail list (SalesDetailFragment scrolls it back to the top). */
    public View scvList;
}
