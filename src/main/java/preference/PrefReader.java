package preference;

import android.content.SharedPreferences;

import app.order2.SqlUtils;

/**
 * The settings popup's name for the preference reads of app.order2.SqlUtils.
 */
public class PrefReader extends SqlUtils {
    protected PrefReader() {
    }

    /** The preference key (name given for the null check only), or defValue. */
    public static String getString(SharedPreferences prefs, String name, String key, String defValue) {
        return getPrefString(prefs, name, key, defValue);
    }
}
