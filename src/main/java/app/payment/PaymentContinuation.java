package app.payment;

import app.order2.PosOrderStore;
import app.pos.AppUtils;

import com.tellevex.unionlite.activity.ActivityInitialization;

/**
 * Coroutine body that runs once the startup step resumes, carrying the fragment and base count
 * forward.
 */
public final class PaymentContinuation extends G6.h implements N6.p_2 {
    public final ActivityInitialization activity;
    public final DeliveryHostFragment fragment;
    public final int baseCount;

    public PaymentContinuation(int i, E6.d_2 continuation, DeliveryHostFragment deliveryHostFragment, ActivityInitialization activityInitialization) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.fragment = deliveryHostFragment;
        this.baseCount = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Z6.u_2 coroutineScope = (Z6.u_2) obj;
        // Each invocation runs a fresh copy made by l rather than this instance.
        PaymentContinuation paymentContinuation = (PaymentContinuation) l((E6.d_2) obj2, coroutineScope);
        z6.m_2 unit = z6.m_2.a;
        paymentContinuation.o(unit);
        return unit;
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object obj) {
        return new PaymentContinuation(this.baseCount, continuation, this.fragment, this.activity);
    }

    @Override
    public final Object o(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        ActivityInitialization activityInitialization = this.activity;
        PosOrderStore posOrderStore = activityInitialization.dbHelper;
        AppUtils appUtils = activityInitialization.repository;
        // The title is built from the store name and POS name with a space between them.
        String title = n1.g_2.f(appUtils.getStoreName(), " ", appUtils.getPosName());
        DeliveryHostFragment deliveryHostFragment = this.fragment;
        int i = this.baseCount;
        // Mode 0 makes the result start InitialLaunchCoroutine with the same base count and
        // fragment.
        com.bumptech.glide.c_2.A(posOrderStore, activityInitialization.preferences, 20, title, new PaymentResultCallback(i, 0, deliveryHostFragment, activityInitialization));
        return z6.m_2.a;
    }
}
