package app.query;

import app.download.DateHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.order2.TableSchema;

import app.download.SalesDataUtils;

import app.util.AppUtils;

import app.order2.SqlUtils;

import org.jetbrains.annotations.NotNull;

import z6.f_2;

public final class QueryBuilder {

    /**
     * customerListQuery reads this field directly, so it must be assigned before that method is
     * called.
     */
    public static SharedPreferences preferences;

    @NotNull
    public static final String printerSerialQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String serno) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(serno, "serno");
        final StringBuffer printerSerialQueryResult = new StringBuffer();
        printerSerialQueryResult.append(" SELECT        PR_SERNO  FROM           PRINTER_REG ");
        // Brand falls back to "99999999" when it is not stored, and store falls back to "".
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         PR_BRAND = '", escapeQuotes(brand), "' ", printerSerialQueryResult);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        printerSerialQueryResult.append("     AND         PR_STORE = '" + escapeQuotes(store) + "' ");
        printerSerialQueryResult.append("     AND         PR_CODE = '" + escapeQuotes(serno) + "' ");
        final String resultString = printerSerialQueryResult.toString();
        Intrinsics.checkNotNullExpressionValue(resultString, "toString(...)");
        return resultString;
    }

    @NotNull
    public static final String keyWhereClause(@NotNull final String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        final String[] columns = TableSchema.columnsOf(tableName);
        String whereClause = "";
        int index = 0;
        while (index < columns.length) {
            // The first column gets no leading "and". For columns A and B the result is " A = ?
            // and B = ? ". Placeholders follow TableSchema.columnsOf order, the same order
            // extractValues returns, so the two can be paired as clause and arguments. A table
            // with no columns gives "".
            whereClause = (index == 0)
                          ? whereClause + " " + columns[index] + " = ? "
                          : whereClause + " and " + columns[index] + " = ? ";
            index++;
        }

        return whereClause;
    }

    @NotNull
    public static String memoDocCodeQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer memoDocCodeQuery = new StringBuffer();
        memoDocCodeQuery.append(" SELECT        COM_BRAND  ,                  COM_STORE  ,                  COM_GRCD  ,                  COM_CODE  ,                  COM_NAME  FROM           MST_COMMON ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         COM_BRAND = '", escapeQuotes(brand), "' ", memoDocCodeQuery);
        final String store = sharedPreferences.getString("store", "");
        SqlUtils.appendConcat(store, "     AND         COM_STORE = '", escapeQuotes(store), "' ", memoDocCodeQuery);
        // Only in-use MEMODOC codes are returned, highest code first.
        memoDocCodeQuery.append("     AND         COM_GRCD = 'MEMODOC'      AND         COM_USEYN = 'Y'  ORDER BY    COM_CODE DESC ");
        final String finalQuery = memoDocCodeQuery.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    @NotNull
    public static final String nextCommonCodeQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String comGrcd) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(comGrcd, "comGrcd");
        final StringBuffer resultBuffer = new StringBuffer();
        // COM_CODE is compared as a number. The result is padded with five zeros and the last five
        // characters are kept, so a maximum of 41 becomes '0000042' and then '00042'. When no rows
        // match, MAX is NULL and so is CODE.
        resultBuffer.append(" SELECT        SUBSTR('00000' || (MAX(CAST(IFNULL(COM_CODE, 0) as decimal)) + 1), -5, 5)  as CODE  FROM           MST_COMMON ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         COM_BRAND = '", escapeQuotes(brand), "' ", resultBuffer);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        resultBuffer.append("     AND         COM_STORE = '" + escapeQuotes(store) + "'  ");
        resultBuffer.append("     AND         COM_GRCD = '" + escapeQuotes(comGrcd) + "' ");
        final String resultString = resultBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultString, "toString(...)");
        return resultString;
    }

    @NotNull
    public static final String updatedRowCountQuery(@NotNull final String tableName, @NotNull final String lastDate) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        final StringBuffer resultQuery = new StringBuffer();
        resultQuery.append(" SELECT        COUNT(*) CNT ");
        resultQuery.append(" FROM           " + tableName + " ");
        resultQuery.append(" WHERE         1 = 1 ");
        // An empty lastDate counts every row in the table. Otherwise only rows whose <prefix>_UPDT
        // is later than lastDate are counted, and that comparison is between strings.
        if (lastDate.length() > 0) {
            // The update column name is built from the table's prefix, so it exists only for
            // tables that follow the <prefix>_UPDT naming.
            resultQuery.append(" AND " + TableSchema.tablePrefix(tableName) + "_UPDT > '" + escapeQuotes(lastDate) + "' ");
        }

        final String query = resultQuery.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    @NotNull
    public static final String nextTableIndexQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer buffer = new StringBuffer();
        // The outer IFNULL makes the first table index 1 when the store has no MST_TABLE rows.
        // Otherwise a maximum of 7 gives 8, returned as a number rather than a padded string.
        buffer.append(" SELECT        IFNULL((MAX(CAST(IFNULL(TB_TIDX, 0) as decimal)) + 1), 1) as TB_TIDX   FROM           MST_TABLE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         TB_BRAND = '", escapeQuotes(brand), "' ", buffer);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        buffer.append("     AND         TB_STORE = '" + escapeQuotes(store) + "' ");
        final String tableQuery = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(tableQuery, "toString(...)");
        return tableQuery;
    }

    @NotNull
    public static final String unsentSaleHeadersType2(final int tranStart) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALEH ");
        buffer.append("WHERE   IFNULL(TH_API_SENDYN, 'N') = 'N' ");
        buffer.append("AND     IFNULL(TH_SALEDIV, '') = '2' ");
        // TH_BILL is cast so bills sort numerically, putting '10' after '9'. Rows with no send
        // flag count as unsent. A null TH_SALEDIV becomes '' and therefore never matches '2'.
        buffer.append("ORDER BY TH_DATE, TH_POS, TH_SHIFT, CAST(TH_BILL AS INTEGER) ");
        // tranStart is used only as the row cap for one batch; no offset is applied.
        buffer.append("LIMIT   " + tranStart);
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    @NotNull
    public static final String tableNameQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String tableIdx) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(tableIdx, "tableIdx");
        final StringBuffer query = new StringBuffer();
        query.append(" SELECT        TB_TNM  FROM           MST_TABLE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         TB_BRAND = '", escapeQuotes(brand), "' ", query);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        query.append("     AND         TB_STORE = '" + escapeQuotes(store) + "' ");
        // TB_TIDX is compared as text here, even though nextTableIndexQuery produces it as a
        // number.
        query.append("     AND         TB_TIDX = '" + escapeQuotes(tableIdx) + "' ");
        final String finalQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    @NotNull
    public static final String saleDetailQuery(@NotNull final ContentValues content) {
        // The detail rows are matched on the six header key columns read from the TH_ fields of
        // the given header values. A missing key becomes an empty string and then matches only
        // details whose column is ''.
        final String brand = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_BRAND"));
        final String store = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_STORE"));
        final String tranDate = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_DATE"));
        final String pos = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_POS"));
        final String shift = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_SHIFT"));
        final String bill = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_BILL"));
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALED ");
        buffer.append("WHERE   TD_BRAND = '");
        buffer.append(brand + "' ");
        buffer.append("AND     TD_STORE = '");
        buffer.append(store + "' ");
        buffer.append("AND     TD_DATE = '");
        buffer.append(tranDate + "' ");
        buffer.append("AND     TD_POS = '");
        buffer.append(pos + "' ");
        buffer.append("AND     TD_SHIFT = '");
        buffer.append(shift + "' ");
        buffer.append("AND     TD_BILL = '");
        buffer.append(bill + "' ");
        // TD_SEQN keeps detail lines in the order they were entered.
        buffer.append("ORDER BY TD_SEQN ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    @NotNull
    public static String itemSummaryQuery(@NotNull final String brand, @NotNull final String store, @NotNull final String tranDate, @NotNull final String pos, @NotNull final String shift, @NotNull final String bill) {
        final StringBuffer buffer = new StringBuffer();
        // One row per distinct item code, name, tax division, VAT rate and reason, with quantity,
        // discount and sale amount summed over the bill. The same item sold with two different
        // reasons therefore appears as two rows.
        buffer.append(" SELECT        TD_ITEMCD  ,                  TD_ITEMNM  ,                  TD_TAXDIV  ,                  TD_VATRATE  ,                  TD_REASON  ,                  SUM(TD_CONT) TD_CONT  ,                  SUM(TD_DCAMT) TD_DCAMT  ,                  SUM(TD_SALEAMT) TD_SALEAMT  FROM           TR_SALED ");
        final String brandCondition =
                " WHERE         TD_BRAND = '" + escapeQuotes(brand) + "' "
                + "     AND                  TD_STORE = '" + escapeQuotes(store) + "' ";
        buffer.append(brandCondition);
        final String storeCondition =
                "     AND                  TD_DATE = '" + escapeQuotes(tranDate) + "' "
                + "     AND                  TD_POS = '" + escapeQuotes(pos) + "' "
                + "     AND                  TD_SHIFT = '" + escapeQuotes(shift) + "' "
                + "     AND                  TD_BILL = '" + escapeQuotes(bill) + "' ";

        buffer.append(storeCondition);

        buffer.append(" GROUP BY    TD_ITEMCD, TD_ITEMNM, TD_TAXDIV, TD_VATRATE, TD_REASON  ");
        // Rows are sorted by item name, not by item code or entry sequence.
        buffer.append("ORDER BY    TD_ITEMNM ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    @NotNull
    public static final String unsentSaleHeadersType1(final int tranStart) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALEH ");
        buffer.append("WHERE   IFNULL(TH_API_SENDYN, 'N') = 'N' ");
        buffer.append("AND     IFNULL(TH_SALEDIV, '') = '1' ");
        // Same as unsentSaleHeadersType2 except that it selects TH_SALEDIV '1'. Keep the two in
        // step when changing ordering or filters.
        buffer.append("ORDER BY TH_DATE, TH_POS, TH_SHIFT, CAST(TH_BILL AS INTEGER) ");
        buffer.append("LIMIT   " + tranStart);
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    @NotNull
    public static final String vanUniqueNumberQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer query = new StringBuffer();
        // Same scheme as the common-code query but six digits wide: a maximum of 123 gives
        // '000124'. The sequence is scoped by brand, store, open date and POS.
        query.append(" SELECT        SUBSTR('000000' || (MAX(CAST(IFNULL(VU_SERIAL,0) as decimal)) + 1), -6, 6) as UNIQUENUM  FROM           VAN_UNIQUE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         VU_BRAND = '", escapeQuotes(brand), "' ", query);
        final String store = sharedPreferences.getString("store", "");
        SqlUtils.appendConcat(store, "     AND         VU_STORE = '", escapeQuotes(store), "' ", query);
        final String openDate = sharedPreferences.getString("opendate", "");
        // The open date narrows the sequence to the current business day.
        SqlUtils.appendConcat(openDate, "     AND         VU_DATE = '", escapeQuotes(openDate), "' ", query);
        final String pos = sharedPreferences.getString("pos", "100");
        Intrinsics.checkNotNull(pos);
        query.append("     AND         VU_POS = '" + escapeQuotes(pos) + "' ");
        final String resultQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(resultQuery, "toString(...)");
        return resultQuery;
    }

    @NotNull
    public static final String salePaymentQuery(@NotNull final ContentValues content) {
        // Same key matching as saleDetailQuery, applied to the payment rows in TR_SALEP.
        final String brand = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_BRAND"));
        final String store = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_STORE"));
        final String tranDate = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_DATE"));
        final String pos = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_POS"));
        final String shift = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_SHIFT"));
        final String bill = escapeQuotes(SalesDataUtils.getStringOrEmpty(content, "TH_BILL"));
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALEP ");
        buffer.append("WHERE   TP_BRAND = '");
        buffer.append(brand + "' ");
        buffer.append("AND     TP_STORE = '");
        buffer.append(store + "' ");
        buffer.append("AND     TP_DATE = '");
        buffer.append(tranDate + "' ");
        buffer.append("AND     TP_POS = '");
        buffer.append(pos + "' ");
        buffer.append("AND     TP_SHIFT = '");
        buffer.append(shift + "' ");
        buffer.append("AND     TP_BILL = '");
        buffer.append(bill + "' ");
        // TP_SEQN keeps payments in the order they were recorded.
        buffer.append("ORDER BY TP_SEQN ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    @NotNull
    public static final String dailySalesTotalsQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String selectedDate, @NotNull final String openStartTime) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // Offset 0 is the selected day (DAY0), and offsets -1 to -6 are the six days before it
        // (DAY1 to DAY6). All seven use the same open start time.
        final f_2 dayData = getDate(selectedDate, openStartTime, 0);
        final String dayStart = (String) dayData.o;
        final String dayEnd = (String) dayData.p;

        final f_2 dayData1 = getDate(selectedDate, openStartTime, -1);
        final String dayStart1 = (String) dayData1.o;
        final String dayEnd1 = (String) dayData1.p;

        final f_2 dayData2 = getDate(selectedDate, openStartTime, -2);
        final String dayStart2 = (String) dayData2.o;
        final String dayEnd2 = (String) dayData2.p;

        final f_2 dayData3 = getDate(selectedDate, openStartTime, -3);
        final String dayStart3 = (String) dayData3.o;
        final String dayEnd3 = (String) dayData3.p;

        final f_2 dayData4 = getDate(selectedDate, openStartTime, -4);
        final String dayStart4 = (String) dayData4.o;
        final String dayEnd4 = (String) dayData4.p;

        final f_2 dayData5 = getDate(selectedDate, openStartTime, -5);
        final String dayStart5 = (String) dayData5.o;
        final String dayEnd5 = (String) dayData5.p;

        final f_2 dayData6 = getDate(selectedDate, openStartTime, -6);
        final String dayStart6 = (String) dayData6.o;
        final String dayEnd6 = (String) dayData6.p;

        final StringBuffer sb = new StringBuffer();
        // Date and time are joined into one string so that BETWEEN can test a business-day window
        // that crosses midnight. This works only while TH_DATE || TH_TIMES and the getDate bounds
        // share the same fixed-width format. IFNULL turns a day with no sales into 0 instead of
        // NULL.
        sb.append(" SELECT      IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart + "' AND '" + dayEnd + "' THEN TH_SALEAMT END), 0) as DAY0");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart1 + "' AND '" + dayEnd1 + "' THEN TH_SALEAMT END), 0) as DAY1");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart2 + "' AND '" + dayEnd2 + "' THEN TH_SALEAMT END), 0) as DAY2");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart3 + "' AND '" + dayEnd3 + "' THEN TH_SALEAMT END), 0) as DAY3");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart4 + "' AND '" + dayEnd4 + "' THEN TH_SALEAMT END), 0) as DAY4");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart5 + "' AND '" + dayEnd5 + "' THEN TH_SALEAMT END), 0) as DAY5");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart6 + "' AND '" + dayEnd6 + "' THEN TH_SALEAMT END), 0) as DAY6");

        sb.append(" ,                " + dayStart + " as DAY0_TEXT");
        sb.append(" ,                " + dayStart1 + " as DAY1_TEXT");
        sb.append(" ,                " + dayStart2 + " as DAY2_TEXT");
        sb.append(" ,                " + dayStart3 + " as DAY3_TEXT");
        sb.append(" ,                " + dayStart4 + " as DAY4_TEXT");
        sb.append(" ,                " + dayStart5 + " as DAY5_TEXT");
        sb.append(" ,                " + dayStart6 + " as DAY6_TEXT");

        sb.append(" FROM         TR_SALEH");

        final String brand = sharedPreferences.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        // Brand and store narrow the totals; no date filter is added, because each column's CASE
        // window already selects its own rows.
        JsonValues.appendConcat(" WHERE       TH_BRAND = '", escapeQuotes(brand), "'", sb);

        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        sb.append("     AND       TH_STORE = '" + escapeQuotes(store) + "'");

        final String query = sb.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");

        return query;
    }

    // Start/end pair for the day at dayOffset; moved back one more day when isBeforeTime(openDate) holds.
    @NotNull
    private static f_2 getDate(final String salesDate, final String openDate, final int dayOffset) {
        final String targetDate;

        if (DateHelper.isBeforeTime(openDate)) {
            targetDate = DateHelper.addDaysToDate(salesDate, dayOffset - 1);
        } else {
            targetDate = DateHelper.addDaysToDate(salesDate, dayOffset);
        }

        return DateHelper.buildDateRange(targetDate, openDate);
    }

    private static String escapeQuotes(final String value) {
        // Doubling each single quote keeps the value inside one SQL string literal, so "a'b" is
        // emitted as 'a''b'. Null is passed through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    @NotNull
    public static final String[] extractValues(@NotNull final ContentValues contentValues, @NotNull final String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(contentValues, "contentValues");
        final String[] tableColumns = TableSchema.columnsOf(tableName);
        final String[] extractedValues = new String[tableColumns.length];
        // Values are placed in TableSchema.columnsOf order so they line up one-to-one with the
        // placeholders from keyWhereClause.
        for (int index1 = 0; index1 < tableColumns.length; index1++) {
            extractedValues[index1] = "";
        }
        for (int index2 = 0; index2 < tableColumns.length; index2++) {
            extractedValues[index2] = contentValues.get(tableColumns[index2]).toString();
        }
        return extractedValues;
    }

    @NotNull
    public static final String customerListQuery() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(" SELECT        *  FROM           MST_CUSTOMER ");
        // Unlike the other builders, this one takes brand and store from the shared static
        // preferences rather than from a parameter.
        final String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        JsonValues.appendConcat(" WHERE         MC_BRAND = '", escapeQuotes(brand), "' ", buffer);
        final String store = preferences.getString("store", "");
        SqlUtils.appendConcat(store, "    AND          MC_STORE = '", escapeQuotes(store), "' ", buffer);
        // Only customers flagged in use are listed.
        buffer.append("    AND          MC_USEYN = 'Y' ");
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    @NotNull
    public static final String billNumberQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String tranTime) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(tranTime, "tranTime");
        final StringBuffer buffer = new StringBuffer();
        buffer.append(" SELECT        TH_BILL  FROM           TR_SALEH ");
        final String brand = AppUtils.getBrand(sharedPreferences);
        buffer.append(" WHERE         TH_BRAND = '" + escapeQuotes(brand) + "' ");
        final String store = AppUtils.getStore(sharedPreferences);
        buffer.append("     AND         TH_STORE = '" + escapeQuotes(store) + "' ");
        final String openDate = AppUtils.getOpenDate(sharedPreferences);
        buffer.append("     AND         TH_DATE = '" + escapeQuotes(openDate) + "' ");
        final String pos = AppUtils.getPos(sharedPreferences);
        buffer.append("     AND         TH_POS = '" + escapeQuotes(pos) + "' ");
        final String shift = AppUtils.getShift(sharedPreferences);
        buffer.append("     AND         TH_SHIFT = '" + escapeQuotes(shift) + "' ");
        // The bill is found by its first order time within the current brand, store, open date,
        // POS and shift. If more than one bill shares that time, every match is returned.
        buffer.append("     AND         TH_FIRSTORDERTIME = '");
        buffer.append(escapeQuotes(tranTime) + "' ");
        final String finalQuery = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    @NotNull
    public static final String tableListQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String areaIdx) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(areaIdx, "areaIdx");
        final StringBuffer query = new StringBuffer();
        // TB_TNM is not selected here, so callers get the area's layout fields rather than table
        // names.
        query.append(" SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_FNM  ,                  TB_IMG  ,                  TB_ARRANGE  FROM           MST_TABLE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         TB_BRAND = '", escapeQuotes(brand), "' ", query);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        query.append("     AND         TB_STORE = '" + escapeQuotes(store) + "' ");
        query.append("     AND         TB_FIDX = '" + escapeQuotes(areaIdx) + "' ");
        query.append("     AND         TB_USEYN = 'Y' ");
        // GROUP BY collapses the tables of one area into one row per brand, store, image, area
        // index and area name.
        query.append(" GROUP BY    TB_BRAND, TB_STORE, TB_IMG, TB_FIDX, TB_FNM ");
        final String stringQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(stringQuery, "toString(...)");
        return stringQuery;
    }

    @NotNull
    public static final String nextBillNumberQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer query = new StringBuffer();
        // The next bill number is one more than the highest already used by any of three sources:
        // sale headers, main-POS payments, and the unified sequence row of type BILL. All three
        // are limited to the same brand, store, open date and shift, so a number taken by any of
        // them is never reused. CAST makes '00017' compare as 17 rather than as text. An empty
        // union gives '00001', and a maximum of 17 gives '00018'.
        query.append(" SELECT        PRINTF('%05d', IFNULL(MAX(BILL), 0) + 1) AS BILL  FROM           (      SELECT      CAST(TH_BILL AS INTEGER) AS BILL      FROM         TR_SALEH ");
        final String brand = AppUtils.getBrand(sharedPreferences);
        final String store = AppUtils.getStore(sharedPreferences);
        final String openDate = AppUtils.getOpenDate(sharedPreferences);
        final String shift = AppUtils.getShift(sharedPreferences);
        query.append("     WHERE       TH_BRAND = '" + escapeQuotes(brand) + "' ");
        query.append("         AND       TH_STORE = '" + escapeQuotes(store) + "' ");
        query.append("         AND       TH_DATE = '" + escapeQuotes(openDate) + "' ");
        query.append("         AND       TH_SHIFT = '" + escapeQuotes(shift) + "' ");
        // Each branch of the UNION ALL must keep the single column named BILL, because the outer
        // MAX reads only that column.
        query.append("     UNION ALL      SELECT      CAST(MP_BILL AS INTEGER) AS BILL      FROM         TB_MAIN_POS_PAYMENT ");
        final String mainBrand = AppUtils.getBrand(sharedPreferences);
        final String mainStore = AppUtils.getStore(sharedPreferences);
        final String mainOpenDate = AppUtils.getOpenDate(sharedPreferences);
        final String mainShift = AppUtils.getShift(sharedPreferences);
        query.append("     WHERE       MP_BRAND = '" + escapeQuotes(mainBrand) + "' ");
        query.append("         AND       MP_STORE = '" + escapeQuotes(mainStore) + "' ");
        query.append("         AND       MP_DATE = '" + escapeQuotes(mainOpenDate) + "' ");
        query.append("         AND       MP_SHIFT = '" + escapeQuotes(mainShift) + "' ");
        query.append("     UNION ALL      SELECT      UNS_LAST_NO AS BILL      FROM         TB_UNIFIED_NUMBER_SEQUENCE ");
        final String unsBrand = AppUtils.getBrand(sharedPreferences);
        final String unsStore = AppUtils.getStore(sharedPreferences);
        final String unsOpenDate = AppUtils.getOpenDate(sharedPreferences);
        final String unsShift = AppUtils.getShift(sharedPreferences);
        query.append("     WHERE       UNS_BRAND = '" + escapeQuotes(unsBrand) + "' ");
        query.append("         AND       UNS_STORE = '" + escapeQuotes(unsStore) + "' ");
        query.append("         AND       UNS_DATE = '" + escapeQuotes(unsOpenDate) + "' ");
        query.append("         AND       UNS_SHIFT = '" + escapeQuotes(unsShift) + "' ");
        query.append("         AND       UNS_TYPE = 'BILL'  ");
        query.append(") ");
        final String sqlQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(sqlQuery, "toString(...)");
        return sqlQuery;
    }
}
