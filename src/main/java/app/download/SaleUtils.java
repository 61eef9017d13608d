/*
 * Static date, time, number and phone-text helpers for a point-of-sale app, plus two routines that
 * record the void of a stored sale and two that build stock ledger rows. The void routines read
 * the original sale's header, detail lines, payment lines and order-print log rows by its unique
 * key. They restamp those rows with the current session's store, date, POS, shift and user and a
 * new bill number, negate their amounts, and pass everything, with customer point data from
 * PointCalculator, to PosOrderStore.cancelOrder in one call. Most date helpers convert between
 * compact yyyyMMddHHmmss text and display forms by fixed character positions, returning "" or
 * throwing on other lengths as each method states. Timestamps come from formatNow$default, whose
 * flag bit 1 selects the yyyyMMddHHmmss default; the only shared state is the field-less INSTANCE
 * used as its receiver.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.log.DebugLog;
import app.text.StringFormatter;
import app.util.AppUtils;

import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.query.QueryBuilder;

import com.tellevex.unionlite.activity.ActivityMainT;


import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds static helpers plus one instance method; the single INSTANCE exists so it can be handed as
 * the receiver argument that formatNow$default takes.
 */
public final class SaleUtils {
    /**
     * Field-less receiver passed to formatNow$default throughout; it carries no data, so every
     * caller gets identical behaviour from it.
     */
    public static final SaleUtils INSTANCE = new SaleUtils();

    /**
     * Parses yyyyMMdd by fixed character positions, so the input must start with 8 digits: a
     * shorter string throws StringIndexOutOfBoundsException and non-digits throw
     * NumberFormatException. The shift is done with a Calendar and printed back as yyyyMMdd.
     */
    public static String addDaysToDate(String date, int days) {
        String substring = date.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        int year = Integer.parseInt(substring);
        String substring2 = date.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        int month = Integer.parseInt(substring2);
        String substring3 = date.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        int day = Integer.parseInt(substring3);
        // Calendar.getInstance starts from the current moment; only year, month and day are
        // overwritten, and the leftover time of day is discarded by the yyyyMMdd output.
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1: an input month of 03 is set as 2.
        cal.set(year, month - 1, day);
        // Field 5 is Calendar.DATE. Adding to it carries over month and year boundaries, so the
        // last day of a month plus 1 lands on day 01 of the next month, and a negative days value
        // moves backwards the same way.
        cal.add(5, days);
        String format = new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Compares against the device's local clock. The argument must be two-digit HH:mm:ss, such as
     * "09:30:00"; "9:30" throws DateTimeParseException. Equal times return false because isBefore
     * is strict.
     */
    public static boolean isBeforeTime(String timeString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        return LocalTime.now().isBefore(LocalTime.parse(timeString, formatter));
    }

    /**
     * Accepts any object whose toString is a number, with or without thousands separators, and
     * returns it formatted by a DecimalFormat pattern. Example with "#,##0": "1,234.6" loses its
     * comma, parses to 1234.6 and prints "1,235".
     */
    public static String formatNumber(Object data, String pattern) {
        String str;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        NumberFormat numberFormat = new DecimalFormat(pattern);
        try {
            // Commas are removed before Double.parseDouble because that parser rejects grouping
            // separators; other grouping characters or currency symbols still fail and drop to the
            // catch branch.
            str = numberFormat.format(Double.parseDouble(StringsKt.replace(data.toString(), ",", "", false)));
        } catch (Exception e) {
            // Unparsable text such as "" or "abc" is printed as zero in the same pattern ("0" for
            // "#,##0", "0.00" for "#,##0.00"), so a parse failure never escapes this method.
            str = numberFormat.format(0L);
        }
        Intrinsics.checkNotNull(str);
        return str;
    }

    // Builds the void record (sale div "2") of a stored sale, with its amounts sign-reversed, and saves it.
    public static HashMap<String, Object> buildSaleRecords(CustomActivity activity, String unique) {
        // Every stored row of the original sale is reread by its unique key, patched in its
        // ContentValues copy and then passed in one call to cancelOrder; nothing is written to the
        // database before that call.
        Intrinsics.checkNotNullParameter(unique, "unique");
        PosOrderStore dbHelper = activity.getDbHelper();
        SharedPreferences unused = QueryBuilder.preferences;
        // The new bill number for the void comes from a query built from the activity's
        // preferences; an empty result falls back to "00001".
        String selectString = dbHelper.selectString(QueryBuilder.nextBillNumberQuery(activity.getPreferences()));
        if (Intrinsics.areEqual(selectString, "")) {
            selectString = "00001";
        }
        // Header of the sale being voided. Later lines call toString on several of its columns, so
        // a missing or null column there throws NullPointerException before anything is saved.
        ContentValues rSqlMap = PosOrderStore.rawQueryValues(activity.getDbHelper(), QueryBuilder.saleHeaderQuery(unique));
        // Brand, store, business date, POS, shift and acting user are taken from the current
        // session, not from the original sale, so the void is booked where and when it is entered.
        rSqlMap.put("TH_BRAND", AppUtils.getBrand(activity.getPreferences()));
        rSqlMap.put("TH_STORE", AppUtils.getStore(activity.getPreferences()));
        rSqlMap.put("TH_DATE", AppUtils.getOpenDate(activity.getPreferences()));
        rSqlMap.put("TH_POS", AppUtils.getPos(activity.getPreferences()));
        rSqlMap.put("TH_SHIFT", AppUtils.getShift(activity.getPreferences()));
        rSqlMap.put("TH_BILL", selectString);
        rSqlMap.put("TH_DUSER", AppUtils.getUserId(activity.getPreferences()));
        // Columns re-put with their own toString keep the original sale's value but store it as
        // text.
        rSqlMap.put("TH_OUSER", rSqlMap.get("TH_OUSER").toString());
        SaleUtils saleUtils = INSTANCE;
        // Mask 3 has bit 1 set, so formatNow$default ignores the null pattern and uses
        // yyyyMMddHHmmss; mask 2 at the next line keeps the given HHmmss pattern.
        rSqlMap.put("TH_DTMD", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
        rSqlMap.put("TH_TRDIV", rSqlMap.get("TH_TRDIV").toString());
        rSqlMap.put("TH_CUSTNO", rSqlMap.get("TH_CUSTNO").toString());
        rSqlMap.put("TH_CUSTQTY", rSqlMap.get("TH_CUSTQTY").toString());
        rSqlMap.put("TH_VATDIV", rSqlMap.get("TH_VATDIV").toString());
        // Sale division "2" marks the void; the detail and payment loops below set the same value
        // so all rows of the void agree.
        rSqlMap.put("TH_SALEDIV", "2");
        rSqlMap.put("TH_QTYITEM", rSqlMap.get("TH_QTYITEM").toString());
        // TH_QTYSUM is parsed first because it seeds the chain below; a non-numeric value throws
        // NumberFormatException here.
        double parseDouble = Double.parseDouble(rSqlMap.get("TH_QTYSUM").toString());
        // Multiplier applied to every amount and quantity copied into the void, so an original
        // total of 12000 is stored as -12000.
        double d = -1;
        // Each putAndScaleNext call takes the previous call's result, the header map, two adjacent
        // column names and the -1 multiplier. The innermost call starts from TH_QTYSUM × -1 (3
        // becomes -3), and the chain walks TH_TOTAMT, the discount columns, TH_DCAMT, TH_SVRAMT,
        // TH_GRDAMT, TH_NETAMT, TH_VATAMT and TH_PACAMT in that order. The outermost result is
        // what this line stores as TH_SALEAMT. Keep the adjacent-name pairs in step when adding or
        // moving a column.
        rSqlMap.put("TH_SALEAMT", Double.valueOf(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(parseDouble * d,
                rSqlMap, "TH_QTYSUM", "TH_TOTAMT", d), rSqlMap, "TH_TOTAMT", "TH_POINTDC", d),
                rSqlMap, "TH_POINTDC", "TH_CUTDC", d), rSqlMap, "TH_CUTDC", "TH_ITEMDC", d),
                rSqlMap, "TH_ITEMDC", "TH_BILLDC", d), rSqlMap, "TH_BILLDC", "TH_APPRDC", d),
                rSqlMap, "TH_APPRDC", "TH_PRODC", d), rSqlMap, "TH_PRODC", "TH_DCAMT", d),
                rSqlMap, "TH_DCAMT", "TH_SVRAMT", d), rSqlMap, "TH_SVRAMT", "TH_GRDAMT", d),
                rSqlMap, "TH_GRDAMT", "TH_NETAMT", d), rSqlMap, "TH_NETAMT", "TH_VATAMT", d),
                rSqlMap, "TH_VATAMT", "TH_PACAMT", d), rSqlMap, "TH_PACAMT", "TH_SALEAMT", d)));
        rSqlMap.put("TH_PAYQTY", rSqlMap.get("TH_PAYQTY").toString());
        // Same chaining for the payment totals: it starts from TH_CASH × -1 and runs through the
        // tender columns, received, change and the ENB columns until the outermost result is
        // stored as TH_FEEAMT. TH_PAYQTY, set just before, stays unsigned as a count.
        rSqlMap.put("TH_FEEAMT", Double.valueOf(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                Double.parseDouble(rSqlMap.get("TH_CASH").toString()) * d,
                rSqlMap, "TH_CASH", "TH_TRANSFER", d), rSqlMap, "TH_TRANSFER", "TH_CARD", d),
                rSqlMap, "TH_CARD", "TH_GIFT", d), rSqlMap, "TH_GIFT", "TH_FOOD", d),
                rSqlMap, "TH_FOOD", "TH_CREDIT", d), rSqlMap, "TH_CREDIT", "TH_LPOINT", d),
                rSqlMap, "TH_LPOINT", "TH_SPOINT", d), rSqlMap, "TH_SPOINT", "TH_ETC", d),
                rSqlMap, "TH_ETC", "TH_INAMT", d), rSqlMap, "TH_INAMT", "TH_RECVAMT", d),
                rSqlMap, "TH_RECVAMT", "TH_CHGAMT", d), rSqlMap, "TH_CHGAMT", "TH_ENBCASH", d),
                rSqlMap, "TH_ENBCASH", "TH_ENBLPOINT", d), rSqlMap, "TH_ENBLPOINT", "TH_ENBSPOINT", d),
                rSqlMap, "TH_ENBSPOINT", "TH_FEEAMT", d)));
        rSqlMap.put("TH_REASON", rSqlMap.get("TH_REASON").toString());
        // TH_VOIDNO records the unique key of the sale being voided, linking the new header back
        // to it.
        rSqlMap.put("TH_VOIDNO", unique);
        rSqlMap.put("TH_MEMO", rSqlMap.get("TH_MEMO").toString());
        rSqlMap.put("TH_BILLDIV", rSqlMap.get("TH_BILLDIV").toString());
        rSqlMap.put("TH_RDYNO", rSqlMap.get("TH_RDYNO").toString());
        rSqlMap.put("TH_DLVNO", rSqlMap.get("TH_DLVNO").toString());
        rSqlMap.put("TH_TBLORDNO", rSqlMap.get("TH_TBLORDNO").toString());
        rSqlMap.put("TH_TBLNM", rSqlMap.get("TH_TBLNM").toString());
        rSqlMap.put("TH_TBLCODE", rSqlMap.get("TH_TBLCODE").toString());
        rSqlMap.put("TH_FIRSTORDERTIME", rSqlMap.get("TH_FIRSTORDERTIME").toString());
        // Send flags are reset so the void header counts as not yet transmitted, whatever the
        // original sale's flags were.
        rSqlMap.put("TH_SENDYN", "N");
        rSqlMap.put("TH_API_SENDYN", "N");
        // API send date and message are cleared for the same reason: the void has not been sent
        // through the API yet.
        rSqlMap.put("TH_API_SENDDATE", "");
        rSqlMap.put("TH_API_SENDMSG", "");
        // Insert and update stamps both use the current time and the current user, not the values
        // of the original row.
        rSqlMap.put("TH_INDT", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_INID", AppUtils.getUserId(activity.getPreferences()));
        rSqlMap.put("TH_UPDT", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_UPID", AppUtils.getUserId(activity.getPreferences()));
        // Detail lines of the original sale, in the order the query returns them; with no lines
        // the loop is skipped and an empty list goes to cancelOrder.
        ArrayList<ContentValues> rSqlDList = PosOrderStore.rawQueryList(activity.getDbHelper(), QueryBuilder.saleDetailQuery(unique));
        ArrayList arrayList = new ArrayList();
        int size = rSqlDList.size();
        // Each line is edited in place inside rSqlDList and then wrapped, so the list and the
        // TableRecords share the same ContentValues objects.
        for (int i = 0; i < size; i++) {
            rSqlDList.get(i).put("TD_BRAND", AppUtils.getBrand(activity.getPreferences()));
            rSqlDList.get(i).put("TD_STORE", AppUtils.getStore(activity.getPreferences()));
            rSqlDList.get(i).put("TD_DATE", AppUtils.getOpenDate(activity.getPreferences()));
            rSqlDList.get(i).put("TD_POS", AppUtils.getPos(activity.getPreferences()));
            rSqlDList.get(i).put("TD_SHIFT", AppUtils.getShift(activity.getPreferences()));
            // Every line gets the new bill number shared with the header, so the void's header and
            // lines are keyed alike.
            rSqlDList.get(i).put("TD_BILL", selectString);
            // TD_SEQN is carried over from the original line rather than renumbered, unlike the
            // payment and log rows below.
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SEQN", rSqlDList.get(i), "TD_SEQN");
            rSqlDList.get(i).put("TD_DUSER", AppUtils.getUserId(activity.getPreferences()));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OUSER", rSqlDList.get(i), "TD_OUSER");
            rSqlDList.get(i).put("TD_DTMD", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
            rSqlDList.get(i).put("TD_SALEDIV", "2");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_TRDIV", rSqlDList.get(i), "TD_TRDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_CUSTNO", rSqlDList.get(i), "TD_CUSTNO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ITEMCD", rSqlDList.get(i), "TD_ITEMCD");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ITEMNM", rSqlDList.get(i), "TD_ITEMNM");
            // Quantity and each amount column pass through scaledDouble with -1, so a TD_CONT of 2
            // is stored negated; rates, cost and division codes are only carried over and keep
            // their sign.
            rSqlDList.get(i).put("TD_CONT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_CONT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_COST", rSqlDList.get(i), "TD_COST");
            rSqlDList.get(i).put("TD_TOTAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_TOTAMT", d));
            rSqlDList.get(i).put("TD_POINTDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_POINTDC", d));
            rSqlDList.get(i).put("TD_CUTDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_CUTDC", d));
            rSqlDList.get(i).put("TD_ITEMDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_ITEMDC", d));
            rSqlDList.get(i).put("TD_BILLDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_BILLDC", d));
            rSqlDList.get(i).put("TD_APPRDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_APPRDC", d));
            rSqlDList.get(i).put("TD_PRODC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_PRODC", d));
            rSqlDList.get(i).put("TD_DCAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_DCAMT", d));
            rSqlDList.get(i).put("TD_SALEAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_SALEAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SVRRATE", rSqlDList.get(i), "TD_SVRRATE");
            rSqlDList.get(i).put("TD_SVRAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_SVRAMT", d));
            rSqlDList.get(i).put("TD_GRDAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_GRDAMT", d));
            rSqlDList.get(i).put("TD_NETAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_NETAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_VATRATE", rSqlDList.get(i), "TD_VATRATE");
            rSqlDList.get(i).put("TD_VATAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_VATAMT", d));
            rSqlDList.get(i).put("TD_PACAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_PACAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_FEERATE", rSqlDList.get(i), "TD_FEERATE");
            rSqlDList.get(i).put("TD_FEEAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_FEEAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_LINK", rSqlDList.get(i), "TD_LINK");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_LINKQTY", rSqlDList.get(i), "TD_LINKQTY");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_REASON", rSqlDList.get(i), "TD_REASON");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DOC", rSqlDList.get(i), "TD_DOC");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORMEMO", rSqlDList.get(i), "TD_ORMEMO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORNO", rSqlDList.get(i), "TD_ORNO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_VATDIV", rSqlDList.get(i), "TD_VATDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_TAXDIV", rSqlDList.get(i), "TD_TAXDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OPTDIV", rSqlDList.get(i), "TD_OPTDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OPENDIV", rSqlDList.get(i), "TD_OPENDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SVRDIV", rSqlDList.get(i), "TD_SVRDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_STOCKDIV", rSqlDList.get(i), "TD_STOCKDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_POINTDIV", rSqlDList.get(i), "TD_POINTDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DCDIV", rSqlDList.get(i), "TD_DCDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_REFUNDDIV", rSqlDList.get(i), "TD_REFUNDDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DLVDIV", rSqlDList.get(i), "TD_DLVDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORDDIV", rSqlDList.get(i), "TD_ORDDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_CTCODE", rSqlDList.get(i), "TD_CTCODE");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_EXT1", rSqlDList.get(i), "TD_EXT1");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_EXT2", rSqlDList.get(i), "TD_EXT2");
            // Every void line starts unsent, with fresh insert and update stamps from the current
            // user.
            rSqlDList.get(i).put("TD_SENDYN", "N");
            rSqlDList.get(i).put("TD_INDT", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_INID", AppUtils.getUserId(activity.getPreferences()));
            rSqlDList.get(i).put("TD_UPDT", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_UPID", AppUtils.getUserId(activity.getPreferences()));
            Object obj = rSqlDList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            // Lines are tagged for table TR_SALED; the header travels separately as rSqlMap.
            arrayList.add(new TableRecord((ContentValues) obj, "TR_SALED"));
        }
        PosOrderStore dbHelper3 = activity.getDbHelper();
        SharedPreferences unused5 = QueryBuilder.preferences;
        // Payment lines of the original sale are patched the same way, but their sequence is
        // rebuilt.
        ArrayList<ContentValues> rSqlPList = PosOrderStore.rawQueryList(dbHelper3, QueryBuilder.paymentDetailQuery(unique));
        ArrayList arrayList2 = new ArrayList();
        int size2 = rSqlPList.size();
        for (int i2 = 0; i2 < size2; i2++) {
            rSqlPList.get(i2).put("TP_BRAND", AppUtils.getBrand(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_STORE", AppUtils.getStore(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_DATE", AppUtils.getOpenDate(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_POS", AppUtils.getPos(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_SHIFT", AppUtils.getShift(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_BILL", selectString);
            // TP_SEQN is renumbered 1, 2, 3 in query order, replacing the original sequence.
            rSqlPList.get(i2).put("TP_SEQN", Integer.valueOf(i2 + 1));
            rSqlPList.get(i2).put("TP_DUSER", AppUtils.getUserId(activity.getPreferences()));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_OUSER", rSqlPList.get(i2), "TP_OUSER");
            rSqlPList.get(i2).put("TP_SALEDIV", "2");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_TRDIV", rSqlPList.get(i2), "TP_TRDIV");
            // Every void payment line is given payment division "1" whatever the original had.
            rSqlPList.get(i2).put("TP_PAYDIV", "1");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CUSTNO", rSqlPList.get(i2), "TP_CUSTNO");
            rSqlPList.get(i2).put("TP_DTMD", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PAYCD", rSqlPList.get(i2), "TP_PAYCD");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PAYNM", rSqlPList.get(i2), "TP_PAYNM");
            // Received, paid, change and extra amounts are negated through scaledDouble, so a
            // TP_PAYAMT of 5000 is stored as its negative.
            rSqlPList.get(i2).put("TP_RECVAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_RECVAMT", d));
            rSqlPList.get(i2).put("TP_PAYAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_PAYAMT", d));
            // TP_VATAMT is negated only when the column exists, has text and is non-zero; a
            // missing, empty or zero value is stored as "" rather than as a number.
            if (rSqlPList.get(i2).containsKey("TP_VATAMT")
                    && JsonValues.valueLength(rSqlPList.get(i2), "TP_VATAMT") > 0
                    && JsonValues.getDouble(rSqlPList.get(i2), "TP_VATAMT") != 0.0d) {
                rSqlPList.get(i2).put("TP_VATAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_VATAMT", d));
            } else {
                rSqlPList.get(i2).put("TP_VATAMT", "");
            }
            rSqlPList.get(i2).put("TP_CHGAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_CHGAMT", d));
            rSqlPList.get(i2).put("TP_EXTAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_EXTAMT", d));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_EXTNM", rSqlPList.get(i2), "TP_EXTNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_EXTRATE", rSqlPList.get(i2), "TP_EXTRATE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_DCDIV", rSqlPList.get(i2), "TP_DCDIV");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_DCRATE", rSqlPList.get(i2), "TP_DCRATE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRUSE", rSqlPList.get(i2), "TP_APPRUSE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CARDNO", rSqlPList.get(i2), "TP_CARDNO");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRNO", rSqlPList.get(i2), "TP_APPRNO");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRDT", rSqlPList.get(i2), "TP_APPRDT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRTM", rSqlPList.get(i2), "TP_APPRTM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_REQAMT", rSqlPList.get(i2), "TP_REQAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRAMT", rSqlPList.get(i2), "TP_APPRAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_JANAMT", rSqlPList.get(i2), "TP_JANAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CARDNM", rSqlPList.get(i2), "TP_CARDNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_MEIPNM", rSqlPList.get(i2), "TP_MEIPNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_ALLOTLMT", rSqlPList.get(i2), "TP_ALLOTLMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PHONVOID", rSqlPList.get(i2), "TP_PHONVOID");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG1", rSqlPList.get(i2), "TP_APPMSG1");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG2", rSqlPList.get(i2), "TP_APPMSG2");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG3", rSqlPList.get(i2), "TP_APPMSG3");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_UNIQUE", rSqlPList.get(i2), "TP_UNIQUE");
            // Each copied payment line starts unsent, with current insert and update stamps.
            rSqlPList.get(i2).put("TP_SENDYN", "N");
            rSqlPList.get(i2).put("TP_INDT", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_INID", AppUtils.getUserId(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_UPDT", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_UPID", AppUtils.getUserId(activity.getPreferences()));
            Object obj2 = rSqlPList.get(i2);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            // Payment lines are tagged for table TR_SALEP.
            arrayList2.add(new TableRecord((ContentValues) obj2, "TR_SALEP"));
        }
        PosOrderStore dbHelper4 = activity.getDbHelper();
        SharedPreferences unused6 = QueryBuilder.preferences;
        // Order-print log rows tied to the sale; they are copied as new log entries that describe
        // the cancellation.
        ArrayList<ContentValues> rSqlLPList = PosOrderStore.rawQueryList(dbHelper4, QueryBuilder.buildBillQuery(unique));
        ArrayList arrayList3 = new ArrayList();
        int size3 = rSqlLPList.size();
        for (int i3 = 0; i3 < size3; i3++) {
            ContentValues contentValues = rSqlLPList.get(i3);
            SharedPreferences preferences = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
            // Brand, store and open date are read straight from SharedPreferences with defaults
            // "99999999", "" and "", instead of through AppUtils as for the sale rows.
            String string = preferences.getString("brand", "99999999");
            Intrinsics.checkNotNull(string);
            contentValues.put("LO_BRAND", string);
            ContentValues contentValues2 = rSqlLPList.get(i3);
            SharedPreferences preferences1 = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences1, "sharedPreferences");
            String string1 = preferences1.getString("store", "");
            Intrinsics.checkNotNull(string1);
            contentValues2.put("LO_STORE", string1);
            ContentValues contentValues3 = rSqlLPList.get(i3);
            SharedPreferences preferences2 = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences2, "sharedPreferences");
            String string2 = preferences2.getString("opendate", "");
            Intrinsics.checkNotNull(string2);
            contentValues3.put("LO_DATE", string2);
            // LO_SEQN is renumbered from 1 in query order.
            rSqlLPList.get(i3).put("LO_SEQN", Integer.valueOf(i3 + 1));
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_GROUP", rSqlLPList.get(i3), "LO_GROUP");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_GROUPNM", rSqlLPList.get(i3), "LO_GROUPNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ITEMCD", rSqlLPList.get(i3), "LO_ITEMCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ITEMNM", rSqlLPList.get(i3), "LO_ITEMNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_SERVICE", rSqlLPList.get(i3), "LO_SERVICE");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MEMO", rSqlLPList.get(i3), "LO_MEMO");
            // Quantity is negated with -1 like the sale lines.
            rSqlLPList.get(i3).put("LO_CONT", JsonValues.scaledDouble(rSqlLPList.get(i3), "LO_CONT", d));
            // State code "05" and type code "06" are fixed for every copied row, with display
            // names taken from activity.appState at call time.
            rSqlLPList.get(i3).put("LO_STATECD", "05");
            rSqlLPList.get(i3).put("LO_STATENM", activity.appState.getStateName());
            rSqlLPList.get(i3).put("LO_TNO", rSqlLPList.get(i3).get("LO_TNO").toString());
            rSqlLPList.get(i3).put("LO_RNO", rSqlLPList.get(i3).get("LO_RNO").toString());
            rSqlLPList.get(i3).put("LO_DEV", rSqlLPList.get(i3).get("LO_DEV").toString());
            // LO_POS comes from the "pos" preference with default "100", not from the original
            // row.
            rSqlLPList.get(i3).put("LO_POS", SqlUtils.getPrefString(activity.getPreferences(), "sharedPreferences", "pos", "100"));
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TABLENM", rSqlLPList.get(i3), "LO_TABLENM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_FIDX", rSqlLPList.get(i3), "LO_FIDX");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TIDX", rSqlLPList.get(i3), "LO_TIDX");
            rSqlLPList.get(i3).put("LO_TYPECD", "06");
            rSqlLPList.get(i3).put("LO_TYPENM", activity.appState.getTypeName());
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TSTAFFCD", rSqlLPList.get(i3), "LO_TSTAFFCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TSTAFFNM", rSqlLPList.get(i3), "LO_TSTAFFNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_OSTAFFCD", rSqlLPList.get(i3), "LO_OSTAFFCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_OSTAFFNM", rSqlLPList.get(i3), "LO_OSTAFFNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_CUSTQTY", rSqlLPList.get(i3), "LO_CUSTQTY");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ETCNM", rSqlLPList.get(i3), "LO_ETCNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG1", rSqlLPList.get(i3), "LO_MSG1");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG2", rSqlLPList.get(i3), "LO_MSG2");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG3", rSqlLPList.get(i3), "LO_MSG3");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_BUMPDT", rSqlLPList.get(i3), "LO_BUMPDT");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_CANCELDT", rSqlLPList.get(i3), "LO_CANCELDT");
            rSqlLPList.get(i3).put("LO_SENDYN", "N");
            rSqlLPList.get(i3).put("LO_UPDT", formatNow$default(saleUtils, null, 3));
            Object obj3 = rSqlLPList.get(i3);
            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
            // Log rows are tagged for LOG_ORDERPRT and saved through the same cancelOrder call.
            arrayList3.add(new TableRecord((ContentValues) obj3, "LOG_ORDERPRT"));
        }
        // Point restore data is built only after the loops, so PointCalculator reads the header
        // and payment rows after all the edits above, including the negated amounts; moving these
        // calls earlier would change what they read.
        ContentValues rRestorePointMap = PointCalculator.buildRestorePointValues(rSqlMap, rSqlPList);
        TableRecord updateMap = PointCalculator.buildCustomerUpdate(rRestorePointMap);
        ArrayList logMapList = PointCalculator.buildPointLogs(rSqlMap, rRestorePointMap);
        // cancelOrder receives the bill number, the original key, the patched header, the three
        // record lists and the point update and logs; its returned map is what this method extends
        // and returns.
        HashMap postOrder = activity.getDbHelper().cancelOrder(activity.getPreferences(), selectString, unique, rSqlMap, arrayList, arrayList2, arrayList3, updateMap, logMapList);
        // A missing or non-Boolean returnBool counts as failure.
        Object returnBool = postOrder.get("returnBool");
        Boolean bool;
        if (returnBool instanceof Boolean) {
            bool = (Boolean) returnBool;
        } else {
            bool = null;
        }
        // Customer point data is attached only when cancelOrder reported success and the restore
        // map names a customer through MC_CODE.
        if ((bool != null ? bool.booleanValue() : false) && rRestorePointMap.containsKey("MC_CODE")) {
            postOrder.put("returnCustPoint", rRestorePointMap);
        }
        // The caller also gets the original operator, customer count and table order number as
        // strings.
        postOrder.put("userid", rSqlMap.get("TH_OUSER").toString());
        postOrder.put("usercnt", rSqlMap.get("TH_CUSTQTY").toString());
        postOrder.put("tblordno", rSqlMap.get("TH_TBLORDNO").toString());
        return postOrder;
    }

    // Same as buildSaleRecords, with the bill number query given and POS/shift overridable.
    public static HashMap saveSaleWithOverrides(ActivityMainT activity, String unique, String billQuery, String rPos, String rShift) {
        Intrinsics.checkNotNullParameter("", "rOpenDate");
        Intrinsics.checkNotNullParameter(rPos, "rPos");
        Intrinsics.checkNotNullParameter(rShift, "rShift");
        Intrinsics.checkNotNullParameter("", "rUserid");
        // Unlike buildSaleRecords, the bill-number query text is supplied by the caller; an empty
        // result still falls back to "00001".
        String selectString = activity.getDbHelper().selectString(billQuery);
        if (Intrinsics.areEqual(selectString, "")) {
            selectString = "00001";
        }
        PosOrderStore dbHelper2 = activity.getDbHelper();
        SharedPreferences unused = QueryBuilder.preferences;
        // Header of the sale to void, read by its unique key as in buildSaleRecords.
        ContentValues rSqlMap = PosOrderStore.rawQueryValues(dbHelper2, QueryBuilder.saleHeaderQuery(unique));
        rSqlMap.put("TH_BRAND", AppUtils.getBrand(activity.getPreferences()));
        rSqlMap.put("TH_STORE", AppUtils.getStore(activity.getPreferences()));
        rSqlMap.put("TH_DATE", AppUtils.getOpenDate(activity.getPreferences()));
        rSqlMap.put("TH_POS", AppUtils.getPos(activity.getPreferences()));
        rSqlMap.put("TH_SHIFT", AppUtils.getShift(activity.getPreferences()));
        // A non-empty rPos or rShift replaces the session's POS or shift, and an empty string
        // leaves the session value. The same rule is applied to each detail and payment line, and
        // rPos alone to the log rows.
        if (rPos.length() > 0) {
            rSqlMap.put("TH_POS", rPos);
        }
        if (rShift.length() > 0) {
            rSqlMap.put("TH_SHIFT", rShift);
        }
        rSqlMap.put("TH_BILL", selectString);
        rSqlMap.put("TH_DUSER", AppUtils.getUserId(activity.getPreferences()));
        rSqlMap.put("TH_OUSER", rSqlMap.get("TH_OUSER").toString());
        SaleUtils saleUtils = INSTANCE;
        rSqlMap.put("TH_DTMD", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
        rSqlMap.put("TH_TRDIV", rSqlMap.get("TH_TRDIV").toString());
        rSqlMap.put("TH_CUSTNO", rSqlMap.get("TH_CUSTNO").toString());
        rSqlMap.put("TH_CUSTQTY", rSqlMap.get("TH_CUSTQTY").toString());
        rSqlMap.put("TH_VATDIV", rSqlMap.get("TH_VATDIV").toString());
        rSqlMap.put("TH_SALEDIV", "2");
        rSqlMap.put("TH_QTYITEM", rSqlMap.get("TH_QTYITEM").toString());
        double parseDouble = Double.parseDouble(rSqlMap.get("TH_QTYSUM").toString());
        double d = -1;
        // Same putAndScaleNext chain as in buildSaleRecords: it starts at TH_QTYSUM × -1 and its
        // outermost result becomes TH_SALEAMT.
        rSqlMap.put("TH_SALEAMT", Double.valueOf(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(parseDouble * d,
                rSqlMap, "TH_QTYSUM", "TH_TOTAMT", d), rSqlMap, "TH_TOTAMT", "TH_POINTDC", d),
                rSqlMap, "TH_POINTDC", "TH_CUTDC", d), rSqlMap, "TH_CUTDC", "TH_ITEMDC", d),
                rSqlMap, "TH_ITEMDC", "TH_BILLDC", d), rSqlMap, "TH_BILLDC", "TH_APPRDC", d),
                rSqlMap, "TH_APPRDC", "TH_PRODC", d), rSqlMap, "TH_PRODC", "TH_DCAMT", d),
                rSqlMap, "TH_DCAMT", "TH_SVRAMT", d), rSqlMap, "TH_SVRAMT", "TH_GRDAMT", d),
                rSqlMap, "TH_GRDAMT", "TH_NETAMT", d), rSqlMap, "TH_NETAMT", "TH_VATAMT", d),
                rSqlMap, "TH_VATAMT", "TH_PACAMT", d), rSqlMap, "TH_PACAMT", "TH_SALEAMT", d)));
        rSqlMap.put("TH_PAYQTY", rSqlMap.get("TH_PAYQTY").toString());
        // This chain goes from TH_CASH through TH_TRANSFER to TH_CARD and then follows the same
        // order to TH_FEEAMT.
        rSqlMap.put("TH_FEEAMT", Double.valueOf(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(JsonValues.putAndScaleNext(
                Double.parseDouble(rSqlMap.get("TH_CASH").toString()) * d,
                rSqlMap, "TH_CASH", "TH_TRANSFER", d), rSqlMap, "TH_TRANSFER", "TH_CARD", d),
                rSqlMap, "TH_CARD", "TH_GIFT", d),
                rSqlMap, "TH_GIFT", "TH_FOOD", d), rSqlMap, "TH_FOOD", "TH_CREDIT", d),
                rSqlMap, "TH_CREDIT", "TH_LPOINT", d), rSqlMap, "TH_LPOINT", "TH_SPOINT", d),
                rSqlMap, "TH_SPOINT", "TH_ETC", d), rSqlMap, "TH_ETC", "TH_INAMT", d),
                rSqlMap, "TH_INAMT", "TH_RECVAMT", d), rSqlMap, "TH_RECVAMT", "TH_CHGAMT", d),
                rSqlMap, "TH_CHGAMT", "TH_ENBCASH", d), rSqlMap, "TH_ENBCASH", "TH_ENBLPOINT", d),
                rSqlMap, "TH_ENBLPOINT", "TH_ENBSPOINT", d), rSqlMap, "TH_ENBSPOINT", "TH_FEEAMT", d)));
        rSqlMap.put("TH_REASON", rSqlMap.get("TH_REASON").toString());
        // Links the void to the original sale's unique key.
        rSqlMap.put("TH_VOIDNO", unique);
        rSqlMap.put("TH_MEMO", rSqlMap.get("TH_MEMO").toString());
        rSqlMap.put("TH_BILLDIV", rSqlMap.get("TH_BILLDIV").toString());
        rSqlMap.put("TH_RDYNO", rSqlMap.get("TH_RDYNO").toString());
        rSqlMap.put("TH_DLVNO", rSqlMap.get("TH_DLVNO").toString());
        rSqlMap.put("TH_TBLORDNO", rSqlMap.get("TH_TBLORDNO").toString());
        rSqlMap.put("TH_TBLNM", rSqlMap.get("TH_TBLNM").toString());
        // Only TH_SENDYN is reset here; the table code, first order time and API send columns are
        // not rewritten, so they stay as read from the original header.
        rSqlMap.put("TH_SENDYN", "N");
        rSqlMap.put("TH_INDT", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_INID", AppUtils.getUserId(activity.getPreferences()));
        rSqlMap.put("TH_UPDT", formatNow$default(saleUtils, null, 3));
        rSqlMap.put("TH_UPID", AppUtils.getUserId(activity.getPreferences()));
        // Detail lines are patched as in buildSaleRecords, plus the POS and shift overrides;
        // TD_EXT1 and TD_EXT2 are not re-put and stay as read.
        ArrayList<ContentValues> rSqlDList = PosOrderStore.rawQueryList(activity.getDbHelper(), QueryBuilder.saleDetailQuery(unique));
        ArrayList arrayList = new ArrayList();
        int size = rSqlDList.size();
        for (int i = 0; i < size; i++) {
            rSqlDList.get(i).put("TD_BRAND", AppUtils.getBrand(activity.getPreferences()));
            rSqlDList.get(i).put("TD_STORE", AppUtils.getStore(activity.getPreferences()));
            rSqlDList.get(i).put("TD_DATE", AppUtils.getOpenDate(activity.getPreferences()));
            rSqlDList.get(i).put("TD_POS", AppUtils.getPos(activity.getPreferences()));
            rSqlDList.get(i).put("TD_SHIFT", AppUtils.getShift(activity.getPreferences()));
            // The override is put after the session value, so it wins whenever it is non-empty.
            if (rPos.length() > 0) {
                rSqlDList.get(i).put("TD_POS", rPos);
            }
            if (rShift.length() > 0) {
                rSqlDList.get(i).put("TD_SHIFT", rShift);
            }
            rSqlDList.get(i).put("TD_BILL", selectString);
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SEQN", rSqlDList.get(i), "TD_SEQN");
            rSqlDList.get(i).put("TD_DUSER", AppUtils.getUserId(activity.getPreferences()));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OUSER", rSqlDList.get(i), "TD_OUSER");
            rSqlDList.get(i).put("TD_DTMD", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
            rSqlDList.get(i).put("TD_SALEDIV", "2");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_TRDIV", rSqlDList.get(i), "TD_TRDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_CUSTNO", rSqlDList.get(i), "TD_CUSTNO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ITEMCD", rSqlDList.get(i), "TD_ITEMCD");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ITEMNM", rSqlDList.get(i), "TD_ITEMNM");
            // Quantity and amounts are scaled by -1 exactly as in buildSaleRecords.
            rSqlDList.get(i).put("TD_CONT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_CONT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_COST", rSqlDList.get(i), "TD_COST");
            rSqlDList.get(i).put("TD_TOTAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_TOTAMT", d));
            rSqlDList.get(i).put("TD_POINTDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_POINTDC", d));
            rSqlDList.get(i).put("TD_CUTDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_CUTDC", d));
            rSqlDList.get(i).put("TD_ITEMDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_ITEMDC", d));
            rSqlDList.get(i).put("TD_BILLDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_BILLDC", d));
            rSqlDList.get(i).put("TD_APPRDC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_APPRDC", d));
            rSqlDList.get(i).put("TD_PRODC", JsonValues.scaledDouble(rSqlDList.get(i), "TD_PRODC", d));
            rSqlDList.get(i).put("TD_DCAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_DCAMT", d));
            rSqlDList.get(i).put("TD_SALEAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_SALEAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SVRRATE", rSqlDList.get(i), "TD_SVRRATE");
            rSqlDList.get(i).put("TD_SVRAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_SVRAMT", d));
            rSqlDList.get(i).put("TD_GRDAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_GRDAMT", d));
            rSqlDList.get(i).put("TD_NETAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_NETAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_VATRATE", rSqlDList.get(i), "TD_VATRATE");
            rSqlDList.get(i).put("TD_VATAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_VATAMT", d));
            rSqlDList.get(i).put("TD_PACAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_PACAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_FEERATE", rSqlDList.get(i), "TD_FEERATE");
            rSqlDList.get(i).put("TD_FEEAMT", JsonValues.scaledDouble(rSqlDList.get(i), "TD_FEEAMT", d));
            JsonValues.copyAsString(rSqlDList.get(i), "TD_LINK", rSqlDList.get(i), "TD_LINK");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_LINKQTY", rSqlDList.get(i), "TD_LINKQTY");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_REASON", rSqlDList.get(i), "TD_REASON");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DOC", rSqlDList.get(i), "TD_DOC");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORMEMO", rSqlDList.get(i), "TD_ORMEMO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORNO", rSqlDList.get(i), "TD_ORNO");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_VATDIV", rSqlDList.get(i), "TD_VATDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_TAXDIV", rSqlDList.get(i), "TD_TAXDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OPTDIV", rSqlDList.get(i), "TD_OPTDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_OPENDIV", rSqlDList.get(i), "TD_OPENDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_SVRDIV", rSqlDList.get(i), "TD_SVRDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_STOCKDIV", rSqlDList.get(i), "TD_STOCKDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_POINTDIV", rSqlDList.get(i), "TD_POINTDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DCDIV", rSqlDList.get(i), "TD_DCDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_REFUNDDIV", rSqlDList.get(i), "TD_REFUNDDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_DLVDIV", rSqlDList.get(i), "TD_DLVDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_ORDDIV", rSqlDList.get(i), "TD_ORDDIV");
            JsonValues.copyAsString(rSqlDList.get(i), "TD_CTCODE", rSqlDList.get(i), "TD_CTCODE");
            rSqlDList.get(i).put("TD_SENDYN", "N");
            rSqlDList.get(i).put("TD_INDT", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_INID", AppUtils.getUserId(activity.getPreferences()));
            rSqlDList.get(i).put("TD_UPDT", formatNow$default(saleUtils, null, 3));
            rSqlDList.get(i).put("TD_UPID", AppUtils.getUserId(activity.getPreferences()));
            Object obj = rSqlDList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            arrayList.add(new TableRecord((ContentValues) obj, "TR_SALED"));
        }
        PosOrderStore dbHelper4 = activity.getDbHelper();
        SharedPreferences unused3 = QueryBuilder.preferences;
        // Payment lines of the original sale, patched with the same overrides and renumbered from
        // 1.
        ArrayList<ContentValues> rSqlPList = PosOrderStore.rawQueryList(dbHelper4, QueryBuilder.paymentDetailQuery(unique));
        ArrayList arrayList2 = new ArrayList();
        int size2 = rSqlPList.size();
        for (int i2 = 0; i2 < size2; i2++) {
            rSqlPList.get(i2).put("TP_BRAND", AppUtils.getBrand(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_STORE", AppUtils.getStore(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_DATE", AppUtils.getOpenDate(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_POS", AppUtils.getPos(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_SHIFT", AppUtils.getShift(activity.getPreferences()));
            if (rPos.length() > 0) {
                rSqlPList.get(i2).put("TP_POS", rPos);
            }
            if (rShift.length() > 0) {
                rSqlPList.get(i2).put("TP_SHIFT", rShift);
            }
            rSqlPList.get(i2).put("TP_BILL", selectString);
            rSqlPList.get(i2).put("TP_SEQN", Integer.valueOf(i2 + 1));
            rSqlPList.get(i2).put("TP_DUSER", AppUtils.getUserId(activity.getPreferences()));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_OUSER", rSqlPList.get(i2), "TP_OUSER");
            rSqlPList.get(i2).put("TP_SALEDIV", "2");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_TRDIV", rSqlPList.get(i2), "TP_TRDIV");
            rSqlPList.get(i2).put("TP_PAYDIV", "1");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CUSTNO", rSqlPList.get(i2), "TP_CUSTNO");
            rSqlPList.get(i2).put("TP_DTMD", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_TIMES", formatNow$default(saleUtils, "HHmmss", 2));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PAYCD", rSqlPList.get(i2), "TP_PAYCD");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PAYNM", rSqlPList.get(i2), "TP_PAYNM");
            rSqlPList.get(i2).put("TP_RECVAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_RECVAMT", d));
            rSqlPList.get(i2).put("TP_PAYAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_PAYAMT", d));
            rSqlPList.get(i2).put("TP_CHGAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_CHGAMT", d));
            rSqlPList.get(i2).put("TP_EXTAMT", JsonValues.scaledDouble(rSqlPList.get(i2), "TP_EXTAMT", d));
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_EXTNM", rSqlPList.get(i2), "TP_EXTNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_EXTRATE", rSqlPList.get(i2), "TP_EXTRATE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_DCDIV", rSqlPList.get(i2), "TP_DCDIV");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_DCRATE", rSqlPList.get(i2), "TP_DCRATE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRUSE", rSqlPList.get(i2), "TP_APPRUSE");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CARDNO", rSqlPList.get(i2), "TP_CARDNO");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRNO", rSqlPList.get(i2), "TP_APPRNO");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRDT", rSqlPList.get(i2), "TP_APPRDT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRTM", rSqlPList.get(i2), "TP_APPRTM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_REQAMT", rSqlPList.get(i2), "TP_REQAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPRAMT", rSqlPList.get(i2), "TP_APPRAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_JANAMT", rSqlPList.get(i2), "TP_JANAMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_CARDNM", rSqlPList.get(i2), "TP_CARDNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_MEIPNM", rSqlPList.get(i2), "TP_MEIPNM");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_ALLOTLMT", rSqlPList.get(i2), "TP_ALLOTLMT");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_PHONVOID", rSqlPList.get(i2), "TP_PHONVOID");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG1", rSqlPList.get(i2), "TP_APPMSG1");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG2", rSqlPList.get(i2), "TP_APPMSG2");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_APPMSG3", rSqlPList.get(i2), "TP_APPMSG3");
            JsonValues.copyAsString(rSqlPList.get(i2), "TP_UNIQUE", rSqlPList.get(i2), "TP_UNIQUE");
            rSqlPList.get(i2).put("TP_SENDYN", "N");
            rSqlPList.get(i2).put("TP_INDT", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_INID", AppUtils.getUserId(activity.getPreferences()));
            rSqlPList.get(i2).put("TP_UPDT", formatNow$default(saleUtils, null, 3));
            rSqlPList.get(i2).put("TP_UPID", AppUtils.getUserId(activity.getPreferences()));
            Object obj2 = rSqlPList.get(i2);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            arrayList2.add(new TableRecord((ContentValues) obj2, "TR_SALEP"));
        }
        PosOrderStore dbHelper5 = activity.getDbHelper();
        SharedPreferences unused4 = QueryBuilder.preferences;
        // Order-print log rows, copied as in buildSaleRecords.
        ArrayList<ContentValues> rSqlLPList = PosOrderStore.rawQueryList(dbHelper5, QueryBuilder.buildBillQuery(unique));
        ArrayList arrayList3 = new ArrayList();
        int size3 = rSqlLPList.size();
        for (int i3 = 0; i3 < size3; i3++) {
            ContentValues contentValues = rSqlLPList.get(i3);
            SharedPreferences preferences = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
            String string = preferences.getString("brand", "99999999");
            Intrinsics.checkNotNull(string);
            contentValues.put("LO_BRAND", string);
            ContentValues contentValues2 = rSqlLPList.get(i3);
            SharedPreferences preferences1 = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences1, "sharedPreferences");
            String string1 = preferences1.getString("store", "");
            Intrinsics.checkNotNull(string1);
            contentValues2.put("LO_STORE", string1);
            ContentValues contentValues3 = rSqlLPList.get(i3);
            SharedPreferences preferences2 = activity.getPreferences();
            Intrinsics.checkNotNullParameter(preferences2, "sharedPreferences");
            String string2 = preferences2.getString("opendate", "");
            Intrinsics.checkNotNull(string2);
            contentValues3.put("LO_DATE", string2);
            rSqlLPList.get(i3).put("LO_SEQN", Integer.valueOf(i3 + 1));
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_GROUP", rSqlLPList.get(i3), "LO_GROUP");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_GROUPNM", rSqlLPList.get(i3), "LO_GROUPNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ITEMCD", rSqlLPList.get(i3), "LO_ITEMCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ITEMNM", rSqlLPList.get(i3), "LO_ITEMNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_SERVICE", rSqlLPList.get(i3), "LO_SERVICE");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MEMO", rSqlLPList.get(i3), "LO_MEMO");
            rSqlLPList.get(i3).put("LO_CONT", JsonValues.scaledDouble(rSqlLPList.get(i3), "LO_CONT", d));
            rSqlLPList.get(i3).put("LO_STATECD", "05");
            rSqlLPList.get(i3).put("LO_STATENM", activity.appState.getStateName());
            rSqlLPList.get(i3).put("LO_TNO", rSqlLPList.get(i3).get("LO_TNO").toString());
            rSqlLPList.get(i3).put("LO_RNO", rSqlLPList.get(i3).get("LO_RNO").toString());
            rSqlLPList.get(i3).put("LO_DEV", rSqlLPList.get(i3).get("LO_DEV").toString());
            // LO_POS defaults to the "pos" preference ("100" if unset), and a non-empty rPos
            // replaces it; no shift override is applied to these rows.
            rSqlLPList.get(i3).put("LO_POS", SqlUtils.getPrefString(activity.getPreferences(), "sharedPreferences", "pos", "100"));
            if (rPos.length() > 0) {
                rSqlLPList.get(i3).put("LO_POS", rPos);
            }
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TABLENM", rSqlLPList.get(i3), "LO_TABLENM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_FIDX", rSqlLPList.get(i3), "LO_FIDX");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TIDX", rSqlLPList.get(i3), "LO_TIDX");
            rSqlLPList.get(i3).put("LO_TYPECD", "06");
            rSqlLPList.get(i3).put("LO_TYPENM", activity.appState.getTypeName());
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TSTAFFCD", rSqlLPList.get(i3), "LO_TSTAFFCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_TSTAFFNM", rSqlLPList.get(i3), "LO_TSTAFFNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_OSTAFFCD", rSqlLPList.get(i3), "LO_OSTAFFCD");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_OSTAFFNM", rSqlLPList.get(i3), "LO_OSTAFFNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_CUSTQTY", rSqlLPList.get(i3), "LO_CUSTQTY");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_ETCNM", rSqlLPList.get(i3), "LO_ETCNM");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG1", rSqlLPList.get(i3), "LO_MSG1");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG2", rSqlLPList.get(i3), "LO_MSG2");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_MSG3", rSqlLPList.get(i3), "LO_MSG3");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_BUMPDT", rSqlLPList.get(i3), "LO_BUMPDT");
            JsonValues.copyAsString(rSqlLPList.get(i3), "LO_CANCELDT", rSqlLPList.get(i3), "LO_CANCELDT");
            rSqlLPList.get(i3).put("LO_SENDYN", "N");
            rSqlLPList.get(i3).put("LO_UPDT", formatNow$default(saleUtils, null, 3));
            Object obj3 = rSqlLPList.get(i3);
            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
            arrayList3.add(new TableRecord((ContentValues) obj3, "LOG_ORDERPRT"));
        }
        // Built after all rows are negated, in the same order as buildSaleRecords.
        ContentValues rRestorePointMap = PointCalculator.buildRestorePointValues(rSqlMap, rSqlPList);
        TableRecord updateMap = PointCalculator.buildCustomerUpdate(rRestorePointMap);
        ArrayList logMapList = PointCalculator.buildPointLogs(rSqlMap, rRestorePointMap);
        // Same cancelOrder call and result handling as buildSaleRecords.
        HashMap postOrder = activity.getDbHelper().cancelOrder(activity.getPreferences(), selectString, unique, rSqlMap, arrayList, arrayList2, arrayList3, updateMap, logMapList);
        Object returnBool = postOrder.get("returnBool");
        Boolean bool;
        if (returnBool instanceof Boolean) {
            bool = (Boolean) returnBool;
        } else {
            bool = null;
        }
        // Point data is attached only on a Boolean true result with MC_CODE present.
        if ((bool != null ? bool.booleanValue() : false) && rRestorePointMap.containsKey("MC_CODE")) {
            postOrder.put("returnCustPoint", rRestorePointMap);
        }
        postOrder.put("userid", rSqlMap.get("TH_OUSER").toString());
        postOrder.put("usercnt", rSqlMap.get("TH_CUSTQTY").toString());
        postOrder.put("tblordno", rSqlMap.get("TH_TBLORDNO").toString());
        return postOrder;
    }

    /**
     * Maps the labels "00시" to "23시" onto "HH:00:00", so "07시" gives "07:00:00". The switch first
     * selects by String.hashCode and then confirms with equals, so any other text, including one
     * with a matching hash, returns "00:00:00". A null argument throws NullPointerException.
     */
    public static String hourToTime(String rHour) {
        String str;
        switch (rHour.hashCode()) {
            case 97500:
                str = "00:00:00";
                rHour.equals("00시");
                return str;
            case 97531:
                if (!rHour.equals("01시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "01:00:00";
                return str;
            case 97562:
                if (!rHour.equals("02시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "02:00:00";
                return str;
            case 97593:
                if (!rHour.equals("03시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "03:00:00";
                return str;
            case 97624:
                if (!rHour.equals("04시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "04:00:00";
                return str;
            case 97655:
                if (!rHour.equals("05시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "05:00:00";
                return str;
            case 97686:
                if (!rHour.equals("06시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "06:00:00";
                return str;
            case 97717:
                if (!rHour.equals("07시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "07:00:00";
                return str;
            case 97748:
                if (!rHour.equals("08시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "08:00:00";
                return str;
            case 97779:
                if (!rHour.equals("09시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "09:00:00";
                return str;
            case 98461:
                if (!rHour.equals("10시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "10:00:00";
                return str;
            case 98492:
                if (!rHour.equals("11시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "11:00:00";
                return str;
            case 98523:
                if (!rHour.equals("12시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "12:00:00";
                return str;
            case 98554:
                if (!rHour.equals("13시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "13:00:00";
                return str;
            case 98585:
                if (!rHour.equals("14시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "14:00:00";
                return str;
            case 98616:
                if (!rHour.equals("15시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "15:00:00";
                return str;
            case 98647:
                if (!rHour.equals("16시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "16:00:00";
                return str;
            case 98678:
                if (!rHour.equals("17시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "17:00:00";
                return str;
            case 98709:
                if (!rHour.equals("18시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "18:00:00";
                return str;
            case 98740:
                if (!rHour.equals("19시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "19:00:00";
                return str;
            case 99422:
                if (!rHour.equals("20시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "20:00:00";
                return str;
            case 99453:
                if (!rHour.equals("21시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "21:00:00";
                return str;
            case 99484:
                if (!rHour.equals("22시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "22:00:00";
                return str;
            case 99515:
                if (!rHour.equals("23시")) {
                    str = "00:00:00";
                    return str;
                }
                str = "23:00:00";
                return str;
            // Single-digit forms such as "7시" and any unlisted text land here.
            default:
                str = "00:00:00";
                return str;
        }
    }

    /**
     * Builds a stock ledger row for a sale line that takes stock out. TS_J fields carry the before
     * quantity and amount as text, TS_I the same parsed to numbers, TS_O the line's quantity and
     * cost, and TS_E and TS_R the quantity remaining. beforqty must be an integer string, so "3.5"
     * or "" throw NumberFormatException.
     */
    public static ContentValues buildStockOutValues(ContentValues rTData, String beforqty, String beforamt) {
        Intrinsics.checkNotNullParameter(beforqty, "beforqty");
        Intrinsics.checkNotNullParameter(beforamt, "beforamt");
        ContentValues rSSData = new ContentValues();
        // TS_BRAND and TS_STORE are filled from the line's brand and store through one copyString
        // call; the TS_ITEMCD line below fills TS_DATE and TS_ITEMCD the same way.
        rSSData.put("TS_STORE", JsonValues.copyString(rTData, "TD_BRAND", rSSData, "TS_BRAND", "TD_STORE"));
        // Warehouse code is fixed at "00000" for every row.
        rSSData.put("TS_WHCD", "00000");
        rSSData.put("TS_ITEMCD", JsonValues.copyString(rTData, "TD_DATE", rSSData, "TS_DATE", "TD_ITEMCD"));
        // The before values are stored twice: as the given text here and parsed to numbers in
        // TS_IQTY and TS_IAMT.
        rSSData.put("TS_JQTY", beforqty);
        rSSData.put("TS_JAMT", beforamt);
        rSSData.put("TS_IQTY", Integer.valueOf(Integer.parseInt(beforqty)));
        rSSData.put("TS_IAMT", Double.valueOf(Double.parseDouble(beforamt)));
        // TD_CONT must be present and integer-readable; otherwise getAsInteger returns null and
        // the unboxing below throws.
        rSSData.put("TS_OQTY", rTData.getAsInteger("TD_CONT"));
        Double cost;
        // A blank or whitespace-only TD_COST counts as cost 0, so TS_OAMT becomes 0.0; a null
        // TD_COST throws at toString.
        if (StringsKt.trim((CharSequence) rTData.get("TD_COST").toString()).toString().length() == 0) {
            cost = 0.0;
        } else {
            cost = rTData.getAsDouble("TD_COST");
        }
        double count = rTData.getAsInteger("TD_CONT").intValue();
        Intrinsics.checkNotNull(cost);
        // Out amount is cost × quantity, so 1500 × 2 gives 3000.0.
        rSSData.put("TS_OAMT", Double.valueOf(cost.doubleValue() * count));
        int parseInt = Integer.parseInt(beforqty);
        Number obj = rTData.getAsInteger("TD_CONT");
        Intrinsics.checkNotNullExpressionValue(obj, "getAsInteger(...)");
        // Remaining quantity is before minus sold, so 10 - 2 gives 8; it goes negative when more
        // is sold than was on hand. TS_RQTY below stores the same figure.
        rSSData.put("TS_EQTY", Integer.valueOf(parseInt - obj.intValue()));
        // The N and L quantity and amount pairs are always "0" for this row.
        rSSData.put("TS_NQTY", "0");
        rSSData.put("TS_NAMT", "0");
        rSSData.put("TS_LQTY", "0");
        rSSData.put("TS_LAMT", "0");
        int parseInt2 = Integer.parseInt(beforqty);
        Number obj2 = rTData.getAsInteger("TD_CONT");
        Intrinsics.checkNotNullExpressionValue(obj2, "getAsInteger(...)");
        rSSData.put("TS_RQTY", Integer.valueOf(parseInt2 - obj2.intValue()));
        // Rows start as not calculated and not sent, stamped with the current yyyyMMddHHmmss.
        rSSData.put("TS_CALCYN", "N");
        rSSData.put("TS_SENDYN", "N");
        rSSData.put("TS_UPDT", formatNow$default(INSTANCE, null, 3));
        rSSData.put("TS_EXT1", "");
        rSSData.put("TS_EXT2", "");
        return rSSData;
    }

    /**
     * Builds a stock ledger row for incoming goods: TS_J fields hold the before values as given,
     * TS_I the received quantity and its value, TS_O zero, and TS_E and TS_R the quantity after
     * receipt.
     */
    public static ContentValues buildStockInValues(ContentValues dDtata, String beforqty, String beforamt) {
        Intrinsics.checkNotNullParameter(dDtata, "dDtata");
        Intrinsics.checkNotNullParameter(beforqty, "beforqty");
        Intrinsics.checkNotNullParameter(beforamt, "beforamt");
        ContentValues rSSData = new ContentValues();
        // Brand, store, date and item code come from the input line through copyString, as in
        // buildStockOutValues.
        rSSData.put("TS_STORE", JsonValues.copyString(dDtata, "TD_BRAND", rSSData, "TS_BRAND", "TD_STORE"));
        rSSData.put("TS_WHCD", "00000");
        rSSData.put("TS_ITEMCD", JsonValues.copyString(dDtata, "TD_DATE", rSSData, "TS_DATE", "TD_ITEMCD"));
        rSSData.put("TS_JQTY", beforqty);
        rSSData.put("TS_JAMT", beforamt);
        rSSData.put("TS_IQTY", dDtata.getAsInteger("TD_CONT"));
        // TD_CONT and TD_UNIT must both be present; a null TD_UNIT fails the not-null check that
        // follows.
        double count = dDtata.getAsInteger("TD_CONT").intValue();
        Number unit = dDtata.getAsDouble("TD_UNIT");
        Intrinsics.checkNotNullExpressionValue(unit, "getAsDouble(...)");
        // In amount is unit price × quantity, so 700 × 3 gives 2100.0.
        rSSData.put("TS_IAMT", Double.valueOf(unit.doubleValue() * count));
        rSSData.put("TS_OQTY", "0");
        rSSData.put("TS_OAMT", "0");
        int parseInt = Integer.parseInt(beforqty);
        Number obj = dDtata.getAsInteger("TD_CONT");
        Intrinsics.checkNotNullExpressionValue(obj, "getAsInteger(...)");
        // After-receipt quantity is received plus before, so 3 + 10 gives 13; TS_RQTY below stores
        // the same sum.
        rSSData.put("TS_EQTY", Integer.valueOf(obj.intValue() + parseInt));
        rSSData.put("TS_NQTY", "0");
        rSSData.put("TS_NAMT", "0");
        rSSData.put("TS_LQTY", "0");
        rSSData.put("TS_LAMT", "0");
        int parseInt2 = Integer.parseInt(beforqty);
        Number obj2 = dDtata.getAsInteger("TD_CONT");
        Intrinsics.checkNotNullExpressionValue(obj2, "getAsInteger(...)");
        rSSData.put("TS_RQTY", Integer.valueOf(obj2.intValue() + parseInt2));
        rSSData.put("TS_CALCYN", "N");
        rSSData.put("TS_SENDYN", "N");
        rSSData.put("TS_UPDT", formatNow$default(INSTANCE, null, 3));
        // Extension fields come from the input line through SalesDataUtils.getStringOrEmpty,
        // whereas stock-out rows leave them empty.
        rSSData.put("TS_EXT1", SalesDataUtils.getStringOrEmpty(dDtata, "TD_EXT1"));
        rSSData.put("TS_EXT2", SalesDataUtils.getStringOrEmpty(dDtata, "TD_EXT2"));
        return rSSData;
    }

    /**
     * Turns a 14-character yyyyMMddHHmmss value into "yyyy-MM-dd HH:mm:ss"; the pieces are cut by
     * position and not checked for digits. Any other length returns "", and a null argument throws
     * NullPointerException at length().
     */
    public static String formatDashedDateTime(String rStr) {
        String str = rStr;
        if (str.length() != 14) {
            return "";
        }
        String substring = str.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str.substring(12, 14);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append("-");
        sb.append(substring2);
        StringFormatter.appendFour(sb, "-", substring3, " ", substring4);
        return StringFormatter.appendFourAndBuild(sb, ":", substring5, ":", substring6);
    }

    /**
     * Same result as formatDashedDateTime, but a null argument is rejected up front by the
     * not-null check instead of failing at length().
     */
    public static String formatDashedDateTimeAlt(String rStr) {
        Intrinsics.checkNotNullParameter(rStr, "str");
        String str = rStr;
        if (str.length() != 14) {
            return "";
        }
        String substring = str.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str.substring(12, 14);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append("-");
        sb.append(substring2);
        StringFormatter.appendFour(sb, "-", substring3, " ", substring4);
        return StringFormatter.appendFourAndBuild(sb, ":", substring5, ":", substring6);
    }

    /**
     * Reverses the dashed layout: it reads the fixed positions of "yyyy-MM-dd HH:mm:ss" and
     * concatenates the digits, so separators are never checked and anything after the 19th
     * character, such as ".SSS", is dropped. Input shorter than 19 returns "".
     */
    public static String toCompactDateTime(String str) {
        String str2 = str;
        if (str2.length() < 19) {
            return "";
        }
        String substring = str2.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str2.substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str2.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str2.substring(11, 13);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str2.substring(14, 16);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str2.substring(17, 19);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        return substring + substring2 + substring3 + substring4 + substring5 + substring6;
    }

    // Extracts HHmmss from "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss" or "HHmmss" input.
    public static String normalizeTimeValue(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        String trimmed = StringsKt.trim((CharSequence) str).toString();
        // Double quotes are trimmed only after whitespace, so a value like " "143005" " becomes
        // 143005; whitespace inside the quotes is kept and then fails the digit checks.
        char[] quote = new char[1];
        quote[0] = '"';
        String unquoted = StringsKt.trim(trimmed, quote);
        // Dashed date-times are recognised by length and by the separators at positions 4, 7, 13
        // and 16; the hour, minute and second pieces are then combined through
        // SqlUtils.concatFive.
        if (unquoted.length() >= 19 && unquoted.charAt(4) == '-' && unquoted.charAt(7) == '-'
                && unquoted.charAt(13) == ':' && unquoted.charAt(16) == ':') {
            String substring = unquoted.substring(11, 13);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = unquoted.substring(14, 16);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            String substring3 = unquoted.substring(17, 19);
            unquoted = SqlUtils.concatFive(substring3, "substring(...)", substring, substring2, substring3);
            boolean allDigits = true;
            // A dashed input whose combined result holds a non-digit returns "" without trying the
            // 14- or 6-digit forms, because those sit in the else branch.
            for (int i = 0; i < unquoted.length(); i++) {
                if (!Character.isDigit(unquoted.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (allDigits) {
                return unquoted;
            }
        } else {
            // A 14-digit compact date-time yields its last six characters, the HHmmss part.
            if (unquoted.length() == 14) {
                boolean allDigits = true;
                for (int i2 = 0; i2 < unquoted.length(); i2++) {
                    if (!Character.isDigit(unquoted.charAt(i2))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    unquoted = unquoted.substring(8, 14);
                    Intrinsics.checkNotNullExpressionValue(unquoted, "substring(...)");
                    return unquoted;
                }
            }
            // A bare 6-digit value is taken as HHmmss as is; every other shape ends in "".
            if (unquoted.length() == 6) {
                boolean allDigits = true;
                for (int i3 = 0; i3 < unquoted.length(); i3++) {
                    if (!Character.isDigit(unquoted.charAt(i3))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    return unquoted;
                }
            }
        }
        return "";
    }

    /**
     * Reads year, month and day from the fixed positions of "yyyy-MM-dd" and joins them through
     * SqlUtils.concatFive. Separators are not checked, and input shorter than 10 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String reorderDateParts(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        String substring = str.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str.substring(8, 10);
        return SqlUtils.concatFive(substring3, "substring(...)", substring, substring2, substring3);
    }

    /**
     * Same result as toCompactDateTime, but with no length guard: input shorter than 19 characters
     * throws StringIndexOutOfBoundsException instead of returning "".
     */
    public static String toCompactDateTimeString(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        String substring = str.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(5, 7);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str.substring(11, 13);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str.substring(14, 16);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str.substring(17, 19);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        return substring + substring2 + substring3 + substring4 + substring5 + substring6;
    }

    /**
     * Takes characters 8 to 14 of a yyyyMMddHHmmss value and returns "HH:mm:ss", so a value ending
     * in 143005 gives "14:30:05". Shorter input throws StringIndexOutOfBoundsException.
     */
    public static String formatTimeOfDay(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        "changeDateSellType3: ".concat(str);
        DebugLog.debug();
        String substring = str.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str.substring(12, 14);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        return StringFormatter.appendAndBuild(new StringBuilder().append(substring).append(":").append(substring2), ":", substring3);
    }

    /**
     * Like formatDashedDateTime but uses dots and drops the century: the year keeps only
     * characters 2 to 4, so a 14-character value becomes "yy.MM.dd HH:mm:ss". Any other length
     * returns "".
     */
    public static String formatShortDotDateTime(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        String str2 = str;
        if (str2.length() != 14) {
            return "";
        }
        String substring = str2.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str2.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str2.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str2.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str2.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str2.substring(12, 14);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append(".");
        sb.append(substring2);
        StringFormatter.appendFour(sb, ".", substring3, " ", substring4);
        return StringFormatter.appendFourAndBuild(sb, ":", substring5, ":", substring6);
    }

    /**
     * Like formatDashedDateTime with slashes in the date part. A 12-character yyyyMMddHHmm value
     * is first padded with "00" seconds, so one ending in 1430 prints "14:30:00"; lengths other
     * than 12 or 14 return "".
     */
    public static String formatSlashDateTime(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        String str2 = str;
        if (str2.length() == 12) {
            str2 = str2.concat("00");
        }
        if (str2.length() != 14) {
            return "";
        }
        String substring = str2.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str2.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String substring3 = str2.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String substring4 = str2.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
        String substring5 = str2.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
        String substring6 = str2.substring(12, 14);
        Intrinsics.checkNotNullExpressionValue(substring6, "substring(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append("/");
        sb.append(substring2);
        StringFormatter.appendFour(sb, "/", substring3, " ", substring4);
        return StringFormatter.appendFourAndBuild(sb, ":", substring5, ":", substring6);
    }

    /**
     * Inserts dashes into a plain number string by its length: 9 characters split 2-3-4, 10 split
     * 2-4-4 or 3-3-4, and 11 split 3-4-4. Empty input, input already containing "-", and any other
     * length come back unchanged. Only the length is checked, not that the characters are digits.
     */
    public static String formatPhoneNumber(String rValue) {
        if (!rValue.equals("") && StringsKt.indexOf(rValue, "-", 0, false) == -1) {
            String substring;
            String substring2;
            String substring3;
            switch (rValue.length()) {
                // Nine characters: "AABBBCCCC" becomes "AA-BBB-CCCC".
                case 9:
                    substring = rValue.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    substring2 = rValue.substring(2, 5);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    substring3 = rValue.substring(5);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    break;
                case 10: {
                    String substring4 = rValue.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                    // Seoul numbers ("02") have a two-digit area code
                    if (substring4.equals("02")) {
                        substring = rValue.substring(0, 2);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        substring2 = rValue.substring(2, 6);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        substring3 = rValue.substring(6);
                        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                        break;
                    }
                    // Ten characters without the two-character prefix split 3-3-4: "AAABBBCCCC"
                    // becomes "AAA-BBB-CCCC".
                    substring = rValue.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    substring2 = rValue.substring(3, 6);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    substring3 = rValue.substring(6);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    break;
                }
                // Eleven characters split 3-4-4: "AAABBBBCCCC" becomes "AAA-BBBB-CCCC".
                case 11:
                    substring = rValue.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    substring2 = rValue.substring(3, 7);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    substring3 = rValue.substring(7);
                    Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                    break;
                default:
                    return rValue;
            }
            rValue = JsonValues.concat5(substring, "-", substring2, "-", substring3);
        }
        return rValue;
    }

    /**
     * Copies every entry into a HashMap with each value replaced by its toString; an entry holding
     * null throws NullPointerException, and an empty ContentValues gives an empty map.
     */
    public static HashMap toStringMap(ContentValues cv) {
        Intrinsics.checkNotNullParameter(cv, "cv");
        HashMap rHashMap = new HashMap();
        for (String str : cv.keySet()) {
            rHashMap.put(str, cv.get(str).toString());
        }
        return rHashMap;
    }

    /**
     * Converts Korean date text to yyyyMMdd. Blank input gives "", and eight digits are returned
     * as is. Text of the form "yyyy년 M월 d일" (spaces optional after 년 and 월) is rebuilt with month
     * and day padded to two digits, so month 3 and day 5 become 03 and 05. Anything else is tried
     * with a DateTimeFormatter and yields "" on failure.
     */
    public static String normalizeKoreanDate(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String trim = StringsKt.trim((CharSequence) data).toString();
        String format = "";
        if (trim.length() == 0) {
            return "";
        }
        Pattern compile = Pattern.compile("^\\d{8}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // Eight digits pass unchecked, so an impossible value such as month 13 is still returned.
        if (compile.matcher(trim).matches()) {
            return trim;
        }
        Pattern compile2 = Pattern.compile("^(\\d{4})년\\s*(\\d{1,2})월\\s*(\\d{1,2})일$");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        Matcher matcher = compile2.matcher(trim);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        Matcher matchResult;
        // find(0) searches from the start; because the pattern is anchored with ^ and $, it only
        // succeeds when the whole trimmed text matches.
        if (!matcher.find(0)) {
            matchResult = null;
        } else {
            matchResult = matcher;
        }
        if (matchResult != null) {
            return StringFormatter.concatThree(matchResult.group(1),
                    StringsKt.padStart(matchResult.group(2), 2, '0'),
                    StringsKt.padStart(matchResult.group(3), 2, '0'));
        }
        try {
            // Fallback parse that needs single spaces after 년 and 월; a failure is logged through
            // DebugLog.error and the result stays "".
            DateTimeFormatter korean = DateTimeFormatter.ofPattern("yyyy년 M월 d일", Locale.KOREAN);
            DateTimeFormatter saveFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
            String parsed = LocalDate.parse(trim, korean).format(saveFormatter);
            Intrinsics.checkNotNull(parsed);
            format = parsed;
        } catch (Exception e) {
            DebugLog.error();
        }
        return format;
    }

    /**
     * Converts yyyyMMdd to "yyyy년 M월 d일" with month and day unpadded, so month 03 and day 05 print
     * as 3월 5일. Text already containing 년, 월 and 일 is returned unchanged. Blank or unparsable text
     * returns "", with parse failures logged, and a null argument throws NullPointerException at
     * trim.
     */
    public static String toKoreanDateDisplay(String s) {
        String trim = StringsKt.trim((CharSequence) s).toString();
        String format = "";
        if (trim.length() == 0) {
            return "";
        }
        if (StringsKt.contains(trim, "년", false) && StringsKt.contains(trim, "월", false) && StringsKt.contains(trim, "일", false)) {
            return trim;
        }
        try {
            DateTimeFormatter saveFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
            DateTimeFormatter korean = DateTimeFormatter.ofPattern("yyyy년 M월 d일", Locale.KOREAN);
            String parsed = LocalDate.parse(trim, saveFormatter).format(korean);
            Intrinsics.checkNotNull(parsed);
            format = parsed;
        } catch (Exception e) {
            DebugLog.error();
        }
        return format;
    }

    // Before the opening hour the business date is still the previous day.
    public static String resolveBusinessDate(String currentDate, String openTime) {
        // currentDate must be yyyyMMdd and openTime an hour with optional "시", so "06시" becomes
        // 06:00:00. A non-numeric hour throws NumberFormatException and an hour above 23 throws
        // DateTimeException; neither is caught. At 05:59 with "06시" the result is the day before
        // currentDate; from 06:00 on it is currentDate itself.
        DateTimeFormatter ymdFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        LocalDate current = LocalDate.parse(currentDate, ymdFormatter);
        LocalTime nowTime = LocalTime.now();
        LocalTime openLocalTime = LocalTime.of(Integer.parseInt(StringsKt.replace(openTime, "시", "", false)), 0, 0);
        Intrinsics.checkNotNullExpressionValue(openLocalTime, "of(...)");
        if (nowTime.isBefore(openLocalTime)) {
            current = current.minusDays(1L);
        }
        String format = current.format(ymdFormatter);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Turns yyyyMMdd into "MM/dd" followed by a weekday label. The label comes from
     * weekdayLabelFor, which applies the day number to the current month and year rather than to
     * the month in the input. Any length other than 8 returns "".
     */
    public static String formatMonthDay(String rStr) {
        String str = rStr;
        if (str.length() != 8) {
            return "";
        }
        String substring = str.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = str.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        return JsonValues.concat4(substring, "/", substring2, weekdayLabelFor(substring2));
    }

    /**
     * Converts an hour label through hourToTime and steps back one second: "01시" becomes
     * "01:00:00" and then "00:59:59". An unknown label maps to "00:00:00", and LocalTime wraps
     * past midnight, so the result is then "23:59:59".
     */
    public static String previousSecondTime(String rTime) {
        String timeString = hourToTime(rTime);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        String previousTime = LocalTime.parse(timeString, formatter).minusSeconds(1L).format(formatter);
        Intrinsics.checkNotNullExpressionValue(previousTime, "format(...)");
        return previousTime;
    }

    // Converts common date/time notations to yyyyMMddHHmmss, or "" when unparseable.
    public static String normalizeDateTime(String data) {
        // A null argument throws NullPointerException at trim; blank text gives "".
        String trim = StringsKt.trim((CharSequence) data).toString();
        String formatted = "";
        if (trim.length() == 0) {
            return "";
        }
        // Digit-only shortcuts: 14 digits are returned as is, 12 digits get "00" seconds, and 8
        // digits get "000000", so a bare date becomes midnight. These branches do not check that
        // the digits form a real date.
        Pattern compile = Pattern.compile("^\\d{14}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        if (compile.matcher(trim).matches()) {
            return trim;
        }
        Pattern pattern = Pattern.compile("^\\d{12}$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        if (pattern.matcher(trim).matches()) {
            return trim.concat("00");
        }
        Pattern pattern2 = Pattern.compile("^\\d{8}$");
        Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
        if (pattern2.matcher(trim).matches()) {
            return trim.concat("000000");
        }
        try {
            // Other text is moved toward "yyyy-MM-dd HH:mm:ss": every T becomes a space and every
            // slash a dash, so ISO text with a T separator and slashed dates reach the same
            // parser.
            String cleaned = StringsKt.replace(StringsKt.replace(trim, "T", " ", false), "/", "-", false);
            // A trailing Z is cut off, and below any trailing offset such as "+09:00" or "-0500"
            // is removed; the local date-time is kept as written, not converted to another zone.
            if (cleaned.endsWith("Z")) {
                cleaned = cleaned.substring(0, cleaned.length() - 1);
                Intrinsics.checkNotNullExpressionValue(cleaned, "substring(...)");
            }
            Pattern compile2 = Pattern.compile("([+-]\\d{2}:?\\d{2})$");
            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
            String withoutOffset = compile2.matcher(cleaned).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(withoutOffset, "replaceAll(...)");
            String dateTimeText = StringsKt.trim((CharSequence) withoutOffset).toString();
            // Fractions are reduced to exactly three digits so the .SSS pattern can parse them:
            // non-digits are dropped, shorter runs are left-padded with zeros and longer ones cut,
            // so ".123456" becomes ".123". The output format then drops the milliseconds anyway.
            if (StringsKt.contains(dateTimeText, ".", false)) {
                List parts = StringsKt.split(dateTimeText, new String[]{"."}, false, 2);
                String fraction = (String) parts.get(1);
                StringBuilder digitsBuilder = new StringBuilder();
                int length = fraction.length();
                for (int index = 0; index < length; index++) {
                    char ch = fraction.charAt(index);
                    if (Character.isDigit(ch)) {
                        digitsBuilder.append(ch);
                    }
                }
                String millis = StringsKt.take(StringsKt.padStart(digitsBuilder.toString(), 3, '0'), 3);
                dateTimeText = parts.get(0) + "." + millis;
            }
            DateTimeFormatter formatter;
            // Pattern choice: a dot means seconds with milliseconds, exactly 10 characters means a
            // date only, and anything else must be full "yyyy-MM-dd HH:mm:ss", so a time without
            // seconds fails to parse and gives "".
            if (StringsKt.contains(dateTimeText, ".", false)) {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
            } else if (dateTimeText.length() == 10) {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            } else {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            }
            // A date-only value is taken at the start of the day, so its result ends in 000000.
            String result = (dateTimeText.length() == 10 ? LocalDate.parse(dateTimeText, formatter).atStartOfDay()
                    : LocalDateTime.parse(dateTimeText, formatter)).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            Intrinsics.checkNotNull(result);
            formatted = result;
        } catch (Exception e) {
        }
        // Any parse failure in the try block leaves the initial "" as the result.
        return formatted;
    }

    /**
     * Accepts anything normalizeDateTime understands and prints only the date as "yyyy.MM.dd";
     * when normalisation yields "" the result is "" too, and any later failure is also turned into
     * "".
     */
    public static String toDotDate(String s) {
        String formatted = "";
        try {
            String normalized = normalizeDateTime(s);
            if (normalized.length() == 0) {
                return "";
            }
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd");
            String result = LocalDateTime.parse(normalized, formatter).format(outputFormatter);
            Intrinsics.checkNotNull(result);
            formatted = result;
        } catch (Exception e) {
        }
        return formatted;
    }

    /**
     * Formats a 12- or 14-digit date-time as "yyyy.MM.dd (X) HH:mm", where X is the one-character
     * Korean weekday; a 12-digit value is padded with "00" seconds first. Seconds are dropped from
     * the output, and other lengths or unparsable text give "".
     */
    public static String formatDateWithWeekday(String data) {
        String result = "";
        try {
            String dateStr = StringsKt.trim((CharSequence) data).toString();
            if (dateStr.length() == 12) {
                dateStr = dateStr.concat("00");
            }
            if (dateStr.length() != 14) {
                return "";
            }
            LocalDateTime date = LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            DayOfWeek dayOfWeek = date.getDayOfWeek();
            String kor;
            // Maps each DayOfWeek to its one-character Korean name; the seven cases cover every
            // DayOfWeek constant, so the default branch is not reached.
            switch (dayOfWeek) {
                case MONDAY:
                    kor = "월";
                    break;
                case TUESDAY:
                    kor = "화";
                    break;
                case WEDNESDAY:
                    kor = "수";
                    break;
                case THURSDAY:
                    kor = "목";
                    break;
                case FRIDAY:
                    kor = "금";
                    break;
                case SATURDAY:
                    kor = "토";
                    break;
                case SUNDAY:
                    kor = "일";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            result = date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " (" + kor + ") "
                    + date.format(DateTimeFormatter.ofPattern("HH:mm"));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Calendar field 7 is DAY_OF_WEEK, numbered 1 for Sunday through 7 for Saturday, so the
     * default branch handles Saturday. The label is for today in the device's default time zone.
     */
    public static String currentWeekdayLabel() {
        String label;
        switch (Calendar.getInstance().get(7)) {
            case 1: label = "(일)"; break;
            case 2: label = "(월)"; break;
            case 3: label = "(화)"; break;
            case 4: label = "(수)"; break;
            case 5: label = "(목)"; break;
            case 6: label = "(금)"; break;
            default: label = "(토)"; break;
        }
        return label;
    }

    /**
     * Returns the weekday label of a day of the current month: the day number replaces
     * DAY_OF_MONTH (field 5) in a Calendar for now. A non-numeric day or one outside 1 to 31
     * leaves today's date and so gives today's label. The lenient Calendar rolls day 31 of a
     * 30-day month into the first of the next month.
     */
    public static String weekdayLabelFor(String day) {
        Calendar calendar = Calendar.getInstance();
        Number rNum = StringsKt.toIntOrNull(day);
        if (rNum != null) {
            int dayOfMonth = rNum.intValue();
            if (1 <= dayOfMonth && dayOfMonth < 32) {
                calendar.set(5, dayOfMonth);
            }
        }
        String label;
        switch (calendar.get(7)) {
            case 1: label = "(일)"; break;
            case 2: label = "(월)"; break;
            case 3: label = "(화)"; break;
            case 4: label = "(수)"; break;
            case 5: label = "(목)"; break;
            case 6: label = "(금)"; break;
            case 7: label = "(토)"; break;
            default: label = ""; break;
        }
        return label;
    }

    /**
     * Maps "남" to "man" and "여" to "woman"; any other text, including "", gives "", and null
     * throws NullPointerException.
     */
    public static String genderToEnglish(String s) {
        return s.equals("남") ? "man" : s.equals("여") ? "woman" : "";
    }

    /**
     * Builds the 24-hour sales window that starts at the opening hour on the given yyyyMMdd date,
     * returned as a Pair of yyyyMMddHHmmss strings. With "06시" the window runs from 060000 on that
     * date to 055959 on the next day. A non-numeric hour becomes 0, giving 000000 to 235959 on the
     * same date; an hour over 23 throws DateTimeException.
     */
    public static Pair buildDateRange(String date, String openTime) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");
        DateTimeFormatter ymdFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        Integer rNum = StringsKt.toIntOrNull(StringsKt.replace(openTime, "시", "", false));
        int hour = rNum != null ? rNum.intValue() : 0;
        LocalDateTime start = LocalDate.parse(date, ymdFormatter).atTime(hour, 0, 0);
        // The end is one second before the next window's start, so consecutive windows never
        // overlap.
        LocalDateTime end = start.plusDays(1L).minusSeconds(1L);
        String startText = start.format(formatter);
        String endText = end.format(formatter);
        return new Pair(startText, endText);
    }

    /**
     * Time of day with milliseconds as "HHmmssSSS", so 14:30:05.123 gives "143005123", in the
     * default locale and time zone.
     */
    public static String currentTimeStamp() {
        long now = System.currentTimeMillis();
        String formatted = new SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(new Date(now));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Bit 1 of flags replaces pattern with "yyyyMMddHHmmss", which is why callers pass null with
     * 3. With 2 the given pattern is used, so formatNow$default(INSTANCE, "HHmmss", 2) at 14:30:05
     * gives "143005". A null pattern without bit 1 fails the not-null check, and a null receiver
     * fails at getClass.
     */
    public static String formatNow$default(SaleUtils saleUtils, String pattern, int flags) {
        if ((flags & 1) != 0) {
            pattern = "yyyyMMddHHmmss";
        }
        saleUtils.getClass();
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Date todayDate = new Date();
        // A new SimpleDateFormat is created on each call, in the default locale and time zone; an
        // invalid pattern throws IllegalArgumentException.
        String formatted = new SimpleDateFormat(pattern).format(todayDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Current date and time as "yyyy.MM.dd(X) HH:mm", where X is today's weekday label from
     * currentWeekdayLabel, so a Monday at 14:30 ends in "(월) 14:30".
     */
    public String formatDisplayDateTime() {
        String raw = formatNow$default(this, "yyyyMMddHHmm", 2);
        String year = raw.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
        String month = raw.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
        String day = raw.substring(6, 8);
        Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
        String dayOfWeek = currentWeekdayLabel();
        String hour = raw.substring(8, 10);
        Intrinsics.checkNotNullExpressionValue(hour, "substring(...)");
        String minute = raw.substring(10, 12);
        Intrinsics.checkNotNullExpressionValue(minute, "substring(...)");
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append(".");
        sb.append(month);
        StringFormatter.appendFour(sb, ".", day, dayOfWeek, " ");
        return sb.append(hour).append(":").append(minute).toString();
    }
    /** Now as yyyyMMddHHmmss. */
    public static String formatNow() {
        return formatNow$default(INSTANCE, null, 3);
    }

    /** Now in the given SimpleDateFormat pattern. */
    public static String formatNow(String pattern) {
        return formatNow$default(INSTANCE, pattern, 2);
    }

    /** The Kotlin default-argument form, as its Java callers write it (receiver, pattern, mask). */
    public static String formatNow(SaleUtils receiver, String pattern, int mask) {
        return formatNow$default(receiver, pattern, mask);
    }

    /** yyyyMMddHHmmss as "yyyy-MM-dd HH:mm:ss" (formatDashedDateTime), as the card log rows show it. */
    public static String formatDateTime(String dateTime) {
        // Returns "" unless the value is exactly 14 characters; a null argument throws
        // NullPointerException.
        return formatDashedDateTime(dateTime);
    }

    /** The detail lines copied (SalesDataUtils.copyContentValues), for the payment split. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ContentValues> mergeLines(ArrayList<ContentValues> details) {
        return (ArrayList<ContentValues>) SalesDataUtils.copyContentValues(details);
    }

    /** The voucher number sent for the seq-th voucher (SalesDataUtils.appendIndexSuffix). */
    public static String voucherNo(String cardNo, int seq) {
        return SalesDataUtils.appendIndexSuffix(cardNo, seq);
    }

    /** The weekday label, "(월)", of that day of the current month (weekdayLabelFor). */
    public static String dateSuffix(String day) {
        // A day outside 1 to 31, or non-numeric text, yields today's weekday label.
        return weekdayLabelFor(day);
    }

    /** yyyyMMdd as "2024.03.15" (toDotDate). */
    public static String formatDisplayDate(String date) {
        // Also accepts the dashed, slashed and ISO forms that normalizeDateTime handles, and
        // returns "" for anything it cannot parse.
        return toDotDate(date);
    }

    /** The date part (yyyyMMdd) of a yyyyMMdd... date or date-time; a shorter value is returned as is. */
    public static String datePart(String dateTime) {
        // A 14-digit date-time yields its first 8 digits; a null argument throws
        // NullPointerException.
        return dateTime.length() >= 8 ? dateTime.substring(0, 8) : dateTime;
    }

    /** A date-time as the back-office server takes it (formatDashedDateTimeAlt). */
    public static String formatDate(String dateTime) {
        // Returns "" unless the value is exactly 14 characters; a null argument is rejected by the
        // not-null check.
        return formatDashedDateTimeAlt(dateTime);
    }

    /**
     * The business day (yyyyMMdd) that today (yyyyMMdd) is in while days close at closeTime
     * ("03시"): before that hour the previous day's sales are still open, so it is the day before.
     */
    public static String getSalesDate(String today, String closeTime) {
        // Unlike resolveBusinessDate, a close time that does not parse as a whole number counts as
        // hour 0, and since every hour is at least 0, today is then always returned.
        int closeHour;
        try {
            closeHour = Integer.parseInt(closeTime.replace("시", "").trim());
        } catch (NumberFormatException e) {
            closeHour = 0;
        }
        // Only the hour is compared: at 02:xx with "03시", 2 is below 3 and the day before is
        // returned, while from 03:00 on today comes back unchanged. A close hour above 23 makes
        // every hour fall below it.
        if (LocalTime.now().getHour() >= closeHour) {
            return today;
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd");
        // today must be yyyyMMdd on this path, or DateTimeParseException is thrown, whereas the
        // earlier return passes it through unchecked.
        return LocalDate.parse(today, format).minusDays(1).format(format);
    }

    /** formatNow$default under the name the order-status popup calls it by. */
    public static String formatDateTime(SaleUtils receiver, String pattern, int mask) {
        return formatNow$default(receiver, pattern, mask);
    }

    /** An amount text in pattern (formatNumber), as the kiosk totals show it. */
    public static String formatAmount(String amount, String pattern) {
        // Text that does not parse as a number is formatted as zero, as formatNumber does.
        return formatNumber(amount, pattern);
    }


    /** The business date (yyyyMMdd) of an order number (OD_ORNO starts with it; see datePart). */
    public static String orderDateOf(String orderNo) {
        // An order number shorter than 8 characters comes back unchanged.
        return datePart(orderNo);
    }

    /** The time of day of a yyyyMMddHHmmss first order time as HH:mm:ss (the print log's LO_TSTAFFNM); "" when shorter. */
    public static String toFirstOrderTime(String dateTime) {
        // Only the length is checked, so characters 8 to 14 are cut whether or not they are
        // digits; a 14-digit value ending in 143005 gives "14:30:05".
        if (dateTime == null || dateTime.length() < 14) {
            return "";
        }
        return dateTime.substring(8, 10) + ":" + dateTime.substring(10, 12) + ":" + dateTime.substring(12, 14);
    }

    /** The main POS's void of a receipt an order POS asked for (RECEIT_VOID): saveSaleWithOverrides. */
    public static HashMap voidReceipt(ActivityMainT activity, String unique, String billQuery, String pos, String shift) {
        // Empty pos or shift strings keep the session's values, as in saveSaleWithOverrides.
        return saveSaleWithOverrides(activity, unique, billQuery, pos, shift);
    }
}
