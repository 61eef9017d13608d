package app.receipt;

import api.OrderApiClient;
import app.binding.CustomerSearchBinding;
import app.http.ResponseCallback;
import network.RequestTask;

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
                // The request is sent only if ordertype is non-zero, u() holds, this binding is
                // still current, o is at least 7, the root is shown and none of the three flags is
                // set. A runnable left over from an old binding does nothing.
                if (tableOrderFragment.prefs.getInt("ordertype", 0) != 0 && tableOrderFragment.u() && tableOrderFragment.binding == customerSearchBinding && tableOrderFragment.o >= 7 && isShown2 && !tableOrderFragment.isLoadingOrder && !tableOrderFragment.getTableTableAdapter && !tableOrderFragment.isAttached) {
                    ResponseCallback responseCallback = new ResponseCallback(tableOrderFragment, 2, customerSearchBinding);
                    TableActionListener tableActionListener = new TableActionListener(tableOrderFragment, 11);
                    OrderApiClient orderApiClient = tableOrderFragment.getTlAdapter;
                    orderApiClient.handler.post(new RequestTask(orderApiClient, responseCallback, tableActionListener, 9));
                    break;
                }
                break;
            default:
                // The refresh happens only when one is pending, u() holds, the binding is current
                // and no order is loading.
                if (tableOrderFragment.isPendingRefresh && tableOrderFragment.u() && tableOrderFragment.binding == customerSearchBinding && !tableOrderFragment.isLoadingOrder) {
                    // The flag is cleared first, so each pending request refreshes only once.
                    tableOrderFragment.isPendingRefresh = false;
                    tableOrderFragment.modeJoin();
                    tableOrderFragment.logMessage(tableOrderFragment.logTag + " 메인포스 원격 주문 테이블 화면 갱신 완료");
                    break;
                }
                break;
        }
    }
}
