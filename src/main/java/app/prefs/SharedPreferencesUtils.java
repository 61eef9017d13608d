package app.prefs;

import app.order2.SqlUtils;

/**
 * The KOVAN screen's name for the preference reads of app.order2.SqlUtils (getPrefString).
 */
public final class SharedPreferencesUtils extends SqlUtils {
    private SharedPreferencesUtils() {
    }
}
