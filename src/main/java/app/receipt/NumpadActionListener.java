/*
 * Click listener for two keys of a KeypadFragment's number entry, chosen by type. Type 0 resets
 * the number to "0", and any other type removes its last character. The fragment's numberText
 * holds the value and the binding's numberView shows it after each change. Unlike the other number
 * pads, nothing else is refreshed after the update.
 */
package app.receipt;

import android.view.View;

import app.ui.base.CustomActivity;
import app.binding.BillRowBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogUtil;

public final class NumpadActionListener implements View.OnClickListener {

    public final int type;
    /**
     * The fragment whose tag, numberText and binding this listener reads and writes.
     */
    public final KeypadFragment fragment;

    public NumpadActionListener(KeypadFragment keypadFragment, int i) {
        this.type = i;
        this.fragment = keypadFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                KeypadFragment keypadFragment = this.fragment;
                CustomActivity parentActivity = keypadFragment.getParentActivity();
                // The tap is logged under the fragment's tag before the value changes.
                LogUtil.logWithTag(new StringBuilder(), keypadFragment.tag, " 전체삭제 클릭", parentActivity);
                // Clearing always yields "0", never an empty string.
                keypadFragment.numberText = "0";
                BillRowBinding billRowBinding = keypadFragment.binding;
                Intrinsics.checkNotNull(billRowBinding);
                String numberText = keypadFragment.numberText;
                // null here means the lateinit numberText was never set, and the Kotlin helper
                // throws instead of returning.
                if (numberText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                billRowBinding.numberView.setText(numberText);
                return;
            }
            default: {
                KeypadFragment keypadFragment = this.fragment;
                CustomActivity parentActivity = keypadFragment.getParentActivity();
                LogUtil.logWithTag(new StringBuilder(), keypadFragment.tag, " 백스페이스 클릭", parentActivity);
                String currentText = keypadFragment.numberText;
                if (currentText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                // Backspace on "0" does nothing, so the view is not rewritten.
                if (!Intrinsics.areEqual(currentText, "0")) {
                    String lengthText = keypadFragment.numberText;
                    if (lengthText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // E.g. "840" becomes "84"; a single character becomes "0", so the value never
                    // goes empty.
                    if (lengthText.length() > 1) {
                        String trimText = keypadFragment.numberText;
                        if (trimText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            return;
                        }
                        String substring = trimText.substring(0, trimText.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        keypadFragment.numberText = substring;
                    } else {
                        keypadFragment.numberText = "0";
                    }
                    String signText = keypadFragment.numberText;
                    if (signText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // Trimming "-3" leaves "-", which is replaced by "0" so a bare sign is never
                    // shown.
                    if (Intrinsics.areEqual(signText, "-")) {
                        keypadFragment.numberText = "0";
                    }
                    BillRowBinding billRowBinding = keypadFragment.binding;
                    // Throws if the binding has already been cleared, after numberText has been
                    // changed.
                    Intrinsics.checkNotNull(billRowBinding);
                    String numberText = keypadFragment.numberText;
                    if (numberText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    } else {
                        billRowBinding.numberView.setText(numberText);
                        return;
                    }
                }
                return;
            }
        }
    }
}
