package app.order2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;
import java.util.Iterator;

import core.App;
import app.log.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.config.ApiConfig;
import prefs.PrefUtils;
import util.DateUtils;

public final class PosOrderStore {
   public PosDatabaseHelper dbHelper;

   /**
    * Writes one table order in a single transaction and returns "success-<printNo>", "fail-…" or
    * "error-<step>". Every path except success leaves the transaction unmarked, so the finally
    * block rolls back all writes made so far.
    */
   public final String saveOrder(SharedPreferences pref, ArrayList orderDList, ContentValues orderInfo,
         ArrayList logOrderDList, ArrayList orderPList, String devKey, String devNo, String tableLoadDate, String fTrdt) {
      Intrinsics.checkNotNullParameter(pref, "pref");
      Intrinsics.checkNotNullParameter(orderPList, "orderPList");
      Intrinsics.checkNotNullParameter(devNo, "devNo");
      Intrinsics.checkNotNullParameter(tableLoadDate, "tableLoadDate");
      // Missing keys become empty strings, so a null key value ends in the checkOrderh failure
      // rather than an exception. Table name and table order number may stay empty.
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
         if (brand.length() == 0 || store.length() == 0 || fidx.length() == 0 || tidx.length() == 0) {
            String message = "saveOrder.checkOrderh ERROR brand: " + brand + ", store: " + store + ", fidx: "
               + fidx + ", tidx: " + tidx + ", tableName: " + tableName;
            try {
               if (App.instance != null) {
                  ApiConfig.log(message);
               }
            } catch (Exception ignored) {
            }

            // No rows have been written yet, so this return only logs the input and rolls back an
            // empty transaction.
            logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
            return "fail-checkOrderh";
         }

         step = "TR_ORDERD save";
         replaceOrderDetails(db, orderDList, brand, store, fidx, tidx, tblOrdNo, devKey, tableLoadDate);
         step = "TBLORDER sequence";
         String orderNo = generateOrderNo(db, orderInfo, brand, store, tblOrdNo, tableLoadDate, fTrdt);
         step = "TR_ORDERP save";
         // The payment total goes into OH_INAMT before the header is saved, so the header row
         // carries it. Moving this after saveOrderHeader would store the header without it.
         orderInfo.put("OH_INAMT", Double.valueOf(saveOrderPayments(db, pref, orderPList, devKey, tableLoadDate)));
         step = "TR_ORDERH save";
         saveOrderHeader(db, pref, orderInfo, devKey, tableLoadDate, orderNo);
         step = "ORDERPRT sequence";
         String printNo = nextOrderNo(db, orderInfo, brand, store, tableLoadDate, fTrdt);
         step = "LOG_ORDERPRT save";
         saveLogOrderPrt(db, pref, logOrderDList, printNo, orderNo, tblOrdNo, tableName, fidx, tidx, tableLoadDate);
         // When no detail lines remain, the header just saved is removed again. The payments and
         // print log from this call stay.
         if (orderDList.isEmpty()) {
            step = "TR_ORDERH delete";
            db.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?",
               new String[]{brand, store, fidx, tidx});
         }

         step = "selectMstTable";
         // This check runs last. A non-null device number turns everything written above into a
         // rollback and returns "fail-devNo:<number>".
         String ingDevNo = getIngPos(db, brand, store, fidx, tidx, devNo, tableLoadDate);
         if (ingDevNo != null) {
            logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
            return "fail-devNo:".concat(ingDevNo);
         }

         db.setTransactionSuccessful();
         return "success-" + printNo;
      } catch (Exception e) {
         logSaveOrderInfo(orderDList, orderInfo, logOrderDList, orderPList, devKey, devNo, tableLoadDate);
         String message = "saveOrder.catch ERROR. step: " + step + ", Error: " + e;
         try {
            if (App.instance != null) {
               ApiConfig.log(message);
            }
         } catch (Exception ignored) {
         }

         "saveOrder \uc624\ub958, step: ".concat(step);
         DebugLog.print();
         return "error-".concat(step);
      } finally {
         // db is null when getWritableDatabase throws, and inTransaction is false when
         // beginTransaction itself failed. Both cases must skip endTransaction.
         if (db != null && db.inTransaction()) {
            db.endTransaction();
         }

      }
   }

   /**
    * Returns the number of deleted rows, or -1 on SQLiteException. Other exceptions propagate.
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
      // Both deletes share these arguments, so each WHERE clause must list its columns in this
      // same order.
      String[] whereArgs = new String[]{PrefUtils.getBrand(pref), PrefUtils.getStore(pref), PrefUtils.getDate(pref), PrefUtils.getPos(pref), PrefUtils.getShift(pref), billNo};
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Detail rows are deleted before the header, and both deletes commit or roll back
            // together.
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

   public final String clearHoldSales(SharedPreferences pref, String billNo, String pos, String shift) {
      Intrinsics.checkNotNullParameter(pref, "pref");
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            String[] whereArgs = new String[6];
            // A null preference throws inside the try, so it is reported as "error-begin" and
            // nothing is deleted.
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

   public final boolean savePaymentRecovery(ContentValues values) {
      String requestId = values.getAsString("OPR_REQUEST_ID");
      // Whitespace around the request id is dropped before it is used as the key, so " A1 " and
      // "A1" update the same row.
      String trimmedId = StringsKt.trim(requestId == null ? "" : requestId).toString();
      if (StringsKt.isBlank(trimmedId)) {
         return false;
      }

      // Works on a copy, so the caller's values never get the trimmed id or the timestamps.
      ContentValues recovery = new ContentValues(values);
      recovery.put("OPR_REQUEST_ID", trimmedId);
      DateUtils dateUtils = DateUtils.INSTANCE;
      SQLiteDatabase db = null;
      recovery.put("OPR_UPDT", DateUtils.currentDateTime(dateUtils, null, 3));

      try {
         db = this.dbHelper.getWritableDatabase();
         db.beginTransaction();
         // Update first and insert only when no row matched: one row per request id. The insert
         // date is filled in only on the insert path, and only when the caller left it blank.
         if (db.update("TB_ORDER_POS_PAYMENT_RECOVERY", recovery, "OPR_REQUEST_ID = ?", new String[]{trimmedId}) == 0) {
            String insertDate = recovery.getAsString("OPR_INDT");
            if (insertDate == null || StringsKt.isBlank(insertDate)) {
               recovery.put("OPR_INDT", DateUtils.currentDateTime(dateUtils, null, 3));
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
      String[] whereArgs = new String[4];
      whereArgs[0] = SqlUtils.getPrefString(pref, "pref", "brand", "99999999");
      String store = whereArgs[1] = pref.getString("store", "");
      whereArgs[2] = fidx;
      whereArgs[3] = tidx;
      // This check is outside the try, so a null store throws out of the method before any delete.
      Intrinsics.checkNotNull(store);
      String step = "begin";
      SQLiteDatabase db = null;

      String result;
      try {
         try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Details, header and payments of one table are removed together or not at all.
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
    * Runs every statement in one transaction: one failing statement rolls back the whole batch. An
    * empty list returns true. Only SQLiteException yields false. Any other exception, such as a
    * non-String element, propagates after the rollback.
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
}
