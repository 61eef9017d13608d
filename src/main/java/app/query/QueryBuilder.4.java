package app.query;

import util.LogUtil;
import android.content.SharedPreferences;

import app.text.StringFormatter;

import app.order2.SqlUtils;

public final class QueryBuilder {

    // 포인트 고객 조회 쿼리
    public static String customerPointQuery(String unique) {
        // Escape once, before the first use. Escaping again would turn each doubled quote into
        // four quotes. Every literal below reuses this value.
        unique = escapeLiteral(unique);
        // Every subquery matches the bill on brand, store, date, POS, shift and bill joined with
        // no separator. The caller must pass the same joined string.
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        H.BASE_CUST_CODE AS CUST_CODE  ,                  IFNULL(NULLIF((                         SELECT LP.LC_CUSTNM                         FROM LOG_POINT LP ");
                // CUST_NAME takes the name from the latest active point log. NULLIF turns an empty
                // name into NULL, so it falls back to the customer master name and then to ''.
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // CUST_NO prefers phone, then mobile, then the base customer code. Empty strings
                // count as missing. USE_POINT sums TRANDIV '3' amounts and negates those with
                // SALEDIV '2'.
                place.append("                            AND LP.LC_USEYN = 'Y'                         ORDER BY LP.LC_INDT DESC                         LIMIT 1                     ), ''), IFNULL(C.MC_NAME, '')) AS CUST_NAME  ,                  IFNULL(NULLIF(C.MC_PHON, ''), IFNULL(NULLIF(C.MC_HAND, ''), H.BASE_CUST_CODE)) AS CUST_NO  ,                  IFNULL((                         SELECT SUM(CASE                             WHEN LP.LC_TRANDIV = '3' AND LP.LC_SALEDIV = '2' THEN LP.LC_APPRAMT * -1                             WHEN LP.LC_TRANDIV = '3' THEN LP.LC_APPRAMT                             ELSE 0 END)                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // A SALEDIV '2' USEPOINT row is left out only when the same bill also has a
                // SALEDIV '2' RESTORE_POINT row. Then the reversal is counted once. For example,
                // 1000 used, 1000 USEPOINT and 1000 RESTORE_POINT sum to 0, not -1000.
                place.append("                            AND LP.LC_USEYN = 'Y'                             AND NOT (                                 LP.LC_SALEDIV = '2'                                 AND LP.LC_TRANDIV = '3'                                 AND LP.LC_UNIQUE LIKE '%USEPOINT'                                 AND EXISTS (                                     SELECT 1                                     FROM LOG_POINT LP2 ");
                place.append("                                    WHERE (LP2.LC_BRAND || LP2.LC_STORE || LP2.LC_DATE || LP2.LC_POS || LP2.LC_SHIFT || LP2.LC_BILL) = '" + unique + "' ");
                place.append("                                        AND LP2.LC_USEYN = 'Y'                                         AND LP2.LC_SALEDIV = '2'                                         AND LP2.LC_TRANDIV = '3'                                         AND LP2.LC_UNIQUE LIKE '%RESTORE_POINT'                                 )                             )                     ), 0) AS USE_POINT  ,                  IFNULL((                         SELECT SUM(CASE                             WHEN LP.LC_TRANDIV = '2' AND LP.LC_SALEDIV = '2' THEN LP.LC_APPRAMT * -1                             WHEN LP.LC_TRANDIV = '2' THEN LP.LC_APPRAMT                             ELSE 0 END)                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // '%SAVEPOINT' also matches names ending in CANCEL_SAVEPOINT. The NOT LIKE keeps
                // the cancel row itself counted, while the plain SAVEPOINT reversal is dropped
                // when a cancel row exists.
                place.append("                            AND LP.LC_USEYN = 'Y'                             AND NOT (                                 LP.LC_SALEDIV = '2'                                 AND LP.LC_TRANDIV = '2'                                 AND LP.LC_UNIQUE LIKE '%SAVEPOINT'                                 AND LP.LC_UNIQUE NOT LIKE '%CANCEL_SAVEPOINT'                                 AND EXISTS (                                     SELECT 1                                     FROM LOG_POINT LP2 ");
                place.append("                                    WHERE (LP2.LC_BRAND || LP2.LC_STORE || LP2.LC_DATE || LP2.LC_POS || LP2.LC_SHIFT || LP2.LC_BILL) = '" + unique + "' ");
                place.append("                                        AND LP2.LC_USEYN = 'Y'                                         AND LP2.LC_SALEDIV = '2'                                         AND LP2.LC_TRANDIV = '2'                                         AND LP2.LC_UNIQUE LIKE '%CANCEL_SAVEPOINT'                                 )                             )                     ), 0) AS SAVE_POINT  ,                  IFNULL((                         SELECT LP.LC_JANAMT                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // AFTER_POINT is the balance on the latest active log. On equal LC_INDT, a
                // CANCEL_SAVEPOINT row wins over a RESTORE_POINT row, which wins over the rest.
                // With no log it is '', not 0. BASE_CUST_CODE is the trimmed header customer
                // number. Failing that, it is the latest non-blank one from the point log, else
                // ''.
                place.append("                            AND LP.LC_USEYN = 'Y'                         ORDER BY LP.LC_INDT DESC                             , CASE                                 WHEN LP.LC_UNIQUE LIKE '%_CANCEL_SAVEPOINT' THEN 2                                 WHEN LP.LC_UNIQUE LIKE '%_RESTORE_POINT' THEN 1                                 ELSE 0 END DESC                         LIMIT 1                     ), '') AS AFTER_POINT  ,                  IFNULL(H.TH_LPOINT, 0) AS SALE_POINT  FROM           (                     SELECT        H.*                     ,                  IFNULL(NULLIF(TRIM(H.TH_CUSTNO), ''), IFNULL((                                            SELECT LP.LC_CUSTNO                                            FROM LOG_POINT LP ");
                place.append("                                           WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                place.append("                                               AND LP.LC_USEYN = 'Y'                                                AND IFNULL(TRIM(LP.LC_CUSTNO), '') <> ''                                            ORDER BY LP.LC_INDT DESC                                            LIMIT 1                                        ), '')) AS BASE_CUST_CODE                     FROM           TR_SALEH H ");
                // The sale header drives the result. With no matching TR_SALEH row the query
                // returns no rows, even when point logs exist.
                place.append("                    WHERE          (H.TH_BRAND || H.TH_STORE || H.TH_DATE || H.TH_POS || H.TH_SHIFT || H.TH_BILL) = '" + unique + "' ");
                // LEFT JOIN keeps the bill when no customer master row matches. The name and
                // number then come from the fallbacks above.
                place.append("                ) H  LEFT JOIN      MST_CUSTOMER C  ON             C.MC_BRAND = H.TH_BRAND      AND        C.MC_STORE = H.TH_STORE      AND        C.MC_CODE = H.BASE_CUST_CODE ");

        return place.toString();
    }

    // PRINTER_REG 쿼리 가져오기
    public static String printerRegQuery(SharedPreferences pref) {
        StringBuffer place = SqlUtils.f(pref, "pref", " SELECT        *  FROM           PRINTER_REG ");
        {
            // Without stored values, brand is "99999999" and store is "". Both are escaped before
            // they enter a literal.
            String brand = escapeLiteral(pref.getString("brand", "99999999"));
            SqlUtils.k(brand, " WHERE         PR_BRAND = '", brand, "' ", place);
            String store = escapeLiteral(pref.getString("store", ""));
            SqlUtils.k(store, "     AND         PR_STORE = '", store, "' ", place);
            // Only active receipt printers are listed, in serial-number order.
            place.append("     AND         PR_USEYN = 'Y'      AND         PR_RECEIPT_YN = 'Y'  ORDER BY    PR_SERNO ASC ");
        }

        return place.toString();
    }

    // 판매 상세 가져오기 쿼리
    public static String saleDetailQuery(String unique) {
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALED ");
        // There is no ORDER BY, so detail rows come back in no fixed order.
        place.append(" WHERE         (TD_BRAND || TD_STORE || TD_DATE || TD_POS || TD_SHIFT || TD_BILL)  = '" + unique + "' ");
        return place.toString();
    }

    // 판매 헤더 가져오기 쿼리
    public static String saleHeaderQuery(String unique) {
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALEH ");
        place.append(" WHERE         (TH_BRAND || TH_STORE || TH_DATE || TH_POS || TH_SHIFT || TH_BILL)  = '" + unique + "' ");
        return place.toString();
    }

    // 결제 상세 가져오기 쿼리
    public static String paymentDetailQuery(String unique) {
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALEP ");
        place.append(" WHERE         (TP_BRAND || TP_STORE || TP_DATE || TP_POS || TP_SHIFT || TP_BILL)  = '" + unique + "' ");
        // Payments come back in TP_SEQN order.
        place.append(" ORDER BY    TP_SEQN ");
        return place.toString();
    }

    /**
     * 판매 TOP 아이템 쿼리
     *
     * @param sort  (0: 금액 상위 5개, 1: 비율 하위 5개, 2: 금액순 전체, 그 외: 정렬 없음)
     */
    public static String topItemsQuery(SharedPreferences pref, String start, String end, int sort) {
        String brand = escapeLiteral(pref.getString("brand", "99999999"));
        String store = escapeLiteral(pref.getString("store", ""));
        start = escapeLiteral(start);
        end = escapeLiteral(end);

        // Rows with TD_SALEDIV '3' add nothing to quantity, amount or discount. TAMT is TD_SALEAMT
        // plus the six discount columns, with NULL discounts taken as 0. SRATE falls back to the
        // quantity share when the store amount total is 0, and is 0 when both totals are 0. For
        // example, SQTY 3 of SQTYOVER 8 rounds to 38.
        StringBuffer place = new StringBuffer(" SELECT        SITEMCD  ,                  SITEMNM  ,                  SQTY  ,                  SAMT  ,                  DCPRICE  ,                  TAMT  ,                  CASE                     WHEN SAMTOVER = 0 THEN                         CASE WHEN SQTYOVER = 0 THEN 0                              ELSE ROUND(1.0 * SQTY / SQTYOVER * 100, 0)                         END                    ELSE ROUND(SAMT / SAMTOVER * 100, 0)                END as SRATE  FROM           (                     SELECT        TD_BRAND                     ,             TD_STORE                     ,             TD_ITEMCD as SITEMCD                     ,             MM_LNM as SITEMNM                     ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SQTY                     ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SAMT  ,                                 IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN                                       IFNULL(TD_POINTDC, 0) + IFNULL(TD_CUTDC, 0) + IFNULL(TD_ITEMDC, 0) +                                       IFNULL(TD_BILLDC, 0) + IFNULL(TD_APPRDC, 0) + IFNULL(TD_PRODC, 0)                                    ELSE 0 END), 0) as DCPRICE  ,                                 IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN                                       TD_SALEAMT +                                       IFNULL(TD_POINTDC, 0) + IFNULL(TD_CUTDC, 0) + IFNULL(TD_ITEMDC, 0) +                                       IFNULL(TD_BILLDC, 0) + IFNULL(TD_APPRDC, 0) + IFNULL(TD_PRODC, 0)                                    ELSE 0 END), 0) as TAMT                     FROM           TR_SALED                     LEFT JOIN      MST_ITEM                     ON             TD_BRAND = MM_BRAND                        AND         TD_STORE = MM_STORE                        AND         TD_ITEMCD = MM_CODE ");
        // The range test compares text inclusively. Start and end must have the same
        // date-plus-time layout and width as the stored columns.
        place.append(LogUtil.s(SqlUtils.h(SqlUtils.g("                    WHERE          TD_BRAND = '", brand, "' ", "                       AND         TD_STORE = '", place), store, "' ", place, "                       AND         (TD_DATE || TD_TIMES) BETWEEN '"), start, "' AND '", end, "' "));

        // Only items with a positive sold quantity stay in the list.
        place.append("                    GROUP BY       TD_BRAND, TD_STORE, TD_ITEMCD, MM_LNM                     HAVING         IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) > 0  ");
        // B must use the same filters as A so that the totals cover the same items. Change both
        // together. Since brand and store are fixed, B has at most one row, and every item joins
        // to it.
        place.append(") A  LEFT JOIN      (                     SELECT        TD_BRAND                     ,             TD_STORE                     ,             SUM(CASE WHEN SQTY > 0 THEN SQTY ELSE 0 END) as SQTYOVER                     ,             SUM(CASE WHEN SAMT > 0 THEN SAMT ELSE 0 END) as SAMTOVER                     FROM          (                                       SELECT        TD_BRAND                                       ,             TD_STORE                                       ,             TD_ITEMCD as SITEMCD                                       ,             MM_LNM as SITEMNM                                       ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SQTY                                       ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SAMT                                       FROM           TR_SALED                                       LEFT JOIN      MST_ITEM                                       ON             TD_BRAND = MM_BRAND                                          AND         TD_STORE = MM_STORE                                          AND         TD_ITEMCD = MM_CODE ");
        place.append("                                      WHERE          TD_BRAND = '" + brand + "' ");
        place.append("                                         AND         TD_STORE = '" + store + "' ");
        place.append("                                         AND         (TD_DATE || TD_TIMES) BETWEEN '" + start + "' AND '" + end + "' ");
        place.append("                                      GROUP BY       TD_BRAND, TD_STORE, TD_ITEMCD, MM_LNM                                       HAVING         IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) > 0                     ) K                     GROUP BY       TD_BRAND, TD_STORE  ");
        place.append(") B  ON             A.TD_BRAND = B.TD_BRAND     AND         A.TD_STORE = B.TD_STORE ");
        // Any sort value other than 0, 1 or 2 returns every item with no ORDER BY and no LIMIT.
        if (sort == 0) {
            place.append(" ORDER BY       TAMT DESC, SAMT DESC, SQTY DESC, SITEMNM  LIMIT 5 ");
        } else if (sort == 1) {
            // This lists the lowest shares first. Ties fall to the smallest totals, then to the
            // name.
            place.append(" ORDER BY       SRATE ASC, TAMT ASC, SAMT ASC, SQTY ASC, SITEMNM  LIMIT 5 ");
        } else if (sort == 2) {
            place.append(" ORDER BY       TAMT DESC, SAMT DESC, SQTY DESC, SITEMNM ");
        }
        return place.toString();
    }

    // 기간별 매출/결제/현금영수증 요약 쿼리
    public static String dailySummaryQuery(SharedPreferences pref, String start, String end) {
        String brand = escapeLiteral(pref.getString("brand", "99999999"));
        String store = escapeLiteral(pref.getString("store", ""));
        start = escapeLiteral(start);
        end = escapeLiteral(end);
        // Each block here is an aggregate with no GROUP BY, so each yields exactly one row even
        // when nothing matches. The ON 1=1 joins merge them into one row, and IFNULL turns NULL
        // sums into 0. TH_DATE and TH_TIMES are separate minimums and are NULL when no header
        // matches. CASH includes TH_TRANSFER.
        StringBuffer place = new StringBuffer(" SELECT         IFNULL(H.HSALEAMT, 0) as HSALEAMT  ,      IFNULL(H.BILLCNT, 0) as BILLCNT  ,      IFNULL(D.SALECNT, 0) as SALECNT  ,      IFNULL(D.SALEAMT, 0) as SALEAMT  ,      IFNULL(H.TOTAMT, 0) as TOTAMT  ,      IFNULL(H.RETURNCNT, 0) as RETURNCNT  ,      IFNULL(H.RETURNAMT, 0) as RETURNAMT  ,      IFNULL(H.DCCNT, 0) as DCCNT  ,      IFNULL(H.DCAMT, 0) as DCAMT  ,      IFNULL(H.CASH, 0) as CASH  ,      IFNULL(H.CARD, 0) as CARD  ,      IFNULL(H.ETC, 0) as ETC  ,      IFNULL(P.SUMPAYQTY, 0) as SUMPAYQTY  ,      IFNULL(C.RECEIPT_CNT, 0) as RECEIPT_CNT  ,      IFNULL(C.RECEIPT_AMT, 0) as RECEIPT_AMT  ,      IFNULL(P.CASH_CNT, 0) as CASH_CNT  ,      IFNULL(P.CARD_CNT, 0) as CARD_CNT  ,      H.MIN_TH_DATE as TH_DATE  ,      H.MIN_TH_TIMES as TH_TIMES  FROM (         SELECT                IFNULL(SUM(TH_SALEAMT), 0) as HSALEAMT  ,             IFNULL(COUNT(DISTINCT TH_BILL), 0) as BILLCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV <> '3' THEN TH_TOTAMT ELSE 0 END), 0) as TOTAMT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '2' THEN 1 ELSE 0 END), 0) as RETURNCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '2' THEN TH_SALEAMT ELSE 0 END), 0) as RETURNAMT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '1' AND TH_DCAMT > 0 THEN 1 ELSE 0 END), 0) as DCCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '1' AND TH_DCAMT > 0 THEN TH_DCAMT ELSE 0 END), 0) as DCAMT  ,             IFNULL(SUM(TH_CASH + TH_TRANSFER), 0) as CASH  ,             IFNULL(SUM(TH_CARD), 0) as CARD  ,             IFNULL(SUM(TH_ETC), 0) as ETC  ,             MIN(TH_DATE) as MIN_TH_DATE  ,             MIN(TH_TIMES) as MIN_TH_TIMES         FROM TR_SALEH ");
        place.append(LogUtil.s(SqlUtils.h(SqlUtils.g("        WHERE TH_BRAND = '", brand, "' ", "          AND TH_STORE = '", place), store, "' ", place, "          AND (TH_DATE || TH_TIMES) BETWEEN '"), start, "' AND '", end, "' "));
        // D counts item quantity and amount from detail rows, leaving out TD_SALEDIV '3' the same
        // way topItemsQuery does.
        place.append(" ) H  LEFT JOIN (         SELECT                IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SALECNT  ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SALEAMT         FROM TR_SALED ");
        place.append("        WHERE TD_BRAND = '" + brand + "' ");
        place.append("          AND TD_STORE = '" + store + "' ");
        place.append("          AND (TD_DATE || TD_TIMES) BETWEEN '" + start + "' AND '" + end + "' ");
        // Each payment adds 1 for SALEDIV '1' and subtracts 1 for SALEDIV '2'. CASH_CNT counts P01
        // and P07 together, and CARD_CNT counts P02.
        place.append(" ) D ON 1=1  LEFT JOIN (         SELECT                IFNULL(SUM(CASE                             WHEN TP_SALEDIV = '1' THEN 1                             WHEN TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as SUMPAYQTY  ,             IFNULL(SUM(CASE                             WHEN TP_PAYCD IN ('P01', 'P07') AND TP_SALEDIV = '1' THEN 1                             WHEN TP_PAYCD IN ('P01', 'P07') AND TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as CASH_CNT  ,             IFNULL(SUM(CASE                             WHEN TP_PAYCD = 'P02' AND TP_SALEDIV = '1' THEN 1                             WHEN TP_PAYCD = 'P02' AND TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as CARD_CNT         FROM TR_SALEP ");
        place.append("        WHERE TP_BRAND = '" + brand + "' ");
        place.append(LogUtil.s(SqlUtils.g("          AND TP_STORE = '", store, "' ", "          AND (TP_DATE || TP_TIMES) BETWEEN '", place), start, "' AND '", end, "' "));
        // Any LOG_CASH row whose SALEDIV is not '1' counts as -1 and subtracts its amount. This
        // range uses LC_APPRTM, not a times column.
        place.append(" ) P ON 1=1  LEFT JOIN (         SELECT                IFNULL(SUM(CASE WHEN LC_SALEDIV = '1' THEN 1 ELSE -1 END), 0) as RECEIPT_CNT  ,             IFNULL(SUM(CASE WHEN LC_SALEDIV = '1' THEN LC_APPRAMT ELSE (LC_APPRAMT * -1) END), 0) as RECEIPT_AMT         FROM LOG_CASH ");
        place.append("        WHERE LC_BRAND = '" + brand + "' ");
        place.append("          AND LC_STORE = '" + store + "' ");
        place.append("          AND (LC_DATE || LC_APPRTM) BETWEEN '" + start + "' AND '" + end + "' ");

        return SqlUtils.e(place, " ) C ON 1=1 ", "toString(...)");
    }

    // 작은따옴표로 감싼 SQL 문자열 리터럴에 넣을 값의 따옴표 이스케이프
    private static String escapeLiteral(String value) {
        // Null passes through unchanged. Each single quote is doubled, so O'K becomes O''K, which
        // SQL reads back as O'K.
        return value == null ? null : value.replace("'", "''");
    }
}
