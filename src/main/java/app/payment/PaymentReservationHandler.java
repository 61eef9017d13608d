/*
 * Handles each answer to a commit attempt for a MainPos payment reservation and retries while the
 * answer is not final. Committed dismisses the overlay, records COMMITTED and saves the sale.
 * Aborted dismisses it, marks the payment incomplete and asks for review. Prepared and Failure
 * leave the overlay up and call screen.commitToMainPos again after 1500 ms with retryCount raised
 * by one. Once retryCount reaches 2, or the screen is finishing, they send a status query instead,
 * and its answer goes to a ResultCallback built from the same sale data. PaymentStatusCallback
 * creates this handler and passes its own retry count through.
 */
package app.payment;

import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.MainPosPaymentClient;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.query.JsonValues;
import app.text.StringFormatter;
import app.ui.base.CustomActivity;

import java.util.ArrayList;

public final class PaymentReservationHandler implements app.callback.Action {
    public final PaymentResult result;
    public final ContentValues values;
    public final ActivityPaymentScreen screen;
    public final MainPosPaymentReservation request;

    public final ArrayList items;
    public final ArrayList options;
    public final String memo;
    /**
     * Number of commit attempts already retried; it travels through commitToMainPos into the next
     * handler.
     */
    public final int retryCount;


    public PaymentReservationHandler(PaymentResult result, ActivityPaymentScreen screen, MainPosPaymentReservation request, ContentValues values, ArrayList items, ArrayList options, String memo, int retryCount) {
        this.result = result;
        this.screen = screen;
        this.request = request;
        this.values = values;
        this.items = items;
        this.options = options;
        this.memo = memo;
        this.retryCount = retryCount;
    }
    @Override
    public final void run() {
        PaymentResult result = this.result;
        if (result instanceof Committed) {
            ActivityPaymentScreen activity = this.screen;
            activity.commitOverlayShown = false;
            activity.dismissOverlay();
            String requestId = this.request.requestId;
            String message = ((Committed)result).message;
            // A blank server message falls back to a default completion note before the request is
            // recorded as COMMITTED.
            activity.updateRecoveryStatus(requestId, "COMMITTED", StringsKt.isBlank(message) ? "메인포스 결제 저장이 완료되었습니다." : message);
            activity.logAlert(StringFormatter.joinFive(activity.logTag, " 메인포스 결제 확정 완료: requestId=", this.request.requestId, ", bill=", this.request.bill));
            ArrayList items = this.items;
            ArrayList options = this.options;
            ContentValues values = this.values;
            ActivityPaymentScreen.saveConfirmedSalesCache(activity, values, items, options);
            activity.saveSaleRecords(values, items, options, this.memo, this.request.bill);
			return;
        } else if (result instanceof Prepared || result instanceof Failure) {
            // After two retries (or once the screen is closing) fall back to a status query.
            if (retryCount >= 2 || screen.isFinishing()) {
                // The status query takes its reservation from screen.reservationInfo, not
                // this.request. With retryCount starting at 0, the attempts at counts 0 and 1 are
                // retried and the one at count 2 queries, which makes at most two extra commits.
                ActivityPaymentScreen screen = this.screen;
				MainPosPaymentReservation reservation = screen.reservationInfo;
                // If the screen holds no reservation, the handler returns without querying or
                // retrying.
                if (reservation != null) {
                    ((MainPosPaymentClient)screen.apiClientLazy.getValue()).sendStatusQuery(new ResultCallback(screen, reservation, this.values, this.items, this.options, this.memo), reservation.requestId);
                    return;
				} else {
					return;
				}
            }
            // The retry is posted on the main looper, so commitToMainPos runs on the UI thread
            // 1500 ms later with the same values, items, options and memo.
            Looper mainLooper = Looper.getMainLooper();
            (new Handler(mainLooper)).postDelayed(() -> this.screen.commitToMainPos(this.values, this.items, this.options, this.memo, this.retryCount + 1), 1500L);
            return;
        } else if (result instanceof Aborted) {
            ActivityPaymentScreen activity = this.screen;
            activity.commitOverlayShown = false;
            activity.dismissOverlay();
            String requestId = this.request.requestId;
            // The recovery note and the alert text differ: the note asks for the approval to be
            // checked for cancellation, and the alert warns against approving the same payment
            // again.
            String message = "결제 승인 후 메인포스 예약이 취소된 상태입니다. 승인 취소 여부를 확인해 주세요.";
            activity.paymentIncomplete = true;
            activity.updateRecoveryStatus(requestId, "NEEDS_REVIEW", message);
            message = "메인포스 결제 예약이 취소된 상태입니다.\n동일 결제를 다시 승인하지 말고 승인내역을 확인해 주세요.";
            CustomActivity.showTimeoutAlert(activity, 9999, message, 0L, false, 28);
            return;
        }
        // Any other PaymentResult subtype throws.
        throw new NoWhenBranchMatchedException();
    }

}
