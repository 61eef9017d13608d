package app.listener;

import calendar.range.RangeResult;

/**
 * Callback that receives a RangeResult through deliver.
 */
public interface Listener {
    void deliver(RangeResult range);
}
