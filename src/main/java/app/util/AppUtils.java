package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference getters: each reads one setting with the default the rest of the code
 * uses for it (brand "99999999", pos "100", shift "01", user "SYS" ...).
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getBrand(SharedPreferences prefs) {
        return prefs.getString("brand", "99999999");
    }

    public static String getStore(SharedPreferences prefs) {
        return prefs.getString("store", "");
    }

    public static String getPos(SharedPreferences prefs) {
        return prefs.getString("pos", "100");
    }

    public static String getPosNo(SharedPreferences prefs) {
        return prefs.getString("pos", "100");
    }

    public static String getShift(SharedPreferences prefs) {
        return prefs.getString("shift", "01");
    }

    public static String getShiftNo(SharedPreferences prefs) {
        return prefs.getString("shift", "01");
    }

    public static String getUserId(SharedPreferences prefs) {
        return prefs.getString("userid", "SYS");
    }

    public static String getUserCode(SharedPreferences prefs) {
        return prefs.getString("userid", "SYS");
    }

    public static String getOpenDate(SharedPreferences prefs) {
        return prefs.getString("opendate", "");
    }

    public static String getSaleDate(SharedPreferences prefs) {
        return prefs.getString("opendate", "");
    }

    public static String getStoreCode(SharedPreferences prefs) {
        return prefs.getString("storeCode", "");
    }

    public static String getUnionApiCode(SharedPreferences prefs) {
        return prefs.getString("unionApiCode", "YOUR_API_CODE");
    }

    public static String getApiCode(SharedPreferences prefs) {
        return prefs.getString("unionApiCode", "YOUR_API_CODE");
    }

    public static String getAuthorization(SharedPreferences prefs) {
        return prefs.getString("unionApiCode", "YOUR_API_CODE");
    }

    public static String getUnionPartnerId(SharedPreferences prefs) {
        return prefs.getString("unionPartnerID", "YOUR_PARTNER_ID");
    }

    public static String getPartnerId(SharedPreferences prefs) {
        return prefs.getString("unionPartnerID", "YOUR_PARTNER_ID");
    }

    public static String getAcceptIp(SharedPreferences prefs) {
        return prefs.getString("partnerAcceptIP", "");
    }

    public static String getAcceptCatalog(SharedPreferences prefs) {
        return prefs.getString("partnerAcceptCatalog", "");
    }

    public static String getStoreAcceptCatalog(SharedPreferences prefs) {
        return prefs.getString("storeAcceptCatalog", "");
    }

    public static String getMsName(SharedPreferences prefs) {
        return prefs.getString("MS_NAME", "");
    }

    public static String getMsAddr1(SharedPreferences prefs) {
        return prefs.getString("MS_ADDR1", "");
    }

    public static String getMsAddr2(SharedPreferences prefs) {
        return prefs.getString("MS_ADDR2", "");
    }

    public static String getMsTel(SharedPreferences prefs) {
        return prefs.getString("MS_TEL", "");
    }

    public static String getMsPhone(SharedPreferences prefs) {
        return prefs.getString("MS_PHON", "");
    }

    public static String getMsCeo(SharedPreferences prefs) {
        return prefs.getString("MS_CEO", "");
    }

    public static String getMsOwner(SharedPreferences prefs) {
        return prefs.getString("MS_CEO", "");
    }

    public static String getMsVatType(SharedPreferences prefs) {
        return prefs.getString("MS_VATTYPE", "");
    }

    public static String getVatDiv(SharedPreferences prefs) {
        return prefs.getString("MS_VATTYPE", "");
    }

    public static String getBizId(SharedPreferences prefs) {
        return prefs.getString("bizid", "");
    }

    public static String getAuthKey(SharedPreferences prefs) {
        return prefs.getString("unionAuthKey", "");
    }

    public static String getBillBotMsg(SharedPreferences prefs) {
        return prefs.getString("billBotMsg", "");
    }

    public static String getBillReturnYn(SharedPreferences prefs) {
        return prefs.getString("billReturnYN", "N");
    }

    public static String getOrderAutoYn(SharedPreferences prefs) {
        return prefs.getString("orderAutoYN", "N");
    }

    public static String getOrderSocketIp(SharedPreferences prefs) {
        return prefs.getString("orderSocketIp", "");
    }

    public static String getOrderPrintFlag(SharedPreferences prefs) {
        return prefs.getString("prtEachYn", "N");
    }

    public static String getStr411(SharedPreferences prefs) {
        return prefs.getString("STR_411", "N");
    }

    public static String getPrintName(SharedPreferences prefs, int printNo) {
        return prefs.getString("printNAME_" + printNo, "");
    }

    public static String getPrintBlueToothAddr(SharedPreferences prefs, int printNo) {
        return prefs.getString("printBlueToothADDR_" + printNo, "");
    }

    public static boolean getPrintReceiptYn(SharedPreferences prefs, int printNo) {
        return prefs.getBoolean("printReceiptYN_" + printNo, false);
    }

    public static boolean getPrintOrderYn(SharedPreferences prefs, int printNo) {
        return prefs.getBoolean("printOrderYN_" + printNo, false);
    }

    public static boolean getPrintBillYn(SharedPreferences prefs, int printNo) {
        return prefs.getBoolean("printBillYN_" + printNo, false);
    }

    public static boolean getPrintDeliveryYn(SharedPreferences prefs, int printNo) {
        return prefs.getBoolean("printDeliveryYN_" + printNo, false);
    }

    /** Table mode: 0 = main POS, otherwise an order POS. */
    public static int getOrderType(SharedPreferences prefs) {
        return prefs.getInt("ordertype", 0);
    }

    /** The floor (zone) index chosen on this POS, -1 when none. */
    public static int getFranchiseIndex(SharedPreferences prefs) {
        return prefs.getInt("fidx", -1);
    }

    /** The table index chosen on this POS, -1 when none. */
    public static int getTerminalIndex(SharedPreferences prefs) {
        return prefs.getInt("tidx", -1);
    }

    /** The value as text, "" when the row lacks it. */
    public static String getStringValue(ContentValues values, String key) {
        String value = values.getAsString(key);
        return value == null ? "" : value;
    }

    public static boolean isNonBlankString(String text) {
        return text != null && !kotlin.text.StringsKt.isBlank(text);
    }

    /** Firebase Messaging's own preference file. */
    public static SharedPreferences getFcmPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
