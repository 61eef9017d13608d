package actions;

import app.payment.CountdownTask;

import com.tellevex.unionlite.activity.ActivityKioskItemOption;

/**
 * The kiosk option screen's name for app.payment.CountdownTask (kind 0 closes the overlay, kind 1
 * is the once-a-second countdown back to the order screen).
 */
public final class KioskOptionRunnable extends CountdownTask {
    public KioskOptionRunnable(ActivityKioskItemOption activity, int kind) {
        super(activity, kind);
    }
}
