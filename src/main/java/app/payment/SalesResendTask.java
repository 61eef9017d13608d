/*
 * Coroutine body that runs at startup before the server data sync and decides whether unsent sales
 * records are re-uploaded first. With resend set, it logs, shows an empty progress message and
 * launches SalesResendJob on an IO scope with the dispatcher and the activity. Without it, the
 * dispatcher gets onCallback(true) at once. invoke and create follow the SuspendLambda pattern:
 * each call builds a fresh copy with the same fields and runs invokeSuspend on it.
 */
package app.payment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import com.tellevex.unionlite.activity.ActivityInitialization;

import app.dispatch.CallbackDispatcher;

public final class SalesResendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean resend;
    /**
     * Told the outcome either directly here or by SalesResendJob.
     */
    public final CallbackDispatcher callback;

    public final ActivityInitialization activity;

    public SalesResendTask(boolean resend, CallbackDispatcher callback, ActivityInitialization initialization, Continuation continuation) {
        super(2, continuation);
        this.resend = resend;
        this.callback = callback;
        this.activity = initialization;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // create returns a new instance bound to the given continuation; invokeSuspend then runs
        // once with Unit as input.
        return ((SalesResendTask)this.create((CoroutineScope)object, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object ignored, Continuation continuation) {
        return (Continuation)(new SalesResendTask(this.resend, this.callback, this.activity, continuation));
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.c_2.F(object);
        Unit ignored = Unit.INSTANCE;
        CallbackDispatcher callback = this.callback;
        // There is no suspension point, so Unit is returned as soon as the job is launched or the
        // callback is made, without waiting for the upload.
        if (this.resend) {
            ActivityInitialization activity = this.activity;
            activity.writeLog(activity.logPrefix + " [API-미전송매출재업로드] 서버 데이터 동기화 전 재업로드 시작");
            // The progress is shown on the calling thread before the background job starts.
            activity.showProgress(activity, "");
            // The re-upload itself runs on a background dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SalesResendJob(0, null, callback, activity));
        } else {
            // Skipping the re-upload reports true straight away on the calling thread, with no
            // progress shown.
            callback.onCallback(true);
        }
        return ignored;
    }


    /** The form the startup coroutine calls (ProgressFlagCoroutine): no continuation yet. */
    public SalesResendTask(boolean resend, CallbackDispatcher callback, ActivityInitialization initialization) {
        this(resend, callback, initialization, null);
    }
}
