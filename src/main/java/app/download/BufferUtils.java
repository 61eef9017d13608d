package app.download;

/**
 * The SPC screen's name for CommonUtil's fixed-width request field appends.
 */
public final class BufferUtils extends CommonUtil {
    private BufferUtils() {
    }

    public static void appendWithPadding(StringBuffer buffer, String text, String padChar, String padValue, int width) {
        appendFormatted(buffer, text, padChar, padValue, width);
    }
}
