/*
 * Routes a result to the owning order fragment, using the index fixed at construction to choose
 * how the result is read. Index 0 reads a Boolean outcome of closing the order screen. It clears
 * the owner's dirty flag and flushes the debug log, then either finishes the order or shows an
 * alert, depending on the "ordertype" preference. Any other index reads an OrderEvent and queues
 * it on the owner's printer.
 */
package app.order;

import app.order.event.OrderEvent;
import app.log.DebugLog;
import app.payment.ResponseTask;
import app.callback.ResultCallback;
import net.jalriro.SessionTask;

import java.util.ArrayList;

public final class FtoResultCallback implements ResultCallback {
    public final int index;
    public final FtoFragment owner;

    public FtoResultCallback(FtoFragment ftoFragment, int i) {
        this.index = i;
        this.owner = ftoFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.index) {
            case 0:
                // A non-Boolean result throws ClassCastException here, and a null result fails at
                // booleanValue().
                Boolean bool = (Boolean) obj;
                // Cleared before branching, so the flag is reset on success and on failure alike.
                this.owner.dirty = false;
                DebugLog.flush();
                if (bool.booleanValue()) {
                    // payments not saved: the failure is shown and the order screen stays open, to be closed again
                    if (this.owner.prefs.getInt("ordertype", 0) == 0 && !FtoFragment.saveOrderPayments(this.owner)) {
                        FtoFragment.showTimeoutAlert(this.owner, 9999, this.owner.dbSettings.payment() + " " + this.owner.dbSettings.saveFailed(), 0L, false, 28);
                        return;
                    }
                    // the order screen closes as an order's end closes it: the tables are shown again
                    this.owner.handleOrderResult(0, new ArrayList<>());
                } else {
                    // An unset preference reads as 0, which takes the reset-and-reload path before
                    // the alert; other order types only show a fixed message.
                    if (this.owner.prefs.getInt("ordertype", 0) == 0) {
                        FtoFragment.resetAndLoad(this.owner, 0, 3);
                        FtoFragment.showTimeoutAlert(this.owner, 9999, this.owner.dbSettings.getErrorMessage(), 0L, false, 28);
                    } else {
                        FtoFragment.showTimeoutAlert(this.owner, 9999, "메인포스의 테이블 잠금을 해제하지 못했습니다.\n잠시 후 다시 닫아주세요.", 0L, false, 28);
                    }
                }
                return;
            default:
                OrderEvent orderEvent = (OrderEvent) obj;
                // The event goes into a SessionTask, which is wrapped in a ResponseTask; nothing
                // runs here beyond the enqueue.
                this.owner.printer.enqueue(new ResponseTask(this.owner, new SessionTask(this.owner, 2, orderEvent)));
                return;
        }
    }
}
