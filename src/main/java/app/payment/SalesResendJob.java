package app.payment;

import app.dispatch.CallbackDispatcher;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Background step of the unsent-sales re-upload: uploads the unsent sales from offset on
 * (progressDispatchCoroutine), which goes on batch by batch until none is left and then reports
 * to the callback. Launched by SalesResendTask with offset 0.
 */
public class SalesResendJob implements Function2<Object, Object, Object> {
    public final int offset;
    public final CallbackDispatcher callback;
    public final ActivityInitialization activity;

    /** The continuation argument is not used: the coroutine that launches this step supplies it. */
    public SalesResendJob(int offset, Continuation completion, CallbackDispatcher callback, ActivityInitialization activity) {
        this.offset = offset;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ProgressDispatchCoroutineKt.progressDispatchCoroutine(offset, activity, callback, (Continuation) continuation);
    }
}
