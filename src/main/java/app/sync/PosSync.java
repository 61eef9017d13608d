/*
 * Builds and sends store-wide sync requests to a back-office server, and turns push messages into
 * alarm types. endpointUrl maps a symbolic endpoint name to a path under serverUrl. deleteAllData
 * and saveAllData read the store identity and authorization from the shared preferences and put
 * them into headers and a JSON body. They add each non-empty data argument and post the request
 * with a handler that carries a MultiRoleDispatcher and the caller's callback. The static
 * initializer captures prefs from UnionApp.getInstance() when the class first loads, so that call
 * has to succeed before any member here is used.
 */
package app.sync;

import app.adapter.MultiRoleDispatcher;
import com.tellevex.unionlite.application.UnionApp;
import app.config.ApiConfig;
import app.download.SaleUtils;
import app.http.HttpClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.log.DebugLog;
import app.order.ResponseHandler;
import app.receipt.ResultCallback2;
import app.callback.ResultCallback;
import app.touch.AlarmRegistry;
import app.util.AppUtils;


import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class PosSync {

    /**
     * Captured once at class load and read by both request builders for the partner, store, POS
     * and authorization values.
     */
    public static final SharedPreferences prefs;
    /**
     * Checked only by writeLog; handlePush, deleteAllData and saveAllData each reassign it to
     * ApiConfig.INSTANCE before doing their work.
     */
    public static ApiConfig fileLogger = ApiConfig.INSTANCE;

    static {
        // The preferences are taken before the store is opened; both come from the UnionApp
        // singleton.
        UnionApp app = UnionApp.instance;
        SharedPreferences pref = UnionApp.getInstance().getPrefs();
        prefs = pref;
        UnionApp.getInstance().getCache();
    }

    public static final void writeLog(String message) {
        DebugLog.log();
        String timestamp = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyy.MM.dd HH:mm:ss", 2);

        // The line is the current time in yyyy.MM.dd HH:mm:ss form, then " : g - ", a fixed tag
        // and the message.
        String str = timestamp + " : " + "g" + " - [매장유틸] - " + message;
        // fileLogger starts as the file log that handlePush, deleteAllData and saveAllData set
        // again (the push service is not in this build); were it ever null, writeLog would throw
        // UninitializedPropertyAccessException instead of logging.
        if (fileLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileLog");
            throw null;
        }
        // The write goes through the static ApiConfig.log, so fileLogger only gates the call above
        // and is not the receiver.
        ApiConfig.log(str);
    }

    public static String endpointUrl(String endpoint) {
        // A String switch throws NullPointerException on a null endpoint. For example, ALL_SAVE
        // with the property unset gives the default host followed by
        // /api/v3/out/light/pos/store/all/save. Most paths are v3 under /out/light/pos.
        // STORE_INSERT and AUTH_REQUEST use v2, and VERSION_CHECK sits outside that tree.
        switch (endpoint) {
            case "AUTH_STORE_CHECK": {
                return serverUrl() + "/api/v3/out/light/pos/store/auth/check";
            }
            case "AUTH_NEW": {
                return serverUrl() + "/api/v3/out/light/pos/store/auth/new";
            }

            case "STORE_INSERT": {
                return serverUrl() + "/api/v2/out/light/pos/user/store/insert";
            }

            case "TABLE_ORDER_LIST_DETAIL": {
                return serverUrl() + "/api/v3/out/light/pos/store/table/order/list/inside";
            }

            case "AUTH_LIST": {
                return serverUrl() + "/api/v3/out/light/pos/auth/list";
            }

            case "AUTH_LOGIN": {
                return serverUrl() + "/api/v3/out/light/pos/partner/login";
            }

            case "ALL_DELETE": {
                return serverUrl() + "/api/v3/out/light/pos/store/all/delete";
            }

            case "ALL_SAVE": {
                return serverUrl() + "/api/v3/out/light/pos/store/all/save";
            }

            case "ORDER_SAVE": {
                return serverUrl() + "/api/v3/out/light/pos/store/table/order/insert";
            }

            case "ALL_DATA": {
                return serverUrl() + "/api/v3/out/light/pos/store/all/data";
            }

            case "AUTH_CHECK": {
                return serverUrl() + "/api/v3/out/light/pos/auth/check";
            }

            case "TOKEN_UPDATE": {
                return serverUrl() + "/api/v3/out/light/pos/store/token/update";
            }

            case "AUTH_UPDATE": {
                return serverUrl() + "/api/v3/out/light/pos/store/auth/update";
            }

            case "AUTH_REQUEST": {
                return serverUrl() + "/api/v2/out/light/pos/user/auth/request";
            }

            case "VERSION_CHECK": {
                return serverUrl() + "/api/v3/apk/version/check";
            }

        }
        // Unknown endpoints resolve to the bare host
        return serverUrl();
    }

    /**
     * The back-office server's base address: the setting "unionlite.serverUrl" (a system property,
     * which the start and the tests point at this machine), by default https://api.example.
     */
    public static String serverUrl() {
        // Read on every call rather than cached, so changing the property redirects the next
        // request. Every path above begins with "/", so a value that ends in a slash yields a
        // double slash.
        return System.getProperty("unionlite.serverUrl", "https://api.example");
    }

    public static void handlePush(String pushType) {
        "onPushReceived: pushType: ".concat(pushType);
        DebugLog.log();
        fileLogger = ApiConfig.INSTANCE;
        // Only the seven Insert...Data names register anything. Each branch passes the exact name
        // it matched, with the application context, to AlarmRegistry.addAlarmType. Any other name
        // only resets fileLogger, and a null pushType throws NullPointerException on equals.
        if (pushType.equals("InsertItemData")) {
            ReentrantLock lock = AlarmRegistry.lock;
            String type = "InsertItemData";
            UnionApp app = UnionApp.instance;
            Context context = UnionApp.context();
            AlarmRegistry.addAlarmType(context, type);
        } else if (pushType.equals("InsertDetailOptionData")) {
            ReentrantLock lock2 = AlarmRegistry.lock;
            String type2 = "InsertDetailOptionData";
            UnionApp app2 = UnionApp.instance;
            Context context2 = UnionApp.context();
            AlarmRegistry.addAlarmType(context2, type2);
        } else if (pushType.equals("InsertGrpData")) {
            ReentrantLock lock3 = AlarmRegistry.lock;
            String type3 = "InsertGrpData";
            UnionApp app3 = UnionApp.instance;
            Context context3 = UnionApp.context();
            AlarmRegistry.addAlarmType(context3, type3);
        } else if (pushType.equals("InsertTableData")) {
            ReentrantLock lock4 = AlarmRegistry.lock;
            String type4 = "InsertTableData";
            UnionApp app4 = UnionApp.instance;
            Context context4 = UnionApp.context();
            AlarmRegistry.addAlarmType(context4, type4);
        } else if (pushType.equals("InsertTableFloorData")) {
            ReentrantLock lock5 = AlarmRegistry.lock;
            String type5 = "InsertTableFloorData";
            UnionApp app5 = UnionApp.instance;
            Context context5 = UnionApp.context();
            AlarmRegistry.addAlarmType(context5, type5);
        } else if (pushType.equals("InsertOrderSlipData")) {
            ReentrantLock lock6 = AlarmRegistry.lock;
            String type6 = "InsertOrderSlipData";
            UnionApp app6 = UnionApp.instance;
            Context context6 = UnionApp.context();
            AlarmRegistry.addAlarmType(context6, type6);
        } else {
            if (pushType.equals("InsertOrderDetailData")) {
                ReentrantLock lock7 = AlarmRegistry.lock;
                String type7 = "InsertOrderDetailData";
                UnionApp app7 = UnionApp.instance;
                Context context7 = UnionApp.context();
                AlarmRegistry.addAlarmType(context7, type7);
            }
        }

    }

    /**
     * The int mask clears arguments to null bit by bit: 2 for grpData, up through 512 for
     * detailOptionData. For example, i = 6 (2|4) drops grpData and itemData even when the caller
     * passed them. Bit 1 and bits above 512 are not tested. The callback is never cleared.
     */
    public static void deleteAllData(ResultCallback callback, JsonArray grpData, JsonArray itemData, JsonArray tableData, JsonArray tableFloorData, JsonObject orderTableData, JsonArray printData, JsonArray orderMsgData, JsonArray custData, JsonArray detailOptionData, int i) {
        // Each set bit in the mask leaves the matching argument at its default
        if ((i & 2) != 0) {
            grpData = null;
        }
        if ((i & 4) != 0) {
            itemData = null;
        }
        if ((i & 8) != 0) {
            tableData = null;
        }
        if ((i & 16) != 0) {
            tableFloorData = null;
        }
        if ((i & 32) != 0) {
            orderTableData = null;
        }
        if ((i & 64) != 0) {
            printData = null;
        }
        if ((i & 128) != 0) {
            orderMsgData = null;
        }
        if ((i & 256) != 0) {
            custData = null;
        }
        if ((i & 512) != 0) {
            detailOptionData = null;
        }
        fileLogger = ApiConfig.INSTANCE;
        String url = endpointUrl("ALL_DELETE");
        // Copied into a HashMap because the singleton map is immutable and the Authorization
        // header still has to be added.
        HashMap headers = new HashMap(
                java.util.Collections.singletonMap("Content-Type", "application/json")
        );
        SharedPreferences prefs = PosSync.prefs;

        // The Authorization header value is the stored API code taken as is, with no scheme prefix
        // added here.
        String authorization = AppUtils.getUnionApiCode(prefs);
        headers.put("Authorization", authorization);
        // The five identity keys are always written. Should a getter return null, Gson stores the
        // key as JSON null instead of dropping it.
        JsonObject body = new JsonObject();

        String partnerId = AppUtils.getUnionPartnerId(prefs);
        body.addProperty("PartnerID", partnerId);

        String storeCode = AppUtils.getStoreCode(prefs);
        body.addProperty("StoreCode", storeCode);

        String acceptIP = AppUtils.getAcceptIp(prefs);
        body.addProperty("AcceptIP", acceptIP);

        String acceptCatalog = AppUtils.getStoreAcceptCatalog(prefs);
        body.addProperty("AcceptCatalog", acceptCatalog);

        String pos = AppUtils.getPos(prefs);
        body.addProperty("PosNo", pos);


        // A data key is added only when its argument is non-null and has at least one element. An
        // empty array and an omitted argument therefore produce the same body.
        if ((grpData != null) && grpData.size() > 0) {
            body.add("GrpData", grpData);
        }
        if ((itemData != null) && itemData.size() > 0) {
            body.add("ItemData", itemData);
        }
        if ((tableData != null) && tableData.size() > 0) {
            body.add("TableData", tableData);
        }
        if ((tableFloorData != null) && tableFloorData.size() > 0) {
            body.add("TableFloorData", tableFloorData);
        }
        // orderTableData is a JsonObject, so size() counts its members. An object with no members
        // is left out just like an empty array.
        if ((orderTableData != null) && orderTableData.size() > 0) {
            body.add("OrderTableData", orderTableData);
        }
        if ((printData != null) && printData.size() > 0) {
            body.add("PrintData", printData);
        }
        if ((orderMsgData != null) && orderMsgData.size() > 0) {
            body.add("OrderMsgData", orderMsgData);
        }
        Objects.toString(orderMsgData);
        DebugLog.log();
        if ((custData != null) && custData.size() > 0) {
            body.add("CustData", custData);
        }
        Objects.toString(custData);
        DebugLog.log();
        if ((detailOptionData != null) && detailOptionData.size() > 0) {
            body.add("DetailOptionData", detailOptionData);
            detailOptionData.toString();
            DebugLog.log();
        }
        body.toString();
        DebugLog.log();
        // The method returns nothing. The outcome reaches the caller only through the
        // ResponseHandler given to post, which wraps this dispatcher and the caller's callback.
        MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);

        new HttpClient().post(url, headers, body, new ResponseHandler(dispatcher, 6, callback));
    }

    /**
     * The mask clears arguments in order: 2 through 64 for the first six arrays, then 256 through
     * 32768 for detailOptionData to custSellData. Bit 65536 forces moveFlag to false, and bit 128
     * is not tested. For example, i = 1024|65536 drops orderData and hands false to the response
     * handler.
     */
    public static void saveAllData(ResultCallback callback, JsonArray grpData, JsonArray itemData, JsonArray tableData, JsonArray itemLineData, JsonArray grpLineData, JsonArray tableFloorLineData, JsonArray detailOptionData, JsonObject sellData, JsonObject orderData, JsonObject orderDataMove, JsonArray printData, JsonArray orderMsgData, JsonArray custData, JsonArray custSellData, boolean moveFlag, int i) {
        // Each set bit in the mask leaves the matching argument at its default
        if ((i & 2) != 0) {
            grpData = null;
        }
        if ((i & 4) != 0) {
            itemData = null;
        }
        if ((i & 8) != 0) {
            tableData = null;
        }
        if ((i & 16) != 0) {
            itemLineData = null;
        }
        if ((i & 32) != 0) {
            grpLineData = null;
        }
        if ((i & 64) != 0) {
            tableFloorLineData = null;
        }
        if ((i & 256) != 0) {
            detailOptionData = null;
        }
        if ((i & 512) != 0) {
            sellData = null;
        }
        if ((i & 1024) != 0) {
            orderData = null;
        }
        if ((i & 2048) != 0) {
            orderDataMove = null;
        }
        if ((i & 4096) != 0) {
            printData = null;
        }
        if ((i & 8192) != 0) {
            orderMsgData = null;
        }
        if ((i & 16384) != 0) {
            custData = null;
        }
        if ((32768 & i) != 0) {
            custSellData = null;
        }
        if ((i & 65536) != 0) {
            moveFlag = false;
        }
        // The headers and identity fields are built exactly as in deleteAllData. The one
        // difference is TabletToken, which only this body carries.
        fileLogger = ApiConfig.INSTANCE;
        String url = endpointUrl("ALL_SAVE");
        HashMap headers = new HashMap(
                java.util.Collections.singletonMap("Content-Type", "application/json")
        );
        SharedPreferences prefs = PosSync.prefs;
        String authorization = AppUtils.getUnionApiCode(prefs);
        headers.put("Authorization", authorization);
        JsonObject body = new JsonObject();
        String partnerId = AppUtils.getUnionPartnerId(prefs);
        body.addProperty("PartnerID", partnerId);
        String storeCode = AppUtils.getStoreCode(prefs);
        body.addProperty("StoreCode", storeCode);
        String acceptIP = AppUtils.getAcceptIp(prefs);
        body.addProperty("AcceptIP", acceptIP);
        String acceptCatalog = AppUtils.getStoreAcceptCatalog(prefs);
        body.addProperty("AcceptCatalog", acceptCatalog);
        // A missing "token" key yields the empty string, so TabletToken is sent as "" rather than
        // omitted. checkNotNull throws only if a null is actually returned.
        String tabletToken = prefs.getString("token", "");
        Intrinsics.checkNotNull(tabletToken);
        body.addProperty("TabletToken", tabletToken);
        String pos = AppUtils.getPos(prefs);
        body.addProperty("PosNo", pos);

        if ((grpData != null) && grpData.size() > 0) {
            body.add("GrpData", grpData);
        }
        Objects.toString(grpData);
        DebugLog.log();
        if ((itemData != null) && itemData.size() > 0) {
            body.add("ItemData", itemData);
        }
        Objects.toString(itemData);
        DebugLog.log();
        if ((tableData != null) && tableData.size() > 0) {
            body.add("TableData", tableData);
        }
        Objects.toString(tableData);
        DebugLog.log();
        if ((itemLineData != null) && itemLineData.size() > 0) {
            body.add("ItemLineData", itemLineData);
        }
        Objects.toString(itemLineData);
        DebugLog.log();
        if ((grpLineData != null) && grpLineData.size() > 0) {
            body.add("GrpLineData", grpLineData);
        }
        Objects.toString(grpLineData);
        DebugLog.log();
        if ((tableFloorLineData != null) && tableFloorLineData.size() > 0) {
            body.add("TableFloorLineData", tableFloorLineData);
        }
        Objects.toString(tableFloorLineData);
        DebugLog.log();
        DebugLog.log();
        // detailOptionData uses the same non-empty rule as the other arrays, but it is cleared by
        // mask bit 256, not 128.
        if ((detailOptionData != null) && detailOptionData.size() >   0) {
            body.add("DetailOptionData", detailOptionData);
        }
        Objects.toString(detailOptionData);
        DebugLog.log();
        // sellData, orderData and orderDataMove are JsonObjects, so an object with no members is
        // left out of the body.
        if ((sellData != null) && sellData.size() > 0) {
            body.add("SellData", sellData);
        }
        Objects.toString(sellData);
        DebugLog.log();
        if ((orderData != null) && orderData.size() > 0) {
            body.add("OrderData", orderData);
        }
        Objects.toString(orderData);
        DebugLog.log();
        // orderDataMove goes into the body independently of moveFlag. The flag itself is never
        // sent and only steers the response handler below.
        if ((orderDataMove != null) && orderDataMove.size() > 0) {
            body.add("OrderDataMove", orderDataMove);
        }
        Objects.toString(orderDataMove);
        DebugLog.log();
        if ((printData != null) && printData.size() > 0) {
            body.add("PrintData", printData);
        }
        Objects.toString(printData);
        DebugLog.log();
        if ((orderMsgData != null) && orderMsgData.size() > 0) {
            body.add("OrderMsgData", orderMsgData);
        }
        Objects.toString(orderMsgData);
        DebugLog.log();
        if ((custData != null) && custData.size() > 0) {
            body.add("CustData", custData);
        }
        Objects.toString(custData);
        DebugLog.log();
        if ((custSellData != null) && custSellData.size() > 0) {
            body.add("CustSellData", custSellData);
        }
        Objects.toString(custSellData);
        DebugLog.log();
        body.toString();
        DebugLog.log();

        MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);

        // Unlike deleteAllData, this request is handled by a ResultCallback2, which receives
        // moveFlag together with the dispatcher and the caller's callback.
        new HttpClient().post(url, headers, body, new ResultCallback2(2, dispatcher, callback, moveFlag));
    }



}
