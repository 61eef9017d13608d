package strings;

/**
 * Log and alert text joins of the card screen.
 */
public final class LogUtil {
    private LogUtil() {
    }

    /** builder's text followed by a, b, c and d. */
    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** label followed by the number. */
    public static String withNumber(String label, int number) {
        return label + number;
    }
}
