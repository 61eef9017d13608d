package collection;

import java.util.Arrays;
import java.util.List;

/**
 * The item registration screen's name for a fixed list of the given elements.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> fromArray(T[] elements) {
        return Arrays.asList(elements);
    }
}
