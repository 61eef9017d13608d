package app.posorder;

import android.content.SharedPreferences;

/**
 * The settings an order-version request reads (store code, POS number, main-POS address and
 * port), from the app's preferences.
 */
public final class OrderVersionProvider {
    public final SharedPreferences preferences;
    /** The same preferences, under the name the reply handler reads them by. */
    public final SharedPreferences prefs;

    public OrderVersionProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences;
    }
}
