package app.payment;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityPayAuth;
import com.tellevex.unionlite.activity.ActivityScan;

import app.ui.base.CustomActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the easy-pay screen (ActivityPayAuth): kind 0 the close button, 1 the title
 * bar's home, 2 its back and 3 its close icon all leave the screen without a payment; kind 4 pays.
 * Paying with KSNET (pref vandiv 3) sends the request to the terminal at once; KOVAN (2) and KFTC
 * (4) first scan the customer's code (ActivityScan through the screen's activityLauncher), and the
 * scan result (PayAuthResultHandler 1) starts their payment.
 */
public final class PayAuthAction extends Lambda implements Function1 {
    public final ActivityPayAuth auth;
    public final int kind;

    public PayAuthAction(ActivityPayAuth auth, int kind) {
        super(1);
        this.auth = auth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ActivityPayAuth auth = this.auth;
        switch (kind) {
            case 0:
                auth.logAlert(auth.screenName + " 닫기 클릭");
                auth.finishActivity();
                break;
            case 1:
                auth.logAlert(auth.screenName + " 홈 클릭");
                auth.finishActivity();
                break;
            case 2:
                auth.logAlert(auth.screenName + " 뒤로가기 클릭");
                auth.finishActivity();
                break;
            case 3:
                auth.logAlert(auth.screenName + " 닫기 클릭");
                auth.finishActivity();
                break;
            default:
                auth.logAlert(auth.screenName + " 결제 클릭. 결제금액: " + auth.numberText);
                // A zero amount only shows a toast; nothing is requested.
                if ((int) Double.parseDouble(auth.numberText) <= 0) {
                    CustomActivity.showToast(auth, auth.repository.getNoAmountMessage());
                    break;
                }
                int vandiv = auth.preferences.getInt("vandiv", 0);
                if (vandiv == 3) {
                    ActivityPayAuth.sendKsnetCard(auth, false);
                } else if (vandiv == 2 || vandiv == 4) {
                    auth.showProgress(auth, "");
                    auth.getActivityLauncher().launch(new Intent(auth, ActivityScan.class));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
