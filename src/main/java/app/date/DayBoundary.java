package app.date;

/** Where a date of a selected range falls: its first day, a day inside it, or its last day. */
public enum DayBoundary {
    START,
    MIDDLE,
    END
}
