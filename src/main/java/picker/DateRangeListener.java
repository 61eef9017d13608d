package picker;

import java.util.Calendar;

/** Told by the date-range calendar when a start date is picked and when a full range is picked. */
public interface DateRangeListener {
    void onStartDate(Calendar start);

    void onRangeSelected(Calendar start, Calendar end);
}
