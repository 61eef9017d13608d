/*
 * Runs as a coroutine body that calls the stored PrintSaveCallback with 2 and finishes without
 * suspending, in the same way as ReloadCoroutine. invoke creates a new instance for the given
 * continuation and runs it right away; the two create overloads only swap argument order.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.printer2.PrintSaveCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrintSaveCallback callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call from the continuation argument; the first argument is
        // not used.
        ReloadCoroutineAlt coroutine = (ReloadCoroutineAlt) create((Continuation) obj2, obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ReloadCoroutineAlt(PrintSaveCallback printSaveCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = printSaveCallback;
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new ReloadCoroutineAlt(callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        // The callback is always given 2, independent of the body's input.
        callback.onCallback(2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }
}
