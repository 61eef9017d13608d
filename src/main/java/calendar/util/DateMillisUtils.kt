package calendar.util

import java.util.Calendar

/** Millisecond view of calendar dates, for ordering a day against a selected range. */
object DateMillisUtils {
    @JvmStatic
    fun toMillis(date: Calendar): Long = date.timeInMillis
}
