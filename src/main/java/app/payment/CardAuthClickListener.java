/*
 * Handles clicks on the card authorization screen's amount keypad. One listener class serves
 * several buttons, and the constructor's int picks the action. Each action works on the given
 * activity's amount string, keypad flag and amount view, so the listener keeps no state beyond its
 * selector and activity.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityCardAuth;

import kotlin.jvm.internal.Intrinsics;
import app.download.SaleUtils;

public final class CardAuthClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 clears the amount, 1 deletes the amount's last character, and any other
     * value only hides the keyboard.
     */
    public final int type;
    public final ActivityCardAuth activity;

    public CardAuthClickListener(ActivityCardAuth activityCardAuth, int i) {
        this.type = i;
        this.activity = activityCardAuth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityCardAuth activityCardAuth = this.activity;
        switch (this.type) {
            case 0:
                activityCardAuth.writeLog(activityCardAuth.screenTitle + " 전체 지우기 클릭");
                activityCardAuth.resetAmount();
                return;
            case 1:
                activityCardAuth.writeLog(activityCardAuth.screenTitle + " 백스페이스 클릭");
                String str = activityCardAuth.amountText;
                if (str == null) {
                    // The amount string must already be set when backspace is pressed; a null
                    // value ends the click with an exception naming the property.
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // Backspace acts only when the amount's whole-number part is non-zero, so "0" and
                // a value such as "0.5" are left as they are.
                if (((int) Double.parseDouble(str)) != 0) {
                    if (activityCardAuth.keypadEnabled) {
                        activityCardAuth.keypadEnabled = false;
                    }
                    String str2 = activityCardAuth.amountText;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Drops one character, or falls back to "0" instead of an empty string so the
                    // next parse still succeeds; for example "1234" becomes "123".
                    if (str2.length() > 1) {
                        String str3 = activityCardAuth.amountText;
                        if (str3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                        String substring = str3.substring(0, str3.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        activityCardAuth.amountText = substring;
                    } else {
                        activityCardAuth.amountText = "0";
                    }
                    String str4 = activityCardAuth.amountText;
                    if (str4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Deleting the digit from a one-digit negative amount such as "-5" leaves just
                    // "-", which is reset to "0".
                    if (str4.equals("-")) {
                        activityCardAuth.amountText = "0";
                    }
                    TextView textView = activityCardAuth.getBinding().amountTextView;
                    String str5 = activityCardAuth.amountText;
                    if (str5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Shows the amount with digit grouping, so "12345" trimmed to "1234" displays
                    // as "1,234", and then calls the activity's display update.
                    textView.setText(SaleUtils.formatNumber(str5, "#,##0.##"));
                    activityCardAuth.updateAmountDisplay();
                    return;
                }
                return;
            default:
                int maxScrollY = ActivityCardAuth.DEFAULT_VALUE;
                activityCardAuth.hideKeyboard();
                return;
        }
    }
}
