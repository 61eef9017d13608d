/*
 * Turns fixed groups of values into text. Most String methods pass their arguments to one private
 * joiner. The builder methods append to the caller's StringBuilder or to a new one, the buffer
 * methods null-check a key before starting a StringBuffer from a query head, and the preference
 * methods read SharedPreferences strings. Many public names only forward to one of these, so a
 * change to a shared helper changes all of its aliases. Nothing here keeps state; each call works
 * only on its arguments.
 */
package app.text;

import android.content.ContentValues;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * The app's string building helpers: joining parts into a String or a builder, SQL buffers that
 * start from a query head, and preference values copied into row values.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Appends each part in order with StringBuilder.append(Object), which writes a null part as
     * the text null: str("A", null, 3) gives "Anull3". No separator is added, so callers pass any
     * spaces, colons or newlines as parts of their own.
     */
    private static String str(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    // --- joining into a String ---

    public static String concat(Object a, Object b) {
        // This method and the other two- and three-part joins down to formatMessage forward to str
        // with the arguments in the order given; labelFirst and surround further down reorder
        // theirs.
        return str(a, b);
    }

    public static String concat(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String concat2(Object a, Object b) {
        return str(a, b);
    }

    public static String concat3(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String concatPair(Object a, Object b) {
        return str(a, b);
    }

    public static String concatThree(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String concatTriple(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String concatField(Object text, Object label, Object value) {
        return str(text, label, value);
    }

    public static String appendField(Object text, Object label, Object value) {
        return str(text, label, value);
    }

    public static String startField(Object label, Object value) {
        return str(label, value);
    }

    public static String prefix(Object label, Object value) {
        return str(label, value);
    }

    public static String prefixed(Object label, Object value) {
        return str(label, value);
    }

    public static String join(Object a, Object b) {
        return str(a, b);
    }

    public static String join(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String joinTwo(Object a, Object b) {
        return str(a, b);
    }

    public static String joinThree(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String joinFive(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String joinFive(Object a, Object b, Object c, Object d, Object e) {
        return str(a, b, c, d, e);
    }

    public static String joinWith(Object a, Object b) {
        return str(a, b);
    }

    public static String joinWith(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String format(Object a, Object b, Object c) {
        return str(a, b, c);
    }

    public static String formatMessage(Object a, Object b) {
        return str(a, b);
    }

    /** Date yyyyMMdd from its three parts. */
    public static String joinDate(Object year, Object month, Object day) {
        // The parts are joined as given, with no padding, so a month of 3 and a day of 7 add "37",
        // not "0307"; the result has eight digits only when the caller pads month and day to two.
        return str(year, month, day);
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return str(a, b, c, d);
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return str(a, b, c, d);
    }

    public static String concat5(Object a, Object b, Object c, Object d, Object e) {
        return str(a, b, c, d, e);
    }

    public static String join5(Object a, Object b, Object c, Object d, Object e) {
        return str(a, b, c, d, e);
    }

    /** label + value (the value is given first). */
    public static String labelFirst(Object value, Object label) {
        // labelFirst("12", "Qty: ") gives "Qty: 12".
        return str(label, value);
    }

    public static String concatNumber(Object label, Object number) {
        return str(label, number);
    }

    public static String append(Object label, Object value) {
        return str(label, value);
    }

    /** prefix + text + suffix (the text is given first). */
    public static String surround(Object text, Object prefix, Object suffix) {
        // surround("x", "[", "]") becomes str("[", "x", "]") and gives "[x]".
        return str(prefix, text, suffix);
    }

    /** hour + separator + minute, once the checked value (named by name) is present. */
    public static String join(Object checked, String name, Object hour, Object separator, Object minute) {
        // The checked value is only tested for null and is never joined; its name goes into the
        // exception message, so a null reports which argument was missing.
        if (checked == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return str(hour, separator, minute);
    }

    public static String trimIndent(String text) {
        // Kotlin trimIndent drops a blank first and last line and removes the smallest common
        // indent of the other lines, so text written as an indented literal loses its margin.
        return kotlin.text.StringsKt.trimIndent(text);
    }

    public static String normalize(String text) {
        return trimIndent(text);
    }

    public static boolean valueEquals(ContentValues values, String key, String expected) {
        // Calling equals on expected makes a missing key or a null value give false instead of
        // failing, but expected itself must not be null.
        return expected.equals(values.getAsString(key));
    }

    public static int valueLength(ContentValues values, String key) {
        // A missing key or a null value makes getAsString return null, and the length call then
        // throws a NullPointerException.
        return values.getAsString(key).length();
    }

    public static String appendFourAndBuild(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return appendAll(sb, a, b, c, d).toString();
    }

    // --- appending to a builder ---

    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        // Appends to the caller's builder and returns that same builder, so calls can be chained
        // and any text already in it stays in front.
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendFour(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return appendAll(sb, a, b, c, d);
    }

    public static StringBuilder appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return appendAll(sb, a, b, c, d);
    }

    public static String appendAndBuild(StringBuilder sb, Object a, Object b) {
        // Changes sb before turning it into a String; build, finish, appendLast and appendSuffix
        // forward here unchanged, so their builder keeps the two parts afterwards.
        return sb.append(a).append(b).toString();
    }

    public static String build(StringBuilder sb, Object a, Object b) {
        return appendAndBuild(sb, a, b);
    }

    public static String finish(StringBuilder sb, Object a, Object b) {
        return appendAndBuild(sb, a, b);
    }

    public static String appendLast(StringBuilder sb, Object a, Object b) {
        return appendAndBuild(sb, a, b);
    }

    public static String appendSuffix(StringBuilder sb, Object a, Object b) {
        return appendAndBuild(sb, a, b);
    }

    public static StringBuilder builderFive(Object a, Object b, Object c, Object d, Object e) {
        // Each call starts a new builder, so the methods that forward here never share text
        // between calls.
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return builderFive(a, b, c, d, e);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        return builderFive(a, b, c, d, e);
    }

    public static StringBuilder builderOf5(Object a, Object b, Object c, Object d, Object e) {
        return builderFive(a, b, c, d, e);
    }

    /** prefix + first + separator + second + suffix, e.g. OPTION_1_2_. */
    public static StringBuilder prefixBuilder(Object first, Object second, Object prefix, Object separator, Object suffix) {
        return builderFive(prefix, first, separator, second, suffix);
    }

    // --- SQL buffers: the key must be given, the buffer starts with the query head ---

    public static StringBuffer startBuffer(Object key, String name, String head) {
        // Only the key's presence is checked; neither the key nor its name goes into the buffer,
        // so a head of "SELECT * FROM T" starts the buffer with exactly that text.
        if (key == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return new StringBuffer(head);
    }

    public static StringBuffer i(Object key, String name, String head) {
        // This method, newQueryBuffer, startQuery, checkedBuffer and formatWithKey all forward to
        // startBuffer with the same arguments.
        return startBuffer(key, name, head);
    }

    public static StringBuffer newQueryBuffer(Object key, String name, String head) {
        return startBuffer(key, name, head);
    }

    public static StringBuffer startQuery(Object key, String name, String head) {
        return startBuffer(key, name, head);
    }

    public static StringBuffer checkedBuffer(Object key, String name, String head) {
        return startBuffer(key, name, head);
    }

    public static StringBuffer formatWithKey(Object key, String name, String head) {
        return startBuffer(key, name, head);
    }

    // --- preferences: the first value read must be present, then the named one is read ---

    public static String getPrefString(SharedPreferences prefs, String checked, String key, String defaultValue) {
        // As in the joins above, checked is a value the caller read earlier and is only tested for
        // null; a null stops the read with an exception whose message names the key about to be
        // read.
        if (checked == null) {
            throw new NullPointerException("value read before " + key + " is null");
        }
        // getString returns defaultValue only when the key has no entry; an entry stored under
        // another type makes it throw ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    public static String getPrefValue(SharedPreferences prefs, String checked, String key, String defaultValue) {
        // This reader and the six after it forward to getPrefString with identical arguments.
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String getPrefOrDefault(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String getStoreValue(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String checkedGetString(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String readPrefString(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String readPreference(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    public static String readString(SharedPreferences prefs, String checked, String key, String defaultValue) {
        return getPrefString(prefs, checked, key, defaultValue);
    }

    /** Puts the preference value (or its default) into the row under the column name. */
    public static void putPref(ContentValues values, SharedPreferences prefs, String key, String defaultValue, String column) {
        // ContentValues.put replaces any earlier value in the column; when the preference is
        // absent and defaultValue is null, the column is set to null rather than left out.
        values.put(column, prefs.getString(key, defaultValue));
    }

    public static void putPrefString(ContentValues values, SharedPreferences prefs, String key, String defaultValue, String column) {
        // putPrefString, putPrefValue, putPreference and putPrefs only forward to putPref; the
        // column name is the last argument, after the preference key and its default.
        putPref(values, prefs, key, defaultValue, column);
    }

    public static void putPrefValue(ContentValues values, SharedPreferences prefs, String key, String defaultValue, String column) {
        putPref(values, prefs, key, defaultValue, column);
    }

    public static void putPreference(ContentValues values, SharedPreferences prefs, String key, String defaultValue, String column) {
        putPref(values, prefs, key, defaultValue, column);
    }

    public static void putPrefs(ContentValues values, SharedPreferences prefs, String key, String defaultValue, String column) {
        putPref(values, prefs, key, defaultValue, column);
    }

    // --- other ---

    public static int resolveColor(Object binding, Fragment fragment, int colorId) {
        // requireContext throws IllegalStateException when the fragment is not attached to a host,
        // so this must run while it is attached.
        return fragment.requireContext().getColor(colorId);
    }

    // --- cash-receipt reply logs ---

    /** text + label + value. */
    public static String append3(Object text, Object label, Object value) {
        return str(text, label, value);
    }

    /** a + b + c, once the checked value (named by name) is present. */
    public static String checkedConcat(Object checked, String name, Object a, Object b, Object c) {
        // The same null rule as the five-argument join: only presence is tested, and the name is
        // used only in the message.
        if (checked == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return str(a, b, c);
    }

    /** Characters start..end of the current timestamp (yyyyMMddHHmmss); (0, 2) is the century. */
    public static String datePrefix(int start, int end, String name) {
        return app.download.CommonUtil.getCodeSubstring(start, end, name);
    }

    /** Adds the bytes decoded with charset to list. */
    public static void addDecoded(java.nio.charset.Charset checked, String name, byte[] bytes, java.nio.charset.Charset charset, java.util.List<Object> list) {
        // Only the first charset is null-checked; the bytes are decoded with the second, and new
        // String puts the replacement character in place of byte sequences that are invalid in
        // that charset instead of throwing.
        if (checked == null) {
            throw new NullPointerException(name + " must not be null");
        }
        list.add(new String(bytes, charset));
    }

    /** Whether map holds value under key. */
    public static boolean mapValueEquals(Object key, Object value, java.util.Map<?, ?> map) {
        // Objects.equals makes a missing key match a null value: a map without the key, tested
        // against null, gives true.
        return java.util.Objects.equals(map.get(key), value);
    }

    /** Whether text, trimmed, equals expected. */
    public static boolean trimmedEquals(String text, String expected) {
        // A null text gives false; trim strips leading and trailing characters up to the space
        // character, so " 01 " equals "01" but "0 1" does not.
        return text != null && text.trim().equals(expected);
    }
}
