/*
 * Handles clicks on three buttons of ActivityCardAuth, and kind, fixed at construction, picks
 * which one: 0 logs and plays the close animation, 1 starts a card payment, and any other value
 * handles the manual-approval button. Kinds 1 and up read the activity's amountText, strip commas
 * and parse it, so that field must be set before either button can fire. A zero amount stops both
 * paths with a message. Otherwise the payment path either raises the 8989 confirmation alert when
 * manualSwitch is checked, or logs a proportional VAT figure and launches the card flow chosen by
 * the stored vandiv preference.
 */
package app.payment;

import android.content.SharedPreferences;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityCardAuth;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardAuthClickHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Activity whose fields and methods every branch reads and calls; the handler keeps no state
     * of its own beyond these two final fields.
     */
    public final ActivityCardAuth auth;

    public CardAuthClickHandler(ActivityCardAuth activityCardAuth, int kind) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.auth = activityCardAuth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                // Throws if the view is null; the view is not used after this, as all work goes
                // through auth.
                Intrinsics.checkNotNullParameter(view, "it");
                ActivityCardAuth activityCardAuth = this.auth;
                activityCardAuth.logAlert(activityCardAuth.screenTitle + " 닫기 클릭");
                activityCardAuth.playZoomOutAnimation();
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ActivityCardAuth activityCardAuth = this.auth;
                activityCardAuth.logAlert(activityCardAuth.screenTitle + " 결제 클릭. 가승인여부: " + activityCardAuth.getBinding().manualSwitch.isChecked());
                String numberText = activityCardAuth.amountText;
                // A null amountText throws the uninitialized-property exception, so the throw null
                // after it is never reached.
                if (numberText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // Commas are removed before parsing, so "12,000" gives 12000; text that is still
                // not an int makes parseInt throw, and nothing here catches it.
                int amount = Integer.parseInt(numberText.replace(",", ""));
                if (amount == 0) {
                    CustomActivity.showToast(activityCardAuth, activityCardAuth.repository.getNoAmountMessage());
                } else if (activityCardAuth.getBinding().manualSwitch.isChecked()) {
                    activityCardAuth.logAlert(activityCardAuth.screenTitle + " 수기승인처리");
                    CustomActivity.showAlert$default(this.auth, 8989, "가승인 처리시 정상 승인되지 않습니다.\n\n진행하시겠습니까?", null, false, false, null, null, 252);
                } else {
                    // Example: paying 11000 of a 22000 total that carries 2000 VAT gives 11000 /
                    // 22000 * 2000 = 1000.
                    double payAmount = amount;
                    double total = activityCardAuth.totalAmount;
                    double totalVat = activityCardAuth.vatAmount;
                    // VAT share of this payment, proportional to the total
                    double vatShare = payAmount / total * totalVat;
                    int vat;
                    try {
                        vat = AmountRounder.roundToInt(vatShare);
                    } catch (Exception e) {
                        // If rounding throws, the whole VAT truncated to int is used instead, so
                        // 1999.9 becomes 1999.
                        vat = (int) totalVat;
                    }
                    // vat and installmentCode are written only to this log; none of the launch
                    // calls below receives them.
                    activityCardAuth.logAlert(activityCardAuth.screenTitle + " 카드승인처리.결제금액: " + ((int) payAmount) + ", 부가세액: " + String.valueOf(vat) + ", 할부: " + activityCardAuth.installmentCode);
                    SharedPreferences preferences = activityCardAuth.preferences;
                    Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                    // vandiv values 1 to 10 each pick one launcher. A missing key reads as 0 and,
                    // like any value outside 1 to 10, falls to default and launches nothing.
                    switch (preferences.getInt("vandiv", 0)) {
                        case 1:
                            activityCardAuth.launchKisCard(false);
                            break;
                        case 2:
                            activityCardAuth.launchKovanCard(false);
                            break;
                        case 3:
                            activityCardAuth.launchKsnetCard(false);
                            break;
                        case 4:
                            activityCardAuth.launchKftcCard(false);
                            break;
                        case 5:
                            activityCardAuth.launchSmartroCard(false);
                            break;
                        case 6:
                            activityCardAuth.launchKocesCard(false);
                            break;
                        case 7:
                            activityCardAuth.launchDaouCard(false);
                            break;
                        case 8:
                            activityCardAuth.launchNiceCard(false);
                            break;
                        case 9:
                            activityCardAuth.launchJtnetCard(false);
                            break;
                        case 10:
                            activityCardAuth.launchSpcCard(false);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ActivityCardAuth activityCardAuth = this.auth;
                activityCardAuth.logAlert(activityCardAuth.screenTitle + " 수기승인 클릭");
                String numberText = activityCardAuth.amountText;
                if (numberText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                    throw null;
                }
                // Unlike kind 1, a zero amount here raises alert 9999 instead of a toast.
                if (Integer.parseInt(numberText.replace(",", "")) == 0) {
                    CustomActivity.showAlert$default(activityCardAuth, 9999, activityCardAuth.repository.getNoAmountMessage(), "", true, false, null, null, 224);
                } else {
                    // Any nonzero amount gets the same 8989 confirmation as the payment path's
                    // manual branch, whatever state manualSwitch is in.
                    CustomActivity.showAlert$default(this.auth, 8989, "가승인 처리시 정상 승인되지 않습니다.\n\n진행하시겠습니까?", null, false, false, null, null, 252);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
