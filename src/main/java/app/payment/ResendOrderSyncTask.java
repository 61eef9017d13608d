package app.payment;

import com.tellevex.unionlite.activity.ActivityInitialization;

/**
 * Coroutine step with two outcomes. It either re-uploads unsent return data before the server
 * sync, or reports true to the callback at once.
 */
public final class ResendOrderSyncTask extends G6.h implements N6.p_2 {
    public final boolean resend;
    public final InitSyncCallback callback;
    public final ActivityInitialization activity;


    public ResendOrderSyncTask(boolean resend, InitSyncCallback callback, ActivityInitialization initialization, E6.d_2 continuation) {
        super(2, continuation);
        this.resend = resend;
        this.callback = callback;
        this.activity = initialization;
    }

    @Override
    public final Object h(Object object, Object continuation) {
        return ((ResendOrderSyncTask)this.l((E6.d_2)continuation, (Z6.u_2)object)).o(z6.m_2.a);
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object ignored) {
        // Each invocation runs on a fresh copy bound to the new continuation, so the three
        // captured fields are carried over unchanged.
        return (E6.d_2)(new ResendOrderSyncTask(this.resend, this.callback, this.activity, continuation));
    }

    @Override
    public final Object o(Object object) {
        com.bumptech.glide.c_2.F(object);
        z6.m_2 ignored = z6.m_2.a;
        InitSyncCallback callback = this.callback;
        if (this.resend) {
            ActivityInitialization activity = this.activity;
            activity.writeLog(activity.logPrefix + " [API-미전송반품재업로드] 서버 데이터 동기화 전 재업로드 시작");
            // The progress view is shown before ReturnResendJob is launched. In this branch the
            // callback is reached only through that job.
            activity.showProgress(activity, "");
            // The re-upload itself runs on a background dispatcher.
            Z6.w_2.r(Z6.w_2.a(g7.d_2.q), null, null, new ReturnResendJob(0, null, callback, activity), 3);
        } else {
            // With no resend, the callback runs synchronously and no progress view is shown.
            callback.onResult(true);
        }
        return ignored;
    }

}
