/*
 * Static helpers that turn a payment record held in ContentValues into display text: a unique key,
 * masked names, phone and card numbers, an approved amount, payment-method names and formatted
 * amounts. Most methods branch on the DIV field and then read the LC_* columns that belong to that
 * payment method. Names come from the shared payConfig parser and the VAN name from the shared
 * prefs, both fetched once from the application instance when the class loads. The methods keep no
 * state of their own, so they can be called in any order.
 */
package app.download;

import com.tellevex.unionlite.application.UnionApp;
import app.rollout.JsonParser;

import app.query.JsonValues;
import app.text.StringFormatter;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.NoSuchElementException;

/**
 * 결제 내역 표시 포맷 도우미.
 *
 *  · 결제수단(DIV) → 표시명 / 승인번호 선택 / 카드번호 마스킹 / 승인금액 계산
 *  · UniqueKey 계산 / 이름·전화번호 마스킹
 *  · {@link #prefs} 의 VAN 구분값, {@link #payConfig} 의 결제수단 표시명을 사용한다
 */
public abstract class PaymentFormat {

    /**
     * Read once when the class loads; vanCompanyName takes the companyvandiv int from it.
     */
    public static final SharedPreferences prefs = UnionApp.getInstance().getPrefs();

    /** 결제수단 표시명 조회용. */
    public static final JsonParser payConfig = UnionApp.getInstance().getClang();

    // ---------- UniqueKey / 마스킹 ----------

    /** TH_UNIQUE 가 있으면 그대로, 없으면 6개 필드를 이어 붙여 생성(하나라도 비어 있으면 ""). */
    public static String uniqueKey(ContentValues evt) {
        // A non-blank TH_UNIQUE is returned as is; a blank or missing one falls through to the
        // composed key.
        String uk = getStringValue(evt, "TH_UNIQUE");
        if (!StringsKt.isBlank(uk)) return uk;
        Iterable<String> fallbackParts = (Iterable<String>) Arrays.asList(new String[]{getStringValue(evt, "TH_BRAND"), getStringValue(evt, "TH_STORE"), getStringValue(evt, "TH_DATE"), getStringValue(evt, "TH_POS"), getStringValue(evt, "TH_SHIFT"), getStringValue(evt, "TH_BILL")});
        // The list always holds six entries, so the loop runs; one blank part, such as a TH_POS of
        // "  ", makes the whole result "" rather than a partial key.
        if (!(fallbackParts instanceof Collection) || !((Collection) fallbackParts).isEmpty()) {
            Iterator iterator = fallbackParts.iterator();
            while (iterator.hasNext()) {
                if (StringsKt.isBlank((String) iterator.next())) return "";
            }
        }
        // Parts are concatenated with no separator: brand A, store 01, date X, pos 2, shift 1 and
        // bill 7 give "A01X217".
        return String.join("", fallbackParts);
    }

    /** ContentValues 에서 필드를 문자열로 추출 — getAsString 이 null 이면 get(key).toString(), 그마저 null 이면 "". */
    public static String getStringValue(ContentValues values, String key) {
        // Never returns null: a missing key or a null value both end as "".
        String direct = values.getAsString(key);
        if (direct != null) {
            return direct;
        }
        Object obj = values.get(key);
        String str = obj != null ? obj.toString() : null;
        return str == null ? "" : str;
    }

    /** 이름 마스킹: 숫자 8자리 이상이면 전화번호 마스킹, 2자는 뒤 1자 마스킹, 3자 이상은 중간 마스킹, 1자는 그대로. */
    public static String maskName(String name) throws IOException {
        // The name is trimmed first, so surrounding spaces count neither for the blank check nor
        // for the length rules below.
        String name2 = StringsKt.trim((CharSequence) name).toString();
        if (StringsKt.isBlank(name2)) return "";
        StringBuilder digitsRaw = new StringBuilder();
        for (char c : name2.toCharArray()) {
            if (Character.isDigit(c)) digitsRaw.append(c);
        }
        // Digits are counted anywhere in the text; eight or more, as in "010-1234-5678", sends the
        // trimmed text through phone masking instead.
        if (digitsRaw.toString().length() >= 8) {
            return maskPhoneNumber(name2);
        }
        int length = name2.length();
        if (length == 1) return name2;
        if (length == 2) {
            if (name2.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            // Two characters keep the first one: "AB" becomes "A*".
            return name2.charAt(0) + "*";
        }
        if (name2.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        char first = name2.charAt(0);
        // Three or more characters keep the first and last and star the rest: "ABCDE" gets
        // length-2 = 3 stars, giving "A***E".
        String maskedMid = StringsKt.repeat("*", name2.length() - 2);
        if (name2.length() != 0) {
            return first + maskedMid + name2.charAt(StringsKt.getLastIndex(name2));
        }
        throw new NoSuchElementException("Char sequence is empty.");
    }

    /** 전화번호 마스킹: 숫자 8자리 미만은 원본, 11자리 이상은 {앞3}****{뒤4}, 그 외는 {앞2}****{뒤4}. */
    public static String maskPhoneNumber(String phone) throws IOException {
        // Only digits are kept, so separators vanish from the masked result; the middle is always
        // four stars whatever the digit count.
        StringBuilder digitsRaw = new StringBuilder();
        for (char c : phone.toCharArray()) {
            if (Character.isDigit(c)) digitsRaw.append(c);
        }
        String digits = digitsRaw.toString();
        if (digits.length() < 8) {
            // Under eight digits the input comes back untouched, separators included: "123-4567"
            // stays as is.
            return phone;
        }
        if (digits.length() >= 11) {
            String prefix = digits.substring(0, 3);
            // "010-1234-5678" has 11 digits, giving "010****5678".
            return StringFormatter.concat(prefix, "****", StringsKt.takeLast(digits, 4));
        }
        // Eight to ten digits keep two leading digits: "0212345678" becomes "02****5678".
        return StringFormatter.concat(StringsKt.take(digits, 2), "****", StringsKt.takeLast(digits, 4));
    }

    // ---------- 마스킹 카드번호 ----------

    /**
     * DIV 별 카드/바코드 정보를 반환한다.
     *  · "40" → LC_CARDNO 원본
     *  · "16"/"51"/"53" → LC_BARCODE 마스킹
     *  · "13" → LC_QRCODE 원본
     *  · 그 외 → LC_CARDNO, '*' 가 없으면 마스킹
     */
    public static String maskedCardNo(ContentValues values) {
        String div = values.getAsString("DIV");
        if (div != null) {
            // Each branch compares the string hash first and then equals confirms the exact code,
            // so an unlisted or null DIV reaches the default below.
            int hashCode = div.hashCode();
            if (hashCode != 1570) {
                if (hashCode != 1573) {
                    if (hashCode != 1660) {
                        if (hashCode != 1692) {
                            if (hashCode == 1694 && div.equals("53")) {
                                String barcode = values.getAsString("LC_BARCODE");
                                return SalesDataUtils.maskAfterSixChars(barcode);
                            }
                        } else if (div.equals("51")) {
                            String barcode = values.getAsString("LC_BARCODE");
                            return SalesDataUtils.maskAfterSixChars(barcode);
                        }
                    } else if (div.equals("40")) {
                        // DIV 40 returns LC_CARDNO exactly as stored, without masking.
                        String cardNo = values.getAsString("LC_CARDNO");
                        return cardNo;
                    }
                } else if (div.equals("16")) {
                    String barcode = values.getAsString("LC_BARCODE");
                    return SalesDataUtils.maskAfterSixChars(barcode);
                }
            } else if (div.equals("13")) {
                String qrCode = values.getAsString("LC_QRCODE");
                return qrCode;
            }
        }
        String defaultCardNo = values.getAsString("LC_CARDNO");
        // In the default case LC_CARDNO goes through maskCardNumber only when it holds no '*', so
        // an already masked number is not masked twice.
        if (StringsKt.indexOf(defaultCardNo, "*", 0, false) == -1) {
            defaultCardNo = SalesDataUtils.maskCardNumber(defaultCardNo);
        }
        return defaultCardNo;
    }

    // ---------- 승인금액 ----------

    /**
     * LC_MPAYCODE 가 10/20 이면 LC_TOTAMT - LC_ASSISTAMT,
     * 그 외는 LC_APPRAMT 를 문자열로 반환.
     */
    public static String approvedAmount(ContentValues values) {
        String format;
        // Pay codes 10 and 20 derive the amount: an LC_TOTAMT of 10000 with an LC_ASSISTAMT of
        // 3000 gives "7000".
        if (Intrinsics.areEqual(values.getAsString("LC_MPAYCODE"), "10") || Intrinsics.areEqual(values.getAsString("LC_MPAYCODE"), "20")) {
            // Both columns are unboxed, so a missing one throws NullPointerException instead of
            // counting as zero.
            int totAmt = values.getAsInteger("LC_TOTAMT");
            Integer addAmt = values.getAsInteger("LC_ASSISTAMT");
            return String.valueOf(totAmt - addAmt.intValue());
        }
        // Any other code, null included, returns LC_APPRAMT unchanged as text; it too must be
        // present.
        format = values.getAsInteger("LC_APPRAMT").toString();
        return format;
    }

    // ---------- 표시명 ----------

    /**
     * DIV 별 결제수단 표시명에 baseName 을 붙여 반환한다.
     *  · 1 → LC_TRANNM(그대로) / 6·16·53 → 설정 표시명 / 13 → LC_SVRID 가 99 이면 기본명, 아니면 LC_SVRNM
     *  · 40 → LC_TRANDIV(2/3) 별 TOUCH 표시명, 그 외 "" / 51 → LINEPAY / 그 외 → LC_CDNM
     */
    public static String buildDisplayName(ContentValues values, String baseName) {
        JsonParser payConfig = PaymentFormat.payConfig;
        String div = values.getAsString("DIV");
        if (div != null) {
            // Case labels are the hash codes of the DIV strings; the equals check inside each case
            // picks the branch, and a miss breaks out to the LC_CDNM default.
            switch (div.hashCode()) {
                case 49:
                    if (div.equals("1")) {
                        // DIV 1 returns LC_TRANNM alone, without baseName, unlike every other
                        // branch.
                        String tranNm = values.getAsString("LC_TRANNM");
                        return tranNm;
                    }
                    break;
                case 54:
                    if (div.equals("6")) {
                        return StringFormatter.concat(payConfig.getName6(), " ", baseName);
                    }
                    break;
                case 1570:
                    if (div.equals("13")) {
                        // An LC_SVRID of 99 swaps LC_SVRNM for the configured default server name.
                        String defaultSvrName = Intrinsics.areEqual(values.getAsString("LC_SVRID"), "99") ? payConfig.getDefaultSvrName() : values.getAsString("LC_SVRNM");
                        return StringFormatter.concat(defaultSvrName, " ", baseName);
                    }
                    break;
                case 1573:
                    if (div.equals("16")) {
                        return StringFormatter.concat(payConfig.getName16(), " ", baseName);
                    }
                    break;
                case 1660:
                    if (div.equals("40")) {
                        String tranDiv = values.getAsString("LC_TRANDIV");
                        String str;
                        if (Intrinsics.areEqual(tranDiv, "2")) {
                            str = payConfig.getTouchName2();
                        } else {
                            // DIV 40 with an LC_TRANDIV other than 2 or 3 gives "", dropping
                            // baseName too.
                            if (!Intrinsics.areEqual(tranDiv, "3")) {
                                return "";
                            }
                            str = payConfig.getTouchName3();
                        }
                        // Yields "TOUCH " + touch name + " " + baseName.
                        return JsonValues.buildFour("TOUCH ", str, " ", baseName);
                    }
                    break;
                case 1692:
                    if (div.equals("51")) {
                        return "LINEPAY ".concat(baseName);
                    }
                    break;
                case 1694:
                    if (div.equals("53")) {
                        return StringFormatter.concat(payConfig.getName53(), " ", baseName);
                    }
                    break;
            }
        }
        // Any other or null DIV gives LC_CDNM, a space, then baseName.
        return StringFormatter.concat(values.getAsString("LC_CDNM"), " ", baseName);
    }

    /** DIV 별 지불방법명. 해당 없으면 기본명. */
    public static String payTypeName(ContentValues payCtx) {
        String div = payCtx.getAsString("DIV");
        JsonParser jp = payConfig;
        if (div != null) {
            int hashCode = div.hashCode();
            if (hashCode != 49) {
                if (hashCode != 1570) {
                    // DIV 40 with an LC_TRANDIV other than 2 or 3 returns "" rather than the
                    // default name.
                    if (hashCode == 1660 && div.equals("40")) {
                        String tranDiv = payCtx.getAsString("LC_TRANDIV");
                        return Intrinsics.areEqual(tranDiv, "2") ? jp.getTouchLabel2() : Intrinsics.areEqual(tranDiv, "3") ? jp.getTouchLabel3() : "";
                    }
                } else if (div.equals("13")) {
                    return jp.getName13();
                }
            } else if (div.equals("1")) {
                return jp.getName1();
            }
        }
        // DIV values other than 1, 13 and 40, and a null DIV, get the default name.
        return jp.getDefaultName();
    }

    /** 코드(00/10/20) 별 표시명, 해당 없으면 "". */
    public static String payCodeName(String payCode) {
        // payCode must not be null, since its hashCode is taken before any comparison.
        switch (payCode.hashCode()) {
            case 1536:
                if (payCode.equals("00"))
                    return payConfig.getCode00Name();
                break;
            case 1567:
                if (payCode.equals("10"))
                    return payConfig.getCode10Name();
                break;
            case 1598:
                if (payCode.equals("20"))
                    return payConfig.getCode20Name();
                break;
        }
        // Codes other than 00, 10 and 20 give an empty name.
        return "";
    }

    /** companyvandiv 설정값에 해당하는 VAN사 표시명. */
    public static String vanCompanyName() {
        SharedPreferences preferences = prefs;
        // A missing setting reads as 0 and maps to the first label; values outside 0 to 10 get the
        // fallback label.
        switch (preferences.getInt("companyvandiv", 0)) {
            case 0:
                return "미사용";
            case 1:
                return "KIS";
            case 2:
                return "KOVAN";
            case 3:
                return "KSNET";
            case 4:
                return "KFTC";
            case 5:
                return "SMARTRO";
            case 6:
                return "KOCES";
            case 7:
                return "DAOU";
            case 8:
                return "NICE";
            case 9:
                return "JTNET";
            case 10:
                return "SPC";
            default:
                return "확인불가";
        }
    }

    public static final String amountPattern = "#,##0";

    /** 금액 문자열을 #,##0 패턴으로 포맷(실패 시 0). signIndicator 가 "2" 이면 "-" 접두. */
    public static String formatAmount(String amount, String signIndicator) {
        String decimalFormat = amountPattern;
        // The #,##0 pattern groups thousands with commas.
        java.text.NumberFormat amountFormatter = JsonValues.decimalFormat(decimalFormat, "pattern", decimalFormat);
        String formattedValue = "";
        try {
            // Commas are stripped before parsing, so already formatted input round-trips:
            // "1,234,567" parses to 1234567.0 and prints as "1,234,567".
            formattedValue = amountFormatter.format(Double.parseDouble(StringsKt.replace(amount.toString(), ",", "", false)));
        } catch (Exception e) {
            // Any parse failure, such as "abc", "" or a null amount, prints 0 instead of throwing.
            formattedValue = amountFormatter.format(0L);
        }
        // A sign indicator of 2 prefixes a minus: "1,000" becomes "-1,000"; any other value leaves
        // the text as formatted.
        return signIndicator.equals("2") ? "-".concat(formattedValue) : formattedValue;
    }

    /** 승인번호 필드 선택: DIV=13 이면 LC_TRANSID, 그 외는 LC_APPRNO. */
    public static String approvalNumber(ContentValues payCtx) {
        // DIV 13 reads LC_TRANSID; every other DIV, null included, reads LC_APPRNO.
        if (Intrinsics.areEqual(payCtx.getAsString("DIV"), "13")) {
            String transId = payCtx.getAsString("LC_TRANSID");
            return transId;
        }
        String apprNo = payCtx.getAsString("LC_APPRNO");
        return apprNo;
    }
}
