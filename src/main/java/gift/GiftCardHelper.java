package gift;

import android.content.ContentValues;

/**
 * Tells a gift-voucher easy-pay approval (LOG_EASYPAY row) apart from an app payment when a sale is
 * sent: such a row names a voucher ("상품권", "기프트" or "gift") in its card name or pay type.
 */
public final class GiftCardHelper {
    private GiftCardHelper() {
    }

    /** The voucher name found in the row, or "" for an ordinary app payment. */
    public static String giftType(ContentValues log) {
        for (String key : new String[]{"LC_CDNM", "LC_PAYTYPE"}) {
            String value = log.getAsString(key);
            if (value != null && isGift(value.trim())) {
                return value.trim();
            }
        }
        return "";
    }

    /** The name sent for the voucher: the row's own card name, else the voucher name. */
    public static String giftName(String giftType, String cardName) {
        return cardName.isEmpty() ? giftType : cardName;
    }

    /** The UseType sent for a voucher approval ("APP" is kept for other easy payments). */
    public static String giftMessage(String giftType) {
        return "GIFT";
    }

    private static boolean isGift(String value) {
        return value.contains("상품권") || value.contains("기프트") || value.toLowerCase().contains("gift");
    }

    /** The voucher code of an easy-pay log row (its voucher name), or "" for an app payment. */
    public static String payCode(ContentValues log) {
        return giftType(log);
    }

    /** The item name sent for a voucher of the given code. */
    public static String payName(String payCode, String cardName) {
        return giftName(payCode, cardName);
    }

    /** The use type (SubCol1) sent for a voucher of the given code. */
    public static String payType(String payCode) {
        return giftMessage(payCode);
    }
}
