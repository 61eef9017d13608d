package app.payment;

import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Background step of the unsent-returns re-upload: uploads the unsent returns from offset on
 * (preferenceDispatchCoroutine), batch by batch, then reports to the callback. Launched by
 * ResendOrderSyncTask with offset 0 and by InitialLaunchTask for each next batch.
 */
public final class ReturnResendJob implements Function2<Object, Object, Object> {
    public final int offset;
    public final InitSyncCallback callback;
    public final ActivityInitialization activity;

    /** The continuation argument is not used: the coroutine that launches this step supplies it. */
    public ReturnResendJob(int offset, Continuation completion, InitSyncCallback callback, ActivityInitialization activity) {
        this.offset = offset;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return PreferenceDispatchCoroutineKt.preferenceDispatchCoroutine(offset, callback, activity, (Continuation) continuation);
    }
}
