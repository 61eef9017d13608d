/*
 * Runnable steps for ending the ActivitySaleDown screen, chosen by kind. Kind 0 schedules a kind 2
 * step on the status view 1200 ms later. Kind 2 returns end=true with the intent's position extra
 * (0 if absent) under the intent's resultCode extra (9999 if absent), then exits with a fade. Kind
 * 1 hides the status view and exits with a fade without setting any result.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivitySaleDown;

public final class SaleDownDelayedAction implements Runnable {
    public final int kind;
    public final ActivitySaleDown activity;

    public SaleDownDelayedAction(ActivitySaleDown activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int defaultCode = ActivitySaleDown.defaultCode;
                ActivitySaleDown activitySaleDown = this.activity;
                activitySaleDown.getBinding().statusView.postDelayed(new SaleDownDelayedAction(activitySaleDown, 2), 1200L);
                break;
            }
            case 1: {
                int defaultCode = ActivitySaleDown.defaultCode;
                this.activity.getBinding().statusView.setVisibility(View.GONE);
                this.activity.exitWithFade();
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.putExtra("end", true);
                intent.putExtra("position", this.activity.getIntent().getIntExtra("position", 0));
                this.activity.setResult(this.activity.getIntent().getIntExtra("resultCode", 9999), intent);
                this.activity.exitWithFade();
                break;
            }
        }
    }
}
