/*
 * Handles a corruption error from the settings DataStore. It logs a warning naming the current
 * process, with the exception attached, then returns a new W.b_2 built with true as its result.
 */
package app.session2;

import N6.Function1;

import O6.Intrinsics;
import O6.Lambda;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public final class SettingsCorruptionHandler extends Lambda implements Function1 {
    /**
     * A single shared instance, since the handler keeps no state.
     */
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    public SettingsCorruptionHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        T.a_2 exception = (T.a_2)obj;
        Intrinsics.checkNotNullParameter(exception, "ex");
        StringBuilder builder = new StringBuilder("CorruptionException in settings DataStore in ");
        String processName;
        // API 33 and above ask Process for the name. Older versions try
        // Application.getProcessName, then M2.b_2.a(), and finally an empty string, so the message
        // never contains "null".
        if (Build.VERSION.SDK_INT >= 33) {
            processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
        } else {
            processName = Application.getProcessName();
            if (processName == null) {
                processName = M2.b_2.a();
                if (processName == null) {
                    processName = "";
                }
            }
        }
        builder.append(processName);
        builder.append('.');
        Log.w("SessionsSettings", builder.toString(), exception);
        return new W.b_2(true);
    }
}
