package app.format;

import java.text.DecimalFormat;

import app.query.JsonValues;

/** Amount formats of the list rows: the number pattern as a DecimalFormat (JsonValues.decimalFormat). */
public final class FormatHelper {

    private FormatHelper() {
    }

    public static DecimalFormat newDecimalFormat(String value, String name, String pattern) {
        return JsonValues.decimalFormat(value, name, pattern);
    }
}
