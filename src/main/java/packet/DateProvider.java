package packet;

import android.content.SharedPreferences;

import app.packet.VposAuthLauncher;

/**
 * The card screen's name for the VAN date source: the app preferences and the current
 * timestamp of app.packet.VposAuthLauncher.
 */
public final class DateProvider {
    public static final SharedPreferences preferences = VposAuthLauncher.preferences;

    private DateProvider() {
    }

    public static String today() {
        return VposAuthLauncher.timestamp();
    }

    public static String currentDate() {
        return VposAuthLauncher.timestamp();
    }
}
