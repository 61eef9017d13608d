/*
 * Handles a main-POS payment reservation result for the payment screen. Each run first clears
 * paymentChecking and dismisses the overlay, then branches on the result's type. Mode 0 opens the
 * payment for divisionCode only when the result is Prepared and shows an alert otherwise. Any
 * other mode also checks the returned sale type, saves recovery data through dbHelper, stores the
 * reservation and bill number on the activity, and logs. PaymentResultHandler creates these
 * callbacks with mode 0 or 1 and posts them through the activity's dialogHelper.
 */
package app.payment;

import android.content.ContentValues;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.callback.Action;
import kotlin.NoWhenBranchMatchedException;
import app.text.StringFormatter;
import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.ui.base.CustomActivity;

// 메인포스 결제 예약 결과를 화면에 반영한다.
public final class PaymentResultCallback2
  implements Action {

 /**
  * 0 selects the plain prepare-check path. Every other value selects the path that saves the
  * reservation before the payment starts.
  */
 public final int mode;
 public final ActivityPaymentScreen activity;
 public final PaymentResult result;
 public final String divisionCode;

     public PaymentResultCallback2(ActivityPaymentScreen activity, PaymentResult result, String divisionCode, int mode) {
         this.mode = mode;
         this.activity = activity;
         this.result = result;
         this.divisionCode = divisionCode;
     }

 @Override
 public final void run() {
     switch (mode) {
         case 0: {
             // 결제 준비 완료 시 실제 결제 화면으로 진입한다.
             ActivityPaymentScreen activity = this.activity;
             // This runs before the type check, so every outcome, including a Failure or an
             // unknown type, leaves checking off and the overlay gone.
             activity.paymentChecking = false;
             activity.dismissOverlay();
             PaymentResult result = this.result;
             if (result instanceof Prepared) {
                 activity.startPaymentByCode(this.divisionCode);
             } else if (result instanceof Committed) {
                 // In mode 0, Committed and Aborted only show fixed alerts. The reservation is not
                 // stored on the activity on these branches.
                 CustomActivity.showTimeoutAlert(
                     activity, 9999, "이미 완료된 결제입니다.",
                     0L, false, 28);
             } else if (result instanceof Aborted) {
                 CustomActivity.showTimeoutAlert(
                     activity, 9999, "메인포스에서 취소된 결제 예약입니다. 결제 화면을 다시 열어 주세요.",
                     0L, false, 28);
             } else if (result instanceof Failure) {
                 String message = ((Failure) result).message;
                 CustomActivity.showTimeoutAlert(activity,
                     9999, message, 0L, false, 28);
             } else {
                 // Reached only by a PaymentResult that is none of the four checked types, and it
                 // throws out of run.
                 throw new NoWhenBranchMatchedException();
             }
             return;
         }
         default: {
             // 메인포스 결제 예약 정보를 DB와 화면 상태에 반영한다.
             ActivityPaymentScreen activity = this.activity;
             activity.paymentChecking = false;
             activity.dismissOverlay();
             PaymentResult result = this.result;
             if (result instanceof Prepared) {
                 Prepared prepared = (Prepared) result;
                 MainPosPaymentReservation reservation = prepared.reservation;
                 // A mismatched sale type stops here, before anything is saved or the payment
                 // starts.
                 if (reservation.saleType != activity.saleType) {
                     CustomActivity.showTimeoutAlert(activity, 9999,
                         "메인포스에서 반환한 결제구분이 요청정보와 다릅니다.", 0L, false, 28);
                     return;
                 }

                 String divisionCode = this.divisionCode;
                 String message = prepared.message;
                 // The recovery row is keyed by the request id and has status PREPARED. The
                 // division code saved is the one this callback was built with, not a value from
                 // the reservation.
                 ContentValues values = new ContentValues();
                 values.put("OPR_REQUEST_ID", reservation.requestId); // DB 결제 복구 정보 저장
                 values.put("OPR_PAYMENT_DIV", divisionCode);
                 values.put("OPR_OPEN_DATE", reservation.openDate);
                 values.put("OPR_SHIFT", reservation.shift);
                 values.put("OPR_BILL", reservation.bill);
                 values.put("OPR_STATUS", "PREPARED");
                 values.put("OPR_MESSAGE", message);
                 // When savePaymentRecovery returns false, the reservation is still kept on the
                 // activity and logged, but billNo is not set and the payment does not start.
                 if (!activity.dbHelper.savePaymentRecovery(values)) {
                     // 예약 정보 로컬 저장 실패
                     activity.reservationInfo = prepared.reservation;
                     MainPosPaymentReservation transferReservation = prepared.reservation;
                     String paymentTag = activity.logTag;

                     activity.logAlert(paymentTag
                         + " 메인포스 결제 예약은 성공했지만 복구정보 저장 실패: requestId="
                         + transferReservation.requestId);
                     CustomActivity.showTimeoutAlert(activity,
                         9999,
                         "결제 예약정보를 로컬에 저장하지 못했습니다.\n결제 화면을 닫고 예약을 해제해 주세요.",
                         0L,
                         false);
                 } else {
                     // 전표번호를 저장한 뒤 결제를 시작한다.
                     activity.reservationInfo = prepared.reservation;
                     String billNo = prepared.reservation.bill;
                     activity.billNo = billNo;
                     MainPosPaymentReservation transferReservation = prepared.reservation;
                     String paymentTag = activity.logTag;

                     activity.logAlert(StringFormatter.joinFive(
                         paymentTag,
                         " 메인포스 결제 준비 완료: requestId=",
                         transferReservation.requestId,
                         ", bill=",
                         billNo
                     ));
                     // Only this branch starts the payment, and it does so after reservationInfo
                     // and billNo are set on the activity.
                     activity.startPaymentByCode(divisionCode);
                 }
             } else if (result instanceof Committed) {
                 // Unlike mode 0, Committed keeps the reservation and its bill number on the
                 // activity, although nothing starts.
                 activity.reservationInfo = ((Committed) result)
                     .reservation;
                 String billNo = activity.reservationInfo.bill;
                 activity.billNo = billNo;
                 CustomActivity.showTimeoutAlert(activity, 9999,
                     "이미 완료된 결제입니다.", 0L, false, 28);
             } else if (result instanceof Aborted) {
                 // In this mode the Aborted alert shows the result's own message instead of the
                 // fixed text used in mode 0.
                 String message = ((Aborted) result).message;
                 CustomActivity.showTimeoutAlert(activity, 9999, message, 0L, false, 28);
             } else if (result instanceof Failure) {
                 // A Failure is logged with the screen's tag before the same message is shown to
                 // the user.
                 String paymentTag = activity.logTag;
                 String failureMessage = ((Failure) result).message;
                 activity.logAlert(paymentTag + " 메인포스 결제 준비 실패: " + failureMessage);
                 String message = ((Failure) result).message;
                 CustomActivity.showTimeoutAlert(activity,
                     9999, message, 0L, false, 28);
             } else {
                 throw new NoWhenBranchMatchedException();
             }
         }
     }
 }
}
