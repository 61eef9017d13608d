/*
 * Finishes a card payment on the payment screen once the state of its MainPosPaymentReservation is
 * known. The overlay is always dismissed first. Committed records the request as COMMITTED and
 * saves the sale from the captured values, items, options and memo, along with the reservation's
 * bill. Prepared, Aborted, Failure or any other result marks the payment incomplete, flags the
 * request as NEEDS_REVIEW with a note that depends on the type, and warns the operator not to
 * approve the same payment again. The screen, reservation and sale data come from the constructor
 * and are only read here.
 */
package app.payment;

import kotlin.text.StringsKt;

import android.content.ContentValues;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.ui.base.CustomActivity;

import java.util.ArrayList;

public final class PaymentApprovalCallback implements app.callback.Action {
    /**
     * The reservation state whose concrete subtype picks the branch in run.
     */
    public final PaymentResult status;
    public final ContentValues values;
    public final ActivityPaymentScreen screen;
    public final MainPosPaymentReservation request;

    public final ArrayList items;
    public final ArrayList options;
    public final String memo;

    public PaymentApprovalCallback(ActivityPaymentScreen screen, PaymentResult status, MainPosPaymentReservation request, ContentValues values, ArrayList items, ArrayList options, String memo) {
        this.screen = screen;
        this.status = status;
        this.request = request;
        this.values = values;
        this.items = items;
        this.options = options;
        this.memo = memo;
    }
    @Override
    public final void run() {
        ActivityPaymentScreen activity = this.screen;
        // Clearing commitOverlayShown together with dismissOverlay keeps the screen's flag in step
        // with the overlay for every outcome below.
        activity.commitOverlayShown = false;
        activity.dismissOverlay();
        PaymentResult status = this.status;
        MainPosPaymentReservation request = this.request;
        if (status instanceof Committed) {
            String message = ((Committed)status).message;
            // A blank message from the server is replaced by a default confirmation text, so the
            // recovery record never gets an empty note.
            activity.updateRecoveryStatus(request.requestId, "COMMITTED", StringsKt.isBlank(message) ? "메인포스 결제 저장이 확인되었습니다." : message);
            activity.writeLog(activity.logTag + " 메인포스 결제 상태 확인 완료: requestId=" + request.requestId);
            ArrayList items = this.items;
            ArrayList options = this.options;
            ContentValues values = this.values;
            // The sale is cached as confirmed and then saved as records; both calls get the same
            // values, items and options, and only the record save also takes the memo and the
            // bill.
            ActivityPaymentScreen.saveConfirmedSalesCache(activity, values, items, options);
            activity.saveSaleRecords(values, items, options, this.memo, request.bill);
            return;
        }
        // Prepared means the card approval went through but the reservation was not confirmed, so
        // nothing is saved and the request is left for manual review.
        if (status instanceof Prepared) {

            String message = "승인은 완료됐지만 메인포스 결제는 아직 확정되지 않았습니다.";
            activity.paymentIncomplete = true;
            activity.updateRecoveryStatus(request.requestId, "NEEDS_REVIEW", message);
            activity.writeLog(activity.logTag + " 메인포스 결제 확정 확인 실패: requestId=" + request.requestId + ", result=" + status);
            CustomActivity.showTimeoutAlert(this.screen, 9999, "카드 승인 후 메인포스 저장 결과를 확인하지 못했습니다.\n동일 결제를 다시 승인하지 말고 미완료 결제내역을 확인해 주세요.", 0L, false, 28);
            return;
        }
        // Aborted is handled like Prepared, with a note saying the reservation was cancelled after
        // approval.
        if (status instanceof Aborted) {
            String message = "승인 완료 후 메인포스 결제 예약이 취소되었습니다.";
            activity.paymentIncomplete = true;
            activity.updateRecoveryStatus(request.requestId, "NEEDS_REVIEW", message);
            activity.writeLog(activity.logTag + " 메인포스 결제 확정 확인 실패: requestId=" + request.requestId + ", result=" + status);
            CustomActivity.showTimeoutAlert(this.screen, 9999, "카드 승인 후 메인포스 저장 결과를 확인하지 못했습니다.\n동일 결제를 다시 승인하지 말고 미완료 결제내역을 확인해 주세요.", 0L, false, 28);
            return;
        }
        // A Failure with a non-blank message keeps that message; a blank Failure message or an
        // unknown result type gets the generic text instead.
        String message;
        if (status instanceof Failure) {
            message = ((Failure)status).message;
            if (StringsKt.isBlank(message)) {
                message = "메인포스 결제 결과를 확인할 수 없습니다.";
            }
        } else {
            message = "메인포스 결제 결과를 확인할 수 없습니다.";
        }
        // This fallback path never throws, so any PaymentResult subtype is handled, unlike in
        // PaymentReservationHandler.
        activity.paymentIncomplete = true;
        activity.updateRecoveryStatus(request.requestId, "NEEDS_REVIEW", message);
        activity.writeLog(activity.logTag + " 메인포스 결제 확정 확인 실패: requestId=" + request.requestId + ", result=" + status);
        CustomActivity.showTimeoutAlert(this.screen, 9999, "카드 승인 후 메인포스 저장 결과를 확인하지 못했습니다.\n동일 결제를 다시 승인하지 말고 미완료 결제내역을 확인해 주세요.", 0L, false, 28);
    }

}
