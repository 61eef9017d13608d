/*
 * Click actions for the calculator keypad screen, chosen by kind: 0 confirms the entry, 1 deletes
 * its last character, and any other kind clears it. All three read or write the activity's
 * numbertext field; delete and clear also reset inputCount to 0 and show the text in the binding's
 * numberView. Confirm builds a result intent carrying the text with the index and type from the
 * launching intent, and only the password type sets the activity result and closes the popup. A
 * null numbertext is raised as an uninitialized-property error.
 */
package app.ui.base;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tellevex.unionlite.activity.common.ActivityCalculator;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalculatorButtonAction extends Lambda implements Function1 {
    public final int action;
    public final ActivityCalculator calculator;

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter((View)object, "it");
                ActivityCalculator activityCalculator = this.calculator;
                // A null numbertext means the field was never set; that case is raised as an
                // uninitialized-property error at the end of this branch.
                String string = activityCalculator.numbertext;
                if (string != null) {
                    activityCalculator.log("numbertext : [" + string + "] 확인 클릭");
                    // The parameter variable is reused, so from here object holds the result
                    // intent, not the clicked view.
                    object = new Intent();
                    string = this.calculator.numbertext;
                    if (string != null) {
                        ((Intent)object).putExtra("numbertext", string);
                        ((Intent)object).putExtra("index", this.calculator.getIntent().getIntExtra("index", 0));
                        ((Intent)object).putExtra("type", this.calculator.getIntent().getStringExtra("type"));
                        // Only the password type is checked and answered; for any other type this
                        // case returns with no result set and the popup still open.
                        if (Intrinsics.areEqual(this.calculator.getIntent().getStringExtra("type"), "password")) {
                            string = this.calculator.numbertext;
                            if (string != null) {
                                // The code is the setting kioskPassword, 5922 unless one is set
                                if (this.calculator.preferences.getString("kioskPassword", "5922").equals(string)) {
                                    ((Intent)object).putExtra("successStr", true);
                                    // The result code is the launching intent's resultCode extra,
                                    // falling back to 5001.
                                    this.calculator.setResult(this.calculator.getIntent().getIntExtra("resultCode", 5001), (Intent)object);
                                    this.calculator.closePopup();
                                } else {
                                    // A mismatch also sets the result and closes the popup; it
                                    // differs from a match only in successStr being false.
                                    this.calculator.log("비밀번호가 잘못되었습니다.");
                                    ((Intent)object).putExtra("successStr", false);
                                    this.calculator.setResult(this.calculator.getIntent().getIntExtra("resultCode", 5001), (Intent)object);
                                    this.calculator.closePopup();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    // Confirm throws here if numbertext is null.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                throw null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View)object, "it");
                object = this.calculator;
                ((ActivityCalculator)object).inputCount = 0;
                // For delete, an empty numbertext skips to the return and leaves the view
                // unchanged.
                String string = ((ActivityCalculator)object).numbertext;
                if (string != null) {
                    if (!Intrinsics.areEqual(string, "")) {
                        string = this.calculator.numbertext;
                        if (string != null) {
                            if (string.length() > 0) {
                                string = this.calculator.numbertext;
                                if (string != null) {
                                    // Drops the last character, so "1234" becomes "123".
                                    string = string.substring(0, string.length() - 1);
                                    Intrinsics.checkNotNullExpressionValue((Object)string, "substring(...)");
                                    this.calculator.numbertext = string;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                            }
                            object = this.calculator.getBinding().numberView;
                            string = this.calculator.numbertext;
                            if (string != null) {
                                // The entered text is shown masked with '*'
                                Pattern pattern = Pattern.compile("[A-Za-z0-9]");
                                Intrinsics.checkNotNullExpressionValue((Object)pattern, "compile(...)");
                                // Each ASCII letter or digit becomes '*', so "123" is shown as
                                // "***". Any other character is shown as typed.
                                string = pattern.matcher((CharSequence)string).replaceAll("*");
                                Intrinsics.checkNotNullExpressionValue((Object)string, "replaceAll(...)");
                                ((TextView)object).setText((CharSequence)string);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter((View)object, "it");
                object = this.calculator;
                ((ActivityCalculator)object).inputCount = 0;
                // For clear, the number and password types get empty text, and any other type, or
                // no type extra, gets "0". Both comparisons are case-sensitive.
                if (!StringsKt.equals(((ActivityCalculator)object).getIntent().getStringExtra("type"), "number", false) && !StringsKt.equals(this.calculator.getIntent().getStringExtra("type"), "password", false)) {
                    this.calculator.numbertext = "0";
                    object = this.calculator.getBinding().numberView;
                    String string2 = this.calculator.numbertext;
                    // Unlike delete, clear shows the new text without masking.
                    if (string2 != null) {
                        ((TextView)object).setText((CharSequence)string2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                } else {
                    this.calculator.numbertext = "";
                    object = this.calculator.getBinding().numberView;
                    String string3 = this.calculator.numbertext;
                    if (string3 != null) {
                        ((TextView)object).setText((CharSequence)string3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * n picks the action: 0 confirm, 1 delete, anything else clear. super(1) gives the lambda an
     * arity of one.
     */
    public CalculatorButtonAction(ActivityCalculator activityCalculator, int n) {
        super(1);
        this.action = n;
        this.calculator = activityCalculator;
    }
}
