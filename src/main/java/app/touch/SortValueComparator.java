/*
 * Sorts ContentValues rows in ascending order by their SORT string read as an integer. A row whose
 * SORT is missing or not numeric counts as Integer.MAX_VALUE, so it goes after the numbered rows.
 */
package app.touch;

import kotlin.comparisons.ComparisonsKt;

import app.text.IntParser;

import android.content.ContentValues;

import java.util.Comparator;
import app.ui.swipe.SwipeDragCallback;

public final class SortValueComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String sortA = ((ContentValues) a).getAsString("SORT");
        Integer parsedA = null;
        if (sortA != null) {
            parsedA = IntParser.toIntOrNull(sortA);
        }
        // Example: SORT "7" against "abc" compares 7 with MAX_VALUE and gives a negative result. A
        // real SORT of MAX_VALUE ties with a missing one.
        if (parsedA == null) {
            parsedA = Integer.MAX_VALUE;
        }

        Integer first = parsedA;
        String sortB = ((ContentValues) b).getAsString("SORT");
        Integer second;
        if (sortB != null) {
            Integer parsedB = IntParser.toIntOrNull(sortB);
            if (parsedB != null) {
                second = parsedB;
                return ComparisonsKt.compareValues(first, second);
            }
        }

        // Missing or non-numeric sort values go last
        second = Integer.MAX_VALUE;
        return ComparisonsKt.compareValues(first, second);
    }
}
