package app.query;

import android.content.ContentValues;

import app.download.SalesDataUtils;

@SuppressWarnings("ALL")
public final class QueryBuilder {

    /**
     * Each value is the text callers pass as queryKey, so changing a value changes which case
     * matches.
     */
    public static final String SELECT_MST_TABLE = "selectMstTable"; //테이블 정보
    public static final String UPDATE_ZONE_POSITION_CHANGE = "zonePositionChange"; //zone화면 테이블 정보 저장

    public static final String UPDATE_LOG_ORDERPRT = "updateLogOrderprt"; //LOG_ORDERPRT 주문처리 상태 변경

    public static final String UPDATE_NO_SEQ = "updateNoSeq"; //전표번호 reg
    public static final String SELECT_NO_SEQ = "selectNoSeq"; //전표번호 read
    public static final String SELECT_LAST_NO_SEQ_INDEX = "selectLastNoSeqIndex"; //전표번호 maxindex read
    public static final String ALL_SELECT_NO_SEQ = "allSelectNoSeq"; //전표번호

    public static final String INSETR_TR_ORDERH = "insertTrOrderh";
    public static final String DEL_TR_ORDERH = "delTrOrderh"; //삭제해야될 테이블 : TR_ORDERH
    public static final String UPDATE_TR_ORDERH = "updateTrOrderh"; //TR_ORDERH
    public static final String SELECT_TR_ORDERH_COUNT = "selectTrOrderhCount";


    public static final String DEL_TR_ORDERD = "delTrOrderd";  //삭제해야될 테이블 : TR_ORDERD
    public static final String UPDATE_TR_ORDERD = "updateTrOrderd"; //TR_ORDERD
    public static final String SELECT_TR_ORDERD_SEQ = "selectTrOrderdSeq";
    public static final String SELECT_TR_ORDERD_COUNT = "selectTrOrderdCount"; //TR_ORDERD
    public static final String SELECT_BEFORE_STOCK = "selectBeforeStock";  //이전 날짜 중 가장 최근 TR_STOCK
    public static final String SELECT_STOCK_ITEM = "selectStockItem";

    /**
     * Builds the SQL text, in SQLite syntax, for queryKey from the values in data. Values are
     * embedded as literals after quoteLiterals has doubled their quotes. A key missing from data
     * is appended by string concatenation as the text null, inside quotes where the SQL quotes it.
     * An unknown queryKey returns an empty string, because the switch has no default.
     */
    public static String buildQuery(ContentValues data, String queryKey, String dateTime) {
        String query = "";
        // Every case must read its values from this copy. A value read from the caller's
        // ContentValues before this line would reach the SQL with its single quotes undoubled.
        data = quoteLiterals(data);

        switch (queryKey) {

            // Returns every numbering row, with no filter.
            case ALL_SELECT_NO_SEQ:
                query = " SELECT        *  FROM           NO_SEQ "; //전표번호 SELECT
                break;

            case "insertCancelLogOrderprt": {
                StringBuffer buf = new StringBuffer();
                // Writes one log row per detail line of the given table, built from the line, its
                // header and the caller's values. The INSERT has no column list, so the count and
                // order of the select items must match LOG_ORDERPRT exactly. The constant items
                // ('07', the empty strings, the NULLs and 'N') hold positions that this log fills
                // with fixed values.
                buf.append(" INSERT INTO        LOG_ORDERPRT ");  //LOG 테이블INSERT
                buf.append("                             SELECT        D.OD_BRAND ");
                buf.append("                             ,                   D.OD_STORE ");

                buf.append("                             ,                   '" + data.get("LO_DATE") + "' ");
                buf.append("                             ,                   '" + data.get("LO_ORDER") + "' ");
                buf.append("                             ,                   D.OD_SEQ ");
                // A line with no OD_LINK, whether NULL or empty, is logged with 'N' and an empty
                // linked name. Otherwise the log gets the first character of the link and the item
                // name of the linked line L.
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN 'N' ELSE SUBSTR(D.OD_LINK,1,1) END ");
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN '' ELSE L.OD_ITEMNM END ");

                buf.append("                             ,                   D.OD_ITEMCD ");
                buf.append("                             ,                   D.OD_ITEMNM ");
                buf.append("                             ,                   D.OD_REASON ");
                buf.append("                             ,                   D.OD_ORMEMO ");
                buf.append("                             ,                   (D.OD_CONT * -1) "); // 취소는 수량을 음수로 기록

                buf.append("                             ,                   '" + data.get("LO_STATECD") + "' ");
                buf.append("                             ,                   '" + data.get("LO_STATENM") + "' ");
                buf.append("                             ,                   OH_TBLORDNO ");

                buf.append("                             ,                   OH_RDYNO ");
                buf.append("                             ,                   '" + data.get("LO_DEV") + "' ");
                buf.append("                             ,                   '" + data.get("LO_POS") + "' ");
                buf.append("                             ,                   OH_TABLENM ");
                buf.append("                             ,                   D.OD_FIDX ");
                buf.append("                             ,                   D.OD_TIDX ");

                // The cancel log writes '07' in this position and the move log writes '08' in the
                // same one. Keep the two statements aligned if this column moves.
                buf.append("                             ,                   '07' ");
                buf.append("                             ,                   '" + data.get("LO_TYPENM") + "' ");
                buf.append("                             ,                   OH_OUSER ");

                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   OH_CUSTQTY ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '" + data.get("UPID") + "' ");
                buf.append("                             ,                   NULL ");
                buf.append("                             ,                   NULL ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   'N' ");
                buf.append("                             ,                   '" + data.get("UPDT") + "' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");


                buf.append("                             FROM           TR_ORDERD AS D ");
                // The LEFT JOIN keeps every detail line even when no header matches; the header
                // columns read here are then NULL.
                buf.append("                             LEFT JOIN    TR_ORDERH AS H ");
                buf.append("                             ON               D.OD_BRAND = OH_BRAND ");
                buf.append("                                 AND         D.OD_STORE = OH_STORE ");
                buf.append("                                 AND         D.OD_FIDX = OH_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = OH_TIDX ");

                buf.append("                             LEFT JOIN    TR_ORDERD AS L ");
                buf.append("                             ON               D.OD_BRAND = L.OD_BRAND ");
                buf.append("                                 AND         D.OD_STORE = L.OD_STORE ");
                buf.append("                                 AND         D.OD_FIDX = L.OD_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = L.OD_TIDX ");
                // L is the line of the same table whose OD_LINK is 'H' followed by up to ten
                // characters of D.OD_LINK, starting at its second character. For example, a link
                // 'S0001' looks for 'H0001'. If several lines carry that link, D is logged once
                // for each of them.
                buf.append("                                 AND         (D.OD_LINK <> '') AND ('H' || SUBSTR(D.OD_LINK, 2, 10) = L.OD_LINK) ");

                buf.append("                             WHERE        D.OD_BRAND = '" + data.get("LO_BRAND") + "' ");
                buf.append("                                 AND         D.OD_STORE = '" + data.get("LO_STORE") + "' ");
                buf.append("                                 AND         D.OD_FIDX = '" + data.get("LO_FIDX") + "' ");
                buf.append("                                 AND         D.OD_TIDX = '" + data.get("LO_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            case DEL_TR_ORDERH: {
                StringBuffer buf = new StringBuffer();
                // Deletes every header row for the brand, store, FIDX and TIDX. DEL_TR_ORDERD and
                // delTrOrderp use the same four keys on the detail and payment tables.
                buf.append(" DELETE                         FROM        TR_ORDERH ");

                buf.append(" WHERE                  OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND                  OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND                  OH_FIDX = '" + data.get("OH_FIDX") + "' ");
                buf.append("     AND                  OH_TIDX = '" + data.get("OH_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            case DEL_TR_ORDERD: {
                StringBuffer buf = new StringBuffer();
                buf.append(" DELETE                         FROM        TR_ORDERD ");

                buf.append(" WHERE                  OD_BRAND = '" + data.get("OD_BRAND") + "' ");
                buf.append("     AND                  OD_STORE = '" + data.get("OD_STORE") + "' ");
                buf.append("     AND                  OD_FIDX = '" + data.get("OD_FIDX") + "' ");
                buf.append("     AND                  OD_TIDX = '" + data.get("OD_TIDX") + "' ");

                query = buf.toString();
                break;
            }


            case "joinInsertTrOrderp": {
                StringBuffer buf = new StringBuffer();
                // Copies every payment row of the FROM table to the TOBE table. Each copy's OP_SEQ
                // is the source OP_SEQ plus the passed OP_SEQ: with 3 passed, source rows 1 and 2
                // become 4 and 5. There is no column list, so the select items must follow
                // TR_ORDERP's column order.
                buf.append(" INSERT INTO        TR_ORDERP ");
                buf.append("                             SELECT        OP_BRAND ");
                buf.append("                            ,                  OP_STORE ");

                buf.append("                            ,                  '" + data.get("TOBE_FIDX") + "' ");
                buf.append("                            ,                  '" + data.get("TOBE_TIDX") + "' ");
                // numericLiteral leaves the offset unquoted so the addition is numeric. A null
                // offset renders as NULL, and every new OP_SEQ is then NULL.
                buf.append("                            ,                  OP_SEQ + " + numericLiteral(data.get("OP_SEQ")) + " ");

                buf.append("                            ,                  OP_PAYDIV ");
                buf.append("                            ,                  OP_PAYCD ");
                buf.append("                            ,                  OP_PAYNM ");
                buf.append("                            ,                  OP_RECVAMT ");
                buf.append("                            ,                  OP_PAYAMT ");
                buf.append("                            ,                  OP_CHGAMT ");
                buf.append("                            ,                  OP_EXTAMT ");
                buf.append("                            ,                  OP_EXTNM ");
                buf.append("                            ,                  OP_EXTRATE ");

                buf.append("                            ,                  OP_DCDIV ");
                buf.append("                            ,                  OP_DCRATE ");

                buf.append("                            ,                  OP_APPRUSE ");
                buf.append("                            ,                  OP_CARDNO ");
                buf.append("                            ,                  OP_APPRNO ");
                buf.append("                            ,                  OP_APPRDT ");
                buf.append("                            ,                  OP_APPRTM ");
                buf.append("                            ,                  OP_REQAMT ");
                buf.append("                            ,                  OP_APPRAMT ");
                buf.append("                            ,                  OP_JANAMT ");
                buf.append("                            ,                  OP_CARDNM ");
                buf.append("                            ,                  OP_MEIPNM ");
                buf.append("                            ,                  OP_ALLOTLMT ");
                buf.append("                            ,                  OP_PHONVOID ");
                buf.append("                            ,                  OP_APPMSG1 ");
                buf.append("                            ,                  OP_APPMSG2 ");
                buf.append("                            ,                  OP_APPMSG3 ");
                buf.append("                            ,                  OP_UNIQUE ");

                buf.append("                            ,                  '" + data.get("UPDT") + "' ");
                buf.append("                            ,                  '" + data.get("UPID") + "' ");

                buf.append("                            FROM           TR_ORDERP ");

                buf.append("                            WHERE         OP_BRAND = '" + data.get("OP_BRAND") + "' ");
                buf.append("                                AND         OP_STORE = '" + data.get("OP_STORE") + "' ");
                buf.append("                                AND         OP_FIDX = '" + data.get("FROM_FIDX") + "' ");
                buf.append("                                AND         OP_TIDX = '" + data.get("FROM_TIDX") + "' ");

                query = buf.toString();
                break;
            }


            case "insertMoveLogOrderprt": {
                StringBuffer buf = new StringBuffer();
                // Same shape as the cancel log, but for a move: the quantity is written as stored,
                // the type is '08', and LO_ETCNM comes from data. A change to the item order in
                // one of the two statements has to be made in the other.
                buf.append(" INSERT INTO        LOG_ORDERPRT ");
                buf.append("                             SELECT         D.OD_BRAND ");
                buf.append("                             ,                   D.OD_STORE ");

                buf.append("                             ,                   '" + data.get("LO_DATE") + "' ");
                buf.append("                             ,                   '" + data.get("LO_ORDER") + "' ");
                buf.append("                             ,                   D.OD_SEQ ");
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN 'N' ELSE SUBSTR(D.OD_LINK, 1, 1) END ");
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN '' ELSE L.OD_ITEMNM END ");

                buf.append("                             ,                   D.OD_ITEMCD ");
                buf.append("                             ,                   D.OD_ITEMNM ");
                buf.append("                             ,                   D.OD_REASON ");
                buf.append("                             ,                   D.OD_ORMEMO ");
                // Unlike the cancel log, the quantity here is not negated.
                buf.append("                             ,                   D.OD_CONT ");

                buf.append("                             ,                   '" + data.get("LO_STATECD") + "' ");
                buf.append("                             ,                   '" + data.get("LO_STATENM") + "' ");
                buf.append("                             ,                   OH_TBLORDNO ");

                buf.append("                             ,                   OH_RDYNO ");
                buf.append("                             ,                   '" + data.get("LO_DEV") + "' ");
                buf.append("                             ,                   '" + data.get("LO_POS") + "' ");
                buf.append("                             ,                   OH_TABLENM ");
                buf.append("                             ,                   D.OD_FIDX ");
                buf.append("                             ,                   D.OD_TIDX ");

                buf.append("                             ,                   '08' ");
                buf.append("                             ,                   '" + data.get("LO_TYPENM") + "' ");
                buf.append("                             ,                   OH_OUSER ");

                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   OH_CUSTQTY ");
                buf.append("                             ,                   '" + data.get("LO_ETCNM") + "' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '" + data.get("UPID") + "' ");
                buf.append("                             ,                   NULL ");
                buf.append("                             ,                   NULL ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   'N' ");
                buf.append("                             ,                   '" + data.get("UPDT") + "' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");


                buf.append("                             FROM           TR_ORDERD AS D ");
                buf.append("                             LEFT JOIN    TR_ORDERH AS H ");
                buf.append("                             ON               D.OD_BRAND = OH_BRAND ");
                buf.append("                                 AND         D.OD_STORE = OH_STORE ");
                buf.append("                                 AND         D.OD_FIDX = OH_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = OH_TIDX ");

                buf.append("                             LEFT JOIN    TR_ORDERD AS L ");
                buf.append("                             ON               D.OD_BRAND = L.OD_BRAND ");
                buf.append("                                 AND         D.OD_STORE = L.OD_STORE ");
                buf.append("                                 AND         D.OD_FIDX = L.OD_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = L.OD_TIDX ");
                buf.append("                                 AND         (D.OD_LINK <> '') AND ('H' || SUBSTR(D.OD_LINK, 2, 10) = L.OD_LINK) ");

                buf.append("                             WHERE         D.OD_BRAND = '" + data.get("LO_BRAND") + "' ");
                buf.append("                                 AND         D.OD_STORE = '" + data.get("LO_STORE") + "' ");
                buf.append("                                 AND         D.OD_FIDX = '" + data.get("LO_FIDX") + "' ");
                buf.append("                                 AND         D.OD_TIDX = '" + data.get("LO_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            case "deleteMoveLogOrderprt": {
                String logOrderBrand = SalesDataUtils.getStringOrEmpty(data, "LO_BRAND");
                String logOrderStore = SalesDataUtils.getStringOrEmpty(data, "LO_STORE");
                String logOrderDate = SalesDataUtils.getStringOrEmpty(data, "LO_DATE");
                String logOrder = SalesDataUtils.getStringOrEmpty(data, "LO_ORDER");
                StringBuffer buf = new StringBuffer();
                // Removes every log row of the given order on that date, whatever its type, since
                // no type column is filtered.
                buf.append(" DELETE        FROM        LOG_ORDERPRT ");
                buf.append(" WHERE         LO_BRAND = '" + logOrderBrand + "' AND LO_STORE = '" + logOrderStore
                        + "' AND LO_DATE = '" + logOrderDate + "' AND LO_ORDER = '" + logOrder + "' ");

                query = buf.toString();
                break;
            }


            case "selectMoveTrOrderhCount": {
                String orderhBrand = SalesDataUtils.getStringOrEmpty(data, "OH_BRAND");
                String orderhStore = SalesDataUtils.getStringOrEmpty(data, "OH_STORE");
                String orderhFidx = SalesDataUtils.getStringOrEmpty(data, "OH_FIDX");
                String orderhTidx = SalesDataUtils.getStringOrEmpty(data, "OH_TIDX");
                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        COUNT(*) AS CNT ");
                buf.append(" FROM           TR_ORDERH, TR_ORDERH AS F ");
                buf.append(" WHERE         1 = 1 ");

                buf.append("     AND         OH_BRAND = '" + orderhBrand + "' ");
                buf.append("     AND         OH_STORE = '" + orderhStore + "' ");
                buf.append("     AND         OH_FIDX = '" + orderhFidx + "' ");
                buf.append("     AND         OH_TIDX = '" + orderhTidx + "' ");
                query = buf.toString();
                break;
            }

            case SELECT_TR_ORDERD_SEQ: {
                String brand = SalesDataUtils.getStringOrEmpty(data, "OD_BRAND");
                String store = SalesDataUtils.getStringOrEmpty(data, "OD_STORE");
                String awkIDX = SalesDataUtils.getStringOrEmpty(data, "OD_FIDX");
                String awkTIDX = SalesDataUtils.getStringOrEmpty(data, "OD_TIDX");
                String awkITEMCD = SalesDataUtils.getStringOrEmpty(data, "OD_ITEMCD");
                String awkCOST = SalesDataUtils.getStringOrEmpty(data, "OD_COST");
                String awkREASON = SalesDataUtils.getStringOrEmpty(data, "OD_REASON");

                StringBuffer buf = new StringBuffer();
                // Only plain lines match: the same item, cost and reason, with OD_DCAMT 0, an
                // empty OD_LINK and an empty OD_ORMEMO. Keep these filters identical to
                // SELECT_TR_ORDERD_COUNT so that the count and this lookup describe the same rows.
                buf.append(" SELECT        OD_SEQ ");
                buf.append(" FROM           TR_ORDERD ");
                buf.append(" WHERE        1 = 1 ");

                buf.append("     AND         OD_BRAND = '" + brand + "' ");
                buf.append("     AND         OD_STORE = '" + store + "' ");

                buf.append("     AND         OD_FIDX = '" + awkIDX + "' ");
                buf.append("     AND         OD_TIDX = '" + awkTIDX + "' ");

                buf.append("     AND         OD_ITEMCD = '" + awkITEMCD + "' ");
                buf.append("     AND         OD_COST = '" + awkCOST + "' ");
                buf.append("     AND         OD_REASON = '" + awkREASON + "' ");

                buf.append("     AND         OD_DCAMT = 0 ");
                buf.append("     AND         OD_LINK = '' ");
                buf.append("     AND         OD_ORMEMO = '' ");

                query = buf.toString();
                break;
            }

            case "updateMoveTrOrderh": {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERH ");

                // Writes the given totals into the header at TOBE_FIDX/TOBE_TIDX. Every amount
                // goes through numericLiteral, so numeric strings are written unquoted.
                buf.append(" SET              OH_ORDQTY = " + numericLiteral(data.get("OH_ORDQTY")) + " ");
                buf.append(" ,                  OH_CUSTQTY = " + numericLiteral(data.get("OH_CUSTQTY")) + " ");
                buf.append(" ,                  OH_QTYITEM = " + numericLiteral(data.get("OH_QTYITEM")) + " ");
                buf.append(" ,                  OH_QTYSUM  = " + numericLiteral(data.get("OH_QTYSUM")) + " ");
                buf.append(" ,                  OH_TOTAMT = " + numericLiteral(data.get("OH_TOTAMT")) + " ");
                buf.append(" ,                  OH_POINTDC = " + numericLiteral(data.get("OH_POINTDC")) + " ");
                buf.append(" ,                  OH_CUTDC = " + numericLiteral(data.get("OH_CUTDC")) + " ");
                buf.append(" ,                  OH_ITEMDC = " + numericLiteral(data.get("OH_ITEMDC")) + " ");
                buf.append(" ,                  OH_BILLDC = " + numericLiteral(data.get("OH_BILLDC")) + " ");
                buf.append(" ,                  OH_APPRDC = " + numericLiteral(data.get("OH_APPRDC")) + " ");
                buf.append(" ,                  OH_PRODC = " + numericLiteral(data.get("OH_PRODC")) + " ");
                buf.append(" ,                  OH_DCAMT = " + numericLiteral(data.get("OH_DCAMT")) + " ");
                buf.append(" ,                  OH_SVRAMT = " + numericLiteral(data.get("OH_SVRAMT")) + " ");
                buf.append(" ,                  OH_GRDAMT = " + numericLiteral(data.get("OH_GRDAMT")) + " ");
                buf.append(" ,                  OH_NETAMT = " + numericLiteral(data.get("OH_NETAMT")) + " ");
                buf.append(" ,                  OH_VATAMT = " + numericLiteral(data.get("OH_VATAMT")) + " ");
                buf.append(" ,                  OH_PACAMT = " + numericLiteral(data.get("OH_PACAMT")) + " ");
                buf.append(" ,                  OH_SALEAMT = " + numericLiteral(data.get("OH_SALEAMT")) + " ");
                buf.append(" ,                  OH_PAYQTY = " + numericLiteral(data.get("OH_PAYQTY")) + " ");
                buf.append(" ,                  OH_CASH = " + numericLiteral(data.get("OH_CASH")) + " ");
                buf.append(" ,                  OH_CARD = " + numericLiteral(data.get("OH_CARD")) + " ");
                buf.append(" ,                  OH_GIFT = " + numericLiteral(data.get("OH_GIFT")) + " ");
                buf.append(" ,                  OH_FOOD = " + numericLiteral(data.get("OH_FOOD")) + " ");
                buf.append(" ,                  OH_CREDIT = " + numericLiteral(data.get("OH_CREDIT")) + " ");
                buf.append(" ,                  OH_LPOINT = " + numericLiteral(data.get("OH_LPOINT")) + " ");
                buf.append(" ,                  OH_SPOINT = " + numericLiteral(data.get("OH_SPOINT")) + " ");
                buf.append(" ,                  OH_ETC = " + numericLiteral(data.get("OH_ETC")) + " ");
                buf.append(" ,                  OH_INAMT = " + numericLiteral(data.get("OH_INAMT")) + " ");
                buf.append(" ,                  OH_ORDDOC = '" + data.get("OH_ORDDOC") + "' ");
                buf.append(" ,                  OH_UPDT = '" + data.get("UPDT") + "' ");
                buf.append(" ,                  OH_UPID = '" + data.get("UPID") + "' ");

                buf.append(" WHERE        OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND         OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND         OH_FIDX = '" + data.get("TOBE_FIDX") + "' ");
                buf.append("     AND         OH_TIDX = '" + data.get("TOBE_TIDX") + "' ");
                query = buf.toString();
                break;
            }

            case "selectMoveTrOrderh": {
                StringBuffer buf = new StringBuffer();
                // Returns, for each total, the sum of the target header (TR_ORDERH, keyed by
                // T_FIDX/T_TIDX) and the source header (F, keyed by F_FIDX/F_TIDX). For example,
                // 12000 and 8000 give OH_TOTAMT 20000. Both rows must exist, because a join with a
                // missing side yields no row. A NULL on either side makes that sum NULL.
                buf.append(" SELECT        TR_ORDERH.OH_ORDQTY + F.OH_ORDQTY AS OH_ORDQTY ");
                buf.append(" ,                   TR_ORDERH.OH_CUSTQTY + F.OH_CUSTQTY AS OH_CUSTQTY ");
                buf.append(" ,                   TR_ORDERH.OH_QTYITEM + F.OH_QTYITEM AS OH_QTYITEM ");
                buf.append(" ,                   TR_ORDERH.OH_QTYSUM + F.OH_QTYSUM AS OH_QTYSUM ");
                buf.append(" ,                   TR_ORDERH.OH_TOTAMT + F.OH_TOTAMT AS OH_TOTAMT ");
                buf.append(" ,                   TR_ORDERH.OH_POINTDC + F.OH_POINTDC AS OH_POINTDC ");
                buf.append(" ,                   TR_ORDERH.OH_CUTDC + F.OH_CUTDC AS OH_CUTDC ");
                buf.append(" ,                   TR_ORDERH.OH_ITEMDC + F.OH_ITEMDC AS OH_ITEMDC ");
                buf.append(" ,                   TR_ORDERH.OH_BILLDC + F.OH_BILLDC AS OH_BILLDC ");
                buf.append(" ,                   TR_ORDERH.OH_APPRDC + F.OH_APPRDC AS OH_APPRDC ");
                buf.append(" ,                   TR_ORDERH.OH_PRODC + F.OH_PRODC AS OH_PRODC ");
                buf.append(" ,                   TR_ORDERH.OH_DCAMT + F.OH_DCAMT AS OH_DCAMT  ");
                buf.append(" ,                   TR_ORDERH.OH_SVRAMT + F.OH_SVRAMT AS OH_SVRAMT ");
                buf.append(" ,                   TR_ORDERH.OH_GRDAMT + F.OH_GRDAMT AS OH_GRDAMT ");
                buf.append(" ,                   TR_ORDERH.OH_NETAMT + F.OH_NETAMT AS OH_NETAMT ");
                buf.append(" ,                   TR_ORDERH.OH_VATAMT + F.OH_VATAMT AS OH_VATAMT ");
                buf.append(" ,                   TR_ORDERH.OH_PACAMT + F.OH_PACAMT AS OH_PACAMT ");
                buf.append(" ,                   TR_ORDERH.OH_SALEAMT + F.OH_SALEAMT AS OH_SALEAMT ");
                buf.append(" ,                   TR_ORDERH.OH_PAYQTY + F.OH_PAYQTY AS OH_PAYQTY ");
                buf.append(" ,                   TR_ORDERH.OH_CASH + F.OH_CASH AS OH_CASH ");
                buf.append(" ,                   TR_ORDERH.OH_CARD + F.OH_CARD AS OH_CARD ");
                buf.append(" ,                   TR_ORDERH.OH_GIFT + F.OH_GIFT AS OH_GIFT ");
                buf.append(" ,                   TR_ORDERH.OH_FOOD + F.OH_FOOD AS OH_FOOD ");
                buf.append(" ,                   TR_ORDERH.OH_CREDIT + F.OH_CREDIT AS OH_CREDIT ");
                buf.append(" ,                   TR_ORDERH.OH_LPOINT + F.OH_LPOINT AS OH_LPOINT ");
                buf.append(" ,                   TR_ORDERH.OH_SPOINT + F.OH_SPOINT AS OH_SPOINT ");
                buf.append(" ,                   TR_ORDERH.OH_ETC + F.OH_ETC AS OH_ETC ");
                buf.append(" ,                   TR_ORDERH.OH_INAMT + F.OH_INAMT AS OH_INAMT ");
                buf.append(" ,                   '" + data.get("OH_ORDDOC") + "' AS OH_ORDDOC ");

                buf.append(" ,                   '" + data.get("UPDT") + "' AS OH_UPDT ");
                buf.append(" ,                   '" + data.get("UPID") + "' AS OH_UPID ");

                buf.append(" FROM           TR_ORDERH ");
                buf.append(" ,                   TR_ORDERH AS F ");
                buf.append(" WHERE         F.OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND          F.OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND          F.OH_FIDX = '" + data.get("F_FIDX") + "' ");
                buf.append("     AND          F.OH_TIDX = '" + data.get("F_TIDX") + "' ");

                buf.append("     AND          TR_ORDERH.OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND          TR_ORDERH.OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND          TR_ORDERH.OH_FIDX = '" + data.get("T_FIDX") + "' ");
                buf.append("     AND          TR_ORDERH.OH_TIDX = '" + data.get("T_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            case INSETR_TR_ORDERH: {
                StringBuffer buf = new StringBuffer();
                // Copies the header at FROM_FIDX/FROM_TIDX to TOBE_FIDX/TOBE_TIDX under the name
                // TOBE_TBLNM. The INSERT has no column list, so the select items must match
                // TR_ORDERH column for column and in order; a new table column needs an item here
                // in the same position. If the source header does not exist, nothing is inserted.
                buf.append(" INSERT INTO        TR_ORDERH ");
                buf.append("                             SELECT        OH_BRAND ");
                buf.append("                             ,                   OH_STORE ");

                buf.append("                             ,                   '" + data.get("TOBE_FIDX") + "' ");
                buf.append("                             ,                   '" + data.get("TOBE_TIDX") + "' ");
                buf.append("                             ,                   '" + data.get("TOBE_TBLNM") + "' ");
                buf.append("                             ,                   OH_OUSER ");
                buf.append("                             ,                   OH_ORDQTY ");
                buf.append("                             ,                   OH_CUSTNO ");
                buf.append("                             ,                   OH_CUSTQTY ");
                buf.append("                             ,                   OH_VATDIV ");

                buf.append("                             ,                   OH_QTYITEM ");
                buf.append("                             ,                   OH_QTYSUM ");
                buf.append("                             ,                   OH_TOTAMT ");

                buf.append("                             ,                   OH_POINTDC ");
                buf.append("                             ,                   OH_CUTDC ");
                buf.append("                             ,                   OH_ITEMDC ");
                buf.append("                             ,                   OH_BILLDC ");
                buf.append("                             ,                   OH_APPRDC ");
                buf.append("                             ,                   OH_PRODC ");
                buf.append("                             ,                   OH_DCAMT ");

                buf.append("                             ,                   OH_SVRAMT ");
                buf.append("                             ,                   OH_GRDAMT ");
                buf.append("                             ,                   OH_NETAMT ");
                buf.append("                             ,                   OH_VATAMT ");
                buf.append("                             ,                   OH_PACAMT ");
                buf.append("                             ,                   OH_SALEAMT ");

                buf.append("                             ,                   OH_PAYQTY ");
                buf.append("                             ,                   OH_CASH ");
                buf.append("                             ,                   OH_CARD ");
                buf.append("                             ,                   OH_GIFT ");
                buf.append("                             ,                   OH_FOOD ");
                buf.append("                             ,                   OH_CREDIT ");
                buf.append("                             ,                   OH_LPOINT ");
                buf.append("                             ,                   OH_SPOINT ");
                buf.append("                             ,                   OH_ETC ");

                buf.append("                             ,                   OH_INAMT ");

                buf.append("                             ,                   OH_MEMO ");

                buf.append("                             ,                   OH_ORDDOC ");
                buf.append("                             ,                   OH_RDYNO ");
                buf.append("                             ,                   OH_DLVNO ");

                buf.append("                             ,                   OH_TBLORDNO ");

                buf.append("                             ,                   OH_INDT ");
                buf.append("                             ,                   OH_INID ");

                // Like UPDATE_TR_ORDERH, this case reads OH_UPDT and OH_UPID. OH_INDT and OH_INID
                // are copied from the source row, so the copy keeps the source's creation stamps.
                buf.append("                             ,                   '" + data.get("OH_UPDT") + "' ");
                buf.append("                             ,                   '" + data.get("OH_UPID") + "' ");

                buf.append("                             FROM           TR_ORDERH ");
                buf.append("                             WHERE        OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("                                 AND         OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("                                 AND         OH_FIDX  = '" + data.get("FROM_FIDX") + "' ");
                buf.append("                                 AND         OH_TIDX  = '" + data.get("FROM_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            case UPDATE_TR_ORDERH: {  // 변경
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERH ");

                buf.append(" SET              OH_TABLENM = '" + data.get("OH_TABLENM") + "' ");
                buf.append(" ,                   OH_OUSER = '" + data.get("OH_OUSER") + "' ");
                // OH_ORDQTY is incremented on every run rather than taken from data, so running
                // this update twice for one order adds two.
                buf.append(" ,                   OH_ORDQTY = OH_ORDQTY + 1 ");
                buf.append(" ,                   OH_CUSTNO = '" + data.get("OH_CUSTNO") + "' ");
                buf.append(" ,                   OH_CUSTQTY = '" + data.get("OH_CUSTQTY") + "' ");
                buf.append(" ,                   OH_VATDIV = '" + data.get("OH_VATDIV") + "' ");

                buf.append(" ,                   OH_QTYITEM = '" + data.get("OH_QTYITEM") + "' ");
                buf.append(" ,                   OH_QTYSUM = '" + data.get("OH_QTYSUM") + "' ");
                buf.append(" ,                   OH_TOTAMT = '" + data.get("OH_TOTAMT") + "' ");

                buf.append(" ,                   OH_POINTDC = '" + data.get("OH_POINTDC") + "' ");
                buf.append(" ,                   OH_CUTDC = '" + data.get("OH_CUTDC") + "' ");
                buf.append(" ,                   OH_ITEMDC = '" + data.get("OH_ITEMDC") + "' ");
                buf.append(" ,                   OH_BILLDC = '" + data.get("OH_BILLDC") + "' ");
                buf.append(" ,                   OH_APPRDC = '" + data.get("OH_APPRDC") + "' ");
                buf.append(" ,                   OH_PRODC = '" + data.get("OH_PRODC") + "' ");
                buf.append(" ,                   OH_DCAMT = '" + data.get("OH_DCAMT") + "' ");

                buf.append(" ,                   OH_SVRAMT = '" + data.get("OH_SVRAMT") + "' ");
                buf.append(" ,                   OH_GRDAMT = '" + data.get("OH_GRDAMT") + "' ");
                buf.append(" ,                   OH_NETAMT = '" + data.get("OH_NETAMT") + "' ");
                buf.append(" ,                   OH_VATAMT = '" + data.get("OH_VATAMT") + "' ");
                buf.append(" ,                   OH_PACAMT = '" + data.get("OH_PACAMT") + "' ");
                buf.append(" ,                   OH_SALEAMT = '" + data.get("OH_SALEAMT") + "' ");

                buf.append(" ,                   OH_PAYQTY = '" + data.get("OH_PAYQTY") + "' ");
                buf.append(" ,                   OH_CASH = '" + data.get("OH_CASH") + "' ");
                buf.append(" ,                   OH_CARD = '" + data.get("OH_CARD") + "' ");
                buf.append(" ,                   OH_GIFT = '" + data.get("OH_GIFT") + "' ");
                buf.append(" ,                   OH_FOOD = '" + data.get("OH_FOOD") + "' ");
                buf.append(" ,                   OH_CREDIT = '" + data.get("OH_CREDIT") + "' ");
                buf.append(" ,                   OH_LPOINT = '" + data.get("OH_LPOINT") + "' ");
                buf.append(" ,                   OH_SPOINT = '" + data.get("OH_SPOINT") + "' ");
                buf.append(" ,                   OH_ETC = '" + data.get("OH_ETC") + "' ");

                buf.append(" ,                   OH_INAMT = '" + data.get("OH_INAMT") + "' ");

                buf.append(" ,                   OH_MEMO = '" + data.get("OH_MEMO") + "' ");

                buf.append(" ,                   OH_ORDDOC = '" + data.get("OH_ORDDOC") + "' ");
                buf.append(" ,                   OH_RDYNO = '" + data.get("OH_RDYNO") + "' ");
                buf.append(" ,                   OH_DLVNO = '" + data.get("OH_DLVNO") + "' ");
                // This case reads the stamps from OH_UPDT and OH_UPID, not from UPDT and UPID as
                // the detail and move cases do.
                buf.append(" ,                   OH_UPDT = '" + data.get("OH_UPDT") + "' ");
                buf.append(" ,                   OH_UPID = '" + data.get("OH_UPID") + "' ");

                buf.append(" WHERE           OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND           OH_STORE = '" + data.get("OH_STORE") + "' ");
                // FIDX and TIDX are compared unquoted through numericLiteral, while every other
                // key and value in this statement is a quoted literal.
                buf.append("     AND           OH_FIDX = " + numericLiteral(data.get("OH_FIDX")) + " ");
                buf.append("     AND           OH_TIDX = " + numericLiteral(data.get("OH_TIDX")) + " ");

                query = buf.toString();
                break;
            }

            case UPDATE_LOG_ORDERPRT: {  // 변경
                String logOrderBillno = SalesDataUtils.getStringOrEmpty(data, "LO_BILLNO");
                String logOrderUpdt = SalesDataUtils.getStringOrEmpty(data, "LO_UPDT");
                String logOrderBrand = SalesDataUtils.getStringOrEmpty(data, "LO_BRAND");
                String logOrderStore = SalesDataUtils.getStringOrEmpty(data, "LO_STORE");
                String logOrderDate = SalesDataUtils.getStringOrEmpty(data, "LO_DATE");
                String logOrderTno = SalesDataUtils.getStringOrEmpty(data, "LO_TNO");
                String logOrderRno = SalesDataUtils.getStringOrEmpty(data, "LO_RNO");
                String logOrder = SalesDataUtils.getStringOrEmpty(data, "LO_ORDER");

                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        LOG_ORDERPRT ");

                // LO_SENDYN is reset to 'N' on every update. Rows are matched by brand, store,
                // date, LO_TNO and LO_ORDER.
                buf.append(" SET              LO_BILLNO = '" + logOrderBillno + "' ");
                buf.append(" ,                   LO_RNO = '" + logOrderRno + "' ");
                buf.append(" ,                   LO_UPDT = '" + logOrderUpdt + "' ");
                buf.append(" ,                   LO_SENDYN = 'N' ");
                buf.append(" ,                   LO_ORDER = '" + logOrder + "' ");
                buf.append(" WHERE        LO_BRAND = '" + logOrderBrand + "' ");
                buf.append("     AND         LO_STORE = '" + logOrderStore + "' ");
                buf.append("     AND         LO_DATE  = '" + logOrderDate + "' ");
                buf.append("     AND         LO_TNO = '" + logOrderTno + "' ");
                buf.append("     AND         LO_ORDER = '" + logOrder + "' ");

                query = buf.toString();
                break;
            }

            case UPDATE_NO_SEQ: {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        NO_SEQ ");
                // NO_INDEX comes from a scalar subquery whose filters are stricter than the outer
                // WHERE: it also requires NO_SENDYN = 'N' and a matching NO_UPDT. When the
                // subquery finds no row, the outer rows are still updated and NO_INDEX becomes
                // NULL.
                buf.append(" SET              NO_INDEX = ");
                buf.append("                     ( ");
                // The subquery reads the current index, adds one and pads it to five digits by
                // prepending five zeros and keeping the last five characters. For example, '00041'
                // gives 42, then '0000042', then '00042'. A NULL index is read as '1', so it
                // yields '00002'. At '99999' the sum is 100000, and the last five characters are
                // '00000'.
                buf.append("                     SELECT        SUBSTR('00000' || CAST(IFNULL(NO_INDEX, '1') + 1 as TEXT), -5, 5) ");
                buf.append("                     FROM           NO_SEQ");
                buf.append("                     WHERE         NO_BRAND = '" + data.get("NO_BRAND") + "' ");
                buf.append("                         AND         NO_STORE = '" + data.get("NO_STORE") + "' ");
                buf.append("                         AND         NO_GROUP = '" + data.get("NO_GROUP") + "' ");
                buf.append("                         AND         NO_DATE = '" + data.get("NO_DATE") + "' ");
                buf.append("                         AND         NO_SENDYN = 'N' ");
                buf.append("                         AND         NO_UPDT = '" + data.get("NO_UPDT") + "' ");
                buf.append("                     ) ");

                buf.append(" WHERE          NO_BRAND = '" + data.get("NO_BRAND") + "' ");
                buf.append("     AND          NO_STORE = '" + data.get("NO_STORE") + "' ");
                buf.append("     AND          NO_GROUP = '" + data.get("NO_GROUP") + "' ");
                buf.append("     AND          NO_DATE = '" + data.get("NO_DATE") + "' ");
                query = buf.toString();
                break;
            }

            case UPDATE_TR_ORDERD: {  // 변경
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERD ");

                // Each SET adds the passed amount to the stored one instead of replacing it, so
                // the values are deltas. OD_CONT 2 with OD_CONT '1' becomes 3, and a negative
                // value subtracts. The rate columns are added the same way, so pass 0 to keep a
                // rate unchanged. SQLite turns the quoted text into a number for the addition;
                // text that does not begin with a number counts as 0.
                buf.append(" SET              OD_CONT = OD_CONT + '" + data.get("OD_CONT") + "' ");
                buf.append(" ,                  OD_TOTAMT = OD_TOTAMT + '" + data.get("OD_TOTAMT") + "' ");
                buf.append(" ,                  OD_POINTDC = OD_POINTDC + '" + data.get("OD_POINTDC") + "' ");
                buf.append(" ,                  OD_CUTDC = OD_CUTDC + '" + data.get("OD_CUTDC") + "' ");
                buf.append(" ,                  OD_ITEMDC = OD_ITEMDC + '" + data.get("OD_ITEMDC") + "' ");
                buf.append(" ,                  OD_BILLDC = OD_BILLDC + '" + data.get("OD_BILLDC") + "' ");
                buf.append(" ,                  OD_APPRDC = OD_APPRDC + '" + data.get("OD_APPRDC") + "' ");
                buf.append(" ,                  OD_PRODC = OD_PRODC + '" + data.get("OD_PRODC") + "' ");
                buf.append(" ,                  OD_DCAMT = OD_DCAMT + '" + data.get("OD_DCAMT") + "' ");
                buf.append(" ,                  OD_SALEAMT = OD_SALEAMT + '" + data.get("OD_SALEAMT") + "' ");
                buf.append(" ,                  OD_SVRRATE = OD_SVRRATE + '" + data.get("OD_SVRRATE") + "' ");
                buf.append(" ,                  OD_SVRAMT = OD_SVRAMT + '" + data.get("OD_SVRAMT") + "' ");
                buf.append(" ,                  OD_GRDAMT = OD_GRDAMT + '" + data.get("OD_GRDAMT") + "' ");
                buf.append(" ,                  OD_NETAMT = OD_NETAMT + '" + data.get("OD_NETAMT") + "' ");
                buf.append(" ,                  OD_VATRATE = OD_VATRATE + '" + data.get("OD_VATRATE") + "' ");
                buf.append(" ,                  OD_VATAMT = OD_VATAMT + '" + data.get("OD_VATAMT") + "' ");
                buf.append(" ,                  OD_PACAMT = OD_PACAMT + '" + data.get("OD_PACAMT") + "' ");
                buf.append(" ,                  OD_FEERATE = OD_FEERATE + '" + data.get("OD_FEERATE") + "' ");
                buf.append(" ,                  OD_FEEAMT = OD_FEEAMT + '" + data.get("OD_FEEAMT") + "' ");
                buf.append(" ,                  OD_UPDT = '" + data.get("UPDT") + "' "); //TM 변경시각
                buf.append(" ,                  OD_UPID = '" + data.get("UPID") + "' "); //사용자코드
                buf.append(" WHERE       OD_BRAND = '" + data.get("OD_BRAND") + "' ");
                buf.append("     AND        OD_STORE = '" + data.get("OD_STORE") + "' ");
                buf.append("     AND        OD_FIDX = '" + data.get("OD_FIDX") + "' ");
                buf.append("     AND        OD_TIDX = '" + data.get("OD_TIDX") + "' ");
                // OD_SEQ narrows the update to a single detail line of the table given by FIDX and
                // TIDX.
                buf.append("     AND        OD_SEQ = '" + data.get("OD_SEQ") + "' ");
                query = buf.toString();
                break;
            }
            case "delTrOrderp": {
                StringBuffer buf = new StringBuffer();
                buf.append(" DELETE                         FROM        TR_ORDERP ");

                buf.append(" WHERE                  OP_BRAND = '" + data.get("OP_BRAND") + "' ");
                buf.append("     AND                  OP_STORE = '" + data.get("OP_STORE") + "' ");
                buf.append("     AND                  OP_FIDX = '" + data.get("OP_FIDX") + "' ");
                buf.append("     AND                  OP_TIDX = '" + data.get("OP_TIDX") + "' ");

                query = buf.toString();
                break;
            }
            case SELECT_TR_ORDERH_COUNT: {
                String brand = SalesDataUtils.getStringOrEmpty(data, "OH_BRAND");
                String store = SalesDataUtils.getStringOrEmpty(data, "OH_STORE");
                String FIDX = SalesDataUtils.getStringOrEmpty(data, "F_FIDX");
                String FTIDX = SalesDataUtils.getStringOrEmpty(data, "F_TIDX");
                String TFIDX = SalesDataUtils.getStringOrEmpty(data, "T_FIDX");
                String TTIDX = SalesDataUtils.getStringOrEmpty(data, "T_TIDX");
                StringBuffer buf = new StringBuffer();
                // Counts pairs of a source header (F) and a target header (TR_ORDERH). Each filter
                // is added only when its value is non-empty, and brand and store apply to both
                // sides. With every filter set, the result is 1 when both headers exist and 0 when
                // either is missing. With the TIDX filters left out, 2 matching source rows and 3
                // matching target rows count 6.
                buf.append(" SELECT        COUNT(*) AS CNT ");
                buf.append(" FROM           TR_ORDERH, TR_ORDERH AS F ");
                buf.append(" WHERE         1 = 1 ");

                if (brand.length() > 0) {
                    buf.append(" AND         F.OH_BRAND = '" + brand + "' ");
                    buf.append(" AND         TR_ORDERH.OH_BRAND = '" + brand + "' ");
                }
                if (store.length() > 0) {
                    buf.append(" AND         F.OH_STORE = '" + store + "' ");
                    buf.append(" AND         TR_ORDERH.OH_STORE = '" + store + "' ");
                }
                if (FIDX.length() > 0) {
                    buf.append(" AND         F.OH_FIDX = '" + FIDX + "' ");
                }
                if (FTIDX.length() > 0) {
                    buf.append(" AND         F.OH_TIDX = '" + FTIDX + "' ");
                }
                if (TFIDX.length() > 0) {
                    buf.append(" AND         TR_ORDERH.OH_FIDX = '" + TFIDX + "' ");
                }
                if (TTIDX.length() > 0) {
                    buf.append(" AND         TR_ORDERH.OH_TIDX = '" + TTIDX + "' ");
                }
                query = buf.toString();
                break;
            }

            case SELECT_LAST_NO_SEQ_INDEX: {
                String noBrand = SalesDataUtils.getStringOrEmpty(data, "NO_BRAND");
                String noStore = SalesDataUtils.getStringOrEmpty(data, "NO_STORE");
                String noGroup = SalesDataUtils.getStringOrEmpty(data, "NO_GROUP");
                String noDate = SalesDataUtils.getStringOrEmpty(data, "NO_DATE");
                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        NO_BRAND ");
                buf.append(" ,                  NO_STORE ");
                buf.append(" ,                  NO_GROUP ");
                buf.append(" ,                  NO_DATE ");
                buf.append(" ,                  NO_INDEX ");
                buf.append(" ,                  NO_SENDYN ");
                buf.append(" ,                  NO_INDT   ");
                buf.append(" FROM         NO_SEQ  ");
                buf.append(" WHERE        1=1 ");

                // Each filter is added only when non-empty. With fewer filters, the single row
                // returned is the highest index across every group and date that still matches.
                if (noBrand.length() > 0) {
                    buf.append(" AND NO_BRAND = '" + noBrand + "' ");
                }
                if (noStore.length() > 0) {
                    buf.append(" AND NO_STORE = '" + noStore + "' ");
                }
                if (noGroup.length() > 0) {
                    buf.append(" AND NO_GROUP = '" + noGroup + "' ");
                }
                if (noDate.length() > 0) {
                    buf.append(" AND NO_DATE  = '" + noDate + "' ");
                }
                // The highest NO_INDEX wins. Indexes written by UPDATE_NO_SEQ are zero-padded to
                // five digits, so text and numeric order agree: '00010' sorts after '00009' either
                // way.
                buf.append("  ORDER BY NO_INDEX DESC ");
                buf.append("  LIMIT 1 ");

                query = buf.toString();
                break;
            }

            case SELECT_NO_SEQ: {
                String noBrand = SalesDataUtils.getStringOrEmpty(data, "NO_BRAND");
                String noStore = SalesDataUtils.getStringOrEmpty(data, "NO_STORE");
                String noGroup = SalesDataUtils.getStringOrEmpty(data, "NO_GROUP");
                if ("".equals(dateTime)) {
                    SalesDataUtils.getStringOrEmpty(data, "NO_DATE");
                }

                String noIndt = SalesDataUtils.getStringOrEmpty(data, "NO_INDT");

                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        NO_BRAND ");
                buf.append(" ,                  NO_STORE ");
                buf.append(" ,                  NO_GROUP ");
                buf.append(" ,                  NO_DATE ");
                buf.append(" ,                  NO_INDEX ");
                buf.append(" ,                  NO_SENDYN ");
                buf.append(" ,                  NO_INDT ");
                buf.append(" FROM           NO_SEQ ");
                buf.append(" WHERE         1=1 ");

                // Each filter is added only when non-empty; with all of them empty, every NO_SEQ
                // row is returned.
                if (noBrand.length() > 0) {
                    buf.append(" AND   NO_BRAND = '" + noBrand + "' ");
                }
                if (noStore.length() > 0) {
                    buf.append("  AND   NO_STORE = '" + noStore + "' ");
                }
                if (noGroup.length() > 0) {
                    buf.append(" AND   NO_GROUP = '" + noGroup + "' ");
                }
                if (noIndt.length() > 0) {
                    buf.append("  AND   NO_INDT = '" + noIndt + "' ");
                }
                query = buf.toString();
                break;
            }

            case SELECT_BEFORE_STOCK: {
                // The input keys use the TD_ prefix, while the TR_STOCK columns use TS_.
                String stockBrand = SalesDataUtils.getStringOrEmpty(data, "TD_BRAND");
                String stockStore = SalesDataUtils.getStringOrEmpty(data, "TD_STORE");
                String stockDate = SalesDataUtils.getStringOrEmpty(data, "TD_DATE");
                String stockItemCd = SalesDataUtils.getStringOrEmpty(data, "TD_ITEMCD");
                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        * ");
                buf.append(" FROM           TR_STOCK ");
                buf.append(" WHERE         1 = 1 ");
                if (stockBrand.length() > 0) {
                    buf.append(" AND        TS_BRAND = '" + stockBrand + "' ");
                }
                if (stockStore.length() > 0) {
                    buf.append("  AND        TS_STORE = '" + stockStore + "' ");
                }
                // TS_DATE 가 DATE보다 작은 데이터 중  MAX(TS_DATE) 가져오기
                // ex) DATE : 20190403 이고 TS_DATE 20190401 20190402 가  있으면 20190402 만 가져오기
                if (stockDate.length() > 0) {
                    // The subquery takes the latest TS_DATE before TD_DATE for this brand, store
                    // and item. It applies those three values even when they are empty and the
                    // matching outer filters were skipped. If there is no earlier date, MAX gives
                    // NULL, nothing equals NULL, and no rows come back. The dates are compared as
                    // text, so the order is right only for fixed-width dates like the one in the
                    // example above.
                    buf.append(" AND        TS_DATE  = ");
                    buf.append("                                  ( ");
                    buf.append("                                  SELECT       MAX(TS_DATE) ");
                    buf.append("                                  FROM          TR_STOCK ");
                    buf.append("                                  WHERE        TS_BRAND = '" + stockBrand + "' ");
                    buf.append("                                      AND        TS_STORE = '" + stockStore + "' ");
                    buf.append("                                      AND        TS_ITEMCD  = '" + stockItemCd + "' ");
                    buf.append("                                      AND        TS_DATE  < '" + stockDate + "' ");
                    buf.append("                                   ) ");
                }
                if (stockItemCd.length() > 0) {
                    buf.append(" AND  TS_ITEMCD = '" + stockItemCd + "' ");
                }
                query = buf.toString();
                break;
            }
            case SELECT_STOCK_ITEM: {

                String stockBrand = SalesDataUtils.getStringOrEmpty(data, "TD_BRAND");
                String stockStore = SalesDataUtils.getStringOrEmpty(data, "TD_STORE");
                String stockDate = SalesDataUtils.getStringOrEmpty(data, "TD_DATE");
                String stockItemCd = SalesDataUtils.getStringOrEmpty(data, "TD_ITEMCD");
                SalesDataUtils.getStringOrEmpty(data, "TD_EXT1");
                SalesDataUtils.getStringOrEmpty(data, "TD_EXT2");

                StringBuffer buf = new StringBuffer();
                // Exact-date stock lookup. Each filter is added only when non-empty, so with all
                // of them empty every TR_STOCK row is returned.
                buf.append(" SELECT        * ");
                buf.append(" FROM           TR_STOCK ");
                buf.append(" WHERE         1=1 ");

                if (stockBrand.length() > 0) {
                    buf.append("  AND        TS_BRAND = '" + stockBrand + "' ");
                }
                if (stockStore.length() > 0) {
                    buf.append("   AND        TS_STORE = '" + stockStore + "' ");
                }
                if (stockDate.length() > 0) {
                    buf.append("    AND        TS_DATE = '" + stockDate + "' ");
                }
                if (stockItemCd.length() > 0) {
                    buf.append(" AND        TS_ITEMCD = '" + stockItemCd + "' ");
                }
                query = buf.toString();

                break;
            }
            case SELECT_TR_ORDERD_COUNT: {
                String awkBrand = SalesDataUtils.getStringOrEmpty(data, "OD_BRAND");
                String awkStore = SalesDataUtils.getStringOrEmpty(data, "OD_STORE");
                String awkIDX = SalesDataUtils.getStringOrEmpty(data, "OD_FIDX");
                String awkTIDX = SalesDataUtils.getStringOrEmpty(data, "OD_TIDX");
                String awkITEMCD = SalesDataUtils.getStringOrEmpty(data, "OD_ITEMCD");
                String awkCOST = SalesDataUtils.getStringOrEmpty(data, "OD_COST");
                String awkREASON = SalesDataUtils.getStringOrEmpty(data, "OD_REASON");

                StringBuffer buf = new StringBuffer();
                // Same filters as SELECT_TR_ORDERD_SEQ. A count above 1 means that lookup returns
                // more than one OD_SEQ.
                buf.append(" SELECT        COUNT(*) AS CNT ");
                buf.append(" FROM           TR_ORDERD ");
                buf.append(" WHERE        1 = 1 ");

                buf.append("     AND         OD_BRAND = '" + awkBrand + "' ");
                buf.append("     AND         OD_STORE = '" + awkStore + "' ");

                buf.append("     AND         OD_FIDX = '" + awkIDX + "' ");
                buf.append("     AND         OD_TIDX = '" + awkTIDX + "' ");

                buf.append("     AND         OD_ITEMCD  = '" + awkITEMCD + "' ");
                buf.append("     AND         OD_COST = '" + awkCOST + "' ");
                buf.append("     AND         OD_REASON = '" + awkREASON + "' ");

                buf.append("     AND         OD_DCAMT = 0 ");
                buf.append("     AND         OD_LINK = '' ");
                buf.append("     AND         OD_ORMEMO = '' ");

                query = buf.toString();
                break;
            }
            case SELECT_MST_TABLE: {
                String tbBrand = SalesDataUtils.getStringOrEmpty(data, "TB_BRAND");
                String tbStore = SalesDataUtils.getStringOrEmpty(data, "TB_STORE");
                String tbFidx = SalesDataUtils.getStringOrEmpty(data, "TB_FIDX");
                String tbTidx = SalesDataUtils.getStringOrEmpty(data, "TB_TIDX");

                StringBuffer buf = new StringBuffer();
                // The trailing numbers are result positions. Inserting, removing or moving a
                // column shifts every later number.
                buf.append(" SELECT        TB_BRAND ");//0
                buf.append(" ,                  TB_STORE ");//1
                buf.append(" ,                  TB_FIDX ");//2
                buf.append(" ,                  TB_TIDX ");//3
                buf.append(" ,                  TB_FNM ");//4
                buf.append(" ,                  TB_TNM ");//5
                buf.append(" ,                  TB_T ");//6
                buf.append(" ,                  TB_L ");//7
                buf.append(" ,                  TB_W ");//8
                buf.append(" ,                  TB_H ");//9
                buf.append(" ,                  TB_THEME ");//10
                buf.append(" ,                  TB_SHAPE ");//무늬 11
                buf.append(" ,                  TB_IMG ");//테이블 위치 좌표x,y 12
                buf.append(" ,                  TB_TBLFONT ");//테이블색 13
                buf.append(" ,                  TB_GRPFONT ");//그룹색 14
                buf.append(" ,                  TB_QTYFONT ");//인원수색 15
                buf.append(" ,                  TB_ORTMFONT ");//옵션색 16
                buf.append(" ,                  TB_ORDTFONT ");//주문시간색 17
                buf.append(" ,                  TB_AMTFONT ");//금액색 18
                buf.append(" ,                  TB_TBLSIZE ");//테이블 이름 사이즈 19
                buf.append(" ,                  TB_GRPSIZE ");//그룹 사이즈 20
                buf.append(" ,                  TB_QTYSIZE ");//인원수 사이즈 21
                buf.append(" ,                  TB_ORTMSIZE ");//옵션 사이즈 22
                buf.append(" ,                  TB_ORDTSIZE ");//주문시간 사이즈 23
                buf.append(" ,                  TB_AMTSIZE ");//총금액색 사이즈 24
                buf.append(" ,                  TB_GRPCD ");//25
                buf.append(" ,                  TB_GRPNM ");//26
                buf.append(" ,                  TB_GRPMSTFCD ");//27
                buf.append(" ,                  TB_GRPMSTTCD ");//28
                buf.append(" ,                  TB_INGYN ");//29
                buf.append(" ,                  TB_INGPOS ");//30
                buf.append(" ,                  TB_INGDT ");//31
                buf.append(" ,                  TB_TIMEYN ");//32
                buf.append(" ,                  TB_TIME ");//테이블 시간33
                buf.append(" ,                  TB_USEYN ");//34
                buf.append(" ,                  TB_SENDYN ");//35
                buf.append(" ,                  TB_UPDT ");//36
                buf.append(" ,                  TB_UPID ");//37
                buf.append(" FROM          MST_TABLE ");
                buf.append(" WHERE        1=1 ");
                // Each filter is added only when non-empty; with brand and store alone, every
                // table of the store is returned.
                if (tbBrand.length() > 0) {
                    buf.append(" AND  TB_BRAND = '" + tbBrand + "' ");
                }
                if (tbStore.length() > 0) {
                    buf.append("  AND  TB_STORE = '" + tbStore + "' ");
                }
                if (tbFidx.length() > 0) {
                    buf.append("     AND  TB_FIDX = '" + tbFidx + "' ");
                }
                if (tbTidx.length() > 0) {
                    buf.append("     AND  TB_TIDX = '" + tbTidx + "' ");
                }
                query = buf.toString();
                break;
            }

            case UPDATE_ZONE_POSITION_CHANGE: {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        MST_TABLE ");
                // Matches on brand, store and TB_FIDX only, so every row sharing that TB_FIDX gets
                // the same TB_IMG.
                buf.append(" SET              TB_IMG = '" + data.get("POSITION") + "' ");
                buf.append(" WHERE         TB_BRAND = '" + data.get("TB_BRAND") + "' ");
                buf.append("     AND         TB_STORE = '" + data.get("TB_STORE") + "' ");
                buf.append("     AND         TB_FIDX  = '" + data.get("TB_FIDX") + "' ");

                query = buf.toString();
                break;
            }
        }

        return query;
    }

    /**
     * Returns a copy of data in which every String value has each single quote doubled, so it can
     * sit between the quotes buildQuery puts around it: O'Brien becomes O''Brien. Values of other
     * types are carried over as they are. The replacements go into the new ContentValues, so the
     * caller's object is left as passed. Null input gives null.
     */
    private static ContentValues quoteLiterals(ContentValues data) {
        if (data == null) {
            return null;
        }
        ContentValues quoted = new ContentValues(data);
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof String) {
                quoted.put(key, ((String) value).replace("'", "''"));
            }
        }
        return quoted;
    }

    /**
     * Renders a value for a place where the SQL has no quotes of its own. Null becomes the word
     * null, which SQL reads as NULL. A Number is written in its toString form. A String that, once
     * trimmed, is a plain decimal or exponent number is written bare: " 42 " gives 42, and "-3.5",
     * ".5" and "1e3" pass as they are. Anything else, such as "1,000", is wrapped in single quotes
     * untrimmed, so it still forms a single text literal.
     */
    private static String numericLiteral(Object value) {
        if (value == null || value instanceof Number) {
            return String.valueOf(value);
        }
        String text = value.toString().trim();
        if (text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
            return text;
        }
        // When called from buildQuery, the value already has its quotes doubled by quoteLiterals,
        // so wrapping it here yields one complete literal.
        return "'" + value.toString() + "'";
    }
}
