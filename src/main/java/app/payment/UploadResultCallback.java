/*
 * Receives the counts of uploaded pending items for the main activity. The default mode logs its
 * count when above zero. It then starts sending pending sales, passing 10, a built error message
 * and a mode 0 callback. Mode 0 logs the count it receives when above zero, and the chain ends
 * there.
 */
package app.payment;

import android.content.SharedPreferences;

import app.pos.AppUtils;
import app.log.DebugLog;
import app.callback.ResultCallback;
import com.bumptech.glide.SalesSyncUtilKt;
import com.tellevex.unionlite.activity.ActivityMainT;
import app.text.StringFormatter;
import com.bumptech.glide.c_2;

public final class UploadResultCallback implements ResultCallback {

    public final int mode;
    public final ActivityMainT activity;

    public UploadResultCallback(ActivityMainT activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // A zero or negative count logs nothing. A count of 3 flushes the debug log and
                // logs a line ending in 3.
                if (intValue > 0) {
                    DebugLog.flush();
                    activity.logAlert("\uBBF8\uC804\uC1A1 \uBC18\uD488 \uC7AC\uC5C5\uB85C\uB4DC \uC644\uB8CC: " + intValue + "\uAC74");
                }
                return;
            default:
                int intValue2 = ((Number) obj).intValue();
                if (intValue2 > 0) {
                    DebugLog.flush();
                    activity.logAlert("\uBBF8\uC804\uC1A1 \uB9E4\uCD9C \uC7AC\uC5C5\uB85C\uB4DC \uC644\uB8CC: " + intValue2 + "\uAC74");
                }
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                AppUtils repository = activity.repository;
                // Despite its name, dateTime holds the repository's error text and try-again text
                // joined by one space.
                String dateTime = StringFormatter.concat(repository.errorOccurred(), " ", repository.tryAgainLater());
                UploadResultCallback returnUploadCallback = new UploadResultCallback(activity, 0);
                SharedPreferences preferences = activity.preferences;
                // The mode 0 callback receives the count from this second upload, so the two log
                // lines come in order: the count above first, then that one.
                SalesSyncUtilKt.sendPendingSales(activity.dbHelper, preferences, 10, dateTime, returnUploadCallback);
                return;
        }
    }
}
