/*
 * A Kotlin suspend lambda that adds one to the initialization activity's retry counter and then
 * reports 1 to the listener. invoke builds a fresh copy bound to the caller's continuation through
 * create, runs its body at once and returns Unit. The body has no suspension point.
 */
package app.payment;

import app.printer2.PrintSaveCallback;
import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivityInitialization activity;
    public final PrintSaveCallback listener;

    public SyncCoroutine(ActivityInitialization activity, PrintSaveCallback listener, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SyncCoroutine coroutine = (SyncCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * This create takes the continuation first. The overriding create below swaps its arguments
     * and calls this one. obj is dropped, because the copy keeps only the activity and the
     * listener.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        return new SyncCoroutine(this.activity, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.F(obj);
        // InitSyncCallback mode 1 sets this counter to zero before it sends the data requests, and
        // each run of this body adds one.
        activity.retryCount = activity.retryCount + 1;
        // The listener always receives 1, whatever obj was.
        listener.onResult(new Integer(1));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }
}
