package app.order2;

import O6.h;

import android.content.ContentValues;

public final class TableRecord {
    public final String tableName;
    public final ContentValues contentValues;

    /**
     * Keeps the caller's ContentValues object itself, so later changes to it show here.
     */
    public TableRecord(ContentValues cv, String name) {
        h.e(name, "tableName");
        h.e(cv, "contentValues");
        this.tableName = name;
        this.contentValues = cv;
    }

    public final ContentValues getContentValues() { return contentValues; }
}
