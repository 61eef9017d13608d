/*
 * Keeps a POS's orders, sales, stock, payments, print logs and master data in the local SQLite
 * database reached through dbHelper, and issues the running numbers those rows carry: bill, order,
 * print, ready and table-order numbers. The static methods take an open SQLiteDatabase and do one
 * piece of work without opening a transaction. The instance methods, such as saveOrder,
 * printOrder, cancelOrder, prepareMainPosPayment and the replace* loaders, open the writable
 * database, begin a transaction and call those steps in a fixed order, so a step that throws
 * leaves nothing written. Keyed writes go through countMatching with QueryBuilder.keyWhereClause
 * and extractValues: 0 matches means insert, 1 means update, and any other count is refused. Audit
 * columns are filled by putAuditByPrefix, putAuditBySuffix or putUpdateAudit just before each
 * write, and selectRows and selectRowMaps return every column as text, with null read as an empty
 * string.
 */
package app.order2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import app.log.DebugLog;
import app.text.StringUtils;
import app.text.IntParser;
import app.text.StringFormatter;
import app.config.ApiConfig;
import app.util.AppUtils;
import com.tellevex.unionlite.application.UnionApp;
import app.ui.base.CustomActivity;

import app.download.CommonUtil;
import app.download.SaleUtils;
import app.query.QueryBuilder;
import app.rollout.IoUtils;
import app.rollout.JsonParser;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;
import java.util.List;
import app.download.SalesDataUtils;
import java.util.AbstractList;
import java.util.Iterator;
import kotlin.collections.MapsKt;
import java.util.HashMap;


public final class PosOrderStore {
    /**
     * Open helper for the local database; every instance method gets its readable or writable
     * database from it, so it must be set before any of them is called.
     */
    public PosDatabaseHelper dbHelper;

    /** The database helper (dbHelper), under the name the Kotlin screens read it by. */
    public final PosDatabaseHelper getOpenHelper() {
        return dbHelper;
    }

    /**
     * Reserves the next bill number for the given brand, store, date and shift.
     * Returns an empty string when the limit is reached or the sequence row cannot be written.
     */
    public static String nextBillNumber(SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String str4) {
        SharedPreferences preferences = QueryBuilder.preferences;
        // The next number is one past the highest of three sources for this brand, store, date and
        // shift: the BILL row of TB_UNIFIED_NUMBER_SEQUENCE, the bills already stored in TR_SALEH
        // and the bills reserved in TB_MAIN_POS_PAYMENT. A bill written without going through the
        // sequence is therefore still never issued again. CAST turns a non-numeric bill text into
        // 0, and IFNULL gives 0 when no source has a row. The thirteen bind values follow the
        // placeholders in order: five for the sequence table, ending with the type BILL, then four
        // each for the other two tables.
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery(" SELECT            IFNULL(MAX(NUMBER_VALUE), 0)  FROM               (                         SELECT            UNS_LAST_NO AS NUMBER_VALUE                         FROM               TB_UNIFIED_NUMBER_SEQUENCE                         WHERE             UNS_BRAND = ?                             AND             UNS_STORE = ?                             AND             UNS_DATE = ?                             AND             UNS_SHIFT = ?                             AND             UNS_TYPE = ?                        UNION ALL                        SELECT             CAST(TH_BILL AS INTEGER) AS NUMBER_VALUE                        FROM                TR_SALEH                        WHERE              TH_BRAND = ?                            AND              TH_STORE = ?                            AND              TH_DATE = ?                            AND              TH_SHIFT = ?                       UNION ALL                       SELECT             CAST(MP_BILL AS INTEGER) AS NUMBER_VALUE                       FROM                TB_MAIN_POS_PAYMENT                       WHERE              MP_BRAND = ?                           AND              MP_STORE = ?                           AND              MP_DATE = ?                           AND              MP_SHIFT = ?  ) ", new String[]{str, str2, str3, str4, "BILL", str, str2, str3, str4, str, str2, str3, str4});
        int lastNo;
        try {
            // An aggregate query always yields one row, so moveToFirst fails only on an empty
            // result; the 0 used then makes the first number 1.
            lastNo = cursorRawQuery.moveToFirst() ? cursorRawQuery.getInt(0) : 0;
        } catch (Throwable th) {
            // The cursor is closed with the pending failure attached and that same failure is
            // rethrown, so the caller's transaction handler sees the first exception rather than
            // one raised by the close.
            try {
                throw th;
            } finally {
                JsonParser.closeFinally(cursorRawQuery, th);
            }
        }
        JsonParser.closeFinally(cursorRawQuery, null);
        // Numbers are five digits wide, so once 99999 is reached no further bill can be issued for
        // this shift. The empty string is the signal of failure that callers such as
        // prepareMainPosPayment check by its length.
        if (lastNo >= 99999) {
            DebugLog.report();
            return "";
        }
        // Worked example: the sequence holds 41, TR_SALEH has bill 00042 and the payment table has
        // nothing, so lastNo is 42 and the new number is 43.
        int i = lastNo + 1;
        // The sequence row records brand, store, date, shift, type BILL and the new last number.
        // The next call therefore starts from this number even before the sale itself is stored.
        ContentValues contentValuesCreateValues = CommonUtil.createValues("UNS_BRAND", str, "UNS_STORE", str2);
        contentValuesCreateValues.put("UNS_DATE", str3);
        contentValuesCreateValues.put("UNS_SHIFT", str4);
        SqlUtils.putPairWithInt(contentValuesCreateValues, "UNS_TYPE", "BILL", i, "UNS_LAST_NO");
        contentValuesCreateValues.put("UNS_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // 5 = CONFLICT_REPLACE
        return sQLiteDatabase.insertWithOnConflict("TB_UNIFIED_NUMBER_SEQUENCE", null, contentValuesCreateValues, 5) != -1L ? StringUtils.padToLength(String.valueOf(i), 5) : "";
    }

    /**
     * Updates each record's row by the key QueryBuilder derives for its table, after stamping the
     * update audit columns with the user id and the current time. It returns false at the first
     * record whose update does not touch exactly one row. Rows already updated stay in the
     * caller's open transaction, which saveInTransaction then ends without committing.
     */
    public static boolean updateRecords(SQLiteDatabase sQLiteDatabase, List list, String str) {
        for (TableRecord tableRecord : (List<TableRecord>) list) {
            String str2 = tableRecord.tableName;
            // The time is taken per record, so records in one list can carry update stamps a
            // moment apart.
            String strFormatNow$default = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
            ContentValues contentValues = tableRecord.contentValues;
            putUpdateAudit(str2, contentValues, str, strFormatNow$default);
            SharedPreferences preferences = QueryBuilder.preferences;
            String[] strArrExtractValues = QueryBuilder.extractValues(contentValues, str2);
            String strKeyWhereClause = QueryBuilder.keyWhereClause(str2);
            // Zero rows means the record's key is not stored, and no insert is attempted here;
            // more than one means the key does not identify a single row. Either case ends the
            // whole batch.
            if (sQLiteDatabase.update(str2, contentValues, strKeyWhereClause, strArrExtractValues) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reserves the next order number for the given brand, store, date and shift.
     * Returns an empty string when the limit is reached or the sequence row cannot be written.
     */
    public static String nextOrderNumber(SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String str4) {
        SharedPreferences preferences = QueryBuilder.preferences;
        // Same scheme as nextBillNumber, for ORDER numbers, with four sources: the ORDER sequence
        // row for the shift, the ORDERPRT counter in NO_SEQ, the order numbers in LOG_ORDERPRT and
        // those reserved in TB_MAIN_POS_PAYMENT. Only the sequence table is filtered by shift; the
        // other three match brand, store and date alone, so a number stored there in an earlier
        // shift of the same date still raises the result. The fourteen bind values are five for
        // the sequence, then three for each of the other tables.
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery(" SELECT            IFNULL(MAX(NUMBER_VALUE), 0)  FROM               (                         SELECT                        UNS_LAST_NO AS NUMBER_VALUE                         FROM                           TB_UNIFIED_NUMBER_SEQUENCE                         WHERE                         UNS_BRAND = ?                              AND                        UNS_STORE = ?                              AND                        UNS_DATE = ?                              AND                        UNS_SHIFT = ?                              AND                        UNS_TYPE = ?                         UNION ALL                         SELECT                        CAST(IFNULL(NO_INDEX, '0') AS INTEGER)                         FROM                           NO_SEQ                         WHERE                         NO_BRAND = ?                             AND                         NO_STORE = ?                             AND                         NO_DATE = ?                             AND                         NO_GROUP = 'ORDERPRT'                         UNION ALL                         SELECT                        CAST(IFNULL(LO_ORDER, '0') AS INTEGER)                         FROM                           LOG_ORDERPRT                         WHERE                         LO_BRAND = ?                             AND                         LO_STORE = ?                             AND                         LO_DATE = ?                         UNION ALL                         SELECT                        CAST(IFNULL(MP_ORDER, '0') AS INTEGER)                         FROM                           TB_MAIN_POS_PAYMENT                         WHERE                         MP_BRAND = ?                             AND                         MP_STORE = ?                             AND                         MP_DATE = ?  ) ", new String[]{str, str2, str3, str4, "ORDER", str, str2, str3, str, str2, str3, str, str2, str3});
        int lastNo;
        try {
            lastNo = cursorRawQuery.moveToFirst() ? cursorRawQuery.getInt(0) : 0;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                JsonParser.closeFinally(cursorRawQuery, th);
            }
        }
        JsonParser.closeFinally(cursorRawQuery, null);
        // Five digits is the ceiling here too; callers treat the empty result as a failed
        // reservation.
        if (lastNo >= 99999) {
            DebugLog.report();
            return "";
        }
        // Worked example: NO_SEQ at 12, LOG_ORDERPRT at 15 and no other rows gives lastNo 15 and
        // order number 16, stored back as the ORDER row's last number.
        int i = lastNo + 1;
        ContentValues contentValuesCreateValues = CommonUtil.createValues("UNS_BRAND", str, "UNS_STORE", str2);
        contentValuesCreateValues.put("UNS_DATE", str3);
        contentValuesCreateValues.put("UNS_SHIFT", str4);
        SqlUtils.putPairWithInt(contentValuesCreateValues, "UNS_TYPE", "ORDER", i, "UNS_LAST_NO");
        contentValuesCreateValues.put("UNS_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // 5 = CONFLICT_REPLACE
        return sQLiteDatabase.insertWithOnConflict("TB_UNIFIED_NUMBER_SEQUENCE", null, contentValuesCreateValues, 5) != -1L ? StringUtils.padToLength(String.valueOf(i), 5) : "";
    }

    /**
     * Saves a table's detail lines one by one. Each line is first stamped with audit columns. A
     * lookup row holding brand, store, OD_FIDX, OD_TIDX, item, cost, discount and reason, with an
     * empty link and memo, is then handed to the selectTrOrderdCount query. An unmatched line is
     * inserted with the next free OD_SEQ of its table, and a single match is updated in place
     * under its stored OD_SEQ. An unreadable count or more than one match throws SQLiteException
     * so the caller can roll back; lines handled before the failure are not undone here.
     */
    public static void saveOrderDetails(SQLiteDatabase sQLiteDatabase, SharedPreferences sharedPreferences, ArrayList arrayList, String str, String str2, String str3) {
        for (ContentValues contentValues : (ArrayList<ContentValues>) arrayList) {
            SaleUtils saleUtils = SaleUtils.INSTANCE;
            // The current time goes into the date audit columns and str3 into the id columns. The
            // stamped row is the one that is inserted or updated below.
            putAuditByPrefix("TR_ORDERD", contentValues, str3, SaleUtils.formatNow$default(saleUtils, null, 3));
            // The lookup row is built separately so the count query sees only these match fields,
            // with blanks and 0.0 in place of missing values instead of nulls.
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("OD_BRAND", str);
            contentValues2.put("OD_STORE", str2);
            String asString = contentValues.getAsString("OD_FIDX");
            if (asString == null) {
                asString = "";
            }
            contentValues2.put("OD_FIDX", asString);
            String asString2 = contentValues.getAsString("OD_TIDX");
            if (asString2 == null) {
                asString2 = "";
            }
            contentValues2.put("OD_TIDX", asString2);
            String asString3 = contentValues.getAsString("OD_ITEMCD");
            if (asString3 == null) {
                asString3 = "";
            }
            contentValues2.put("OD_ITEMCD", asString3);
            Double asDouble = contentValues.getAsDouble("OD_COST");
            contentValues2.put("OD_COST", Double.valueOf(asDouble != null ? asDouble.doubleValue() : 0.0d));
            Double asDouble2 = contentValues.getAsDouble("OD_DCAMT");
            contentValues2.put("OD_DCAMT", Double.valueOf(asDouble2 != null ? asDouble2.doubleValue() : 0.0d));
            contentValues2.put("OD_LINK", "");
            String asString4 = contentValues.getAsString("OD_REASON");
            if (asString4 == null) {
                asString4 = "";
            }
            contentValues2.put("OD_REASON", asString4);
            contentValues2.put("OD_ORMEMO", "");
            SharedPreferences preferences = QueryBuilder.preferences;
            Cursor cursorRawQuery = sQLiteDatabase.rawQuery(QueryBuilder.buildQuery(contentValues2, "selectTrOrderdCount", ""), null);
            ContentValues countRow;
            try {
                countRow = TableSchema.firstRowValues(cursorRawQuery);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    JsonParser.closeFinally(cursorRawQuery, th);
                }
            }
            JsonParser.closeFinally(cursorRawQuery, null);
            String asString5 = countRow.getAsString("CNT");
            if (asString5 == null) {
                asString5 = "";
            }
            // CNT is read as text. A value that does not parse as an integer, including a missing
            // column, stops the save instead of guessing whether the line exists.
            Integer countValue = IntParser.toIntOrNull(asString5);
            if (countValue == null) {
                throw new SQLiteException("TR_ORDERD CNT \uc870\ud68c \uc2e4\ud328");
            }
            int iIntValue = countValue.intValue();
            if (iIntValue != 0) {
                // Two or more stored lines with the same match fields are treated as corrupt data,
                // and the save is aborted.
                if (iIntValue != 1) {
                    throw new SQLiteException(StringFormatter.concat("TR_ORDERD \uc911\ubcf5 \ub370\uc774\ud130 \uc624\ub958: ", iIntValue));
                }
                // Existing row: reuse its sequence and update it
                Cursor cursorRawQuery3 = sQLiteDatabase.rawQuery(QueryBuilder.buildQuery(contentValues2, "selectTrOrderdSeq", ""), null);
                ContentValues seqRow;
                try {
                    seqRow = TableSchema.firstRowValues(cursorRawQuery3);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        JsonParser.closeFinally(cursorRawQuery3, th);
                    }
                }
                JsonParser.closeFinally(cursorRawQuery3, null);
                String asString9 = seqRow.getAsString("OD_SEQ");
                if (asString9 == null) {
                    asString9 = "";
                }
                Integer seqValue = IntParser.toIntOrNull(asString9);
                if (seqValue == null) {
                    throw new SQLiteException("TR_ORDERD 기존 OD_SEQ 조회 실패");
                }
                // Putting the stored OD_SEQ into the row lets updateTrOrderd address the existing
                // line. UPDT and UPID are set here explicitly, on top of the audit columns stamped
                // above.
                contentValues.put("OD_SEQ", seqValue);
                contentValues.put("UPDT", SaleUtils.formatNow$default(saleUtils, null, 3));
                contentValues.put("UPID", str3);
                sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValues, "updateTrOrderd", ""));
                continue;
            }
            // New row: take the next sequence for this table index and insert
            String asString6 = contentValues.getAsString("OD_FIDX");
            if (asString6 == null) {
                asString6 = "";
            }
            String asString7 = contentValues.getAsString("OD_TIDX");
            String str4 = asString7 != null ? asString7 : "";
            // The brand and store for the new sequence come from sharedPreferences, defaulting to
            // 99999999 and an empty store, not from the str and str2 used for the lookup. The
            // table position comes from the line itself.
            String string = sharedPreferences.getString("brand", "99999999");
            String string1 = sharedPreferences.getString("store", "");
            String string2 = " SELECT        IFNULL(MAX(OD_SEQ), 0) + 1 AS OD_SEQ  FROM           TR_ORDERD "
                    + " WHERE         OD_BRAND = ? "
                    + "     AND         OD_STORE = ? "
                    + "     AND         OD_FIDX = ? "
                    + "     AND         OD_TIDX = ? ";
            Cursor cursorRawQuery2 = sQLiteDatabase.rawQuery(string2, new String[]{string, string1, asString6, str4});
            ContentValues seqRow;
            try {
                seqRow = TableSchema.firstRowValues(cursorRawQuery2);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    JsonParser.closeFinally(cursorRawQuery2, th);
                }
            }
            JsonParser.closeFinally(cursorRawQuery2, null);
            String asString8 = seqRow.getAsString("OD_SEQ");
            if (asString8 == null) {
                asString8 = "";
            }
            // The aggregate always yields a row, so an empty OD_SEQ here means the column was not
            // returned at all.
            if (asString8.length() == 0) {
                throw new SQLiteException("TR_ORDERD OD_SEQ \uc870\ud68c \uc2e4\ud328");
            }
            contentValues.put("OD_SEQ", asString8);
            // insertOrThrow turns a constraint failure into an exception, which aborts the
            // remaining lines.
            sQLiteDatabase.insertOrThrow("TR_ORDERD", null, contentValues);
        }
    }

    /**
     * Writes the target table's header after a table move. The order description is the target's
     * first detail name, extended with the line count when there is more than one line, unless
     * str4 already supplies a description. If no header matches the from and to positions, the
     * move values are inserted as a new header through insertTrOrderh. If one matches, that row is
     * loaded with selectMoveTrOrderh, given the new description, item count, brand, store, target
     * position and update audit values, and saved with updateMoveTrOrderh. Two or more matches, or
     * an unreadable count, throw.
     */
    public static void moveOrderHeader(SQLiteDatabase sQLiteDatabase, SharedPreferences sharedPreferences, ContentValues contentValues, String str, String str2, String str3, String str4) {
        String asString = contentValues.getAsString("TOBE_FIDX");
        if (asString == null) {
            asString = "";
        }
        String asString2 = contentValues.getAsString("TOBE_TIDX");
        String str6 = asString2 != null ? asString2 : "";
        SharedPreferences preferences = QueryBuilder.preferences;
        // Both halves of the query, the count subquery and the outer row, are bound to the same
        // preference brand and store and the TOBE position, hence the two pairs of preference
        // reads.
        String string = sharedPreferences.getString("brand", "99999999");
        String string1 = sharedPreferences.getString("store", "");
        String string2 = sharedPreferences.getString("brand", "99999999");
        String string3 = sharedPreferences.getString("store", "");
        // At most one row comes back: the item name of the lowest OD_SEQ line at the target and,
        // beside it, the number of detail lines there. With no lines there is no row, so the name
        // falls back to empty and the count to 0.
        String string4 = " SELECT        OD_ITEMNM  ,                  (                        SELECT        COUNT(*)                        FROM           TR_ORDERD "
                + "                       WHERE         OD_BRAND = ? "
                + "                           AND         OD_STORE = ? "
                + "                           AND         OD_FIDX = ? "
                + "                           AND         OD_TIDX = ? "
                + "                    ) AS OD_ITEMQTY FROM           TR_ORDERD "
                + " WHERE         OD_BRAND = ? "
                + "     AND         OD_STORE = ? "
                + "     AND         OD_FIDX = ? "
                + "     AND         OD_TIDX = ? "
                + " ORDER BY    OD_SEQ ASC LIMIT 1 ";
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery(string4, new String[]{string, string1, asString, str6, string2, string3, asString, str6});
        ContentValues contentValuesFirstRowValues;
        try {
            contentValuesFirstRowValues = TableSchema.firstRowValues(cursorRawQuery);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                JsonParser.closeFinally(cursorRawQuery, th);
            }
        }
        JsonParser.closeFinally(cursorRawQuery, null);
        String asString3 = contentValuesFirstRowValues.getAsString("OD_ITEMQTY");
        Integer itemQty = IntParser.toIntOrNull(asString3 != null ? asString3 : "");
        int iIntValue = itemQty != null ? itemQty.intValue() : 0;
        String asString4 = contentValuesFirstRowValues.getAsString("OD_ITEMNM");
        if (asString4 == null) {
            asString4 = "";
        }
        // Example: first item Latte, LANG_BEFOR "and", three lines. The builder holds "Latte and
        // 3", then StringFormatter.appendAndBuild adds a space and LANG_AFTER. A single line keeps
        // the bare item name.
        if (iIntValue > 1) {
            String asString5 = contentValues.getAsString("LANG_BEFOR");
            if (asString5 == null) {
                asString5 = "";
            }
            String asString6 = contentValues.getAsString("LANG_AFTER");
            String str5 = asString6 != null ? asString6 : "";
            StringBuilder sb = new StringBuilder();
            sb.append(asString4);
            sb.append(" ");
            sb.append(asString5);
            sb.append(" ");
            sb.append(iIntValue);
            asString4 = StringFormatter.appendAndBuild(sb, " ", str5);
        }
        // A description passed by the caller wins, and the computed name is only the fallback. The
        // chosen text is also put into the move values so the insert path below carries it.
        if (str4.length() == 0) {
            str4 = asString4;
        }
        contentValues.put("OH_ORDDOC", str4);
        // The count query is keyed by both the source (F_) and target (T_) positions, under brand
        // str and store str2 from the arguments.
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("OH_BRAND", str);
        contentValues2.put("OH_STORE", str2);
        String asString7 = contentValues.getAsString("FROM_FIDX");
        contentValues2.put("F_FIDX", asString7 == null ? "" : asString7);
        String asString8 = contentValues.getAsString("FROM_TIDX");
        contentValues2.put("F_TIDX", asString8 == null ? "" : asString8);
        contentValues2.put("T_FIDX", asString);
        contentValues2.put("T_TIDX", str6);
        Cursor cursorRawQuery2 = sQLiteDatabase.rawQuery(QueryBuilder.buildQuery(contentValues2, "selectTrOrderhCount", ""), null);
        ContentValues countRow;
        try {
            countRow = TableSchema.firstRowValues(cursorRawQuery2);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                JsonParser.closeFinally(cursorRawQuery2, th);
            }
        }
        JsonParser.closeFinally(cursorRawQuery2, null);
        String asString9 = countRow.getAsString("CNT");
        // An unreadable header count stops the move instead of risking a second header for the
        // same table.
        Integer countValue = IntParser.toIntOrNull(asString9 == null ? "" : asString9);
        if (countValue == null) {
            throw new SQLiteException("TR_ORDERH CNT 조회 실패");
        }
        int iIntValue2 = countValue.intValue();
        SaleUtils saleUtils = SaleUtils.INSTANCE;
        // With exactly one header, the row is rewritten from the stored values rather than from
        // the move values, so only the fields put below change.
        if (iIntValue2 != 0) {
            if (iIntValue2 != 1) {
                throw new SQLiteException(StringFormatter.concat("TR_ORDERH 중복 데이터 오류: ", iIntValue2));
            }
            Cursor cursorRawQuery3 = sQLiteDatabase.rawQuery(QueryBuilder.buildQuery(contentValues2, "selectMoveTrOrderh", ""), null);
            ContentValues contentValuesFirstRowValues2;
            try {
                contentValuesFirstRowValues2 = TableSchema.firstRowValues(cursorRawQuery3);
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    JsonParser.closeFinally(cursorRawQuery3, th2);
                }
            }
            JsonParser.closeFinally(cursorRawQuery3, null);
            String asString10 = contentValues.getAsString("OH_ORDDOC");
            if (asString10 == null) {
                asString10 = "";
            }
            contentValuesFirstRowValues2.put("OH_ORDDOC", asString10);
            // OH_QTYITEM records, as text, the target's detail line count computed above.
            contentValuesFirstRowValues2.put("OH_QTYITEM", String.valueOf(iIntValue));
            contentValuesFirstRowValues2.put("OH_BRAND", str);
            contentValuesFirstRowValues2.put("OH_STORE", str2);
            contentValuesFirstRowValues2.put("TOBE_FIDX", asString);
            contentValuesFirstRowValues2.put("TOBE_TIDX", str6);
            contentValuesFirstRowValues2.put("UPDT", SaleUtils.formatNow$default(saleUtils, null, 3));
            contentValuesFirstRowValues2.put("UPID", str3);
            sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValuesFirstRowValues2, "updateMoveTrOrderh", ""));
        } else {
            // With no header yet, the move values themselves become the new header, with creation
            // and update audit columns stamped first.
            putAuditByPrefix("TR_ORDERH", contentValues, str3, SaleUtils.formatNow$default(saleUtils, null, 3));
            sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValues, "insertTrOrderh", ""));
        }
    }

    /**
     * Merges the moved table's payment rows into the target table through the joinInsertTrOrderp
     * query. That query receives the source and target positions, the target's current highest
     * OP_SEQ and update audit values.
     */
    public static void moveOrderPayments(SQLiteDatabase sQLiteDatabase, SharedPreferences sharedPreferences, ContentValues contentValues, String str, String str2, String str3) {
        String asString = contentValues.getAsString("TOBE_FIDX");
        if (asString == null) {
            asString = "";
        }
        String asString2 = contentValues.getAsString("TOBE_TIDX");
        String str4 = asString2 != null ? asString2 : "";
        SharedPreferences preferences = QueryBuilder.preferences;
        String string = sharedPreferences.getString("brand", "99999999");
        String string1 = sharedPreferences.getString("store", "");
        // IFNULL makes an empty target report 0, so the value handed on is always a number. Brand
        // and store come from sharedPreferences here, while the merge values use the str and str2
        // arguments.
        String string2 = " SELECT        IFNULL(MAX(OP_SEQ), 0) as OP_SEQ  FROM           TR_ORDERP "
                + " WHERE         OP_BRAND = ? "
                + "     AND         OP_STORE = ? "
                + "     AND         OP_FIDX = ? "
                + "     AND         OP_TIDX = ? ";
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery(string2, new String[]{string, string1, asString, str4});
        ContentValues contentValuesFirstRowValues;
        try {
            contentValuesFirstRowValues = TableSchema.firstRowValues(cursorRawQuery);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                JsonParser.closeFinally(cursorRawQuery, th);
            }
        }
        JsonParser.closeFinally(cursorRawQuery, null);
        String asString3 = contentValuesFirstRowValues.getAsString("OP_SEQ");
        if (asString3 == null) {
            asString3 = "";
        }
        // An empty OP_SEQ means the aggregate column was not returned; the move stops rather than
        // merge with an unknown sequence.
        if (asString3.length() == 0) {
            throw new SQLiteException("TR_ORDERP OP_SEQ 조회 실패");
        }
        // OP_SEQ carries the target's current maximum, not the next free value: 2 when the target
        // already has payments 1 and 2, 0 when it has none.
        ContentValues contentValuesCreateValues = CommonUtil.createValues("OP_BRAND", str, "OP_STORE", str2);
        String asString4 = contentValues.getAsString("FROM_FIDX");
        contentValuesCreateValues.put("FROM_FIDX", asString4 == null ? "" : asString4);
        String asString5 = contentValues.getAsString("FROM_TIDX");
        contentValuesCreateValues.put("FROM_TIDX", asString5 == null ? "" : asString5);
        contentValuesCreateValues.put("TOBE_FIDX", asString);
        contentValuesCreateValues.put("TOBE_TIDX", str4);
        contentValuesCreateValues.put("OP_SEQ", asString3);
        contentValuesCreateValues.put("UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        contentValuesCreateValues.put("UPID", str3);
        sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValuesCreateValues, "joinInsertTrOrderp", ""));
    }

    /**
     * Runs updateLogOrderprt with the print log key (brand, store, date) plus LO_BILLNO, LO_TNO
     * and LO_RNO. LO_BILLNO joins brand, store, date, pos, shift and bill, the same layout
     * cancelOrder uses for its unique key. printOrder passes the table order number as str7 and
     * the ready number as str8.
     */
    public static void updateOrderPrintLog(SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        ContentValues contentValuesCreateValues = CommonUtil.createValues("LO_BRAND", str, "LO_STORE", str2);
        contentValuesCreateValues.put("LO_DATE", str3);
        contentValuesCreateValues.put("LO_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        StringBuilder sb = new StringBuilder();
        StringFormatter.appendAll(sb, str, str2, str3, str4);
        sb.append(str5);
        sb.append(str6);
        contentValuesCreateValues.put("LO_BILLNO", sb.toString());
        contentValuesCreateValues.put("LO_TNO", str7);
        contentValuesCreateValues.put("LO_RNO", str8);
        SharedPreferences preferences = QueryBuilder.preferences;
        sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValuesCreateValues, "updateLogOrderprt", ""));
    }

    /** putPaymentStatus under the name the payment reservation calls. */
    public static final void setPaymentStatus(ContentValues contentValues, String status, String message) {
        putPaymentStatus(contentValues, status, message);
    }

    /**
     * Sets the two fields every refusal in prepareMainPosPayment returns; callers read MP_STATUS
     * to tell a reservation from a refusal.
     */
    public static final void putPaymentStatus(ContentValues contentValues, String str, String str2) {
        contentValues.put("MP_STATUS", str);
        contentValues.put("MP_MESSAGE", str2);
    }

    /** Inserts the record when no row matches its key, updates it when exactly one does. */
    public static boolean upsertRecord(SQLiteDatabase sQLiteDatabase, TableRecord tableRecord, String str) {
        String str2 = tableRecord.tableName;
        String strFormatNow$default = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
        ContentValues contentValues = tableRecord.contentValues;
        // countMatching returns -1 when the count query fails; that value falls into the else
        // branch and is refused like a duplicate key.
        int iCountMatching = countMatching(sQLiteDatabase, str2, contentValues);
        if (iCountMatching == 0) {
            // A new row gets both creation and update audit columns, with the same time in every
            // date column.
            putAuditByPrefix(str2, contentValues, str, strFormatNow$default);
            sQLiteDatabase.insertOrThrow(str2, null, contentValues);
        } else {
            if (iCountMatching != 1) {
                return false;
            }
            // An existing row gets only the update columns, so its stored creation stamps are
            // kept.
            putUpdateAudit(str2, contentValues, str, strFormatNow$default);
            SharedPreferences preferences = QueryBuilder.preferences;
            String[] strArrExtractValues = QueryBuilder.extractValues(contentValues, str2);
            String strKeyWhereClause = QueryBuilder.keyWhereClause(str2);
            if (sQLiteDatabase.update(str2, contentValues, strKeyWhereClause, strArrExtractValues) != 1) {
                return false;
            }
        }
        return true;
    }



    /**
     * Books a purchase line into TR_STOCK. If the line's stock row exists, TD_CONT is added to
     * TS_IQTY and TS_EQTY, TD_CONT times TD_UNIT is added to TS_IAMT, and TD_CONT is added to
     * TS_RQTY when TS_CALCYN is N; the row is flagged unsent and must update exactly one row.
     * Otherwise a new row is built by SaleUtils.buildStockInValues, carrying over TS_RQTY of the
     * first selectBeforeStock row valued at the line's unit price, or 0 and 0 when there is no
     * such row. Failures throw so saveBuy can roll back.
     */
    public static void saveStock(SQLiteDatabase database, ContentValues orderd) {
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String stockSelectQuery = QueryBuilder.buildQuery(orderd, "selectStockItem", "");
        Cursor stockCursor = database.rawQuery(stockSelectQuery, null);
        ContentValues stockContentValues;
        try {
            Cursor stockCursor1 = stockCursor;
            Intrinsics.checkNotNull(stockCursor1);
            stockContentValues = TableSchema.firstRowValues(stockCursor1);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeQuietly(stockCursor, th);
            }
        }
        IoUtils.closeQuietly(stockCursor, null);
        if (stockContentValues.size() > 0) {
            String stockCountText = stockContentValues.getAsString("TS_IQTY");
            if (stockCountText == null) stockCountText = "";
            // Stock columns are read as text and parsed; a missing or unparsable value counts as 0
            // instead of failing.
            Integer parsedStockQty = IntParser.parseInt(stockCountText);
            int stockQty = parsedStockQty != null ? parsedStockQty.intValue() : 0;
            String stockAmountText = stockContentValues.getAsString("TS_IAMT");
            if (stockAmountText == null) stockAmountText = "";
            Double parsedStockAmount = IntParser.parseDouble(stockAmountText);
            double stockAmount = parsedStockAmount != null ? parsedStockAmount.doubleValue() : 0.0;
            String stockShipText = stockContentValues.getAsString("TS_EQTY");
            if (stockShipText == null) stockShipText = "";
            Integer parsedShipQty = IntParser.parseInt(stockShipText);
            int shipQty = parsedShipQty != null ? parsedShipQty.intValue() : 0;

            Integer contVal = orderd.getAsInteger("TD_CONT");
            int contCount = contVal != null ? contVal.intValue() : 0;

            Double unitVal = orderd.getAsDouble("TD_UNIT");
            double contUnit = unitVal != null ? unitVal.doubleValue() : 0.0;

            // Worked example: TS_IQTY 10, TS_IAMT 15000, TS_EQTY 4, TD_CONT 3 and TD_UNIT 1500
            // give TS_IQTY 13, TS_IAMT 19500 and TS_EQTY 7.
            double contPrice = contUnit * contCount;
            stockContentValues.put("TS_IQTY", Integer.valueOf(stockQty + contCount));
            stockContentValues.put("TS_IAMT", Double.valueOf(stockAmount + contPrice));
            stockContentValues.put("TS_EQTY", Integer.valueOf(shipQty + contCount));

            // TS_RQTY moves only while TS_CALCYN is exactly N; any other value, or none, leaves it
            // unchanged.
            if (Intrinsics.areEqual(stockContentValues.getAsString("TS_CALCYN"), "N")) {
                String reservedText = stockContentValues.getAsString("TS_RQTY");
                if (reservedText == null) reservedText = "";
                Integer parsedReservedQty = IntParser.parseInt(reservedText);
                int reservedQty = parsedReservedQty != null ? parsedReservedQty.intValue() : 0;
                stockContentValues.put("TS_RQTY", Integer.valueOf(reservedQty + contCount));
            }
            // TS_SENDYN is reset to N on every change to the row.
            stockContentValues.put("TS_SENDYN", "N");

            // The key values are taken from the stock row read above, so the update addresses that
            // same row.
            String[] stockUpdateKeys = QueryBuilder.extractValues(stockContentValues, "TR_STOCK");
            int updateCount = database.update(
                    "TR_STOCK",
                    stockContentValues,
                    QueryBuilder.keyWhereClause("TR_STOCK"),
                    stockUpdateKeys
            );
            if (updateCount != 1) {
                throw new SQLiteException(StringFormatter.concat("TR_STOCK update fail: ", updateCount));
            }
            return;
        }
        // With no stock row yet, the earlier stock returned by selectBeforeStock supplies the
        // carried quantity.
        String beforeStockQuery = QueryBuilder.buildQuery(orderd, "selectBeforeStock", "");
        Cursor beforeCursor = database.rawQuery(beforeStockQuery, null);
        ArrayList<ContentValues> beforeStockRows;
        try {
            Cursor beforeCursor1 = beforeCursor;
            Intrinsics.checkNotNull(beforeCursor1);

            beforeStockRows = new ArrayList<>();
            while (beforeCursor1.moveToNext()) {
                ContentValues values = new ContentValues();
                int columnCount = beforeCursor1.getColumnCount();
                for (int column = 0; column < columnCount; column++) {
                    // Every column is read as text, with nulls as empty strings, which is the form
                    // the carried values are parsed from below.
                    String columnValue = beforeCursor1.isNull(column) ? "" : beforeCursor1.getString(column);
                    values.put(beforeCursor1.getColumnName(column), columnValue);
                }
                beforeStockRows.add(values);
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                IoUtils.closeQuietly(beforeCursor, th2);
            }
        }
        IoUtils.closeQuietly(beforeCursor, null);

        ContentValues stockInValues;
        if (!beforeStockRows.isEmpty()) {
            ContentValues beforeStock = beforeStockRows.get(0);

            String reserveText = beforeStock.getAsString("TS_RQTY");
            if (reserveText == null) reserveText = "";
            Integer parsedReserveQty = IntParser.parseInt(reserveText);
            int reserveQty = parsedReserveQty != null ? parsedReserveQty.intValue() : 0;

            Double contPriceVal = orderd.getAsDouble("TD_UNIT");
            double contUnitPrice = contPriceVal != null ? contPriceVal.doubleValue() : 0.0;

            // Example: a carried TS_RQTY of 5 at TD_UNIT 1200 passes "5" and "6000.0" to
            // buildStockInValues.
            double contPrice = reserveQty * contUnitPrice;
            stockInValues = SaleUtils.buildStockInValues(
                    orderd,
                    String.valueOf(reserveQty),
                    String.valueOf(contPrice)
            );
        } else {
            stockInValues = SaleUtils.buildStockInValues(orderd, "0", "0");
        }
        database.insertOrThrow("TR_STOCK", null, stockInValues);
    }


    /**
     * Fills the audit columns TableSchema lists for the table. Columns matched as INDT or UPDT get
     * the fourth argument, and those matched as INID or UPID get the user id. Every caller in this
     * class passes the current time text as that fourth argument, so a new row gets identical
     * creation and update stamps. The checks run in order, so a column matching two patterns takes
     * the first.
     */
    public static void putAuditByPrefix(String tableName, ContentValues values, String userId, String deviceNo) {
        ArrayList<String> columnNames = (ArrayList<String>) TableSchema.auditColumnsOf(tableName);
        for (String columnName : columnNames) {
            if (StringUtils.matchesSuffix(columnName, "INDT", false)) {
                values.put(columnName, deviceNo);
            } else if (StringUtils.matchesSuffix(columnName, "INID", false)) {
                values.put(columnName, userId);
            } else if (StringUtils.matchesSuffix(columnName, "UPDT", false)) {
                values.put(columnName, deviceNo);
            } else if (StringUtils.matchesSuffix(columnName, "UPID", false)) {
                values.put(columnName, userId);
            }
        }
    }

    /**
     * Works like putAuditByPrefix but matches with String.endsWith and fills UPDT with the current
     * time taken here, while INDT gets the fourth argument. saveOrder's helpers pass tableLoadDate
     * there, so the new detail, header and payment rows record the table's load stamp as their
     * creation value.
     */
    public static void putAuditBySuffix(String tableName, ContentValues values, String userId, String deviceNo) {
        String nowText = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
        ArrayList columnNames = TableSchema.auditColumnsOf(tableName);
        for (Object value : columnNames) {
            String columnName = (String) value;
            Intrinsics.checkNotNullParameter(columnName, "<this>");
            if (columnName.endsWith("INDT")) {
                values.put(columnName, deviceNo);
            } else if (columnName.endsWith("INID")) {
                values.put(columnName, userId);
            } else if (columnName.endsWith("UPDT")) {
                values.put(columnName, nowText);
            } else if (columnName.endsWith("UPID")) {
                values.put(columnName, userId);
            }
        }
    }

    /**
     * Upserts each record by its table key, as upsertRows does. It returns false at the first key
     * that matches more than once, fails to count (-1) or whose update does not change exactly one
     * row. A failed insert throws instead, so callers need both a false check and an exception
     * handler, as saveList has.
     */
    public static boolean saveAllTables(SQLiteDatabase database, ArrayList<TableRecord> tableRecords, String userId) {
        int idCount;
        for (TableRecord next : tableRecords) {
            String tableNameItem = next.tableName;

            // The timestamp is taken per record, so each record's audit columns show when that
            // record was written.
            String nowText = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
            ContentValues tableContentValues = next.contentValues;

            idCount = countMatching(database, tableNameItem, tableContentValues);
            if (idCount != 0) {
                if (idCount != 1) {
                    return false;
                }

                putUpdateAudit(tableNameItem, tableContentValues, userId, nowText);

                SharedPreferences sharedPreferences = QueryBuilder.preferences;
                String[] keyValues = QueryBuilder.extractValues(tableContentValues, tableNameItem);
                if (database.update(tableNameItem, tableContentValues, QueryBuilder.keyWhereClause(tableNameItem), keyValues) != 1) {
                    return false;
                }
            } else {
                // INSERT
                putAuditByPrefix(tableNameItem, tableContentValues, userId, nowText);
                database.insertOrThrow(tableNameItem, null, tableContentValues);
            }
        }
        return true;
    }


    /**
     * Only the update audit columns are touched, so a row saved through an update keeps its stored
     * creation stamps. The fourth argument, a timestamp at every call here, goes into the UPDT
     * columns.
     */
    public static void putUpdateAudit(String tableName, ContentValues values, String userId, String deviceNo) {
        ArrayList<String> columnNames = (ArrayList<String>) TableSchema.auditColumnsOf(tableName);
        for (String columnName : columnNames) {
            if (StringUtils.matchesSuffix(columnName, "UPDT", false)) {
                values.put(columnName, deviceNo);
            } else if (StringUtils.matchesSuffix(columnName, "UPID", false)) {
                values.put(columnName, userId);
            }
        }
    }


    /**
     * Returns null when the table's stored TB_INGPOS and TB_INGDT both equal the values the caller
     * holds, meaning the caller's own lock is still in place. Otherwise it returns the stored
     * holder, which is an empty string when the table row is missing or unlocked. Example: stored
     * POS 2 with the caller's POS 2 and the same lock time gives null; the same POS with a
     * different lock time returns "2", and saveOrder then does not commit.
     */
    public static String getIngPos(SQLiteDatabase database, String brand, String store, String fidx, String tidx, String fromUiIngPos, String fromUiIngDT) {
        ContentValues tbWhereInfo = CommonUtil.createValues("TB_BRAND", brand, "TB_STORE", store);
        tbWhereInfo.put("TB_FIDX", fidx);
        tbWhereInfo.put("TB_TIDX", tidx);

        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String tableInfoSql = QueryBuilder.buildQuery(tbWhereInfo, "selectMstTable", "");
        Cursor tableInfoCursor = database.rawQuery(tableInfoSql, null);
        ContentValues tableInfoContentValues;
        try {
            Cursor tableInfoCursor1 = tableInfoCursor;
            Intrinsics.checkNotNull(tableInfoCursor1);
            tableInfoContentValues = TableSchema.firstRowValues(tableInfoCursor1);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeQuietly(tableInfoCursor, th);
            }
        }
        IoUtils.closeQuietly(tableInfoCursor, null);

        String storedIngPos = tableInfoContentValues.getAsString("TB_INGPOS");
        if (storedIngPos == null) storedIngPos = "";
        String storedIngDt = tableInfoContentValues.getAsString("TB_INGDT");
        if (storedIngDt == null) storedIngDt = "";

        return (storedIngPos.equals(fromUiIngPos) && storedIngDt.equals(fromUiIngDT)) ? null : storedIngPos;
    }

    /**
     * Writes everything saveOrder received into the API log so a failed save can be reconstructed.
     * It logs only when ApiConfig.logDir is set and swallows any logging exception, so the failure
     * path it runs on cannot raise a second error.
     */
    public static void logSaveOrderInfo(ArrayList<ContentValues> orderd, ContentValues orderh, ArrayList<ContentValues> ordprt, ArrayList<ContentValues> orderPList, String userId, String devNo, String tableLoadDate) {
        StringBuilder builder = new StringBuilder("\n        saveLogOrderInfo.orderd: ");
        builder.append(orderd);
        builder.append("\n        saveLogOrderInfo.orderh: ");
        builder.append(orderh);
        builder.append("\n        saveLogOrderInfo.ordprt: ");
        builder.append(ordprt);
        builder.append("\n        saveLogOrderInfo.orderPList: ");
        builder.append(orderPList);
        builder.append("\n        saveLogOrderInfo.userId: ");
        StringFormatter.appendAll(builder, userId, "\n        saveLogOrderInfo.devNo: ", devNo, "\n        saveLogOrderInfo.tableLoadDate: ");
        String message = StringFormatter.normalize(builder.append(tableLoadDate).append("\n        ").toString());
        try {
            if (ApiConfig.logDir != null) {
                ApiConfig.log(message);
            }
        } catch (Exception e) {
            // logging failures are ignored
        }
    }

    /**
     * Rewrites the print log row of a moved order. The row gets the open date, the source order
     * number fromNo, state code 06, the device label POS: followed by the pos preference (default
     * 100), unsent and unprinted flags, and update audit values.
     */
    public static void saveMoveLogOrder(SQLiteDatabase database, SharedPreferences preferences, ContentValues values, String fromNo, String userId) {
        values.put("LO_DATE", SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", ""));
        values.put("LO_ORDER", fromNo);
        values.put("LO_STATECD", "06");
        String pos = preferences.getString("pos", "100");
        Intrinsics.checkNotNull(pos);
        values.put("LO_DEV", "POS:" + pos);
        StringFormatter.putPreference(values, preferences, "pos", "100", "LO_POS");
        values.put("LO_SENDYN", "N");
        values.put("LO_SERVER_SEND_YN", "N");
        values.put("LO_PRINTYN", "N");
        values.put("UPID", userId);
        values.put("UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));

        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        // The delete runs before the insert with the same values, so the row the delete query
        // matches is replaced instead of being left beside the new one.
        database.execSQL(QueryBuilder.buildQuery(values, "deleteMoveLogOrderprt", ""));
        database.execSQL(QueryBuilder.buildQuery(values, "insertMoveLogOrderprt", ""));
    }

    /**
     * Writes a table's detail lines as the caller sent them. Each row loses its OLDITEM field,
     * gets OD_SEQ shifted past the highest sequence kept for the table, and is stamped by
     * putAuditBySuffix before insertOrThrow. A clash there throws and aborts the caller's
     * transaction.
     */
    public static void replaceOrderDetails(SQLiteDatabase database, ArrayList<ContentValues> orderdRows, String brand, String store, String fidx, String tidx, String fromUiIngPos, String userId, String deviceNo) {
        // Existing detail rows for the table are cleared only when fromUiIngPos is non-empty. With
        // an empty value, the rows are added after whatever is already stored, numbered on from
        // its last OD_SEQ, so the table's lines (read in OD_SEQ order) keep each head's options.
        if (fromUiIngPos.length() > 0) {
            String detailWhere = "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?";
            String[] detailWhereArgs = new String[]{brand, store, fidx, tidx};
            database.delete("TR_ORDERD", detailWhere, detailWhereArgs);
        }
        // Example: three stored lines (max 3) and incoming lines numbered 1 and 2 become 4 and 5;
        // after the delete the max is 0 and the numbers stay 1 and 2. Each incoming row must carry
        // OD_SEQ, because its value is unboxed here.
        long storedSeq = android.database.DatabaseUtils.longForQuery(database, "SELECT IFNULL(MAX(OD_SEQ), 0) FROM TR_ORDERD WHERE OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?",
                new String[]{brand, store, fidx, tidx});

        for (ContentValues next : orderdRows) {
            // OLDITEM is taken out before the insert, so only the remaining fields are written as
            // columns.
            next.remove("OLDITEM");
            next.put("OD_SEQ", storedSeq + next.getAsLong("OD_SEQ"));
            putAuditBySuffix("TR_ORDERD", next, userId, deviceNo);
            database.insertOrThrow("TR_ORDERD", null, next);
        }
    }
    /**
     * Inserts the table's header when its key is new, or updates it through updateTrOrderh when
     * exactly one row matches. A count of two or more, or -1 from a failed count, throws.
     */
    public static void saveOrderHeader(SQLiteDatabase database, SharedPreferences preferences, ContentValues orderh, String userId, String deviceNo, String fromNo) {
        int orderhCount = countMatching(database, "TR_ORDERH", orderh);
        if (orderhCount != 0) {
            if (orderhCount == 1) {
                String nowText = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
                putUpdateAudit("TR_ORDERH", orderh, userId, nowText);

                SharedPreferences sharedPreferences = QueryBuilder.preferences;
                database.execSQL(QueryBuilder.buildQuery(orderh, "updateTrOrderh", ""));
                return;
            }
            throw new SQLiteException("TR_ORDERH 중복 데이터 오류");
        }

        // A new header gets OH_TBLORDNO as the open date followed by fromNo; open date D and order
        // number 00007 give D00007. The last five characters of such a value are what
        // prepareMainPosPayment uses as a postpaid order number. An existing header keeps whatever
        // OH_TBLORDNO the caller put in.
        putAuditBySuffix("TR_ORDERH", orderh, userId, deviceNo);
        String opendate = SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", "");
        orderh.put("OH_TBLORDNO", opendate + fromNo);
        database.insertOrThrow("TR_ORDERH", null, orderh);
    }

    /**
     * Replaces all payment rows of the table and returns the sum of their OP_PAYAMT, which
     * saveOrder stores as OH_INAMT. The table to clear comes from the fidx and tidx preferences
     * (default -1), not from the rows, so those preferences must point at the table being saved.
     */
    public static double saveOrderPayments(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPayList, String userId, String deviceNo) {
        String[] whereArgs = new String[4];
        whereArgs[0] = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        whereArgs[1] = preferences.getString("store", "");
        Intrinsics.checkNotNull(whereArgs[1]);
        whereArgs[2] = String.valueOf(preferences.getInt("fidx", -1));
        whereArgs[3] = String.valueOf(preferences.getInt("tidx", -1));
        database.delete(
                "TR_ORDERP",
                "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?",
                whereArgs
        );
        double taxAmount = 0.0;
        for (ContentValues next : orderPayList) {
            // OLDORDER is dropped before the insert so only the remaining fields are written as
            // columns.
            next.remove("OLDORDER");
            Double payAmount = next.getAsDouble("OP_PAYAMT");
            // A row without OP_PAYAMT adds 0; rows of 5000 and 3000 return 8000.0.
            taxAmount += payAmount != null ? payAmount.doubleValue() : 0.0;
            putAuditBySuffix("TR_ORDERP", next, userId, deviceNo);
            database.insertOrThrow("TR_ORDERP", null, next);
        }
        return taxAmount;
    }

    /**
     * Removes the detail, payment and header rows of a move's source table (FROM_FIDX, FROM_TIDX)
     * for the given brand and store. It does not check that anything was deleted.
     */
    public static void deleteFromOrders(SQLiteDatabase database, ContentValues values, String brand, String store) {
        String fromFidx = values.getAsString("FROM_FIDX");
        if (fromFidx == null) fromFidx = "";
        String fromTidx = values.getAsString("FROM_TIDX");
        if (fromTidx == null) fromTidx = "";

        String detailWhere = "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?";
        String[] detailWhereArgs = {brand, store, fromFidx, fromTidx};
        database.delete("TR_ORDERD", detailWhere, detailWhereArgs);

        String paymentWhere = "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?";
        String[] paymentWhereArgs = {brand, store, fromFidx, fromTidx};
        database.delete("TR_ORDERP", paymentWhere, paymentWhereArgs);

        String headerWhere = "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?";
        String[] headerWhereArgs = {brand, store, fromFidx, fromTidx};
        database.delete("TR_ORDERH", headerWhere, headerWhereArgs);
    }

    /**
     * Appends print log rows under one order print number. LO_SEQN continues from the highest
     * sequence stored for this brand, store, open date and number. Each row also gets the table
     * number, table name, position, and unsent and unprinted flags. An empty list does nothing.
     */
    public static void saveLogOrderPrt(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPrintRows, String orderPrintNo, String tableNo, String tableLoadDate, String tableName, String fidx, String tidx, String deviceNo) {
        if (orderPrintRows.isEmpty()) {
            return;
        }
        String opendate = SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", "");
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        StringBuffer buffer = StringFormatter.startQuery(orderPrintNo, "order", " SELECT        IFNULL(MAX(LO_SEQN), 0) AS LO_SEQN  FROM           LOG_ORDERPRT ");
        String brand = preferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         LO_BRAND = '", brand, "' ", buffer);
        String store = preferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        buffer.append("     AND         LO_STORE = '" + store + "' ");
        buffer.append(SqlUtils.buildStringBuilder("     AND         LO_DATE = '", opendate, "' ", "     AND         LO_ORDER = '", buffer).append(orderPrintNo).append("' ").toString());
        String sb = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        Cursor cursor = database.rawQuery(sb, null);
        // Example: stored LO_SEQN values up to 3 and two new rows give 4 and 5; with no stored row
        // the first row gets 1.
        int seq;
        try {
            boolean hasRow = cursor.moveToFirst();
            seq = 0;
            if (hasRow) {
                seq = cursor.getInt(0);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeQuietly(cursor, th);
            }
        }
        JsonParser.closeFinally(cursor, null);
        for (ContentValues next : orderPrintRows) {
            seq++;
            next.put("LO_ORDER", orderPrintNo);
            // LO_UPDT receives the deviceNo argument, which saveOrder fills with tableLoadDate.
            next.put("LO_UPDT", deviceNo);
            // Inside saveOrder this parameter receives the table order number. When it is empty,
            // the table number is prefixed with the open date, the same prefix saveOrderHeader
            // gives OH_TBLORDNO.
            if (tableLoadDate.length() == 0) {
                String string2 = preferences.getString("opendate", "");
                Intrinsics.checkNotNull(string2);
                next.put("LO_TNO", string2 + tableNo);
            } else {
                next.put("LO_TNO", tableNo);
            }
            next.put("LO_TABLENM", tableName);
            next.put("LO_FIDX", fidx);
            next.put("LO_TIDX", tidx);
            next.put("LO_SENDYN", "N");
            SqlUtils.putPairWithInt(next, "LO_SERVER_SEND_YN", "N", seq, "LO_SEQN");
            next.put("LO_PRINTYN", "N");
            database.insertOrThrow("LOG_ORDERPRT", null, next);
        }
    }

    /**
     * Stamps print rows with their order print number (LO_ORDER) and with the orderNo argument as
     * LO_RNO. Without an orderPrintNo, the number is the ORDERPRT index stored in NO_SEQ for this
     * brand, store, open date and deviceNo, or a new one registered there, and the rows are then
     * upserted into LOG_ORDERPRT. With an orderPrintNo the rows are only stamped; printOrder then
     * reads their LO_ORDER in assignTableOrderNo.
     */
    public static void saveOrderPrints(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPrintRows, String brand, String store, String deviceNo, String orderNo, String orderPrintNo, String userId) {
        if (orderPrintRows.isEmpty()) {
            return;
        }
        if (orderPrintNo.length() == 0) {
            ContentValues whereInfo = CommonUtil.createValues("NO_BRAND", brand, "NO_STORE", store);
            whereInfo.put("NO_GROUP", "ORDERPRT");
            whereInfo.put("NO_DATE", SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", ""));
            whereInfo.put("NO_SENDYN", "N");
            whereInfo.put("NO_INDT", deviceNo);

            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            String noSeqSql = QueryBuilder.buildQuery(whereInfo, "selectNoSeq", "");
            Cursor cursor = database.rawQuery(noSeqSql, null);
            String noSeqIndex;
            try {
                Cursor cursor2 = cursor;

                boolean hasRow = cursor2.moveToFirst();
                if (hasRow) {
                    int idx = cursor2.getColumnIndexOrThrow("NO_INDEX");
                    noSeqIndex = cursor2.getString(idx);
                    if (noSeqIndex == null) {
                        noSeqIndex = "";
                    }
                } else {
                    noSeqIndex = "";
                }
            } catch (Throwable ex) {
                try {
                    throw ex;
                } finally {
                    IoUtils.closeQuietly(cursor, ex);
                }
            }
            JsonParser.closeFinally(cursor, null);

            // Example: the last stored index is 00012, so the new index is 13, padded by
            // StringUtils.padLeft to five places; with no stored index at all it is 00001.
            if (noSeqIndex.length() == 0) {
                String lastIndexSql = QueryBuilder.buildQuery(whereInfo, "selectLastNoSeqIndex", "");
                Cursor lastCursor = database.rawQuery(lastIndexSql, null);
                String newIndex;
                try {
                    Cursor lastCursor2 = lastCursor;

                    boolean hasRow = lastCursor2.moveToFirst();
                    if (hasRow) {
                        int idx2 = lastCursor2.getColumnIndexOrThrow("NO_INDEX");
                        String maxIndexText = lastCursor2.getString(idx2);
                        if (maxIndexText == null) maxIndexText = "";

                        Integer maxIndexInt = IntParser.parseInt(maxIndexText);
                        int maxIndex = maxIndexInt != null ? maxIndexInt.intValue() : 0;
                        maxIndex++;

                        newIndex = StringUtils.padLeft(String.valueOf(maxIndex), 5);
                    } else {
                        newIndex = "00001";
                    }
                } catch (Throwable ex2) {
                    try {
                        throw ex2;
                    } finally {
                        IoUtils.closeQuietly(lastCursor, ex2);
                    }
                }
                IoUtils.closeQuietly(lastCursor, null);

                whereInfo.put("NO_INDEX", newIndex);
                database.insertOrThrow("NO_SEQ", null, whereInfo);
                noSeqIndex = newIndex;
            }

            for (ContentValues row : orderPrintRows) {
                row.put("LO_ORDER", noSeqIndex);
                row.put("LO_RNO", orderNo);
            }

            // The bill number printOrder passes as userId ends up in the rows' ID audit columns. A
            // key matching more than once, or an update that does not change one row, throws here.
            if (!upsertRows(database, "LOG_ORDERPRT", orderPrintRows, userId)) {
                throw new SQLiteException("LOG_ORDERPRT 저장 실패");
            }
            return;
        }
        for (ContentValues row2 : orderPrintRows) {
            row2.put("LO_ORDER", orderPrintNo);
            row2.put("LO_RNO", orderNo);
        }
    }

    /**
     * Returns the ORDERPRT number for this brand, store, open date and device. When no NO_SEQ row
     * exists it creates one with 00001; when one does, the returned value is written back. If
     * OH_ORDQTY is above 1 the stored text is padded as it is; otherwise it is parsed as an
     * integer first, so a stored 7 or 00007 both come back as the padded 7, and a non-numeric
     * index throws NumberFormatException.
     */
    public static String nextOrderPrtNo(SQLiteDatabase database, SharedPreferences preferences, ContentValues orderh, String brand, String store, String deviceNo) {
        ContentValues where = CommonUtil.createValues("NO_BRAND", brand, "NO_STORE", store);
        where.put("NO_GROUP", "ORDERPRT");
        where.put("NO_DATE", SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", ""));
        where.put("NO_INDT", deviceNo);
        where.put("NO_SENDYN", "N");

        // countMatching uses NO_SEQ's key; -1 from a failed count falls into the duplicate branch
        // below and throws.
        int count = countMatching(database, "NO_SEQ", where);
        if (count == 0) {
            where.put("NO_INDEX", "00001");
            database.insertOrThrow("NO_SEQ", null, where);
            return "00001";
        }
        if (count != 1) {
            throw new SQLiteException("ORDERPRT NO_SEQ 중복 데이터 오류");
        }

        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String noSeqSql = QueryBuilder.buildQuery(where, "selectNoSeq", "");
        Cursor c = database.rawQuery(noSeqSql, null);
        ContentValues candidateNos;
        try {
            Cursor c2 = c;
            Intrinsics.checkNotNull(c2);
            candidateNos = TableSchema.firstRowValues(c2);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeQuietly(c, th);
            }
        }
        IoUtils.closeQuietly(c, null);

        String noIndexText = candidateNos.getAsString("NO_INDEX");
        if (noIndexText == null) noIndexText = "";
        if (noIndexText.length() == 0) {
            throw new SQLiteException("ORDERPRT 번호 조회 실패");
        }

        String result;
        String ohQtyText = orderh.getAsString("OH_ORDQTY");
        if (ohQtyText == null) ohQtyText = "";
        Integer qtyNum = IntParser.parseInt(ohQtyText);
        int qtyInt = qtyNum != null ? qtyNum.intValue() : 0;
        if (qtyInt > 1) {
            result = StringUtils.padLeft(noIndexText, 5);
        } else {
            int number = Integer.parseInt(noIndexText);
            result = StringUtils.padLeft(String.valueOf(number), 5);
        }

        where.put("NO_INDEX", result);

        // The row is updated by its key with the new NO_INDEX and must change exactly one row.
        String[] keyValues = QueryBuilder.extractValues(where, "NO_SEQ");
        int updated = database.update(
                "NO_SEQ",
                where,
                QueryBuilder.keyWhereClause("NO_SEQ"),
                keyValues
        );
        if (updated != 1) {
            throw new SQLiteException(StringFormatter.concat("ORDERPRT 번호 업데이트 실패: ", updated));
        }
        return result;
    }



    // For items whose MM_STOCKDIV is "1", applies the sold quantity (TD_CONT) to TR_STOCK:
    // updates the existing stock row, or inserts one based on the previous stock row.
    public static void applyStockDeltas(
            SQLiteDatabase database,
            SharedPreferences sharedPreferences,
            ArrayList<ContentValues> entry) {
        for (ContentValues td : entry) {
            String tdItem = td.getAsString("TD_ITEMCD");
            if (tdItem == null) tdItem = "";

            // The item's stock division is looked up by item code; items with no master row or a
            // division other than 1 are skipped entirely.
            String stockDivQuery = QueryBuilder.getItemStockDivQuery(sharedPreferences, tdItem);
            ArrayList<ContentValues> stockDivResult;
            Cursor cursorStockDiv = database.rawQuery(stockDivQuery, null);
            try {
                stockDivResult = TableSchema.readAllRows(cursorStockDiv);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(cursorStockDiv, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(cursorStockDiv, null);
            if (!(!stockDivResult.isEmpty() && Intrinsics.areEqual(stockDivResult.get(0).getAsString("MM_STOCKDIV"), "1"))) continue;

            String stockQuery = QueryBuilder.buildQuery(td,"selectStockItem", "");
            ContentValues stock;
            Cursor stockCursor = database.rawQuery(stockQuery, null);
            try {
                stock = TableSchema.firstRowValues(stockCursor);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(stockCursor, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(stockCursor, null);

            if (stock.size() > 0) {
                String tsOqtyStr = stock.getAsString("TS_OQTY");
                if (tsOqtyStr == null) tsOqtyStr = "";
                Integer tsOqtyInt = StringsKt.toIntOrNull(tsOqtyStr);
                int tsOqty = tsOqtyInt != null ? tsOqtyInt.intValue() : 0;

                String tsOamtStr = stock.getAsString("TS_OAMT");
                if (tsOamtStr == null) tsOamtStr = "";
                Double tsOamtDouble = StringsKt.toDoubleOrNull(tsOamtStr);
                double tsOamt = tsOamtDouble != null ? tsOamtDouble.doubleValue() : 0.0;

                String tsEqtyStr = stock.getAsString("TS_EQTY");
                if (tsEqtyStr == null) tsEqtyStr = "";
                Integer tsEqtyInt = StringsKt.toIntOrNull(tsEqtyStr);
                int tsEqty = tsEqtyInt != null ? tsEqtyInt.intValue() : 0;

                Integer tdContInt = td.getAsInteger("TD_CONT");
                int tdCont = tdContInt != null ? tdContInt.intValue() : 0;

                Double tdCostDouble = td.getAsDouble("TD_COST");
                double tdCost = tdCostDouble != null ? tdCostDouble.doubleValue() : 0.0;

                // Worked example: TS_OQTY 2, TS_OAMT 3000, TS_EQTY 10, TD_CONT 3 and TD_COST 1500
                // give TS_OQTY 5, TS_OAMT 7500 and TS_EQTY 7; with TS_CALCYN N, TS_RQTY also drops
                // by 3.
                stock.put("TS_OQTY", Integer.valueOf(tsOqty + tdCont));
                stock.put("TS_OAMT", Double.valueOf(tsOamt + (tdCont * tdCost)));
                stock.put("TS_EQTY", Integer.valueOf(tsEqty - tdCont));

                String calcYn = stock.getAsString("TS_CALCYN");
                if (Intrinsics.areEqual(calcYn, "N")) {
                    String tsRqtyStr = stock.getAsString("TS_RQTY");
                    if (tsRqtyStr == null) tsRqtyStr = "";
                    Integer tsRqtyInt = StringsKt.toIntOrNull(tsRqtyStr);
                    int tsRqty = tsRqtyInt != null ? tsRqtyInt.intValue() : 0;
                    stock.put("TS_RQTY", Integer.valueOf(tsRqty - tdCont));
                }
                stock.put("TS_SENDYN", "N");

                // The update must hit exactly one row. Anything else throws, so printOrder reports
                // the TR_STOCK save step and rolls back.
                int updateCount = database.update("TR_STOCK", stock, QueryBuilder.keyWhereClause("TR_STOCK"), QueryBuilder.extractValues(stock, "TR_STOCK"));
                if (updateCount != 1) {
                    throw new SQLiteException(StringFormatter.concat("TR_STOCK update fail: ", updateCount));
                }
            } else {
                String selectBeforeStockQuery = QueryBuilder.buildQuery(td,"selectBeforeStock", "");
                Cursor beforeCursor = database.rawQuery(selectBeforeStockQuery, null);
                ArrayList<ContentValues> beforeStock;
                try {
                    // Every column is read as a string, with "" for nulls.
                    beforeStock = new ArrayList<>();
                    while (beforeCursor.moveToNext()) {
                        ContentValues row = new ContentValues();
                        int columnCount = beforeCursor.getColumnCount();
                        for (int i = 0; i < columnCount; i++) {
                            String value = beforeCursor.isNull(i) ? "" : beforeCursor.getString(i);
                            row.put(beforeCursor.getColumnName(i), value);
                        }
                        beforeStock.add(row);
                    }
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(beforeCursor, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(beforeCursor, null);
                ContentValues stockOutValues;
                // Without a current stock row, the first earlier row's TS_RQTY is carried into the
                // new row, or 0 when there is no earlier row.
                if (!beforeStock.isEmpty()) {
                    String beforeRqtyStr = beforeStock.get(0).getAsString("TS_RQTY");
                    if (beforeRqtyStr == null) beforeRqtyStr = "";
                    Integer beforeRqty = StringsKt.toIntOrNull(beforeRqtyStr);
                    int rqtyInt = beforeRqty != null ? beforeRqty.intValue() : 0;
                    Double tdCostD = td.getAsDouble("TD_COST");
                    double tdCostD2 = tdCostD != null ? tdCostD.doubleValue() : 0.0;
                    // The carried quantity is valued at the line's TD_COST; 4 at 1500 passes "4"
                    // and "6000.0" to buildStockOutValues.
                    stockOutValues = SaleUtils.buildStockOutValues(td, String.valueOf(rqtyInt), String.valueOf(rqtyInt * tdCostD2));
                } else {
                    stockOutValues = SaleUtils.buildStockOutValues(td, "0", "0");
                }
                database.insertOrThrow("TR_STOCK", null, stockOutValues);
            }
        }
    }

    // Inserts rows whose key is not found and updates rows whose key matches exactly once.
    // Returns false on any other match count or when an update does not touch exactly one row.
    public static boolean upsertRows(SQLiteDatabase database, String tableName, ArrayList<ContentValues> values, String userId) {
        for (ContentValues row : values) {
            String dateStr = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
            // A count of -1 from a failed query lands in the final branch and returns false.
            int recordCount = countMatching(database, tableName, row);

            if (recordCount == 0) {
                putAuditByPrefix(tableName, row, userId, dateStr);
                database.insertOrThrow(tableName, null, row);
            } else if (recordCount == 1) {
                putUpdateAudit(tableName, row, userId, dateStr);
                String[] whereArgs = QueryBuilder.extractValues(row, tableName);
                String whereClause = QueryBuilder.keyWhereClause(tableName);
                int updateCount = database.update(tableName, row, whereClause, whereArgs);
                if (updateCount != 1) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    // ORDERPRT number: reuses the stored NO_SEQ index, or registers a new one.
    public static String generatePrintOrderNo(
            SQLiteDatabase database,
            ContentValues serverDateRow,
            String saleWork57Pref,
            String storeCd,
            String savedKeyPosNoDate,
            String midOrdNo) {
        ContentValues noSeqValues = CommonUtil.createValues("NO_BRAND", saleWork57Pref, "NO_STORE", storeCd);
        noSeqValues.put("NO_GROUP", "ORDERPRT");

        // savedKeyPosNoDate must have at least eight characters. Its slices 0-4, 4-6 and 6-8 go to
        // SqlUtils.concatFive to form NO_DATE, and the whole value is NO_INDT, so each distinct
        // savedKeyPosNoDate keeps its own NO_SEQ row.
        String substring = savedKeyPosNoDate.substring(0, 4);
        String substring2 = savedKeyPosNoDate.substring(4, 6);
        String substring3 = savedKeyPosNoDate.substring(6, 8);

        noSeqValues.put("NO_DATE", SqlUtils.concatFive(substring3, "substring(...)", substring, substring2, substring3));
        noSeqValues.put("NO_SENDYN", "N");
        noSeqValues.put("NO_INDT", savedKeyPosNoDate);

        String selectQuery = QueryBuilder.buildQuery(noSeqValues,"selectNoSeq", "");
        Cursor cursor = database.rawQuery(selectQuery, null);
        String noIndex;
        try {
            if (cursor.moveToFirst()) {
                noIndex = cursor.getString(cursor.getColumnIndexOrThrow("NO_INDEX"));
                if (noIndex == null) noIndex = "";
            } else {
                noIndex = "";
            }
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        JsonParser.closeFinally(cursor, null);

        if (noIndex.length() > 0) {
            String ordQtyStr = serverDateRow.getAsString("OH_ORDQTY");
            if (ordQtyStr == null) ordQtyStr = "";
            Integer ordQtyInt = StringsKt.toIntOrNull(ordQtyStr);
            int ordQtyVal = ordQtyInt != null ? ordQtyInt.intValue() : 0;
            // When OH_ORDQTY is above 1 the stored index is returned padded as it is; otherwise it
            // is the stored index plus one, so 00041 gives 00042. This branch writes nothing back
            // to NO_SEQ.
            if (ordQtyVal > 1) {
                String currentPadded = StringsKt.padStart(noIndex, 5, '0');
                return currentPadded;
            } else {
                String incrementedStr = String.valueOf(Integer.parseInt(noIndex) + 1);
                String incrementedPadded = StringsKt.padStart(incrementedStr, 5, '0');
                return incrementedPadded;
            }
        } else {
            // NO_INDT is blanked for the last-index query and restored before the insert, so the
            // new row is still keyed by savedKeyPosNoDate.
            noSeqValues.put("NO_INDT", "");
            String lastIndexQuery = QueryBuilder.buildQuery(noSeqValues,"selectLastNoSeqIndex", "");
            Cursor lastIndexCursor = database.rawQuery(lastIndexQuery, null);
            int currentIndex;
            try {
                if (lastIndexCursor.moveToFirst()) {
                    String idxValue = lastIndexCursor.getString(lastIndexCursor.getColumnIndexOrThrow("NO_INDEX"));
                    if (idxValue == null) idxValue = "";
                    Integer idxInt = StringsKt.toIntOrNull(idxValue);
                    currentIndex = idxInt != null ? idxInt.intValue() : 0;
                } else {
                    currentIndex = 0;
                }
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(lastIndexCursor, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(lastIndexCursor, null);

            String newIndexPadded;
            // A given midOrdNo is used as the index instead of the next number, so 7 becomes
            // 00007. padStart never shortens, so a six-digit value stays six digits.
            if (midOrdNo == null || midOrdNo.length() == 0) {
                String newIndexStr = String.valueOf(currentIndex + 1);
                newIndexPadded = StringsKt.padStart(newIndexStr, 5, '0');
            } else {
                newIndexPadded = StringsKt.padStart(midOrdNo, 5, '0');
            }
            noSeqValues.put("NO_INDEX", newIndexPadded);
            noSeqValues.put("NO_INDT", savedKeyPosNoDate);
            database.insertOrThrow("NO_SEQ", null, noSeqValues);
            return newIndexPadded;
        }
    }

    // Number of rows matching the table's key; -1 on error.
    public static int countMatching(SQLiteDatabase database, String tableName, ContentValues values) {
        try {
            String[] whereArgs = QueryBuilder.extractValues(values,tableName);
            // COUNT(*) always returns one row. The loop keeps the last CNT read, and -1 stays only
            // if no row comes back.
            String selectQuery = "select count(*) CNT  from   " + tableName + "  where  " + QueryBuilder.keyWhereClause(tableName);
            Cursor cursor = database.rawQuery(selectQuery, whereArgs);
            int i = -1;
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("CNT");
                    i = cursor.getInt(columnIndex);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return i;
        } catch (Exception e) {
            e.toString();
            DebugLog.trace();
            return -1;
        }
    }

    // TH_RDYNO 채번. STR_308 이 "2" 이고 TH_RDYNO 가 비어 있을 때만 NO_SEQ(READY) 카운터를 증가시켜 부여한다.
    // 자릿수는 STR_309 설정값.
    public static String nextReadyOrderNo(
            SQLiteDatabase database,
            SharedPreferences sharedPreferences,
            ContentValues savedHead) {
        String headRdyNo = savedHead.getAsString("TH_RDYNO");
        if (headRdyNo == null) headRdyNo = "";

        String readySetting = sharedPreferences.getString("STR_308", "1");
        if (!readySetting.equals("2")) {
            return headRdyNo;
        }
        if (headRdyNo.length() != 0) {
            return headRdyNo;
        }

        String numDigitsStr = sharedPreferences.getString("STR_309", "2");
        // A non-numeric STR_309 throws NumberFormatException here, which printOrder reports as a
        // failure of its ready number step.
        int numDigits = Integer.parseInt(numDigitsStr);

        ContentValues readyWhere = new ContentValues();
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "brand", "99999999", "NO_BRAND");
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "store", "", "NO_STORE");
        readyWhere.put("NO_GROUP", "READY");
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "opendate", "", "NO_DATE");
        readyWhere.put("NO_SENDYN", "N");
        // NO_INDT is part of the NO_SEQ key; the ready number is kept store-wide under "".
        readyWhere.put("NO_INDT", "");

        String group = "READY";
        int recordCount = countMatching(database, "NO_SEQ", readyWhere);
        if (recordCount == 0) {
            // The first number under this key is SalesDataUtils.incrementPadded applied to 0 at
            // numDigits places.
            headRdyNo = SalesDataUtils.incrementPadded("0", numDigits);
            readyWhere.put("NO_INDEX", headRdyNo);
            database.insertOrThrow("NO_SEQ", null, readyWhere);
        } else if (recordCount == 1) {
            String selectQuery = QueryBuilder.buildQuery(readyWhere,"selectNoSeq", "");

            Cursor cursorNoSeq = database.rawQuery(selectQuery, null);
            ContentValues noSeqValues;
            try {
                noSeqValues = TableSchema.firstRowValues(cursorNoSeq);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(cursorNoSeq, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(cursorNoSeq, null);

            String index = noSeqValues.getAsString("NO_INDEX");
            if (index == null) index = "";
            if (index.length() == 0) {
                throw new SQLiteException("NO_SEQ 번호 조회 실패, group: " + group);
            }
            // Each later number is incrementPadded of the stored index, written back before use so
            // the next order continues from it; the update must change exactly one row.
            headRdyNo = SalesDataUtils.incrementPadded(index, numDigits);
            readyWhere.put("NO_INDEX", headRdyNo);
            String[] whereArgs = QueryBuilder.extractValues(readyWhere, "NO_SEQ");
            String whereClause = QueryBuilder.keyWhereClause("NO_SEQ");
            int updateCount = database.update("NO_SEQ", readyWhere, whereClause, whereArgs);
            if (updateCount != 1) {
                throw new SQLiteException(
                        StringFormatter.concat("NO_SEQ 번호 업데이트 실패, group: " + group
                                + ", count: ", updateCount));
            }
        } else {
            // countMatching: 예외 시 -1 반환. 0/1 외 값은 DB 무결성 오류.
            throw new SQLiteException("NO_SEQ 중복 데이터 오류, group: " + group);
        }
        // The number is stored in the head row so the TR_SALEH save that follows in printOrder
        // carries it.
        savedHead.put("TH_RDYNO", headRdyNo);
        return headRdyNo;
    }

    /**
     * Static access to selectRows on a given store instance; rawQueryValues does the same for
     * selectRow.
     */
    public static ArrayList<ContentValues> rawQueryList(PosOrderStore _this,String sql) {
        return _this.selectRows(sql, null);
    }

    public static ContentValues rawQueryValues(PosOrderStore _this,String sql) {
        return _this.selectRow(sql, null);
    }

    // TBLORDER number: keeps ordNo when given, otherwise reuses the stored NO_SEQ index or registers a new one.
    public static String generateOrderNo(
            SQLiteDatabase database,
            ContentValues serverDateRow,
            String saleWork57Pref,
            String storeCd,
            String ordNo,
            String savedKeyPosNoDate,
            String midOrdNo) {
        // A table that already has an order number keeps it, and no NO_SEQ lookup is made.
        if (ordNo.length() > 0) return ordNo;
        ContentValues noSeqValues = CommonUtil.createValues("NO_BRAND", saleWork57Pref, "NO_STORE", storeCd);
        noSeqValues.put("NO_GROUP", "TBLORDER");

        // Same eight-character requirement and NO_SEQ key as generatePrintOrderNo, under group
        // TBLORDER. saveOrder passes tableLoadDate here and fTrdt as midOrdNo.
        String substring = savedKeyPosNoDate.substring(0, 4);
        String substring2 = savedKeyPosNoDate.substring(4, 6);
        String substring3 = savedKeyPosNoDate.substring(6, 8);

        noSeqValues.put("NO_DATE", SqlUtils.concatFive(substring3, "substring(...)", substring, substring2, substring3));
        noSeqValues.put("NO_SENDYN", "N");
        noSeqValues.put("NO_INDT", savedKeyPosNoDate);

        String selectQuery = QueryBuilder.buildQuery(noSeqValues,"selectNoSeq", "");
        Cursor cursor = database.rawQuery(selectQuery, null);
        String noIndex;
        try {
            if (cursor.moveToFirst()) {
                noIndex = cursor.getString(cursor.getColumnIndexOrThrow("NO_INDEX"));
                if (noIndex == null) noIndex = "";
            } else {
                noIndex = "";
            }
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        JsonParser.closeFinally(cursor, null);

        if (noIndex.length() > 0) {
            String ordQtyStr = serverDateRow.getAsString("OH_ORDQTY");
            if (ordQtyStr == null) ordQtyStr = "";
            Integer ordQtyInt = StringsKt.toIntOrNull(ordQtyStr);
            int ordQtyVal = ordQtyInt != null ? ordQtyInt.intValue() : 0;
            // With OH_ORDQTY above 1 the stored index is reused; otherwise the result is one past
            // it. In both cases NO_SEQ is left as stored.
            if (ordQtyVal > 1) {
                String currentPadded = StringsKt.padStart(noIndex, 5, '0');
                return currentPadded;
            } else {
                String incrementedStr = String.valueOf(Integer.parseInt(noIndex) + 1);
                String incrementedPadded = StringsKt.padStart(incrementedStr, 5, '0');
                return incrementedPadded;
            }
        } else {
            noSeqValues.put("NO_INDT", "");
            String lastIndexQuery = QueryBuilder.buildQuery(noSeqValues,"selectLastNoSeqIndex", "");
            Cursor lastIndexCursor = database.rawQuery(lastIndexQuery, null);
            int currentIndex;
            try {
                if (lastIndexCursor.moveToFirst()) {
                    String idxValue = lastIndexCursor.getString(lastIndexCursor.getColumnIndexOrThrow("NO_INDEX"));
                    if (idxValue == null) idxValue = "";
                    Integer idxInt = StringsKt.toIntOrNull(idxValue);
                    currentIndex = idxInt != null ? idxInt.intValue() : 0;
                } else {
                    currentIndex = 0;
                }
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(lastIndexCursor, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(lastIndexCursor, null);

            String newIndexPadded;
            // Example: last stored index 00009 and no midOrdNo give 00010, which is inserted as
            // this key's index.
            if (midOrdNo == null || midOrdNo.length() == 0) {
                String newIndexStr = String.valueOf(currentIndex + 1);
                newIndexPadded = StringsKt.padStart(newIndexStr, 5, '0');
            } else {
                newIndexPadded = StringsKt.padStart(midOrdNo, 5, '0');
            }
            noSeqValues.put("NO_INDEX", newIndexPadded);
            noSeqValues.put("NO_INDT", savedKeyPosNoDate);
            database.insertOrThrow("NO_SEQ", null, noSeqValues);
            return newIndexPadded;
        }
    }

    public static ContentValues rawQueryValuesPlaceholderGuard() {
        return null;
    }

    /**
     * Inserts every record with creation and update audit columns and no existence check. A record
     * whose key is already stored makes insertOrThrow fail, and saveInTransaction turns that into
     * false for the whole batch.
     */
    public static void insertAll(SQLiteDatabase database, AbstractList<TableRecord> records, String userId) {
        for (TableRecord row : records) {
            String tableName = row.tableName;
            String date = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
            ContentValues cv = row.contentValues;
            putAuditByPrefix(tableName, cv, userId, date);
            database.insertOrThrow(tableName, null, cv);
        }
    }

    // Fills TH_TBLORDNO only when it is blank: from the first print row's LO_ORDER, or else from NO_SEQ(ORDERPRT).
    public static void assignTableOrderNo(
            SQLiteDatabase database,
            SharedPreferences sharedPreferences,
            ContentValues head,
            ArrayList<ContentValues> printList,
            String saleWork57Pref,
            String storeCd,
            String savedKeyPosNoDate) {
        String tblOrdNo = head.getAsString("TH_TBLORDNO");
        if (tblOrdNo == null) tblOrdNo = "";
        if (!StringsKt.isBlank(tblOrdNo)) return;

        // With print rows present, only the first row is consulted, and a blank LO_ORDER leaves
        // TH_TBLORDNO blank. NO_SEQ is read only when there are no print rows, and nothing is
        // created there if no index is stored.
        if (!printList.isEmpty()) {
            String loOrder = ((ContentValues) CollectionsKt.first((java.util.List) printList)).getAsString("LO_ORDER");
            if (loOrder == null) loOrder = "";
            if (loOrder.length() > 0) {
                head.put("TH_TBLORDNO", loOrder);
            }
        } else {
            ContentValues noSeqValues = CommonUtil.createValues("NO_BRAND", saleWork57Pref, "NO_STORE", storeCd);
            noSeqValues.put("NO_GROUP", "ORDERPRT");
            String openDate = SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "opendate", "");
            noSeqValues.put("NO_DATE", openDate);
            noSeqValues.put("NO_SENDYN", "N");
            noSeqValues.put("NO_INDT", savedKeyPosNoDate);

            String selectQuery = QueryBuilder.buildQuery(noSeqValues,"selectNoSeq", "");
            Cursor tblCursor = database.rawQuery(selectQuery, null);
            String noIndex = "";
            try {
                if (tblCursor.moveToFirst()) {
                    String indexVal = tblCursor.getString(tblCursor.getColumnIndexOrThrow("NO_INDEX"));
                    if (indexVal == null) indexVal = "";
                    noIndex = indexVal;
                }
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(tblCursor, e);
                throw e;
            }
            kotlin.io.CloseableKt.closeFinally(tblCursor, null);
            if (noIndex.length() > 0) {
                head.put("TH_TBLORDNO", noIndex);
            }
        }
    }

    // saveList 를 하나의 트랜잭션으로 저장한다. 예외가 나면 false 를 반환한다.
    public final boolean saveInTransaction(String userId, List saveList) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            boolean ok = updateRecords(db, saveList, userId);
            // setTransactionSuccessful is called only when every update hit one row; a false
            // result ends the transaction in finally without committing.
            if (ok) db.setTransactionSuccessful();
            return ok;
        } catch (Exception e) {
            DebugLog.trace();
            return false;
        } finally {
            if (db != null && db.inTransaction()) db.endTransaction();
        }
    }

    /**
     * Sets status, message and update time on the payment row with this request id, and reports
     * whether exactly one row changed. A blank id is refused before the database is opened, and no
     * transaction is used.
     */
    public final boolean updatePaymentStatus(String requestId, String status, String message) {
        if (StringsKt.isBlank(requestId)) {
            return false;
        }
        ContentValues values = CommonUtil.createValues(
                "MP_STATUS", status,
                "MP_MESSAGE", message);
        values.put("MP_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        int rowCount = this.dbHelper.getWritableDatabase().update(
                "TB_MAIN_POS_PAYMENT",
                values,
                "MP_REQUEST_ID = ?",
                new String[]{requestId});
        return rowCount == 1;
    }

    // TB_ORDER_POS_PAYMENT_RECOVERY 의 해당 요청 행에 상태와 메시지(최대 500자)를 기록한다.
    public final boolean updateRecoveryStatus(String requestId, String status, String message) {
        if (StringsKt.isBlank(requestId)) return false;
        // A blank status is refused as well as a blank id, so this method never blanks a row's
        // status.
        if (StringsKt.isBlank(status)) return false;

        ContentValues values = SqlUtils.contentValuesOf("OPR_STATUS", status);
        values.put("OPR_MESSAGE", StringsKt.take(message, 500));
        values.put("OPR_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        int rowCount = this.dbHelper.getWritableDatabase().update(
                "TB_ORDER_POS_PAYMENT_RECOVERY",
                values,
                "OPR_REQUEST_ID = ?",
                new String[]{requestId});
        return rowCount == 1;
    }



    /**
     * Reserves a payment on this main POS for a request from an order POS. It returns the stored
     * payment row, or a row carrying only MP_STATUS and MP_MESSAGE when it refuses. saleType 0 is
     * a prepaid payment without table data and 1 a postpaid payment of an existing table order.
     * After the argument and store checks it works in one transaction: a known request id is
     * answered from its stored row, a PREPARED payment for the same order POS (prepaid) or table
     * (postpaid) blocks a new one, and a postpaid request must match the table's order number and
     * rounded amount. It then issues a bill number and an order number and inserts the PREPARED
     * row.
     */
    public final ContentValues prepareMainPosPayment(SharedPreferences shared, String requestId, String storeCode, String posCode, int saleType, String tableOrderNo, String fromIdx, String toIdx, int amount) {
        ContentValues result = new ContentValues();
        SQLiteDatabase db = null;
        try {
            String brand = StringsKt.trim((CharSequence) AppUtils.getBrand(shared)).toString();
            String store = StringsKt.trim((CharSequence) AppUtils.getStore(shared)).toString();
            String mainStoreCode = StringsKt.trim((CharSequence) AppUtils.getStoreCode(shared)).toString();
            String saleDate = StringsKt.trim((CharSequence) AppUtils.getSaleDate(shared)).toString();
            String shift = StringsKt.trim((CharSequence) AppUtils.getShift(shared)).toString();
            boolean isSettlement = saleType == 1;
            // posCode 100, the value this class falls back to when the pos preference is missing,
            // is refused along with blank ids, a negative amount and any saleType other than 0 or
            // 1.
            if (StringsKt.isBlank(requestId) || StringsKt.isBlank(storeCode) || StringsKt.isBlank(posCode) || posCode.equals("100") || saleType < 0 || saleType >= 2 || amount < 0) {
                setPaymentStatus(result, "FAILED", "결제 예약 요청정보가 올바르지 않습니다.");
                return result;
            }
            // Postpaid requests must name the table order and both positions. Prepaid ones must
            // leave all three blank, which also keeps the stored MP_FIDX and MP_TIDX empty for the
            // prepaid duplicate check below.
            if (isSettlement && (StringsKt.isBlank(tableOrderNo) || StringsKt.isBlank(fromIdx) || StringsKt.isBlank(toIdx))) {
                setPaymentStatus(result, "FAILED", "후불 결제에 필요한 테이블 주문정보가 없습니다.");
                return result;
            }
            if (!isSettlement && (!StringsKt.isBlank(tableOrderNo) || !StringsKt.isBlank(fromIdx) || !StringsKt.isBlank(toIdx))) {
                setPaymentStatus(result, "FAILED", "선불 결제 요청에 테이블 정보가 포함되어 있습니다.");
                return result;
            }
            // The request's store code must equal this POS's configured store code, and brand and
            // store must be set, before anything is read from the database.
            if (!storeCode.equals(mainStoreCode) || StringsKt.isBlank(brand) || StringsKt.isBlank(store)) {
                setPaymentStatus(result, "FAILED", "주문포스와 메인포스의 가맹점 정보가 다릅니다.");
                return result;
            }
            // The sale date must be eight characters and a shift must be set; both are part of the
            // bill number key.
            if (saleDate.length() != 8 || StringsKt.isBlank(shift)) {
                setPaymentStatus(result, "FAILED", "메인포스가 개점 상태가 아닙니다.");
                return result;
            }
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            SharedPreferences storedPreferences = QueryBuilder.preferences;
            // A repeated request id is answered with the stored row only when all payment data match.
            Cursor cursor = db.rawQuery(" SELECT            *  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_REQUEST_ID = ? ", new String[]{requestId});
            Throwable cursorError = null;
            try {
                if (cursor.moveToFirst()) {
                    // firstRowValues reads from the row after the current one.
                    cursor.moveToPosition(-1);
                    ContentValues existing = TableSchema.firstRowValues(cursor);
                    // A retry with the same request id gets the stored row back, committing a
                    // transaction that wrote nothing, only when store, POS, sale type, table order
                    // number, positions and amount all match. Any difference is refused instead of
                    // overwriting the reservation.
                    if (Intrinsics.areEqual(existing.getAsString("MP_STORE"), store) && Intrinsics.areEqual(existing.getAsString("MP_POS"), posCode) && existing.getAsInteger("MP_SALE_TYPE") != null && existing.getAsInteger("MP_SALE_TYPE").intValue() == saleType && Intrinsics.areEqual(existing.getAsString("MP_TBLORDNO"), tableOrderNo) && Intrinsics.areEqual(existing.getAsString("MP_FIDX"), fromIdx) && Intrinsics.areEqual(existing.getAsString("MP_TIDX"), toIdx) && existing.getAsInteger("MP_AMOUNT") != null && existing.getAsInteger("MP_AMOUNT").intValue() == amount) {
                        db.setTransactionSuccessful();
                        return existing;
                    }
                    setPaymentStatus(result, "FAILED", "동일한 결제 요청번호에 다른 결제정보가 전달되었습니다.");
                    return result;
                }
            } catch (Throwable th) {
                cursorError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, cursorError);
            }
            if (!isSettlement) {
                // A prepaid request is blocked while the same order POS has a PREPARED prepaid
                // payment (blank positions) in this brand, store, date and shift.
                Cursor duplicate = db.rawQuery(" SELECT            MP_REQUEST_ID  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_BRAND = ?      AND             MP_STORE = ?      AND             MP_POS = ?      AND             MP_DATE = ?      AND             MP_SHIFT = ?      AND             MP_FIDX = ''      AND             MP_TIDX = ''      AND             MP_STATUS = 'PREPARED'  LIMIT 1 ", new String[]{brand, store, posCode, saleDate, shift});
                Throwable duplicateError = null;
                try {
                    if (duplicate.moveToFirst()) {
                        setPaymentStatus(result, "FAILED", "해당 오더포스에 완료되지 않은 선불 결제 요청이 있습니다.");
                        return result;
                    }
                } catch (Throwable th) {
                    duplicateError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(duplicate, duplicateError);
                }
            } else {
                // A postpaid request is blocked while any PREPARED payment exists for the same
                // table on this date and shift, whichever POS made it.
                Cursor duplicate2 = db.rawQuery(" SELECT            MP_REQUEST_ID  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_BRAND = ?      AND             MP_STORE = ?      AND             MP_FIDX = ?      AND             MP_TIDX = ?      AND             MP_DATE = ?      AND             MP_SHIFT = ?      AND             MP_STATUS = 'PREPARED'  LIMIT 1 ", new String[]{brand, store, fromIdx, toIdx, saleDate, shift});
                Throwable duplicate2Error = null;
                try {
                    if (duplicate2.moveToFirst()) {
                        setPaymentStatus(result, "FAILED", "해당 테이블에 완료되지 않은 결제 요청이 있습니다. 기존 승인내역을 먼저 확인해 주세요.");
                        return result;
                    }
                } catch (Throwable th) {
                    duplicate2Error = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(duplicate2, duplicate2Error);
                }
                // The table's order header must exist, its trimmed OH_TBLORDNO must equal the
                // request's table order number, and its sale amount rounded to an integer must
                // equal amount.
                Cursor settlement = db.rawQuery(" SELECT            OH_TBLORDNO, OH_SALEAMT  FROM               TR_ORDERH  WHERE             OH_BRAND = ?      AND             OH_STORE = ?      AND             OH_FIDX = ?      AND             OH_TIDX = ?  LIMIT 1 ", new String[]{brand, store, fromIdx, toIdx});
                ContentValues order;
                Throwable settlementError = null;
                try {
                    Intrinsics.checkNotNull(settlement);
                    order = TableSchema.firstRowValues(settlement);
                } catch (Throwable th) {
                    settlementError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(settlement, settlementError);
                }
                if (order.isEmpty()) {
                    setPaymentStatus(result, "ORDER_NOT_FOUND", "메인포스에서 결제할 테이블 주문을 찾지 못했습니다.");
                    return result;
                }
                String asString = order.getAsString("OH_TBLORDNO");
                if (!Intrinsics.areEqual(StringsKt.trim((CharSequence) asString == null ? "" : asString).toString(), tableOrderNo)) {
                    setPaymentStatus(result, "ORDER_NOT_FOUND", "테이블 주문번호가 메인포스 주문정보와 일치하지 않습니다.");
                    return result;
                }
                String asString2 = order.getAsString("OH_SALEAMT");
                Double parsedAmount = asString2 != null ? StringsKt.toDoubleOrNull(asString2) : null;
                double orderAmount = parsedAmount != null ? parsedAmount.doubleValue() : 0.0d;
                // Example: OH_SALEAMT 12000.4 rounds to 12000 and matches an amount of 12000;
                // 12000.5 rounds to 12001 and is refused.
                if (kotlin.math.MathKt.roundToInt(orderAmount) != amount) {
                    setPaymentStatus(result, "AMOUNT_MISMATCH", "메인포스 주문금액과 결제 예정금액이 다릅니다.");
                    return result;
                }
            }
            // The bill number is reserved inside this transaction, so any refusal below leaves the
            // transaction uncommitted and the reservation is discarded with it.
            String receiptNo = nextBillNumber(db, brand, store, saleDate, shift);
            if (receiptNo.length() != 5) {
                setPaymentStatus(result, "FAILED", "메인포스에서 영수증번호를 발급하지 못했습니다.");
                return result;
            }
            // Postpaid payments reuse the table order number, prepaid ones get a new order number.
            String orderNo = isSettlement ? StringsKt.padStart(StringsKt.takeLast(tableOrderNo, 5), 5, '0') : nextOrderNumber(db, brand, store, saleDate, shift);
            // Both numbers must be five characters, and the order number must also parse as an
            // integer. A table order number ending in 00007 gives 00007, and a short one such as
            // 42 is padded to 00042.
            if (orderNo.length() != 5 || StringsKt.toIntOrNull(orderNo) == null) {
                setPaymentStatus(result, "FAILED", "메인포스에서 주문번호를 발급하지 못했습니다.");
                return result;
            }
            String now = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
            ContentValues insertValues = new ContentValues();
            insertValues.put("MP_REQUEST_ID", requestId);
            insertValues.put("MP_BRAND", brand);
            insertValues.put("MP_STORE", store);
            insertValues.put("MP_POS", posCode);
            insertValues.put("MP_DATE", saleDate);
            insertValues.put("MP_SHIFT", shift);
            insertValues.put("MP_BILL", receiptNo);
            insertValues.put("MP_SALE_TYPE", Integer.valueOf(saleType));
            insertValues.put("MP_ORDER", orderNo);
            insertValues.put("MP_TBLORDNO", tableOrderNo);
            insertValues.put("MP_FIDX", fromIdx);
            insertValues.put("MP_TIDX", toIdx);
            insertValues.put("MP_AMOUNT", Integer.valueOf(amount));
            // PREPARED is the status both duplicate checks above look for, so this row blocks
            // further requests for the same POS or table until its status is changed, for example
            // through updatePaymentStatus.
            insertValues.put("MP_STATUS", "PREPARED");
            insertValues.put("MP_MESSAGE", "결제 준비가 완료되었습니다.");
            insertValues.put("MP_INDT", now);
            insertValues.put("MP_UPDT", now);
            db.insertOrThrow("TB_MAIN_POS_PAYMENT", null, insertValues);
            db.setTransactionSuccessful();
            // The caller gets a copy of exactly what was inserted, including the issued bill and
            // order numbers.
            result.putAll(insertValues);
            return result;
        } catch (Exception e) {
            "prepareMainPosPayment 오류: requestId=".concat(requestId);
            DebugLog.logError();
            // Any exception, including one from the number reservations, becomes a FAILED result,
            // and finally ends the transaction uncommitted.
            setPaymentStatus(result, "FAILED", "메인포스 결제 준비 중 오류가 발생했습니다.");
            return result;
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }


    /** Talks to the local SQLite database for orders and related data.
     *  Reads and saves data, and releases table locks. */

    /** Releases the lock a POS holds on one MST_TABLE row.
     *  Returns SUCCESS, NOT_OWNER|pos|date when another holder has it, or an error code. */
    public final String releaseMstTableLock(String brand, String store, String fidx, String tidx, String ingPos, String ingDt) {
        if (StringUtils.isBlank(brand) || StringUtils.isBlank(store) || StringUtils.isBlank(fidx) || StringUtils.isBlank(tidx)
                || StringUtils.isBlank(ingPos) || StringUtils.isBlank(ingDt)) {
            return "error-invalidArgs";
        } else {
            SQLiteDatabase db = null;
            // Names the step that failed, for the returned error code
            String s = "openDatabase";
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                s = "selectMstTable";
                ContentValues cv = new ContentValues();
                cv.put("TB_BRAND", brand);
                cv.put("TB_STORE", store);
                cv.put("TB_FIDX", fidx);
                cv.put("TB_TIDX", tidx);
                SharedPreferences prefs = QueryBuilder.preferences;
                String qs = QueryBuilder.buildQuery(cv, "selectMstTable", "");
                ContentValues row;
                try (Cursor cursor = db.rawQuery(qs, null)) {
                    row = TableSchema.firstRowValues(cursor);
                }

                // A missing table row returns without marking the transaction successful; nothing
                // was written, so ending it uncommitted loses nothing.
                if (!row.isEmpty()) {
                    String pjpos = row.getAsString("TB_INGYN");
                    if (pjpos == null) {
                        pjpos = "";
                    }

                    String ksyn = row.getAsString("TB_INGPOS");
                    if (ksyn == null) {
                        ksyn = "";
                    }

                    String mtable = row.getAsString("TB_INGDT");
                    if (mtable == null) {
                        mtable = "";
                    }

                    // TB_INGYN N means the table is already free, so the release succeeds without
                    // a write.
                    if (pjpos.equals("N")) {
                        db.setTransactionSuccessful();
                        return "SUCCESS";
                    } else if (pjpos.equals("Y") && ksyn.equals(ingPos) && mtable.equals(ingDt)) {
                        s = "updateMstTable";
                        ContentValues updates = new ContentValues();
                        updates.put("TB_INGYN", "N");
                        updates.put("TB_INGPOS", "");
                        updates.put("TB_INGDT", "");
                        updates.put("TB_SENDYN", "N");
                        // All three lock fields are cleared and TB_SENDYN is reset to N. The
                        // update must change exactly one row; otherwise the transaction is rolled
                        // back and error-updateMstTable is returned.
                        int rows = db.update("MST_TABLE", updates, "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_TIDX = ?",
                                new String[]{brand, store, fidx, tidx});
                        if (rows != 1) {
                            String msg1 = "MST_TABLE Lock \ud574\uc81c \uc2e4\ud328: " + rows;
                            throw new SQLiteException(msg1);
                        } else {
                            db.setTransactionSuccessful();
                            return "SUCCESS";
                        }
                    } else {
                        // Any other state, including TB_INGYN values other than Y and N, reports
                        // the stored holder and time in the NOT_OWNER|pos|date form.
                        db.setTransactionSuccessful();
                        String msg = "NOT_OWNER" + "|" + ksyn + "|" + mtable;
                        return msg;
                    }
                } else {
                    return "error-tableNotFound";
                }
            } catch (Exception ex) {
                // s names the last step entered, so the result reads error-openDatabase,
                // error-selectMstTable or error-updateMstTable.
                s = "error-" + s;
                DebugLog.error();
                return s;
            } finally {
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceChoiceMenu(ArrayList data, String brand, String store) {
        // Every row must carry this brand and store, compared by SqlUtils.trimmedEquals, and a
        // non-blank menu code and item code. The first row that fails logs a warning and returns
        // false before anything is deleted.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MS_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MS_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MS_MENUCODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("MS_ITEMCODE");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // The delete and the inserts share one transaction, so a failing insert leaves the
                // previous rows in place. An empty list passes the checks here and simply clears
                // the brand and store.
                db.delete("MST_CHOICEMENU", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    // Each row is copied before the insert, leaving the caller's list untouched.
                    db.insertOrThrow("MST_CHOICEMENU", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceMstItem(ArrayList data, String brand, String store) {
        // Unlike replaceChoiceMenu, an empty list is refused, so an empty list never clears the
        // item master. Each row needs this brand and store and a non-blank MM_CODE.
        if (!data.isEmpty() && !StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MM_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MM_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MM_CODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            continue;
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // The brand and store's rows are removed and reinserted in one transaction; any
                // failed insert rolls back the delete as well.
                db.delete("MST_ITEM", "MM_BRAND = ? AND MM_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_ITEM", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceItemGroup(ArrayList data, String brand, String store) {
        // An empty list is refused here too. Rows need a matching brand and store and a non-blank
        // MG_CODE.
        if (!data.isEmpty() && !StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MG_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MG_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MG_CODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            continue;
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("MST_ITEMGROUP", "MG_BRAND = ? AND MG_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_ITEMGROUP", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderDetail(ArrayList data, String brand, String store) {
        // Each row needs a matching brand and store and non-blank OD_FIDX, OD_TIDX, OD_SEQ,
        // OD_SERNO and OD_OPTDIV. An empty list passes the check and clears every detail line of
        // the brand and store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OD_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OD_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OD_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OD_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                ko = row.getAsString("OD_SEQ");
                                if (ko == null) ko = "";
                                if (!SqlUtils.isBlankString(ko)) {
                                    ko = row.getAsString("OD_SERNO");
                                    if (ko == null) ko = "";
                                    if (!SqlUtils.isBlankString(ko)) {
                                        ko = row.getAsString("OD_OPTDIV");
                                        if (ko == null) ko = "";
                                        if (!SqlUtils.isBlankString(ko)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // Detail lines of every table of the brand and store are deleted, not just those
                // of the tables in the list.
                db.delete("TR_ORDERD", "OD_BRAND = ? AND OD_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERD", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderHeader(ArrayList data, String brand, String store) {
        // Rows need a matching brand and store and non-blank OH_FIDX and OH_TIDX. As with details,
        // an empty list clears every header of the brand and store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OH_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OH_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OH_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OH_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERH", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderPayment(ArrayList data, String brand, String store) {
        // Rows need a matching brand and store and non-blank OP_FIDX, OP_TIDX and OP_SEQ; an empty
        // list clears every payment row of the brand and store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OP_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OP_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OP_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OP_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                ko = row.getAsString("OP_SEQ");
                                if (ko == null) ko = "";
                                if (!SqlUtils.isBlankString(ko)) {
                                    continue;
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("TR_ORDERP", "OP_BRAND = ? AND OP_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERP", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all print log rows for one brand, store and date (yyyyMMdd), stored as printed and sent. */
    public final boolean replaceOrderPrint(ArrayList data, String brand, String store, String date) {
        // The date must be exactly eight characters, and every row must carry it in LO_DATE along
        // with the brand and store, plus a non-blank LO_ORDER and LO_SEQN. Only that date's print
        // log is replaced.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store) && date.length() == 8) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("LO_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String var10 = row.getAsString("LO_STORE");
                    if (var10 == null) var10 = "";
                    if (SqlUtils.trimmedEquals(var10, store)) {
                        var10 = row.getAsString("LO_DATE");
                        if (var10 == null) var10 = "";
                        if (SqlUtils.trimmedEquals(var10, date)) {
                            var10 = row.getAsString("LO_ORDER");
                            if (var10 == null) {
                                var10 = "";
                            }

                            if (!SqlUtils.isBlankString(var10)) {
                                var10 = row.getAsString("LO_SEQN");
                                if (var10 == null) {
                                    var10 = "";
                                }

                                if (!SqlUtils.isBlankString(var10)) {
                                    continue;
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("LOG_ORDERPRT", "LO_BRAND = ? AND LO_STORE = ? AND LO_DATE = ?", new String[]{brand, store, date});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    // The copy is marked printed, sent and sent to the server before the insert,
                    // so the replaced rows read as already printed and sent; the caller's rows
                    // keep their own flags.
                    ContentValues cv = new ContentValues(row);
                    cv.put("LO_PRINTYN", "Y");
                    cv.put("LO_SENDYN", "Y");
                    cv.put("LO_SERVER_SEND_YN", "Y");
                    db.insertOrThrow("LOG_ORDERPRT", null, cv);
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceSetMenu(ArrayList data, String brand, String store) {
        // Rows need a matching brand and store and non-blank MS_ITEMCODE and MS_CHOICECODE.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MS_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MS_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MS_ITEMCODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("MS_CHOICECODE");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("MST_SETMENU", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_SETMENU", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace the store row for one brand and store; an empty list changes nothing, more than one row is refused. */
    public final boolean replaceStore(ArrayList data, String brand, String store) {
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            // An empty list leaves the stored row as it is and counts as success, and more than
            // one row is refused. The single accepted row is not checked against brand and store
            // before the delete.
            if (data.isEmpty()) {
                DebugLog.info();
                return true;
            } else if (data.size() != 1) {
                data.size();
                DebugLog.warn();
                return false;
            } else {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try {
                    db.beginTransaction();
                    db.delete("MST_STORE", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                    for (ContentValues row : (ArrayList<ContentValues>) data) {
                        db.insertOrThrow("MST_STORE", null, new ContentValues(row));
                    }

                    db.setTransactionSuccessful();
                    return true;
                } catch (Exception ex) {
                    DebugLog.error();
                    return false;
                } finally {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                }
            }
        } else {
            return false;
        }
    }


/**
 * 브랜드/매장의 식탁 마스터를 전체 재적재한다.
 * 입력이 비정상이거나 트랜잭션 실패 시 적재를 중단한다.
 */
public final boolean saveTables(
        ArrayList<ContentValues> rows,
        String brand,
        String store
) {
    Intrinsics.checkNotNullParameter(brand, "brand");
    Intrinsics.checkNotNullParameter(store, "store");

    // A blank brand or store is refused. Every row must match them and carry non-blank TB_FIDX and
    // TB_TIDX, while an empty list passes and clears the brand and store's tables.
    if (StringUtils.isBlank(brand) || StringUtils.isBlank(store)) return false;
    if (!rows.isEmpty()) {
        for (ContentValues row : rows) {
            String rowBrand = row.getAsString("TB_BRAND");
            if (rowBrand == null) rowBrand = "";
            String rowStore = row.getAsString("TB_STORE");
            if (rowStore == null) rowStore = "";
            String rowFidx = row.getAsString("TB_FIDX");
            if (rowFidx == null) rowFidx = "";
            String rowTidx = row.getAsString("TB_TIDX");
            if (rowTidx == null) rowTidx = "";

            if (!SqlUtils.trimmedEquals(rowBrand, brand)
                    || !SqlUtils.trimmedEquals(rowStore, store)
                    || SqlUtils.isBlankString(rowFidx)
                    || SqlUtils.isBlankString(rowTidx)) {
                DebugLog.warn();
                return false;
            }
        }
    }

    // These are the rows tryLockMstTable and releaseMstTableLock read and write, so reloading
    // replaces their TB_INGYN, TB_INGPOS and TB_INGDT with whatever the new rows carry.
    SQLiteDatabase db = this.dbHelper.getWritableDatabase();
    boolean success = false;
    try {
        db.beginTransaction();

        // 해당 브랜드/매장의 기존 마스터를 지운 뒤 새 행으로 다시 채운다.
        db.delete(
                "MST_TABLE",
                "TB_BRAND = ? AND TB_STORE = ?",
                new String[]{brand, store}
        );

        for (ContentValues row : rows) {
            db.insertOrThrow(
                    "MST_TABLE",
                    null,
                    new ContentValues(row)
            );
        }

        db.setTransactionSuccessful();
        success = true;
    } catch (Exception e) {
        DebugLog.error();
    } finally {
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }

    return success;
}

/**
 * 마스터 테이블 6개를 모두 비운다.
 */
public final void clearAllTables() {
    SQLiteDatabase db = this.dbHelper.getWritableDatabase();
    // The loop reads the first six names of TableSchema.MASTER_TABLES_WITH_TABLE. Each delete runs
    // on its own without a transaction, so a failure part way leaves the earlier tables already
    // empty.
    for (int i = 0; i < 6; i++) {
        db.delete(TableSchema.MASTER_TABLES_WITH_TABLE[i], null, null);
    }
}
/**
 * 단일 레코드를 한 트랜잭션으로 저장한다.
 * 실패 시 false를 반환한다.
 */
public final boolean saveRecord(TableRecord record, String actorAuditId) {
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // upsertRecord returns false for a duplicate key or an update that missed; only a true
        // result commits.
        success = upsertRecord(writable, record, actorAuditId);
        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/**
 * 구매 헤더 1건과 상세 라인 전부를 한 트랜잭션으로 저장한다.
 * 어느 단계든 예외가 나면 문구로 실패 지점을 남기고 즉시 중단한다.
 */
public final String saveBuy(ContentValues buyHeader, ArrayList<ContentValues> lines) {
    // stage names the step in progress, so the error result reads error-begin, error-TR_BUYH
    // insert, error-TR_STOCK save or error-TR_BUYD insert.
    String stage = "begin";
    SQLiteDatabase writable = null;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        stage = "TR_BUYH insert";
        // The header goes in first, and the whole purchase, header included, is undone if any line
        // fails.
        writable.insertOrThrow("TR_BUYH", null, buyHeader);

        for (ContentValues line : lines) {
            stage = "TR_STOCK save";
            // 라인마다 재고를 먼저 반영한 뒤 상세 행을 넣는다.
            saveStock(writable, line);

            stage = "TR_BUYD insert";
            writable.insertOrThrow("TR_BUYD", null, line);
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error-" + stage;
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}

public final String saveCashBill(SharedPreferences pref, ContentValues saleh, ContentValues prepareRow) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Intrinsics.checkNotNullParameter(saleh, "saleh");

    SQLiteDatabase writable = dbHelper.getWritableDatabase();
    // The user id defaults to SYS when none is stored; it fills the ID audit columns of the
    // LOG_CASH row.
    String actorAuditId = pref.getString("userid", "SYS");
    Intrinsics.checkNotNull(actorAuditId);
    String stage = "begin";
    String result;
    try {
        writable.beginTransaction();

        stage = "LOG_CASH insert";
        // prepareRow is stamped and inserted as given; a clash makes insertOrThrow fail and the
        // result becomes error-LOG_CASH insert.
        putAuditByPrefix("LOG_CASH", prepareRow, actorAuditId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        writable.insertOrThrow("LOG_CASH", null, prepareRow);

        stage = "TR_SALEH update";
        String version = saleh.getAsString("TH_BRAND");
        if (version == null) {
            version = "";
        }
        String value = saleh.getAsString("TH_STORE");
        if (value == null) {
            value = "";
        }
        String value2 = saleh.getAsString("TH_DATE");
        if (value2 == null) {
            value2 = "";
        }
        String value3 = saleh.getAsString("TH_POS");
        if (value3 == null) {
            value3 = "";
        }
        String value4 = saleh.getAsString("TH_SHIFT");
        if (value4 == null) {
            value4 = "";
        }
        String value5 = saleh.getAsString("TH_BILL");
        if (value5 == null) {
            value5 = "";
        }
        ContentValues updateHeader = new ContentValues();
        // Only TH_ENBCASH changes, set to 0 on the sale header named by brand, store, date, pos,
        // shift and bill from saleh, with missing key fields bound as empty strings. A count other
        // than 1 throws and rolls back the LOG_CASH insert too.
        updateHeader.put("TH_ENBCASH", "0");
        int updatedRows = writable.update(
                "TR_SALEH",
                updateHeader,
                "TH_BRAND = ?\nAND TH_STORE = ?\nAND TH_DATE = ?\nAND TH_POS = ?\nAND TH_SHIFT = ?\nAND TH_BILL = ?",
                new String[]{version, value, value2, value3, value4, value5}
        );
        if (updatedRows != 1) {
            throw new SQLiteException("TR_SALEH update fail: " + updatedRows);
        }

        writable.setTransactionSuccessful();
        result = "success";
    } catch (Exception e) {
        DebugLog.error();
        result = "error-" + stage;
    } finally {
        if (writable.inTransaction()) {
            writable.endTransaction();
        }
    }
    return result;
}

public final String saveCashBillByPref(SharedPreferences pref, ContentValues saleh, ContentValues prepareRow) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    return saveCashBill(pref, saleh, prepareRow);
}

/**
 * 단일 아이템 저장과 세트메뉴 옵션(MST_SETMENU) 저장을 한 트랜잭션으로 처리한다.
 */
public final String saveItemWithOptions(
        SharedPreferences pref,
        ContentValues itemRow,
        ArrayList<ContentValues> itemOptionList
) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Intrinsics.checkNotNullParameter(itemOptionList, "itemOptionList");

    // saveOrUpdate and saveList each begin their own transaction on the helper's database.
    // SQLiteDatabase nests them inside this one, so an inner failure or the throws below roll back
    // the item and option writes together.
    SQLiteDatabase writable = dbHelper.getWritableDatabase();

    // 감사용 사용자 ID는 prefs의 userid를 사용한다.
    String actorAuditId = pref.getString("userid", "SYS");

    // 브랜드/매장은 SharedPreferences 값을 사용한다.
    String brand = StringFormatter.getPrefValue(pref, actorAuditId, "brand", "99999999");
    String store = pref.getString("store", "");

    Intrinsics.checkNotNull(store);
    String itemCode = itemRow.getAsString("MM_CODE");
    if (itemCode == null) {
        itemCode = "";
    }

    try {
        writable.beginTransaction();

        // 아이템 본문 저장
        TableRecord itemRecord = new TableRecord(itemRow, "MST_ITEM");
        if (!saveOrUpdate(itemRecord, actorAuditId)) {
            throw new SQLiteException("MST_ITEM 저장 실패");
        }

        // 옵션 목록으로 셋메뉴 행 구성
        ArrayList<TableRecord> setTableRecords = new ArrayList<>();
        // Options without their own MS_SERNO are numbered by position starting at 1, and an
        // option's MS_SERNO is kept when present. Options with none, 5 and none get 1, 5 and 3.
        int serno = 1;
        for (ContentValues per : itemOptionList) {
            Object obj;

            // itemOptionList에서 현재 원소 추출
            obj = per;

            ContentValues optionRow = (ContentValues) obj;
            ContentValues setMenuRow = new ContentValues();
            setMenuRow.put("MS_BRAND", brand);
            setMenuRow.put("MS_STORE", store);
            setMenuRow.put("MS_ITEMCODE", itemCode);
            // The option's MS_MENUCODE becomes the set menu row's choice code; the row is marked
            // in use and unsent.
            String choiceCode = optionRow.getAsString("MS_MENUCODE");
            if (choiceCode == null) {
                choiceCode = "";
            }
            setMenuRow.put("MS_CHOICECODE", choiceCode);
            Integer optionSerno = optionRow.getAsInteger("MS_SERNO");
            setMenuRow.put("MS_SERNO", Integer.valueOf(optionSerno != null ? optionSerno.intValue() : serno));
            setMenuRow.put("MS_USEYN", "Y");
            setMenuRow.put("MS_SENDYN", "N");

            setTableRecords.add(new TableRecord(setMenuRow, "MST_SETMENU"));

            serno++;
        }

        // SetMenu 구성이 바뀌었을 수 있으므로 같은 아이템 키의 기존 옵션 정의를 먼저 비운다.
        writable.delete(
                "MST_SETMENU",
                "MS_BRAND = ? AND MS_STORE = ? AND MS_ITEMCODE = ?",
                new String[]{brand, store, itemCode}
        );

        // 옵션 정의를 하나의 배치로 밀어 넣어 실패 시 아이템 저장과 함께 원자성을 맞춘다.
        if (!setTableRecords.isEmpty()) {
            boolean setMenusSaved = saveList(actorAuditId, setTableRecords);
            if (!setMenusSaved) {
                throw new SQLiteException("MST_SETMENU 저장 실패");
            }
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error";
    } finally {
        if (writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}

/**
 * Upserts one record in its own transaction and returns true only after an insert or an update of
 * exactly one row. A duplicate key or a failed count (-1) returns false with nothing written.
 */
public final boolean saveOrUpdate(TableRecord record, String userId) {
    String tableName = record.tableName;
    ContentValues values = record.contentValues;
    String now = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // 업서트 전에 현재 저장 상태를 키로 확인한다.
        int existsCount = countMatching(writable, tableName, values);
        if (existsCount == 0) {
            // 신규는 생성 감사 컬럼을 채운 뒤 insert 한다.
            putAuditByPrefix(tableName, values, userId, now);
            writable.insertOrThrow(tableName, null, values);
            success = true;
        } else if (existsCount == 1) {
            // 단건 수정은 키 기준 update로 반영한다.
            putUpdateAudit(tableName, values, userId, now);

            String[] whereArgs = QueryBuilder.extractValues(values, tableName);
            String whereClause = QueryBuilder.keyWhereClause(tableName);

            int updated = writable.update(tableName, values, whereClause, whereArgs);
            success = updated == 1;
        } else {
            // 중복 키가 존재하면 규칙을 벗어난 것으로 처리한다.
            success = false;
        }

        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/** saveList under the name the server sync calls. */
public final boolean saveRecords(String userId, ArrayList<TableRecord> tableRecords) {
    return saveList(userId, tableRecords);
}

/**
 * 레코드 묶음을 한 트랜잭션으로 저장한다.
 */
public final boolean saveList(String userId, ArrayList<TableRecord> tableRecords) {
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // saveAllTables returns false on a duplicate key or a missed update and throws on a failed
        // insert; either way nothing is committed.
        success = saveAllTables(writable, tableRecords, userId);

        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/**
 * 테이블 상태(성별, 고객 수, 전송 여부)를 초기화한다.
 */
public final void resetTable(int floorIndex, int tableIndex, String brand, String store, String userId) {
    // Clears gender and customer count of the table's TR_TABLE row and marks it unsent. It runs
    // without a transaction, ignores how many rows the update changed and only logs an
    // SQLiteException, so the caller is not told when the table row is missing.
    ContentValues values = CommonUtil.createValues("TT_BRAND", brand, "TT_STORE", store);
    values.put("TT_FIDX", Integer.valueOf(floorIndex));
    values.put("TT_TIDX", Integer.valueOf(tableIndex));
    values.put("TT_GENDER", "");
    values.put("TT_CUSTQTY", "0");
    values.put("TT_SENDYN", "N");
    try {
        SQLiteDatabase writable = dbHelper.getWritableDatabase();
        Intrinsics.checkNotNull(writable);
        putUpdateAudit("TR_TABLE", values, userId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        String[] whereArgs = QueryBuilder.extractValues(values, "TR_TABLE");
        writable.update("TR_TABLE", values, QueryBuilder.keyWhereClause("TR_TABLE"), whereArgs);
    } catch (SQLiteException e) {
        DebugLog.error();
    }
}

/**
 * 마감 데이터를 한 트랜잭션으로 저장한다.
 * 기존 마감 행 삭제, 개점 행 갱신, 마감 레코드 추가 순으로 처리하고 실패 지점을 문구로 돌려준다.
 */
public final String saveShopClose(ContentValues shopOpenRow, ArrayList<TableRecord> closeRecords, String[] closeKeyArgs) {
    String stage = "begin";
    SQLiteDatabase writable = null;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // closeKeyArgs must hold six values in the order brand, store, date, pos, shift and a
        // division code. Rows of that close key whose SC_GUBN differs from the sixth value are
        // deleted, and rows with that division stay.
        stage = "TB_SHOPCLOSE delete";
        writable.delete(
                "TB_SHOPCLOSE",
                "SC_BRAND = ?\nAND SC_STORE = ?\nAND SC_DATE = ?\nAND SC_POS = ?\nAND SC_SHIFT = ?\nAND SC_GUBN <> ?",
                closeKeyArgs
        );

        stage = "TB_SHOPOPEN update";
        // The open row is updated by its own key and must change exactly one row.
        String[] whereArgs = QueryBuilder.extractValues(shopOpenRow, "TB_SHOPOPEN");
        int updatedRows = writable.update("TB_SHOPOPEN", shopOpenRow, QueryBuilder.keyWhereClause("TB_SHOPOPEN"), whereArgs);
        if (updatedRows != 1) {
            throw new SQLiteException("TB_SHOPOPEN update fail: " + updatedRows);
        }

        stage = "CloseData insert";
        // Close records are inserted as given, without existence checks or audit stamps; a clash
        // throws and undoes the delete and the open row update.
        for (TableRecord record : closeRecords) {
            writable.insertOrThrow(record.tableName, null, record.contentValues);
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error-" + stage;
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}


   /**
    * Saves a table's whole order from an order POS in one transaction. It returns success-<print
    * number>, fail-checkOrderh, fail-devNo:<holder> or error-<step>. Details are written and
    * renumbered, the table order number is resolved, and payments are replaced and summed into
    * OH_INAMT before the header is saved. The print number is then resolved and print rows
    * appended. The transaction commits only if the table is still locked by this device
    * (getIngPos), and every fail or error path logs the input through logSaveOrderInfo and leaves
    * nothing written.
    */
   public final String saveOrder(SharedPreferences pref, ArrayList orderDList, ContentValues orderInfo,
         ArrayList logOrderDList, ArrayList orderPList, String devKey, String devNo, String tableLoadDate, String fTrdt) {
      Intrinsics.checkNotNullParameter(pref, "pref");
      Intrinsics.checkNotNullParameter(orderPList, "orderPList");
      Intrinsics.checkNotNullParameter(devNo, "devNo");
      Intrinsics.checkNotNullParameter(tableLoadDate, "tableLoadDate");
      String brand = orderInfo.getAsString("OH_BRAND");
      if (brand == null) {
         brand = "";
      }

      String store = orderInfo.getAsString("OH_STORE");
      if (store == null) {
         store = "";
      }

      String fidx = orderInfo.getAsString("OH_FIDX");
      if (fidx == null) {
         fidx = "";
      }

      String tidx = orderInfo.getAsString("OH_TIDX");
      if (tidx == null) {
         tidx = "";
      }

      String tableName = orderInfo.getAsString("OH_TABLENM");
      if (tableName == null) {
         tableName = "";
      }

      String tblOrdNo = orderInfo.getAsString("OH_TBLORDNO");
      if (tblOrdNo == null) {
         tblOrdNo = "";
      }

      // the current step is reported in the result when something fails
      String step = "begin";
      SQLiteDatabase db = null;

      try {
         db = this.dbHelper.getWritableDatabase();
         db.beginTransaction();
         step = "checkOrderh";
         // Brand, store and both positions key every table written below; if one is empty the save
         // stops before writing.
         if (brand.length() == 0 || store.length() == 0 || fidx.length() == 0 || tidx.length() == 0) {
            String message = "saveOrder.checkOrderh ERROR brand: " + brand + ", store: " + store + ", fidx: "
               + fidx + ", tidx: " + tidx + ", tableName: " + tableName;
            try {
               if (UnionApp.instance != null) {
                  ApiConfig.log(message);
               }
            } catch (Exception ignored) {
            }

            logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
            return "fail-checkOrderh";
         }

         step = "TR_ORDERD save";
         // tblOrdNo is passed as the clearing switch: a table with an order number has its lines
         // replaced, and a table without one has the new lines appended after its stored ones.
         // devKey fills the ID audit columns and tableLoadDate the creation stamps.
         replaceOrderDetails(db, orderDList, brand, store, fidx, tidx, tblOrdNo, devKey, tableLoadDate);
         step = "TBLORDER sequence";
         // generateOrderNo returns tblOrdNo unchanged when it is set; otherwise it returns a
         // TBLORDER index for tableLoadDate, or fTrdt padded when given.
         String orderNo = generateOrderNo(db, orderInfo, brand, store, tblOrdNo, tableLoadDate, fTrdt);
         step = "TR_ORDERP save";
         // Payments go before the header so the header row carries their sum in OH_INAMT.
         orderInfo.put("OH_INAMT", Double.valueOf(saveOrderPayments(db, pref, orderPList, devKey, tableLoadDate)));
         step = "TR_ORDERH save";
         // orderNo becomes the suffix of OH_TBLORDNO when the header is new.
         saveOrderHeader(db, pref, orderInfo, devKey, tableLoadDate, orderNo);
         step = "ORDERPRT sequence";
         String printNo = generatePrintOrderNo(db, orderInfo, brand, store, tableLoadDate, fTrdt);
         step = "LOG_ORDERPRT save";
         // The arguments take other roles here: orderNo is passed as the table number, tblOrdNo
         // decides whether the open date is prefixed to it, and tableLoadDate goes into LO_UPDT.
         saveLogOrderPrt(db, pref, logOrderDList, printNo, orderNo, tblOrdNo, tableName, fidx, tidx, tableLoadDate);
         // An order with no detail lines leaves no header behind; the header saved above is
         // removed again in the same transaction.
         if (orderDList.isEmpty()) {
            step = "TR_ORDERH delete";
            db.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?",
               new String[]{brand, store, fidx, tidx});
         }

         step = "selectMstTable";
         // The lock check comes last, so a device that no longer holds the table has every write
         // above rolled back and is told which holder has it.
         String ingDevNo = getIngPos(db, brand, store, fidx, tidx, devNo, tableLoadDate);
         if (ingDevNo != null) {
            logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
            return "fail-devNo:".concat(ingDevNo);
         }

         db.setTransactionSuccessful();
         // Example: print number 00012 returns success-00012.
         return "success-" + printNo;
      } catch (Exception e) {
         logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
         String message = "saveOrder.catch ERROR. step: " + step + ", Error: " + e;
         try {
            if (UnionApp.instance != null) {
               ApiConfig.log(message);
            }
         } catch (Exception ignored) {
         }

         "saveOrder \uc624\ub958, step: ".concat(step);
         DebugLog.print();
         return "error-".concat(step);
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }
   }

   /**
    * Deletes outside any transaction and returns the deleted count, or -1 after an
    * SQLiteException; other exceptions are not caught.
    */
   public final int deleteRows(String table, String whereClause, String[] whereArgs) {
      int deleted;
      try {
         SQLiteDatabase db = this.dbHelper.getWritableDatabase();
         Intrinsics.checkNotNullExpressionValue(db, "getWritableDatabase(...)");
         deleted = db.delete(table, whereClause, whereArgs);
      } catch (SQLiteException e) {
         "delete \uc624\ub958, tableName: ".concat(table);
         DebugLog.print();
         deleted = -1;
      }

      return deleted;
   }

   public final String clearHoldSaleByBill(SharedPreferences pref, String billNo) {
      Intrinsics.checkNotNullParameter(pref, "pref");
      // The six key values are the stored brand, store, open date, pos and shift plus billNo, in
      // the order both WHERE clauses bind them.
      String[] whereArgs = new String[]{AppUtils.getBrand(pref), AppUtils.getStore(pref), AppUtils.getOpenDate(pref), AppUtils.getPos(pref), AppUtils.getShift(pref), billNo};
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            step = "HOLD_SALED delete";
            // Details are removed before the header, both in one transaction; deleting nothing
            // still counts as success.
            db.delete("HOLD_SALED", "HD_BRAND = ? AND HD_STORE = ? AND HD_DATE = ? AND HD_POS = ? AND HD_SHIFT = ? AND HD_BILL = ?", whereArgs);
            step = "HOLD_SALEH delete";
            db.delete("HOLD_SALEH", "HH_BRAND = ? AND HH_STORE = ? AND HH_DATE = ? AND HH_POS = ? AND HH_SHIFT = ? AND HH_BILL = ?", whereArgs);
            db.setTransactionSuccessful();
            result = "success";
         } catch (Exception e) {
            DebugLog.print();
            result = "error-".concat(step);
         }
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }

      return result;
   }

   public final String clearHoldSales(SharedPreferences pref, String billNo, String pos, String shift) {
      Intrinsics.checkNotNullParameter(pref, "pref");
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Same as clearHoldSaleByBill, but pos and shift come from the caller; brand, store
            // and open date still come from preferences.
            String[] whereArgs = new String[6];
            Intrinsics.checkNotNull(whereArgs[0] = pref.getString("brand", "99999999"));
            Intrinsics.checkNotNull(whereArgs[1] = pref.getString("store", ""));
            String openDate = whereArgs[2] = pref.getString("opendate", "");
            whereArgs[3] = pos;
            whereArgs[4] = shift;
            whereArgs[5] = billNo;
            Intrinsics.checkNotNull(openDate);
            step = "HOLD_SALED delete";
            db.delete("HOLD_SALED", "HD_BRAND = ? AND HD_STORE = ? AND HD_DATE = ? AND HD_POS = ? AND HD_SHIFT = ? AND HD_BILL = ?", whereArgs);
            step = "HOLD_SALEH delete";
            db.delete("HOLD_SALEH", "HH_BRAND = ? AND HH_STORE = ? AND HH_DATE = ? AND HH_POS = ? AND HH_SHIFT = ? AND HH_BILL = ?", whereArgs);
            db.setTransactionSuccessful();
            result = "success";
         } catch (Exception e) {
            DebugLog.print();
            result = "error-".concat(step);
         }
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }

      return result;
   }

   /**
    * Upserts a recovery row by its trimmed request id: an update is tried first, and an insert
    * follows only when no row changed. The update time is always refreshed, and OPR_INDT is filled
    * with the current time only for a new row that arrives without one. Returns false for a blank
    * id or any exception.
    */
   public final boolean savePaymentRecovery(ContentValues values) {
      String requestId = values.getAsString("OPR_REQUEST_ID");
      String trimmedId = StringsKt.trim(requestId == null ? "" : requestId).toString();
      if (StringsKt.isBlank(trimmedId)) {
         return false;
      }

      // The caller's values are copied, so trimming the id and adding timestamps leave them
      // unchanged.
      ContentValues recovery = new ContentValues(values);
      recovery.put("OPR_REQUEST_ID", trimmedId);
      SaleUtils dateUtils = SaleUtils.INSTANCE;
      SQLiteDatabase db = null;
      recovery.put("OPR_UPDT", SaleUtils.formatNow$default(dateUtils, null, 3));

      try {
         db = this.dbHelper.getWritableDatabase();
         db.beginTransaction();
         if (db.update("TB_ORDER_POS_PAYMENT_RECOVERY", recovery, "OPR_REQUEST_ID = ?", new String[]{trimmedId}) == 0) {
            String insertDate = recovery.getAsString("OPR_INDT");
            if (insertDate == null || StringsKt.isBlank(insertDate)) {
               recovery.put("OPR_INDT", SaleUtils.formatNow$default(dateUtils, null, 3));
            }

            db.insertOrThrow("TB_ORDER_POS_PAYMENT_RECOVERY", null, recovery);
         }

         db.setTransactionSuccessful();
      } catch (Exception e) {
         DebugLog.print();
         return false;
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }

      return true;
   }

   public final String deleteOrder(SharedPreferences pref, String fidx, String tidx) {
      // Brand defaults to 99999999 and store to an empty string when not stored. The three order
      // tables are cleared for the given table position in one transaction.
      String[] whereArgs = new String[4];
      whereArgs[0] = SqlUtils.getPrefString(pref, "pref", "brand", "99999999");
      String store = whereArgs[1] = pref.getString("store", "");
      whereArgs[2] = fidx;
      whereArgs[3] = tidx;
      Intrinsics.checkNotNull(store);
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            step = "TR_ORDERD delete";
            db.delete("TR_ORDERD", "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?", whereArgs);
            step = "TR_ORDERH delete";
            db.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?", whereArgs);
            step = "TR_ORDERP delete";
            db.delete("TR_ORDERP", "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?", whereArgs);
            db.setTransactionSuccessful();
            result = "success";
         } catch (Exception e) {
            DebugLog.print();
            result = "error-".concat(step);
         }
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }

      return result;
   }

   /**
    * Runs each statement in order in one transaction and returns false after an SQLiteException,
    * with nothing committed; an empty list commits nothing and returns true. Elements must be
    * strings.
    */
   public final boolean executeSqlBatch(ArrayList sqlList) {
      SQLiteDatabase db = null;

      try {
         db = this.dbHelper.getWritableDatabase();
         db.beginTransaction();
         Iterator iterator = sqlList.iterator();
         Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

         while (iterator.hasNext()) {
            Object sql = iterator.next();
            Intrinsics.checkNotNullExpressionValue(sql, "next(...)");
            db.execSQL((String)sql);
         }

         db.setTransactionSuccessful();
      } catch (SQLiteException e) {
         return false;
      } finally {
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }

      return true;
   }



    /**
     * Cancels a bill in one transaction: the original TR_SALEH header is marked as voided, the
     * cancellation header and rows are inserted, stock is adjusted for stock-managed items, log rows
     * are copied under the new bill, and the optional table record is updated.  The returned map
     * holds "newUnique", "returnBool", "bill" and "ordernum".
     */
    public final HashMap<String, Object> cancelOrder(SharedPreferences pref, String fallbackPayBillNo, String originalUnique, ContentValues originalHeader, ArrayList<TableRecord> cancelledSaleRows, ArrayList<TableRecord> cancelReceiptRows, ArrayList<TableRecord> sourcePaymentRows, TableRecord tableUpdate, ArrayList<TableRecord> sourceLogRows) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(originalUnique, "unique");
        HashMap result = MapsKt.hashMapOf(new Pair("newUnique", ""), new Pair("returnBool", false), new Pair("bill", fallbackPayBillNo), new Pair("ordernum", ""));
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String brand = AppUtils.getBrand(pref);
        String store = AppUtils.getStore(pref);
        String date = AppUtils.getOpenDate(pref);
        String pos = AppUtils.getPos(pref);
        String shift = AppUtils.getShift(pref);
        String userId = AppUtils.getUserId(pref);

        try {
            db.beginTransaction();

            String ordnum = originalHeader.getAsString("TH_TBLORDNO");
            if (ordnum == null) { ordnum = ""; }
            // A sale without a table order number is recorded under 00001.
            if (ordnum.length() == 0) { ordnum = "00001"; }
            result.put("ordernum", ordnum);
            // The cancellation's unique key is brand, store, open date, pos, shift and
            // fallbackPayBillNo run together, the same layout by which originalUnique is split
            // below.
            String newUnique = brand + store + date + pos + shift + fallbackPayBillNo;
            result.put("newUnique", newUnique);

            // Key layout: characters 0-8 brand, 8-21 store, 21-29 date, 29-32 pos, 32-34 shift and
            // the rest the bill. Anything shorter than 34 characters cannot hold a key and aborts
            // the cancel.
            if (originalUnique.length() < 34) {
                throw new SQLiteException("Invalid unique length: " + originalUnique.length() + ", unique: " + originalUnique);
            }

            ContentValues cancelledHeader = new ContentValues();
            String substring = originalUnique.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            cancelledHeader.put("TH_BRAND", substring);
            String substring2 = originalUnique.substring(8, 21);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            cancelledHeader.put("TH_STORE", substring2);
            String substring3 = originalUnique.substring(21, 29);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            cancelledHeader.put("TH_DATE", substring3);
            String substring4 = originalUnique.substring(29, 32);
            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
            cancelledHeader.put("TH_POS", substring4);
            String substring5 = originalUnique.substring(32, 34);
            Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
            cancelledHeader.put("TH_SHIFT", substring5);
            String substring6 = originalUnique.substring(34);
            Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
            cancelledHeader.put("TH_BILL", substring6);
            // The header of the sale being cancelled gets TH_VOIDNO pointing at the cancellation,
            // an unsent flag and update audit values; its key must match exactly one TR_SALEH row.
            cancelledHeader.put("TH_VOIDNO", newUnique);
            cancelledHeader.put("TH_SENDYN", "N");

            SaleUtils saleUtils = SaleUtils.INSTANCE;
            cancelledHeader.put("TH_UPDT", SaleUtils.formatNow(saleUtils, null, 3));
            cancelledHeader.put("TH_UPID", userId);
            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            String[] keyWhereArgs = QueryBuilder.extractValues(cancelledHeader, "TR_SALEH");
            int headerUpdateCount = db.update(
                    "TR_SALEH",
                    cancelledHeader,
                    QueryBuilder.keyWhereClause("TR_SALEH"),
                    keyWhereArgs);
            if (headerUpdateCount != 1) {
                throw new SQLiteException("TR_SALEH original update fail: " + headerUpdateCount);
            }

            // The header passed in is inserted as a new TR_SALEH row; its key must differ from the
            // cancelled sale's key, or insertOrThrow fails.
            db.insertOrThrow("TR_SALEH", null, originalHeader);

            for (TableRecord row : cancelledSaleRows) {
                db.insertOrThrow(row.tableName, null, row.getContentValues());
            }

            // Stock is adjusted with the same arithmetic as applyStockDeltas, using each row's own
            // TD_CONT and TD_COST, and only for items whose MM_STOCKDIV is 1.
            for (TableRecord saleRow : cancelledSaleRows) {
                ContentValues contentValues = saleRow.getContentValues();

                String itemcd = contentValues.getAsString("TD_ITEMCD");
                if (itemcd == null) { itemcd = ""; }

                SharedPreferences sharedPreferences2 = QueryBuilder.preferences;
                Cursor rawQuery = db.rawQuery(QueryBuilder.getItemStockDivQuery(pref, itemcd), null);

                // each cursor is closed also when reading it fails, keeping that failure
                ArrayList<ContentValues> itemStockList;
                try {
                    itemStockList = TableSchema.readAllRows(rawQuery);
                } catch (Throwable t) {
                    IoUtils.closeResource(rawQuery, t);
                    throw t;
                }

                IoUtils.closeResource(rawQuery, null);

                if (!itemStockList.isEmpty()) {
                    ContentValues stockDiv = itemStockList.get(0);
                    String stockDivCode = stockDiv.getAsString("MM_STOCKDIV");
                    if (Intrinsics.areEqual(stockDivCode, "1")) {
                        String sql = QueryBuilder.buildQuery(contentValues, "selectStockItem", "");
                        Cursor cursor = db.rawQuery(sql, null);

                        Cursor cursor2 = cursor;
                        ContentValues stockRow;
                        try {
                            Intrinsics.checkNotNull(cursor2);
                            stockRow = TableSchema.firstRowValues(cursor2);
                        } catch (Throwable t) {
                            JsonParser.closeFinally(cursor, t);
                            throw t;
                        }

                        JsonParser.closeFinally(cursor, null);

                        if (stockRow.size() > 0) {
                            int existingOrderQty;
                            double existingOrderAmt;

                            String ts_oqty2 = stockRow.getAsString("TS_OQTY");
                            if (ts_oqty2 == null) { ts_oqty2 = ""; }
                            Integer existingOrderQtyValue = IntParser.parseIntOrNull(ts_oqty2);
                            if (existingOrderQtyValue != null) { existingOrderQty = existingOrderQtyValue.intValue(); } else {
                                existingOrderQty = 0;
                            }

                            String ts_oamt2 = stockRow.getAsString("TS_OAMT");
                            if (ts_oamt2 == null) { ts_oamt2 = ""; }
                            Double existingOrderAmtValue = IntParser.parseDoubleOrNull(ts_oamt2);
                            if (existingOrderAmtValue != null) { existingOrderAmt = existingOrderAmtValue.doubleValue(); } else {
                                existingOrderAmt = 0.0d;
                            }

                            String ts_eqty = stockRow.getAsString("TS_EQTY");
                            if (ts_eqty == null) { ts_eqty = ""; }
                            Integer cancelledQtyValue = IntParser.parseIntOrNull(ts_eqty);
                            int existingEndQty = cancelledQtyValue != null ? cancelledQtyValue.intValue() : 0;

                            Integer cont = contentValues.getAsInteger("TD_CONT");
                            int itemQty = cont != null ? cont.intValue() : 0;

                            Double saleCost = contentValues.getAsDouble("TD_COST");
                            double itemAmt = itemQty * (saleCost != null ? saleCost.doubleValue() : 0.0d);

                            stockRow.put("TS_OQTY", Integer.valueOf(existingOrderQty + itemQty));
                            stockRow.put("TS_OAMT", Double.valueOf(existingOrderAmt + itemAmt));
                            stockRow.put("TS_EQTY", Integer.valueOf(existingEndQty - itemQty));

                            String ts_calcyn = stockRow.getAsString("TS_CALCYN");
                            if (Intrinsics.areEqual(ts_calcyn, "N")) {
                                String ts_rqty = stockRow.getAsString("TS_RQTY");
                                if (ts_rqty == null) { ts_rqty = ""; }
                                Integer ts_rqty2 = IntParser.parseIntOrNull(ts_rqty);
                                int existingRemainingQty = ts_rqty2 != null ? ts_rqty2.intValue() : 0;
                                stockRow.put("TS_RQTY", Integer.valueOf(existingRemainingQty - itemQty));
                            }

                            stockRow.put("TS_SENDYN", "N");
                            String[] keyWhereArgs2 = QueryBuilder.extractValues(stockRow, "TR_STOCK");
                            int stockUpdateCount = db.update(
                                    "TR_STOCK",
                                    stockRow,
                                    QueryBuilder.keyWhereClause("TR_STOCK"),
                                    keyWhereArgs2);
                            if (stockUpdateCount != 1) {
                                throw new SQLiteException("TR_STOCK update fail: " + stockUpdateCount);
                            }
                        } else {
                            String sql2 = QueryBuilder.buildQuery(contentValues, "selectBeforeStock", "");
                            Cursor cursor3 = db.rawQuery(sql2, null);

                            Cursor cursor4 = cursor3;
                            ArrayList<ContentValues> beforeStockList;
                            try {
                                Intrinsics.checkNotNull(cursor4);
                                beforeStockList = TableSchema.readAllRows(cursor4);
                            } catch (Throwable t) {
                                IoUtils.closeResource(cursor3, t);
                                throw t;
                            }

                            IoUtils.closeResource(cursor3, null);

                            if (!beforeStockList.isEmpty()) {
                                ContentValues beforeStock = beforeStockList.get(0);
                                String ts_rqty3 = beforeStock.getAsString("TS_RQTY");
                                if (ts_rqty3 == null) { ts_rqty3 = ""; }
                                Integer remainingQtyValue = IntParser.parseIntOrNull(ts_rqty3);
                                int remainingQty = remainingQtyValue != null ? remainingQtyValue.intValue() : 0;

                                Double saleCost2 = contentValues.getAsDouble("TD_COST");
                                double itemAmt2 = remainingQty * (saleCost2 != null ? saleCost2.doubleValue() : 0.0d);

                                ContentValues zeroStockValues = SaleUtils.buildStockOutValues(contentValues, String.valueOf(remainingQty), String.valueOf(itemAmt2));
                                db.insertOrThrow("TR_STOCK", null, zeroStockValues);
                            } else {
                                db.insertOrThrow("TR_STOCK", null, SaleUtils.buildStockOutValues(contentValues, "0", "0"));
                            }
                        }
                    }
                }
            }

            // Receipt rows are inserted as given, without audit stamps.
            Iterator<TableRecord> it = cancelReceiptRows.iterator();
            while (it.hasNext()) {
                TableRecord payment = it.next();
                db.insertOrThrow(payment.tableName, null, payment.getContentValues());
            }

            for (TableRecord tp : sourcePaymentRows) {
                TableRecord newTp = tp;

                ContentValues newCV = newTp.getContentValues();
                // These rows are re-keyed to the cancellation: the order number resolved above,
                // the new unique key as LO_BILLNO, and the cancel time.
                newCV.put("LO_ORDER", ordnum);
                newCV.put("LO_BILLNO", newUnique);
                newCV.put("LO_CANCELDT", SaleUtils.formatNow(saleUtils, null, 3));

                db.insertOrThrow(newTp.tableName, null, newTp.getContentValues());
            }

            // Log rows are inserted as given.
            for (TableRecord logRow : sourceLogRows) {
                db.insertOrThrow(logRow.tableName, null, logRow.getContentValues());
            }

            // The table update is optional; when given, it must change exactly one row.
            if (tableUpdate != null) {
                TableRecord tu = tableUpdate;
                String tuName = tu.tableName;
                ContentValues cv = tu.getContentValues();
                putUpdateAudit(tuName, cv, userId, SaleUtils.formatNow(saleUtils, null, 3));
                SharedPreferences sharedPreferences3 = QueryBuilder.preferences;
                String[] keyWhereArgs3 = QueryBuilder.extractValues(cv, tuName);
                int countUpdate = db.update(
                        tuName,
                        cv,
                        QueryBuilder.keyWhereClause(tuName),
                        keyWhereArgs3);
                if (countUpdate != 1) {
                    throw new SQLiteException(tuName + " update fail: " + countUpdate);
                }
            }

            db.setTransactionSuccessful();
            result.put("returnBool", true);
        } catch (Exception e) {
            // On failure every map entry is reset, with bill back to fallbackPayBillNo, and the
            // transaction ends uncommitted.
            result.put("newUnique", "");
            result.put("returnBool", false);
            result.put("bill", fallbackPayBillNo);
            result.put("ordernum", "");
            DebugLog.flush();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
        return result;
    }

    public final ContentValues getOrderVersion() {
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        // Reads the single version row with id 1; missing values come back as 0 and an empty
        // string, and a failed query gives an empty ContentValues.
        ContentValues selectRow = selectRow(" SELECT        IFNULL(OV_VERSION, 0) AS OV_VERSION  ,                  IFNULL(OV_UPDT, '') AS OV_UPDT  FROM           TB_ORDER_VERSION  WHERE         OV_ID = 1 ", null);
        return selectRow;
    }

    /**
     * Saves an order in one transaction and returns "success", or "error-" followed by the step
     * that failed.
     */
    public final String printOrder(ContentValues tableData, ArrayList<ContentValues> saleRows, ArrayList<ContentValues> salepRows, ArrayList<ContentValues> logOrderPrtRows, String bill, SharedPreferences pref, String orderNumToMaintain) {
        String result;
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(orderNumToMaintain, "orderNum");

        String brand = tableData.getAsString("TH_BRAND");
        if (brand == null) { brand = ""; }
        String store = tableData.getAsString("TH_STORE");
        if (store == null) { store = ""; }
        String date = tableData.getAsString("TH_DATE");
        if (date == null) { date = ""; }
        String pos = tableData.getAsString("TH_POS");
        if (pos == null) { pos = ""; }
        String shift = tableData.getAsString("TH_SHIFT");
        if (shift == null) { shift = ""; }
        String lsBillNo = tableData.getAsString("TH_BILL");
        if (lsBillNo == null) { lsBillNo = ""; }
        // TH_TBLORDNO is read before assignTableOrderNo may fill it, so the LOG_ORDERPRT update at
        // the end runs only when the caller already sent a table order number.
        String tableNo = tableData.getAsString("TH_TBLORDNO");
        if (tableNo == null) { tableNo = ""; }
        String startTime = tableData.getAsString("TH_FIRSTORDERTIME");
        if (startTime == null) { startTime = ""; }

        SQLiteDatabase db = null;

        String popError = "begin";
        try {
            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
            db = db2;
            db2.beginTransaction();

            popError = "ready number";
            // nextReadyOrderNo also writes TH_RDYNO into tableData when it issues a number.
            String newReadyNum = nextReadyOrderNo(db2, pref, tableData);
            Intrinsics.checkNotNullParameter(newReadyNum, "<set-?>");

            popError = "order print";
            // Argument roles for saveOrderPrints: the first order time keys the ORDERPRT index,
            // the ready number becomes LO_RNO, orderNumToMaintain is a fixed print number (empty
            // means allocate one), and bill fills the ID audit columns.
            saveOrderPrints(db2, pref, logOrderPrtRows, brand, store, startTime, newReadyNum, orderNumToMaintain, bill);

            popError = "TR_SALED save";
            if (!upsertRows(db2, "TR_SALED", saleRows, bill)) {
                throw new SQLiteException("TR_SALED 저장 실패");
            } else {
                popError = "TR_STOCK save";
                // Stock follows the saved sale lines and uses their TD_CONT and TD_COST.
                applyStockDeltas(db2, pref, saleRows);

                popError = "TR_SALEP save";
                if (!upsertRows(db2, "TR_SALEP", salepRows, bill)) {
                    throw new SQLiteException("TR_SALEP 저장 실패");
                } else {
                    popError = "table order number";
                    assignTableOrderNo(db2, pref, tableData, logOrderPrtRows, brand, store, startTime);

                    popError = "TR_SALEH save";
                    SaleUtils saleUtils = SaleUtils.INSTANCE;
                    String currentDateTime = SaleUtils.formatNow(saleUtils, null, 3);
                    // The header is saved last so it carries the ready number and table order
                    // number set above; a duplicate key or a missed update throws.
                    int count = countMatching(db2, "TR_SALEH", tableData);
                    if (count == 0) {
                        putAuditByPrefix("TR_SALEH", tableData, bill, currentDateTime);
                        db2.insertOrThrow("TR_SALEH", null, tableData);
                    } else if (count == 1) {
                        putUpdateAudit("TR_SALEH", tableData, bill, currentDateTime);
                        SharedPreferences sharedPreferences = QueryBuilder.preferences;
                        String[] keyWhereArgs = QueryBuilder.extractValues(tableData, "TR_SALEH");
                        int updateCount = db2.update(
                                "TR_SALEH",
                                tableData,
                                QueryBuilder.keyWhereClause("TR_SALEH"),
                                keyWhereArgs);
                        if (updateCount != 1) {
                            throw new SQLiteException("TR_SALEH 저장 실패");
                        }
                    } else {
                        throw new SQLiteException("TR_SALEH 저장 실패");
                    }

                    if (!StringUtils.isBlank(tableNo)) {
                        popError = "LOG_ORDERPRT update";
                        String rdyno = tableData.getAsString("TH_RDYNO");
                        if (rdyno == null) {
                            rdyno = "";
                        }

                        // The print log row is found by the sale's composed key and receives the
                        // table order number and the ready number.
                        updateOrderPrintLog(db2, brand, store, date, pos, shift, lsBillNo, tableNo, rdyno);
                    }

                    db2.setTransactionSuccessful();

                    result = "success";
                }
            }
        } catch (Exception e) {
            DebugLog.flush();
            result = "error-" + popError;
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }

        return result;
    }

    public final ContentValues getPaymentByRequestId(String requestId) {
        // A blank id returns an empty row without querying.
        if (StringUtils.isBlank(requestId)) {
            return new ContentValues();
        }
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        ContentValues selectRow = selectRow(" SELECT            *  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_REQUEST_ID = ? ", new String[]{requestId});
        return selectRow;
    }

    public final String printNewOrder(ContentValues tableData, ArrayList<ContentValues> saleRows, ArrayList<ContentValues> salepRows, ArrayList<ContentValues> logOrderPrtRows, String lsBillNo, SharedPreferences pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        // An empty orderNum makes saveOrderPrints allocate a new print number.
        return printOrder(tableData, saleRows, salepRows, logOrderPrtRows, lsBillNo, pref, "");
    }


    public final ContentValues getPaymentRecovery(String requestId) {
        if (StringUtils.isBlank(requestId)) {
            return new ContentValues();
        }
        // Reads at most one row; a blank id returns an empty ContentValues before the database is
        // opened.
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        SharedPreferences preferences = QueryBuilder.preferences;
        Cursor cursor = database.rawQuery(" SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_REQUEST_ID = ? LIMIT 1 ",
                new String[]{requestId});
        ContentValues row;
        try {
            row = TableSchema.firstRowValues(cursor);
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

    public final ArrayList getPaymentRecoveries(int param, String posNo, boolean status) {
        if (StringUtils.isBlank(posNo)) {
            return new ArrayList<>();
        }
        // The limit is clamped to 1..500, so 0 asks for one row and 1000 for 500.
        int limit = kotlin.ranges.RangesKt.coerceIn(param, 1, 500);
        String sqlAppended;
        // status true lists every row for the POS, newest update first; false keeps only rows
        // whose status is neither COMMITTED nor ABORTED.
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
            // All columns are read as text, with nulls as empty strings.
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
    }

    /**
     * Returns an open cursor that the caller must close, or null when the query raised
     * SQLiteException; other exceptions propagate.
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
     * Returns every row as text values, or an empty list on any failure, after writing the
     * exception, the logTag and the SQL to the activity's log.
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
            activity.logAlert("exception:" + e);
            activity.logAlert("sqlId:".concat(logTag));
            activity.logAlert("sql:".concat(rawSql));
            return new ArrayList<>();
        }
    }

    /**
     * Returns every row as a ContentValues of text values, with nulls as empty strings. A failed
     * query gives an empty list, so an empty result cannot be told apart from an error.
     */
    public final ArrayList<ContentValues> selectRows(String sql, String[] args) {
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
            IoUtils.closeQuietly(cursor, null);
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
        String result = "N";
        String step = "selectMstTable";
        String ingDate = "";
        if (StringUtils.isBlank(brand) || StringUtils.isBlank(store) || StringUtils.isBlank(fidx)
                || StringUtils.isBlank(tidx) || StringUtils.isBlank(ingpos) || StringUtils.isBlank(ingDateTime)) {
            return "error-invalidArgs";
        }
        SQLiteDatabase database = null;
        try {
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
                row = TableSchema.firstRowValues(cursor);
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            IoUtils.closeQuietly(cursor, null);
            // A missing table row returns before anything is written.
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
                database.setTransactionSuccessful();
                return "Y|" + asString2 + "|" + ingDate;
            }
            step = "updateMstTable";
            ContentValues contentValues = new ContentValues();
            contentValues.put("TB_INGYN", "Y");
            contentValues.put("TB_INGPOS", ingpos);
            contentValues.put("TB_INGDT", ingDateTime);
            contentValues.put("TB_SENDYN", "N");
            // The update must change exactly one row; otherwise the exception path returns
            // error-updateMstTable and nothing is committed.
            int updateCount = database.update("MST_TABLE", contentValues,
                    "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_TIDX = ?",
                    new String[]{brand, store, fidx, tidx});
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
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    /**
     * Returns the first row as firstRowValues reads it, or an empty ContentValues when the query
     * fails or throws.
     */
    public final ContentValues selectRow(String sql, String[] args) {
        try {
            Cursor cursor = runQuery(sql, args);
            if (cursor == null) {
                return new ContentValues();
            }
            ContentValues row;
            try {
                row = TableSchema.firstRowValues(cursor);
            } catch (Throwable t) {
                try {
                    throw t;
                } catch (Throwable rethrown) {
                    JsonParser.closeFinally(cursor, t);
                    throw rethrown;
                }
            }
            IoUtils.closeResource(cursor, null);
            return row;
        } catch (Exception e) {
            DebugLog.error();
            return new ContentValues();
        }
    }

    /**
     * Builds and runs the query for one item in one touch group. The item master is joined with
     * its group and language rows and, when STR_411 is Y, with the latest stock per item; the
     * result rows are then numbered in TC_MIDX.
     */
    public final ArrayList getTouchItemList(SharedPreferences pref, ContentValues itemGroup, CustomActivity activity, String itemCode) {
        String asString = itemGroup.getAsString("TC_GIDX");
        if (asString == null) {
            asString = "";
        }
        SharedPreferences preferences = QueryBuilder.preferences;
        // Group codes are compared as five-character texts, so TC_GIDX 12 becomes 00012. Items
        // without a group code fall into group 99999 through the GRPCD column built in the FROM
        // clause.
        String groupCode = StringsKt.padStart(asString, 5, '0');
        StringBuffer stringBuffer = new StringBuffer(" SELECT        MM_BRAND as TC_BRAND ,                  MM_STORE as TC_STORE ,                  0 as TC_GPAGE ,                  CAST(GRPCD as decimal) as TC_GIDX ,                  0 as TC_MPAGE ,                  MM_CODE as TC_ITEMCD ,                  9 as TC_ITEMSIZE ,                  9 as TC_COSTSIZE ,                  CAST(IFNULL(MM_SORT, '0') as decimal) as SORT ,                  MM_CODE ,                  MM_LNM ,                  MM_SNM ,                  MM_POINTDIV ,                  MM_STOCKDIV ,                  MM_SVRDIV ,                  MM_OPTDIV ,                  MM_OPENDIV ,                  MM_TAXDIV ,                  MM_DCDIV ,                  MM_REFUNDDIV ,                  MM_DLVDIV ,                  MM_EXCEPTDIV ,                  MM_ORDDIV ,                  MM_DCRATE ,                  MM_VATRATE ,                  MM_FEERATE ,                  MM_SCOST ,                  MM_BCOST ,                  MM_TRGYN ,                  MM_ORDERPRT ,                  MM_CTCODE ,                  MM_CTNM ,                  IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,                  MM_STOCKQTY ,                  MM_LSCD ,                  MM_EXT1 ,                  MM_EXT2 ,                  MM_ITEMSALETYPE ,                  MM_BASETIME ,                  MM_ADDTIME ,                  MM_OVERAMT ,                  MM_IMG1 ,                  IFNULL(MM_CATID, 'DEFAULT') as MM_CATID ,                  IFNULL(MM_CHECKYN, 'N') as MM_CHECKYN ,                  IFNULL(MM_COLOR, '') as MM_COLOR ,                  IFNULL(MM_BARCODE, '') as MM_BARCODE ,                  IFNULL(MM_GRPCD, '') as MM_GRPCD ,                  IFNULL(MG_NAME, '') as MM_GRPNM ,                  IFNULL(MG_NAME, '') as MG_NAME");
        // When SqlUtils.prefEquals holds for STR_409, the language names fall back to the long
        // name. Otherwise they fall back to the short name, or to the long name where the short
        // name is empty.
        if (SqlUtils.prefEquals(pref, "STR_409", "Y", "N")) {
            stringBuffer.append(" ,              IFNULL(ML_KOR, MM_LNM) as ML_KOR ,              IFNULL(ML_JPN, MM_LNM) as ML_JPN ,              IFNULL(ML_CHN, MM_LNM) as ML_CHN ,              IFNULL(ML_ENG, MM_LNM) as ML_ENG");
        } else {
            stringBuffer.append(" ,              IFNULL(ML_KOR, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_KOR ,              IFNULL(ML_JPN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_JPN ,              IFNULL(ML_CHN, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_CHN ,              IFNULL(ML_ENG, CASE WHEN MM_SNM = '' THEN MM_LNM ELSE MM_SNM END) as ML_ENG");
        }
        if (AppUtils.getStr411(pref).equals("Y")) {
            stringBuffer.append(" ,              IFNULL(TS_RQTY, 0) as TS_RQTY");
        }
        stringBuffer.append(" FROM           (SELECT A1.*, CASE WHEN IFNULL(MM_GRPCD, '') = '' THEN '99999' ELSE MM_GRPCD END GRPCD FROM MST_ITEM A1) A LEFT JOIN     MST_ITEMGROUP ON               MM_BRAND = MG_BRAND     AND         MM_STORE = MG_STORE     AND         MM_GRPCD = MG_CODE LEFT JOIN     MST_ITEMGROUPLANG ON               ML_BRAND = MM_BRAND     AND         ML_STORE = MM_STORE     AND         ML_ITEMCD = MM_CODE     AND         ML_GRPDIV = '1'     AND         ML_USEYN = 'Y'");
        if (AppUtils.getStr411(pref).equals("Y")) {
            // The stock subquery sums TS_RQTY over the rows whose TS_DATE is the latest for each
            // item and extension pair, giving one remaining quantity per item.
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
        // With selftableuse set, only items whose MM_OPENDIV is 1 are listed.
        if (pref.getBoolean("selftableuse", false)) {
            stringBuffer.append(" AND          MM_OPENDIV = '1'");
        }
        stringBuffer.append("ORDER BY SORT, MM_CODE DESC ");
        String sql = stringBuffer.toString();
        if (StringUtils.isBlank(sql)) {
            return new ArrayList<>();
        }
        ArrayList list = selectListWithLog(activity, sql, "getTouchItemListAutoInsert");
        int index = 0;
        // Each row's TC_MIDX is its zero-based position in the sorted result: 0, 1, 2 and so on.
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ContentValues) item).put("TC_MIDX", String.valueOf(index));
            index = nextIndex;
        }
        return list;
    }

    public final boolean saveHoldSales(ArrayList detailList, ContentValues header, String orderNo) {
        // Detail rows are queued before the header and all go through insertAll in one
        // transaction, so any row already stored fails the whole hold; orderNo fills the ID audit
        // columns.
        ArrayList saveList = new ArrayList(10);
        Iterator it = detailList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            saveList.add(new TableRecord((ContentValues) next, "HOLD_SALED"));
        }
        saveList.add(new TableRecord(header, "HOLD_SALEH"));
        return saveInTransaction(saveList, orderNo);
    }

    /**
     * Reads like selectRows but into HashMaps. A null cursor gives an empty list, and a failure
     * while reading returns the rows collected before it.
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
            kotlin.io.CloseableKt.closeFinally(cursor, null);
            return result;
        } catch (Exception e) {
            DebugLog.error();
            return result;
        }
    }

    public final String selectString(String sql) {
        // Returns the first column of the first row as text, or an empty string for blank SQL, no
        // row, a null value or a failure.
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
                    IoUtils.closeResource(cursor, t);
                    throw rethrown;
                }
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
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
     * Inserts all records in one transaction via insertAll and commits only if every insert
     * succeeded; transactionName is used as the user id for the audit columns.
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
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    /** selectRows under the name the screens call it by. */
    public final ArrayList<ContentValues> selectList(String sql, String[] args) {
        return selectRows(sql, args);
    }

    public final ArrayList<ContentValues> selectList(String sql) {
        return selectRows(sql, null);
    }

    public final ContentValues selectRow(String sql) {
        return selectRow(sql, null);
    }

    /** selectRowMaps under the name the screens call it by. */
    public final ArrayList<HashMap<String, String>> selectMaps(String sql) {
        return selectRowMaps(sql);
    }

    /** The app's one store (UnionApp's cache); tag names the caller for the log. */
    public static PosOrderStore getHelper(android.content.Context context, String tag) {
        DebugLog.debug();
        return com.tellevex.unionlite.application.UnionApp.getInstance().getCache();
    }

    /** The rows of sql (selectRows), typed, as the order-history screen calls it. */
    public final ArrayList<ContentValues> queryList(String sql, String[] args) {
        return selectRows(sql, args);
    }

    /** The app's preferences (QueryBuilder.preferences), as the sale screens read them from the store. */
    public final SharedPreferences getPrefs() {
        return QueryBuilder.preferences;
    }

    /** selectRows, typed as rows of column values. */
    @SuppressWarnings("unchecked")
    public final ArrayList<ContentValues> select(String sql, String[] args) {
        return selectRows(sql, args);
    }

    /** The first column of the first row (selectString). */
    public final String selectValue(String sql) {
        return selectString(sql);
    }

    /** selectRows under the name the sales calendar calls. */
    public final ArrayList<ContentValues> query(String sql, String[] args) {
        return selectRows(sql, args);
    }

    /** getPaymentByRequestId under the name the main POS's request handler calls. */
    public final ContentValues getPaymentRequest(String requestId) {
        return getPaymentByRequestId(requestId);
    }


    /** The first row of sql bound with args (selectRow), under the name the table screen calls. */
    public final ContentValues selectOne(String sql, String[] args) {
        return selectRow(sql, args);
    }

    /**
     * replaceOrderPrint for the business date the rows carry (LO_DATE of the first row), or the
     * POS's open date when the main POS sent none.
     */
    public final boolean replaceOrderPrint(ArrayList data, String brand, String store) {
        String date = null;
        if (data != null && !data.isEmpty()) {
            date = ((ContentValues) data.get(0)).getAsString("LO_DATE");
        }
        // A blank date in the first row falls back to the opendate preference. The result is
        // trimmed and must still be eight characters for the four-argument version to accept it.
        if (date == null || date.trim().isEmpty()) {
            date = app.query.QueryBuilder.preferences.getString("opendate", "");
        }
        return replaceOrderPrint(data, brand, store, date == null ? "" : date.trim());
    }

    /** saveList under the name the sale-settings save calls it by (TableRecord rows). */
    @SuppressWarnings("unchecked")
    public final boolean saveItemList(String userId, ArrayList records) {
        return saveList(userId, (ArrayList<TableRecord>) records);
    }

    /**
     * Saves the given records (TableRecord rows) in one transaction under userId: saveList, which updates a
     * stored row and inserts a new one (the zone editor's save brings new tables as well as changed ones).
     */
    @SuppressWarnings("unchecked")
    public final boolean applyChanges(String userId, List saveList) {
        return saveList(userId, new ArrayList<TableRecord>(saveList));
    }

    /** The first column of the first row of sql bound with args, as text ("" when there is none). */
    public final String selectString(String sql, String[] args) {
        // try-with-resources also handles a null result from runQuery, since Java skips closing a
        // null resource.
        try (Cursor cursor = runQuery(sql, args)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() == 0 || cursor.isNull(0)) {
                return "";
            }
            return cursor.getString(0);
        } catch (Exception e) {
            DebugLog.error();
            return "";
        }
    }

    /** The table move's payment merge (moveOrderPayments), under the name the move result (ResultDispatcher kind 10) calls. */
    public static void insertOrderPayment(SQLiteDatabase database, SharedPreferences preferences, ContentValues moveValues, String brand, String store, String userId) {
        moveOrderPayments(database, preferences, moveValues, brand, store, userId);
    }

    /** The table move's header merge (moveOrderHeader), under the name the move result (ResultDispatcher kind 10) calls. */
    public static void saveOrderHeader(SQLiteDatabase database, SharedPreferences preferences, ContentValues moveValues, String brand, String store, String userId, String orderNo) {
        moveOrderHeader(database, preferences, moveValues, brand, store, userId, orderNo);
    }

    /** The first column of the first row (selectString), under the name the floor list's next-index query calls. */
    public final String queryScalar(String sql) {
        return selectString(sql);
    }
}
