/*
 * Click handler for the ActivitySaleDown screen, built as a one-argument Kotlin function whose
 * kind picks the button. Kind 0 hides the start, cancel and close buttons and reports 1 to a
 * kind-4 ResultDispatcher bound to the activity, or 2 if that throws. Kind 1 and every other kind
 * set an activity result with end=false under the code from the launching intent's resultCode
 * extra, log a message, and exit with a fade.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivitySaleDown;
import app.log.DebugLog;

public final class SaleDownClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final ActivitySaleDown activity;

    public SaleDownClickHandler(ActivitySaleDown activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResultDispatcher resultDispatcher = new ResultDispatcher(4, this.activity);
                int defaultCode = ActivitySaleDown.defaultCode;
                ActivitySaleDown activitySaleDown = this.activity;
                activitySaleDown.getClass();
                // The try covers the visibility changes and the onResult(1) call, so an exception
                // thrown inside onResult(1) also lands in the catch and triggers onResult(2).
                try {
                    activitySaleDown.getBinding().startButton.setVisibility(View.GONE);
                    activitySaleDown.getBinding().cancelButton.setVisibility(View.GONE);
                    activitySaleDown.getBinding().closeButton.setVisibility(View.GONE);
                    resultDispatcher.onResult(1);
                } catch (Exception e) {
                    DebugLog.error();
                    resultDispatcher.onResult(2);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Intent intent = new Intent();
                intent.putExtra("end", false);
                // The result code comes from the launching intent's resultCode extra, or 9999 when
                // it is absent, and is set before exitWithFade is called.
                this.activity.setResult(this.activity.getIntent().getIntExtra("resultCode", 9999), intent);
                this.activity.logAlert("\ub9e4\ucd9c \ub2e4\uc6b4 \ucde8\uc18c \ud074\ub9ad");
                this.activity.exitWithFade();
                break;
            // Produces the same result as kind 1; only the logged message differs.
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Intent closeIntent = new Intent();
                closeIntent.putExtra("end", false);
                this.activity.setResult(this.activity.getIntent().getIntExtra("resultCode", 9999), closeIntent);
                this.activity.logAlert("\ub9e4\ucd9c \ub2e4\uc6b4 \ub2eb\uae30 \ud074\ub9ad");
                this.activity.exitWithFade();
                break;
        }
        return unit;
    }
}
