/*
 * Turns the outcome of an asynchronous call into follow-up work on an OrderPageFragment. The mode
 * set at construction decides how the result object is read: mode 0 casts it to Boolean, and the
 * other modes read it as a Number. In mode 1 and the default, every path closes the parent
 * activity's overlay except a successful refresh. That path instead reloads the page's data and
 * posts a DragHostB task 500 ms later.
 */
package app.order;

import android.os.Handler;
import android.os.Looper;

import app.callback.ResultCallback;
import app.ui.base.CustomActivity;

public final class LoadResultCallback implements ResultCallback {
    public final int mode;
    public final OrderPageFragment host;

    public LoadResultCallback(OrderPageFragment orderPageFragment, int i) {
        this.mode = i;
        this.host = orderPageFragment;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        OrderPageFragment orderPageFragment = this.host;
        switch (i) {
            case 0:
                // The activity is exited either way. Only false adds the timeout alert after it,
                // using the language pack's timeout message.
                if (((Boolean) obj).booleanValue()) {
                    OrderPageFragment.exitActivity(orderPageFragment);
                    return;
                }
                OrderPageFragment.exitActivity(orderPageFragment);
                OrderPageFragment.showTimeoutAlert(orderPageFragment, 9999, orderPageFragment.getLang().getTimeoutMessage(), 0L, false, 28);
                return;
            case 1:
                // Values 1 and 2 each log a fixed message, and any other value logs a message that
                // ends with that value. The overlay is closed in all three cases.
                int intValue = ((Number) obj).intValue();
                if (intValue == 1) {
                    orderPageFragment.log("[선불제] 주문내역 출력 성공");
                    orderPageFragment.getParentActivity().dismissOverlay();
                    return;
                } else if (intValue == 2) {
                    orderPageFragment.log("[선불제] 주문내역 출력 실패");
                    orderPageFragment.getParentActivity().dismissOverlay();
                    return;
                } else {
                    orderPageFragment.log("[선불제] 주문내역 출력 결과 알 수 없음: " + intValue);
                    orderPageFragment.getParentActivity().dismissOverlay();
                    return;
                }
            default:
                int intValue2 = ((Number) obj).intValue();
                // Any value but 1 counts as a failed refresh: editing is cleared and a toast is
                // shown. Value 1 with no binding only clears editing. With a binding, isEditing is
                // not changed here.
                if (intValue2 != 1) {
                    orderPageFragment.isEditing = false;
                    orderPageFragment.getParentActivity().dismissOverlay();
                    CustomActivity.showToast(orderPageFragment.getParentActivity(), "상품정보 갱신에 실패했습니다.");
                    return;
                } else if (orderPageFragment.binding == null) {
                    orderPageFragment.isEditing = false;
                    orderPageFragment.getParentActivity().dismissOverlay();
                    return;
                } else {
                    orderPageFragment.reloadData();
                    new Handler(Looper.getMainLooper()).postDelayed(new DragHostB(orderPageFragment, 4), 500L);
                    return;
                }
        }
    }

    /** The 1 (done) or 2 (not done) outcome ResultDispatcher kind 20 forwards: handled as onResult. */
    public final void setMode(int outcome) {
        onResult(outcome);
    }
}
