/*
 * Holds the schema of the app's local SQLite tables as fixed lookups keyed by exact,
 * case-sensitive table name. columnsOf gives each table's list of column names, tablePrefix gives
 * the prefix its column names share, and auditColumnsOf joins that prefix to the INDT, INID, UPDT
 * and UPID suffixes a table carries. readAllRows and firstRowValues turn Cursor rows into
 * ContentValues keyed by column name, with every value held as text. An unknown name gives an
 * empty array, an empty string or an empty list rather than an exception, so callers must treat an
 * empty result as "no such table".
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;



import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

public abstract class TableSchema {
    /**
     * The five master tables in a fixed order; MASTER_TABLES_WITH_TABLE is the same list with
     * MST_TABLE added at the end.
     */
    public static final String[] MASTER_TABLES = { "MST_ITEMGROUP", "MST_ITEM", "MST_SETMENU", "MST_CHOICEMENU", "MST_STORE" };
    public static final String[] MASTER_TABLES_WITH_TABLE = {
            "MST_ITEMGROUP","MST_ITEM","MST_SETMENU","MST_CHOICEMENU","MST_STORE","MST_TABLE" };
    /**
     * Each name here has a case in columnsOf, tablePrefix and auditColumnsOf, listed in the same
     * order. A table added here needs a case in all three, or its lookups fall through to the
     * empty defaults.
     */
    public static final String[] ALL_TABLE_NAMES = {
            "HOLD_SALED","HOLD_SALEH","LOG_CARD","LOG_CASH","LOG_ORDERPRT","LOG_POINT","LOG_TRACKING",
            "MST_ACC","MST_AUTH","MST_COMMON","MST_CONFIG","MST_COUPON","MST_CUSTCARD","MST_CUSTSELL",
            "MST_CUSTGROUP","MST_CUSTOMER","MST_ITEM","MST_ITEMCLASS","MST_ITEMGROUP","MST_ITEMLANG",
            "MST_ITEMOPTION","MST_ITEMSET","MST_PURCHASE","MST_STORE","MST_TABLE","MST_TOUCH","MST_USER",
            "MST_USERAUTH","NO_SEQ","TB_SHOPADDAMT","TB_SHOPCLOSE","TB_SHOPOPEN","TR_ACC","TR_BUYD","TR_BUYH",
            "TR_ORDERD","TR_ORDERH","TR_ORDERP","TR_PAYS","TR_SALEC","TR_SALED","TR_SALEH","TR_SALEP","TR_SALET",
            "TR_STOCK","VAN_UNIQUE","LOG_KAKAO_NICE","LOG_UNIVAPAY","LOG_PAYCO","LOG_ZEROPAY","MST_ITEMGROUPLANG",
            "LOG_LINEPAY","LOG_NAVERPAY","MST_SETMENU","MST_CHOICEMENU","LOG_EASYPAY","PRINTER_REG" };

    /** Whether a name is one of ALL_TABLE_NAMES, the app's own tables. */
    public static boolean isTableName(String name) {
        // Wraps the array in a list on each call and scans it linearly. The match is exact and
        // case-sensitive, so "mst_item" gives false, and so does a null name, because the array
        // holds no null.
        return java.util.Arrays.asList(ALL_TABLE_NAMES).contains(name);
    }

    /**
     * Reads every remaining row through readAllRows and keeps only the first, so the cursor ends
     * after its last row. A cursor with no rows gives an empty ContentValues, never null, and
     * closing the cursor is left to the caller.
     */
    public static ContentValues firstRowValues(Cursor cursor) {
        ContentValues row = (ContentValues) CollectionsKt.firstOrNull((java.util.List) readAllRows(cursor));
        return row == null ? new ContentValues() : row;
    }

    // Reads every remaining row; NULL columns are stored as empty strings.
    public static ArrayList readAllRows(Cursor cursor) {
        // Starts from the cursor's current position: a fresh cursor sits before the first row, so
        // every row is read, but rows already passed by the caller are skipped.
        ArrayList rows = new ArrayList();
        while (cursor.moveToNext()) {
            ContentValues cv = new ContentValues();
            // The column count is read for each row; a query result has the same columns in every
            // row, so each ContentValues gets the same keys.
            int n = cursor.getColumnCount();
            for (int i = 0; i < n; i++) {
                // getString turns numeric columns into their text form, and NULL becomes "", so a
                // NULL column and an empty-text column come out the same.
                String v = cursor.isNull(i) ? "" : cursor.getString(i);
                // Columns are keyed by name, so if two result columns share a name (for example
                // the same column from a join), the later one overwrites the earlier.
                cv.put(cursor.getColumnName(i), v);
            }
            rows.add(cv);
        }
        return rows;
    }

    /**
     * Returns a new array on each call, so callers may change it. The names are in declared order;
     * for example, "MST_ITEM" gives {"MM_BRAND", "MM_STORE", "MM_CODE"}. A null name fails the
     * not-null check before the switch, reporting "str" as the parameter.
     */
    public static String[] columnsOf(String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "str");
        switch (tableName) {
            case "HOLD_SALED": return new String[] {"HD_BRAND","HD_STORE","HD_DATE","HD_POS","HD_SHIFT","HD_BILL","HD_SEQN"};
            case "HOLD_SALEH": return new String[] {"HH_BRAND","HH_STORE","HH_DATE","HH_POS","HH_SHIFT","HH_BILL"};
            // All the LOG_ payment tables here share the single column LC_UNIQUE, which matches
            // their shared prefix "LC" in tablePrefix.
            case "LOG_CARD": return new String[] {"LC_UNIQUE"};
            case "LOG_CASH": return new String[] {"LC_UNIQUE"};
            case "LOG_ORDERPRT": return new String[] {"LO_BRAND","LO_STORE","LO_DATE","LO_ORDER","LO_SEQN","LO_BILLNO"};
            case "LOG_POINT": return new String[] {"LC_UNIQUE"};
            case "LOG_TRACKING": return new String[] {"LT_BRAND","LT_STORE","LT_DATE","LT_POS","LT_SEQ"};
            case "MST_ACC": return new String[] {"MA_BRAND","MA_STORE","MA_CODE"};
            case "MST_AUTH": return new String[] {"AU_TYPE","AU_FLAG","AU_CODE"};
            case "MST_COMMON": return new String[] {"COM_BRAND","COM_STORE","COM_GRCD","COM_CODE"};
            case "MST_CONFIG": return new String[] {"MC_BRAND","MC_STORE","MC_CODE"};
            case "MST_COUPON": return new String[] {"MC_BRAND","MC_STORE","MC_CODE"};
            case "MST_CUSTCARD": return new String[] {"CC_BRAND","CC_STORE","CC_CARD"};
            case "MST_CUSTSELL": return new String[] {"CS_BRAND","CS_STORE"};
            case "MST_CUSTGROUP": return new String[] {"MG_BRAND","MG_STORE","MG_CODE"};
            case "MST_CUSTOMER": return new String[] {"MC_BRAND","MC_STORE","MC_CODE"};
            case "MST_ITEM": return new String[] {"MM_BRAND","MM_STORE","MM_CODE"};
            case "MST_ITEMCLASS": return new String[] {"MI_BRAND","MI_STORE","MI_LCD","MI_MCD","MI_SCD"};
            case "MST_ITEMGROUP": return new String[] {"MG_BRAND","MG_STORE","MG_CODE"};
            case "MST_ITEMLANG": return new String[] {"ML_BRAND","ML_STORE","ML_ITEMCD"};
            case "MST_ITEMOPTION": return new String[] {"MO_BRAND","MO_STORE","MO_CODE","MO_FLAG","MO_SEQN"};
            case "MST_ITEMSET": return new String[] {"MS_BRAND","MS_STORE","MS_ITEMCD","MS_OPTCD"};
            case "MST_PURCHASE": return new String[] {"MP_BRAND","MP_STORE","MP_CODE"};
            case "MST_STORE": return new String[] {"MS_BRAND","MS_STORE"};
            case "MST_TABLE": return new String[] {"TB_BRAND","TB_STORE","TB_FIDX","TB_TIDX"};
            case "MST_TOUCH": return new String[] {"TC_BRAND","TC_STORE","TC_GPAGE","TC_GIDX","TC_MPAGE","TC_MIDX"};
            case "MST_USER": return new String[] {"MU_ID"};
            case "MST_USERAUTH": return new String[] {"UA_BRAND","UA_STORE","UA_USER","UA_TYPE","UA_FLAG","UA_CODE"};
            case "NO_SEQ": return new String[] {"NO_BRAND","NO_STORE","NO_GROUP","NO_DATE","NO_INDT"};
            case "TB_SHOPADDAMT": return new String[] {"SA_BRAND","SA_STORE","SA_DATE","SA_POS","SA_SHIFT","SA_SEQN"};
            case "TB_SHOPCLOSE": return new String[] {"SC_BRAND","SC_STORE","SC_DATE","SC_POS","SC_SHIFT","SC_GUBN","SC_IDXCD"};
            case "TB_SHOPOPEN": return new String[] {"SO_BRAND","SO_STORE","SO_DATE","SO_POS","SO_SHIFT"};
            case "TR_ACC": return new String[] {"TA_BRAND","TA_STORE","TA_DATE","TA_POS","TA_SHIFT","TA_SEQN"};
            case "TR_BUYD": return new String[] {"TD_BRAND","TD_STORE","TD_DATE","TD_POS","TD_SHIFT","TD_BILL","TD_SEQN"};
            case "TR_BUYH": return new String[] {"TH_BRAND","TH_STORE","TH_DATE","TH_POS","TH_SHIFT","TH_BILL"};
            case "TR_ORDERD": return new String[] {"OD_BRAND","OD_STORE","OD_FIDX","OD_TIDX","OD_SEQ","OD_SERNO","OD_OPTDIV"};
            case "TR_ORDERH": return new String[] {"OH_BRAND","OH_STORE","OH_FIDX","OH_TIDX"};
            case "TR_ORDERP": return new String[] {"OP_BRAND","OP_STORE","OP_FIDX","OP_TIDX","OP_SEQ"};
            case "TR_PAYS": return new String[] {"PS_BRAND","PS_STORE","PS_DATE","PS_POS","PS_SHIFT","PS_BILL"};
            case "TR_SALEC": return new String[] {"TC_BRAND","TC_STORE","TC_DATE","TC_POS","TC_SHIFT","TC_BILL","TC_FLAG"};
            case "TR_SALED": return new String[] {"TD_BRAND","TD_STORE","TD_DATE","TD_POS","TD_SHIFT","TD_BILL","TD_SEQN"};
            case "TR_SALEH": return new String[] {"TH_BRAND","TH_STORE","TH_DATE","TH_POS","TH_SHIFT","TH_BILL"};
            case "TR_SALEP": return new String[] {"TP_BRAND","TP_STORE","TP_DATE","TP_POS","TP_SHIFT","TP_BILL","TP_SEQN"};
            case "TR_SALET": return new String[] {"TT_BRAND","TT_STORE","TT_DATE","TT_POS","TT_SHIFT","TT_BILL"};
            // TR_TABLE has a case here but is not in ALL_TABLE_NAMES and has no case in
            // tablePrefix or auditColumnsOf, so those give "" and an empty list for it.
            case "TR_TABLE": return new String[] {"TT_BRAND","TT_STORE","TT_FIDX","TT_TIDX"};
            case "TR_STOCK": return new String[] {"TS_BRAND","TS_STORE","TS_WHCD","TS_DATE","TS_ITEMCD","TS_EXT1","TS_EXT2"};
            case "VAN_UNIQUE": return new String[] {"VU_BRAND","VU_STORE","VU_DATE","VU_POS"};
            case "LOG_KAKAO_NICE": return new String[] {"LC_UNIQUE"};
            case "LOG_UNIVAPAY": return new String[] {"LC_UNIQUE"};
            case "LOG_PAYCO": return new String[] {"LC_UNIQUE"};
            case "LOG_ZEROPAY": return new String[] {"LC_UNIQUE"};
            case "MST_ITEMGROUPLANG": return new String[] {"ML_BRAND","ML_STORE","ML_ITEMCD","ML_GRPDIV","ML_OPTDIV"};
            case "LOG_LINEPAY": return new String[] {"LC_UNIQUE"};
            case "LOG_NAVERPAY": return new String[] {"LC_UNIQUE"};
            case "MST_SETMENU": return new String[] {"MS_BRAND","MS_STORE","MS_ITEMCODE","MS_CHOICECODE"};
            case "MST_CHOICEMENU": return new String[] {"MS_BRAND","MS_STORE","MS_MENUCODE","MS_ITEMCODE"};
            case "LOG_EASYPAY": return new String[] {"LC_UNIQUE"};
            case "PRINTER_REG": return new String[] {"PR_BRAND","PR_STORE","PR_CODE"};
            // An unknown name gives an empty array, so a loop over the result simply does nothing.
            default: return new String[0];
        }
    }

    // Builds "<table prefix>_<suffix>" for every non-empty suffix.
    public static ArrayList prefixedColumns(String prefix, String a1, String a2, String a3, String a4) {
        ArrayList result = new ArrayList();
        // For a name tablePrefix does not know, the prefix is "", so this yields a bare "_INDT";
        // auditColumnsOf never reaches this, because it only calls with names it matches.
        if (a1.length() > 0) result.add(tablePrefix(prefix) + "_" + a1);
        if (a2.length() > 0) result.add(tablePrefix(prefix) + "_" + a2);
        if (a3.length() > 0) result.add(tablePrefix(prefix) + "_" + a3);
        if (a4.length() > 0) result.add(tablePrefix(prefix) + "_" + a4);
        return result;
    }

    /**
     * Prefixes are not unique: "LC" serves every LOG_ payment table, "MC" serves MST_CONFIG,
     * MST_COUPON and MST_CUSTOMER, and "MS" serves four tables. A prefix therefore cannot be
     * mapped back to one table.
     */
    public static String tablePrefix(String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        switch (tableName) {
            case "HOLD_SALED": return "HD";
            case "HOLD_SALEH": return "HH";
            case "LOG_CARD": return "LC";
            case "LOG_CASH": return "LC";
            case "LOG_ORDERPRT": return "LO";
            case "LOG_POINT": return "LC";
            case "LOG_TRACKING": return "LT";
            case "MST_ACC": return "MA";
            case "MST_AUTH": return "AU";
            // MST_COMMON is the only prefix of three letters; every other case here returns two
            // letters.
            case "MST_COMMON": return "COM";
            case "MST_CONFIG": return "MC";
            case "MST_COUPON": return "MC";
            case "MST_CUSTCARD": return "CC";
            case "MST_CUSTSELL": return "CS";
            case "MST_CUSTGROUP": return "MG";
            case "MST_CUSTOMER": return "MC";
            case "MST_ITEM": return "MM";
            case "MST_ITEMCLASS": return "MI";
            case "MST_ITEMGROUP": return "MG";
            case "MST_ITEMLANG": return "ML";
            case "MST_ITEMOPTION": return "MO";
            case "MST_ITEMSET": return "MS";
            case "MST_PURCHASE": return "MP";
            case "MST_STORE": return "MS";
            case "MST_TABLE": return "TB";
            case "MST_TOUCH": return "TC";
            case "MST_USER": return "MU";
            case "MST_USERAUTH": return "UA";
            case "NO_SEQ": return "NO";
            case "TB_SHOPADDAMT": return "SA";
            case "TB_SHOPCLOSE": return "SC";
            case "TB_SHOPOPEN": return "SO";
            case "TR_ACC": return "TA";
            case "TR_BUYD": return "TD";
            case "TR_BUYH": return "TH";
            case "TR_ORDERD": return "OD";
            case "TR_ORDERH": return "OH";
            case "TR_ORDERP": return "OP";
            case "TR_PAYS": return "PS";
            case "TR_SALEC": return "TC";
            case "TR_SALED": return "TD";
            case "TR_SALEH": return "TH";
            case "TR_SALEP": return "TP";
            case "TR_SALET": return "TT";
            case "TR_STOCK": return "TS";
            case "VAN_UNIQUE": return "VU";
            case "LOG_KAKAO_NICE": return "LC";
            case "LOG_UNIVAPAY": return "LC";
            case "LOG_PAYCO": return "LC";
            case "LOG_ZEROPAY": return "LC";
            case "MST_ITEMGROUPLANG": return "ML";
            case "LOG_LINEPAY": return "LC";
            case "LOG_NAVERPAY": return "LC";
            case "MST_SETMENU": return "MS";
            case "MST_CHOICEMENU": return "MS";
            case "LOG_EASYPAY": return "LC";
            case "PRINTER_REG": return "PR";
            // Unknown names, including TR_TABLE, give "" instead of throwing.
            default: return "";
        }
    }

    /**
     * Each call builds a new list through prefixedColumns. For example, "MST_ITEM" gives prefix
     * "MM" and so ["MM_INDT", "MM_INID", "MM_UPDT", "MM_UPID"].
     */
    public static ArrayList auditColumnsOf(String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        switch (tableName) {
            // HOLD_SALED passes only empty suffixes and gets an empty list, the same as an unknown
            // name, so an empty result does not show whether the name was known.
            case "HOLD_SALED": return prefixedColumns(tableName, "", "", "", "");
            // Tables of this shape carry only the INDT and INID columns: "HOLD_SALEH" gives
            // ["HH_INDT", "HH_INID"].
            case "HOLD_SALEH": return prefixedColumns(tableName, "INDT", "INID", "", "");
            case "LOG_CARD": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_CASH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            // Single-suffix cases such as LOG_ORDERPRT give one name, here ["LO_UPDT"]; NO_SEQ,
            // TR_STOCK and VAN_UNIQUE follow the same pattern.
            case "LOG_ORDERPRT": return prefixedColumns(tableName, "", "", "UPDT", "");
            case "LOG_POINT": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_TRACKING": return prefixedColumns(tableName, "INDT", "INID", "", "");
            case "MST_ACC": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_AUTH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_COMMON": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CONFIG": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_COUPON": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CUSTCARD": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CUSTSELL": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CUSTGROUP": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CUSTOMER": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEM": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMCLASS": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMGROUP": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMLANG": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMOPTION": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMSET": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_PURCHASE": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_STORE": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            // MST_TABLE carries only the UPDT and UPID columns: ["TB_UPDT", "TB_UPID"].
            case "MST_TABLE": return prefixedColumns(tableName, "", "", "UPDT", "UPID");
            case "MST_TOUCH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_USER": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_USERAUTH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "NO_SEQ": return prefixedColumns(tableName, "", "", "UPDT", "");
            case "TB_SHOPADDAMT": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TB_SHOPCLOSE": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TB_SHOPOPEN": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_ACC": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_BUYD": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_BUYH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_ORDERD": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_ORDERH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_ORDERP": return prefixedColumns(tableName, "INDT", "INID", "", "");
            case "TR_PAYS": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_SALEC": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_SALED": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_SALEH": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_SALEP": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_SALET": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "TR_STOCK": return prefixedColumns(tableName, "", "", "UPDT", "");
            case "VAN_UNIQUE": return prefixedColumns(tableName, "", "", "UPDT", "");
            case "LOG_KAKAO_NICE": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_UNIVAPAY": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_PAYCO": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_ZEROPAY": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_ITEMGROUPLANG": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_LINEPAY": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_NAVERPAY": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_SETMENU": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "MST_CHOICEMENU": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "LOG_EASYPAY": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            case "PRINTER_REG": return prefixedColumns(tableName, "INDT", "INID", "UPDT", "UPID");
            // Names with no case, TR_TABLE among them, get an empty list, so loops over the audit
            // columns do nothing for them.
            default: return new ArrayList();
        }
    }
}
