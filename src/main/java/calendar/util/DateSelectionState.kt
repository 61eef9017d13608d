package calendar.util

/** Where one day stands against the selected range of the date-range calendar. */
enum class DateSelectionState {
    /** The range's first day (the range spans more than one day). */
    START_DATE,

    /** The range's last day. */
    LAST_DATE,

    /** The only day selected, or the range starts and ends on it. */
    START_END_SAME,

    /** A day after the start and before the end. */
    IN_SELECTED_RANGE,

    /** Outside the selection. */
    UNKNOWN
}
