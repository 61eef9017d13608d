package rounding;

import android.database.sqlite.SQLiteDatabase;

import migration.SqlStatements;

/**
 * The schema step that app.order2.PosDatabaseHelper runs at the end of onCreate and in the
 * version 13 upgrade: the tables that the code queries and no other statement creates, TR_TABLE
 * and TB_ORDER_VERSION (read by PosOrderStore.getOrderVersion). The order version is the main POS's
 * count of changes to the table orders (TR_ORDERH, TR_ORDERD): order POSes ask for it
 * (MAIN_POS_ORDER_VERSION) and reload their tables when it moves on.
 */
public final class AmountRounder {
    public static void apply(SQLiteDatabase db) {
        db.execSQL(SqlStatements.upgradeSql);
        db.execSQL("CREATE TABLE IF NOT EXISTS TB_ORDER_VERSION (OV_ID INTEGER PRIMARY KEY,OV_VERSION INTEGER NOT NULL DEFAULT 0,OV_UPDT TEXT)");
        db.execSQL("INSERT OR IGNORE INTO TB_ORDER_VERSION (OV_ID, OV_VERSION, OV_UPDT) VALUES (1, 0, '')");
        for (String table : new String[]{"TR_ORDERH", "TR_ORDERD"}) {
            for (String event : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TRIGGER IF NOT EXISTS OV_" + table + "_" + event + " AFTER " + event + " ON " + table
                        + " BEGIN UPDATE TB_ORDER_VERSION SET OV_VERSION = OV_VERSION + 1,"
                        + " OV_UPDT = strftime('%Y%m%d%H%M%S', 'now', 'localtime') WHERE OV_ID = 1; END");
            }
        }
    }
}
