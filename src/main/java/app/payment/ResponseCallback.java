/*
 * A result callback for the initialization activity that moves the work onto the given dispatcher.
 * Mode 0 ignores the result and posts DelayedTaskRunnable mode 0, which requests file access.
 * Every other mode treats the result as a map and posts a ResponseTask for it.
 */
package app.payment;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;

import com.tellevex.unionlite.activity.ActivityInitialization;

import java.util.HashMap;

public final class ResponseCallback implements ResultCallback {

    public final int mode;
    public final MultiRoleDispatcher dispatcher;
    public final ActivityInitialization activity;

    public ResponseCallback(MultiRoleDispatcher dispatcher, ActivityInitialization activity, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                DelayedTaskRunnable delayedTask = new DelayedTaskRunnable(0, activity);
                dispatcher.post(delayedTask);
                return;
            default:
                // obj must be a HashMap here, or the cast throws before anything is posted.
                HashMap map = (HashMap) obj;
                ResponseTask responseTask = new ResponseTask(map, 0, activity);
                dispatcher.post(responseTask);
        }
    }
}
