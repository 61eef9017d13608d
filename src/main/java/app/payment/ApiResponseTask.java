package app.payment;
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
     * Selects the branch in run(). Kinds 0 to 10 have their own cases, and every other value goes
     * to default. The roles of target, data and extra differ per kind.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * In the general form, the types of target, data and extra are fixed only by the casts in the
     * branch chosen by kind. Passing other types fails when the task runs, not when it is built.
     */
    public ApiResponseTask(Object target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * For kinds whose data is a response map with "state" and "data" entries and whose extra is a
     * callback.
     */
    public ApiResponseTask(HashMap data, Object target, ResultCallback extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Always kind 10. Here target is the callback that receives the list, and extra is the log
     * prefix.
     */
    public ApiResponseTask(HashMap data, String extra, ResultDispatcher target) {
        this.kind = 10;
        this.data = data;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Always kind 0. unusedText is not stored; extra is later handed to requestAuthUpdate.
     */
    public ApiResponseTask(ActivityInitialization target, HashMap data, String unusedText, String extra) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Kind 11 has no case of its own and falls to default, which passes extra before data to
     * saveMstRecord.
     */
    public ApiResponseTask(ActivityMainT target, String extra, String data) {
        this.kind = 11;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    private void syncMasterData() {
        HashMap map = (HashMap) this.data;
        MainPosCallback callback = (MainPosCallback) this.extra;
        PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
        try {
            PhoneAuthFragment.getHost(fragment).dismissOverlay();
            String status = (String) map.get("state");
            String responseText = (String) map.get("data");
            // The body is parsed only after the state check passes. A failed call reports FALSE
            // without touching local data.
            if (!O6.h.a(status, "success")) {
                PhoneAuthFragment.getHost(fragment).logAlert(PhoneAuthFragment.getLogTag(fragment) + " [API-전체데이터조회] 통신실패.상태: " + status);
                callback.onResult(Boolean.FALSE);
                return;
            }

            D4.f_2 root = X3.u0_2.y1(responseText);
            String code = root.h().w("CODE").k();
            root.h().w("MSG").k();
            D4.f_2 dataElement = root.h().w("DATA");
            Iterator iterator = root.h().y().v().iterator();
            while (iterator.hasNext()) {
                Objects.toString(((Map.Entry) iterator.next()).getKey());
                DebugLog.trace();
            }
            // A code other than S00000 returns FALSE before clearAllTables, so an error reply
            // leaves the existing local rows in place.
            if (!O6.h.a(code, "S00000")) {
                PhoneAuthFragment.getLogTag(fragment);
                DebugLog.debug();
                callback.onResult(Boolean.FALSE);
                return;
            }

            PhoneAuthFragment.getLogTag(fragment);
            DebugLog.debug();
            // clearAllTables runs only after the state and CODE checks pass, and before any
            // section is read. Each section below is then refilled from this response alone, so a
            // section that is missing, empty or fails to parse is not refilled here.
            PhoneAuthFragment.getHost(fragment).getDbHelper().clearAllTables();

            // The array starts empty, so the size check below skips the save when CustData is
            // absent or reading it throws. Each section is caught on its own, so a bad section is
            // logged and the next one still runs.
            D4.e custDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("CustData")) {
                    custDataArray = dataElement.h().w("CustData").g();
                    custDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (custDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(custDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("CustData", values);
            }

            D4.e custSellDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("CustSellData")) {
                    custSellDataArray = dataElement.h().w("CustSellData").g();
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

            D4.e printDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("PrintData")) {
                    printDataArray = dataElement.h().w("PrintData").g();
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

            D4.e sellDataArray = new D4.e();
            new ArrayList<>();
            try {
                if (dataElement.q() && dataElement.h().z("SellData")) {
                    // sellDataArray is assigned before the detail loop. An exception inside the
                    // loop therefore still leaves the rows in place to be saved below.
                    sellDataArray = dataElement.h().w("SellData").g();
                    DebugLog.debug();
                    DebugLog.debug();
                    int size = sellDataArray.size();
                    for (int i = 0; i < size; i++) {
                        D4.i sellObj = sellDataArray.t(i).h();
                        // DetailData is used only when it is an array; any other shape counts as
                        // no details. This loop only traces item names, and the sell rows are
                        // saved whole below.
                        D4.e detailArray = sellObj.z("DetailData") && (sellObj.w("DetailData") instanceof D4.e)
                                ? sellObj.x("DetailData")
                                : new D4.e();
                        if (detailArray.size() > 0) {
                            int detailSize = detailArray.size();
                            for (int j = 0; j < detailSize; j++) {
                                detailArray.t(j).h().w("ItemName").k();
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
                // SellData and ItemImageData go through toStringValuesList, while the flat
                // sections use toContentValuesList. ItemData, DetailOptionData and OrderData have
                // their own savers. Changing a section's converter changes what saveDataByType
                // receives for that type.
                ArrayList values = SalesDataUtils.toStringValuesList(sellDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("SellData", values);
            }

            D4.e grpDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("GrpData")) {
                    grpDataArray = dataElement.h().w("GrpData").g();
                    grpDataArray.toString();
                    DebugLog.debug();
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.debug();
            }
            if (grpDataArray.size() > 0) {
                ArrayList values = SalesDataUtils.toContentValuesList(grpDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("GrpData", values);
            }

            D4.e itemDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("ItemData")) {
                    itemDataArray = dataElement.h().w("ItemData").g();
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
                PosDataSync.saveItemMenus(itemDataArray);
            }

            D4.e optionDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("DetailOptionData")) {
                    optionDataArray = dataElement.h().w("DetailOptionData").g();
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
                PosDataSync.saveChoiceMenus(optionDataArray);
            }

            D4.e tableDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("TableData")) {
                    tableDataArray = dataElement.h().w("TableData").g();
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

            D4.e orderDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("OrderData")) {
                    orderDataArray = dataElement.h().w("OrderData").g();
                    orderDataArray.toString();
                    DebugLog.debug();
                    PhoneAuthFragment.getHost(fragment).logAlert("jArrOrderSlip: " + orderDataArray);
                }
            } catch (Exception ex) {
                PhoneAuthFragment.getLogTag(fragment);
                ex.toString();
                DebugLog.error();
            }
            if (orderDataArray.size() > 0) {
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveTableOrders(orderDataArray);
            }

            D4.e orderMsgDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("OrderMsgData")) {
                    orderMsgDataArray = dataElement.h().w("OrderMsgData").g();
                    orderMsgDataArray.toString();
                    DebugLog.debug();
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

            D4.e itemImageDataArray = new D4.e();
            try {
                if (dataElement.q() && dataElement.h().z("ItemImageData")) {
                    itemImageDataArray = dataElement.h().w("ItemImageData").g();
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
                ArrayList values = SalesDataUtils.toStringValuesList(itemImageDataArray);
                SharedPreferences prefs = PosDataSync.appPrefs;
                PosDataSync.saveDataByType("ItemImageData", values);
            }

            try {
                if (dataElement.q() && dataElement.h().z("StoreConfig")) {
                    D4.f_2 storeConfig = dataElement.h().w("StoreConfig").h();
                    storeConfig.toString();
                    DebugLog.debug();

                    // Each StoreConfig field has its own try, so one bad field falls back to its
                    // default without losing the others. Defaults are "" for strings and 0 for
                    // ints, "Y" for billVisibleYN and etcBusinessYN, "N" for the other YN flags,
                    // "00시" for the close time, and -1 for saletype and pushType.
                    String billPort = "";
                    try {
                        if (!storeConfig.h().w("Lite_PrtPort").p()) {
                            billPort = storeConfig.h().w("Lite_PrtPort").k();
                            billPort = X6.j_2.k2(billPort).toString();
                        }
                    } catch (Exception ex) {
                        billPort = "";
                    }

                    int vanDiv = 0;
                    try {
                        if (!storeConfig.h().w("Lite_VanDiv").p()) {
                            vanDiv = storeConfig.h().w("Lite_VanDiv").e();
                        }
                    } catch (Exception ex) {
                    }

                    int companyVanDiv = 0;
                    try {
                        if (!storeConfig.h().w("Lite_CompanyVanDiv").p()) {
                            companyVanDiv = storeConfig.h().w("Lite_CompanyVanDiv").e();
                        }
                    } catch (Exception ex) {
                    }

                    String vanTerminalNo = "";
                    try {
                        if (!storeConfig.h().w("Lite_Tid").p()) {
                            vanTerminalNo = storeConfig.h().w("Lite_Tid").k();
                            vanTerminalNo = X6.j_2.k2(vanTerminalNo).toString();
                        }
                    } catch (Exception ex) {
                        vanTerminalNo = "";
                    }

                    String vanSerialNo = "";
                    try {
                        if (!storeConfig.h().w("Lite_SerialNo").p()) {
                            vanSerialNo = storeConfig.h().w("Lite_SerialNo").k();
                            vanSerialNo = X6.j_2.k2(vanSerialNo).toString();
                        }
                    } catch (Exception ex) {
                        vanSerialNo = "";
                    }

                    String billCategory = "";
                    try {
                        if (!storeConfig.h().w("Lite_PrtCat").p()) {
                            billCategory = storeConfig.h().w("Lite_PrtCat").k();
                            billCategory = X6.j_2.k2(billCategory).toString();
                        }
                    } catch (Exception ex) {
                        billCategory = "";
                    }

                    int billDiv = 0;
                    try {
                        if (!storeConfig.h().w("Lite_PrtDiv").p()) {
                            billDiv = storeConfig.h().w("Lite_PrtDiv").e();
                        }
                    } catch (Exception ex) {
                    }

                    String billIp = "";
                    try {
                        if (!storeConfig.h().w("Lite_PrtIp").p()) {
                            billIp = storeConfig.h().w("Lite_PrtIp").k();
                            billIp = X6.j_2.k2(billIp).toString();
                        }
                    } catch (Exception ex) {
                        billIp = "";
                    }

                    String billVisibleYn = "Y";
                    try {
                        if (!storeConfig.h().w("Lite_BillVisibleYN").p()) {
                            billVisibleYn = storeConfig.h().w("Lite_BillVisibleYN").k();
                            billVisibleYn = X6.j_2.k2(billVisibleYn).toString();
                        }
                    } catch (Exception ex) {
                        billVisibleYn = "Y";
                    }

                    String billAutoYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_BillAutoYN").p()) {
                            billAutoYn = storeConfig.h().w("Lite_BillAutoYN").k();
                            billAutoYn = X6.j_2.k2(billAutoYn).toString();
                        }
                    } catch (Exception ex) {
                        billAutoYn = "N";
                    }

                    String billTwoYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_BillTwoYN").p()) {
                            billTwoYn = storeConfig.h().w("Lite_BillTwoYN").k();
                            billTwoYn = X6.j_2.k2(billTwoYn).toString();
                        }
                    } catch (Exception ex) {
                        billTwoYn = "N";
                    }

                    String billReadyYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_BillReadyYN").p()) {
                            billReadyYn = storeConfig.h().w("Lite_BillReadyYN").k();
                            billReadyYn = X6.j_2.k2(billReadyYn).toString();
                        }
                    } catch (Exception ex) {
                        billReadyYn = "N";
                    }

                    String billReturnYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_BillReturnYN").p()) {
                            billReturnYn = storeConfig.h().w("Lite_BillReturnYN").k();
                            billReturnYn = X6.j_2.k2(billReturnYn).toString();
                        }
                    } catch (Exception ex) {
                        billReturnYn = "N";
                    }

                    String billBotMsg = "";
                    try {
                        if (!storeConfig.h().w("Lite_BillBotMsg").p()) {
                            billBotMsg = storeConfig.h().w("Lite_BillBotMsg").k();
                            billBotMsg = X6.j_2.k2(billBotMsg).toString();
                        }
                    } catch (Exception ex) {
                        billBotMsg = "";
                    }

                    String etcBusinessYn = "Y";
                    try {
                        if (!storeConfig.h().w("Lite_EtcBusinessYN").p()) {
                            etcBusinessYn = storeConfig.h().w("Lite_EtcBusinessYN").k();
                            etcBusinessYn = X6.j_2.k2(etcBusinessYn).toString();
                        }
                    } catch (Exception ex) {
                        etcBusinessYn = "Y";
                    }

                    String orderAutoYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_OrderAutoYN").p()) {
                            orderAutoYn = storeConfig.h().w("Lite_OrderAutoYN").k();
                            orderAutoYn = X6.j_2.k2(orderAutoYn).toString();
                        }
                    } catch (Exception ex) {
                        orderAutoYn = "N";
                    }

                    String orderReturnYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_OrderReturnYN").p()) {
                            orderReturnYn = storeConfig.h().w("Lite_OrderReturnYN").k();
                            orderReturnYn = X6.j_2.k2(orderReturnYn).toString();
                        }
                    } catch (Exception ex) {
                        orderReturnYn = "N";
                    }

                    String orderTwoYn = "N";
                    try {
                        if (!storeConfig.h().w("Lite_OrderTwoYN").p()) {
                            orderTwoYn = storeConfig.h().w("Lite_OrderTwoYN").k();
                            orderTwoYn = X6.j_2.k2(orderTwoYn).toString();
                        }
                    } catch (Exception ex) {
                        orderTwoYn = "N";
                    }

                    String salesCloseTime = "00시";
                    try {
                        if (!storeConfig.h().w("Lite_SalesCloseTime").p()) {
                            salesCloseTime = storeConfig.h().w("Lite_SalesCloseTime").k();
                            salesCloseTime = X6.j_2.k2(salesCloseTime).toString();
                        }
                    } catch (Exception ex) {
                        salesCloseTime = "00시";
                    }

                    int saleTimeDiv = 0;
                    try {
                        if (!storeConfig.h().w("Lite_SaleTimerDiv").p()) {
                            String value = storeConfig.h().w("Lite_SaleTimerDiv").k();
                            String normalized = X6.j_2.k2(value).toString();
                            // Only "상품별" (1) and "좌석별" (2) change saleTimeDiv; "미사용" and any
                            // unlisted text leave it 0. The hash cases only pre-screen and the
                            // equals call decides, so two strings sharing a hash cannot be mixed
                            // up.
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
                        if (!storeConfig.h().w("Lite_OrderSocketIp").p()) {
                            orderSocketIp = storeConfig.h().w("Lite_OrderSocketIp").k();
                            orderSocketIp = X6.j_2.k2(orderSocketIp).toString();
                        }
                    } catch (Exception ex) {
                        orderSocketIp = "";
                    }

                    String programName = "";
                    try {
                        if (!storeConfig.h().w("Lite_ProgramNm").p()) {
                            programName = storeConfig.h().w("Lite_ProgramNm").k();
                            programName = X6.j_2.k2(programName).toString();
                        }
                    } catch (Exception ex) {
                        programName = "";
                    }

                    String msPhone = "";
                    try {
                        if (!storeConfig.h().w("Lite_Phone").p()) {
                            msPhone = storeConfig.h().w("Lite_Phone").k();
                            msPhone = X6.r_2.M1(X6.j_2.k2(msPhone).toString(), "-", "");
                        }
                    } catch (Exception ex) {
                        msPhone = "";
                    }

                    // saleType stays -1 when the field is not read. "선불제" gives 0 and any other
                    // text gives 1, so -1 stays distinct from both server-derived values.
                    int saleType = -1;
                    try {
                        if (!storeConfig.h().w("Lite_StoreType").p()) {
                            saleType = O6.h.a(storeConfig.h().w("Lite_StoreType").k().toString(), "선불제") ? 0 : 1;
                        }
                    } catch (Exception ex) {
                    }

                    // pushType likewise starts at -1, not 0, and keeps it if the field is not read
                    // or throws.
                    int pushType = -1;
                    try {
                        if (!storeConfig.h().w("Lite_PushType").p()) {
                            pushType = storeConfig.h().w("Lite_PushType").e();
                        }
                    } catch (Exception ex) {
                    }

                    String vanBizrno = "";
                    try {
                        if (!storeConfig.h().w("Lite_Bizrno").p()) {
                            vanBizrno = storeConfig.h().w("Lite_Bizrno").k();
                            vanBizrno = X6.j_2.k2(vanBizrno).toString();
                        }
                    } catch (Exception ex) {
                        vanBizrno = "";
                    }

                    String msCeo = "";
                    try {
                        if (!storeConfig.h().w("CEO").p()) {
                            msCeo = storeConfig.h().w("CEO").k();
                            msCeo = X6.j_2.k2(msCeo).toString();
                        }
                    } catch (Exception ex) {
                        msCeo = "";
                    }

                    // Integer.parseInt throws NumberFormatException on non-numeric or
                    // out-of-int-range text, and the empty catch keeps the 0 default. For example,
                    // "3" stores 3, while "3.5" or "" stores 0. The rate and point fields below
                    // follow the same rule.
                    int billPrintDiv = 0;
                    try {
                        if (!storeConfig.h().w("Lite_BillPrintDiv").p()) {
                            billPrintDiv = Integer.parseInt(storeConfig.h().w("Lite_BillPrintDiv").k());
                        }
                    } catch (Exception ex) {
                    }

                    boolean useCustomer = false;
                    try {
                        if (!storeConfig.h().w("Lite_CustomerYN").p()) {
                            useCustomer = O6.h.a(storeConfig.h().w("Lite_CustomerYN").k().toString(), "Y");
                        }
                    } catch (Exception ex) {
                    }

                    int custNewPoint = 0;
                    try {
                        if (!storeConfig.h().w("Lite_CustNewPoint").p()) {
                            custNewPoint = Integer.parseInt(storeConfig.h().w("Lite_CustNewPoint").k());
                        }
                    } catch (Exception ex) {
                    }

                    boolean custPointYn = false;
                    try {
                        if (!storeConfig.h().w("Lite_CustPointYN").p()) {
                            custPointYn = O6.h.a(storeConfig.h().w("Lite_CustPointYN").k().toString(), "Y");
                        }
                    } catch (Exception ex) {
                    }

                    int custNormalCashRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_NormalCashRate").p()) {
                            custNormalCashRate = Integer.parseInt(storeConfig.h().w("Lite_NormalCashRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    int custNormalCardRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_NormalCardRate").p()) {
                            custNormalCardRate = Integer.parseInt(storeConfig.h().w("Lite_NormalCardRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    int custExcellentCashRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_ExcellentCashRate").p()) {
                            custExcellentCashRate = Integer.parseInt(storeConfig.h().w("Lite_ExcellentCashRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    int custExcellentCardRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_ExcellentCardRate").p()) {
                            custExcellentCardRate = Integer.parseInt(storeConfig.h().w("Lite_ExcellentCardRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    int custVipCashRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_VIPCashRate").p()) {
                            custVipCashRate = Integer.parseInt(storeConfig.h().w("Lite_VIPCashRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    int custVipCardRate = 0;
                    try {
                        if (!storeConfig.h().w("Lite_VIPCardRate").p()) {
                            custVipCardRate = Integer.parseInt(storeConfig.h().w("Lite_VIPCardRate").k());
                        }
                    } catch (Exception ex) {
                    }

                    // Unlike the neighbouring string fields, pgBizrno and pgTerminalNo are not
                    // passed through X6.j_2.k2 before being stored.
                    String pgBizrno = "";
                    try {
                        if (!storeConfig.h().w("Lite_PGBizrno").p()) {
                            pgBizrno = storeConfig.h().w("Lite_PGBizrno").k();
                        }
                    } catch (Exception ex) {
                    }

                    String pgTerminalNo = "";
                    try {
                        if (!storeConfig.h().w("Lite_PGTid").p()) {
                            pgTerminalNo = storeConfig.h().w("Lite_PGTid").k();
                        }
                    } catch (Exception ex) {
                    }

                    int icReaderType = 0;
                    try {
                        if (!storeConfig.h().w("Lite_ICReaderType").p()) {
                            icReaderType = Integer.parseInt(storeConfig.h().w("Lite_ICReaderType").k());
                        }
                    } catch (Exception ex) {
                    }

                    SharedPreferences.Editor editor = PhoneAuthFragment.getPrefs(fragment).edit();
                    // billport is the one setting written only when non-empty, so a missing or
                    // blank port keeps the stored value. Every other key below is always
                    // overwritten, with its default if the field was missing or failed.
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
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously. The code after this point already sees the new values.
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
            // The same key and default are read again when the row is built. Both reads must stay
            // identical, or the existence check and the inserted MM_CODE would disagree.
            String openCostItemCode = PhoneAuthFragment.getPrefs(fragment).getString("openCostItemCode", "99999");
            boolean containsKey = PosOrderStore.rawQueryValues(dbHelper, QueryBuilder.getItemByCodeQuery(preferences, openCostItemCode)).containsKey("MM_CODE");

            // After the reset, the item under the openCostItemCode preference (default "99999")
            // may be absent. When the lookup finds no MM_CODE, a placeholder MST_ITEM row is
            // inserted. If ItemData already held that code, nothing is added.
            if (!containsKey) {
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
                PhoneAuthFragment.getHost(fragment).getDbHelper().saveRecord(new TableRecord(values, "MST_ITEM"), AppUtils.getUserId(PhoneAuthFragment.getPrefs(fragment)));
                PhoneAuthFragment.getLogTag(fragment);
                DebugLog.debug();
            }

            // TRUE is reported even when single sections or StoreConfig fields failed, because
            // those catches only log. FALSE comes only from a failed state, a code other than
            // S00000, or an exception outside the per-section catches.
            callback.onResult(Boolean.TRUE);
        } catch (Exception ex) {
            PhoneAuthFragment.getLogTag(fragment);
            DebugLog.error();
            PhoneAuthFragment.getHost(fragment).logAlert(PhoneAuthFragment.getLogTag(fragment) + " [API-전체데이터조회] 응답처리.오류: " + ex);
            callback.onResult(Boolean.FALSE);
        }
    }

    private void resyncProductInfo() {
        TableOrderFragment fragment = (TableOrderFragment) this.target;
        // isAttached is cleared before any check, so even a discarded response ends the pending
        // state.
        fragment.isAttached = false;
        // A response for a view that is not ready, or whose binding has been replaced, is dropped
        // without touching the overlay.
        if (!fragment.isViewReady() || fragment.binding != (CustomerSearchBinding) this.data) {
            return;
        }
        fragment.getParentActivity().dismissOverlay();
        // Even after the overlay is dismissed, the result is ignored before stage 7 and while the
        // fragment is busy or loading an order.
        if (fragment.stage < 7 || fragment.isBusy() || fragment.isLoadingOrder) {
            return;
        }

        SyncResult result = (SyncResult) this.extra;
        String logTag = fragment.logTag;
        if (result instanceof SyncSuccess) {
            fragment.modeJoin();
            fragment.logMessage(logTag + " 메인포스 상품정보 재동기화 완료");
            CustomActivity.showToast(fragment.getParentActivity(), "상품정보를 동기화했습니다. 테이블을 확인한 후 주문하기를 다시 눌러 주세요.");
        } else if (result instanceof SyncFailure) {
            SyncFailure failure = (SyncFailure) result;
            fragment.logMessage(logTag + " 메인포스 상품정보 재동기화 실패: " + failure.message);
            TableOrderFragment.showTimeoutAlert((TableOrderFragment) this.target, failure.message, 0L, false, 28);
        } else {
            // SyncResult is handled as exactly SyncSuccess or SyncFailure; any other subtype
            // throws.
            throw new D4.j_2(0);
        }
        fragment.postUpdate();
    }

    private void handleStoreSaveResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.extra;
        SalesSettingFragment fragment = (SalesSettingFragment) this.target;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-마감시간설정] 응답전문: " + responseText);
            // On this path saveCloseTime runs only after the server answers S00000, so the local
            // close time is saved only once the server has accepted it.
            if (O6.h.a(state, "success")) {
                D4.f_2 root = X3.u0_2.y1(responseText);
                String code = root.h().w("CODE").k();
                if (O6.h.a(code, "S00000")) {
                    DebugLog.debug();
                    SalesSettingFragment.saveCloseTime(fragment);
                    callback.onResult(Boolean.TRUE);
                } else {
                    callback.onResult(Boolean.FALSE);
                    DebugLog.debug();
                }
            } else {
                callback.onResult(Boolean.FALSE);
                fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 통신실패.상태: " + state);
                CustomActivity.showTimeoutAlert(fragment.getParentActivity(), 9999, "서버에 저장을 실패하였습니다.\n잠시 후 다시 시도해 주세요.", 0L, false, 28);
            }
        } catch (Exception ex) {
            callback.onResult(Boolean.FALSE);
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 응답처리.오류: " + ex);
        }
    }

    private void handleStoreChangeResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.extra;
        AdminSettingsFragment fragment = (AdminSettingsFragment) this.target;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            fragment.getParentActivity().logAlert(fragment.logPrefix + " [API-매장정보변경] 응답전문: " + responseText);
            // Same flow as the close-time save: the settings are stored locally only after S00000.
            // A rejected code reports FALSE without an alert.
            if (O6.h.a(state, "success")) {
                D4.f_2 root = X3.u0_2.y1(responseText);
                String code = root.h().w("CODE").k();
                if (O6.h.a(code, "S00000")) {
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
     * The callback always receives a non-null list. It is empty when the state fails or any step
     * throws.
     */
    private void handleAddressSearchResponse() {
        HashMap map = (HashMap) this.data;
        ResultDispatcher callback = (ResultDispatcher) this.target;
        String prefix = (String) this.extra;
        try {
            String state = (String) map.get("state");
            String responseText = (String) map.get("data");
            FileLogger.log(prefix + "[API-카카오주소검색] 응답전문: " + responseText);
            if (O6.h.a(state, "success")) {
                KakaoData data = (KakaoData) new D4.d_2().b(responseText);
                ArrayList list = new ArrayList();
                // The documents are copied into a new list, so the callback does not share the
                // parsed object's own list.
                list.addAll(data.getDocuments());
                DebugLog.debug();
                callback.onResult(list);
            } else {
                FileLogger.log(prefix + "[API-카카오주소검색] 통신실패.상태: " + state);
                callback.onResult(new ArrayList());
            }
        } catch (Exception ex) {
            FileLogger.log(prefix + "[API-카카오주소검색] 응답처리.오류: " + ex);
            ex.toString();
            DebugLog.error();
            callback.onResult(new ArrayList());
        }
    }

    /**
     * Each branch's casts are the contract the constructor caller must meet for that kind.
     */
    @Override
    public void run() {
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
                    // The body is parsed before state is checked. An unparsable body therefore
                    // goes to the catch and shows the generic error whatever the state was.
                    D4.f_2 root = X3.u0_2.y1(responseText);
                    String code = root.h().w("CODE").k();
                    String message = root.h().w("MSG").k();
                    // On a non-success state, the MSG from the body is shown. This relies on the
                    // body having parsed above.
                    if (O6.h.a(status, "success")) {
                        if (O6.h.a(code, "S00000")) {
                            initialization.logAlert(initialization.logPrefix + " [API-프로그램 인증 체크] 응답성공: 인증키 존재");
                            PaymentMessages instance = PaymentMessages.INSTANCE;
                            D4.i dataObj = root.h().w("DATA").h();
                            F4.m_2 data = dataObj.o;
                            try {
                                // Each DATA field defaults to "" when absent, or 0 for OrderPort
                                // and SvcQty. A missing field therefore replaces the stored value
                                // with a blank rather than keeping it.
                                String acceptCatalog = data.containsKey("AcceptCatalog") ? dataObj.h().w("AcceptCatalog").k() : "";
                                String bizKind = data.containsKey("BizKind") ? dataObj.h().w("BizKind").k() : "";
                                String acceptIP = data.containsKey("AcceptIP") ? dataObj.h().w("AcceptIP").k() : "";
                                String bizno = "";
                                if (data.containsKey("Bizno")) {
                                    bizno = dataObj.h().w("Bizno").k();
                                    bizno = X6.r_2.M1(X6.j_2.k2(bizno).toString(), "-", "");
                                }
                                String internetYN = data.containsKey("InternetYn") ? dataObj.h().w("InternetYn").k() : "";
                                String bizType = data.containsKey("BizType") ? dataObj.h().w("BizType").k() : "";
                                String orderDomain = data.containsKey("OrderDomain") ? dataObj.h().w("OrderDomain").k() : "";
                                String ceo = data.containsKey("Ceo") ? dataObj.h().w("Ceo").k() : "";
                                String mobile = data.containsKey("Mobile") ? dataObj.h().w("Mobile").k() : "";
                                String addr = data.containsKey("Addr") ? dataObj.h().w("Addr").k() : "";
                                String addrDetail = data.containsKey("AddrDetail") ? dataObj.h().w("AddrDetail").k() : "";
                                String name = data.containsKey("Name") ? dataObj.h().w("Name").k() : "";
                                int orderPort = data.containsKey("OrderPort") ? dataObj.h().w("OrderPort").e() : 0;
                                int SvcQty = data.containsKey("SvcQty") ? dataObj.h().w("SvcQty").e() : 0;
                                String stid = data.containsKey("STID") ? dataObj.h().w("STID").k() : "";
                                String ptid = data.containsKey("PTID") ? dataObj.h().w("PTID").k() : "";
                                String asp = data.containsKey("AspYn") ? dataObj.h().w("AspYn").k() : "";
                                String remoteSvcYn = data.containsKey("RemoteSvcYn") ? dataObj.h().w("RemoteSvcYn").k() : "";
                                String tel = data.containsKey("Tel") ? dataObj.h().w("Tel").k() : "";
                                String blockedYN = data.containsKey("BlockedYn") ? dataObj.h().w("BlockedYn").k() : "";
                                String priceSvcYN = data.containsKey("PriceSvcYn") ? dataObj.h().w("PriceSvcYn").k() : "";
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
                                // STID is written under both StoreCode and store, so the two keys
                                // always hold the same value after this step.
                                editor.putString("StoreCode", stid);
                                editor.putString("store", stid);
                                editor.putString("unionPartnerID", ptid);
                                editor.putString("aspYN", asp);
                                editor.putString("remoteSvcYN", remoteSvcYn);
                                editor.putString("MS_TEL", tel);
                                editor.putString("blockedYN", blockedYN);
                                editor.putString("priceSvcYN", priceSvcYN);
                                editor.apply();
                                // The preferences are applied before requestAuthUpdate starts, so
                                // the next step reads the new store values from memory.
                                ActivityInitialization.requestAuthUpdate(initialization, (String) this.extra, new InitSyncCallback(initialization, 0));
                            } catch (Exception ex) {
                                initialization.dismissOverlay();
                                CustomActivity.showAlert((ActivityInitialization) this.target, 9999, "프로그램 인증 체크 처리 중 오류가 발생했습니다.", null, false, false, null, null, 236);
                            }
                        } else if (O6.h.a(code, "E00050")) {
                            initialization.logAlert("[API-프로그램 인증 체크] 응답성공: 인증키 없음");
                            initialization.scheduleStart();
                        } else {
                            initialization.logAlert("[API-프로그램 인증 체크] 응답실패");
                            initialization.scheduleStart();
                        }
                    } else {
                        initialization.dismissOverlay();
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
                InitSyncCallback callback = (InitSyncCallback) this.extra;
                try {
                    ((ActivityInitialization) this.target).dismissOverlay();
                    String status = (String) ((HashMap<?, ?>) this.data).get("state");
                    // A success state maps to 1. Any other state, or an exception, maps to 2.
                    if (O6.h.a(status, "success")) {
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
                ResultDispatcher2 dispatcher = (ResultDispatcher2) this.extra;
                ActivityMainT activity = (ActivityMainT) this.target;
                try {
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    activity.logAlert("[API-태블릿 토큰 업데이트] 응답전문: " + responseText);
                    if (O6.h.a(status, "success")) {
                        D4.f_2 root = X3.u0_2.y1(responseText);
                        String code = root.h().w("CODE").k();
                        String message = root.h().w("MSG").k();
                        // The dispatcher gets 1 only for state success plus S00000. Every other
                        // outcome, including exceptions, gives 2.
                        if (O6.h.a(code, "S00000")) {
                            activity.logAlert("[API-태블릿 토큰 업데이트]: " + message);
                            dispatcher.onResult(1);
                        } else {
                            activity.logAlert("[API-태블릿 토큰 업데이트]: " + message);
                            dispatcher.onResult(2);
                        }
                    } else {
                        activity.logAlert("[API-태블릿 토큰 업데이트] 실패, 네트워크 확인 요망");
                        dispatcher.onResult(2);
                    }
                } catch (Exception ex) {
                    activity.logAlert("[API-태블릿 토큰 업데이트] 실패, " + ex);
                    dispatcher.onResult(2);
                }
                break;
            }
        case 3:
            {
                ActivityPaymentScreen screen = (ActivityPaymentScreen) this.target;
                screen.dismissOverlay();
                PaymentResult result = (PaymentResult) this.data;
                // Only Aborted records a status and ends the screen. Committed, Prepared and
                // Failure show an alert and leave the screen open.
                if (result instanceof Aborted) {
                    String requestId = ((MainPosPaymentReservation) this.extra).requestId;
                    String message = ((Aborted) result).message;
                    // A blank server message is replaced with the default cancellation text before
                    // it is recorded.
                    if (StringsKt.isBlank(message)) {
                        message = "결제 진행 전 예약이 정상적으로 취소되었습니다.";
                    }
                    screen.updateRecoveryStatus(requestId, "ABORTED", message);
                    screen.finishScreen();
                } else if (result instanceof Committed) {
                    CustomActivity.showTimeoutAlert((ActivityPaymentScreen) this.target, 9999, "이미 완료된 결제입니다.", 0L, false);
                } else if (result instanceof Prepared || result instanceof Failure) {
                    CustomActivity.showTimeoutAlert((ActivityPaymentScreen) this.target, 9999, "메인포스에서 결제 예약 취소 결과를 확인하지 못했습니다. 연결상태를 확인한 후 다시 시도해 주세요.", 0L, false);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }
        case 4:
            syncMasterData();
            break;
        case 5:
            {
                String userId = (String) this.extra;
                HashMap<?, ?> map = (HashMap<?, ?>) this.data;
                PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
                try {
                    ((CustomActivity) fragment.getActivity()).dismissOverlay();
                    String status = (String) map.get("state");
                    String responseText = (String) map.get("data");
                    ((CustomActivity) fragment.getActivity()).logAlert("[API-대리점 로그인] 응답전문: " + status);
                    ((CustomActivity) fragment.getActivity()).logAlert("[API-대리점 로그인] 응답전문: " + responseText);
                    // As in kind 0, parsing happens before the state check, so an unparsable body
                    // lands in the catch regardless of state.
                    D4.f_2 root = X3.u0_2.y1(responseText);
                    String code = root.h().w("CODE").k();
                    String message = root.h().w("MSG").k();
                    D4.f_2 dataObj = root.h().w("DATA");
                    if (O6.h.a(status, "success")) {
                        if (O6.h.a(code, "S00000")) {
                            ((CustomActivity) fragment.getActivity()).logAlert(fragment.logTag + " [API-대리점 로그인] 응답성공");
                            // inputsLocked is set before the continuation runs; a rejected code
                            // clears it again so the form can be retried.
                            fragment.inputsLocked = true;
                            String partnerId = dataObj.h().w("PartnerID").k();
                            // commit() writes synchronously, so the partner and user ids are
                            // stored before disableInputs continues.
                            fragment.getPrefs().edit().putString("unionPartnerUserID", userId).putString("unionPartnerID", partnerId).commit();
                            DebugLog.debug();
                            PhoneAuthFragment.disableInputs(fragment, new ResultHandler2(fragment, dataObj, message, 8));
                        } else {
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
                    if (O6.h.a(status, "success")) {
                        String code = X3.u0_2.y1(responseText).h().w("CODE").k();
                        if (O6.h.a(code, "S00000")) {
                            DebugLog.debug();
                            // The fragment's activity must be an ActivityInitialization here. Any
                            // other host throws, lands in the catch and reports FALSE.
                            ActivityInitialization initialization = (ActivityInitialization) (CustomActivity) fragment.getActivity();
                            com.bumptech.glide.c_2.m("typelist");
                            // The main activity is started before the callback hears TRUE.
                            initialization.startMainActivity();
                            // callback may be null, and every outcome in this branch checks it
                            // before reporting.
                            if (callback != null) {
                                callback.onResult(Boolean.TRUE);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(Boolean.FALSE);
                            }
                            DebugLog.debug();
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
                PaymentMessages instance = PaymentMessages.INSTANCE;
                PaymentMessages.saveMstRecord((ActivityMainT) this.target, (String) this.extra, (String) this.data);
                break;
            }
        }
    }

}
