/*
 * Click listener for two keys of an EnterPriceFragment's number entry, selected by type. Type 0
 * resets the number to "0", and any other type removes its last character. The fragment's
 * numberText holds the value, and the binding's numberView only mirrors it. After each change the
 * fragment's updateConfirmButton runs so the confirm state follows the new text.
 */
package app.receipt;

import android.view.View;

import app.ui.base.CustomActivity;
import app.binding.CashReceiptBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogUtil;

public final class ButtonClickListener implements View.OnClickListener {

    public final int type;
    /**
     * The fragment whose numberText and binding both branches read and write.
     */
    public final EnterPriceFragment fragment;

    public ButtonClickListener(EnterPriceFragment enterPriceFragment, int i) {
        this.type = i;
        this.fragment = enterPriceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                EnterPriceFragment enterPriceFragment = this.fragment;
                CustomActivity parentActivity = enterPriceFragment.getParentActivity();
                // The click is logged with the fragment's title before anything changes, so the
                // log records it even if a later step throws.
                LogUtil.logWithTag(new StringBuilder(), enterPriceFragment.title, " 전체삭제 클릭", parentActivity);
                // Resets to "0" rather than an empty string, keeping numberText numeric-looking
                // for the other keys.
                enterPriceFragment.numberText = "0";
                CashReceiptBinding cashReceiptBinding = enterPriceFragment.binding;
                Intrinsics.checkNotNull(cashReceiptBinding);
                String numberText = enterPriceFragment.numberText;
                // numberText is re-read before each use; null means the lateinit property was
                // never set, and the Kotlin helper throws before the return is reached.
                if (numberText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                cashReceiptBinding.numberView.setText(numberText);
                // Runs only after numberView shows the new text, so the button is refreshed
                // against the value that is on screen.
                enterPriceFragment.updateConfirmButton();
                return;
            }
            default: {
                EnterPriceFragment enterPriceFragment = this.fragment;
                CustomActivity parentActivity = enterPriceFragment.getParentActivity();
                LogUtil.logWithTag(new StringBuilder(), enterPriceFragment.title, " 백스페이스 클릭", parentActivity);
                String currentText = enterPriceFragment.numberText;
                if (currentText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                // Backspace on "0" does nothing at all: no view update and no confirm refresh.
                if (!Intrinsics.areEqual(currentText, "0")) {
                    String lengthText = enterPriceFragment.numberText;
                    if (lengthText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // Shortens by one character, e.g. "1250" becomes "125"; a single remaining
                    // character such as "7" becomes "0", so the text is never left empty.
                    if (lengthText.length() > 1) {
                        String trimText = enterPriceFragment.numberText;
                        if (trimText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            return;
                        }
                        String substring = trimText.substring(0, trimText.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        enterPriceFragment.numberText = substring;
                    } else {
                        enterPriceFragment.numberText = "0";
                    }
                    String signText = enterPriceFragment.numberText;
                    if (signText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // A negative number trimmed to a lone sign, e.g. "-5" to "-", falls back to
                    // "0", so "-" is never shown as a value.
                    if (Intrinsics.areEqual(signText, "-")) {
                        enterPriceFragment.numberText = "0";
                    }
                    CashReceiptBinding cashReceiptBinding = enterPriceFragment.binding;
                    Intrinsics.checkNotNull(cashReceiptBinding);
                    String numberText = enterPriceFragment.numberText;
                    if (numberText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    cashReceiptBinding.numberView.setText(numberText);
                    enterPriceFragment.updateConfirmButton();
                    return;
                }
                return;
            }
        }
    }
}
