package app.task;

import app.callback.ResultCallback;
import app.dispatch.CallbackDispatcher;
import app.order.FtoFragment;
import app.receipt.TableOrderFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;
import tablelock.TableAcquired;
import tablelock.TableInUse;
import tablelock.TableLockResult;

/**
 * A reply that is applied on the main thread once its screen is still there (ResponseTask checks
 * that, then calls cancel(); as a Function0 it is invoked). The kind fixes the three values:
 * 2 (TableOrderFragment, TableLockResult, table load date): the main POS's answer to a table lock;
 * 3 (FtoFragment, order number, SyncResult): the master sync after an order the main POS saved, which then
 *   frees the table at the main POS as the main POS's own order does (CallbackDispatcher 28);
 * 4 (caller, result, ResultCallback): hands the result on to the callback.
 */
public final class Cancelable extends Lambda<Unit> implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Cancelable(Object first, Object second, Object third, int kind) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Applies the reply (the name ResponseTask calls). */
    public final void cancel() {
        invoke();
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2: {
                TableOrderFragment fragment = (TableOrderFragment) first;
                TableLockResult result = (TableLockResult) second;
                String loadDate = (String) third;
                fragment.setProcessing(false);
                fragment.getParentActivity().dismissOverlay();
                if (result instanceof TableAcquired) {
                    fragment.logMessage(fragment.getLogPrefix() + " 메인포스 테이블 선점 성공: owner="
                            + ((TableAcquired) result).ownerDevice + ", lockDate=" + ((TableAcquired) result).lockDate);
                    fragment.loadTableByDate(loadDate);
                } else if (result instanceof TableInUse) {
                    String owner = ((TableInUse) result).ownerDevice;
                    fragment.logMessage(fragment.getLogPrefix() + " 메인포스 테이블 선점 실패: owner=" + owner);
                    String ownerLine = owner == null || owner.trim().isEmpty() ? "" : "\n사용 장비: " + owner;
                    fragment.showTimeoutAlert(fragment, result.message + ownerLine);
                } else {
                    fragment.logMessage(fragment.getLogPrefix() + " 메인포스 테이블 선점 오류: " + result.message);
                    fragment.showTimeoutAlert(fragment, result.message);
                }
                break;
            }
            case 3: {
                FtoFragment fragment = (FtoFragment) first;
                String orderNo = (String) second;
                SyncResult result = (SyncResult) third;
                fragment.getParentActivity().dismissProgress();
                fragment.setHasChanges(false);
                if (result instanceof SyncSuccess) {
                    fragment.showToast(fragment.getLogTag() + " [오더포스] 메인포스 주문정보 동기화 성공: orderNo=" + orderNo);
                    fragment.unlockTable(new CallbackDispatcher(fragment, 28, new java.util.ArrayList<>()));
                } else {
                    String message = ((SyncFailure) result).message;
                    fragment.showToast(fragment.getLogTag() + " [오더포스] 메인포스 주문정보 동기화 실패: orderNo=" + orderNo + ", " + message);
                    FtoFragment.showTimeoutAlert(fragment, 9999, message, 0L, false, 28);
                }
                break;
            }
            default:
                ((ResultCallback) third).onResult(second);
                break;
        }
        return Unit.INSTANCE;
    }
}
