package app.download;

import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;

/** The app's preferences (UnionApp.prefs) for code that reads them without an activity at hand. */
public final class PreferenceHolder {
    public static final SharedPreferences preferences = UnionApp.getInstance().getPrefs();

    private PreferenceHolder() {
    }
}
