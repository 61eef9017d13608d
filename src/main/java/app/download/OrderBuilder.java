/*
 * Turns a list of selected items, each a ContentValues keyed by MM_ and amount names, into the
 * parts of an order: OD_ detail rows, one OH_ header row and a Gson request object.
 * buildOrderDetailsForTable copies and merges the items, fills TOTAMT and VATAMT through
 * AmountCalculator, and passes each line and each set part to buildOrderDetail. buildOrderHeader
 * then totals those detail rows. buildPosOrder reads the same rows plus the header's OH_ORDQTY and
 * the LO_ORDER of its log rows, so the three must run in that order. The static prefs and helper
 * are loaded once from the application singleton, and every buildOrderDetail call advances the
 * static PaymentMessages.retryCount. The remaining methods fill fidx, tidx and table names from
 * preferences, or expose the builders under typed names for Kotlin callers.
 */
package app.download;

import app.calc.AmountCalculator;

import app.core.AmountRounder;

import app.log.DebugLog;

import app.order2.SqlUtils;

import app.query.JsonValues;

import app.text.StringFormatter;

import app.touch.PaymentMessages;

import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.text.StringsKt;

import com.tellevex.unionlite.application.UnionApp;

import android.content.ContentValues;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Has only static members. The static initializer runs at class load and assigns the two final
 * fields; if it throws, the class cannot be used at all, because the language then fails class
 * initialization.
 */
public final class OrderBuilder {
    /**
     * Application-wide preferences read by buildPosOrder in place of a parameter, for tidx,
     * storeCode and pos; the detail and header builders use the pref they are given instead.
     */
    public static final SharedPreferences prefs;
    /**
     * Supplies the fallback group name through noGroup() when an item has a blank MM_GRPNM.
     */
    public static final app.pos.AppUtils helper;

    static {
        UnionApp unionApp = UnionApp.instance;
        prefs = UnionApp.getInstance().getPrefs();
        UnionApp.getInstance().getCache();
        helper = UnionApp.getInstance().getStrings();
    }

    /**
     * Returns true for any string of length one or more, including whitespace-only text such as a
     * single space; a null argument throws NullPointerException from length().
     */
    public static boolean isNotEmpty(String str) {
        return !(str.length() == 0);
    }

    /**
     * Builds one detail row from a selected item: i becomes OD_SEQ, fidx and tidx are copied as
     * given, and each OD_ column is derived from the item's MM_ and amount keys with fixed
     * fallbacks. TOTAMT and VATAMT are expected to be filled beforehand, as
     * buildOrderDetailsForTable does through AmountCalculator. The steps run in a fixed order:
     * amounts, VAT split, fee, service zeroing, then the MM_TAXDIV override, each later step
     * overwriting columns written by an earlier one.
     */
    public static ContentValues buildOrderDetail(int i, ContentValues item, SharedPreferences pref, String fidx, String tidx) {
        ContentValues contentValues = new ContentValues();
        JsonValues.putBrandAndStore(pref, contentValues, "OD_BRAND", pref, "OD_STORE");
        contentValues.put("OD_FIDX", fidx);
        contentValues.put("OD_TIDX", tidx);
        contentValues.put("OD_SEQ", String.valueOf(i));
        // These descriptive columns fall back to the empty string only when getStringValue returns
        // null; whatever text it does return is stored unchanged. From the group code on, blank
        // values are replaced as well.
        String itemCode = AppUtils.getStringValue(item, "MM_CODE");
        contentValues.put("OD_ITEMCD", itemCode != null ? itemCode : "");
        String itemName = AppUtils.getStringValue(item, "MM_LNM");
        contentValues.put("OD_ITEMNM", itemName != null ? itemName : "");
        String qty = AppUtils.getStringValue(item, "QTY");
        contentValues.put("OD_CONT", qty != null ? qty : "");
        String cost = AppUtils.getStringValue(item, "MM_SCOST");
        contentValues.put("OD_COST", cost != null ? cost : "");
        String saleType = AppUtils.getStringValue(item, "MM_ITEMSALETYPE");
        contentValues.put("OD_ITEMSALETYPE", saleType != null ? saleType : "");
        String baseTime = AppUtils.getStringValue(item, "MM_BASETIME");
        contentValues.put("OD_BASETIME", baseTime != null ? baseTime : "");
        String addTime = AppUtils.getStringValue(item, "MM_ADDTIME");
        contentValues.put("OD_ADDTIME", addTime != null ? addTime : "");
        String overAmt = AppUtils.getStringValue(item, "MM_OVERAMT");
        contentValues.put("OD_OVERAMT", overAmt != null ? overAmt : "");

        // A blank or missing group code becomes 00000 and a blank group name becomes
        // helper.noGroup(), so OD_GRPCODE always gets the fixed code when the item has none.
        String grpCode = AppUtils.getStringValue(item, "MM_GRPCD");
        if (!AppUtils.isNonBlankString(grpCode)) { grpCode = "00000"; }
        contentValues.put("OD_GRPCODE", grpCode);

        String grpName = AppUtils.getStringValue(item, "MM_GRPNM");
        if (!AppUtils.isNonBlankString(grpName)) { grpName = helper.noGroup(); }
        contentValues.put("OD_GRPNAME", grpName);

        String menuCode = AppUtils.getStringValue(item, "MS_MENUCODE");
        if (!AppUtils.isNonBlankString(menuCode)) { menuCode = ""; }
        contentValues.put("OD_MENUCODE", menuCode);

        String menuName = AppUtils.getStringValue(item, "MS_MENUNAME");
        if (!AppUtils.isNonBlankString(menuName)) { menuName = ""; }
        contentValues.put("OD_MENUNAME", menuName);

        String serNo = AppUtils.getStringValue(item, "SERNO");
        if (!AppUtils.isNonBlankString(serNo)) { serNo = ""; }
        contentValues.put("OD_SERNO", serNo);
        // PaymentMessages.retryCount is a static field, so each call advances it by one and two
        // rows built from the same item get different OD_SERNO values; the value is stored as an
        // Integer, not as text like most other columns.
        PaymentMessages messages = PaymentMessages.instance;
        // the serial number is replaced by the next value of the shared counter
        contentValues.put("OD_SERNO", Integer.valueOf(++PaymentMessages.retryCount));

        // OD_TOTAMT falls back to 0, but the raw TOTAMT is parsed again for OD_SALEAMT and for the
        // fee. Callers must therefore supply TOTAMT as numeric text: a missing value throws
        // NullPointerException and a blank one NumberFormatException out of this method.
        String totAmt = AppUtils.getStringValue(item, "TOTAMT");
        String totAmtStr = "0";
        if (AppUtils.isNonBlankString(totAmt)) { totAmtStr = totAmt; }
        contentValues.put("OD_TOTAMT", totAmtStr);

        // Each discount key defaults to 0 when blank or missing; a non-blank value that is not a
        // number makes the parse below throw NumberFormatException, which nothing here catches.
        String pointDc = AppUtils.getStringValue(item, "POINTDC");
        if (!AppUtils.isNonBlankString(pointDc)) { pointDc = "0"; }
        contentValues.put("OD_POINTDC", pointDc);

        String cutDc = AppUtils.getStringValue(item, "CUTDC");
        if (!AppUtils.isNonBlankString(cutDc)) { cutDc = "0"; }
        contentValues.put("OD_CUTDC", cutDc);

        String itemDc = AppUtils.getStringValue(item, "ITEMDC");
        if (!AppUtils.isNonBlankString(itemDc)) { itemDc = "0"; }
        contentValues.put("OD_ITEMDC", itemDc);

        String billDc = AppUtils.getStringValue(item, "BILLDC");
        if (!AppUtils.isNonBlankString(billDc)) { billDc = "0"; }
        contentValues.put("OD_BILLDC", billDc);

        String apprDc = AppUtils.getStringValue(item, "APPRDC");
        if (!AppUtils.isNonBlankString(apprDc)) { apprDc = "0"; }
        contentValues.put("OD_APPRDC", apprDc);

        String proDc = AppUtils.getStringValue(item, "PRODC");
        if (!AppUtils.isNonBlankString(proDc)) { proDc = "0"; }
        contentValues.put("OD_PRODC", proDc);

        // total discount is the sum of all discount columns
        String pointDcStr = contentValues.getAsString("OD_POINTDC");
        // Worked example: POINTDC 100, ITEMDC 250.4 and the other four at 0 give dcTotal 350.4,
        // stored as OD_DCAMT 350 after Math.round. OD_SALEAMT subtracts the unrounded 350.4, not
        // the stored 350.
        double pointDcValue = Double.parseDouble(pointDcStr);
        String cutDcStr = contentValues.getAsString("OD_CUTDC");
        double dcAfterCut = Double.parseDouble(cutDcStr) + pointDcValue;
        String itemDcStr = contentValues.getAsString("OD_ITEMDC");
        double dcAfterItem = dcAfterCut + Double.parseDouble(itemDcStr);
        String billDcStr = contentValues.getAsString("OD_BILLDC");
        double dcAfterBill = dcAfterItem + Double.parseDouble(billDcStr);
        String apprDcStr = contentValues.getAsString("OD_APPRDC");
        double dcAfterAppr = dcAfterBill + Double.parseDouble(apprDcStr);
        String proDcStr = contentValues.getAsString("OD_PRODC");
        double dcTotal = dcAfterAppr + Double.parseDouble(proDcStr);
        contentValues.put("OD_DCAMT", String.valueOf(Math.round(dcTotal)));

        // Gross minus the unrounded discount, rounded once: TOTAMT 10000 with dcTotal 350.4 gives
        // 9649.6, stored as 9650. Math.round returns a long, so the text has no decimal part.
        double saleAmt = Double.parseDouble(totAmt) - dcTotal;
        contentValues.put("OD_SALEAMT", String.valueOf(Math.round(saleAmt)));
        contentValues.put("OD_SVRRATE", "0");
        contentValues.put("OD_SVRAMT", "0");
        // supplyAmt stays 0 if VATAMT cannot be read. The MM_TAXDIV override further down reuses
        // it, so in that case the override writes OD_NETAMT 0.
        long supplyAmt = 0;
        String vatDiv;
        // Any failure in this block abandons the rest of it. That includes a missing VATAMT,
        // MM_VATRATE or MM_TRGYN, whose toString throws NullPointerException, and a non-numeric
        // VATAMT. OD_VATRATE, OD_GRDAMT, OD_NETAMT and OD_VATAMT may then be left unset, and
        // vatDiv becomes 1.
        try {
            long vatAmt = Math.round(Double.parseDouble(item.get("VATAMT").toString()));
            // The rounded VATAMT is subtracted from the unrounded sale amount: 9649.6 minus 877
            // gives 8772.6, rounded to 8773, which with OD_VATAMT 877 adds back to the stored
            // OD_SALEAMT of 9650.
            supplyAmt = Math.round(saleAmt - vatAmt);
            // Only the exact value N for STR_24 selects the store-wide MS_VATRATE, default 10. Any
            // other value, including the default Y, takes the item's own MM_VATRATE.
            String vatRateMode = pref.getString("STR_24", "Y");
            if (vatRateMode.equals("N")) {
                String msVatRate = pref.getString("MS_VATRATE", "10");
                contentValues.put("OD_VATRATE", msVatRate);
            } else {
                contentValues.put("OD_VATRATE", item.get("MM_VATRATE").toString());
            }
            // With STR_25 at Y, which is also the default when unset, the division comes from
            // AppUtils.getMsVatType(pref); any other value takes the item's MM_TRGYN instead.
            String vatDivMode = pref.getString("STR_25", "Y");
            vatDiv = vatDivMode.equals("Y") ? AppUtils.getMsVatType(pref) : item.get("MM_TRGYN").toString();
            // Division 3 puts the whole supply amount into OD_NETAMT with OD_GRDAMT and OD_VATAMT
            // at 0. Every other division, 1 included, splits the sale into OD_GRDAMT plus
            // OD_VATAMT with OD_NETAMT at 0.
            if (Objects.equals(vatDiv, "3")) {
                contentValues.put("OD_GRDAMT", "0");
                contentValues.put("OD_NETAMT", String.valueOf(supplyAmt));
                contentValues.put("OD_VATAMT", "0");
            } else {
                contentValues.put("OD_GRDAMT", String.valueOf(supplyAmt));
                contentValues.put("OD_NETAMT", "0");
                contentValues.put("OD_VATAMT", String.valueOf(vatAmt));
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
            // This fallback is the value written to OD_VATDIV below whenever the VAT block fails.
            vatDiv = "1";
        }
        contentValues.put("OD_PACAMT", "0");
        Object feeRateValue = item.get("MM_FEERATE");
        String feeRateStr = feeRateValue != null ? feeRateValue.toString() : null;
        if (feeRateStr == null || feeRateStr.length() == 0) {
            contentValues.put("OD_FEEAMT", "0");
        } else {
            contentValues.put("OD_FEERATE", feeRateStr);
            Double feeRate = StringsKt.toDoubleOrNull(feeRateStr);
            if (feeRate != null) {
                double totAmtValue = Double.parseDouble(totAmt);
                contentValues.put("OD_FEEAMT", String.valueOf(Math.round(feeRate.doubleValue() / 100.0d * totAmtValue)));
            }
        }
        // OD_LINK is what buildOrderHeader and buildPosOrder group rows by. Empty marks a plain
        // item, a leading H marks a head, and a leading L marks an option of the head with the
        // same key.
        String link = AppUtils.getStringValue(item, "LINK");
        if (!AppUtils.isNonBlankString(link)) { link = ""; }
        contentValues.put("OD_LINK", link);
        String linkqty = AppUtils.getStringValue(item, "LINKQTY");
        if (!AppUtils.isNonBlankString(linkqty)) { linkqty = "0"; }
        contentValues.put("OD_LINKQTY", linkqty);
        String service = AppUtils.getStringValue(item, "SERVICE");
        // This block comes after the amount, VAT and fee steps so its zeroes override whatever
        // those wrote. Moving it earlier would let those steps put amounts back onto service rows.
        if (AppUtils.isNonBlankString(service)) {
            // service items carry a reason and no amounts
            contentValues.put("OD_REASON", service);
            // The tax-division block further down still records OD_TAXDIV for service items.
            contentValues.put("OD_TOTAMT", "0");
            contentValues.put("OD_POINTDC", "0");
            contentValues.put("OD_CUTDC", "0");
            contentValues.put("OD_ITEMDC", "0");
            contentValues.put("OD_BILLDC", "0");
            contentValues.put("OD_APPRDC", "0");
            contentValues.put("OD_PRODC", "0");
            contentValues.put("OD_DCAMT", "0");
            contentValues.put("OD_SALEAMT", "0");
            contentValues.put("OD_SVRRATE", "0");
            contentValues.put("OD_SVRAMT", "0");
            contentValues.put("OD_GRDAMT", "0");
            contentValues.put("OD_NETAMT", "0");
            contentValues.put("OD_VATRATE", "0");
            contentValues.put("OD_VATAMT", "0");
            contentValues.put("OD_PACAMT", "0");
            contentValues.put("OD_FEERATE", "0");
            contentValues.put("OD_FEEAMT", "0");
        } else {
            contentValues.put("OD_REASON", "");
        }
        contentValues.put("OD_DOC", "");
        String memo = AppUtils.getStringValue(item, "MEMO");
        if (!AppUtils.isNonBlankString(memo)) { memo = ""; }
        contentValues.put("OD_ORMEMO", memo);
        // OD_ORNO keeps an item-supplied value when it is non-blank; otherwise it takes the
        // formatNow$default result, the same call used for OD_INDT.
        String od_orno = AppUtils.getStringValue(item, "OD_ORNO");
        if (!AppUtils.isNonBlankString(od_orno)) { od_orno = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3); }
        contentValues.put("OD_ORNO", od_orno);
        // Both the success and the failure path of the VAT block assign vatDiv, so it always holds
        // either the computed division or the fallback 1 here.
        contentValues.put("OD_VATDIV", vatDiv);
        try {
            // Worked example: with MM_TAXDIV 2 and supplyAmt 8773, OD_NETAMT becomes 8773 and
            // OD_GRDAMT and OD_VATAMT become 0, even if the VAT division had stored 877 as VAT.
            // OD_VATDIV above still records the earlier division.
            String taxDiv = item.get("MM_TAXDIV").toString();
            contentValues.put("OD_TAXDIV", taxDiv);
            // Tax division "2" overrides the split above for non-service items, putting the supply
            // amount into OD_NETAMT and zeroing OD_GRDAMT and OD_VATAMT. When MM_TAXDIV is missing,
            // OD_TAXDIV is not written.
            if (Objects.equals(taxDiv, "2") && !AppUtils.isNonBlankString(service)) {
                contentValues.put("OD_GRDAMT", "0");
                contentValues.put("OD_NETAMT", String.valueOf(supplyAmt));
                contentValues.put("OD_VATAMT", "0");
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        // Ten flag columns, from OD_OPTDIV to OD_ORDDIV, follow the same rule: a missing key or an
        // empty value gives 1, and anything else is copied as text. Each sits in its own try, so a
        // key present with a null value, whose toString throws, leaves only that one column unset
        // while the others still run.
        try {
            if (!item.containsKey("MM_OPTDIV") || Objects.equals(item.get("MM_OPTDIV").toString(), "")) {
                contentValues.put("OD_OPTDIV", "1");
            } else {
                contentValues.put("OD_OPTDIV", item.get("MM_OPTDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_OPENDIV") || Objects.equals(item.get("MM_OPENDIV").toString(), "")) {
                contentValues.put("OD_OPENDIV", "1");
            } else {
                contentValues.put("OD_OPENDIV", item.get("MM_OPENDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_SVRDIV") || Objects.equals(item.get("MM_SVRDIV").toString(), "")) {
                contentValues.put("OD_SVRDIV", "1");
            } else {
                contentValues.put("OD_SVRDIV", item.get("MM_SVRDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_STOCKDIV") || Objects.equals(item.get("MM_STOCKDIV").toString(), "")) {
                contentValues.put("OD_STOCKDIV", "1");
            } else {
                contentValues.put("OD_STOCKDIV", item.get("MM_STOCKDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_POINTDIV") || Objects.equals(item.get("MM_POINTDIV").toString(), "")) {
                contentValues.put("OD_POINTDIV", "1");
            } else {
                contentValues.put("OD_POINTDIV", item.get("MM_POINTDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_DCDIV") || Objects.equals(item.get("MM_DCDIV").toString(), "")) {
                contentValues.put("OD_DCDIV", "1");
            } else {
                contentValues.put("OD_DCDIV", item.get("MM_DCDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_REFUNDDIV") || Objects.equals(item.get("MM_REFUNDDIV").toString(), "")) {
                contentValues.put("OD_REFUNDDIV", "1");
            } else {
                contentValues.put("OD_REFUNDDIV", item.get("MM_REFUNDDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_DLVDIV") || Objects.equals(item.get("MM_DLVDIV").toString(), "")) {
                contentValues.put("OD_DLVDIV", "1");
            } else {
                contentValues.put("OD_DLVDIV", item.get("MM_DLVDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_EXCEPTDIV") || Objects.equals(item.get("MM_EXCEPTDIV").toString(), "")) {
                contentValues.put("OD_EXCEPTDIV", "1");
            } else {
                contentValues.put("OD_EXCEPTDIV", item.get("MM_EXCEPTDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        try {
            if (!item.containsKey("MM_ORDDIV") || Objects.equals(item.get("MM_ORDDIV").toString(), "")) {
                contentValues.put("OD_ORDDIV", "1");
            } else {
                contentValues.put("OD_ORDDIV", item.get("MM_ORDDIV").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        // Unlike the flags, OD_CTCODE has no empty-value rule. A present key is copied even when
        // empty, and only a missing key gives the empty string.
        try {
            if (item.containsKey("MM_CTCODE")) {
                contentValues.put("OD_CTCODE", item.get("MM_CTCODE").toString());
            } else {
                contentValues.put("OD_CTCODE", "");
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        // The fallback here is the Integer 1 rather than text. Readers of OD_STOCKQTY therefore
        // see an Integer for defaulted rows and a String for copied ones.
        try {
            if (!item.containsKey("MM_STOCKQTY") || Objects.equals(item.get("MM_STOCKQTY").toString(), "")) {
                contentValues.put("OD_STOCKQTY", (Integer) 1);
            } else {
                contentValues.put("OD_STOCKQTY", item.get("MM_STOCKQTY").toString());
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.log();
        }
        // OD_INDT is always the formatNow$default result. OD_UPDT prefers MM_FIRST_DATE, which
        // buildOrderDetailsForTable sets to its date argument on every row and set part it passes
        // in, so rows built that way carry the order date in OD_UPDT.
        contentValues.put("OD_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefString(contentValues, pref, "userid", "SYS", "OD_INID");
        contentValues.put("OD_UPDT", item.containsKey("MM_FIRST_DATE") ? item.get("MM_FIRST_DATE").toString() : SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefString(contentValues, pref, "userid", "SYS", "OD_UPID");
        // Rows whose item has no OLDQTY get no OD_OLDQTY column at all.
        if (item.containsKey("OLDQTY")) {
            contentValues.put("OD_OLDQTY", JsonValues.putAndGetString(contentValues, "OLDITEM", "true", item, "OLDQTY"));
        }
        return contentValues;
    }

    /**
     * Derives the table name as fidx, a hyphen, then tidx (fidx 2 and tidx 15 give 2-15), then
     * delegates the whole build.
     */
    public static ArrayList buildOrderDetails(SharedPreferences pref, ArrayList selectItemList, String date, String fidx, String tidx) {
        return buildOrderDetailsForTable(pref, selectItemList, date, fidx, tidx, StringFormatter.appendAndBuild(new StringBuilder().append(fidx), "-", tidx));
    }

    /**
     * Turns the selected items into detail rows in three passes: copy, merge duplicates, then
     * compute amounts and build one row per kept line and per set part. Items with QTY 0 or less
     * are dropped before merging and produce no row. The result lists rows in first-occurrence
     * order, with each set's parts right after their parent.
     */
    public static ArrayList buildOrderDetailsForTable(SharedPreferences pref, ArrayList selectItemList, String date, String fidx, String tidx, String tablename) {
        ArrayList details = new ArrayList();
        ArrayList mergedItems = new ArrayList();
        ArrayList copiedItems = new ArrayList();
        // Each item is copied into a new ContentValues, so the QTY, ITEMDC, BILLDC, TOTAMT, VATAMT
        // and MM_FIRST_DATE writes below change the copies and not the caller's list.
        Iterator iterator = selectItemList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ContentValues selectedItem = (ContentValues) next;
            copiedItems.add(new ContentValues(selectedItem));
        }

        // merge identical plain items (no link, service or memo; same price and extras) into one line
        int size = copiedItems.size();
        int i = 0;
        while (i < size) {
            // Each positive-quantity copy is compared against the rows kept so far and folded into
            // the first match. With no match it becomes a new kept row, so kept rows stay in the
            // order of their first occurrence.
            if (JsonValues.getInt((ContentValues) copiedItems.get(i), "QTY") > 0) {
                int size2 = mergedItems.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        mergedItems.add(copiedItems.get(i));
                        break;
                    }
                    // MM_CODE is compared with equals on the incoming copy, so every item must
                    // carry MM_CODE or a NullPointerException is thrown. MM_SCOST, EXT1 and EXT2
                    // use Objects.equals, where two missing values count as equal.
                    if (((ContentValues) copiedItems.get(i)).get("MM_CODE").equals(((ContentValues) mergedItems.get(i2)).get("MM_CODE"))
                            && (!((ContentValues) copiedItems.get(i)).containsKey("LINK") || ((ContentValues) copiedItems.get(i)).get("LINK").equals(""))
                            && (!((ContentValues) copiedItems.get(i)).containsKey("SERVICE") || ((ContentValues) copiedItems.get(i)).get("SERVICE").equals(""))
                            && (!((ContentValues) copiedItems.get(i)).containsKey("MEMO") || ((ContentValues) copiedItems.get(i)).get("MEMO").equals(""))
                            && (!((ContentValues) mergedItems.get(i2)).containsKey("LINK") || ((ContentValues) mergedItems.get(i2)).get("LINK").equals(""))
                            && (!((ContentValues) mergedItems.get(i2)).containsKey("SERVICE") || ((ContentValues) mergedItems.get(i2)).get("SERVICE").equals(""))
                            && (!((ContentValues) mergedItems.get(i2)).containsKey("MEMO") || ((ContentValues) mergedItems.get(i2)).get("MEMO").equals(""))
                            && Objects.equals(((ContentValues) copiedItems.get(i)).get("MM_SCOST"), ((ContentValues) mergedItems.get(i2)).get("MM_SCOST"))
                            && Objects.equals(((ContentValues) copiedItems.get(i)).get("EXT1"), ((ContentValues) mergedItems.get(i2)).get("EXT1"))
                            && Objects.equals(((ContentValues) copiedItems.get(i)).get("EXT2"), ((ContentValues) mergedItems.get(i2)).get("EXT2"))) {
                        // Example: two plain rows of the same code with QTY 2 and 3 and ITEMDC 100
                        // and 50 become one row with QTY 5 and ITEMDC 150.0. Only QTY, ITEMDC and
                        // BILLDC are combined; the other discount keys keep the first row's
                        // values, and TOTAMT is recomputed below from the merged QTY.
                        int mergedQty = JsonValues.getInt((ContentValues) mergedItems.get(i2), "QTY");
                        ((ContentValues) mergedItems.get(i2)).put("QTY", Integer.valueOf((Integer.parseInt(((ContentValues) copiedItems.get(i)).get("QTY").toString()) + mergedQty)));
                        double itemDc = 0.0d;
                        if (((ContentValues) copiedItems.get(i)).containsKey("ITEMDC") && !((ContentValues) copiedItems.get(i)).get("ITEMDC").equals("")) {
                            itemDc = JsonValues.addDouble((ContentValues) copiedItems.get(i), "ITEMDC", 0.0d);
                        }
                        if (((ContentValues) mergedItems.get(i2)).containsKey("ITEMDC") && !((ContentValues) mergedItems.get(i2)).get("ITEMDC").equals("")) {
                            itemDc = JsonValues.addDouble((ContentValues) mergedItems.get(i2), "ITEMDC", itemDc);
                        }
                        ((ContentValues) mergedItems.get(i2)).put("ITEMDC", Double.valueOf(itemDc));
                        double billDc = 0.0d;
                        if (((ContentValues) copiedItems.get(i)).containsKey("BILLDC") && !((ContentValues) copiedItems.get(i)).get("BILLDC").equals("")) {
                            billDc = JsonValues.addDouble((ContentValues) copiedItems.get(i), "BILLDC", 0.0d);
                        }
                        if (((ContentValues) mergedItems.get(i2)).containsKey("BILLDC") && !((ContentValues) mergedItems.get(i2)).get("BILLDC").equals("")) {
                            billDc = JsonValues.addDouble((ContentValues) mergedItems.get(i2), "BILLDC", billDc);
                        }
                        ((ContentValues) mergedItems.get(i2)).put("BILLDC", Double.valueOf(billDc));
                        break;
                    }
                    i2++;
                }
            }
            i++;
        }
        // Kept rows are numbered with seq starting at 1, unless a row carries its own SERNO.
        int size3 = mergedItems.size();
        int seq = 1;
        for (int i4 = 0; i4 < size3; i4++) {
            if (JsonValues.getInt((ContentValues) mergedItems.get(i4), "QTY") > 0) {
                // AmountCalculator receives price, quantity and the three tax keys as text; if any
                // of them is missing, toString throws NullPointerException. Its totamt and vatamt
                // results become TOTAMT and VATAMT, which buildOrderDetail then parses.
                HashMap amounts = AmountCalculator.calculate(pref, ((ContentValues) mergedItems.get(i4)).get("MM_SCOST").toString(), ((ContentValues) mergedItems.get(i4)).get("QTY").toString(), ((ContentValues) mergedItems.get(i4)).get("MM_VATRATE").toString(), ((ContentValues) mergedItems.get(i4)).get("MM_TRGYN").toString(), ((ContentValues) mergedItems.get(i4)).get("MM_TAXDIV").toString());
                CommonUtil.putMapValue(amounts, "totamt", (ContentValues) mergedItems.get(i4), "TOTAMT");
                CommonUtil.putMapValue(amounts, "vatamt", (ContentValues) mergedItems.get(i4), "VATAMT");
                ((ContentValues) mergedItems.get(i4)).put("MM_FIRST_DATE", date);
                // Example without SERNO: three plain rows get OD_SEQ 1, 2 and 3. A row with SERNO
                // 7 gets 7 and the next plain row gets 8, because seq continues from the last
                // number used.
                int itemSeq = ((ContentValues) mergedItems.get(i4)).containsKey("SERNO") ? JsonValues.getInt((ContentValues) mergedItems.get(i4), "SERNO") : seq;
                Object mergedItem = mergedItems.get(i4);
                details.add(buildOrderDetail(itemSeq, (ContentValues) mergedItem, pref, fidx, tidx));
                seq = itemSeq + 1;
                // set menus also add a detail line for each of their parts
                if (((ContentValues) mergedItems.get(i4)).containsKey("SETITEMS")) {
                    Object setItems = ((ContentValues) mergedItems.get(i4)).get("SETITEMS");
                    SharedPreferences parserPrefs = prefs;
                    // SETITEMS must hold JSON array text. getAsJsonArray throws
                    // IllegalStateException for any other JSON value, and malformed text throws
                    // from parseString, which aborts the whole build.
                    ArrayList setItemList = SalesDataUtils.toContentValuesList(com.google.gson.JsonParser.parseString(setItems.toString()).getAsJsonArray());
                    if (setItemList.size() > 0) {
                        Iterator setIterator = setItemList.iterator();
                        while (setIterator.hasNext()) {
                            Object nextSetItem = setIterator.next();
                            ContentValues setItem = (ContentValues) nextSetItem;
                            if (JsonValues.getInt(setItem, "QTY") > 0) {
                                HashMap setAmounts = AmountCalculator.calculate(pref, setItem.get("MM_SCOST").toString(), setItem.get("QTY").toString(), setItem.get("MM_VATRATE").toString(), setItem.get("MM_TRGYN").toString(), setItem.get("MM_TAXDIV").toString());
                                setItem.put("TOTAMT", String.valueOf(setAmounts.get("totamt")));
                                setItem.put("VATAMT", String.valueOf(setAmounts.get("vatamt")));
                                setItem.put("MM_FIRST_DATE", date);
                                // When the parent has SERNO, seq is reset to it before each part,
                                // so every part gets the parent's number and seq ends one above
                                // it. Without SERNO, a parent at 1 with two parts gives the parts
                                // 2 and 3, and the next row gets 4.
                                if (((ContentValues) mergedItems.get(i4)).containsKey("SERNO")) {
                                    seq = JsonValues.getInt((ContentValues) mergedItems.get(i4), "SERNO");
                                }
                                details.add(buildOrderDetail(seq, setItem, pref, fidx, tidx));
                                seq++;
                            }
                        }
                    }
                }
            }
        }
        return details;
    }

    /**
     * Reads fidx and tidx as ints from the preferences; an unset key becomes the text -1.
     */
    public static ArrayList buildOrderDetailsFromPrefs(SharedPreferences sharedPreferences, String date, ArrayList list) {
        String fidx = String.valueOf(sharedPreferences.getInt("fidx", -1));
        return buildOrderDetails(sharedPreferences, list, date, fidx, String.valueOf(sharedPreferences.getInt("tidx", -1)));
    }

    /**
     * Builds the header by totalling the detail rows. i becomes OH_ORDQTY, i2 becomes OH_CUSTQTY
     * and OH_QTYITEM is the row count. The OD_ amount columns are summed and rounded once at the
     * end, and OH_ORDDOC gets a text summary of the rows. The list must carry the OD_ keys
     * buildOrderDetail writes, and all payment columns start at 0.
     */
    public static ContentValues buildOrderHeader(SharedPreferences pref, ArrayList list, String orderuser, int i, int i2, String tblordno, String fidx, String tidx, String tablenm) {
        ContentValues contentValues = new ContentValues();
        StringFormatter.putPrefString(contentValues, pref, "brand", "99999999", "OH_BRAND");
        StringFormatter.putPrefString(contentValues, pref, "store", "", "OH_STORE");
        contentValues.put("OH_FIDX", fidx);
        contentValues.put("OH_TIDX", tidx);
        contentValues.put("OH_TABLENM", tablenm);
        contentValues.put("OH_OUSER", orderuser);
        contentValues.put("OH_ORDQTY", String.valueOf(i));
        contentValues.put("OH_CUSTNO", "");
        contentValues.put("OH_CUSTQTY", String.valueOf(i2));
        StringFormatter.putPrefString(contentValues, pref, "MS_VATTYPE", "1", "OH_VATDIV");
        contentValues.put("OH_QTYITEM", String.valueOf(list.size()));
        Iterator iterator = list.iterator();
        String orderDoc = "";
        String pendingDoc = "";
        double pacAmt = 0.0d;
        double pointDc = 0.0d;
        double cutDc = 0.0d;
        double totAmt = 0.0d;
        double qtySum = 0.0d;
        double billDc = 0.0d;
        double itemDc = 0.0d;
        double vatAmt = 0.0d;
        double netAmt = 0.0d;
        double grdAmt = 0.0d;
        double apprDc = 0.0d;
        double proDc = 0.0d;
        double dcAmt = 0.0d;
        double saleAmt = 0.0d;
        double svrAmt = 0.0d;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ContentValues detail = (ContentValues) next;
            double qty;
            try {
                // A missing or non-numeric OD_CONT counts as 0 instead of aborting the header.
                if (detail.containsKey("OD_CONT")) {
                    qty = Double.parseDouble(detail.get("OD_CONT").toString());
                } else {
                    qty = 0.0d;
                }
            } catch (Exception e) {
                qty = 0.0d;
            }
            qtySum += qty;
            // Sums stay unrounded until the end, which can give a different result from rounding
            // each row first: two rows of 0.5 total 1 here, but would total 2 if each were
            // rounded.
            totAmt = JsonValues.addDouble(detail, "OD_TOTAMT", totAmt);
            pointDc = JsonValues.addDouble(detail, "OD_POINTDC", pointDc);
            cutDc = JsonValues.addDouble(detail, "OD_CUTDC", cutDc);
            itemDc = JsonValues.addDouble(detail, "OD_ITEMDC", itemDc);
            billDc = JsonValues.addDouble(detail, "OD_BILLDC", billDc);
            apprDc = JsonValues.addDouble(detail, "OD_APPRDC", apprDc);
            proDc = JsonValues.addDouble(detail, "OD_PRODC", proDc);
            dcAmt = JsonValues.addDouble(detail, "OD_DCAMT", dcAmt);
            saleAmt = JsonValues.addDouble(detail, "OD_SALEAMT", saleAmt);
            svrAmt = JsonValues.addDouble(detail, "OD_SVRAMT", svrAmt);
            grdAmt = JsonValues.addDouble(detail, "OD_GRDAMT", grdAmt);
            netAmt = JsonValues.addDouble(detail, "OD_NETAMT", netAmt);
            vatAmt = JsonValues.addDouble(detail, "OD_VATAMT", vatAmt);
            pacAmt = JsonValues.addDouble(detail, "OD_PACAMT", pacAmt);
            Double.parseDouble(detail.get("OD_FEEAMT").toString());
            boolean containsKey = detail.containsKey("OD_LINK");
            // linked items that are not a link head are collected as sub-lines of the current entry
            if ((!containsKey || !JsonValues.isValueEqual(detail, "OD_LINK", "")) && (JsonValues.getLength(detail, "OD_LINK") <= 0
                    || !JsonValues.getSubstring(detail, "OD_LINK", 0, 1, "substring(...)").equals("H"))) {
                // A row with an empty OD_LINK or one starting with H starts a new entry; any other
                // non-empty link becomes a sub-line. Example: rows A (H1), B (L1), C (L1) and D
                // (empty) give A's fields, then the escaped prefix before B, a slash before C, and
                // a comma before D.
                String subLine;
                // The first sub-line of a run gets a comma, the escaped character and two spaces;
                // later ones in the same run get only a slash. They wait in pendingDoc until the
                // next main entry or the end of the list.
                if (pendingDoc.length() == 0) {
                    String itemName = detail.getAsString("OD_ITEMNM");
                    String seq = detail.getAsString("OD_SEQ");
                    String cont = detail.getAsString("OD_CONT");
                    String saleType = detail.getAsString("OD_ITEMSALETYPE");
                    String baseTime = detail.getAsString("OD_BASETIME");
                    String addTime = detail.getAsString("OD_ADDTIME");
                    String overAmt = detail.getAsString("OD_OVERAMT");
                    String orNo = detail.getAsString("OD_ORNO");
                    StringBuilder builder = StringFormatter.newBuilder(",\u2517  ", itemName, "-", seq, "-");
                    StringFormatter.appendAll(builder, cont, "-", saleType, "-");
                    StringFormatter.appendAll(builder, baseTime, "-", addTime, "-");
                    subLine = builder.append(overAmt).append("-").append(orNo).toString();
                } else {
                    String itemName = detail.getAsString("OD_ITEMNM");
                    String seq = detail.getAsString("OD_SEQ");
                    String cont = detail.getAsString("OD_CONT");
                    String saleType = detail.getAsString("OD_ITEMSALETYPE");
                    String baseTime = detail.getAsString("OD_BASETIME");
                    String addTime = detail.getAsString("OD_ADDTIME");
                    String overAmt = detail.getAsString("OD_OVERAMT");
                    String orNo = detail.getAsString("OD_ORNO");
                    StringBuilder builder = StringFormatter.newBuilder("/", itemName, "-", seq, "-");
                    StringFormatter.appendAll(builder, cont, "-", saleType, "-");
                    StringFormatter.appendAll(builder, baseTime, "-", addTime, "-");
                    subLine = builder.append(overAmt).append("-").append(orNo).toString();
                }
                pendingDoc = StringFormatter.concat(pendingDoc, subLine);
                continue;
            }
            // Pending sub-lines are flushed before the new main entry, so they stay attached to
            // the entry that came before them.
            String joined = StringFormatter.concat(orderDoc, pendingDoc);
            String line;
            // Only the first piece of the whole document goes without a leading comma.
            if (joined.length() == 0) {
                String itemName = detail.getAsString("OD_ITEMNM");
                String seq = detail.getAsString("OD_SEQ");
                String cont = detail.getAsString("OD_CONT");
                String saleType = detail.getAsString("OD_ITEMSALETYPE");
                String baseTime = detail.getAsString("OD_BASETIME");
                String addTime = detail.getAsString("OD_ADDTIME");
                String overAmt = detail.getAsString("OD_OVERAMT");
                String orNo = detail.getAsString("OD_ORNO");
                // Each entry lists name, sequence, quantity, sale type, base time, added time,
                // over amount and order number, with a hyphen between fields.
                StringBuilder builder = JsonValues.startBuilder(itemName, "-", seq, "-", cont);
                StringFormatter.appendAll(builder, "-", saleType, "-", baseTime);
                StringFormatter.appendAll(builder, "-", addTime, "-", overAmt);
                line = StringFormatter.appendAndBuild(builder, "-", orNo);
            } else {
                String itemName = detail.getAsString("OD_ITEMNM");
                String seq = detail.getAsString("OD_SEQ");
                String cont = detail.getAsString("OD_CONT");
                String saleType = detail.getAsString("OD_ITEMSALETYPE");
                String baseTime = detail.getAsString("OD_BASETIME");
                String addTime = detail.getAsString("OD_ADDTIME");
                String overAmt = detail.getAsString("OD_OVERAMT");
                String orNo = detail.getAsString("OD_ORNO");
                StringBuilder builder = StringFormatter.newBuilder(",", itemName, "-", seq, "-");
                StringFormatter.appendAll(builder, cont, "-", saleType, "-");
                StringFormatter.appendAll(builder, baseTime, "-", addTime, "-");
                line = builder.append(overAmt).append("-").append(orNo).toString();
            }
            orderDoc = StringFormatter.concat(joined, line);
            pendingDoc = "";
        }
        // Sub-lines after the last main entry are appended here; without this step they would be
        // dropped from OH_ORDDOC.
        if (pendingDoc.length() > 0) {
            orderDoc = StringFormatter.concat(orderDoc, pendingDoc);
        }
        // Totals are rounded with Math.round, so halves round upward: 12.5 becomes 13 and -12.5
        // becomes -12.
        contentValues.put("OH_QTYSUM", String.valueOf(Math.round(qtySum)));
        contentValues.put("OH_TOTAMT", String.valueOf(Math.round(totAmt)));
        contentValues.put("OH_POINTDC", String.valueOf(Math.round(pointDc)));
        contentValues.put("OH_CUTDC", String.valueOf(Math.round(cutDc)));
        contentValues.put("OH_ITEMDC", String.valueOf(Math.round(itemDc)));
        contentValues.put("OH_BILLDC", String.valueOf(Math.round(billDc)));
        contentValues.put("OH_APPRDC", String.valueOf(Math.round(apprDc)));
        contentValues.put("OH_PRODC", String.valueOf(Math.round(proDc)));
        contentValues.put("OH_DCAMT", String.valueOf(Math.round(dcAmt)));
        contentValues.put("OH_SVRAMT", String.valueOf(Math.round(svrAmt)));
        contentValues.put("OH_GRDAMT", String.valueOf(Math.round(grdAmt)));
        contentValues.put("OH_NETAMT", String.valueOf(Math.round(netAmt)));
        contentValues.put("OH_VATAMT", String.valueOf(Math.round(vatAmt)));
        contentValues.put("OH_PACAMT", String.valueOf(Math.round(pacAmt)));
        contentValues.put("OH_SALEAMT", String.valueOf(Math.round(saleAmt)));
        contentValues.put("OH_PAYQTY", "0");
        contentValues.put("OH_CASH", "0");
        contentValues.put("OH_CARD", "0");
        contentValues.put("OH_GIFT", "0");
        contentValues.put("OH_FOOD", "0");
        contentValues.put("OH_CREDIT", "0");
        contentValues.put("OH_LPOINT", "0");
        contentValues.put("OH_SPOINT", "0");
        contentValues.put("OH_ETC", "0");
        contentValues.put("OH_INAMT", "0");
        contentValues.put("OH_MEMO", "");
        contentValues.put("OH_ORDDOC", orderDoc);
        contentValues.put("OH_RDYNO", "");
        contentValues.put("OH_DLVNO", "");
        contentValues.put("OH_TBLORDNO", tblordno);
        contentValues.put("OH_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        String string = pref.getString("userid", "SYS");
        contentValues.put("OH_INID", string);
        // OH_UPDT copies the first row's OD_UPDT, which the detail builder took from
        // MM_FIRST_DATE, so header and details share the order date. An empty list falls back to
        // the formatNow$default result.
        contentValues.put("OH_UPDT", !list.isEmpty() ? ((ContentValues) list.get(0)).get("OD_UPDT").toString() : SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefString(contentValues, pref, "userid", "SYS", "OH_UPID");
        return contentValues;
    }

    /**
     * The table name is fnm, a hyphen, then tnm; for example, fnm Hall and tnm 3 give Hall-3.
     */
    public static ContentValues buildOrderHeaderForNames(SharedPreferences pref, ArrayList list, String orderuser, int i, int i2, String tblordno, String fidx, String tidx, String fnm, String tnm) {
        return buildOrderHeader(pref, list, orderuser, i, i2, tblordno, fidx, tidx, StringFormatter.appendAndBuild(new StringBuilder().append(fnm), "-", tnm));
    }

    /**
     * fidx and tidx default to -1, and fnm and tnm to empty, so with nothing stored the table name
     * is a lone hyphen.
     */
    public static ContentValues buildOrderHeaderFromPrefs(SharedPreferences sharedPreferences, ArrayList list, String orderuser, int i, int i2, String tblordno) {
        String fidx = String.valueOf(sharedPreferences.getInt("fidx", -1));
        return buildOrderHeaderForNames(sharedPreferences, list, orderuser, i, i2, tblordno, fidx, String.valueOf(sharedPreferences.getInt("tidx", -1)), SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "fnm", ""), SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "tnm", ""));
    }

    /**
     * Builds the JSON order request from the detail rows, the header and the first row of list1;
     * an empty detail list returns an empty object. Otherwise the top-level totals are summed from
     * the rows, and DetailData lists the plain rows and the H rows, with each H row's matching L
     * rows nested under OptionData.
     */
    public static JsonObject buildPosOrder(ArrayList list, ContentValues values, ArrayList list1, String date) {
        // tidx, storeCode and pos come from the static prefs, so they follow the application
        // preferences even when the detail rows were built from a different pref.
        SharedPreferences sharedPrefs = prefs;
        String.valueOf(sharedPrefs.getInt("fidx", -1));
        String tidx = String.valueOf(sharedPrefs.getInt("tidx", -1));
        JsonObject order = new JsonObject();
        if (!list.isEmpty()) {
            String ordQty = values.get("OH_ORDQTY").toString();
            // list1 must hold at least one row whenever list is non-empty. Its first LO_ORDER
            // becomes OrderNo for the order, for every head and for every option.
            int orderNo = JsonValues.getInt((ContentValues) list1.get(0), "LO_ORDER");
            int size = list.size();
            int saleAmt = 0;
            int dcAmt = 0;
            int totAmt = 0;
            int vatAmt = 0;
            int menuDcAmt = 0;
            String tableCode = "";
            // Each row's value is truncated to int before it is added, so 9649.6 adds 9649. DcAmt
            // and MenuDcAmt both sum OD_DCAMT and always match, and ReceiveAmt below repeats the
            // sale total.
            for (int k = 0; k < size; k++) {
                saleAmt += (int) JsonValues.getDouble((ContentValues) list.get(k), "OD_SALEAMT");
                dcAmt += (int) JsonValues.getDouble((ContentValues) list.get(k), "OD_DCAMT");
                totAmt += (int) JsonValues.getDouble((ContentValues) list.get(k), "OD_TOTAMT");
                vatAmt += (int) JsonValues.getDouble((ContentValues) list.get(k), "OD_VATAMT");
                menuDcAmt += (int) JsonValues.getDouble((ContentValues) list.get(k), "OD_DCAMT");
                tableCode = tidx;
            }
            DebugLog.log();
            order.addProperty("StoreCode", String.valueOf(sharedPrefs.getString("storeCode", "")));
            order.addProperty("FirstOrderDate", SaleUtils.formatDashedDateTimeAlt(date));
            order.addProperty("OrderNo", orderNo);
            String posNo = sharedPrefs.getString("pos", "100");
            order.addProperty("PosNo", posNo);
            order.addProperty("CustNum", 1);
            order.addProperty("OrderAmt", saleAmt);
            order.addProperty("DcAmt", dcAmt);
            order.addProperty("ServiceAmt", 0);
            order.addProperty("TotalAmt", totAmt);
            order.addProperty("ReceiveAmt", saleAmt);
            order.addProperty("VatAmt", vatAmt);
            order.addProperty("WorkAmt", 0);
            order.addProperty("DcEventAmt", 0);
            order.addProperty("MenuDcAmt", menuDcAmt);
            order.addProperty("SaleDcAmt", 0);
            order.addProperty("PointAmt", 0);
            order.addProperty("SavePoint", 0);
            order.addProperty("TaxFree", 0);
            order.addProperty("OrderType", "좌석");
            order.addProperty("OrderState", "판매");
            order.addProperty("TableCode", tableCode);
            order.addProperty("EmpCode", "");
            order.addProperty("Man", 0);
            order.addProperty("Woman", 0);
            JsonArray details = new JsonArray();
            if (order.size() > 0) {
                int size2 = list.size();
                int menuNo = 1;
                // menuNo is set once before this loop and never reset, so options are numbered
                // across all heads: a head with two options gives 1 and 2, and the next head's
                // first option gets 3.
                for (int k = 0; k < size2; k++) {
                    Object listItem = list.get(k);
                    ContentValues contentValues = (ContentValues) listItem;
                    // A missing OD_LINK is treated as empty, so such a row is sent as a plain
                    // item.
                    Object linkValue = contentValues.get("OD_LINK");
                    String link = linkValue != null ? linkValue.toString() : null;
                    if (link == null) {
                        link = "";
                    }
                    // "L" items are options; they are attached to their "H" head item below
                    if (!link.startsWith("L")) {
                        "오더링크 확인: ".concat(link);
                        DebugLog.log();
                        // Only blank links and links starting with H produce output here; a
                        // non-blank link starting with any other letter is left out of DetailData.
                        if (StringsKt.isBlank(link)) {
                            JsonObject detailItem = new JsonObject();
                            detailItem.addProperty("SerNo", contentValues.get("OD_SEQ").toString());
                            detailItem.addProperty("ItemName", CommonUtil.putAndGetValue(detailItem, "ItemCode", contentValues.get("OD_ITEMCD").toString(), contentValues, "OD_ITEMNM"));
                            // OD_COST, OD_CONT, OD_DCAMT, OD_SALEAMT and OD_VATAMT go through
                            // Integer.parseInt, so they must be whole-number text. OD_TOTAMT is
                            // parsed as a double and truncated.
                            detailItem.addProperty("OrderAmt", Integer.parseInt(contentValues.get("OD_COST").toString()));
                            detailItem.addProperty("Qty", Integer.parseInt(contentValues.get("OD_CONT").toString()));
                            detailItem.addProperty("TotalAmt", (int) Double.parseDouble(contentValues.get("OD_TOTAMT").toString()));
                            detailItem.addProperty("DcAmt", Integer.parseInt(contentValues.get("OD_DCAMT").toString()));
                            detailItem.addProperty("ServiceAmt", 0);
                            detailItem.addProperty("ReceiveAmt", Integer.parseInt(contentValues.get("OD_SALEAMT").toString()));
                            detailItem.addProperty("VatAmt", Integer.parseInt(contentValues.get("OD_VATAMT").toString()));
                            detailItem.addProperty("WorkAmt", 0);
                            detailItem.addProperty("OrderState", "판매");
                            detailItem.addProperty("OrderType", "C");
                            Object orNo = contentValues.get("OD_ORNO");
                            detailItem.addProperty("GrpName", CommonUtil.putAndGetValue(detailItem, "GrpCode", CommonUtil.putAndGetValue(detailItem, "OrderDate", SaleUtils.formatDashedDateTimeAlt(orNo.toString()), contentValues, "OD_GRPCODE"), contentValues, "OD_GRPNAME"));
                            // TableCode is sent as a number here but as text at the order level;
                            // an unset tidx sends -1.
                            detailItem.addProperty("TableCode", Integer.parseInt(tidx));
                            detailItem.addProperty("WorkType", 0);
                            detailItem.addProperty("DcEventAmt", 0);
                            detailItem.addProperty("InputMenuDC", 0);
                            detailItem.addProperty("SaleDcAmt", 0);
                            detailItem.addProperty("MenuDcAmt", Integer.parseInt(contentValues.get("OD_DCAMT").toString()));
                            detailItem.addProperty("OrderPrn", 1);
                            detailItem.addProperty("OrderPrnState", "신규");
                            detailItem.addProperty("OldQty", ordQty);
                            detailItem.addProperty("SubCol2", link);
                            details.add(detailItem);
                        } else if (link.startsWith("H")) {
                            // headKey is everything after the H, for example 12 for H12; the
                            // matching options carry L12.
                            String headKey = link.substring(1);
                            JsonObject headItem = new JsonObject();
                            headItem.addProperty("FirstOrderDate", SaleUtils.formatDashedDateTimeAlt(date));
                            headItem.addProperty("OrderNo", orderNo);
                            String headPosNo = sharedPrefs.getString("pos", "100");
                            headItem.addProperty("PosNo", headPosNo);
                            headItem.addProperty("SerNo", contentValues.get("OD_SEQ").toString());
                            headItem.addProperty("ItemName", CommonUtil.putAndGetValue(headItem, "ItemCode", contentValues.get("OD_ITEMCD").toString(), contentValues, "OD_ITEMNM"));
                            headItem.addProperty("OrderAmt", Integer.parseInt(contentValues.get("OD_COST").toString()));
                            headItem.addProperty("Qty", Integer.parseInt(contentValues.get("OD_CONT").toString()));
                            headItem.addProperty("TotalAmt", (int) Double.parseDouble(contentValues.get("OD_TOTAMT").toString()));
                            headItem.addProperty("DcAmt", Integer.parseInt(contentValues.get("OD_DCAMT").toString()));
                            headItem.addProperty("ServiceAmt", 0);
                            headItem.addProperty("ReceiveAmt", Integer.parseInt(contentValues.get("OD_SALEAMT").toString()));
                            headItem.addProperty("VatAmt", Integer.parseInt(contentValues.get("OD_VATAMT").toString()));
                            headItem.addProperty("WorkAmt", 0);
                            headItem.addProperty("OrderState", "판매");
                            headItem.addProperty("OrderType", "C");
                            Object orNo = contentValues.get("OD_ORNO");
                            headItem.addProperty("GrpName", CommonUtil.putAndGetValue(headItem, "GrpCode", CommonUtil.putAndGetValue(headItem, "OrderDate", SaleUtils.formatDashedDateTimeAlt(orNo.toString()), contentValues, "OD_GRPCODE"), contentValues, "OD_GRPNAME"));
                            headItem.addProperty("TableCode", Integer.parseInt(tidx));
                            headItem.addProperty("WorkType", 0);
                            headItem.addProperty("DcEventAmt", 0);
                            headItem.addProperty("InputMenuDC", 0);
                            headItem.addProperty("SaleDcAmt", 0);
                            headItem.addProperty("MenuDcAmt", Integer.parseInt(contentValues.get("OD_DCAMT").toString()));
                            headItem.addProperty("OrderPrn", 1);
                            headItem.addProperty("OrderPrnState", "신규");
                            headItem.addProperty("OldQty", ordQty);
                            headItem.addProperty("SubCol2", link);
                            JsonArray options = new JsonArray();
                            int size3 = list.size();
                            // For each head the whole list is scanned, so an L row appears under
                            // every head whose key matches. L rows whose key matches no head, or
                            // whose OD_CONT is 0 or less, are not sent at all.
                            for (int m = 0; m < size3; m++) {
                                Object optionEntry = list.get(m);
                                ContentValues optionValues = (ContentValues) optionEntry;
                                Object optionLinkValue = optionValues.get("OD_LINK");
                                String optionLink = optionLinkValue != null ? optionLinkValue.toString() : null;
                                if (optionLink == null) {
                                    optionLink = "";
                                }
                                // A bare L with no key after it is skipped.
                                if (optionLink.startsWith("L") && optionLink.length() > 1) {
                                    String optionKey = optionLink.substring(1);
                                    if (optionKey.equals(headKey) && JsonValues.getInt(optionValues, "OD_CONT") > 0) {
                                        String orderNoStr = String.valueOf(orderNo);
                                        ContentValues option = new ContentValues();
                                        option.put("FirstOrderDate", SaleUtils.formatDashedDateTimeAlt(date));
                                        StringFormatter.putPrefString(option, sharedPrefs, "pos", "100", "PosNo");
                                        option.put("OrderNo", Integer.valueOf(Integer.parseInt(orderNoStr)));
                                        option.put("MenuNo", Integer.valueOf(menuNo));
                                        option.put("MenuCode", optionValues.get("OD_MENUCODE").toString());
                                        // MenuType is the fixed literal when OD_MENUNAME is
                                        // non-empty, and the empty string otherwise.
                                        option.put("ItemName", JsonValues.putAndGetString(option, "ItemCode", JsonValues.putAndGetString(option, "MenuType", optionValues.get("OD_MENUNAME").toString().length() > 0 ? "옵션메뉴" : "", optionValues, "OD_ITEMCD"), optionValues, "OD_ITEMNM"));
                                        option.put("Qty", Integer.valueOf(Integer.parseInt(optionValues.get("OD_CONT").toString())));
                                        // Price is the option's OD_TOTAMT truncated, so 1500.0
                                        // gives 1500.
                                        option.put("Price", Integer.valueOf((int) Double.parseDouble(optionValues.get("OD_TOTAMT").toString())));
                                        option.put("SubCol2", optionValues.get("OD_LINK").toString());
                                        options.add(SalesDataUtils.toGsonObject(option));
                                        menuNo++;
                                    }
                                }
                            }
                            // OptionData is added only when at least one option matched, so heads
                            // without options have no such key.
                            if (options.size() > 0) {
                                headItem.add("OptionData", options);
                            }
                            details.add(headItem);
                        }
                    }
                }
            }
            order.add("DetailData", details);
        }
        return order;
    }

    // The order builders under the names the postpaid sale screen calls them by, typed for Kotlin.
    @SuppressWarnings("unchecked")
    public static ArrayList<ContentValues> buildDetails(SharedPreferences pref, String date, ArrayList<ContentValues> items) {
        // The cast only changes the static type; buildOrderDetailsForTable fills the list with
        // ContentValues, so its elements match at runtime.
        return (ArrayList<ContentValues>) buildOrderDetailsFromPrefs(pref, date, items);
    }

    /**
     * Delegates to buildOrderHeaderFromPrefs: orderQty goes to OH_ORDQTY and userCount to
     * OH_CUSTQTY.
     */
    public static ContentValues buildHeader(SharedPreferences pref, ArrayList<ContentValues> details, String orderUser, int orderQty, int userCount, String tableOrderNo) {
        return buildOrderHeaderFromPrefs(pref, details, orderUser, orderQty, userCount, tableOrderNo);
    }

    /**
     * Delegates to buildPosOrder; logRows needs a first row with LO_ORDER whenever details is
     * non-empty.
     */
    public static JsonObject buildRequest(ArrayList<ContentValues> details, ContentValues header, ArrayList<ContentValues> logRows, String date) {
        return buildPosOrder(details, header, logRows, date);
    }

    /** buildOrderDetails for a named table (see buildOrderDetailsForTable). */
    public static ArrayList buildOrderDetails(SharedPreferences pref, ArrayList selectItemList, String date, String fidx, String tidx, String tablename) {
        // Delegates unchanged; unlike the five-argument overload, the caller supplies the table
        // name.
        return buildOrderDetailsForTable(pref, selectItemList, date, fidx, tidx, tablename);
    }
}
