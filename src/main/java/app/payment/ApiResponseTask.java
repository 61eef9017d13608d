/*
 * Turns finished server calls and sync results into local state changes and UI feedback, with the
 * integer kind choosing one of twelve branches in run(). Most branches read "state" and "data"
 * from a HashMap, parse data as JSON with Gson, treat only CODE "S00000" as success, and then
 * write SharedPreferences, refill database tables, or report through a callback or an alert. Kind
 * 4 replaces the local master data from one large response, section by section, and then ensures
 * an open-price item row exists. The types of target, data and extra are not checked when the task
 * is built; each branch casts them to what it expects, so a task must be created with values that
 * match its kind.
 */
package app.payment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.binding.CustomerSearchBinding;
import app.download.SalesDataUtils;
import app.home.AdminSettingsFragment;
import app.order2.PosOrderStore;
import app.order2.TableRecord;
import app.payment.pending.SalesSettingFragment;
import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.query.QueryBuilder;
import app.receipt.MainPosCallback;
import app.receipt.PhoneAuthFragment;
import app.receipt.TableOrderFragment;
import app.sync.PosDataSync;
import app.touch.FileLogger;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import app.util.AppUtils;
import app.callback.Action;
import app.callback.ResultCallback;
import com.tellevex.common.util.kakao.KakaoData;
import com.tellevex.unionlite.activity.ActivityInitialization;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import app.log.DebugLog;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Handles an API response; {@code kind} selects which handler runs.
 */
public final class ApiResponseTask implements Action {
    /**
     * Chooses the branch in run(): 0 to 10 each have their own case, and any other value,
     * including the 11 set by the ActivityMainT constructor, falls to the default branch. The
     * narrow constructors fix it to 0, 10 or 11; the two general ones take it from the caller
     * unchecked.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as a screen, fragment or result callback; each
     * branch casts it to its own expected type.
     */
    public final Object target;
    /**
     * The payload: a HashMap with "state" and "data" entries for the network branches, a
     * PaymentResult for kind 3, a binding for kind 7, or a String for the default branch.
     */
    public final Object data;
    /**
     * Extra context whose meaning depends on kind: a callback for kinds 1, 2, 4, 6, 8 and 9, a
     * String for kinds 0, 5 and 10, a reservation for kind 3, a SyncResult for kind 7, and a
     * String for the default branch.
     */
    public final Object extra;

    /**
     * General constructor; the caller must pass a kind whose branch casts target, data and extra
     * to the runtime types actually given here, or run() fails with a ClassCastException.
     */
    public ApiResponseTask(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Keeps the ResultCallback as extra. Kind 6 reads extra this way and checks it for null before
     * each call, so a null callback is allowed there.
     */
    public ApiResponseTask(HashMap data, Object target, ResultCallback extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Builds an address-search task (kind 10): the dispatcher receives the result list, and the
     * String becomes the prefix of every FileLogger line that branch writes.
     */
    public ApiResponseTask(HashMap data, String extra, ResultDispatcher target) {
        this.kind = 10;
        this.data = data;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Builds the program-authentication task (kind 0). extra is handed on to
     * ActivityInitialization.requestAuthUpdate only after an "S00000" response has been applied to
     * preferences.
     */
    public ApiResponseTask(ActivityInitialization target, HashMap data, String unusedText, String extra) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Builds a kind-11 task, which the default branch handles; note that it passes extra before
     * data to PaymentMessages.saveMstRecord.
     */
    public ApiResponseTask(ActivityMainT target, String extra, String data) {
        this.kind = 11;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Kind 4 handler. It always reports through the MainPosCallback with exactly one of TRUE or
     * FALSE, except when the callback itself throws inside the try, in which case the catch
     * reports FALSE after the earlier call.
     */
    private void syncMasterData() {
        HashMap map = (HashMap) this.data;
        MainPosCallback callback = (MainPosCallback) this.extra;
        PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
        try {
            // The overlay is dismissed before anything is checked, so even a rejected response
            // removes the progress indicator.
            PhoneAuthFragment.getHost(fragment).dismissOverlay();
            String status = (String) map.get("state");
            String responseText = (String) map.get("data");
            // Intrinsics.areEqual is null-safe, so a missing "state" entry counts as a failure
            // here and does not throw.
            if (!Intrinsics.areEqual(status, "success")) {
                PhoneAuthFragment.getHost(fragment).logAlert(PhoneAuthFragment.getLogTag(fragment) + " [API-전체데이터조회] 통신실패.상태: " + status);
                callback.onResult(Boolean.FALSE);
                return;
            }

            // If the body is null, is not JSON, or has no CODE or MSG, the parse or the get calls
            // throw, and the outer catch logs the error and reports FALSE.
            JsonElement root = com.google.gson.JsonParser.parseString(responseText);
            String code = root.getAsJsonObject().get("CODE").getAsString();
            root.getAsJsonObject().get("MSG").getAsString();
            // DATA may be absent, in which case dataElement is null. Every section below then
            // throws inside its own try and keeps its empty array, so nothing is saved, yet the
            // method still ends with TRUE.
            JsonElement dataElement = root.getAsJsonObject().get("DATA");
            Iterator iterator = root.getAsJsonObject().entrySet().iterator();
            while (iterator.hasNext()) {
                Objects.toString(((Map.Entry) iterator.next()).getKey());
                DebugLog.trace();
            }
            // Any CODE other than "S00000" ends here with FALSE, before the tables are cleared, so
            // a rejected response leaves the existing local data in place.
            if (!Intrinsics.areEqual(code, "S00000")) {
                PhoneAuthFragment.getLogTag(fragment);
                DebugLog.debug();
                callback.onResult(Boolean.FALSE);
                return;
            }

            PhoneAuthFragment.getLogTag(fragment);
            DebugLog.debug();
            // Every table is emptied once state and CODE have passed. From here on, a section that
            // is missing, empty or malformed leaves its table empty while the other sections are
            // refilled, because each section is independent.
            PhoneAuthFragment.getHost(fragment).getDbHelper().clearAllTables();

            // Pattern for each DATA section: start with an empty array, replace it if DATA is an
            // object that has the key, and keep the empty array if anything throws (for example,
            // the key holds a non-array, so getAsJsonArray throws IllegalStateException). A
            // section is stored only when its array has at least one element.
            JsonArray custDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("CustData")) {
                    custDataArray = dataElement.getAsJsonObject().get("CustData").getAsJsonArray();
                    custDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (custDataArray.size() > 0) {
                // toContentValuesList converts each JSON element into a row, and saveDataByType
                // stores them under a type name equal to the JSON key, here "CustData".
                ArrayList values = SalesDataUtils.toContentValuesList(custDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("CustData", values);
            }

            // Customer sale rows follow the same empty-skip rule, stored under "CustSellData".
            JsonArray custSellDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("CustSellData")) {
                    custSellDataArray = dataElement.getAsJsonObject().get("CustSellData").getAsJsonArray();
                    custSellDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (custSellDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(custSellDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("CustSellData", values);
            }

            // Print settings rows, stored under "PrintData" through the same conversion.
            JsonArray printDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("PrintData")) {
                    printDataArray = dataElement.getAsJsonObject().get("PrintData").getAsJsonArray();
                    printDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (printDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(printDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("PrintData", values);
            }

            // SellData is the one section whose try does more than fetch the array: it also walks
            // every sale's DetailData entries to log their item names.
            JsonArray sellDataArray = new JsonArray();
            new ArrayList<>();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("SellData")) {
                    // The array is assigned before the detail loop runs, so if a detail entry
                    // lacks ItemName or is not an object, the catch still leaves sellDataArray
                    // filled, and the sales are saved below.
                    sellDataArray = dataElement.getAsJsonObject().get("SellData").getAsJsonArray();
                    DebugLog.debug();
                    DebugLog.debug();
                    int size = sellDataArray.size();
                    for (int i = 0; i < size; i++) {
                        JsonObject sellObj = sellDataArray.get(i).getAsJsonObject();
                        // DetailData is used only when it is a JsonArray; a missing key or any
                        // other JSON type is treated as having no details.
                        JsonArray detailArray = sellObj.has("DetailData") && (sellObj.get("DetailData") instanceof JsonArray)
                                ? sellObj.getAsJsonArray("DetailData")
                                : new JsonArray();
                        if (detailArray.size() > 0) {
                            int detailSize = detailArray.size();
                            for (int j = 0; j < detailSize; j++) {
                                detailArray.get(j).getAsJsonObject().get("ItemName").getAsString();
                                DebugLog.debug();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (sellDataArray.size() > 0) {
                // SellData is converted with toStringValuesList rather than toContentValuesList,
                // as is ItemImageData below; the two converters produce different list contents
                // for saveDataByType.
                ArrayList values = SalesDataUtils.toStringValuesList(sellDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("SellData", values);
            }

            JsonArray grpDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("GrpData")) {
                    grpDataArray = dataElement.getAsJsonObject().get("GrpData").getAsJsonArray();
                    grpDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                // Failures in the GrpData, ItemData, DetailOptionData and TableData sections are
                // logged at debug level, while the other sections log at error level; the
                // resulting behaviour is otherwise the same.
                DebugLog.debug();
            }
            if (grpDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(grpDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("GrpData", values);
            }

            JsonArray itemDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("ItemData")) {
                    itemDataArray = dataElement.getAsJsonObject().get("ItemData").getAsJsonArray();
                    itemDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.debug();
            }
            if (itemDataArray.size() > 0) {
                SharedPreferences prefs = PosDataSync.appPrefs;
                // Menu items go through saveMenuItems with the raw JsonArray instead of a
                // converted list, so any conversion happens inside PosDataSync.
                PosDataSync.saveMenuItems(itemDataArray);
            }

            JsonArray optionDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("DetailOptionData")) {
                    optionDataArray = dataElement.getAsJsonObject().get("DetailOptionData").getAsJsonArray();
                    optionDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.debug();
            }
            if (optionDataArray.size() > 0) {
                SharedPreferences prefs = PosDataSync.appPrefs;
                // Option menus are also passed as raw JSON, to saveChoiceMenus.
                PosDataSync.saveChoiceMenus(optionDataArray);
            }

            JsonArray tableDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("TableData")) {
                    tableDataArray = dataElement.getAsJsonObject().get("TableData").getAsJsonArray();
                    tableDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.debug();
            }
            if (tableDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(tableDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("TableData", values);
            }

            JsonArray orderDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("OrderData")) {
                    orderDataArray = dataElement.getAsJsonObject().get("OrderData").getAsJsonArray();
                    orderDataArray.toString();
                    DebugLog.debug();
                    // Besides the debug log, the whole OrderData array is written through the
                    // host's logAlert, so its full text ends up in the alert log.
                    PhoneAuthFragment.getHost(fragment).logAlert("jArrOrderSlip: " + orderDataArray);
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (orderDataArray.size() > 0) {
                SharedPreferences prefs = PosDataSync.appPrefs;
                // Table orders are stored from raw JSON through saveTableOrders, not through the
                // generic per-type save.
                PosDataSync.saveTableOrders(orderDataArray);
            }

            JsonArray orderMsgDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("OrderMsgData")) {
                    orderMsgDataArray = dataElement.getAsJsonObject().get("OrderMsgData").getAsJsonArray();
                    orderMsgDataArray.toString();
                    DebugLog.debug();
                    // OrderMsgData is also echoed in full to logAlert before being stored as
                    // converted rows.
                    PhoneAuthFragment.getHost(fragment).logAlert("jArrOrderMsg: " + orderMsgDataArray);
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (orderMsgDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(orderMsgDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("OrderMsgData", values);
            }

            JsonArray itemImageDataArray = new JsonArray();
            try {
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("ItemImageData")) {
                    itemImageDataArray = dataElement.getAsJsonObject().get("ItemImageData").getAsJsonArray();
                    itemImageDataArray.toString();
                    DebugLog.debug();
                    PhoneAuthFragment.getHost(fragment).logAlert("jArrItemImage: " + itemImageDataArray);
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (itemImageDataArray.size() > 0) {
                // Image rows use the string converter, like SellData, and are stored under
                // "ItemImageData".
                ArrayList values = SalesDataUtils.toStringValuesList(itemImageDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("ItemImageData", values);
            }

            try {
                // If StoreConfig is missing, nothing is written to preferences. If it is present
                // but not an object, getAsJsonObject throws, and the catch at the end of this
                // block also skips all writes.
                if (dataElement.isJsonObject() && dataElement.getAsJsonObject().has("StoreConfig")) {
                    JsonElement storeConfig = dataElement.getAsJsonObject().get("StoreConfig").getAsJsonObject();
                    storeConfig.toString();
                    DebugLog.debug();

                    // Pattern for each config field: keep a default, read the key if it is not
                    // JsonNull, then trim. A missing key makes get return null, so isJsonNull
                    // throws, and the catch restores the default. For example, " 3 " becomes "3",
                    // and an absent key stays "".
                    String billPort = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PrtPort").isJsonNull()) {
                            billPort = storeConfig.getAsJsonObject().get("Lite_PrtPort").getAsString();
                            billPort = StringsKt.trim((CharSequence) billPort).toString();
                        }
                    } catch (Exception ex) {
                        billPort = "";
                    }

                    // Integer fields use empty catches: if getAsInt throws, the assignment never
                    // happens, so the variable keeps its default of 0. A value such as "abc"
                    // therefore stores 0.
                    int vanDiv = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_VanDiv").isJsonNull()) {
                            vanDiv = storeConfig.getAsJsonObject().get("Lite_VanDiv").getAsInt();
                        }
                    } catch (Exception ex) {
                    }

                    int companyVanDiv = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_CompanyVanDiv").isJsonNull()) {
                            companyVanDiv = storeConfig.getAsJsonObject().get("Lite_CompanyVanDiv").getAsInt();
                        }
                    } catch (Exception ex) {
                    }

                    String vanTerminalNo = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_Tid").isJsonNull()) {
                            vanTerminalNo = storeConfig.getAsJsonObject().get("Lite_Tid").getAsString();
                            vanTerminalNo = StringsKt.trim((CharSequence) vanTerminalNo).toString();
                        }
                    } catch (Exception ex) {
                        vanTerminalNo = "";
                    }

                    String vanSerialNo = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_SerialNo").isJsonNull()) {
                            vanSerialNo = storeConfig.getAsJsonObject().get("Lite_SerialNo").getAsString();
                            vanSerialNo = StringsKt.trim((CharSequence) vanSerialNo).toString();
                        }
                    } catch (Exception ex) {
                        vanSerialNo = "";
                    }

                    String billCategory = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PrtCat").isJsonNull()) {
                            billCategory = storeConfig.getAsJsonObject().get("Lite_PrtCat").getAsString();
                            billCategory = StringsKt.trim((CharSequence) billCategory).toString();
                        }
                    } catch (Exception ex) {
                        billCategory = "";
                    }

                    int billDiv = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PrtDiv").isJsonNull()) {
                            billDiv = storeConfig.getAsJsonObject().get("Lite_PrtDiv").getAsInt();
                        }
                    } catch (Exception ex) {
                    }

                    String billIp = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PrtIp").isJsonNull()) {
                            billIp = storeConfig.getAsJsonObject().get("Lite_PrtIp").getAsString();
                            billIp = StringsKt.trim((CharSequence) billIp).toString();
                        }
                    } catch (Exception ex) {
                        billIp = "";
                    }

                    // Defaults differ by field: billVisibleYn and etcBusinessYn default to "Y",
                    // while the other YN flags default to "N". These defaults are what get stored
                    // whenever the key is missing or unreadable.
                    String billVisibleYn = "Y";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillVisibleYN").isJsonNull()) {
                            billVisibleYn = storeConfig.getAsJsonObject().get("Lite_BillVisibleYN").getAsString();
                            billVisibleYn = StringsKt.trim((CharSequence) billVisibleYn).toString();
                        }
                    } catch (Exception ex) {
                        billVisibleYn = "Y";
                    }

                    String billAutoYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillAutoYN").isJsonNull()) {
                            billAutoYn = storeConfig.getAsJsonObject().get("Lite_BillAutoYN").getAsString();
                            billAutoYn = StringsKt.trim((CharSequence) billAutoYn).toString();
                        }
                    } catch (Exception ex) {
                        billAutoYn = "N";
                    }

                    String billTwoYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillTwoYN").isJsonNull()) {
                            billTwoYn = storeConfig.getAsJsonObject().get("Lite_BillTwoYN").getAsString();
                            billTwoYn = StringsKt.trim((CharSequence) billTwoYn).toString();
                        }
                    } catch (Exception ex) {
                        billTwoYn = "N";
                    }

                    String billReadyYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillReadyYN").isJsonNull()) {
                            billReadyYn = storeConfig.getAsJsonObject().get("Lite_BillReadyYN").getAsString();
                            billReadyYn = StringsKt.trim((CharSequence) billReadyYn).toString();
                        }
                    } catch (Exception ex) {
                        billReadyYn = "N";
                    }

                    String billReturnYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillReturnYN").isJsonNull()) {
                            billReturnYn = storeConfig.getAsJsonObject().get("Lite_BillReturnYN").getAsString();
                            billReturnYn = StringsKt.trim((CharSequence) billReturnYn).toString();
                        }
                    } catch (Exception ex) {
                        billReturnYn = "N";
                    }

                    String billBotMsg = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillBotMsg").isJsonNull()) {
                            billBotMsg = storeConfig.getAsJsonObject().get("Lite_BillBotMsg").getAsString();
                            billBotMsg = StringsKt.trim((CharSequence) billBotMsg).toString();
                        }
                    } catch (Exception ex) {
                        billBotMsg = "";
                    }

                    String etcBusinessYn = "Y";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_EtcBusinessYN").isJsonNull()) {
                            etcBusinessYn = storeConfig.getAsJsonObject().get("Lite_EtcBusinessYN").getAsString();
                            etcBusinessYn = StringsKt.trim((CharSequence) etcBusinessYn).toString();
                        }
                    } catch (Exception ex) {
                        etcBusinessYn = "Y";
                    }

                    String orderAutoYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_OrderAutoYN").isJsonNull()) {
                            orderAutoYn = storeConfig.getAsJsonObject().get("Lite_OrderAutoYN").getAsString();
                            orderAutoYn = StringsKt.trim((CharSequence) orderAutoYn).toString();
                        }
                    } catch (Exception ex) {
                        orderAutoYn = "N";
                    }

                    String orderReturnYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_OrderReturnYN").isJsonNull()) {
                            orderReturnYn = storeConfig.getAsJsonObject().get("Lite_OrderReturnYN").getAsString();
                            orderReturnYn = StringsKt.trim((CharSequence) orderReturnYn).toString();
                        }
                    } catch (Exception ex) {
                        orderReturnYn = "N";
                    }

                    String orderTwoYn = "N";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_OrderTwoYN").isJsonNull()) {
                            orderTwoYn = storeConfig.getAsJsonObject().get("Lite_OrderTwoYN").getAsString();
                            orderTwoYn = StringsKt.trim((CharSequence) orderTwoYn).toString();
                        }
                    } catch (Exception ex) {
                        orderTwoYn = "N";
                    }

                    // The close time is kept as the trimmed server string; when it is absent, this
                    // literal default is stored instead.
                    String salesCloseTime = "00시";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_SalesCloseTime").isJsonNull()) {
                            salesCloseTime = storeConfig.getAsJsonObject().get("Lite_SalesCloseTime").getAsString();
                            salesCloseTime = StringsKt.trim((CharSequence) salesCloseTime).toString();
                        }
                    } catch (Exception ex) {
                        salesCloseTime = "00시";
                    }

                    int saleTimeDiv = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_SaleTimerDiv").isJsonNull()) {
                            String value = storeConfig.getAsJsonObject().get("Lite_SaleTimerDiv").getAsString();
                            String normalized = StringsKt.trim((CharSequence) value).toString();
                            // The switch compares by String.hashCode first, and the equals check
                            // in each case confirms the actual text. The first listed value leaves
                            // saleTimeDiv at 0, the second sets 1, the third sets 2, and any other
                            // text also leaves 0.
                            switch (normalized.hashCode()) {
                                case 47823221:
                                    if (!normalized.equals("미사용")) {
                                        break;
                                    }
                                    break;
                                case 49155517:
                                    if (normalized.equals("상품별")) {
                                        saleTimeDiv = 1;
                                    }
                                    break;
                                case 50918611:
                                    if (normalized.equals("좌석별")) {
                                        saleTimeDiv = 2;
                                    }
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        saleTimeDiv = 0;
                    }

                    String orderSocketIp = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_OrderSocketIp").isJsonNull()) {
                            orderSocketIp = storeConfig.getAsJsonObject().get("Lite_OrderSocketIp").getAsString();
                            orderSocketIp = StringsKt.trim((CharSequence) orderSocketIp).toString();
                        }
                    } catch (Exception ex) {
                        orderSocketIp = "";
                    }

                    String programName = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_ProgramNm").isJsonNull()) {
                            programName = storeConfig.getAsJsonObject().get("Lite_ProgramNm").getAsString();
                            programName = StringsKt.trim((CharSequence) programName).toString();
                        }
                    } catch (Exception ex) {
                        programName = "";
                    }

                    String msPhone = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_Phone").isJsonNull()) {
                            msPhone = storeConfig.getAsJsonObject().get("Lite_Phone").getAsString();
                            // The phone number is trimmed and all dashes are removed, so
                            // "02-123-4567" is stored as "021234567".
                            msPhone = StringsKt.replace(StringsKt.trim((CharSequence) msPhone).toString(), "-", "", false);
                        }
                    } catch (Exception ex) {
                        msPhone = "";
                    }

                    int saleType = -1;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_StoreType").isJsonNull()) {
                            // saleType stays -1 when the key is missing, becomes 0 only when the
                            // untrimmed text equals the listed string exactly, and becomes 1 for
                            // any other text, including the same word with surrounding spaces.
                            saleType = Intrinsics.areEqual(storeConfig.getAsJsonObject().get("Lite_StoreType").getAsString().toString(), "선불제") ? 0 : 1;
                        }
                    } catch (Exception ex) {
                    }

                    int pushType = -1;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PushType").isJsonNull()) {
                            // pushType defaults to -1 rather than 0, so a missing key can be told
                            // apart from a server value of 0.
                            pushType = storeConfig.getAsJsonObject().get("Lite_PushType").getAsInt();
                        }
                    } catch (Exception ex) {
                    }

                    String vanBizrno = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_Bizrno").isJsonNull()) {
                            vanBizrno = storeConfig.getAsJsonObject().get("Lite_Bizrno").getAsString();
                            vanBizrno = StringsKt.trim((CharSequence) vanBizrno).toString();
                        }
                    } catch (Exception ex) {
                        vanBizrno = "";
                    }

                    String msCeo = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("CEO").isJsonNull()) {
                            msCeo = storeConfig.getAsJsonObject().get("CEO").getAsString();
                            msCeo = StringsKt.trim((CharSequence) msCeo).toString();
                        }
                    } catch (Exception ex) {
                        msCeo = "";
                    }

                    int billPrintDiv = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_BillPrintDiv").isJsonNull()) {
                            // Reading with getAsString and then Integer.parseInt accepts both a
                            // JSON number and a numeric string. "2" gives 2, while "2.0" or ""
                            // throws, and the default 0 is kept.
                            billPrintDiv = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_BillPrintDiv").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    boolean useCustomer = false;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_CustomerYN").isJsonNull()) {
                            // useCustomer is true only for an exact, case-sensitive "Y"; "y" or "
                            // Y" give false. The same rule applies to custPointYn below.
                            useCustomer = Intrinsics.areEqual(storeConfig.getAsJsonObject().get("Lite_CustomerYN").getAsString().toString(), "Y");
                        }
                    } catch (Exception ex) {
                    }

                    int custNewPoint = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_CustNewPoint").isJsonNull()) {
                            custNewPoint = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_CustNewPoint").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    boolean custPointYn = false;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_CustPointYN").isJsonNull()) {
                            custPointYn = Intrinsics.areEqual(storeConfig.getAsJsonObject().get("Lite_CustPointYN").getAsString().toString(), "Y");
                        }
                    } catch (Exception ex) {
                    }

                    // The four cash and card rates are parsed as whole numbers, so a fractional
                    // rate such as "1.5" fails to parse and is stored as 0.
                    int custNormalCashRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_NormalCashRate").isJsonNull()) {
                            custNormalCashRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_NormalCashRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    int custNormalCardRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_NormalCardRate").isJsonNull()) {
                            custNormalCardRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_NormalCardRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    int custExcellentCashRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_ExcellentCashRate").isJsonNull()) {
                            custExcellentCashRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_ExcellentCashRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    int custExcellentCardRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_ExcellentCardRate").isJsonNull()) {
                            custExcellentCardRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_ExcellentCardRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    int custVipCashRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_VIPCashRate").isJsonNull()) {
                            custVipCashRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_VIPCashRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    int custVipCardRate = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_VIPCardRate").isJsonNull()) {
                            custVipCardRate = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_VIPCardRate").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    // Unlike the neighbouring string fields, pgBizrno and pgTerminalNo are not
                    // passed through StringsKt.trim before being stored.
                    String pgBizrno = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PGBizrno").isJsonNull()) {
                            pgBizrno = storeConfig.getAsJsonObject().get("Lite_PGBizrno").getAsString();
                        }
                    } catch (Exception ex) {
                    }

                    String pgTerminalNo = "";
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_PGTid").isJsonNull()) {
                            pgTerminalNo = storeConfig.getAsJsonObject().get("Lite_PGTid").getAsString();
                        }
                    } catch (Exception ex) {
                    }

                    int icReaderType = 0;
                    try {
                        if (!storeConfig.getAsJsonObject().get("Lite_ICReaderType").isJsonNull()) {
                            // The IC reader type uses the same parse-or-0 rule as the other
                            // numeric fields.
                            icReaderType = Integer.parseInt(storeConfig.getAsJsonObject().get("Lite_ICReaderType").getAsString());
                        }
                    } catch (Exception ex) {
                    }

                    SharedPreferences.Editor editor = PhoneAuthFragment.getPrefs(fragment).edit();
                    // The bill port is written only when it is non-empty, so a missing or blank
                    // port keeps the previously saved value. Every other key below is overwritten,
                    // with its default if the server did not supply it.
                    if (billPort.length() > 0) {
                        editor.putString("billport", billPort);
                    }
                    editor.putInt("vandiv", vanDiv);
                    editor.putInt("companyvandiv", companyVanDiv);
                    editor.putString("vanTrmnlNo", vanTerminalNo);
                    editor.putString("vanSerialNo", vanSerialNo);
                    editor.putString("billIsCat", billCategory);
                    editor.putInt("billdiv", billDiv);
                    editor.putString("billip", billIp);
                    editor.putString("billVisibleYN", billVisibleYn);
                    editor.putString("billAutoYN", billAutoYn);
                    editor.putString("billTwoYN", billTwoYn);
                    editor.putString("billReadyYN", billReadyYn);
                    editor.putString("billReturnYN", billReturnYn);
                    editor.putString("billBotMsg", billBotMsg);
                    editor.putString("etcBusinessYN", etcBusinessYn);
                    editor.putString("orderAutoYN", orderAutoYn);
                    editor.putString("orderReturnYN", orderReturnYn);
                    editor.putString("orderTwoYN", orderTwoYn);
                    editor.putString("salesCloseTime", salesCloseTime);
                    editor.putInt("saleTimeDiv", saleTimeDiv);
                    editor.putString("storeProgramNm", programName);
                    editor.putString("orderSocketIp", orderSocketIp);
                    // MS_PHON is also written by the kind-0 authentication branch; whichever
                    // response is handled last determines the stored value.
                    editor.putString("MS_PHON", msPhone);
                    editor.putInt("saletype", saleType);
                    editor.putInt("pushType", pushType);
                    editor.putString("vanBizrno", vanBizrno);
                    editor.putString("MS_CEO", msCeo);
                    editor.putInt("billPrintDiv", billPrintDiv);
                    editor.putBoolean("useCustomer", useCustomer);
                    editor.putInt("custNewPoint", custNewPoint);
                    editor.putBoolean("custPointYN", custPointYn);
                    editor.putInt("custNormalCashRate", custNormalCashRate);
                    editor.putInt("custNormalCardRate", custNormalCardRate);
                    editor.putInt("custExcellentCashRate", custExcellentCashRate);
                    editor.putInt("custExcellentCardRate", custExcellentCardRate);
                    editor.putInt("custVIPCashRate", custVipCashRate);
                    editor.putInt("custVIPCardRate", custVipCardRate);
                    editor.putString("pgBizrno", pgBizrno);
                    editor.putString("pgTrmnlNo", pgTerminalNo);
                    editor.putInt("icReaderType", icReaderType);
                    // apply() writes asynchronously. The values are visible to readers of the same
                    // SharedPreferences at once, but they reach disk later.
                    editor.apply();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.debug();
            }

            PosOrderStore dbHelper = PhoneAuthFragment.getHost(fragment).getDbHelper();
            SharedPreferences queryPrefs = QueryBuilder.preferences;
            SharedPreferences preferences = PhoneAuthFragment.getPrefs(fragment);
            // The open-price item code comes from preferences, with "99999" as the fallback, and
            // the item is looked up in the freshly refilled item table.
            String openCostItemCode = PhoneAuthFragment.getPrefs(fragment).getString("openCostItemCode", "99999");
            // The lookup counts as found only when the returned map contains MM_CODE, so an empty
            // result leads to an insert below.
            boolean containsKey = PosOrderStore.rawQueryValues(dbHelper, QueryBuilder.getItemByCodeQuery(preferences, openCostItemCode)).containsKey("MM_CODE");

            // The tables were cleared above and ItemData may not include this code, so this step
            // makes sure the open-price item exists after every successful sync.
            if (!containsKey) {
                // Builds the MST_ITEM row column by column. Most values are put as strings;
                // MM_DCRATE, MM_BALANCE and MM_STOCKQTY are integers, and MM_VATRATE is the double
                // 10.0.
                ContentValues values = new ContentValues();
                values.put("MM_BRAND", AppUtils.getBrand(PhoneAuthFragment.getPrefs(fragment)));
                values.put("MM_STORE", AppUtils.getStore(PhoneAuthFragment.getPrefs(fragment)));
                values.put("MM_CODE", PhoneAuthFragment.getPrefs(fragment).getString("openCostItemCode", "99999"));
                values.put("MM_LNM", "금액 추가");
                values.put("MM_SNM", "");
                values.put("MM_SCOST", "0");
                values.put("MM_BCOST", "0");
                values.put("MM_LSCD", "0");
                values.put("MM_DLVDIV", "1");
                values.put("MM_ORDDIV", "1");
                values.put("MM_FEERATE", "0");
                values.put("MM_CHECKYN", "N");
                values.put("MM_USEYN", "Y");
                values.put("MM_SENDYN", "N");
                values.put("MM_EXCEPTDIV", "1");
                values.put("MM_DCRATE", 0);
                values.put("MM_BALANCE", 0);
                values.put("MM_STOCKQTY", 1);
                values.put("MM_IMG1", "");
                values.put("MM_IMG2", "");
                values.put("MM_IMG1URL", "0");
                values.put("MM_IMG2URL", "");
                values.put("MM_DOC1", "");
                values.put("MM_DOC2", "");
                values.put("MM_DOC3", "1");
                values.put("MM_EXT1", "");
                values.put("MM_EXT2", "");
                values.put("MM_PURCD", "");
                values.put("MM_GRPCD", "");
                values.put("MM_LCD", "");
                values.put("MM_MCD", "");
                values.put("MM_SCD", "");
                values.put("MM_OPENDIV", "2");
                values.put("MM_SVRDIV", "1");
                values.put("MM_STOCKDIV", "1");
                values.put("MM_POINTDIV", "1");
                values.put("MM_OPTDIV", "1");
                values.put("MM_DCDIV", "1");
                values.put("MM_REFUNDDIV", "1");
                values.put("MM_TRGYN", "1");
                values.put("MM_TAXDIV", "1");
                values.put("MM_VATRATE", 10.0);
                values.put("MM_ORDERPRT", "0");
                // The row is saved through the host's database helper, tagged with the user id
                // read from the same preferences.
                PhoneAuthFragment.getHost(fragment).getDbHelper().saveRecord(new TableRecord(values, "MST_ITEM"), AppUtils.getUserId(PhoneAuthFragment.getPrefs(fragment)));
                PhoneAuthFragment.getLogTag(fragment);
                DebugLog.debug();
            }

            // TRUE is reported even if individual sections were empty or failed, because each
            // section swallows its own exception.
            callback.onResult(Boolean.TRUE);
        } catch (Exception ex) {
            PhoneAuthFragment.getLogTag(fragment);
            DebugLog.error();
            // Any exception not caught by a section, such as a failure while inserting the
            // open-price item, lands here; it is logged to the alert log, and FALSE is reported.
            PhoneAuthFragment.getHost(fragment).logAlert(PhoneAuthFragment.getLogTag(fragment) + " [API-전체데이터조회] 응답처리.오류: " + ex);
            callback.onResult(Boolean.FALSE);
        }
    }

    /**
     * Kind 7 handler: reacts to a main-POS product resync that the table-order screen started,
     * only while the screen is still in the state that made the request.
     */
    private void resyncProductInfo() {
        TableOrderFragment fragment = (TableOrderFragment) this.target;
        // Cleared before any check, so the flag is reset even when the method returns early.
        fragment.isAttached = false;
        // The binding is compared by reference with the one captured when the task was made. A
        // recreated view has a new binding, so a result meant for an old view is ignored.
        if (!fragment.isViewReady() || fragment.binding != (CustomerSearchBinding) this.data) {
            return;
        }
        fragment.getParentActivity().dismissOverlay();
        // The result is dropped while the stage is below 7, the fragment is busy, or an order is
        // loading, so the screen is not changed in the middle of another flow.
        if (fragment.stage < 7 || fragment.isBusy() || fragment.isLoadingOrder) {
            return;
        }

        SyncResult result = (SyncResult) this.extra;
        String logTag = fragment.logTag;
        // SyncResult is handled as a closed set: success rejoins the table flow and asks the user
        // to press order again, failure shows the server message, and any other subtype throws
        // NoWhenBranchMatchedException out of run().
        if (result instanceof SyncSuccess) {
            fragment.modeJoin();
            fragment.logMessage(logTag + " 메인포스 상품정보 재동기화 완료");
            CustomActivity.showToast(fragment.getParentActivity(), "상품정보를 동기화했습니다. 테이블을 확인한 후 주문하기를 다시 눌러 주세요.");
        } else if (result instanceof SyncFailure) {
            SyncFailure failure = (SyncFailure) result;
            fragment.logMessage(logTag + " 메인포스 상품정보 재동기화 실패: " + failure.message);
            TableOrderFragment.showTimeoutAlert((TableOrderFragment) this.target, failure.message, 0L, false, 28);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The refresh runs only after the success or failure branch has run, never on an early
        // return.
        fragment.postUpdate();
    }

    /**
     * Kind 8 handler for the closing-time save. The raw response is logged before state is
     * checked, so failed calls are recorded too.
     */
    private void handleStoreSaveResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.extra;
        SalesSettingFragment fragment = (SalesSettingFragment) this.target;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-마감시간설정] 응답전문: " + responseText);
            if (Intrinsics.areEqual(state, "success")) {
                JsonElement root = com.google.gson.JsonParser.parseString(responseText);
                String code = root.getAsJsonObject().get("CODE").getAsString();
                if (Intrinsics.areEqual(code, "S00000")) {
                    DebugLog.debug();
                    // The close time is saved locally only after the server accepts it, and before
                    // TRUE is reported, so a listener reacting to TRUE sees the new value.
                    SalesSettingFragment.saveCloseTime(fragment);
                    callback.onResult(Boolean.TRUE);
                } else {
                    // A rejected CODE reports FALSE with no alert, unlike a failed request, which
                    // also shows a retry alert.
                    callback.onResult(Boolean.FALSE);
                    DebugLog.debug();
                }
            } else {
                callback.onResult(Boolean.FALSE);
                fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 통신실패.상태: " + state);
                CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999, "서버에 저장을 실패하였습니다.\n잠시 후 다시 시도해 주세요.", 0L, false, 28);
            }
        } catch (Exception ex) {
            // Parse or cast errors report FALSE and write only a log line, with no alert to the
            // user.
            callback.onResult(Boolean.FALSE);
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 응답처리.오류: " + ex);
        }
    }

    /**
     * Kind 9 handler for store-info changes. It mirrors the close-time handler, but it persists
     * through AdminSettingsFragment.saveSettings and shows no alert when the request itself fails.
     */
    private void handleStoreChangeResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.extra;
        AdminSettingsFragment fragment = (AdminSettingsFragment) this.target;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 응답전문: " + responseText);
            if (Intrinsics.areEqual(state, "success")) {
                JsonElement root = com.google.gson.JsonParser.parseString(responseText);
                String code = root.getAsJsonObject().get("CODE").getAsString();
                if (Intrinsics.areEqual(code, "S00000")) {
                    DebugLog.debug();
                    AdminSettingsFragment.saveSettings(fragment);
                    callback.onResult(Boolean.TRUE);
                } else {
                    callback.onResult(Boolean.FALSE);
                    DebugLog.debug();
                }
            } else {
                callback.onResult(Boolean.FALSE);
                fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 통신실패.상태: " + state);
            }
        } catch (Exception ex) {
            callback.onResult(Boolean.FALSE);
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 응답처리.오류: " + ex);
        }
    }

    /**
     * Kind 10 handler for an address search. Here target, not extra, is the callback, and extra is
     * the log prefix.
     */
    private void handleAddressSearchResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.target;
        String prefix = (String) this.extra;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            FileLogger.log(prefix + "[API-카카오주소검색] 응답전문: " + responseText);
            if (Intrinsics.areEqual(state, "success")) {
                // Gson maps the body onto KakaoData, and its documents are copied into a new
                // ArrayList. If getDocuments returns null, addAll throws, and the catch delivers
                // an empty list.
                KakaoData data = new Gson().fromJson(responseText, KakaoData.class);
                ArrayList list = new ArrayList();
                list.addAll(data.getDocuments());
                DebugLog.debug();
                callback.onResult(list);
            } else {
                FileLogger.log(prefix + "[API-카카오주소검색] 통신실패.상태: " + state);
                // A failed request delivers an empty list instead of null, so callers can iterate
                // the result without a null check.
                callback.onResult(new ArrayList());
            }
        } catch (Exception ex) {
            FileLogger.log(prefix + "[API-카카오주소검색] 응답처리.오류: " + ex);
            ex.toString();
            DebugLog.error();
            callback.onResult(new ArrayList());
        }
    }

    @Override
    public void run() {
        // Cases 4 and 7 to 10 delegate to the private methods above; the other cases are handled
        // inline.
        switch (kind) {
        case 0:
            {
                HashMap<?, ?> map = (HashMap<?, ?>) this.data;
                ActivityInitialization initialization = (ActivityInitialization) this.target;
                try {
                    initialization.dismissOverlay();
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    initialization.logAlert(initialization.logPrefix + " [API-프로그램 인증 체크] 응답전문: " + responseText);
                    // The body is parsed before state is checked, so a failed request with a
                    // non-JSON body goes to the catch and shows the generic error rather than the
                    // server's MSG.
                    JsonElement root = com.google.gson.JsonParser.parseString(responseText);
                    String code = root.getAsJsonObject().get("CODE").getAsString();
                    String message = root.getAsJsonObject().get("MSG").getAsString();
                    if (Intrinsics.areEqual(status, "success")) {
                        if (Intrinsics.areEqual(code, "S00000")) {
                            initialization.logAlert(initialization.logPrefix + " [API-프로그램 인증 체크] 응답성공: 인증키 존재");
                            PaymentMessages instance = PaymentMessages.instance;
                            JsonObject dataObj = root.getAsJsonObject().get("DATA").getAsJsonObject();
                            // The map view is used only for containsKey. A key that is present but
                            // JSON null makes getAsString throw, which sends control to the inner
                            // catch before editor.apply(), so none of these fields are saved.
                            java.util.Map data = dataObj.asMap();
                            try {
                                String acceptCatalog = data.containsKey("AcceptCatalog") ? dataObj.getAsJsonObject().get("AcceptCatalog").getAsString() : "";
                                String bizKind = data.containsKey("BizKind") ? dataObj.getAsJsonObject().get("BizKind").getAsString() : "";
                                String acceptIP = data.containsKey("AcceptIP") ? dataObj.getAsJsonObject().get("AcceptIP").getAsString() : "";
                                String bizno = "";
                                if (data.containsKey("Bizno")) {
                                    bizno = dataObj.getAsJsonObject().get("Bizno").getAsString();
                                    // The business number is trimmed and stripped of dashes, so
                                    // "123-45-67890" is stored as "1234567890".
                                    bizno = StringsKt.replace(StringsKt.trim((CharSequence) bizno).toString(), "-", "", false);
                                }
                                String internetYN = data.containsKey("InternetYn") ? dataObj.getAsJsonObject().get("InternetYn").getAsString() : "";
                                String bizType = data.containsKey("BizType") ? dataObj.getAsJsonObject().get("BizType").getAsString() : "";
                                String orderDomain = data.containsKey("OrderDomain") ? dataObj.getAsJsonObject().get("OrderDomain").getAsString() : "";
                                String ceo = data.containsKey("Ceo") ? dataObj.getAsJsonObject().get("Ceo").getAsString() : "";
                                String mobile = data.containsKey("Mobile") ? dataObj.getAsJsonObject().get("Mobile").getAsString() : "";
                                String addr = data.containsKey("Addr") ? dataObj.getAsJsonObject().get("Addr").getAsString() : "";
                                String addrDetail = data.containsKey("AddrDetail") ? dataObj.getAsJsonObject().get("AddrDetail").getAsString() : "";
                                String name = data.containsKey("Name") ? dataObj.getAsJsonObject().get("Name").getAsString() : "";
                                // Numeric fields default to 0 when absent; a present but
                                // non-numeric value throws and aborts the whole save through the
                                // inner catch.
                                int orderPort = data.containsKey("OrderPort") ? dataObj.getAsJsonObject().get("OrderPort").getAsInt() : 0;
                                int SvcQty = data.containsKey("SvcQty") ? dataObj.getAsJsonObject().get("SvcQty").getAsInt() : 0;
                                String stid = data.containsKey("STID") ? dataObj.getAsJsonObject().get("STID").getAsString() : "";
                                String ptid = data.containsKey("PTID") ? dataObj.getAsJsonObject().get("PTID").getAsString() : "";
                                String asp = data.containsKey("AspYn") ? dataObj.getAsJsonObject().get("AspYn").getAsString() : "";
                                String remoteSvcYn = data.containsKey("RemoteSvcYn") ? dataObj.getAsJsonObject().get("RemoteSvcYn").getAsString() : "";
                                String tel = data.containsKey("Tel") ? dataObj.getAsJsonObject().get("Tel").getAsString() : "";
                                String blockedYN = data.containsKey("BlockedYn") ? dataObj.getAsJsonObject().get("BlockedYn").getAsString() : "";
                                String priceSvcYN = data.containsKey("PriceSvcYn") ? dataObj.getAsJsonObject().get("PriceSvcYn").getAsString() : "";
                                SharedPreferences.Editor editor = initialization.preferences.edit();
                                editor.putString("storeAcceptCatalog", acceptCatalog);
                                editor.putString("bizKind", bizKind);
                                editor.putString("acceptIP", acceptIP);
                                editor.putString("bizid", bizno);
                                editor.putString("internetYN", internetYN);
                                editor.putString("storeBizType", bizType);
                                editor.putString("orderDomain", orderDomain);
                                editor.putString("MS_CEO", ceo);
                                editor.putString("MS_PHON", mobile);
                                editor.putString("MS_ADDR1", addr);
                                editor.putString("MS_ADDR2", addrDetail);
                                editor.putString("MS_NAME", name);
                                editor.putInt("orderPort", orderPort);
                                editor.putInt("SvcQty", SvcQty);
                                // STID is written under both "StoreCode" and "store", so readers
                                // of either key get the same store id.
                                editor.putString("StoreCode", stid);
                                editor.putString("store", stid);
                                editor.putString("unionPartnerID", ptid);
                                editor.putString("aspYN", asp);
                                editor.putString("remoteSvcYN", remoteSvcYn);
                                editor.putString("MS_TEL", tel);
                                editor.putString("blockedYN", blockedYN);
                                editor.putString("priceSvcYN", priceSvcYN);
                                editor.apply();
                                // The follow-up authorization request starts only after the editor
                                // has applied the values, and its result comes back through
                                // InitSyncCallback with 0 as its second argument.
                                ActivityInitialization.requestAuthUpdate(initialization, (String) this.extra, new InitSyncCallback(initialization, 0));
                            } catch (Exception ex) {
                                initialization.dismissOverlay();
                                CustomActivity.showAlert((ActivityInitialization) this.target, 9999, "프로그램 인증 체크 처리 중 오류가 발생했습니다.", null, false, false, null, null, 236);
                            }
                        } else if (Intrinsics.areEqual(code, "E00050")) {
                            initialization.logAlert("[API-프로그램 인증 체크] 응답성공: 인증키 없음");
                            initialization.scheduleStart();
                        } else {
                            initialization.logAlert("[API-프로그램 인증 체크] 응답실패");
                            initialization.scheduleStart();
                        }
                    } else {
                        initialization.dismissOverlay();
                        // When the transport failed but the body still parsed, the server's MSG
                        // text is shown in the alert.
                        CustomActivity.showAlert((ActivityInitialization) this.target, 9999, message, null, false, false, null, null, 236);
                    }
                } catch (Exception ex) {
                    initialization.dismissOverlay();
                    CustomActivity.showAlert((ActivityInitialization) this.target, 9999, "프로그램 인증 체크 처리 중 오류가 발생했습니다.", null, false, false, null, null, 236);
                }
                break;
            }
        case 1:
            {
                // Kind 1 maps the outcome to an integer: 1 only for state "success", 2 for any
                // other state or an exception, including a failed cast of target or data.
                InitSyncCallback callback = (InitSyncCallback) this.extra;
                try {
                    ((ActivityInitialization) this.target).dismissOverlay();
                    String status = (String) ((HashMap<?, ?>) this.data).get("state");
                    if (Intrinsics.areEqual(status, "success")) {
                        callback.onResult(1);
                    } else {
                        callback.onResult(2);
                    }
                } catch (Exception ex) {
                    callback.onResult(2);
                }
                break;
            }
        case 2:
            {
                HashMap<?, ?> map = (HashMap<?, ?>) this.data;
                // Kind 2 reports 1 only when state is "success" and CODE is "S00000"; every other
                // path, including exceptions, dispatches 2.
                ResultDispatcher2 dispatcher = (ResultDispatcher2) this.extra;
                ActivityMainT activity = (ActivityMainT) this.target;
                try {
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    activity.logAlert("[API-태블릿 토큰 업데이트] 응답전문: " + responseText);
                    if (Intrinsics.areEqual(status, "success")) {
                        JsonElement root = com.google.gson.JsonParser.parseString(responseText);
                        String code = root.getAsJsonObject().get("CODE").getAsString();
                        String message = root.getAsJsonObject().get("MSG").getAsString();
                        if (Intrinsics.areEqual(code, "S00000")) {
                            // Both the success and the rejected-code branches log the server MSG;
                            // only the dispatched value differs.
                            activity.logAlert("[API-태블릿 토큰 업데이트]: " + message);
                            dispatcher.dispatchResult(1);
                        } else {
                            activity.logAlert("[API-태블릿 토큰 업데이트]: " + message);
                            dispatcher.dispatchResult(2);
                        }
                    } else {
                        activity.logAlert("[API-태블릿 토큰 업데이트] 실패, 네트워크 확인 요망");
                        dispatcher.dispatchResult(2);
                    }
                } catch (Exception ex) {
                    activity.logAlert("[API-태블릿 토큰 업데이트] 실패, " + ex);
                    dispatcher.dispatchResult(2);
                }
                break;
            }
        case 3:
            {
                // Kind 3 handles the outcome of cancelling a main-POS payment reservation. The
                // progress indicator is hidden before the result type is examined.
                ActivityPaymentScreen screen = (ActivityPaymentScreen) this.target;
                screen.hideProgress();
                PaymentResult result = (PaymentResult) this.data;
                if (result instanceof Aborted) {
                    // extra is read as the reservation only in this branch, so other result types
                    // do not depend on its type.
                    String requestId = ((MainPosPaymentReservation) this.extra).requestId;
                    String message = ((Aborted) result).message;
                    // A blank or whitespace-only message is replaced with a fixed notice before
                    // being recorded with status "ABORTED", after which the screen closes.
                    if (StringsKt.isBlank(message)) {
                        message = "결제 진행 전 예약이 정상적으로 취소되었습니다.";
                    }
                    screen.updateRecoveryStatus(requestId, "ABORTED", message);
                    screen.finishScreen();
                } else if (result instanceof Committed) {
                    CustomActivity.showTimeoutAlert((ActivityPaymentScreen) this.target, 9999, "이미 완료된 결제입니다.", 0L, false, 28);
                } else if (result instanceof Prepared || result instanceof Failure) {
                    CustomActivity.showTimeoutAlert((ActivityPaymentScreen) this.target, 9999, "메인포스에서 결제 예약 취소 결과를 확인하지 못했습니다. 연결상태를 확인한 후 다시 시도해 주세요.", 0L, false, 28);
                } else {
                    // Any PaymentResult subtype not listed here throws
                    // NoWhenBranchMatchedException out of run().
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }
        case 4:
            syncMasterData();
            break;
        case 5:
            {
                // Kind 5 handles a partner login. extra is the user id that was entered, and it is
                // saved only when the login succeeds.
                String userId = (String) this.extra;
                HashMap<?, ?> map = (HashMap<?, ?>) this.data;
                PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
                try {
                    ((CustomActivity) fragment.getActivity()).dismissOverlay();
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    ((CustomActivity) fragment.getActivity()).logAlert("[API-대리점 로그인] 응답전문: " + status);
                    ((CustomActivity) fragment.getActivity()).logAlert("[API-대리점 로그인] 응답전문: " + responseText);
                    // As in kind 0, the body is parsed before state is checked, so a non-JSON body
                    // goes to the catch and shows the generic login error.
                    JsonElement root = com.google.gson.JsonParser.parseString(responseText);
                    String code = root.getAsJsonObject().get("CODE").getAsString();
                    String message = root.getAsJsonObject().get("MSG").getAsString();
                    JsonElement dataObj = root.getAsJsonObject().get("DATA");
                    if (Intrinsics.areEqual(status, "success")) {
                        if (Intrinsics.areEqual(code, "S00000")) {
                            ((CustomActivity) fragment.getActivity()).logAlert(fragment.logTag + " [API-대리점 로그인] 응답성공");
                            // Inputs are marked locked before the partner id is read, so if DATA
                            // lacks PartnerID, the catch shows an error while the flag stays true.
                            fragment.inputsLocked = true;
                            String partnerId = dataObj.getAsJsonObject().get("PartnerID").getAsString();
                            // commit() writes synchronously, so both ids are on disk before
                            // disableInputs continues the flow with ResultHandler2.
                            fragment.getPreferences().edit().putString("unionPartnerUserID", userId).putString("unionPartnerID", partnerId).commit();
                            DebugLog.debug();
                            PhoneAuthFragment.disableInputs(fragment, new ResultHandler2(fragment, dataObj, message, 8));
                        } else {
                            // A rejected login unlocks the inputs and shows the server's MSG so
                            // the user can correct the details and retry.
                            fragment.inputsLocked = false;
                            PhoneAuthFragment.showAlert(fragment, 9999, message, null, null, 44);
                        }
                    } else {
                        PhoneAuthFragment.showAlert((PhoneAuthFragment) this.target, 9999, "[API-대리점 로그인] 응답실패, 네트워크 확인 요망", null, null, 44);
                    }
                } catch (Exception ex) {
                    ((CustomActivity) fragment.getActivity()).logAlert("대리점 로그인 에러 발생, " + ex);
                    PhoneAuthFragment.showAlert((PhoneAuthFragment) this.target, 9999, "대리점 로그인 에러 발생\n잠시 후 다시 시도해주세요.", null, null, 44);
                    ((CustomActivity) fragment.getActivity()).dismissOverlay();
                }
                break;
            }

        case 6:
            {
                HashMap<?, ?> map = (HashMap<?, ?>) this.data;
                ResultCallback callback = (ResultCallback) this.extra;
                PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
                try {
                    ((CustomActivity) fragment.getActivity()).dismissOverlay();
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    ((CustomActivity) fragment.getActivity()).logAlert(fragment.logTag + " [API-인증후매장설정업로드] 응답전문: " + responseText);
                    if (Intrinsics.areEqual(status, "success")) {
                        String code = com.google.gson.JsonParser.parseString(responseText).getAsJsonObject().get("CODE").getAsString();
                        if (Intrinsics.areEqual(code, "S00000")) {
                            DebugLog.debug();
                            // The fragment's activity must be an ActivityInitialization; otherwise
                            // the cast throws, and the catch reports FALSE without navigating.
                            ActivityInitialization initialization = (ActivityInitialization) (CustomActivity) fragment.getActivity();
                            com.bumptech.glide.c_2.m("typelist");
                            // The main activity is started before the callback hears TRUE, so the
                            // callback runs after navigation has been requested.
                            initialization.startMainActivity();
                            if (callback != null) {
                                callback.onResult(Boolean.TRUE);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(Boolean.FALSE);
                            }
                            DebugLog.debug();
                            // Rejected codes and failed requests show the same retry alert; the
                            // catch path below only logs.
                            PhoneAuthFragment.showAlert((PhoneAuthFragment) this.target, 5, "서버에 매장 정보 업로드에 실패하였습니다.\n다시 시도 해주세요.", null, null, 60);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(Boolean.FALSE);
                        }
                        ((CustomActivity) fragment.getActivity()).logAlert(fragment.logTag + " [API-인증후매장설정업로드] 통신실패.상태: " + status);
                        PhoneAuthFragment.showAlert((PhoneAuthFragment) this.target, 5, "서버에 매장 정보 업로드에 실패하였습니다.\n다시 시도 해주세요.", null, null, 60);
                    }
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.onResult(Boolean.FALSE);
                    }
                    ((CustomActivity) fragment.getActivity()).logAlert(fragment.logTag + " [API-인증후매장설정업로드] 응답처리.오류: " + ex);
                }
                break;
            }
        case 7:
            resyncProductInfo();
            break;
        case 8:
            handleStoreSaveResponse();
            break;
        case 9:
            handleStoreChangeResponse();
            break;
        case 10:
            handleAddressSearchResponse();
            break;
        default:
            {
                // Handles kind 11 and any unlisted kind by saving a master record through
                // PaymentMessages; target must be an ActivityMainT, and extra and data must both
                // be Strings.
                PaymentMessages instance = PaymentMessages.instance;
                PaymentMessages.saveMstRecord((ActivityMainT) this.target, (String) this.extra, (String) this.data);
                break;
            }
        }
    }

}
