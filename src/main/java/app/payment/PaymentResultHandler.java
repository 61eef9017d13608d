/*
 * Receives a payment-reservation result and hands it on, wrapped in a PaymentResultCallback2, by
 * posting it to the activity's dialogHelper. The actual handling happens later, in that callback's
 * run. Handler mode 0 produces a callback in mode 0, which just starts the payment when the result
 * is prepared. Any other mode produces a callback in mode 1, which saves the reservation first.
 */
package app.payment;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.payment2.PaymentResult;

//  =========================================
//  결제 분기
//  =========================================

//  람다 헬퍼 - MainPOS 결제 예약 결과 콜백
public final class PaymentResultHandler implements ResultCallback {

 /**
  * 0 maps to callback mode 0. Any other value maps to mode 1, so a value of 5 behaves like 1.
  */
 public final int mode;
 public final ActivityPaymentScreen activity;
 public final String divisionCode;

     // 결제 결과 콜백을 화면별 핸들러로 연결한다.
public PaymentResultHandler(ActivityPaymentScreen activity, String divisionCode, int mode) {
     this.mode = mode;
 this.activity = activity;
 this.divisionCode = divisionCode;
}

 @Override
 public void onResult(Object obj) {
     // 결제 결과 처리를 화면의 실행기에 넘긴다.
     switch (mode) {
         case 0: {
             // A null result throws here and is never posted. A non-PaymentResult object fails at
             // the cast.
             Intrinsics.checkNotNullParameter((PaymentResult) obj, "result");
             PaymentResult result = (PaymentResult) obj;
             ActivityPaymentScreen screen = this.activity;
             screen.dialogHelper.post(new PaymentResultCallback2(this.activity, result, this.divisionCode, 0));
             break;
         }
         default: {
             Intrinsics.checkNotNullParameter((PaymentResult) obj, "result");
             PaymentResult result = (PaymentResult) obj;
             ActivityPaymentScreen screen = this.activity;
             screen.dialogHelper.post(new PaymentResultCallback2(this.activity, result, this.divisionCode, 1));
             break;
         }
     }
 }
 }
