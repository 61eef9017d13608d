package app.order2;

import lists.ListFactory;

import ui.CustomActivity;

import app.rollout.JsonParser;

import text.StringUtils;

import app.query.QueryBuilder;
import app.download.SalesDataUtils;
import app.util.AppUtils;
import records.RecordList;
import calc.AmountCalculator;
import app.log.DebugLog;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PosOrderStore {

    public PosDatabaseHelper dbHelper;

    public final ContentValues getPaymentRecovery(String requestId) {
        // A blank id returns an empty ContentValues without opening the database.
        if (StringUtils.isBlank(requestId)) {
            return new ContentValues();
        }
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        SharedPreferences preferences = QueryBuilder.preferences;
        Cursor cursor = database.rawQuery(" SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_REQUEST_ID = ? LIMIT 1 ",
                new String[]{requestId});
        ContentValues row;
        try {
            // On success and on failure alike, the cursor goes to closeFinally before the method
            // leaves. The failure is passed along with it and then rethrown.
            row = PosOrderMapper.firstRowValues(cursor);
        } catch (Throwable t) {
            try {
                throw t;
            } catch (Throwable rethrown) {
                JsonParser.closeFinally(cursor, t);
                throw rethrown;
            }
        }
        JsonParser.closeFinally(cursor, null);
        return row;
    }

    /**
     * When status is true, every recovery row for the POS is returned. When it is false, only rows
     * not yet COMMITTED or ABORTED are returned. Both are ordered newest OPR_UPDT first.
     */
    public final ArrayList getPaymentRecoveries(int param, String posNo, boolean status) {
        if (StringUtils.isBlank(posNo)) {
            return new ArrayList<>();
        }
        // The row count goes through clamp with bounds 1 and 500 before it is concatenated into
        // LIMIT. Being an int, it cannot alter the SQL beyond the number.
        int limit = AmountCalculator.clamp(param, 1, 500);
        String sqlAppended;
        if (status) {
            SharedPreferences preferences = QueryBuilder.preferences;
            String limitClause = " LIMIT " + limit + " ";
            sqlAppended = " SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_POS = ?  ORDER BY        OPR_UPDT DESC "
                    + limitClause;
        } else {
            SharedPreferences preferences = QueryBuilder.preferences;
            String limitClause = " LIMIT " + limit + " ";
            sqlAppended = " SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_POS = ?      AND             OPR_STATUS NOT IN ('COMMITTED', 'ABORTED')  ORDER BY        OPR_UPDT DESC "
                    + limitClause;
        }
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery(sqlAppended, new String[]{posNo});
        ArrayList list;
        try {
            list = new ArrayList();
            while (cursor.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    // SQL NULL becomes "", so callers cannot tell NULL from an empty string. All
                    // later row readers follow the same rule.
                    String string = cursor.isNull(i) ? "" : cursor.getString(i);
                    contentValues.put(cursor.getColumnName(i), string);
                }
                list.add(contentValues);
            }
        } catch (Throwable t) {
            try {
                throw t;
            } catch (Throwable rethrown) {
                JsonParser.closeFinally(cursor, t);
                throw rethrown;
            }
        }
        JsonParser.closeFinally(cursor, null);
        return list;
    }

    /**
     * Returns null instead of throwing when SQLite rejects the query. Every caller below checks
     * for null before reading.
     */
    public final Cursor runQuery(String sql, String[] args) {
        Cursor cursor;
        try {
            cursor = dbHelper.getReadableDatabase().rawQuery(sql, args);
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.debug();
            e.printStackTrace();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Any failure gives an empty list, the same as a query with no rows. The error, logTag and
     * full SQL are appended to the activity log so the two cases can still be told apart there.
     */
    public final ArrayList selectListWithLog(CustomActivity activity, String rawSql, String logTag) {
        try {
            Cursor cursor = runQuery(rawSql, null);
            if (cursor == null) {
                return new ArrayList<>();
            }
            ArrayList list;
            try {
                list = new ArrayList();
                while (cursor.moveToNext()) {
                    ContentValues contentValues = new ContentValues();
                    int columnCount = cursor.getColumnCount();
                    for (int i = 0; i < columnCount; i++) {
                        String string = cursor.isNull(i) ? "" : cursor.getString(i);
                        contentValues.put(cursor.getColumnName(i), string);
                    }
                    list.add(contentValues);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            return list;
        } catch (Exception e) {
            "selectCVList 오류, sqlId: ".concat(logTag);
            DebugLog.error();
            activity.appendLog("exception:" + e);
            activity.appendLog("sqlId:".concat(logTag));
            activity.appendLog("sql:".concat(rawSql));
            return new ArrayList<>();
        }
    }

    /**
     * Same as selectListWithLog, except failures go to DebugLog only and the SQL is bound with
     * args.
     */
    public final ArrayList selectRows(String sql, String[] args) {
        try {
            Cursor cursor = runQuery(sql, args);
            if (cursor == null) {
                return new ArrayList<>();
            }
            ArrayList list;
            try {
                list = new ArrayList();
                while (cursor.moveToNext()) {
                    ContentValues contentValues = new ContentValues();
                    int columnCount = cursor.getColumnCount();
                    for (int i = 0; i < columnCount; i++) {
                        String string = cursor.isNull(i) ? "" : cursor.getString(i);
                        contentValues.put(cursor.getColumnName(i), string);
                    }
                    list.add(contentValues);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            return list;
        } catch (Exception e) {
            DebugLog.error();
            return new ArrayList<>();
        }
    }

    /**
     * Marks a table as being used by the given POS.
     * Returns "N" when the lock was taken, "Y|pos|date" when another POS already holds it,
     * or an "error-..." code.
     */
    public final String tryLockMstTable(String brand, String store, String fidx, String tidx, String ingpos, String ingDateTime) {
        // Stays "N" through a successful lock. Only the catch block replaces it, with an error
        // code built from step.
        String result = "N";
        // Records which phase was running, so a failure reports "error-selectMstTable" or
        // "error-updateMstTable".
        String step = "selectMstTable";
        String ingDate = "";
        if (StringUtils.isBlank(brand) || StringUtils.isBlank(store) || StringUtils.isBlank(fidx)
                || StringUtils.isBlank(tidx) || StringUtils.isBlank(ingpos) || StringUtils.isBlank(ingDateTime)) {
            return "error-invalidArgs";
        }
        SQLiteDatabase database = null;
        try {
            // The read and the update share one transaction, so the holder check and the claim are
            // applied together.
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            ContentValues keyValues = new ContentValues();
            keyValues.put("TB_BRAND", brand);
            keyValues.put("TB_STORE", store);
            keyValues.put("TB_FIDX", fidx);
            keyValues.put("TB_TIDX", tidx);
            SharedPreferences preferences = QueryBuilder.preferences;
            Cursor cursor = database.rawQuery(QueryBuilder.buildQuery(keyValues, "selectMstTable", ""), null);
            ContentValues row;
            try {
                row = PosOrderMapper.firstRowValues(cursor);
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            // Returning here never reaches setTransactionSuccessful, so the finally block ends the
            // transaction without committing. Nothing has been written at this point anyway.
            if (row.isEmpty()) {
                return "error-tableNotFound";
            }
            String asString = row.getAsString("TB_INGYN");
            if (asString == null) {
                asString = "";
            }
            String asString2 = row.getAsString("TB_INGPOS");
            if (asString2 == null) {
                asString2 = "";
            }
            String storedDate = row.getAsString("TB_INGDT");
            if (storedDate != null) {
                ingDate = storedDate;
            }
            // Another POS already holds the table.
            if (asString.equals("Y") && !StringUtils.isBlank(asString2) && !asString2.equals(ingpos)) {
                // Marked successful only so the transaction ends without error. The row is left
                // exactly as it was read.
                database.setTransactionSuccessful();
                return "Y|" + asString2 + "|" + ingDate;
            }
            step = "updateMstTable";
            ContentValues contentValues = new ContentValues();
            contentValues.put("TB_INGYN", "Y");
            contentValues.put("TB_INGPOS", ingpos);
            contentValues.put("TB_INGDT", ingDateTime);
            // Each claim also sets TB_SENDYN back to "N".
            contentValues.put("TB_SENDYN", "N");
            int updateCount = database.update("MST_TABLE", contentValues,
                    "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_TIDX = ?",
                    new String[]{brand, store, fidx, tidx});
            // The key columns must match exactly one row. Zero or several matches throw, which
            // returns "error-updateMstTable" and rolls the update back.
            if (updateCount != 1) {
                throw new SQLiteException("MST_TABLE update 실패: updateCount=" + updateCount);
            }
            database.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            DebugLog.error();
            result = "error-".concat(step);
            return result;
        } finally {
            // The check on database covers getWritableDatabase failing. The check on inTransaction
            // covers beginTransaction never having run.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    /**
     * Returns an empty ContentValues both when no row matches and when the query fails.
     */
    public final ContentValues selectRow(String sql, String[] args) {
        try {
            Cursor cursor = runQuery(sql, args);
            if (cursor == null) {
                return new ContentValues();
            }
            ContentValues row;
            try {
                row = PosOrderMapper.firstRowValues(cursor);
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            return row;
        } catch (Exception e) {
            DebugLog.error();
            return new ContentValues();
        }
    }

    /**
     * Builds one item row for the touch grid, filtered by brand, store, item code and group code.
     */
    public final ArrayList getTouchItemList(SharedPreferences pref, ContentValues itemGroup, CustomActivity activity, String itemCode) {
        String asString = itemGroup.getAsString("TC_GIDX");
        if (asString == null) {
            asString = "";
        }
        SharedPreferences preferences = QueryBuilder.preferences;
        // groupCode is compared against GRPCD, where items with a blank MM_GRPCD carry '99999'.
        String groupCode = SalesDataUtils.mapItem(5, asString, "0");
        StringBuffer stringBuffer = new StringBuffer(" SELECT        MM_BRAND as TC_BRAND ,                  MM_STORE as TC_STORE ,                  0 as TC_GPAGE ,                  CAST(GRPCD as decimal) as TC_GIDX ,                  0 as TC_MPAGE ,                  MM_CODE as TC_ITEMCD ,                  9 as TC_ITEMSIZE ,                  9 as TC_COSTSIZE ,                  CAST(IFNULL(MM_SORT, '0') as decimal) as SORT ,                  MM_CODE ,                  MM_LNM ,                  MM_SNM ,                  MM_POINTDIV ,                  MM_STOCKDIV ,                  MM_SVRDIV ,                  MM_OPTDIV ,                  MM_OPENDIV ,                  MM_TAXDIV ,                  MM_DCDIV ,                  MM_REFUNDDIV ,                  MM_DLVDIV ,                  MM_EXCEPTDIV ,                  MM_ORDDIV ,                  MM_DCRATE ,                  MM_VATRATE ,                  MM_FEERATE ,                  MM_SCOST ,                  MM_BCOST ,                  MM_TRGYN ,                  MM_ORDERPRT ,                  MM_CTCODE ,                  MM_CTNM ,                  IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,                  MM_STOCKQTY ,                  MM_LSCD ,                  MM_EXT1 ,                  MM_EXT2 ,                  MM_ITEMSALETYPE ,                  MM_BASETIME ,                  MM_ADDTIME ,                  MM_OVERAMT ,                  MM_IMG1 ,                  IFNULL(MM_CATID, 'DEFAULT') as MM_CATID ,                  IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,                  IFNULL(MM_COLOR, '') as MM_COLOR ,                  IFNULL(MM_BARCODE, '') as MM_BARCODE ,                  IFNULL(MM_GRPCD, '') as MM_GRPCD ,                  IFNULL(MG_NAME, '') as MM_GRPNM ,                  IFNULL(MG_NAME, '') as MG_NAME");
        // When STR_409 is "Y", each ML_* column falls back to MM_LNM. Otherwise it falls back to
        // MM_SNM, or to MM_LNM when MM_SNM is ''.
        if (SqlUtils.zwModeEquals(pref, "STR_409", "Y", "N")) {
            stringBuffer.append(" ,              IFNULL(ML_KOR, MM_LNM) as ML_KOR ,              IFNULL(ML_JPN, MM_LNM) as ML_JPN ,              IFNULL(ML_CHN, MM_LNM) as ML_CHN ,              IFNULL(ML_ENG, MM_LNM) as ML_ENG");
        } else {
            stringBuffer.append(" ,              IFNULL(ML_KOR, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_KOR ,              IFNULL(ML_JPN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_JPN ,              IFNULL(ML_CHN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_CHN ,              IFNULL(ML_ENG, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_ENG");
        }
        // This check and the one before the stock join must agree. TS_RQTY in the select list only
        // resolves when table B is joined.
        if (AppUtils.getStr411(pref).equals("Y")) {
            stringBuffer.append(" ,              IFNULL(TS_RQTY, 0) as TS_RQTY");
        }
        stringBuffer.append(" FROM           (SELECT A1.*, CASE WHEN IFNULL(MM_GRPCD, '') = '' THEN '99999' ELSE MM_GRPCD END GRPCD FROM MST_ITEM A1) A LEFT JOIN     MST_ITEMGROUP ON               MM_BRAND = MG_BRAND     AND         MM_STORE = MG_STORE     AND         MM_GRPCD = MG_CODE LEFT JOIN     MST_ITEMGROUPLANG ON               ML_BRAND = MM_BRAND     AND         ML_STORE = MM_STORE     AND         ML_ITEMCD = MM_CODE     AND         ML_GRPDIV = '1'     AND         ML_USEYN = 'Y'");
        if (AppUtils.getStr411(pref).equals("Y")) {
            // For each item, takes the TR_STOCK rows at the latest TS_DATE per TS_EXT1/TS_EXT2
            // pair and sums their TS_RQTY. Items without stock rows get 0 through IFNULL.
            stringBuffer.append(" LEFT JOIN (                 SELECT        B1.TS_BRAND                 ,                  B1.TS_STORE                 ,                  B1.TS_ITEMCD                 ,                  SUM(B1.TS_RQTY) AS TS_RQTY                 FROM           TR_STOCK B1                 JOIN            (                                    SELECT        TS_BRAND                                    ,                  TS_STORE                                    ,                  TS_ITEMCD                                    ,                  TS_EXT1                                    ,                  TS_EXT2                                    ,                  MAX(TS_DATE) as MAX_DATE                                    FROM           TR_STOCK");
            stringBuffer.append("                                    WHERE         TS_BRAND = '" + AppUtils.getBrand(pref) + "'");
            stringBuffer.append("                                        AND         TS_STORE = '" + AppUtils.getStore(pref) + "'");
            stringBuffer.append("                                    GROUP BY    TS_BRAND, TS_STORE, TS_ITEMCD, TS_EXT1, TS_EXT2                 ) B2                 ON               B1.TS_BRAND = B2.TS_BRAND                     AND         B1.TS_STORE = B2.TS_STORE                     AND         B1.TS_ITEMCD = B2.TS_ITEMCD                     AND         B1.TS_EXT1 = B2.TS_EXT1                     AND         B1.TS_EXT2 = B2.TS_EXT2                     AND         B1.TS_DATE = B2.MAX_DATE");
            stringBuffer.append("                 WHERE         B1.TS_BRAND = '" + AppUtils.getBrand(pref) + "'");
            stringBuffer.append("                     AND         B1.TS_STORE = '" + AppUtils.getStore(pref) + "'");
            stringBuffer.append("                 GROUP BY    B1.TS_ITEMCD ) B ON            TS_BRAND = MM_BRAND    AND       TS_STORE = MM_STORE    AND       TS_ITEMCD = MM_CODE");
        }
        stringBuffer.append(" WHERE          MM_BRAND = '" + AppUtils.getBrand(pref) + "'");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("     AND          MM_STORE = '");
        sb2.append(AppUtils.getStore(pref));
        sb2.append("'");
        stringBuffer.append(sb2.toString());
        // Quotes are doubled so the item code stays inside its SQL literal.
        String safeItemCode = itemCode == null ? null : itemCode.replace("'", "''");
        stringBuffer.append("     AND          MM_CODE = '" + safeItemCode + "'");
        stringBuffer.append("     AND          GRPCD = '" + groupCode + "'");
        stringBuffer.append("     AND          MM_USEYN = 'Y'");
        // With selftableuse on, only items with MM_OPENDIV '1' are listed.
        if (pref.getBoolean("selftableuse", false)) {
            stringBuffer.append(" AND          MM_OPENDIV = '1'");
        }
        stringBuffer.append("ORDER BY SORT, MM_CODE DESC ");
        String sql = stringBuffer.toString();
        if (StringUtils.isBlank(sql)) {
            return new ArrayList<>();
        }
        // On failure this yields an empty list, so the loop below does nothing.
        ArrayList list = selectListWithLog(activity, sql, "getTouchItemListAutoInsert");
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            ((ContentValues) item).put("TC_MIDX", Integer.valueOf(index));
            index = nextIndex;
        }
        return list;
    }

    /**
     * Detail rows are queued before the header. All of them go through saveInTransaction, so
     * either every row is saved or none is.
     */
    public final boolean saveHoldSales(ArrayList detailList, ContentValues header, String orderNo) {
        RecordList saveList = new RecordList(10);
        Iterator it = detailList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            saveList.add(new TableRecord((ContentValues) next, "HOLD_SALED"));
        }
        saveList.add(new TableRecord(header, "HOLD_SALEH"));
        return saveInTransaction(JsonParser.build(saveList), orderNo);
    }

    /**
     * Same row reading as selectRows, but each row is a HashMap of column name to string.
     */
    public final ArrayList selectRowMaps(String rawSql) {
        ArrayList result = new ArrayList();
        try {
            Cursor cursor = runQuery(rawSql, null);
            if (cursor == null) {
                return result;
            }
            try {
                while (cursor.moveToNext()) {
                    HashMap row = new HashMap();
                    int columnCount = cursor.getColumnCount();
                    for (int i = 0; i < columnCount; i++) {
                        String value = cursor.isNull(i) ? "" : cursor.getString(i);
                        row.put(cursor.getColumnName(i), value);
                    }
                    result.add(row);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            return result;
        } catch (Exception e) {
            DebugLog.error();
            return result;
        }
    }

    /**
     * Returns the first column of the first row, as text. A blank sql, no rows, zero columns, NULL
     * or a failed query all yield "".
     */
    public final String selectString(String sql) {
        if (StringUtils.isBlank(sql)) {
            return "";
        }
        String result = null;
        try {
            Cursor cursor = runQuery(sql, null);
            if (cursor == null) {
                return "";
            }
            try {
                if (cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                    result = cursor.isNull(0) ? "" : cursor.getString(0);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            JsonParser.closeFinally(cursor, null);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            "selectString 오류: sql=".concat(sql);
            DebugLog.error();
        }
        return "";
    }

    /**
     * Returns false on any Exception. setTransactionSuccessful is then never reached, so
     * endTransaction rolls back every insert made by insertAll.
     */
    public final boolean saveInTransaction(AbstractList saveList, String transactionName) {
        SQLiteDatabase database = null;
        try {
            try {
                database = dbHelper.getWritableDatabase();
                database.beginTransaction();
                insertAll(database, saveList, transactionName);
                database.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                DebugLog.error();
                return false;
            }
        } finally {
            // The null and inTransaction checks keep endTransaction from running when
            // getWritableDatabase or beginTransaction failed.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }
}
