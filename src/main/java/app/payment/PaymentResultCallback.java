/*
 * Receives a numeric result and picks the next startup or refresh step. The mode chooses the
 * branch, and target and callback are cast to the types that branch expects. Modes 0 and 1 launch
 * InitialLaunchCoroutine or ProgressStartupCoroutine on a new IO-dispatched scope. Mode 2 and the
 * default guard a data refresh. With a result of zero or less while unsent returns or sales are
 * still stored locally, they stop with a log entry, an alert and a false result; otherwise they
 * add baseCount and continue the upload.
 */
package app.payment;

import app.callback.ResultCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

import app.receipt.PhoneAuthFragment;
import app.dispatch.CallbackDispatcher;
import app.query.QueryBuilder;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.ActivityInitialization;

/**
 * The constructor takes the count first and the mode second; PaymentContinuation passes mode 0.
 */
public final class PaymentResultCallback implements ResultCallback {
    public final int mode;
    public final Object target;
    public final ResultCallback callback;
    public final int baseCount;

    public PaymentResultCallback(int i, int i2, ResultCallback resultCallback, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.callback = resultCallback;
        this.baseCount = i;
    }

    @Override
    public final void onResult(Object obj) {
        int iIntValue;
        CoroutineScope scope;
        switch (this.mode) {
            case 0:
                // The result must be a Number. Each call creates its own scope and hands the value
                // and baseCount to the launched coroutine.
                iIntValue = ((Number) obj).intValue();
                CoroutineDispatcher dispatcherHolder = Dispatchers.getDefault();
                scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLaunchCoroutine(iIntValue, (ActivityInitialization) this.target, (InitSyncCallback) this.callback, this.baseCount, null));
                break;
            case 1:
                iIntValue = ((Number) obj).intValue();
                CoroutineDispatcher dispatcherHolder2 = Dispatchers.getDefault();
                scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressStartupCoroutine(iIntValue, (ActivityInitialization) this.target, (CallbackDispatcher) this.callback, this.baseCount, null));
                break;
            case 2:
                iIntValue = ((Number) obj).intValue();
                PhoneAuthFragment phoneAuthFragment = (PhoneAuthFragment) this.target;
                // stop the refresh while returns that never reached the server are still stored locally
                if (iIntValue <= 0 && !phoneAuthFragment.getDbHelper().selectRows(QueryBuilder.pendingReturnsQuery(1), null).isEmpty()) {
                    ((CustomActivity) phoneAuthFragment.requireActivity()).dismissProgress();
                    CustomActivity customActivity = (CustomActivity) phoneAuthFragment.requireActivity();
                    customActivity.writeLog(phoneAuthFragment.logTag + " [API-미전송반품재업로드] 실패: 로컬 데이터 갱신 중단");
                    PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "서버에 전송되지 않은 반품 데이터가 남아 있어 데이터 갱신을 중단했습니다.\n네트워크 확인 후 다시 시도해주세요.", ((CustomActivity) phoneAuthFragment.requireActivity()).repository.getAlertTimeout(), null, 40);
                    this.callback.onResult(false);
                    break;
                } else {
                    // Example: a result of 3 with baseCount 5 passes 8 to uploadPendingReturns,
                    // along with the same callback.
                    iIntValue += this.baseCount;
                    phoneAuthFragment.uploadPendingReturns(iIntValue, this.callback);
                    break;
                }
            default:
                iIntValue = ((Number) obj).intValue();
                PhoneAuthFragment phoneAuthFragment2 = (PhoneAuthFragment) this.target;
                // stop the refresh while sales that never reached the server are still stored locally
                if (iIntValue <= 0 && !phoneAuthFragment2.getDbHelper().selectRows(QueryBuilder.pendingSalesQuery(1), null).isEmpty()) {
                    ((CustomActivity) phoneAuthFragment2.requireActivity()).dismissProgress();
                    CustomActivity customActivity2 = (CustomActivity) phoneAuthFragment2.requireActivity();
                    customActivity2.writeLog(phoneAuthFragment2.logTag + " [API-미전송매출재업로드] 실패: 로컬 데이터 갱신 중단");
                    PhoneAuthFragment.showAlert(phoneAuthFragment2, 9999, "서버에 전송되지 않은 매출 데이터가 남아 있어 데이터 갱신을 중단했습니다.\n네트워크 확인 후 다시 시도해주세요.", ((CustomActivity) phoneAuthFragment2.requireActivity()).repository.getAlertTimeout(), null, 40);
                    ((CallbackDispatcher) this.callback).onResult(false);
                    break;
                } else {
                    // This follows the same rule as mode 2 but checks pending sales, and the
                    // callback is cast to CallbackDispatcher. A result of 0 with nothing pending
                    // still continues and passes just baseCount.
                    iIntValue += this.baseCount;
                    phoneAuthFragment2.uploadPendingSales(iIntValue, (CallbackDispatcher) this.callback);
                    break;
                }
        }
    }
}
