package app.touch;

import app.zenlelin.ReceiptPrinter;
import app.payment.ResultHandler2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.tellevex.unionlite.activity.ActivityMainT;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.order.TableCancelCallback;
import app.query.QueryBuilder;
import app.order2.PosOrderStore;
import app.order2.PreferenceHelper;
import app.download.SaleUtils;
import app.adapter.MultiRoleDispatcher;
import app.sync.SaleApiPayload;
import app.config.ApiConfig;
import app.util.JavaUtil;
import app.log.DebugLog;

public final class PaymentMessages {
   public static final PaymentMessages instance = new PaymentMessages();
   public static final ArrayList pendingList = new ArrayList<>();
   public static int requestSequence = 1;
   public static final HashMap responseCache = new HashMap<>();
   public static int retryCount;
   public static int lastStatus;
   public static boolean requestActive;
   public static boolean isBusy;
   public static WeakReference activityRef;
   public static boolean confirmed;
   public static boolean initialized;
   public static boolean tableUnlocked;
   public static boolean commitPending;
   public static boolean initialized2;
   public static ApiConfig database;
   public static final String endpoint;
   public static final HashMap columnMap;
   public static boolean enabled;
   public static boolean loggingEnabled;
   public static final HashMap pendingMap;
   public static String lastError;
   public static String pendingMessage = "";

   static {
      ApiConfig defaults = ApiConfig.INSTANCE;
      database = ApiConfig.INSTANCE;
      endpoint = "C1IT_KOVC+_";
      columnMap = new HashMap<>();
      enabled = true;
      loggingEnabled = true;
      pendingMap = new HashMap<>();
      lastError = "";
   }

   public static final void saveMstRecord(ActivityMainT activity, String fromTableIdx, String toTableIdx) {
      ContentValues values = new ContentValues();
      SharedPreferences preferences = activity.sharedPreferences;
      // A missing brand preference falls back to "99999999".
      values.put("TB_BRAND", PreferenceHelper.getString(preferences, "sharedPreferences", "brand", "99999999"));
      JavaUtil.putPreference(values, preferences, "store", "", "TB_STORE");
      values.put("TB_FIDX", fromTableIdx);
      values.put("TB_TIDX", toTableIdx);
      values.put("TB_INGYN", "N");
      values.put("TB_INGPOS", "");
      values.put("TB_INGDT", "");
      // Rows are stamped with "SYS" when no user id is stored.
      String userId = preferences.getString("userid", "SYS");
      PosOrderStore store = activity.posOrderStore;

      try {
         SQLiteDatabase db = store.dbHelper.getWritableDatabase();
         // The record is stamped before the key values are extracted and the update runs, so the
         // stamp goes out in the same update.
         PosOrderStore.stampRecord("MST_TABLE", values, userId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
         SharedPreferences queryPreferences = QueryBuilder.preferences;
         String[] whereArgs = QueryBuilder.extractValues(values, "MST_TABLE");
         // The where arguments are taken from the same values, so the key columns must be put
         // before this call. If no row matches, nothing is written and no error follows.
         db.update("MST_TABLE", values, QueryBuilder.keyWhereClause("MST_TABLE"), whereArgs);
      } catch (SQLiteException e) {
         DebugLog.reportError();
      }
   }

   public static void markInitialized() {
      initialized2 = true;
   }

   // Bits 4 and 8 of defaultMask replace the order number and owner device with empty strings.
   public static String buildOrderResponse(PaymentMessages messages, String status, String message, String orderNo,
         String ownerDevice, int defaultMask) {
      // Only bits 4 and 8 are read, so other bits of defaultMask change nothing.
      String orderNoValue = (defaultMask & 4) != 0 ? "" : orderNo;
      String ownerDeviceValue = (defaultMask & 8) != 0 ? "" : ownerDevice;

      D4.i result = new D4.i();
      result.u("ORDER_STATUS", status);
      result.u("ORDER_MESSAGE", message);
      result.u("ORDER_NO", orderNoValue);
      result.u("TABLE_OWNER_DEV", ownerDeviceValue);
      // The return block always reports code 00000000 and "success". The real outcome travels only
      // in ORDER_STATUS inside result, and the same holds for the payment and lock builders.
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildPaymentResponse(ContentValues values, String status, String message) {
      String brand = values.getAsString("MP_BRAND");
      String empty = "";
      if (brand == null) {
         brand = "";
      }

      String store = values.getAsString("MP_STORE");
      if (store == null) {
         store = "";
      }

      String date = values.getAsString("MP_DATE");
      if (date == null) {
         date = "";
      }

      String pos = values.getAsString("MP_POS");
      if (pos == null) {
         pos = "";
      }

      String shift = values.getAsString("MP_SHIFT");
      if (shift == null) {
         shift = "";
      }

      String bill = values.getAsString("MP_BILL");
      if (bill == null) {
         bill = "";
      }

      Integer saleTypeValue = values.getAsInteger("MP_SALE_TYPE");
      int saleType;
      if (saleTypeValue != null) {
         saleType = saleTypeValue.intValue();
      } else {
         // When MP_SALE_TYPE is absent, PAYMENT_SALE_TYPE is sent as -1 rather than being left
         // out.
         saleType = -1;
      }

      String order = values.getAsString("MP_ORDER");
      if (order == null) {
         order = "";
      }

      D4.i result = new D4.i();
      result.u("PAYMENT_STATUS", status);
      result.u("PAYMENT_MESSAGE", message);
      String requestId = values.getAsString("MP_REQUEST_ID");
      result.u("PAYMENT_REQUEST_ID", requestId != null ? requestId : empty);
      result.t("PAYMENT_SALE_TYPE", saleType);
      result.u("PAYMENT_ORDER", order);
      result.u("PAYMENT_BILL", bill);
      result.u("OPEN_DATE", date);
      result.u("SHIFT", shift);
      result.u("POS", pos);
      StringBuilder builder = new StringBuilder();
      JavaUtil.appendAll(builder, brand, store, date, pos);
      // PAYMENT_UNIQUE joins brand, store, date, pos, shift and bill with no separator, and
      // missing fields become "". For example, brand "12", store "34", date "D", pos "01", shift
      // "1" and bill "0007" give "1234D0110007".
      result.u("PAYMENT_UNIQUE", builder.append(shift).append(bill).toString());
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildEmptyPaymentResponse(PaymentMessages messages, String status, String message) {
      ContentValues values = new ContentValues();
      // With empty values, every string field is "", the sale type is -1 and PAYMENT_UNIQUE is "".
      return buildPaymentResponse(values, status, message);
   }

   public static String buildTableLockResponse(String status, String message, String ownerDevice, String lockDate) {
      D4.i result = new D4.i();
      result.u("TABLE_LOCK_STATUS", status);
      result.u("TABLE_LOCK_MESSAGE", message);
      result.u("TABLE_OWNER_DEV", ownerDevice);
      result.u("TABLE_LOCK_DT", lockDate);
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildLockFailureResponse(PaymentMessages messages, String message) {
      // Lock failures are always "FAILED", with an empty owner device and lock date.
      return buildTableLockResponse("FAILED", message, "", "");
   }

   public static String buildTableUnlockResponse(String status, String message, String ownerDevice, String lockDate) {
      D4.i result = new D4.i();
      result.u("TABLE_UNLOCK_STATUS", status);
      result.u("TABLE_UNLOCK_MESSAGE", message);
      result.u("TABLE_OWNER_DEV", ownerDevice);
      result.u("TABLE_LOCK_DT", lockDate);
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildUnlockFailureResponse(PaymentMessages messages, String status, String message) {
      // Unlike lock failures, the status here comes from the caller, and owner device and lock
      // date are sent empty.
      return buildTableUnlockResponse(status, message, "", "");
   }

   public static void sendPaymentCommit(ActivityMainT activity, ContentValues values, ArrayList items, ArrayList payments,
         String uniqueKey, String orderNo, String status, String message) {
      MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
      // The commit continues in TableCancelCallback only after the receipt is built, and the
      // callback carries the order number, payments, unique key, status and message.
      new ReceiptPrinter(activity)
         .buildReceipt(values, items, payments,
               new TableCancelCallback(dispatcher, orderNo, activity, payments, uniqueKey, status, message), true);
   }

   public static D4.e getJsonObject(D4.i json, String key) {
      D4.f_2 element = json.w(key);
      D4.e array = null;
      if (element != null) {
         // Returns null when the key is absent or its value is not a D4.e.
         if (!(element instanceof D4.e)) {
            element = null;
         }
         if (element != null) {
            array = element.g();
         }
      }
      return array;
   }

   public static Integer getJsonInteger(D4.i json, String key) {
      F4.m_2 members = json.o;
      // Returns null when the key is absent or its value is not a D4.k_2. The value is then read
      // straight from the member map.
      if (members.containsKey(key)) {
         D4.f_2 element = json.w(key);
         if (element instanceof D4.k_2) {
            return ((D4.k_2) members.get(key)).e();
         }
      }
      return null;
   }

   public static String getJsonString(D4.i json, String key) {
      F4.m_2 members = json.o;
      if (members.containsKey(key)) {
         D4.f_2 element = json.w(key);
         if (element instanceof D4.k_2) {
            return ((D4.k_2) members.get(key)).k();
         }
      }
      return null;
   }

   public static void commitPayment(ActivityMainT activity, ContentValues values, ArrayList items, ArrayList payments,
         String uniqueKey, String orderNo) {
      // Any exception while building or sending the payload is logged with the unique key and not
      // rethrown. Results of the send go to ResultHandler2.
      try {
         PosOrderStore store = activity.posOrderStore;
         SharedPreferences preferences = activity.sharedPreferences;
         String firstOrderTime = values.getAsString("TH_FIRSTORDERTIME");
         SaleApiPayload payload = com.bumptech.glide.c_2.c(store, preferences, values, items, payments, null, orderNo,
               firstOrderTime == null ? "" : firstOrderTime, uniqueKey);
         com.bumptech.glide.c_2.I(activity.posOrderStore, activity.sharedPreferences, values, payload,
               "메인포스 결제 매출 서버 전송 실패",
               new ResultHandler2(activity, uniqueKey, orderNo, 20));
      } catch (Exception e) {
         activity.logError("StaticObject.PAYMENT_COMMIT 서버 전송 준비 오류: unique=" + uniqueKey
               + ", error=" + e);
      }
   }
}
