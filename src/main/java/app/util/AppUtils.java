/*
 * Reads settings from a SharedPreferences file, one key per getter with a fixed default. It also
 * parses two kinds of downloaded text: a sale's DetailData JSON into discounted line amounts, and
 * an FS-separated reply record into numbered fields. Several getters read the same key under
 * different names, such as pos, shift, userid, opendate, unionApiCode, unionPartnerID, MS_CEO and
 * MS_VATTYPE, so they return the same value. All methods are static and keep no state.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference getters: each reads one setting with the default the rest of the code
 * uses for it (brand "99999999", pos "100", shift "01", user "SYS" ...).
 */
public final class AppUtils {
    /**
     * The constructor is private so the class is never instantiated.
     */
    private AppUtils() {
    }

    /**
     * getString returns the default only when the key is absent, so a saved "" comes back as ""
     * and not as "99999999".
     */
    public static String getBrand(SharedPreferences prefs) {
        return prefs.getString("brand", "99999999");
    }

    public static String getStore(SharedPreferences prefs) {
        return prefs.getString("store", "");
    }

    /**
     * getPos and getPosNo read the same "pos" key with the same default.
     */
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

    /**
     * getUnionApiCode, getApiCode and getAuthorization all return the raw "unionApiCode" value;
     * none of them adds a prefix.
     */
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

    /**
     * Printer settings are stored per printer with the number appended. For example, printNo 2
     * reads "printNAME_2", and a number never saved just yields the default.
     */
    public static String getPrintName(SharedPreferences prefs, int printNo) {
        return prefs.getString("printNAME_" + printNo, "");
    }

    public static String getPrintBlueToothAddr(SharedPreferences prefs, int printNo) {
        return prefs.getString("printBlueToothADDR_" + printNo, "");
    }

    /**
     * These flags are stored as booleans rather than "Y"/"N" text. Reading a key that was saved as
     * another type throws ClassCastException.
     */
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
        // getAsString turns a non-String value into its text, so a stored number comes back as
        // text.
        String value = values.getAsString(key);
        return value == null ? "" : value;
    }

    public static boolean isNonBlankString(String text) {
        // Whitespace-only text counts as blank. Null is rejected before isBlank is called.
        return text != null && !kotlin.text.StringsKt.isBlank(text);
    }

    /** Firebase Messaging's own preference file. */
    public static SharedPreferences getFcmPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * The discounted line amounts of a downloaded sale's DetailData (JSON text), keyed
     * "PARENT_<detail>_<itemCode>" and "OPTION_<detail>_<option>_<itemCode>": gross TotalAmt (else
     * SaleAmt), discount DcAmt, sale ReceiveAmt (else gross less discount). Lines without a
     * discount are left out, and a sale of type "3" has none.
     */
    public static java.util.Map<String, app.download.BillLineAmount> parseDetailDiscounts(ContentValues sale, String saleDiv) {
        // Every path returns this map, so callers get an empty map rather than null.
        java.util.HashMap<String, app.download.BillLineAmount> discounts = new java.util.HashMap<>();
        String text = sale.getAsString("DetailData");
        // Sale type "3" or a blank DetailData returns before parsing, so blank text never reaches
        // the JSON parser.
        if ("3".equals(saleDiv) || !isNonBlankString(text)) {
            return discounts;
        }
        // DetailData must be a JSON array; other text throws here, and nothing catches it.
        com.google.gson.JsonArray details = com.google.gson.JsonParser.parseString(text).getAsJsonArray();
        for (int i = 0; i < details.size(); i++) {
            com.google.gson.JsonObject detail = details.get(i).getAsJsonObject();
            // The key includes the detail's position i, so the same item on two lines gives two
            // entries, such as "PARENT_0_A01" and "PARENT_1_A01". Each detail needs an ItemCode,
            // or the call throws.
            putDiscount(discounts, "PARENT_" + i + "_" + detail.get("ItemCode").getAsString(), detail);
            // A detail without OptionData gets an empty array, so the option loop runs zero times.
            com.google.gson.JsonArray options = detail.has("OptionData") ? detail.getAsJsonArray("OptionData") : new com.google.gson.JsonArray();
            for (int j = 0; j < options.size(); j++) {
                com.google.gson.JsonObject option = options.get(j).getAsJsonObject();
                // Option j of detail i is keyed by both positions; the second option of the first
                // detail, with code B02, becomes "OPTION_0_1_B02".
                putDiscount(discounts, "OPTION_" + i + "_" + j + "_" + option.get("ItemCode").getAsString(), option);
            }
        }
        return discounts;
    }

    private static void putDiscount(java.util.Map<String, app.download.BillLineAmount> discounts, String key, com.google.gson.JsonObject line) {
        // A missing DcAmt counts as 0, and a line with exactly 0 is skipped, so only discounted
        // lines enter the map.
        double dcAmt = line.has("DcAmt") ? line.get("DcAmt").getAsDouble() : 0.0;
        if (dcAmt == 0.0) {
            return;
        }
        // TotalAmt takes precedence over SaleAmt. A line with neither field throws here.
        double grossAmt = (line.has("TotalAmt") ? line.get("TotalAmt") : line.get("SaleAmt")).getAsDouble();
        // Without ReceiveAmt the sale amount is derived: TotalAmt 10000 and DcAmt 1500 give 8500.
        double saleAmt = line.has("ReceiveAmt") ? line.get("ReceiveAmt").getAsDouble() : grossAmt - dcAmt;
        discounts.put(key, new app.download.BillLineAmount(grossAmt, dcAmt, saleAmt));
    }

    /**
     * A NICE VCAT reply record: its FS (0x1C) separated fields under strRecv01, strRecv02, ... in
     * order (strRecv03 the reply code, strRecv17 the message).
     */
    public static ContentValues parseRecordFields(String record) {
        ContentValues values = new ContentValues();
        // The -1 limit keeps trailing empty fields, so "A<FS>B<FS>" yields "A", "B" and "" and the
        // field numbers stay aligned. An empty record gives one empty field.
        String[] fields = record.split(String.valueOf((char) 0x1C), -1);
        for (int i = 0; i < fields.length; i++) {
            // Fields are numbered from 1 and zero-padded with the ROOT locale: index 0 becomes
            // strRecv01 and index 9 becomes strRecv10. Past 99 the number grows to three digits.
            values.put(String.format(java.util.Locale.ROOT, "strRecv%02d", i + 1), fields[i]);
        }
        return values;
    }
}
