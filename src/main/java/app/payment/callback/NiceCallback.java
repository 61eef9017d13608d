/*
 * Turns an initialization status into a `NicePayment` launch. Modes 0 and 2 call
 * `launchNice(false)`. Modes 1 and 3 call `launchNice(true)`. Any other mode sets `pendingFlag`
 * before calling `launchNice(true)`. Every mode treats status 2 as failure: it shows alert 8723
 * and calls `finishWithResult(true)`. Any status other than 1 or 2 is ignored.
 */
package app.payment.callback;

import app.callback.ResultCallback;

import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.payment.NicePayment;

public final class NiceCallback
implements ResultCallback {
    /**
     * Chooses the launch flag and whether `pendingFlag` is set. Only 0 to 3 have their own cases.
     */
    public final int mode;
    public final NicePayment payment;

    public NiceCallback(NicePayment nicePayment, int mode) {
        this.mode = mode;
        this.payment = nicePayment;
    }

    @Override
    public final void onResult(Object result) {
        // The `default` branch catches every mode outside 0 to 3. `case 0` has no body and falls
        // through to the code after the switch.
        switch (this.mode) {
            default: {
                int status = ((Number)result).intValue();
                NicePayment payment = this.payment;
                // Only this branch sets `pendingFlag = true`. It does so before
                // `launchNice(true)`, so the flag is already set when the launch runs.
                if (status == 1) {
                    payment.pendingFlag = true;
                    payment.launchNice(true);
                    return;
                }
                if (status != 2) return;
                CustomActivity.showTimeoutAlert$default(payment, 8723, "나이스 초기화에 실패하였습니다.", 0L, false, 28);
                payment.finishWithResult(true);
                return;
            }
            case 3: {
                int status = ((Number)result).intValue();
                NicePayment payment = this.payment;
                // Modes 1 and 3 behave the same way: on status 1 they call `launchNice(true)`, and
                // on status 2 they report failure.
                if (status != 1) {
                    if (status != 2) return;
                    CustomActivity.showTimeoutAlert$default(payment, 8723, "나이스 초기화에 실패하였습니다.", 0L, false, 28);
                    payment.finishWithResult(true);
                    return;
                }
                int defaultCode = NicePayment.DEFAULT_CODE;
                payment.launchNice(true);
                return;
            }
            case 2: {
                int status = ((Number)result).intValue();
                NicePayment payment = this.payment;
                // Mode 2 matches mode 0 below: on status 1 it calls `launchNice(false)`.
                if (status != 1) {
                    if (status != 2) return;
                    CustomActivity.showTimeoutAlert$default(payment, 8723, "나이스 초기화에 실패하였습니다.", 0L, false, 28);
                    payment.finishWithResult(true);
                    return;
                }
                int defaultCode = NicePayment.DEFAULT_CODE;
                payment.launchNice(false);
                return;
            }
            case 1: {
                int status = ((Number)result).intValue();
                NicePayment payment = this.payment;
                if (status != 1) {
                    if (status != 2) return;
                    CustomActivity.showTimeoutAlert$default(payment, 8723, "나이스 초기화에 실패하였습니다.", 0L, false, 28);
                    payment.finishWithResult(true);
                    return;
                }
                int defaultCode = NicePayment.DEFAULT_CODE;
                payment.launchNice(true);
                return;
            }
            case 0: 
        }
        // This is the mode 0 path: status 1 launches with false, status 2 shows the failure alert
        // and finishes, and any other status is ignored.
        int status = ((Number)result).intValue();
        NicePayment payment = this.payment;
        if (status != 1) {
            if (status != 2) return;
            CustomActivity.showTimeoutAlert$default(payment, 8723, "나이스 초기화에 실패하였습니다.", 0L, false, 28);
            payment.finishWithResult(true);
            return;
        }
        int defaultCode = NicePayment.DEFAULT_CODE;
        payment.launchNice(false);
    }
}
