/*
 * Static helpers that read, convert and copy column values of Android ContentValues rows, move
 * them to and from Gson JsonObjects and preference values, and build strings by plain
 * concatenation. Most readers go through get(key).toString(), so a missing key ends in a
 * NullPointerException. The getAsString readers yield null instead, and the String.valueOf reader
 * yields the text "null". Numeric readers parse that text with Double.parseDouble or
 * Integer.parseInt. Many later methods are aliases that forward unchanged to the earlier helpers,
 * so either name gives the same result.
 */
package app.query;

import app.text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import com.google.gson.JsonObject;





import android.content.ContentValues;
import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds only static members and, being abstract, is never instantiated directly.
 */
public abstract class JsonValues {

    /**
     * Puts str before obj, the reverse of the parameter order: concatObject(5, "Qty ") gives "Qty
     * 5", and a null obj appears as the text "null".
     */
    public static String concatObject(Object obj, String str) {
        return str + obj;
    }

    /**
     * Any null argument is concatenated as the text "null" rather than failing.
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Same text as concat4 but built through an explicit StringBuilder, whose constructor throws
     * NullPointerException when first is null.
     */
    public static String buildConcat4(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending before
     * calling toString.
     */
    public static StringBuilder builder5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Reads the column as text and parses it: "12.5" gives 12.5, non-numeric text throws
     * NumberFormatException and a missing key throws NullPointerException.
     */
    public static double getDouble(ContentValues contentValues, String key) { // 실수값 가져오기
        return Double.parseDouble(contentValues.get(key).toString());
    }

    /**
     * Writes d6 under key first, then reads str3, so when str3 equals key the result is d6 * d7;
     * for a row whose str3 value is "200", d7 = 1.5 gives 300.0.
     */
    public static double putAndMultiply(double d6, ContentValues contentValues, String key, String str3, double d7) {
        contentValues.put(key, Double.valueOf(d6));
        String obj = contentValues.get(str3).toString();
        return Double.parseDouble(obj) * d7;
    }

    /**
     * A stored "10" with d6 = 2.5 returns 12.5; the row itself is not updated.
     */
    public static double addToDouble(ContentValues contentValues, String key, double d6) {
        String obj = contentValues.get(key).toString();
        return Double.parseDouble(obj) + d6;
    }

    /**
     * Returns a boxed Double, unlike the primitive results of the other numeric helpers; "4" with
     * factor 0.5 gives 2.0.
     */
    public static Double multiplyDouble(ContentValues contentValues, String key, double factor) {
        return Double.parseDouble(contentValues.get(key).toString()) * factor;
    }

    /**
     * Maps the codes 1 to 10 to token names in that order, so 5 gives "NAME".
     */
    public static String tokenName(int i6) {
        switch (i6) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            // Any other code, such as 0 or 11, gives the four-letter text "null", not a null
            // reference.
            default:
                return "null";
        }
    }

    /**
     * Counts characters of the value's text, so a Double 1234.0 stored in the row counts as 6.
     */
    public static int valueLength(ContentValues contentValues, String key) {
        return contentValues.get(key).toString().length();
    }

    /**
     * Integer.parseInt accepts only whole-number text: "42" gives 42, while "42.0" throws
     * NumberFormatException.
     */
    public static int getInt(ContentValues contentValues, String key) {
        return Integer.parseInt(contentValues.get(key).toString());
    }

    /**
     * Reads the JSON member as a string and stores it under str3; a JSON number arrives as its
     * text, and an absent member makes get return null so the call fails.
     */
    public static void putJsonString(JsonObject jsonTreeReader, String key, ContentValues contentValues, String str3) {
        contentValues.put(str3, jsonTreeReader.get(key).getAsString());
    }

    /**
     * The user id comes from AppUtils.getUserId for the preferences passed in.
     */
    public static void putWithUserId(ContentValues contentValues, SharedPreferences sharedPreferences, String key, String str2, String str3) {
        contentValues.put(key, str2);
        contentValues.put(str3, AppUtils.getUserId(sharedPreferences));
    }

    public static boolean valueEquals(ContentValues contentValues, String key, String storeAdapter) {
        // The check is null-safe, so a null storeAdapter gives false rather than an exception.
        return Intrinsics.areEqual(contentValues.get(key).toString(), storeAdapter);
    }

    /**
     * Copies the value as text, so a numeric 3.0 arrives in the target as "3.0".
     */
    public static void copyString(ContentValues contentValues, String key, ContentValues contentValues2, String str2) {
        contentValues2.put(str2, contentValues.get(key).toString());
    }

    /**
     * Advances the iterator by one element and returns a new ClassCastException without throwing
     * it; a null element makes getClass throw NullPointerException first.
     */
    public static ClassCastException nextClassCastException(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * getAsString yields null for a missing key instead of throwing, so a missing key copies null
     * into the target and a missing str3 returns null.
     */
    public static String copyAndGet(ContentValues contentValues, String key, ContentValues contentValues2, String str2, String str3) {
        contentValues2.put(str2, contentValues.getAsString(key));
        return contentValues.getAsString(str3);
    }

    /**
     * Writes to one row and reads from another; the read throws on a missing key2, unlike
     * putStringAndGet.
     */
    public static String putAndGetString(ContentValues contentValues, String key, String value, ContentValues contentValues2, String key2) {
        contentValues.put(key, value);
        return contentValues2.get(key2).toString();
    }

    /**
     * The trimmed value is stored before the list lookup, so an index outside the list throws
     * IndexOutOfBoundsException after the row has already changed; "  A1 " is stored as "A1".
     */
    public static Object putTrimmedAndGet(String value, ContentValues contentValues, String key, ArrayList list, int i6) {
        contentValues.put(key, StringsKt.trim((CharSequence) value).toString());
        return list.get(i6);
    }

    /**
     * Takes characters from start up to end exclusive: "ABCDEFG" with 2 and 5 gives "CDE", and
     * bounds outside the text throw StringIndexOutOfBoundsException.
     */
    public static String substring(ContentValues contentValues, String key, int start, int end, String name) {
        String part = contentValues.get(key).toString().substring(start, end);
        return part;
    }

    /**
     * The format uses the default locale's symbols; with pattern "#,##0", 12345 becomes "12,345"
     * where the comma is the grouping separator.
     */
    public static DecimalFormat decimalFormat(String value, String name, String pattern) {
        return new DecimalFormat(pattern);
    }

    /** decimalFormat under the name the option lists call. */
    public static DecimalFormat newDecimalFormat(String value, String name, String pattern) {
        return decimalFormat(value, name, pattern);
    }

    /**
     * Returns a new mutable HashMap holding the single pair.
     */
    public static HashMap singletonMap(String key, String str) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(key, str);
        return hashMap;
    }

    /**
     * Stores the column's text under key2, replacing any member already there.
     */
    public static void addJsonProperty(ContentValues contentValues, String brand, JsonObject jsonTreeReader, String key2) {
        jsonTreeReader.addProperty(key2, contentValues.get(brand).toString());
    }

    /**
     * Brand and store may come from two different preference objects.
     */
    public static void putBrandAndStore(SharedPreferences sharedPreferences, ContentValues contentValues, String key, SharedPreferences sharedPreferences2, String str3) {
        contentValues.put(key, AppUtils.getBrand(sharedPreferences));
        contentValues.put(str3, AppUtils.getStore(sharedPreferences2));
    }

    /**
     * Concatenates first, so a null obj is appended as "null"; the caller's buffer grows in place.
     */
    public static void appendWrapped(String str, Object obj, String str2, StringBuffer stringBuffer) {
        stringBuffer.append(str + obj + str2);
    }

    public static void appendWrappedWithSuffix(String str, Object obj, String str2, StringBuffer stringBuffer, String str3) {
        stringBuffer.append(str + obj + str2);
        // Appended as a second step after the wrapped value.
        stringBuffer.append(str3);
    }

    public static void appendConcat3(String str, String str2, String str3, StringBuffer stringBuffer) {
        stringBuffer.append(str + str2 + str3);
    }
    /** Copies one value of a row into another row under its own column name. */
    public static void copyValue(ContentValues source, String sourceKey, ContentValues target, String targetKey) {
        // A missing source key yields null from getAsString, so the target receives a null value
        // rather than an exception.
        target.put(targetKey, source.getAsString(sourceKey));
    }

    /** Brand and store from the preferences into the two columns of the row. */
    public static void putPrefsPair(SharedPreferences prefs, ContentValues values, String brandColumn, SharedPreferences prefs2, String storeColumn) {
        // A missing "brand" preference falls back to the fixed default shown, and a missing
        // "store" preference gives an empty string.
        values.put(brandColumn, prefs.getString("brand", "99999999"));
        values.put(storeColumn, prefs2.getString("store", ""));
    }

    /** Puts value under key, then gives the next source value (as text) for the following column. */
    public static String putStringAndGet(ContentValues values, String key, String value, ContentValues source, String nextKey) {
        values.put(key, value);
        // String.valueOf turns a missing nextKey into the text "null" instead of throwing.
        return String.valueOf(source.get(nextKey));
    }

    // the same helpers under the names the order builders call them by
    public static String substringChecked(ContentValues contentValues, String key, int start, int end, String name) {
        return substring(contentValues, key, start, end, name);
    }

    public static String getSubstring(ContentValues contentValues, String key, int start, int end, String name) {
        return substring(contentValues, key, start, end, name);
    }

    public static double addDouble(ContentValues contentValues, String key, double d6) {
        return addToDouble(contentValues, key, d6);
    }

    public static boolean isValueEqual(ContentValues contentValues, String key, String value) {
        return valueEquals(contentValues, key, value);
    }

    public static int getLength(ContentValues contentValues, String key) {
        return valueLength(contentValues, key);
    }

    public static StringBuilder builderFive(String str, String str2, String str3, String str4, String str5) {
        return builder5(str, str2, str3, str4, str5);
    }

    public static StringBuilder startBuilder(String str, String str2, String str3, String str4, String str5) {
        return builder5(str, str2, str3, str4, str5);
    }

    public static String appendObject(Object obj, String str) {
        return concatObject(obj, str);
    }

    public static String labelValue(Object obj, String str) {
        return concatObject(obj, str);
    }

    public static String buildFour(String first, String second, String third, String fourth) {
        return concat4(first, second, third, fourth);
    }

    public static String buildFive(String first, String second, String third, String fourth, String fifth) {
        return concat5(first, second, third, fourth, fifth);
    }

    /**
     * With five String arguments this overload is chosen over the Object joinFive below, because
     * overload resolution prefers the more specific parameter types.
     */
    public static String joinFive(String first, String second, String third, String fourth, String fifth) {
        return concat5(first, second, third, fourth, fifth);
    }

    public static StringBuilder builderOf(String str, String str2, String str3, String str4, String str5) {
        return builder5(str, str2, str3, str4, str5);
    }

    public static StringBuilder concatLines(String str, String str2, String str3, String str4, String str5) {
        return builder5(str, str2, str3, str4, str5);
    }

    /** getDouble under the name the payment-history screen calls it by. */
    public static double readDouble(ContentValues contentValues, String key) {
        return getDouble(contentValues, key);
    }

    /** valueLength under the name the payment-history screen calls it by. */
    public static int readLength(ContentValues contentValues, String key) {
        return valueLength(contentValues, key);
    }

    /** valueEquals under the name the payment-history screen calls it by. */
    public static boolean hasValue(ContentValues contentValues, String key, String value) {
        return valueEquals(contentValues, key, value);
    }

    /** StringFormatter.joinFive: the five values joined with no separator (a unique key). */
    public static String joinFive(Object a, Object b, Object c, Object d, Object e) {
        // Takes any object types, such as numbers; calls with five String arguments reach the
        // String overload above instead.
        return app.text.StringFormatter.joinFive(a, b, c, d, e);
    }

    /** Writes the column's value of the row into the JSON object under key (as addJsonProperty). */
    public static void writeJson(ContentValues values, String column, JsonObject json, String key) {
        addJsonProperty(values, column, json, key);
    }
    // Helpers under the names the postpaid sale screen calls them by.
    public static String valueSubstring(ContentValues contentValues, String key, int start, int end, String name) {
        return substring(contentValues, key, start, end, name);
    }

    public static void copyToJson(ContentValues contentValues, String key, JsonObject json, String jsonKey) {
        addJsonProperty(contentValues, key, json, jsonKey);
    }

    public static double valueAsDouble(ContentValues contentValues, String key) {
        return getDouble(contentValues, key);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return concat4(first, second, third, fourth);
    }


    /** first + second + third (see concat3). */
    public static String concatThree(String first, String second, String third) {
        return concat3(first, second, third);
    }

    /** putStringAndGet, as the zone editor calls it: puts value under key, then reads readKey of row. */
    public static String putValueAndRead(ContentValues values, String key, String value, ContentValues row, String readKey) {
        return putStringAndGet(values, key, value, row, readKey);
    }

    /** The four values joined with no separator (StringFormatter.concat4). */
    public static String joinFour(Object a, Object b, Object c, Object d) {
        return app.text.StringFormatter.concat4(a, b, c, d);
    }

    /** Puts value under key and the preferences' user id under userKey (as putWithUserId). */
    public static void putPrefs(ContentValues values, SharedPreferences prefs, String key, String value, String userKey) {
        putWithUserId(values, prefs, key, value, userKey);
    }

    /** The characters start..end (exclusive) of the row's value under key. */
    public static String substringOf(ContentValues values, String key, int start, int end, String label) {
        // Does the substring work directly instead of forwarding: "ABCDEFG" with 1 and 3 gives
        // "BC".
        return values.get(key).toString().substring(start, end);
    }

    /** Puts value under key into target, then returns the source row's value under sourceKey. */
    public static String putAndRead(ContentValues target, String key, String value, ContentValues source, String sourceKey) {
        target.put(key, value);
        // Unlike putStringAndGet, a missing sourceKey throws NullPointerException here.
        return source.get(sourceKey).toString();
    }

    /** The length of the value's text (valueLength), as the kiosk screen's LINK check reads it. */
    public static int toInt(ContentValues contentValues, String key) {
        // Counts characters rather than parsing, so a value "42" gives 2, not 42.
        return valueLength(contentValues, key);
    }
    /** The column's whole-number value (see getInt). */
    public static int intValue(ContentValues contentValues, String key) {
        return getInt(contentValues, key);
    }

    /** writeJson for the app's own JSON object (app.json.JsonObject): the column's text under key. */
    public static void writeJson(ContentValues values, String column, app.json.JsonObject json, String key) {
        // Writes to the Gson object held in the json field, so both writeJson overloads produce
        // the same member.
        addJsonProperty(values, column, json.json, key);
    }

    // copyString, multiplyDouble, addToDouble, putJsonString, putTrimmedAndGet, putAndMultiply and
    // copyAndGet under the names the sale builders, the server sync and the settings rows call
    public static void copyAsString(ContentValues source, String key, ContentValues target, String targetKey) {
        copyString(source, key, target, targetKey);
    }

    public static Double scaledDouble(ContentValues contentValues, String key, double factor) {
        return multiplyDouble(contentValues, key, factor);
    }

    public static double addAmount(ContentValues contentValues, String key, double amount) {
        return addToDouble(contentValues, key, amount);
    }

    public static void putFromJson(JsonObject json, String key, ContentValues contentValues, String column) {
        putJsonString(json, key, contentValues, column);
    }

    public static Object putAndGetListItem(String value, ContentValues contentValues, String key, ArrayList list, int index) {
        return putTrimmedAndGet(value, contentValues, key, list, index);
    }

    public static double putAndScaleNext(double value, ContentValues contentValues, String key, String nextKey, double factor) {
        return putAndMultiply(value, contentValues, key, nextKey, factor);
    }

    public static String copyString(ContentValues source, String key, ContentValues target, String targetKey, String nextKey) {
        // Unlike the four-argument copyString, this one reads with getAsString, so missing keys
        // give null, and it returns the source value under nextKey.
        return copyAndGet(source, key, target, targetKey, nextKey);
    }
}
