package calendar.util

/** Thrown by the date-range calendar when a range is given backwards or outside the visible months. */
class CalendarRangeException(message: String) : RuntimeException(message)
