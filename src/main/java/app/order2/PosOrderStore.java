package app.order2;

import app.log.DebugLog;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.format.StringFormatter;
import app.log.LogUtil;
import app.query.QueryBuilder;
import app.rollout.JsonParser;
import app.text.IntParser;
import app.text.StringUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;
import java.util.List;

public final class PosOrderStore {
    public PosDatabaseHelper dbHelper;

    /**
     * Reserves the next bill number for the given brand, store, date and shift.
     * Returns an empty string when the limit is reached or the sequence row cannot be written.
     */
    public static String nextBillNumber(SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String str4) {
        SharedPreferences preferences = QueryBuilder.preferences;
        Cursor cursorRawQuery = sQLiteDatabase.rawQuery(" SELECT            IFNULL(MAX(NUMBER_VALUE), 0)  FROM               (                         SELECT            UNS_LAST_NO AS NUMBER_VALUE                         FROM               TB_UNIFIED_NUMBER_SEQUENCE                         WHERE             UNS_BRAND = ?                             AND             UNS_STORE = ?                             AND             UNS_DATE = ?                             AND             UNS_SHIFT = ?                             AND             UNS_TYPE = ?                        UNION ALL                        SELECT             CAST(TH_BILL AS INTEGER) AS NUMBER_VALUE                        FROM                TR_SALEH                        WHERE              TH_BRAND = ?                            AND              TH_STORE = ?                            AND              TH_DATE = ?                            AND              TH_SHIFT = ?                       UNION ALL                       SELECT             CAST(MP_BILL AS INTEGER) AS NUMBER_VALUE                       FROM                TB_MAIN_POS_PAYMENT                       WHERE              MP_BRAND = ?                           AND              MP_STORE = ?                           AND              MP_DATE = ?                           AND              MP_SHIFT = ?  ) ", new String[]{str, str2, str3, str4, "BILL", str, str2, str3, str4, str, str2, str3, str4});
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
        if (lastNo >= 99999) {
            DebugLog.report();
            return "";
        }
        int i = lastNo + 1;
        ContentValues contentValuesCreateValues = CommonUtil.createValues("UNS_BRAND", str, "UNS_STORE", str2);
        contentValuesCreateValues.put("UNS_DATE", str3);
        contentValuesCreateValues.put("UNS_SHIFT", str4);
        SqlUtils.putPairWithInt(contentValuesCreateValues, "UNS_TYPE", "BILL", i, "UNS_LAST_NO");
        contentValuesCreateValues.put("UNS_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // 5 = CONFLICT_REPLACE
        return sQLiteDatabase.insertWithOnConflict("TB_UNIFIED_NUMBER_SEQUENCE", null, contentValuesCreateValues, 5) != -1L ? StringUtils.padToLength(String.valueOf(i), 5) : "";
    }

    public static boolean updateRecords(SQLiteDatabase sQLiteDatabase, List list, String str) {
        for (TableRecord tableRecord : (List<TableRecord>) list) {
            String str2 = tableRecord.tableName;
            String strFormatNow$default = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
            ContentValues contentValues = tableRecord.contentValues;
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
     * Reserves the next order number for the given brand, store, date and shift.
     * Returns an empty string when the limit is reached or the sequence row cannot be written.
     */
    public static String nextOrderNumber(SQLiteDatabase sQLiteDatabase, String str, String str2, String str3, String str4) {
        SharedPreferences preferences = QueryBuilder.preferences;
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
        if (lastNo >= 99999) {
            DebugLog.report();
            return "";
        }
        int i = lastNo + 1;
        ContentValues contentValuesCreateValues = CommonUtil.createValues("UNS_BRAND", str, "UNS_STORE", str2);
        contentValuesCreateValues.put("UNS_DATE", str3);
        contentValuesCreateValues.put("UNS_SHIFT", str4);
        SqlUtils.putPairWithInt(contentValuesCreateValues, "UNS_TYPE", "ORDER", i, "UNS_LAST_NO");
        contentValuesCreateValues.put("UNS_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // 5 = CONFLICT_REPLACE
        return sQLiteDatabase.insertWithOnConflict("TB_UNIFIED_NUMBER_SEQUENCE", null, contentValuesCreateValues, 5) != -1L ? StringUtils.padToLength(String.valueOf(i), 5) : "";
    }

    public static void saveOrderDetails(SQLiteDatabase sQLiteDatabase, SharedPreferences sharedPreferences, ArrayList arrayList, String str, String str2, String str3) {
        for (ContentValues contentValues : (ArrayList<ContentValues>) arrayList) {
            SaleUtils saleUtils = SaleUtils.INSTANCE;
            putAuditByPrefix("TR_ORDERD", contentValues, str3, SaleUtils.formatNow$default(saleUtils, null, 3));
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
            Integer countValue = IntParser.toIntOrNull(asString5);
            if (countValue == null) {
                throw new SQLiteException("TR_ORDERD CNT \uc870\ud68c \uc2e4\ud328");
            }
            int iIntValue = countValue.intValue();
            if (iIntValue != 0) {
                if (iIntValue != 1) {
                    throw new SQLiteException(LogUtil.concat("TR_ORDERD \uc911\ubcf5 \ub370\uc774\ud130 \uc624\ub958: ", iIntValue));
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
            if (asString8.length() == 0) {
                throw new SQLiteException("TR_ORDERD OD_SEQ \uc870\ud68c \uc2e4\ud328");
            }
            contentValues.put("OD_SEQ", asString8);
            sQLiteDatabase.insertOrThrow("TR_ORDERD", null, contentValues);
        }
    }

    public static void moveOrderHeader(SQLiteDatabase sQLiteDatabase, SharedPreferences sharedPreferences, ContentValues contentValues, String str, String str2, String str3, String str4) {
        String asString = contentValues.getAsString("TOBE_FIDX");
        if (asString == null) {
            asString = "";
        }
        String asString2 = contentValues.getAsString("TOBE_TIDX");
        String str6 = asString2 != null ? asString2 : "";
        SharedPreferences preferences = QueryBuilder.preferences;
        String string = sharedPreferences.getString("brand", "99999999");
        String string1 = sharedPreferences.getString("store", "");
        String string2 = sharedPreferences.getString("brand", "99999999");
        String string3 = sharedPreferences.getString("store", "");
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
        if (str4.length() == 0) {
            str4 = asString4;
        }
        contentValues.put("OH_ORDDOC", str4);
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
        Integer countValue = IntParser.toIntOrNull(asString9 == null ? "" : asString9);
        if (countValue == null) {
            throw new SQLiteException("TR_ORDERH CNT 조회 실패");
        }
        int iIntValue2 = countValue.intValue();
        SaleUtils saleUtils = SaleUtils.INSTANCE;
        if (iIntValue2 != 0) {
            if (iIntValue2 != 1) {
                throw new SQLiteException(LogUtil.concat("TR_ORDERH 중복 데이터 오류: ", iIntValue2));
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
            contentValuesFirstRowValues2.put("OH_QTYITEM", String.valueOf(iIntValue));
            contentValuesFirstRowValues2.put("OH_BRAND", str);
            contentValuesFirstRowValues2.put("OH_STORE", str2);
            contentValuesFirstRowValues2.put("TOBE_FIDX", asString);
            contentValuesFirstRowValues2.put("TOBE_TIDX", str6);
            contentValuesFirstRowValues2.put("UPDT", SaleUtils.formatNow$default(saleUtils, null, 3));
            contentValuesFirstRowValues2.put("UPID", str3);
            sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValuesFirstRowValues2, "updateMoveTrOrderh", ""));
        } else {
            putAuditByPrefix("TR_ORDERH", contentValues, str3, SaleUtils.formatNow$default(saleUtils, null, 3));
            sQLiteDatabase.execSQL(QueryBuilder.buildQuery(contentValues, "insertTrOrderh", ""));
        }
    }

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
        if (asString3.length() == 0) {
            throw new SQLiteException("TR_ORDERP OP_SEQ 조회 실패");
        }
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

    public static final void putPaymentStatus(ContentValues contentValues, String str, String str2) {
        contentValues.put("MP_STATUS", str);
        contentValues.put("MP_MESSAGE", str2);
    }

    /** Inserts the record when no row matches its key, updates it when exactly one does. */
    public static boolean upsertRecord(SQLiteDatabase sQLiteDatabase, TableRecord tableRecord, String str) {
        String str2 = tableRecord.tableName;
        String strFormatNow$default = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
        ContentValues contentValues = tableRecord.contentValues;
        int iCountMatching = countMatching(sQLiteDatabase, str2, contentValues);
        if (iCountMatching == 0) {
            putAuditByPrefix(str2, contentValues, str, strFormatNow$default);
            sQLiteDatabase.insertOrThrow(str2, null, contentValues);
        } else {
            if (iCountMatching != 1) {
                return false;
            }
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

}
