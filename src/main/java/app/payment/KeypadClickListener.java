/*
 * Handles two keypad buttons of ActivityCashAuth: kind 0 hides the keyboard, and any other value
 * acts as backspace on the cash amount. Backspace edits the raw digit string numbertext, writes a
 * formatted copy into inputAmountText and then calls updateAmountDisplay. numbertext must
 * therefore be set and parse as an int before the button is pressed.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityCashAuth;

import app.download.SaleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityCashAuth activity;

    public KeypadClickListener(ActivityCashAuth activityCashAuth, int kind) {
        this.kind = kind;
        this.activity = activityCashAuth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityCashAuth activityCashAuth = this.activity;
        switch (this.kind) {
            case 0:
                int defaultValue = ActivityCashAuth.DEFAULT_VALUE;
                activityCashAuth.hideKeyboard();
                return;
            default:
                String text = activityCashAuth.numbertext;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // A zero amount, including "00", does nothing; text that is not an int makes
                // parseInt throw, and nothing here catches it.
                if (Integer.parseInt(text) != 0) {
                    // The first backspace that takes effect clears firstLaunch; later ones leave
                    // it false.
                    if (activityCashAuth.firstLaunch) {
                        activityCashAuth.firstLaunch = false;
                    }
                    String currentText = activityCashAuth.numbertext;
                    if (currentText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Remove the last digit, falling back to "0"
                    if (currentText.length() > 1) {
                        String sourceText = activityCashAuth.numbertext;
                        if (sourceText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                        // Drops the last character, so "1205" becomes "120"; a single character
                        // such as "7" goes to the else branch and becomes "0".
                        String shortened = sourceText.substring(0, sourceText.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
                        activityCashAuth.numbertext = shortened;
                    } else {
                        activityCashAuth.numbertext = "0";
                    }
                    String updatedText = activityCashAuth.numbertext;
                    if (updatedText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Covers a negative one-digit amount: "-5" shortens to "-", which is reset to
                    // "0".
                    if (updatedText.equals("-")) {
                        activityCashAuth.numbertext = "0";
                    }
                    TextView textView = activityCashAuth.getBinding().inputAmountText;
                    String displayText = activityCashAuth.numbertext;
                    if (displayText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // Only the displayed text gets the thousands-grouping pattern; numbertext
                    // keeps plain digits for the next parse.
                    textView.setText(SaleUtils.formatNumber(displayText, "#,##0.##"));
                    activityCashAuth.updateAmountDisplay();
                    return;
                }
                return;
        }
    }
}
