/*
 * Click listener for the keypad of a DiscountCalcFragment, with the key chosen by type. 0 clears,
 * 1 removes the last character, 2 and 3 switch selectedMode to "1" or "2", and 4, 5 and any higher
 * type append 10, 50 or 100 through appendDigit. numberText is the entered value and selectedMode
 * says how it is read. In mode "1" the number is itself a won amount, and otherwise it is a
 * percentage of the fragment's amount. After a change, amountView shows the raw text and
 * amountWonView a formatted figure ending in " 원".
 */
package app.receipt;

import android.view.View;

import app.ui.base.CustomActivity;
import app.binding.AmountBinding;
import app.download.SaleUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogUtil;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import app.text.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class CalculatorKeyListener implements View.OnClickListener {

    /**
     * Fixed per listener: 0 clear, 1 backspace, 2 and 3 mode switches, anything from 4 up an
     * append key.
     */
    public final int type;
    public final DiscountCalcFragment fragment;

    public CalculatorKeyListener(DiscountCalcFragment discountCalcFragment, int i) {
        this.type = i;
        this.fragment = discountCalcFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DiscountCalcFragment discountCalcFragment = this.fragment;
                CustomActivity parentActivity = discountCalcFragment.getParentActivity();
                LogUtil.logWithTag(new StringBuilder(), discountCalcFragment.popupTag, " 전체삭제 클릭", parentActivity);
                // Clearing resets the value to "0" in either mode.
                discountCalcFragment.numberText = "0";
                AmountBinding amountBinding = discountCalcFragment.binding;
                Intrinsics.checkNotNull(amountBinding);
                String numberText = discountCalcFragment.numberText;
                if (numberText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                amountBinding.amountView.setText(numberText);
                AmountBinding wonBinding = discountCalcFragment.binding;
                Intrinsics.checkNotNull(wonBinding);
                String wonText = discountCalcFragment.numberText;
                if (wonText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                // The clear branch always formats the text itself as the won amount, without the
                // percentage conversion used by backspace in mode "2"; since the text is "0" here,
                // this difference does not change the result.
                String formatted = SaleUtils.formatNumber(wonText, "#,##0.##") + " 원";
                wonBinding.amountWonView.setText(formatted);
                String parsedText = discountCalcFragment.numberText;
                if (parsedText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                } else {
                    // The parsed value is discarded; the call only throws NumberFormatException if
                    // numberText is not a parsable number.
                    Double.parseDouble(parsedText);
                    return;
                }
            }
            case 1: {
                DiscountCalcFragment discountCalcFragment = this.fragment;
                CustomActivity parentActivity = discountCalcFragment.getParentActivity();
                LogUtil.logWithTag(new StringBuilder(), discountCalcFragment.popupTag, " 백스페이스 클릭", parentActivity);
                String currentText = discountCalcFragment.numberText;
                if (currentText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    return;
                }
                // Backspace on "0" returns without touching either view.
                if (!currentText.equals("0")) {
                    String lengthText = discountCalcFragment.numberText;
                    if (lengthText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // Removes one character, e.g. "125" becomes "12"; a single character becomes
                    // "0" instead of an empty string.
                    if (lengthText.length() > 1) {
                        String trimText = discountCalcFragment.numberText;
                        if (trimText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            return;
                        }
                        String substring = trimText.substring(0, trimText.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        discountCalcFragment.numberText = substring;
                    } else {
                        discountCalcFragment.numberText = "0";
                    }
                    String signText = discountCalcFragment.numberText;
                    if (signText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // A lone minus sign left over from a negative entry is reset to "0".
                    if (signText.equals("-")) {
                        discountCalcFragment.numberText = "0";
                    }
                    AmountBinding amountBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(amountBinding);
                    String numberText = discountCalcFragment.numberText;
                    if (numberText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // amountView always shows the raw text, whatever the mode.
                    amountBinding.amountView.setText(numberText);
                    // In mode "1" the typed number is shown directly as the won amount, and the
                    // method returns before the percentage path.
                    if (Intrinsics.areEqual(discountCalcFragment.selectedMode, "1")) {
                        AmountBinding wonBinding = discountCalcFragment.binding;
                        Intrinsics.checkNotNull(wonBinding);
                        String wonText = discountCalcFragment.numberText;
                        if (wonText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            return;
                        }
                        String formatted = SaleUtils.formatNumber(wonText, "#,##0.##") + " 원";
                        wonBinding.amountWonView.setText(formatted);
                        String parsedText = discountCalcFragment.numberText;
                        if (parsedText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            return;
                        } else {
                            Double.parseDouble(parsedText);
                            return;
                        }
                    }
                    // The entered number is a percentage of the amount.
                    double amount = discountCalcFragment.amount;
                    // Reaching here means selectedMode is not "1", so the text is read as a
                    // percentage.
                    String percentText = discountCalcFragment.numberText;
                    if (percentText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    // Converts percent to won: with numberText "15" and amount 20000, 15 / 100 *
                    // 20000 gives 3000.0, which AmountRounder.round turns into the int that is
                    // boxed here.
                    Integer rounded = Integer.valueOf(AmountRounder.round(Double.parseDouble(percentText) / 100.0d * amount));
                    AmountBinding wonBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(wonBinding);
                    // "#,##0.##" groups thousands and keeps at most two decimals, so 3000 is shown
                    // as "3,000" (the grouping symbol follows the default locale).
                    NumberFormat numberFormat = new DecimalFormat("#,##0.##");
                    String formatted;
                    try {
                        formatted = numberFormat.format(Double.parseDouble(StringUtils.replace(rounded.toString(), ",", "")));
                    } catch (Exception e) {
                        // If the rounded value cannot be parsed or formatted, the won line shows a
                        // formatted zero instead of failing.
                        formatted = numberFormat.format(0L);
                    }
                    Intrinsics.checkNotNull(formatted);
                    String wonText = formatted + " 원";
                    wonBinding.amountWonView.setText(wonText);
                    return;
                }
                return;
            }
            case 2: {
                DiscountCalcFragment discountCalcFragment = this.fragment;
                // Tapping the mode that is already selected does nothing, so the current entry is
                // kept.
                if (!Intrinsics.areEqual(discountCalcFragment.selectedMode, "1")) {
                    discountCalcFragment.selectedMode = "1";
                    // Switching mode discards the entry, because a number typed as won would be
                    // wrong read as a percentage and the other way round.
                    discountCalcFragment.numberText = "0";
                    AmountBinding amountBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(amountBinding);
                    String numberText = discountCalcFragment.numberText;
                    if (numberText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    amountBinding.amountView.setText(numberText);
                    AmountBinding wonBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(wonBinding);
                    String wonText = discountCalcFragment.numberText;
                    if (wonText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    String formatted = SaleUtils.formatNumber(wonText, "#,##0.##") + " 원";
                    wonBinding.amountWonView.setText(formatted);
                    String parsedText = discountCalcFragment.numberText;
                    if (parsedText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    } else {
                        Double.parseDouble(parsedText);
                        // Tab styles are refreshed only after both views show the reset value.
                        discountCalcFragment.refreshTabStyles();
                        return;
                    }
                }
                return;
            }
            case 3: {
                DiscountCalcFragment discountCalcFragment = this.fragment;
                // Mirror of the mode "1" switch for mode "2": it resets to "0", updates both views
                // and restyles the tabs.
                if (!Intrinsics.areEqual(discountCalcFragment.selectedMode, "2")) {
                    discountCalcFragment.selectedMode = "2";
                    discountCalcFragment.numberText = "0";
                    AmountBinding amountBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(amountBinding);
                    String numberText = discountCalcFragment.numberText;
                    if (numberText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    amountBinding.amountView.setText(numberText);
                    AmountBinding wonBinding = discountCalcFragment.binding;
                    Intrinsics.checkNotNull(wonBinding);
                    String wonText = discountCalcFragment.numberText;
                    if (wonText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    }
                    String formatted = SaleUtils.formatNumber(wonText, "#,##0.##") + " 원";
                    wonBinding.amountWonView.setText(formatted);
                    String parsedText = discountCalcFragment.numberText;
                    if (parsedText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        return;
                    } else {
                        Double.parseDouble(parsedText);
                        discountCalcFragment.refreshTabStyles();
                        return;
                    }
                }
                return;
            }
            case 4:
                // The amount to append is decided by appendDigit; this listener only picks 10, 50
                // or 100 by type.
                this.fragment.appendDigit(10);
                return;
            case 5:
                this.fragment.appendDigit(50);
                return;
            default:
                // Any type above 5 lands here as well, not only 6.
                this.fragment.appendDigit(100);
                return;
        }
    }
}
