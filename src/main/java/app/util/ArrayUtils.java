package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Array helpers of the payment-recovery callback. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A read-only list of the elements, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
