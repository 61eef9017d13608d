/*
 * Handles four buttons of PhoneAuthFragment by kind, reading and writing the fragment's input
 * fields and updating its keypad binding directly. Kinds 0 and 1 clear or shorten whichever input
 * inputMode selects. Mode 0 edits inputNumber and shows it through formatInput. Mode 1 edits
 * authCode, shows it as typed and refreshes the AUTH tint. Any other mode is left alone. Kinds 2
 * and 3 switch pageState to 0 or 1, whose log texts name prepaid and postpaid stores, and they log
 * and refresh the PAYMENT tint only on a real change.
 */
package app.receipt;

import android.view.View;
import android.widget.TextView;

import app.binding.MainPosBinding;
import app.binding.KeypadBinding;
import app.util.LogUtil;
import app.ui.base.CustomActivity;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadClickListener3 implements View.OnClickListener {
    /**
     * 0 clears the input, 1 removes one character, 2 selects page state 0, and any other value
     * selects page state 1.
     */
    public final int kind;
    public final PhoneAuthFragment presenter;

    public KeypadClickListener3(PhoneAuthFragment mainPosPresenter, int kind) {
        this.kind = kind;
        this.presenter = mainPosPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // clear the active input
                PhoneAuthFragment mainPosPresenter = this.presenter;
                int inputMode = mainPosPresenter.inputMode;
                if (inputMode != 0) {
                    // An empty auth code is left as it is, so no text or tint update happens.
                    if (inputMode == 1 && mainPosPresenter.authCode.length() > 0) {
                        mainPosPresenter.authCode = "";
                        MainPosBinding binding = mainPosPresenter.binding;
                        // binding must be set while the fragment's view exists; checkNotNull
                        // throws a NullPointerException otherwise.
                        Intrinsics.checkNotNull(binding);
                        ((TextView) ((KeypadBinding) binding.keypad).authText).setText(mainPosPresenter.authCode);
                        mainPosPresenter.updateInputTint("AUTH");
                    }
                } else if (mainPosPresenter.inputNumber.length() > 0) {
                    mainPosPresenter.inputNumber = "";
                    MainPosBinding binding = mainPosPresenter.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) ((KeypadBinding) binding.keypad).numberText).setText(mainPosPresenter.formatInput(mainPosPresenter.inputNumber));
                }
                return;
            }
            case 1: {
                // remove the last character of the active input
                PhoneAuthFragment mainPosPresenter = this.presenter;
                int inputMode = mainPosPresenter.inputMode;
                if (inputMode != 0) {
                    if (inputMode == 1 && mainPosPresenter.authCode.length() > 0) {
                        String authCode = mainPosPresenter.authCode;
                        // The length guard above keeps substring from failing on an empty string;
                        // for example, "4821" becomes "482".
                        String shortened = authCode.substring(0, authCode.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
                        mainPosPresenter.authCode = shortened;
                        MainPosBinding binding = mainPosPresenter.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) ((KeypadBinding) binding.keypad).authText).setText(mainPosPresenter.authCode);
                        mainPosPresenter.updateInputTint("AUTH");
                    }
                } else if (mainPosPresenter.inputNumber.length() > 0) {
                    String inputNumber = mainPosPresenter.inputNumber;
                    // Only the raw inputNumber is shortened, and the shown text is rebuilt from it
                    // through formatInput, whereas the auth code is shown exactly as stored.
                    String shortened = inputNumber.substring(0, inputNumber.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(shortened, "substring(...)");
                    mainPosPresenter.inputNumber = shortened;
                    MainPosBinding binding = mainPosPresenter.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) ((KeypadBinding) binding.keypad).numberText).setText(mainPosPresenter.formatInput(mainPosPresenter.inputNumber));
                }
                return;
            }
            case 2: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                // Clicking the choice that is already active does nothing, so no duplicate log
                // line or tint refresh occurs.
                if (mainPosPresenter.pageState != 0) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, and the cast fails if the host activity is not a CustomActivity.
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    LogUtil.appendAndLog(new StringBuilder(), mainPosPresenter.logTag,
                            "[결제방식선택] 선불형매장 클릭", customActivity);
                    mainPosPresenter.pageState = 0;
                    mainPosPresenter.updateInputTint("PAYMENT");
                }
                return;
            }
            default: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                // This mirrors kind 2 with page state 1 and its own log text.
                if (mainPosPresenter.pageState != 1) {
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    LogUtil.appendAndLog(new StringBuilder(), mainPosPresenter.logTag,
                            "[결제방식선택] 후불형매장 클릭", customActivity);
                    mainPosPresenter.pageState = 1;
                    mainPosPresenter.updateInputTint("PAYMENT");
                }
                return;
            }
        }
    }
}
