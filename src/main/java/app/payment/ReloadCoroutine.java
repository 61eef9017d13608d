/*
 * Runs as a coroutine body that calls the stored PrintSaveCallback with the value 2 and completes
 * without suspending. invoke builds a fresh instance bound to the given continuation and runs its
 * body at once, and the two create overloads differ only in argument order.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.printer2.PrintSaveCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrintSaveCallback callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation and the first is unused, so each call gets its
        // own instance and returns Unit once the body has run.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((Continuation) obj2, obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ReloadCoroutine(PrintSaveCallback printSaveCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = printSaveCallback;
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new ReloadCoroutine(callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        // The callback always receives 2, whatever the body's input.
        callback.onCallback(2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }
}
