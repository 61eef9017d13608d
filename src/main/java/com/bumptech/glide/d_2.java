package com.bumptech.glide;








import app.download.CommonUtil;
import com.google.gson.JsonParser;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.download.MenuKeyMapper;
import app.download.SalesDataUtils;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EdgeEffect;

public abstract class d_2 {




    public abstract Constructor<?> o(final Class<?> clazz);

    public abstract String[] t(final Class<?> clazz);

    public abstract boolean E(final Class<?> clazz);

    public abstract Method n(final Class<?> clazz, final Field field);



    /**
     * Throws unless the current looper is the main looper.
     */
    public static void X() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }




    public static float h(final float n, final float n4, final float n5, final float n6) {
        final double dx = n - n5;
        final double dy = n4 - n6;
        return (float)Math.sqrt(dy * dy + dx * dx);
    }

    public static float i(final int n, final int n2, final int n3, final int n4) {
        final double dx = n - n3;
        final double dy = n2 - n4;
        return (float)Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Compares five fields as strings. A missing key equals an empty value because p returns "".
     */
    public static boolean F(final ContentValues contentValues, final ContentValues contentValues2) {
        Intrinsics.checkNotNullParameter(contentValues2, "right");
        return p(contentValues, "MM_SCOST").equals(p(contentValues2, "MM_SCOST")) && p(contentValues, "MM_CODE").equals(p(contentValues2, "MM_CODE")) && p(contentValues, "EXT1").equals(p(contentValues2, "EXT1")) && p(contentValues, "EXT2").equals(p(contentValues2, "EXT2")) && p(contentValues, "MM_TAXDIV").equals(p(contentValues2, "MM_TAXDIV"));
    }


    public static boolean y(final ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(contentValues, "item");
        final String stringValue = p(contentValues, "SETITEMS");
        // The literal "[]" counts as having no set items.
        return (StringsKt.isBlank(stringValue) ^ true) && stringValue.equals("[]") ^ true;
    }

    public static boolean D(final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
        // A missing "pos" defaults to "100" and a missing "ordertype" to 0, so empty preferences
        // return true.
        final String string = sharedPreferences.getString("pos", "100");
        Intrinsics.checkNotNull((Object)string);
        return Intrinsics.areEqual(StringsKt.trim((CharSequence) string).toString(), "100") && sharedPreferences.getInt("ordertype", 0) == 0;
    }

    /**
     * Rows carrying OLDQTY never match.
     */
    public static boolean G(final ContentValues contentValues, final ContentValues contentValues2) {
        Intrinsics.checkNotNullParameter(contentValues2, "item");
        if (contentValues.containsKey("OLDQTY")) {
            return false;
        }
        if (!F(contentValues, contentValues2)) {
            return false;
        }
        final boolean hasSetItems = y(contentValues);
        final boolean hasSetItems2 = y(contentValues2);
        // Without set items on either side, both items must pass I. One side having set items and
        // the other not gives false.
        if (!hasSetItems && !hasSetItems2) {
            return I(contentValues) && I(contentValues2);
        }
        // With set items on both sides, their rendered lists from u must be equal.
        return hasSetItems && hasSetItems2 && Intrinsics.areEqual((Object)u(contentValues), u(contentValues2));
    }

    public static boolean I(final ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(contentValues, "item");
        // True if LINK passes N1 with "H" or MM_OPTDIV is exactly "2".
        return StringsKt.startsWith(p(contentValues, "LINK"), "H", false) || p(contentValues, "MM_OPTDIV").equals("2");
    }

    public static boolean H(final SharedPreferences sharedPreferences, final String s) {
        final String string = StringsKt.trim((CharSequence) String.valueOf(sharedPreferences.getString("storeCode", ""))).toString();
        // A blank argument or a blank stored code never matches.
        return (StringsKt.isBlank(s) ^ true) && (StringsKt.isBlank(string) ^ true) && s.equals(string);
    }



    public static float K(final EdgeEffect edgeEffect, final float n, final float n2) {
        // Below API 31, K returns the n it was given and r returns 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(n, n2);
        }
        edgeEffect.onPull(n, n2);
        return n;
    }


    public static float r(final EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    public static String q(final SharedPreferences sharedPreferences) {
        final String string = StringsKt.trim((CharSequence) String.valueOf(sharedPreferences.getString("storeCode", ""))).toString();
        final String store = CommonUtil.getPrefString(sharedPreferences, "store", "");
        // A non-blank "store" takes precedence over "storeCode".
        if (!StringsKt.isBlank(store)) {
            return store;
        }
        return string;
    }

    /**
     * Never returns null. A missing key or a null value gives "", so callers can call equals
     * directly.
     */
    public static String p(final ContentValues contentValues, final String s) {
        Intrinsics.checkNotNullParameter(contentValues, "cv");
        final Object value = contentValues.get(s);
        String s2;
        if (value != null) {
            s2 = value.toString();
        }
        else {
            s2 = null;
        }
        String s3;
        if ((s3 = s2) == null) {
            s3 = "";
        }
        return s3;
    }

    public static String u(final ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(contentValues, "item");
        String s;
        try {
            final String stringValue = p(contentValues, "SETITEMS");
            if (!StringsKt.isBlank(stringValue) && !stringValue.equals("[]")) {
                // Set items are joined with "|".
                s = CollectionsKt.joinToString(SalesDataUtils.toContentValuesList(JsonParser.parseString(stringValue).getAsJsonArray()), "|", "", "", -1, "...", MenuKeyMapper.instance);
            }
            else {
                s = "";
            }
        }
        catch (Exception ex) {
            s = p(contentValues, "SETITEMS");
        }
        return s;
    }


    public static ImageHeaderParser.ImageType w(final ArrayList list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final int size = list.size();
        for (int n = 0; n < size; ++n) {
            final ImageHeaderParser parser = (ImageHeaderParser)list.get(n);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(byteBuffer);
            }
            finally {
                ((Buffer)byteBuffer).position(0);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }



    /**
     * Rounds half away from zero. For example, 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2. The
     * int cast clamps values beyond the int range.
     */
    public static int R(final float n) {
        float n2;
        if (n < 0.0f) {
            n2 = -0.5f;
        }
        else {
            n2 = 0.5f;
        }
        return (int)(n + n2);
    }







    public static int T(final int[] array) {
        final int length = array.length;
        int n = 0;
        int n2 = 0;
        while (n < length) {
            n2 += array[n];
            ++n;
        }
        return n2;
    }

    public static void f(final Object o, final Object o2) {
        // The key is checked before the value, so a null key is reported even when the value is
        // also null.
        if (o != null) {
            if (o2 == null) {
                final StringBuilder sb = new StringBuilder("null value in entry: ");
                sb.append(o);
                sb.append("=null");
                throw new NullPointerException(sb.toString());
            }
        }
        else {
            throw new NullPointerException("null key in entry: null=" + o2);
        }
    }

    public static void g(final String s, final int n) {
        // Zero is allowed, and only negative values throw.
        if (n >= 0) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(" cannot be negative but was: ");
        sb.append(n);
        throw new IllegalArgumentException(sb.toString());
    }



    /**
     * Always throws. For example, code 5 with message "x" gives "Error code: 5, message: x", and a
     * null message leaves off the message part.
     */
    public static final void U(final String message, final int code) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + code);
        if (message != null) {
            sb.append(", message: ".concat(message));
        }
        throw new SQLException(sb.toString());
    }

    /**
     * Gives two lowercase hex digits per byte, and negative bytes wrap to 80 to ff. For example,
     * {0x0A, -1} gives "0aff", and an empty array gives "".
     */
    public static String V(final byte[] array) throws IOException {
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence)"");
        int n = 0;
        for (int length = array.length, i = 0; i < length; ++i) {
            if (++n > 1) {
                sb.append((CharSequence)"");
            }
            sb.append((CharSequence)String.format("%02x", Arrays.copyOf(new Object[] { array[i] }, 1)));
        }
        sb.append((CharSequence)"");
        return sb.toString();
    }

    /**
     * Each call gives a different value, because the input includes the current time and 16 fresh
     * random bytes.
     */
    public static String l(final Context context) {
        try {
            final String value = String.valueOf(System.currentTimeMillis());
            final String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String string2;
            if (string == null) {
                string2 = "unknown";
            }
            else {
                string2 = string;
            }
            final byte[] array = new byte[16];
            new SecureRandom().nextBytes(array);
            // The hashed text is "millis:androidId:hex". A missing android_id becomes "unknown".
            final String string3 = value + ":" + string2 + ":" + V(array);
            final MessageDigest instance = MessageDigest.getInstance("SHA-256");
            final Charset utf_8 = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue((Object)utf_8, "UTF_8");
            final byte[] bytes = string3.getBytes(utf_8);
            Intrinsics.checkNotNullExpressionValue((Object)bytes, "getBytes(...)");
            final byte[] bytes2 = instance.digest(bytes);
            Intrinsics.checkNotNull((Object)bytes2);
            // The SHA-256 hex is 64 characters long, and the first 32 of them (128 bits) are kept.
            final String substring = V(bytes2).substring(0, 32);
            Intrinsics.checkNotNullExpressionValue((Object)substring, "substring(...)");
            return substring;
        }
        catch (Throwable exception) {
            // Checked exceptions leave unwrapped, without a throws clause.
            throw sneakyThrow(exception);
        }
    }


    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
