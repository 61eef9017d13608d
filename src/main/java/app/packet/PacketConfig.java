package app.packet;

import android.content.SharedPreferences;

/**
 * The easy-pay screen's name for the VAN settings source: the app preferences that
 * VposAuthLauncher reads.
 */
public final class PacketConfig {
    public static final SharedPreferences preferences = VposAuthLauncher.preferences;

    private PacketConfig() {
    }
}
