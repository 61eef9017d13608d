package db;

import android.content.SharedPreferences;

import app.order2.SqlUtils;

/**
 * The category screen's names for the query-building helpers of app.order2.SqlUtils.
 */
public final class QueryHelper extends SqlUtils {
    private QueryHelper() {
    }

    /** A buffer holding sql (prefs and name only go to the null check). */
    public static StringBuffer newBuffer(SharedPreferences prefs, String name, String sql) {
        return bufferFromPrefs(prefs, name, sql);
    }

    /** Appends prefix + value + suffix to buffer (checked is only null-checked). */
    public static void appendCondition(String checked, String prefix, String value, String suffix, StringBuffer buffer) {
        appendConcat(checked, prefix, value, suffix, buffer);
    }

    /** Appends tail to buffer and returns the whole text. */
    public static String buildQuery(StringBuffer buffer, String tail, String message) {
        return appendToBuffer(buffer, tail, message);
    }
}
