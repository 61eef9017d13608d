package app.payment.callback;

import android.content.Intent;

import com.tellevex.unionlite.activity.payment.SmartroPayment;

/**
 * Closes the payment screen with result 0 (Activity.RESULT_CANCELED) and an Intent with no extras.
 * Any failed V-CAT result parse ends here.
 */
public final class SmartroExitJob
extends G6.h
implements N6.p_2 {
    public final SmartroPayment payment;

    public SmartroExitJob(SmartroPayment smartroPayment, E6.d_2 continuation) {
        super(2, continuation);
        this.payment = smartroPayment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        SmartroExitJob job = (SmartroExitJob)l((E6.d_2)continuation, scope);
        z6.m_2 unit = z6.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object value) {
        return new SmartroExitJob(payment, continuation);
    }

    @Override
    public final Object o(Object result) {
        com.bumptech.glide.c_2.F(result);
        SmartroPayment payment = this.payment;
        // Close the payment screen with a cancelled result
        SmartroPayment.toggleOverlay$default(payment, false, 3);
        payment.setResult(0, new Intent());
        payment.applyTransition();
        // Zero for both animation ids requests no window animation for this close.
        payment.overridePendingTransition(0, 0);
        payment.finish();
        return z6.m_2.a;
    }
}
