package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the main-POS master sync. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    /** The elements as a collection (the list itself when it is one), for removeAll/retainAll. */
    public static <T> java.util.Collection<T> toCollection(Iterable<T> elements) {
        return elements instanceof java.util.Collection ? (java.util.Collection<T>) elements : CollectionsKt.toList(elements);
    }
}
