/*
 * Static helpers for building SQL text in a shared StringBuffer, reading SharedPreferences
 * strings, filling ContentValues and running statements on an SQLiteDatabase. A query is started
 * with bufferFromPrefs, which returns a buffer holding the start text; appendConcat,
 * buildStringBuilder and appendBuilders add clauses to it; appendToBuffer adds the last piece and
 * returns the whole text. Many methods are aliases that forward unchanged to one of these base
 * methods, so a change to a base method reaches every alias. The Kotlin Intrinsics checks throw at
 * once on null, using the given string as the name or message.
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;



import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

public abstract class SqlUtils {
    /**
     * Adds seed to the string's hash and scales the sum; for example, value "a" (hashCode 97) with
     * seed 1 and multiplier 31 gives (97 + 1) * 31 = 3038. Int overflow wraps silently, and a null
     * value throws.
     */
    public static int hashCombine(int seed, int multiplier, String value) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static ContentValues contentValuesOf(String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put(key, value);
        return cv;
    }

    /**
     * prefs is only null-checked, with key used as the name in the exception; name is the
     * preference actually read. If the key is missing and defValue is null, checkNotNull throws
     * instead of returning null.
     */
    public static String getPrefString(SharedPreferences prefs, String key, String name, String defValue) {
        Intrinsics.checkNotNullParameter(prefs, key);
        String string = prefs.getString(name, defValue);
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * value is only null-checked against message; just the last three strings reach the result, so
     * ("x", "m", "a", "b", "c") returns "abc".
     */
    public static String concatFive(String value, String message, String first, String second, String third) {
        Intrinsics.checkNotNullExpressionValue(value, message);
        return first + second + third;
    }

    // appendToBuffer, bufferFromPrefs, buildStringBuilder and appendConcat under the names the queries call them by
    public static String finishQuery(StringBuffer buf, String str, String msg) {
        return appendToBuffer(buf, str, msg);
    }

    public static String appendAndGet(StringBuffer buf, String str, String msg) {
        return appendToBuffer(buf, str, msg);
    }

    public static StringBuffer createBuffer(SharedPreferences prefs, String key, String defValue) {
        return bufferFromPrefs(prefs, key, defValue);
    }

    public static StringBuffer newQuery(SharedPreferences prefs, String key, String defValue) {
        return bufferFromPrefs(prefs, key, defValue);
    }

    public static StringBuilder appendAndStart(String str, String s1, String s2, String defValue, StringBuffer buf) {
        return buildStringBuilder(str, s1, s2, defValue, buf);
    }

    public static void appendChecked(String str, String key, String first, String second, StringBuffer buf) {
        appendConcat(str, key, first, second, buf);
    }

    /**
     * Returns the whole buffer after the append, not just str: a buffer holding "SELECT * " plus
     * "FROM T" gives "SELECT * FROM T".
     */
    public static String appendToBuffer(StringBuffer buf, String str, String msg) {
        buf.append(str);
        String string = buf.toString();
        Intrinsics.checkNotNullExpressionValue(string, msg);
        return string;
    }

    /**
     * No preference is read here; prefs only has to be non-null. The buffer starts with defValue,
     * and a null defValue makes the StringBuffer constructor throw.
     */
    public static StringBuffer bufferFromPrefs(SharedPreferences prefs, String key, String defValue) {
        Intrinsics.checkNotNullParameter(prefs, key);
        return new StringBuffer(defValue);
    }

    /**
     * buf gets str + s1 + s2 at once, but the returned builder, which starts with defValue,
     * reaches buf only once the caller appends it (for example through appendBuilders).
     */
    public static StringBuilder buildStringBuilder(String str, String s1, String s2, String defValue, StringBuffer buf) {
        buf.append(new StringBuilder(str).append(s1).append(s2).toString());
        return new StringBuilder(defValue);
    }

    /**
     * Completes a builder from buildStringBuilder: s1 and s2 go onto sb, all of sb is copied into
     * buf, and a fresh builder starting with defValue is returned for the next clause.
     */
    public static StringBuilder appendBuilders(StringBuilder sb, String s1, String s2, StringBuffer buf, String defValue) {
        sb.append(s1);
        sb.append(s2);
        buf.append(sb.toString());
        return new StringBuilder(defValue);
    }

    /** putPairWithInt under the name the order sync calls. */
    public static void putWithInt(ContentValues cv, String key, String value, int intV, String key2) {
        putPairWithInt(cv, key, value, intV, key2);
    }

    /**
     * Fills two columns in one call: a text value under key and the int boxed as an Integer under
     * key2. An existing value under either key is replaced.
     */
    public static void putPairWithInt(ContentValues cv, String key, String value, int intV, String key2) {
        cv.put(key, value);
        cv.put(key2, Integer.valueOf(intV));
    }

    /**
     * Runs the four statements in the given order without a transaction, so a failure in one
     * leaves the earlier ones applied and skips the rest.
     */
    public static void execAll(SQLiteDatabase db, String first, String second, String third, String fourth) {
        db.execSQL(first);
        db.execSQL(second);
        db.execSQL(third);
        db.execSQL(fourth);
    }

    /**
     * str is only null-checked and never appended; buf receives key + first + second as one
     * string.
     */
    public static void appendConcat(String str, String key, String first, String second, StringBuffer buf) {
        Intrinsics.checkNotNull(str);
        buf.append(new StringBuilder(key).append(first).append(second).toString());
    }

    /**
     * Unlike getPrefString, key here is the preference key and name is the default: a missing key
     * compares name with expected. A missing key with a null name throws.
     */
    public static boolean prefEquals(SharedPreferences prefs, String key, String name, String expected) {
        String str = prefs.getString(key, name);
        Intrinsics.checkNotNull(str);
        return str.equals(expected);
    }

    /**
     * Both "" and "   " give true; trimming first does not change what isBlank decides.
     */
    public static boolean isBlankString(String str) {
        return StringsKt.isBlank(StringsKt.trim((CharSequence) str).toString());
    }

    /**
     * Only check is trimmed: (" A ", "A") gives true, but ("A", " A") gives false. A null str
     * never equals the trimmed text.
     */
    public static boolean trimmedEquals(String check, String str) {
        return Intrinsics.areEqual(StringsKt.trim((CharSequence) check).toString(), str);
    }

    // Maps a numeric stage (1..6) to its name; anything else gives "null".
    public static String stateName(int state) {
        switch (state) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }

    /** Column values holding one column. */
    public static ContentValues valuesOf(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    public static String checkedConcat(String value, String message, String first, String second, String third) {
        return concatFive(value, message, first, second, third);
    }

    /** A query buffer started with sql (the preferences are read by the caller). */
    public static StringBuffer startQuery(SharedPreferences prefs, String key, String sql) {
        return bufferFromPrefs(prefs, key, sql);
    }

    /** Appends clause + first + second to buf (value must be set). */
    public static void appendWhere(String value, String clause, String first, String second, StringBuffer buf) {
        appendConcat(value, clause, first, second, buf);
    }

    public static void appendClause(String value, String clause, String first, String second, StringBuffer buf) {
        appendConcat(value, clause, first, second, buf);
    }

    /**
     * Appends the first three parts to buf and returns a new builder that starts with the fourth, as
     * buildStringBuilder does: the caller appends the rest to it and then appends the whole to buf.
     */
    public static StringBuilder clauseBuilder(String first, String second, String third, String fourth, StringBuffer buf) {
        // Gives the same buffer text as buildStringBuilder, but appends the three parts one by one
        // instead of joining them first.
        buf.append(first).append(second).append(third);
        return new StringBuilder(fourth);
    }

    /** getPrefString under the name the order page's category save calls it by. */
    public static String getPreference(SharedPreferences prefs, String key, String name, String defValue) {
        return getPrefString(prefs, key, name, defValue);
    }
}
