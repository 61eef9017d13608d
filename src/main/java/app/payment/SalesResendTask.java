package app.payment;

import com.tellevex.unionlite.activity.ActivityInitialization;

import app.dispatch.CallbackDispatcher;

/**
 * Same shape as ResendOrderSyncTask, but for unsent sales, reporting to a CallbackDispatcher.
 */
public final class SalesResendTask extends G6.h implements N6.p_2 {
    public final boolean resend;
    public final CallbackDispatcher callback;

    public final ActivityInitialization activity;

    public SalesResendTask(boolean resend, CallbackDispatcher callback, ActivityInitialization initialization, E6.d_2 continuation) {
        super(2, continuation);
        this.resend = resend;
        this.callback = callback;
        this.activity = initialization;
    }

    @Override
    public final Object h(Object object, Object continuation) {
        return ((SalesResendTask)this.l((E6.d_2)continuation, (Z6.u_2)object)).o(z6.m_2.a);
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object ignored) {
        return (E6.d_2)(new SalesResendTask(this.resend, this.callback, this.activity, continuation));
    }

    @Override
    public final Object o(Object object) {
        com.bumptech.glide.c_2.F(object);
        z6.m_2 ignored = z6.m_2.a;
        CallbackDispatcher callback = this.callback;
        if (this.resend) {
            ActivityInitialization activity = this.activity;
            activity.writeLog(activity.logPrefix + " [API-미전송매출재업로드] 서버 데이터 동기화 전 재업로드 시작");
            // The progress view is shown before SalesResendJob is launched. In this branch the
            // callback is reached only through that job.
            activity.showProgress(activity, "");
            // The re-upload itself runs on a background dispatcher.
            Z6.w_2.r(Z6.w_2.a(g7.d_2.q), null, null, new SalesResendJob(0, null, callback, activity), 3);
        } else {
            // Without resend, onCallback(true) runs synchronously and no job is started.
            callback.onCallback(true);
        }
        return ignored;
    }

}
