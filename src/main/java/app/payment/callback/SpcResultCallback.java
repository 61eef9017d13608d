/*
 * Handles the result of an activity launched for `SpcPayment`, in one of two modes. `mode` 0 only
 * logs the outcome. Any other mode reads `recv_code` and `recv_data` from the returned extras and
 * sets this screen's result from them. A positive code becomes a `RESULT_OK` success. Code -36 or
 * -37 becomes a `RESULT_CANCELED` failure. Every other code, and every non-OK return, shows alert
 * 8753 and finishes through `finishWithResult(true)`.
 */
package app.payment.callback;

import app.ui.base.CustomActivity;
import app.log.DebugLog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.tellevex.unionlite.activity.payment.SpcPayment;

public final class SpcResultCallback
implements ActivityResultCallback<ActivityResult> {
    /**
     * The value 0 only logs, and any other value handles the payment reply.
     */
    public final int mode;
    public final SpcPayment payment;

    public SpcResultCallback(SpcPayment spcPayment, int mode) {
        this.mode = mode;
        this.payment = spcPayment;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        ActivityResult result = object;
        // The `default` branch is the full reply handler. `case 0` falls out of the switch to the
        // log-only code below it.
        switch (this.mode) {
            default: {
                int defaultCode = SpcPayment.DEFAULT_CODE;
                Intent data = result.getData();
                // A RESULT_OK without a result Intent does nothing, and the screen is not finished.
                if (data == null && result.getResultCode() == -1) return;
                SpcPayment payment = this.payment;
                // Request code 8752 marks a cancel. Every result built below then carries
                // `cancel=true`.
                boolean isCancel = payment.requestCode == 8752;
                DebugLog.b();
                // Any return other than `RESULT_OK` is treated as failure, whether or not the
                // returned Intent is null.
                if (result.getResultCode() != -1) {
                    CustomActivity.showTimeoutAlert$default(payment, 8753, "결제 요청에 실패하였습니다.", 0L, false, 28);
                    payment.finishWithResult(true);
                    DebugLog.b();
                    return;
                }
                Bundle extras = data.getExtras();
                // A `RESULT_OK` return with no extras throws a `NullPointerException` here.
                Intrinsics.checkNotNull(extras);
                // The code stays 0 if `recv_code` is missing, and that sends the reply to the
                // alert branch, for example as "[0] ".
                int responseCode = 0;
                String responseData = "";
                for (String key : extras.keySet()) {
                    // From API 33 the value is read through getSerializable instead of the deprecated
                    // Bundle.get.
                    Object value = Build.VERSION.SDK_INT >= 33 ? extras.getSerializable(key, java.io.Serializable.class) : extras.get(key);
                    DebugLog.b();
                    if ("recv_code".equals(key)) {
                        // A non-numeric `recv_code` throws a `NumberFormatException`, which
                        // nothing in this method catches.
                        responseCode = Integer.parseInt(String.valueOf(value));
                    }
                    if (!"recv_data".equals(key)) continue;
                    responseData = String.valueOf(value);
                }
                payment.logAlert("SPC O2CHECK.카드or현금영수증.응답코드: " + responseCode);
                payment.logAlert("SPC O2CHECK.카드or현금영수증.응답전문: " + responseData);
                // For example, `recv_code` "5" gives success with `repIdx` 5. A value of "-36"
                // gives a "fail" result, and "-1" gives the 8-second alert.
                if (responseCode > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("repIdx", responseCode);
                    intent.putExtra("repData", responseData);
                    intent.putExtra("status", "success");
                    if (isCancel) {
                        intent.putExtra("cancel", true);
                    }
                    payment.setResult(-1, intent);
                    // The success and -36/-37 branches set their own result first and then call
                    // `finishWithResult(false)`. The alert path below passes true.
                    payment.finishWithResult(false);
                } else if (responseCode == -37 || responseCode == -36) {
                    Intent intent = new Intent();
                    intent.putExtra("repData", "");
                    intent.putExtra("status", "fail");
                    if (isCancel) {
                        intent.putExtra("cancel", true);
                    }
                    payment.setResult(0, intent);
                    payment.finishWithResult(false);
                } else {
                    CustomActivity.showTimeoutAlert$default(payment, 8753, "[" + responseCode + "] " + responseData, 8000L, false, 24);
                    payment.finishWithResult(true);
                }
                DebugLog.b();
                return;
            }
            case 0: 
        }
        int defaultCode = SpcPayment.DEFAULT_CODE;
        SpcPayment payment = this.payment;
        // Both outcomes only log, so this mode never sets a result or finishes the screen.
        if (result.getResultCode() == -1) {
            String logTag = payment.logTag;
            DebugLog.b();
            return;
        }
        String logTag = payment.logTag;
        DebugLog.b();
    }
}
