package app.sort;

import android.content.ContentValues;

import java.util.Comparator;

/**
 * Orders the zone rows of the table screen by their saved position (TB_IMG, which the zone-order
 * save writes), ascending; a row without a numeric position goes last. The kind is kept as the
 * callers pass it (7).
 */
public final class ListenerAscending implements Comparator<ContentValues> {
    public final int kind;

    public ListenerAscending(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ContentValues a, ContentValues b) {
        return Integer.compare(position(a), position(b));
    }

    private static int position(ContentValues row) {
        Object value = row.get("TB_IMG");
        if (value == null) return Integer.MAX_VALUE;
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
