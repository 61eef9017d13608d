package app.payment;

import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * After one batch of unsent returns was sent (count records, dbId the offset it started at): checks
 * what is left (initialLaunchCoroutine) and goes on on the main thread. Launched by
 * PaymentResultCallback mode 0.
 */
public final class InitialLaunchCoroutine implements Function2<Object, Object, Object> {
    public final int count;
    public final ActivityInitialization activity;
    public final InitSyncCallback callback;
    public final int dbId;

    /** The continuation argument is not used: the coroutine that launches this step supplies it. */
    public InitialLaunchCoroutine(int count, ActivityInitialization activity, InitSyncCallback callback, int dbId, Continuation completion) {
        this.count = count;
        this.activity = activity;
        this.callback = callback;
        this.dbId = dbId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return InitialLaunchCoroutineKt.initialLaunchCoroutine(count, activity, callback, dbId, (Continuation) continuation);
    }
}
