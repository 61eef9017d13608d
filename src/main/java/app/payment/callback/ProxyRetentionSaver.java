/*
 * When the task succeeds, stores the proxyRetention flag under "proxy_retention" in the FCM
 * preferences; the task's result is ignored and apply writes to disk asynchronously.
 */
package app.payment.callback;

import android.content.Context;
import android.content.SharedPreferences;
import app.util.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionSaver implements OnSuccessListener {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionSaver(Context context, boolean z) {
        this.context = context;
        this.proxyRetention = z;
    }

    @Override
    public void onSuccess(Object obj) {
        SharedPreferences.Editor edit = AppUtils.getFcmPreferences(context).edit();
        edit.putBoolean("proxy_retention", proxyRetention);
        edit.apply();
    }
}
