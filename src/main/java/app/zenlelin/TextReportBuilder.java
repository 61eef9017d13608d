/*
 * Accumulates a text report in two parallel forms: a StringBuffer for display through toString and
 * a list of encoded bytes for output through toByteArray. Each append method writes the same text
 * to both, encoding with the charset chosen at construction. The two forms differ in line endings:
 * appendNewline touches only the buffer and uses LF plus CR when lineMode is 0, while the byte
 * list always gets a single LF after each line.
 */
package app.zenlelin;

import kotlin.jvm.internal.Intrinsics;


import java.nio.charset.Charset;
import java.util.ArrayList;

public final class TextReportBuilder {
    public final String charsetName;
    public final StringBuffer buffer;
    public int lineMode; // 0 = LF followed by CR, anything else = LF only
    /**
     * Raw list of boxed Byte values in append order; toByteArray copies it into a byte array.
     */
    public final ArrayList byteList;
    /**
     * Any other value makes both rule methods emit an empty line.
     */
    public int separatorStyle; // rule line width in characters: 42 or 48

    public TextReportBuilder(String charset, boolean useCRLF) {
        this(charset, '\0');
        this.lineMode = 0;
    }

    /**
     * Defaults to ISO-8859-1 and LF-only line endings in the buffer.
     */
    public TextReportBuilder() {
        this("ISO-8859-1", '\0');
        this.lineMode = 1;
    }

    public TextReportBuilder(String charset) {
        this(charset, '\0');
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.lineMode = 0;
    }

    /**
     * Shared initialiser, and the char argument is not read; lineMode keeps its default of 0
     * unless a caller sets it afterwards.
     */
    public TextReportBuilder(String charset, char unused) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        charsetName = charset;
        buffer = new StringBuffer("");
        byteList = new ArrayList();
        separatorStyle = 42;
    }

    /**
     * Writes line plus a newline; the byte list receives line followed by one LF encoded in the
     * charset, whatever lineMode is.
     */
    public final void appendLine(String line) {
        Intrinsics.checkNotNullParameter(line, "str");
        buffer.append(line);
        appendNewline();
        byte[] bytes =
                (line + "\n").getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        for (byte b : bytes) {
            byteList.add(Byte.valueOf(b));
        }
    }

    /**
     * Appends str with no line ending to both the buffer and the byte list.
     */
    public final void append2(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        buffer.append(str);
        byte[] bytes = str.getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        for (byte b : bytes) {
            byteList.add(Byte.valueOf(b));
        }
    }

    /**
     * Emits a rule of dashes whose width follows separatorStyle; the rule string is selected
     * twice, once for the buffer and once with LF appended for the byte list.
     */
    public final void appendDashRule() {
        String line =
                separatorStyle != 42
                        ? (separatorStyle != 48
                                ? ""
                                : "------------------------------------------------")
                        : "------------------------------------------";
        buffer.append(line);
        appendNewline();
        String lineWithNewline =
                (separatorStyle != 42
                                ? (separatorStyle != 48
                                        ? ""
                                        : "------------------------------------------------")
                                : "------------------------------------------")
                        + "\n";
        byte[] bytes =
                lineWithNewline.getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        for (byte b : bytes) {
            byteList.add(Byte.valueOf(b));
        }
    }

    /**
     * Works like appendDashRule, but with equals signs.
     */
    public final void appendEqualRule() {
        String line =
                separatorStyle != 42
                        ? (separatorStyle != 48
                                ? ""
                                : "================================================")
                        : "==========================================";
        buffer.append(line);
        appendNewline();
        String lineWithNewline =
                (separatorStyle != 42
                                ? (separatorStyle != 48
                                        ? ""
                                        : "================================================")
                                : "==========================================")
                        + "\n";
        byte[] bytes =
                lineWithNewline.getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        for (byte b : bytes) {
            byteList.add(Byte.valueOf(b));
        }
    }

    public final void appendNewline() {
        switch (lineMode) {
            case 0:
                buffer.append('\n').append('\r');
                break;
            default:
                buffer.append('\n');
        }
    }

    /**
     * Unboxes each stored Byte into a fresh array sized to the list; an empty builder gives a
     * zero-length array.
     */
    public final byte[] toByteArray() {
        byte[] result = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            Object item = byteList.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            result[i] = ((Number) item).byteValue();
        }
        return result;
    }

    @Override
    public final String toString() {
        String str = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }
}
