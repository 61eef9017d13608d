package app.card;

import java.util.Locale;

/**
 * Easy-pay (simple payment) kinds as the payment rows carry them in PAYDIV: the code is found from
 * the issuer text a terminal returns (issuer name and message), and named for display.
 */
public final class CardHelper {
    private static final String[][] KINDS = {
        {"1", "카카오페이", "KAKAO", "카카오"},
        {"2", "네이버페이", "NAVER", "네이버"},
        {"3", "페이코", "PAYCO", "페이코"},
        {"4", "제로페이", "ZERO", "제로페이"},
        {"5", "SSG페이", "SSG", "SSGPAY"},
        {"6", "토스페이", "TOSS", "토스"},
        {"7", "알리페이", "ALIPAY", "알리"},
        {"8", "LINEPAY", "LINE", "라인"},
        {"9", "위챗페이", "WECHAT", "위챗"},
    };

    private CardHelper() {
    }

    /** The easy-pay code ("1".."9") named in the issuer text; "" when none is. */
    public static String findCardCode(String barcode, String issuerText) {
        String text = issuerText == null ? "" : issuerText.toUpperCase(Locale.ROOT);
        for (String[] kind : KINDS) {
            for (int i = 2; i < kind.length; i++) {
                if (text.contains(kind[i])) {
                    return kind[0];
                }
            }
        }
        return "";
    }

    /** The display name of an easy-pay code; the issuer text for an unknown code. */
    public static String findCardName(String code, String issuerText) {
        for (String[] kind : KINDS) {
            if (kind[0].equals(code)) {
                return kind[1];
            }
        }
        return issuerText == null ? "" : issuerText.trim();
    }

    /** The card name for the easy-pay code a card log row carries (LC_SIGN); fallback for an unknown code. */
    public static String fromSign(String code, String fallback) {
        return findCardName(code, fallback);
    }
}
