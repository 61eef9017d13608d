/*
 * One-argument function that receives a Boolean outcome for a successful version result. It posts
 * a SyncResultTask carrying that flag, the token and the result to the main-looper handler, and
 * always returns Unit.
 */
package app.posorder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SyncResultHandler extends Lambda implements Function1 {
    public final PosOrderSyncController controller;
    public final long requestToken;
    public final SyncSuccess result;

    public SyncResultHandler(PosOrderSyncController posOrderSyncController, long j, SyncSuccess syncSuccess) {
        super(1);
        this.controller = posOrderSyncController;
        this.requestToken = j;
        this.result = syncSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PosOrderSyncController posOrderSyncController = this.controller;
        posOrderSyncController.handler.post(new SyncResultTask(posOrderSyncController, this.requestToken, this.result, booleanValue));
        return Unit.INSTANCE;
    }
}
