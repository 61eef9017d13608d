/*
 * A Kotlin coroutine body that closes a `SmartroPayment` screen with a cancelled result.
 * `SmartroVCatCallbackStub` launches it on the main dispatcher when a service result cannot be
 * handled. `invoke` creates a fresh job and runs `o` right away, and `invokeSuspend` goes through
 * the same `o`. The steps in `o` hide the overlay, set `RESULT_CANCELED` with an empty intent,
 * apply the transition and finish the activity.
 */
package app.payment.callback;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.tellevex.unionlite.activity.payment.SmartroPayment;

public final class SmartroExitJob
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final SmartroPayment payment;

    public SmartroExitJob(SmartroPayment smartroPayment, Continuation continuation) {
        // Arity 2 matches the two-argument `invoke` from `Function2`.
        super(2, continuation);
        this.payment = smartroPayment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs on a new instance, so the job object handed to the launcher is never itself
        // resumed.
        SmartroExitJob job = (SmartroExitJob)create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.o(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not used. The new job is bound only to the payment and
        // continuation.
        return new SmartroExitJob(payment, continuation);
    }

    public final Object o(Object result) {
        com.bumptech.glide.c_2.F(result);
        SmartroPayment payment = this.payment;
        // Close the payment screen with a cancelled result
        SmartroPayment.toggleOverlay$default(payment, false, 3);
        // Result code 0 is `RESULT_CANCELED`, and the empty intent carries no extras back to the
        // caller.
        payment.setResult(0, new Intent());
        payment.applyTransition();
        // Passing 0 for both animations turns off the platform enter and exit animation for this
        // finish.
        payment.overridePendingTransition(0, 0);
        payment.finish();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }
}
