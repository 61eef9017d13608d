package helper;

import app.order2.SqlUtils;

/**
 * The kiosk card screen's name for the helpers of app.order2.SqlUtils.
 */
public final class ValueHelper extends SqlUtils {
    private ValueHelper() {
    }
}
