package app.text;

import kotlin.text.StringsKt;

/** Number parsing that gives null for text that is not a number. */
public final class IntParser {
    private IntParser() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return toIntOrNull(text);
    }

    /**
     * Unlike Integer.parseInt, this does not throw for bad text: "12a", and "2147483648", which
     * overflows an int, both give null.
     */
    public static Integer parseInt(String text) {
        return toIntOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Double parseDoubleOrNull(String text) {
        return toDoubleOrNull(text);
    }

    public static Double parseDouble(String text) {
        return toDoubleOrNull(text);
    }
}
