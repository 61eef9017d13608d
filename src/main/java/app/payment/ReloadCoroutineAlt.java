package app.payment;

import app.core.Unit;
import app.coroutine.Continuation;
import app.function.Function2;
import app.printer2.PrintSaveCallback;
import app.suspend.SuspendLambda;

/**
 * Same behaviour as ReloadCoroutine: a two-argument suspend block that passes status 2 to the
 * callback and never suspends.
 */
public final class ReloadCoroutineAlt extends SuspendLambda implements Function2 {
    public final PrintSaveCallback callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call runs on a fresh copy made by create.
        ReloadCoroutineAlt coroutine = (ReloadCoroutineAlt) create((Continuation) obj2, obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ReloadCoroutineAlt(PrintSaveCallback printSaveCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = printSaveCallback;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ReloadCoroutineAlt(callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        // The callback always receives 2, whatever obj holds.
        callback.onCallback(2);
        return Unit.INSTANCE;
    }
}
