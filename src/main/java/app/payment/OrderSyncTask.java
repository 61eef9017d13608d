/*
 * Reacts to one finished step of the startup sync in ActivityInitialization and decides what the
 * activity does next, with the step chosen by mode. In mode 0, a successful master sync chains
 * straight into the open-order sync by starting authUpdateLazy's value with an InitSyncCallback of
 * kind 3; a failed one ends the sequence. The other mode closes that chain: on success it marks
 * data as received and opens the main activity, and on failure it returns to the main fragment
 * with an alert. Both modes share the activity's isSyncing and isDataReceived flags, and neither
 * changes the UI once the activity is finishing or destroyed.
 */
package app.payment;

import kotlin.NoWhenBranchMatchedException;

import com.tellevex.unionlite.activity.ActivityInitialization;

import app.ui.base.CustomActivity;
import channel.ActionChannel;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;
import app.text.StringFormatter;

/** Mode 0 handles the master sync result, any other mode the open-order sync result. */
public final class OrderSyncTask implements app.callback.Action {
    public final int mode;

    public final ActivityInitialization activity;
    public final SyncResult result;

    public OrderSyncTask(ActivityInitialization initialization, SyncResult result, int mode) {
        this.mode = mode;
        this.activity = initialization;
        this.result = result;
    }
    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                ActivityInitialization activity = this.activity;
                // A closing activity only has isSyncing cleared, so a later start is not blocked;
                // no progress dialog, fragment or alert is shown on a window that is going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    activity.isSyncing = false;
                } else {
                    SyncResult result = this.result;
                    if (result instanceof SyncSuccess) {
                        activity.writeLog(activity.logPrefix + "[오더포스 시작] 메인포스 마스터 동기화 완료");
                        activity.showProgress(activity, "메인포스 테이블 주문정보를 동기화하고 있습니다.");
                        activity.writeLog(activity.logPrefix + "[오더포스 시작] 메인포스 진행 주문 동기화 시작");
                        // isSyncing is left set and the progress stays up because the sequence
                        // goes on with the open-order sync started here.
                        activity.authUpdateLazy.getValue().start((new InitSyncCallback(activity, 3)));
                    } else if (result instanceof SyncFailure) {
                        // Both flags are reset on failure, so the master data counts as not
                        // received and a new sync attempt is allowed.
                        activity.isSyncing = false;
                        activity.isDataReceived = false;
                        activity.hideProgress();
                        String message = ((SyncFailure)result).message;
                        activity.writeLog(activity.logPrefix + "[오더포스 시작] 메인포스 마스터 동기화 실패: " + message);
                        activity.showMainFragment();
                        // The failure text from SyncFailure is logged unchanged, then shown with
                        // an extra line asking the user to check the connection and retry.
                        message = StringFormatter.concat(message, "\n메인포스 연결을 확인한 후 다시 시도해 주세요.");
                        CustomActivity.showAlert(activity, 9999, message, null, false, false, null, null, 236);
                    } else {
                        // Any result that is neither SyncSuccess nor SyncFailure throws instead of
                        // being ignored.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            }
            default: {
                ActivityInitialization activity = this.activity;
                // Unlike mode 0, isSyncing is cleared before the lifecycle check, because this is
                // the last step whatever its result or the activity's state.
                activity.isSyncing = false;
                if (activity.isFinishing() || activity.isDestroyed()) {
                } else {
                    activity.hideProgress();
                    SyncResult result = this.result;
                    if (result instanceof SyncSuccess) {
                        // isDataReceived is set only when both steps have succeeded, just before
                        // the main activity is started.
                        activity.isDataReceived = true;
                        activity.writeLog(activity.logPrefix + "[오더포스 시작] 메인포스 진행 주문 동기화 완료");
                        activity.startMainActivity();
                    } else if (result instanceof SyncFailure) {
                        activity.isDataReceived = false;
                        String message = ((SyncFailure)result).message;
                        activity.writeLog(activity.logPrefix + "[오더포스 시작] 메인포스 진행 주문 동기화 실패: " + message);
                        activity.showMainFragment();
                        // The same failure path as mode 0, except that the appended line reports
                        // that the table order data could not be fetched.
                        message = StringFormatter.concat(message, "\n메인포스 테이블 주문정보를 가져오지 못했습니다.");
                        CustomActivity.showAlert(activity, 9999, message, null, false, false, null, null, 236);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            }
        }
        return;
    }

}
