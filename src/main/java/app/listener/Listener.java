package app.listener;

/* Library internals (Firebase Crashlytics: the analytics-event receiver registration), no app path constructs it; kept for reading, not compiled.
import calendar.range.RangeResult;
*/

/**
 * Callback that receives a RangeResult through deliver.
 */
public interface Listener {
/* Library internals (Firebase Crashlytics: deliver registers the breadcrumb receiver), no app code calls it; kept for reading, not compiled.
    void deliver(RangeResult range);
*/
}
