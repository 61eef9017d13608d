package app.payment;

import com.bumptech.glide.c_2;
import com.tellevex.unionlite.activity.ActivityInitialization;
import coroutine.SuspendLambda2;
import functions.CoroutineFunction;
import strings.ResourceResolver;

/**
 * Coroutine block run when the unsent-return re-upload finishes. It hides progress, logs the
 * count, then always reports TRUE to the callback, even for zero records.
 */
public final class ResultCallback extends SuspendLambda2 implements CoroutineFunction {
    public final ActivityInitialization activity;
    public final int count;
    public final InitSyncCallback callback;

    /**
     * Parameter order differs from field order. create passes count, continuation, callback and
     * activity to match.
     */
    public ResultCallback(int i, E6.d_2 continuation, InitSyncCallback initSyncCallback, ActivityInitialization activityInitialization) {
        super(2, continuation);
        this.activity = activityInitialization;
        this.count = i;
        this.callback = initSyncCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultCallback) create((E6.d_2) obj2, (Z6.u_2) obj)).invokeSuspend(z6.m_2.a);
    }

    @Override
    public final E6.d_2 create(E6.d_2 continuation, Object obj) {
        return new ResultCallback(this.count, continuation, this.callback, this.activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.F(obj);
        ActivityInitialization activityInitialization = this.activity;
        activityInitialization.hideProgress();
        // Example: a count of 3 ends the log line with "완료: 3건".
        activityInitialization.logMessage(ResourceResolver.startBuilder(activityInitialization.logPrefix, " [API-미전송반품재업로드] 완료: ").append(this.count).append("건").toString());
        this.callback.onResult(Boolean.TRUE);
        return z6.m_2.a;
    }
}
