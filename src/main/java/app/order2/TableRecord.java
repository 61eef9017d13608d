/*
 * Pairs a table name with the ContentValues of one row for that table.
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;


import android.content.ContentValues;

public final class TableRecord {
    public final String tableName;
    public final ContentValues contentValues;

    /**
     * The arguments come in reverse field order, values first; both must be non-null.
     */
    public TableRecord(ContentValues cv, String name) {
        Intrinsics.checkNotNullParameter(name, "tableName");
        Intrinsics.checkNotNullParameter(cv, "contentValues");
        this.tableName = name;
        this.contentValues = cv;
    }

    public final ContentValues getContentValues() { return contentValues; }
}
