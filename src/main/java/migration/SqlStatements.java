package migration;

/**
 * The single statement of the version 11 upgrade step of app.order2.PosDatabaseHelper. It creates
 * TR_TABLE (table state reset by PosOrderStore.resetTable), which no other statement creates.
 */
public final class SqlStatements {
    public static final String upgradeSql = "CREATE TABLE IF NOT EXISTS TR_TABLE (TT_BRAND TEXT NOT NULL,TT_STORE TEXT NOT NULL,TT_FIDX INTEGER NOT NULL,TT_TIDX INTEGER NOT NULL,TT_GENDER TEXT,TT_CUSTQTY TEXT,TT_SENDYN TEXT,PRIMARY KEY (TT_BRAND, TT_STORE, TT_FIDX, TT_TIDX))";
}
