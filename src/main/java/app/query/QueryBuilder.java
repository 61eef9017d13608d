package app.query;

import download.DateHelper;

import kotlin.jvm.internal.Intrinsics;

import X6.j_2;
import X6.r_2;

import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;

import app.text.StringFormatter;

import prefs.AppPreferences;

/**
 * Builds SQL text for the local order-print tables with every argument inlined as a quoted literal
 * through escapeLiteral, so each method returns one ready-to-run statement and nothing is bound
 * later.
 */
public final class QueryBuilder {

    /** SharedPreferences 객체 */
    public static final SharedPreferences preferences;

    static {
        UnionApp app = UnionApp.INSTANCE;
        // Read once when the class loads; this static field keeps that same SharedPreferences
        // instance for the life of the process.
        preferences = AppPreferences.getInstance().getPreferences();
    }

    /** 주문별 미출력 주문내역 조회 쿼리 */
    public static String buildOrderPrintQuery(String brand, String store, String orderDate, String lo_order, String lo_tstaffnm) {

        // 결과 문자열
        return new StringBuffer()

                .append(" SELECT              ").append("     LO_BRAND  ,       ")
                .append("     LO_STORE  ,       ").append("     LO_POS  ,         ")
                .append("     LO_DATE  ,        ").append("     LO_ORDER  ,       ")
                .append("     LO_SEQN  ,        ").append("     LO_GROUP  ,       ")
                .append("     LO_GROUPNM  ,     ").append("     LO_ITEMCD  ,      ")
                .append("     LO_ITEMNM  ,      ").append("     LO_SERVICE  ,     ")
                .append("     LO_MEMO  ,        ").append("     LO_BILLNO  ,      ")
                .append("     LO_CONT  ,        ").append("     LO_STATECD  ,     ")
                .append("     LO_STATENM  ,     ").append("     LO_RNO  ,         ")
                .append("     LO_TNO  ,         ").append("     LO_DEV  ,         ")
                .append("     LO_TYPECD  ,      ").append("     LO_FIDX  ,        ")
                .append("     LO_TABLENM  ,     ").append("     LO_TSTAFFNM  ,    ")
                .append("     LO_CUSTQTY  ,     ").append("     LO_UPDT  ,        ")
                .append("     MM_ORDERPRT  ,    ").append("     MM_CHECKYN  ,     ")
                .append("     IFNULL(a1.ML_KOR, LO_ITEMNM) as ML_KOR  ,     ")
                .append("     IFNULL(a1.ML_JPN, LO_ITEMNM) as ML_JPN  ,     ")
                .append("     IFNULL(a1.ML_CHN, LO_ITEMNM) as ML_CHN  ,     ")
                .append("     IFNULL(a1.ML_ENG, LO_ITEMNM) as ML_ENG  ,     ")
                .append("     MM_DOC1  ,        ")
                .append("     IFNULL(a2.ML_KOR, MM_DOC1) as ML_KDOC  ,     ")
                .append("     IFNULL(a2.ML_JPN, MM_DOC1) as ML_JDOC  ,         ")
                .append("     IFNULL(a2.ML_CHN, MM_DOC1) as ML_CDOC  ,         ")
                .append("     IFNULL(a2.ML_ENG, MM_DOC1) as ML_EDOC  ,         ")
                .append("     LO_EXT1  ,         ")
                .append("     LO_EXT2  ,         ")
                .append("     LO_MSG3           ")
                .append(("N".equals("D")
                ? (" ,              CASE WHEN LO_GROUP = 'L' THEN ")
                + " (                                                                   "
                + " SELECT        MM_GRPCD                                                 "
                + " FROM           LOG_ORDERPRT B                                          "
                + " JOIN            MST_ITEM                                              "
                + " ON               MM_BRAND = LO_BRAND                                   "
                + "     AND        MM_STORE = LO_STORE                                    "
                + "     AND         MM_CODE = LO_ITEMCD                                   "
                + " WHERE          B.LO_GROUP = 'H'                                       "
                + "     AND          SUBSTR(B.LO_MSG3, 2, 10) = SUBSTR(A.LO_MSG3, 2, 10) " //(히스토리)키값이 동일한지체크
                + (" AND          B.LO_BRAND = '" + escapeLiteral(brand) + "' ") //브랜드코드
                + (" AND          B.LO_STORE = '" + escapeLiteral(store) + "' ") //매장코드
                + (" AND          B.LO_DATE = '" + escapeLiteral(orderDate) + "' ") //주문일자
                + (" AND          B.LO_ORDER = '" + escapeLiteral(lo_order) + "' ") //주문코드
                + " ) ELSE           IFNULL(MM_GRPCD, '00000') END AS MM_GRPCD "
                : " ,              IFNULL (MM_GRPCD, '00000') AS MM_GRPCD "))

                .append(" FROM           LOG_ORDERPRT ")
                .append(" LEFT JOIN     MST_ITEMGROUPLANG a1 ")
                .append(" ON               a1.ML_BRAND = LO_BRAND ")
                .append("     AND         a1.ML_STORE = LO_STORE ")
                .append("     AND         a1.ML_ITEMCD = LO_ITEMCD ")
                .append("     AND         a1.ML_GRPDIV = '1' ")
                .append("     AND         a1.ML_USEYN = 'Y' ")
                .append(" LEFT JOIN     MST_ITEMGROUPLANG a2 ")
                .append(" ON               a2.ML_BRAND = LO_BRAND ")
                .append("     AND         a2.ML_STORE = LO_STORE ")
                .append("     AND         a2.ML_ITEMCD = LO_ITEMCD ")
                .append("     AND         a2.ML_GRPDIV = '2' ")
                .append("     AND         a2.ML_USEYN = 'Y' ")
                .append(" JOIN            MST_ITEM ") //아이템마스터
                .append(" ON               MM_BRAND = LO_BRAND ")
                .append("     AND         MM_STORE = LO_STORE ")
                .append("     AND         MM_CODE = LO_ITEMCD ")
                .append(" WHERE         LO_BRAND = '" + escapeLiteral(brand) + "' ")
                .append("     AND         LO_STORE = '" + escapeLiteral(store) + "' ")
                .append("     AND         LO_DATE = '" + escapeLiteral(orderDate) + "' ")
                .append("     AND         LO_ORDER = '" + escapeLiteral(lo_order) + "' ")
                .append("     AND ( ")
                .append("             LO_TSTAFFNM = '" + escapeLiteral(lo_tstaffnm) + "' ")
                .append("             OR NOT EXISTS (")
                .append("                 SELECT        1 ")
                .append("                 FROM           LOG_ORDERPRT X ")
                .append("                 WHERE         X.LO_BRAND = '" + escapeLiteral(brand) + "' ")
                .append("                   AND           X.LO_STORE = '" + escapeLiteral(store) + "' ")
                .append("                   AND           X.LO_DATE = '" + escapeLiteral(orderDate) + "' ")
                .append("                   AND           X.LO_ORDER = '" + escapeLiteral(lo_order) + "' ")
                .append("                   AND           X.LO_TSTAFFNM = '" + escapeLiteral(lo_tstaffnm) + "' ")
                .append("                   AND           IFNULL(X.LO_PRINTYN, 'N') = 'N' ")
                .append("                 )")
                .append("             )")
                .append("     AND         IFNULL(LO_PRINTYN, 'N') = 'N' ")
                .append(("N".equals("D") ? " ORDER BY MM_GRPCD, LO_SEQN " : " ORDER BY LO_SEQN "))
                .toString();
    }

    /** 주문 내역 환불 구분순 조회 쿼리 */
    public static String buildRefundQuery(String brand, String store, String orderDate, String lo_order) {
        // This query has no LO_PRINTYN filter, so it returns printed lines too. It sorts by
        // MM_REFUNDDIV first so that lines of one refund class come together. The inner JOIN on
        // MST_ITEM drops any order line whose item has no master row.
        return new StringBuffer()

                .append(" SELECT        LO_BRAND  ,                  LO_STORE  ,                 ")
                .append(" LO_POS  ,                  LO_DATE  ,                  LO_ORDER  ,                 ")
                .append(" LO_SEQN  ,                  LO_GROUP  ,                  LO_GROUPNM  ,                 ")
                .append(" LO_ITEMCD  ,                  LO_ITEMNM  ,                  LO_SERVICE  ,                ")
                .append(" LO_MEMO  ,                  LO_CONT  ,                  LO_STATECD  ,                ")
                .append(" LO_STATENM  ,                  LO_RNO  ,                  LO_TNO  ,                 ")
                .append(" LO_DEV  ,                  LO_TYPECD  ,                  LO_FIDX  ,                ")
                .append(" LO_TABLENM  ,                  LO_CUSTQTY  ,                  LO_UPDT  ,            ")
                .append(" MM_ORDERPRT  ,                  MM_CHECKYN  ,                  ")
                .append(" IFNULL(a1.ML_KOR, LO_ITEMNM) AS ML_KOR  ,                  ")
                .append(" IFNULL(a1.ML_JPN, LO_ITEMNM) AS ML_JPN  ,                   ")
                .append(" IFNULL(a1.ML_CHN, LO_ITEMNM) AS ML_CHN  ,                  ")
                .append(" IFNULL(a1.ML_ENG, LO_ITEMNM) AS ML_ENG  ,                  ")
                .append(" MM_DOC1  ,                  ")
                .append(" IFNULL(a2.ML_KOR, MM_DOC1) AS ML_KDOC  ,                  ")
                .append(" IFNULL(a2.ML_JPN, MM_DOC1) AS ML_JDOC  ,                  ")
                .append(" IFNULL(a2.ML_CHN, MM_DOC1) AS ML_CDOC  ,                  ")
                .append(" IFNULL(a2.ML_ENG, MM_DOC1) AS ML_EDOC  ,                  ")
                .append(" LO_EXT1  ,                  LO_EXT2  ,                  LO_MSG3  , ")
                .append(" IFNULL(MM_GRPCD, '00000') AS MM_GRPCD  ,                  ")
                .append(" MM_EXCEPTDIV  ,                  MM_REFUNDDIV  ")

                .append(" FROM           LOG_ORDERPRT  ")
                .append(" LEFT JOIN     MST_ITEMGROUPLANG a1 ")
                .append("     ON                   a1.ML_BRAND = LO_BRAND ")
                .append("     AND                 a1.ML_STORE = LO_STORE ")
                .append("     AND                 a1.ML_ITEMCD = LO_ITEMCD ")
                .append("     AND                 a1.ML_GRPDIV = '1' ")
                .append("     AND                 a1.ML_USEYN = 'Y' ")
                .append(" LEFT JOIN     MST_ITEMGROUPLANG a2 ")
                .append("     ON                   a2.ML_BRAND = LO_BRAND ")
                .append("     AND                 a2.ML_STORE  = LO_STORE ")
                .append("     AND                 a2.ML_ITEMCD = LO_ITEMCD ")
                .append("     AND                 a2.ML_GRPDIV = '2' ")
                .append("     AND                 a2.ML_USEYN = 'Y' ")
                .append(" JOIN             MST_ITEM ")
                .append("     ON                   MM_BRAND = LO_BRAND ")
                .append("     AND                 MM_STORE = LO_STORE ")
                .append("     AND                 MM_CODE  = LO_ITEMCD ")
                .append(" WHERE          LO_BRAND = '" + escapeLiteral(brand) + "' ")
                .append("     AND                 LO_STORE = '" + escapeLiteral(store) + "' ")
                .append("     AND                 LO_DATE  = '" + escapeLiteral(orderDate) + "' ")
                .append("     AND                 LO_ORDER = '" + escapeLiteral(lo_order) + "' ")
                .append(" ORDER BY     MM_REFUNDDIV, LO_SEQN ")
                .toString();
    }

    /** 영수증 주문 요약 쿼리 */
    public static String buildReceiptQuery(SharedPreferences pref, String orderDate, String lo_order, String receiptType, String orderTime, String billNo) {

        // 브랜드 코드, 매장코드
        String brand = pref.getString("brand", "99999999");
        // An unset brand falls back to "99999999". checkNotNull throws NullPointerException only
        // if the stored value itself is null.
        Intrinsics.checkNotNull(brand);
        // An unset store falls back to '', so the query then matches only rows whose LO_STORE is
        // ''.
        String store = pref.getString("store", "");
        Intrinsics.checkNotNull(store);

        // 시간 기본 포멧
        String time = j_2.i2(j_2.X1(r_2.M1(orderTime, ":", ""), 6, '0'), 6);

        // 조회 커리 생성
        return new StringBuffer()

                .append(" SELECT        LO_BRAND  ,                 ")
                .append(" LO_STORE  ,                 ")
                .append(" LO_DATE  ,                  LO_ORDER   ,                 ")
                .append(" LO_SEQN  ,                 ")
                .append(" LO_GROUP  ,                 ")
                .append(" LO_GROUPNM  ,               ")
                .append(" LO_ITEMCD  ,                ")
                .append(" LO_ITEMNM  ,                ")
                .append(" LO_MEMO  ,                  ")
                .append(" LO_CONT  ,                  ")
                .append(" LO_STATECD  ,               ")
                .append(" LO_STATENM  ,               ")
                .append(" LO_TSTAFFNM  ,              ")
                .append(" LO_TYPECD  ,                ")
                .append(" LO_TABLENM  ")
                .append(" FROM           LOG_ORDERPRT ")
                .append(" WHERE          LO_BRAND = '" + escapeLiteral(brand) + "' ")
                .append("     AND        LO_STORE = '" + escapeLiteral(store) + "' ")
                .append("     AND        LO_DATE = '" + escapeLiteral(orderDate) + "' ")
                .append("     AND        LO_ORDER = '" + escapeLiteral(lo_order) + "' ")
                .append("     AND        LO_TSTAFFCD = '" + escapeLiteral(receiptType) + "' ")
                .append((billNo.length() > 0
                        ? ("     AND        LO_BILLNO = '" + escapeLiteral(billNo) + "' ")
                        : ("     AND        SUBSTR(REPLACE(IFNULL(LO_TSTAFFNM, '00:00:00'), ':', '') || '000000', 1, 6) = '" + escapeLiteral(time) + "' ")))
                .append("     AND        IFNULL(LO_CANCELDT, '') = '' ")
                .append(" ORDER BY       LO_TSTAFFNM DESC, LO_ORDER DESC, LO_SEQN ")
                .toString();
    }

    /** 영업일 기준 영수증 목록 조회 쿼리 */
    public static String buildDailyReceiptQuery(SharedPreferences pref, String receiptType) {
        String brand = pref.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        String store = pref.getString("store", "");
        // 영업시작일자 (없으면 현재 날짜 fallback)
        String opendate = StringFormatter.readPreference(pref, store, "opendate", "");
        // A stored value shorter than 8 characters counts as missing and falls back to today's
        // date.
        if (opendate.length() < 8) {
            opendate = null;
        }
        String startDate;
        if (opendate != null) {
            // Only the first 8 characters are kept, so a longer stored value such as a
            // 14-character date-time keeps just its yyyyMMdd part.
            startDate = opendate.substring(0, 8);
        } else {
            // opendate 형식이 잘못되었거나 없으면 현재 날짜를 fallback으로 사용
            startDate = DateHelper.formatNow(DateHelper.INSTANCE, "yyyyMMdd", 2);
        }

        // 정산시작시간 조회 (Pref에서 가져오되, fallback은 "00시")
        String openTime = pref.getString("salesCloseTime", "00시");
        // With nothing saved under "salesCloseTime" the window starts at "00시".
        Intrinsics.checkNotNull(openTime);
        // Colons are stripped so these times match the SQL side, which also removes ':' from
        // LO_TSTAFFNM before comparing.
        String startTime = r_2.M1(DateHelper.hourToTime(openTime), ":", "");
        // If startTime sorts after endTime, e.g. "060000" against "055959", the window crosses
        // midnight and the end date moves one day forward.
        String endTime = r_2.M1(DateHelper.previousSecondTime(openTime), ":", "");
        // Both ends of the window are built from businessDate; startDate is used only to resolve
        // it.
        String businessDate = DateHelper.resolveBusinessDate(startDate, openTime);

        // 정산시작시간 -> 정산종료시간 일 시간대 역전일경우 종료일자를 플러스1일로 찍어버림
        String endDate = startTime.compareTo(endTime) > 0 ? DateHelper.addDaysToDate(businessDate, 1) : businessDate;

        // BETWEEN 조건용 시작점 / 종료점 시간
        String beginPoint = businessDate.concat(startTime);
        // Both points are yyyyMMdd followed by HHmmss, 14 digits, and BETWEEN compares them as
        // text on both ends inclusive. That only orders correctly while every part keeps its fixed
        // width.
        String finishPoint = endDate.concat(endTime);

        // 결과 문자열
        StringBuffer sb = new StringBuffer();

        // 기본 SQL
        sb.append(" SELECT        T.LO_BRAND  ,                 ")
                .append(" T.LO_STORE  ,                 ")
                .append(" T.LO_DATE  ,                  T.LO_ORDER  ,                 ")
                .append(" T.LO_SEQN  ,                 ")
                .append(" T.LO_GROUP  ,                 ")
                .append(" T.LO_GROUPNM  ,               ")
                .append(" T.LO_ITEMCD  ,                ")
                .append(" T.LO_ITEMNM  ,                ")
                .append(" T.LO_MEMO  ,                  ")
                .append(" T.LO_CONT  ,                  ")
                .append(" T.LO_STATECD  ,               ")
                .append(" T.LO_STATENM  ,               ")
                .append(" T.LO_TSTAFFNM  ,              ")
                .append(" T.LO_TYPECD  ,                ")
                .append(" T.LO_TABLENM  ,               ")
                .append(" T.LO_BILLNO  ,                ")
                .append(" IFNULL(H.TH_MEMO, '') as MEMO  ,                  ")
                .append(" T.LO_CANCELDT  ");

        // From 조건절
        sb.append(" FROM           LOG_ORDERPRT T  ");
        sb.append(" LEFT JOIN    TR_SALEH H  ");
        // LO_BILLNO must hold exactly the six TR_SALEH columns joined end to end. If any of those
        // columns is NULL the concatenation is NULL, nothing matches, and MEMO falls back to ''.
        sb.append(" ON               H.TH_BRAND || H.TH_STORE || H.TH_DATE || H.TH_POS || H.TH_SHIFT || H.TH_BILL = T.LO_BILLNO ");

        // WHERE 조건절
        sb.append(" WHERE         T.LO_BRAND = '" + escapeLiteral(brand) + "' ");
        sb.append("     AND         T.LO_STORE = '" + escapeLiteral(store) + "' ");

        // 시작점/종료점 포함 (>=, <=)
        sb.append("     AND         (T.LO_DATE || SUBSTR(REPLACE(IFNULL(T.LO_TSTAFFNM, '00:00:00'), ':', '') || '000000', 1, 6)) BETWEEN '" + escapeLiteral(beginPoint) + "' AND '" + escapeLiteral(finishPoint) + "' ");
        // Without this type filter, receipts of every LO_TSTAFFCD inside the time window would be
        // listed.
        sb.append("     AND         T.LO_TSTAFFCD = '" + escapeLiteral(receiptType) + "' ");
        // A line counts as not cancelled when LO_CANCELDT is either NULL or ''.
        sb.append("     AND         IFNULL(T.LO_CANCELDT, '') = '' ");
        // Keeps one row per receipt, the lowest LO_SEQN among uncancelled lines sharing brand,
        // store, date, type, order, time and bill. A row whose LO_TSTAFFNM or LO_BILLNO is NULL
        // never equals itself here, so MIN yields NULL and that row drops out.
        sb.append("     AND         T.LO_SEQN  = (SELECT      MIN(T2.LO_SEQN) ");
        sb.append("                                           FROM         LOG_ORDERPRT T2 ");
        sb.append("                                           WHERE       T2.LO_BRAND = T.LO_BRAND ");
        sb.append("                                               AND       T2.LO_STORE = T.LO_STORE ");
        sb.append("                                               AND       T2.LO_DATE = T.LO_DATE ");
        sb.append("                                               AND       T2.LO_TSTAFFCD = T.LO_TSTAFFCD ");
        sb.append("                                               AND       T2.LO_ORDER = T.LO_ORDER ");
        sb.append("                                               AND       T2.LO_TSTAFFNM = T.LO_TSTAFFNM ");
        sb.append("                                               AND       T2.LO_BILLNO = T.LO_BILLNO ");
        // The cancel filter is repeated inside so a cancelled low-numbered line cannot win MIN and
        // hide the remaining lines of the same receipt.
        sb.append("                                               AND       IFNULL(T2.LO_CANCELDT, '') = '' )");

        // Order By 조건
        sb.append(" ORDER BY    T.LO_TSTAFFNM DESC, T.LO_ORDER DESC, T.LO_SEQN ");

        // return
        return sb.toString();
    }

    /** 전표번호로 주문 리스트 */
    public static String buildBillQuery(String billNo) {
        // Lines with LO_STATECD '05' are excluded. Lines with NULL LO_STATECD are excluded as
        // well, because <> against NULL is never true.
        return StringFormatter.newQueryBuffer(billNo, "unique", " SELECT        *  FROM           LOG_ORDERPRT ")
                .append(" WHERE         LO_BILLNO  = '" + escapeLiteral(billNo) + "' ")
                .append("     AND         LO_STATECD  <> '05' ")
                .append(" ORDER BY    LO_SEQN ")
                .toString();
    }

    /** 메뉴 구성품 쿼리 */
    public static String buildMenuItemQuery(SharedPreferences pref, String menucode) {

        // 결과 문자열
        StringBuffer sb = new StringBuffer();

        // 쿼리 생성
        sb.append(" SELECT        C.*  ,                  ")
                .append(" I.MM_CODE  ,                  ")
                .append(" I.MM_LNM  ,                   ")
                .append(" C.MS_PRICE as MM_SCOST  ,                  ")
                .append(" I.MM_FEERATE  ,               ")
                .append(" I.MM_POINTDIV  ,              ")
                .append(" I.MM_BARCODE  ,               ")
                .append(" I.MM_EXCEPTDIV  ,             ")
                .append(" I.MM_ORDERPRT  ,              ")
                .append(" I.MM_BCOST  ,                 ")
                .append(" I.MM_CATID  ,                 ")
                .append(" I.MM_DCDIV  ,                 ")
                .append(" I.MM_GRPCD  ,                 ")
                .append(" I.MM_TRGYN  ,                 ")
                .append(" I.MM_VATRATE  ,               ")
                .append(" I.MM_STOCKDIV  ,              ")
                .append(" I.MM_STOCKQTY  ,              ")
                .append(" I.MM_CTCODE  ,                ")
                .append(" I.MM_DCRATE  ,                ")
                .append(" I.MM_DLVDIV  ,                ")
                .append(" I.MM_OPTDIV  ,                ")
                .append(" I.MM_SVRDIV  ,                ")
                .append(" I.MM_REFUNDDIV  ,             ")
                .append(" I.MM_ORDDIV  ,                ")
                .append(" I.MM_TAXDIV  ,                ")
                .append(" I.MM_OPENDIV  ,               ")
                .append(" I.MM_ITEMSALETYPE  ,          ")
                .append(" I.MM_BASETIME  ,              ")
                .append(" I.MM_ADDTIME  ,               ")
                .append(" I.MM_OVERAMT  ");

        // From 조건절
        sb.append(" FROM           MST_CHOICEMENU C  ")
                .append(" JOIN            MST_ITEM I ")
                .append(" ON              C.MS_BRAND = I.MM_BRAND ")
                .append("     AND                C.MS_STORE = I.MM_STORE ")
                .append("     AND                C.MS_ITEMCODE = I.MM_CODE ")
                .append("     AND                 I.MM_USEYN = 'Y' ");

        // WHERE 조건절
        String brand = pref.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        // WHERE has to follow the JOIN clause already in the buffer, so these appends stay in this
        // order even though brand and store are read in between.
        sb.append(" WHERE        C.MS_BRAND = '" + escapeLiteral(brand) + "' ");
        String store = pref.getString("store", "");
        Intrinsics.checkNotNull(store);
        // Both the choice row and its item need USEYN 'Y'. The item check sits in the inner JOIN's
        // ON clause, which filters the same way as a WHERE condition would.
        sb.append("     AND                C.MS_STORE = '" + escapeLiteral(store) + "' ")
                .append("     AND                C.MS_MENUCODE = '" + escapeLiteral(menucode) + "' ")
                .append("     AND                C.MS_USEYN = 'Y' ");

        // Order by 조건절
        sb.append(" ORDER BY    MS_MENUCODE, MS_SERNO ");

        // return
        return sb.toString();
    }

    /** 저장된 브랜드, 매장, fidx, tidx 값으로 쿼리 생성 */
    public static String buildIndexRangeQuery(SharedPreferences pref) {

        String brand = pref.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        String store = pref.getString("store", "");
        Intrinsics.checkNotNull(store);
        // An unset fidx or tidx becomes the text "-1", and both values are passed on as decimal
        // strings.
        String fidx = String.valueOf(pref.getInt("fidx", -1));
        String tidx = String.valueOf(pref.getInt("tidx", -1));

        // 쿼리문 반환
        return buildOrderDetailQuery(brand, store, fidx, tidx);
    }

    /** SQL 문자열 리터럴 내부 값 (작은따옴표 이중화) */
    private static String escapeLiteral(String value) {
        // String.valueOf turns a null argument into the four letters null, so the query compares
        // against the text 'null' rather than SQL NULL. Doubling each quote keeps the value inside
        // its literal, e.g. O'Neil becomes 'O''Neil'.
        return String.valueOf(value).replace("'", "''");
    }

}
