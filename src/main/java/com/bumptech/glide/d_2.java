package com.bumptech.glide;


/* Library internals (Kotlin collections and text, Guava, WorkManager, Glide: obfuscated names): imported by the members closed below; kept for reading, not compiled.
import A6.m_2;
import A6.o_2;

import F1.y_2;

import G3.V0_2;
import G3.m1_2;
import G3.s0_2;

import R0.B_2;
import R0.H;
import R0.J_2;

import X3.u0_2;

import X6.r_2;

import Z2.s_2;
*/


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


    /* Library internals (AbstractFuture: the atomic helper's compare-and-set of waiters, listeners and value): no app code calls them; kept for reading, not compiled.
    public abstract boolean e(final r.h s, final r.g_2 o, final r.g_2 o2);

    public abstract boolean c(final r.h r, final r.d_2 d, final r.d_2 d2);

    public abstract boolean d(final r.h r, final Object o, final Object o2);
    */


    public abstract Constructor<?> o(final Class<?> clazz);

    public abstract String[] t(final Class<?> clazz);

    public abstract boolean E(final Class<?> clazz);

    public abstract Method n(final Class<?> clazz, final Field field);


    /* Library internals (AbstractFuture: the atomic helper's waiter next and thread): no app code calls them; kept for reading, not compiled.
    public abstract void M(final r.g_2 node, final r.g_2 next);

    public abstract void N(final r.g_2 node, final Thread thread);
    */

    /**
     * Throws unless the current looper is the main looper.
     */
    public static void X() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }


    /* Library internals (kotlinx.coroutines: the Channel factory; WorkManager: the NetworkRequest and content-URI trigger converters): no app code calls them; kept for reading, not compiled.
    public static b7.g_2 a(final int capacity, b7.a_2 onBufferOverflow, final int mask) {
        // Bit 2 of mask forces SUSPEND, whatever policy was passed.
        if ((mask & 0x2) != 0x0) {
            onBufferOverflow = b7.a_2.SUSPEND;
        }
        b7.g_2 channel;
        // -2, -1, 0 and Integer.MAX_VALUE are special capacities, and every other value is used as
        // given.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == b7.a_2.SUSPEND) {
                            channel = new b7.g_2(capacity, null);
                        }
                        else {
                            channel = new b7.r_2(capacity, onBufferOverflow, null);
                        }
                    }
                    else {
                        // Integer.MAX_VALUE ignores the overflow policy.
                        channel = new b7.g_2(Integer.MAX_VALUE, null);
                    }
                }
                else if (onBufferOverflow == b7.a_2.SUSPEND) {
                    channel = new b7.g_2(0, null);
                }
                else {
                    // Capacity 0 with a non-SUSPEND policy becomes a one-slot r_2.
                    channel = new b7.r_2(1, onBufferOverflow, null);
                }
            }
            else {
                // Capacity -1 accepts only SUSPEND and then always drops the oldest element from a
                // single slot.
                if (onBufferOverflow != b7.a_2.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new b7.r_2(1, b7.a_2.DROP_OLDEST, null);
            }
        }
        else if (onBufferOverflow == b7.a_2.SUSPEND) {
            // Capacity -2 with SUSPEND takes its size from b7.j_2.b.
            channel = new b7.g_2(b7.j_2.b, null);
        }
        else {
            channel = new b7.r_2(1, onBufferOverflow, null);
        }
        return channel;
    }

    public static final a1.e W(final byte[] array) throws IOException {
        O6.h.e(array, "bytes");
        // Empty input gives e(null) without reading a stream header.
        if (array.length == 0) {
            return new a1.e(null);
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        Throwable streamFailure = null;
        try {
            final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Throwable objectStreamFailure = null;
            try {
                // two int arrays, each preceded by its length
                final int int1 = objectInputStream.readInt();
                final int[] array3 = new int[int1];
                for (int i = 0; i < int1; ++i) {
                    array3[i] = objectInputStream.readInt();
                }
                final int int2 = objectInputStream.readInt();
                final int[] array2 = new int[int2];
                for (int j = 0; j < int2; ++j) {
                    array2[j] = objectInputStream.readInt();
                }
                // The second array read is passed first, so this order has to match the writer's
                // order of fields.
                return a1.f_2.c(array2, array3);
            }
            catch (Throwable exception) {
                objectStreamFailure = exception;
                throw exception;
            }
            finally {
                u0_2.h(objectInputStream, objectStreamFailure);
            }
        }
        catch (Throwable exception) {
            streamFailure = exception;
            throw exception;
        }
        finally {
            u0_2.h(byteArrayInputStream, streamFailure);
        }
    }

    public static final LinkedHashSet b(final byte[] array) {
        O6.h.e(array, "bytes");
        final LinkedHashSet set = new LinkedHashSet();
        if (array.length == 0) {
            return set;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        Throwable streamFailure = null;
        try {
            // An IOException is printed and swallowed. A bad header gives an empty set, and
            // truncated data returns the entries read so far.
            try {
                final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                Throwable objectStreamFailure = null;
                try {
                    final int int1 = objectInputStream.readInt();
                    // Each entry is a UTF string followed by a boolean. The LinkedHashSet keeps
                    // read order.
                    for (int i = 0; i < int1; ++i) {
                        final Uri parse = Uri.parse(objectInputStream.readUTF());
                        final boolean boolean1 = objectInputStream.readBoolean();
                        O6.h.b(parse);
                        set.add(new R0.d_2(parse, boolean1));
                    }
                }
                catch (Throwable exception) {
                    objectStreamFailure = exception;
                    throw exception;
                }
                finally {
                    u0_2.h(objectInputStream, objectStreamFailure);
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable exception) {
            streamFailure = exception;
            throw exception;
        }
        finally {
            u0_2.h(byteArrayInputStream, streamFailure);
        }
        return set;
    }
    */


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

    /**
     * Compares the o fields by position in iteration order, after the sizes have matched.
     */
    /* Library internals (a set comparison by position over d1.d_2, a type that exists nowhere): no app code calls it; kept for reading, not compiled.
    public static final boolean j(final Set set, final Set set2) {
        if (set.size() != set2.size()) {
            return false;
        }
        final Iterator iterator = set.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            if (!((d1.d_2)iterator.next()).o.equals(((d1.d_2)m_2.U1(set2, n)).o)) {
                return false;
            }
            ++n;
        }
        return true;
    }
    */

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


    /* Library internals (Kotlin: CoroutineContext.Element minusKey and plus): no app code calls them; kept for reading, not compiled.
    public static E6.i J(final E6.g_2 element, final E6.h h) {
        O6.h.e(h, "key");
        E6.i o = element;
        if (O6.h.a(element.getKey(), h)) {
            o = E6.j_2.o;
        }
        return o;
    }

    public static E6.i L(final E6.g_2 element, final E6.i context) {
        O6.h.e(context, "context");
        return (context == E6.j_2.o) ? element : (E6.i)context.E(element, new E6.b_2(1));
    }
    */

    public static float K(final EdgeEffect edgeEffect, final float n, final float n2) {
        // Below API 31, K returns the n it was given and r returns 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(n, n2);
        }
        edgeEffect.onPull(n, n2);
        return n;
    }

    /* Library internals (Kotlin: CoroutineContext.Element get): no app code calls it; kept for reading, not compiled.
    public static E6.g_2 m(final E6.g_2 element, final E6.h h) {
        O6.h.e(h, "key");
        E6.g_2 result;
        // Returns the element only when its key equals h, otherwise null.
        if (!O6.h.a(element.getKey(), h)) {
            result = null;
        }
        else {
            result = element;
        }
        return result;
    }
    */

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

    /* Library internals (Glide: ImageHeaderParserUtils image type from a stream): no app code calls it; kept for reading, not compiled.
    public static ImageHeaderParser.ImageType v(final ArrayList list, final InputStream inputStream, final z1.f_2 pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream input = inputStream;
        if (!inputStream.markSupported()) {
            input = new y_2(inputStream, pool);
        }
        // The mark limit is 5 MiB (5 * 1024 * 1024). A parser reading past it makes reset fail.
        // Streams without mark support are wrapped in y_2 with the pool.
        input.mark(5242880);
        final int size = list.size();
        for (int n = 0; n < size; ++n) {
            final w1.d_2 parser = (w1.d_2)list.get(n);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.c(input);
            }
            finally {
                // Resetting in finally lets every parser start at the same byte, even after one
                // throws.
                input.reset();
            }
            // The first non-UNKNOWN answer wins, so list order sets priority.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    */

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


    /* Library internals (Guava: sorted-collection comparator check; Glide: ImageHeaderParserUtils orientation from a stream): no app code calls them; kept for reading, not compiled.
    public static boolean x(final Comparator comparator, final Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        // A sorted set without its own comparator is compared against V0_2.o.
        if (collection instanceof SortedSet) {
            final Comparator comparator3 = ((SortedSet)collection).comparator();
            if ((comparator2 = comparator3) == null) {
                comparator2 = V0_2.o;
            }
        }
        else {
            // Collections other than SortedSet and m1_2 never match.
            if (!(collection instanceof m1_2)) {
                return false;
            }
            comparator2 = ((s0_2) collection).r;
        }
        return comparator.equals(comparator2);
    }

    public static int s(final ArrayList list, final InputStream inputStream, final z1.f_2 pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream input = inputStream;
        if (!inputStream.markSupported()) {
            input = new y_2(inputStream, pool);
        }
        // Same mark and reset rule as v. The value -1 means no parser gave a result.
        input.mark(5242880);
        final int size = list.size();
        for (int n = 0; n < size; ++n) {
            final w1.d_2 parser = (w1.d_2)list.get(n);
            int int1;
            try {
                int1 = parser.d(input, pool);
            }
            finally {
                input.reset();
            }
            // The first parser returning something other than -1 wins.
            if (int1 != -1) {
                return int1;
            }
        }
        return -1;
    }
    */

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


    /**
     * Code 0 gives EXPONENTIAL and 1 gives LINEAR. Any other code throws.
     */
    /* Library internals (WorkManager: the type converters for BackoffPolicy, NetworkType, OutOfQuotaPolicy and State; EmojiCompat: MetadataListReader): no app code calls them; kept for reading, not compiled.
    public static final R0.a_2 z(final int n) {
        R0.a_2 backoffPolicy;
        if (n != 0) {
            if (n != 1) {
                throw new IllegalArgumentException(s_2.n(n, "Could not convert ", " to BackoffPolicy"));
            }
            backoffPolicy = R0.a_2.LINEAR;
        }
        else {
            backoffPolicy = R0.a_2.EXPONENTIAL;
        }
        return backoffPolicy;
    }

    /**
     * Codes 0 to 5 are accepted, and anything else throws.
     */
    /*
    public static final B_2 A(final int n) {
        B_2 networkType;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                throw new IllegalArgumentException(s_2.n(n, "Could not convert ", " to NetworkType"));
                            }
                            networkType = B_2.TEMPORARILY_UNMETERED;
                        }
                        else {
                            networkType = B_2.METERED;
                        }
                    }
                    else {
                        networkType = B_2.NOT_ROAMING;
                    }
                }
                else {
                    networkType = B_2.UNMETERED;
                }
            }
            else {
                networkType = B_2.CONNECTED;
            }
        }
        else {
            networkType = B_2.NOT_REQUIRED;
        }
        return networkType;
    }

    /**
     * Code 0 gives RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 gives DROP_WORK_REQUEST.
     */
    /*
    public static final H B(final int n) {
        H outOfQuotaPolicy;
        if (n != 0) {
            if (n != 1) {
                throw new IllegalArgumentException(s_2.n(n, "Could not convert ", " to OutOfQuotaPolicy"));
            }
            outOfQuotaPolicy = H.DROP_WORK_REQUEST;
        }
        else {
            outOfQuotaPolicy = H.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        return outOfQuotaPolicy;
    }

    public static final J_2 C(final int n) {
        J_2 state;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                throw new IllegalArgumentException(s_2.n(n, "Could not convert ", " to State"));
                            }
                            state = J_2.CANCELLED;
                        }
                        else {
                            state = J_2.BLOCKED;
                        }
                    }
                    else {
                        state = J_2.FAILED;
                    }
                }
                else {
                    state = J_2.SUCCEEDED;
                }
            }
            else {
                state = J_2.RUNNING;
            }
        }
        else {
            state = J_2.ENQUEUED;
        }
        return state;
    }

    /**
     * Maps each state to its ordinal. C is the inverse, so the declaration order of J_2 and the
     * codes in C must stay in step.
     */
    /*
    public static final int S(final J_2 state) {
        O6.h.e(state, "state");
        switch (state.ordinal()) {
            default: {
                throw new D4.j_2(0);
            }
            case 5: {
                return 5;
            }
            case 4: {
                return 4;
            }
            case 3: {
                return 3;
            }
            case 2: {
                return 2;
            }
            case 1: {
                return 1;
            }
            case 0: {
                return 0;
            }
        }
    }

    public static Y.b_2 O(final MappedByteBuffer mappedByteBuffer) throws IOException {
        final ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        // Work on a duplicate so the caller's mapped buffer keeps its own position. The 4 skipped
        // bytes come before the big-endian unsigned 16-bit table count.
        duplicate.position(duplicate.position() + 4);
        final int n = duplicate.getShort() & 0xFFFF;
        // A count above 100 is treated as unreadable and ends in the IOException below.
        if (n <= 100) {
            // Skip the remaining 6 bytes of the 12-byte header, which leaves the position at the
            // first 16-byte table record.
            duplicate.position(duplicate.position() + 6);
            final long n2 = -1L;
            long n3 = n2;
            // look up the 'meta' table in the font's table directory
            for (int i = 0; i < n; ++i) {
                final int int1 = duplicate.getInt();
                // Each record is tag, skipped 4 bytes, offset, skipped 4 bytes. The masks read
                // offsets as unsigned 32-bit values.
                duplicate.position(duplicate.position() + 4);
                final long offset = (duplicate.getInt() & 0xFFFFFFFFL);
                duplicate.position(duplicate.position() + 4);
                if (1835365473 == int1) {
                    n3 = offset;
                    break;
                }
            }
            if (n3 != n2) {
                // Moves to the absolute offset n3 of the found table.
                duplicate.position((int)(n3 - duplicate.position()) + duplicate.position());
                // Skip 12 header bytes, then read the unsigned entry count.
                duplicate.position(duplicate.position() + 12);
                // look up the 'Emji' or 'emji' entry inside the meta table
                for (long n4 = duplicate.getInt() & 0xFFFFFFFFL, j = 0L; j < n4; ++j) {
                    final int int2 = duplicate.getInt();
                    final long n5 = duplicate.getInt() & 0xFFFFFFFFL;
                    // Each entry is tag, offset and one ignored int. The offset is relative to the
                    // table start, so n3 is added below.
                    duplicate.getInt();
                    if (1164798569 == int2 || 1701669481 == int2) {
                        duplicate.position((int)(n5 + n3));
                        final Y.b_2 metadata = new Y.b_2();
                        // The payload is little-endian, unlike the big-endian directory. The first
                        // int is read without moving the position. For example, at position 200
                        // with value 12, o is 212. If the int at 212 is 20, then p is 192 and q is
                        // the short at 192.
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        final int int3 = duplicate.getInt(duplicate.position());
                        final int p = duplicate.position() + int3;
                        metadata.r = duplicate;
                        final int n6 = metadata.o = p;
                        final int p2 = metadata.p = n6 - duplicate.getInt(n6);
                        metadata.q = ((ByteBuffer)metadata.r).getShort(p2);
                        return metadata;
                    }
                }
            }
            // Reached when the table or the entry is absent. More than 100 tables throws the same
            // exception.
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }
    */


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
     * This method does not close the cursor, so closing it stays with the caller.
     */
    /* Library internals (Room: TableInfo's foreign-key and index readers): no app code calls them; kept for reading, not compiled.
    public static final List P(final B0.c_2 sqlCursor) {
        final int columnIndex = c_2.f(sqlCursor, "id");
        final int columnIndex2 = c_2.f(sqlCursor, "seq");
        final int columnIndex3 = c_2.f(sqlCursor, "from");
        final int columnIndex4 = c_2.f(sqlCursor, "to");
        final B6.c_2 rows = new B6.c_2(10);
        while (sqlCursor.F()) {
            rows.add(new z0.h((int)sqlCursor.m(columnIndex), (int)sqlCursor.m(columnIndex2), sqlCursor.k(columnIndex3), sqlCursor.k(columnIndex4)));
        }
        return m_2.f2(u0_2.d(rows));
    }

    public static final z0.k_2 Q(final B0.a_2 sqlDatabase, final String name, final boolean unique) {
        final B0.c_2 cursor = sqlDatabase.M("PRAGMA index_xinfo(`" + name + "`)");
        Throwable failure = null;
        try {
            final int columnIndex = c_2.f(cursor, "seqno");
            final int columnIndex2 = c_2.f(cursor, "cid");
            final int columnIndex3 = c_2.f(cursor, "name");
            final int columnIndex4 = c_2.f(cursor, "desc");
            if (columnIndex == -1 || columnIndex2 == -1 || columnIndex3 == -1 || columnIndex4 == -1) {
                return null;
            }
            final LinkedHashMap linkedHashMap = new LinkedHashMap();
            final LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            while (cursor.F()) {
                // negative cid marks the row id, which is not a named column
                if ((int)cursor.m(columnIndex2) < 0) {
                    continue;
                }
                final int n = (int)cursor.m(columnIndex);
                final String columnName = cursor.k(columnIndex3);
                String order;
                // A desc value greater than 0 means DESC, and 0 means ASC.
                if (cursor.m(columnIndex4) > 0L) {
                    order = "DESC";
                }
                else {
                    order = "ASC";
                }
                // Both maps are keyed by seqno, so after sorting the column names and their orders
                // line up index for index.
                linkedHashMap.put(n, columnName);
                linkedHashMap2.put(n, order);
            }
            final Iterable sortedColumns = (Iterable)m_2.g2(linkedHashMap.entrySet(), new C5.a_2(11));
            final ArrayList list = new ArrayList(o_2.P1(sortedColumns));
            final Iterator iterator = sortedColumns.iterator();
            while (iterator.hasNext()) {
                list.add((String)((Map.Entry)iterator.next()).getValue());
            }
            final List columns = m_2.k2(list);
            final Iterable sortedOrders = (Iterable)m_2.g2(linkedHashMap2.entrySet(), new C5.a_2(12));
            final ArrayList list2 = new ArrayList(o_2.P1(sortedOrders));
            final Iterator iterator2 = sortedOrders.iterator();
            while (iterator2.hasNext()) {
                list2.add((String)((Map.Entry)iterator2.next()).getValue());
            }
            return new z0.k_2(name, unique, columns, m_2.k2(list2));
        }
        catch (Throwable exception) {
            failure = exception;
            throw exception;
        }
        finally {
            c_2.e(cursor, failure);
        }
    }
    */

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

    /* Library internals (Room: run a statement and close its cursor): no app code calls it; kept for reading, not compiled.
    public static final void k(final B0.a_2 sqlDatabase, final String s) {
        O6.h.e(sqlDatabase, "<this>");
        O6.h.e(s, "sql");
        final B0.c_2 cursor = sqlDatabase.M(s);
        Throwable failure = null;
        try {
            // Steps the cursor once so the statement runs, and the result is discarded. The cursor
            // is closed in finally.
            cursor.F();
        }
        catch (Throwable exception) {
            failure = exception;
            throw exception;
        }
        finally {
            c_2.e(cursor, failure);
        }
    }
    */

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
