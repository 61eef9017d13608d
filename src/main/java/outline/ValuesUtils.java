package outline;

import app.query.JsonValues;

/**
 * The kiosk card screen's name for the ContentValues and text helpers of app.query.JsonValues.
 */
public final class ValuesUtils extends JsonValues {
    private ValuesUtils() {
    }
}
