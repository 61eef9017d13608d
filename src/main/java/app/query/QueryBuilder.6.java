package app.query;

import O6.h;
import android.content.SharedPreferences;

import app.text.StringFormatter;

import app.order2.SqlUtils;
import app.util.AppUtils;

/**
 * Builds raw SQLite query strings for tables, printers, customers, sales, points and hold bills.
 * Every query is scoped to the current brand and store read from preferences, and an unset brand
 * falls back to "99999999".
 */
public final class QueryBuilder {
    // Preferences holding the current brand and store codes.
    public static SharedPreferences preferences;

    public static String buildTableItemQuery(SharedPreferences pref, String fidx, String tidx) {
        h.e(pref, "pref");
        h.e(fidx, "fidx");
        h.e(tidx, "tidx");
        // REMAIN is the minutes left on a timed table. It converts OH_INDT (yyyyMMddHHmmss) to
        // "yyyy-MM-dd HH:mm:ss". SQLite's substr(x, 0, 5) yields the first four characters, so the
        // year is correct. Multiplication binds first, so REMAIN = TB_TIME - elapsed days * 1440.
        // For example, TB_TIME 60 with 25.5 minutes elapsed gives 34.5, which the cast truncates
        // to 34. It goes negative once time runs out, and it is 0 when the table has no open
        // order.
        StringBuffer stringBuffer = new StringBuffer(" SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_TIDX  ,                  TB_FNM  ,                  TB_TNM  ,                  TB_T  ,                  TB_L  ,                  TB_W  ,                  TB_H  ,                  TB_THEME  ,                  TB_SHAPE  ,                  TB_GRPFONT  ,                  TB_GRPCD  ,                  TB_GRPNM  ,                  TB_INGYN  ,                  TB_TIMEYN  ,                  TB_TIME  ,                  TB_USEYN  ,                  OH_DTMD_SET  ,                  REMAIN  ,                  OH_QTYITEM  ,                  OH_ORDQTY  ,                  OH_CUSTQTY  ,                  OH_VATDIV  ,                  OH_QTYSUM  ,                  OH_TOTAMT  ,                  OH_SALEAMT  ,                  OH_MEMO  ,                  OH_ORDDOC  ,                  OH_TBLORDNO  ,                  OH_DCAMT  ,                  OH_INAMT  ,                  OH_INDT  ,                  ONLINENM  ,                  TB_INGPOS  ,                  TB_ARRANGE  ,                  TB_IMG  FROM           (                     SELECT        A.*                     ,                  OH_UPDT as OH_DTMD_SET                     ,                  B.OH_UPDT as OH_UPDT                     ,                  CASE                                            WHEN OH_INDT IS NOT NULL THEN                                                CAST (TB_TIME - (                                                    JulianDay(datetime('now', 'localtime')) -                                                    JulianDay(substr(OH_INDT, 0, 5) || '-' ||                                                    substr(OH_INDT, 5, 2) || '-' ||                                                    substr(OH_INDT, 7, 2) || ' ' ||                                                    substr(OH_INDT, 9, 2) || ':' ||                                                    substr(OH_INDT, 11, 2) || ':' ||                                                    substr(OH_INDT, 13, 2)                                                )) * 24 * 60 AS INTEGER)                                            ELSE 0                                        END AS REMAIN                     ,                  B.*                     ,                  '' as ONLINENM                     FROM           MST_TABLE A                     LEFT JOIN     TR_ORDERH B                     ON               TB_BRAND = OH_BRAND                         AND         TB_STORE = OH_STORE                         AND         TB_FIDX = OH_FIDX                         AND         TB_TIDX = OH_TIDX ");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, "                    WHERE         TB_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        h.b(string2);
        stringBuffer.append("                        AND         TB_STORE = '" + string2 + "' ");
        stringBuffer.append("                        AND         TB_FIDX = '" + fidx + "' ");
        // An empty tidx drops the table filter, so every table on floor fidx is returned.
        if (tidx.length() > 0) {
            QueryParts.appendQuoted("                    AND         TB_TIDX = '", tidx, "' ", stringBuffer);
        }
        // Only tables in use are returned, in TB_THEME order. The outer select exists so that the
        // computed REMAIN and the empty ONLINENM column can be selected by name.
        return SqlUtils.finishQuery(stringBuffer, "                        AND         TB_USEYN = 'Y'  ) K  ORDER BY        TB_THEME ",
                "toString(...)");
    }

    public static String buildPrinterRegQuery(SharedPreferences pref) {
        StringBuffer stringBuffer = SqlUtils.newQuery(pref, "pref", " SELECT        *  FROM           PRINTER_REG ");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, " WHERE         PR_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        SqlUtils.appendChecked(string2, "     AND         PR_STORE = '", string2, "' ", stringBuffer);
        // Only printers in use and flagged for bills are returned, in PR_SERNO order.
        return SqlUtils.finishQuery(stringBuffer,
                "     AND         PR_USEYN = 'Y'      AND         PR_BILL_YN = 'Y'  ORDER BY    PR_SERNO ASC ",
                "toString(...)");
    }

    /**
     * Returns the next customer code as five zero-padded digits. A highest code of '00042' gives
     * 43, then '0000043', then the last five characters, '00043'. With no matching rows, MAX is
     * NULL and the query returns NULL instead of '00001'.
     */
    public static String getNextCustomerCode(SharedPreferences pref) {
        StringBuffer stringBuffer = SqlUtils.newQuery(pref, "pref",
                " SELECT      SUBSTR('00000' || (MAX(CAST(IFNULL(MC_CODE, 0) as decimal)) +1), -5, 5)  as MC_CODE FROM         MST_CUSTOMER");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, " WHERE       MC_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        SqlUtils.appendChecked(string2, "     AND       MC_STORE = '", string2, "' ", stringBuffer);
        // Code 99999 is left out so that it never raises MAX.
        return SqlUtils.finishQuery(stringBuffer, "     AND       MC_CODE NOT IN ('99999') ", "toString(...)");
    }

    public static String buildSalesHistoryQuery(String code) {
        // Returns one row per bill (brand, store, date, POS, shift, bill) for a customer. The bill
        // shows its first item by TD_SEQN plus a count of the other items. MAX takes the header
        // sale type over the detail one when a header exists. The amount is the sum of payments,
        // or the sum of detail sale amounts when the bill has no payment rows.
        StringBuffer stringBuffer = StringFormatter.startBuffer(code, "code", " SELECT        A.TD_DATE || A.TD_TIMES as CS_INDT  ,                  CASE                         WHEN A.ITEM_CNT > 1 THEN A.ITEM_NM || ' 외 ' || (A.ITEM_CNT - 1) || '건'                         ELSE A.ITEM_NM                     END as CS_ITEMNM  ,                  CAST(IFNULL(P.PAY_AMT, A.SALE_AMT) AS INTEGER) as CS_AMT  ,                  CASE                         WHEN IFNULL(P.PAY_CNT, 0) > 1 THEN P.PAY_NM || ' 외 ' || (P.PAY_CNT - 1) || '건'                         ELSE IFNULL(P.PAY_NM, '')                     END as CS_AMTTYPE  ,                  A.SALE_DIV as CS_SALEDIV  ,                  CASE                         WHEN A.SALE_DIV = '1' THEN '승인'                         WHEN A.SALE_DIV = '2' THEN '반품'                         WHEN A.SALE_DIV = '3' THEN '전체취소'                         ELSE ''                     END as CS_SALEDIV_NM  FROM           (                     SELECT        D.TD_BRAND                     ,                  D.TD_STORE                     ,                  D.TD_DATE                     ,                  D.TD_POS                     ,                  D.TD_SHIFT                     ,                  D.TD_BILL                     ,                  MIN(D.TD_TIMES) as TD_TIMES                     ,                  MAX(IFNULL(H.TH_SALEDIV, D.TD_SALEDIV)) as SALE_DIV                     ,                  COUNT(*) as ITEM_CNT                     ,                  SUM(IFNULL(D.TD_SALEAMT, 0)) as SALE_AMT                     ,                  (                                            SELECT        IFNULL(X.TD_ITEMNM, '')                                            FROM           TR_SALED X                                            WHERE         X.TD_BRAND = D.TD_BRAND                                                AND         X.TD_STORE = D.TD_STORE                                                AND         X.TD_DATE = D.TD_DATE                                                AND         X.TD_POS = D.TD_POS                                                AND         X.TD_SHIFT = D.TD_SHIFT                                                AND         X.TD_BILL = D.TD_BILL                                            ORDER BY    X.TD_SEQN                                            LIMIT         1                                        ) as ITEM_NM                     FROM           TR_SALED D                     LEFT JOIN     TR_SALEH H                     ON               D.TD_BRAND = H.TH_BRAND                         AND         D.TD_STORE = H.TH_STORE                         AND         D.TD_DATE = H.TH_DATE                         AND         D.TD_POS = H.TH_POS                         AND         D.TD_SHIFT = H.TH_SHIFT                         AND         D.TD_BILL = H.TH_BILL ");
        // The brand and store here come from the static preferences, not from a parameter.
        SharedPreferences pref = preferences;
        QueryParts.appendQuoted("                    WHERE         D.TD_BRAND = '",
                SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        SqlUtils.appendChecked(string, "                        AND         D.TD_STORE = '", string, "' ", stringBuffer);
        // Only sale types '1' and '2' are listed. A NULL type counts as '' and is excluded.
        stringBuffer.append("                        AND         IFNULL(D.TD_SALEDIV, '') IN ('1', '2') ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        // A bill matches when either its detail rows or its header carry the customer number.
        stringBuffer.append("                        AND         (D.TD_CUSTNO = '" + escapedCode + "' OR H.TH_CUSTNO = '" + escapedCode + "') ");
        // Payments are totalled per bill here and joined on the full bill key. A stored payment
        // name wins over the name mapped from the code, and unknown codes fall to the last label.
        stringBuffer.append("                    GROUP BY    D.TD_BRAND, D.TD_STORE, D.TD_DATE, D.TD_POS, D.TD_SHIFT, D.TD_BILL                 ) A  LEFT JOIN     (                     SELECT        P.TP_BRAND                     ,                  P.TP_STORE                     ,                  P.TP_DATE                     ,                  P.TP_POS                     ,                  P.TP_SHIFT                     ,                  P.TP_BILL                     ,                  COUNT(*) as PAY_CNT                     ,                  SUM(IFNULL(P.TP_PAYAMT, 0)) as PAY_AMT                     ,                  CASE                                            WHEN IFNULL(P.TP_PAYNM, '') <> '' THEN P.TP_PAYNM                                            WHEN P.TP_PAYCD = 'P01' THEN '현금'                                            WHEN P.TP_PAYCD = 'P02' THEN '신용카드'                                            WHEN P.TP_PAYCD = 'P03' THEN '간편결제'                                            WHEN P.TP_PAYCD = 'P07' THEN '계좌이체'                                            WHEN P.TP_PAYCD = 'P08' THEN '포인트'                                            ELSE '기타'                                        END as PAY_NM                     FROM           TR_SALEP P ");
        // The payment subquery applies the same brand and store filter again. Without it, payments
        // from other stores with the same bill key would be summed in.
        String string2 = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string2, "                    WHERE         P.TP_BRAND = '", string2, "' ", stringBuffer);
        String string3 = pref.getString("store", "");
        SqlUtils.appendChecked(string3, "                        AND         P.TP_STORE = '", string3, "' ", stringBuffer);
        return SqlUtils.finishQuery(stringBuffer,
                "                    GROUP BY    P.TP_BRAND, P.TP_STORE, P.TP_DATE, P.TP_POS, P.TP_SHIFT, P.TP_BILL                 ) P  ON               A.TD_BRAND = P.TP_BRAND      AND         A.TD_STORE = P.TP_STORE      AND         A.TD_DATE = P.TP_DATE      AND         A.TD_POS = P.TP_POS      AND         A.TD_SHIFT = P.TP_SHIFT      AND         A.TD_BILL = P.TP_BILL  ORDER BY      A.TD_DATE DESC, A.TD_TIMES DESC ",
                "toString(...)");
    }

    public static String buildCustomerByCodeQuery(String code) {
        StringBuffer stringBuffer = new StringBuffer(" SELECT        *  FROM           MST_CUSTOMER ");
        SharedPreferences pref = preferences;
        QueryParts.appendQuoted(" WHERE         MC_BRAND = '", SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        h.b(string);
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        // Only an active customer (MC_USEYN = 'Y') with this code in the current store is matched.
        String string2 = stringBuffer.append("     AND         MC_STORE = '" + string + "' ")
                .append("     AND         MC_CODE = '" + escapedCode + "' ").append("     AND         MC_USEYN = 'Y' ").toString();
        h.d(string2, "toString(...)");
        return string2;
    }

    /**
     * Lists a customer's point log, newest first by approval date and time, then by LC_INDT.
     * Returns flip the sign: a returned earning is negative and a returned use is positive.
     * Ordinary earnings are positive, and uses or discounts are negative. A non-empty memo
     * replaces the generated description.
     */
    public static String buildPointHistoryQuery(String code) {
        StringBuffer stringBuffer = StringFormatter.startBuffer(code, "code", " SELECT        P.CP_INDT  ,                  CASE                         WHEN IFNULL(I.ITEM_NM, '') <> '' THEN                             I.ITEM_NM ||                             CASE WHEN IFNULL(I.ITEM_CNT, 0) > 1 THEN ' 외 ' || (I.ITEM_CNT - 1) || '건' ELSE '' END                             || ' · ' || P.POINT_CONTENT                         ELSE P.POINT_CONTENT                     END AS CP_CONTENT  ,                  P.CP_POINT  ,                  P.CP_REMAIN_POINT  ,                  P.CP_TYPE  FROM           (                     SELECT        LP.LC_BRAND                     ,                  LP.LC_STORE                     ,                  LP.LC_DATE                     ,                  LP.LC_POS                     ,                  LP.LC_SHIFT                     ,                  LP.LC_BILL                     ,                  LP.LC_INDT                     ,                  LP.LC_APPRDT || LP.LC_APPRTM AS CP_INDT                     ,                  CASE                                            WHEN IFNULL(LP.LC_MEMO, '') <> '' THEN LP.LC_MEMO                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN '반품 적립취소'                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN '반품 사용복원'                                            WHEN LP.LC_TRANDIV = '2' THEN '구매 적립'                                            WHEN LP.LC_TRANDIV = '3' THEN '포인트 사용'                                            WHEN LP.LC_TRANDIV = '1' THEN '포인트 할인'                                            ELSE '포인트'                                        END AS POINT_CONTENT                     ,                  CAST(CASE                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN IFNULL(LP.LC_APPRAMT, 0) * -1                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN IFNULL(LP.LC_APPRAMT, 0)                                            WHEN LP.LC_TRANDIV = '2' THEN IFNULL(LP.LC_APPRAMT, 0)                                            WHEN LP.LC_TRANDIV IN ('1', '3') THEN IFNULL(LP.LC_APPRAMT, 0) * -1                                            ELSE IFNULL(LP.LC_APPRAMT, 0)                                        END AS INTEGER) AS CP_POINT                     ,                  CAST(IFNULL(LP.LC_JANAMT, 0) AS INTEGER) AS CP_REMAIN_POINT                     ,                  CASE                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN '취소'                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN '복원'                                            WHEN LP.LC_TRANDIV = '2' THEN '적립'                                            WHEN LP.LC_TRANDIV = '3' THEN '사용'                                            WHEN LP.LC_TRANDIV = '1' THEN '할인'                                            ELSE '기타'                                        END AS CP_TYPE                     FROM           LOG_POINT LP ");
        SharedPreferences pref = preferences;
        QueryParts.appendQuoted("                    WHERE         LP.LC_BRAND = '",
                SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        h.b(string);
        stringBuffer.append("                        AND         LP.LC_STORE = '" + string + "' ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        stringBuffer.append("                        AND         LP.LC_CUSTNO = '" + escapedCode + "' ");
        // Item names per bill are joined in so that each point entry can be prefixed with what was
        // bought. Entries with no matching sale keep only the point description.
        stringBuffer.append("                        AND         LP.LC_USEYN = 'Y'                 ) P  LEFT JOIN     (                     SELECT        D.TD_BRAND                     ,                  D.TD_STORE                     ,                  D.TD_DATE                     ,                  D.TD_POS                     ,                  D.TD_SHIFT                     ,                  D.TD_BILL                     ,                  COUNT(*) AS ITEM_CNT                     ,                  (                                            SELECT IFNULL(X.TD_ITEMNM, '')                                            FROM TR_SALED X                                            WHERE X.TD_BRAND = D.TD_BRAND                                                AND X.TD_STORE = D.TD_STORE                                                AND X.TD_DATE = D.TD_DATE                                                AND X.TD_POS = D.TD_POS                                                AND X.TD_SHIFT = D.TD_SHIFT                                                AND X.TD_BILL = D.TD_BILL                                            ORDER BY X.TD_SEQN                                            LIMIT 1                                        ) AS ITEM_NM                     FROM           TR_SALED D ");
        // The item subquery is filtered by brand and store and limited to sale types '1' and '2',
        // matching the sales history rules.
        String string2 = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string2, "                    WHERE         D.TD_BRAND = '", string2, "' ", stringBuffer);
        String string3 = pref.getString("store", "");
        SqlUtils.appendChecked(string3, "                        AND         D.TD_STORE = '", string3, "' ", stringBuffer);
        return SqlUtils.finishQuery(stringBuffer,
                "                        AND         IFNULL(D.TD_SALEDIV, '') IN ('1', '2')                     GROUP BY      D.TD_BRAND, D.TD_STORE, D.TD_DATE, D.TD_POS, D.TD_SHIFT, D.TD_BILL                 ) I  ON             P.LC_BRAND = I.TD_BRAND      AND         P.LC_STORE = I.TD_STORE      AND         P.LC_DATE = I.TD_DATE      AND         P.LC_POS = I.TD_POS      AND         P.LC_SHIFT = I.TD_SHIFT      AND         P.LC_BILL = I.TD_BILL  ORDER BY      P.CP_INDT DESC, P.LC_INDT DESC ",
                "toString(...)");
    }

    /**
     * Matches active customers whose name contains the search text, or whose phone number matches
     * it.
     */
    public static String buildCustomerSearchQuery(String search) {
        StringBuffer stringBuffer = StringFormatter.startBuffer(search, "search", " SELECT        *  FROM           MST_CUSTOMER ");
        SharedPreferences pref = preferences;
        QueryParts.appendQuoted(" WHERE         MC_BRAND = '", SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        SqlUtils.appendChecked(string, "    AND          MC_STORE = '", string, "' ", stringBuffer);
        stringBuffer.append("    AND          MC_USEYN = 'Y' ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escaped = search.replace("'", "''");
        // Exactly four characters are also treated as the last four phone digits and compared
        // exactly. Any other length matches anywhere in the phone number.
        if (search.length() == 4) {
            stringBuffer.append("and     (MC_NAME like '%" + escaped + "%' or substr(MC_PHON, -4) = '" + escaped + "') ");
        } else {
            stringBuffer.append("and     (MC_NAME like '%" + escaped + "%' or MC_PHON like '%" + escaped + "%') ");
        }
        String string2 = stringBuffer.toString();
        h.d(string2, "toString(...)");
        return string2;
    }

    /**
     * Same padding rule as the customer code, but the count is kept per brand, store, open date,
     * POS and shift. Numbering therefore starts again for each shift or business date, and the
     * result is NULL when the shift has no hold bills yet.
     */
    public static String getNextHoldBillNo(SharedPreferences pref) {
        String string = SqlUtils.newQuery(pref, "pref",
                " SELECT        SUBSTR('00000' || (MAX(CAST(IFNULL(HH_BILL, 0) as decimal)) + 1), -5, 5)  as BILL   FROM           HOLD_SALEH ")
                .append(" WHERE         HH_BRAND = '" + AppUtils.getBrand(pref) + "' ")
                .append("     AND         HH_STORE = '" + AppUtils.getStore(pref) + "' ")
                .append("     AND         HH_DATE = '" + AppUtils.getOpenDate(pref) + "' ")
                .append("     AND         HH_POS = '" + AppUtils.getPos(pref) + "' ")
                .append("     AND         HH_SHIFT = '" + AppUtils.getShift(pref) + "' ").toString();
        h.d(string, "toString(...)");
        return string;
    }
}
