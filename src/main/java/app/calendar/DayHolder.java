package app.calendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One month of the sales calendar as a seven-column grid: the cells before the month's first day
 * hold 0, then the day numbers 1 to the month's length. The calendar is the month shown (the
 * previous/next buttons move it and build a new holder).
 */
public final class DayHolder {
    public final Calendar calendar;
    public final int year;
    /** Calendar.MONTH, 0 to 11. */
    public final int month;
    public final ArrayList<Integer> days = new ArrayList<>();

    public DayHolder(Calendar calendar) {
        this.calendar = calendar;
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            days.add(0);
        }
        int length = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= length; day++) {
            days.add(day);
        }
    }

    /** Hands this month's calendar to the callback (after it was moved to another month). */
    /** Hands the (moved) calendar to the callback, which shows that month (ItemListAdapter2.setDate). */
    @SuppressWarnings("unchecked")
    public void applyCallback(kotlin.jvm.functions.Function1 callback) {
        callback.invoke(calendar);
    }
}
