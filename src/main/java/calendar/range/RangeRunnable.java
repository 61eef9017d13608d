package calendar.range;

import app.posorder.OrderVersionResult;
import app.posorder.PosOrderSyncController;
import app.posorder.SyncFailure;
import app.posorder.SyncResultHandler;
import app.posorder.SyncSuccess;

/**
 * Applies the main POS's answer to MAIN_POS_ORDER_VERSION on the controller's handler (kind 2,
 * posted by SyncResultCallback). An answer of an older request (its token no longer the
 * controller's) or one that arrives while sync is off is dropped. A version other than the one
 * synced last starts the controller's job, which loads the orders and reports through
 * SyncResultHandler; otherwise the next check is scheduled. A failure is passed to the listener
 * once per distinct message, and the next check comes after the longer delay.
 */
public final class RangeRunnable implements Runnable {
    public final PosOrderSyncController controller;
    public final long requestToken;
    public final OrderVersionResult result;
    public final int kind;

    public RangeRunnable(PosOrderSyncController controller, long requestToken, OrderVersionResult result, int kind) {
        this.controller = controller;
        this.requestToken = requestToken;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        PosOrderSyncController controller = this.controller;
        if (!controller.enabled || this.requestToken != controller.requestToken) {
            return;
        }
        controller.syncing = false;
        if (this.result instanceof SyncSuccess) {
            SyncSuccess success = (SyncSuccess) this.result;
            Long synced = controller.syncedVersion;
            if ((synced == null || synced.longValue() != success.version) && controller.job != null) {
                controller.pendingVersion = Long.valueOf(success.version);
                controller.job.invoke(Long.valueOf(success.version), success.updatedAt,
                        new SyncResultHandler(controller, this.requestToken, success));
                return;
            }
            controller.lastError = "";
            controller.scheduleSync(controller.shortDelay);
            return;
        }
        String message = ((SyncFailure) this.result).message;
        if (!message.equals(controller.lastError)) {
            controller.lastError = message;
            if (controller.listener != null) {
                controller.listener.invoke(message);
            }
        }
        controller.scheduleSync(controller.longDelay);
    }
}
