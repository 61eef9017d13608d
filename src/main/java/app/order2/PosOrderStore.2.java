package app.order2;

import app.download.CommonUtil;
import app.download.SaleUtils;
import app.query.QueryBuilder;
import app.rollout.IoUtils;
import app.touch.PaymentMessages;

import format.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.config.ApiConfig;

import text.IntParser;
import text.NumberParser;
import text.StringUtils;
import text.TextUtil;

import util.LogUtil;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;

/**
 * Static helpers that write order, stock, print-log and number rows through the SQLiteDatabase
 * they are given. No method here begins or ends a transaction. Exact-count failures throw
 * SQLiteException, except in saveAllTables, which returns false.
 */
public final class PosOrderStore {

    public PosDatabaseHelper dbHelper;


    public static void saveStock(SQLiteDatabase database, ContentValues orderd) {
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String stockSelectQuery = QueryBuilder.buildQuery(orderd, "selectStockItem", "");
        Cursor stockCursor = database.rawQuery(stockSelectQuery, null);
        ContentValues stockContentValues;
        try {
            Cursor stockCursor1 = stockCursor;
            Intrinsics.checkNotNull(stockCursor1);
            // The cursor is closed on both paths. On failure it is closed with the thrown error in
            // the finally block before rethrowing; on success it is closed just after.
            stockContentValues = BaseSaleFragment.readFirstRow(stockCursor1);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                IoUtils.closeQuietly(stockCursor, th);
            }
        }
        IoUtils.closeQuietly(stockCursor, null);
        // An existing stock row is updated in place. Otherwise a new TR_STOCK row is inserted,
        // seeded from the first selectBeforeStock row. Every missing or unparsable number counts
        // as 0.
        if (stockContentValues.size() > 0) {
            String stockCountText = stockContentValues.getAsString("TS_IQTY");
            if (stockCountText == null) stockCountText = "";
            Integer parsedStockQty = IntParser.parseInt(stockCountText);
            int stockQty = parsedStockQty != null ? parsedStockQty.intValue() : 0;
            String stockAmountText = stockContentValues.getAsString("TS_IAMT");
            if (stockAmountText == null) stockAmountText = "";
            Double parsedStockAmount = NumberParser.parseDouble(stockAmountText);
            double stockAmount = parsedStockAmount != null ? parsedStockAmount.doubleValue() : 0.0;
            String stockShipText = stockContentValues.getAsString("TS_EQTY");
            if (stockShipText == null) stockShipText = "";
            Integer parsedShipQty = IntParser.parseInt(stockShipText);
            int shipQty = parsedShipQty != null ? parsedShipQty.intValue() : 0;

            Integer contVal = orderd.getAsInteger("TD_CONT");
            int contCount = contVal != null ? contVal.intValue() : 0;

            Double unitVal = orderd.getAsDouble("TD_UNIT");
            double contUnit = unitVal != null ? unitVal.doubleValue() : 0.0;

            // Amount added is unit times container count. For example, 3 containers at 1500.0 add
            // 3 to TS_IQTY and TS_EQTY and 4500.0 to TS_IAMT, so an amount of 5000.0 becomes
            // 9500.0.
            double contPrice = contUnit * contCount;
            stockContentValues.put("TS_IQTY", Integer.valueOf(stockQty + contCount));
            stockContentValues.put("TS_IAMT", Double.valueOf(stockAmount + contPrice));
            stockContentValues.put("TS_EQTY", Integer.valueOf(shipQty + contCount));

            // The reserved quantity grows with the containers only while TS_CALCYN is exactly "N".
            // Any other value, including null, leaves TS_RQTY as read.
            if (Intrinsics.areEqual(stockContentValues.getAsString("TS_CALCYN"), "N")) {
                String reservedText = stockContentValues.getAsString("TS_RQTY");
                if (reservedText == null) reservedText = "";
                Integer parsedReservedQty = IntParser.parseInt(reservedText);
                int reservedQty = parsedReservedQty != null ? parsedReservedQty.intValue() : 0;
                stockContentValues.put("TS_RQTY", Integer.valueOf(reservedQty + contCount));
            }
            // Every change resets TS_SENDYN to "N", so the row counts as unsent again.
            stockContentValues.put("TS_SENDYN", "N");

            String[] stockUpdateKeys = QueryBuilder.extractValues(stockContentValues, "TR_STOCK");
            int updateCount = database.update(
                    "TR_STOCK",
                    stockContentValues,
                    QueryBuilder.keyWhereClause("TR_STOCK"),
                    stockUpdateKeys
            );
            // The update must touch exactly one row. Zero or several rows throws SQLiteException
            // instead of returning, so the caller's save stops here.
            if (updateCount != 1) {
                throw new SQLiteException(LogUtil.concat("TR_STOCK update fail: ", updateCount));
            }
            return;
        }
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

            // The new row starts from the earlier reserved quantity priced at this order's unit.
            // For example, TS_RQTY 4 at 1500.0 passes "4" and "6000.0" as text. With no earlier
            // row, both are "0".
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
     * Fills audit columns by name ending. Columns ending in INDT or UPDT get the fourth argument,
     * and INID or UPID get userId. Columns with other endings are left as they are.
     */
    public static void putAuditByPrefix(String tableName, ContentValues values, String userId, String deviceNo) {
        ArrayList<String> columnNames = (ArrayList<String>) BaseSaleFragment.getColumnNames(tableName);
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
     * Unlike putAuditByPrefix, columns ending in UPDT always get the current time. Only INDT gets
     * the deviceNo argument.
     */
    public static void putAuditBySuffix(String tableName, ContentValues values, String userId, String deviceNo) {
        String nowText = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
        ArrayList columnNames = (ArrayList) BaseSaleFragment.getColumnNames(tableName);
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
     * Writes each record as an update when exactly one row matches, or as an insert when none
     * matches. It returns false at the first record matching several rows or whose update does not
     * touch exactly one row. Records before that one have already been written by then.
     */
    public static boolean saveAllTables(SQLiteDatabase database, ArrayList<TableRecord> tableRecords, String userId) {
        int idCount;
        for (TableRecord next : tableRecords) {
            String tableNameItem = next.tableName;

            // The time is taken per record, so records in one call can carry different audit
            // times.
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
     * Touches only the UPDT and UPID columns, so insert-time audit values already in the row are
     * kept.
     */
    public static void putUpdateAudit(String tableName, ContentValues values, String userId, String deviceNo) {
        ArrayList<String> columnNames = (ArrayList<String>) BaseSaleFragment.getColumnNames(tableName);
        for (String columnName : columnNames) {
            if (StringUtils.matchesSuffix(columnName, "UPDT", false)) {
                values.put(columnName, deviceNo);
            } else if (StringUtils.matchesSuffix(columnName, "UPID", false)) {
                values.put(columnName, userId);
            }
        }
    }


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
            tableInfoContentValues = BaseSaleFragment.readFirstRow(tableInfoCursor1);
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

        // Returns null only when both the stored TB_INGPOS and TB_INGDT equal the values the
        // screen holds. Otherwise it returns the stored TB_INGPOS, which is "" when the column is
        // null or no row is found. With no row and both screen values "", the result is null.
        return (storedIngPos.equals(fromUiIngPos) && storedIngDt.equals(fromUiIngDT)) ? null : storedIngPos;
    }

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
        // The message is built on every call, but it is logged only while PaymentMessages.database
        // is non-null. Logging errors are swallowed so they never interrupt a save.
        String message = TextUtil.normalize(builder.append(tableLoadDate).append("\n        ").toString());
        try {
            if (PaymentMessages.database != null) {
                ApiConfig.log(message);
            }
        } catch (Exception e) {
            // logging failures are ignored
        }
    }

    public static void saveMoveLogOrder(SQLiteDatabase database, SharedPreferences preferences, ContentValues values, String fromNo, String userId) {
        values.put("LO_DATE", SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", ""));
        values.put("LO_ORDER", fromNo);
        values.put("LO_STATECD", "06");
        // A missing "pos" preference falls back to "100", which gives LO_DEV "POS:100".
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
        // The delete runs before the insert, so calling this again for the same values replaces
        // the move log instead of adding to it.
        database.execSQL(QueryBuilder.buildQuery(values, "deleteMoveLogOrderprt", ""));
        database.execSQL(QueryBuilder.buildQuery(values, "insertMoveLogOrderprt", ""));
    }

    public static void replaceOrderDetails(SQLiteDatabase database, ArrayList<ContentValues> orderdRows, String brand, String store, String fidx, String tidx, String fromUiIngPos, String userId, String deviceNo) {
        // Existing detail rows for the table are cleared only when fromUiIngPos is non-empty. With
        // an empty value, the rows are inserted alongside whatever is already stored.
        if (fromUiIngPos.length() > 0) {
            String detailWhere = "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?";
            String[] detailWhereArgs = new String[]{brand, store, fidx, tidx};
            database.delete("TR_ORDERD", detailWhere, detailWhereArgs);
        }

        for (ContentValues next : orderdRows) {
            // OLDITEM is dropped so it never reaches the TR_ORDERD insert.
            next.remove("OLDITEM");
            putAuditBySuffix("TR_ORDERD", next, userId, deviceNo);
            database.insertOrThrow("TR_ORDERD", null, next);
        }
    }
    public static void saveOrderHeader(SQLiteDatabase database, SharedPreferences preferences, ContentValues orderh, String userId, String deviceNo, String fromNo) {
        // One matching header is updated and none is inserted. Several matching headers throw,
        // which stops the save.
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

        putAuditBySuffix("TR_ORDERH", orderh, userId, deviceNo);
        String opendate = SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", "");
        // OH_TBLORDNO is set only on insert, as the open date text followed by fromNo, with no
        // separator.
        orderh.put("OH_TBLORDNO", opendate + fromNo);
        database.insertOrThrow("TR_ORDERH", null, orderh);
    }

    public static double saveOrderPayments(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPayList, String userId, String deviceNo) {
        // The table key comes from preferences, not from the rows. A missing fidx or tidx becomes
        // "-1".
        String[] whereArgs = new String[4];
        whereArgs[0] = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        whereArgs[1] = preferences.getString("store", "");
        Intrinsics.checkNotNull(whereArgs[1]);
        whereArgs[2] = String.valueOf(preferences.getInt("fidx", -1));
        whereArgs[3] = String.valueOf(preferences.getInt("tidx", -1));
        // All payment rows for the table are deleted and then reinserted from the list, so the
        // list must hold the complete set.
        database.delete(
                "TR_ORDERP",
                "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?",
                whereArgs
        );
        // Returns the sum of OP_PAYAMT over the inserted rows, with missing amounts counted as 0.
        // For example, 10000 and 5000 give 15000.0. An empty list returns 0.0 after still
        // deleting.
        double taxAmount = 0.0;
        for (ContentValues next : orderPayList) {
            next.remove("OLDORDER");
            Double payAmount = next.getAsDouble("OP_PAYAMT");
            taxAmount += payAmount != null ? payAmount.doubleValue() : 0.0;
            putAuditBySuffix("TR_ORDERP", next, userId, deviceNo);
            database.insertOrThrow("TR_ORDERP", null, next);
        }
        return taxAmount;
    }

    /**
     * Removes details, payments and header of the source table given by FROM_FIDX and FROM_TIDX. A
     * missing key is bound as "".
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

    public static void saveLogOrderPrt(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPrintRows, String orderPrintNo, String tableNo, String tableLoadDate, String tableName, String fidx, String tidx, String deviceNo) {
        if (orderPrintRows.isEmpty()) {
            return;
        }
        String opendate = SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", "");
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        // Numbering continues from the highest LO_SEQN for this brand, store, open date and order.
        // With no rows, IFNULL makes it start from 0.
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
        IoUtils.closeQuietly(cursor, null);
        for (ContentValues next : orderPrintRows) {
            // The sequence is incremented before each insert. For example, a stored maximum of 4
            // and two rows gives 5 and 6.
            seq++;
            next.put("LO_ORDER", orderPrintNo);
            next.put("LO_UPDT", deviceNo);
            // When there is no table load date, the open date is prefixed to the table number.
            // Otherwise the table number is stored as given.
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

    public static void saveOrderPrints(SQLiteDatabase database, SharedPreferences preferences, ArrayList<ContentValues> orderPrintRows, String brand, String store, String deviceNo, String orderNo, String orderPrintNo, String userId) {
        if (orderPrintRows.isEmpty()) {
            return;
        }
        // Only an empty orderPrintNo allocates a number and writes rows. With a number already
        // given, the rows below are only tagged in memory.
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
            IoUtils.closeQuietly(cursor, null);

            // When this device has no NO_SEQ row for the open date, a new one is created. Its
            // index is one past the last index, padded to width 5. For example, a last index of
            // "41" gives 42, and an unparsable one gives 1. With no row at all, "00001" is used.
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

            // A failed upsert throws, so the print rows are either all saved or the save stops.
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

    public static String nextOrderPrtNo(SQLiteDatabase database, SharedPreferences preferences, ContentValues orderh, String brand, String store, String deviceNo) {
        ContentValues where = CommonUtil.createValues("NO_BRAND", brand, "NO_STORE", store);
        where.put("NO_GROUP", "ORDERPRT");
        where.put("NO_DATE", SqlUtils.getPrefString(preferences, "sharedPreferences", "opendate", ""));
        where.put("NO_INDT", deviceNo);
        where.put("NO_SENDYN", "N");

        int count = countMatching(database, "NO_SEQ", where);
        // The first number of the day for this device is "00001". It is inserted and returned
        // without reading it back.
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
            candidateNos = BaseSaleFragment.readFirstRow(c2);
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
        // A quantity above 1 keeps the stored index text and only pads it. Otherwise the index is
        // parsed and re-padded, so a non-numeric index throws NumberFormatException here.
        if (qtyInt > 1) {
            result = StringUtils.padLeft(noIndexText, 5);
        } else {
            int number = Integer.parseInt(noIndexText);
            result = StringUtils.padLeft(String.valueOf(number), 5);
        }

        where.put("NO_INDEX", result);

        String[] keyValues = QueryBuilder.extractValues(where, "NO_SEQ");
        int updated = database.update(
                "NO_SEQ",
                where,
                QueryBuilder.keyWhereClause("NO_SEQ"),
                keyValues
        );
        // The write-back of NO_INDEX must touch exactly one row, or the method throws.
        if (updated != 1) {
            throw new SQLiteException(LogUtil.concat("ORDERPRT 번호 업데이트 실패: ", updated));
        }
        return result;
    }
}
