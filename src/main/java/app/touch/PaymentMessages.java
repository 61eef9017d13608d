/*
 * Answers JSON requests that order POS devices send to this main POS: handleRequest reads DIV,
 * runs one branch against the local PosOrderStore and returns JSON text whose return array carries
 * a code, a message and a count. Failures come back as codes: 90000000 for a missing field or a
 * database failure, 90000003 when this device is not the main POS, 90000004 for a store mismatch,
 * and 90000001 or 90000100 for other errors. Payments rest on a stored reservation that the
 * prepare, status, abort and commit requests read and move to ABORTED or COMMITTED. The static
 * builders wrap order, payment and table-lock outcomes in a success envelope, with the outcome in
 * a status field.
 */
package app.touch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.zenlelin.ReceiptPrinter;
import app.zenlelin.KitchenOrderPrinter;
import app.payment.OverlayBinding;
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
import app.order2.SqlUtils;
import app.download.SaleUtils;
import app.adapter.MultiRoleDispatcher;
import app.sync.SaleApiPayload;
import app.config.ApiConfig;
import app.text.StringFormatter;
import app.log.DebugLog;
import app.payment.ResultDispatcher2;
import app.order2.TableRecord;
import app.order2.TableSchema;
import app.rollout.JsonParser;
import app.util.AppUtils;
import app.download.OrderBuilder;
import app.download.SalesDataUtils;
import app.download.BaseFragment;
import result.AmountRounder;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PaymentMessages {
   /**
    * The one shared instance. handleRequest is the only instance method here, and it passes this
    * to builders that take a PaymentMessages but read nothing from it.
    */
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
   public static String statusText = "";
   public static int count;
   public static int sequence = 1;
   public static final String logTag = "StaticObject";
   public static String lastValue;
   /** A where text a request may give: "COLUMN = ?" terms joined by AND, the values coming as its arguments. */
   private static final String KEY_TERMS = "\\s*[A-Za-z_]\\w*\\s*=\\s*\\?\\s*((?i:and)\\s+[A-Za-z_]\\w*\\s*=\\s*\\?\\s*)*";

   static {
      // Runs once, when the class loads, and gives the final fields their values. database takes
      // the ApiConfig singleton, and both maps start empty.
      ApiConfig defaults = ApiConfig.INSTANCE;
      database = ApiConfig.INSTANCE;
      endpoint = "C1IT_KOVC+_";
      columnMap = new HashMap<>();
      enabled = true;
      loggingEnabled = true;
      pendingMap = new HashMap<>();
      lastError = "";
   }

   /**
    * Writes a table's row back to the free state. The row is found by its key columns, which come
    * from the brand and store in the preferences plus the two indexes given. TB_INGYN becomes N,
    * and the holding POS and time are cleared. Brand falls back to 99999999 and the user id to SYS
    * when the preferences lack them. A SQLiteException, including one thrown while the database is
    * being opened, is reported through DebugLog and not passed on, so the caller learns nothing of
    * a failed update or one that changed no row.
    */
   public static final void saveMstRecord(ActivityMainT activity, String fromTableIdx, String toTableIdx) {
      ContentValues values = new ContentValues();
      SharedPreferences preferences = activity.preferences;
      values.put("TB_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
      StringFormatter.putPreference(values, preferences, "store", "", "TB_STORE");
      values.put("TB_FIDX", fromTableIdx);
      values.put("TB_TIDX", toTableIdx);
      values.put("TB_INGYN", "N");
      values.put("TB_INGPOS", "");
      values.put("TB_INGDT", "");
      String userId = preferences.getString("userid", "SYS");
      PosOrderStore store = activity.dbHelper;

      try {
         SQLiteDatabase db = store.dbHelper.getWritableDatabase();
         // putAuditByPrefix is handed values together with userId and the time of the call, so
         // whatever it adds is written by the same update.
         PosOrderStore.putAuditByPrefix("MST_TABLE", values, userId, SaleUtils.formatNow());
         SharedPreferences queryPreferences = QueryBuilder.preferences;
         // The where arguments are taken from values itself, so the key columns put above must
         // already be in it. The update then rewrites the row whose key equals those values.
         String[] whereArgs = QueryBuilder.extractValues(values, "MST_TABLE");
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
      // Worked through the callers: mask 12 blanks both fields on every refusal, mask 8 on SUCCESS
      // keeps the saved order number and blanks the device, and mask 4 on TABLE_IN_USE keeps the
      // owning device and blanks the order number. Each null a caller passes sits in a position
      // its mask blanks, so no null reaches the JSON.
      String orderNoValue = (defaultMask & 4) != 0 ? "" : orderNo;
      String ownerDeviceValue = (defaultMask & 8) != 0 ? "" : ownerDevice;

      JsonObject result = new JsonObject();
      result.addProperty("ORDER_STATUS", status);
      result.addProperty("ORDER_MESSAGE", message);
      result.addProperty("ORDER_NO", orderNoValue);
      result.addProperty("TABLE_OWNER_DEV", ownerDeviceValue);
      // The envelope reports 00000000 and count 1 whatever the status. The requester reads success
      // or refusal from ORDER_STATUS, not from return_cd.
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   private static ArrayList rawQuery(PosOrderStore store, String sql) {
      // No bind arguments are passed, so every value the query needs must already be written into
      // the sql text. Callers build that text with QueryBuilder from values such as a unique key.
      return store.selectRows(sql, null);
   }

   /** The first row of the query, or empty values when it returns none. */
   private static ContentValues rawQueryFirst(PosOrderStore store, String sql) {
      ArrayList rows = store.selectRows(sql, null);
      // The commit branch uses an empty result here to decide whether a sale is already stored.
      return rows.isEmpty() ? new ContentValues() : (ContentValues) rows.get(0);
   }

   /** Rows of one table, sent as a JSON array of column objects. */
   private static ArrayList jsonToRecords(JsonArray rows, String tableName) {
      // Each row becomes a TableRecord for the one tableName given. Nothing here checks that name;
      // every caller checks it with TableSchema.isTableName before calling.
      ArrayList records = new ArrayList();
      for (Object row : SalesDataUtils.toContentValuesList(rows)) {
         records.add(new TableRecord((ContentValues) row, tableName));
      }
      return records;
   }

   /** Rows of several tables, each sent as {"tableName": .., "contentValues": {..}}. */
   private static ArrayList jsonToTableRecords(JsonArray rows) {
      ArrayList records = new ArrayList();
      for (JsonElement row : rows) {
         // A row that is not a JSON object, or that lacks tableName or contentValues, throws here.
         // handleRequest turns that into the generic 90000001 reply. Because the whole list is
         // built before any save starts, no row of that request is written.
         JsonObject record = row.getAsJsonObject();
         // Only the app's own tables: another name fails the whole request
         if (!TableSchema.isTableName(record.get("tableName").getAsString())) {
            throw new IllegalArgumentException("tableName");
         }
         records.add(new TableRecord(SalesDataUtils.toContentValues(record.get("contentValues").getAsJsonObject()),
               record.get("tableName").getAsString()));
      }
      return records;
   }

   /**
    * An absent MP_ column becomes an empty string and an absent MP_SALE_TYPE becomes -1, so every
    * field of the reply is present. The values passed in are a reservation read by
    * getPaymentRequest or returned by prepareMainPosPayment, or an empty set for replies that have
    * no reservation.
    */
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
         saleType = -1;
      }

      String order = values.getAsString("MP_ORDER");
      if (order == null) {
         order = "";
      }

      JsonObject result = new JsonObject();
      result.addProperty("PAYMENT_STATUS", status);
      result.addProperty("PAYMENT_MESSAGE", message);
      String requestId = values.getAsString("MP_REQUEST_ID");
      result.addProperty("PAYMENT_REQUEST_ID", requestId != null ? requestId : empty);
      result.addProperty("PAYMENT_SALE_TYPE", saleType);
      result.addProperty("PAYMENT_ORDER", order);
      result.addProperty("PAYMENT_BILL", bill);
      result.addProperty("OPEN_DATE", date);
      result.addProperty("SHIFT", shift);
      result.addProperty("POS", pos);
      StringBuilder builder = new StringBuilder();
      StringFormatter.appendAll(builder, brand, store, date, pos);
      // PAYMENT_UNIQUE joins brand, store, date, pos, shift and bill in the same order the commit
      // uses for its unique key, so both name the same sale. With parts of 8, 8, 8, 2, 2 and 5
      // characters, as PRINT_BILL's split expects, the key is 33 characters long. An empty part
      // simply drops out of the join.
      result.addProperty("PAYMENT_UNIQUE", builder.append(shift).append(bill).toString());
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildEmptyPaymentResponse(PaymentMessages messages, String status, String message) {
      // An empty value set makes every reservation field blank, the sale type -1 and the unique
      // key empty. It serves refusals that happen before any reservation is found.
      ContentValues values = new ContentValues();
      return buildPaymentResponse(values, status, message);
   }

   /** buildEmptyPaymentResponse under the name the request handler calls. */
   public static String buildPaymentResponseFromValues(PaymentMessages messages, String status, String message) {
      return buildEmptyPaymentResponse(messages, status, message);
   }

   /**
    * Uses the same envelope as the order reply. The lock outcome sits in TABLE_LOCK_STATUS, which
    * handleRequest sets to ACQUIRED, IN_USE or FAILED.
    */
   public static String buildTableLockResponse(String status, String message, String ownerDevice, String lockDate) {
      JsonObject result = new JsonObject();
      result.addProperty("TABLE_LOCK_STATUS", status);
      result.addProperty("TABLE_LOCK_MESSAGE", message);
      result.addProperty("TABLE_OWNER_DEV", ownerDevice);
      result.addProperty("TABLE_LOCK_DT", lockDate);
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildLockFailureResponse(PaymentMessages messages, String message) {
      // A failed lock attempt reports no owner and no lock time.
      return buildTableLockResponse("FAILED", message, "", "");
   }

   /**
    * The unlock counterpart of the lock reply. TABLE_LOCK_DT keeps the lock's field name here.
    */
   public static String buildTableUnlockResponse(String status, String message, String ownerDevice, String lockDate) {
      JsonObject result = new JsonObject();
      result.addProperty("TABLE_UNLOCK_STATUS", status);
      result.addProperty("TABLE_UNLOCK_MESSAGE", message);
      result.addProperty("TABLE_OWNER_DEV", ownerDevice);
      result.addProperty("TABLE_LOCK_DT", lockDate);
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static String buildUnlockFailureResponse(PaymentMessages messages, String status, String message) {
      // Owner and lock time are blanked whatever the status, which is why handleRequest also uses
      // this for the RELEASED success reply.
      return buildTableUnlockResponse(status, message, "", "");
   }

   public static void sendPaymentCommit(ActivityMainT activity, ContentValues values, ArrayList items, ArrayList payments,
         String uniqueKey, String orderNo, String status, String message) {
      // Nothing here waits for printing. buildReceipt is asked for the receipt of values, items
      // and payments with the final flag true. What follows the receipt is left to
      // TableCancelCallback, which holds the dispatcher, orderNo, payments, uniqueKey, status and
      // message.
      MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
      new ReceiptPrinter(activity)
         .buildReceipt(values, items, payments,
               new TableCancelCallback(dispatcher, orderNo, activity, payments, uniqueKey, status, message), true);
   }

   /**
    * Reads an optional array member without throwing. A missing key, or a value such as
    * {"APPR_LOGCARD": {}}, gives null, which the commit and order branches turn into an empty list
    * or a refusal. The result is a JsonArray whatever the method's name says.
    */
   public static JsonArray getJsonObject(JsonObject json, String key) {
      JsonElement element = json.get(key);
      JsonArray array = null;
      if (element != null) {
         // Returns null when the key is absent or its value is not a JsonArray.
         if (!(element instanceof JsonArray)) {
            element = null;
         }
         if (element != null) {
            array = element.getAsJsonArray();
         }
      }
      return array;
   }

   /**
    * getAsInt truncates a number member, so 12.7 gives 12. A string member such as "12" is parsed
    * to 12, while "12a" throws NumberFormatException, which handleRequest answers with 90000001. A
    * JSON null is not a JsonPrimitive, so it reads as absent.
    */
   public static Integer getJsonInteger(JsonObject json, String key) {
      JsonObject members = json;
      // Returns null when the key is absent or its value is not a JsonPrimitive. The value is then read
      // straight from the member map.
      if (members.has(key)) {
         JsonElement element = json.get(key);
         if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) members.get(key)).getAsInt();
         }
      }
      return null;
   }

   /**
    * Any primitive comes back as text, so 5 reads as "5" and true as "true". A JSON null, an
    * object or an array reads as absent, and branches that require the field then answer 90000000.
    */
   public static String getJsonString(JsonObject json, String key) {
      JsonObject members = json;
      if (members.has(key)) {
         JsonElement element = json.get(key);
         if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) members.get(key)).getAsString();
         }
      }
      return null;
   }

   /**
    * Builds the sale payload from the given header, items and payments and hands it to
    * sendSaleRecord, with ResultHandler2 receiving the outcome for uniqueKey and orderNo. A
    * missing TH_FIRSTORDERTIME goes in as an empty string. Any exception while building or
    * starting the send is written to the activity log with the unique key and is not rethrown, so
    * the caller carries on unaware of it.
    */
   public static void commitPayment(ActivityMainT activity, ContentValues values, ArrayList items, ArrayList payments,
         String uniqueKey, String orderNo) {
      try {
         PosOrderStore store = activity.dbHelper;
         SharedPreferences preferences = activity.preferences;
         String firstOrderTime = values.getAsString("TH_FIRSTORDERTIME");
         SaleApiPayload payload = com.bumptech.glide.SalesSyncUtilKt.buildSaleRecord(store, preferences, values, items, payments, null, orderNo,
               firstOrderTime == null ? "" : firstOrderTime, uniqueKey);
         com.bumptech.glide.SalesSyncUtilKt.sendSaleRecord(activity.dbHelper, activity.preferences, values, payload,
               "메인포스 결제 매출 서버 전송 실패",
               new ResultHandler2(activity, uniqueKey, orderNo, 20));
      } catch (Exception e) {
         activity.logError("StaticObject.PAYMENT_COMMIT 서버 전송 준비 오류: unique=" + uniqueKey
               + ", error=" + e);
      }
   }

	// Method : handleRequest
	public final String handleRequest(String request, ActivityMainT activity) {
		// Each branch below returns its own JSON text, and none falls into another except Q and E,
		// whose shared check runs first. A root that is not an object, a missing required array or
		// a value of the wrong type throws. The catches at the end turn JsonParseException into
		// 90000100 and any other exception into 90000001, so such failures still reach the caller
		// as a JSON reply.
		PosOrderStore posDb = activity.getDatabase();
		SharedPreferences preferences = activity.getPreferences();
		try {
			JsonElement rootElement = JsonParser.parse(request);
			// Without DIV there is nothing to dispatch on, so the request is refused before any
			// other field is read.
			String divValue = getJsonString(rootElement.getAsJsonObject(), "DIV");
			if (divValue == null) {
				return "{\"return\":[{\"return_cd\":\"90000001\",\"return_msg\":\"[ERROR] error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "MAIN_POS_PING")) {
				// A device counts as the main POS only with pos "100" after trimming and ordertype
				// 0. Pos " 100 " passes, while pos "101" or ordertype 1 gets the not main pos
				// reply. A missing pos setting counts as "100".
				String posCode = StringsKt.trim((CharSequence) preferences.getString("pos", "100")).toString();
				int orderTypeSetting = preferences.getInt("ordertype", 0);
				if (!Objects.equals(posCode, "100") || orderTypeSetting != 0) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				JsonObject resultObject = new JsonObject();
				resultObject.addProperty("POS", posCode);
				String currentStoreCode = String.valueOf(preferences.getString("storeCode", ""));
				resultObject.addProperty("STORE_CODE", StringsKt.trim((CharSequence) currentStoreCode).toString());
				resultObject.addProperty("ORDER_TYPE", orderTypeSetting);
				// The sync time is the moment of answering, as formatted by SaleUtils.formatNow.
				resultObject.addProperty("MAIN_POS_MAST_SYNC_DT", SaleUtils.formatNow());
				return AmountRounder.objectResponse(resultObject);
			}
			if (Objects.equals(divValue, "MAIN_POS_ITEM")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posCode = StringsKt.trim((CharSequence) AppUtils.getPos(preferences)).toString();
				int orderTypeSetting = AppUtils.getOrderType(preferences);
				String storeCode = StringsKt.trim((CharSequence) AppUtils.getStoreCode(preferences)).toString();
				if (Objects.equals(posCode, "100") && orderTypeSetting == 0) {
					// Both store codes must be non-blank and equal after trimming. An empty
					// incoming code is refused even when this POS has none set either.
					if (!StringsKt.isBlank(incomingStoreCode) && !StringsKt.isBlank(storeCode) && Objects.equals(incomingStoreCode, storeCode)) {
						String mainStoreMemberNo = StringsKt.trim((CharSequence) AppUtils.getStore(preferences)).toString();
						// Rows are looked up under the store member number. When that setting is
						// blank, the store code stands in for it.
						String queryStore = StringsKt.isBlank(mainStoreMemberNo) ? storeCode : mainStoreMemberNo;
						// MM_SORT is cast to an integer, with a missing value read as 0. Within a
						// group, sort 2 therefore comes before 10 and an unset sort comes first.
						// MM_CODE breaks ties.
						ArrayList itemRows = posDb.query(" SELECT      *  FROM         MST_ITEM  WHERE       MM_BRAND = ?  AND           MM_STORE = ?  ORDER BY  MM_GRPCD, CAST(IFNULL(MM_SORT, '0') AS INTEGER), MM_CODE ", new String[]{AppUtils.getBrand(preferences), queryStore});
						activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc0c1\ud488 \uc804\uc1a1] storeCode=" + storeCode + ", count=" + itemRows.size());
						return AmountRounder.listResponse(itemRows);
					}
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
			}
			if (Objects.equals(divValue, "MAIN_POS_STORE")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				// From here on, the main-POS and store checks go through D and H, and q supplies
				// the store to query. A false D answers 90000003 before H is asked about the
				// incoming code, so a non-main POS never reports a store mismatch.
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Brand falls back to 99999999 when the preference is missing. An empty row list
				// is still sent as a successful list reply.
				ArrayList storeRows = posDb.query(" SELECT      *  FROM         MST_STORE  WHERE       MS_BRAND = ?  AND           MS_STORE = ? ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uac00\ub9f9\uc810\uc815\ubcf4 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + storeRows.size());
				return AmountRounder.listResponse(storeRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_ITEM_GROUP")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posCode = StringsKt.trim((CharSequence) AppUtils.getPos(preferences)).toString();
				int orderTypeSetting = AppUtils.getOrderType(preferences);
				String storeCode = StringsKt.trim((CharSequence) AppUtils.getStoreCode(preferences)).toString();
				if (Objects.equals(posCode, "100") && orderTypeSetting == 0) {
					if (!StringsKt.isBlank(incomingStoreCode) && !StringsKt.isBlank(storeCode) && Objects.equals(incomingStoreCode, storeCode)) {
						String mainStoreMemberNo = StringsKt.trim((CharSequence) AppUtils.getStore(preferences)).toString();
						String queryStore = StringsKt.isBlank(mainStoreMemberNo) ? storeCode : mainStoreMemberNo;
						// Groups are ordered by MG_SORT read as an integer, a missing one counting
						// as 0, and then by MG_CODE.
						ArrayList groupRows = posDb.query(" SELECT      *  FROM         MST_ITEMGROUP  WHERE MG_BRAND = ?  AND MG_STORE = ?  ORDER BY  CAST(IFNULL(MG_SORT, '0') AS INTEGER), MG_CODE ", new String[]{AppUtils.getBrand(preferences), queryStore});
						activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc0c1\ud488\ubd84\ub958 \uc804\uc1a1] storeCode=" + storeCode + " count=" + groupRows.size());
						return AmountRounder.listResponse(groupRows);
					}
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
			}
			if (Objects.equals(divValue, "MAIN_POS_SET_MENU")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Options are ordered by item code, then by MS_SERNO read as an integer, then by
				// choice code.
				ArrayList setMenuRows = posDb.query(" SELECT      *  FROM         MST_SETMENU  WHERE       MS_BRAND = ?  AND           MS_STORE = ?  ORDER BY  MS_ITEMCODE, CAST(IFNULL(MS_SERNO, '0') AS INTEGER), MS_CHOICECODE ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc0c1\ud488 \uc635\uc158 \uc5f0\uacb0\uc815\ubcf4 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + setMenuRows.size());
				return AmountRounder.listResponse(setMenuRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_CHOICE_MENU")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Ordered by menu code, then by MS_SERNO read as an integer, then by item code.
				ArrayList choiceMenuRows = posDb.query(" SELECT      *  FROM         MST_CHOICEMENU  WHERE       MS_BRAND = ?  AND           MS_STORE = ?  ORDER BY  MS_MENUCODE, CAST(IFNULL(MS_SERNO, '0') AS INTEGER), MS_ITEMCODE ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc0c1\ud488 \uc635\uc158 \uc0c1\uc138\uc815\ubcf4 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + choiceMenuRows.size());
				return AmountRounder.listResponse(choiceMenuRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_TABLE")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// The order is TB_IMG read as an integer, then TB_FIDX, then TB_THEME read as an
				// integer, then TB_TIDX. A missing TB_IMG or TB_THEME counts as 0.
				ArrayList tableRows = posDb.query(" SELECT      *  FROM         MST_TABLE  WHERE       TB_BRAND = ?  AND           TB_STORE = ?  ORDER BY CAST(IFNULL(TB_IMG, '0') AS INTEGER), TB_FIDX, CAST(IFNULL(TB_THEME, '0') AS INTEGER), TB_TIDX ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \ud14c\uc774\ube14 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + tableRows.size());
				return AmountRounder.listResponse(tableRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_ORDER_HEADER")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Sends every order header of the store, ordered by its two table indexes.
				ArrayList headerRows = posDb.query(" SELECT      *  FROM         TR_ORDERH  WHERE       OH_BRAND = ?  AND           OH_STORE = ?  ORDER BY  OH_FIDX, OH_TIDX ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc9c4\ud589 \uc8fc\ubb38 \ud5e4\ub354 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + headerRows.size());
				return AmountRounder.listResponse(headerRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_ORDER_DETAIL")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// The inner join drops any detail row whose header, matched on brand, store and
				// both table indexes, no longer exists. Only details of orders that appear in the
				// header list are therefore sent.
				ArrayList detailRows = posDb.query(" SELECT            D.*  FROM               TR_ORDERD D  INNER JOIN      TR_ORDERH H  ON                   H.OH_BRAND = D.OD_BRAND  AND                 H.OH_STORE = D.OD_STORE  AND                 H.OH_FIDX = D.OD_FIDX  AND                 H.OH_TIDX = D.OD_TIDX  WHERE             D.OD_BRAND = ?  AND                 D.OD_STORE = ?  ORDER BY        D.OD_FIDX, D.OD_TIDX, D.OD_SEQ, D.OD_SERNO ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc9c4\ud589 \uc8fc\ubb38 \uc0c1\uc138 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + detailRows.size());
				return AmountRounder.listResponse(detailRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_ORDER_PAYMENT")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// The same join as for the details: payment rows without a matching header are
				// left out.
				ArrayList paymentRows = posDb.query(" SELECT            P.*  FROM               TR_ORDERP P  INNER JOIN       TR_ORDERH H  ON                    H.OH_BRAND = P.OP_BRAND  AND                  H.OH_STORE = P.OP_STORE  AND                  H.OH_FIDX = P.OP_FIDX  AND                  H.OH_TIDX = P.OP_TIDX  WHERE              P.OP_BRAND = ?  AND                  P.OP_STORE = ?  ORDER BY         P.OP_FIDX, P.OP_TIDX, P.OP_SEQ ", new String[]{brand, mainStoreMemberNo});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc9c4\ud589 \uc8fc\ubb38 \uacb0\uc81c\uc815\ubcf4 \uc804\uc1a1] storeCode=" + incomingStoreCode + " count=" + paymentRows.size());
				return AmountRounder.listResponse(paymentRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_ORDER_PRINT")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String openDateValue = preferences.getString("opendate", "");
				// Only the first 8 characters of the trimmed open date are kept. A longer value is
				// cut to 8, while a shorter or missing one stays short and is refused with
				// 90000005, but only after the main-POS and store checks.
				String openDate = StringsKt.take(StringsKt.trim((CharSequence) openDateValue).toString(), 8);
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				if (openDate.length() != 8) {
					return AmountRounder.resultResponse("90000005", "invalid open date", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Sends the print log rows of the current open date only, ordered by order and
				// line sequence.
				ArrayList printRows = posDb.query(" SELECT            *  FROM               LOG_ORDERPRT  WHERE             LO_BRAND = ?  AND                 LO_STORE = ?  AND                 LO_DATE = ?  ORDER BY        LO_ORDER, LO_SEQN ", new String[]{brand, mainStoreMemberNo, openDate});
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \ucd9c\ub825\ub0b4\uc5ed \uc804\uc1a1] storeCode=" + incomingStoreCode + " openDate=" + openDate + " count=" + printRows.size());
				return AmountRounder.listResponse(printRows);
			}
			if (Objects.equals(divValue, "MAIN_POS_BUSINESS_STATE")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
				String mainStoreMemberNo = com.bumptech.glide.d_2.q(preferences);
				String brand = preferences.getString("brand", "99999999");
				// Takes the newest shop-open row of POS 100: the latest SO_DATE and, within that
				// date, the highest SO_SHIFT read as a number, so shift 10 outranks 9. With no row
				// at all, the empty set makes every field below read as empty, and the preferences
				// take over.
				ContentValues openRow = CollectionsKt.firstOrNull(posDb.query(" SELECT            *  FROM               TB_SHOPOPEN  WHERE             SO_BRAND = ?  AND                 SO_STORE = ?  AND                 SO_POS = '100'  ORDER BY        SO_DATE DESC, CAST(IFNULL(SO_SHIFT, '0') AS INTEGER) DESC  LIMIT 1 ", new String[]{brand, mainStoreMemberNo}));
				if (openRow == null) {
					openRow = new ContentValues();
				}
				String soDate = openRow.getAsString("SO_DATE");
				String openDate = StringsKt.trim((CharSequence) soDate == null ? "" : soDate).toString();
				String soShift = openRow.getAsString("SO_SHIFT");
				String shift = StringsKt.trim((CharSequence) soShift == null ? "" : soShift).toString();
				String soStart = openRow.getAsString("SO_START");
				String startTime = StringsKt.trim((CharSequence) soStart == null ? "" : soStart).toString();
				String soStop = openRow.getAsString("SO_STOP");
				String stopTime = StringsKt.trim((CharSequence) soStop == null ? "" : soStop).toString();
				String soDayClose = openRow.getAsString("SO_DAYCLOSE");
				String dayClose = StringsKt.trim((CharSequence) soDayClose == null ? "" : soDayClose).toString();
				// The newest shop-open row counts only while it is started, not stopped and not day-closed
				boolean hasActiveOpenData = openDate.length() == 8 && !StringsKt.isBlank(shift) && StringsKt.isBlank(stopTime) && !Objects.equals(dayClose, "Y");
				// Worked example: if the newest row has SO_STOP filled in, the open date comes
				// from the opendate preference cut to 8 characters. The shift comes from the shift
				// preference, or 01 when that is missing or blank. OPEN_START stays empty, because
				// it is only ever taken from an active row.
				if (!hasActiveOpenData) {
					String prefOpenDate = preferences.getString("opendate", "");
					openDate = StringsKt.take(StringsKt.trim((CharSequence) prefOpenDate).toString(), 8);
					String prefShift = StringsKt.trim((CharSequence) preferences.getString("shift", "01")).toString();
					shift = StringsKt.isBlank(prefShift) ? "01" : prefShift;
				}
				String openStart = "";
				if (hasActiveOpenData) {
					openStart = startTime;
				}
				// BUSINESS_OPEN needs only an 8-character date and a non-blank shift. The
				// preference fallback can therefore report open, with an empty OPEN_START, even
				// when the newest row is stopped or day-closed.
				boolean isOpen = openDate.length() == 8 && !StringsKt.isBlank(shift);
				JsonObject resultObject = new JsonObject();
				resultObject.addProperty("BUSINESS_OPEN", isOpen);
				resultObject.addProperty("OPEN_DATE", openDate);
				resultObject.addProperty("SHIFT", shift);
				resultObject.addProperty("OPEN_START", openStart);
				resultObject.addProperty("STORE_CODE", incomingStoreCode);
				activity.addLog("[\uba54\uc778\ud3ec\uc2a4 \uc601\uc5c5\uc0c1\ud0dc \uc804\uc1a1] hasActiveOpenData=" + hasActiveOpenData + " isOpen=" + isOpen + " openDate=" + openDate + " shift=" + shift);
				return AmountRounder.objectResponse(resultObject);
			}
			// Reads pos, ordertype and storeCode straight from the preferences, using the same
			// tests as MAIN_POS_PING for the first two. Its refusal text is store mismatch rather
			// than store code mismatch.
			if (Objects.equals(divValue, "MAIN_POS_ORDER_VERSION")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posCode = StringsKt.trim((CharSequence) preferences.getString("pos", "100")).toString();
				int orderTypeSetting = preferences.getInt("ordertype", 0);
				String currentStoreCode = StringsKt.trim((CharSequence) String.valueOf(preferences.getString("storeCode", ""))).toString();
				if (!Objects.equals(posCode, "100") || orderTypeSetting != 0) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (StringsKt.isBlank(incomingStoreCode) || StringsKt.isBlank(currentStoreCode) || !Objects.equals(incomingStoreCode, currentStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store mismatch", "0", "");
				}
				ContentValues versionValues = posDb.getOrderVersion();
				// An empty version row is answered with the database-error reply, not with an
				// empty version.
				if (!versionValues.isEmpty()) {
					String versionValue = versionValues.getAsString("OV_VERSION");
					String orderVersion = StringsKt.trim((CharSequence) versionValue == null ? "" : versionValue).toString();
					String updateValue = versionValues.getAsString("OV_UPDT");
					String orderVersionDate = StringsKt.trim((CharSequence) updateValue != null ? updateValue : "").toString();
					JsonObject resultObject = new JsonObject();
					resultObject.addProperty("STORE_CODE", currentStoreCode);
					resultObject.addProperty("ORDER_VERSION", orderVersion);
					resultObject.addProperty("ORDER_VERSION_DT", orderVersionDate);
					return AmountRounder.objectResponse(resultObject);
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "APPR_LOGLIST")) {
				// Without UNIQUE the reply is the database-error text, even though no query has
				// run.
				String unique = getJsonString(rootElement.getAsJsonObject(), "UNIQUE");
				if (unique == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// Each of the three approval logs is read with query text built from unique and
				// sent as its own JSON array. A log with no rows is sent as an empty array.
				ArrayList cashLogs = rawQuery(activity.getDatabase(), QueryBuilder.getCashLogQuery(unique));
				ArrayList cardLogs = rawQuery(activity.getDatabase(), QueryBuilder.getCardLogQuery(unique));
				ArrayList easyLogs = rawQuery(activity.getDatabase(), QueryBuilder.getEasyPayLogQuery(unique));
				JsonObject resultObject2 = new JsonObject();
				resultObject2.add("APPR_LOGCASH", SalesDataUtils.toJsonArray(cashLogs));
				resultObject2.add("APPR_LOGCARD", SalesDataUtils.toJsonArray(cardLogs));
				resultObject2.add("APPR_LOGEASY", SalesDataUtils.toJsonArray(easyLogs));
				return AmountRounder.objectResponse(resultObject2);
			}
			if (Objects.equals(divValue, "PRINT_BILL")) {
				String unique = getJsonString(rootElement.getAsJsonObject(), "UNIQUE");
				if (unique == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// When no header is stored, the empty set is sent as an empty DATA_SALEH object
				// rather than as an error.
				ContentValues printInfo = rawQueryFirst(activity.getDatabase(), QueryBuilder.saleHeaderQuery(unique));
				SharedPreferences activityPreferences = activity.getPreferences();
				String itemSumYn = activityPreferences.getString("itemSumYn", "N");
				ArrayList saleDetails;
				// A 33-character unique key is cut into brand, store, date, pos, shift and bill
				if (Objects.equals(itemSumYn, "Y") && unique.length() == 33) {
					// Worked split: positions 0 to 8 are the brand, 8 to 16 the store, 16 to 24
					// the date, 24 to 26 the pos, 26 to 28 the shift, and from 28 to the end the
					// five-character bill. A key of any other length, or itemSumYn N, uses the
					// per-line detail query instead.
					String brandPart = unique.substring(0, 8);
					String storePart = unique.substring(8, 16);
					String datePart = unique.substring(16, 24);
					String posPart = unique.substring(24, 26);
					String shiftPart = unique.substring(26, 28);
					String billPart = unique.substring(28);
					saleDetails = rawQuery(activity.getDatabase(), QueryBuilder.itemSummaryQuery(brandPart, storePart, datePart, posPart, shiftPart, billPart));
				} else {
					saleDetails = rawQuery(activity.getDatabase(), QueryBuilder.saleDetailQuery(unique));
				}
				ArrayList salePayments = rawQuery(activity.getDatabase(), QueryBuilder.paymentDetailQuery(unique));
				// Cash, card and easy-pay log rows go into one DATA_LOGLIST in that order.
				// APPR_LOGLIST, by contrast, keeps them in separate arrays.
				ArrayList logList = new ArrayList<>();
				logList.addAll(rawQuery(activity.getDatabase(), QueryBuilder.getCashLogQuery(unique)));
				logList.addAll(rawQuery(activity.getDatabase(), QueryBuilder.getCardLogQuery(unique)));
				logList.addAll(rawQuery(activity.getDatabase(), QueryBuilder.getEasyPayLogQuery(unique)));
				JsonObject resultObject3 = new JsonObject();
				resultObject3.add("DATA_SALEH", SalesDataUtils.toJsonObject(printInfo));
				resultObject3.add("DATA_SALED", SalesDataUtils.toJsonArray(saleDetails));
				resultObject3.add("DATA_SALEP", SalesDataUtils.toJsonArray(salePayments));
				resultObject3.add("DATA_LOGLIST", SalesDataUtils.toJsonArray(logList));
				return AmountRounder.objectResponse(resultObject3);
			}
			if (Objects.equals(divValue, "SAVE_SALE")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// DATA_SALEH, DATA_SALED, DATA_SALEP and DATA_ORDERPRT must all be present. A
				// missing one makes get return null, and the resulting exception is answered with
				// 90000001 before printOrder is called, since the arguments are converted first.
				String result = posDb.printOrder(SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA_SALEH").getAsJsonObject()), SalesDataUtils.toContentValuesList(rootElement.getAsJsonObject().get("DATA_SALED").getAsJsonArray()), SalesDataUtils.toContentValuesList(rootElement.getAsJsonObject().get("DATA_SALEP").getAsJsonArray()), SalesDataUtils.toContentValuesList(rootElement.getAsJsonObject().get("DATA_ORDERPRT").getAsJsonArray()), userid, preferences, "");
				// printOrder reports by text. Exactly success gives 00000000; any other text is
				// sent back as the message under 99999999.
				if (Objects.equals(result, "success")) {
					return AmountRounder.resultResponse("00000000", result, "1", result);
				}
				return AmountRounder.resultResponse("99999999", result, "1", result);
			}
			if (Objects.equals(divValue, "SAVE_HOLD")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The hold header is converted first, but saveHoldSales takes the details as its
				// first argument. A false result is answered fail under 99999999.
				ContentValues headerValues = SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA_HOLDH").getAsJsonObject());
				if (posDb.saveHoldSales(SalesDataUtils.toContentValuesList(rootElement.getAsJsonObject().get("DATA_HOLDD").getAsJsonArray()), headerValues, userid)) {
					return AmountRounder.resultResponse("00000000", "success", "1", "success");
				}
				return AmountRounder.resultResponse("99999999", "fail", "1", "fail");
			}
			if (Objects.equals(divValue, "DELETE_HOLD")) {
				// HOLD_BILL, POS and SHIFT are all required, and they go to clearHoldSales
				// together with the preferences.
				String holdBill = getJsonString(rootElement.getAsJsonObject(), "HOLD_BILL");
				if (holdBill == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String holdPos = getJsonString(rootElement.getAsJsonObject(), "POS");
				if (holdPos == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String holdShift = getJsonString(rootElement.getAsJsonObject(), "SHIFT");
				if (holdShift == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String result = posDb.clearHoldSales(preferences, holdBill, holdPos, holdShift);
				if (Objects.equals(result, "success")) {
					return AmountRounder.resultResponse("00000000", result, "1", result);
				}
				return AmountRounder.resultResponse("99999999", result, "1", result);
			}
			if (Objects.equals(divValue, "SAVE_BUYS")) {
				// No user id is read for this request. The header and lines go to saveBuy exactly
				// as they came.
				String result = posDb.saveBuy(SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA_BUYH").getAsJsonObject()), SalesDataUtils.toContentValuesList(rootElement.getAsJsonObject().get("DATA_BUYD").getAsJsonArray()));
				if (Objects.equals(result, "success")) {
					return AmountRounder.resultResponse("00000000", result, "1", result);
				}
				return AmountRounder.resultResponse("99999999", result, "1", result);
			}
			if (Objects.equals(divValue, "RECEIT_VOID")) {
				String unique = getJsonString(rootElement.getAsJsonObject(), "UNIQUE");
				if (unique == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String billSql = getJsonString(rootElement.getAsJsonObject(), "BILL_SQL");
				if (billSql == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String orderPos = getJsonString(rootElement.getAsJsonObject(), "POS");
				if (orderPos == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String orderShift = getJsonString(rootElement.getAsJsonObject(), "SHIFT");
				if (orderShift == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// UNIQUE, BILL_SQL, POS and SHIFT have all been checked above and are passed to
				// voidReceipt together with the activity.
				HashMap mapSale = SaleUtils.voidReceipt(activity, unique, billSql, orderPos, orderShift);
				ContentValues values = new ContentValues();
				// Each map entry is copied as text, so a missing entry is sent as the word null.
				// returnBool is true only when the entry's text is true, in any letter case.
				values.put("newUnique", String.valueOf(mapSale.get("newUnique")));
				values.put("returnBool", Boolean.valueOf(Boolean.parseBoolean(String.valueOf(mapSale.get("returnBool")))));
				values.put("bill", String.valueOf(mapSale.get("bill")));
				values.put("ordernum", String.valueOf(mapSale.get("ordernum")));
				values.put("userid", String.valueOf(mapSale.get("userid")));
				values.put("usercnt", String.valueOf(mapSale.get("usercnt")));
				values.put("tblordno", String.valueOf(mapSale.get("tblordno")));
				JsonObject resultObject3 = new JsonObject();
				resultObject3.add("DATA_RECEIPTVOIDMAP", SalesDataUtils.toJsonObject(values));
				return AmountRounder.objectResponse(resultObject3);
			}
			if (Objects.equals(divValue, "SAVE_CASH_BILL_AFTER")) {
				String result = posDb.saveCashBillByPref(preferences, SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA_SALEH").getAsJsonObject()), SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA_LOGCASH").getAsJsonObject()));
				if (Objects.equals(result, "success")) {
					return AmountRounder.resultResponse("00000000", result, "1", result);
				}
				return AmountRounder.resultResponse("99999999", result, "1", result);
			}
			if (Objects.equals(divValue, "STORE_CLOSE")) {
				// The table name must be one of TableSchema's before it is used as the table of
				// every close row.
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String argsStr = getJsonString(rootElement.getAsJsonObject(), "ARGS_STR");
				if (argsStr == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// ARGS_STR is split on commas with empty parts kept. "A,B" gives two arguments,
				// "A,,B" gives three with an empty middle one, and an empty string gives one empty
				// argument. The array is first filled with empty strings and then overwritten in
				// list order, so it ends up equal to the split list.
				List argsList = StringsKt.split(argsStr, new String[]{","}, false, 0);
				int argsSize = argsList.size();
				String[] argsArray = new String[argsSize];
				for (int index = 0; index < argsSize; index++) {
					argsArray[index] = "";
				}
				Iterator iterator = argsList.iterator();
				int argsIndex = 0;
				while (iterator.hasNext()) {
					argsArray[argsIndex] = (String) iterator.next();
					argsIndex++;
				}
				// Every close row goes to tableName, and OPEN_UPDATECV is the change to the open
				// record. Whatever text saveShopClose returns is placed into both return_msg and
				// result under 00000000.
				String result = posDb.saveShopClose(SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("OPEN_UPDATECV").getAsJsonObject()), jsonToRecords(rootElement.getAsJsonObject().get("CLOSE_DATALIST").getAsJsonArray(), tableName), argsArray);
				return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"" + result + "\",\"return_cnt\":\"1\"}], \"result\":\"" + result + "\"}";
			}
			if (Objects.equals(divValue, "UPDATE_LIST_AUTO")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The reply is success only when saveInTransaction returns true. The count in the
				// reply is 0 either way.
				if (posDb.saveInTransaction(userid, jsonToRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray(), tableName))) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "D")) {
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				// Only one of the app's tables, and (below) a where text of key terms, its values in ARGS_STR
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String where = getJsonString(rootElement.getAsJsonObject(), "ARGS_STR");
				if (where == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String deleteQuery = getJsonString(rootElement.getAsJsonObject(), "QUERY");
				// Worked example of the where text: "MB_BRAND = ? AND MB_CODE = ?" with ARGS_STR
				// "B1,C1" passes. "1 = 1", "MB_CODE = 'C1'" and "A = ? OR B = ?" all fail, because
				// each term must be a column name, an equals sign and a placeholder, with terms
				// joined only by AND in any letter case.
				if (deleteQuery == null || !deleteQuery.matches(KEY_TERMS)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The split values are bound to the placeholders in order, so two terms need two
				// comma-separated values. A result of 0 or more, including zero rows deleted,
				// counts as success.
				if (posDb.deleteRows(tableName, deleteQuery, StringsKt.split(where, new String[]{","}, false, 0).toArray(new String[0])) >= 0) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "UPDATE_AUTO")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// DATA holds both the new values and the key columns that whereArgs reads back
				// out, so the row updated is the one the request's own key names.
				ContentValues autoValues = SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA").getAsJsonObject());
				boolean updated;
				try {
					SQLiteDatabase writableDatabase = posDb.dbHelper.getWritableDatabase();
					PosOrderStore.putAuditByPrefix(tableName, autoValues, userid, SaleUtils.formatNow());
					String[] whereArgs = QueryBuilder.whereArgs(autoValues, tableName);
					// Success needs exactly one changed row. An update that matches none, or more
					// than one, is answered with the database-error reply.
					updated = writableDatabase.update(tableName, autoValues, QueryBuilder.whereClause(tableName), whereArgs) == 1;
				} catch (SQLiteException e) {
					DebugLog.error();
					updated = false;
				}
				if (updated) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "SAVE_AUTO")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				ContentValues autoInsertValues = SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("DATA").getAsJsonObject());
				// The record is saved for the named table under the request's user id. A false
				// result gets the database-error reply.
				if (posDb.saveRecord(new TableRecord(autoInsertValues, tableName), userid)) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "SAVE_LIST_AUTO")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// Uses the same list format and table check as UPDATE_LIST_AUTO, but saves through
				// saveList.
				if (posDb.saveList(userid, jsonToRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray(), tableName))) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			// The rows may name different tables, each one checked in jsonToTableRecords. A single
			// unknown name rejects the whole request with 90000001 before anything is saved.
			if (Objects.equals(divValue, "S")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				if (posDb.saveList(userid, jsonToTableRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray()))) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "I")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// Uses the same list format as S, saved through the saveInTransaction overload
				// that takes the records first.
				if (posDb.saveInTransaction(jsonToTableRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray()), userid)) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "U")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// U and UU pass the user id as the first argument of saveInTransaction.
				if (posDb.saveInTransaction(userid, jsonToTableRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray()))) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "UU")) {
				String userid = getJsonString(rootElement.getAsJsonObject(), "USERID");
				if (userid == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The records are saved before FIDX and TIDX are looked for. A request without
				// them is therefore answered with the database-error reply after its rows are
				// already written.
				if (!posDb.saveInTransaction(userid, jsonToTableRecords(rootElement.getAsJsonObject().get("LIST").getAsJsonArray()))) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String fidx = getJsonString(rootElement.getAsJsonObject(), "FIDX");
				if (fidx == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String tidx = getJsonString(rootElement.getAsJsonObject(), "TIDX");
				if (tidx == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The table's order is cleared and the table is reset. resetTable runs even when
				// deleteOrder did not return success, and only after that is the failure reported.
				String clearResult = posDb.deleteOrder(preferences, fidx, tidx);
				String brand = preferences.getString("brand", "99999999");
				String store = preferences.getString("store", "");
				// FIDX and TIDX must be whole numbers here. "3" works, while "3a" throws after
				// deleteOrder has already run, and the reply is then the generic 90000001.
				int fidxNo = Integer.parseInt(fidx);
				int tidxNo = Integer.parseInt(tidx);
				String prefUserId = preferences.getString("userid", "SYS");
				posDb.resetTable(fidxNo, tidxNo, brand, store, prefUserId);
				if (!Objects.equals(clearResult, "success")) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "Q") || Objects.equals(divValue, "E")) {
				String storeCodeValue = getJsonString(rootElement.getAsJsonObject(), "STORE_CODE");
				String incomingStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				// The request's own SQL (Q, E) runs only on the main POS and for its store, as the MAIN_POS_ requests are served
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return AmountRounder.resultResponse("90000003", "not main pos", "0", "");
				}
				if (!com.bumptech.glide.d_2.H(preferences, incomingStoreCode)) {
					return AmountRounder.resultResponse("90000004", "store code mismatch", "0", "");
				}
			}
			if (Objects.equals(divValue, "Q")) {
				String sql = getJsonString(rootElement.getAsJsonObject(), "SQL");
				if (sql == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// The rows come from the request's own SQL text, run with no bind arguments. An
				// empty listResponse string is replaced by the generic error reply.
				String result = AmountRounder.listResponse(rawQuery(posDb, sql));
				if (result.length() == 0) {
					result = "{\"return\":[{\"return_cd\":\"90000001\",\"return_msg\":\"[ERROR] error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				return result;
			}
			if (Objects.equals(divValue, "E")) {
				String sql = getJsonString(rootElement.getAsJsonObject(), "SQL");
				if (sql == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				// Statements are separated by ';' and blank ones are skipped
				List statementParts = StringsKt.split(sql, new char[]{';'}, false, 0);
				ArrayList statements = new ArrayList<>();
				// Worked example: "A; ;B;" splits into "A", " ", "B" and "", of which only "A" and
				// "B" are kept. Kept parts are not trimmed. A ';' inside a quoted value also
				// splits the text, since the split does not look at quotes.
				for (String statement : (List<String>) statementParts) {
					if (StringsKt.trim((CharSequence) statement).toString().length() > 0) {
						statements.add(statement);
					}
				}
				// executeSqlBatch gets the kept statements in request order, and its boolean alone
				// decides the reply.
				if (posDb.executeSqlBatch(statements)) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "Update")) {
				String tableName = getJsonString(rootElement.getAsJsonObject(), "TABLE_NAME");
				// Only one of the app's tables, and (below) a where text of key terms, its values in ARGS_STR
				if (tableName == null || !TableSchema.isTableName(tableName)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String where = getJsonString(rootElement.getAsJsonObject(), "ARGS_STR");
				if (where == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String whereClause = getJsonString(rootElement.getAsJsonObject(), "SQL");
				// Follows the same where-text rule as D, here taken from SQL, with ARGS_STR
				// supplying one value per placeholder, for example "TB_FIDX = ? AND TB_TIDX = ?"
				// with "1,4".
				if (whereClause == null || !whereClause.matches(KEY_TERMS)) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				List argsList = StringsKt.split(where, new String[]{","}, false, 0);
				int argsSize = argsList.size();
				String[] argsArray = new String[argsSize];
				for (int index = 0; index < argsSize; index++) {
					argsArray[index] = "";
				}
				Iterator iterator = argsList.iterator();
				int argsIndex = 0;
				while (iterator.hasNext()) {
					argsArray[argsIndex] = (String) iterator.next();
					argsIndex++;
				}
				// SAVE_CONTENT supplies the columns to set. Any changed row count other than 0
				// counts as success.
				ContentValues contentValues = SalesDataUtils.toContentValues(rootElement.getAsJsonObject().get("SAVE_CONTENT").getAsJsonObject());
				boolean updated;
				try {
					updated = posDb.dbHelper.getWritableDatabase().update(tableName, contentValues, whereClause, argsArray) != 0;
				} catch (SQLiteException e) {
					e.toString();
					DebugLog.warn();
					updated = false;
				}
				if (updated) {
					return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"0\"}]}";
				}
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "MAIN_POS_PAYMENT_PREPARE")) {
				JsonElement prepareDataElement = rootElement.getAsJsonObject().get("DATA");
				// Payment requests carry their fields inside a DATA object. Without one, the
				// generic database-error reply is sent rather than a payment reply.
				if (prepareDataElement == null || !prepareDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject prepareObject = prepareDataElement.getAsJsonObject();
				String requestIdValue = getJsonString(prepareObject, "PAYMENT_REQUEST_ID");
				// A missing text field becomes empty and a missing number becomes -1, and all of
				// them are passed on as they are. How prepareMainPosPayment treats blanks or -1
				// decides the status it reports.
				String requestId = requestIdValue != null ? StringsKt.trim((CharSequence) requestIdValue).toString() : "";
				String storeCodeValue = getJsonString(prepareObject, "STORE_CODE");
				String storeCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posValue = getJsonString(prepareObject, "POS");
				String incomingPos = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				Integer saleTypeValue = getJsonInteger(prepareObject, "PAYMENT_SALE_TYPE");
				int saleType = saleTypeValue != null ? saleTypeValue.intValue() : -1;
				String tblOrdNoValue = getJsonString(prepareObject, "TBLORDNO");
				String tblOrdNo = tblOrdNoValue != null ? StringsKt.trim((CharSequence) tblOrdNoValue).toString() : "";
				String fidxValue = getJsonString(prepareObject, "FIDX");
				String fidx = fidxValue != null ? StringsKt.trim((CharSequence) fidxValue).toString() : "";
				String tidxValue = getJsonString(prepareObject, "TIDX");
				String tidx = tidxValue != null ? StringsKt.trim((CharSequence) tidxValue).toString() : "";
				Integer amountValue = getJsonInteger(prepareObject, "PAYMENT_AMOUNT");
				int orderAmount = amountValue != null ? amountValue.intValue() : -1;
				String mainPosCode = preferences.getString("pos", "100");
				// Unlike status, abort and commit, prepare checks the settings directly and does
				// not compare store codes here. The incoming STORE_CODE goes to
				// prepareMainPosPayment instead.
				if (Objects.equals(StringsKt.trim((CharSequence) mainPosCode).toString(), "100") && preferences.getInt("ordertype", 0) == 0) {
					ContentValues prepareInfo = posDb.prepareMainPosPayment(preferences, requestId, storeCode, incomingPos, saleType, tblOrdNo, fidx, tidx, orderAmount);
					String status = prepareInfo.getAsString("MP_STATUS");
					if (status == null) {
						status = "";
					}
					String messageValue = prepareInfo.getAsString("MP_MESSAGE");
					String message = messageValue == null ? "" : messageValue;
					// The log line records the request id, the resulting status and the reserved
					// bill.
					activity.addLog("StaticObject.PAYMENT_PREPARE \ucc98\ub9ac: requestId=" + requestId + ", status=" + status + ", bill=" + prepareInfo.getAsString("MP_BILL"));
					return buildPaymentResponse(prepareInfo, status, message);
				}
				// When this is not the main POS, the reply is FAILED with an empty reservation.
				return buildPaymentResponseFromValues(this, "FAILED", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
			}
			if (Objects.equals(divValue, "MAIN_POS_PAYMENT_STATUS")) {
				JsonElement statusDataElement = rootElement.getAsJsonObject().get("DATA");
				if (statusDataElement == null || !statusDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject statusObject = statusDataElement.getAsJsonObject();
				String statusIdValue = getJsonString(statusObject, "PAYMENT_REQUEST_ID");
				String statusId = statusIdValue != null ? StringsKt.trim((CharSequence) statusIdValue).toString() : "";
				String storeCodeValue = getJsonString(statusObject, "STORE_CODE");
				String storeCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posValue = getJsonString(statusObject, "POS");
				String incomingPos = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				// The reservation is read before the device and store checks but used only after
				// both pass. Refusals before it is found carry an empty reservation, while a POS
				// mismatch carries the stored one.
				ContentValues statusValues = posDb.getPaymentRequest(statusId);
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
				}
				if (!com.bumptech.glide.d_2.H(preferences, storeCode)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				if (statusValues.isEmpty()) {
					return buildPaymentResponseFromValues(this, "NOT_FOUND", "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uacb0\uc81c \uc694\uccad\uc744 \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
				}
				// Only the POS that made the reservation may read it: MP_POS must equal the
				// trimmed incoming POS exactly, so a stored "02" does not match an incoming "2".
				if (!Objects.equals(statusValues.getAsString("MP_POS"), incomingPos)) {
					return buildPaymentResponse(statusValues, "FAILED", "\uacb0\uc81c\ub97c \uc694\uccad\ud55c \ud3ec\uc2a4\ubc88\ud638\uac00 \uc608\uc57d\uc815\ubcf4\uc640 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				String status = statusValues.getAsString("MP_STATUS");
				String message = statusValues.getAsString("MP_MESSAGE");
				// The stored status and message are returned as they are, with blanks for missing
				// ones.
				return buildPaymentResponse(statusValues, status == null ? "" : status, message == null ? "" : message);
			}
			if (Objects.equals(divValue, "MAIN_POS_PAYMENT_ABORT")) {
				JsonElement abortDataElement = rootElement.getAsJsonObject().get("DATA");
				if (abortDataElement == null || !abortDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject abortObject = abortDataElement.getAsJsonObject();
				String abortIdValue = getJsonString(abortObject, "PAYMENT_REQUEST_ID");
				String abortId = abortIdValue != null ? StringsKt.trim((CharSequence) abortIdValue).toString() : "";
				String storeCodeValue = getJsonString(abortObject, "STORE_CODE");
				String storeCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posValue = getJsonString(abortObject, "POS");
				String incomingPos = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				ContentValues abortValues = posDb.getPaymentRequest(abortId);
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
				}
				if (!com.bumptech.glide.d_2.H(preferences, storeCode)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				if (abortValues.isEmpty()) {
					return buildPaymentResponseFromValues(this, "NOT_FOUND", "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uacb0\uc81c \uc694\uccad\uc744 \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
				}
				if (!Objects.equals(abortValues.getAsString("MP_POS"), incomingPos)) {
					return buildPaymentResponse(abortValues, "FAILED", "\uacb0\uc81c\ub97c \uc694\uccad\ud55c \ud3ec\uc2a4\ubc88\ud638\uac00 \uc608\uc57d\uc815\ubcf4\uc640 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				// A committed payment cannot be aborted. Any other status, including one already
				// ABORTED, is set to ABORTED again.
				if (Objects.equals(abortValues.getAsString("MP_STATUS"), "COMMITTED")) {
					return buildPaymentResponse(abortValues, "COMMITTED", "\uc774\ubbf8 \uc644\ub8cc\ub41c \uacb0\uc81c\ub294 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
				}
				posDb.updatePaymentStatus(abortId, "ABORTED", "\uacb0\uc81c \uc608\uc57d\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
				// The reply is built from the reservation read again after the update, so it shows
				// what is now stored.
				return buildPaymentResponse(posDb.getPaymentRequest(abortId), "ABORTED", "\uacb0\uc81c \uc608\uc57d\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
			}
			if (Objects.equals(divValue, "MAIN_POS_PAYMENT_COMMIT")) {
				JsonElement commitDataElement = rootElement.getAsJsonObject().get("DATA");
				if (commitDataElement == null || !commitDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject commitObject = commitDataElement.getAsJsonObject();
				String commitIdValue = getJsonString(commitObject, "PAYMENT_REQUEST_ID");
				String commitId = commitIdValue != null ? StringsKt.trim((CharSequence) commitIdValue).toString() : "";
				String storeCodeValue = getJsonString(commitObject, "STORE_CODE");
				String storeCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posValue = getJsonString(commitObject, "POS");
				String incomingPos = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				String userIdValue = getJsonString(commitObject, "USERID");
				String commitUserId = userIdValue != null ? StringsKt.trim((CharSequence) userIdValue).toString() : "";
				// A blank USERID falls back to this POS's userid preference, and to SYS when that
				// is missing too.
				if (StringsKt.isBlank(commitUserId)) {
					commitUserId = preferences.getString("userid", "SYS");
				}
				ContentValues commitValues = posDb.getPaymentRequest(commitId);
				if (!com.bumptech.glide.d_2.D(preferences)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
				}
				if (!com.bumptech.glide.d_2.H(preferences, storeCode)) {
					return buildPaymentResponseFromValues(this, "FAILED", "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				if (commitValues.isEmpty()) {
					return buildPaymentResponseFromValues(this, "NOT_FOUND", "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uacb0\uc81c \uc608\uc57d\uc815\ubcf4\ub97c \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
				}
				// A commit for an already committed reservation is answered COMMITTED without
				// saving anything, so the same commit sent twice stores the sale once.
				if (Objects.equals(commitValues.getAsString("MP_STATUS"), "COMMITTED")) {
					return buildPaymentResponse(commitValues, "COMMITTED", "\uc774\ubbf8 \uc815\uc0c1 \ucc98\ub9ac\ub41c \uacb0\uc81c\uc785\ub2c8\ub2e4.");
				}
				// Only a PREPARED reservation can be committed. ABORTED or any other status is
				// refused with FAILED.
				if (!Objects.equals(commitValues.getAsString("MP_STATUS"), "PREPARED")) {
					return buildPaymentResponse(commitValues, "FAILED", "\uacb0\uc81c\ub97c \ud655\uc815\ud560 \uc218 \uc5c6\ub294 \uc0c1\ud0dc\uc785\ub2c8\ub2e4.");
				}
				if (!Objects.equals(commitValues.getAsString("MP_POS"), incomingPos)) {
					return buildPaymentResponse(commitValues, "FAILED", "\uacb0\uc81c\ub97c \uc694\uccad\ud55c \ud3ec\uc2a4\ubc88\ud638\uac00 \uc608\uc57d\uc815\ubcf4\uc640 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				JsonElement saleHeaderElement = commitObject.get("DATA_SALEH");
				JsonElement saleDetailElement = commitObject.get("DATA_SALED");
				JsonElement salePayElement = commitObject.get("DATA_SALEP");
				// The sale header must be an object, and the detail and payment parts must be
				// arrays. Anything else falls through to the database-error reply at the end of
				// this branch. The four approval-log arrays are optional and become empty lists
				// when absent.
				if (saleHeaderElement != null && saleHeaderElement.isJsonObject() && saleDetailElement != null && saleDetailElement instanceof JsonArray && salePayElement != null && salePayElement instanceof JsonArray) {
					ContentValues saleHeaderValues = SalesDataUtils.toContentValues(saleHeaderElement.getAsJsonObject());
					ArrayList<ContentValues> saleDetailList = SalesDataUtils.toContentValuesList(saleDetailElement.getAsJsonArray());
					ArrayList<ContentValues> paymentValues = SalesDataUtils.toContentValuesList(salePayElement.getAsJsonArray());
					JsonArray cardArray = getJsonObject(commitObject, "APPR_LOGCARD");
					ArrayList logCardValues;
					if (cardArray != null) {
						logCardValues = SalesDataUtils.jsonToList(cardArray);
					} else {
						logCardValues = new ArrayList<>();
					}
					JsonArray cashArray = getJsonObject(commitObject, "APPR_LOGCASH");
					ArrayList logCashValues = cashArray != null ? SalesDataUtils.jsonToList(cashArray) : new ArrayList<>();
					JsonArray easyArray = getJsonObject(commitObject, "APPR_LOGEASY");
					ArrayList logEasyValues = easyArray != null ? SalesDataUtils.jsonToList(easyArray) : new ArrayList<>();
					JsonArray pointArray = getJsonObject(commitObject, "APPR_LOGPOINT");
					ArrayList logPointValues = pointArray != null ? SalesDataUtils.jsonToList(pointArray) : new ArrayList<>();
					// From here on, the stored reservation, not the request, supplies brand,
					// store, date, pos, shift, bill, sale type, order and table keys. Absent
					// values become empty, or -1 for the sale type.
					String savedBrand = commitValues.getAsString("MP_BRAND");
					if (savedBrand == null) {
						savedBrand = "";
					}
					String savedStore = commitValues.getAsString("MP_STORE");
					if (savedStore == null) {
						savedStore = "";
					}
					String savedDate = commitValues.getAsString("MP_DATE");
					if (savedDate == null) {
						savedDate = "";
					}
					String savedPos = commitValues.getAsString("MP_POS");
					if (savedPos == null) {
						savedPos = "";
					}
					String savedShift = commitValues.getAsString("MP_SHIFT");
					if (savedShift == null) {
						savedShift = "";
					}
					String savedBill = commitValues.getAsString("MP_BILL");
					if (savedBill == null) {
						savedBill = "";
					}
					Integer commitTypeValue = commitValues.getAsInteger("MP_SALE_TYPE");
					int saleType;
					if (commitTypeValue != null) {
						saleType = commitTypeValue;
					} else {
						saleType = -1;
					}
					String savedOrder = commitValues.getAsString("MP_ORDER");
					if (savedOrder == null) {
						savedOrder = "";
					}
					String commitOrderNo = commitValues.getAsString("MP_TBLORDNO");
					if (commitOrderNo == null) {
						commitOrderNo = "";
					}
					String commitFidx = commitValues.getAsString("MP_FIDX");
					if (commitFidx == null) {
						commitFidx = "";
					}
					String commitTidx = commitValues.getAsString("MP_TIDX");
					if (commitTidx == null) {
						commitTidx = "";
					}
					// Sale type 1 is a table (deferred) payment
					int tableSale;
					if (saleType == 1) {
						tableSale = 1;
					} else {
						tableSale = 0;
					}
					// commitUnique joins the stored key parts in the same order as PAYMENT_UNIQUE,
					// so the reply and the stored sale agree on the key.
					String commitUnique = savedBrand + savedStore + savedDate + savedPos + savedShift + savedBill;
					String saleAmountText = saleHeaderValues.getAsString("TH_SALEAMT");
					Double parsedAmount;
					double saleAmount;
					// TH_SALEAMT is read as text and parsed as a number. Absent or unparsable text
					// counts as 0.0 before AmountRounder.round turns it into the whole amount
					// compared below.
					if (saleAmountText != null && (parsedAmount = StringsKt.toDoubleOrNull(saleAmountText)) != null) {
						saleAmount = parsedAmount;
					} else {
						saleAmount = 0.0;
					}
					int salePayAmount = AmountRounder.round(saleAmount);
					// Only sale type 0 or 1, with a stored MP_ORDER of exactly five characters
					// that parses as an integer, goes on. "00012" passes, while "12" or "0001a"
					// gets the invalid type-or-order reply below. A table sale also needs the
					// stored table order number and both table indexes.
					if (saleType >= 0 && (saleType < 2 && savedOrder.length() == 5 && StringsKt.toIntOrNull(savedOrder) != null)) {
						if (tableSale != 0 && (StringsKt.isBlank(commitOrderNo) || StringsKt.isBlank(commitFidx) || StringsKt.isBlank(commitTidx))) {
							return buildPaymentResponse(commitValues, "FAILED", "\ud6c4\ubd88 \uacb0\uc81c\uc758 \ud14c\uc774\ube14 \uc8fc\ubb38\uc815\ubcf4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
						}
						// Details and payments must both be non-empty, and the rounded sale amount
						// must equal the reserved MP_AMOUNT. A reservation of 12000 against a
						// header of 11000 ends in AMOUNT_MISMATCH, as does an empty detail list or
						// a reservation without an amount.
						if (!saleDetailList.isEmpty() && !paymentValues.isEmpty()) {
							Integer reservedAmount = commitValues.getAsInteger("MP_AMOUNT");
							if (reservedAmount != null && salePayAmount == reservedAmount.intValue()) {
								// The header's key columns are overwritten with the reservation's,
								// so the sale is stored under the bill this POS reserved, whatever
								// the order POS sent. A counter sale keeps its five-digit order as
								// TH_TBLORDNO and gets no table code. A table sale takes the table
								// order number and the table index. TH_ORDER is removed.
								saleHeaderValues.put("TH_BRAND", savedBrand);
								saleHeaderValues.put("TH_STORE", savedStore);
								saleHeaderValues.put("TH_DATE", savedDate);
								saleHeaderValues.put("TH_POS", savedPos);
								saleHeaderValues.put("TH_SHIFT", savedShift);
								saleHeaderValues.put("TH_BILL", savedBill);
								saleHeaderValues.put("TH_TBLORDNO", tableSale == 0 ? savedOrder : commitOrderNo);
								saleHeaderValues.put("TH_TBLCODE", tableSale != 0 ? commitTidx : "");
								// Both send flags of the stored sale start as N.
								saleHeaderValues.put("TH_SENDYN", "N");
								saleHeaderValues.put("TH_API_SENDYN", "N");
								saleHeaderValues.remove("TH_ORDER");
								// Every detail and payment row gets the same key columns and a
								// send flag of N, which ties it to the header above.
								for (ContentValues contentValues : saleDetailList) {
									contentValues.put("TD_BRAND", savedBrand);
									contentValues.put("TD_STORE", savedStore);
									contentValues.put("TD_DATE", savedDate);
									contentValues.put("TD_POS", savedPos);
									contentValues.put("TD_SHIFT", savedShift);
									contentValues.put("TD_BILL", savedBill);
									contentValues.put("TD_SENDYN", "N");
								}
								for (ContentValues contentValues2 : paymentValues) {
									contentValues2.put("TP_BRAND", savedBrand);
									contentValues2.put("TP_STORE", savedStore);
									contentValues2.put("TP_DATE", savedDate);
									contentValues2.put("TP_POS", savedPos);
									contentValues2.put("TP_SHIFT", savedShift);
									contentValues2.put("TP_BILL", savedBill);
									contentValues2.put("TP_SENDYN", "N");
								}
								ArrayList[] logLists = new ArrayList[]{logCardValues, logCashValues, logEasyValues, logPointValues};
								Iterator logIterator = java.util.Arrays.asList(logLists).iterator();
								while (logIterator.hasNext()) {
									// All four log kinds take LC_ key columns and an LC_SENDYN of
									// N here, and any DIV entry is dropped before the rows are
									// saved as table rows.
									for (ContentValues contentValues3 : (ArrayList<ContentValues>) logIterator.next()) {
										contentValues3.remove("DIV");
										contentValues3.put("LC_BRAND", savedBrand);
										contentValues3.put("LC_STORE", savedStore);
										contentValues3.put("LC_DATE", savedDate);
										contentValues3.put("LC_POS", savedPos);
										contentValues3.put("LC_SHIFT", savedShift);
										contentValues3.put("LC_BILL", savedBill);
										contentValues3.put("LC_SENDYN", "N");
									}
								}
								// An already stored sale with the same unique key counts as saved
								String savedSaleResult = rawQueryFirst(posDb, QueryBuilder.saleHeaderQuery(commitUnique)).isEmpty() ? posDb.printOrder(saleHeaderValues, saleDetailList, paymentValues, new ArrayList<>(), commitUserId, preferences, savedOrder) : "success";
								// printOrder gets the reserved order number as its last argument
								// and no order print rows. Until the status update below succeeds,
								// the reservation stays PREPARED. A commit retried after a later
								// failure therefore passes the checks again, finds the sale
								// stored, and carries on from the approval logs.
								if (!Objects.equals(savedSaleResult, "success")) {
									return buildPaymentResponse(commitValues, "FAILED", "\uba54\uc778\ud3ec\uc2a4 \ub9e4\ucd9c \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
								}
								// Each approval-log list goes to its own table. When all four are
								// empty, nothing is saved and the step counts as done.
								ArrayList apprRows = new ArrayList<>();
								for (ContentValues contentValues4 : (ArrayList<ContentValues>) logCardValues) {
									apprRows.add(new TableRecord(contentValues4, "LOG_CARD"));
								}
								for (ContentValues contentValues5 : (ArrayList<ContentValues>) logCashValues) {
									apprRows.add(new TableRecord(contentValues5, "LOG_CASH"));
								}
								for (ContentValues contentValues6 : (ArrayList<ContentValues>) logEasyValues) {
									apprRows.add(new TableRecord(contentValues6, "LOG_EASYPAY"));
								}
								for (ContentValues contentValues7 : (ArrayList<ContentValues>) logPointValues) {
									apprRows.add(new TableRecord(contentValues7, "LOG_POINT"));
								}
								if (!apprRows.isEmpty() && !posDb.saveList(commitUserId, apprRows)) {
									return buildPaymentResponse(commitValues, "FAILED", "\uba54\uc778\ud3ec\uc2a4 \uc2b9\uc778\ub0b4\uc5ed \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
								}
								// For a table sale, the table's order is cleared and its MST_TABLE
								// row is set free with TB_INGYN N and no holding POS. That update
								// must change exactly one row, keyed by the reservation's brand,
								// store and table indexes.
								if (tableSale != 0) {
									if (!Objects.equals(posDb.deleteOrder(preferences, commitFidx, commitTidx), "success")) {
										return buildPaymentResponse(commitValues, "FAILED", "\uacb0\uc81c \ub9e4\ucd9c\uc740 \uc800\uc7a5\ub410\uc9c0\ub9cc \ud14c\uc774\ube14 \uc8fc\ubb38 \uc815\ub9ac\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
									}
									ContentValues tableValues = new ContentValues();
									tableValues.put("TB_BRAND", savedBrand);
									tableValues.put("TB_STORE", savedStore);
									tableValues.put("TB_FIDX", commitFidx);
									tableValues.put("TB_TIDX", commitTidx);
									tableValues.put("TB_INGYN", "N");
									tableValues.put("TB_INGPOS", "");
									tableValues.put("TB_INGDT", "");
									tableValues.put("TB_SENDYN", "N");
									boolean tableUpdated;
									try {
										SQLiteDatabase writableDatabase = posDb.dbHelper.getWritableDatabase();
										PosOrderStore.putAuditByPrefix("MST_TABLE", tableValues, commitUserId, SaleUtils.formatNow());
										String[] whereArgs = QueryBuilder.whereArgs(tableValues, "MST_TABLE");
										tableUpdated = writableDatabase.update("MST_TABLE", tableValues, QueryBuilder.whereClause("MST_TABLE"), whereArgs) == 1;
									} catch (SQLiteException e) {
										DebugLog.error();
										tableUpdated = false;
									}
									if (!tableUpdated) {
										return buildPaymentResponse(commitValues, "FAILED", "\uacb0\uc81c \ub9e4\ucd9c\uc740 \uc800\uc7a5\ub410\uc9c0\ub9cc \ud14c\uc774\ube14 \uc0c1\ud0dc \ucd08\uae30\ud654\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
									}
								}
								// Marking the reservation COMMITTED is the last write, and only
								// its success lets the reply say COMMITTED.
								if (!posDb.updatePaymentStatus(commitId, "COMMITTED", "\uacb0\uc81c\uac00 \uc815\uc0c1\uc801\uc73c\ub85c \uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")) {
									return buildPaymentResponse(commitValues, "FAILED", "\uacb0\uc81c \uc644\ub8cc\uc0c1\ud0dc \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
								}
								// Read again so the reply shows the stored committed state.
								ContentValues committedValues = posDb.getPaymentRequest(commitId);
								if (tableSale != 0) {
									activity.refreshTable(commitFidx, commitTidx);
								}
								activity.addLog("StaticObject.PAYMENT_COMMIT \uc131\uacf5: requestId=" + commitId + ", saleType=" + tableSale + ", unique=" + commitUnique);
								// Receipt printing is posted to the main thread and not waited
								// for. The table code is passed only for a table sale.
								printCommittedSale(activity, saleHeaderValues, saleDetailList, paymentValues, commitUnique, tableSale != 0 ? commitTidx : "");
								// Home's and the Sales tab's figures are read again, with the committed sale
								activity.runOnUiThread(new OverlayBinding(activity, 4));
								return buildPaymentResponse(committedValues, "COMMITTED", "\uacb0\uc81c\uac00 \uc815\uc0c1\uc801\uc73c\ub85c \uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
							}
						}
						// Reached when the details or payments are empty, MP_AMOUNT is absent, or
						// the rounded amount differs from the reservation.
						return buildPaymentResponse(commitValues, "AMOUNT_MISMATCH", "\uc608\uc57d\uae08\uc561\uacfc \ub9e4\ucd9c \ud655\uc815\uae08\uc561\uc774 \ub2e4\ub985\ub2c8\ub2e4.");
					}
					// Reached when the stored sale type is not 0 or 1, or MP_ORDER is not a
					// five-character number.
					return buildPaymentResponse(commitValues, "FAILED", "\uc800\uc7a5\ub41c \uacb0\uc81c\uad6c\ubd84 \ub610\ub294 \uc8fc\ubb38\ubc88\ud638\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
				}
				// Reached when DATA_SALEH, DATA_SALED or DATA_SALEP is missing or of the wrong
				// JSON type. This is the plain envelope, not a payment reply.
				return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
			}
			if (Objects.equals(divValue, "SAVE_ORDER")) {
				JsonElement orderDataElement = rootElement.getAsJsonObject().get("DATA");
				if (orderDataElement == null || !orderDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject orderObject = orderDataElement.getAsJsonObject();
				// Every DATA field but STORE_CODE is required, and each missing one is answered
				// 90000000. A missing STORE_CODE becomes empty and fails the store check further
				// down. ORDQTY and USERCNT must read as integers, ITEM_SELECT_LIST must be an
				// array, and text fields are trimmed once found.
				String storeCodeValue = getJsonString(orderObject, "STORE_CODE");
				String outpostStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String posValue = getJsonString(orderObject, "POS");
				if (posValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String outpostPos = StringsKt.trim((CharSequence) posValue).toString();
				String devValue = getJsonString(orderObject, "DEV");
				if (devValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String outpostDev = StringsKt.trim((CharSequence) devValue).toString();
				String userIdValue = getJsonString(orderObject, "USERID");
				if (userIdValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String outpostUserId = StringsKt.trim((CharSequence) userIdValue).toString();
				Integer orderQtyValue = getJsonInteger(orderObject, "ORDQTY");
				if (orderQtyValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				int outpostOrderQty = orderQtyValue;
				Integer userCountValue = getJsonInteger(orderObject, "USERCNT");
				if (userCountValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				int outpostUserCount = userCountValue;
				String tblOrdNoValue = getJsonString(orderObject, "TBLORDNO");
				if (tblOrdNoValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String sourceTableNo = StringsKt.trim((CharSequence) tblOrdNoValue).toString();
				String loadDateValue = getJsonString(orderObject, "TABLE_LOAD_DATE");
				if (loadDateValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String sourceTableLoadDate = StringsKt.trim((CharSequence) loadDateValue).toString();
				String fidxValue = getJsonString(orderObject, "FIDX");
				if (fidxValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String sourceFidx = StringsKt.trim((CharSequence) fidxValue).toString();
				String tidxValue = getJsonString(orderObject, "TIDX");
				if (tidxValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String sourceTidx = StringsKt.trim((CharSequence) tidxValue).toString();
				String tableNameValue = getJsonString(orderObject, "TABLE_NAME");
				if (tableNameValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String sourceTableName = StringsKt.trim((CharSequence) tableNameValue).toString();
				JsonArray itemSelectArray = getJsonObject(orderObject, "ITEM_SELECT_LIST");
				if (itemSelectArray == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String printYnValue = getJsonString(orderObject, "PRINT_YN");
				if (printYnValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String printYn = StringsKt.trim((CharSequence) printYnValue).toString();
				String orderPrintYnValue = getJsonString(orderObject, "ORDER_PRINT_YN");
				if (orderPrintYnValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String orderPrintYn = StringsKt.trim((CharSequence) orderPrintYnValue).toString();
				String mastDownValue = getJsonString(orderObject, "MAST_DOWN_DT");
				if (mastDownValue == null) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				String matMtime = StringsKt.trim((CharSequence) mastDownValue).toString();
				ArrayList orderItemValues = SalesDataUtils.jsonToList(itemSelectArray);
				String posCode = StringsKt.trim((CharSequence) preferences.getString("pos", "100")).toString();
				int orderTypeSetting = preferences.getInt("ordertype", 0);
				String currentStoreCode = StringsKt.trim((CharSequence) String.valueOf(preferences.getString("storeCode", ""))).toString();
				// Refusals from here on use the order reply with mask 12, so they carry neither an
				// order number nor an owner device.
				if (!Objects.equals(posCode, "100") || orderTypeSetting != 0) {
					return buildOrderResponse(this, "INVALID_TARGET", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.", null, null, 12);
				}
				if (StringsKt.isBlank(outpostStoreCode) || StringsKt.isBlank(currentStoreCode) || !Objects.equals(outpostStoreCode, currentStoreCode)) {
					return buildOrderResponse(this, "STORE_MISMATCH", "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.", null, null, 12);
				}
				// MAST_DOWN_DT must be 14 characters long. Any other length is answered
				// MASTER_CHANGED without querying the master tables.
				if (matMtime.length() != 14) {
					return buildOrderResponse(this, "MASTER_CHANGED", "\ub9c8\uc2a4\ud130 \ub3d9\uae30\ud654 \uae30\uc900\uc2dc\uac01\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", null, null, 12);
				}
				// An item list that converts to no rows is refused before the master tables are
				// checked.
				if (orderItemValues.isEmpty()) {
					return buildOrderResponse(this, "SAVE_FAILED", "\uc8fc\ubb38 \uc0c1\ud488\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.", null, null, 12);
				}
				// Refuse the order when any master table changed after the order POS downloaded it
				String[] masterTables = TableSchema.MASTER_TABLES;
				int masterChangeCount = 0;
				// Exactly the first five entries of MASTER_TABLES are checked, so the array must
				// hold at least five. Each count query binds the download time twice. Worked
				// example: counts 0, 0, 1, 0 and 0 sum to 1, and the order is refused as
				// MASTER_CHANGED. A count that is not a number refuses it at once as SAVE_FAILED.
				for (int index = 0; index < 5; index++) {
					String masterTable = masterTables[index];
					Integer changedRows = StringsKt.toIntOrNull(posDb.selectString(QueryBuilder.selectMasterChangeCount(masterTable), new String[]{matMtime, matMtime}));
					if (changedRows == null) {
						return buildOrderResponse(this, "SAVE_FAILED", "\ub9c8\uc2a4\ud130 \ubcc0\uacbd \uc5ec\ubd80\ub97c \ud655\uc778\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", null, null, 12);
					}
					activity.addLog("StaticObject.SAVE_ORDER \ub9c8\uc2a4\ud130 \uac80\uc0ac: table=" + masterTable + ", count=" + changedRows + ", mastDownDt=" + matMtime);
					masterChangeCount += changedRows.intValue();
				}
				if (masterChangeCount > 0) {
					activity.addLog("StaticObject.SAVE_ORDER \ub9c8\uc2a4\ud130 \ubcc0\uacbd \uac10\uc9c0: count=" + masterChangeCount + ", mastDownDt=" + matMtime);
					return buildOrderResponse(this, "MASTER_CHANGED", "\uba54\uc778\ud3ec\uc2a4\uc758 \uc0c1\ud488\uc815\ubcf4\uac00 \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", null, null, 12);
				}
				// The order-number format handed to the print rows is 01 when there is no table
				// order number and 02 when there is one.
				String orderNoFormat = StringsKt.isBlank(sourceTableNo) ? "01" : "02";
				// The details are built first. The header is then built from them with the order
				// POS's user, quantity and guest count, and the print rows from the same item
				// list.
				ArrayList saleHeaderList = OrderBuilder.buildOrderDetails(preferences, orderItemValues, sourceTableLoadDate, sourceFidx, sourceTidx, sourceTableName);
				ContentValues saleHeaderSource = OrderBuilder.buildOrderHeader(preferences, saleHeaderList, outpostUserId, outpostOrderQty, outpostUserCount, sourceTableNo, sourceFidx, sourceTidx, sourceTableName);
				ArrayList orderPrintRows = BaseFragment.buildOrderPrintRows(outpostUserCount, orderNoFormat, outpostDev, outpostPos, sourceFidx, sourceTidx, sourceTableName, orderItemValues);
				ArrayList holdOrderRows = new ArrayList<>();
				// The save runs under this POS's own user id, while the order POS's user goes into
				// the header. The hold-row list passed is empty.
				String selfUserId = AppUtils.getUserId(preferences);
				String orderSave = posDb.saveOrder(preferences, saleHeaderList, saleHeaderSource, orderPrintRows, holdOrderRows, selfUserId, outpostDev, sourceTableLoadDate, "");
				// saveOrder answers in text such as success-00012. The split keeps at most two
				// parts, so any further hyphen stays in the order-number part.
				List orderSaveResult = StringsKt.split(orderSave, new String[]{"-"}, false, 2);
				if (!Objects.equals(CollectionsKt.firstOrNull(orderSaveResult), "success")) {
					activity.addLog("StaticObject.SAVE_ORDER \uc8fc\ubb38 \uc2e4\ud328: result=" + orderSave);
					// A failure text containing devNo means another device holds the table. The
					// trimmed text after devNo: is sent as TABLE_OWNER_DEV, so "fail devNo: POS:3"
					// gives "POS:3".
					if (StringsKt.contains(orderSave, "devNo", false)) {
						return buildOrderResponse(this, "TABLE_IN_USE", "\ub2e4\ub978 \uc7a5\ube44\uc5d0\uc11c \uc0ac\uc6a9 \uc911\uc778 \ud14c\uc774\ube14\uc785\ub2c8\ub2e4.", null, StringsKt.trim((CharSequence) StringsKt.substringAfter(orderSave, "devNo:", "")).toString(), 4);
					}
					return buildOrderResponse(this, "SAVE_FAILED", "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc8fc\ubb38 \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.", null, null, 12);
				}
				String savedOrderNo = (String) CollectionsKt.getOrNull(orderSaveResult, 1);
				if (savedOrderNo == null) {
					savedOrderNo = "";
				}
				// A bare "success" or "success-" leaves the order number empty, and the request is
				// then still refused.
				if (StringsKt.isBlank(savedOrderNo)) {
					return buildOrderResponse(this, "SAVE_FAILED", "\uc800\uc7a5\ub41c \uc8fc\ubb38\ubc88\ud638\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", null, null, 12);
				}
				activity.addLog("StaticObject.SAVE_ORDER \uc8fc\ubb38 \uc131\uacf5: orderNo=" + savedOrderNo + ", pos=" + outpostPos + ", dev=" + outpostDev);
				// The success reply is built before the table refresh and the printing. Every
				// later path returns it, except a JsonParseException, which is thrown on.
				String response = buildOrderResponse(this, "SUCCESS", "\uc8fc\ubb38\uc774 \uc815\uc0c1\uc801\uc73c\ub85c \uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", savedOrderNo, null, 8);
				// The order is saved; later failures still answer with the saved order
				try {
					activity.refreshTable(sourceFidx, sourceTidx);
				} catch (com.google.gson.JsonParseException e) {
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
					return response;
				}
				Exception printError;
				try {
					// The first detail row's OD_ORNO gives the order date. An empty detail list
					// makes first throw, and that lands in the print-failure path below.
					String orderNoValue = ((ContentValues) CollectionsKt.first(saleHeaderList)).getAsString("OD_ORNO");
					String orderDate = SaleUtils.orderDateOf(orderNoValue == null ? "" : orderNoValue);
					ArrayList printHistoryRows;
					// With the order print flag N, the print history is read by order number and
					// order date; otherwise the refund query reads it. Both use this POS's brand,
					// store and open date.
					if (Objects.equals(AppUtils.getOrderPrintFlag(preferences), "N")) {
						printHistoryRows = rawQuery(posDb, QueryBuilder.buildOrderPrintQuery(AppUtils.getBrand(preferences), AppUtils.getStore(preferences), AppUtils.getOpenDate(preferences), savedOrderNo, orderDate));
					} else {
						printHistoryRows = rawQuery(posDb, QueryBuilder.buildRefundQuery(AppUtils.getBrand(preferences), AppUtils.getStore(preferences), AppUtils.getOpenDate(preferences), savedOrderNo));
					}
					// The table's details are read again from the database for printing, rather
					// than taken from the list built above.
					printSavedOrder(activity, saleHeaderSource, rawQuery(posDb, QueryBuilder.buildOrderDetailQuery(AppUtils.getBrand(preferences), AppUtils.getStore(preferences), sourceFidx, sourceTidx)), printHistoryRows, printYn, orderPrintYn, sourceFidx, sourceTidx);
					return response;
				} catch (Exception e) {
					printError = e;
				}
				// A printing failure is logged with the order number, and the saved order is still
				// reported as success.
				try {
					DebugLog.error();
					activity.addLog("StaticObject.SAVE_ORDER \uc8fc\ubb38\uc740 \uc800\uc7a5\ub410\uc73c\ub098 \ucd9c\ub825 \ucc98\ub9ac \uc2e4\ud328: orderNo=" + savedOrderNo + ", error=" + printError);
					return response;
				} catch (com.google.gson.JsonParseException e) {
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
					return response;
				}
			}
			if (Objects.equals(divValue, "GET_TABLE_IS_ING_YN")) {
				JsonElement tableLockDataElement = rootElement.getAsJsonObject().get("DATA");
				if (tableLockDataElement == null || !tableLockDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject tableLockObject = tableLockDataElement.getAsJsonObject();
				String storeCodeValue = getJsonString(tableLockObject, "STORE_CODE");
				String tableLockStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String fidxValue = getJsonString(tableLockObject, "FIDX");
				String tableLockFidx = fidxValue != null ? StringsKt.trim((CharSequence) fidxValue).toString() : "";
				String tidxValue = getJsonString(tableLockObject, "TIDX");
				String tableLockTidx = tidxValue != null ? StringsKt.trim((CharSequence) tidxValue).toString() : "";
				String posValue = getJsonString(tableLockObject, "POS");
				String tableLockPosCode = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				String loadDateValue = getJsonString(tableLockObject, "TABLE_LOAD_DATE");
				String tableLockLoadDate = loadDateValue != null ? StringsKt.trim((CharSequence) loadDateValue).toString() : "";
				String posCode = StringsKt.trim((CharSequence) AppUtils.getPos(preferences)).toString();
				int orderTypeSetting = AppUtils.getOrderType(preferences);
				String store = StringsKt.trim((CharSequence) AppUtils.getStoreCode(preferences)).toString();
				if (Objects.equals(posCode, "100") && orderTypeSetting == 0) {
					if (!StringsKt.isBlank(tableLockStoreCode) && !StringsKt.isBlank(store) && Objects.equals(tableLockStoreCode, store)) {
						// FIDX, TIDX, POS and TABLE_LOAD_DATE must all be non-blank, and this is
						// checked only after the main-POS and store checks. The lock is held in
						// the name POS: followed by the requesting POS code, for example POS:3.
						if (!StringsKt.isBlank(tableLockFidx) && !StringsKt.isBlank(tableLockTidx) && !StringsKt.isBlank(tableLockPosCode) && !StringsKt.isBlank(tableLockLoadDate)) {
							String lockDeviceName = "POS:".concat(tableLockPosCode);
							String lockResult = posDb.tryLockMstTable(AppUtils.getBrand(preferences), AppUtils.getStore(preferences), tableLockFidx, tableLockTidx, lockDeviceName, tableLockLoadDate);
							// A result of exactly N is answered ACQUIRED. A result starting Y|
							// names the current holder, and any other text is a failure.
							if (Objects.equals(lockResult, "N")) {
								activity.addLog("StaticObject.TABLE_LOCK \uc120\uc810 \uc131\uacf5: fidx=" + tableLockFidx + ", tidx=" + tableLockTidx + ", device=" + lockDeviceName);
								return buildTableLockResponse("ACQUIRED", "\ud14c\uc774\ube14\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.", lockDeviceName, tableLockLoadDate);
							}
							// "Y|owner|date" means another device already holds the table
							if (StringsKt.startsWith(lockResult, "Y|", false)) {
								// The split keeps at most three parts, so a '|' inside the date
								// stays in it, and a missing owner or date becomes empty. For
								// example, "Y|POS:2|x" gives owner POS:2 and date x.
								List stateList = StringsKt.split(lockResult, new String[]{"|"}, false, 3);
								String ownerValue = (String) CollectionsKt.getOrNull(stateList, 1);
								String tableOwner = StringsKt.trim((CharSequence) ownerValue == null ? "" : ownerValue).toString();
								String ownerDateValue = (String) CollectionsKt.getOrNull(stateList, 2);
								String ownerLoadDate = StringsKt.trim((CharSequence) ownerDateValue == null ? "" : ownerDateValue).toString();
								activity.addLog("StaticObject.TABLE_LOCK \uc120\uc810 \uac70\uc808: fidx=" + tableLockFidx + ", tidx=" + tableLockTidx + ", owner=" + tableOwner);
								return buildTableLockResponse("IN_USE", "\ub2e4\ub978 \uc7a5\ube44\uc5d0\uc11c \uc0ac\uc6a9 \uc911\uc778 \ud14c\uc774\ube14\uc785\ub2c8\ub2e4.", tableOwner, ownerLoadDate);
							}
							activity.addLog("StaticObject.TABLE_LOCK \ucc98\ub9ac \uc2e4\ud328: fidx=" + tableLockFidx + ", tidx=" + tableLockTidx + ", result=" + lockResult);
							return buildLockFailureResponse(this, "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc120\uc810\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
						}
						return buildLockFailureResponse(this, "\ud14c\uc774\ube14 \uc120\uc810 \uc694\uccad\uc815\ubcf4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
					}
					return buildLockFailureResponse(this, "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				return buildLockFailureResponse(this, "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
			}
			if (Objects.equals(divValue, "MAIN_POS_TABLE_UNLOCK")) {
				JsonElement unlockDataElement = rootElement.getAsJsonObject().get("DATA");
				if (unlockDataElement == null || !unlockDataElement.isJsonObject()) {
					return "{\"return\":[{\"return_cd\":\"90000000\",\"return_msg\":\"[DB_ERROR] DB error has occurred.\",\"return_cnt\":\"0\"}]}";
				}
				JsonObject unlockObject = unlockDataElement.getAsJsonObject();
				String storeCodeValue = getJsonString(unlockObject, "STORE_CODE");
				String unlockStoreCode = storeCodeValue != null ? StringsKt.trim((CharSequence) storeCodeValue).toString() : "";
				String fidxValue = getJsonString(unlockObject, "FIDX");
				String unlockFidx = fidxValue != null ? StringsKt.trim((CharSequence) fidxValue).toString() : "";
				String tidxValue = getJsonString(unlockObject, "TIDX");
				String unlockTidx = tidxValue != null ? StringsKt.trim((CharSequence) tidxValue).toString() : "";
				String posValue = getJsonString(unlockObject, "POS");
				String unlockPosCode = posValue != null ? StringsKt.trim((CharSequence) posValue).toString() : "";
				String loadDateValue = getJsonString(unlockObject, "TABLE_LOAD_DATE");
				String unlockLoadDate = loadDateValue != null ? StringsKt.trim((CharSequence) loadDateValue).toString() : "";
				String posCode = StringsKt.trim((CharSequence) AppUtils.getPos(preferences)).toString();
				int orderTypeSetting = AppUtils.getOrderType(preferences);
				String store = StringsKt.trim((CharSequence) AppUtils.getStoreCode(preferences)).toString();
				if (Objects.equals(posCode, "100") && orderTypeSetting == 0) {
					if (!StringsKt.isBlank(unlockStoreCode) && !StringsKt.isBlank(store) && Objects.equals(unlockStoreCode, store)) {
						// The release uses the same checks as the lock, and the same POS: name
						// form, so a POS releases under the name it locked with.
						if (!StringsKt.isBlank(unlockFidx) && !StringsKt.isBlank(unlockTidx) && !StringsKt.isBlank(unlockPosCode) && !StringsKt.isBlank(unlockLoadDate)) {
							String lockDeviceName = "POS:".concat(unlockPosCode);
							String unlockResult = posDb.releaseMstTableLock(AppUtils.getBrand(preferences), AppUtils.getStore(preferences), unlockFidx, unlockTidx, lockDeviceName, unlockLoadDate);
							// Exactly SUCCESS is answered RELEASED. NOT_OWNER|owner|date reports
							// the holder, split as in the lock branch, and any other text is
							// answered FAILED.
							if (Objects.equals(unlockResult, "SUCCESS")) {
								activity.addLog("StaticObject.TABLE_UNLOCK \uc131\uacf5: fidx=" + unlockFidx + ", tidx=" + unlockTidx + ", device=" + lockDeviceName);
								return buildUnlockFailureResponse(this, "RELEASED", "\ud14c\uc774\ube14 \uc7a0\uae08\uc774 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
							}
							// "NOT_OWNER|owner|date" means the lock belongs to another device
							if (StringsKt.startsWith(unlockResult, "NOT_OWNER|", false)) {
								List ownerList = StringsKt.split(unlockResult, new String[]{"|"}, false, 3);
								String ownerValue = (String) CollectionsKt.getOrNull(ownerList, 1);
								String tableOwner = StringsKt.trim((CharSequence) ownerValue == null ? "" : ownerValue).toString();
								String ownerDateValue = (String) CollectionsKt.getOrNull(ownerList, 2);
								String ownerLoadDate = StringsKt.trim((CharSequence) ownerDateValue == null ? "" : ownerDateValue).toString();
								activity.addLog("StaticObject.TABLE_UNLOCK \uc18c\uc720\uad8c \ubd88\uc77c\uce58: fidx=" + unlockFidx + ", tidx=" + unlockTidx + ", request=" + lockDeviceName + ", owner=" + tableOwner);
								return buildTableUnlockResponse("NOT_OWNER", "\ub2e4\ub978 \uc7a5\ube44\uac00 \uc18c\uc720\ud55c \ud14c\uc774\ube14 \uc7a0\uae08\uc785\ub2c8\ub2e4.", tableOwner, ownerLoadDate);
							}
							activity.addLog("StaticObject.TABLE_UNLOCK \uc2e4\ud328: fidx=" + unlockFidx + ", tidx=" + unlockTidx + ", result=" + unlockResult);
							return buildUnlockFailureResponse(this, "FAILED", "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
						}
						return buildUnlockFailureResponse(this, "FAILED", "\ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc815\ubcf4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
					}
					return buildUnlockFailureResponse(this, "FAILED", "\uc8fc\ubb38\ud3ec\uc2a4\uc640 \uba54\uc778\ud3ec\uc2a4\uc758 \uac00\ub9f9\uc810 \uc815\ubcf4\uac00 \ub2e4\ub985\ub2c8\ub2e4.");
				}
				return buildUnlockFailureResponse(this, "FAILED", "\uc5f0\uacb0\ub41c \uc7a5\ube44\uac00 \uba54\uc778\ud3ec\uc2a4\uac00 \uc544\ub2d9\ub2c8\ub2e4.");
			}
			if (Objects.equals(divValue, "PRINT_ORDER_HISTORY")) {
				// No main-POS or store check is made here. DATA, DATA_ORDERH, DATA_ORDERD and
				// DATA_ORDERPRT must all exist, or the request is answered 90000001. Success is
				// answered as soon as printing has been started, without its result.
				JsonObject historyObject = rootElement.getAsJsonObject().get("DATA").getAsJsonObject();
				ContentValues orderHeaderValues = SalesDataUtils.toContentValues(historyObject.get("DATA_ORDERH").getAsJsonObject());
				ArrayList orderDetailList = SalesDataUtils.toContentValuesList(historyObject.get("DATA_ORDERD").getAsJsonArray());
				ArrayList orderPrintList = SalesDataUtils.toContentValuesList(historyObject.get("DATA_ORDERPRT").getAsJsonArray());
				MultiRoleDispatcher fileAccessCallback = new MultiRoleDispatcher(11);
				ReceiptPrinter.printReceipt(new ReceiptPrinter(activity), orderHeaderValues, orderDetailList, orderPrintList, new ResultDispatcher2(fileAccessCallback, activity, 2));
				return AmountRounder.resultResponse("00000000", "success", "1", "success");
			}
			// Any DIV not matched above gets the generic error reply.
			return "{\"return\":[{\"return_cd\":\"90000001\",\"return_msg\":\"[ERROR] error has occurred.\",\"return_cnt\":\"0\"}]}";
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return "{\"return\":[{\"return_cd\":\"90000100\",\"return_msg\":\"[JSON_ERROR] Json Syntax Exception\",\"return_cnt\":\"0\"}]}";
		} catch (com.google.gson.JsonParseException e) {
			e.printStackTrace();
			return "{\"return\":[{\"return_cd\":\"90000100\",\"return_msg\":\"[JSON_ERROR] Json Syntax Exception\",\"return_cnt\":\"0\"}]}";
		} catch (Exception e) {
			e.printStackTrace();
			return "{\"return\":[{\"return_cd\":\"90000001\",\"return_msg\":\"[ERROR] error has occurred.\",\"return_cnt\":\"0\"}]}";
		}
	}

   /** Which screen handled the last activity result (2: the postpaid sale screen). */
   public static int mode;

   /** Set when orders changed while the customer screen was open; the order page reloads them once it returns. */
   public static boolean refreshPending;
	/** The partner id held while the login fragment's data initialisation rewrites the preferences. */
	public static String pendingPartnerId = "";

   /** Open screens that the password popup closes with it (it empties the list). */
   public static final ArrayList<app.ui.base.CustomActivity> activities = new ArrayList<>();

   /** Set by the first SPC start of the process; later starts report 2 to SpcPaymentCallback. */
   public static volatile boolean isPaymentRunning;

   /** Set once a category was deleted on the registration screen: the touch menu is stale until it reloads. */
   public static boolean needsReload;

   /**
    * The receipt of a sale an order POS paid and the main POS committed (stored here under unique),
    * printed on this POS's receipt printers as the payment screen prints its own sales, on the main
    * thread, after the commit's reply is built. tableIdx is the table the sale cleared ("" for a
    * counter sale).
    */
   public static void printCommittedSale(ActivityMainT activity, ContentValues header, ArrayList<ContentValues> details,
         ArrayList<ContentValues> payments, String unique, String tableIdx) {
      // Only unique, the activity and two true flags reach submitReceipt. The header, detail and
      // payment lists are not passed on, so what prints depends on what submitReceipt finds for
      // unique. The call is posted to the main thread and returns at once, and its result code is
      // only logged.
      activity.addLog("StaticObject.PAYMENT_COMMIT \uc601\uc218\uc99d \ucd9c\ub825: unique=" + unique + ", table=" + tableIdx);
      activity.runOnUiThread(() -> new MultiRoleDispatcher(5).submitReceipt(activity, unique, true, true,
            code -> activity.addLog("StaticObject.PAYMENT_COMMIT \uc601\uc218\uc99d \ucd9c\ub825 \uacb0\uacfc: " + code)));
   }

   /**
    * After an order POS's order was saved here: its kitchen tickets (ORDER_PRINT_YN "Y") and its
    * bill (PRINT_YN "Y") are printed on this POS's printers, and the table is shown again.
    */
   public static void printSavedOrder(ActivityMainT activity, ContentValues header, ArrayList details, ArrayList printRows,
         String printYn, String orderPrintYn, String fidx, String tidx) {
      // Kitchen tickets need ORDER_PRINT_YN Y and at least one print row.
      if (Objects.equals(orderPrintYn, "Y") && !printRows.isEmpty()) {
         new KitchenOrderPrinter(activity).printOrders(printRows, false, new ResultDispatcher2(new MultiRoleDispatcher(11), activity, 2));
         // The printed rows are marked, as the main POS's own send marks its rows (MainPosPresenter.writePrinted)
         ContentValues printed = new ContentValues();
         printed.put("LO_PRINTYN", "Y");
         // Each print row gets its own update, matched by its brand, store, date, order and line
         // number.
         for (Object row : printRows) {
            ContentValues printRow = (ContentValues) row;
            activity.getDatabase().dbHelper.getWritableDatabase().update("LOG_ORDERPRT", printed,
                  "LO_BRAND = ? AND LO_STORE = ? AND LO_DATE = ? AND LO_ORDER = ? AND LO_SEQN = ?",
                  new String[]{printRow.getAsString("LO_BRAND"), printRow.getAsString("LO_STORE"), printRow.getAsString("LO_DATE"),
                        printRow.getAsString("LO_ORDER"), printRow.getAsString("LO_SEQN")});
         }
      }
      // The bill prints whenever PRINT_YN is Y, whether or not kitchen tickets printed, with the
      // same print rows passed as its third list.
      if (Objects.equals(printYn, "Y")) {
         ReceiptPrinter.printReceipt(new ReceiptPrinter(activity), header, details, printRows,
               new ResultDispatcher2(new MultiRoleDispatcher(11), activity, 2));
      }
      // The table is refreshed whether or not anything printed. handleRequest has already
      // refreshed it once before calling here.
      activity.refreshTable(fidx, tidx);
   }
}
