package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler on the given looper (the main one, as its callers build it) that runs each message's obj,
 * an Action or other Runnable, when the message is handled.
 */
public final class UiHandler extends Handler {
    public UiHandler(Looper looper, int kind, boolean async) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
