/*
 * A result callback for the main activity that turns each result into a task posted on the
 * dispatcher. Mode 0 and every mode other than 1 take a Number and post PrintResultCallback
 * variant 0 or variant 1, built from its int value. Mode 1 takes a String and posts ResponseTask
 * variant 1.
 */
package app.payment;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;

import com.tellevex.unionlite.activity.ActivityMainT;

public final class ResultDispatcher2 implements ResultCallback {

    public final int mode;
    public final MultiRoleDispatcher dispatcher;
    public final ActivityMainT activity;

    public ResultDispatcher2(MultiRoleDispatcher dispatcher, ActivityMainT activity, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    /** onResult under the name the socket session and the API replies call. */
    public final void dispatchResult(Object obj) {
        onResult(obj);
    }

    @Override
    public final void onResult(Object obj) {
        PrintResultCallback printCallback;
        PrintResultCallback printCallback2;
        switch (mode) {
            case 0:
                // intValue drops any fraction, so a Double result of 2.7 reaches
                // PrintResultCallback as 2.
                int intValue = ((Number) obj).intValue();
                printCallback2 = new PrintResultCallback(intValue, activity, 0);
                dispatcher.post(printCallback2);
                return;
            case 1:
                // In mode 1 a non-String result throws ClassCastException and nothing is posted.
                String result = (String) obj;
                ResponseTask task = new ResponseTask(activity, 1, result);
                dispatcher.post(task);
                return;
            default:
                int intValue2 = ((Number) obj).intValue();
                printCallback = new PrintResultCallback(intValue2, activity, 1);
                dispatcher.post(printCallback);
                return;
        }
    }
}
