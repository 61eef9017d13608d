/*
 * Runs a follow-up action on an ActivityMainT when the callback fires; kind chooses the action and
 * code holds the result it reacts to.
 */
package app.payment;

import android.content.SharedPreferences;

import com.tellevex.unionlite.activity.ActivityMainT;

import app.callback.Action;

public final class PrintResultCallback implements Action {
    public final int kind;
    public final int code;
    public final ActivityMainT activity;

    public PrintResultCallback(int code, ActivityMainT activity, int kind) {
        this.kind = kind;
        this.code = code;
        this.activity = activity;
    }

    @Override // callback.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 acts only when code is 2 and pushType holds a nonzero value.
                if (this.code == 2) {
                    ActivityMainT activityMainT = this.activity;
                    if (activityMainT.preferences.getInt("pushType", 0) != 0) {
                        SharedPreferences sharedPreferences = activityMainT.preferences;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                        sharedPreferences.getInt("pushType", 0);
                    }
                }
                return;
            default:
                // Any other kind logs the outcome of a remote order-sheet print: code 1 counts as
                // success and every other code as failure.
                if (this.code == 1) {
                    this.activity.logAlert("원격 주문내역서 출력 성공");
                    return;
                } else {
                    this.activity.logAlert("원격 주문내역서 출력 실패");
                    return;
                }
        }
    }
}
