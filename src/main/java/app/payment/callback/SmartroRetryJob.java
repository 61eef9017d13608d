/*
 * A Kotlin coroutine body for `SmartroPayment` that shows the overlay. Its steps match
 * `SmartroApproveJob`: `invoke` creates a new job through `create` and runs `o` with `Unit`, while
 * `invokeSuspend` runs `o` directly. The body never suspends.
 */
package app.payment.callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.tellevex.unionlite.activity.payment.SmartroPayment;

public final class SmartroRetryJob
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final SmartroPayment payment;

    public SmartroRetryJob(SmartroPayment smartroPayment, Continuation continuation) {
        // Arity 2 matches the two-argument `invoke` from `Function2`.
        super(2, continuation);
        this.payment = smartroPayment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance does the work, so repeated invocations do not share coroutine state.
        SmartroRetryJob job = (SmartroRetryJob)create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.o(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is not used.
        return new SmartroRetryJob(payment, continuation);
    }

    public final Object o(Object result) {
        com.bumptech.glide.c_2.F(result);
        // Turns the overlay on, exactly as the approve and cancel jobs do.
        SmartroPayment.toggleOverlay$default(payment, true, 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }
}
