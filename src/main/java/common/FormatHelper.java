package common;

import java.text.DecimalFormat;

import app.query.JsonValues;

/**
 * The kiosk option screen's name for JsonValues' number format.
 */
public final class FormatHelper extends JsonValues {
    private FormatHelper() {
    }

    public static DecimalFormat newDecimalFormat(String value, String name, String pattern) {
        return decimalFormat(value, name, pattern);
    }
}
