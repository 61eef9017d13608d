package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import app.log.DebugLog;
import app.pos.client.PosDaemonClient;

/**
 * The connection PosDaemonClient.bindDaemon opens to the JTNET tPay daemon (kind 1): once bound,
 * the client talks to the daemon's Messenger and sendRequest may send; when the daemon goes away,
 * requests are dropped again until the next bind.
 */
public final class BoundServiceConnection implements ServiceConnection {
    public final Object target;
    public final int kind;
    public final Context context;

    public BoundServiceConnection(Object target, int kind, Context context) {
        this.target = target;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((PosDaemonClient) target).wrapped = new Messenger(service);
        PosDaemonClient.bound = true;
        DebugLog.logError("jtdmProcess", "onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((PosDaemonClient) target).wrapped = null;
        PosDaemonClient.bound = false;
        DebugLog.logError("jtdmProcess", "onServiceDisconnected");
    }
}
