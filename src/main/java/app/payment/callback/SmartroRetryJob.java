package app.payment.callback;

import com.tellevex.unionlite.activity.payment.SmartroPayment;

/**
 * Same body as SmartroApproveJob and SmartroCancelJob: turns the overlay on with true.
 */
public final class SmartroRetryJob
extends G6.h
implements N6.p_2 {
    public final SmartroPayment payment;

    public SmartroRetryJob(SmartroPayment smartroPayment, E6.d_2 continuation) {
        super(2, continuation);
        this.payment = smartroPayment;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        // h always builds a fresh job through l and runs o immediately with the unit value.
        SmartroRetryJob job = (SmartroRetryJob)l((E6.d_2)continuation, scope);
        z6.m_2 unit = z6.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object value) {
        return new SmartroRetryJob(payment, continuation);
    }

    @Override
    public final Object o(Object result) {
        com.bumptech.glide.c_2.F(result);
        SmartroPayment.toggleOverlay$default(payment, true, 2);
        return z6.m_2.a;
    }
}
