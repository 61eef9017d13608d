package app.event;

import android.content.SharedPreferences;

/**
 * The sales screen's source of settings-driven events (ScreenFactory kind 3): it reads them from
 * the app's preferences. Nothing in the app asks it for more than being built.
 */
public final class EventSource {
    public final SharedPreferences preferences;

    public EventSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
