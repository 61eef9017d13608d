/*
 * Receives a query outcome, possibly on another thread, and hands it to the main-looper handler
 * together with the requestToken captured when that query started.
 */
package app.posorder;

import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import calendar.range.RangeRunnable;

public final class SyncResultCallback implements ResultCallback {
    public final PosOrderSyncController controller;
    public final long requestToken;

    public SyncResultCallback(PosOrderSyncController posOrderSyncController, long j) {
        this.controller = posOrderSyncController;
        this.requestToken = j;
    }

    @Override
    public final void onResult(Object obj) {
        // The argument must be an OrderVersionResult: any other type throws ClassCastException,
        // and null fails the not-null check.
        OrderVersionResult orderVersionResult = (OrderVersionResult) obj;
        Intrinsics.checkNotNullParameter(orderVersionResult, "result");
        PosOrderSyncController posOrderSyncController = this.controller;
        posOrderSyncController.handler.post(new RangeRunnable(posOrderSyncController, this.requestToken, orderVersionResult, 2));
    }
}
