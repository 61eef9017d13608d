/*
 * Hands a payment result back to the payment screen. The result is cast to PaymentResult and
 * checked for null, then wrapped in a PaymentReservationHandler together with the reservation,
 * sale data and retry count captured at construction. The handler is posted through the screen's
 * dialogHelper, so the branching happens there and not in this callback. The captured fields pass
 * through unchanged.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;

import java.util.ArrayList;

public final class PaymentStatusCallback implements app.callback.ResultCallback {
    public final ContentValues values;
    public final ActivityPaymentScreen screen;
    public final MainPosPaymentReservation request;

    public final ArrayList items;
    public final ArrayList options;
    public final String memo;
    public final int retryCount;


    public PaymentStatusCallback(ActivityPaymentScreen screen, MainPosPaymentReservation request, ContentValues values, ArrayList items, ArrayList options, String memo, int retryCount) {
        this.screen = screen;
        this.request = request;
        this.values = values;
        this.items = items;
        this.options = options;
        this.memo = memo;
        this.retryCount = retryCount;
    }
    @Override
    public final void onResult(Object obj) {
        PaymentResult result = (PaymentResult) obj;
        // A null result fails here, before anything is posted.
        Intrinsics.checkNotNullParameter(result, "result");
        this.screen.dialogHelper.post(new PaymentReservationHandler(result, this.screen, this.request, this.values, this.items, this.options, this.memo, this.retryCount));
    }

}
