/*
 * Gathers small static helpers that other screens call in place of inline code: reading and
 * comparing HashMap and ContentValues entries as text, encoding strings into byte arrays or
 * buffers, reading trimmed preferences and required intent extras, inflating and animating views,
 * and joining strings for logs or labels. Many helpers take a message string that goes only to a
 * Kotlin Intrinsics null check, so it becomes the text of the NullPointerException thrown when
 * that value is null. The class keeps no state, and most of the later methods forward to earlier
 * ones under other names.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;


import app.packet.PacketBuilder;
import app.packet.VposAuthLauncher;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;
import com.tellevex.unionlite.activity.ActivityCardAuth;

public abstract class CommonUtil {
    /**
     * Compares the text form of the entry, and String.valueOf turns a missing key or null value
     * into "null". So isMapValueEqual("k", "null", emptyMap) is true, and any other expected value
     * gives false.
     */
    public static boolean isMapValueEqual(String key, String expected, HashMap map) {
        return String.valueOf(map.get(key)).equals(expected);
    }

    /**
     * Only an entry whose text is exactly "Y" counts; "y", " Y", a missing key or a null value all
     * give false.
     */
    public static boolean isMapFlagSet(String key, HashMap map) {
        return "Y".equals(String.valueOf(map.get(key)));
    }

    /**
     * Encodes s with charset and returns what PacketBuilder.insertBytes gives for bs, position i
     * and those bytes; a null s throws before any insertion happens.
     */
    public static byte[] concatEncoded(String s, Charset charset, String message, byte[] bs, int i) {
        byte[] bytes = s.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, message);
        return PacketBuilder.insertBytes(bs, i, bytes);
    }

    /**
     * Accepts only 1 to 4 and returns the value unchanged; for example, 3 passes the first two
     * tests and returns 3. Any other value, including 0, throws a NullPointerException through
     * throw null.
     */
    public static int normalizeType(int type) {
        int result = 1;
        if (type != 1) {
            result = 2;
            if (type != 2) {
                result = 3;
                if (type != 3) {
                    result = 4;
                    if (type != 4) {
                        throw null;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Splits codes into two groups: 1, 2 and 3 give false, 4 and 5 give true, and anything else
     * throws a NullPointerException through throw null.
     */
    public static boolean isSpecialCode(int type) {
        if (type != 1 && type != 2 && type != 3) {
            switch (type) {
                case 4:
                    return true;
                case 5:
                    return true;
                default:
                    throw null;
            }
        }
        return false;
    }

    /**
     * Returns the character count of the value's text. A missing key throws with message, and a
     * non-string value is measured by its string form, so Integer 1200 gives 4.
     */
    public static int getValueLength(ContentValues values, String key, String message) {
        String string = values.getAsString(key);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string.length();
    }

    /**
     * Null-checks tag, stores valueText under valueKey and returns first + second; the sum is
     * plain int addition, so it wraps on overflow.
     */
    public static int putAndSum(String tag, String tagName, ContentValues values, String valueKey, String valueText, int first, int second) {
        Intrinsics.checkNotNullExpressionValue(tag, tagName);
        values.put(valueKey, valueText);
        return first + second;
    }

    public static ContentValues createValues(String key1, String value1, String key2, String value2) {
        ContentValues values = new ContentValues();
        values.put(key1, value1);
        values.put(key2, value2);
        return values;
    }

    /**
     * Inflates with the parent's context, so the view takes that context's theme. With
     * attachToRoot true and a non-null root the result is root itself; otherwise it is the new
     * view.
     */
    public static View inflateLayout(ViewGroup parent, String message, int layoutRes, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, message);
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * Cancels any running animation on the view first, so an earlier press or release animation
     * cannot keep changing scale or alpha. The returned animator starts by itself, and callers may
     * chain a duration or listener onto it.
     */
    public static ViewPropertyAnimator animateView(View view, boolean pressed, float scaleX, float scaleY, float alphaValue) {
        view.setPressed(pressed);
        view.animate().cancel();
        return view.animate().scaleX(scaleX).scaleY(scaleY).alpha(alphaValue);
    }

    /**
     * Logs prefix followed by the text of value through logAlert, then returns the map entry for
     * key, or null when that key is absent.
     */
    public static Object sendMessageAndGet(String prefix, Object value, CustomActivity payment, HashMap map, String key) {
        payment.logAlert(new StringBuilder(prefix).append(value).toString());
        return map.get(key);
    }

    /**
     * Stores text without leading or trailing whitespace under key, then returns list item index.
     * An index outside the list throws IndexOutOfBoundsException after the map has already
     * changed.
     */
    public static Object putAndGetListItem(String text, HashMap map, String key, ArrayList list, int index) {
        map.put(key, StringsKt.trim((CharSequence) text).toString());
        return list.get(index);
    }

    /**
     * Cuts characters start to end-1 from the string that VposAuthLauncher.timestamp() returns;
     * start 0 and end 4 give its first four characters, and an end past its length throws
     * StringIndexOutOfBoundsException.
     */
    public static String getCodeSubstring(int start, int end, String message) {
        String result = VposAuthLauncher.timestamp().substring(start, end);
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * Adds name and value to obj, then returns the text of the entry in values under key; a
     * missing key makes toString throw a NullPointerException.
     */
    public static String putAndGetValue(com.google.gson.JsonObject obj, String name, String value, ContentValues values, String key) {
        obj.addProperty(name, value);
        return values.get(key).toString();
    }

    /**
     * Writes into values first, then reads field from obj as a string; a field absent from obj
     * gives null, and getAsString then throws a NullPointerException.
     */
    public static String putAndReadField(ContentValues values, String key, String value, com.google.gson.JsonObject obj, String field) {
        values.put(key, value);
        return obj.get(field).getAsString();
    }

    /**
     * Falls back to defaultValue when key is absent, then trims whitespace, so a stored "  0012 "
     * comes back as "0012". A null default with no stored value throws.
     */
    public static String getPrefString(SharedPreferences preferences, String key, String defaultValue) {
        String string = preferences.getString(key, defaultValue);
        Intrinsics.checkNotNull(string);
        return StringsKt.trim((CharSequence) string).toString();
    }

    /**
     * The extra must be present as a string; a missing extra throws a NullPointerException instead
     * of returning null. getKioskAuthExtra below has the same body.
     */
    public static String getCardAuthExtra(android.app.Activity auth, String name) {
        String str = auth.getIntent().getStringExtra(name);
        Intrinsics.checkNotNull(str);
        return str;
    }

    public static String getKioskAuthExtra(android.app.Activity auth, String name) {
        String str = auth.getIntent().getStringExtra(name);
        Intrinsics.checkNotNull(str);
        return str;
    }

    public static String prefixString(CharSequence sequence, String prefix) {
        return prefix + sequence;
    }

    public static String concatThree(String first, String second, Object third) {
        return first + second + third;
    }

    public static String concatFour(String first, String second, Object third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendBuilder(String text, StringBuilder builder) {
        return new StringBuilder(text).append(builder).toString();
    }

    public static void writeConcat(CustomActivity activity, String head, String tail) {
        activity.logAlert(head + tail);
    }

    /**
     * Throws a NullPointerException carrying message when value is 0, and returns quietly for any
     * other value, including negative ones.
     */
    public static void requireNonZero(String message, int value) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    /**
     * Appends suffix directly to text, so "3" and " ea" show "3 ea"; a null text throws before the
     * view is touched.
     */
    public static void setConcatText(String text, String suffix, TextView view) {
        Intrinsics.checkNotNull(text);
        view.setText(text.concat(suffix));
    }

    public static void putEncodedString(String s, Charset charset, String message, ByteBuffer buffer) {
        byte[] bytes = s.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, message);
        buffer.put(bytes);
    }

    /**
     * Appends text, then whatever SalesDataUtils.padLeft returns for width, padChar and padValue,
     * to the same buffer in that order.
     */
    public static void appendFormatted(StringBuffer buffer, String text, String padChar, String padValue, int width) {
        buffer.append(text);
        buffer.append(SalesDataUtils.padLeft(width, padChar, padValue));
    }

    /**
     * The first charset is only null-checked with message. The bytes are decoded with
     * decodeCharset, and the new string is added at the end of list.
     */
    public static void addDecodedString(Charset charset, String message, byte[] bytes, Charset decodeCharset, ArrayList list) {
        Intrinsics.checkNotNullExpressionValue(charset, message);
        list.add(new String(bytes, decodeCharset));
    }

    /**
     * Copies the text of the map entry into values under name; a missing key stores the four
     * letters "null" rather than a null value.
     */
    public static void putMapValue(HashMap map, String key, ContentValues values, String name) {
        values.put(name, String.valueOf(map.get(key)));
    }

    public static String requireStringExtra(android.app.Activity auth, String name) {
        return getKioskAuthExtra(auth, name);
    }

    public static String appendLabeled(String first, String second, Object third) {
        return concatThree(first, second, third);
    }

    public static void addDecoded(Charset charset, String message, byte[] bytes, Charset decodeCharset, ArrayList list) {
        addDecodedString(charset, message, bytes, decodeCharset, list);
    }

    public static String todaySubstring(int start, int end, String message) {
        return getCodeSubstring(start, end, message);
    }

    public static String cashCancelFlag(String isCancelFlag) {
        return SalesDataUtils.cancelTypeCode(isCancelFlag);
    }

    public static String describe(Exception e) {
        return SalesDataUtils.stackTraceToString(e);
    }

    /** isMapValueEqual under the name the payment-history screen calls it by. */
    public static boolean mapEquals(String key, String expected, HashMap map) {
        return isMapValueEqual(key, expected, map);
    }

    /** putMapValue under the names the order screens call it by. */
    public static void putValue(HashMap map, String key, ContentValues values, String name) {
        putMapValue(map, key, values, name);
    }

    /** The list adapters' name for inflateLayout. */
    public static View inflate(ViewGroup parent, String message, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return inflateLayout(parent, message, layoutRes, root, attachToRoot);
    }

    /** The length of the value under key (getValueLength under the name the sales adapters call). */
    public static int getInterval(ContentValues values, String key, String message) {
        return getValueLength(values, key, message);
    }

    /** The length of the value under key (getValueLength under the name the payment rows call). */
    public static int getStringLength(ContentValues values, String key, String message) {
        return getValueLength(values, key, message);
    }

    /** setConcatText under the name the sales adapter calls. */
    public static void getConcatText(String text, String suffix, TextView view) {
        setConcatText(text, suffix, view);
    }

    /** putMapValue under the name the result handlers call. */
    public static void copyValue(HashMap map, String key, ContentValues values, String name) {
        putMapValue(map, key, values, name);
    }

    /** The characters of text from start up to (not including) end. */
    public static String slice(int start, int end, String text) {
        // start must not exceed end or the length of text, or substring throws; for example,
        // slice(2, 5, "ABCDEFG") gives "CDE".
        return text.substring(start, end);
    }

    /** A string preference, under the name the sale screens read it by (getPrefString). */
    public static String readPref(SharedPreferences preferences, String key, String defaultValue) {
        return getPrefString(preferences, key, defaultValue);
    }

    /** The trimmed preference value (see getPrefString). */
    public static String getString(SharedPreferences preferences, String key, String defaultValue) {
        return getPrefString(preferences, key, defaultValue);
    }

    /** setConcatText under the name the delivery order rows call it by. */
    public static void setTextWithSuffix(String text, String suffix, TextView view) {
        setConcatText(text, suffix, view);
    }

    /** The rows as a Gson array (see SalesDataUtils.toJsonArray). */
    public static com.google.gson.JsonArray toJsonArray(java.util.ArrayList rows) {
        return SalesDataUtils.toJsonArray(rows);
    }

    /** Writes prefix + message to the activity's log (as its failure path writes "prefix message"). */
    public static void logWithPrefix(app.ui.base.CustomActivity activity, String prefix, String message) {
        // Unlike writeConcat, which uses logAlert, this writes through writeLog and puts nothing
        // between prefix and message.
        activity.writeLog(prefix + message);
    }

    /** getCodeSubstring under the name the VAN reply handlers call it by. */
    public static String substring(int start, int end, String message) {
        return getCodeSubstring(start, end, message);
    }
}
