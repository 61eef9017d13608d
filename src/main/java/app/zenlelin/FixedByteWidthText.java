/*
 * Fits text into a fixed width measured in encoded bytes of a named charset rather than in
 * characters, for column layout. Each of the three instance methods (centre, right-align,
 * left-align) encodes the string once, hands over-long input to truncateToBytes, returns input of
 * exactly the width unchanged, and otherwise pads with spaces. The static overloads use the stored
 * maxBytes as the width, which the one-argument constructor sets to 42.
 */
package app.zenlelin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

import java.nio.charset.Charset;

public final class FixedByteWidthText {
    /**
     * Target width in bytes for the static overloads; it is mutable, so changing it affects every
     * later call through them.
     */
    public int maxBytes;
    public final String charsetName;

    public FixedByteWidthText(String charset) {
        int charsetPos = 42;
        Intrinsics.checkNotNullParameter(charset, "charsetName");
        charsetName = charset;
        this.maxBytes = charsetPos;
    }

    public FixedByteWidthText(String charsetName, int charsetPos) {
        this.maxBytes = charsetPos;
        this.charsetName = charsetName;
    }

    public static String fitToByteLength(
            FixedByteWidthText fixedByteWidthText,
            String str) {
        return fixedByteWidthText.fitToByteLength(
                str,
                fixedByteWidthText.maxBytes);
    }

    /**
     * Cuts str to at most i bytes and marks the cut with dots. The dot count comes from comparing
     * the decoded character counts of the first i and i+1 bytes: equal counts give three dots,
     * differing counts give two. Then i minus the dot count bytes are decoded to get a character
     * count, and that many characters of str are kept. Example, ISO-8859-1, "abcdefghij", i = 6: 6
     * and 7 bytes decode to 6 and 7 chars, so ".." is chosen, 4 bytes are kept, and the result is
     * "abcd..", 6 bytes. If i is smaller than the dot count, Arrays.copyOf gets a negative length
     * and throws.
     */
    public static String truncateToBytes(
            int i,
            String str,
            String charsetName) {
        byte[] byteArray =
                str.getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(byteArray, "getBytes(...)");
        if (byteArray.length <= i) {
            return str;
        }
        byte[] prefix = Arrays.copyOf(byteArray, i);
        int prefixLength =
                new String(prefix, Charset.forName(charsetName))
                        .length();
        // Copying i + 1 bytes stays within the array, because this point is reached only when its
        // length exceeds i.
        byte[] prefixPlusOne = Arrays.copyOf(byteArray, i + 1);
        // a shorter ellipsis is used when the cut falls inside a multi-byte character
        String ellipsis =
                new String(prefixPlusOne, Charset.forName(charsetName))
                        .length()
                        == prefixLength
                        ? "..."
                        : "..";
        byte[] prefix2 =
                Arrays.copyOf(
                        byteArray,
                        i - ellipsis.length());
        String substring =
                str.substring(
                        0,
                        new String(
                                        prefix2,
                                        Charset.forName(charsetName))
                                .length());
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring + ellipsis;
    }

    public static String padStart(
            FixedByteWidthText fixedByteWidthText,
            String str) {
        return fixedByteWidthText.padStart(
                str,
                fixedByteWidthText.maxBytes);
    }

    public static String padEnd(
            FixedByteWidthText fixedByteWidthText,
            String str) {
        return fixedByteWidthText.padEnd(
                str,
                fixedByteWidthText.maxBytes);
    }

    /**
     * Centres str: the left pad gets half the shortfall rounded down and the right pad gets the
     * rest, one space per missing byte. Example: width 10 and a 3-byte string give a shortfall of
     * 7, so 3 spaces go before and 4 after.
     */
    public String fitToByteLength(
            String str,
            int i) {
        String charsetName = this.charsetName;
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            byte[] extractedString =
                    str.getBytes(Charset.forName(charsetName));
            Intrinsics.checkNotNullExpressionValue(extractedString, "getBytes(...)");
            if (extractedString.length > i) {
                return truncateToBytes(i, str, charsetName);
            }
            if (extractedString.length >= i) {
                return str;
            }
            return StringsKt.repeat(" ",
                            (i - extractedString.length)
                                    / 2)
                    + str
                    + StringsKt.repeat(" ",
                            (i - extractedString.length)
                                            / 2
                                    + ((i - extractedString.length)
                                            % 2));
        } catch (Exception e) {
            // Any failure here, such as an unknown charset name or a negative cut length from
            // truncateToBytes, yields an empty string instead of propagating; padStart and padEnd
            // have no such catch.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Right-aligns str by prefixing i minus its byte count in spaces; over-long input is truncated
     * instead.
     */
    public String padStart(
            String str,
            int i) {
        Intrinsics.checkNotNullParameter(str, "str");
        String formattedStr = charsetName;
        byte[] extractedString =
                str.getBytes(Charset.forName(formattedStr));
        Intrinsics.checkNotNullExpressionValue(extractedString, "getBytes(...)");
        if (extractedString.length > i) {
            return truncateToBytes(i, str, formattedStr);
        }
        if (extractedString.length >= i) {
            return str;
        }
        return StringsKt.repeat(" ",
                        i
                                - extractedString.length)
                + str;
    }

    /**
     * Left-aligns str by appending the missing spaces after it.
     */
    public String padEnd(
            String str,
            int i) {
        Intrinsics.checkNotNullParameter(str, "str");
        String charsetName = this.charsetName;
        byte[] extractedString =
                str.getBytes(Charset.forName(charsetName));
        Intrinsics.checkNotNullExpressionValue(extractedString, "getBytes(...)");
        if (extractedString.length > i) {
            return truncateToBytes(i, str, charsetName);
        }
        if (extractedString.length >= i) {
            return str;
        }
        return str
                + StringsKt.repeat(" ",
                        i
                                - extractedString.length);
    }
}
