package app.util;

import android.content.ContentValues;

import java.util.Map;

import app.ui.base.CustomActivity;

/**
 * Log lines of the screens' click handlers: the builder gets the screen's tag and the text, and
 * the result goes to the activity's log. Also the small value helpers the same handlers call.
 */
public final class LogUtil {
    private LogUtil() {
    }

    /** Appends tag and text to sb and writes the line to activity's log. */
    public static void appendAndLog(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        sb.append(tag).append(text);
        activity.logAlert(sb.toString());
    }

    /** The same as appendAndLog. */
    public static void logWithTag(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** The same as appendAndLog. */
    public static void logMessage(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** label followed by the number. */
    public static String labelWithNumber(String label, int number) {
        return label + number;
    }

    /** Puts value under key in values, then returns the amount held under amountKey in amounts. */
    public static String computeAmount(ContentValues values, String key, String value, Map<?, ?> amounts, String amountKey) {
        values.put(key, value);
        return String.valueOf(amounts.get(amountKey));
    }

    /** number between prefix and suffix, as count labels show it ("총 " 12 "개"). */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** The same as appendAndLog. */
    public static void log(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** The same as appendAndLog. */
    public static void logWithActivity(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** sb followed by the four parts, as one log line. */
    public static String buildMessage(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return sb.append(first).append(second).append(third).append(fourth).toString();
    }
    /** The same as appendAndLog (the language choice of the login screen logs this way). */
    public static void logAction(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** computeAmount under the name the kiosk screen calls it by. */
    public static String putThenGet(ContentValues values, String key, String value, Map<?, ?> amounts, String amountKey) {
        return computeAmount(values, key, value, amounts, amountKey);
    }

    /** The same as appendAndLog, as the home screen's handlers call it. */
    public static void appendLog(StringBuilder sb, Object tag, Object text, CustomActivity activity) {
        appendAndLog(sb, tag, text, activity);
    }

    /** prefix + value + suffix (the value is given first), e.g. an HTTP status in a JSON message. */
    public static String concat(Object value, Object prefix, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    /** label followed by the number. */
    public static String withNumber(String label, int number) {
        return labelWithNumber(label, number);
    }
}
