package app.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a result that arrives on a worker thread (a printer's or a socket's answer) to callback on
 * the main thread. kind names the caller (20: the order page's kitchen reprint).
 */
public final class CallbackRunner implements ResultCallback {
    public final int kind;
    public final ResultCallback callback;

    public CallbackRunner(int kind, ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
