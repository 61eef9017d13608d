package app.query;

import android.content.SharedPreferences;

import app.order2.SqlUtils;
import app.text.StringFormatter;
import app.util.AppUtils;

/**
 * Builds SQL text with values inlined as quoted literals. Item codes, bill numbers and log keys
 * passed in by callers go through quoteLiteral.
 */
public final class QueryBuilder {

    public static String getHoldDetailQuery(SharedPreferences pref, String billNo) {
        // The item join is inner, so hold lines whose HD_ITEMCD has no MST_ITEM row are dropped.
        // The language and group joins are LEFT and keep their filters in ON. Items with no active
        // group-1 translation or no group still appear: names fall back to MM_LNM and group fields
        // to ''. Cost and discounts come from the hold line, not the item master.
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref",
                " SELECT        HD_BRAND  ,                  HD_STORE  ,                  HD_CONT as QTY  ,                  HD_LINK as LINK  ,                  HD_LINKQTY as LINKQTY  ,                  MM_CODE  ,                  MM_LNM  ,                  MM_SNM  ,                  MM_POINTDIV  ,                  MM_STOCKDIV  ,                  MM_SVRDIV  ,                  MM_OPTDIV  ,                  MM_OPENDIV  ,                  MM_TAXDIV  ,                  MM_DCDIV  ,                  MM_REFUNDDIV  ,                  MM_DLVDIV  ,                  MM_EXCEPTDIV  ,                  MM_ORDDIV  ,                  MM_DCRATE  ,                  MM_VATRATE  ,                  MM_FEERATE  ,                  HD_COST as MM_SCOST  ,                  HD_ITEMDC as ITEMDC  ,                  HD_BILLDC as BILLDC  ,                  MM_BCOST  ,                  MM_TRGYN  ,                  MM_ORDERPRT  ,                  MM_CTCODE  ,                  MM_STOCKQTY  ,                  MM_LSCD  ,                  IFNULL(ML_KOR, MM_LNM) as ML_KOR  ,                  IFNULL(ML_JPN, MM_LNM) as ML_JPN  ,                  IFNULL(ML_CHN, MM_LNM) as ML_CHN  ,                  IFNULL(ML_ENG, MM_LNM) as ML_ENG  ,                  HD_EXT1  ,                  HD_EXT2  ,                  IFNULL(MM_GRPCD, '') as MM_GRPCD  ,                  IFNULL(MG_NAME, '') as MM_GRPNM  FROM           HOLD_SALED  JOIN            MST_ITEM  ON               HD_BRAND = MM_BRAND      AND         HD_STORE = MM_STORE      AND         HD_ITEMCD = MM_CODE  LEFT JOIN     MST_ITEMGROUPLANG  ON               ML_BRAND = MM_BRAND      AND         ML_STORE = MM_STORE      AND         ML_ITEMCD = MM_CODE      AND         ML_GRPDIV = '1'      AND         ML_USEYN = 'Y'  LEFT JOIN     MST_ITEMGROUP  ON               MM_BRAND = MG_BRAND      AND         MM_STORE = MG_STORE      AND         MM_GRPCD = MG_CODE ");

        sql.append(" WHERE         HD_BRAND = '" + AppUtils.getBrand(pref) + "' ");
        sql.append("     AND         HD_STORE = '" + AppUtils.getStore(pref) + "' ");
        sql.append("     AND         HD_DATE = '" + AppUtils.getOpenDate(pref) + "' ");
        sql.append("     AND         HD_POS = '" + AppUtils.getPos(pref) + "' ");
        // appends the shift condition and starts the bill condition
        return sql.append(SqlUtils.appendAndStart("     AND         HD_SHIFT = '", AppUtils.getShift(pref), "' ",
                        "     AND         HD_BILL = '", sql).append(quoteLiteral(billNo)).append("' ").toString())
                .append(" ORDER BY    HD_SEQN ").toString();
    }

    public static String getHoldBillListQuery(SharedPreferences pref) {
        // Joining only HD_SEQN = '1' gives one row per bill, carrying the first line's item name.
        // A bill with no lines still appears, with HD_ITEMNM NULL.
        String query = " SELECT        H.HH_BILL  ,                  H.HH_DTMD  ,                  H.HH_QTYITEM  ,                  H.HH_SALEAMT  ,                  D.HD_ITEMNM  ,                  IFNULL(H.HH_OUSER, '') as HH_OUSER  FROM           HOLD_SALEH H  LEFT JOIN     HOLD_SALED D  ON               H.HH_BRAND = D.HD_BRAND      AND         H.HH_STORE = D.HD_STORE      AND         H.HH_DATE = D.HD_DATE      AND         H.HH_BILL = D.HD_BILL      AND         D.HD_SEQN = '1' ";
        // Bills come back ordered by HH_BILL descending.
        return SqlUtils.createBuffer(pref, "pref", query)
                .append(" WHERE         H.HH_BRAND = '" + AppUtils.getBrand(pref) + "'  ")
                .append("     AND         H.HH_STORE = '" + AppUtils.getStore(pref) + "'  ")
                .append("     AND         H.HH_DATE = '" + AppUtils.getOpenDate(pref) + "' ")
                .append("     AND         H.HH_POS = '" + AppUtils.getPos(pref) + "' ")
                .append("     AND         H.HH_SHIFT = '" + AppUtils.getShift(pref) + "' ")
                .append(" ORDER BY    H.HH_BILL DESC  ")
                .toString();
    }

    public static String getItemByCodeQuery(SharedPreferences pref, String oItemCode) {
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref",
                "SELECT     A.MM_BRAND,                 A.MM_STORE,                 A.MM_CODE,                 A.MM_LNM,                 A.MM_SNM,                 A.MM_POINTDIV,                 A.MM_STOCKDIV,                 A.MM_SVRDIV,                 A.MM_OPTDIV,                 A.MM_OPENDIV,                 A.MM_TAXDIV,                 A.MM_DCDIV,                 A.MM_REFUNDDIV,                 A.MM_DLVDIV,                 A.MM_EXCEPTDIV,                 A.MM_ORDDIV,                 A.MM_DCRATE,                 A.MM_VATRATE,                 A.MM_FEERATE,                 A.MM_SCOST,                 A.MM_BCOST,                 A.MM_TRGYN,                 A.MM_ORDERPRT,                 A.MM_CTCODE,                 A.MM_STOCKQTY,                 A.MM_LSCD,                 A.MM_ITEMSALETYPE,                 A.MM_BASETIME,                 A.MM_ADDTIME,                 A.MM_OVERAMT,                 IFNULL(A.MM_CHECKYN, 'N') as MM_CHECKYN,                 IFNULL(A.MM_COLOR, '') as MM_COLOR,                 IFNULL(A.MM_BARCODE, '') as MM_BARCODE,                 IFNULL(A.MM_GRPCD, '') as MM_GRPCD, ");

        if(SqlUtils.prefEquals(pref, "STR_409", "Y", "N")){
            // In this branch a missing translation falls back to the long name MM_LNM.
            sql.append("            IFNULL(B.ML_KOR, A.MM_LNM) as ML_KOR,             IFNULL(B.ML_JPN, A.MM_LNM) as ML_JPN,             IFNULL(B.ML_CHN, A.MM_LNM) as ML_CHN,             IFNULL(B.ML_ENG, A.MM_LNM) as ML_ENG ");
        }else {
            // Here a missing translation falls back to the short name, or to the long name when
            // the short name is ''. A NULL short name fails the = '' test, so that name comes back
            // NULL.
            sql.append("            IFNULL(B.ML_KOR,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_KOR,             IFNULL(B.ML_JPN,   CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_JPN,             IFNULL(B.ML_CHN,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_CHN,             IFNULL(B.ML_ENG,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_ENG ");
        }
        sql.append("FROM        MST_ITEM as A LEFT JOIN MST_ITEMGROUPLANG as B ON            B.ML_BRAND = A.MM_BRAND AND          B.ML_STORE = A.MM_STORE AND          B.ML_ITEMCD = A.MM_CODE AND          B.ML_GRPDIV = '1' AND          B.ML_USEYN = 'Y' ");
        // Brand falls back to "99999999" and store to "" when the preference is unset.
        QueryHelper.appendClause("WHERE      A.MM_BRAND = '", pref.getString("brand", "99999999"), "'  ", sql);
        sql.append("AND          A.MM_STORE = '"+pref.getString("store", "")+"' ");
        sql.append("AND          A.MM_CODE = '"+quoteLiteral(oItemCode)+"' ");
        sql.append("AND          A.MM_USEYN = 'Y' ");
        // With selftableuse on, only items whose MM_OPENDIV is '1' are returned.
        if (pref.getBoolean("selftableuse", false)) {
            sql.append("and      A.MM_OPENDIV = '1'  ");
        }
        return SqlUtils.appendAndGet(sql, "ORDER BY A.MM_CODE ", "toString(...)");
    }

    public static String getNextItemCodeQuery(SharedPreferences pref) {
        // Pads the highest numeric code plus one to five digits. A max of '00042' casts to 42 and
        // plus 1 gives 43; '00000' || 43 is '0000043', and the last five characters give '00043'.
        // A NULL code counts as 0. With no matching rows MAX is NULL, so the result is NULL. A sum
        // past five digits keeps only its last five, so 123456 would come back as '23456'.
        String query = " SELECT      SUBSTR('00000' || (MAX(CAST(IFNULL(MM_CODE, 0) as decimal)) +1), -5, 5)  as MM_CODE FROM         MST_ITEM";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE       MM_BRAND = '", brand, "'", sql);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "     AND       MM_STORE = '", store, "'", sql);
        // '99999' is left out of the MAX, so that code never drives the next number.
        return SqlUtils.appendAndGet(sql, "     AND       MM_CODE NOT IN ('99999') ", "toString(...)");
    }

    /**
     * Filters on MM_USEYN = 'Y', so an inactive item yields no row. getItemOpenDivQuery and
     * getItemStockDivQuery have no such filter and still return inactive items.
     */
    public static String getItemCodeQuery(SharedPreferences pref, String oItemCode) {
        String query = " SELECT        MM_CODE  FROM           MST_ITEM ";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE         MM_BRAND = '", brand, "' ", sql);
        return sql
                .append("     AND         MM_STORE = '" + pref.getString("store", "") + "' ")
                .append("     AND         MM_CODE = '" + quoteLiteral(oItemCode) + "' ")
                .append("     AND         MM_USEYN = 'Y' ")
                .toString();
    }

    public static String getItemOpenDivQuery(SharedPreferences pref, String oItemCode) {
        String query = " SELECT        MM_OPENDIV  FROM           MST_ITEM ";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE         MM_BRAND = '", brand, "' ", sql);
        return sql
                .append("     AND         MM_STORE = '" + pref.getString("store", "") + "' ")
                .append("     AND         MM_CODE = '" + quoteLiteral(oItemCode) + "' ")
                .toString();
    }

    /** 세트메뉴(MST_SETMENU)의 구성품 목록 조회 */
    public static String getSetMenuQuery(SharedPreferences pref, String mainlist) {
        StringBuffer ls_clumnname = SqlUtils.createBuffer(pref, "pref",
                " SELECT      * FROM         MST_SETMENU A JOIN          (                  SELECT      z.*, GROUP_CONCAT(z.MM_LNM, ', ') as CHOICE_LIST                  FROM         (                                   SELECT      C.*, I.MM_LNM                                   FROM         MST_CHOICEMENU C                                   JOIN          MST_ITEM I                                   ON             C.MS_BRAND = I.MM_BRAND                                       AND       C.MS_STORE = I.MM_STORE                                       AND       C.MS_ITEMCODE = I.MM_CODE                                       AND       I.MM_USEYN = 'Y'");
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, "                                   WHERE       C.MS_BRAND = '", brand, "'", ls_clumnname);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "                                       AND       C.MS_STORE = '", store, "'", ls_clumnname);
        // The inner query collapses rows sharing MS_MENUCODE and MS_SERNO. It then joins each
        // choice menu's active item names into CHOICE_LIST, one row per MS_MENUCODE. The join to A
        // is inner, so a set entry whose MS_CHOICECODE has no active choice items is dropped.
        ls_clumnname.append("                                       AND       C.MS_USEYN = 'Y'                                   GROUP BY  MS_MENUCODE, MS_SERNO                                   ORDER BY  MS_SERNO                                   ) z                  GROUP BY MS_MENUCODE ) B ON             A.MS_BRAND = B.MS_BRAND     AND       A.MS_STORE = B.MS_STORE     AND       A.MS_CHOICECODE = B.MS_MENUCODE");
        QueryHelper.appendClause(" WHERE       A.MS_BRAND = '", pref.getString("brand", "99999999"), "'", ls_clumnname);
        ls_clumnname.append("     AND       A.MS_STORE = '"+pref.getString("store", "")+"'");
        ls_clumnname.append("     AND       A.MS_ITEMCODE = '"+quoteLiteral(mainlist)+"'");
        ls_clumnname.append(" ORDER BY  A.MS_SERNO ");
        return ls_clumnname.toString();
    }

    public static String getItemStockDivQuery(SharedPreferences pref, String oItemCode) {
        String query = " SELECT        MM_STOCKDIV  FROM           MST_ITEM ";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE         MM_BRAND = '", brand, "' ", sql);
        return sql
                .append("     AND         MM_STORE = '" + pref.getString("store", "") + "' ")
                .append("     AND         MM_CODE = '" + quoteLiteral(oItemCode) + "' ")
                .toString();
    }

    public static String getPrinterQuery(SharedPreferences pref) {
        String query = " SELECT        *  FROM           PRINTER_REG ";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE         PR_BRAND = '", brand, "' ", sql);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "     AND         PR_STORE = '", store, "' ", sql);
        // Only used kitchen printers are returned, ordered by PR_SERNO ascending.
        return SqlUtils.appendAndGet(sql,
                "     AND         PR_USEYN = 'Y'      AND         PR_KITCHEN_YN = 'Y'  ORDER BY    PR_SERNO ASC ",
                "toString(...)");
    }

    /**
     * The key is compared with brand, store, date, POS, shift and bill joined with no separator,
     * so it must be built the same way. If any of those columns is NULL, the joined value is NULL
     * and that row never matches. DIV marks the source table: '1' is cash, '2' is card and '3' is
     * easy pay.
     */
    public static String getCardLogQuery(String key) {
        String query = " SELECT        *  ,                  '2' as DIV  FROM           LOG_CARD ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN  = 'Y' ")
                .toString();
    }

    public static String getCashLogQuery(String key) {
        String query = " SELECT        *  ,                  '1' as DIV  FROM           LOG_CASH ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN = 'Y' ")
                .toString();
    }

    public static String getEasyPayLogQuery(String key) {
        String query = " SELECT        *  ,                  '3' as DIV  FROM           LOG_EASYPAY ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN  = 'Y' ")
                .toString();
    }

    /**
     * Doubles each single quote so the value stays inside its literal, e.g. a'b becomes a''b. A
     * null value becomes the text "null" through String.valueOf, so it is compared with the
     * literal 'null' instead of throwing.
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }
}
