/*
 * Computes customer point amounts for a sale and for its cancellation, using settings read from
 * prefs and customer rows read through database, both taken from UnionApp when the class loads.
 * For a sale, calculateSalePoints totals P08 payments as points used, earns points on cash and
 * card payment lines scaled by the share of eligible items, and returns the new balance and visit
 * count. For a cancel, buildRestorePointValues yields the amount to restore, the earned points to
 * take back and the after balances. That result is the input buildPointLogs and
 * buildCustomerUpdate expect, and buildPointLogs keys its rows with buildSaleKey.
 */
package app.download;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;

import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.rollout.JsonParser;
import app.text.StringFormatter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 적립금/포인트 계산 클래스
 *
 * calculateSalePoints : 판매 기준 적립금 및 잔여 포인트 계산
 * buildPointLogs : 적립금 복원/적립 취소 이력 로그 생성
 * buildCustomerUpdate : MST_CUSTOMER 갱신 데이터 생성
 * buildRestorePointValues : 판매취소 시 적립금 복원 값 생성
 * buildPaymentFields : P01 결제수단 필드 맵 생성
 */
public abstract class PointCalculator {

    public static final SharedPreferences prefs;
    public static final PosOrderStore database;
    public static final JsonParser terminal;

    static {
        // UnionApp 클래스 초기화 보장
        UnionApp app = UnionApp.instance;
        // The objects are fetched once at class initialization and kept for the life of the class;
        // the setting reads below go through this object on each call, so flag and rate values are
        // read at call time.
        prefs = UnionApp.getInstance().getPrefs();
        database = UnionApp.getInstance().getCache();
        terminal = UnionApp.getInstance().getClang();
    }

    // --------------------------------------------------
    // 판매 기준 적립금 및 잔여 포인트 계산
    // --------------------------------------------------

    /**
     * 판매 기준 적립금 및 잔여 포인트를 계산합니다.
     *
     * @param saleh 판매헤더
     * @param salep 결제내역 리스트
     * @param saled 판매상세 리스트 — 적립대상 계산에 사용
     * @param custCache 고객 정보 캐시 (MC_CODE + MC_BAL_P, MC_VISITCNT 등 고객조회 포함 권장)
     * @return ContentValues — POINT_AMT, SAVE_POINT, MC_CODE, REMAIN_POINT, VISIT_CNT, LAST_VISIT_DATE
     */
    public static ContentValues calculateSalePoints(ContentValues saleh, ArrayList salep, ArrayList saled, HashMap custCache) {
        Intrinsics.checkNotNullParameter(saleh, "saleh");
        Intrinsics.checkNotNullParameter(salep, "salep");
        Intrinsics.checkNotNullParameter(saled, "saled");
        ContentValues result = new ContentValues();
        int pointUseAmt = 0;
        int saveAmt = 0;

        // 1) 포인트 사용금액: P08(적립금 사용) 결제수단 합계
        ArrayList p08List = new ArrayList();
        for (Object obj : salep) {
            // Only rows whose TP_PAYCD is exactly "P08" count as points used; a row with no
            // TP_PAYCD gives null and is left out.
            if (Intrinsics.areEqual(((ContentValues) obj).getAsString("TP_PAYCD"), "P08")) {
                p08List.add(obj);
            }
        }
        double pointSum = 0.0;
        for (Object obj : p08List) {
            ContentValues item = (ContentValues) obj;
            String str = item.getAsString("TP_PAYAMT");
            // A P08 row without TP_PAYAMT throws here instead of counting as zero; a value that is
            // present but not numeric adds 0.
            Intrinsics.checkNotNullExpressionValue(str, "getAsString(...)");
            Double amount = StringsKt.toDoubleOrNull(str);
            pointSum += amount != null ? amount.doubleValue() : 0.0;
        }
        // The cast truncates toward zero, so P08 amounts of 1000.5 and 500.7 give a sum of 1501.2
        // and POINT_AMT 1501.
        pointUseAmt = (int) pointSum;
        result.put("POINT_AMT", Integer.valueOf(pointUseAmt));

        // 2) 적립금: 설정 미사용 시 전액 0, 고객코드 미확보 시 0
        result.put("SAVE_POINT", Integer.valueOf(saveAmt));
        // With the customer feature off, the result holds only POINT_AMT and SAVE_POINT=0, with no
        // balance, visit or date keys.
        if (!prefs.getBoolean("useCustomer", false)) return result;

        // 2-a) 고객코드 확보
        String custNo = custCache != null ? (String) custCache.get("MC_CODE") : null;
        if (custNo == null) custNo = "";
        if (custNo.length() == 0) {
            custNo = saleh.getAsString("TH_CUSTNO");
            if (custNo == null) custNo = "";
        }
        if (custNo.length() == 0) return result;

        // 2-b) 고객 정보 캐시 구성 (미제공 시 DB 조회)
        ContentValues cvCust = new ContentValues();
        if (custCache != null) {
            for (Map.Entry entry : (Set<Map.Entry>) custCache.entrySet()) {
                // Cache values are cast to String, so a cache holding any other value type throws
                // ClassCastException here.
                cvCust.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // The database is read only when the cache lacks the balance or the visit count, and the
        // row is merged only if it carries MC_CODE; on a miss, both values later default to 0.
        if (!cvCust.containsKey("MC_BAL_P") || !cvCust.containsKey("MC_VISITCNT")) {
            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            String customerSql = QueryBuilder.buildCustomerByCodeQuery(custNo);
            ContentValues row2 = database.selectRow(customerSql, null);
            if (row2.containsKey("MC_CODE")) {
                cvCust.putAll(row2);
            }
        }

        // 2-c) 적립금 설정 확인 및 적립금 계산
        if (prefs.getBoolean("custPointYN", false)) {
            String custDiv = cvCust.getAsString("MC_DIV");
            if (custDiv == null) custDiv = "";
            int cardPointRate = 0;

            // 2-c-i) 적립 대상금액 비율 계산 (SALED에서 POINTDIV='1'인 품목만 대상)
            ArrayList saledPos = new ArrayList();
            for (Object obj : saled) {
                String str = ((ContentValues) obj).getAsString("TD_SALEAMT");
                Double amount = str != null ? StringsKt.toDoubleOrNull(str) : null;
                double v = amount != null ? amount.doubleValue() : 0.0;
                // Lines with zero, negative or unparsable TD_SALEAMT are dropped from both the
                // total and the eligible sum, so returns and free items do not shift the ratio.
                if (v > 0.0) saledPos.add(obj);
            }
            double totalSaleAmt = 0.0;
            for (Object obj : saledPos) {
                String str = ((ContentValues) obj).getAsString("TD_SALEAMT");
                Double amount = str != null ? StringsKt.toDoubleOrNull(str) : null;
                double v = amount != null ? amount.doubleValue() : 0.0;
                totalSaleAmt += v;
            }
            double pointRatio;
            // An empty or all-nonpositive item list gives ratio 0, which skips earning entirely
            // and avoids dividing by zero.
            if (totalSaleAmt <= 0.0) {
                pointRatio = 0.0;
            } else {
                ArrayList pointAppliedSaled = new ArrayList();
                for (Object obj : saledPos) {
                    String pointDiv = ((ContentValues) obj).getAsString("TD_POINTDIV");
                    // An item with no TD_POINTDIV counts as eligible; only an explicit value other
                    // than "1" excludes it.
                    if (pointDiv == null) pointDiv = "1";
                    if (pointDiv.equals("1")) {
                        pointAppliedSaled.add(obj);
                    }
                }
                double pointAppliedAmt = 0.0;
                for (Object obj : pointAppliedSaled) {
                    String str = ((ContentValues) obj).getAsString("TD_SALEAMT");
                    Double amount = str != null ? StringsKt.toDoubleOrNull(str) : null;
                    double v = amount != null ? amount.doubleValue() : 0.0;
                    pointAppliedAmt += v;
                }
                // Example: items of 10000 (TD_POINTDIV "1") and 5000 (TD_POINTDIV "0") give 10000
                // / 15000, a ratio of about 0.667.
                pointRatio = pointAppliedAmt / totalSaleAmt;
            }
            // 2-c-ii) P01/P07(현금 적립률), P02(카드 적립률) 결제금액 × 비율 × 고객등급 적립률로 적립금 계산
            if (pointRatio <= 0.0) {
                saveAmt = 0;
            } else {
                Iterator items = salep.iterator();
                Intrinsics.checkNotNullExpressionValue(items, "iterator(...)");
                double calcSavePoint = 0.0;
                while (items.hasNext()) {
                    Object next = items.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ContentValues item2 = (ContentValues) next;
                    String payCode = item2.getAsString("TP_PAYCD");
                    if (payCode == null) payCode = "";
                    String str = item2.getAsString("TP_PAYAMT");
                    // Every payment row, not only P08, must carry TP_PAYAMT on this path or the
                    // check throws.
                    Intrinsics.checkNotNullExpressionValue(str, "getAsString(...)");
                    Double amount = StringsKt.toDoubleOrNull(str);
                    // Each payment is scaled by the eligible ratio, so a 30000 P01 payment at
                    // ratio 0.667 counts as 20000.
                    double payAmt = (amount != null ? amount.doubleValue() : 0.0) * pointRatio;
                    switch (payCode) {
                        case "P01":
                        case "P07":
                            // MC_DIV "1" and "2" select the two named rate tiers; any other value,
                            // including a missing MC_DIV, falls to the normal rate. Each rate
                            // defaults to 0 when unset.
                            cardPointRate = custDiv.equals("1") ? prefs.getInt("custExcellentCashRate", 0)
                                    : custDiv.equals("2") ? prefs.getInt("custVIPCashRate", 0)
                                    : prefs.getInt("custNormalCashRate", 0);
                            break;
                        case "P02":
                            cardPointRate = custDiv.equals("1") ? prefs.getInt("custExcellentCardRate", 0)
                                    : custDiv.equals("2") ? prefs.getInt("custVIPCardRate", 0)
                                    : prefs.getInt("custNormalCardRate", 0);
                            break;
                        default:
                            // Payment codes other than P01, P07 and P02, including P08 itself,
                            // earn nothing.
                            cardPointRate = 0;
                            break;
                    }
                    double rateDouble = cardPointRate;
                    // Rates are whole percentages: 20000 at rate 2 adds 400.0. Fractions from each
                    // line are summed before any rounding.
                    calcSavePoint += (payAmt * rateDouble) / 100.0;
                }
                // Flooring happens once on the total, so two lines worth 150.6 each give 301, not
                // 300.
                double floorPoint = Math.floor(calcSavePoint);
                saveAmt = (int) floorPoint;
            }
        } else {
            saveAmt = 0;
        }

        // 3) 잔여 적립금: 기존 잔액 - 포인트 사용금액 + 이번 적립금 (음수 불가)
        String balPointStr = cvCust.getAsString("MC_BAL_P");
        Double balValue = balPointStr != null ? StringsKt.toDoubleOrNull(balPointStr) : null;
        double currentBalance = balValue != null ? balValue.doubleValue() : 0.0;

        // 4) 방문수 증가
        String visitCntStr = cvCust.getAsString("MC_VISITCNT");
        Integer visitCntValue = visitCntStr != null ? StringsKt.toIntOrNull(visitCntStr) : null;
        int visitCnt = visitCntValue != null ? visitCntValue.intValue() : 0;

        // Example: balance 1000, 1500 used and 400 earned gives -100, which is clamped to 0, so
        // REMAIN_POINT is never negative.
        double remainPoint = Math.max(0.0, currentBalance - pointUseAmt + saveAmt);

        SqlUtils.putPairWithInt(result, "MC_CODE", custNo, pointUseAmt, "POINT_AMT");
        result.put("SAVE_POINT", Integer.valueOf(saveAmt));
        result.put("REMAIN_POINT", Double.valueOf(remainPoint));
        // The stored visit count is incremented by one; a missing or unparsable count is read as 0
        // and becomes 1.
        result.put("VISIT_CNT", Integer.valueOf(visitCnt + 1));
        String txtDtMD = saleh.getAsString("TH_DTMD");
        if (txtDtMD == null) {
            // Without TH_DTMD, the current time from SaleUtils stands in before normalization.
            txtDtMD = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
        }
        result.put("LAST_VISIT_DATE", SaleUtils.normalizeDateTime(txtDtMD));
        return result;
    }

    // --------------------------------------------------
    // 적립금 복원/적립 취소 이력 로그 생성
    // --------------------------------------------------

    /**
     * 복원 포인트 데이터와 판매 헤더를 이용해 LOG_POINT 로그 아이템 목록을 생성합니다.
     *
     *   - RESTORE_POINT > 0 : 적립금 복원 로그 (LC_APPRAMT=RESTORE_POINT)
     *   - CANCEL_SAVE_POINT > 0 : 적립 취소 로그 (LC_APPRAMT=CANCEL_SAVE_POINT)
     *
     * @param saleh 판매 헤더
     * @param restorePointValues 복원 포인트 데이터
     *                           (MC_CODE, RESTORE_POINT, CANCEL_SAVE_POINT, AFTER_BAL_POINT 포함)
     */
    public static ArrayList buildPointLogs(ContentValues saleh, ContentValues restorePointValues) {
        ArrayList list = new ArrayList();
        // An empty list is returned when the customer code is absent, null or blank, or when both
        // amounts are zero, so callers can add the result without checks.
        if (!restorePointValues.containsKey("MC_CODE")) return list;

        String custNo = restorePointValues.getAsString("MC_CODE");
        if (custNo == null) return list;

        String restoreStr = restorePointValues.getAsString("RESTORE_POINT");
        // Values are read as strings and parsed as whole numbers, so a value stored as "500"
        // counts, while one stored as "500.0" fails to parse and is treated as 0.
        Integer restoreValue = restoreStr != null ? StringsKt.toIntOrNull(restoreStr) : null;
        int restorePoint = restoreValue != null ? restoreValue.intValue() : 0;

        String cancelStr = restorePointValues.getAsString("CANCEL_SAVE_POINT");
        int cancelSavePoint = 0;
        if (cancelStr != null) {
            Integer cancelValue = StringsKt.toIntOrNull(cancelStr);
            if (cancelValue != null) cancelSavePoint = cancelValue.intValue();
        }

        String balStr = restorePointValues.getAsString("AFTER_BAL_POINT");
        Double balValue = balStr != null ? StringsKt.toDoubleOrNull(balStr) : null;
        double currentBalance = balValue != null ? balValue.doubleValue() : 0.0;

        if (StringsKt.isBlank(custNo)) return list;

        if (restorePoint == 0 && cancelSavePoint == 0) return list;

        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String customerSql = QueryBuilder.buildCustomerByCodeQuery(custNo);
        // The customer name is read from the database only for the log rows; a customer that is
        // not found gives an empty name rather than stopping the logs.
        ContentValues row = database.selectRow(customerSql, null);
        String nameValue = row.getAsString("MC_NAME");
        String custName = nameValue != null ? nameValue : "";

        String saleKey = buildSaleKey(saleh);
        String orgBillNo = saleh.getAsString("TH_BILL");
        if (orgBillNo == null) orgBillNo = "";
        String orgBillDtMD = saleh.getAsString("TH_DATE");
        // A missing sale date or time falls back to the current date as yyyyMMdd or the current
        // time as HHmmss.
        if (orgBillDtMD == null) {
            orgBillDtMD = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyyMMdd", 2);
        }
        String orgBillTime = saleh.getAsString("TH_TIMES");
        if (orgBillTime == null) {
            orgBillTime = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HHmmss", 2);
        }
        double janAmt;

        // AFTER_BAL_POINT already includes both changes, so this backs them out to the balance
        // before the cancel. Example: after 1300, restore 500, take-back 200 gives 1000.
        janAmt = currentBalance - restorePoint + cancelSavePoint;

        // 적립금 복원 로그 (restorePoint > 0)
        if (restorePoint > 0) {
            // The restore row records the balance after restoring, 1500 in the example; without a
            // restore row janAmt stays at the starting balance.
            janAmt += restorePoint;
            ContentValues inner = CommonUtil.createValues("LC_CUSTNO", custNo, "LC_CUSTNM", custName);
            inner.put("LC_APPRAMT", String.valueOf(restorePoint));
            inner.put("LC_JANAMT", String.valueOf(janAmt));
            inner.put("LC_APPRDT", orgBillDtMD);
            inner.put("LC_APPRTM", orgBillTime);
            // The sale key plus a fixed suffix gives each log row its own unique value, so the
            // restore and take-back rows of one sale do not collide.
            ContentValues restoreLog = BaseFragment.buildCancelValues(inner, StringFormatter.concat(saleKey, "_RESTORE_POINT"), orgBillNo, "2", "3");
            list.add(new TableRecord(restoreLog, "LOG_POINT"));
        }

        // 적립 취소 로그 (cancelSavePoint > 0)
        if (cancelSavePoint > 0) {
            ContentValues inner2 = CommonUtil.createValues("LC_CUSTNO", custNo, "LC_CUSTNM", custName);
            inner2.put("LC_APPRAMT", String.valueOf(cancelSavePoint));
            // The take-back row records the balance after subtracting, 1500 - 200 = 1300 in the
            // example, which equals AFTER_BAL_POINT in every combination of the two amounts.
            inner2.put("LC_JANAMT", String.valueOf(janAmt - cancelSavePoint));
            inner2.put("LC_APPRDT", orgBillDtMD);
            inner2.put("LC_APPRTM", orgBillTime);
                        ContentValues cancelLog = BaseFragment.buildCancelValues(inner2, StringFormatter.concat(saleKey, "_CANCEL_SAVEPOINT"), orgBillNo, "2", "2");
            list.add(new TableRecord(cancelLog, "LOG_POINT"));
        }
        return list;
    }

    // --------------------------------------------------
    // MST_CUSTOMER 갱신 데이터 생성
    // --------------------------------------------------

    /**
     * 복원 포인트 데이터를 이용해 MST_CUSTOMER 갱신 아이템 1개를 생성합니다.
     * RESTORE_POINT 또는 CANCEL_SAVE_POINT가 0이 아닌 경우에만 생성합니다.
     *
     * @param restorePointValues 복원 포인트 데이터
     *                           (MC_CODE, AFTER_BAL_POINT, AFTER_USE_POINT,
     *                            AFTER_SAVE_POINT, RESTORE_POINT, CANCEL_SAVE_POINT 포함)
     */
    public static TableRecord buildCustomerUpdate(ContentValues restorePointValues) {
        // Null, not an empty record, means no customer update is needed; a caller must check for
        // it.
        if (!restorePointValues.containsKey("MC_CODE")) return null;

        int restorePoint = JsonValues.getInt(restorePointValues, "RESTORE_POINT");
        int cancelSavePoint = JsonValues.getInt(restorePointValues, "CANCEL_SAVE_POINT");

        if (restorePoint == 0 && cancelSavePoint == 0) return null;

        ContentValues v = new ContentValues();
        SharedPreferences sharedPreferences = prefs;
        v.put("MC_BRAND", SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "brand", "99999999"));
        StringFormatter.putPrefString(v, sharedPreferences, "store", "", "MC_STORE");
        v.put("MC_CODE", restorePointValues.get("MC_CODE").toString());
        // These keys must be present, as buildRestorePointValues writes them; a missing key throws
        // NullPointerException and a non-numeric value throws NumberFormatException.
        v.put("MC_BAL_P", Double.valueOf(Double.parseDouble(restorePointValues.get("AFTER_BAL_POINT").toString())));
        v.put("MC_USE_P", Double.valueOf(Double.parseDouble(restorePointValues.get("AFTER_USE_POINT").toString())));
        v.put("MC_SAVE_P", Double.valueOf(Double.parseDouble(restorePointValues.get("AFTER_SAVE_POINT").toString())));
        // MC_SENDYN is reset to "N" on every update record.
        v.put("MC_SENDYN", "N");
        return new TableRecord(v, "MST_CUSTOMER");
    }

    // --------------------------------------------------
    // 판매취소 시 적립금 복원 값 생성
    // --------------------------------------------------

    /**
     * buildRestorePointValues : 판매취소 시 이전 판매 기준 복원할 적립금 및 잔액 계산
     *
     * 계산 공식:
     *   RESTORE_POINT (복원) = P08 결제금액 절댓값 합계
     *   CANCEL_SAVE_POINT (취소) = 이전 판매 기준 SAVEPOINT 합계
     *   AFTER_BAL_POINT = 현재 잔여 포인트 + RESTORE_POINT - CANCEL_SAVE_POINT
     *   AFTER_USE_POINT = MAX(0, MC_USE_P - RESTORE_POINT)
     *   AFTER_SAVE_POINT = MAX(0, MC_SAVE_P - CANCEL_SAVE_POINT)
     *
     * @param saleh 원본 판매 헤더 (TH_CUSTNO, TH_VOIDNO 포함)
     * @param salep 원본 결제내역 (P08 합계 계산용)
     * @return ContentValues — MC_CODE, RESTORE_POINT, CANCEL_SAVE_POINT,
     *                         AFTER_BAL_POINT, AFTER_USE_POINT, AFTER_SAVE_POINT, MC_VISITCNT
     */
    public static ContentValues buildRestorePointValues(ContentValues saleh, ArrayList salep) {
        ContentValues result = new ContentValues();

        // 고객 기능 미사용 시 빈 결과 반환
        SharedPreferences sp = prefs;
        Intrinsics.checkNotNullParameter(sp, "sp");
        // Each early return gives an empty ContentValues with no MC_CODE, which buildPointLogs and
        // buildCustomerUpdate treat as nothing to do.
        if (!sp.getBoolean("useCustomer", false)) return result;

        // 고객번호 없으면 빈 결과 반환
        String custNo = saleh.getAsString("TH_CUSTNO");
        if (custNo == null) custNo = "";
        if (custNo.length() == 0) return result;

        // 현재 고객 정보 조회
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        String customerSql = QueryBuilder.buildCustomerByCodeQuery(custNo);
        ContentValues row = database.selectRow(customerSql, null);
        // A customer code that has no matching row is handled the same way as having no customer.
        if (!row.containsKey("MC_CODE")) return result;

        // P08 합계 계산 → RESTORE_POINT
        ArrayList p08List = new ArrayList();
        for (Object obj : salep) {
            if (Intrinsics.areEqual(((ContentValues) obj).getAsString("TP_PAYCD"), "P08")) {
                p08List.add(obj);
            }
        }
        double p08Sum = 0.0;
        for (Object obj : p08List) {
            ContentValues item = (ContentValues) obj;
            String str = item.getAsString("TP_PAYAMT");
            Intrinsics.checkNotNullExpressionValue(str, "getAsString(...)");
            Double amount = StringsKt.toDoubleOrNull(str);
            // The absolute value is taken before summing, so P08 amounts of -3000 and 3000 both
            // restore 3000, and a mixed list adds magnitudes without netting them.
            p08Sum += Math.abs(amount != null ? amount.doubleValue() : 0.0);
        }
        int restorePoint = (int) p08Sum;

        // 이전 판매 기준 SAVEPOINT 합계 → CANCEL_SAVE_POINT
        String prevSaleKey = saleh.getAsString("TH_VOIDNO");
        if (prevSaleKey == null) prevSaleKey = "";
        int cancelSavePoint = 0;
        // Earned points are taken back only when the point feature is on and the header names the
        // earlier sale in TH_VOIDNO; otherwise CANCEL_SAVE_POINT is 0.
        if (prefs.getBoolean("custPointYN", false) && prevSaleKey.length() > 0) {
            SharedPreferences sharedPreferences2 = QueryBuilder.preferences;
            // 작은따옴표 이스케이프로 SQL 문자열 리터럴 보호
            String sql = (new StringBuffer(" SELECT        IFNULL(SUM(LC_APPRAMT), 0)  FROM           LOG_POINT ")
                    .append(" WHERE         LC_UNIQUE = '" + prevSaleKey.replace("'", "''") + "_SAVEPOINT' ")
                    .append("     AND         LC_TRANDIV = '2'      AND         LC_USEYN = 'Y' ")).toString();
            Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
            String savedSum = database.selectString(sql);
            Double savedPoint = StringsKt.toDoubleOrNull(savedSum);
            // The summed amount is truncated, so 250.9 becomes 250; a result that does not parse
            // as a number gives 0.
            cancelSavePoint = savedPoint != null ? (int) savedPoint.doubleValue() : 0;
        }

        // 현재 잔액 및 사용/적립 포인트 추출
        String balStr = row.getAsString("MC_BAL_P");
        double prevBalance;
        if (balStr != null) {
            Double balValue = StringsKt.toDoubleOrNull(balStr);
            prevBalance = balValue != null ? balValue.doubleValue() : 0.0;
        } else {
            prevBalance = 0.0;
        }
        String useStr = row.getAsString("MC_USE_P");
        Double useValue = useStr != null ? StringsKt.toDoubleOrNull(useStr) : null;
        double prevUsePoint = useValue != null ? useValue.doubleValue() : 0.0;
        String saveStr = row.getAsString("MC_SAVE_P");
        Double saveValue = saveStr != null ? StringsKt.toDoubleOrNull(saveStr) : null;
        double prevSavePoint = saveValue != null ? saveValue.doubleValue() : 0.0;

        // 결과값 구성
        SqlUtils.putPairWithInt(result, "MC_CODE", custNo, restorePoint, "RESTORE_POINT");
        result.put("CANCEL_SAVE_POINT", Integer.valueOf(cancelSavePoint));
        // The balance is not clamped, unlike the next two values: a balance of 100, nothing
        // restored and 300 taken back gives -200.
        result.put("AFTER_BAL_POINT", Double.valueOf(prevBalance + restorePoint - cancelSavePoint));
        // Example: MC_USE_P 1000 with 1500 restored gives max(0, -500) = 0.
        result.put("AFTER_USE_POINT", Double.valueOf(Math.max(0.0, prevUsePoint - restorePoint)));
        result.put("AFTER_SAVE_POINT", Double.valueOf(Math.max(0.0, prevSavePoint - cancelSavePoint)));
        String visitCnt = row.getAsString("MC_VISITCNT");
        // The visit count is passed through unchanged as a string, with "0" when the row has none.
        result.put("MC_VISITCNT", visitCnt != null ? visitCnt : "0");
        return result;
    }

    // --------------------------------------------------
    // 결제수단(P01) 필드 맵 생성
    // --------------------------------------------------

    /**
     * buildPaymentFields : P01 결제수단 필드 맵 생성
     *
     * @param amount 결제 금액
     * @param transferYn EXTNM 값
     */
    public static HashMap buildPaymentFields(double amount, String transferYn) {
        Intrinsics.checkNotNullParameter(transferYn, "transferYn");
        // The array size must match the 27 entries below; an index written past 26 throws
        // ArrayIndexOutOfBoundsException.
        Pair[] pairs = new Pair[27];
        pairs[0] = new Pair("PAYCD", "P01");
        String strPAYNM = terminal.cashLabel();
        pairs[1] = new Pair("PAYNM", strPAYNM);
        // String.valueOf on a double always has a decimal part, so 5000 becomes "5000.0" for both
        // RECVAMT and PAYAMT.
        String decStr = String.valueOf(amount);
        pairs[2] = new Pair("RECVAMT", decStr);
        pairs[3] = new Pair("PAYAMT", decStr);
        pairs[4] = new Pair("VATAMT", "0");
        pairs[5] = new Pair("CHGAMT", "0");
        pairs[6] = new Pair("EXTAMT", "0");
        pairs[7] = new Pair("EXTNM", transferYn);
        pairs[8] = new Pair("EXTRATE", "0");
        pairs[9] = new Pair("DCDIV", "1");
        pairs[10] = new Pair("DCRATE", "0");
        pairs[11] = new Pair("APPRUSE", "N");
        pairs[12] = new Pair("CARDNO", "");
        pairs[13] = new Pair("APPRNO", "");
        pairs[14] = new Pair("APPRDT", "");
        pairs[15] = new Pair("APPRTM", "");
        pairs[16] = new Pair("REQAMT", "0");
        pairs[17] = new Pair("APPRAMT", "0");
        pairs[18] = new Pair("JANAMT", "0");
        pairs[19] = new Pair("CARDNM", "");
        pairs[20] = new Pair("MEIPNM", "");
        pairs[21] = new Pair("ALLOTLMT", "");
        pairs[22] = new Pair("PHONVOID", "N");
        pairs[23] = new Pair("APPMSG1", "");
        pairs[24] = new Pair("APPMSG2", "");
        pairs[25] = new Pair("APPMSG3", "");
        pairs[26] = new Pair("UNIQUE", "");
        return MapsKt.hashMapOf(pairs);
    }

    // --------------------------------------------------
    // 판매 키 조합
    // --------------------------------------------------

    /**
     * 판매 키: TH_BRAND, TH_STORE, TH_DATE, TH_POS, TH_SHIFT 조합 뒤에 TH_BILL을 붙인 값
     */
    public static String buildSaleKey(ContentValues saleh) {
        String brand = saleh.getAsString("TH_BRAND");
        String store = saleh.getAsString("TH_STORE");
        String date = saleh.getAsString("TH_DATE");
        String pos = saleh.getAsString("TH_POS");
        String shift = saleh.getAsString("TH_SHIFT");
        String bill = saleh.getAsString("TH_BILL");
        // Parts are joined with no separator, and a missing column is appended as the text "null"
        // by StringBuilder. Example: brand B1, store S2, date 20240101, pos 01, shift 1 and bill
        // 0005 give B1S22024010101 followed by 10005.
        StringBuilder sbKey = new StringBuilder().append(brand).append(store).append(date).append(pos).append(shift);
        sbKey.append(bill);
        return sbKey.toString();
    }
}
