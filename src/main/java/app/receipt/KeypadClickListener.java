/*
 * Handles taps on the discount keypad of a BillDiscountFragment: clearing, backspace, switching
 * between two entry modes, and quick-value keys. It works directly on the fragment's shared state,
 * where numbertext holds the typed text, amount the resulting discount and selectedMode how the
 * text is read. After each change it rewrites both the raw input text and the formatted amount
 * label with a won suffix. Which action a listener performs is fixed by the mode passed at
 * construction.
 */
package app.receipt;

import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.binding.AmountBinding;
import app.download.SaleUtils;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import app.text.StringUtils;
import app.ui.base.CustomActivity;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadClickListener implements View.OnClickListener {

    public final BillDiscountFragment fragment;

    /**
     * Selects the action in onClick: 0 clears, 1 is backspace, 2 and 3 choose entry mode "1" or
     * "2", 4 and 5 pass 10 and 50 to inputDigit, and any other value passes 100.
     */
    public final int mode;


    public KeypadClickListener(BillDiscountFragment fragment, int mode) {
        this.mode = mode;

        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CustomActivity activity=fragment.getParentActivity();
                // Each action logs its key name, prefixed with discountLabel, through the parent
                // activity before it changes any state.
                activity.logAlert(fragment.discountLabel + " 전체삭제 클릭");
                // Clearing sets the text to "0" rather than emptying it, so the label shows zero
                // and parseDouble below yields 0.0.
                fragment.numbertext = "0";
                AmountBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String str2 = fragment.numbertext;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                binding.inputText.setText(str2);
                AmountBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                String str3 = fragment.numbertext;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // The label uses the grouped "#,##0.##" pattern followed by the won sign.
                String numtext = SaleUtils.formatNumber(str3, "#,##0.##") + " 원";
                TextView textView = binding2.amountText;
                textView.setText(numtext);
                String formatNumber = fragment.numbertext;
                if (formatNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // amount is parsed again from numbertext so it matches what the input field shows.
                fragment.amount = Double.parseDouble(formatNumber);
                return;
            case 1:
                CustomActivity activity1=fragment.getParentActivity();
                activity1.logAlert(fragment.discountLabel + " 백스페이스 클릭");
                String phoneStr2 = fragment.numbertext;
                if (phoneStr2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                } else if (!phoneStr2.equals("0")) {
                    String str4 = fragment.numbertext;
                    if (str4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    } else if (str4.length() > 1) {
                        String str5 = fragment.numbertext;
                        if (str5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                        String oneStr = str5.substring(0, str5.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(oneStr, "substring(...)");
                        fragment.numbertext = oneStr;
                    } else {
                        fragment.numbertext = "0";
                    }
                    String phoneStr3 = fragment.numbertext;
                    if (phoneStr3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    } else if (phoneStr3.equals("-")) {
                        fragment.numbertext = "0";
                    }
                    String str6 = fragment.numbertext;
                    AmountBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    if (str6 != null) {
                        binding3.inputText.setText(str6);
                        // In mode "1" the typed text is the discount itself, so amount equals the
                        // parsed value.
                        if (Intrinsics.areEqual(fragment.selectedMode, "1")) {
                            AmountBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            String str7 = fragment.numbertext;
                            if (str7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            String numtext2 = SaleUtils.formatNumber(str7, "#,##0.##") + " 원";
                            TextView textView2 = binding4.amountText;
                            textView2.setText(numtext2);
                            String phoneStr4 = fragment.numbertext;
                            if (phoneStr4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            fragment.amount = Double.parseDouble(phoneStr4);
                            return;
                        }
                        // In any other mode the text is read as a percentage of baseAmount: with
                        // "15" typed and a base of 20000, 15 / 100 × 20000 = 3000, which is
                        // rounded to an int and shown as 3,000 won.
                        double d2 = fragment.baseAmount();
                        String phoneStr5 = fragment.numbertext;
                        if (phoneStr5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                        int n = AmountRounder.roundToInt((Double.parseDouble(phoneStr5) / ((double) 100)) * d2);
                        AmountBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        int currentAmount = n;
                        NumberFormat formatter = new DecimalFormat("#,##0.##");
                        String formattedAmount;
                        // The rounded int is turned into a string, stripped of commas and parsed
                        // again before formatting; if that fails, the label falls back to a
                        // formatted zero.
                        try {
                            formattedAmount = formatter.format(Double.parseDouble(StringUtils.replace(Integer.valueOf(currentAmount).toString(), ",", "")));
                        } catch(Exception e) {
                            formattedAmount = formatter.format(0L);
                        }
                        Intrinsics.checkNotNull(formattedAmount);
                        formattedAmount = formattedAmount + " 원";
                        TextView textView3 = binding5.amountText;
                        textView3.setText(formattedAmount);
                        // amount keeps the rounded whole value that the label shows, not the raw
                        // percentage.
                        fragment.amount = n;
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                // Tapping the mode that is already active returns early, so a repeated tap does
                // not wipe the typed value.
                if (Intrinsics.areEqual(fragment.selectedMode, "1")) {
                    return;
                }
                // Switching to mode "1" resets the text and amount to zero, because a number typed
                // under the other mode is read differently here. refreshModeButtons runs only
                // after selectedMode and amount are set.
                fragment.selectedMode = "1";
                fragment.numbertext = "0";
                AmountBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                String str10 = fragment.numbertext;
                if (str10 != null) {
                    binding6.inputText.setText(str10);
                    AmountBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    String formatNumber3 = fragment.numbertext;
                    if (formatNumber3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    String numtext3 = SaleUtils.formatNumber(formatNumber3, "#,##0.##") + " 원";
                    TextView textView5 = binding7.amountText;
                    textView5.setText(numtext3);
                    String formatNumber4 = fragment.numbertext;
                    if (formatNumber4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    fragment.amount = Double.parseDouble(formatNumber4);
                    fragment.refreshModeButtons();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
            case 3:
                if (Intrinsics.areEqual(fragment.selectedMode, "2")) {
                    return;
                }
                // Mirror of the branch above for mode "2", with the same reset to zero, so a
                // following backspace computes amount as a percentage of baseAmount.
                fragment.selectedMode = "2";
                fragment.numbertext = "0";
                AmountBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                String numtext4 = fragment.numbertext;
                if (numtext4 != null) {
                    binding8.inputText.setText(numtext4);
                    AmountBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    String numString = fragment.numbertext;
                    if (numString == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    String numtext5 = SaleUtils.formatNumber(numString, "#,##0.##") + " 원";
                    TextView textView6 = binding9.amountText;
                    textView6.setText(numtext5);
                    String numStr5 = fragment.numbertext;
                    if (numStr5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    fragment.amount = Double.parseDouble(numStr5);
                    fragment.refreshModeButtons();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                throw null;
            case 4:
                // Each quick key only passes its fixed value to inputDigit and relies on it for
                // the update.
                fragment.inputDigit(10);
                return;
            case 5:
                fragment.inputDigit(50);
                return;
            default:
                fragment.inputDigit(100);
        }
    }
}
