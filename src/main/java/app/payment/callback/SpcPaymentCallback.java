/*
 * Reacts to an integer status delivered through ResultCallback and decides what the payment screen
 * does next. The index fixed at construction chooses the branch. Indexes 0 to 3 hand off to
 * launchSpcPayment, passing true for 1 and 3 and false for 0 and 2. Any other index builds and
 * launches a view intent itself. Status 1 means proceed, status 2 means failure, and every other
 * status is ignored.
 */
package app.payment.callback;

import app.log.DebugLog;
import app.callback.ResultCallback;
import app.ui.base.CustomActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tellevex.unionlite.activity.payment.SpcPayment;

public final class SpcPaymentCallback implements ResultCallback {
   public final int index;
   public final SpcPayment payment;

   public SpcPaymentCallback(SpcPayment payment, int index) {
      this.index = index;
      this.payment = payment;
   }

   @Override
   public final void onResult(Object result) {
      switch(this.index) {
         case 0: {
            // The result must be a Number; a null or any other type throws here before any branch
            // runs.
            int status = ((Number)result).intValue();
            SpcPayment payment = this.payment;
            if (status != 1) {
               if (status == 2) {
                  // Status 2 shows a timeout alert with an initialization-failure message, then
                  // closes the screen with finishWithResult(true), so no payment is attempted.
                  CustomActivity.showTimeoutAlert$default(payment, 8753, "섹타나인 초기화에 실패하였습니다.", 0L, false, 28);
                  payment.finishWithResult(true);
               }
            } else {
               int defaultCode = SpcPayment.DEFAULT_CODE;
               payment.launchSpcPayment(false);
            }

            return;
         }
         case 1: {
            int status = ((Number)result).intValue();
            SpcPayment payment = this.payment;
            if (status != 1) {
               if (status == 2) {
                  CustomActivity.showTimeoutAlert$default(payment, 8753, "섹타나인 초기화에 실패하였습니다.", 0L, false, 28);
                  payment.finishWithResult(true);
               }
            } else {
               int defaultCode = SpcPayment.DEFAULT_CODE;
               payment.launchSpcPayment(true);
            }

            return;
         }
         case 2: {
            int status = ((Number)result).intValue();
            SpcPayment payment = this.payment;
            if (status != 1) {
               if (status == 2) {
                  CustomActivity.showTimeoutAlert$default(payment, 8753, "섹타나인 초기화에 실패하였습니다.", 0L, false, 28);
                  payment.finishWithResult(true);
               }
            } else {
               int defaultCode = SpcPayment.DEFAULT_CODE;
               payment.launchSpcPayment(false);
            }

            return;
         }
         case 3: {
            int status = ((Number)result).intValue();
            SpcPayment payment = this.payment;
            if (status != 1) {
               if (status == 2) {
                  CustomActivity.showTimeoutAlert$default(payment, 8753, "섹타나인 초기화에 실패하였습니다.", 0L, false, 28);
                  payment.finishWithResult(true);
               }
            } else {
               int defaultCode = SpcPayment.DEFAULT_CODE;
               payment.launchSpcPayment(true);
            }

            return;
         }
         default: {
            int status = ((Number)result).intValue();
            // In this branch status 2 only writes a trace; no alert is shown and the screen stays
            // open.
            if (status != 1) {
               if (status == 2) {
                  DebugLog.trace();
               }
            } else {
               int defaultCode = SpcPayment.DEFAULT_CODE;
               SpcPayment payment = this.payment;
               payment.getClass();

               try {
                  // Stored on the payment before the options and launch steps, which work on the
                  // intent returned by getSpcIntent.
                  payment.SPC_INTENT = new Intent("android.intent.action.VIEW", Uri.parse("o2vcat://design"));
                  Bundle options = new Bundle();
                  // Both option flags are set to true in one bundle, attached under the "options"
                  // extra.
                  options.putBoolean("cancel_button_use", true);
                  options.putBoolean("remain_time_use", true);
                  payment.getSpcIntent().putExtra("options", options);
                  payment.getSpcIntent().setAction("android.intent.action.VIEW");
                  payment.getActivityResultLauncher().launch(payment.getSpcIntent());
                  DebugLog.trace();
               } catch (Exception e) {
                  DebugLog.trace();
               }
            }

            return;
         }
      }
   }
}
