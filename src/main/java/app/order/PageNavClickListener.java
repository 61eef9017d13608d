/*
 * Handles two order-page buttons. Each calls OrderPageFragment.refreshAfterDelete with a fixed
 * argument, -1 in mode 0 and 1 in any other mode, after checking that there is something to act
 * on.
 */
package app.order;

import android.view.View;

import app.log.DebugLog;
import app.ui.base.CustomActivity;

public final class PageNavClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderPageFragment host;

    public PageNavClickListener(OrderPageFragment orderPageFragment, int i) {
        this.mode = i;
        this.host = orderPageFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        OrderPageFragment orderPageFragment = this.host;
        switch (i) {
            case 0:
                DebugLog.trace();
                // The cart data and the selection must both be non-empty. If either is empty,
                // nothing is refreshed and a toast shows the language pack's default message
                // instead.
                if (orderPageFragment.cartItemData.isEmpty() || orderPageFragment.selectedItems.isEmpty()) {
                    CustomActivity.showToast(orderPageFragment.getParentActivity(), orderPageFragment.getLang().getDefaultMessage());
                    return;
                } else {
                    orderPageFragment.refreshAfterDelete(-1);
                    return;
                }
            default:
                DebugLog.trace();
                if (orderPageFragment.cartItemData.isEmpty() || orderPageFragment.selectedItems.isEmpty()) {
                    CustomActivity.showToast(orderPageFragment.getParentActivity(), orderPageFragment.getLang().getDefaultMessage());
                    return;
                } else {
                    orderPageFragment.refreshAfterDelete(1);
                    return;
                }
        }
    }
}
