package app.payment;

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

        // obj must be a non-null Boolean, since unboxing null throws.
        boolean used = (Boolean)obj;
        ActivityPaymentScreen screen = this.screen;
        if (used) {
            // remainingAmount accumulates each used amount. The shown balance is
            // customerBalancePoint minus that running total, e.g. 10000 with 3000 used shows 7000.
            screen.remainingAmount += this.amount;
            TextView pointUse = screen.getBinding().pointBalanceText;
            double balance = screen.customerBalancePoint - screen.remainingAmount;
            String numberPattern = screen.numberPattern;
            NumberFormat format = JsonValues.decimalFormat(numberPattern, "pattern", numberPattern);
            String formatted;
            try {
                // If producing the number throws, the label shows 0 in the same pattern.
                formatted = format.format(Double.parseDouble(X6.r_2.M1(String.valueOf(balance), ",", "")));
            } catch (Exception e) {
                formatted = format.format(0L);
            }
            CommonUtil.setConcatText(formatted, "P", pointUse);
            ActivityPaymentScreen.addPrepayItemDefault(screen, pointKey, 8, 14);
        } else {
            // On failure, approval resumes and remainingAmount is left unchanged.
            screen.resumeApproval();
            CustomActivity.showTimeoutAlert(screen, 9999, "포인트 사용 처리에 실패했습니다.", 0L, false, 28);
        }
    }

}
