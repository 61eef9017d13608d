/*
 * Turns an approved payment, given as ContentValues with TP_ keys, into one row of LOG_CARD,
 * LOG_CASH or LOG_EASYPAY. It also converts downloaded JSON sale details into ContentValues rows.
 * Each log writer copies the payment fields and takes brand, store, shift and user from the shared
 * preferences. It then draws a serial from generateSerial to build a unique key, saves through the
 * shared PosOrderStore, and returns the store's result, or false on any exception. generateSerial
 * writes the open date and a VAN_UNIQUE row itself, so a log call that reaches it changes stored
 * state even if the log save then fails.
 */
package app.sync;

import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.download.BaseFragment;

import app.log.DebugLog;

import com.tellevex.unionlite.application.UnionApp;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;


import app.query.JsonValues;
import app.query.QueryBuilder;

import app.text.StringUtils;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public abstract class SalePaymentRecorder {

    /**
     * The store, preferences and strings helper are fixed when the class is first initialised.
     * UnionApp.getInstance() must already return the running app at that point, or initialisation
     * throws.
     */
    public static final PosOrderStore logRepository;
    public static final SharedPreferences prefs;
    public static final app.pos.AppUtils util;

    static {
        UnionApp app = UnionApp.instance;
        logRepository = UnionApp.getInstance().getCache();
        prefs = UnionApp.getInstance().getPrefs();
        util = UnionApp.getInstance().getStrings();
    }

    /**
     * Builds a LOG_CARD row from a card approval. Every TP_ field read with
     * getAsString(...).toString() is required. A missing key gives null, the toString call throws,
     * and the catch returns false without saving. Fields are first gathered under short keys in
     * tempResult, then laid out by position for BaseFragment.buildCardApprovalValues.
     */
    public static boolean saveCardLog(ContentValues data) {
        HashMap tempResult = new HashMap();
        data.size();
        DebugLog.trace();
        try {
            tempResult.put("BILL", data.getAsString("TP_BILL").toString());
            tempResult.put("APPRUSE", "Y");
            tempResult.put("CARDNO", data.getAsString("TP_CARDNO").toString());
            tempResult.put("CARDNM", data.getAsString("TP_CARDNM").toString());
            tempResult.put("APPRNO", data.getAsString("TP_APPRNO").toString());

            SharedPreferences pref = SalesDataUtils.preferences;
            String dateStr = data.getAsString("TP_APPRDATE").toString();
            tempResult.put("APPRDT", SalesDataUtils.extractDatePart(dateStr));

            String timeStr = data.getAsString("TP_APPRDT").toString();
            // The time part comes from TP_APPRDT, while the date part above comes from
            // TP_APPRDATE.
            tempResult.put("APPRTM", SalesDataUtils.extractTimePart(timeStr));

            String appAmt = data.getAsString("TP_APPRAMT").toString();
            // The requested and approved amounts both take the approved amount, and JANAMT is
            // fixed at "0".
            tempResult.put("REQAMT", appAmt);
            tempResult.put("APPRAMT", appAmt);
            tempResult.put("VATAMT", data.getAsString("TP_VATAMT").toString());
            tempResult.put("NETAMT", data.getAsString("TP_NETAMT").toString());
            tempResult.put("JANAMT", "0");
            tempResult.put("MEIPNM", data.getAsString("TP_MEIPNM").toString());
            tempResult.put("ALLOTLMT", data.getAsString("TP_ALLOTLMT").toString());
            tempResult.put("PHONVOID", "N");
            tempResult.put("APPMSG1", data.getAsString("TP_APPMSG1").toString());
            tempResult.put("APPMSG2", data.getAsString("TP_APPMSG2").toString());
            tempResult.put("APPMSG3", data.getAsString("TP_APPMSG3").toString());

            // UNIQUE is brand + store + approval date part + shift + serial, with defaults
            // "99999999", "" and "01" when a preference is absent. For example, brand "B1", store
            // "S2", shift "01" and serial "000001" give "B1S2", then the date part, then
            // "01000001".
            String serialNo = generateSerial();
            StringBuilder sb = new StringBuilder();
            String brand = prefs.getString("brand", "99999999");
            String store = prefs.getString("store", "");
            Object apprDate = tempResult.get("APPRDT");
            String shift = prefs.getString("shift", "01");
            sb.append(brand);
            sb.append(store);
            sb.append(apprDate);
            sb.append(shift);
            sb.append(serialNo);
            tempResult.put("UNIQUE", sb.toString());

            Objects.toString(tempResult.get("UNIQUE"));
            Objects.toString(tempResult.get("BILL"));
            DebugLog.trace();

            // Positions 0 to 18 are filled in order, so each add(i, …) is an append. Positions 0
            // and 12 to 17 stay blank. Position 2 holds the raw TP_APPRDATE, not the extracted
            // date part.
            ArrayList cardLogData = new ArrayList();
            cardLogData.add(0, "");
            cardLogData.add(1, String.valueOf(tempResult.get("APPRNO")));
            cardLogData.add(2, data.getAsString("TP_APPRDATE").toString());
            cardLogData.add(3, String.valueOf(tempResult.get("REQAMT")));
            cardLogData.add(4, String.valueOf(tempResult.get("CARDNM")));
            cardLogData.add(5, data.getAsString("TP_STORENO").toString());
            cardLogData.add(6, String.valueOf(tempResult.get("MEIPNM")));
            cardLogData.add(7, String.valueOf(tempResult.get("CARDNO")));
            cardLogData.add(8, String.valueOf(tempResult.get("APPMSG1")));
            cardLogData.add(9, String.valueOf(tempResult.get("VATAMT")));
            cardLogData.add(10, data.getAsString("TP_VANSEL").toString());
            cardLogData.add(11, String.valueOf(tempResult.get("ALLOTLMT")));
            cardLogData.add(12, "");
            cardLogData.add(13, "");
            cardLogData.add(14, "");
            cardLogData.add(15, "");
            cardLogData.add(16, "");
            cardLogData.add(17, "");
            cardLogData.add(18, String.valueOf(tempResult.get("NETAMT")));

            SharedPreferences rowPrefs = BaseFragment.prefs;
            ContentValues cardLog = BaseFragment.buildCardApprovalValues(prefs, cardLogData, String.valueOf(tempResult.get("UNIQUE")), String.valueOf(tempResult.get("BILL")), "1");
            // The row is keyed by its sale's day (TP_DATE), as saveCashLog's is, not by the open date
            cardLog.put("LC_DATE", data.getAsString("TP_DATE"));

            PosOrderStore newRepo = logRepository;
            TableRecord currentLog = new TableRecord(cardLog, "LOG_CARD");
            String userId = prefs.getString("userid", "SYS");
            // Saved under the stored userid, falling back to "SYS".
            return newRepo.saveRecord(currentLog, userId);
        } catch (Exception e) {
            DebugLog.error();
            return false;
        }
    }

    /**
     * Builds a LOG_CASH row from a cash receipt approval, with the same rule as saveCardLog: any
     * missing TP_ field throws and the method returns false.
     */
    public static boolean saveCashLog(ContentValues data) {
        ContentValues values = new ContentValues();
        data.size();
        DebugLog.trace();
        try {
            SharedPreferences pref = SalesDataUtils.preferences;
            String dateStr = data.getAsString("TP_APPRDATE").toString();
            values.put("LC_APPRDT", SalesDataUtils.extractDatePart(dateStr));

            values.put("LC_BRAND", AppUtils.getBrand(prefs));
            values.put("LC_STORE", AppUtils.getStore(prefs));
            values.put("LC_DATE", data.getAsString("TP_DATE").toString());
            values.put("LC_POS", AppUtils.getPos(prefs));
            values.put("LC_SHIFT", AppUtils.getShift(prefs));
            values.put("LC_BILL", data.getAsString("TP_BILL").toString());
            values.put("LC_APPRTM", data.getAsString("TP_APPRTM").toString());
            values.put("LC_SALEDIV", data.getAsString("TP_SALEDIV").toString());
            values.put("LC_CARDNO", data.getAsString("TP_CARDNO").toString());

            String meipnm = data.getAsString("TP_MEIPNM").toString();
            // Requires an exact match: "공제" gives "1", "증빙" gives "2", and any other value gives
            // "9".
            if (Intrinsics.areEqual(meipnm, "공제")) {
                values.put("LC_TRANDIV", "1");
            } else if (Intrinsics.areEqual(meipnm, "증빙")) {
                values.put("LC_TRANDIV", "2");
            } else {
                values.put("LC_TRANDIV", "9");
            }

            values.put("LC_TRANNM", data.getAsString("TP_CARDNM").toString());
            values.put("LC_APPRNO", data.getAsString("TP_APPRNO").toString());
            values.put("LC_APPRAMT", data.getAsString("TP_APPRAMT").toString());
            values.put("LC_TID", "");
            values.put("LC_CHAIN", "");
            values.put("LC_VAN", data.getAsString("TP_VANSEL").toString());
            values.put("LC_MEMO", "");
            values.put("LC_PHONYN", "N");
            values.put("LC_USEYN", "Y");
            values.put("LC_SENDYN", "N");

            values.put("LC_MSG1", data.getAsString("TP_APPMSG1").toString());
            values.put("LC_MSG2", data.getAsString("TP_APPMSG2").toString());
            values.put("LC_MSG3", data.getAsString("TP_APPMSG3").toString());

            // LC_INDT and LC_UPDT are both the approval date part followed by TP_APPRTM, so the
            // insert and update stamps are equal when the row is created. A date part D and a time
            // T give "DT".
            Object apprDate = values.get("LC_APPRDT");
            Object apprTime = values.get("LC_APPRTM");
            values.put("LC_INDT", "" + apprDate + apprTime);

            values.put("LC_INID", AppUtils.getUserId(prefs));

            Object apprDate2 = values.get("LC_APPRDT");
            Object apprTime2 = values.get("LC_APPRTM");
            values.put("LC_UPDT", "" + apprDate2 + apprTime2);

            values.put("LC_UPID", AppUtils.getUserId(prefs));

            values.put("LC_VATAMT", data.getAsString("TP_VATAMT").toString());
            values.put("LC_NETAMT", data.getAsString("TP_NETAMT").toString());

            // The unique key uses the same shape as the card log's: brand, store, approval date
            // part, shift and serial.
            String serialNo = generateSerial();
            String unique = AppUtils.getBrand(prefs) + AppUtils.getStore(prefs) + values.get("LC_APPRDT") + AppUtils.getShift(prefs) + serialNo;
            values.put("LC_UNIQUE", unique);

            PosOrderStore newRepo = logRepository;
            TableRecord currentLog = new TableRecord(values, "LOG_CASH");
            return newRepo.saveRecord(currentLog, AppUtils.getUserId(prefs));
        } catch (Exception e) {
            DebugLog.error();
            return false;
        }
    }

    /**
     * Builds a LOG_EASYPAY row. As in the other writers, every TP_ field read with toString is
     * required, and TP_APPRAMT must also parse as an int.
     */
    public static boolean saveEasypayLog(ContentValues data) {
        ContentValues values = new ContentValues();
        data.size();
        DebugLog.trace();
        try {
            values.put("LC_BRAND", AppUtils.getBrand(prefs));
            values.put("LC_STORE", AppUtils.getStore(prefs));
            values.put("LC_DATE", data.getAsString("TP_DATE").toString());
            values.put("LC_POS", AppUtils.getPos(prefs));
            values.put("LC_SHIFT", AppUtils.getShift(prefs));
            values.put("LC_BILL", data.getAsString("TP_BILL").toString());

            SharedPreferences pref = SalesDataUtils.preferences;
            String dateStr = data.getAsString("TP_APPRDATE").toString();
            values.put("LC_APPRDT", SalesDataUtils.extractDatePart(dateStr));

            values.put("LC_APPRTM", data.getAsString("TP_APPRTM").toString());
            values.put("LC_SALEDIV", data.getAsString("TP_SALEDIV").toString());
            values.put("LC_CARDNO", data.getAsString("TP_CARDNO").toString());

            values.put("LC_ALLOT", data.getAsString("TP_ALLOTLMT").toString());
            values.put("LC_APPRNO", data.getAsString("TP_APPRNO").toString());
            values.put("LC_APPRAMT", data.getAsString("TP_APPRAMT").toString());
            values.put("LC_VATAMT", data.getAsString("TP_VATAMT").toString());
            values.put("LC_NETAMT", data.getAsString("TP_NETAMT").toString());

            values.put("LC_INCD", "");
            values.put("LC_INNM", data.getAsString("TP_MEIPNM").toString());
            values.put("LC_CDCD", "");
            values.put("LC_CDNM", data.getAsString("TP_CARDNM").toString());
            values.put("LC_CHAIN", data.getAsString("TP_STORENO").toString());
            values.put("LC_VAN", data.getAsString("TP_VANSEL").toString());
            values.put("LC_PAYTYPE", data.getAsString("TP_PAYDIV").toString());

            // The card name is mapped to a code by getCardCompanyCode.
            String cardNm = data.getAsString("TP_CARDNM").toString();
            values.put("LC_SIGN", getCardCompanyCode(cardNm));

            // "15000" parses, but "15000.0" or an empty string throws NumberFormatException, which
            // ends in false. The test is strictly greater than 50000, so an amount of 50000 gives
            // "N" and 50001 gives "Y".
            int apprAmt = Integer.parseInt(data.getAsString("TP_APPRAMT").toString());
            values.put("LC_SIGNYN", (apprAmt > 50000) ? "Y" : "N");

            // LC_MEMO repeats the card number already stored in LC_CARDNO.
            values.put("LC_MEMO", data.getAsString("TP_CARDNO").toString());
            values.put("LC_PHONYN", "N");
            values.put("LC_USEYN", "Y");
            values.put("LC_SENDYN", "N");

            values.put("LC_MSG1", data.getAsString("TP_APPMSG1").toString());
            values.put("LC_MSG2", data.getAsString("TP_APPMSG2").toString());
            values.put("LC_MSG3", data.getAsString("TP_APPMSG3").toString());

            Object apprDate = values.get("LC_APPRDT");
            Object apprTime = values.get("LC_APPRTM");
            values.put("LC_INDT", "" + apprDate + apprTime);

            values.put("LC_INID", AppUtils.getUserId(prefs));

            Object apprDate2 = values.get("LC_APPRDT");
            Object apprTime2 = values.get("LC_APPRTM");
            values.put("LC_UPDT", "" + apprDate2 + apprTime2);

            values.put("LC_UPID", AppUtils.getUserId(prefs));

            String serialNo = generateSerial();
            String unique = AppUtils.getBrand(prefs) + AppUtils.getStore(prefs) + values.get("LC_APPRDT") + AppUtils.getShift(prefs) + serialNo;
            values.put("LC_UNIQUE", unique);

            PosOrderStore newRepo = logRepository;
            TableRecord currentLog = new TableRecord(values, "LOG_EASYPAY");
            return newRepo.saveRecord(currentLog, AppUtils.getUserId(prefs));
        } catch (Exception e) {
            DebugLog.error();
            return false;
        }
    }

    /**
     * Tests run in order and the first match wins, so "카카오페이머니" is checked before "카카오페이" and
     * "네이버파이낸셜" before "네이버". The fourth test returns "4" when the name contains "네이버" or does not
     * contain "제로". As a result, a name matching none of the listed words gives "4", and "5" comes
     * only when it contains "제로" but not "네이버".
     */
    public static String getCardCompanyCode(String cardName) {
        if (StringUtils.contains(cardName, "카카오페이머니")) {
            return "1";
        } else if (StringUtils.contains(cardName, "카카오페이")) {
            return "2";
        } else if (StringUtils.contains(cardName, "네이버파이낸셜")) {
            return "3";
        } else if (StringUtils.contains(cardName, "네이버") || !StringUtils.contains(cardName, "제로")) {
            return "4";
        }
        return "5";
    }

    /**
     * Returns the serial for a new log row and records it. The open date is overwritten with
     * today's yyyyMMdd before the lookup and before VU_DATE is read. apply() updates the in-memory
     * preferences at once, so those later reads see the new value. The serial is the string
     * returned by the vanUniqueNumberQuery select, used exactly as returned.
     */
    public static String generateSerial() {
        SharedPreferences.Editor edit = prefs.edit();
        SaleUtils saleUtils = SaleUtils.INSTANCE;
        edit.putString("opendate", SaleUtils.formatNow$default(saleUtils, "yyyyMMdd", 2));
        edit.apply();

        SharedPreferences queryPrefs = QueryBuilder.preferences;
        String data = logRepository.selectString(QueryBuilder.vanUniqueNumberQuery(prefs));
        PosOrderStore repository = logRepository;
        // No serial stored yet: start from the first one
        if (data.equals("")) {
            data = "000001";
        }

        // Records the serial as a VAN_UNIQUE row with send flag "N" and the current time as
        // VU_UPDT. The save's result is ignored, and the serial is returned either way.
        ContentValues values = new ContentValues();
        JsonValues.putBrandAndStore(prefs, values, "VU_BRAND", prefs, "VU_STORE");
        values.put("VU_DATE", AppUtils.getOpenDate(prefs));
        values.put("VU_POS", AppUtils.getPos(prefs));
        values.put("VU_SERIAL", data);
        values.put("VU_SENDYN", "N");
        values.put("VU_UPDT", SaleUtils.formatNow$default(saleUtils, null, 3));

        repository.saveRecord(new TableRecord(values, "VAN_UNIQUE"), AppUtils.getUserId(prefs));

        return data;
    }

    /**
     * Turns each JSON detail object into one ContentValues row in array order. An empty array
     * yields an empty list, and a non-object element makes getAsJsonObject throw.
     */
    public static ArrayList buildItemList(JsonArray detailArray) {
        ArrayList itemList = new ArrayList();
        if (detailArray.size() > 0) {
            int size = detailArray.size();
            for (int index = 0; index < size; index++) {
                JsonObject item = detailArray.get(index).getAsJsonObject();

                // Missing fields take defaults: "0" for the discount and total, 0.0 for VAT,
                // "00000" for the group code, and util.noGroup() for the group name. A present
                // VatAmt that is not numeric throws NumberFormatException.
                String dcAmt = item.has("DcAmt") ? item.get("DcAmt").getAsString() : "0";
                String totAmt = item.has("TotalAmt") ? item.get("TotalAmt").getAsString() : "0";
                double vatAmt = item.has("VatAmt") ? Double.parseDouble(item.get("VatAmt").getAsString()) : 0.0d;
                String grpCode = item.has("GrpCode") ? item.get("GrpCode").getAsString() : "00000";
                String grpName = item.has("GrpName") ? item.get("GrpName").getAsString() : util.noGroup();

                ContentValues values = SqlUtils.contentValuesOf("ITEMDC", dcAmt);
                JsonValues.putFromJson(item, "ItemName", values, "MM_LNM");
                values.put("MM_SNM", "");
                values.put("MM_OVERAMT", "");
                values.put("MM_FEERATE", "0");
                values.put("TOTAMT", totAmt);
                // VATAMT is stored as a Double, while the other amounts stay strings.
                values.put("VATAMT", Double.valueOf(vatAmt));
                values.put("MM_GRPCD", grpCode);

                // Stores the group name under MM_GRPNM and returns the item's SaleAmt, which
                // becomes MM_SCOST.
                String saleAmt = CommonUtil.putAndReadField(values, "MM_GRPNM", grpName, item, "SaleAmt");
                values.put("MM_SCOST", saleAmt);

                // Each call stores one column and returns the item field that fills the next one
                String tmpGrp = StringUtils.replace(grpCode, "0", "");
                // The chain gives TC_GIDX the group code with its zeros replaced, TC_ITEMCD the
                // ItemCode, QTY the Qty and SORT the SerNo. The final ItemCode read becomes
                // MM_CODE.
                String itemCode = CommonUtil.putAndReadField(values, "TC_GIDX", tmpGrp, item, "ItemCode");
                itemCode = CommonUtil.putAndReadField(values, "TC_ITEMCD", itemCode, item, "Qty");
                itemCode = CommonUtil.putAndReadField(values, "QTY", itemCode, item, "SerNo");
                itemCode = CommonUtil.putAndReadField(values, "SORT", itemCode, item, "ItemCode");

                values.put("MM_CODE", itemCode);
                itemList.add(values);
            }
        }
        return itemList;
    }

    /**
     * A downloaded sale's detail lines as the cart rows the order-print lines are built from (PosDataSync,
     * under the name SalesPaymentStore.toContentValuesList): each line's values as text (its OptionData list
     * left out), with its quantity, item code and name under the cart's names QTY, MM_CODE and MM_LNM.
     */
    public static ArrayList<ContentValues> toContentValuesList(JsonArray details) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (com.google.gson.JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            ContentValues row = new ContentValues();
            for (String key : detail.keySet()) {
                // Only primitives are copied, so JSON nulls, nested arrays and objects (such as
                // OptionData) are skipped. Numbers and booleans become their text form.
                if (detail.get(key).isJsonPrimitive()) row.put(key, detail.get(key).getAsString());
            }
            // The original keys stay alongside the new ones, so a row holds both Qty and QTY. If
            // Qty, ItemCode or ItemName is absent, getAsString returns null and the cart column is
            // stored as null.
            row.put("QTY", row.getAsString("Qty"));
            row.put("MM_CODE", row.getAsString("ItemCode"));
            row.put("MM_LNM", row.getAsString("ItemName"));
            rows.add(row);
        }
        return rows;
    }
}
