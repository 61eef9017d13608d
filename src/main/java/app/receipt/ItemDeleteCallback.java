/*
 * An action that applies one user choice to a row of an OrderSummaryFragment's receiptList. With
 * choice 1 it removes the row at position, puts a string formatted from the new row count into
 * countView, and reports 1 to the ReturnCallback. Choice 2 only writes a trace, and any other
 * choice does nothing.
 */
package app.receipt;

import android.widget.TextView;

import app.binding.OrderSummaryBinding;
import app.callback.Action;
import app.log.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import app.order.ReturnCallback;

import java.util.ArrayList;

public final class ItemDeleteCallback implements Action {

    public final int choice;
    public final OrderSummaryFragment fragment;
    public final int position;
    public final ReturnCallback callback;

    /**
     * The tag argument is accepted but not stored.
     */
    public ItemDeleteCallback(int choice, OrderSummaryFragment orderSummaryFragment, int position, String tag, ReturnCallback returnCallback) {
        this.choice = choice;
        this.fragment = orderSummaryFragment;
        this.position = position;
        this.callback = returnCallback;
    }

    @Override
    public final void run() {
        OrderSummaryFragment orderSummaryFragment = this.fragment;
        int choice = this.choice;
        // Only choice 1 goes past this check; choice 2 traces and returns without calling back,
        // and every other value returns silently.
        if (choice != 1) {
            if (choice == 2) {
                DebugLog.trace();
            }
            return;
        }
        DebugLog.trace();
        ReturnCallback returnCallback = this.callback;
        if (choice != 1) {
            if (choice == 2) {
                DebugLog.trace();
                returnCallback.onResult(2);
                return;
            }
            return;
        }
        DebugLog.trace();
        Object[] formatArgs = new Object[1];
        ArrayList arrayList = orderSummaryFragment.receiptList;
        // Removes by index because position is an int; an index outside 0 to size - 1 throws
        // IndexOutOfBoundsException before the view or callback is touched.
        arrayList.remove(this.position);
        OrderSummaryBinding apiClient = orderSummaryFragment.binding;
        Intrinsics.checkNotNull(apiClient);
        // The count is taken after removal, so a list of 5 rows shows 4.
        formatArgs[0] = Integer.valueOf(arrayList.size());
        String string = orderSummaryFragment.getString(2131886579, formatArgs);
        apiClient.countView.setText(string);
        // The callback fires only after the list and countView are both updated.
        returnCallback.onResult(1);
    }
}
