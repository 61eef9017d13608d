/*
 * Imports data downloaded from a server into the local POS database and the app's shared
 * preferences. saveDataByType picks a builder by response id (customers, order messages, printers,
 * sales, item groups, items, tables, item images), while saveSaleData, saveMenuItems,
 * saveChoiceMenus and saveTableOrders take Gson arrays directly for point logs, menus, choice
 * menus and open table orders. Every builder fills column values from the source data plus brand,
 * store, shift, POS number and user id read from appPrefs, collects TableRecord rows, and hands
 * them to dbHelper; sales go through printOrder and table orders through saveOrder instead.
 * Helpers normalise amounts, receipt numbers and date/time pairs so that keys built from them
 * match the brand, store, date, POS, shift and bill columns that updateCustomerOnSale and
 * hasLogPointCode look up.
 */
package app.sync;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import app.download.BaseFragment;
import app.download.BillLineAmount;
import app.calc.AmountCalculator;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import app.download.CommonUtil;
import app.download.OrderBuilder;
import app.download.PosSettingsValues;
import app.download.PrinterRegistry;
import app.download.SaleUtils;
import app.download.SalesDataUtils;

import app.zenlelin.ValueComparator;

import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;

import app.query.JsonValues;
import app.query.QueryBuilder;


import app.touch.PaymentMessages;


import app.util.AppUtils;



import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;

import app.config.ApiConfig;

import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import app.log.DebugLog;

import app.rollout.JsonParser;

import app.text.IntParser;
import app.text.StringUtils;
import app.ui.swipe.SwipeDragCallback;
import app.range.IntRangeIterator;

/**
 * Holder for static import routines only; the four fields below are set once, in the static
 * initializer, when the class is first used, and every method reads from them.
 */
public final class PosDataSync {
    /**
     * Source of the brand, store, shift, pos, userid and opendate settings; most builders fall
     * back to "99999999" for brand, "" for store, "01" for shift, "100" for pos and "SYS" for
     * userid when a key is missing.
     */
    public static final SharedPreferences appPrefs;
    /**
     * The database gateway that every read (selectString, selectRow, selectRows) and every write
     * (saveRecords, printOrder, saveOrder, direct updates through its inner dbHelper) in this
     * class goes through.
     */
    public static final PosOrderStore dbHelper;
    public static final ApiConfig logger;
    /**
     * Scratch list handed to saveOrder as its pending argument; saveTableOrders clears it at the
     * start of each order's save, so it only holds data for the order being written.
     */
    public static final ArrayList pendingItems;

    static {
        // These lookups run once, when the class is first loaded, so the UnionApp instance must
        // already be able to return its prefs and cache at that point.
        UnionApp app = UnionApp.instance;
        appPrefs = UnionApp.getInstance().getPrefs();
        dbHelper = UnionApp.getInstance().getCache();
        logger = ApiConfig.INSTANCE;
        pendingItems = new ArrayList<>();
    }

    /**
     * Returns the magnitude of a value, for example -1500.0 gives 1500.0 and 300.0 stays 300.0;
     * the point records in saveSaleData use it so that the sign of an amount is carried by the
     * sale division instead. Because -0.0 is not below 0.0, it comes back unchanged.
     */
    public static double abs(double value) {
        return value < 0.0 ? value * -1 : value;
    }

    /**
     * Joins the 8-digit date and 6-digit time from parseSellDateTime with the receipt number
     * padded by formatReceiptNo, so ReceiptNo 42 adds "00042" and a full key is 19 characters when
     * no part exceeds its padded width. Missing or JSON-null members are read as "", which sends
     * parseSellDateTime to its fallbacks.
     */
    public static final String buildReceiptKey(JsonObject json) {
        Pair sellDateTime = parseSellDateTime(optStringValue(json, "SellDate"),
                optStringValue(json, "EndTimeDate"));
        String receiptNo = formatReceiptNo(optStringValue(json, "ReceiptNo"));
        return "" + sellDateTime.getFirst() + sellDateTime.getSecond() + receiptNo;
    }

    /** The member's text, or "" when the member is absent or JSON null. */
    private static String optStringValue(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * Keeps a parent row's set items as a JSON array string under SETITEMS: the existing text is
     * parsed, the new item appended at the end and the whole array written back, so repeated calls
     * accumulate in call order. If SETITEMS holds text that is not a JSON array, getAsJsonArray
     * throws.
     */
    public static void appendSetItem(ContentValues values, ContentValues setItem) {
        JsonArray setItems;
        // Without an existing SETITEMS key the array starts empty, so the first call for a row
        // creates the column.
        if (values.containsKey("SETITEMS")) {
            setItems = JsonParser.parse(values.getAsString("SETITEMS")).getAsJsonArray();
        } else {
            setItems = new JsonArray();
        }
        setItems.add(SalesDataUtils.toJsonObject(setItem));
        values.put("SETITEMS", setItems.toString());
    }

    /**
     * Works out the amounts for one sale detail line. Sell type "3" short-circuits to an all-zero
     * result. Otherwise the per-unit price of each option (Price divided by Qty) is subtracted
     * from SaleAmt, the remainder is clamped at zero and passed with the line quantity to
     * AmountCalculator to get totamt and vatamt, and the discount fields are read straight from
     * the detail. The last constructor argument is totAmt minus DcAmt; missing members count as 0
     * (or 1 for an option's Qty).
     */
    public static DetailAmountResult calcItemAmounts(String sellType, JsonObject detail, JsonArray options) {
        if (sellType.equals("3")) {
            return new DetailAmountResult(0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        }
        JsonElement qtyElement = detail.get("Qty");
        int qty;
        if (qtyElement != null) {
            qty = qtyElement.getAsInt();
        } else {
            qty = 0;
        }
        // Walks option indexes 0 until size; with no options optionAmount stays 0.0 and SaleAmt
        // passes through unchanged.
        IntIterator iterator = RangesKt.until(0, options.size()).iterator();
        double optionAmount = 0.0;
        while (iterator.hasNext()) {
            JsonObject option = options.get(iterator.nextInt()).getAsJsonObject();
            JsonElement priceElement = option.get("Price");
            double price = priceElement != null ? priceElement.getAsDouble() : 0.0;
            JsonElement optionQtyElement = option.get("Qty");
            int optionQty;
            if (optionQtyElement != null) {
                optionQty = optionQtyElement.getAsInt();
            } else {
                optionQty = 1;
            }
            // An option with Price 1000 and Qty 2 adds 500, one with Price 300 and no Qty adds
            // 300; Qty 0 adds nothing, which avoids a division by zero.
            optionAmount += optionQty == 0 ? 0.0 : price / optionQty;
        }
        JsonElement saleAmtElement = detail.get("SaleAmt");
        // With SaleAmt 5000 and the two options above, 5000 - 800 leaves 4200; options worth more
        // than SaleAmt would drive it negative, hence the clamp to 0.0 below.
        double saleAmt = (saleAmtElement != null ? saleAmtElement.getAsDouble() : 0.0) - optionAmount;
        if (saleAmt < 0.0) {
            saleAmt = 0.0;
        }
        // The net amount and quantity go in as strings; "10" is the same rate text later stored as
        // TD_VATRATE, and the result map is read by the keys "totamt" and "vatamt".
        HashMap amounts = AmountCalculator.calculateAmounts(appPrefs, String.valueOf(saleAmt), String.valueOf(qty), "10", "1", "1");
        Double totAmtValue = (Double) amounts.get("totamt");
        String totAmtText;
        Double totAmtParsed;
        double totAmt;
        // A missing map entry or text that does not parse leaves the amount at 0.0 rather than
        // failing the line.
        if (totAmtValue != null && (totAmtText = totAmtValue.toString()) != null
                && (totAmtParsed = IntParser.parseDoubleOrNull(totAmtText)) != null) {
            totAmt = totAmtParsed;
        } else {
            totAmt = 0.0;
        }
        Double vatAmtValue = (Double) amounts.get("vatamt");
        String vatAmtText;
        Double vatAmtParsed;
        double vatAmt;
        if (vatAmtValue != null && (vatAmtText = vatAmtValue.toString()) != null
                && (vatAmtParsed = IntParser.parseDoubleOrNull(vatAmtText)) != null) {
            vatAmt = vatAmtParsed;
        } else {
            vatAmt = 0.0;
        }
        JsonElement dcAmtElement = detail.get("DcAmt");
        double dcAmt;
        if (dcAmtElement != null) {
            dcAmt = dcAmtElement.getAsDouble();
        } else {
            dcAmt = 0.0;
        }
        JsonElement menuDcElement = detail.get("MenuDcAmt");
        double menuDcAmt = menuDcElement != null ? menuDcElement.getAsDouble() : 0.0;
        JsonElement saleDcElement = detail.get("SaleDcAmt");
        double saleDcAmt = saleDcElement != null ? saleDcElement.getAsDouble() : 0.0;
        JsonElement inputMenuDcElement = detail.get("InputMenuDC");
        double inputMenuDc = inputMenuDcElement != null ? inputMenuDcElement.getAsDouble() : 0.0;
        // The final argument is the line total after its discount, e.g. totAmt 4200 with DcAmt 200
        // gives 4000.
        return new DetailAmountResult(qty, saleAmt, totAmt, vatAmt, dcAmt, menuDcAmt, saleDcAmt, inputMenuDc, totAmt - dcAmt);
    }

    /**
     * Reports whether LOG_POINT already has an active row (LC_USEYN = 'Y') with the given unique
     * code; saveSaleData uses it to avoid writing a second cancel or restore entry for a returned
     * bill. A null or empty code answers false without querying.
     */
    public static boolean hasLogPointCode(String uniqueCode) {
        if (StringUtils.isNullOrEmpty(uniqueCode)) {
            return false;
        }
        // Single quotes in the code are doubled so that a code such as O'NEIL stays inside the SQL
        // string literal.
        String sql = StringFormatter.trimIndent("\n            SELECT      COUNT(*)\n            FROM        LOG_POINT\n            WHERE       LC_UNIQUE = '"
                + uniqueCode.replace("'", "''") + "'\n                AND     LC_USEYN = 'Y'\n            ");
        // The count comes back as text; anything that does not parse as an int is treated as 0, so
        // the answer is false.
        Integer count = IntParser.parseIntOrNull(dbHelper.selectString(sql));
        return (count != null ? count.intValue() : 0) > 0;
    }

    /**
     * Writes one line to the ApiConfig log: the current time as yyyy.MM.dd HH:mm:ss, the tag "e",
     * the integrated-download label and the message. Callers in this class use it for success and
     * failure messages alike.
     */
    public static void logDownloadError(String message) {
        DebugLog.trace();
        String line = StringFormatter.joinFive(SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyy.MM.dd HH:mm:ss", 2), " : ", "e",
                " - 통합데이터 다운로드 - ", message);
        ApiConfig.log(line);
    }

    /**
     * Reads a money member that may be a number, a string with thousands separators, absent or
     * JSON null. Commas are stripped, so "1,500" yields 1500.0; absent, null or non-numeric text
     * yields 0.0. A member that is a JSON object or array makes getAsString throw.
     */
    public static double getAmount(JsonObject json, String key) {
        String text;
        if (json.has(key)) {
            JsonElement element = json.get(key);
            if (!(element instanceof JsonNull)) {
                text = json.get(key).getAsString();
            } else {
                text = "";
            }
        } else {
            text = "";
        }
        Double amount = IntParser.parseDoubleOrNull(StringUtils.replace(text, ",", ""));
        return amount != null ? amount.doubleValue() : 0.0;
    }

    /**
     * Builds a (yyyyMMdd-style date, HHmmss time) pair from two free-form date strings by keeping
     * only their digits. The date prefers the first 8 digits of EndTimeDate, then those of
     * SellDate, then the saved opendate preference, then today. The time comes from SellDate only,
     * even when the date came from EndTimeDate.
     */
    public static Pair parseSellDateTime(String sellDate, String endTimeDate) {
        StringBuilder sellDigits = new StringBuilder();
        int sellLength = sellDate.length();
        for (int index = 0; index < sellLength; index++) {
            char c = sellDate.charAt(index);
            if (Character.isDigit(c)) {
                sellDigits.append(c);
            }
        }
        String sellDigitText = sellDigits.toString();
        StringBuilder endDigits = new StringBuilder();
        int endLength = endTimeDate.length();
        for (int index = 0; index < endLength; index++) {
            char c = endTimeDate.charAt(index);
            if (Character.isDigit(c)) {
                endDigits.append(c);
            }
        }
        String endDigitText = endDigits.toString();
        String date;
        // EndTimeDate wins whenever it has at least 8 digits, so a sale ending after midnight is
        // filed under its end date.
        if (endDigitText.length() >= 8) {
            date = StringUtils.take(endDigitText, 8);
        } else if (sellDigitText.length() >= 8) {
            date = StringUtils.take(sellDigitText, 8);
        } else {
            // With neither string usable, the business date stored under opendate is used; an
            // empty preference falls through to the current date.
            date = SqlUtils.getPrefString(appPrefs, "sharedPreferences", "opendate", "");
            if (date.length() == 0) {
                date = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyyMMdd", 2);
            }
        }
        String time;
        // Digits 9 to 14 give the time when seconds are present; a SellDate whose digits stop
        // after the minutes (12 digits, e.g. ending 13:45) yields 134500, and anything shorter
        // yields 000000.
        if (sellDigitText.length() >= 14) {
            time = sellDigitText.substring(8, 14);
        } else if (sellDigitText.length() >= 12) {
            String hourMinute = sellDigitText.substring(8, 12);
            time = hourMinute + "00";
        } else {
            time = "000000";
        }
        return new Pair(date, time);
    }

    /**
     * Maps a point sell-type code to its display label: "1" event accrual, "2" customer reward,
     * "3" manual accrual by admin, "5" deduction on refund, "6" recovery of wrong accrual, "7"
     * manual deduction by admin, and "4" and "8" both to "기타" (other). Any other value, including
     * free text, yields "".
     */
    public static String getSellTypeName(String sellType) {
        String other = "기타";
        switch (sellType) {
            case "1":
                return "이벤트 적립";
            case "2":
                return "고객 보상";
            case "3":
                return "관리자 수동 적립";
            case "4":
                return other;
            case "5":
                return "환불에 따른 차감";
            case "6":
                return "오적립 회수";
            case "7":
                return "관리자 수동 차감";
            case "8":
                return other;
            default:
                break;
        }
        return "";
    }

    /**
     * Normalises a receipt number to at least five characters. Numeric text (commas removed) is
     * truncated to an int and zero-padded: "42" gives "00042", "1,234" gives "01234", "12.7" gives
     * "00012". Non-numeric text is padded and then cut to its last five characters: "A12" gives
     * "00A12", "ABCDEFG" gives "CDEFG", and "" gives "00000".
     */
    public static String formatReceiptNo(String receiptNo) {
        Double parsed = IntParser.parseDoubleOrNull(StringUtils.replace(receiptNo, ",", ""));
        Integer number;
        if (parsed != null) {
            // The cast drops any fraction; values beyond the int range saturate at
            // Integer.MIN_VALUE or MAX_VALUE as Java defines for double-to-int casts.
            number = Integer.valueOf((int) parsed.doubleValue());
        } else {
            number = null;
        }
        return number != null ? StringUtils.padLeftZeros(number.toString(), 5)
                : StringUtils.takeLast(StringUtils.padLeftZeros(receiptNo.length() == 0 ? "0" : receiptNo, 5), 5);
    }

    /**
     * Turns downloaded sale summaries into LOG_POINT rows for points saved and used, and first
     * attaches the sale's customer to any matching local sale. Sales are sorted, numbered from 1,
     * and each customer's running point balance is tracked in the balances map across the batch,
     * starting from MC_BAL_P. All point rows are saved together at the end; any exception returns
     * false and nothing from the batch reaches saveRecords, though customer updates already made
     * by updateCustomerOnSale remain.
     */
    public static boolean saveSaleData(JsonArray sales) {
        ArrayList records = new ArrayList<>();
        HashMap balances = new HashMap<>();
        try {
            ArrayList objects = new ArrayList<>();
            for (JsonElement element : sales) {
                // Elements that are not JSON objects (nulls, primitives, nested arrays) are
                // dropped before sorting.
                if (element instanceof JsonObject) {
                    objects.add(element);
                }
            }
            ArrayList saleObjects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(objects, 10));
            for (JsonElement element : (ArrayList<JsonElement>) objects) {
                saleObjects.add(element.getAsJsonObject());
            }
            // Sorting with ValueComparator(9) fixes the processing order, which decides both the
            // fallback receipt numbers and the order in which each customer's balance is reduced.
            Iterator iterator = ((Iterable) CollectionsKt.sortedWith(saleObjects, new ValueComparator(9))).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                // The 1-based position after sorting, used only when a sale has no ReceiptNo.
                index++;
                JsonObject sale = (JsonObject) iterator.next();
                // The preferences are re-read for each sale; their values go into the unique key
                // and the point rows.
                String brand = appPrefs.getString("brand", "99999999");
                String store = appPrefs.getString("store", "");
                String shift = appPrefs.getString("shift", "01");
                String posNo = optStringValue(sale, "PosNo");
                if (posNo.length() == 0) {
                    posNo = appPrefs.getString("pos", "100");
                }
                String custCode = optStringValue(sale, "CustCode");
                String receiptNo = optStringValue(sale, "ReceiptNo");
                // A sale without ReceiptNo gets its position, so the third such sale is billed as
                // 00003 after formatReceiptNo.
                if (receiptNo.length() == 0) {
                    receiptNo = String.valueOf(index);
                }
                String bill = formatReceiptNo(receiptNo);
                Pair sellDateTime = parseSellDateTime(optStringValue(sale, "SellDate"),
                        optStringValue(sale, "EndTimeDate"));
                String saleDate = (String) sellDateTime.getFirst();
                String saleTime = (String) sellDateTime.getSecond();
                String saleDateTime = saleDate + saleTime;
                double receiveAmt = getAmount(sale, "ReceiveAmt");
                double cashAmt = getAmount(sale, "CashAmt");
                double cardAmt = getAmount(sale, "CardAmt");
                double pointAmt = getAmount(sale, "PointAmt");
                double savePoint = getAmount(sale, "SavePoint");
                double edenredAmt = getAmount(sale, "EdenredAmt");
                // Coupon, ticket, keep, cashbag, self and other amounts are summed into one figure
                // that only matters when ReceiveAmt is missing.
                double otherAmt = getAmount(sale, "CouponAmt") + getAmount(sale, "TickAmt") + getAmount(sale, "KeepAmt")
                        + getAmount(sale, "CashbagAmt") + getAmount(sale, "SelfAmt") + getAmount(sale, "EtcAmt");
                // A zero or missing ReceiveAmt is rebuilt from the payments, e.g. cash 3000 plus
                // card 7000 gives 10000; this matters for the sign check that follows.
                if (receiveAmt == 0.0) {
                    receiveAmt = cashAmt + cardAmt + pointAmt + edenredAmt + otherAmt;
                }
                String sellType = optStringValue(sale, "SellType");
                String saleDiv;
                // A sale is division "2" when its SellType text contains "반품" (return) or "취소"
                // (cancel), or when the received amount is negative; everything else is "1".
                if (!StringUtils.contains(sellType, "반품", false) && !StringUtils.contains(sellType, "취소", false)
                        && !(receiveAmt < 0.0)) {
                    saleDiv = "1";
                } else {
                    saleDiv = "2";
                }
                String sellTypeName = getSellTypeName(optStringValue(sale, "SellType"));
                // Runs for every sale that names a customer, whether or not it carries points, so
                // existing local bills pick up the customer code.
                updateCustomerOnSale(brand, store, saleDate, posNo, shift, bill, custCode);
                // Point rows are only considered when a customer code exists and at least one of
                // SavePoint or PointAmt is nonzero.
                if (!StringUtils.isNullOrEmpty(custCode) && (savePoint != 0.0 || pointAmt != 0.0)) {
                    // The first sale seen for a customer seeds the cache from
                    // MST_CUSTOMER.MC_BAL_P; a missing or unparsable balance starts at 0.0. Later
                    // sales for the same customer reuse the running value instead of querying
                    // again.
                    Object balance = balances.get(custCode);
                    if (balance == null) {
                        double currentBalance;
                        if (!StringUtils.isNullOrEmpty(custCode)) {
                            String balanceText = dbHelper.selectRow(QueryBuilder.buildCustomerByCodeQuery(custCode), null)
                                    .getAsString("MC_BAL_P");
                            if (balanceText != null) {
                                Double parsed = IntParser.parseDoubleOrNull(balanceText);
                                if (parsed != null) {
                                    currentBalance = parsed;
                                } else {
                                    currentBalance = 0.0;
                                }
                            } else {
                                currentBalance = 0.0;
                            }
                        } else {
                            currentBalance = 0.0;
                        }
                        balance = currentBalance;
                        balances.put(custCode, balance);
                    }
                    // Balance before this sale; it is written into both point rows of this sale,
                    // not the balance after it.
                    double availablePoint = ((Number) balance).doubleValue();
                    // Brand, store, date, POS, shift and bill joined into one prefix; suffixes
                    // such as _SAVEPOINT and _USEPOINT make each row's unique code.
                    String uniquePrefix = brand + store + saleDate + posNo + shift + bill;
                    // For returns, an existing active _CANCEL_SAVEPOINT or _RESTORE_POINT entry
                    // for the same bill suppresses the matching row below, so a re-download does
                    // not reverse points twice.
                    boolean saveCancelled = saleDiv.equals("2") && hasLogPointCode(uniquePrefix + "_CANCEL_SAVEPOINT");
                    boolean pointRestored = saleDiv.equals("2") && hasLogPointCode(uniquePrefix + "_RESTORE_POINT");
                    // The saved-point row is passed type "2" and the used-point row type "3"; both
                    // store the absolute amount with the sale division deciding direction.
                    if (savePoint != 0.0 && !saveCancelled) {
                        ContentValues values = BaseFragment.buildManualSaleValues(uniquePrefix + "_SAVEPOINT", brand, store, saleDate,
                                posNo, shift, bill, saleTime, saleDiv, "2", custCode, abs(savePoint), availablePoint,
                                saleDateTime, sellTypeName);
                        records.add(new TableRecord(values, "LOG_POINT"));
                    }
                    if (pointAmt != 0.0 && !pointRestored) {
                        ContentValues values = BaseFragment.buildManualSaleValues(uniquePrefix + "_USEPOINT", brand, store, saleDate,
                                posNo, shift, bill, saleTime, saleDiv, "3", custCode, abs(pointAmt), availablePoint,
                                saleDateTime, sellTypeName);
                        records.add(new TableRecord(values, "LOG_POINT"));
                    }
                    // The cached balance moves by (saved + used) with signs set by the division.
                    // With balance 1000, SavePoint 100 and PointAmt 300, a normal sale gives 1000
                    // - (100 - 300) = 1200 and a return gives 1000 - (-100 + 300) = 800.
                    double saved = abs(savePoint);
                    double used = abs(pointAmt);
                    if (saleDiv.equals("2")) {
                        saved *= (double) -1;
                    }
                    if (!saleDiv.equals("2")) {
                        used *= (double) -1;
                    }
                    balances.put(custCode, availablePoint - (saved + used));
                }
            }
            // All point rows of the batch are written in one saveRecords call under the current
            // user id; a batch with no point activity succeeds without touching the database.
            if (!records.isEmpty()) {
                String userId = appPrefs.getString("userid", "SYS");
                return dbHelper.saveRecords(userId, records);
            }
            return true;
        } catch (Exception e) {
            e.toString();
            DebugLog.error();
            return false;
        }
    }

    /**
     * Converts a list of downloaded rows, already turned into ContentValues, into local table rows
     * according to responseId. Each branch builds TableRecord rows and saves them in one
     * saveRecords call whose result is returned; SellData instead writes each sale through
     * printOrder, and PrintData writes printers one at a time. An id with no branch,
     * "CustSellData", and any branch whose list produced no records return true. Parse errors in
     * several branches are not caught and propagate to the caller.
     */
    public static boolean saveDataByType(String responseId, ArrayList list) {
        ArrayList records = new ArrayList<>();
        // Customer sales are accepted without storing anything.
        if (Objects.equals(responseId, "CustSellData")) {
            return true;
        }
        // Each downloaded customer becomes one MST_CUSTOMER row; credit amounts start at zero and
        // the row is marked in use and not yet sent.
        if (Objects.equals(responseId, "CustData")) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ContentValues source = (ContentValues) list.get(index);
                ContentValues customer = new ContentValues();
                StringFormatter.putPref(customer, appPrefs, "brand", "99999999", "MC_BRAND");
                StringFormatter.putPref(customer, appPrefs, "store", "", "MC_STORE");
                customer.put("MC_NAME", JsonValues.copyString(source, "CustCode", customer, "MC_CODE", "CustName"));
                String custType = source.getAsString("CustType");
                // CustType "우수" maps to 1, "VIP" to 2 and anything else to 0; the equals call is
                // made on CustType, so a row without it throws.
                customer.put("MC_DIV", Integer.valueOf(custType.equals("우수") ? 1 : custType.equals("VIP") ? 2 : 0));
                customer.put("MC_GRPCD", "");
                customer.put("MC_HAND", JsonValues.copyString(source, "HandPhone", customer, "MC_PHON", "CardNo"));
                customer.put("MC_FAX", "");
                String birth = JsonValues.copyString(source, "Email", customer, "MC_MAIL", "Birth");
                customer.put("MC_BDT", SaleUtils.normalizeKoreanDate(birth));
                customer.put("MC_BSID", "");
                customer.put("MC_BSNM", "");
                customer.put("MC_CEO", "");
                customer.put("MC_UPTE", "");
                customer.put("MC_JONG", "");
                customer.put("MC_POST", "");
                customer.put("MC_ADD1", source.getAsString("Addr"));
                customer.put("MC_ADD2", "");
                customer.put("MC_SMSYN", "N");
                customer.put("MC_MAILYN", "N");
                customer.put("MC_CASHISSUENO", "");
                customer.put("MC_IMG", "");
                String remainPoint = JsonValues.copyString(source, "Memo", customer, "MC_DOC", "RemainPoint");
                Integer balancePoint = IntParser.parseIntOrNull(remainPoint);
                // Text that does not parse as an int stores a balance of 0.
                customer.put("MC_BAL_P", Integer.valueOf(balancePoint != null ? balancePoint.intValue() : 0));
                customer.put("MC_USE_P", Double.valueOf(0.0));
                // MC_SAVE_P is taken from RemainPoint as well, with the same 0 fallback.
                Integer savePoint = IntParser.parseIntOrNull(source.getAsString("RemainPoint"));
                customer.put("MC_SAVE_P", Integer.valueOf(savePoint != null ? savePoint.intValue() : 0));
                Integer visitCount = IntParser.parseIntOrNull(source.getAsString("VisitCnt"));
                customer.put("MC_VISITCNT", Integer.valueOf(visitCount != null ? visitCount.intValue() : 0));
                customer.put("MC_VISITDT", "");
                customer.put("MC_LIMIT_AMT", Double.valueOf(0.0));
                customer.put("MC_BAL_AMT", Double.valueOf(0.0));
                customer.put("MC_OCC_AMT", Double.valueOf(0.0));
                customer.put("MC_RCV_AMT", Double.valueOf(0.0));
                customer.put("MC_PBAL_AMT", Double.valueOf(0.0));
                customer.put("MC_POCC_AMT", Double.valueOf(0.0));
                customer.put("MC_PRCV_AMT", Double.valueOf(0.0));
                customer.put("MC_USEYN", "Y");
                customer.put("MC_SENDYN", "N");
                customer.put("MC_TRGYN", "N");
                customer.put("MC_GENDER", SaleUtils.genderToEnglish(source.getAsString("Sex")));
                // Both the insert and update timestamps are the moment of import, not a time from
                // the server.
                customer.put("MC_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                StringFormatter.putPref(customer, appPrefs, "userid", "SYS", "MC_INID");
                customer.put("MC_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                customer.put("MC_UPID", appPrefs.getString("userid", "SYS"));
                records.add(new TableRecord(customer, "MST_CUSTOMER"));
            }
            // The user id here comes through SqlUtils.getPrefString from the sharedPreferences
            // file key with "SYS" as fallback.
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        } else if (Objects.equals(responseId, "OrderMsgData")) {
            int size = list.size();
            int index = 0;
            while (index < size) {
                ContentValues source = (ContentValues) list.get(index);
                ContentValues common = new ContentValues();
                StringFormatter.putPref(common, appPrefs, "brand", "99999999", "COM_BRAND");
                StringFormatter.putPref(common, appPrefs, "store", "", "COM_STORE");
                common.put("COM_GRCD", "MEMODOC");
                common.put("COM_NAME", JsonValues.copyString(source, "OrderMsgCode", common, "COM_CODE", "Msg"));
                common.put("COM_DT1", "");
                common.put("COM_DT2", "");
                common.put("COM_DT3", "");
                common.put("COM_DT4", "");
                common.put("COM_DT5", "");
                common.put("COM_INT1", "0");
                common.put("COM_INT2", "0");
                common.put("COM_INT3", "0");
                common.put("COM_INT4", "0");
                common.put("COM_INT5", "0");
                common.put("COM_DBL1", "0");
                common.put("COM_DBL2", "0");
                common.put("COM_DBL3", "0");
                common.put("COM_DBL4", "0");
                common.put("COM_DBL5", "0");
                common.put("COM_DOC", "");
                index++;
                // index is incremented just before use, so COM_SORT is the 1-based position in the
                // list: the first message sorts as 1.
                common.put("COM_SORT", Integer.valueOf(index));
                String delFlag = source.getAsString("DelFlag");
                // Any non-empty DelFlag marks the message unused ("N"); a missing or empty flag
                // keeps it in use.
                common.put("COM_USEYN", delFlag != null && !StringUtils.isNullOrEmpty(delFlag) ? "N" : "Y");
                common.put("COM_SENDYN", "N");
                common.put("COM_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                StringFormatter.putPref(common, appPrefs, "userid", "SYS", "COM_INID");
                common.put("COM_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                common.put("COM_UPID", appPrefs.getString("userid", "SYS"));
                records.add(new TableRecord(common, "MST_COMMON"));
            }
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        } else if (Objects.equals(responseId, "PrintData")) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ContentValues source = (ContentValues) list.get(index);
                // Slots are filled strictly in index order 0 to 18 so each add(index, value)
                // appends; skipping or reordering one would shift every later slot or throw an
                // index exception.
                ArrayList printerRow = new ArrayList<>();
                printerRow.add(0, source.getAsString("PrnCode"));
                printerRow.add(1, source.getAsString("PrnName"));
                printerRow.add(2, source.getAsString("ConnType"));
                printerRow.add(3, source.getAsString("PosNo"));
                String connType = Objects.toString(source.getAsString("ConnType"), "");
                if (connType != null) {
                    // Com_IP lands in a different slot per connection type: slot 6 for USB, slot 7
                    // (with Baud_Prot in 8) for "시리얼" (serial), slot 4 (with Baud_Prot in 5) for
                    // "이더넷" (Ethernet) and slot 9 for BLUETOOTH; unknown types leave all six
                    // blank.
                    switch (connType) {
                        case "USB":
                            printerRow.add(4, "");
                            printerRow.add(5, "");
                            printerRow.add(6, source.getAsString("Com_IP"));
                            printerRow.add(7, "");
                            printerRow.add(8, "");
                            printerRow.add(9, "");
                            break;
                        case "시리얼":
                            printerRow.add(4, "");
                            printerRow.add(5, "");
                            printerRow.add(6, "");
                            printerRow.add(7, source.getAsString("Com_IP"));
                            printerRow.add(8, source.getAsString("Baud_Prot"));
                            printerRow.add(9, "");
                            break;
                        case "이더넷":
                            printerRow.add(4, source.getAsString("Com_IP"));
                            printerRow.add(5, source.getAsString("Baud_Prot"));
                            printerRow.add(6, "");
                            printerRow.add(7, "");
                            printerRow.add(8, "");
                            printerRow.add(9, "");
                            break;
                        case "BLUETOOTH":
                            printerRow.add(4, "");
                            printerRow.add(5, "");
                            printerRow.add(6, "");
                            printerRow.add(7, "");
                            printerRow.add(8, "");
                            printerRow.add(9, source.getAsString("Com_IP"));
                            break;
                        default:
                            printerRow.add(4, "");
                            printerRow.add(5, "");
                            printerRow.add(6, "");
                            printerRow.add(7, "");
                            printerRow.add(8, "");
                            printerRow.add(9, "");
                            break;
                    }
                }
                // Slot 13 follows the DelFlag rule used elsewhere: any non-empty flag means "N".
                printerRow.add(10, "1");
                printerRow.add(11, "POS");
                printerRow.add(12, source.getAsString("LineUp"));
                String delFlag = source.getAsString("DelFlag");
                printerRow.add(13, delFlag != null && !StringUtils.isNullOrEmpty(delFlag) ? "N" : "Y");
                printerRow.add(14, "");
                // SubCol3 holds up to four Y/N characters for receipt, kitchen, bill and delivery
                // printing in that order; missing characters count as "N", so "YNY" gives Y, N, Y,
                // N.
                String flags = source.getAsString("SubCol3");
                if (flags == null) {
                    flags = "";
                }
                Character receiptChar = StringUtils.charAtOrNull(flags, 0);
                String receiptYN;
                if (receiptChar == null || (receiptYN = receiptChar.toString()) == null) {
                    receiptYN = "N";
                }
                Character kitchenChar = StringUtils.charAtOrNull(flags, 1);
                String kitchenYN;
                if (kitchenChar == null || (kitchenYN = kitchenChar.toString()) == null) {
                    kitchenYN = "N";
                }
                Character billChar = StringUtils.charAtOrNull(flags, 2);
                String billYN;
                if (billChar == null || (billYN = billChar.toString()) == null) {
                    billYN = "N";
                }
                Character deliveryChar = StringUtils.charAtOrNull(flags, 3);
                String deliveryYN;
                if (deliveryChar == null || (deliveryYN = deliveryChar.toString()) == null) {
                    deliveryYN = "N";
                }
                printerRow.add(15, receiptYN);
                printerRow.add(16, kitchenYN);
                printerRow.add(17, billYN);
                printerRow.add(18, deliveryYN);
                // The four flags are stored back on the source row as booleans before
                // savePrinterSettings runs, because that method reads them with getAsBoolean.
                source.put("receiptYN", Boolean.valueOf(Objects.equals(receiptYN, "Y")));
                source.put("kitchenYN", Boolean.valueOf(Objects.equals(kitchenYN, "Y")));
                source.put("billYN", Boolean.valueOf(Objects.equals(billYN, "Y")));
                source.put("deliveryYN", Boolean.valueOf(Objects.equals(deliveryYN, "Y")));
                // connType was made non-null by Objects.toString, which savePrinterSettings needs
                // for its equals and switch.
                savePrinterSettings(source, connType);
                String connTypeForValues = source.getAsString("ConnType");
                ContentValues printerValues;
                // The builder is chosen by the raw ConnType value; an unknown type produces an
                // empty ContentValues that is still passed to insertPrinter.
                if ("USB".equals(connTypeForValues)) {
                    printerValues = PosSettingsValues.buildUsbPosValues(printerRow);
                } else if ("시리얼".equals(connTypeForValues)) {
                    printerValues = PosSettingsValues.buildSerialPosValues(printerRow);
                } else if ("이더넷".equals(connTypeForValues)) {
                    printerValues = PosSettingsValues.buildIpPosValues(printerRow);
                } else if ("BLUETOOTH".equals(connTypeForValues)) {
                    printerValues = PosSettingsValues.buildPosValues(printerRow);
                } else {
                    printerValues = new ContentValues();
                }
                logDownloadError("프린터 데이터 저장: " + PrinterRegistry.insertPrinter(printerValues));
            }
        } else if (Objects.equals(responseId, "SellData")) {
            int size = list.size();
            boolean saved = true;
            for (int index = 0; index < size; index++) {
                ContentValues sale = (ContentValues) list.get(index);
                String.valueOf(sale);
                DebugLog.trace();
                String saleDiv = com.bumptech.glide.c_2.v(sale);
                // Quotes are stripped from ReceiptNo before padding to five characters; the same
                // padded bill is reused for TH_BILL and the payment rows.
                String bill = StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5);
                // Per-line amounts keyed by PARENT_<detailIndex>_<itemCode> for items and by an
                // OPTION_ key for options; when an entry exists it overrides the computed sale and
                // discount amounts of that row.
                Map discounts = AppUtils.parseDetailDiscounts(sale, saleDiv);
                double edenredAmt = com.bumptech.glide.c_2.n(sale, "EdenredAmt", saleDiv);
                double dcAmt = com.bumptech.glide.c_2.n(sale, "DcAmt", saleDiv);
                double receiveAmt = com.bumptech.glide.c_2.n(sale, "ReceiveAmt", saleDiv);
                double receivedAmt = com.bumptech.glide.c_2.n(sale, "ReceivedAmt", saleDiv);
                double cardAmt = com.bumptech.glide.c_2.n(sale, "CardAmt", saleDiv);
                double cashAmt = com.bumptech.glide.c_2.n(sale, "CashAmt", saleDiv);
                double pointAmt = com.bumptech.glide.c_2.n(sale, "PointAmt", saleDiv);
                double changeAmt = com.bumptech.glide.c_2.n(sale, "ChangeAmt", saleDiv);
                double cashPayAmt;
                // The cash share is what remains of ReceivedAmt after the change and the card,
                // easy-pay and point amounts. For example, 20000 received with 15000 by card gives
                // 5000, and 10000 received with 4000 change gives 6000. When CashAmt is exactly 0
                // the share is 0 whatever was received. A negative CashAmt uses the same formula as
                // a positive one.
                if (cashAmt > 0.0) {
                    cashPayAmt = receivedAmt - changeAmt - cardAmt - edenredAmt - pointAmt;
                } else if (cashAmt < 0.0) {
                    double sign = 1;
                    cashPayAmt = receivedAmt * sign - changeAmt * sign - cardAmt * sign - edenredAmt * sign - pointAmt * sign;
                } else {
                    cashPayAmt = 0.0;
                }
                double vatAmt = com.bumptech.glide.c_2.n(sale, "VatAmt", saleDiv);
                double totalAmt = com.bumptech.glide.c_2.n(sale, "TotalAmt", saleDiv);
                double grandAmt;
                // The grand amount is the total less VAT, rounded by AmountRounder, e.g. 11000 -
                // 1000 gives 10000; division "3" stores 0.
                if (!Objects.equals(saleDiv, "3")) {
                    grandAmt = AmountRounder.roundAmount(totalAmt - vatAmt);
                } else {
                    grandAmt = 0.0;
                }
                String firstOrderTime;
                // firstOrderTime prefers FirstOrderDate and falls back to SellDate; it becomes the
                // insert/update time of the header and of every detail row, and TD_ORNO of option
                // rows.
                if (sale.containsKey("FirstOrderDate")) {
                    firstOrderTime = SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("FirstOrderDate"), '"'));
                } else {
                    firstOrderTime = SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"'));
                }
                // The void number is built from the sale, its division and the reordered SellDate
                // date parts.
                String voidNo = SalesDataUtils.buildReceiptKey(sale, saleDiv,
                        SaleUtils.reorderDateParts(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                String orderNo;
                // Only division "2" carries its OrderNo into printOrder; other divisions pass "".
                if (Objects.equals(saleDiv, "2")) {
                    orderNo = StringUtils.removeChar(sale.getAsString("OrderNo"), '"');
                } else {
                    orderNo = "";
                }
                String custNo = StringUtils.removeChar(sale.getAsString("CustCode"), '"');
                ContentValues header = SqlUtils.contentValuesOf("TH_BILLDIV", "1");
                header.put("TH_ETC", Double.valueOf(edenredAmt));
                header.put("TH_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                header.put("TH_BRAND", AppUtils.getBrand(appPrefs));
                header.put("TH_CUTDC", "0.0");
                header.put("TH_DCAMT", Double.valueOf(dcAmt));
                JsonValues.putPrefs(header, appPrefs, "TH_DLVNO", "", "TH_DUSER");
                header.put("TH_INAMT", Double.valueOf(receiveAmt));
                header.put("TH_OUSER", "");
                header.put("TH_PRODC", "0.0");
                header.put("TH_RDYNO", "");
                header.put("TH_SHIFT", AppUtils.getShift(appPrefs));
                header.put("TH_STORE", AppUtils.getStoreCode(appPrefs));
                // The table name is looked up in the local tables by TableCode, so a table unknown
                // locally gives whatever selectString returns for no row.
                header.put("TH_TBLNM", dbHelper.selectString(QueryBuilder.tableNameQuery(appPrefs,
                        StringUtils.removeChar(sale.getAsString("TableCode"), '"'))));
                header.put("TH_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                header.put("TH_TRDIV", "1");
                header.put("TH_RECVAMT", Double.valueOf(receiveAmt));
                header.put("TH_ENBLPOINT", "0.0");
                header.put("TH_TBLORDNO", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("OrderNo"), '"'), 5));
                header.put("TH_CUSTQTY", StringUtils.removeChar(sale.getAsString("CustNum"), '"'));
                header.put("TH_BILL", bill);
                header.put("TH_CARD", Double.valueOf(cardAmt));
                header.put("TH_CASH", Double.valueOf(cashPayAmt));
                // The cash share is copied here so the later hasCash test sees the same figure
                // that was written to TH_CASH.
                double cashPayTotal = cashPayAmt + 0.0;
                header.put("TH_DATE", SaleUtils.reorderDateParts(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                header.put("TH_DTMD", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                header.put("TH_FOOD", "0.0");
                header.put("TH_GIFT", "0.0");
                JsonValues.putPrefs(header, appPrefs, "TH_INDT", firstOrderTime, "TH_INID");
                header.put("TH_MEMO", "");
                JsonValues.putPrefs(header, appPrefs, "TH_UPDT", firstOrderTime, "TH_UPID");
                header.put("TH_ENBSPOINT", "0.0");
                header.put("TH_APPRDC", "0.0");
                header.put("TH_BILLDC", "0.0");
                header.put("TH_CHGAMT", Double.valueOf(changeAmt));
                header.put("TH_CREDIT", "0.0");
                header.put("TH_CUSTNO", custNo);
                header.put("TH_FEEAMT", "0.0");
                header.put("TH_GRDAMT", Double.valueOf(grandAmt));
                header.put("TH_ITEMDC", Double.valueOf(dcAmt));
                // TH_SALEAMT is the total after discount, e.g. TotalAmt 11000 with DcAmt 1000
                // gives 10000.
                header.put("TH_SALEAMT", Double.valueOf(totalAmt - dcAmt));
                header.put("TH_SALEDIV", saleDiv);
                header.put("TH_LPOINT", "0.0");
                header.put("TH_NETAMT", "0.0");
                header.put("TH_PACAMT", "0.0");
                header.put("TH_PAYQTY", "0.0");
                header.put("TH_REASON", "");
                header.put("TH_TRANSFER", "0.0");
                header.put("TH_SENDYN", "N");
                // The header is marked as already sent to the API with the message
                // SERVER_DOWNLOAD, and TH_SENDYN "N" leaves its own send flag open.
                header.put("TH_API_SENDYN", "Y");
                header.put("TH_API_SENDDATE", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                header.put("TH_API_SENDMSG", "SERVER_DOWNLOAD");
                header.put("TH_SPOINT", "0.0");
                header.put("TH_SVRAMT", "0.0");
                header.put("TH_TOTAMT", Double.valueOf(totalAmt));
                header.put("TH_VATAMT", Double.valueOf(vatAmt));
                header.put("TH_VATDIV", "1");
                header.put("TH_VOIDNO", voidNo);
                header.put("TH_ENBCASH", Double.valueOf(cashAmt));
                header.put("TH_TBLCODE", StringUtils.removeChar(sale.getAsString("TableCode"), '"'));
                header.put("TH_POINTDC", "0.0");
                header.put("TH_FIRSTORDERTIME", firstOrderTime);
                // A missing or empty DetailData leaves the details empty, so the bill is written
                // with no detail rows and no order lines.
                String detailText = sale.getAsString("DetailData");
                JsonArray details;
                if (detailText != null && !StringUtils.isNullOrEmpty(detailText)) {
                    details = JsonParser.parse(detailText).getAsJsonArray();
                } else {
                    details = new JsonArray();
                }
                ArrayList detailRows = new ArrayList<>();
                new ArrayList<>();
                ArrayList orderLines = new ArrayList<>();
                boolean takeoutSale = false;
                // TD_SEQN runs across items and options together: an item with two options takes
                // 1, 2 and 3 and the next item starts at 4.
                if (details.size() > 0) {
                    int detailCount = details.size();
                    int seq = 1;
                    for (int detailIndex = 0; detailIndex < detailCount; detailIndex++) {
                        JsonObject detail = details.get(detailIndex).getAsJsonObject();
                        JsonArray options = detail.getAsJsonArray("OptionData");
                        if (options == null) {
                            options = new JsonArray();
                        }
                        String itemCodeText = detail.get("ItemCode").toString();
                        String openDiv = dbHelper.selectString(QueryBuilder.getItemOpenDivQuery(appPrefs, itemCodeText));
                        // Each pass converts the whole details array, so orderLines left after the
                        // loop cover every detail; when SellType is "반품" (return) no order lines
                        // are built and the list stays empty.
                        ArrayList detailValues = SalePaymentRecorder.toContentValuesList(details);
                        if (!Objects.equals(StringUtils.removeChar(sale.getAsString("SellType"), '"'), "반품")) {
                            orderLines = BaseFragment.buildOrderLinesDefaults$default(detailValues, "01",
                                    header.getAsString("TH_BILL").toString(), 1, "", null, 192);
                        }
                        // takeoutSale ends up holding the value computed for the last detail; a
                        // sale without details keeps false.
                        boolean takeout = Objects.equals(StringUtils.removeChar(sale.getAsString("SellType"), '"'), "전취");
                        String optDiv;
                        // Lines with options get TD_OPTDIV "2" and link flag "1"; lines without
                        // options get "1" and "2".
                        if (options.size() > 0) {
                            int optionCount = options.size();
                            for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                                JsonObject option = options.get(optionIndex).getAsJsonObject();
                                JsonElement priceElement = option.get("Price");
                                if (priceElement != null) {
                                    priceElement.getAsDouble();
                                }
                            }
                            optDiv = "2";
                        } else {
                            optDiv = "1";
                        }
                        String linkDiv;
                        if (options.size() > 0) {
                            linkDiv = "1";
                        } else {
                            linkDiv = "2";
                        }
                        // One timestamp per line links the parent and its options: the parent's
                        // TD_LINK is "H" plus the stamp and each option's is "L" plus the same
                        // stamp.
                        String linkStamp = SaleUtils.currentTimeStamp();
                        // The header quantity is rewritten for every detail, so it ends as the
                        // last detail's option count plus the number of details minus one; three
                        // details whose last has two options give 2 + 2 = 4.
                        int itemQty = details.size() > 0 ? RangesKt.coerceAtLeast(details.size() - 1, 0) : 0;
                        int qtySum = options.size() + itemQty;
                        header.put("TH_QTYITEM", Integer.valueOf(qtySum));
                        header.put("TH_QTYSUM", Integer.valueOf(qtySum));
                        DetailAmountResult amounts = calcItemAmounts(saleDiv, detail, options);
                        String itemCode = detail.get("ItemCode").getAsString();
                        String parentKey = "PARENT_" + detailIndex + "_" + itemCode;
                        // A discount-map entry for this line replaces the computed sale amount,
                        // discount and item discount; the other amount columns still come from
                        // calcItemAmounts.
                        BillLineAmount parentAmount = (BillLineAmount) discounts.get(parentKey);
                        detail.toString();
                        DebugLog.trace();
                        ContentValues row = new ContentValues();
                        row.put("TD_DOC", "");
                        JsonValues.putFromJson(detail, "PosNo", row, "TD_POS");
                        // saleDiv is passed as calcItemAmounts' sell type, so division "3" lines
                        // get zero amounts unless the map overrides them.
                        row.put("TD_SALEAMT", Double.valueOf(parentAmount != null ? parentAmount.saleAmt : amounts.getSaleAmt()));
                        row.put("TD_SALEDIV", saleDiv);
                        row.put("TD_EXCEPTDIV", "1");
                        row.put("TD_BRAND", AppUtils.getBrand(appPrefs));
                        row.put("TD_CUTDC", Double.valueOf(amounts.getTdCutDc()));
                        row.put("TD_DCAMT", Double.valueOf(parentAmount != null ? parentAmount.dcAmt : amounts.getTdDcAmt()));
                        JsonValues.putPrefs(row, appPrefs, "TD_DCDIV", "1", "TD_DUSER");
                        row.put("TD_OUSER", "");
                        row.put("TD_PRODC", "0");
                        row.put("TD_SHIFT", AppUtils.getShift(appPrefs));
                        row.put("TD_STORE", AppUtils.getStoreCode(appPrefs));
                        row.put("TD_TIMES", SaleUtils.normalizeTimeValue(detail.get("SellDate").getAsString()));
                        row.put("TD_TRDIV", "1");
                        String detailReceiptNo = CommonUtil.putAndReadField(row, "TD_SVRRATE", "0", detail, "ReceiptNo");
                        row.put("TD_BILL", StringUtils.padLeftZeros(detailReceiptNo, 5));
                        row.put("TD_CONT", Integer.valueOf(amounts.getTdCont()));
                        row.put("TD_COST", Double.valueOf(amounts.getTdCost()));
                        row.put("TD_DATE", SaleUtils.reorderDateParts(detail.get("SellDate").getAsString()));
                        row.put("TD_DTMD", SaleUtils.toCompactDateTimeString(detail.get("SellDate").getAsString()));
                        JsonValues.putPrefs(row, appPrefs, "TD_INDT", firstOrderTime, "TD_INID");
                        row.put("TD_LINK", Objects.equals(linkDiv, "1") ? "H".concat(linkStamp) : "");
                        row.put("TD_ORNO", "");
                        row.put("TD_SEQN", Integer.valueOf(seq));
                        seq++;
                        row.put("TD_UPDT", firstOrderTime);
                        row.put("TD_UPID", AppUtils.getUserId(appPrefs));
                        row.put("TD_OPENDIV", openDiv);
                        row.put("TD_FEERATE", "0");
                        row.put("TD_POINTDIV", "1");
                        row.put("TD_POINTDC", "0");
                        row.put("TD_REFUNDDIV", "1");
                        row.put("TD_LINKQTY", "0");
                        row.put("TD_VATRATE", "10");
                        row.put("TD_APPRDC", "0");
                        row.put("TD_BILLDC", Double.valueOf(amounts.getTdBillDc()));
                        row.put("TD_CTCODE", "");
                        row.put("TD_CUSTNO", custNo);
                        row.put("TD_DLVDIV", "1");
                        row.put("TD_STOCKDIV", "1");
                        row.put("TD_STOCKQTY", "1");
                        row.put("TD_FEEAMT", "0");
                        row.put("TD_ITEMCD", CommonUtil.putAndReadField(row, "TD_GRDAMT", "0", detail, "ItemCode"));
                        row.put("TD_ITEMDC", Double.valueOf(parentAmount != null ? parentAmount.dcAmt : amounts.getTdItemDc()));
                        row.put("TD_ITEMNM", detail.get("ItemName").getAsString());
                        row.put("TD_NETAMT", "0");
                        row.put("TD_OPTDIV", optDiv);
                        row.put("TD_ORDDIV", "1");
                        row.put("TD_ORMEMO", "");
                        row.put("TD_PACAMT", "0");
                        row.put("TD_REASON", "");
                        row.put("TD_SENDYN", "N");
                        row.put("TD_SVRAMT", "0");
                        row.put("TD_SVRDIV", "1");
                        row.put("TD_TAXDIV", "1");
                        row.put("TD_TOTAMT", Double.valueOf(amounts.getTdTotAmt()));
                        row.put("TD_VATAMT", Double.valueOf(amounts.getTdVatAmt()));
                        row.put("TD_EXT2", CommonUtil.putAndReadField(row, "TD_EXT1", detail.get("GrpCode").getAsString(), detail, "GrpName"));
                        detailRows.add(row);
                        int optionCount = options.size();
                        for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                            JsonObject option = options.get(optionIndex).getAsJsonObject();
                            String optionItemCode = option.get("ItemCode").getAsString();
                            // The option's key is built by prefixBuilder from the detail and
                            // option indexes and the option's item code, which is how the discount
                            // map addresses option rows.
                            String optionKey = StringFormatter.prefixBuilder(detailIndex, optionIndex, "OPTION_", "_", "_")
                                    .append(optionItemCode).toString();
                            BillLineAmount optionAmount = (BillLineAmount) discounts.get(optionKey);
                            int optionQty;
                            // Division "3" zeroes both quantity and unit price, so the computed
                            // option amounts are zero as well.
                            if (!Objects.equals(saleDiv, "3")) {
                                optionQty = option.get("Qty").getAsInt();
                            } else {
                                optionQty = 0;
                            }
                            int unitPrice;
                            if (!Objects.equals(saleDiv, "3")) {
                                // Integer division gives the unit price: Price 1500 with Qty 2
                                // yields 750, Price 1000 with Qty 3 yields 333 with the remainder
                                // dropped, and Qty 0 yields 0.
                                unitPrice = optionQty == 0 ? 0 : option.get("Price").getAsInt() / optionQty;
                            } else {
                                unitPrice = 0;
                            }
                            option.toString();
                            DebugLog.trace();
                            // The option's total and VAT come from the unit price times quantity,
                            // using the same rate text "10" as the parent line.
                            HashMap optionAmounts = AmountCalculator.calculateAmounts(appPrefs, String.valueOf(unitPrice),
                                    String.valueOf(optionQty), "10", "1", "1");
                            ContentValues optionRow = SqlUtils.contentValuesOf("TD_DOC", "");
                            JsonValues.putFromJson(option, "PosNo", optionRow, "TD_POS");
                            double optionSaleAmt;
                            // The discount map wins when it has an entry for the option; otherwise
                            // the calculated total is the sale amount, 0.0 if the map lacks
                            // totamt.
                            if (optionAmount != null) {
                                optionSaleAmt = optionAmount.saleAmt;
                            } else {
                                Double total = (Double) optionAmounts.get("totamt");
                                optionSaleAmt = total != null ? total.doubleValue() : 0.0;
                            }
                            optionRow.put("TD_SALEAMT", Double.valueOf(optionSaleAmt));
                            optionRow.put("TD_SALEDIV", saleDiv);
                            optionRow.put("TD_EXCEPTDIV", "1");
                            optionRow.put("TD_BRAND", AppUtils.getBrand(appPrefs));
                            optionRow.put("TD_CUTDC", "0");
                            optionRow.put("TD_DCAMT", Double.valueOf(optionAmount != null ? optionAmount.dcAmt : 0.0));
                            JsonValues.putPrefs(optionRow, appPrefs, "TD_DCDIV", "1", "TD_DUSER");
                            optionRow.put("TD_OUSER", "");
                            optionRow.put("TD_PRODC", "0");
                            optionRow.put("TD_SHIFT", AppUtils.getShift(appPrefs));
                            optionRow.put("TD_STORE", AppUtils.getStoreCode(appPrefs));
                            optionRow.put("TD_TIMES", SaleUtils.normalizeTimeValue(detail.get("SellDate").getAsString()));
                            optionRow.put("TD_TRDIV", "1");
                            String optionReceiptNo = CommonUtil.putAndReadField(optionRow, "TD_SVRRATE", "0", option, "ReceiptNo");
                            optionRow.put("TD_BILL", StringUtils.padLeftZeros(optionReceiptNo, 5));
                            optionRow.put("TD_CONT", Integer.valueOf(optionQty));
                            optionRow.put("TD_COST", Integer.valueOf(unitPrice));
                            optionRow.put("TD_DATE", SaleUtils.reorderDateParts(option.get("SellDate").getAsString()));
                            optionRow.put("TD_DTMD", SaleUtils.toCompactDateTimeString(option.get("SellDate").getAsString()));
                            JsonValues.putPrefs(optionRow, appPrefs, "TD_INDT", firstOrderTime, "TD_INID");
                            // Without options this loop does not run, so the "L" branch is only
                            // reached when linkDiv is "1".
                            optionRow.put("TD_LINK", Objects.equals(linkDiv, "1") ? "L".concat(linkStamp) : "");
                            optionRow.put("TD_ORNO", firstOrderTime);
                            optionRow.put("TD_SEQN", Integer.valueOf(seq));
                            seq++;
                            optionRow.put("TD_UPDT", firstOrderTime);
                            optionRow.put("TD_UPID", AppUtils.getUserId(appPrefs));
                            optionRow.put("TD_OPENDIV", "1");
                            optionRow.put("TD_FEERATE", "0");
                            optionRow.put("TD_POINTDIV", "1");
                            optionRow.put("TD_POINTDC", "0");
                            optionRow.put("TD_REFUNDDIV", "1");
                            optionRow.put("TD_LINKQTY", "0");
                            optionRow.put("TD_VATRATE", "10");
                            optionRow.put("TD_APPRDC", "0");
                            optionRow.put("TD_BILLDC", "0");
                            optionRow.put("TD_CTCODE", "");
                            optionRow.put("TD_CUSTNO", custNo);
                            optionRow.put("TD_DLVDIV", "1");
                            optionRow.put("TD_STOCKDIV", "1");
                            optionRow.put("TD_STOCKQTY", "1");
                            optionRow.put("TD_FEEAMT", "0");
                            optionRow.put("TD_ITEMCD", CommonUtil.putAndReadField(optionRow, "TD_GRDAMT", "0", option, "ItemCode"));
                            optionRow.put("TD_ITEMDC", Double.valueOf(optionAmount != null ? optionAmount.dcAmt : 0.0));
                            optionRow.put("TD_ITEMNM", option.get("ItemName").getAsString());
                            optionRow.put("TD_NETAMT", "0");
                            optionRow.put("TD_OPTDIV", optDiv);
                            optionRow.put("TD_ORDDIV", "1");
                            optionRow.put("TD_ORMEMO", "");
                            optionRow.put("TD_PACAMT", "0");
                            optionRow.put("TD_REASON", "");
                            optionRow.put("TD_SENDYN", "N");
                            optionRow.put("TD_SVRAMT", "0");
                            optionRow.put("TD_SVRDIV", "1");
                            optionRow.put("TD_TAXDIV", "1");
                            Double optionTotal = (Double) optionAmounts.get("totamt");
                            optionRow.put("TD_TOTAMT", Double.valueOf(optionTotal != null ? optionTotal.doubleValue() : 0.0));
                            Double optionVat = (Double) optionAmounts.get("vatamt");
                            optionRow.put("TD_VATAMT", Double.valueOf(optionVat != null ? optionVat.doubleValue() : 0.0));
                            optionRow.put("TD_EXT1", "");
                            optionRow.put("TD_EXT2", "");
                            detailRows.add(optionRow);
                        }
                        // The takeout flag of the current detail is kept for the payment rules
                        // below.
                        takeoutSale = takeout;
                    }
                }
                // Card, cash-receipt and easy-pay data arrive as JSON array text; empty or missing
                // text becomes an empty array and the matching payment branch adds nothing.
                String cardText = sale.getAsString("CardData");
                DebugLog.trace();
                JsonArray cards;
                if (cardText != null && !StringUtils.isNullOrEmpty(cardText)) {
                    cards = JsonParser.parse(cardText).getAsJsonArray();
                } else {
                    cards = new JsonArray();
                }
                String cashReceiptText = sale.getAsString("CashReceiptData");
                JsonArray cashReceipts;
                if (cashReceiptText != null && !StringUtils.isNullOrEmpty(cashReceiptText)) {
                    cashReceipts = JsonParser.parse(cashReceiptText).getAsJsonArray();
                } else {
                    cashReceipts = new JsonArray();
                }
                String easyPayText = sale.getAsString("EdenredMgrData");
                JsonArray easyPays;
                if (easyPayText != null && !StringUtils.isNullOrEmpty(easyPayText)) {
                    easyPays = JsonParser.parse(easyPayText).getAsJsonArray();
                } else {
                    easyPays = new JsonArray();
                }
                ArrayList payments = new ArrayList<>();
                boolean hasCash;
                // Cash counts as present when there are cash receipts or a nonzero cash share.
                if (cashReceipts.size() <= 0 && cashPayTotal == 0.0) {
                    hasCash = false;
                } else {
                    hasCash = true;
                }
                boolean hasCard = cards.size() > 0;
                boolean hasEasyPay = easyPays.size() > 0;
                Iterable payFlags = (Iterable) CollectionsKt.listOf(new Boolean[]{hasCash, hasCard, hasEasyPay});
                if (!(payFlags instanceof Collection) || !((Collection) payFlags).isEmpty()) {
                    int count = 0;
                    for (Boolean flag : (Iterable<Boolean>) payFlags) {
                        if (flag && ++count < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // A takeout payment row is written only when the sale is a takeout sale and at
                // least one cash, card or easy-pay payment exists; a takeout sale with no payments
                // gets none.
                boolean takeoutPayment = hasCash || hasCard || hasEasyPay || !takeoutSale ? takeoutSale : false;
                int paySeq;
                // TP_SEQN is 0-based and increases in this order across all payment kinds: cards,
                // cash receipts, plain cash, easy pay, then takeout.
                if (cards.size() > 0) {
                    int cardCount = cards.size();
                    paySeq = 0;
                    for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
                        cards.size();
                        DebugLog.trace();
                        JsonObject card = cards.get(cardIndex).getAsJsonObject();
                        JsonArray cardDetails = card.getAsJsonArray("DetailData");
                        if (cardDetails == null) {
                            cardDetails = new JsonArray();
                        }
                        String cardNo = card.get("CardNo").getAsString();
                        // Card number "9999" or issuer "가승인" (provisional approval) marks a card
                        // entry as provisional: it is stored with TP_APPRUSE "N" and fixed
                        // provisional names, and it is not passed to saveCardLog.
                        if (!Objects.equals(cardNo, "9999") && !Objects.equals(card.get("Issuer").getAsString(), "가승인")) {
                            ContentValues payment = new ContentValues();
                            payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                            payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                            payment.put("TP_SALEDIV", saleDiv);
                            payment.put("TP_PAYCD", "P02");
                            payment.put("TP_PAYNM", "카드");
                            payment.put("TP_SEQN", Integer.valueOf(paySeq));
                            payment.put("TP_SHIFT", "01");
                            paySeq++;
                            payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                            payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                            payment.put("TP_PAYAMT", CommonUtil.putAndReadField(payment, "TP_TRDIV", "1", card, "TotalAmt"));
                            payment.put("TP_REQAMT", "0");
                            payment.put("TP_SENDYN", "N");
                            payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                            payment.put("TP_ALLOTLMT", card.get("Installment").getAsString());
                            payment.put("TP_EXTRATE", "");
                            payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                            payment.put("TP_DATE", card.get("EndTimeDate").getAsString());
                            payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(card.get("SellDate").getAsString()));
                            payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(card.get("SellDate").getAsString()));
                            JsonValues.putFromJson(card, "Msg1", payment, "TP_APPMSG1");
                            payment.put("TP_APPMSG2", "");
                            payment.put("TP_APPRAMT", CommonUtil.putAndReadField(payment, "TP_APPMSG3", "", card, "TotalAmt"));
                            payment.put("TP_APPRUSE", "Y");
                            String tranDate = CommonUtil.putAndReadField(payment, "TP_PHONVOID", "N", card, "TranDate");
                            payment.put("TP_APPRDT", SaleUtils.reorderDateParts(tranDate));
                            payment.put("TP_APPRNO", card.get("PermitNo").getAsString());
                            String approvalTime = card.get("TranDate").getAsString();
                            payment.put("TP_CARDNO",
                                    CommonUtil.putAndReadField(payment, "TP_CARDNM",
                                    CommonUtil.putAndReadField(payment, "TP_MEIPNM",
                                    CommonUtil.putAndReadField(payment, "TP_APPRTM",
                                    SaleUtils.normalizeTimeValue(StringUtils.replace(approvalTime, ".0", "")), card,
                                    "BuyerName"), card, "Issuer"), card, "CardNo"));
                            payment.put("TP_CHGAMT", "0.0");
                            payment.put("TP_CUSTNO", custNo);
                            payment.put("TP_DCRATE", "0");
                            payment.put("TP_EXTAMT", "0");
                            payment.put("TP_JANAMT", "0");
                            payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                            JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                            payment.put("TP_EXTNM", "N");
                            String approvalDate = CommonUtil.putAndReadField(payment, "TP_VATAMT",
                                    CommonUtil.putAndReadField(payment, "TP_OUSER", "", card, "VAT"), card, "TranDate");
                            payment.put("TP_VANSEL",
                                    CommonUtil.putAndReadField(payment, "TP_STORENO",
                                    CommonUtil.putAndReadField(payment, "TP_APPRDATE",
                                    SaleUtils.toCompactDateTimeString(StringUtils.replace(approvalDate, ".0", "")), card,
                                    "StoreNo"), card, "VanSel"));
                            payment.put("TP_PAYDIV", "3");
                            // The payment's unique key joins brand, store, the sale's EndTimeDate,
                            // shift and the padded receipt number.
                            payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                                    StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                                    StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                            // The tax-free amount is taken from the first DetailData entry only;
                            // further entries are not read.
                            if (cardDetails.size() > 0) {
                                payment.put("TP_NETAMT", cardDetails.get(0).getAsJsonObject().get("TaxFree").getAsString());
                            } else {
                                payment.put("TP_NETAMT", "0");
                            }
                            payments.add(payment);
                            // Real card approvals are also recorded in the card log, and the
                            // result is only logged, so a failed log does not stop the sale.
                            boolean cardSaved = SalePaymentRecorder.saveCardLog(payment);
                            logDownloadError("카드 데이터 저장[" + payment.getAsString("TP_APPRDT") + "] : " + cardSaved);
                        } else {
                            ContentValues payment = new ContentValues();
                            payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                            payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                            payment.put("TP_SALEDIV", saleDiv);
                            payment.put("TP_PAYCD", "P02");
                            payment.put("TP_PAYNM", "카드");
                            payment.put("TP_SEQN", Integer.valueOf(paySeq));
                            paySeq++;
                            payment.put("TP_SHIFT", "01");
                            payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                            payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                            payment.put("TP_PAYAMT", CommonUtil.putAndReadField(payment, "TP_TRDIV", "1", card, "TotalAmt"));
                            payment.put("TP_REQAMT", "0");
                            payment.put("TP_SENDYN", "N");
                            payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                            payment.put("TP_ALLOTLMT", "00");
                            payment.put("TP_EXTRATE", "");
                            payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                            payment.put("TP_DATE", StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'));
                            payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                            payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                            payment.put("TP_INID", AppUtils.getUserId(appPrefs));
                            payment.put("TP_APPMSG1", "");
                            payment.put("TP_APPMSG2", "");
                            payment.put("TP_APPRAMT", CommonUtil.putAndReadField(payment, "TP_APPMSG3", "", card, "TotalAmt"));
                            payment.put("TP_APPRUSE", "N");
                            String tranDate = CommonUtil.putAndReadField(payment, "TP_PHONVOID", "N", card, "TranDate");
                            payment.put("TP_APPRDT", SaleUtils.reorderDateParts(tranDate));
                            String approvalTime = CommonUtil.putAndReadField(payment, "TP_APPRNO", "", card, "TranDate");
                            payment.put("TP_APPRTM", SaleUtils.normalizeTimeValue(StringUtils.replace(approvalTime, ".0", "")));
                            payment.put("TP_MEIPNM", "가승인");
                            payment.put("TP_CARDNM", "가승인");
                            payment.put("TP_CARDNO", "9999");
                            payment.put("TP_CHGAMT", "0.0");
                            payment.put("TP_CUSTNO", custNo);
                            payment.put("TP_DCRATE", "0");
                            payment.put("TP_EXTAMT", "0");
                            payment.put("TP_JANAMT", "0");
                            payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                            JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                            payment.put("TP_EXTNM", "N");
                            String approvalDate = CommonUtil.putAndReadField(payment, "TP_VATAMT",
                                    CommonUtil.putAndReadField(payment, "TP_OUSER", "", card, "VAT"), card, "TranDate");
                            payment.put("TP_APPRDATE", SaleUtils.toCompactDateTimeString(StringUtils.replace(approvalDate, ".0", "")));
                            payment.put("TP_STORENO", "");
                            payment.put("TP_VANSEL", "");
                            payment.put("TP_PAYDIV", "3");
                            payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                                    StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                                    StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                            if (cardDetails.size() > 0) {
                                payment.put("TP_NETAMT", cardDetails.get(0).getAsJsonObject().get("TaxFree").getAsString());
                            } else {
                                payment.put("TP_NETAMT", "0");
                            }
                            payments.add(payment);
                            logDownloadError("가승인 데이터 저장");
                        }
                    }
                } else {
                    // This branch only runs with an empty card array, so a nonzero CardAmt alone
                    // produces one provisional card row with TP_SEQN 0 and the sequence continues
                    // at 1; otherwise it starts at 0.
                    if (cardAmt == 0.0 || !cards.isEmpty()) {
                        paySeq = 0;
                    } else {
                        ContentValues payment = new ContentValues();
                        payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                        payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                        payment.put("TP_SALEDIV", saleDiv);
                        payment.put("TP_PAYCD", "P02");
                        // putWithInt is given the payment name and sequence 0 for this single
                        // synthetic row.
                        SqlUtils.putWithInt(payment, "TP_PAYNM", "카드", 0, "TP_SEQN");
                        payment.put("TP_SHIFT", "01");
                        payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                        payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_TRDIV", "1");
                        payment.put("TP_PAYAMT", StringUtils.removeChar(String.valueOf(cardAmt), '"'));
                        payment.put("TP_REQAMT", "0");
                        payment.put("TP_SENDYN", "N");
                        payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                        payment.put("TP_ALLOTLMT", "00");
                        payment.put("TP_EXTRATE", "");
                        payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                        payment.put("TP_DATE", StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'));
                        payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_INID", AppUtils.getUserId(appPrefs));
                        payment.put("TP_APPMSG1", "");
                        payment.put("TP_APPMSG2", "");
                        payment.put("TP_APPMSG3", "");
                        payment.put("TP_APPRAMT", StringUtils.removeChar(String.valueOf(cardAmt), '"'));
                        payment.put("TP_APPRUSE", "N");
                        payment.put("TP_PHONVOID", "N");
                        payment.put("TP_APPRDT", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_APPRNO", "");
                        payment.put("TP_APPRTM", SaleUtils.normalizeTimeValue(
                                StringUtils.replace(StringUtils.removeChar(sale.getAsString("SellDate"), '"'), ".0", "")));
                        payment.put("TP_MEIPNM", "가승인");
                        payment.put("TP_CARDNM", "가승인");
                        payment.put("TP_CARDNO", "9999");
                        payment.put("TP_CHGAMT", "0.0");
                        payment.put("TP_CUSTNO", custNo);
                        payment.put("TP_DCRATE", "0");
                        payment.put("TP_EXTAMT", "0");
                        payment.put("TP_JANAMT", "0");
                        payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                        JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                        payment.put("TP_EXTNM", "N");
                        payment.put("TP_OUSER", "");
                        payment.put("TP_VATAMT", StringUtils.removeChar(sale.getAsString("VatAmt"), '"'));
                        payment.put("TP_APPRDATE", SaleUtils.toCompactDateTimeString(
                                StringUtils.replace(StringUtils.removeChar(sale.getAsString("SellDate"), '"'), ".0", "")));
                        payment.put("TP_STORENO", "");
                        payment.put("TP_VANSEL", "");
                        payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                                StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                                StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                        payment.put("TP_NETAMT", "0");
                        payment.put("TP_PAYDIV", "3");
                        payments.add(payment);
                        logDownloadError("가승인 데이터 저장");
                        paySeq = 1;
                    }
                }
                // Each cash receipt becomes its own P01 row carrying the whole cash share, so two
                // receipts record the cash amount twice; these rows use TP_PAYDIV "2" and are also
                // sent to saveCashLog.
                if (cashReceipts.size() > 0) {
                    int receiptCount = cashReceipts.size();
                    for (int receiptIndex = 0; receiptIndex < receiptCount; receiptIndex++) {
                        ContentValues payment = new ContentValues();
                        JsonObject receipt = cashReceipts.get(receiptIndex).getAsJsonObject();
                        JsonArray receiptDetails = receipt.getAsJsonArray("DetailData");
                        if (receiptDetails == null) {
                            receiptDetails = new JsonArray();
                        }
                        payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                        payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                        payment.put("TP_SALEDIV", saleDiv);
                        payment.put("TP_PAYCD", "P01");
                        payment.put("TP_PAYNM", "현금");
                        payment.put("TP_SEQN", Integer.valueOf(paySeq));
                        paySeq++;
                        payment.put("TP_SHIFT", "01");
                        payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                        payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_TRDIV", "1");
                        // The cash share from the header calculation, not an amount from the
                        // receipt itself.
                        payment.put("TP_PAYAMT", Double.valueOf(cashPayAmt));
                        payment.put("TP_REQAMT", "0");
                        payment.put("TP_SENDYN", "N");
                        payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                        payment.put("TP_ALLOTLMT", "");
                        payment.put("TP_EXTRATE", "");
                        payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                        payment.put("TP_DATE", receipt.get("EndTimeDate").getAsString());
                        payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(receipt.get("SellDate").getAsString()));
                        payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(receipt.get("SellDate").getAsString()));
                        JsonValues.putFromJson(receipt, "Msg1", payment, "TP_APPMSG1");
                        payment.put("TP_APPMSG2", "");
                        payment.put("TP_APPMSG3", "");
                        payment.put("TP_APPRAMT", Double.valueOf(cashPayAmt));
                        payment.put("TP_APPRUSE", "Y");
                        String tranDate = CommonUtil.putAndReadField(payment, "TP_PHONVOID", "N", receipt, "TranDate");
                        payment.put("TP_APPRDT", SaleUtils.reorderDateParts(tranDate));
                        payment.put("TP_APPRNO", receipt.get("PermitNo").getAsString());
                        String approvalTime = SaleUtils.normalizeTimeValue(StringUtils.replace(receipt.get("TranDate").getAsString(), ".0", ""));
                        String bugiType = CommonUtil.putAndReadField(payment, "TP_MEIPNM",
                                CommonUtil.putAndReadField(payment, "TP_APPRTM", approvalTime, receipt, "BugiType"), receipt, "BugiType");
                        String tranKind;
                        String receiptPrefix;
                        // BugiType "공제" gives the prefix "소득공제(소비자) " (income deduction,
                        // consumer), "증빙" gives "지출증빙(사업자) " (expense proof, business) and
                        // anything else "자진발급 " (self-issued); TranKind is appended in every case
                        // to form the card name.
                        if (Objects.equals(bugiType, "공제")) {
                            tranKind = receipt.get("TranKind").getAsString();
                            receiptPrefix = "소득공제(소비자) ";
                        } else if (Objects.equals(bugiType, "증빙")) {
                            tranKind = receipt.get("TranKind").getAsString();
                            receiptPrefix = "지출증빙(사업자) ";
                        } else {
                            tranKind = receipt.get("TranKind").getAsString();
                            receiptPrefix = "자진발급 ";
                        }
                        payment.put("TP_CARDNO", CommonUtil.putAndReadField(payment, "TP_CARDNM",
                                StringFormatter.concat(receiptPrefix, tranKind), receipt, "UinNo"));
                        payment.put("TP_CHGAMT", Double.valueOf(changeAmt));
                        payment.put("TP_CUSTNO", custNo);
                        payment.put("TP_DCRATE", "0");
                        payment.put("TP_EXTAMT", "0");
                        payment.put("TP_JANAMT", "0");
                        payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                        JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                        payment.put("TP_EXTNM", "N");
                        String approvalDate = CommonUtil.putAndReadField(payment, "TP_VATAMT",
                                CommonUtil.putAndReadField(payment, "TP_OUSER", "", receipt, "VAT"), receipt, "TranDate");
                        payment.put("TP_APPRDATE", SaleUtils.toCompactDateTimeString(StringUtils.replace(approvalDate, ".0", "")));
                        payment.put("TP_VANSEL", CommonUtil.putAndReadField(payment, "TP_STORENO", "", receipt, "VanSel"));
                        payment.put("TP_PAYDIV", "2");
                        payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                                StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                                StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                        if (receiptDetails.size() > 0) {
                            payment.put("TP_NETAMT", receiptDetails.get(0).getAsJsonObject().get("TaxFree").getAsString());
                        } else {
                            payment.put("TP_NETAMT", "0");
                        }
                        payments.add(payment);
                        boolean receiptSaved = SalePaymentRecorder.saveCashLog(payment);
                        logDownloadError("현금영수증 데이터 저장[" + payment.getAsString("TP_APPRDT") + "] : " + receiptSaved);
                    }
                }
                // A plain cash row is added only when CashAmt is nonzero and there are no cash
                // receipts, so cash is never recorded both ways; it uses TP_PAYDIV "1".
                if (cashAmt != 0.0 && cashReceipts.isEmpty()) {
                    ContentValues payment = new ContentValues();
                    payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                    payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                    payment.put("TP_SALEDIV", saleDiv);
                    payment.put("TP_PAYCD", "P01");
                    payment.put("TP_PAYNM", "현금");
                    payment.put("TP_SEQN", Integer.valueOf(paySeq));
                    paySeq++;
                    payment.put("TP_SHIFT", "01");
                    payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                    payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_TRDIV", "1");
                    payment.put("TP_PAYAMT", Double.valueOf(cashPayAmt));
                    payment.put("TP_REQAMT", "0");
                    payment.put("TP_SENDYN", "N");
                    payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                    payment.put("TP_ALLOTLMT", "");
                    payment.put("TP_EXTRATE", "");
                    payment.put("TP_ALLOTLMT", "");
                    payment.put("TP_EXTRATE", "");
                    payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                    payment.put("TP_DATE", SaleUtils.reorderDateParts(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_APPMSG1", "");
                    payment.put("TP_APPMSG2", "");
                    payment.put("TP_APPMSG3", "");
                    payment.put("TP_APPRAMT", Double.valueOf(cashPayAmt));
                    payment.put("TP_APPRUSE", "Y");
                    payment.put("TP_PHONVOID", "N");
                    payment.put("TP_APPRDT", "");
                    payment.put("TP_APPRNO", "");
                    payment.put("TP_APPRTM", "");
                    payment.put("TP_MEIPNM", "");
                    payment.put("TP_CARDNM", "");
                    payment.put("TP_CARDNO", "");
                    payment.put("TP_CHGAMT", Double.valueOf(changeAmt));
                    payment.put("TP_CUSTNO", custNo);
                    payment.put("TP_DCRATE", "0");
                    payment.put("TP_EXTAMT", "0");
                    payment.put("TP_JANAMT", "0");
                    JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                    payment.put("TP_EXTNM", "N");
                    payment.put("TP_OUSER", "");
                    payment.put("TP_VATAMT", StringUtils.removeChar(sale.getAsString("VatAmt").toString(), '"'));
                    payment.put("TP_APPRDATE", "");
                    payment.put("TP_STORENO", "");
                    payment.put("TP_VANSEL", "");
                    payment.put("TP_NETAMT", "0");
                    payment.put("TP_PAYDIV", "1");
                    // Unlike the other payment rows, this unique key uses TP_DATE, i.e. the
                    // reordered SellDate, instead of EndTimeDate.
                    payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                            StringUtils.removeChar(payment.getAsString("TP_DATE"), '"'), AppUtils.getShift(appPrefs),
                            StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                    payments.add(payment);
                    logDownloadError("현금 데이터 저장");
                }
                // Each easy-pay entry becomes a P03 row and is passed to saveEasypayLog; its
                // receipt number comes from the entry itself.
                if (easyPays.size() > 0) {
                    int easyPayCount = easyPays.size();
                    for (int easyPayIndex = 0; easyPayIndex < easyPayCount; easyPayIndex++) {
                        ContentValues payment = new ContentValues();
                        JsonObject easyPay = easyPays.get(easyPayIndex).getAsJsonObject();
                        JsonArray easyPayDetails = easyPay.getAsJsonArray("DetailData");
                        if (easyPayDetails == null) {
                            easyPayDetails = new JsonArray();
                        }
                        payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                        // The row's division is "1" when UseType is "정상승인" or "거래승인" (both
                        // approvals) and "2" otherwise, independent of the sale's own division.
                        payment.put("TP_SALEDIV",
                                !Objects.equals(CommonUtil.putAndReadField(payment, "TP_BRAND", AppUtils.getBrand(appPrefs), easyPay, "UseType"),
                                "정상승인")
                                && !Objects.equals(easyPay.get("UseType").getAsString(), "거래승인") ? "2" : "1");
                        payment.put("TP_PAYCD", "P03");
                        payment.put("TP_PAYNM", "간편");
                        payment.put("TP_SEQN", Integer.valueOf(paySeq));
                        paySeq++;
                        payment.put("TP_SHIFT", "01");
                        payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                        payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                        payment.put("TP_PAYAMT", CommonUtil.putAndReadField(payment, "TP_TRDIV", "1", easyPay, "UseAmt"));
                        payment.put("TP_REQAMT", "0");
                        payment.put("TP_SENDYN", "N");
                        payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                        payment.put("TP_ALLOTLMT", "00");
                        String easyPayReceiptNo = CommonUtil.putAndReadField(payment, "TP_EXTRATE", "", easyPay, "ReceiptNo");
                        payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(easyPayReceiptNo, '"'), 5));
                        payment.put("TP_DATE", easyPay.get("EndTimeDate").getAsString());
                        payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(easyPay.get("SellDate").getAsString()));
                        payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(easyPay.get("SellDate").getAsString()));
                        payment.put("TP_APPMSG1", easyPay.get("UseType").getAsString());
                        payment.put("TP_APPMSG2", easyPay.get("RecvCode").getAsString());
                        payment.put("TP_APPRAMT", CommonUtil.putAndReadField(payment, "TP_APPMSG3", "", easyPay, "UseAmt"));
                        payment.put("TP_APPRUSE", "Y");
                        String recvDate = CommonUtil.putAndReadField(payment, "TP_PHONVOID", "N", easyPay, "RecvDate");
                        payment.put("TP_APPRDT", SaleUtils.reorderDateParts(recvDate));
                        payment.put("TP_APPRNO", easyPay.get("AmtRecvNo").getAsString());
                        String recvTime = SaleUtils.normalizeTimeValue(StringUtils.replace(easyPay.get("RecvDate").getAsString(), ".0", ""));
                        String cardName = CommonUtil.putAndReadField(payment, "TP_CARDNM",
                                CommonUtil.putAndReadField(payment, "TP_APPRTM", recvTime, easyPay, "ItemName"), easyPay, "ItemName2");
                        String voucherNo = CommonUtil.putAndReadField(payment, "TP_MEIPNM", cardName, easyPay, "evoucherNo");
                        // Only the part of the voucher value before the first "_" is kept, e.g.
                        // "AB12_3" stores "AB12".
                        payment.put("TP_CARDNO", StringUtils.substringBefore(voucherNo, "_"));
                        payment.put("TP_CHGAMT", "0.0");
                        payment.put("TP_CUSTNO", custNo);
                        payment.put("TP_DCRATE", "0");
                        payment.put("TP_EXTAMT", "0");
                        payment.put("TP_JANAMT", "0");
                        JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                        payment.put("TP_EXTNM", "N");
                        String approvalDate = CommonUtil.putAndReadField(payment, "TP_VATAMT",
                                CommonUtil.putAndReadField(payment, "TP_OUSER", "", easyPay, "RemainAmt"), easyPay, "RecvDate");
                        payment.put("TP_VANSEL",
                                CommonUtil.putAndReadField(payment, "TP_STORENO",
                                CommonUtil.putAndReadField(payment, "TP_APPRDATE",
                                SaleUtils.toCompactDateTimeString(StringUtils.replace(approvalDate, ".0", "")), easyPay,
                                "SupID"), easyPay, "ItemCode2"));
                        // The payment division is derived by SalesDataUtils from the card name
                        // stored just above, so TP_CARDNM must be set before this line.
                        payment.put("TP_PAYDIV", SalesDataUtils.cardCompanyCode(payment.getAsString("TP_CARDNM")));
                        payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                                StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                                StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                        if (easyPayDetails.size() > 0) {
                            payment.put("TP_NETAMT", easyPayDetails.get(0).getAsJsonObject().get("TaxFree").getAsString());
                        } else {
                            payment.put("TP_NETAMT", "0");
                        }
                        payments.add(payment);
                        boolean easyPaySaved = SalePaymentRecorder.saveEasypayLog(payment);
                        logDownloadError("간편결제 데이터 저장[" + payment.getAsString("TP_APPRDT") + "] : " + easyPaySaved);
                    }
                }
                // The takeout row is a P10 entry for the sale's full TotalAmt with no approval
                // data and TP_PAYDIV "0".
                if (takeoutPayment) {
                    ContentValues payment = new ContentValues();
                    payment.put("TP_POS", StringUtils.removeChar(sale.getAsString("PosNo"), '"'));
                    payment.put("TP_BRAND", AppUtils.getBrand(appPrefs));
                    payment.put("TP_SALEDIV", saleDiv);
                    payment.put("TP_PAYCD", "P10");
                    payment.put("TP_PAYNM", "전취");
                    payment.put("TP_SEQN", Integer.valueOf(paySeq));
                    payment.put("TP_SHIFT", "01");
                    payment.put("TP_STORE", AppUtils.getStoreCode(appPrefs));
                    paySeq++;
                    payment.put("TP_TIMES", SaleUtils.normalizeTimeValue(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_TRDIV", "1");
                    // TotalAmt must be plain numeric text once quotes are removed; parseDouble
                    // throws NumberFormatException otherwise, which is not caught here.
                    payment.put("TP_PAYAMT",
                            Double.valueOf(Double.parseDouble(StringUtils.removeChar(sale.getAsString("TotalAmt"), '"'))));
                    payment.put("TP_REQAMT", "0");
                    payment.put("TP_SENDYN", "N");
                    payment.put("TP_RECVAMT", Double.valueOf(receiveAmt));
                    payment.put("TP_ALLOTLMT", "");
                    payment.put("TP_EXTRATE", "");
                    payment.put("TP_BILL", StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5));
                    payment.put("TP_DATE", SaleUtils.reorderDateParts(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_DTMD", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_INDT", SaleUtils.toCompactDateTimeString(StringUtils.removeChar(sale.getAsString("SellDate"), '"')));
                    payment.put("TP_APPMSG1", "");
                    payment.put("TP_APPMSG2", "");
                    payment.put("TP_APPMSG3", "");
                    payment.put("TP_APPRAMT", "0");
                    payment.put("TP_APPRUSE", "N");
                    payment.put("TP_PHONVOID", "N");
                    payment.put("TP_APPRDT", "");
                    payment.put("TP_APPRNO", "");
                    payment.put("TP_APPRTM", "");
                    payment.put("TP_MEIPNM", "");
                    payment.put("TP_CARDNM", "");
                    payment.put("TP_CARDNO", "");
                    payment.put("TP_CHGAMT", Double.valueOf(changeAmt));
                    payment.put("TP_CUSTNO", custNo);
                    payment.put("TP_DCRATE", "0");
                    payment.put("TP_EXTAMT", "0");
                    payment.put("TP_JANAMT", "0");
                    JsonValues.putPrefs(payment, appPrefs, "TP_DCDIV", "1", "TP_DUSER");
                    payment.put("TP_EXTNM", "N");
                    payment.put("TP_OUSER", "");
                    payment.put("TP_VATAMT", "0");
                    payment.put("TP_APPRDATE", "");
                    payment.put("TP_STORENO", "");
                    payment.put("TP_VANSEL", "");
                    payment.put("TP_NETAMT", "0");
                    payment.put("TP_PAYDIV", "0");
                    payment.put("TP_UNIQUE", StringFormatter.joinFive(AppUtils.getBrand(appPrefs), AppUtils.getStore(appPrefs),
                            StringUtils.removeChar(sale.getAsString("EndTimeDate"), '"'), AppUtils.getShift(appPrefs),
                            StringUtils.padLeftZeros(StringUtils.removeChar(sale.getAsString("ReceiptNo"), '"'), 5)));
                    payments.add(payment);
                }
                String userId = appPrefs.getString("userid", "SYS");
                // printOrder writes header, details, payments and order lines together; only the
                // exact reply "success" counts as saved.
                if (Objects.equals(dbHelper.printOrder(header, detailRows, payments, orderLines, userId, appPrefs, orderNo), "success")) {
                    logDownloadError("매출 데이터 저장 성공: " + index + ", detailSellType: " + takeoutPayment);
                    saved = true;
                } else {
                    logDownloadError("매출 데이터 저장 실패 " + paySeq);
                    saved = false;
                }
            }
            // The result of the last sale in the list decides the return value; earlier failures
            // are only visible in the log.
            return saved;
        } else if (Objects.equals(responseId, "GrpData")) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ContentValues group = new ContentValues();
                StringFormatter.putPref(group, appPrefs, "brand", "99999999", "MG_BRAND");
                StringFormatter.putPref(group, appPrefs, "store", "", "MG_STORE");
                JsonValues.copyString((ContentValues) list.get(index), "GrpCode", group, "MG_CODE");
                group.put("MG_NAME", ((ContentValues) list.get(index)).get("GrpName").toString());
                group.put("MG_RATE", Integer.valueOf(0));
                try {
                    // A GrpLineup that is missing or not an integer falls back to the 1-based
                    // position, so the third group without one sorts as 3.
                    group.put("MG_SORT",
                            Integer.valueOf(Integer.parseInt(((ContentValues) list.get(index)).get("GrpLineup").toString())));
                } catch (Exception e) {
                    group.put("MG_SORT", Integer.valueOf(index + 1));
                }
                group.put("MG_DOC", "");
                String delFlag = ((ContentValues) list.get(index)).getAsString("DelFlag");
                // Any non-empty DelFlag marks the group unused.
                group.put("MG_USEYN", delFlag != null && !StringUtils.isNullOrEmpty(delFlag) ? "N" : "Y");
                group.put("MG_SENDYN", "Y");
                records.add(new TableRecord(group, "MST_ITEMGROUP"));
            }
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        } else if (Objects.equals(responseId, "ItemData")) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ContentValues source = (ContentValues) iterator.next();
                source.toString();
                DebugLog.trace();
                ContentValues item = new ContentValues();
                StringFormatter.putPref(item, appPrefs, "brand", "99999999", "MM_BRAND");
                StringFormatter.putPref(item, appPrefs, "store", "", "MM_STORE");
                item.put("MM_CODE", source.get("ItemCode").toString());
                item.put("MM_LNM", source.get("ItemName").toString());
                item.put("MM_SNM", "");
                // SaleAmt must be whole-number text such as "4500"; "4500.0", an empty value or a
                // missing key makes this throw out of saveDataByType.
                item.put("MM_SCOST", Long.valueOf(Long.parseLong(source.get("SaleAmt").toString())));
                try {
                    // Only a positive integer OrignalAmt is kept as the base cost; zero, negative,
                    // blank or non-numeric text stores "0".
                    if (source.containsKey("OrignalAmt")
                            && source.get("OrignalAmt").toString().length() > 0
                            && Integer.parseInt(source.get("OrignalAmt").toString()) > 0) {
                        item.put("MM_BCOST", Integer.valueOf(Integer.parseInt(source.get("OrignalAmt").toString())));
                    } else {
                        item.put("MM_BCOST", "0");
                    }
                } catch (Exception e) {
                    item.put("MM_BCOST", "0");
                }
                item.put("MM_LSCD", "0");
                item.put("MM_DLVDIV", "1");
                item.put("MM_ORDDIV", "1");
                item.put("MM_FEERATE", "0");
                item.put("MM_CHECKYN", "N");
                String delFlag = source.getAsString("DelFlag");
                item.put("MM_USEYN", delFlag != null && !StringUtils.isNullOrEmpty(delFlag) ? "N" : "Y");
                item.put("MM_SENDYN", "Y");
                SqlUtils.putWithInt(item, "MM_EXCEPTDIV", "1", 0, "MM_DCRATE");
                item.put("MM_BALANCE", Integer.valueOf(0));
                item.put("MM_STOCKQTY", Integer.valueOf(1));
                item.put("MM_IMG1", "");
                item.put("MM_IMG2", "");
                item.put("MM_IMG1URL", "0");
                item.put("MM_IMG2URL", "");
                item.put("MM_DOC1", "");
                item.put("MM_DOC2", "");
                item.put("MM_DOC3", "1");
                item.put("MM_EXT1", "");
                item.put("MM_EXT2", "");
                item.put("MM_GRPCD", JsonValues.putAndGetString(item, "MM_PURCD", "", source, "GrpCode"));
                item.put("MM_LCD", "");
                item.put("MM_MCD", "");
                item.put("MM_SCD", "");
                item.put("MM_SVRDIV", "1");
                item.put("MM_STOCKDIV", "1");
                item.put("MM_POINTDIV", "1");
                // MM_OPTDIV is only written when the MenuType key exists: "옵션메뉴" (option menu) and
                // "변동세트" (variable set) give "2", any other type "1".
                if (source.containsKey("MenuType")) {
                    String menuType = source.getAsString("MenuType");
                    if (menuType == null) {
                        menuType = "";
                    }
                    item.put("MM_OPTDIV",
                            !Objects.equals(menuType, "옵션메뉴") && !Objects.equals(menuType, "변동세트") ? "1" : "2");
                }
                item.put("MM_DCDIV", "1");
                item.put("MM_REFUNDDIV", "1");
                item.put("MM_TRGYN", "1");
                item.put("MM_SORT", JsonValues.putAndGetString(item, "MM_TAXDIV", "1", source, "Lineup"));
                item.put("MM_ORDERPRT", "0");
                // BOrderAmt "변동" (variable) marks an open-price item with MM_OPENDIV "2";
                // everything else, including errors, gives "1".
                try {
                    if (source.containsKey("BOrderAmt")
                            && source.get("BOrderAmt").toString().length() > 0
                            && Objects.equals(source.get("BOrderAmt").toString(), "변동")) {
                        item.put("MM_OPENDIV", "2");
                    } else {
                        item.put("MM_OPENDIV", "1");
                    }
                } catch (Exception e) {
                    item.put("MM_OPENDIV", "1");
                }
                // A Vat value that does not parse as a double falls back to a rate of 10.0.
                try {
                    item.put("MM_VATRATE", Double.valueOf(Double.parseDouble(source.get("Vat").toString())));
                } catch (Exception e) {
                    item.put("MM_VATRATE", Double.valueOf(10.0));
                }
                boolean taxFree;
                try {
                    taxFree = source.containsKey("VatType")
                            && source.get("VatType").toString().length() > 0
                            && Objects.equals(source.get("VatType").toString(), "면세");
                } catch (Exception e) {
                    taxFree = false;
                }
                String taxDiv;
                // VatType "면세" (tax-exempt) forces the VAT rate to 0.0 and MM_TAXDIV to "2",
                // overriding the Vat value read above.
                if (taxFree) {
                    try {
                        item.put("MM_VATRATE", Double.valueOf(0.0));
                    } catch (Exception e) {}
                    taxDiv = "2";
                } else {
                    taxDiv = "1";
                }
                item.put("MM_TAXDIV", taxDiv);
                try {
                    // A non-empty FloorPrn replaces the default order printer "0".
                    if (source.containsKey("FloorPrn") && source.get("FloorPrn").toString().length() > 0) {
                        item.put("MM_ORDERPRT", source.get("FloorPrn").toString());
                    }
                } catch (Exception e) {}
                records.add(new TableRecord(item, "MST_ITEM"));
            }
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        } else if (Objects.equals(responseId, "TableData")) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ContentValues source = (ContentValues) iterator.next();
                ContentValues table = new ContentValues();
                StringFormatter.putPref(table, appPrefs, "brand", "99999999", "TB_BRAND");
                StringFormatter.putPref(table, appPrefs, "store", "", "TB_STORE");
                table.put("TB_FIDX", Integer.valueOf(Integer.parseInt(source.get("FloorNum").toString())));
                table.put("TB_FNM", source.get("FloorName").toString());
                table.put("TB_TIDX", Integer.valueOf(Integer.parseInt(source.get("TableCode").toString())));
                SqlUtils.putWithInt(table, "TB_TNM", source.get("TableName").toString(), 0, "TB_THEME");
                table.put("TB_SHAPE", Integer.valueOf(Integer.parseInt(source.get("TableType").toString())));
                SqlUtils.putWithInt(table, "TB_IMG",
                        JsonValues.putAndGetString(table, "TB_ARRANGE", source.get("SubCol2").toString(), source, "SubCol3"),
                        0, "TB_TBLSIZE");
                table.put("TB_GRPSIZE", Integer.valueOf(0));
                table.put("TB_QTYSIZE", Integer.valueOf(0));
                table.put("TB_ORTMSIZE", Integer.valueOf(0));
                table.put("TB_AMTSIZE", Integer.valueOf(0));
                table.put("TB_GRPMSTFCD", Integer.valueOf(-1));
                table.put("TB_GRPMSTTCD", Integer.valueOf(-1));
                table.put("TB_INGYN", "N");
                SqlUtils.putWithInt(table, "TB_TIMEYN", "N", 0, "TB_TIME");
                String delFlag = source.getAsString("DelFlag");
                table.put("TB_USEYN", delFlag != null && !StringUtils.isNullOrEmpty(delFlag) ? "N" : "Y");
                table.put("TB_SENDYN", "Y");
                records.add(new TableRecord(table, "MST_TABLE"));
            }
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        } else if (Objects.equals(responseId, "ItemImageData")) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ContentValues source = (ContentValues) iterator.next();
                // Quotes are removed from ItemCode before the lookup, as the value may arrive with
                // its JSON quotes.
                if (PosOrderStore.rawQueryValues(dbHelper,
                        QueryBuilder.getItemCodeQuery(appPrefs, StringUtils.replace(source.get("ItemCode").toString(), "\"", "")))
                        .containsKey("MM_CODE")) {
                    ContentValues item = new ContentValues();
                    StringFormatter.putPref(item, appPrefs, "brand", "99999999", "MM_BRAND");
                    StringFormatter.putPref(item, appPrefs, "store", "", "MM_STORE");
                    item.put("MM_IMG1",
                            StringUtils.replace(JsonValues.putAndGetString(item, "MM_CODE",
                            StringUtils.replace(source.get("ItemCode").toString(), "\"", ""), source,
                            "ImagePath"), "\"", ""));
                    records.add(new TableRecord(item, "MST_ITEM"));
                }
            }
            if (!records.isEmpty()) {
                boolean saved = dbHelper.saveRecords(SqlUtils.getPrefString(appPrefs, "sharedPreferences", "userid", "SYS"), records);
                DebugLog.trace();
                return saved;
            }
        }
        // Reached by unknown ids, by PrintData and by branches whose list produced no records.
        return true;
    }

    /**
     * Builds MST_ITEM rows from a menu array, plus MST_SETMENU rows for each option group and
     * MST_CHOICEMENU rows for each item inside those groups. The three lists are saved separately,
     * items first; the returned flag is whatever the last saveRecords call made reported, so an
     * earlier false can be replaced by a later true. An empty array returns true.
     */
    public static boolean saveMenuItems(JsonArray items) {
        ArrayList itemRecords = new ArrayList<>();
        ArrayList setMenuRecords = new ArrayList<>();
        ArrayList choiceRecords = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            JsonObject item = ((JsonElement) iterator.next()).getAsJsonObject();
            JsonElement bPointElement = item.get("BPoint");
            String bPoint = null;
            if (bPointElement != null && !(bPointElement instanceof JsonNull)) {
                bPoint = bPointElement.getAsString();
            }
            JsonElement optionListElement = item.get("DetailOptionList");
            JsonArray options;
            // Options are read from DetailOptionList when it is an array, else from
            // DetailOptionData, else treated as none.
            if (optionListElement != null && optionListElement instanceof JsonArray) {
                options = item.getAsJsonArray("DetailOptionList");
            } else {
                JsonElement optionDataElement = item.get("DetailOptionData");
                if (optionDataElement != null && optionDataElement instanceof JsonArray) {
                    options = item.getAsJsonArray("DetailOptionData");
                } else {
                    options = new JsonArray();
                }
            }
            JsonElement menuTypeElement = item.get("MenuType");
            String menuType = null;
            if (menuTypeElement != null && !(menuTypeElement instanceof JsonNull)) {
                menuType = menuTypeElement.getAsString();
            }
            if (menuType == null) {
                menuType = "";
            }
            ContentValues values = new ContentValues();
            StringFormatter.putPref(values, appPrefs, "brand", "99999999", "MM_BRAND");
            StringFormatter.putPref(values, appPrefs, "store", "", "MM_STORE");
            values.put("MM_CODE", item.get("ItemCode").getAsString());
            values.put("MM_LNM", item.get("ItemName").getAsString());
            values.put("MM_SNM", "");
            JsonElement saleAmtElement = item.get("SaleAmt");
            // SaleAmt and OrignalAmt that are absent, null or not whole numbers store 0 instead of
            // failing, unlike saveDataByType's item branch.
            long saleCost = 0L;
            if (saleAmtElement != null && !(saleAmtElement instanceof JsonNull)) {
                String saleAmtText = saleAmtElement.getAsString();
                if (saleAmtText != null) {
                    Long parsed = IntParser.parseLongOrNull(saleAmtText);
                    if (parsed != null) {
                        saleCost = parsed;
                    }
                }
            }
            values.put("MM_SCOST", Long.valueOf(saleCost));
            JsonElement originalAmtElement = item.get("OrignalAmt");
            long baseCost = 0L;
            if (originalAmtElement != null && !(originalAmtElement instanceof JsonNull)) {
                String originalAmtText = originalAmtElement.getAsString();
                if (originalAmtText != null) {
                    Long parsed = IntParser.parseLongOrNull(originalAmtText);
                    if (parsed != null) {
                        baseCost = parsed;
                    }
                }
            }
            values.put("MM_BCOST", Long.valueOf(baseCost));
            values.put("MM_LSCD", "0");
            values.put("MM_DLVDIV", "1");
            values.put("MM_ORDDIV", "1");
            values.put("MM_FEERATE", "0");
            values.put("MM_CHECKYN", "N");
            JsonElement delFlagElement = item.get("DelFlag");
            // Any non-null DelFlag, even an empty string, marks the item unused; this differs from
            // saveDataByType, where an empty flag keeps it in use.
            values.put("MM_USEYN", delFlagElement != null && !(delFlagElement instanceof JsonNull) ? "N" : "Y");
            values.put("MM_SENDYN", "Y");
            SqlUtils.putWithInt(values, "MM_EXCEPTDIV", "1", 0, "MM_DCRATE");
            values.put("MM_BALANCE", Integer.valueOf(0));
            values.put("MM_STOCKQTY", Integer.valueOf(1));
            values.put("MM_IMG2", "");
            values.put("MM_IMG1URL", "0");
            values.put("MM_IMG2URL", "");
            values.put("MM_DOC1", "");
            values.put("MM_DOC2", "");
            values.put("MM_DOC3", "1");
            values.put("MM_EXT1", "");
            values.put("MM_EXT2", "");
            values.put("MM_GRPCD", CommonUtil.putAndReadField(values, "MM_PURCD", "", item, "GrpCode"));
            values.put("MM_LCD", "");
            values.put("MM_MCD", "");
            values.put("MM_SCD", "");
            values.put("MM_SVRDIV", "1");
            values.put("MM_STOCKDIV", "1");
            // BPoint "F" stores point division "2"; any other value or none stores "1".
            values.put("MM_POINTDIV", Objects.equals(bPoint, "F") ? "2" : "1");
            // Options present or a menu type of "옵션메뉴" or "변동세트" give MM_OPTDIV "2"; otherwise "1"
            // is set only when MenuType exists, and the column is left out entirely when it does
            // not.
            if (options.size() <= 0 && !menuType.equals("옵션메뉴") && !menuType.equals("변동세트")) {
                if (item.has("MenuType")) {
                    values.put("MM_OPTDIV", "1");
                }
            } else {
                values.put("MM_OPTDIV", "2");
            }
            values.put("MM_DCDIV", "1");
            values.put("MM_REFUNDDIV", "1");
            values.put("MM_TRGYN", "1");
            values.put("MM_INDT",
                    CommonUtil.putAndReadField(values, "MM_BARCODE",
                    CommonUtil.putAndReadField(values, "MM_SORT", CommonUtil.putAndReadField(values, "MM_TAXDIV", "1", item, "Lineup"),
                    item, "BarCode"), item, "SubCol3"));
            StringFormatter.putPref(values, appPrefs, "userid", "SYS", "MM_INID");
            values.put("MM_VATRATE", Double.valueOf(10.0));
            values.put("MM_ITEMSALETYPE", "0");
            values.put("MM_COLOR", "1");
            values.put("MM_ORDERPRT", "0");
            String openDiv;
            try {
                // BOrderAmt "변동" (variable) marks an open-price item; a non-string value that
                // makes getAsString throw also falls back to "1".
                if (item.has("BOrderAmt")) {
                    String orderAmt = item.get("BOrderAmt").getAsString();
                    if (orderAmt.length() > 0 && Objects.equals(item.get("BOrderAmt").getAsString(), "변동")) {
                        openDiv = "2";
                    } else {
                        openDiv = "1";
                    }
                } else {
                    openDiv = "1";
                }
            } catch (Exception e) {
                openDiv = "1";
            }
            values.put("MM_OPENDIV", openDiv);
            boolean taxFree;
            try {
                taxFree = item.has("VatType")
                        && item.get("VatType").getAsString().length() > 0
                        && Objects.equals(item.get("VatType").getAsString(), "면세");
            } catch (Exception e) {
                taxFree = false;
            }
            String taxDiv;
            if (taxFree) {
                try {
                    values.put("MM_VATRATE", Double.valueOf(0.0));
                } catch (Exception e) {}
                taxDiv = "2";
            } else {
                taxDiv = "1";
            }
            values.put("MM_TAXDIV", taxDiv);
            try {
                if (item.has("FloorPrn")) {
                    String floorPrinter = item.get("FloorPrn").getAsString();
                    if (floorPrinter.length() > 0) {
                        values.put("MM_ORDERPRT", item.get("FloorPrn").getAsString());
                    }
                }
            } catch (Exception e) {}
            // A non-empty TaxRate is stored in MM_COLOR, replacing the default "1".
            try {
                if (item.has("TaxRate")) {
                    String taxRate = item.get("TaxRate").getAsString();
                    if (taxRate.length() > 0) {
                        values.put("MM_COLOR", item.get("TaxRate").getAsString());
                    }
                }
            } catch (Exception e) {}
            // Set-menu and choice rows are appended while iterating; if an option throws midway,
            // rows already added stay in their lists, the item row itself is still saved, and the
            // remaining options of that item are skipped.
            try {
                if (options.size() > 0) {
                    Iterator optionIterator = options.iterator();
                    int serial = 0;
                    while (optionIterator.hasNext()) {
                        serial++;
                        JsonObject option = ((JsonElement) optionIterator.next()).getAsJsonObject();
                        ContentValues setMenu = new ContentValues();
                        setMenu.put("MS_BRAND", appPrefs.getString("brand", "99999999"));
                        setMenu.put("MS_STORE", appPrefs.getString("store", ""));
                        setMenu.put("MS_ITEMCODE", item.get("ItemCode").getAsString());
                        setMenu.put("MS_CHOICECODE", option.get("DetailOptionCode").getAsString());
                        // A missing or null DetailOptionSerNo falls back to the option's 1-based
                        // position within the item.
                        JsonElement serNoElement = option.get("DetailOptionSerNo");
                        String serNo = null;
                        if (serNoElement != null && !(serNoElement instanceof JsonNull)) {
                            serNo = serNoElement.getAsString();
                        }
                        if (serNo == null) {
                            serNo = String.valueOf(serial);
                        }
                        setMenu.put("MS_SERNO", serNo);
                        JsonElement optionDelFlag = option.get("DelFlag");
                        setMenu.put("MS_USEYN", optionDelFlag != null && !(optionDelFlag instanceof JsonNull) ? "N" : "Y");
                        setMenu.put("MS_SENDYN", "N");
                        JsonElement essentialElement = option.get("EssentialType");
                        String essentialType = null;
                        if (essentialElement != null && !(essentialElement instanceof JsonNull)) {
                            essentialType = essentialElement.getAsString();
                        }
                        // EssentialType "선택" (choice) gives set type "1" for every choice row of
                        // this option; anything else gives "0".
                        String setType = Objects.equals(essentialType, "선택") ? "1" : "0";
                        setMenuRecords.add(new TableRecord(setMenu, "MST_SETMENU"));
                        // Only a real JSON array produces choice rows; any other value is ignored.
                        JsonElement detailItemElement = option.get("DetailItemData");
                        JsonArray detailItems = detailItemElement instanceof JsonArray ? detailItemElement.getAsJsonArray() : null;
                        if (detailItems != null && detailItems.size() > 0) {
                            DebugLog.trace();
                            DebugLog.trace();
                            Iterator detailIterator = detailItems.iterator();
                            while (detailIterator.hasNext()) {
                                JsonObject detailItem = ((JsonElement) detailIterator.next()).getAsJsonObject();
                                ContentValues choice = new ContentValues();
                                choice.put("MS_BRAND", appPrefs.getString("brand", "99999999"));
                                choice.put("MS_STORE", appPrefs.getString("store", ""));
                                choice.put("MS_MENUCODE", option.get("DetailOptionCode").getAsString());
                                choice.put("MS_MENUNAME", option.get("DetailOptionName").getAsString());
                                choice.put("MS_ITEMCODE", detailItem.get("ItemCode").getAsString());
                                choice.put("MS_SETTYPE", setType);
                                choice.put("MS_SERNO", detailItem.get("SerNo").getAsString());
                                choice.put("MS_SETCNT", option.get("OptionQty").getAsString());
                                choice.put("MS_PRICE", detailItem.get("Price").getAsString());
                                choice.put("MS_QTY", "1");
                                JsonElement detailDelFlag = detailItem.get("DelFlag");
                                choice.put("MS_USEYN", detailDelFlag != null && !(detailDelFlag instanceof JsonNull) ? "N" : "Y");
                                choice.put("MS_SENDYN", "N");
                                choiceRecords.add(new TableRecord(choice, "MST_CHOICEMENU"));
                            }
                        }
                    }
                    options.toString();
                    DebugLog.trace();
                }
            } catch (Exception e) {
                e.toString();
                DebugLog.trace();
            }
            // The item row is added after its options are processed, whatever happened in the try
            // block above.
            itemRecords.add(new TableRecord(values, "MST_ITEM"));
        }
        boolean saved;
        if (!itemRecords.isEmpty()) {
            itemRecords.size();
            DebugLog.trace();
            saved = dbHelper.saveRecords(appPrefs.getString("userid", "SYS"), itemRecords);
            DebugLog.trace();
        } else {
            saved = true;
        }
        if (!setMenuRecords.isEmpty()) {
            setMenuRecords.size();
            DebugLog.trace();
            saved = dbHelper.saveRecords(appPrefs.getString("userid", "SYS"), setMenuRecords);
            DebugLog.trace();
        }
        if (!choiceRecords.isEmpty()) {
            choiceRecords.size();
            DebugLog.trace();
            saved = dbHelper.saveRecords(appPrefs.getString("userid", "SYS"), choiceRecords);
            DebugLog.trace();
        }
        return saved;
    }

    /**
     * Writes one MST_CHOICEMENU row per item inside each option's DetailItemData. Each option must
     * have DetailItemData, EssentialType, DetailOptionCode, DetailOptionName and OptionQty, and
     * each item ItemCode, Qty, SerNo and Price; a missing member makes a getAs call on null and
     * throws out of the method. An empty array returns true without touching the database.
     */
    public static boolean saveChoiceMenus(JsonArray options) {
        ArrayList records = new ArrayList<>();
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            Objects.toString(element);
            DebugLog.trace();
            JsonObject option = element.getAsJsonObject();
            JsonArray detailItems = option.getAsJsonObject().get("DetailItemData").getAsJsonArray();
            int size = detailItems.size();
            for (int index = 0; index < size; index++) {
                JsonObject detailItem = detailItems.get(index).getAsJsonObject();
                // The set type depends only on the option, so every item of the same option gets
                // the same value.
                int setType = Objects.equals(option.get("EssentialType").getAsString(), "선택") ? 1 : 0;
                ContentValues values = new ContentValues();
                StringFormatter.putPref(values, appPrefs, "brand", "99999999", "MS_BRAND");
                StringFormatter.putPref(values, appPrefs, "store", "", "MS_STORE");
                values.put("MS_MENUCODE", option.get("DetailOptionCode").getAsString());
                SqlUtils.putWithInt(values, "MS_MENUNAME", option.get("DetailOptionName").getAsString(), setType, "MS_SETTYPE");
                values.put("MS_SETCNT", Integer.valueOf(option.get("OptionQty").getAsInt()));
                values.put("MS_QTY", Integer.valueOf(detailItem.get("Qty").getAsInt()));
                JsonElement delFlag = option.get("DelFlag");
                // The in-use flag follows the option's DelFlag, not the item's: any non-null
                // DelFlag marks all its items unused.
                values.put("MS_USEYN", delFlag != null && !(delFlag instanceof JsonNull) ? "N" : "Y");
                values.put("MS_ITEMCODE", CommonUtil.putAndReadField(values, "MS_SENDYN", "N", detailItem, "ItemCode"));
                values.put("MS_SERNO", Integer.valueOf(detailItem.get("SerNo").getAsInt()));
                String price = detailItem.get("Price").getAsString();
                if (price == null) {
                    price = "0";
                }
                values.put("MS_PRICE", price);
                records.add(new TableRecord(values, "MST_CHOICEMENU"));
            }
        }
        boolean saved;
        if (!records.isEmpty()) {
            records.size();
            DebugLog.trace();
            saved = dbHelper.saveRecords(appPrefs.getString("userid", "SYS"), records);
            DebugLog.trace();
        } else {
            saved = true;
        }
        return saved;
    }

    /**
     * Rebuilds open table orders from the server: for each order the local table row is looked up,
     * the detail lines and their options are turned into order items, the table is marked in use,
     * and header, details and order lines are written through saveOrder. Orders whose table is
     * unknown locally are logged and skipped. Parse errors, for example a non-numeric Price, are
     * not caught, so one bad order stops the remaining ones.
     */
    public static void saveTableOrders(JsonArray orders) {
        Iterator iterator = orders.iterator();
        while (iterator.hasNext()) {
            JsonElement element = (JsonElement) iterator.next();
            ArrayList orderItems = new ArrayList<>();
            JsonObject order = element.getAsJsonObject();
            String tableCode = order.get("TableCode").getAsString();
            // The table is found by brand, store and TB_TIDX equal to the order's TableCode, with
            // quotes in the code doubled.
            StringBuffer buffer = SqlUtils.bufferFromPrefs(appPrefs, "pref",
                    " SELECT        TB_TNM  ,                  TB_FIDX  ,                  TB_FNM  FROM           MST_TABLE ");
            String brand = appPrefs.getString("brand", "99999999");
            SqlUtils.appendConcat(brand, " WHERE         TB_BRAND = '", brand, "' ", buffer);
            String store = appPrefs.getString("store", "");
            String sql = buffer.append("     AND         TB_STORE = '" + store + "' ")
                    .append("     AND         TB_TIDX = '" + tableCode.replace("'", "''") + "' ").toString();
            // Only the first matching row is used; with none the order is skipped below.
            ContentValues table = CollectionsKt.firstOrNull(dbHelper.selectRows(sql, null));
            String orderNo = order.get("OrderNo").getAsString();
            if (orderNo == null) {
                orderNo = "0";
            }
            String orderNoText = order.get("OrderNo").getAsString();
            String paddedOrderNo;
            if (orderNoText == null || (paddedOrderNo = StringUtils.padLeftZeros(orderNoText, 5)) == null) {
                paddedOrderNo = "00000";
            }
            String tableCodeText = order.get("TableCode").getAsString();
            // Skipping happens after the order number is read, so the log line can name both table
            // code and order number.
            if (table == null) {
                DebugLog.trace();
                logDownloadError("[서버] 테이블주문등록.테이블정보없음 tableCode=" + tableCodeText + " orderNo=" + orderNo);
                continue;
            }
            String floorNo = table.get("TB_FIDX").toString();
            String floorName = table.get("TB_FNM").toString();
            String tableName = table.get("TB_TNM").toString();
            String firstOrderDate = order.get("FirstOrderDate").getAsString();
            // Fractional seconds are cut at the first '.', so a time ending 12:30:45.123 becomes
            // 12:30:45; a '.' at position 0 is not treated as a cut point.
            int dotIndex = StringUtils.indexOf(firstOrderDate, ".", 0, false, 6);
            if (dotIndex > 0) {
                firstOrderDate = firstOrderDate.substring(0, dotIndex);
            }
            String orderDate = SaleUtils.toCompactDateTime(firstOrderDate);
            JsonArray details = order.get("DetailData").getAsJsonArray();
            int detailCount = details.size();
            // orderQty keeps the value of the last detail line, OldQty or 1, and that value is
            // what buildOrderHeaderForNames receives.
            int orderQty = 1;
            for (int detailIndex = 0; detailIndex < detailCount; detailIndex++) {
                JsonObject detail = details.get(detailIndex).getAsJsonObject();
                ContentValues row = new ContentValues();
                // OldQty must be integer text when present; parseInt throws otherwise.
                if (detail.has("OldQty")) {
                    orderQty = Integer.parseInt(detail.get("OldQty").getAsString().toString());
                } else {
                    orderQty = 1;
                }
                String link;
                if (detail.has("SubCol2")) {
                    link = detail.get("SubCol2").getAsString();
                } else {
                    link = "";
                }
                if (link.length() != 0) {
                    link.charAt(0);
                }
                if (link.length() > 1) {
                    link.substring(1);
                }
                if (!StringUtils.isNullOrEmpty(link)) {
                    row.put("LINK", link);
                    detail.get("ItemName").getAsString();
                    DebugLog.trace();
                }
                if (detail.has("SerNo")) {
                    JsonValues.putFromJson(detail, "SerNo", row, "SERNO");
                }
                // The unit price comes from Price, or from OrderAmt when Price is missing; either
                // must be whole-number text for parseLong.
                if (detail.has("Price")) {
                    row.put("MM_SCOST", Long.valueOf(Long.parseLong(detail.get("Price").getAsString())));
                } else {
                    row.put("MM_SCOST", Long.valueOf(Long.parseLong(detail.get("OrderAmt").getAsString())));
                }
                // A ServiceAmt whose truncated value is above 0 is copied; zero, negative or
                // fractional amounts below 1 leave SERVICE blank.
                if (detail.has("ServiceAmt")) {
                    if ((int) Double.parseDouble(detail.get("ServiceAmt").getAsString().toString()) > 0) {
                        JsonValues.putFromJson(detail, "ServiceAmt", row, "SERVICE");
                    } else {
                        row.put("SERVICE", "");
                    }
                } else {
                    row.put("SERVICE", "");
                }
                if (detail.has("Qty")) {
                    JsonValues.putFromJson(detail, "Qty", row, "QTY");
                }
                if (detail.has("DcAmt")) {
                    JsonValues.putFromJson(detail, "DcAmt", row, "ITEMDC");
                }
                if (detail.has("FirstOrderDate")) {
                    JsonValues.putFromJson(detail, "FirstOrderDate", row, "MM_FIRST_DATE");
                }
                if (detail.has("ItemCode")) {
                    JsonValues.putFromJson(detail, "ItemCode", row, "MM_CODE");
                }
                if (detail.has("ItemName")) {
                    JsonValues.putFromJson(detail, "ItemName", row, "MM_LNM");
                }
                row.put("MM_TRGYN", "1");
                row.put("MM_TAXDIV", "1");
                row.put("MM_VATRATE", "10");
                row.put("EXT1", "");
                row.put("EXT2", "SERVER_RESTORE");
                row.put("MEMO", "");
                row.put("MM_ITEMSALETYPE", "0");
                row.put("MM_BASETIME", "0");
                row.put("MM_ADDTIME", "0");
                row.put("MM_OVERAMT", "0");
                row.put("MM_FEERATE", "0");
                row.put("MM_SVRDIV", "1");
                row.put("MM_POINTDIV", "1");
                row.put("MM_DCDIV", "1");
                row.put("MM_REFUNDDIV", "1");
                row.put("MM_DLVDIV", "1");
                row.put("MM_EXCEPTDIV", "1");
                SqlUtils.putWithInt(row, "MM_ORDDIV", "1", 1, "MM_STOCKQTY");
                row.put("MM_CTCODE", "");
                row.put("MM_OPENDIV", queryItemField(detail, "MM_OPENDIV"));
                // Open division "T" marks stock division "2"; the item is queried a second time
                // for this comparison.
                row.put("MM_STOCKDIV", !queryItemField(detail, "MM_OPENDIV").equals("T") ? "1" : "2");
                String saleCost = row.getAsString("MM_SCOST");
                String qty = row.getAsString("QTY");
                String vatRate = row.getAsString("MM_VATRATE");
                String vatTarget = row.getAsString("MM_TRGYN");
                String taxDiv = row.getAsString("MM_TAXDIV");
                // VAT for the line comes from MM_SCOST, QTY and the fixed rate, target and tax
                // division just stored, so those columns must be set before this call.
                CommonUtil.putMapValue(AmountCalculator.calculate(appPrefs, saleCost, qty, vatRate, vatTarget, taxDiv),
                        "vatamt", row, "VATAMT");
                JsonArray options;
                if (detail.has("OptionData") && detail.get("OptionData") instanceof JsonArray) {
                    options = detail.getAsJsonArray("OptionData");
                } else {
                    options = new JsonArray();
                }
                boolean hasOptions = options.size() > 0;
                // In this order row format lines with options are marked MM_OPTDIV "1" and get
                // MM_ORDQTY from orderQty; lines without options get "2".
                if (hasOptions) {
                    SqlUtils.putWithInt(row, "MM_OPTDIV", "1", orderQty, "MM_ORDQTY");
                } else {
                    row.put("MM_OPTDIV", "2");
                }
                orderItems.add(row);
                if (hasOptions) {
                    int optionCount = options.size();
                    for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                        JsonObject option = options.get(optionIndex).getAsJsonObject();
                        ContentValues optionRow = new ContentValues();
                        if (option.has("ItemCode")) {
                            JsonValues.putFromJson(option, "ItemCode", optionRow, "MM_CODE");
                        }
                        if (option.has("ItemName")) {
                            JsonValues.putFromJson(option, "ItemName", optionRow, "MM_LNM");
                        }
                        if (option.has("Qty")) {
                            JsonValues.putFromJson(option, "Qty", optionRow, "QTY");
                        } else {
                            optionRow.put("QTY", "1");
                        }
                        optionRow.put("MM_SCOST", Long.valueOf(option.has("Price") ? option.get("Price").getAsLong() : 0L));
                        optionRow.put("MM_TRGYN", "1");
                        optionRow.put("MM_TAXDIV", "1");
                        optionRow.put("MM_VATRATE", "10");
                        optionRow.put("MM_ITEMSALETYPE", "0");
                        optionRow.put("MM_OPTDIV", "2");
                        optionRow.put("MM_ITEMSALETYPE", "0");
                        optionRow.put("MM_BASETIME", "0");
                        optionRow.put("MM_ADDTIME", "0");
                        optionRow.put("MM_OVERAMT", "0");
                        // When an option has both SubCol3 and SubCol2, SubCol2 is written last and
                        // wins as LINK.
                        if (option.has("SubCol3")) {
                            JsonValues.putFromJson(option, "SubCol3", optionRow, "LINK");
                        }
                        if (option.has("SubCol2")) {
                            JsonValues.putFromJson(option, "SubCol2", optionRow, "LINK");
                        }
                        // Each option is appended to the parent row's SETITEMS array instead of
                        // becoming its own order item.
                        appendSetItem(row, optionRow);
                    }
                }
            }
            // The shared list is emptied before each order so saveOrder does not receive items
            // left from a previous order.
            ArrayList pending = pendingItems;
            pending.clear();
            String orderDiv = !paddedOrderNo.equals("") ? "02" : "01";
            String posNo = appPrefs.getString("pos", "100");
            "서버 데이터 저장하기 [START], devNo: ".concat(posNo);
            DebugLog.trace();
            // The table is marked in use with the order's first order time before the order rows
            // are built; its result is not checked.
            updateTableStatus(floorNo, tableCodeText, floorName, tableName, orderDate);
            DebugLog.trace();
            DebugLog.trace();
            ArrayList detailRows = OrderBuilder.buildOrderDetails(appPrefs, orderItems, orderDate, floorNo, tableCodeText);
            DebugLog.trace();
            // The header gets the last detail's orderQty, the padded order number and the floor
            // and table names from the local table row.
            ContentValues header = OrderBuilder.buildOrderHeaderForNames(appPrefs, detailRows, "", orderQty, 1, paddedOrderNo, floorNo,
                    tableCodeText, floorName, tableName);
            DebugLog.trace();
            ArrayList orderLines = BaseFragment.buildOrderLines(1, "00001", orderDiv, "", "",
                    StringFormatter.join(floorName, "-", tableName), orderDate, orderItems);
            DebugLog.trace();
            String userId = appPrefs.getString("userid", "SYS");
            String posId = "POS:".concat(appPrefs.getString("pos", "100"));
            String result = dbHelper.saveOrder(appPrefs, detailRows, header, orderLines, pending, userId, posId, orderDate, orderNo);
            DebugLog.trace();
            // saveOrder's reply is split on "-" and only a first part of exactly "success" counts
            // as saved; either way the outcome is only logged.
            if (Objects.equals(StringUtils.splitText(result, new String[]{"-"}, 0, 6).get(0), "success")) {
                logDownloadError("[서버] 테이블주문등록.성공");
            } else {
                logDownloadError("[서버] 테이블주문등록.실패");
            }
            orderItems.size();
            DebugLog.trace();
        }
    }

    /**
     * Stores one printer's settings in preferences under keys suffixed with its LineUp value, e.g.
     * LineUp "2" writes printIP_2 and printNAME_2. Ethernet stores IP and port and clears the
     * Bluetooth name and address; Bluetooth stores name and address, clears IP and port and sets
     * PaymentMessages.confirmed. The receiptYN, kitchenYN, billYN and deliveryYN booleans must
     * already be on the row, as getAsBoolean returns null for a missing key and putBoolean would
     * fail to unbox it.
     */
    public static void savePrinterSettings(ContentValues printer, String connType) {
        boolean ethernet = connType.equals("이더넷");
        int printDiv = 1;
        // Each branch applies its own editor before the common settings are written through a
        // fresh editor below.
        if (ethernet) {
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString(StringFormatter.concat("printIP_", printer.getAsString("LineUp")), printer.getAsString("Com_IP"));
            editor.putString(StringFormatter.concat("printPORT_", printer.getAsString("LineUp")), printer.getAsString("Baud_Prot"));
            editor.putString("printBlueToothNAME_" + printer.getAsString("LineUp"), "");
            editor.putString("printBlueToothADDR_" + printer.getAsString("LineUp"), "");
            editor.apply();
        } else if (connType.equals("BLUETOOTH")) {
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putString(StringFormatter.concat("printBlueToothNAME_", printer.getAsString("LineUp")),
                    printer.getAsString("PrnName"));
            editor.putString(StringFormatter.concat("printBlueToothADDR_", printer.getAsString("LineUp")),
                    printer.getAsString("Com_IP"));
            editor.putString("printIP_" + printer.getAsString("LineUp"), "");
            editor.putString("printPORT_" + printer.getAsString("LineUp"), "");
            editor.apply();
            PaymentMessages.confirmed = true;
        }
        SharedPreferences.Editor editor = appPrefs.edit();
        editor.putString(StringFormatter.concat("printNAME_", printer.getAsString("LineUp")), printer.getAsString("PrnName"));
        String divKey = StringFormatter.concat("printDIV_", printer.getAsString("LineUp"));
        // Printer division codes: USB 4, serial 2, Ethernet keeps the initial 1, Bluetooth 3, and
        // any other type 0.
        switch (connType) {
            case "USB":
                printDiv = 4;
                break;
            case "시리얼":
                printDiv = 2;
                break;
            case "이더넷":
                break;
            case "BLUETOOTH":
                printDiv = 3;
                break;
            default:
                printDiv = 0;
                break;
        }
        editor.putInt(divKey, printDiv);
        editor.putBoolean(StringFormatter.concat("printReceiptYN_", printer.getAsString("LineUp")), printer.getAsBoolean("receiptYN"));
        editor.putBoolean(StringFormatter.concat("printOrderYN_", printer.getAsString("LineUp")), printer.getAsBoolean("kitchenYN"));
        editor.putBoolean(StringFormatter.concat("printBillYN_", printer.getAsString("LineUp")), printer.getAsBoolean("billYN"));
        editor.putBoolean(StringFormatter.concat("printDeliveryYN_", printer.getAsString("LineUp")), printer.getAsBoolean("deliveryYN"));
        editor.apply();
    }

    /**
     * Marks a table as in use by this POS with the first order time. The rows are matched by floor
     * name and table name plus the key clause from QueryBuilder.keyWhereClause for MST_TABLE,
     * which must take exactly four arguments in the order brand, store, floor number, table
     * number. Returns true when at least one row changed; no match or an SQLiteException returns
     * false.
     */
    public static boolean updateTableStatus(String floorNo, String tableNo, String floorName, String tableName, String firstOrderDate) {
        ContentValues values = new ContentValues();
        String[] args = new String[6];
        args[0] = floorName;
        args[1] = tableName;
        String posNo = appPrefs.getString("pos", "100");
        values.put("TB_INGPOS", "POS:".concat(posNo));
        values.put("TB_INGDT", firstOrderDate);
        values.put("TB_INGYN", "Y");
        // The first two placeholders bind floor and table names; args[2] to args[5] fill the key
        // clause.
        String where = StringFormatter.concat("TB_FNM = ? AND TB_TNM = ? AND ", QueryBuilder.keyWhereClause("MST_TABLE"));
        args[2] = appPrefs.getString("brand", "99999999");
        args[3] = StringFormatter.getPrefString(appPrefs, args[2], "store", "");
        args[4] = floorNo;
        args[5] = tableNo;
        boolean updated = false;
        try {
            if (dbHelper.dbHelper.getWritableDatabase().update("MST_TABLE", values, where, args) != 0) {
                updated = true;
            }
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.trace();
        }
        return updated;
    }

    /**
     * Reads one column of the local item matching the item's ItemCode under the current brand and
     * store. The column name is inserted into the SQL as given, so callers pass a literal column
     * name; the item code has its quotes doubled. A missing ItemCode member throws before any
     * query.
     */
    public static String queryItemField(JsonObject item, String column) {
        String itemCode = item.get("ItemCode").getAsString();
        StringBuffer buffer = new StringBuffer();
        buffer.append(" SELECT        " + column + " ");
        buffer.append(" FROM           MST_ITEM ");
        String brand = appPrefs.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         MM_BRAND = '", brand, "' ", buffer);
        String store = appPrefs.getString("store", "");
        String sql = buffer.append("     AND         MM_STORE = '" + store + "' ")
                .append("     AND         MM_CODE = '" + itemCode.replace("'", "''") + "' ").toString();
        // The value is returned as text from the first column of the result.
        return dbHelper.selectString(sql);
    }

    /**
     * Stamps a customer code onto an already stored local bill, identified by brand, store, date,
     * POS, shift and bill. Nothing happens when the code is empty or no TR_SALEH header exists for
     * that key. The header, detail and payment tables are then updated one after another, each in
     * its own try, so a failure in one table does not stop the others.
     */
    public static void updateCustomerOnSale(String brand, String store, String saleDate, String posNo, String shift, String bill,
            String custCode) {
        if (StringUtils.isNullOrEmpty(custCode)) {
            return;
        }
        // Every key value has its single quotes doubled before being placed inside the COUNT
        // query's string literals.
        StringBuilder builder = StringFormatter.builderOf("\n            SELECT      COUNT(*)\n            FROM         TR_SALEH\n            WHERE       TH_BRAND = '",
                brand.replace("'", "''"), "'\n                AND       TH_STORE = '", store.replace("'", "''"),
                "'\n                AND       TH_DATE = '");
        StringFormatter.appendAll(builder, saleDate.replace("'", "''"), "'\n                AND       TH_POS = '",
                posNo.replace("'", "''"), "'\n                AND       TH_SHIFT = '");
        String sql = StringFormatter.trimIndent(builder.append(shift.replace("'", "''")).append("'\n                AND       TH_BILL = '")
                .append(bill.replace("'", "''")).append("'\n            ").toString());
        // A count that does not parse is treated as 0, which skips the updates.
        Integer count = IntParser.parseIntOrNull(dbHelper.selectString(sql));
        if ((count != null ? count.intValue() : 0) <= 0) {
            return;
        }
        // The same six values bind the WHERE clauses of all three updates, in the column order
        // each clause lists.
        String[] args = {brand, store, saleDate, posNo, shift, bill};
        ContentValues headerValues = SqlUtils.contentValuesOf("TH_CUSTNO", custCode);
        try {
            dbHelper.dbHelper.getWritableDatabase()
                    .update("TR_SALEH", headerValues,
                    "TH_BRAND = ? AND TH_STORE = ? AND TH_DATE = ? AND TH_POS = ? AND TH_SHIFT = ? AND TH_BILL = ?", args);
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.trace();
        }
        ContentValues detailValues = SqlUtils.contentValuesOf("TD_CUSTNO", custCode);
        try {
            dbHelper.dbHelper.getWritableDatabase()
                    .update("TR_SALED", detailValues,
                    "TD_BRAND = ? AND TD_STORE = ? AND TD_DATE = ? AND TD_POS = ? AND TD_SHIFT = ? AND TD_BILL = ?", args);
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.trace();
        }
        ContentValues paymentValues = SqlUtils.contentValuesOf("TP_CUSTNO", custCode);
        try {
            dbHelper.dbHelper.getWritableDatabase()
                    .update("TR_SALEP", paymentValues,
                    "TP_BRAND = ? AND TP_STORE = ? AND TP_DATE = ? AND TP_POS = ? AND TP_SHIFT = ? AND TP_BILL = ?", args);
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.trace();
        }
    }
}
