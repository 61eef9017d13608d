/*
 * Binds the receipt layout in two stages. bind first requires eight views (two texts, the
 * cash-receipt frame, four buttons and the list) and passes them to the constructor. It then
 * requires ten sale-summary views and sets them on the new object's mutable fields. Any one
 * missing view, in either stage, ends bind with a NullPointerException naming that view's
 * resource, and the half-built binding is dropped.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout receipt (written by hand, as the build has no view-binding generator). */
public final class ReceiptBinding {
    public final ConstraintLayout root;
    public final TextView paymentTypesText;
    public final TextView countdownBar;
    public final FrameLayout receiptContainer;
    public final Button receiptButton;
    public final Button completeButton;
    public final Button confirmButton;
    public final Button closeButton;
    public final RecyclerView receiptRecyclerView;
    /** The view that carries the countdown animation (countdownBar). */
    public final TextView animatedView;
    /** The sale summary of the payment result (ActivityPaymentScreen fills them). */
    public TextView cashReceiptNotice, billNoLabel, billNoText, saleTimeText, pointSavedText;
    public TextView saleAmountText, totalAmountText, discountText, netAmountText;
    public ConstraintLayout pointSavedLayout;

    public ReceiptBinding(ConstraintLayout root, TextView paymentTypesText, TextView countdownBar, FrameLayout receiptContainer, Button receiptButton, Button completeButton, Button confirmButton, Button closeButton, RecyclerView receiptRecyclerView) {
        this.root = root;
        this.paymentTypesText = paymentTypesText;
        this.countdownBar = countdownBar;
        this.receiptContainer = receiptContainer;
        this.receiptButton = receiptButton;
        this.completeButton = completeButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.receiptRecyclerView = receiptRecyclerView;
        // animatedView and countdownBar are the same TextView, so either name reaches one view.
        this.animatedView = countdownBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Only two inflate overloads exist here; this one builds a parentless, unattached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so a non-null parent only supplies layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBinding bind(@NonNull View bindingRoot) {
        int id;
        // Every lookup assigns id first, so a break from this block, including one from inside the
        // loop, leaves id holding the missing view's id.
        missingId: {
            id = R.id.paymentTypesText;
            TextView paymentTypesText = ViewBindings.findChildViewById(bindingRoot, id);
            if (paymentTypesText == null) {
                break missingId;
            }
            id = R.id.countdownBar;
            TextView countdownBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (countdownBar == null) {
                break missingId;
            }
            // receiptContainer is looked up under fpr_cash_receipt, not an id of its own name.
            id = R.id.fpr_cash_receipt;
            FrameLayout receiptContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptContainer == null) {
                break missingId;
            }
            id = R.id.receiptButton;
            Button receiptButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptButton == null) {
                break missingId;
            }
            id = R.id.completeButton;
            Button completeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (completeButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.receiptRecyclerView;
            RecyclerView receiptRecyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptRecyclerView == null) {
                break missingId;
            }
            // The binding is built before the summary lookups; if one of those breaks, this object
            // is never returned.
            ReceiptBinding binding = new ReceiptBinding((ConstraintLayout) bindingRoot, paymentTypesText, countdownBar, receiptContainer, receiptButton, completeButton, confirmButton, closeButton, receiptRecyclerView);
            // The order of these ids fixes the array slots read below, from index 0
            // (cashReceiptNotice) through index 9 (pointSavedLayout), the only one cast to
            // ConstraintLayout.
            int[] summaryIds = {R.id.cashReceiptNotice, R.id.billNoLabel, R.id.billNoText, R.id.saleTimeText, R.id.pointSavedText,
                    R.id.saleAmountText, R.id.totalAmountText, R.id.discountText, R.id.netAmountText, R.id.pointSavedLayout};
            View[] summaryViews = new View[summaryIds.length];
            for (int i = 0; i < summaryIds.length; i++) {
                id = summaryIds[i];
                summaryViews[i] = ViewBindings.findChildViewById(bindingRoot, id);
                // A break inside the loop leaves the labelled block directly. For example, a
                // missing saleAmountText (index 5) is reported with id already set to it.
                if (summaryViews[i] == null) {
                    break missingId;
                }
            }
            // Slots must match summaryIds; moving an id without moving its line here puts a view
            // under the wrong field or makes a cast throw.
            binding.cashReceiptNotice = (TextView) summaryViews[0];
            binding.billNoLabel = (TextView) summaryViews[1];
            binding.billNoText = (TextView) summaryViews[2];
            binding.saleTimeText = (TextView) summaryViews[3];
            binding.pointSavedText = (TextView) summaryViews[4];
            binding.saleAmountText = (TextView) summaryViews[5];
            binding.totalAmountText = (TextView) summaryViews[6];
            binding.discountText = (TextView) summaryViews[7];
            binding.netAmountText = (TextView) summaryViews[8];
            binding.pointSavedLayout = (ConstraintLayout) summaryViews[9];
            return binding;
        }
        // This local shares its name with the block label, which Java allows since labels and
        // variables are kept apart. It holds the resource name, not the numeric id.
        String missingId = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
