/*
 * Runs one of two tasks on ActivityKioskItemOption, chosen by kind: 0 closes the overlay and
 * refreshes the order button, and any other value performs one tick of a one-second countdown. The
 * countdown state lives on the activity, where selectionCount counts ticks already taken and
 * maxCount is the limit. Each tick reposts the activity's finishRunnable on its handler until the
 * limit closes the screen.
 */
package app.payment;

import android.os.Handler;

import com.tellevex.unionlite.activity.ActivityKioskItemOption;

import app.log.DebugLog;

public class CountdownTask implements Runnable {
    public final int kind;
    public final ActivityKioskItemOption activity;

    public CountdownTask(ActivityKioskItemOption activityKioskItemOption, int kind) {
        this.kind = kind;
        this.activity = activityKioskItemOption;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityKioskItemOption activityKioskItemOption = this.activity;
        switch (this.kind) {
            case 0:
                int defaultState = ActivityKioskItemOption.DEFAULT_STATE;
                activityKioskItemOption.dismissOverlay();
                activityKioskItemOption.refreshOrderButton();
                return;
            default:
                int count = activityKioskItemOption.selectionCount;
                int maxCount = activityKioskItemOption.maxCount;
                // Example with maxCount 30: ticks show 30, 29 and on down to 1 as count runs from
                // 0 to 29, and the tick at count 30 closes; >= also closes on a count already past
                // the limit.
                if (count >= maxCount) {
                    // Reset to 0 so a later countdown starts again from maxCount.
                    activityKioskItemOption.selectionCount = 0;
                    activityKioskItemOption.logAlert("*시간초과 키오스크-주문화면 돌아가기");
                    activityKioskItemOption.closeActivity();
                } else {
                    // Show the remaining seconds and schedule the next tick
                    activityKioskItemOption.getBinding().cancelButton.setText(String.valueOf(maxCount - count));
                    activityKioskItemOption.selectionCount++;
                    DebugLog.trace();
                    Handler handler = activityKioskItemOption.handler;
                    Runnable runnable = activityKioskItemOption.finishRunnable;
                    // Removing first leaves a single pending post of finishRunnable, so repeated
                    // ticks cannot stack up and speed the count.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000L);
                }
                return;
        }
    }
}
