/*
 * Handles the yes/no answer from a confirmation alert for one pending payment row. A true answer
 * starts the matching recovery request through PendingPaymentFragment.requestWithId with a
 * progress message; a false answer does nothing. Both cases return Unit.
 */
package app.payment.pending;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConfirmActionHandler extends Lambda implements Function1  {
    /**
     * Selects the action: 0 resends the payment, 1 cancels the reservation, and any other value
     * means manual processing. The RecoveryAction started always has kind + 1, so kind 0 leads to
     * RecoveryAction kind 1.
     */
    public final int kind;
    public final PendingPaymentFragment  fragment;
    public final ContentValues values;

    public ConfirmActionHandler(PendingPaymentFragment pendingPaymentFragment, ContentValues contentValues, int i2) {
        super(1);
        this.kind = i2;
        this.fragment = pendingPaymentFragment;
        this.values = contentValues;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only true proceeds. A null answer would fail when unboxed below.
        Boolean bool = (Boolean) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                if (bool.booleanValue()) {
                    PendingPaymentFragment.requestWithId(this.fragment, this.values, "결제내역을 다시 전송하고 있습니다.", new RecoveryAction(fragment, 1));
                }
                return unit;
            case 1:
                if (bool.booleanValue()) {
                    PendingPaymentFragment.requestWithId(this.fragment, this.values, "결제 예약을 취소하고 있습니다.", new RecoveryAction(fragment,  2));
                }
                return unit;
            default:
                if (bool.booleanValue()) {
                    PendingPaymentFragment.requestWithId(this.fragment, this.values, "미완료 결제를 수동 처리하고 있습니다.", new RecoveryAction(fragment, 3));
                }
                return unit;
        }
    }
}
