package util;

import app.download.CommonUtil;

/**
 * The kiosk card screen's name for the text and extra helpers of app.download.CommonUtil.
 */
public final class LabelUtils extends CommonUtil {
    private LabelUtils() {
    }
}
