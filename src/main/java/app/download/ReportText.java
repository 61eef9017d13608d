package app.download;

/**
 * The easy-pay screen's name for the text helpers of CommonUtil: labelled log fields and the
 * century of the current date.
 */
public final class ReportText extends CommonUtil {
    private ReportText() {
    }

    /** text + label + value + separator. */
    public static String appendField(String text, String label, Object value, String separator) {
        return concatFour(text, label, value, separator);
    }

    /** text + label + value. */
    public static String appendLast(String text, String label, Object value) {
        return concatThree(text, label, value);
    }

    public static String yearSubstring(int start, int end, String message) {
        return getCodeSubstring(start, end, message);
    }
}
