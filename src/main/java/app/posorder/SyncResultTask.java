/*
 * Finishes one sync round on the main thread for a fetched version and a success flag, then
 * schedules the next round.
 */
package app.posorder;

import app.receipt.TableActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class SyncResultTask implements Runnable {
    public final PosOrderSyncController controller;
    public final long requestToken;
    public final SyncSuccess result;
    public final boolean success;

    public SyncResultTask(PosOrderSyncController posOrderSyncController, long j, SyncSuccess syncSuccess, boolean z) {
        this.controller = posOrderSyncController;
        this.requestToken = j;
        this.result = syncSuccess;
        this.success = z;
    }

    @Override
    public final void run() {
        long j = this.result.version;
        PosOrderSyncController posOrderSyncController = this.controller;
        // Stale work is dropped: after a reset, enabled is false or requestToken has moved on. A
        // version other than pendingVersion is ignored too, so none of the state below changes in
        // these cases.
        if (posOrderSyncController.enabled && this.requestToken == posOrderSyncController.requestToken) {
            Long l = posOrderSyncController.pendingVersion;
            if (l != null && l.longValue() == j) {
                // Repeated failures are reported once: the listener hears the message only when it
                // differs from lastError. A success clears lastError, so the next failure is
                // reported again.
                String invoke = this.success ? "" : "메인포스 주문정보 동기화에 실패했습니다.";
                if (this.success) {
                    posOrderSyncController.syncedVersion = Long.valueOf(j);
                    posOrderSyncController.lastError = invoke;
                } else if (!Intrinsics.areEqual(invoke, posOrderSyncController.lastError)) {
                    posOrderSyncController.lastError = invoke;
                    TableActionListener tableActionListener = posOrderSyncController.listener;
                    if (tableActionListener != null) {
                        tableActionListener.invoke(invoke);
                    }
                }
                posOrderSyncController.pendingVersion = null;
                posOrderSyncController.cancelled = false;
                // The next round waits shortDelay (2000 ms) after success and longDelay (5000 ms)
                // after failure.
                posOrderSyncController.scheduleSync(this.success ? posOrderSyncController.shortDelay : posOrderSyncController.longDelay);
            }
        }
    }
}
