/*
 * Most methods forward unchanged to the Kotlin string functions, and the aliases behave exactly
 * like the method they call, so replaceAll does a literal replacement, not a regular-expression
 * one. Where a mask is passed, it and the argument it governs must be read together.
 */
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The app's string helpers (the Kotlin text functions its code was written with). The int mask
 * some callers pass is the Kotlin default-argument mask: the arguments it marks take their default.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        // Unlike isBlank, whitespace counts as content here: "  " is not empty but is blank.
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase, int mask) {
        // Bit 2 resets start to 0 and bit 4 forces a case-sensitive search, so mask 6 with start 5
        // and ignoreCase true searches from 0 and matches case. Returns -1 when part is absent.
        return StringsKt.indexOf(text, part, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    public static Character charAtOrNull(CharSequence text, int index) {
        // An index below zero or past the end gives null instead of throwing.
        return index >= 0 && index < text.length() ? text.charAt(index) : null;
    }

    public static boolean matchesSuffix(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Removes every occurrence of the character. */
    public static String removeChar(String text, char c) {
        // The match is literal and case-sensitive: removeChar("1,000,000", ',') gives "1000000".
        return StringsKt.replace(text, String.valueOf(c), "", false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String replaceChars(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String replaceFirstOccurrence(String text, String oldValue, String newValue) {
        return StringsKt.replaceFirst(text, oldValue, newValue, false);
    }

    /** Pads on the left with '0' up to the length. */
    public static String padLeftZeros(String text, int length) {
        // Text already at or over the length comes back unchanged: padLeftZeros("7", 3) gives
        // "007", and padLeftZeros("1234", 3) gives "1234".
        return StringsKt.padStart(text, length, '0');
    }

    public static String padLeft(String text, int length) {
        return padLeftZeros(text, length);
    }

    public static String leftPad(String text, int length) {
        return padLeftZeros(text, length);
    }

    public static String padToLength(String text, int length) {
        return padLeftZeros(text, length);
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        // Bit 4 makes the limit 0, which Kotlin treats as no limit. Splitting is always
        // case-sensitive, and a limit of 2 splits "a,b,c" on "," into "a" and "b,c".
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> splitText(CharSequence text, String[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }

    public static String substringBefore(String text, String delimiter) {
        // Passing text as the value for a missing delimiter means a delimiter that never occurs
        // returns the whole text, not an empty string.
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String takeLast(String text, int n) {
        // take and takeLast throw IllegalArgumentException for a negative n and return the whole
        // text when n exceeds its length.
        return StringsKt.takeLast(text, n);
    }

    public static String clip(String text, int n) {
        // clip keeps the end of the text: clip("ABCDEF", 2) gives "EF".
        return takeLast(text, n);
    }
}
