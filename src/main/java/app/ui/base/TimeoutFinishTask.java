/*
 * Runnable that finishes an ActivityTimeoutAlert and then calls its afterFinish. Kind 0 and every
 * other kind do the same. BackPressHandler posts kind 1 to run 200 ms after the hide animation
 * starts.
 */
package app.ui.base;

import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

public final class TimeoutFinishTask
implements Runnable {
    public final int action;
    public final ActivityTimeoutAlert alert;

    public TimeoutFinishTask(ActivityTimeoutAlert activityTimeoutAlert, int n) {
        this.action = n;
        this.alert = activityTimeoutAlert;
    }

    @Override
    public final void run() {
        ActivityTimeoutAlert activityTimeoutAlert = this.alert;
        switch (this.action) {
            default: {
                // finish is called first, so afterFinish runs after the activity has already been
                // asked to finish.
                activityTimeoutAlert.finish();
                activityTimeoutAlert.afterFinish();
                return;
            }
            case 0: 
        }
        int n = ActivityTimeoutAlert.companionValue;
        activityTimeoutAlert.finish();
        activityTimeoutAlert.afterFinish();
    }
}
