package util;

import app.ui.base.CustomActivity;

import java.util.Map;

/**
 * Request logging of the KFTC screen: writes one labelled value to the screen's log and hands
 * back the next value to log.
 */
public final class FieldLogger {
    private FieldLogger() {
    }

    /** Logs label + value, then returns map's value for nextKey. */
    public static Object logField(String label, Object value, CustomActivity activity, Map map, String nextKey) {
        activity.logAlert(label + value);
        return map.get(nextKey);
    }
}
