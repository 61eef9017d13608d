package app.payment;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Main-thread step of the unsent-returns re-upload after one batch (the returns twin of
 * SalesSyncContinuation): when nothing was sent but unsent returns are left, the data sync stops
 * with an alert and FALSE to the callback; otherwise the next batch is launched from
 * offset + count.
 */
public final class InitialLaunchTask implements Function2<Object, Object, Object> {
    /** Records sent in the batch just finished. */
    public final int count;
    public final boolean syncRequired;
    public final ActivityInitialization activity;
    public final InitSyncCallback callback;
    public final int offset;

    public InitialLaunchTask(int count, boolean syncRequired, ActivityInitialization activity, InitSyncCallback callback, int offset) {
        this.count = count;
        this.syncRequired = syncRequired;
        this.activity = activity;
        this.callback = callback;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (count <= 0 && syncRequired) {
            activity.dismissProgress();
            activity.log(activity.logPrefix + " [API-미전송반품재업로드] 실패: 서버 데이터 동기화 중단");
            CustomActivity.showAlert(
                activity, 9999,
                "서버에 전송되지 않은 반품 데이터가 남아 있어 데이터 동기화를 중단했습니다.\n네트워크 확인 후 다시 실행해주세요.",
                activity.repository.getAlertOption(), false, false, null, null, 232);
            callback.onResult(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, new ReturnResendJob(offset + count, null, callback, activity));
        return Unit.INSTANCE;
    }
}
