package app.order2;

import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;

import app.query.QueryBuilder;

import A6.m_2;

import O6.h;

import X3.u0_2;

import X6.j_2;
import X6.p_2;
import X6.q_2;

import util.LogUtil;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import format.StringFormatter;

import app.log.DebugLog;

/**
 * The static helpers read and write sales, stock and NO_SEQ numbering rows on a caller-supplied
 * database, and throw SQLiteException on unexpected row counts. The instance methods open their
 * own writable database through dbHelper.
 */
public final class PosOrderStore {
    /**
     * This must be set before any instance method is used. The static helpers work only on the
     * database passed in.
     */
    public PosDatabaseHelper dbHelper;

    // For items whose MM_STOCKDIV is "1", applies the sold quantity (TD_CONT) to TR_STOCK:
    // updates the existing stock row, or inserts one based on the previous stock row.
    public static void applyStockDeltas(
            SQLiteDatabase database,
            SharedPreferences sharedPreferences,
            ArrayList<ContentValues> entry) {
        for (ContentValues td : entry) {
            String tdItem = td.getAsString("TD_ITEMCD");
            // A missing item code is looked up as "", so the item is skipped unless a
            // stock-division row exists for "".
            if (tdItem == null) tdItem = "";

            String stockDivQuery = QueryBuilder.getItemStockDivQuery(sharedPreferences, tdItem);
            ArrayList<ContentValues> stockDivResult;
            Cursor cursorStockDiv = database.rawQuery(stockDivQuery, null);
            try {
                stockDivResult = BaseSaleFragment.cursorToList(cursorStockDiv);
            } catch (Throwable e) {
                u0_2.h(cursorStockDiv, e);
                throw e;
            }
            u0_2.h(cursorStockDiv, null);
            // Only items whose first stock-division row has MM_STOCKDIV "1" touch TR_STOCK. An
            // item with no such row is skipped.
            if (!(!stockDivResult.isEmpty() && h.a(stockDivResult.get(0).getAsString("MM_STOCKDIV"), "1"))) continue;

            String stockQuery = QueryBuilder.buildQuery(td,"selectStockItem", "");
            ContentValues stock;
            Cursor stockCursor = database.rawQuery(stockQuery, null);
            try {
                stock = BaseSaleFragment.cursorToValues(stockCursor);
            } catch (Throwable e) {
                u0_2.h(stockCursor, e);
                throw e;
            }
            u0_2.h(stockCursor, null);

            if (stock.size() > 0) {
                String tsOqtyStr = stock.getAsString("TS_OQTY");
                if (tsOqtyStr == null) tsOqtyStr = "";
                Integer tsOqtyInt = q_2.H1(tsOqtyStr);
                int tsOqty = tsOqtyInt != null ? tsOqtyInt.intValue() : 0;

                String tsOamtStr = stock.getAsString("TS_OAMT");
                if (tsOamtStr == null) tsOamtStr = "";
                Double tsOamtDouble = p_2.G1(tsOamtStr);
                double tsOamt = tsOamtDouble != null ? tsOamtDouble.doubleValue() : 0.0;

                String tsEqtyStr = stock.getAsString("TS_EQTY");
                if (tsEqtyStr == null) tsEqtyStr = "";
                Integer tsEqtyInt = q_2.H1(tsEqtyStr);
                int tsEqty = tsEqtyInt != null ? tsEqtyInt.intValue() : 0;

                Integer tdContInt = td.getAsInteger("TD_CONT");
                int tdCont = tdContInt != null ? tdContInt.intValue() : 0;

                Double tdCostDouble = td.getAsDouble("TD_COST");
                double tdCost = tdCostDouble != null ? tdCostDouble.doubleValue() : 0.0;

                // Sold quantity moves stock out: TS_OQTY and TS_EQTY change by the same TD_CONT,
                // and TS_OAMT grows by TD_CONT * TD_COST. With TS_OQTY 10, TS_EQTY 40, TD_CONT 3
                // and TD_COST 1500, this gives 13, 37 and +4500.0.
                stock.put("TS_OQTY", Integer.valueOf(tsOqty + tdCont));
                stock.put("TS_OAMT", Double.valueOf(tsOamt + (tdCont * tdCost)));
                stock.put("TS_EQTY", Integer.valueOf(tsEqty - tdCont));

                String calcYn = stock.getAsString("TS_CALCYN");
                // TS_RQTY is lowered only while TS_CALCYN is exactly "N"; any other value, null
                // included, leaves it unchanged.
                if (h.a(calcYn, "N")) {
                    String tsRqtyStr = stock.getAsString("TS_RQTY");
                    if (tsRqtyStr == null) tsRqtyStr = "";
                    Integer tsRqtyInt = q_2.H1(tsRqtyStr);
                    int tsRqty = tsRqtyInt != null ? tsRqtyInt.intValue() : 0;
                    stock.put("TS_RQTY", Integer.valueOf(tsRqty - tdCont));
                }
                // Every changed stock row is flagged unsent again, even one sent before.
                stock.put("TS_SENDYN", "N");

                int updateCount = database.update("TR_STOCK", stock, QueryBuilder.keyWhereClause("TR_STOCK"), QueryBuilder.extractValues(stock, "TR_STOCK"));
                // The update is keyed on the row just read, so anything other than one row means
                // the key matched a different count. Throwing stops the rest of the entries.
                if (updateCount != 1) {
                    throw new SQLiteException(LogUtil.concat("TR_STOCK update fail: ", updateCount));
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
                    u0_2.h(beforeCursor, e);
                    throw e;
                }
                u0_2.h(beforeCursor, null);
                ContentValues stockOutValues;
                if (!beforeStock.isEmpty()) {
                    String beforeRqtyStr = beforeStock.get(0).getAsString("TS_RQTY");
                    if (beforeRqtyStr == null) beforeRqtyStr = "";
                    Integer beforeRqty = q_2.H1(beforeRqtyStr);
                    int rqtyInt = beforeRqty != null ? beforeRqty.intValue() : 0;
                    Double tdCostD = td.getAsDouble("TD_COST");
                    double tdCostD2 = tdCostD != null ? tdCostD.doubleValue() : 0.0;
                    // With no stock row yet, the new row is seeded from the first previous stock
                    // row. Its TS_RQTY is passed as the quantity and TS_RQTY * TD_COST as the
                    // amount, so TS_RQTY "20" and cost 1500 give "20" and "30000.0".
                    stockOutValues = SaleUtils.buildStockOutValues(td, String.valueOf(rqtyInt), String.valueOf(rqtyInt * tdCostD2));
                } else {
                    // With no previous stock row either, the new row starts from quantity "0" and
                    // amount "0".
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
            // The timestamp is taken per row, so rows in one call may carry different audit times.
            String dateStr = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
            // countMatching returns -1 on error. That falls into the final branch, so a failed
            // count stops the loop with false.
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
                // Returning false does not undo rows already written in this loop. Undoing them is
                // left to any transaction around the call.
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

        // savedKeyPosNoDate needs at least 8 characters, or substring throws
        // StringIndexOutOfBoundsException. Characters 0-3, 4-5 and 6-7 are taken as three parts.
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
            u0_2.h(cursor, e);
            throw e;
        }
        u0_2.h(cursor, null);

        if (noIndex.length() > 0) {
            String ordQtyStr = serverDateRow.getAsString("OH_ORDQTY");
            if (ordQtyStr == null) ordQtyStr = "";
            Integer ordQtyInt = q_2.H1(ordQtyStr);
            int ordQtyVal = ordQtyInt != null ? ordQtyInt.intValue() : 0;
            // When OH_ORDQTY is above 1, the stored index is returned as is, so repeated orders
            // share the number. Otherwise the next number is returned. Neither branch writes
            // NO_SEQ.
            if (ordQtyVal > 1) {
                String currentPadded = j_2.Z1(noIndex, 5);
                return currentPadded;
            } else {
                // Integer.parseInt throws NumberFormatException on a non-numeric stored index. A
                // stored "00041" gives 42 here.
                String incrementedStr = String.valueOf(Integer.parseInt(noIndex) + 1);
                String incrementedPadded = j_2.Z1(incrementedStr, 5);
                return incrementedPadded;
            }
        } else {
            // NO_INDT is blanked only while the last-index query is built. It is set back to
            // savedKeyPosNoDate before the insert.
            noSeqValues.put("NO_INDT", "");
            String lastIndexQuery = QueryBuilder.buildQuery(noSeqValues,"selectLastNoSeqIndex", "");
            Cursor lastIndexCursor = database.rawQuery(lastIndexQuery, null);
            int currentIndex;
            try {
                if (lastIndexCursor.moveToFirst()) {
                    String idxValue = lastIndexCursor.getString(lastIndexCursor.getColumnIndexOrThrow("NO_INDEX"));
                    if (idxValue == null) idxValue = "";
                    Integer idxInt = q_2.H1(idxValue);
                    // A blank or unparsable last index counts as 0, so numbering restarts at 1.
                    currentIndex = idxInt != null ? idxInt.intValue() : 0;
                } else {
                    currentIndex = 0;
                }
            } catch (Throwable e) {
                u0_2.h(lastIndexCursor, e);
                throw e;
            }
            u0_2.h(lastIndexCursor, null);

            String newIndexPadded;
            // A non-empty midOrdNo takes precedence over the counter, so the counter is not
            // advanced by one in that case.
            if (midOrdNo == null || midOrdNo.length() == 0) {
                String newIndexStr = String.valueOf(currentIndex + 1);
                newIndexPadded = j_2.Z1(newIndexStr, 5);
            } else {
                newIndexPadded = j_2.Z1(midOrdNo, 5);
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
            String selectQuery = "select count(*) CNT  from   " + tableName + "  where  " + QueryBuilder.keyWhereClause(tableName);
            Cursor cursor = database.rawQuery(selectQuery, whereArgs);
            // The count stays -1 only if the query yields no row. count(*) itself always yields
            // one.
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

        // The default "1" keeps numbering off. Only the exact value "2" turns it on.
        String readySetting = sharedPreferences.getString("STR_308", "1");
        if (!readySetting.equals("2")) {
            return headRdyNo;
        }
        if (headRdyNo.length() != 0) {
            return headRdyNo;
        }

        String numDigitsStr = sharedPreferences.getString("STR_309", "2");
        // A non-numeric STR_309 throws NumberFormatException here, before NO_SEQ is read or
        // written.
        int numDigits = Integer.parseInt(numDigitsStr);

        ContentValues readyWhere = new ContentValues();
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "brand", "99999999", "NO_BRAND");
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "store", "", "NO_STORE");
        readyWhere.put("NO_GROUP", "READY");
        StringFormatter.putPrefString(readyWhere, sharedPreferences, "opendate", "", "NO_DATE");
        readyWhere.put("NO_SENDYN", "N");

        String group = "READY";
        int recordCount = countMatching(database, "NO_SEQ", readyWhere);
        if (recordCount == 0) {
            // The first number of the day is built from "0", and a new NO_SEQ row is inserted for
            // it. Later calls update that row in place.
            headRdyNo = SalesDataUtils.incrementPadded("0", numDigits);
            readyWhere.put("NO_INDEX", headRdyNo);
            database.insertOrThrow("NO_SEQ", null, readyWhere);
        } else if (recordCount == 1) {
            String selectQuery = QueryBuilder.buildQuery(readyWhere,"selectNoSeq", "");

            Cursor cursorNoSeq = database.rawQuery(selectQuery, null);
            ContentValues noSeqValues;
            try {
                noSeqValues = BaseSaleFragment.cursorToValues(cursorNoSeq);
            } catch (Throwable e) {
                u0_2.h(cursorNoSeq, e);
                throw e;
            }
            u0_2.h(cursorNoSeq, null);

            String index = noSeqValues.getAsString("NO_INDEX");
            if (index == null) index = "";
            if (index.length() == 0) {
                throw new SQLiteException("NO_SEQ 번호 조회 실패, group: " + group);
            }
            headRdyNo = SalesDataUtils.incrementPadded(index, numDigits);
            readyWhere.put("NO_INDEX", headRdyNo);
            String[] whereArgs = QueryBuilder.extractValues(readyWhere, "NO_SEQ");
            String whereClause = QueryBuilder.keyWhereClause("NO_SEQ");
            int updateCount = database.update("NO_SEQ", readyWhere, whereClause, whereArgs);
            if (updateCount != 1) {
                throw new SQLiteException(
                        LogUtil.concat("NO_SEQ 번호 업데이트 실패, group: " + group
                                + ", count: ", updateCount));
            }
        } else {
            // countMatching: 예외 시 -1 반환. 0/1 외 값은 DB 무결성 오류.
            throw new SQLiteException("NO_SEQ 중복 데이터 오류, group: " + group);
        }
        // Writing the number back into savedHead means a later call for the same head returns it
        // unchanged, because the check above no longer sees a blank TH_RDYNO.
        savedHead.put("TH_RDYNO", headRdyNo);
        return headRdyNo;
    }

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
        // ordNo must not be null. A non-empty ordNo is returned without reading or writing NO_SEQ.
        if (ordNo.length() > 0) return ordNo;
        ContentValues noSeqValues = CommonUtil.createValues("NO_BRAND", saleWork57Pref, "NO_STORE", storeCd);
        // From here on, the steps match generatePrintOrderNo, but under group TBLORDER.
        noSeqValues.put("NO_GROUP", "TBLORDER");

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
            u0_2.h(cursor, e);
            throw e;
        }
        u0_2.h(cursor, null);

        if (noIndex.length() > 0) {
            String ordQtyStr = serverDateRow.getAsString("OH_ORDQTY");
            if (ordQtyStr == null) ordQtyStr = "";
            Integer ordQtyInt = q_2.H1(ordQtyStr);
            int ordQtyVal = ordQtyInt != null ? ordQtyInt.intValue() : 0;
            if (ordQtyVal > 1) {
                String currentPadded = j_2.Z1(noIndex, 5);
                return currentPadded;
            } else {
                String incrementedStr = String.valueOf(Integer.parseInt(noIndex) + 1);
                String incrementedPadded = j_2.Z1(incrementedStr, 5);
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
                    Integer idxInt = q_2.H1(idxValue);
                    currentIndex = idxInt != null ? idxInt.intValue() : 0;
                } else {
                    currentIndex = 0;
                }
            } catch (Throwable e) {
                u0_2.h(lastIndexCursor, e);
                throw e;
            }
            u0_2.h(lastIndexCursor, null);

            String newIndexPadded;
            if (midOrdNo == null || midOrdNo.length() == 0) {
                String newIndexStr = String.valueOf(currentIndex + 1);
                newIndexPadded = j_2.Z1(newIndexStr, 5);
            } else {
                newIndexPadded = j_2.Z1(midOrdNo, 5);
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

    public static void insertAll(SQLiteDatabase database, AbstractList<TableRecord> records, String userId) {
        for (TableRecord row : records) {
            String tableName = row.tableName;
            // The first failed insert throws and stops the loop. Earlier records stay written
            // unless an enclosing transaction rolls back.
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
        if (!j_2.W1(tblOrdNo)) return;

        if (!printList.isEmpty()) {
            String loOrder = ((ContentValues) m_2.W1(printList)).getAsString("LO_ORDER");
            if (loOrder == null) loOrder = "";
            // A blank LO_ORDER leaves TH_TBLORDNO blank. NO_SEQ is not consulted when the print
            // list has rows.
            if (loOrder.length() > 0) {
                head.put("TH_TBLORDNO", loOrder);
            }
        } else {
            ContentValues noSeqValues = CommonUtil.createValues("NO_BRAND", saleWork57Pref, "NO_STORE", storeCd);
            noSeqValues.put("NO_GROUP", "ORDERPRT");
            // Here NO_DATE comes from the opendate preference, not from savedKeyPosNoDate as in
            // the number generators.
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
                u0_2.h(tblCursor, e);
                throw e;
            }
            u0_2.h(tblCursor, null);
            // With no stored ORDERPRT index, TH_TBLORDNO stays blank. This method never inserts
            // into NO_SEQ.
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
            boolean ok = updateEntries(db, saveList, userId);
            // The transaction is marked successful only when every entry is saved. On false,
            // endTransaction in finally rolls everything back.
            if (ok) db.setTransactionSuccessful();
            return ok;
        } catch (Exception e) {
            DebugLog.trace();
            return false;
        } finally {
            // db is still null if getWritableDatabase threw. inTransaction guards the case where
            // beginTransaction never ran.
            if (db != null && db.inTransaction()) db.endTransaction();
        }
    }

    public final boolean updatePaymentStatus(String requestId, String status, String message) {
        if (j_2.W1(requestId)) {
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
        // This is true only when exactly one row matched. With several matches, all were already
        // updated and false is still returned.
        return rowCount == 1;
    }

    // TB_ORDER_POS_PAYMENT_RECOVERY 의 해당 요청 행에 상태와 메시지(최대 500자)를 기록한다.
    public final boolean updateRecoveryStatus(String requestId, String status, String message) {
        if (j_2.W1(requestId)) return false;
        if (j_2.W1(status)) return false;

        ContentValues values = SqlUtils.contentValuesOf("OPR_STATUS", status);
        values.put("OPR_MESSAGE", j_2.i2(message, 500));
        values.put("OPR_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        int rowCount = this.dbHelper.getWritableDatabase().update(
                "TB_ORDER_POS_PAYMENT_RECOVERY",
                values,
                "OPR_REQUEST_ID = ?",
                new String[]{requestId});
        // This follows the same rule: false on zero or several matched rows, after the update has
        // already been applied.
        return rowCount == 1;
    }

}
