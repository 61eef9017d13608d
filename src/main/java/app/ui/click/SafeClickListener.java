package app.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Hands a click on to the listener it wraps, but drops a click that comes within
 * {@link #INTERVAL_MS} of the last one it passed, so a double tap does not run an action twice.
 */
public final class SafeClickListener implements View.OnClickListener {
    public static final long INTERVAL_MS = 600L;

    public final View.OnClickListener listener;
    private long lastClickTime;

    public SafeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
