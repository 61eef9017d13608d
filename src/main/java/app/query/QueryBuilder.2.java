package app.query;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import java.util.Objects;

/**
 * QueryBuilder
 * 주문 상세, 주문, 주문 상세 조인, 다음 프린터 코드, 프린터 목록 조회용 SQL 문자열을 만든다.
 */
public final class QueryBuilder {

    /**
     * Builds the detail query from explicit brand and store arguments. The other builders read
     * these values from preferences.
     */
    public static String buildOrderDetailQuery(String brand, String store, String fidx, String tidx) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        // Language row '1' supplies the item names and row '2' supplies the MM_DOC1 texts. Each
        // falls back to the untranslated column when no row with ML_USEYN 'Y' exists. The inner
        // join to MST_ITEM drops lines whose item code has no master row.
        strSql.append(" SELECT        A.*  ,                  MM_ORDERPRT  ,                  IFNULL(a1.ML_KOR, OD_ITEMNM) as ML_KOR  ,                  IFNULL(a1.ML_JPN, OD_ITEMNM) as ML_JPN  ,                  IFNULL(a1.ML_CHN, OD_ITEMNM) as ML_CHN  ,                  IFNULL(a1.ML_ENG, OD_ITEMNM) as ML_ENG  ,                  MM_DOC1  ,                  IFNULL(a2.ML_KOR, MM_DOC1) as ML_KDOC  ,                  IFNULL(a2.ML_JPN, MM_DOC1) as ML_JDOC  ,                  IFNULL(a2.ML_CHN, MM_DOC1) as ML_CDOC  ,                  IFNULL(a2.ML_ENG, MM_DOC1) as ML_EDOC  FROM           TR_ORDERD A  LEFT JOIN     MST_ITEMGROUPLANG a1  ON               a1.ML_BRAND = OD_BRAND      AND         a1.ML_STORE = OD_STORE      AND         a1.ML_ITEMCD = OD_ITEMCD      AND         a1.ML_GRPDIV = '1'      AND         a1.ML_USEYN = 'Y'  LEFT JOIN     MST_ITEMGROUPLANG a2  ON               a2.ML_BRAND  = OD_BRAND      AND         a2.ML_STORE  = OD_STORE      AND         a2.ML_ITEMCD = OD_ITEMCD      AND         a2.ML_GRPDIV = '2'      AND         a2.ML_USEYN = 'Y'  JOIN             MST_ITEM C  ON               MM_BRAND = OD_BRAND      AND         MM_STORE = OD_STORE      AND         MM_CODE = OD_ITEMCD ");
        strSql.append(" WHERE         OD_BRAND = " + quote(brand) + " ");
        strSql.append("     AND         OD_STORE = " + quote(store) + " ");
        strSql.append("     AND         OD_FIDX = " + quote(fidx) + " ");
        strSql.append("     AND         OD_TIDX = " + quote(tidx) + " ");
        sReturn = strSql.toString();
        return sReturn;
    }

    public static String buildOrderQuery(SharedPreferences pref, String fidx, String tidx) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        strSql.append(" SELECT        *  FROM           TR_ORDERD ");
        // A missing "brand" key falls back to "99999999" and a missing "store" key falls back to
        // "". requireNonNull throws NullPointerException if either comes back null.
        String brand = pref.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        strSql.append(" WHERE         OD_BRAND = " + quote(brand) + " ");
        String store = pref.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("     AND         OD_STORE = " + quote(store) + "  ");
        strSql.append("     AND         OD_FIDX = " + quote(fidx) + " ");
        strSql.append("     AND         OD_TIDX = " + quote(tidx) + " ");
        // Rows come back in order-line sequence. The detail query above has no ORDER BY, so its
        // order is unspecified.
        strSql.append(" ORDER BY    OD_SEQ ");
        sReturn = strSql.toString();
        return sReturn;
    }

    public static String buildOrderDetailJoinQuery(SharedPreferences pref, String fidx, String tidx) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        // Inner joins to TR_ORDERH and MST_ITEM drop any order line that has no header or item
        // row. QTY/OLDQTY and ITEMDC/OLD_ITEMDC are each read from one column, so both names start
        // equal. PRT_UPDT is the latest print-log time for the same FIDX, TIDX and item code, or
        // '' if the line was never logged. That subquery does not filter on brand or store.
        strSql.append(" SELECT        OD_BRAND  ,                  OD_STORE  ,                  QTY   ,                  OLDQTY   ,                  LINK  ,                  LINKQTY  ,                  OD_SEQ  ,                  MM_CODE  ,                  MM_LNM  ,                  MM_SNM  ,                  MM_POINTDIV  ,                  MM_STOCKDIV  ,                  MM_SVRDIV  ,                  MM_OPTDIV  ,                  MM_OPENDIV  ,                  MM_TAXDIV  ,                  MM_DCDIV  ,                  MM_REFUNDDIV  ,                  MM_DLVDIV  ,                  MM_EXCEPTDIV  ,                  MM_ORDDIV  ,                  MM_DCRATE  ,                  MM_VATRATE  ,                  MM_FEERATE  ,                  MM_SCOST  ,                  MM_ITEMSALETYPE ,                  MM_BASETIME ,                  MM_ADDTIME ,                  MM_OVERAMT ,                  ITEMDC  ,                  BILLDC  ,                  SERVICE  ,                  MEMO  ,                  MM_BCOST  ,                  MM_TRGYN  ,                  MM_ORDERPRT  ,                  MM_CTCODE  ,                  MM_STOCKQTY  ,                  MM_LSCD  ,                  OH_OUSER  ,                  OH_CUSTQTY  ,                  OH_ORDQTY  ,                  OH_TBLORDNO  ,                  OH_INDT  ,                  ML_KOR  ,                  ML_JPN  ,                  ML_CHN  ,                  ML_ENG  ,                  OD_TOTAMT  ,                  OD_POINTDC  ,                  OD_CUTDC  ,                  OD_ITEMDC  ,                  OD_ITEMDC as OLD_ITEMDC  ,                  OD_BILLDC  ,                  OD_APPRDC  ,                  OD_PRODC  ,                  OD_DCAMT  ,                  OD_SVRAMT  ,                  OD_GRDAMT  ,                  OD_NETAMT  ,                  OD_VATAMT  ,                  OD_PACAMT  ,                  OD_SALEAMT  ,                  OD_FEEAMT  ,                  PRT_UPDT  ,                  MM_GRPCD  ,                  MM_GRPNM  FROM           (                     SELECT        OD_BRAND                     ,                  OD_STORE                     ,                  OD_CONT as QTY                     ,                  OD_CONT as OLDQTY                     ,                  OD_LINK as LINK                     ,                  OD_LINKQTY as LINKQTY                     ,                  OD_SEQ                     ,                  MM_CODE                     ,                  MM_LNM                     ,                  MM_SNM                     ,                  MM_POINTDIV                     ,                  MM_STOCKDIV                     ,                  MM_SVRDIV                     ,                  MM_OPTDIV                     ,                  MM_OPENDIV                     ,                  MM_TAXDIV                     ,                  MM_DCDIV                     ,                  MM_REFUNDDIV                     ,                  MM_DLVDIV                     ,                  MM_EXCEPTDIV                     ,                  MM_ORDDIV                     ,                  MM_DCRATE                     ,                  MM_VATRATE                     ,                  MM_FEERATE                     ,                  MM_ITEMSALETYPE                    ,                  MM_BASETIME                    ,                  MM_ADDTIME                    ,                  MM_OVERAMT                    ,                  OD_COST as MM_SCOST                     ,                  OD_ITEMDC as ITEMDC                     ,                  OD_BILLDC as BILLDC                     ,                  OD_REASON as SERVICE                     ,                  OD_ORMEMO as MEMO                     ,                  MM_BCOST                     ,                  MM_TRGYN                     ,                  MM_ORDERPRT                     ,                  MM_CTCODE                     ,                  MM_STOCKQTY                     ,                  MM_LSCD                     ,                  OH_OUSER                     ,                  OH_CUSTQTY                     ,                  OH_ORDQTY                     ,                  OH_TBLORDNO                     ,                  OH_INDT                     ,                  IFNULL(ML_KOR, MM_LNM) as ML_KOR                     ,                  IFNULL(ML_JPN, MM_LNM) as ML_JPN                     ,                  IFNULL(ML_CHN, MM_LNM) as ML_CHN                     ,                  IFNULL(ML_ENG, MM_LNM) as ML_ENG                     ,                  OD_TOTAMT                     ,                  OD_POINTDC                     ,                  OD_CUTDC                     ,                  OD_ITEMDC                     ,                  OD_BILLDC                     ,                  OD_APPRDC                     ,                  OD_PRODC                     ,                  OD_DCAMT                     ,                  OD_SVRAMT                     ,                  OD_GRDAMT                     ,                  OD_NETAMT                     ,                  OD_VATAMT                     ,                  OD_PACAMT                     ,                  OD_SALEAMT                     ,                  OD_FEEAMT                     ,                  IFNULL        (                                                              (                                                                 SELECT        MAX(LO_UPDT)                                                                 FROM           LOG_ORDERPRT                                                                 WHERE         OD_FIDX = LO_FIDX                                                                     AND         OD_TIDX = LO_TIDX                                                                     AND         OD_ITEMCD = LO_ITEMCD                                                              ),                                                           '') as PRT_UPDT                     ,                  IFNULL(MM_GRPCD, '') as MM_GRPCD                     ,                  IFNULL(MG_NAME, '') as MM_GRPNM                     FROM          TR_ORDERD                     JOIN           TR_ORDERH                     ON              OD_BRAND = OH_BRAND                         AND        OD_STORE = OH_STORE                         AND        OD_FIDX = OH_FIDX                         AND        OD_TIDX = OH_TIDX                     JOIN           MST_ITEM                     ON              OD_BRAND = MM_BRAND                         AND        OD_STORE = MM_STORE                         AND        OD_ITEMCD = MM_CODE                     LEFT JOIN   MST_ITEMGROUP                     ON              MM_BRAND = MG_BRAND                         AND        MM_STORE = MG_STORE                         AND        MM_GRPCD = MG_CODE                     LEFT JOIN   MST_ITEMGROUPLANG                     ON              ML_BRAND  = MM_BRAND                         AND        ML_STORE  = MM_STORE                         AND        ML_ITEMCD = MM_CODE                         AND        ML_GRPDIV = '1'                         AND        ML_USEYN = 'Y' ");
        String brand = pref.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        // These filters must be appended before the closing ") A" below so they apply inside the
        // subquery. The outer query only sorts.
        strSql.append("                    WHERE       OD_BRAND = " + quote(brand) + " ");
        String store = pref.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("                        AND       OD_STORE = " + quote(store) + " ");
        strSql.append("                        AND       OD_FIDX = " + quote(fidx) + " ");
        strSql.append("                        AND       OD_TIDX = " + quote(tidx) + " ");
        strSql.append("                    ) A  ORDER BY   OD_SEQ ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * Builds the query that proposes the next free printer code for the current brand and store in
     * preferences.
     */
    public static String buildNextPrinterCodeQuery(SharedPreferences preferences) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        // Takes the highest numeric PR_CODE, adds 10, drops the last digit and appends '8', so a
        // new code always ends in 8. For example, a max of 25 gives 35, then "3" + "8" = "38", and
        // a max of 108 gives 118, then "118". NULLIF keeps empty codes out of MAX rather than
        // counting them as 0. With no rows or only empty codes, MAX is NULL, the whole expression
        // is NULL, and IFNULL returns '8'. Because it is an aggregate without GROUP BY, exactly
        // one row always comes back.
        strSql.append("SELECT         IFNULL         (                        SUBSTR(CAST((MAX(CAST(NULLIF(PR_CODE, '') AS INTEGER)) + 10) AS TEXT), 1,                        LENGTH(CAST((MAX(CAST(NULLIF(PR_CODE, '') AS INTEGER)) + 10) AS TEXT)) - 1                         ) || '8',                         '8'                      ) AS PR_CODE  FROM           PRINTER_REG ");
        String brand = preferences.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        strSql.append(" WHERE         PR_BRAND = " + quote(brand) + " ");
        String store = preferences.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("     AND         PR_STORE = " + quote(store) + " ");
        sReturn = strSql.toString();
        return sReturn;
    }

    public static String buildPrinterListQuery(SharedPreferences preferences) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        strSql.append(" SELECT        *  FROM           PRINTER_REG ");
        String brand = preferences.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        strSql.append(" WHERE         PR_BRAND = " + quote(brand) + " ");
        String store = preferences.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("     AND         PR_STORE = " + quote(store) + " ");
        // Only printers marked in use are listed, in PR_SERNO order.
        strSql.append("     AND         PR_USEYN = 'Y'  ORDER BY    PR_SERNO ASC ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, so callers pass raw text.
     * String.valueOf turns a null argument into the text 'null', which never matches a SQL NULL
     * column.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
