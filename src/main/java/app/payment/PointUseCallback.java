/*
 * Applies the outcome of a point-use request on the payment screen. On success it adds the amount
 * to the screen's usedPoint, redraws the remaining balance with a "P" suffix and adds a prepay
 * item under pointKey. On failure it restores the approval state and shows an alert.
 */
package app.payment;

import app.text.StringUtils;

import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.download.CommonUtil;
import app.query.JsonValues;
import app.ui.base.CustomActivity;

import java.text.NumberFormat;

public final class PointUseCallback implements app.callback.ResultCallback {
    public final double amount;
    public final String pointKey;

    public final ActivityPaymentScreen screen;


    public PointUseCallback(ActivityPaymentScreen screen, double amount, String pointKey) {
        this.screen = screen;
        this.amount = amount;
        this.pointKey = pointKey;
    }
    @Override
    public final void onResult(Object obj) {

        // obj must be a non-null Boolean, because unboxing a null throws.
        boolean used = (Boolean)obj;
        ActivityPaymentScreen screen = this.screen;
        if (used) {
            // usedPoint accumulates each used amount. The shown balance is
            // customerBalancePoint minus that running total, e.g. 10000 with 3000 used shows 7000.
            screen.usedPoint += this.amount;
            TextView pointUse = screen.getBinding().customerPointText;
            // amount has already been added to usedPoint above, so this balance already reflects
            // the current use.
            double balance = screen.customerBalancePoint - screen.usedPoint;
            String numberPattern = screen.numberPattern;
            // The screen's numberPattern drives the format; any exception while parsing or
            // formatting falls back to formatting 0.
            NumberFormat format = new java.text.DecimalFormat(numberPattern);
            String formatted;
            try {
                // For example, 7000.0 becomes "7000.0", has no comma to strip, parses back to
                // 7000.0 and is then formatted by the pattern.
                formatted = format.format(Double.parseDouble(StringUtils.replace(String.valueOf(balance), ",", "")));
            } catch (Exception e) {
                formatted = format.format(0L);
            }
            CommonUtil.setConcatText(formatted, "P", pointUse);
            // The prepay item is added only after a successful use, keyed by pointKey.
            ActivityPaymentScreen.addPrepayItemDefault(screen, pointKey, 8, 14);
        } else {
            // On failure, approval resumes and usedPoint is left unchanged.
            screen.restoreAfterApprovalCancel();
            CustomActivity.showTimeoutAlert(screen, 9999, "포인트 사용 처리에 실패했습니다.", 0L, false, 28);
        }
    }

}
