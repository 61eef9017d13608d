/*
 * Runs the per-row menu actions of the pending payment list. Kind 0 starts a status query at once
 * through requestWithId. Kinds 1, 2 and any higher kind first show a timed alert on the parent
 * activity and hand the row to a ConfirmActionHandler whose kind is this kind minus one. For those
 * kinds the request starts only after the user confirms.
 */
package app.payment.pending;

import app.ui.base.CustomActivity;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PendingMenuHandler extends Lambda implements Function1 {
    /**
     * Set to 0 through 3 by PendingPaymentFragment.onViewCreated. Any value above 2 takes the
     * default branch, which is manual processing.
     */
    public final int kind;
    public final PendingPaymentFragment fragment;

    public PendingMenuHandler(PendingPaymentFragment pendingPaymentFragment, final int i2) {
        super(1);
        this.kind = i2;
        this.fragment = pendingPaymentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The row's stored recovery data. It must hold a non-blank OPR_REQUEST_ID, or
        // requestWithId shows an error alert instead of sending anything.
        ContentValues data = (ContentValues) obj;
        String message;
        final PendingPaymentFragment owner = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "data");
                message = "메인포스 결제상태를 확인하고 있습니다.";
                // No confirmation step here: the row goes straight to RecoveryAction kind 0, the
                // status query.
                PendingPaymentFragment.requestWithId(owner, data, message, new RecoveryAction(this.fragment,  0));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(data, "data");
                CustomActivity parentActivity = owner.parentActivity;
                if (parentActivity != null) {
                    parentActivity.showTimedAlert("저장된 승인내역을 메인포스에 다시 전송하시겠습니까?", new ConfirmActionHandler(owner, data,  0));
                    break;
                } else {
                    // parentActivity is set in onCreate. Reaching this point before then throws
                    // UninitializedPropertyAccessException, so the following throw is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(data, "data");
                CustomActivity parentActivity2 = owner.parentActivity;
                if (parentActivity2 != null) {
                    parentActivity2.showTimedAlert("승인 전 결제 예약을 취소하시겠습니까?", new ConfirmActionHandler(owner, data,  1));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(data, "data");
                CustomActivity parentActivity3 = owner.parentActivity;
                if (parentActivity3 != null) {
                    // The warning asks the user whether they checked the approval state
                    // themselves, since manual processing is meant only when no VAN approval
                    // exists or the approval was already cancelled.
                    parentActivity3.showTimedAlert("VAN 승인내역이 없거나 승인 취소가 완료된 경우에만 처리해야 합니다.\n승인 상태를 직접 확인하셨습니까?", new ConfirmActionHandler(owner, data,  2));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
        }
        return Unit.INSTANCE;
    }
}
