/*
 * Handles clicks on the cash authorization screen, choosing its action from `kind`: 0 closes the
 * screen with its exit animation, 1 validates and submits the typed amount, and any other value
 * clears the amount. Submitting reads the activity's `numbertext`, `totalAmount` and `vatAmount`.
 * It caps the paid amount at the total and scales VAT to the paid share. It then logs the figures,
 * hands the caller an intent under result code 2403 and plays the exit animation.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityCashAuth;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CashAuthButtonListener extends Lambda implements Function1 {

    /**
     * Chooses the branch `invoke` runs; it is fixed at construction, so each clickable view needs
     * its own instance.
     */
    public final int kind;

    public final ActivityCashAuth activity;

    public CashAuthButtonListener(ActivityCashAuth activityCashAuth, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activityCashAuth;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActivityCashAuth activityCashAuth = this.activity;
        switch (this.kind) {
            case 0:
                // The argument is the clicked View; a null one throws before any work is done.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                activityCashAuth.playExitAnimation();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // `numbertext` is read and null-checked again before each parse, so an unset value
                // throws at the first read.
                String str = activityCashAuth.numbertext;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // The text is parsed and truncated to an int, so "0.7" counts as zero and only
                // shows the enter-amount toast; text that is not a number makes `parseDouble`
                // throw `NumberFormatException`.
                if (((int) Double.parseDouble(str)) != 0) {
                    String str2 = activityCashAuth.numbertext;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    int enteredAmount = (int) Double.parseDouble(str2);
                    String str3 = activityCashAuth.numbertext;
                    if (str3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // This is the same truncated amount, held as a double for the comparison. For
                    // example, 15000 entered against a total of 12000.7 gives a paid amount of
                    // 12000, while 8000 entered stays 8000.
                    double compareAmount = (int) Double.parseDouble(str3);
                    double totalAmount = activityCashAuth.totalAmount;
                    // The paid amount is capped at the (truncated) total
                    double paidAmount = compareAmount > totalAmount ? (int) totalAmount : enteredAmount;
                    double vatAmount = activityCashAuth.vatAmount;
                    // VAT is scaled to the share of the total that is paid
                    double vatShare = (paidAmount / totalAmount) * vatAmount;
                    int vat = 0;
                    try {
                        vat = AmountRounder.round(vatShare);
                    } catch (Exception e) {
                        // If rounding throws, the whole VAT amount (truncated) is used instead of
                        // the proportional share.
                        vat = (int) vatAmount;
                    }
                    String vatText = String.valueOf(vat);
                    String str4 = activityCashAuth.numbertext;
                    if (str4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    int receivedAmount = (int) Double.parseDouble(str4);
                    // The log entry records the screen title with the received, paid and VAT
                    // amounts, in that order.
                    activityCashAuth.logAlert(activityCashAuth.title + " 결제 클릭." + ("받은 금액: " + receivedAmount + ", 결제 금액: " + ((int) paidAmount) + ", 부가세 금액: " + vatText));
                    Intent intent = new Intent();
                    String str5 = activityCashAuth.numbertext;
                    if (str5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                    // `numbertext` carries the received amount as typed (truncated), not the
                    // capped paid amount; only `vatamt` reflects the cap.
                    intent.putExtra("numbertext", String.valueOf((int) Double.parseDouble(str5)));
                    // `isTransfer` is sent as the string "Y" or "N", following the transfer
                    // checkbox.
                    intent.putExtra("isTransfer", activityCashAuth.getBinding().transferCheck.isChecked() ? "Y" : "N");
                    intent.putExtra("vatamt", Integer.parseInt(vatText));
                    // The result is set before the exit animation starts, so it is already in
                    // place whatever the animation triggers.
                    activityCashAuth.setResult(2403, intent);
                    activityCashAuth.playExitAnimation();
                } else {
                    CustomActivity.showToast(activityCashAuth, activityCashAuth.getRepository().enterAmountMessage());
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int defaultValue = ActivityCashAuth.DEFAULT_VALUE;
                // The only action for every `kind` other than 0 and 1.
                activityCashAuth.resetAmount();
                return unit;
        }
    }
}
