/*
 * Turns a finished sale into column-keyed row values: one TD_ detail row per sold item or set
 * component, one TP_ row per payment, and one TH_ bill header that totals them. buildDetailList
 * calls buildDetailValues for each item and then for each component parsed from its SETITEMS JSON,
 * using one running sequence number for all of them. buildPaymentList copies each payment map and
 * fills defaults for optional fields that are absent or empty. buildHeaderValues must run after
 * both, since it takes the bill number and customer from the first detail row, sums quantities and
 * amounts over the details, and buckets the payments by TP_PAYCD. Every row reads its store, sale
 * date, POS, shift and user from the same SharedPreferences, and the last three methods only
 * forward to the builders.
 */
package app.download;

import com.tellevex.unionlite.application.UnionApp;
import app.log.DebugLog;
import app.order2.SqlUtils;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.text.StringFormatter;
import app.util.AppUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public abstract class SaleRecordBuilder {
    public static final int NONE;

    static {
        NONE = 0;
        UnionApp app = UnionApp.instance;
        UnionApp.getInstance().getCache();
    }

    /**
     * Builds one TD_ row from an item's values. index is zero-based and becomes the one-based
     * TD_SEQN. saleDiv "3" switches quantity to OLDQTY and zeroes cost and total. Every discount
     * that is missing or empty is stored as "0", so the later Double.parseDouble calls always get
     * a number. VATAMT, MM_TRGYN (when STR_25 does not pass), MM_FEERATE and MM_OPTDIV are read
     * with toString() with no null check, so the item must carry them. A value that is not numeric
     * throws NumberFormatException.
     */
    public static ContentValues buildDetailValues(SharedPreferences preferences, int index, ContentValues item, String bill, String custNo, String trDiv, String saleDiv) {
        String quantity;
        String totalAmount;
        String pointDc;
        String cutDc;
        String itemDc;
        String billDc;
        String apprDc;
        String proDc;
        String vatDiv;
        item.toString();
        DebugLog.log();
        ContentValues detail = new ContentValues();
        // The same helper fills the brand and store keys of detail, payment and header rows, so
        // all rows of one bill carry the same pair.
        JsonValues.putBrandAndStore(preferences, detail, "TD_BRAND", preferences, "TD_STORE");
        detail.put("TD_DATE", AppUtils.getSaleDate(preferences));
        detail.put("TD_POS", AppUtils.getPosNo(preferences));
        detail.put("TD_SHIFT", AppUtils.getShiftNo(preferences));
        detail.put("TD_BILL", bill);
        detail.put("TD_SEQN", String.valueOf(index + 1));
        detail.put("TD_DUSER", AppUtils.getUserCode(preferences));
        detail.put("TD_OUSER", "");
        // TD_DTMD uses the helper's default pattern and TD_TIMES an HHmmss time such as "143005".
        // Each call reads the clock again, so stamps in one row can differ if a second passes
        // between calls.
        detail.put("TD_DTMD", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        detail.put("TD_TIMES", SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HHmmss", 2));
        detail.put("TD_SALEDIV", saleDiv);
        detail.put("TD_TRDIV", trDiv);
        // The inner call runs first and stores custNo as TD_CUSTNO. Its return value becomes the
        // value stored under TD_ITEMCD by the outer call, and the outer call's return value is
        // stored as TD_ITEMNM on the next line.
        String itemName = JsonValues.putAndGetString(detail, "TD_ITEMCD", JsonValues.putAndGetString(detail, "TD_CUSTNO", custNo, item, "MM_CODE"), item, "MM_LNM");
        detail.put("TD_ITEMNM", itemName);
        // For saleDiv "3" the quantity comes from OLDQTY instead of QTY. The same test on the next
        // lines forces TD_COST and TD_TOTAMT to "0", so such a row's sale amount is the negative
        // of its discounts.
        if(saleDiv.equals("3")) {
            quantity = item.get("OLDQTY").toString();
        }
        else {
            quantity = item.get("QTY").toString();
        }
        detail.put("TD_CONT", quantity);
        detail.put("TD_COST", (saleDiv.equals("3") ? "0" : item.get("MM_SCOST").toString()));
        if(saleDiv.equals("3")) {
            totalAmount = "0";
        }
        else {
            totalAmount = item.get("TOTAMT").toString();
        }
        detail.put("TD_TOTAMT", totalAmount);
        // The same pattern repeats for the six discount fields: a null or empty value is stored
        // and kept as "0". A present value is stored as its string form and later parsed as a
        // double.
        if(item.get("POINTDC") == null || JsonValues.valueEquals(item, "POINTDC", "")) {
            detail.put("TD_POINTDC", "0");
            pointDc = "0";
        }
        else {
            pointDc = item.get("POINTDC").toString();
            detail.put("TD_POINTDC", pointDc);
        }
        if(item.get("CUTDC") == null || JsonValues.valueEquals(item, "CUTDC", "")) {
            detail.put("TD_CUTDC", "0");
            cutDc = "0";
        }
        else {
            cutDc = item.get("CUTDC").toString();
            detail.put("TD_CUTDC", cutDc);
        }
        if(item.get("ITEMDC") == null || JsonValues.valueEquals(item, "ITEMDC", "")) {
            detail.put("TD_ITEMDC", "0");
            itemDc = "0";
        }
        else {
            itemDc = item.get("ITEMDC").toString();
            detail.put("TD_ITEMDC", itemDc);
        }
        if(item.get("BILLDC") == null || JsonValues.valueEquals(item, "BILLDC", "")) {
            detail.put("TD_BILLDC", "0");
            billDc = "0";
        }
        else {
            billDc = item.get("BILLDC").toString();
            detail.put("TD_BILLDC", billDc);
        }
        if(item.get("APPRDC") == null || JsonValues.valueEquals(item, "APPRDC", "")) {
            detail.put("TD_APPRDC", "0");
            apprDc = "0";
        }
        else {
            apprDc = item.get("APPRDC").toString();
            detail.put("TD_APPRDC", apprDc);
        }
        if(item.get("PRODC") == null || JsonValues.valueEquals(item, "PRODC", "")) {
            detail.put("TD_PRODC", "0");
            proDc = "0";
        }
        else {
            proDc = item.get("PRODC").toString();
            detail.put("TD_PRODC", proDc);
        }
        // Example: POINTDC "500", ITEMDC "1000" and the other four empty gives 1500.0. TD_DCAMT is
        // then the string "1500.0", because String.valueOf on a double always keeps a decimal
        // part.
        double discountAmount = Double.parseDouble(pointDc) + Double.parseDouble(cutDc) + Double.parseDouble(itemDc) + Double.parseDouble(billDc) + Double.parseDouble(apprDc) + Double.parseDouble(proDc);
        detail.put("TD_DCAMT", String.valueOf(discountAmount));
        // The sale amount is the total before discounts minus all six discounts. Example: TOTAMT
        // "10000" minus 1500.0 gives TD_SALEAMT "8500.0".
        double saleAmount = Double.parseDouble(totalAmount) - discountAmount;
        detail.put("TD_SALEAMT", String.valueOf(saleAmount));
        detail.put("TD_SVRRATE", "0");
        detail.put("TD_SVRAMT", "0");
        // VATAMT is treated as already contained in the sale amount. With 8500.0 and a VATAMT of
        // 773, amountWithoutVat is 7727.0, and that is the value the VAT split below stores.
        double vatAmount = Double.parseDouble(item.get("VATAMT").toString());
        double amountWithoutVat = saleAmount - vatAmount;
        // When the STR_24 preference check passes, TD_VATRATE is filled from the MS_VATRATE
        // preference (with "10" handed to the helper as well). Otherwise it is copied from the
        // item's MM_VATRATE. The rate is only stored and takes no part in any amount computed
        // here.
        if(SqlUtils.prefEquals(preferences, "STR_24", "Y", "N")) {
            StringFormatter.putPrefValue(detail, preferences, "MS_VATRATE", "10", "TD_VATRATE");
        }
        else {
            JsonValues.copyValue(item, "MM_VATRATE", detail, "TD_VATRATE");
        }
        // The VAT division comes from the store setting when the STR_25 check passes, otherwise
        // from the item's MM_TRGYN. Either way, "3" puts amountWithoutVat into TD_NETAMT with no
        // VAT. Any other value puts it into TD_GRDAMT and keeps TD_VATAMT. Example: 7727.0 and 773
        // give GRDAMT "7727.0", NETAMT "0", VATAMT "773.0". vatDiv is kept, because it is written
        // again as TD_VATDIV further down.
        if(SqlUtils.prefEquals(preferences, "STR_25", "Y", "Y")) {
            vatDiv = AppUtils.getVatDiv(preferences);
            if(vatDiv.equals("3")) {
                detail.put("TD_GRDAMT", "0");
                detail.put("TD_NETAMT", String.valueOf(amountWithoutVat));
                detail.put("TD_VATAMT", "0");
            }
            else {
                detail.put("TD_GRDAMT", String.valueOf(amountWithoutVat));
                detail.put("TD_NETAMT", "0");
                detail.put("TD_VATAMT", String.valueOf(vatAmount));
            }
        }
        else {
            // toString() throws if MM_TRGYN is absent. The Objects.equals on the next line then
            // only needs to compare the string.
            vatDiv = item.get("MM_TRGYN").toString();
            if(Objects.equals(vatDiv, "3")) {
                detail.put("TD_GRDAMT", "0");
                detail.put("TD_NETAMT", String.valueOf(amountWithoutVat));
                detail.put("TD_VATAMT", "0");
            }
            else {
                detail.put("TD_GRDAMT", String.valueOf(amountWithoutVat));
                detail.put("TD_NETAMT", "0");
                detail.put("TD_VATAMT", String.valueOf(vatAmount));
            }
        }
        // The nested call stores TD_PACAMT as "0", and its return value becomes TD_FEERATE.
        detail.put("TD_FEERATE", JsonValues.putAndGetString(detail, "TD_PACAMT", "0", item, "MM_FEERATE"));
        // The fee is the rate percentage of the total before discounts, rounded with Math.round to
        // a long, so it has no ".0". Example: MM_FEERATE 3.5 and TOTAMT 10000 give 0.035 × 10000 =
        // 350, stored as "350". For saleDiv "3" the total is "0", so the fee is "0".
        detail.put("TD_FEEAMT", String.valueOf(Math.round(Double.parseDouble(item.get("MM_FEERATE").toString()) / 100.0 * Double.parseDouble(totalAmount))));
        // LINK and LINKQTY default to "" and "0" when absent or empty, so every row has both keys.
        if(item.get("LINK") == null || JsonValues.valueEquals(item, "LINK", "")) {
            detail.put("TD_LINK", "");
        }
        else {
            JsonValues.copyValue(item, "LINK", detail, "TD_LINK");
        }
        if(item.get("LINKQTY") == null || JsonValues.valueEquals(item, "LINKQTY", "")) {
            detail.put("TD_LINKQTY", "0");
        }
        else {
            JsonValues.copyValue(item, "LINKQTY", detail, "TD_LINKQTY");
        }
        // a service item keeps its reason but carries no amounts
        if(item.get("SERVICE") == null || JsonValues.valueEquals(item, "SERVICE", "")) {
            detail.put("TD_REASON", "");
        }
        else {
            // These overwrites come after all amounts have been computed, so they replace the VAT
            // split, the discounts and the fee. A service row therefore adds only its TD_CONT
            // quantity to the header totals in buildHeaderValues.
            JsonValues.copyValue(item, "SERVICE", detail, "TD_REASON");
            detail.put("TD_TOTAMT", "0");
            detail.put("TD_POINTDC", "0");
            detail.put("TD_CUTDC", "0");
            detail.put("TD_ITEMDC", "0");
            detail.put("TD_BILLDC", "0");
            detail.put("TD_APPRDC", "0");
            detail.put("TD_PRODC", "0");
            detail.put("TD_DCAMT", "0");
            detail.put("TD_SALEAMT", "0");
            detail.put("TD_SVRRATE", "0");
            detail.put("TD_SVRAMT", "0");
            detail.put("TD_GRDAMT", "0");
            detail.put("TD_NETAMT", "0");
            detail.put("TD_VATRATE", "0");
            detail.put("TD_VATAMT", "0");
            detail.put("TD_PACAMT", "0");
            detail.put("TD_FEERATE", "0");
            detail.put("TD_FEEAMT", "0");
        }
        detail.put("TD_DOC", "");
        // A null or empty MEMO becomes an empty TD_ORMEMO. Otherwise the memo is copied as is.
        if(item.get("MEMO") == null || JsonValues.valueEquals(item, "MEMO", "")) {
            detail.put("TD_ORMEMO", "");
        }
        else {
            JsonValues.copyValue(item, "MEMO", detail, "TD_ORMEMO");
        }
        detail.put("TD_ORNO", "");
        // The nested call stores vatDiv as TD_VATDIV. Its return value becomes TD_TAXDIV and also
        // drives the check below.
        String taxDiv = JsonValues.putAndGetString(detail, "TD_VATDIV", vatDiv, item, "MM_TAXDIV");
        detail.put("TD_TAXDIV", taxDiv);
        // This runs after the VAT split above, so a non-service item with MM_TAXDIV "2" ends with
        // the sale amount less VATAMT in TD_NETAMT and zero VAT, whatever vatDiv chose.
        if(Objects.equals(taxDiv, "2") && (item.get("SERVICE") == null || JsonValues.valueEquals(item, "SERVICE", ""))) {
            detail.put("TD_GRDAMT", "0");
            detail.put("TD_NETAMT", String.valueOf(amountWithoutVat));
            detail.put("TD_VATAMT", "0");
        }
        // MM_OPTDIV is read with toString() and no null check, so the item must carry it.
        detail.put("TD_OPTDIV", item.get("MM_OPTDIV").toString());
        // The innermost call runs first and stores MM_OPENDIV as TD_OPENDIV. Each call's return
        // value is then stored by the next call outward, through TD_SVRDIV, TD_STOCKDIV,
        // TD_POINTDIV, TD_DCDIV, TD_REFUNDDIV, TD_DLVDIV, TD_EXCEPTDIV, TD_ORDDIV and TD_CTCODE.
        // The outermost call's return value becomes TD_STOCKQTY. Adding or removing a field means
        // moving each item key one level in this chain.
        detail.put("TD_STOCKQTY", JsonValues.putAndGetString(detail, "TD_CTCODE", JsonValues.putAndGetString(detail, "TD_ORDDIV", JsonValues.putAndGetString(detail, "TD_EXCEPTDIV", JsonValues.putAndGetString(detail, "TD_DLVDIV", JsonValues.putAndGetString(detail, "TD_REFUNDDIV", JsonValues.putAndGetString(detail, "TD_DCDIV", JsonValues.putAndGetString(detail, "TD_POINTDIV", JsonValues.putAndGetString(detail, "TD_STOCKDIV", JsonValues.putAndGetString(detail, "TD_SVRDIV", JsonValues.putAndGetString(detail, "TD_OPENDIV", item.get("MM_OPENDIV").toString(), item, "MM_SVRDIV"), item, "MM_STOCKDIV"), item, "MM_POINTDIV"), item, "MM_DCDIV"), item, "MM_REFUNDDIV"), item, "MM_DLVDIV"), item, "MM_EXCEPTDIV"), item, "MM_ORDDIV"), item, "MM_CTCODE"), item, "MM_STOCKQTY"));
        // Every new detail row starts with TD_SENDYN "N". The header and payment rows set their
        // own send flags to "N" the same way.
        detail.put("TD_SENDYN", "N");
        // The insert and update stamps come from separate clock reads, each stored with the user
        // id under the paired ID key, so at creation they match or differ by at most the time
        // between the calls.
        JsonValues.putWithUserId(detail, preferences, "TD_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "TD_INID");
        JsonValues.putWithUserId(detail, preferences, "TD_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "TD_UPID");
        // getAsString gives null for a missing key, and the group code and name then become "" so
        // TD_EXT1 and TD_EXT2 are always present.
        String groupCode = item.getAsString("MM_GRPCD") != null ? item.getAsString("MM_GRPCD") : "";
        String groupName = item.getAsString("MM_GRPNM") != null ? item.getAsString("MM_GRPNM") : "";
        detail.put("TD_EXT1", groupCode);
        detail.put("TD_EXT2", groupName);
        return detail;
    }

    /**
     * Returns one detail row per item, each followed by the rows of that item's set components.
     * seq is shared across parents and components, so items A (with two components) and B get
     * TD_SEQN 1 for A, 2 and 3 for the components, and 4 for B. Every row gets the same bill,
     * customer and division values. An empty itemList gives an empty list, and buildHeaderValues
     * cannot take an empty list.
     */
    public static ArrayList buildDetailList(SharedPreferences pref, ArrayList itemList, String bill, String custNo, String trdiv, String saleDiv) {
        ArrayList details = new ArrayList();
        int seq = 0;
        for(int i = 0; i < itemList.size(); ++i) {
            Object item = itemList.get(i);
            // The list is raw, so each element is cast to ContentValues. An element of any other
            // type throws ClassCastException.
            details.add(SaleRecordBuilder.buildDetailValues(pref, seq, ((ContentValues)item), bill, custNo, trdiv, saleDiv));
            ++seq;
            // set menu components follow their parent item as separate rows
            if(((ContentValues)itemList.get(i)).containsKey("SETITEMS")) {
                // SETITEMS holds a JSON array in text form. It is parsed and turned into
                // ContentValues before each component is built exactly like a top-level item.
                Object setItems = ((ContentValues)itemList.get(i)).get("SETITEMS");
                SharedPreferences preferences = SalesDataUtils.preferences;
                ArrayList setItemList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                // An empty array adds no rows and leaves seq unchanged, so the next top-level item
                // follows directly after its parent.
                if(setItemList.size() > 0) {
                    Iterator iterator = setItemList.iterator();
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        ContentValues setItem = (ContentValues)next;
                        setItem.toString();
                        DebugLog.log();
                        details.add(SaleRecordBuilder.buildDetailValues(pref, seq, setItem, bill, custNo, trdiv, saleDiv));
                        ++seq;
                    }
                }
            }
        }
        return details;
    }

    /**
     * Builds the bill header from rows already made by buildDetailList and buildPaymentList.
     * details must not be empty, because TH_BILL and TH_CUSTNO are read from its first row. Detail
     * amounts are added up into the TH_ totals. Payments are split into per-method buckets by
     * TP_PAYCD, while every payment counts toward the received, paid and change totals.
     */
    public static ContentValues buildHeaderValues(SharedPreferences pref, ArrayList details, ArrayList payments, String custqty, String readyNo, String trdiv, String saleDiv, String tblordno, String memo, String tableCode, String firstOrderTime) {
        ContentValues header = new ContentValues();
        JsonValues.putBrandAndStore(pref, header, "TH_BRAND", pref, "TH_STORE");
        header.put("TH_DATE", AppUtils.getSaleDate(pref));
        header.put("TH_POS", AppUtils.getPosNo(pref));
        header.put("TH_SHIFT", AppUtils.getShiftNo(pref));
        header.put("TH_BILL", ((ContentValues)details.get(0)).get("TD_BILL").toString());
        header.put("TH_DUSER", AppUtils.getUserCode(pref));
        header.put("TH_OUSER", "");
        header.put("TH_DTMD", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // An empty firstOrderTime means no earlier order time was given, so the current time is
        // used. Otherwise the passed value is kept.
        if(firstOrderTime.length() == 0) {
            header.put("TH_FIRSTORDERTIME", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        }
        else {
            header.put("TH_FIRSTORDERTIME", firstOrderTime);
        }
        header.put("TH_TIMES", SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HHmmss", 2));
        header.put("TH_SALEDIV", saleDiv);
        header.put("TH_TRDIV", trdiv);
        JsonValues.copyValue(((ContentValues)details.get(0)), "TD_CUSTNO", header, "TH_CUSTNO");
        header.put("TH_CUSTQTY", custqty);
        // TH_VATDIV always comes from the store setting, even when rows took their VAT division
        // from MM_TRGYN because STR_25 did not pass.
        header.put("TH_VATDIV", AppUtils.getVatDiv(pref));
        // TH_QTYITEM counts rows, so set components count as separate items: one parent with two
        // components gives "3".
        header.put("TH_QTYITEM", String.valueOf(details.size()));
        Iterator detailIterator = details.iterator();
        int quantitySum = 0;
        double billDc = 0.0;
        double itemDc = 0.0;
        double pointDc = 0.0;
        double totalAmount = 0.0;
        double cutDc = 0.0;
        double apprDc = 0.0;
        double proDc = 0.0;
        double dcAmount = 0.0;
        double svrAmount = 0.0;
        double grdAmount = 0.0;
        double netAmount = 0.0;
        double vatAmount = 0.0;
        double pacAmount = 0.0;
        double saleAmount = 0.0;
        double feeAmount = 0.0;
        while(detailIterator.hasNext()) {
            Object next = detailIterator.next();
            ContentValues detail = (ContentValues)next;
            // TD_CONT is parsed as an integer, so a quantity such as "1.5" or "1.0" throws
            // NumberFormatException. All the amount fields are added as doubles through addAmount.
            quantitySum += Integer.parseInt(detail.get("TD_CONT").toString());
            totalAmount = JsonValues.addAmount(detail, "TD_TOTAMT", totalAmount);
            pointDc = JsonValues.addAmount(detail, "TD_POINTDC", pointDc);
            cutDc = JsonValues.addAmount(detail, "TD_CUTDC", cutDc);
            itemDc = JsonValues.addAmount(detail, "TD_ITEMDC", itemDc);
            billDc = JsonValues.addAmount(detail, "TD_BILLDC", billDc);
            apprDc = JsonValues.addAmount(detail, "TD_APPRDC", apprDc);
            proDc = JsonValues.addAmount(detail, "TD_PRODC", proDc);
            dcAmount = JsonValues.addAmount(detail, "TD_DCAMT", dcAmount);
            saleAmount = JsonValues.addAmount(detail, "TD_SALEAMT", saleAmount);
            svrAmount = JsonValues.addAmount(detail, "TD_SVRAMT", svrAmount);
            grdAmount = JsonValues.addAmount(detail, "TD_GRDAMT", grdAmount);
            netAmount = JsonValues.addAmount(detail, "TD_NETAMT", netAmount);
            vatAmount = JsonValues.addAmount(detail, "TD_VATAMT", vatAmount);
            pacAmount = JsonValues.addAmount(detail, "TD_PACAMT", pacAmount);
            feeAmount = JsonValues.addAmount(detail, "TD_FEEAMT", feeAmount);
        }
        header.put("TH_QTYSUM", String.valueOf(quantitySum));
        header.put("TH_TOTAMT", String.valueOf(totalAmount));
        header.put("TH_POINTDC", String.valueOf(pointDc));
        header.put("TH_CUTDC", String.valueOf(cutDc));
        header.put("TH_ITEMDC", String.valueOf(itemDc));
        header.put("TH_BILLDC", String.valueOf(billDc));
        header.put("TH_APPRDC", String.valueOf(apprDc));
        header.put("TH_PRODC", String.valueOf(proDc));
        header.put("TH_DCAMT", String.valueOf(dcAmount));
        header.put("TH_SVRAMT", String.valueOf(svrAmount));
        header.put("TH_GRDAMT", String.valueOf(grdAmount));
        header.put("TH_NETAMT", String.valueOf(netAmount));
        header.put("TH_VATAMT", String.valueOf(vatAmount));
        header.put("TH_PACAMT", String.valueOf(pacAmount));
        header.put("TH_SALEAMT", String.valueOf(saleAmount));
        header.put("TH_QTYSUM", String.valueOf(quantitySum));
        header.put("TH_FEEAMT", String.valueOf(feeAmount));
        // TH_PAYQTY is the number of payment rows, and it includes rows whose code goes to TH_ETC.
        header.put("TH_PAYQTY", String.valueOf(payments.size()));
        Iterator paymentIterator = payments.iterator();
        double cash = 0.0;
        double transfer = 0.0;
        double card = 0.0;
        double lPoint = 0.0;
        double sPoint = 0.0;
        double etc = 0.0;
        double enabledCash = 0.0;
        double inAmount = 0.0;
        double receivedAmount = 0.0;
        double changeAmount = 0.0;
        while(paymentIterator.hasNext()) {
            Object next = paymentIterator.next();
            ContentValues payment = (ContentValues)next;
            String payCode = payment.get("TP_PAYCD").toString();
            switch(payCode) {
                // P01 is cash, P02 card and P07 transfer. Cash and transfer amounts also count as
                // enabled cash unless TP_APPRAMT is above zero. Example: a P01 of 10000 with
                // APPRAMT "0" adds 10000 to both TH_CASH and TH_ENBCASH. With APPRAMT 10000 it
                // adds only to TH_CASH. buildPaymentList defaults APPRAMT to "0", so unapproved
                // rows count as enabled.
                case "P01": {
                    cash = JsonValues.addAmount(payment, "TP_PAYAMT", cash);
                    double approvedAmount = JsonValues.getDouble(payment, "TP_APPRAMT");
                    enabledCash = !(approvedAmount > 0.0) ? JsonValues.addAmount(payment, "TP_PAYAMT", enabledCash) : enabledCash;
                    break;
                }
                case "P02": {
                    card = JsonValues.addAmount(payment, "TP_PAYAMT", card);
                    break;
                }
                case "P07": {
                    transfer = JsonValues.addAmount(payment, "TP_PAYAMT", transfer);
                    if(!(JsonValues.getDouble(payment, "TP_APPRAMT") > 0.0)) {
                        enabledCash = JsonValues.addAmount(payment, "TP_PAYAMT", enabledCash);
                    }
                    break;
                }
                case "P08": {
                    lPoint = JsonValues.addAmount(payment, "TP_PAYAMT", lPoint);
                    sPoint = JsonValues.addAmount(payment, "TP_PAYAMT", sPoint);
                    break;
                }
                // Any code not listed above, including the ones buildPaymentList can produce such
                // as P14 and P16, is summed into TH_ETC.
                default: {
                    etc = JsonValues.addAmount(payment, "TP_PAYAMT", etc);
                    Objects.toString(payment.get("TP_PAYCD"));
                    DebugLog.log();
                    break;
                }
            }
            // These totals run for every payment whatever its code. Example: a cash payment with
            // RECVAMT 20000, PAYAMT 15000 and CHGAMT 5000 adds 15000 to TH_INAMT, 20000 to
            // TH_RECVAMT and 5000 to TH_CHGAMT.
            inAmount = JsonValues.addAmount(payment, "TP_PAYAMT", inAmount);
            receivedAmount = JsonValues.addAmount(payment, "TP_RECVAMT", receivedAmount);
            changeAmount = JsonValues.addAmount(payment, "TP_CHGAMT", changeAmount);
        }
        header.put("TH_CASH", String.valueOf(cash));
        header.put("TH_TRANSFER", String.valueOf(transfer));
        header.put("TH_CARD", String.valueOf(card));
        // No payment code is routed to gift, food or credit here, so these three columns are
        // always "0.0".
        header.put("TH_GIFT", String.valueOf(0.0));
        header.put("TH_FOOD", String.valueOf(0.0));
        header.put("TH_CREDIT", String.valueOf(0.0));
        header.put("TH_LPOINT", String.valueOf(lPoint));
        header.put("TH_SPOINT", String.valueOf(sPoint));
        header.put("TH_ETC", String.valueOf(etc));
        header.put("TH_INAMT", String.valueOf(inAmount));
        header.put("TH_RECVAMT", String.valueOf(receivedAmount));
        header.put("TH_CHGAMT", String.valueOf(changeAmount));
        header.put("TH_ENBCASH", String.valueOf(enabledCash));
        // The enabled point columns take the same sums as TH_LPOINT and TH_SPOINT, with no
        // approval check like the one used for cash.
        header.put("TH_ENBLPOINT", String.valueOf(lPoint));
        header.put("TH_ENBSPOINT", String.valueOf(sPoint));
        header.put("TH_REASON", "");
        header.put("TH_VOIDNO", "");
        header.put("TH_MEMO", memo);
        header.put("TH_BILLDIV", "1");
        header.put("TH_RDYNO", readyNo);
        header.put("TH_DLVNO", "");
        // An empty tableCode blanks all three table columns and ignores tblordno. Otherwise the
        // table name is the floor name from the "fnm" preference, a hyphen, and the table name
        // looked up for it, e.g. "1F" and "A3" give "1F-A3".
        if(tableCode.length() == 0) {
            header.put("TH_TBLORDNO", "");
            header.put("TH_TBLNM", "");
            header.put("TH_TBLCODE", "");
        }
        else {
            header.put("TH_TBLORDNO", tblordno);
            String floorName = pref.getString("fnm", "");
            String tableName = StringFormatter.getPrefValue(pref, floorName, "tnm", "");
            header.put("TH_TBLNM", floorName + '-' + tableName);
            header.put("TH_TBLCODE", tableCode);
        }
        header.put("TH_SENDYN", "N");
        header.put("TH_API_SENDYN", "N");
        header.put("TH_API_SENDDATE", "");
        header.put("TH_API_SENDMSG", "");
        header.put("TH_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        // TH_INID and TH_UPID are filled from the userid preference, with "SYS" also handed to the
        // helper. This differs from the detail and payment rows, which use putWithUserId.
        StringFormatter.putPrefValue(header, pref, "userid", "SYS", "TH_INID");
        header.put("TH_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefValue(header, pref, "userid", "SYS", "TH_UPID");
        return header;
    }

    /**
     * Builds one TP_ row per payment map, all with the same bill, customer, pay division and sale
     * divisions. seq always equals i, so TP_SEQN runs 1, 2, 3 in list order. Optional keys that
     * are null or empty get "0" for amounts and rates, "N" for flags, and "" for text, so
     * buildHeaderValues can add every amount.
     */
    public static ArrayList buildPaymentList(SharedPreferences pref, ArrayList paylist, String billno, String custNo, String paydiv, String trdiv, String saleDiv) {
        ArrayList payments = new ArrayList();
        int seq = 0;
        for(int i = 0; i < paylist.size(); ++i) {
            // Each element of paylist must be a HashMap. Each optional key below is then checked
            // for null and for an empty value before it is copied.
            ContentValues payment = new ContentValues();
            JsonValues.putBrandAndStore(pref, payment, "TP_BRAND", pref, "TP_STORE");
            payment.put("TP_DATE", AppUtils.getSaleDate(pref));
            payment.put("TP_POS", AppUtils.getPosNo(pref));
            payment.put("TP_SHIFT", AppUtils.getShiftNo(pref));
            payment.put("TP_BILL", billno);
            payment.put("TP_SEQN", String.valueOf(seq + 1));
            payment.put("TP_DUSER", AppUtils.getUserCode(pref));
            payment.put("TP_OUSER", "");
            payment.put("TP_SALEDIV", saleDiv);
            payment.put("TP_TRDIV", trdiv);
            payment.put("TP_PAYDIV", paydiv);
            payment.put("TP_CUSTNO", custNo);
            payment.put("TP_DTMD", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
            payment.put("TP_TIMES", SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HHmmss", 2));
            // PAYCD is copied first, so the P01-to-P07 rewrite further down replaces it. Moving
            // that rewrite above this copy would lose it. The rewritten code also sends the amount
            // to TH_TRANSFER instead of TH_CASH in the header.
            CommonUtil.putMapValue(((HashMap)paylist.get(i)), "PAYCD", payment, "TP_PAYCD");
            CommonUtil.putMapValue(((HashMap)paylist.get(i)), "PAYNM", payment, "TP_PAYNM");
            // RECVAMT, PAYAMT and VATAMT are copied with no default. The header adds TP_RECVAMT
            // and TP_PAYAMT for every row, so both should be present.
            CommonUtil.putMapValue(((HashMap)paylist.get(i)), "RECVAMT", payment, "TP_RECVAMT");
            CommonUtil.putMapValue(((HashMap)paylist.get(i)), "PAYAMT", payment, "TP_PAYAMT");
            CommonUtil.putMapValue(((HashMap)paylist.get(i)), "VATAMT", payment, "TP_VATAMT");
            if(((HashMap)paylist.get(i)).get("CHGAMT") == null || CommonUtil.isMapValueEqual("CHGAMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_CHGAMT", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "CHGAMT", payment, "TP_CHGAMT");
            }
            if(((HashMap)paylist.get(i)).get("EXTAMT") == null || CommonUtil.isMapValueEqual("EXTAMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_EXTAMT", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "EXTAMT", payment, "TP_EXTAMT");
            }
            if(((HashMap)paylist.get(i)).get("EXTNM") == null || CommonUtil.isMapValueEqual("EXTNM", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_EXTNM", "");
            }
            else {
                // cash with the EXTNM flag set is stored as a transfer
                if(CommonUtil.isMapValueEqual("PAYCD", "P01", ((HashMap)paylist.get(i))) && CommonUtil.isMapValueEqual("EXTNM", "Y", ((HashMap)paylist.get(i)))) {
                    payment.put("TP_PAYCD", "P07");
                }
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "EXTNM", payment, "TP_EXTNM");
            }
            if(((HashMap)paylist.get(i)).get("EXTRATE") == null || CommonUtil.isMapValueEqual("EXTRATE", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_EXTRATE", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "EXTRATE", payment, "TP_EXTRATE");
            }
            if(((HashMap)paylist.get(i)).get("DCDIV") == null || CommonUtil.isMapValueEqual("DCDIV", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_DCDIV", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "DCDIV", payment, "TP_DCDIV");
            }
            // When DCDIV is null or empty, TP_DCDIV ends as "1". When it has a value, the value is
            // copied.
            if(((HashMap)paylist.get(i)).get("DCDIV") == null || CommonUtil.isMapValueEqual("DCDIV", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_DCDIV", "1");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "DCDIV", payment, "TP_DCDIV");
            }
            // Amount-like fields such as DCRATE, REQAMT, APPRAMT and JANAMT default to "0", so
            // numeric reads always see a number.
            if(((HashMap)paylist.get(i)).get("DCRATE") == null || CommonUtil.isMapValueEqual("DCRATE", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_DCRATE", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "DCRATE", payment, "TP_DCRATE");
            }
            if(((HashMap)paylist.get(i)).get("APPRUSE") == null || CommonUtil.isMapValueEqual("APPRUSE", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPRUSE", "N");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPRUSE", payment, "TP_APPRUSE");
            }
            if(((HashMap)paylist.get(i)).get("CARDNO") == null || CommonUtil.isMapValueEqual("CARDNO", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_CARDNO", "");
            }
            else {
                // String.valueOf turns a missing PAYCD into "null", which matches neither code, so
                // the card number is then copied unchanged.
                String payCode = String.valueOf(((HashMap)paylist.get(i)).get("PAYCD"));
                // For P14 and P16 the card number goes through SalesDataUtils.maskAfterSixChars
                // before it is stored. Every other code stores CARDNO exactly as given.
                if(payCode.equals("P14") || payCode.equals("P16")) {
                    SharedPreferences preferences = SalesDataUtils.preferences;
                    payment.put("TP_CARDNO", SalesDataUtils.maskAfterSixChars(String.valueOf(((HashMap)paylist.get(i)).get("CARDNO"))));
                }
                else {
                    CommonUtil.putMapValue(((HashMap)paylist.get(i)), "CARDNO", payment, "TP_CARDNO");
                }
            }
            if(((HashMap)paylist.get(i)).get("APPRNO") == null || CommonUtil.isMapValueEqual("APPRNO", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPRNO", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPRNO", payment, "TP_APPRNO");
            }
            if(((HashMap)paylist.get(i)).get("APPRDT") == null || CommonUtil.isMapValueEqual("APPRDT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPRDT", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPRDT", payment, "TP_APPRDT");
            }
            if(((HashMap)paylist.get(i)).get("APPRTM") == null || CommonUtil.isMapValueEqual("APPRTM", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPRTM", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPRTM", payment, "TP_APPRTM");
            }
            if(((HashMap)paylist.get(i)).get("REQAMT") == null || CommonUtil.isMapValueEqual("REQAMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_REQAMT", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "REQAMT", payment, "TP_REQAMT");
            }
            if(((HashMap)paylist.get(i)).get("APPRAMT") == null || CommonUtil.isMapValueEqual("APPRAMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPRAMT", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPRAMT", payment, "TP_APPRAMT");
            }
            if(((HashMap)paylist.get(i)).get("JANAMT") == null || CommonUtil.isMapValueEqual("JANAMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_JANAMT", "0");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "JANAMT", payment, "TP_JANAMT");
            }
            if(((HashMap)paylist.get(i)).get("CARDNM") == null || CommonUtil.isMapValueEqual("CARDNM", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_CARDNM", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "CARDNM", payment, "TP_CARDNM");
            }
            if(((HashMap)paylist.get(i)).get("MEIPNM") == null || CommonUtil.isMapValueEqual("MEIPNM", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_MEIPNM", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "MEIPNM", payment, "TP_MEIPNM");
            }
            if(((HashMap)paylist.get(i)).get("ALLOTLMT") == null || CommonUtil.isMapValueEqual("ALLOTLMT", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_ALLOTLMT", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "ALLOTLMT", payment, "TP_ALLOTLMT");
            }
            // The phone-void flag defaults to "N", like APPRUSE above, when the map has no value.
            if(((HashMap)paylist.get(i)).get("PHONVOID") == null || CommonUtil.isMapValueEqual("PHONVOID", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_PHONVOID", "N");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "PHONVOID", payment, "TP_PHONVOID");
            }
            if(((HashMap)paylist.get(i)).get("APPMSG1") == null || CommonUtil.isMapValueEqual("APPMSG1", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPMSG1", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPMSG1", payment, "TP_APPMSG1");
            }
            if(((HashMap)paylist.get(i)).get("APPMSG2") == null || CommonUtil.isMapValueEqual("APPMSG2", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPMSG2", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPMSG2", payment, "TP_APPMSG2");
            }
            if(((HashMap)paylist.get(i)).get("APPMSG3") == null || CommonUtil.isMapValueEqual("APPMSG3", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_APPMSG3", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "APPMSG3", payment, "TP_APPMSG3");
            }
            if(((HashMap)paylist.get(i)).get("UNIQUE") == null || CommonUtil.isMapValueEqual("UNIQUE", "", ((HashMap)paylist.get(i)))) {
                payment.put("TP_UNIQUE", "");
            }
            else {
                CommonUtil.putMapValue(((HashMap)paylist.get(i)), "UNIQUE", payment, "TP_UNIQUE");
            }
            // Each payment row starts unsent and gets its insert and update stamps plus user id
            // from putWithUserId, the same as the detail rows.
            payment.put("TP_SENDYN", "N");
            JsonValues.putWithUserId(payment, pref, "TP_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "TP_INID");
            JsonValues.putWithUserId(payment, pref, "TP_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "TP_UPID");
            payments.add(payment);
            ++seq;
        }
        return payments;
    }

    // The sale row builders under the names the kiosk order screen calls them by.
    public static ArrayList buildItemRows(SharedPreferences pref, ArrayList itemList, String bill, String custNo, String trdiv, String saleDiv) {
        // Passes every argument through unchanged, so set-item expansion and sequence numbering
        // are the same as in buildDetailList.
        return buildDetailList(pref, itemList, bill, custNo, trdiv, saleDiv);
    }

    /**
     * Same as buildPaymentList, including the P01-to-P07 rewrite and the card-number masking.
     */
    public static ArrayList buildPaymentRows(SharedPreferences pref, ArrayList paylist, String billno, String custNo, String paydiv, String trdiv, String saleDiv) {
        return buildPaymentList(pref, paylist, billno, custNo, paydiv, trdiv, saleDiv);
    }

    /**
     * Same as buildHeaderValues, so details must be non-empty and should come from buildItemRows
     * together with payments from buildPaymentRows.
     */
    public static ContentValues buildHeader(SharedPreferences pref, ArrayList details, ArrayList payments, String custqty, String readyNo, String trdiv, String saleDiv, String tblordno, String memo, String tableCode, String firstOrderTime) {
        return buildHeaderValues(pref, details, payments, custqty, readyNo, trdiv, saleDiv, tblordno, memo, tableCode, firstOrderTime);
    }
}
