package app.payment;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityPayAuth;

import app.download.SaleUtils;

/**
 * Keypad edits of the easy-pay screen, as the card screen's CardAuthClickListener does them:
 * kind 0 (screen tap) hides the keyboard, 1 removes the last digit of the received amount, 2
 * clears it.
 */
public final class FragVoidAppr implements View.OnClickListener {
    public final ActivityPayAuth auth;
    public final int kind;

    public FragVoidAppr(ActivityPayAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityPayAuth auth = this.auth;
        switch (kind) {
            case 1: {
                auth.logAlert(auth.screenName + " 백스페이스 클릭");
                // Backspace does nothing on a zero amount; the first one ends the "replace on
                // next key" state.
                if (Double.parseDouble(auth.numberText) == 0) {
                    return;
                }
                auth.isFirstInput = false;
                String text = auth.numberText;
                auth.numberText = text.length() > 1 ? text.substring(0, text.length() - 1) : "0";
                if (auth.numberText.equals("-")) {
                    auth.numberText = "0";
                }
                auth.getBinding().receivedAmountText.setText(SaleUtils.formatNumber(auth.numberText, "#,##0.##"));
                auth.updateChange();
                return;
            }
            case 2:
                auth.logAlert(auth.screenName + " 전체 지우기 클릭");
                auth.resetNumber();
                return;
            default:
                auth.hideKeyboard();
        }
    }
}
