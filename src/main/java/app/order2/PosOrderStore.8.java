package app.order2;

import app.download.SaleUtils;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.rollout.IoUtils;

import app.text.StringUtils;
import app.text.IntParser;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.touch.PaymentMessages;

import app.log.DebugLog;

import app.util.AppUtils;

import app.query.QueryBuilder;

import kotlin.Pair;

/**
 * Writes sale, stock, payment and log rows through dbHelper. Each public write method runs as a
 * single transaction that is committed whole or rolled back whole.
 */
public final class PosOrderStore {
    public PosDatabaseHelper dbHelper;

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
            // A null or empty TH_TBLORDNO falls back to "00001". The same value goes into the
            // result and into LO_ORDER.
            if (ordnum.length() == 0) { ordnum = "00001"; }
            result.put("ordernum", ordnum);
            // The new key is built from the current session values in pref plus fallbackPayBillNo.
            // It is written as TH_VOIDNO on the original header and as LO_BILLNO on the copied
            // payment rows.
            String newUnique = brand + store + date + pos + shift + fallbackPayBillNo;
            result.put("newUnique", newUnique);

            // originalUnique is cut at fixed offsets: brand 0-8, store 8-21, date 21-29, pos
            // 29-32, shift 32-34, and the bill is everything after 34. Anything shorter than 34
            // characters fails here, inside the try, so the caller only sees "returnBool" false.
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
            cancelledHeader.put("TH_VOIDNO", newUnique);
            cancelledHeader.put("TH_SENDYN", "N");

            SaleUtils saleUtils = SaleUtils.INSTANCE;
            // Each formatNow call reads the clock separately, so TH_UPDT, LO_CANCELDT and the
            // table audit time can differ slightly.
            cancelledHeader.put("TH_UPDT", SaleUtils.formatNow(saleUtils, null, 3));
            cancelledHeader.put("TH_UPID", userId);
            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            String[] keyWhereArgs = QueryBuilder.extractValues(cancelledHeader, "TR_SALEH");
            int headerUpdateCount = db.update(
                    "TR_SALEH",
                    cancelledHeader,
                    QueryBuilder.keyWhereClause("TR_SALEH"),
                    keyWhereArgs);
            // The original header must match exactly one row. Zero or several matches abort, and
            // the whole transaction rolls back.
            if (headerUpdateCount != 1) {
                throw new SQLiteException("TR_SALEH original update fail: " + headerUpdateCount);
            }

            db.insertOrThrow("TR_SALEH", null, originalHeader);

            for (TableRecord row : cancelledSaleRows) {
                db.insertOrThrow(row.tableName, null, row.getContentValues());
            }

            // This second pass runs only after every row above was inserted. Stock changes apply
            // only to items whose MM_STOCKDIV is "1". Items with no stock-division row are
            // skipped.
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
                            IoUtils.closeResource(cursor, t);
                            throw t;
                        }

                        IoUtils.closeResource(cursor, null);

                        // An existing stock row gets TS_OQTY and TS_OAMT raised and TS_EQTY
                        // lowered by the row's quantity. Unparseable or null values count as 0.
                        // For example, OQTY 2, OAMT 10.0, EQTY 8 with TD_CONT 3 and TD_COST 1.5
                        // becomes OQTY 5, OAMT 14.5, EQTY 5.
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
                            // TS_RQTY is lowered only while TS_CALCYN is exactly "N". Any other
                            // value, including null, leaves it as is.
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
                            // With no stock row yet, a new one is inserted from the earlier
                            // stock's TS_RQTY, with amount = TS_RQTY * TD_COST. For example, 4 and
                            // 2.5 give "4" and "10.0". If there is no earlier stock, "0" and "0"
                            // are used. TD_CONT is not applied in this branch.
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

            Iterator<TableRecord> it = cancelReceiptRows.iterator();
            while (it.hasNext()) {
                TableRecord payment = it.next();
                db.insertOrThrow(payment.tableName, null, payment.getContentValues());
            }

            // Each copied payment row is re-keyed to the order number, the new bill key and a
            // fresh cancel time before it is inserted.
            for (TableRecord tp : sourcePaymentRows) {
                TableRecord newTp = tp;

                ContentValues newCV = newTp.getContentValues();
                newCV.put("LO_ORDER", ordnum);
                newCV.put("LO_BILLNO", newUnique);
                newCV.put("LO_CANCELDT", SaleUtils.formatNow(saleUtils, null, 3));

                db.insertOrThrow(newTp.tableName, null, newTp.getContentValues());
            }

            for (TableRecord logRow : sourceLogRows) {
                db.insertOrThrow(logRow.tableName, null, logRow.getContentValues());
            }

            // The table update is optional. When given, it gets update audit fields and must match
            // exactly one row.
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

            // This is reached only when every step above succeeded. Without it, endTransaction
            // rolls everything back.
            db.setTransactionSuccessful();
            result.put("returnBool", true);
        } catch (Exception e) {
            result.put("newUnique", "");
            result.put("returnBool", false);
            result.put("bill", fallbackPayBillNo);
            result.put("ordernum", "");
            DebugLog.flush();
        } finally {
            // beginTransaction itself may have thrown, so the transaction is ended only if one is
            // open.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
        return result;
    }

    /**
     * Reads the single TB_ORDER_VERSION row with OV_ID 1. Null columns come back as 0 and ''.
     */
    public final ContentValues getOrderVersion() {
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        ContentValues selectRow = selectRow(" SELECT        IFNULL(OV_VERSION, 0) AS OV_VERSION  ,                  IFNULL(OV_UPDT, '') AS OV_UPDT  FROM           TB_ORDER_VERSION  WHERE         OV_ID = 1 ", null);
        return selectRow;
    }

    /**
     * Saves an order in one transaction and returns "success", or "error-" followed by the step
     * that failed.
     */
    public final String printOrder(ContentValues tableData, ArrayList<TableRecord> saleRows, ArrayList<TableRecord> salepRows, ArrayList<TableRecord> logOrderPrtRows, String bill, SharedPreferences pref, String orderNumToMaintain) {
        String result;
        Intrinsics.checkNotNullParameter(pref, "pref");
        // orderNumToMaintain must not be null. printNewOrder passes "".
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
        String tableNo = tableData.getAsString("TH_TBLORDNO");
        if (tableNo == null) { tableNo = ""; }
        String startTime = tableData.getAsString("TH_FIRSTORDERTIME");
        if (startTime == null) { startTime = ""; }

        // db stays null if getWritableDatabase throws. The finally block must check for that.
        SQLiteDatabase db = null;

        // popError always names the step in progress, so a failure returns a string like
        // "error-TR_SALEP save".
        String popError = "begin";
        try {
            SQLiteDatabase db2 = dbHelper.getWritableDatabase();
            db = db2;
            db2.beginTransaction();

            popError = "ready number";
            String newReadyNum = nextReadyOrderNo(db2, pref, tableData);
            PaymentMessages paymentMessages = PaymentMessages.instance;
            // A null ready number throws here and is reported as "error-ready number".
            Intrinsics.checkNotNullParameter(newReadyNum, "<set-?>");

            popError = "order print";
            // Step order is fixed within the transaction: ready number, order prints, TR_SALED,
            // stock, TR_SALEP, table order number, TR_SALEH, then LOG_ORDERPRT.
            saveOrderPrints(db2, pref, logOrderPrtRows, brand, store, startTime, newReadyNum, orderNumToMaintain, bill);

            popError = "TR_SALED save";
            if (!upsertRows(db2, "TR_SALED", saleRows, bill)) {
                throw new SQLiteException("TR_SALED 저장 실패");
            } else {
                popError = "TR_STOCK save";
                // Stock deltas are applied only after TR_SALED was saved without error.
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
                    // The header is inserted when no row matches its key and updated when exactly
                    // one does. Two or more matches fail the save.
                    int count = countMatching(db2, "TR_SALEH", tableData);
                    if (count == 0) {
                        // A new header gets audit fields by column prefix, while an existing one
                        // gets update audit fields. In both cases bill is the user value and the
                        // current time is the timestamp.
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

                    // LOG_ORDERPRT is touched only for table orders, meaning a non-blank
                    // TH_TBLORDNO.
                    if (!StringUtils.isBlank(tableNo)) {
                        popError = "LOG_ORDERPRT update";
                        // TH_RDYNO is read from tableData only now, after all earlier steps have
                        // run on it.
                        String rdyno = tableData.getAsString("TH_RDYNO");
                        if (rdyno == null) {
                            rdyno = "";
                        }

                        updateLogOrderPrt(db2, brand, store, date, pos, shift, lsBillNo, tableNo, rdyno);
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

    /**
     * Returns the TB_MAIN_POS_PAYMENT row for a request id. A blank id returns an empty
     * ContentValues without querying.
     */
    public final ContentValues getPaymentByRequestId(String requestId) {
        if (StringUtils.isBlank(requestId)) {
            return new ContentValues();
        }
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        ContentValues selectRow = selectRow(" SELECT            *  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_REQUEST_ID = ? ", new String[]{requestId});
        return selectRow;
    }

    /**
     * Same as printOrder with an empty order number to maintain. It returns "success" or "error-"
     * plus the failed step.
     */
    public final String printNewOrder(ContentValues tableData, ArrayList<TableRecord> saleRows, ArrayList<TableRecord> salepRows, ArrayList<TableRecord> logOrderPrtRows, String lsBillNo, SharedPreferences pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        return printOrder(tableData, saleRows, salepRows, logOrderPrtRows, lsBillNo, pref, "");
    }
}
