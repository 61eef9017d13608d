package rounding;

import android.database.sqlite.SQLiteDatabase;

import migration.SqlStatements;

/**
 * The schema step that app.order2.PosDatabaseHelper runs at the end of onCreate and in the
 * version 13 upgrade: the tables that the code queries and no other statement creates, TR_TABLE
 * and TB_ORDER_VERSION (read by PosOrderStore.getOrderVersion).
 */
public final class AmountRounder {
    public static void apply(SQLiteDatabase db) {
        db.execSQL(SqlStatements.upgradeSql);
        db.execSQL("CREATE TABLE IF NOT EXISTS TB_ORDER_VERSION (OV_ID INTEGER PRIMARY KEY,OV_VERSION INTEGER NOT NULL DEFAULT 0,OV_UPDT TEXT)");
    }
}
