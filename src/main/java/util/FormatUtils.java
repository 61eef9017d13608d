package util;

import app.download.SaleUtils;

/**
 * The kiosk card screen's name for the number and date formats of app.download.SaleUtils.
 */
public final class FormatUtils {
    /** The receiver handed to formatNow, as SaleUtils.INSTANCE is. */
    public static final SaleUtils INSTANCE = SaleUtils.INSTANCE;

    private FormatUtils() {
    }

    public static String formatNumber(Object data, String pattern) {
        return SaleUtils.formatNumber(data, pattern);
    }

    public static String formatNow(SaleUtils receiver, String pattern, int mask) {
        return SaleUtils.formatNow(receiver, pattern, mask);
    }

    /** The order time (LO_TSTAFFNM, "HH:mm:ss") of an order number or time stamp (yyyyMMddHHmmss...). */
    public static String staffName(String orderNo) {
        return SaleUtils.formatTimeOfDay(orderNo);
    }

    /** A date-time as the 14-digit stamp (yyyyMMddHHmmss) the table screen loads orders by; "" when unreadable. */
    public static String formatDate(String dateTime) {
        return SaleUtils.normalizeDateTime(dateTime);
    }
}
