package calendar.style

/** Options of the date-range calendar: whether taps may change the selected range. */
class CalendarStyleAttributes(var isEditable: Boolean = true)
