/*
 * Builds SQL statement text for the app's local SQLite tables and returns it as strings; apart
 * from the two String[] helpers, each public method hands back one query. Most builders take brand
 * and store from a SharedPreferences, either the one passed in or the static preferences read from
 * UnionApp when the class loads. They splice those and the caller's values into quoted literals
 * after doubling single quotes through escapeLiteral, escapeQuotes, quoteLiteral, quote or
 * quoteLiterals. The queries cover the kitchen print log, open table orders and their payments,
 * closed sales, held bills, items, printers, customers, points and number sequences, and
 * buildQuery dispatches on the string constants to turn a ContentValues map into one statement per
 * key. Several builders compute the next code or number as MAX plus one, usually zero-padded, and
 * thin wrappers at the end return the same SQL under other names.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.text.StringFormatter;
import app.util.AppUtils;
import app.download.SaleUtils;

import android.content.SharedPreferences;
import com.tellevex.unionlite.application.UnionApp;
import android.database.DatabaseUtils;
import java.util.Objects;
import android.content.ContentValues;
import app.download.SalesDataUtils;
import app.order2.SqlUtils;
import app.order2.TableSchema;
import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members. The final static preferences field is fixed once, when the class
 * first loads. The builders that read it instead of a pref argument (customerListQuery,
 * buildSalesHistoryQuery, buildCustomerByCodeQuery, buildPointHistoryQuery,
 * buildCustomerSearchQuery) therefore always use the SharedPreferences that UnionApp returned at
 * that moment.
 */
public final class QueryBuilder {

    /** SharedPreferences 객체 */
    public static final SharedPreferences preferences;

    static {
        // Runs on the first use of QueryBuilder, so UnionApp.instance must already be set by then.
        // If it is null, getPrefs() throws inside the static initializer. The JVM wraps that in
        // ExceptionInInitializerError, and every later use of the class then fails with
        // NoClassDefFoundError.
        UnionApp app = UnionApp.instance;
        preferences = app.getPrefs();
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
        // Returns every print-log line of one order (brand, store, date and order code) whatever
        // its print state, with the same three joins buildOrderPrintQuery uses. Join a1 (ML_GRPDIV
        // '1') supplies translated item names that fall back to LO_ITEMNM, and a2 (ML_GRPDIV '2')
        // supplies translated MM_DOC1 text that falls back to MM_DOC1. The inner JOIN to MST_ITEM
        // drops lines whose item code is not in the master. Sorting by MM_REFUNDDIV first groups
        // lines by that item flag, and within each group LO_SEQN keeps line order.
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
        // brand falls back to '99999999' when the key is absent, and store falls back to "".
        // Intrinsics.checkNotNull throws a NullPointerException if getString returned null.
        Intrinsics.checkNotNull(brand);
        String store = pref.getString("store", "");
        // The time line below normalizes orderTime to six characters: it removes the colons,
        // left-pads with '0' to length 6 and keeps the first 6. For example, "12:34:56" becomes
        // "123456", and "12:34:56.7" becomes "123456.7" and then "123456". The SQL side turns
        // LO_TSTAFFNM into the same six digits for a full HH:mm:ss value, with NULL read as
        // '00:00:00'. A non-empty billNo replaces this time match with an exact LO_BILLNO match.
        // Either way only rows with an empty or NULL LO_CANCELDT are returned, newest time first.
        Intrinsics.checkNotNull(store);

        // 시간 기본 포멧
        String time = StringsKt.take(StringsKt.padStart(StringsKt.replace(orderTime, ":", "", false), 6, '0'), 6);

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
        // Lists the receipts of the current business day, one row per receipt. A row qualifies
        // when its date plus six-digit time falls between beginPoint and finishPoint, both ends
        // included. brand falls back to '99999999'.
        String brand = pref.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        // store is not null-checked here. It goes to readPreference and later through
        // escapeLiteral, which would render a null as the text 'null'.
        String store = pref.getString("store", "");
        // 영업시작일자 (없으면 현재 날짜 fallback)
        String opendate = StringFormatter.readPreference(pref, store, "opendate", "");
        // An opendate shorter than 8 characters, including the "" default, counts as absent, and
        // today's date is used instead. A longer value is cut to its first 8 characters below, so
        // anything after the date part is ignored.
        if (opendate.length() < 8) {
            opendate = null;
        }
        String startDate;
        if (opendate != null) {
            // substring(0, 8) is reached only after the length check above, so it cannot throw
            // StringIndexOutOfBoundsException here.
            startDate = opendate.substring(0, 8);
        } else {
            // opendate 형식이 잘못되었거나 없으면 현재 날짜를 fallback으로 사용
            startDate = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyyMMdd", 2);
        }

        // 정산시작시간 조회 (Pref에서 가져오되, fallback은 "00시")
        String openTime = pref.getString("salesCloseTime", "00시");
        // openTime is read from the "salesCloseTime" key, with "00시" when the key is absent.
        // checkNotNull throws if getString returned null. The three SaleUtils calls below all take
        // this hour text.
        Intrinsics.checkNotNull(openTime);
        // Removing the colons makes startTime and endTime digit-only, so they compare as text and
        // can be appended to an 8-digit date. For example, if hourToTime gave "06:00:00" and
        // previousSecondTime gave "05:59:59", they become "060000" and "055959".
        String startTime = StringsKt.replace(SaleUtils.hourToTime(openTime), ":", "", false);
        String endTime = StringsKt.replace(SaleUtils.previousSecondTime(openTime), ":", "", false);
        // businessDate is the date the window starts on. resolveBusinessDate derives it from the
        // opening date and the close hour, and endDate is derived from it next.
        String businessDate = SaleUtils.resolveBusinessDate(startDate, openTime);

        // 정산시작시간 -> 정산종료시간 일 시간대 역전일경우 종료일자를 플러스1일로 찍어버림
        String endDate = startTime.compareTo(endTime) > 0 ? SaleUtils.addDaysToDate(businessDate, 1) : businessDate;

        // BETWEEN 조건용 시작점 / 종료점 시간
        String beginPoint = businessDate.concat(startTime);
        // Trace with business date D, startTime "060000" and endTime "055959". startTime sorts
        // after endTime, so endDate is D plus one day, beginPoint is D+"060000" and finishPoint is
        // (D+1)+"055959": a 24-hour window. If startTime were "000000" and endTime "235959",
        // nothing wraps and both points fall on D. Both points are 14 characters, the same width
        // as LO_DATE plus six time digits, so the BETWEEN text compare orders them correctly.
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
        // The LEFT JOIN keeps receipts that have no sale header. TR_SALEH's six key parts are
        // concatenated without separators and compared to LO_BILLNO. MEMO is filled only when
        // LO_BILLNO holds exactly that concatenation, and is '' otherwise.
        sb.append(" LEFT JOIN    TR_SALEH H  ");
        sb.append(" ON               H.TH_BRAND || H.TH_STORE || H.TH_DATE || H.TH_POS || H.TH_SHIFT || H.TH_BILL = T.LO_BILLNO ");

        // WHERE 조건절
        sb.append(" WHERE         T.LO_BRAND = '" + escapeLiteral(brand) + "' ");
        // Both brand and store are doubled-quote escaped by escapeLiteral before they are placed
        // in the literals.
        sb.append("     AND         T.LO_STORE = '" + escapeLiteral(store) + "' ");

        // 시작점/종료점 포함 (>=, <=)
        sb.append("     AND         (T.LO_DATE || SUBSTR(REPLACE(IFNULL(T.LO_TSTAFFNM, '00:00:00'), ':', '') || '000000', 1, 6)) BETWEEN '" + escapeLiteral(beginPoint) + "' AND '" + escapeLiteral(finishPoint) + "' ");
        // LO_TSTAFFCD = receiptType selects which kind of receipt rows are listed.
        // buildReceiptQuery applies the same filter, so a receipt found here can be read line by
        // line there with the same type.
        sb.append("     AND         T.LO_TSTAFFCD = '" + escapeLiteral(receiptType) + "' ");
        // Cancelled rows, those with a non-empty LO_CANCELDT, are left out of the list.
        sb.append("     AND         IFNULL(T.LO_CANCELDT, '') = '' ");
        sb.append("     AND         T.LO_SEQN  = (SELECT      MIN(T2.LO_SEQN) ");
        sb.append("                                           FROM         LOG_ORDERPRT T2 ");
        sb.append("                                           WHERE       T2.LO_BRAND = T.LO_BRAND ");
        sb.append("                                               AND       T2.LO_STORE = T.LO_STORE ");
        sb.append("                                               AND       T2.LO_DATE = T.LO_DATE ");
        sb.append("                                               AND       T2.LO_TSTAFFCD = T.LO_TSTAFFCD ");
        sb.append("                                               AND       T2.LO_ORDER = T.LO_ORDER ");
        sb.append("                                               AND       T2.LO_TSTAFFNM = T.LO_TSTAFFNM ");
        sb.append("                                               AND       T2.LO_BILLNO = T.LO_BILLNO ");
        sb.append("                                               AND       IFNULL(T2.LO_CANCELDT, '') = '' )");

        // Order By 조건
        sb.append(" ORDER BY    T.LO_TSTAFFNM DESC, T.LO_ORDER DESC, T.LO_SEQN ");

        // return
        return sb.toString();
    }

    /** 전표번호로 주문 리스트 */
    public static String buildBillQuery(String billNo) {
        // Returns every print-log line stored under one bill number, in line order, except lines
        // whose LO_STATECD is '05'. billNo is doubled-quote escaped before it goes into the
        // literal.
        return StringFormatter.newQueryBuffer(billNo, "unique", " SELECT        *  FROM           LOG_ORDERPRT ")
                .append(" WHERE         LO_BILLNO  = '" + escapeLiteral(billNo) + "' ")
                .append("     AND         LO_STATECD  <> '05' ")
                .append(" ORDER BY    LO_SEQN ")
                .toString();
    }

    /** The kiosk option screen's name for buildMenuItemQuery: the choice items of one option group. */
    public static String getSetOptionQuery(SharedPreferences pref, String menucode) {
        // Delegates unchanged, so getSetOptionQuery and buildMenuItemQuery return identical SQL
        // for the same arguments.
        return buildMenuItemQuery(pref, menucode);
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
        // The choice items come from MST_CHOICEMENU C, joined only to items whose MM_USEYN is 'Y'.
        // C.MS_PRICE is returned under the name MM_SCOST, so code that reads an item's MM_SCOST
        // column gets the choice price instead of the item's master price. C.* also returns every
        // MST_CHOICEMENU column.
        Intrinsics.checkNotNull(brand);
        sb.append(" WHERE        C.MS_BRAND = '" + escapeLiteral(brand) + "' ");
        String store = pref.getString("store", "");
        Intrinsics.checkNotNull(store);
        // menucode selects one choice group. Only rows with MS_USEYN 'Y' are listed, ordered by
        // MS_MENUCODE and then MS_SERNO, which for a single group means serial order.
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

        // Reads the saved order location from pref. brand falls back to '99999999' and store to
        // "". checkNotNull throws if either getString returned null.
        String brand = pref.getString("brand", "99999999");
        Intrinsics.checkNotNull(brand);
        String store = pref.getString("store", "");
        Intrinsics.checkNotNull(store);
        // A missing fidx or tidx key gives -1. String.valueOf turns that into "-1", so the query
        // then compares OD_FIDX or OD_TIDX against '-1'.
        String fidx = String.valueOf(pref.getInt("fidx", -1));
        String tidx = String.valueOf(pref.getInt("tidx", -1));

        // 쿼리문 반환
        return buildOrderDetailQuery(brand, store, fidx, tidx);
    }

    /** SQL 문자열 리터럴 내부 값 (작은따옴표 이중화) */
    private static String escapeLiteral(String value) {
        // Doubles every single quote, so it's becomes it''s and stays inside its literal.
        // String.valueOf turns a null argument into the four letters null, so a null value becomes
        // the text 'null' in the SQL, not SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * QueryBuilder
     * 주문 상세, 주문, 주문 상세 조인, 다음 프린터 코드, 프린터 목록 조회용 SQL 문자열을 만든다.
     */

    public static String buildOrderDetailQuery(String brand, String store, String fidx, String tidx) {
        // Returns every TR_ORDERD line of one table location with item print data and translated
        // names. Values are wrapped by quote(), which adds the surrounding quote marks itself, so
        // the appended text around them has none. No ORDER BY is added, so rows come in whatever
        // order SQLite produces.
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        // a1 (ML_GRPDIV '1') supplies item-name translations that fall back to OD_ITEMNM, and a2
        // (ML_GRPDIV '2') supplies MM_DOC1 translations that fall back to MM_DOC1; both LEFT JOINs
        // need ML_USEYN 'Y'. MST_ITEM is an inner join, so lines whose item code is missing from
        // the master are not returned.
        strSql.append(" SELECT        A.*  ,                  MM_ORDERPRT  ,                  IFNULL(a1.ML_KOR, OD_ITEMNM) as ML_KOR  ,                  IFNULL(a1.ML_JPN, OD_ITEMNM) as ML_JPN  ,                  IFNULL(a1.ML_CHN, OD_ITEMNM) as ML_CHN  ,                  IFNULL(a1.ML_ENG, OD_ITEMNM) as ML_ENG  ,                  MM_DOC1  ,                  IFNULL(a2.ML_KOR, MM_DOC1) as ML_KDOC  ,                  IFNULL(a2.ML_JPN, MM_DOC1) as ML_JDOC  ,                  IFNULL(a2.ML_CHN, MM_DOC1) as ML_CDOC  ,                  IFNULL(a2.ML_ENG, MM_DOC1) as ML_EDOC  FROM           TR_ORDERD A  LEFT JOIN     MST_ITEMGROUPLANG a1  ON               a1.ML_BRAND = OD_BRAND      AND         a1.ML_STORE = OD_STORE      AND         a1.ML_ITEMCD = OD_ITEMCD      AND         a1.ML_GRPDIV = '1'      AND         a1.ML_USEYN = 'Y'  LEFT JOIN     MST_ITEMGROUPLANG a2  ON               a2.ML_BRAND  = OD_BRAND      AND         a2.ML_STORE  = OD_STORE      AND         a2.ML_ITEMCD = OD_ITEMCD      AND         a2.ML_GRPDIV = '2'      AND         a2.ML_USEYN = 'Y'  JOIN             MST_ITEM C  ON               MM_BRAND = OD_BRAND      AND         MM_STORE = OD_STORE      AND         MM_CODE = OD_ITEMCD ");
        strSql.append(" WHERE         OD_BRAND = " + quote(brand) + " ");
        strSql.append("     AND         OD_STORE = " + quote(store) + " ");
        strSql.append("     AND         OD_FIDX = " + quote(fidx) + " ");
        strSql.append("     AND         OD_TIDX = " + quote(tidx) + " ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * Returns the raw TR_ORDERD lines of table (fidx, tidx) in OD_SEQ order, with brand and store
     * taken from pref. Objects.requireNonNull throws a NullPointerException if getString returned
     * null. fidx and tidx are wrapped by quote().
     */
    public static String buildOrderQuery(SharedPreferences pref, String fidx, String tidx) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        strSql.append(" SELECT        *  FROM           TR_ORDERD ");
        String brand = pref.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        strSql.append(" WHERE         OD_BRAND = " + quote(brand) + " ");
        String store = pref.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("     AND         OD_STORE = " + quote(store) + "  ");
        strSql.append("     AND         OD_FIDX = " + quote(fidx) + " ");
        strSql.append("     AND         OD_TIDX = " + quote(tidx) + " ");
        strSql.append(" ORDER BY    OD_SEQ ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * Builds one row per order line of table (fidx, tidx). Each row carries header fields from
     * TR_ORDERH, item flags and costs from MST_ITEM, the group name from MST_ITEMGROUP and
     * translated names. The inner query does all the joins and filtering; the outer SELECT only
     * fixes the column order and sorts by OD_SEQ.
     */
    public static String buildOrderDetailJoinQuery(SharedPreferences pref, String fidx, String tidx) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
        // QTY and OLDQTY are both OD_CONT, and OLD_ITEMDC equals OD_ITEMDC, so each pair starts
        // out equal. PRT_UPDT is the latest LO_UPDT among print-log rows with the same table
        // location and item code, or '' when there is none. TR_ORDERH and MST_ITEM are inner
        // joins, so lines without a header or item row are dropped. Group and translation rows are
        // optional: MM_GRPCD and MM_GRPNM become '', and the ML_ names fall back to MM_LNM.
        strSql.append(" SELECT        OD_BRAND  ,                  OD_STORE  ,                  QTY   ,                  OLDQTY   ,                  LINK  ,                  LINKQTY  ,                  OD_SEQ  ,                  MM_CODE  ,                  MM_LNM  ,                  MM_SNM  ,                  MM_POINTDIV  ,                  MM_STOCKDIV  ,                  MM_SVRDIV  ,                  MM_OPTDIV  ,                  MM_OPENDIV  ,                  MM_TAXDIV  ,                  MM_DCDIV  ,                  MM_REFUNDDIV  ,                  MM_DLVDIV  ,                  MM_EXCEPTDIV  ,                  MM_ORDDIV  ,                  MM_DCRATE  ,                  MM_VATRATE  ,                  MM_FEERATE  ,                  MM_SCOST  ,                  MM_ITEMSALETYPE ,                  MM_BASETIME ,                  MM_ADDTIME ,                  MM_OVERAMT ,                  ITEMDC  ,                  BILLDC  ,                  SERVICE  ,                  MEMO  ,                  MM_BCOST  ,                  MM_TRGYN  ,                  MM_ORDERPRT  ,                  MM_CTCODE  ,                  MM_STOCKQTY  ,                  MM_LSCD  ,                  OH_OUSER  ,                  OH_CUSTQTY  ,                  OH_ORDQTY  ,                  OH_TBLORDNO  ,                  OH_INDT  ,                  ML_KOR  ,                  ML_JPN  ,                  ML_CHN  ,                  ML_ENG  ,                  OD_TOTAMT  ,                  OD_POINTDC  ,                  OD_CUTDC  ,                  OD_ITEMDC  ,                  OD_ITEMDC as OLD_ITEMDC  ,                  OD_BILLDC  ,                  OD_APPRDC  ,                  OD_PRODC  ,                  OD_DCAMT  ,                  OD_SVRAMT  ,                  OD_GRDAMT  ,                  OD_NETAMT  ,                  OD_VATAMT  ,                  OD_PACAMT  ,                  OD_SALEAMT  ,                  OD_FEEAMT  ,                  PRT_UPDT  ,                  MM_GRPCD  ,                  MM_GRPNM  FROM           (                     SELECT        OD_BRAND                     ,                  OD_STORE                     ,                  OD_CONT as QTY                     ,                  OD_CONT as OLDQTY                     ,                  OD_LINK as LINK                     ,                  OD_LINKQTY as LINKQTY                     ,                  OD_SEQ                     ,                  MM_CODE                     ,                  MM_LNM                     ,                  MM_SNM                     ,                  MM_POINTDIV                     ,                  MM_STOCKDIV                     ,                  MM_SVRDIV                     ,                  MM_OPTDIV                     ,                  MM_OPENDIV                     ,                  MM_TAXDIV                     ,                  MM_DCDIV                     ,                  MM_REFUNDDIV                     ,                  MM_DLVDIV                     ,                  MM_EXCEPTDIV                     ,                  MM_ORDDIV                     ,                  MM_DCRATE                     ,                  MM_VATRATE                     ,                  MM_FEERATE                     ,                  MM_ITEMSALETYPE                    ,                  MM_BASETIME                    ,                  MM_ADDTIME                    ,                  MM_OVERAMT                    ,                  OD_COST as MM_SCOST                     ,                  OD_ITEMDC as ITEMDC                     ,                  OD_BILLDC as BILLDC                     ,                  OD_REASON as SERVICE                     ,                  OD_ORMEMO as MEMO                     ,                  MM_BCOST                     ,                  MM_TRGYN                     ,                  MM_ORDERPRT                     ,                  MM_CTCODE                     ,                  MM_STOCKQTY                     ,                  MM_LSCD                     ,                  OH_OUSER                     ,                  OH_CUSTQTY                     ,                  OH_ORDQTY                     ,                  OH_TBLORDNO                     ,                  OH_INDT                     ,                  IFNULL(ML_KOR, MM_LNM) as ML_KOR                     ,                  IFNULL(ML_JPN, MM_LNM) as ML_JPN                     ,                  IFNULL(ML_CHN, MM_LNM) as ML_CHN                     ,                  IFNULL(ML_ENG, MM_LNM) as ML_ENG                     ,                  OD_TOTAMT                     ,                  OD_POINTDC                     ,                  OD_CUTDC                     ,                  OD_ITEMDC                     ,                  OD_BILLDC                     ,                  OD_APPRDC                     ,                  OD_PRODC                     ,                  OD_DCAMT                     ,                  OD_SVRAMT                     ,                  OD_GRDAMT                     ,                  OD_NETAMT                     ,                  OD_VATAMT                     ,                  OD_PACAMT                     ,                  OD_SALEAMT                     ,                  OD_FEEAMT                     ,                  IFNULL        (                                                              (                                                                 SELECT        MAX(LO_UPDT)                                                                 FROM           LOG_ORDERPRT                                                                 WHERE         OD_FIDX = LO_FIDX                                                                     AND         OD_TIDX = LO_TIDX                                                                     AND         OD_ITEMCD = LO_ITEMCD                                                              ),                                                           '') as PRT_UPDT                     ,                  IFNULL(MM_GRPCD, '') as MM_GRPCD                     ,                  IFNULL(MG_NAME, '') as MM_GRPNM                     FROM          TR_ORDERD                     JOIN           TR_ORDERH                     ON              OD_BRAND = OH_BRAND                         AND        OD_STORE = OH_STORE                         AND        OD_FIDX = OH_FIDX                         AND        OD_TIDX = OH_TIDX                     JOIN           MST_ITEM                     ON              OD_BRAND = MM_BRAND                         AND        OD_STORE = MM_STORE                         AND        OD_ITEMCD = MM_CODE                     LEFT JOIN   MST_ITEMGROUP                     ON              MM_BRAND = MG_BRAND                         AND        MM_STORE = MG_STORE                         AND        MM_GRPCD = MG_CODE                     LEFT JOIN   MST_ITEMGROUPLANG                     ON              ML_BRAND  = MM_BRAND                         AND        ML_STORE  = MM_STORE                         AND        ML_ITEMCD = MM_CODE                         AND        ML_GRPDIV = '1'                         AND        ML_USEYN = 'Y' ");
        String brand = pref.getString("brand", "99999999");
        Objects.requireNonNull(brand);
        strSql.append("                    WHERE       OD_BRAND = " + quote(brand) + " ");
        String store = pref.getString("store", "");
        Objects.requireNonNull(store);
        strSql.append("                        AND       OD_STORE = " + quote(store) + " ");
        strSql.append("                        AND       OD_FIDX = " + quote(fidx) + " ");
        strSql.append("                        AND       OD_TIDX = " + quote(tidx) + " ");
        // The filter sits inside the derived table A, so the outer query only reorders the
        // already-filtered lines.
        strSql.append("                    ) A  ORDER BY   OD_SEQ ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * Computes the next printer code for the store. It takes the highest numeric PR_CODE, adds 10,
     * drops the last digit and appends '8', so codes end in 8 and step by ten. For example, max 8
     * gives 18 and "1"+"8" = "18"; max 18 gives "28"; max 25 gives 35, then "3"+"8" = "38". NULLIF
     * makes empty codes NULL, so MAX skips them. With no codes at all the sum is NULL, and IFNULL
     * returns '8'.
     */
    public static String buildNextPrinterCodeQuery(SharedPreferences preferences) {
        StringBuffer strSql = new StringBuffer();
        String sReturn = "";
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

    /**
     * Returns every active printer of the store ordered by PR_SERNO, whatever its role flags.
     * printerRegQuery, buildPrinterRegQuery and getPrinterQuery return the same list narrowed by
     * PR_RECEIPT_YN, PR_BILL_YN and PR_KITCHEN_YN.
     */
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
        strSql.append("     AND         PR_USEYN = 'Y'  ORDER BY    PR_SERNO ASC ");
        sReturn = strSql.toString();
        return sReturn;
    }

    /**
     * DatabaseUtils.sqlEscapeString returns the value already wrapped in single quotes, with inner
     * quotes doubled: 12 becomes '12' and it's becomes 'it''s'. String.valueOf first turns a null
     * into the text 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }



    /**
     * Each string constant below is a queryKey value, and each one has a case in buildQuery. A few
     * cases use literal keys with no constant, such as "insertCancelLogOrderprt" and
     * "delTrOrderp".
     */
    @SuppressWarnings("ALL")

    public static final String SELECT_MST_TABLE = "selectMstTable"; //테이블 정보
    public static final String UPDATE_ZONE_POSITION_CHANGE = "zonePositionChange"; //zone화면 테이블 정보 저장

    public static final String UPDATE_LOG_ORDERPRT = "updateLogOrderprt"; //LOG_ORDERPRT 주문처리 상태 변경

    /**
     * NO_SEQ keys: UPDATE_NO_SEQ increments an index, SELECT_NO_SEQ and SELECT_LAST_NO_SEQ_INDEX
     * read filtered rows, and ALL_SELECT_NO_SEQ reads every row.
     */
    public static final String UPDATE_NO_SEQ = "updateNoSeq"; //전표번호 reg
    public static final String SELECT_NO_SEQ = "selectNoSeq"; //전표번호 read
    public static final String SELECT_LAST_NO_SEQ_INDEX = "selectLastNoSeqIndex"; //전표번호 maxindex read
    public static final String ALL_SELECT_NO_SEQ = "allSelectNoSeq"; //전표번호

    /**
     * The constant name is spelled INSETR. Callers must use it or its value "insertTrOrderh",
     * which is what the switch matches.
     */
    public static final String INSETR_TR_ORDERH = "insertTrOrderh";
    public static final String DEL_TR_ORDERH = "delTrOrderh"; //삭제해야될 테이블 : TR_ORDERH
    public static final String UPDATE_TR_ORDERH = "updateTrOrderh"; //TR_ORDERH
    public static final String SELECT_TR_ORDERH_COUNT = "selectTrOrderhCount";


    /**
     * TR_ORDERD keys: DEL_TR_ORDERD deletes a table's lines, UPDATE_TR_ORDERD adds deltas to one
     * line, and the SEQ and COUNT keys look up lines with the same item, cost and reason.
     */
    public static final String DEL_TR_ORDERD = "delTrOrderd";  //삭제해야될 테이블 : TR_ORDERD
    public static final String UPDATE_TR_ORDERD = "updateTrOrderd"; //TR_ORDERD
    public static final String SELECT_TR_ORDERD_SEQ = "selectTrOrderdSeq";
    public static final String SELECT_TR_ORDERD_COUNT = "selectTrOrderdCount"; //TR_ORDERD
    /**
     * SELECT_BEFORE_STOCK and SELECT_STOCK_ITEM read TR_STOCK. The first looks for the latest date
     * before a given date; the second matches an exact date.
     */
    public static final String SELECT_BEFORE_STOCK = "selectBeforeStock";  //이전 날짜 중 가장 최근 TR_STOCK
    public static final String SELECT_STOCK_ITEM = "selectStockItem";

    /**
     * Returns the statement for queryKey, or "" when no case matches. A null queryKey throws a
     * NullPointerException in the String switch. Values are taken from a quoted copy of data. A
     * key missing from data is concatenated as the text null, so a missing OH_FIDX gives OH_FIDX =
     * 'null' inside quotes, or SQL NULL where numericLiteral is used.
     */
    public static String buildQuery(ContentValues data, String queryKey, String dateTime) {
        String query = "";
        // After this line, every String value in data has its quotes doubled, while the caller's
        // ContentValues stays unchanged. If data is null, quoteLiterals returns null, and any case
        // that calls data.get or reads it through SalesDataUtils gets that null.
        data = quoteLiterals(data);

        switch (queryKey) {

            // Reads every NO_SEQ row with no filter and never touches data, so it works even when
            // data is null.
            case ALL_SELECT_NO_SEQ:
                query = " SELECT        *  FROM           NO_SEQ "; //전표번호 SELECT
                break;

            // Copies every line of table (LO_FIDX, LO_TIDX) from TR_ORDERD into LOG_ORDERPRT as a
            // cancel record. The INSERT has no column list, so the SELECT's values fill
            // LOG_ORDERPRT's columns by position. Adding, removing or reordering a value here, or
            // a column in the table, shifts every later field.
            case "insertCancelLogOrderprt": {
                StringBuffer buf = new StringBuffer();
                buf.append(" INSERT INTO        LOG_ORDERPRT ");  //LOG 테이블INSERT
                buf.append("                             SELECT        D.OD_BRAND ");
                buf.append("                             ,                   D.OD_STORE ");

                // LO_DATE and LO_ORDER come from data, not from the order tables, so every copied
                // line is filed under the order the caller names.
                buf.append("                             ,                   '" + data.get("LO_DATE") + "' ");
                buf.append("                             ,                   '" + data.get("LO_ORDER") + "' ");
                buf.append("                             ,                   D.OD_SEQ ");
                // A line with an empty or NULL OD_LINK gets group 'N' and an empty group name. A
                // linked line takes the first character of its link as its group, and the
                // OD_ITEMNM of the matching L row as its group name, or NULL when no L row
                // matches.
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN 'N' ELSE SUBSTR(D.OD_LINK,1,1) END ");
                buf.append("                             ,                   CASE WHEN D.OD_LINK IS NULL OR D.OD_LINK == '' THEN '' ELSE L.OD_ITEMNM END ");

                buf.append("                             ,                   D.OD_ITEMCD ");
                buf.append("                             ,                   D.OD_ITEMNM ");
                buf.append("                             ,                   D.OD_REASON ");
                buf.append("                             ,                   D.OD_ORMEMO ");
                // For example, a line with quantity 2 is logged with -2.
                buf.append("                             ,                   (D.OD_CONT * -1) "); // 취소는 수량을 음수로 기록

                buf.append("                             ,                   '" + data.get("LO_STATECD") + "' ");
                buf.append("                             ,                   '" + data.get("LO_STATENM") + "' ");
                // OH_TBLORDNO, OH_RDYNO, OH_TABLENM, OH_OUSER and OH_CUSTQTY come from the header
                // through the LEFT JOIN below, so they are NULL when the table has no header row.
                buf.append("                             ,                   OH_TBLORDNO ");

                buf.append("                             ,                   OH_RDYNO ");
                buf.append("                             ,                   '" + data.get("LO_DEV") + "' ");
                buf.append("                             ,                   '" + data.get("LO_POS") + "' ");
                buf.append("                             ,                   OH_TABLENM ");
                buf.append("                             ,                   D.OD_FIDX ");
                buf.append("                             ,                   D.OD_TIDX ");

                // '07' fills the same fixed position in every cancel row. insertMoveLogOrderprt
                // writes '08' in that position.
                buf.append("                             ,                   '07' ");
                buf.append("                             ,                   '" + data.get("LO_TYPENM") + "' ");
                buf.append("                             ,                   OH_OUSER ");

                // The run of '' and NULL values fills the remaining positional columns. Their
                // count and order must keep matching LOG_ORDERPRT's column list, as must the three
                // data values mixed in (UPID, UPDT).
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
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");
                buf.append("                             ,                   '' ");


                // D drives the copy and gives one log row per order line, or more when several L
                // rows match one link.
                buf.append("                             FROM           TR_ORDERD AS D ");
                // The LEFT JOIN keeps lines whose header row is missing; their OH_ values come out
                // NULL.
                buf.append("                             LEFT JOIN    TR_ORDERH AS H ");
                buf.append("                             ON               D.OD_BRAND = OH_BRAND ");
                buf.append("                                 AND         D.OD_STORE = OH_STORE ");
                buf.append("                                 AND         D.OD_FIDX = OH_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = OH_TIDX ");

                // L is the line that heads D's link group: its OD_LINK is 'H' followed by up to 10
                // characters of D's link, starting at the second. For example, D.OD_LINK 'S0012'
                // gives 'H0012', so L is the line whose link is 'H0012'. A line whose own link is
                // 'H0012' matches itself and takes its own name as group name. An empty D.OD_LINK
                // fails the <> '' test and gets no L row.
                buf.append("                             LEFT JOIN    TR_ORDERD AS L ");
                buf.append("                             ON               D.OD_BRAND = L.OD_BRAND ");
                buf.append("                                 AND         D.OD_STORE = L.OD_STORE ");
                buf.append("                                 AND         D.OD_FIDX = L.OD_FIDX ");
                buf.append("                                 AND         D.OD_TIDX = L.OD_TIDX ");
                buf.append("                                 AND         (D.OD_LINK <> '') AND ('H' || SUBSTR(D.OD_LINK, 2, 10) = L.OD_LINK) ");

                // data supplies the location under its LO_ keys even though it is matched against
                // OD_ columns. All lines of that table location are copied.
                buf.append("                             WHERE        D.OD_BRAND = '" + data.get("LO_BRAND") + "' ");
                buf.append("                                 AND         D.OD_STORE = '" + data.get("LO_STORE") + "' ");
                buf.append("                                 AND         D.OD_FIDX = '" + data.get("LO_FIDX") + "' ");
                buf.append("                                 AND         D.OD_TIDX = '" + data.get("LO_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            // Deletes the header of one table location. Together with DEL_TR_ORDERD and
            // "delTrOrderp", it clears an order's header, lines and payments, each matched on the
            // same four key parts. A value missing from data becomes 'null' and matches nothing
            // unless a key really holds that text.
            case DEL_TR_ORDERH: {
                StringBuffer buf = new StringBuffer();
                buf.append(" DELETE                         FROM        TR_ORDERH ");

                buf.append(" WHERE                  OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND                  OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND                  OH_FIDX = '" + data.get("OH_FIDX") + "' ");
                buf.append("     AND                  OH_TIDX = '" + data.get("OH_TIDX") + "' ");

                query = buf.toString();
                break;
            }

            // Deletes every line of one table location at once; there is no OD_SEQ condition.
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


            // Copies all payment rows of FROM_FIDX/FROM_TIDX onto TOBE_FIDX/TOBE_TIDX and
            // renumbers each OP_SEQ by adding data's OP_SEQ. For example, an offset of 2 turns
            // source sequences 1 and 2 into 3 and 4. The source rows are left in place. The INSERT
            // is positional, so the SELECT order must follow TR_ORDERP's columns.
            case "joinInsertTrOrderp": {
                StringBuffer buf = new StringBuffer();
                buf.append(" INSERT INTO        TR_ORDERP ");
                buf.append("                             SELECT        OP_BRAND ");
                buf.append("                            ,                  OP_STORE ");

                buf.append("                            ,                  '" + data.get("TOBE_FIDX") + "' ");
                buf.append("                            ,                  '" + data.get("TOBE_TIDX") + "' ");
                // numericLiteral keeps a numeric offset unquoted, so 2 or "2" is added as the
                // number 2. A missing offset becomes NULL, and then every copied OP_SEQ is NULL.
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

                // UPDT and UPID fill the last two positions of every copied payment row.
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


            // Performs the same positional copy as insertCancelLogOrderprt, with three
            // differences: the quantity is OD_CONT unchanged, the fixed position holds '08'
            // instead of '07', and LO_ETCNM from data goes where the cancel record writes ''.
            case "insertMoveLogOrderprt": {
                StringBuffer buf = new StringBuffer();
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

            // Deletes every print-log row of one order (brand, store, date and order code). The
            // values come from the quoted copy, so any quote inside them is already doubled.
            case "deleteMoveLogOrderprt": {
                String logOrderBrand = SalesDataUtils.getStringOrEmpty(data, "LO_BRAND");
                String logOrderStore = SalesDataUtils.getStringOrEmpty(data, "LO_STORE");
                String logOrderDate = SalesDataUtils.getStringOrEmpty(data, "LO_DATE");
                String logOrder = SalesDataUtils.getStringOrEmpty(data, "LO_ORDER");
                StringBuffer buf = new StringBuffer();
                buf.append(" DELETE        FROM        LOG_ORDERPRT ");
                buf.append(" WHERE         LO_BRAND = '" + logOrderBrand + "' AND LO_STORE = '" + logOrderStore
                        + "' AND LO_DATE = '" + logOrderDate + "' AND LO_ORDER = '" + logOrder + "' ");

                query = buf.toString();
                break;
            }


            // Counts the TR_ORDERH rows at one table location. A count above 0 means the location
            // already has a header. All four conditions are always added, so an empty value is
            // matched as ''.
            case "selectMoveTrOrderhCount": {
                String orderhBrand = SalesDataUtils.getStringOrEmpty(data, "OH_BRAND");
                String orderhStore = SalesDataUtils.getStringOrEmpty(data, "OH_STORE");
                String orderhFidx = SalesDataUtils.getStringOrEmpty(data, "OH_FIDX");
                String orderhTidx = SalesDataUtils.getStringOrEmpty(data, "OH_TIDX");
                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        COUNT(*) AS CNT ");
                buf.append(" FROM           TR_ORDERH ");
                buf.append(" WHERE         1 = 1 ");

                buf.append("     AND         OH_BRAND = '" + orderhBrand + "' ");
                buf.append("     AND         OH_STORE = '" + orderhStore + "' ");
                buf.append("     AND         OH_FIDX = '" + orderhFidx + "' ");
                buf.append("     AND         OH_TIDX = '" + orderhTidx + "' ");
                query = buf.toString();
                break;
            }

            // Finds the lines of one table location that carry the same item, cost and reason and
            // have no discount (OD_DCAMT 0), no link and no memo. SELECT_TR_ORDERD_COUNT applies
            // the same filter and returns only the count. Every condition is always added, so an
            // empty value still produces a test such as OD_REASON = ''.
            case SELECT_TR_ORDERD_SEQ: {
                String brand = SalesDataUtils.getStringOrEmpty(data, "OD_BRAND");
                String store = SalesDataUtils.getStringOrEmpty(data, "OD_STORE");
                String awkIDX = SalesDataUtils.getStringOrEmpty(data, "OD_FIDX");
                String awkTIDX = SalesDataUtils.getStringOrEmpty(data, "OD_TIDX");
                String awkITEMCD = SalesDataUtils.getStringOrEmpty(data, "OD_ITEMCD");
                String awkCOST = SalesDataUtils.getStringOrEmpty(data, "OD_COST");
                String awkREASON = SalesDataUtils.getStringOrEmpty(data, "OD_REASON");

                StringBuffer buf = new StringBuffer();
                buf.append(" SELECT        OD_SEQ ");
                buf.append(" FROM           TR_ORDERD ");
                buf.append(" WHERE        1 = 1 ");

                buf.append("     AND         OD_BRAND = '" + brand + "' ");
                buf.append("     AND         OD_STORE = '" + store + "' ");

                buf.append("     AND         OD_FIDX = '" + awkIDX + "' ");
                buf.append("     AND         OD_TIDX = '" + awkTIDX + "' ");

                buf.append("     AND         OD_ITEMCD = '" + awkITEMCD + "' ");
                // OD_COST is compared with a quoted value. Under SQLite's affinity rules, a
                // numeric column compared to a text literal converts the literal, so '1500'
                // matches 1500.
                buf.append("     AND         OD_COST = '" + awkCOST + "' ");
                buf.append("     AND         OD_REASON = '" + awkREASON + "' ");

                // A NULL OD_LINK or OD_ORMEMO does not equal '', so lines with NULL in those
                // columns are never found.
                buf.append("     AND         OD_DCAMT = 0 ");
                buf.append("     AND         OD_LINK = '' ");
                buf.append("     AND         OD_ORMEMO = '' ");

                query = buf.toString();
                break;
            }

            // Overwrites the totals of the target header at TOBE_FIDX/TOBE_TIDX with the numbers
            // in data. The numeric names and OH_ORDDOC match the aliases selectMoveTrOrderh
            // returns, so its result row can be passed back here, with UPDT and UPID added.
            case "updateMoveTrOrderh": {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERH ");

                // numericLiteral leaves numbers unquoted. A key missing from data becomes SQL
                // NULL, which sets that total to NULL.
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
                // OH_ORDDOC, UPDT and UPID are text and stay quoted.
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

            // Adds the source header F (F_FIDX, F_TIDX) to the target header (T_FIDX, T_TIDX)
            // column by column. For example, a target OH_TOTAMT of 12000 and a source of 8000 give
            // 20000. The two copies of TR_ORDERH are cross-joined, so if either header is missing
            // the result is empty. A NULL in either operand makes that sum NULL.
            case "selectMoveTrOrderh": {
                StringBuffer buf = new StringBuffer();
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
                // OH_ORDDOC, UPDT and UPID are returned as data gave them, not summed, so the
                // merged row carries the caller's values.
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

            // Clones the header at FROM_FIDX/FROM_TIDX as a new header at TOBE_FIDX/TOBE_TIDX
            // named TOBE_TBLNM. Every other column is copied as it is, except the last two, which
            // come from OH_UPDT and OH_UPID in data. The INSERT is positional, so the SELECT order
            // must follow TR_ORDERH's columns. If the source header is missing, nothing is
            // inserted.
            case INSETR_TR_ORDERH: {
                StringBuffer buf = new StringBuffer();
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

            // Rewrites one header with values from data and increments OH_ORDQTY by one on every
            // run, so running it twice for one order adds 2. Amounts are written as quoted text,
            // while OH_FIDX and OH_TIDX go through numericLiteral.
            case UPDATE_TR_ORDERH: {  // 변경
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERH ");

                buf.append(" SET              OH_TABLENM = '" + data.get("OH_TABLENM") + "' ");
                buf.append(" ,                   OH_OUSER = '" + data.get("OH_OUSER") + "' ");
                // The increment works on the stored value, so a NULL OH_ORDQTY stays NULL.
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
                buf.append(" ,                   OH_UPDT = '" + data.get("OH_UPDT") + "' ");
                buf.append(" ,                   OH_UPID = '" + data.get("OH_UPID") + "' ");

                buf.append(" WHERE           OH_BRAND = '" + data.get("OH_BRAND") + "' ");
                buf.append("     AND           OH_STORE = '" + data.get("OH_STORE") + "' ");
                buf.append("     AND           OH_FIDX = " + numericLiteral(data.get("OH_FIDX")) + " ");
                buf.append("     AND           OH_TIDX = " + numericLiteral(data.get("OH_TIDX")) + " ");

                query = buf.toString();
                break;
            }

            // Stamps the bill number, LO_RNO and update time on every print-log row of one order
            // at table number LO_TNO, and sets LO_SENDYN back to 'N'. LO_ORDER is set to the same
            // value the WHERE clause matches on, so the order code itself does not change.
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

            // Increments NO_INDEX for one brand, store, group and date, keeping it five digits.
            // For example, '00041' becomes 42, then '0000042', and the last five give '00042'. A
            // NULL index counts as '1' and becomes '00002', and '99999' wraps to '00000'. The new
            // value is read from a row that also has NO_SENDYN 'N' and a NO_UPDT equal to data's.
            // If no such row exists, the subquery yields NULL and NO_INDEX becomes NULL.
            case UPDATE_NO_SEQ: {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        NO_SEQ ");
                buf.append(" SET              NO_INDEX = ");
                buf.append("                     ( ");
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

            // Adds each delta from data to the matching column of one line (OD_SEQ), so OD_CONT 1
            // raises the quantity by one and -1 lowers it. Rates such as OD_VATRATE are added as
            // well. The deltas are quoted text: SQLite converts a numeric-looking string in
            // arithmetic, and a non-numeric one, including a missing key's 'null', counts as 0.
            case UPDATE_TR_ORDERD: {  // 변경
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        TR_ORDERD ");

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
                // Only OD_UPDT and OD_UPID are replaced rather than added to.
                buf.append(" ,                  OD_UPDT = '" + data.get("UPDT") + "' "); //TM 변경시각
                buf.append(" ,                  OD_UPID = '" + data.get("UPID") + "' "); //사용자코드
                buf.append(" WHERE       OD_BRAND = '" + data.get("OD_BRAND") + "' ");
                buf.append("     AND        OD_STORE = '" + data.get("OD_STORE") + "' ");
                buf.append("     AND        OD_FIDX = '" + data.get("OD_FIDX") + "' ");
                buf.append("     AND        OD_TIDX = '" + data.get("OD_TIDX") + "' ");
                buf.append("     AND        OD_SEQ = '" + data.get("OD_SEQ") + "' ");
                query = buf.toString();
                break;
            }
            // Deletes every payment row of one table location.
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
            // Counts pairs of a source header F and a target header. Each condition is added only
            // when its value is non-empty. With both sets of indexes empty it counts every pair of
            // headers in the store, so 3 headers give 9. With all four indexes set, the count is 1
            // only when both headers exist, and 0 otherwise.
            case SELECT_TR_ORDERH_COUNT: {
                String brand = SalesDataUtils.getStringOrEmpty(data, "OH_BRAND");
                String store = SalesDataUtils.getStringOrEmpty(data, "OH_STORE");
                String FIDX = SalesDataUtils.getStringOrEmpty(data, "F_FIDX");
                String FTIDX = SalesDataUtils.getStringOrEmpty(data, "F_TIDX");
                String TFIDX = SalesDataUtils.getStringOrEmpty(data, "T_FIDX");
                String TTIDX = SalesDataUtils.getStringOrEmpty(data, "T_TIDX");
                StringBuffer buf = new StringBuffer();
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

            // Returns the single NO_SEQ row with the highest NO_INDEX among rows that pass the
            // non-empty filters. Five-digit zero-padded values such as '00009' and '00010' sort
            // the same as text and as numbers. An empty result means no sequence exists yet for
            // those filters.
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
                buf.append("  ORDER BY NO_INDEX DESC ");
                buf.append("  LIMIT 1 ");

                query = buf.toString();
                break;
            }

            // Filters on brand, store, group and NO_INDT, each only when non-empty. No NO_DATE
            // condition is added, so rows of every date match.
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

            // Reads keys named TD_ from data but filters TR_STOCK's TS_ columns. The date subquery
            // always uses brand, store and item code, even when one of them is empty, so an empty
            // item code searches for TS_ITEMCD = ''. If no earlier date exists, MAX returns NULL,
            // TS_DATE = NULL is never true and no row comes back.
            case SELECT_BEFORE_STOCK: {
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
            // Returns stock rows for an exact date, with each of the four filters applied only
            // when its value is non-empty.
            case SELECT_STOCK_ITEM: {

                String stockBrand = SalesDataUtils.getStringOrEmpty(data, "TD_BRAND");
                String stockStore = SalesDataUtils.getStringOrEmpty(data, "TD_STORE");
                String stockDate = SalesDataUtils.getStringOrEmpty(data, "TD_DATE");
                String stockItemCd = SalesDataUtils.getStringOrEmpty(data, "TD_ITEMCD");
                SalesDataUtils.getStringOrEmpty(data, "TD_EXT1");
                SalesDataUtils.getStringOrEmpty(data, "TD_EXT2");

                StringBuffer buf = new StringBuffer();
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
            // Applies the same filter as SELECT_TR_ORDERD_SEQ but returns COUNT(*) AS CNT. A
            // result of 0 means no line has that item, cost and reason without discount, link or
            // memo.
            case SELECT_TR_ORDERD_COUNT: {
                String awkBrand = SalesDataUtils.getStringOrEmpty(data, "OD_BRAND");
                String awkStore = SalesDataUtils.getStringOrEmpty(data, "OD_STORE");
                String awkIDX = SalesDataUtils.getStringOrEmpty(data, "OD_FIDX");
                String awkTIDX = SalesDataUtils.getStringOrEmpty(data, "OD_TIDX");
                String awkITEMCD = SalesDataUtils.getStringOrEmpty(data, "OD_ITEMCD");
                String awkCOST = SalesDataUtils.getStringOrEmpty(data, "OD_COST");
                String awkREASON = SalesDataUtils.getStringOrEmpty(data, "OD_REASON");

                StringBuffer buf = new StringBuffer();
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
            // Columns come back in a fixed order, with each line's trailing number giving its
            // position. Inserting a column before TB_UPID shifts every later position, so new
            // columns belong at the end. Each filter is added only when non-empty.
            case SELECT_MST_TABLE: {
                String tbBrand = SalesDataUtils.getStringOrEmpty(data, "TB_BRAND");
                String tbStore = SalesDataUtils.getStringOrEmpty(data, "TB_STORE");
                String tbFidx = SalesDataUtils.getStringOrEmpty(data, "TB_FIDX");
                String tbTidx = SalesDataUtils.getStringOrEmpty(data, "TB_TIDX");

                StringBuffer buf = new StringBuffer();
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

            // Writes POSITION into TB_IMG of every table row on floor TB_FIDX. There is no TB_TIDX
            // condition, so all tables of that floor get the same value.
            case UPDATE_ZONE_POSITION_CHANGE: {
                StringBuffer buf = new StringBuffer();
                buf.append(" UPDATE        MST_TABLE ");
                buf.append(" SET              TB_IMG = '" + data.get("POSITION") + "' ");
                buf.append(" WHERE         TB_BRAND = '" + data.get("TB_BRAND") + "' ");
                buf.append("     AND         TB_STORE = '" + data.get("TB_STORE") + "' ");
                buf.append("     AND         TB_FIDX  = '" + data.get("TB_FIDX") + "' ");

                query = buf.toString();
                break;
            }
        }

        // A queryKey that matched no case leaves query at "", and that empty string is what the
        // caller receives.
        return query;
    }

    /**
     * Returns a new ContentValues copied from data in which each String value has its single
     * quotes doubled, e.g. it's becomes it''s. Numbers, booleans and null values are copied
     * unchanged. data itself is not modified. A null argument gives null.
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
     * Returns text to splice in as a numeric SQL operand. A null value becomes "null" (SQL NULL),
     * and a Number becomes its toString, e.g. 12 or 3.5.
     */
    private static String numericLiteral(Object value) {
        if (value == null || value instanceof Number) {
            return String.valueOf(value);
        }
        String text = value.toString().trim();
        // Accepts an optional sign, digits with an optional decimal part or a leading-dot
        // fraction, and an optional exponent. "12", "-3.5", ".5", "5." and "1e3" pass and are
        // returned trimmed, so " 12 " becomes 12. "1,000", "abc" and "" fail.
        if (text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
            return text;
        }
        // A failing value is wrapped in quotes untrimmed, so "1,000" becomes '1,000' and ""
        // becomes ''. Its quotes were already doubled by quoteLiterals.
        return "'" + value.toString() + "'";
    }


    // 포인트 고객 조회 쿼리
    public static String customerPointQuery(String unique) {
        // unique is the sale key: brand, store, date, POS, shift and bill concatenated with no
        // separators. It is matched against the same concatenation of TR_SALEH and LOG_POINT
        // columns. Only point rows with LC_USEYN 'Y' count. One row is returned per matching sale
        // header, and none when no header matches.
        unique = escapeLiteral(unique);
        // CUST_NAME prefers the customer name on the newest active point row of the sale and falls
        // back to MC_NAME, then ''. NULLIF turns an empty log name into NULL so the fallback
        // applies.
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        H.BASE_CUST_CODE AS CUST_CODE  ,                  IFNULL(NULLIF((                         SELECT LP.LC_CUSTNM                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // CUST_NO is the phone number, else the mobile number, else the customer code.
                // USE_POINT sums LC_TRANDIV '3' amounts and negates those with LC_SALEDIV '2'. For
                // example, a use of 1000 plus its return gives 1000 - 1000 = 0.
                place.append("                            AND LP.LC_USEYN = 'Y'                         ORDER BY LP.LC_INDT DESC                         LIMIT 1                     ), ''), IFNULL(C.MC_NAME, '')) AS CUST_NAME  ,                  IFNULL(NULLIF(C.MC_PHON, ''), IFNULL(NULLIF(C.MC_HAND, ''), H.BASE_CUST_CODE)) AS CUST_NO  ,                  IFNULL((                         SELECT SUM(CASE                             WHEN LP.LC_TRANDIV = '3' AND LP.LC_SALEDIV = '2' THEN LP.LC_APPRAMT * -1                             WHEN LP.LC_TRANDIV = '3' THEN LP.LC_APPRAMT                             ELSE 0 END)                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // A return row with TRANDIV '3' whose LC_UNIQUE ends in USEPOINT is left out of
                // USE_POINT whenever the same sale also has a TRANDIV '3' return row ending in
                // RESTORE_POINT, so the returned use is not counted twice.
                place.append("                            AND LP.LC_USEYN = 'Y'                             AND NOT (                                 LP.LC_SALEDIV = '2'                                 AND LP.LC_TRANDIV = '3'                                 AND LP.LC_UNIQUE LIKE '%USEPOINT'                                 AND EXISTS (                                     SELECT 1                                     FROM LOG_POINT LP2 ");
                place.append("                                    WHERE (LP2.LC_BRAND || LP2.LC_STORE || LP2.LC_DATE || LP2.LC_POS || LP2.LC_SHIFT || LP2.LC_BILL) = '" + unique + "' ");
                // SAVE_POINT applies the same signing to LC_TRANDIV '2'. For example, a save of
                // 300 plus its return of 300 gives 0. With no matching rows, SUM is NULL and
                // IFNULL gives 0.
                place.append("                                        AND LP2.LC_USEYN = 'Y'                                         AND LP2.LC_SALEDIV = '2'                                         AND LP2.LC_TRANDIV = '3'                                         AND LP2.LC_UNIQUE LIKE '%RESTORE_POINT'                                 )                             )                     ), 0) AS USE_POINT  ,                  IFNULL((                         SELECT SUM(CASE                             WHEN LP.LC_TRANDIV = '2' AND LP.LC_SALEDIV = '2' THEN LP.LC_APPRAMT * -1                             WHEN LP.LC_TRANDIV = '2' THEN LP.LC_APPRAMT                             ELSE 0 END)                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // A SAVEPOINT return row that is not a CANCEL_SAVEPOINT row is skipped whenever
                // the sale has a CANCEL_SAVEPOINT return row.
                place.append("                            AND LP.LC_USEYN = 'Y'                             AND NOT (                                 LP.LC_SALEDIV = '2'                                 AND LP.LC_TRANDIV = '2'                                 AND LP.LC_UNIQUE LIKE '%SAVEPOINT'                                 AND LP.LC_UNIQUE NOT LIKE '%CANCEL_SAVEPOINT'                                 AND EXISTS (                                     SELECT 1                                     FROM LOG_POINT LP2 ");
                place.append("                                    WHERE (LP2.LC_BRAND || LP2.LC_STORE || LP2.LC_DATE || LP2.LC_POS || LP2.LC_SHIFT || LP2.LC_BILL) = '" + unique + "' ");
                // AFTER_POINT is the LC_JANAMT of the newest point row. Among rows with the same
                // LC_INDT, a CANCEL_SAVEPOINT row comes first, then a RESTORE_POINT row, then the
                // others. It is '' when the sale has no point rows.
                place.append("                                        AND LP2.LC_USEYN = 'Y'                                         AND LP2.LC_SALEDIV = '2'                                         AND LP2.LC_TRANDIV = '2'                                         AND LP2.LC_UNIQUE LIKE '%CANCEL_SAVEPOINT'                                 )                             )                     ), 0) AS SAVE_POINT  ,                  IFNULL((                         SELECT LP.LC_JANAMT                         FROM LOG_POINT LP ");
                place.append("                        WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                // BASE_CUST_CODE is the trimmed TH_CUSTNO or, when that is empty, the customer
                // number on the newest point row that has one, else ''. It is the key used to join
                // MST_CUSTOMER.
                place.append("                            AND LP.LC_USEYN = 'Y'                         ORDER BY LP.LC_INDT DESC                             , CASE                                 WHEN LP.LC_UNIQUE LIKE '%_CANCEL_SAVEPOINT' THEN 2                                 WHEN LP.LC_UNIQUE LIKE '%_RESTORE_POINT' THEN 1                                 ELSE 0 END DESC                         LIMIT 1                     ), '') AS AFTER_POINT  ,                  IFNULL(H.TH_LPOINT, 0) AS SALE_POINT  FROM           (                     SELECT        H.*                     ,                  IFNULL(NULLIF(TRIM(H.TH_CUSTNO), ''), IFNULL((                                            SELECT LP.LC_CUSTNO                                            FROM LOG_POINT LP ");
                place.append("                                           WHERE (LP.LC_BRAND || LP.LC_STORE || LP.LC_DATE || LP.LC_POS || LP.LC_SHIFT || LP.LC_BILL) = '" + unique + "' ");
                place.append("                                               AND LP.LC_USEYN = 'Y'                                                AND IFNULL(TRIM(LP.LC_CUSTNO), '') <> ''                                            ORDER BY LP.LC_INDT DESC                                            LIMIT 1                                        ), '')) AS BASE_CUST_CODE                     FROM           TR_SALEH H ");
                place.append("                    WHERE          (H.TH_BRAND || H.TH_STORE || H.TH_DATE || H.TH_POS || H.TH_SHIFT || H.TH_BILL) = '" + unique + "' ");
                // The customer join also requires the sale's brand and store. Without a customer
                // row, CUST_NAME and CUST_NO use the fallbacks above.
                place.append("                ) H  LEFT JOIN      MST_CUSTOMER C  ON             C.MC_BRAND = H.TH_BRAND      AND        C.MC_STORE = H.TH_STORE      AND        C.MC_CODE = H.BASE_CUST_CODE ");

        return place.toString();
    }

    // PRINTER_REG 쿼리 가져오기
    public static String printerRegQuery(SharedPreferences pref) {
        // Returns active printers flagged PR_RECEIPT_YN 'Y', ordered by PR_SERNO. brand and store
        // are doubled-quote escaped before they are handed to SqlUtils.appendConcat.
        StringBuffer place = SqlUtils.bufferFromPrefs(pref, "pref", " SELECT        *  FROM           PRINTER_REG ");
        {
            String brand = escapeLiteral(pref.getString("brand", "99999999"));
            SqlUtils.appendConcat(brand, " WHERE         PR_BRAND = '", brand, "' ", place);
            String store = escapeLiteral(pref.getString("store", ""));
            SqlUtils.appendConcat(store, "     AND         PR_STORE = '", store, "' ", place);
            place.append("     AND         PR_USEYN = 'Y'      AND         PR_RECEIPT_YN = 'Y'  ORDER BY    PR_SERNO ASC ");
        }

        return place.toString();
    }

    // 판매 상세 가져오기 쿼리
    public static String saleDetailQuery(String unique) {
        // Matches every TR_SALED line whose six key parts concatenate to unique, with no ORDER BY.
        // saleDetailQuery(ContentValues) instead matches each part separately and sorts by
        // TD_SEQN.
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALED ");
        place.append(" WHERE         (TD_BRAND || TD_STORE || TD_DATE || TD_POS || TD_SHIFT || TD_BILL)  = '" + unique + "' ");
        return place.toString();
    }

    // 판매 헤더 가져오기 쿼리
    public static String saleHeaderQuery(String unique) {
        // Returns the TR_SALEH row or rows whose six key parts concatenate to unique.
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALEH ");
        place.append(" WHERE         (TH_BRAND || TH_STORE || TH_DATE || TH_POS || TH_SHIFT || TH_BILL)  = '" + unique + "' ");
        return place.toString();
    }

    // 결제 상세 가져오기 쿼리
    public static String paymentDetailQuery(String unique) {
        // Returns the payment rows of one sale key in TP_SEQN order.
        unique = escapeLiteral(unique);
        StringBuffer place = StringFormatter.i(unique, "unique", " SELECT        *  FROM           TR_SALEP ");
        place.append(" WHERE         (TP_BRAND || TP_STORE || TP_DATE || TP_POS || TP_SHIFT || TP_BILL)  = '" + unique + "' ");
        place.append(" ORDER BY    TP_SEQN ");
        return place.toString();
    }

    /**
     * 판매 TOP 아이템 쿼리
     *
     * @param sort  (0: 금액 상위 5개, 1: 비율 하위 5개, 2: 금액순 전체, 그 외: 정렬 없음)
     */
    public static String topItemsQuery(SharedPreferences pref, String start, String end, int sort) {
        // brand, store, start and end are all doubled-quote escaped up front, so the appends below
        // use them directly.
        String brand = escapeLiteral(pref.getString("brand", "99999999"));
        String store = escapeLiteral(pref.getString("store", ""));
        start = escapeLiteral(start);
        end = escapeLiteral(end);

        // A groups the TR_SALED lines in [start, end] by item. start and end are compared as text
        // with TD_DATE||TD_TIMES, so they must use the same digits-only layout. Lines with
        // TD_SALEDIV '3' add 0 everywhere. DCPRICE sums the six discount columns, with NULL read
        // as 0, and TAMT is the sale amount plus those discounts. SRATE is the item's share of
        // SAMTOVER in percent, or of SQTYOVER when the amount total is 0. For example, 3 units out
        // of 12 give ROUND(1.0*3/12*100) = 25.
        StringBuffer place = new StringBuffer(" SELECT        SITEMCD  ,                  SITEMNM  ,                  SQTY  ,                  SAMT  ,                  DCPRICE  ,                  TAMT  ,                  CASE                     WHEN SAMTOVER = 0 THEN                         CASE WHEN SQTYOVER = 0 THEN 0                              ELSE ROUND(1.0 * SQTY / SQTYOVER * 100, 0)                         END                    ELSE ROUND(SAMT / SAMTOVER * 100, 0)                END as SRATE  FROM           (                     SELECT        TD_BRAND                     ,             TD_STORE                     ,             TD_ITEMCD as SITEMCD                     ,             MM_LNM as SITEMNM                     ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SQTY                     ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SAMT  ,                                 IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN                                       IFNULL(TD_POINTDC, 0) + IFNULL(TD_CUTDC, 0) + IFNULL(TD_ITEMDC, 0) +                                       IFNULL(TD_BILLDC, 0) + IFNULL(TD_APPRDC, 0) + IFNULL(TD_PRODC, 0)                                    ELSE 0 END), 0) as DCPRICE  ,                                 IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN                                       TD_SALEAMT +                                       IFNULL(TD_POINTDC, 0) + IFNULL(TD_CUTDC, 0) + IFNULL(TD_ITEMDC, 0) +                                       IFNULL(TD_BILLDC, 0) + IFNULL(TD_APPRDC, 0) + IFNULL(TD_PRODC, 0)                                    ELSE 0 END), 0) as TAMT                     FROM           TR_SALED                     LEFT JOIN      MST_ITEM                     ON             TD_BRAND = MM_BRAND                        AND         TD_STORE = MM_STORE                        AND         TD_ITEMCD = MM_CODE ");
        // The arguments of these nested helper calls carry A's brand, store and date-time range
        // conditions, in that order.
        place.append(StringFormatter.appendFourAndBuild(SqlUtils.appendBuilders(SqlUtils.buildStringBuilder("                    WHERE          TD_BRAND = '", brand, "' ", "                       AND         TD_STORE = '", place), store, "' ", place, "                       AND         (TD_DATE || TD_TIMES) BETWEEN '"), start, "' AND '", end, "' "));

        // HAVING keeps only items whose counted quantity is above 0, so items with no positive net
        // quantity are not ranked.
        place.append("                    GROUP BY       TD_BRAND, TD_STORE, TD_ITEMCD, MM_LNM                     HAVING         IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) > 0  ");
        // B repeats A's grouping and filters, then sums the positive item quantities and amounts
        // per brand and store. The result is a single totals row that every A row joins to.
        place.append(") A  LEFT JOIN      (                     SELECT        TD_BRAND                     ,             TD_STORE                     ,             SUM(CASE WHEN SQTY > 0 THEN SQTY ELSE 0 END) as SQTYOVER                     ,             SUM(CASE WHEN SAMT > 0 THEN SAMT ELSE 0 END) as SAMTOVER                     FROM          (                                       SELECT        TD_BRAND                                       ,             TD_STORE                                       ,             TD_ITEMCD as SITEMCD                                       ,             MM_LNM as SITEMNM                                       ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SQTY                                       ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SAMT                                       FROM           TR_SALED                                       LEFT JOIN      MST_ITEM                                       ON             TD_BRAND = MM_BRAND                                          AND         TD_STORE = MM_STORE                                          AND         TD_ITEMCD = MM_CODE ");
        place.append("                                      WHERE          TD_BRAND = '" + brand + "' ");
        place.append("                                         AND         TD_STORE = '" + store + "' ");
        place.append("                                         AND         (TD_DATE || TD_TIMES) BETWEEN '" + start + "' AND '" + end + "' ");
        place.append("                                      GROUP BY       TD_BRAND, TD_STORE, TD_ITEMCD, MM_LNM                                       HAVING         IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) > 0                     ) K                     GROUP BY       TD_BRAND, TD_STORE  ");
        place.append(") B  ON             A.TD_BRAND = B.TD_BRAND     AND         A.TD_STORE = B.TD_STORE ");
        // For sorts 0 and 2, ties are broken by amount, then quantity, then item name. Sort 1
        // ranks by ascending share with the same tie-breaks reversed. Sorts 0 and 1 cap the result
        // at five rows.
        if (sort == 0) {
            place.append(" ORDER BY       TAMT DESC, SAMT DESC, SQTY DESC, SITEMNM  LIMIT 5 ");
        } else if (sort == 1) {
            place.append(" ORDER BY       SRATE ASC, TAMT ASC, SAMT ASC, SQTY ASC, SITEMNM  LIMIT 5 ");
        } else if (sort == 2) {
            place.append(" ORDER BY       TAMT DESC, SAMT DESC, SQTY DESC, SITEMNM ");
        }
        return place.toString();
    }

    // 기간별 매출/결제/현금영수증 요약 쿼리
    public static String dailySummaryQuery(SharedPreferences pref, String start, String end) {
        // brand, store and both range bounds are doubled-quote escaped once and reused in all four
        // subqueries.
        String brand = escapeLiteral(pref.getString("brand", "99999999"));
        String store = escapeLiteral(pref.getString("store", ""));
        start = escapeLiteral(start);
        end = escapeLiteral(end);
        // H aggregates TR_SALEH with no GROUP BY, so it always yields exactly one row, and each
        // LEFT JOIN ON 1=1 adds one more aggregate row. The result is always a single row, with
        // totals of 0 when nothing falls in the range. BILLCNT counts distinct TH_BILL values, so
        // equal bill numbers on different dates or POS count once. CASH adds TH_TRANSFER to
        // TH_CASH. TH_DATE and TH_TIMES are separate minimums and can come from different rows.
        StringBuffer place = new StringBuffer(" SELECT         IFNULL(H.HSALEAMT, 0) as HSALEAMT  ,      IFNULL(H.BILLCNT, 0) as BILLCNT  ,      IFNULL(D.SALECNT, 0) as SALECNT  ,      IFNULL(D.SALEAMT, 0) as SALEAMT  ,      IFNULL(H.TOTAMT, 0) as TOTAMT  ,      IFNULL(H.RETURNCNT, 0) as RETURNCNT  ,      IFNULL(H.RETURNAMT, 0) as RETURNAMT  ,      IFNULL(H.DCCNT, 0) as DCCNT  ,      IFNULL(H.DCAMT, 0) as DCAMT  ,      IFNULL(H.CASH, 0) as CASH  ,      IFNULL(H.CARD, 0) as CARD  ,      IFNULL(H.ETC, 0) as ETC  ,      IFNULL(P.SUMPAYQTY, 0) as SUMPAYQTY  ,      IFNULL(C.RECEIPT_CNT, 0) as RECEIPT_CNT  ,      IFNULL(C.RECEIPT_AMT, 0) as RECEIPT_AMT  ,      IFNULL(P.CASH_CNT, 0) as CASH_CNT  ,      IFNULL(P.CARD_CNT, 0) as CARD_CNT  ,      H.MIN_TH_DATE as TH_DATE  ,      H.MIN_TH_TIMES as TH_TIMES  FROM (         SELECT                IFNULL(SUM(TH_SALEAMT), 0) as HSALEAMT  ,             IFNULL(COUNT(DISTINCT TH_BILL), 0) as BILLCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV <> '3' THEN TH_TOTAMT ELSE 0 END), 0) as TOTAMT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '2' THEN 1 ELSE 0 END), 0) as RETURNCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '2' THEN TH_SALEAMT ELSE 0 END), 0) as RETURNAMT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '1' AND TH_DCAMT > 0 THEN 1 ELSE 0 END), 0) as DCCNT  ,             IFNULL(SUM(CASE WHEN TH_SALEDIV = '1' AND TH_DCAMT > 0 THEN TH_DCAMT ELSE 0 END), 0) as DCAMT  ,             IFNULL(SUM(TH_CASH + TH_TRANSFER), 0) as CASH  ,             IFNULL(SUM(TH_CARD), 0) as CARD  ,             IFNULL(SUM(TH_ETC), 0) as ETC  ,             MIN(TH_DATE) as MIN_TH_DATE  ,             MIN(TH_TIMES) as MIN_TH_TIMES         FROM TR_SALEH ");
        place.append(StringFormatter.appendFourAndBuild(SqlUtils.appendBuilders(SqlUtils.buildStringBuilder("        WHERE TH_BRAND = '", brand, "' ", "          AND TH_STORE = '", place), store, "' ", place, "          AND (TH_DATE || TH_TIMES) BETWEEN '"), start, "' AND '", end, "' "));
        // D sums detail quantities and amounts, skipping lines with TD_SALEDIV '3'.
        place.append(" ) H  LEFT JOIN (         SELECT                IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_CONT ELSE 0 END), 0) as SALECNT  ,             IFNULL(SUM(CASE WHEN TD_SALEDIV <> '3' THEN TD_SALEAMT ELSE 0 END), 0) as SALEAMT         FROM TR_SALED ");
        place.append("        WHERE TD_BRAND = '" + brand + "' ");
        place.append("          AND TD_STORE = '" + store + "' ");
        place.append("          AND (TD_DATE || TD_TIMES) BETWEEN '" + start + "' AND '" + end + "' ");
        // P counts payments as +1 for TP_SALEDIV '1' and -1 for '2', ignoring other values.
        // CASH_CNT applies this to codes P01 and P07 only, and CARD_CNT to P02.
        place.append(" ) D ON 1=1  LEFT JOIN (         SELECT                IFNULL(SUM(CASE                             WHEN TP_SALEDIV = '1' THEN 1                             WHEN TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as SUMPAYQTY  ,             IFNULL(SUM(CASE                             WHEN TP_PAYCD IN ('P01', 'P07') AND TP_SALEDIV = '1' THEN 1                             WHEN TP_PAYCD IN ('P01', 'P07') AND TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as CASH_CNT  ,             IFNULL(SUM(CASE                             WHEN TP_PAYCD = 'P02' AND TP_SALEDIV = '1' THEN 1                             WHEN TP_PAYCD = 'P02' AND TP_SALEDIV = '2' THEN -1                             ELSE 0                           END), 0) as CARD_CNT         FROM TR_SALEP ");
        place.append("        WHERE TP_BRAND = '" + brand + "' ");
        place.append(StringFormatter.appendFourAndBuild(SqlUtils.buildStringBuilder("          AND TP_STORE = '", store, "' ", "          AND (TP_DATE || TP_TIMES) BETWEEN '", place), start, "' AND '", end, "' "));
        // C counts LOG_CASH rows over LC_DATE||LC_APPRTM. LC_SALEDIV '1' adds 1 and its amount,
        // and any other value subtracts both. For example, two issues of 5000 and one cancel of
        // 5000 give a count of 1 and an amount of 5000.
        place.append(" ) P ON 1=1  LEFT JOIN (         SELECT                IFNULL(SUM(CASE WHEN LC_SALEDIV = '1' THEN 1 ELSE -1 END), 0) as RECEIPT_CNT  ,             IFNULL(SUM(CASE WHEN LC_SALEDIV = '1' THEN LC_APPRAMT ELSE (LC_APPRAMT * -1) END), 0) as RECEIPT_AMT         FROM LOG_CASH ");
        place.append("        WHERE LC_BRAND = '" + brand + "' ");
        place.append("          AND LC_STORE = '" + store + "' ");
        place.append("          AND (LC_DATE || LC_APPRTM) BETWEEN '" + start + "' AND '" + end + "' ");

        return SqlUtils.appendToBuffer(place, " ) C ON 1=1 ", "toString(...)");
    }


    /**
     * Looks up PR_SERNO for the printer whose PR_CODE equals the serno argument in the current
     * brand and store. brand, store and serno are doubled-quote escaped. No row comes back when
     * that code is not registered.
     */
    @NotNull
    public static final String printerSerialQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String serno) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(serno, "serno");
        final StringBuffer printerSerialQueryResult = new StringBuffer();
        printerSerialQueryResult.append(" SELECT        PR_SERNO  FROM           PRINTER_REG ");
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
    /** keyWhereClause and extractValues under the names the main POS's request handler and the printer edit call. */
    public static final String whereClause(final String tableName) {
        return keyWhereClause(tableName);
    }

    /**
     * Uses the same TableSchema.columnsOf list as whereClause for the same tableName, so the i-th
     * value binds to the i-th ? in that clause.
     */
    public static final String[] whereArgs(final ContentValues contentValues, final String tableName) {
        return extractValues(contentValues, tableName);
    }

    /**
     * Joins the columns of tableName into an equality template. For columns [X, Y], the first pass
     * gives " X = ? " and the second " X = ?  and Y = ? ". An empty column list returns "", which
     * leaves a WHERE with no condition. extractValues builds the matching bind values in the same
     * order.
     */
    public static final String keyWhereClause(@NotNull final String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        final String[] columns = TableSchema.columnsOf(tableName);
        String whereClause = "";
        int index = 0;
        while (index < columns.length) {
            whereClause = (index == 0)
                          ? whereClause + " " + columns[index] + " = ? "
                          : whereClause + " and " + columns[index] + " = ? ";
            index++;
        }

        return whereClause;
    }

    /**
     * Returns the MEMODOC group rows of MST_COMMON that are in use for the store, highest COM_CODE
     * first in text order. brand and store go through escapeQuotes.
     */
    @NotNull
    public static String memoDocCodeQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer memoDocCodeQuery = new StringBuffer();
        memoDocCodeQuery.append(" SELECT        COM_BRAND  ,                  COM_STORE  ,                  COM_GRCD  ,                  COM_CODE  ,                  COM_NAME  FROM           MST_COMMON ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         COM_BRAND = '", escapeQuotes(brand), "' ", memoDocCodeQuery);
        final String store = sharedPreferences.getString("store", "");
        SqlUtils.appendConcat(store, "     AND         COM_STORE = '", escapeQuotes(store), "' ", memoDocCodeQuery);
        memoDocCodeQuery.append("     AND         COM_GRCD = 'MEMODOC'      AND         COM_USEYN = 'Y'  ORDER BY    COM_CODE DESC ");
        final String finalQuery = memoDocCodeQuery.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    /**
     * Computes the next five-digit code of group comGrcd. For example, a maximum of 12 gives 13,
     * then '0000013', and the last five give '00013'. With no rows in the group, MAX returns NULL
     * and so does the whole expression, so CODE comes back NULL rather than '00001'.
     */
    @NotNull
    public static final String nextCommonCodeQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String comGrcd) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(comGrcd, "comGrcd");
        final StringBuffer resultBuffer = new StringBuffer();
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

    /**
     * tableName is inserted into the SQL as it stands, and TableSchema.tablePrefix(tableName)
     * names its update column, so a prefix XX gives XX_UPDT. An empty lastDate counts every row.
     * Otherwise rows count when their update time is later as text, which matches time order only
     * when all values share one fixed-width digit format.
     */
    @NotNull
    public static final String updatedRowCountQuery(@NotNull final String tableName, @NotNull final String lastDate) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        final StringBuffer resultQuery = new StringBuffer();
        resultQuery.append(" SELECT        COUNT(*) CNT ");
        resultQuery.append(" FROM           " + tableName + " ");
        resultQuery.append(" WHERE         1 = 1 ");
        if (lastDate.length() > 0) {
            resultQuery.append(" AND " + TableSchema.tablePrefix(tableName) + "_UPDT > '" + escapeQuotes(lastDate) + "' ");
        }

        final String query = resultQuery.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    /**
     * Unlike the padded code queries, this returns a plain number: the highest TB_TIDX plus 1, so
     * 7 gives 8. A store with no tables gets 1, because the outer IFNULL replaces the NULL
     * maximum.
     */
    @NotNull
    public static final String nextTableIndexQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer buffer = new StringBuffer();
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

    /**
     * Selects unsent sale headers (TH_API_SENDYN NULL or 'N') with TH_SALEDIV '2', oldest first by
     * date, POS, shift and numeric bill, so bill '9' comes before '10'. tranStart is the LIMIT row
     * count: 50 returns at most 50 rows, 0 returns none, and a negative value means no limit in
     * SQLite.
     */
    @NotNull
    public static final String unsentSaleHeadersType2(final int tranStart) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALEH ");
        buffer.append("WHERE   IFNULL(TH_API_SENDYN, 'N') = 'N' ");
        buffer.append("AND     IFNULL(TH_SALEDIV, '') = '2' ");
        buffer.append("ORDER BY TH_DATE, TH_POS, TH_SHIFT, CAST(TH_BILL AS INTEGER) ");
        buffer.append("LIMIT   " + tranStart);
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    /**
     * Returns TB_TNM for table index tableIdx of the current brand and store. There is no floor
     * condition, so equal TB_TIDX values on different floors all come back.
     */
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
        query.append("     AND         TB_TIDX = '" + escapeQuotes(tableIdx) + "' ");
        final String finalQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    /**
     * Matches the lines of one sale part by part, using TH_ keys read from content through
     * SalesDataUtils.getStringOrEmpty and each doubled-quote escaped, and returns them in TD_SEQN
     * order.
     */
    @NotNull
    public static final String saleDetailQuery(@NotNull final ContentValues content) {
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
        buffer.append("ORDER BY TD_SEQN ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    /**
     * Collapses a bill's lines per item code, name, tax class, VAT rate and reason, summing
     * quantity, discount and sale amount. The same item sold once with a reason and once without
     * stays in two rows. Rows are sorted by item name.
     */
    @NotNull
    public static String itemSummaryQuery(@NotNull final String brand, @NotNull final String store, @NotNull final String tranDate, @NotNull final String pos, @NotNull final String shift, @NotNull final String bill) {
        final StringBuffer buffer = new StringBuffer();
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
        buffer.append("ORDER BY    TD_ITEMNM ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    /**
     * Same as unsentSaleHeadersType2 but for TH_SALEDIV '1'. tranStart is again the LIMIT row
     * count.
     */
    @NotNull
    public static final String unsentSaleHeadersType1(final int tranStart) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT  * ");
        buffer.append("FROM    TR_SALEH ");
        buffer.append("WHERE   IFNULL(TH_API_SENDYN, 'N') = 'N' ");
        buffer.append("AND     IFNULL(TH_SALEDIV, '') = '1' ");
        buffer.append("ORDER BY TH_DATE, TH_POS, TH_SHIFT, CAST(TH_BILL AS INTEGER) ");
        buffer.append("LIMIT   " + tranStart);
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    /**
     * Computes the next six-digit VU_SERIAL for brand, store, open date and POS, where POS falls
     * back to "100". For example, a maximum of 41 gives '000042'. With no rows for that day and
     * POS, the result is NULL.
     */
    @NotNull
    public static final String vanUniqueNumberQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer query = new StringBuffer();
        query.append(" SELECT        SUBSTR('000000' || (MAX(CAST(IFNULL(VU_SERIAL,0) as decimal)) + 1), -6, 6) as UNIQUENUM  FROM           VAN_UNIQUE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         VU_BRAND = '", escapeQuotes(brand), "' ", query);
        final String store = sharedPreferences.getString("store", "");
        SqlUtils.appendConcat(store, "     AND         VU_STORE = '", escapeQuotes(store), "' ", query);
        final String openDate = sharedPreferences.getString("opendate", "");
        SqlUtils.appendConcat(openDate, "     AND         VU_DATE = '", escapeQuotes(openDate), "' ", query);
        final String pos = sharedPreferences.getString("pos", "100");
        Intrinsics.checkNotNull(pos);
        query.append("     AND         VU_POS = '" + escapeQuotes(pos) + "' ");
        final String resultQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(resultQuery, "toString(...)");
        return resultQuery;
    }

    /**
     * Matches one sale's payments part by part, using the same TH_ keys as
     * saleDetailQuery(ContentValues), and returns them in TP_SEQN order.
     */
    @NotNull
    public static final String salePaymentQuery(@NotNull final ContentValues content) {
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
        buffer.append("ORDER BY TP_SEQN ");
        final String query = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    @NotNull
    public static final String dailySalesTotalsQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String selectedDate, @NotNull final String openStartTime) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // Each getDate call yields the start and end of one day: offset 0 for selectedDate and -1
        // to -6 for the six days before it. The seven pairs become seven CASE sums over a single
        // scan of the store's TR_SALEH rows. Headers outside every window add nothing.
        final Pair dayData = getDate(selectedDate, openStartTime, 0);
        final String dayStart = (String) dayData.getFirst();
        final String dayEnd = (String) dayData.getSecond();

        final Pair dayData1 = getDate(selectedDate, openStartTime, -1);
        final String dayStart1 = (String) dayData1.getFirst();
        final String dayEnd1 = (String) dayData1.getSecond();

        final Pair dayData2 = getDate(selectedDate, openStartTime, -2);
        final String dayStart2 = (String) dayData2.getFirst();
        final String dayEnd2 = (String) dayData2.getSecond();

        final Pair dayData3 = getDate(selectedDate, openStartTime, -3);
        final String dayStart3 = (String) dayData3.getFirst();
        final String dayEnd3 = (String) dayData3.getSecond();

        final Pair dayData4 = getDate(selectedDate, openStartTime, -4);
        final String dayStart4 = (String) dayData4.getFirst();
        final String dayEnd4 = (String) dayData4.getSecond();

        final Pair dayData5 = getDate(selectedDate, openStartTime, -5);
        final String dayStart5 = (String) dayData5.getFirst();
        final String dayEnd5 = (String) dayData5.getSecond();

        final Pair dayData6 = getDate(selectedDate, openStartTime, -6);
        final String dayStart6 = (String) dayData6.getFirst();
        final String dayEnd6 = (String) dayData6.getSecond();

        final StringBuffer sb = new StringBuffer();
        // A day with no sales in its window sums to NULL, and IFNULL turns that into 0, so all
        // seven DAY columns are always numbers.
        sb.append(" SELECT      IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart + "' AND '" + dayEnd + "' THEN TH_SALEAMT END), 0) as DAY0");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart1 + "' AND '" + dayEnd1 + "' THEN TH_SALEAMT END), 0) as DAY1");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart2 + "' AND '" + dayEnd2 + "' THEN TH_SALEAMT END), 0) as DAY2");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart3 + "' AND '" + dayEnd3 + "' THEN TH_SALEAMT END), 0) as DAY3");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart4 + "' AND '" + dayEnd4 + "' THEN TH_SALEAMT END), 0) as DAY4");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart5 + "' AND '" + dayEnd5 + "' THEN TH_SALEAMT END), 0) as DAY5");
        sb.append(" ,                IFNULL(SUM(CASE WHEN (TH_DATE || TH_TIMES) BETWEEN '" + dayStart6 + "' AND '" + dayEnd6 + "' THEN TH_SALEAMT END), 0) as DAY6");

        // The seven start values are also selected as DAY0_TEXT to DAY6_TEXT so each sum has its
        // window's start. They are written without quotes, so a digits-only value comes back as an
        // integer column.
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
        JsonValues.appendConcat3(" WHERE       TH_BRAND = '", escapeQuotes(brand), "'", sb);

        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        sb.append("     AND       TH_STORE = '" + escapeQuotes(store) + "'");

        final String query = sb.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");

        return query;
    }

    // Start/end pair for the day at dayOffset; moved back one more day when isBeforeTime(openDate) holds.
    @NotNull
    private static Pair getDate(final String salesDate, final String openDate, final int dayOffset) {
        // For example, offset 0 targets salesDate itself, or the day before it when
        // isBeforeTime(openDate) holds.
        final String targetDate;

        if (SaleUtils.isBeforeTime(openDate)) {
            targetDate = SaleUtils.addDaysToDate(salesDate, dayOffset - 1);
        } else {
            targetDate = SaleUtils.addDaysToDate(salesDate, dayOffset);
        }

        return SaleUtils.buildDateRange(targetDate, openDate);
    }

    /**
     * Unlike escapeLiteral, this keeps null as null. Concatenated into a quoted literal, that
     * still prints as 'null'.
     */
    private static String escapeQuotes(final String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns one string per column of tableName, in the same order keyWhereClause uses. Columns
     * absent from contentValues get "" instead of null. For example, columns [A, B] with only B
     * set to 5 give ["", "5"]. Values are converted with toString.
     */
    @NotNull
    public static final String[] extractValues(@NotNull final ContentValues contentValues, @NotNull final String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(contentValues, "contentValues");
        final String[] tableColumns = TableSchema.columnsOf(tableName);
        final String[] extractedValues = new String[tableColumns.length];
        for (int index1 = 0; index1 < tableColumns.length; index1++) {
            extractedValues[index1] = "";
        }
        for (int index2 = 0; index2 < tableColumns.length; index2++) {
            final Object value = contentValues.get(tableColumns[index2]);
            if (value != null) {
                extractedValues[index2] = value.toString();
            }
        }
        return extractedValues;
    }

    /**
     * Returns the active customers of the brand and store read from the static preferences, not
     * from an argument.
     */
    @NotNull
    public static final String customerListQuery() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(" SELECT        *  FROM           MST_CUSTOMER ");
        final String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        JsonValues.appendConcat3(" WHERE         MC_BRAND = '", escapeQuotes(brand), "' ", buffer);
        final String store = preferences.getString("store", "");
        SqlUtils.appendConcat(store, "    AND          MC_STORE = '", escapeQuotes(store), "' ", buffer);
        buffer.append("    AND          MC_USEYN = 'Y' ");
        final String resultBuffer = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(resultBuffer, "toString(...)");
        return resultBuffer;
    }

    /**
     * Returns the bill numbers of the current open date, POS and shift whose TH_FIRSTORDERTIME
     * equals tranTime exactly. AppUtils supplies each key part from sharedPreferences.
     */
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
        buffer.append("     AND         TH_FIRSTORDERTIME = '");
        buffer.append(escapeQuotes(tranTime) + "' ");
        final String finalQuery = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(finalQuery, "toString(...)");
        return finalQuery;
    }

    /**
     * Returns one row per floor image and name group of floor areaIdx among active tables.
     * TB_ARRANGE is not in the GROUP BY, so SQLite takes its value from one row of each group.
     */
    @NotNull
    public static final String tableListQuery(@NotNull final SharedPreferences sharedPreferences, @NotNull final String areaIdx) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(areaIdx, "areaIdx");
        final StringBuffer query = new StringBuffer();
        query.append(" SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_FNM  ,                  TB_IMG  ,                  TB_ARRANGE  FROM           MST_TABLE ");
        final String brand = sharedPreferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, " WHERE         TB_BRAND = '", escapeQuotes(brand), "' ", query);
        final String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        query.append("     AND         TB_STORE = '" + escapeQuotes(store) + "' ");
        query.append("     AND         TB_FIDX = '" + escapeQuotes(areaIdx) + "' ");
        query.append("     AND         TB_USEYN = 'Y' ");
        query.append(" GROUP BY    TB_BRAND, TB_STORE, TB_IMG, TB_FIDX, TB_FNM ");
        final String stringQuery = query.toString();
        Intrinsics.checkNotNullExpressionValue(stringQuery, "toString(...)");
        return stringQuery;
    }

    /**
     * Computes the next five-digit bill number as the highest of three sources plus one. The
     * sources are TR_SALEH bills of the open date and shift, TB_MAIN_POS_PAYMENT bills of the same
     * date and shift, and the UNS_LAST_NO of the 'BILL' sequence. For example, maxima of 3, 7 and
     * 5 give PRINTF('%05d', 8) = '00008'. With no rows anywhere the maximum is 0, so the result is
     * '00001'. None of the three parts filters on POS.
     */
    @NotNull
    public static final String nextBillNumberQuery(@NotNull final SharedPreferences sharedPreferences) {
        final StringBuffer query = new StringBuffer();
        query.append(" SELECT        PRINTF('%05d', IFNULL(MAX(BILL), 0) + 1) AS BILL  FROM           (      SELECT      CAST(TH_BILL AS INTEGER) AS BILL      FROM         TR_SALEH ");
        final String brand = AppUtils.getBrand(sharedPreferences);
        final String store = AppUtils.getStore(sharedPreferences);
        final String openDate = AppUtils.getOpenDate(sharedPreferences);
        final String shift = AppUtils.getShift(sharedPreferences);
        query.append("     WHERE       TH_BRAND = '" + escapeQuotes(brand) + "' ");
        query.append("         AND       TH_STORE = '" + escapeQuotes(store) + "' ");
        query.append("         AND       TH_DATE = '" + escapeQuotes(openDate) + "' ");
        query.append("         AND       TH_SHIFT = '" + escapeQuotes(shift) + "' ");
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



    public static String buildTableItemQuery(SharedPreferences pref, String fidx, String tidx) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(fidx, "fidx");
        Intrinsics.checkNotNullParameter(tidx, "tidx");
        // Returns every active table of floor fidx, with its order header fields when TR_ORDERH
        // has a row at the same location and NULLs otherwise. REMAIN is TB_TIME minus the minutes
        // elapsed since OH_INDT. The yyyyMMddHHmmss digits are rebuilt as 'yyyy-MM-dd HH:mm:ss',
        // since SQLite's substr(OH_INDT, 0, 5) yields the first four characters. The Julian-day
        // difference times 24*60 gives minutes. For example, TB_TIME 90 with an order opened 30
        // minutes ago gives 60, and an overdue table goes negative. Tables without a header get 0.
        StringBuffer stringBuffer = new StringBuffer(" SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_TIDX  ,                  TB_FNM  ,                  TB_TNM  ,                  TB_T  ,                  TB_L  ,                  TB_W  ,                  TB_H  ,                  TB_THEME  ,                  TB_SHAPE  ,                  TB_GRPFONT  ,                  TB_GRPCD  ,                  TB_GRPNM  ,                  TB_INGYN  ,                  TB_TIMEYN  ,                  TB_TIME  ,                  TB_USEYN  ,                  OH_DTMD_SET  ,                  REMAIN  ,                  OH_QTYITEM  ,                  OH_ORDQTY  ,                  OH_CUSTQTY  ,                  OH_VATDIV  ,                  OH_QTYSUM  ,                  OH_TOTAMT  ,                  OH_SALEAMT  ,                  OH_MEMO  ,                  OH_ORDDOC  ,                  OH_TBLORDNO  ,                  OH_DCAMT  ,                  OH_INAMT  ,                  OH_INDT  ,                  ONLINENM  ,                  TB_INGPOS  ,                  TB_ARRANGE  ,                  TB_IMG  FROM           (                     SELECT        A.*                     ,                  OH_UPDT as OH_DTMD_SET                     ,                  B.OH_UPDT as OH_UPDT                     ,                  CASE                                            WHEN OH_INDT IS NOT NULL THEN                                                CAST (TB_TIME - (                                                    JulianDay(datetime('now', 'localtime')) -                                                    JulianDay(substr(OH_INDT, 0, 5) || '-' ||                                                    substr(OH_INDT, 5, 2) || '-' ||                                                    substr(OH_INDT, 7, 2) || ' ' ||                                                    substr(OH_INDT, 9, 2) || ':' ||                                                    substr(OH_INDT, 11, 2) || ':' ||                                                    substr(OH_INDT, 13, 2)                                                )) * 24 * 60 AS INTEGER)                                            ELSE 0                                        END AS REMAIN                     ,                  B.*                     ,                  '' as ONLINENM                     FROM           MST_TABLE A                     LEFT JOIN     TR_ORDERH B                     ON               TB_BRAND = OH_BRAND                         AND         TB_STORE = OH_STORE                         AND         TB_FIDX = OH_FIDX                         AND         TB_TIDX = OH_TIDX ");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, "                    WHERE         TB_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        Intrinsics.checkNotNull(string2);
        // store and fidx are placed into their literals as read.
        stringBuffer.append("                        AND         TB_STORE = '" + string2 + "' ");
        stringBuffer.append("                        AND         TB_FIDX = '" + fidx + "' ");
        // An empty tidx lists the whole floor, while a non-empty one narrows the result to that
        // table.
        if (tidx.length() > 0) {
            JsonValues.appendWrapped("                    AND         TB_TIDX = '", tidx, "' ", stringBuffer);
        }
        // The closing text adds the TB_USEYN filter, ends the derived table K and sorts by
        // TB_THEME.
        return SqlUtils.finishQuery(stringBuffer, "                        AND         TB_USEYN = 'Y'  ) K  ORDER BY        TB_THEME ",
                "toString(...)");
    }

    /**
     * Returns active printers flagged PR_BILL_YN 'Y', ordered by PR_SERNO.
     */
    public static String buildPrinterRegQuery(SharedPreferences pref) {
        StringBuffer stringBuffer = SqlUtils.newQuery(pref, "pref", " SELECT        *  FROM           PRINTER_REG ");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, " WHERE         PR_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        SqlUtils.appendChecked(string2, "     AND         PR_STORE = '", string2, "' ", stringBuffer);
        return SqlUtils.finishQuery(stringBuffer,
                "     AND         PR_USEYN = 'Y'      AND         PR_BILL_YN = 'Y'  ORDER BY    PR_SERNO ASC ",
                "toString(...)");
    }

    /**
     * Computes the next five-digit customer code, with code 99999 excluded from the maximum. For
     * example, codes 00001, 00007 and 99999 give 00008. A store with no other customers gets NULL.
     */
    public static String getNextCustomerCode(SharedPreferences pref) {
        StringBuffer stringBuffer = SqlUtils.newQuery(pref, "pref",
                " SELECT      SUBSTR('00000' || (MAX(CAST(IFNULL(MC_CODE, 0) as decimal)) +1), -5, 5)  as MC_CODE FROM         MST_CUSTOMER");
        String string = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string, " WHERE       MC_BRAND = '", string, "' ", stringBuffer);
        String string2 = pref.getString("store", "");
        SqlUtils.appendChecked(string2, "     AND       MC_STORE = '", string2, "' ", stringBuffer);
        return SqlUtils.finishQuery(stringBuffer, "     AND       MC_CODE NOT IN ('99999') ", "toString(...)");
    }

    public static String buildSalesHistoryQuery(String code) {
        // A has one row per bill with at least one line for the customer. Each row holds the first
        // time, the header's sale type when present (else the line's, highest value winning), the
        // line count, the summed sale amount and the name of the bill's lowest-TD_SEQN line. Three
        // lines starting with Coffee show as 'Coffee 외 2건'. CS_AMT uses the payment total and
        // falls back to the line total when the bill has no payments.
        StringBuffer stringBuffer = StringFormatter.startBuffer(code, "code", " SELECT        A.TD_DATE || A.TD_TIMES as CS_INDT  ,                  CASE                         WHEN A.ITEM_CNT > 1 THEN A.ITEM_NM || ' 외 ' || (A.ITEM_CNT - 1) || '건'                         ELSE A.ITEM_NM                     END as CS_ITEMNM  ,                  CAST(IFNULL(P.PAY_AMT, A.SALE_AMT) AS INTEGER) as CS_AMT  ,                  CASE                         WHEN IFNULL(P.PAY_CNT, 0) > 1 THEN P.PAY_NM || ' 외 ' || (P.PAY_CNT - 1) || '건'                         ELSE IFNULL(P.PAY_NM, '')                     END as CS_AMTTYPE  ,                  A.SALE_DIV as CS_SALEDIV  ,                  CASE                         WHEN A.SALE_DIV = '1' THEN '승인'                         WHEN A.SALE_DIV = '2' THEN '반품'                         WHEN A.SALE_DIV = '3' THEN '전체취소'                         ELSE ''                     END as CS_SALEDIV_NM  FROM           (                     SELECT        D.TD_BRAND                     ,                  D.TD_STORE                     ,                  D.TD_DATE                     ,                  D.TD_POS                     ,                  D.TD_SHIFT                     ,                  D.TD_BILL                     ,                  MIN(D.TD_TIMES) as TD_TIMES                     ,                  MAX(IFNULL(H.TH_SALEDIV, D.TD_SALEDIV)) as SALE_DIV                     ,                  COUNT(*) as ITEM_CNT                     ,                  SUM(IFNULL(D.TD_SALEAMT, 0)) as SALE_AMT                     ,                  (                                            SELECT        IFNULL(X.TD_ITEMNM, '')                                            FROM           TR_SALED X                                            WHERE         X.TD_BRAND = D.TD_BRAND                                                AND         X.TD_STORE = D.TD_STORE                                                AND         X.TD_DATE = D.TD_DATE                                                AND         X.TD_POS = D.TD_POS                                                AND         X.TD_SHIFT = D.TD_SHIFT                                                AND         X.TD_BILL = D.TD_BILL                                            ORDER BY    X.TD_SEQN                                            LIMIT         1                                        ) as ITEM_NM                     FROM           TR_SALED D                     LEFT JOIN     TR_SALEH H                     ON               D.TD_BRAND = H.TH_BRAND                         AND         D.TD_STORE = H.TH_STORE                         AND         D.TD_DATE = H.TH_DATE                         AND         D.TD_POS = H.TH_POS                         AND         D.TD_SHIFT = H.TH_SHIFT                         AND         D.TD_BILL = H.TH_BILL ");
        SharedPreferences pref = preferences;
        JsonValues.appendWrapped("                    WHERE         D.TD_BRAND = '",
                SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        SqlUtils.appendChecked(string, "                        AND         D.TD_STORE = '", string, "' ", stringBuffer);
        // Only lines with sale type '1' or '2' count, so '3' lines and lines with a NULL type are
        // left out.
        stringBuffer.append("                        AND         IFNULL(D.TD_SALEDIV, '') IN ('1', '2') ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        // A line matches when either its own customer number or its header's is code, so a bill
        // tagged only on the header still shows all its lines.
        stringBuffer.append("                        AND         (D.TD_CUSTNO = '" + escapedCode + "' OR H.TH_CUSTNO = '" + escapedCode + "') ");
        // P groups every payment of the store by bill, not just this customer's, and the LEFT JOIN
        // on the six key parts keeps those of A's bills. PAY_NM is the stored name of one payment
        // row of the bill, or a label chosen from TP_PAYCD when that name is empty.
        stringBuffer.append("                    GROUP BY    D.TD_BRAND, D.TD_STORE, D.TD_DATE, D.TD_POS, D.TD_SHIFT, D.TD_BILL                 ) A  LEFT JOIN     (                     SELECT        P.TP_BRAND                     ,                  P.TP_STORE                     ,                  P.TP_DATE                     ,                  P.TP_POS                     ,                  P.TP_SHIFT                     ,                  P.TP_BILL                     ,                  COUNT(*) as PAY_CNT                     ,                  SUM(IFNULL(P.TP_PAYAMT, 0)) as PAY_AMT                     ,                  CASE                                            WHEN IFNULL(P.TP_PAYNM, '') <> '' THEN P.TP_PAYNM                                            WHEN P.TP_PAYCD = 'P01' THEN '현금'                                            WHEN P.TP_PAYCD = 'P02' THEN '신용카드'                                            WHEN P.TP_PAYCD = 'P03' THEN '간편결제'                                            WHEN P.TP_PAYCD = 'P07' THEN '계좌이체'                                            WHEN P.TP_PAYCD = 'P08' THEN '포인트'                                            ELSE '기타'                                        END as PAY_NM                     FROM           TR_SALEP P ");
        String string2 = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string2, "                    WHERE         P.TP_BRAND = '", string2, "' ", stringBuffer);
        String string3 = pref.getString("store", "");
        SqlUtils.appendChecked(string3, "                        AND         P.TP_STORE = '", string3, "' ", stringBuffer);
        // Newest bills come first: date descending, then first time descending.
        return SqlUtils.finishQuery(stringBuffer,
                "                    GROUP BY    P.TP_BRAND, P.TP_STORE, P.TP_DATE, P.TP_POS, P.TP_SHIFT, P.TP_BILL                 ) P  ON               A.TD_BRAND = P.TP_BRAND      AND         A.TD_STORE = P.TP_STORE      AND         A.TD_DATE = P.TP_DATE      AND         A.TD_POS = P.TP_POS      AND         A.TD_SHIFT = P.TP_SHIFT      AND         A.TD_BILL = P.TP_BILL  ORDER BY      A.TD_DATE DESC, A.TD_TIMES DESC ",
                "toString(...)");
    }

    /**
     * Returns the active customer with MC_CODE equal to code in the store. The brand comes from
     * the static preferences, and store is placed as read.
     */
    public static String buildCustomerByCodeQuery(String code) {
        StringBuffer stringBuffer = new StringBuffer(" SELECT        *  FROM           MST_CUSTOMER ");
        SharedPreferences pref = preferences;
        JsonValues.appendWrapped(" WHERE         MC_BRAND = '", SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        Intrinsics.checkNotNull(string);
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        String string2 = stringBuffer.append("     AND         MC_STORE = '" + string + "' ")
                .append("     AND         MC_CODE = '" + escapedCode + "' ").append("     AND         MC_USEYN = 'Y' ").toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        return string2;
    }

    public static String buildPointHistoryQuery(String code) {
        // P has one row per active point log row of the customer. CP_INDT is the approval date
        // plus time. CP_POINT is signed so that a save adds and a use or discount subtracts, and a
        // return (LC_SALEDIV '2') flips the sign: cancelling a 500 save shows -500 and restoring a
        // 300 use shows +300. CP_CONTENT puts the bill's first item name, with ' 외 N건' when there
        // are more lines, before the point text.
        StringBuffer stringBuffer = StringFormatter.startBuffer(code, "code", " SELECT        P.CP_INDT  ,                  CASE                         WHEN IFNULL(I.ITEM_NM, '') <> '' THEN                             I.ITEM_NM ||                             CASE WHEN IFNULL(I.ITEM_CNT, 0) > 1 THEN ' 외 ' || (I.ITEM_CNT - 1) || '건' ELSE '' END                             || ' · ' || P.POINT_CONTENT                         ELSE P.POINT_CONTENT                     END AS CP_CONTENT  ,                  P.CP_POINT  ,                  P.CP_REMAIN_POINT  ,                  P.CP_TYPE  FROM           (                     SELECT        LP.LC_BRAND                     ,                  LP.LC_STORE                     ,                  LP.LC_DATE                     ,                  LP.LC_POS                     ,                  LP.LC_SHIFT                     ,                  LP.LC_BILL                     ,                  LP.LC_INDT                     ,                  LP.LC_APPRDT || LP.LC_APPRTM AS CP_INDT                     ,                  CASE                                            WHEN IFNULL(LP.LC_MEMO, '') <> '' THEN LP.LC_MEMO                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN '반품 적립취소'                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN '반품 사용복원'                                            WHEN LP.LC_TRANDIV = '2' THEN '구매 적립'                                            WHEN LP.LC_TRANDIV = '3' THEN '포인트 사용'                                            WHEN LP.LC_TRANDIV = '1' THEN '포인트 할인'                                            ELSE '포인트'                                        END AS POINT_CONTENT                     ,                  CAST(CASE                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN IFNULL(LP.LC_APPRAMT, 0) * -1                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN IFNULL(LP.LC_APPRAMT, 0)                                            WHEN LP.LC_TRANDIV = '2' THEN IFNULL(LP.LC_APPRAMT, 0)                                            WHEN LP.LC_TRANDIV IN ('1', '3') THEN IFNULL(LP.LC_APPRAMT, 0) * -1                                            ELSE IFNULL(LP.LC_APPRAMT, 0)                                        END AS INTEGER) AS CP_POINT                     ,                  CAST(IFNULL(LP.LC_JANAMT, 0) AS INTEGER) AS CP_REMAIN_POINT                     ,                  CASE                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '2' THEN '취소'                                            WHEN LP.LC_SALEDIV = '2' AND LP.LC_TRANDIV = '3' THEN '복원'                                            WHEN LP.LC_TRANDIV = '2' THEN '적립'                                            WHEN LP.LC_TRANDIV = '3' THEN '사용'                                            WHEN LP.LC_TRANDIV = '1' THEN '할인'                                            ELSE '기타'                                        END AS CP_TYPE                     FROM           LOG_POINT LP ");
        SharedPreferences pref = preferences;
        JsonValues.appendWrapped("                    WHERE         LP.LC_BRAND = '",
                SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        Intrinsics.checkNotNull(string);
        stringBuffer.append("                        AND         LP.LC_STORE = '" + string + "' ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escapedCode = code == null ? null : code.replace("'", "''");
        // code is matched against LC_CUSTNO only, so point rows recorded without a customer number
        // never appear.
        stringBuffer.append("                        AND         LP.LC_CUSTNO = '" + escapedCode + "' ");
        stringBuffer.append("                        AND         LP.LC_USEYN = 'Y'                 ) P  LEFT JOIN     (                     SELECT        D.TD_BRAND                     ,                  D.TD_STORE                     ,                  D.TD_DATE                     ,                  D.TD_POS                     ,                  D.TD_SHIFT                     ,                  D.TD_BILL                     ,                  COUNT(*) AS ITEM_CNT                     ,                  (                                            SELECT IFNULL(X.TD_ITEMNM, '')                                            FROM TR_SALED X                                            WHERE X.TD_BRAND = D.TD_BRAND                                                AND X.TD_STORE = D.TD_STORE                                                AND X.TD_DATE = D.TD_DATE                                                AND X.TD_POS = D.TD_POS                                                AND X.TD_SHIFT = D.TD_SHIFT                                                AND X.TD_BILL = D.TD_BILL                                            ORDER BY X.TD_SEQN                                            LIMIT 1                                        ) AS ITEM_NM                     FROM           TR_SALED D ");
        String string2 = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(string2, "                    WHERE         D.TD_BRAND = '", string2, "' ", stringBuffer);
        String string3 = pref.getString("store", "");
        SqlUtils.appendChecked(string3, "                        AND         D.TD_STORE = '", string3, "' ", stringBuffer);
        // Sorted newest approval first, then newest log insert.
        return SqlUtils.finishQuery(stringBuffer,
                "                        AND         IFNULL(D.TD_SALEDIV, '') IN ('1', '2')                     GROUP BY      D.TD_BRAND, D.TD_STORE, D.TD_DATE, D.TD_POS, D.TD_SHIFT, D.TD_BILL                 ) I  ON             P.LC_BRAND = I.TD_BRAND      AND         P.LC_STORE = I.TD_STORE      AND         P.LC_DATE = I.TD_DATE      AND         P.LC_POS = I.TD_POS      AND         P.LC_SHIFT = I.TD_SHIFT      AND         P.LC_BILL = I.TD_BILL  ORDER BY      P.CP_INDT DESC, P.LC_INDT DESC ",
                "toString(...)");
    }

    /**
     * Searches active customers of the store by name or phone. search must not be null, since
     * replace would throw.
     */
    public static String buildCustomerSearchQuery(String search) {
        StringBuffer stringBuffer = StringFormatter.startBuffer(search, "search", " SELECT        *  FROM           MST_CUSTOMER ");
        SharedPreferences pref = preferences;
        JsonValues.appendWrapped(" WHERE         MC_BRAND = '", SqlUtils.getPrefString(pref, "sharedPreferences", "brand", "99999999"), "' ", stringBuffer);
        String string = pref.getString("store", "");
        SqlUtils.appendChecked(string, "    AND          MC_STORE = '", string, "' ", stringBuffer);
        stringBuffer.append("    AND          MC_USEYN = 'Y' ");
        // Quotes are doubled so the value stays inside its SQL literal.
        String escaped = search.replace("'", "''");
        // A four-character search matches the last four characters of MC_PHON exactly, while other
        // lengths use substring matching on the phone. In both cases the name is matched with
        // LIKE, where % and _ in the search act as wildcards and ASCII letters match regardless of
        // case.
        if (search.length() == 4) {
            stringBuffer.append("and     (MC_NAME like '%" + escaped + "%' or substr(MC_PHON, -4) = '" + escaped + "') ");
        } else {
            stringBuffer.append("and     (MC_NAME like '%" + escaped + "%' or MC_PHON like '%" + escaped + "%') ");
        }
        String string2 = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        return string2;
    }

    /**
     * Computes the next five-digit held-bill number for the current open date, POS and shift. For
     * example, a maximum of 4 gives '00005'. With no held bills the result is NULL.
     */
    public static String getNextHoldBillNo(SharedPreferences pref) {
        String string = SqlUtils.newQuery(pref, "pref",
                " SELECT        SUBSTR('00000' || (MAX(CAST(IFNULL(HH_BILL, 0) as decimal)) + 1), -5, 5)  as BILL   FROM           HOLD_SALEH ")
                .append(" WHERE         HH_BRAND = '" + AppUtils.getBrand(pref) + "' ")
                .append("     AND         HH_STORE = '" + AppUtils.getStore(pref) + "' ")
                .append("     AND         HH_DATE = '" + AppUtils.getOpenDate(pref) + "' ")
                .append("     AND         HH_POS = '" + AppUtils.getPos(pref) + "' ")
                .append("     AND         HH_SHIFT = '" + AppUtils.getShift(pref) + "' ").toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }



    /**
     * Returns the lines of one held bill at the current open date, POS and shift, sorted by
     * HD_SEQN, with item flags, translated names and group name. QTY, LINK, LINKQTY, MM_SCOST,
     * ITEMDC and BILLDC use the same aliases as buildOrderDetailJoinQuery. MST_ITEM is an inner
     * join, so lines whose item is not in the master are dropped.
     */
    public static String getHoldDetailQuery(SharedPreferences pref, String billNo) {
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

    /**
     * Returns the held bills of the current open date, POS and shift, highest bill number first.
     * The join to line HD_SEQN '1' adds the first item's name, and a bill without that line still
     * appears with HD_ITEMNM NULL.
     */
    public static String getHoldBillListQuery(SharedPreferences pref) {
        String query = " SELECT        H.HH_BILL  ,                  H.HH_DTMD  ,                  H.HH_QTYITEM  ,                  H.HH_SALEAMT  ,                  D.HD_ITEMNM  ,                  IFNULL(H.HH_OUSER, '') as HH_OUSER  FROM           HOLD_SALEH H  LEFT JOIN     HOLD_SALED D  ON               H.HH_BRAND = D.HD_BRAND      AND         H.HH_STORE = D.HD_STORE      AND         H.HH_DATE = D.HD_DATE      AND         H.HH_BILL = D.HD_BILL      AND         D.HD_SEQN = '1' ";
        return SqlUtils.createBuffer(pref, "pref", query)
                .append(" WHERE         H.HH_BRAND = '" + AppUtils.getBrand(pref) + "'  ")
                .append("     AND         H.HH_STORE = '" + AppUtils.getStore(pref) + "'  ")
                .append("     AND         H.HH_DATE = '" + AppUtils.getOpenDate(pref) + "' ")
                .append("     AND         H.HH_POS = '" + AppUtils.getPos(pref) + "' ")
                .append("     AND         H.HH_SHIFT = '" + AppUtils.getShift(pref) + "' ")
                .append(" ORDER BY    H.HH_BILL DESC  ")
                .toString();
    }

    /**
     * Returns one active item by code, with its flags, costs and names in every language.
     */
    public static String getItemByCodeQuery(SharedPreferences pref, String oItemCode) {
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref",
                "SELECT     A.MM_BRAND,                 A.MM_STORE,                 A.MM_CODE,                 A.MM_LNM,                 A.MM_SNM,                 A.MM_POINTDIV,                 A.MM_STOCKDIV,                 A.MM_SVRDIV,                 A.MM_OPTDIV,                 A.MM_OPENDIV,                 A.MM_TAXDIV,                 A.MM_DCDIV,                 A.MM_REFUNDDIV,                 A.MM_DLVDIV,                 A.MM_EXCEPTDIV,                 A.MM_ORDDIV,                 A.MM_DCRATE,                 A.MM_VATRATE,                 A.MM_FEERATE,                 A.MM_SCOST,                 A.MM_BCOST,                 A.MM_TRGYN,                 A.MM_ORDERPRT,                 A.MM_CTCODE,                 A.MM_STOCKQTY,                 A.MM_LSCD,                 A.MM_ITEMSALETYPE,                 A.MM_BASETIME,                 A.MM_ADDTIME,                 A.MM_OVERAMT,                 IFNULL(A.MM_CHECKYN, 'N') as MM_CHECKYN,                 IFNULL(A.MM_COLOR, '') as MM_COLOR,                 IFNULL(A.MM_BARCODE, '') as MM_BARCODE,                 IFNULL(A.MM_GRPCD, '') as MM_GRPCD, ");

        // When the STR_409 preference check holds, a missing translation falls back to MM_LNM.
        // Otherwise it falls back to MM_SNM, or to MM_LNM when MM_SNM is ''.
        if(SqlUtils.prefEquals(pref, "STR_409", "Y", "N")){
            sql.append("            IFNULL(B.ML_KOR, A.MM_LNM) as ML_KOR,             IFNULL(B.ML_JPN, A.MM_LNM) as ML_JPN,             IFNULL(B.ML_CHN, A.MM_LNM) as ML_CHN,             IFNULL(B.ML_ENG, A.MM_LNM) as ML_ENG ");
        }else {
            sql.append("            IFNULL(B.ML_KOR,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_KOR,             IFNULL(B.ML_JPN,   CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_JPN,             IFNULL(B.ML_CHN,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_CHN,             IFNULL(B.ML_ENG,  CASE   WHEN   A.MM_SNM = ''   THEN   A.MM_LNM   ELSE   A.MM_SNM   END) as ML_ENG ");
        }
        sql.append("FROM        MST_ITEM as A LEFT JOIN MST_ITEMGROUPLANG as B ON            B.ML_BRAND = A.MM_BRAND AND          B.ML_STORE = A.MM_STORE AND          B.ML_ITEMCD = A.MM_CODE AND          B.ML_GRPDIV = '1' AND          B.ML_USEYN = 'Y' ");
        JsonValues.appendWrapped("WHERE      A.MM_BRAND = '", pref.getString("brand", "99999999"), "'  ", sql);
        sql.append("AND          A.MM_STORE = '"+pref.getString("store", "")+"' ");
        sql.append("AND          A.MM_CODE = '"+quoteLiteral(oItemCode)+"' ");
        sql.append("AND          A.MM_USEYN = 'Y' ");
        // With the selftableuse flag on, only items whose MM_OPENDIV is '1' are returned.
        if (pref.getBoolean("selftableuse", false)) {
            sql.append("and      A.MM_OPENDIV = '1'  ");
        }
        return SqlUtils.appendAndGet(sql, "ORDER BY A.MM_CODE ", "toString(...)");
    }

    /**
     * Computes the next five-digit item code, with 99999 excluded from the maximum. For example,
     * 00012 gives 00013. With no other items the result is NULL.
     */
    public static String getNextItemCodeQuery(SharedPreferences pref) {
        String query = " SELECT      SUBSTR('00000' || (MAX(CAST(IFNULL(MM_CODE, 0) as decimal)) +1), -5, 5)  as MM_CODE FROM         MST_ITEM";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE       MM_BRAND = '", brand, "'", sql);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "     AND       MM_STORE = '", store, "'", sql);
        return SqlUtils.appendAndGet(sql, "     AND       MM_CODE NOT IN ('99999') ", "toString(...)");
    }

    /**
     * Returns MM_CODE when the item exists and is active, and no row otherwise.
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

    /**
     * Returns MM_OPENDIV for the code whether or not the item is active, since there is no
     * MM_USEYN condition.
     */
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
        // Returns the set-menu rows of main item mainlist, each with its choice group's item
        // names. The inner query z lists the active choice items with their names, one row per
        // menu code and serial. The outer GROUP BY MS_MENUCODE joins those names with ', ', so a
        // group of Cola and Cider gives CHOICE_LIST 'Cola, Cider'. Rows are ordered by the set
        // menu's MS_SERNO.
        StringBuffer ls_clumnname = SqlUtils.createBuffer(pref, "pref",
                " SELECT      * FROM         MST_SETMENU A JOIN          (                  SELECT      z.*, GROUP_CONCAT(z.MM_LNM, ', ') as CHOICE_LIST                  FROM         (                                   SELECT      C.*, I.MM_LNM                                   FROM         MST_CHOICEMENU C                                   JOIN          MST_ITEM I                                   ON             C.MS_BRAND = I.MM_BRAND                                       AND       C.MS_STORE = I.MM_STORE                                       AND       C.MS_ITEMCODE = I.MM_CODE                                       AND       I.MM_USEYN = 'Y'");
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, "                                   WHERE       C.MS_BRAND = '", brand, "'", ls_clumnname);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "                                       AND       C.MS_STORE = '", store, "'", ls_clumnname);
        ls_clumnname.append("                                       AND       C.MS_USEYN = 'Y'                                   GROUP BY  MS_MENUCODE, MS_SERNO                                   ORDER BY  MS_SERNO                                   ) z                  GROUP BY MS_MENUCODE ) B ON             A.MS_BRAND = B.MS_BRAND     AND       A.MS_STORE = B.MS_STORE     AND       A.MS_CHOICECODE = B.MS_MENUCODE");
        JsonValues.appendWrapped(" WHERE       A.MS_BRAND = '", pref.getString("brand", "99999999"), "'", ls_clumnname);
        ls_clumnname.append("     AND       A.MS_STORE = '"+pref.getString("store", "")+"'");
        ls_clumnname.append("     AND       A.MS_ITEMCODE = '"+quoteLiteral(mainlist)+"'");
        ls_clumnname.append(" ORDER BY  A.MS_SERNO ");
        return ls_clumnname.toString();
    }

    /**
     * Returns MM_STOCKDIV for the code whether or not the item is active.
     */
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

    /**
     * Returns active printers flagged PR_KITCHEN_YN 'Y', ordered by PR_SERNO.
     */
    public static String getPrinterQuery(SharedPreferences pref) {
        String query = " SELECT        *  FROM           PRINTER_REG ";
        StringBuffer sql = SqlUtils.createBuffer(pref, "pref", query);
        String brand = pref.getString("brand", "99999999");
        SqlUtils.appendChecked(brand, " WHERE         PR_BRAND = '", brand, "' ", sql);
        String store = pref.getString("store", "");
        SqlUtils.appendChecked(store, "     AND         PR_STORE = '", store, "' ", sql);
        return SqlUtils.appendAndGet(sql,
                "     AND         PR_USEYN = 'Y'      AND         PR_KITCHEN_YN = 'Y'  ORDER BY    PR_SERNO ASC ",
                "toString(...)");
    }

    /**
     * DIV '2' labels rows from LOG_CARD. The cash ('1') and easy-pay ('3') queries have the same
     * shape, so each row carries its source log. Only rows with LC_USEYN 'Y' are returned.
     */
    public static String getCardLogQuery(String key) {
        String query = " SELECT        *  ,                  '2' as DIV  FROM           LOG_CARD ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN  = 'Y' ")
                .toString();
    }

    /**
     * DIV '1' labels rows from LOG_CASH, matched by the same six-part key as the card query.
     */
    public static String getCashLogQuery(String key) {
        String query = " SELECT        *  ,                  '1' as DIV  FROM           LOG_CASH ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN = 'Y' ")
                .toString();
    }

    /**
     * DIV '3' labels rows from LOG_EASYPAY, matched by the same six-part key.
     */
    public static String getEasyPayLogQuery(String key) {
        String query = " SELECT        *  ,                  '3' as DIV  FROM           LOG_EASYPAY ";
        return StringFormatter.formatWithKey(key, "unique", query)
                .append(" WHERE         (LC_BRAND || LC_STORE || LC_DATE || LC_POS || LC_SHIFT || LC_BILL) = '" + quoteLiteral(key) + "' ")
                .append("     AND         LC_USEYN  = 'Y' ")
                .toString();
    }

    /**
     * Does the same as escapeLiteral: quotes are doubled, and a null becomes the text 'null'.
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /** The active receipt printers (printerRegQuery), under the name the reprint calls it by. */
    public static String receiptPrinters(SharedPreferences pref) {
        return printerRegQuery(pref);
    }

    /** The number the next cash-receipt log row takes (nextBillNumberQuery: '00001' on a new day). */
    public static String nextCashReceiptNo(SharedPreferences pref) {
        // Shares nextBillNumberQuery's numbering, so a cash-receipt number and the next bill
        // number computed at the same moment are equal.
        return nextBillNumberQuery(pref);
    }

    /** The memo codes of the memo popup (see memoDocCodeQuery). */
    public static String memoListQuery(SharedPreferences sharedPreferences) {
        return memoDocCodeQuery(sharedPreferences);
    }

    /** The kitchen printers in use; an order is sent to the kitchen only when there is one. */
    public static String kitchenOrderQuery(SharedPreferences pref) {
        // This overload takes only pref and returns kitchen printers; the five-argument
        // kitchenOrderQuery returns order lines instead.
        return getPrinterQuery(pref);
    }

    /** Unsent sales headers from tranStart on (the re-upload's check before a local refresh). */
    public static final String pendingSalesQuery(final int tranStart) {
        // tranStart is passed on as the LIMIT row count.
        return unsentSaleHeadersType1(tranStart);
    }

    /** Unsent return headers from tranStart on (the re-upload's check before a local refresh). */
    public static final String pendingReturnsQuery(final int tranStart) {
        // tranStart is passed on as the LIMIT row count.
        return unsentSaleHeadersType2(tranStart);
    }

    // the table screen's names for the table queries above

    /** The tables of floor fidx with their open orders (buildTableItemQuery); an empty tidx lists the whole floor. */
    public static String tables(SharedPreferences pref, String fidx, String tidx) {
        // Delegates unchanged, so fidx selects the floor and a non-empty tidx selects one table.
        return buildTableItemQuery(pref, fidx, tidx);
    }

    /** The ordered lines of one table with their items (buildOrderDetailJoinQuery). */
    public static String orderItems(SharedPreferences pref, String fidx, String tidx) {
        // Lines come in OD_SEQ order, and lines without a header or item row are dropped.
        return buildOrderDetailJoinQuery(pref, fidx, tidx);
    }

    /** The rows of floor (zone) fidx; the first one carries the floor's TB_FIDX, name, image and arrangement. */
    public static String zone(SharedPreferences pref, String fidx) {
        // Passing "" for tidx lists every active table of the floor, sorted by TB_THEME.
        return buildTableItemQuery(pref, fidx, "");
    }

    /** The same preferences as {@link #preferences}, under the name the item-registration save reads. */
    public static final SharedPreferences INSTANCE = preferences;

    /** The next receipt (bill) number of the open day and shift, as text ('00001' first): nextBillNumberQuery. */
    public static String receiptNoQuery(SharedPreferences pref) {
        // Returns the same SQL as nextBillNumberQuery, so it yields '00001' when the day and shift
        // have no bills.
        return nextBillNumberQuery(pref);
    }

    /** The kitchen printers (getPrinterQuery) that an order's unprinted print-log rows go to, as the order send reads them. */
    public static String followUpQuery(SharedPreferences pref) {
        // Returns the PR_KITCHEN_YN printers that are active, ordered by PR_SERNO.
        return getPrinterQuery(pref);
    }

    /** A named NO_SEQ query (buildQuery), as the kiosk sale reads its order number. */
    public static String noSeqQuery(ContentValues data, String key, String dateTime) {
        // Delegates unchanged, so an unknown key returns "" as in buildQuery.
        return buildQuery(data, key, dateTime);
    }

    /** The unprinted kitchen lines of one order (buildOrderPrintQuery; LO_TSTAFFNM holds the order time). */
    public static String kitchenOrderQuery(String brand, String store, String orderDate, String orderNo, String orderTime) {
        // The built query keeps the order's lines whose LO_PRINTYN is NULL or 'N', joined to item
        // and translation data. Of those, it keeps the lines whose LO_TSTAFFNM equals orderTime,
        // or all of them when no unprinted line carries that time. As built, the group code is
        // IFNULL(MM_GRPCD, '00000') and lines come in LO_SEQN order. All five values are
        // doubled-quote escaped.
        return buildOrderPrintQuery(brand, store, orderDate, orderNo, orderTime);
    }

    /**
     * How many rows of a master table (one of TableSchema.MASTER_TABLES) were added or changed
     * after a time (yyyyMMddHHmmss, bound twice: insert time, then update time).
     */
    public static String selectMasterChangeCount(String table) {
        // Returns a count query with two ? placeholders for the same time. A row counts when its
        // insert time or its update time is later as text. IFNULL turns a NULL time into '', which
        // is never greater, so rows without times count only through the other column.
        String prefix = TableSchema.tablePrefix(table);
        return " SELECT COUNT(*) FROM " + table
                + " WHERE IFNULL(" + prefix + "_INDT, '') > ? OR IFNULL(" + prefix + "_UPDT, '') > ? ";
    }
}
