package app.receipt;

import app.posorder.PosOrderSyncController;
import app.binding.CustomerSearchBinding;
import app.http.ResponseCallback;
import app.posorder.PosOrderSyncTask;

/**
 * The constructor's argument order picks the mode: (binding, fragment) gives mode 0, and
 * (fragment, binding) gives mode 1.
 */
public final class OrderTableRefreshRunnable implements Runnable {
    public final int mode;
    public final CustomerSearchBinding table;
    public final TableOrderFragment owner;

    public OrderTableRefreshRunnable(CustomerSearchBinding customerSearchBinding, TableOrderFragment tableOrderFragment) {
        this.mode = 0;
        this.table = customerSearchBinding;
        this.owner = tableOrderFragment;
    }

    public OrderTableRefreshRunnable(TableOrderFragment tableOrderFragment, CustomerSearchBinding customerSearchBinding) {
        this.mode = 1;
        this.owner = tableOrderFragment;
        this.table = customerSearchBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TableOrderFragment tableOrderFragment = this.owner;
        CustomerSearchBinding customerSearchBinding = this.table;
        switch (this.mode) {
            case 0:
                boolean isShown2 = customerSearchBinding.root.isShown();
                // The request is sent only if ordertype is non-zero, the screen is added and resumed,
                // this binding is still current, the root is shown and none of the three flags is
                // set. A runnable left over from an old binding does nothing.
                if (tableOrderFragment.prefs.getInt("ordertype", 0) != 0 && tableOrderFragment.isAdded() && tableOrderFragment.binding == customerSearchBinding && tableOrderFragment.isResumed() && isShown2 && !tableOrderFragment.isLoadingOrder && !tableOrderFragment.getOrderStatus() && !tableOrderFragment.isAttached) {
                    ResponseCallback responseCallback = new ResponseCallback(tableOrderFragment, 2, customerSearchBinding);
                    TableActionListener tableActionListener = new TableActionListener(tableOrderFragment, 11);
                    PosOrderSyncController orderApiClient = tableOrderFragment.getOrderTypeManager();
                    orderApiClient.job = responseCallback;
                    orderApiClient.listener = tableActionListener;
                    orderApiClient.enabled = true; // the poll runs while the table screen is shown (onPause resets it)
                    orderApiClient.handler.post(new PosOrderSyncTask(orderApiClient, 0));
                    break;
                }
                break;
            default:
                // The refresh happens only when one is pending, the screen is added, the binding is current
                // and no order is loading.
                if (tableOrderFragment.getPending() && tableOrderFragment.isAdded() && tableOrderFragment.binding == customerSearchBinding && !tableOrderFragment.isLoadingOrder) {
                    // The flag is cleared first, so each pending request refreshes only once.
                    tableOrderFragment.setPending(false);
                    tableOrderFragment.modeJoin();
                    tableOrderFragment.logMessage(tableOrderFragment.logTag + " 메인포스 원격 주문 테이블 화면 갱신 완료");
                    break;
                }
                break;
        }
    }
}
