/*
 * A coroutine body that starts the startup sync for ActivityInitialization. It builds a title from
 * the store and POS names and passes the store database, preferences and that title to c_2.A. A
 * mode-0 PaymentResultCallback carrying the base count, callback and activity goes along with
 * them. invoke makes a fresh instance through create and runs invokeSuspend on it straight away;
 * invokeSuspend always returns Unit.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.order2.PosOrderStore;
import app.pos.AppUtils;

import com.tellevex.unionlite.activity.ActivityInitialization;

/**
 * create copies all three fields into each new instance, so every run sees the same activity,
 * callback and count.
 */
public final class PaymentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityInitialization activity;
    public final InitSyncCallback fragment;
    public final int baseCount;

    public PaymentContinuation(int i, Continuation continuation, InitSyncCallback deliveryHostFragment, ActivityInitialization activityInitialization) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.fragment = deliveryHostFragment;
        this.baseCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PaymentContinuation paymentContinuation = (PaymentContinuation) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        paymentContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentContinuation(this.baseCount, continuation, this.fragment, this.activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        ActivityInitialization activityInitialization = this.activity;
        PosOrderStore posOrderStore = activityInitialization.dbHelper;
        AppUtils appUtils = activityInitialization.repository;
        // The title is the store name, one space, then the POS name, read from the repository on
        // each run.
        String title = appUtils.getStoreName() + " " + appUtils.getPosName();
        InitSyncCallback deliveryHostFragment = this.fragment;
        int i = this.baseCount;
        com.bumptech.glide.c_2.A(posOrderStore, activityInitialization.preferences, 20, title, new PaymentResultCallback(i, 0, deliveryHostFragment, activityInitialization));
        return Unit.INSTANCE;
    }

    /** The form the startup coroutine calls (PreferenceDispatchCoroutine): no continuation yet. */
    public PaymentContinuation(int count, InitSyncCallback callback, ActivityInitialization activity) {
        // The continuation is null here; create supplies one when invoke runs.
        this(count, null, callback, activity);
    }
}
