package download;

import app.download.SaleUtils;

/** The clock text of the order page (the current date and time as SaleUtils shows it). */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public String currentTime() {
        return SaleUtils.INSTANCE.formatDisplayDateTime();
    }
}
