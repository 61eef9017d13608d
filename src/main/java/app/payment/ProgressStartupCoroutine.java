package app.payment;

import app.dispatch.CallbackDispatcher;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * After one batch of unsent sales was sent (count records, dbId the offset it started at): checks
 * what is left (progressStartupCoroutine) and goes on on the main thread. Launched by
 * PaymentResultCallback mode 1.
 */
public final class ProgressStartupCoroutine implements Function2<Object, Object, Object> {
    public final int count;
    public final ActivityInitialization activity;
    public final CallbackDispatcher callback;
    public final int dbId;

    /** The continuation argument is not used: the coroutine that launches this step supplies it. */
    public ProgressStartupCoroutine(int count, ActivityInitialization activity, CallbackDispatcher callback, int dbId, Continuation completion) {
        this.count = count;
        this.activity = activity;
        this.callback = callback;
        this.dbId = dbId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ProgressStartupCoroutineKt.progressStartupCoroutine(count, activity, callback, dbId, (Continuation) continuation);
    }
}
