/*
 * One-argument Kotlin function used as a click handler on the payment screen, with the action code
 * chosen at construction deciding which button it serves. Each branch checks for a non-null View
 * argument and writes a log line through the screen's logAlert. It then starts a payment request
 * with one of the screen's method codes, opens another screen, or shows a toast or timed alert
 * instead. Its outcome depends on screen state read at click time: the prepay list, showTabs,
 * tabSelected and the customer's point balance. Every branch returns Unit.INSTANCE.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import app.home.AdminSettingsFragment;
import app.log.DebugLog;

import java.util.ArrayList;

/**
 * Extending Lambda with arity 1 lets this object be passed wherever a one-argument Kotlin function
 * is expected.
 */
public final class PaymentScreenClickHandler extends Lambda implements Function1 {
    /**
     * Branch selector for invoke: 0 cancels or warns, 1 to 4 start cash, card, discount and
     * easy-pay requests, 5 opens admin settings, and any other value is the point branch.
     */
    public final int action;
    public final ActivityPaymentScreen screen;

    public PaymentScreenClickHandler(ActivityPaymentScreen screen, int action) {
        // Declares arity 1 to the Kotlin Lambda base class.
        super(1);
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        ActivityPaymentScreen screen = this.screen;
        switch (action) {
            case 0:
                // The cast throws ClassCastException for a non-View argument, and
                // checkNotNullParameter throws on null, both before any side effect.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert(screen.logTag + " \ub2eb\uae30 \ud074\ub9ad");
                // An empty prepay list cancels the reservation at once. Otherwise a timed alert
                // with the repository's close-warning message is shown, and no cancellation
                // happens in this handler.
                if (screen.saleType == 0) {
                    ArrayList prepayList = screen.prepayList;
                    if (prepayList.size() == 0) {
                        ActivityPaymentScreen.cancelReservation(screen);
                        break;
                    } else {
                        CustomActivity.showTimeoutAlert(screen, 9999, screen.getRepository().getCloseWarningMessage(), 0L, false, 28);
                        break;
                    }
                } else {
                    ArrayList prepayList = screen.prepayList;
                    if (prepayList.size() == 0) {
                        ActivityPaymentScreen.cancelReservation(screen);
                        break;
                    } else {
                        CustomActivity.showTimeoutAlert(screen, 9999, screen.getRepository().getCloseWarningMessage(), 0L, false, 28);
                        break;
                    }
                }
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert("\ud604\uae08\uacb0\uc81c \ud074\ub9ad");
                ActivityPaymentScreen.startPaymentRequest(screen, screen.CASH_CODE);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert("\uce74\ub4dc\uacb0\uc81c \ud074\ub9ad");
                // With showTabs false no card request starts: a toast is shown and the VAN guide
                // layout is animated between the loaded drawable and its current background.
                if (!screen.showTabs) {
                    CustomActivity.showToast(screen, "VAN \uc124\uc815\ud558\uae30\ub97c \ud074\ub9ad\ud574\uc8fc\uc138\uc694.");
                    ConstraintLayout constraintLayout = (ConstraintLayout) screen.getBinding().vanGuideLayout;
                    Drawable drawable = screen.getDrawable(2131231161);
                    // getDrawable can return null; checkNotNull turns that into an exception
                    // before animateLayout runs.
                    Intrinsics.checkNotNull(drawable);
                    Drawable background = screen.getBinding().vanGuideLayout.getBackground();
                    Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                    ActivityPaymentScreen.animateLayout(screen, constraintLayout, drawable, background);
                    break;
                } else {
                    ActivityPaymentScreen.startPaymentRequest(screen, screen.CARD_CODE);
                    break;
                }
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert(screen.logTag + " \uace0\uac1d\uac80\uc0c9 \ud074\ub9ad");
                // The discount-code request is issued before the customerSearch fragment is
                // toggled on.
                ActivityPaymentScreen.startPaymentRequest(screen, screen.DISCOUNT_CODE);
                screen.toggleFragment("customerSearch", true);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert(screen.logTag + " \uac04\ud3b8\uacb0\uc81c \ud074\ub9ad");
                // There are three outcomes. showTabs with tabSelected TRUE starts an easy-pay
                // request. showTabs with tabSelected FALSE only shows a toast. No tabs, or a null
                // tabSelected, shows the VAN guide toast and animation. areEqual lets a null
                // tabSelected be compared without throwing.
                if (!screen.showTabs || !Intrinsics.areEqual(screen.tabSelected, Boolean.TRUE)) {
                    if (!screen.showTabs || !Intrinsics.areEqual(screen.tabSelected, Boolean.FALSE)) {
                        CustomActivity.showToast(screen, "VAN \uc124\uc815\ud558\uae30\ub97c \ud074\ub9ad\ud574\uc8fc\uc138\uc694.");
                        ConstraintLayout constraintLayout = (ConstraintLayout) screen.getBinding().vanGuideLayout;
                        Drawable drawable = screen.getDrawable(2131231161);
                        Intrinsics.checkNotNull(drawable);
                        Drawable background = screen.getBinding().vanGuideLayout.getBackground();
                        Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
                        ActivityPaymentScreen.animateLayout(screen, constraintLayout, drawable, background);
                        break;
                    } else {
                        CustomActivity.showToast(screen, "\uc124\uc815\ub41c VAN\uc740 \uac04\ud3b8\uacb0\uc81c \uc0ac\uc6a9\uc774 \ubd88\uac00\ud569\ub2c8\ub2e4.");
                        break;
                    }
                } else {
                    ActivityPaymentScreen.startPaymentRequest(screen, screen.EASYPAY_CODE);
                    break;
                }
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert(screen.logTag + " VAN \uc124\uc815\ud558\uae30 \ud074\ub9ad");
                // Launches AdminSettingsFragment through an Intent, then calls finishScreen on the
                // payment screen.
                screen.startActivity(new Intent(screen, AdminSettingsFragment.class));
                screen.finishScreen();
                break;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                screen.logAlert(screen.logTag + " \ud3ec\uc778\ud2b8 \uc0ac\uc6a9\ud558\uae30 \ud074\ub9ad");
                double points = screen.customerBalancePoint;
                // The negated comparison starts a point request for a positive balance and shows a
                // timed alert for zero or a negative balance. A NaN balance also passes !(points
                // <= 0) and starts the request.
                if (!(points <= 0.0d)) {
                    DebugLog.debug();
                    ActivityPaymentScreen.startPaymentRequest(screen, screen.POINT_CODE);
                    break;
                } else {
                    CustomActivity.showTimeoutAlert(screen, 9999, "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ud3ec\uc778\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", 0L, false, 28);
                    break;
                }
        }
        return unit;
    }
}
