package app.settings;

import android.content.SharedPreferences;

/** The settings a screen reads the main-POS connection from (store code, POS number, socket address). */
public final class PrefsHolder {
    public final SharedPreferences sharedPreferences;

    public PrefsHolder(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
