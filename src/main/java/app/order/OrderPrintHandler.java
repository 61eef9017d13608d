package app.order;

import app.callback.ResultCallback;

/**
 * Result of a kitchen print started from the order page (mode 1: the reprint of the order details
 * popup). The code is the printer's: 1 printed; anything else failed and is shown.
 */
public final class OrderPrintHandler implements ResultCallback {
    public final OrderPageFragment fragment;
    public final int mode;

    public OrderPrintHandler(OrderPageFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResult(Object result) {
        int code = result instanceof Number ? ((Number) result).intValue() : 2;
        fragment.getParentActivity().dismissOverlay();
        if (code == 1) {
            fragment.writeLog(fragment.logPrefix + " 주문내역 재출력.성공");
        } else {
            fragment.writeLog(fragment.logPrefix + " 주문내역 재출력.실패: " + code);
            fragment.showTimeoutAlert(9999, fragment.getLang().printingFailed());
        }
    }
}
