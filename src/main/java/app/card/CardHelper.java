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

    /**
     * The easy-pay code ("1".."9") of the simple-payment code a KFTC reply carries
     * (SIMPLE_PAYMENT_CODE): the code itself when it already is one, else the kind its text names;
     * "" for a plain card payment.
     */
    public static String getSimplePayType(String simplePayCode) {
        String code = simplePayCode == null ? "" : simplePayCode.trim();
        for (String[] kind : KINDS) {
            if (kind[0].equals(code)) {
                return code;
            }
        }
        return findCardCode("", code);
    }

    /** The display name of a KFTC simple-payment code; "" when it names no easy-pay kind. */
    public static String getSimplePayName(String simplePayCode) {
        String type = getSimplePayType(simplePayCode);
        return type.length() == 0 ? "" : findCardName(type, "");
    }

    /** The acquirer's name of a KFTC reply (BUYINGBANK); an easy payment without one is bought by its issuer. */
    public static String getBuyingBankName(String issuerName, java.util.Map<?, ?> outputData) {
        Object name = outputData.get("BUYINGBANK");
        String text = name == null ? "" : String.valueOf(name).trim();
        return text.length() > 0 ? text : (issuerName == null ? "" : issuerName);
    }

    /**
     * The acquirer's code of a KFTC reply (BUYINGBANKCODE); when the reply has none and the
     * acquirer is the issuer (buyingBankName is the card name), the issuer's code (ISSUERBANKCODE).
     */
    public static String getBuyingBankCode(String buyingBankName, java.util.Map<?, ?> outputData) {
        Object code = outputData.get("BUYINGBANKCODE");
        String text = code == null ? "" : String.valueOf(code).trim();
        if (text.length() == 0 && buyingBankName != null && buyingBankName.equals(outputData.get("CARDNAME"))) {
            Object issuerCode = outputData.get("ISSUERBANKCODE");
            text = issuerCode == null ? "" : String.valueOf(issuerCode).trim();
        }
        return text;
    }

    /** The display name of a PAYDIV easy-pay code; the given default name for an unknown code. */
    public static String payDivName(String code, String defaultName) {
        return findCardName(code, defaultName);
    }
}
