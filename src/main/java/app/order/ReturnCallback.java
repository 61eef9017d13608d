/*
 * Passes a numeric outcome from an order operation on to the UI. Each result is wrapped in a
 * HideLoadingCallback for the host and handed to the MultiRoleDispatcher given at construction.
 * Mode 0 builds a mode 0 callback, and any other mode builds a mode 1 callback.
 */
package app.order;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;

public final class ReturnCallback implements ResultCallback {
    public final int mode;
    public final MultiRoleDispatcher dialog;
    public final OrderPageFragment host;

    public ReturnCallback(MultiRoleDispatcher multiRoleDispatcher, OrderPageFragment orderPageFragment, int i) {
        this.mode = i;
        this.dialog = multiRoleDispatcher;
        this.host = orderPageFragment;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        OrderPageFragment orderPageFragment = this.host;
        MultiRoleDispatcher multiRoleDispatcher = this.dialog;
        switch (i) {
            case 0:
                // obj must be a Number or this cast throws. OrderStatusUpdater passes 2 here when
                // starting a cancel fails.
                int intValue = ((Number) obj).intValue();
                HideLoadingCallback hideLoadingCallback = new HideLoadingCallback(orderPageFragment, intValue, 0);
                multiRoleDispatcher.dispatch(hideLoadingCallback);
                return;
            default:
                int intValue2 = ((Number) obj).intValue();
                HideLoadingCallback hideLoadingCallback2 = new HideLoadingCallback(orderPageFragment, intValue2, 1);
                multiRoleDispatcher.dispatch(hideLoadingCallback2);
                return;
        }
    }
}
