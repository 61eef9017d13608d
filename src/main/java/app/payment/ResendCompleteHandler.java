/*
 * Last step of the unsent-returns re-upload. It hides the progress, logs how many records were
 * sent and reports TRUE to the callback. As a coroutine lambda, invoke first makes a copy bound to
 * the given continuation through create, then runs the body on that copy.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResendCompleteHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityInitialization activity;
    public final int count;
    public final InitSyncCallback callback;

    public ResendCompleteHandler(int i, Continuation continuation, InitSyncCallback initSyncCallback, ActivityInitialization activityInitialization) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.count = i;
        this.callback = initSyncCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once with Unit as its input, on a fresh copy that carries the same
        // count, callback and activity.
        return ((ResendCompleteHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResendCompleteHandler(this.count, continuation, this.callback, this.activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.F(obj);
        ActivityInitialization activityInitialization = this.activity;
        activityInitialization.hideProgress();
        // With count 3 the log line reads logPrefix followed by " [API-미전송반품재업로드] 완료: 3건".
        activityInitialization.logMessage(new StringBuilder(activityInitialization.logPrefix).append(" [API-미전송반품재업로드] 완료: ").append(this.count).append("건").toString());
        // The progress is hidden before TRUE is reported, so the callback runs with the progress
        // already gone.
        this.callback.onResult(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /** The form the startup coroutines call (PreferenceDispatchCoroutine): no continuation yet. */
    public ResendCompleteHandler(int count, InitSyncCallback callback, ActivityInitialization activity) {
        // No continuation exists yet here; create supplies the real one when the coroutine starts.
        this(count, null, callback, activity);
    }
}
