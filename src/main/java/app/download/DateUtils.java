/*
 * Date helpers for sales screens that work on yyyyMMdd strings and a store closing hour written
 * like "06시". businessDate moves the system date back a day before the closing hour. The range
 * methods start at that hour on a given date and end one second before the next day, week or
 * month. useCompactDate picks yyyyMMddHHmmss or yyyy.MM.dd HH:mm:ss output. The lower half exposes
 * the same helpers under the names the screens call, and two conversions delegate to SaleUtils.
 */
package app.download;

import kotlin.Pair;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

/**
 * 날짜 관련 Util 설정
 */
public abstract class DateUtils {
    public final static DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd");
    public final static DateTimeFormatter COMPACT_DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    public final static DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");

    public static DateTimeFormatter dateTimeFormatter(boolean useCompactDate) {
        return useCompactDate ? COMPACT_DATE_TIME_FORMAT : DATE_TIME_FORMAT;
    }

    /**
     * Removes every "시" and reads the rest as an integer, and text that is not a number gives 0:
     * "06시" becomes 06:00 and "" becomes midnight. Hours outside 0 to 23 make LocalTime.of throw
     * DateTimeException.
     */
    public static LocalTime parseTimeOfDay(String timeStr) {
        Integer hour = StringsKt.toIntOrNull(timeStr.replace("시", ""));
        int normalizedHour = hour != null ? hour.intValue() : 0;

        return LocalTime.of(normalizedHour, 0, 0);
    }

    public static String businessDate(String systemDate, String timeStr) {
        LocalDate date = LocalDate.parse(systemDate, DATE_FORMAT);
        // Compares against the device's current time: with close time "06시", at 03:00 the day
        // before systemDate is returned, and from 06:00 on systemDate itself.
        date = LocalTime.now().isBefore(parseTimeOfDay(timeStr)) ? date.minusDays(1L) : date;

        String result = date.format(DATE_FORMAT);
        return result;
    }

    public static String weekStartOffset(String businessDate, long weekOffset) {
        // with(MONDAY) moves to the Monday of the same ISO week, six days back from a Sunday, then
        // plusWeeks shifts by whole weeks; a Sunday with offset -1 gives the Monday 13 days
        // earlier.
        String result = LocalDate.parse(businessDate, DATE_FORMAT).with(DayOfWeek.MONDAY).plusWeeks(weekOffset).format(DATE_FORMAT);
        return result;
    }

    public static Pair<String, String> weekRange(String businessDate, String timeStr, boolean useCompactDate) {
        DateTimeFormatter formatter = dateTimeFormatter(useCompactDate);
        LocalDateTime start = LocalDate.parse(businessDate, DATE_FORMAT).atTime(parseTimeOfDay(timeStr));
        // Seven days less one second: a start at 06:00:00 on day D ends at 05:59:59 on day D+7, so
        // consecutive weeks neither overlap nor leave a gap.
        LocalDateTime end = start.plusDays(7L).minusSeconds(1L);

        return new Pair(start.format(formatter), end.format(formatter));
    }

    public static Pair offsetDayRange(String businessDate, String timeStr, long dayOffset, boolean useCompactDate) {
        DateTimeFormatter formatter = dateTimeFormatter(useCompactDate);
        // The offset applies after the closing hour is attached: offset -1 with "06시" gives
        // 06:00:00 the day before businessDate through 05:59:59 on businessDate.
        LocalDateTime start = LocalDate.parse(businessDate, DATE_FORMAT).atTime(parseTimeOfDay(timeStr)).plusDays(dayOffset);
        LocalDateTime end = start.plusDays(1L).minusSeconds(1L);

        return new Pair(start.format(formatter), end.format(formatter));
    }

    // 기준 월을 포함해 monthCount개월 전부터 기준 월 끝까지의 범위
    public static Pair monthSpanRange(String businessDate, String timeStr, long monthCount, boolean useCompactDate) {
        DateTimeFormatter formatter = dateTimeFormatter(useCompactDate);
        LocalDateTime base = LocalDate.parse(businessDate, DATE_FORMAT).atTime(parseTimeOfDay(timeStr));
        // monthCount 1 gives the same range as monthRange; monthCount 3 with a base on the 15th
        // starts on the 15th two months earlier. minusMonths clamps to the month's length, so a
        // base on the 31st can start on an earlier day.
        LocalDateTime start = base.minusMonths(monthCount - 1L);
        LocalDateTime end = base.plusMonths(1L).minusSeconds(1L);

        return new Pair(start.format(formatter), end.format(formatter));
    }

    public static String previousYearDate(String dateIn) {
        // Expects eight leading digits; shorter text throws StringIndexOutOfBoundsException and
        // non-digits throw NumberFormatException.
        int year = Integer.parseInt(dateIn.substring(0, 4));
        int month = Integer.parseInt(dateIn.substring(4, 6));
        int day = Integer.parseInt(dateIn.substring(6, 8));
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; the time-of-day fields keep the current
        // time but are not formatted.
        calendar.set(year, month - 1, day);
        // Field 1 is Calendar.YEAR; a 29 February becomes 28 February of the previous year because
        // add pins the day to the month's length.
        calendar.add(1, -1);
        String result = (new SimpleDateFormat("yyyyMMdd")).format(calendar.getTime());
        return result;
    }

    public static Pair<String, String> monthRange(String businessDate, String timeStr, boolean useCompactDate) {
        DateTimeFormatter formatter = dateTimeFormatter(useCompactDate);
        LocalDateTime start = LocalDate.parse(businessDate, DATE_FORMAT).atTime(parseTimeOfDay(timeStr));
        // plusMonths clamps, so a start on the 31st ends one second before the closing hour on the
        // last day of a shorter next month.
        LocalDateTime end = start.plusMonths(1L).minusSeconds(1L);

        return new Pair(start.format(formatter), end.format(formatter));
    }

    public static String firstDayOfMonth(String date) {
        // plusMonths(0L) leaves the date unchanged, so the result is the 1st of the same month.
        String result = LocalDate.parse(date, DATE_FORMAT).withDayOfMonth(1).plusMonths(0L).format(DATE_FORMAT);
        return result;
    }

    public static String firstDayOfMonthOffset(String startDate, int monthOffset) {
        // Only the year and month digits are read, so the day part of startDate may be absent.
        int year = Integer.parseInt(startDate.substring(0, 4));
        int month = Integer.parseInt(startDate.substring(4, 6));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // Field 2 is Calendar.MONTH and the add carries into the year: month 12 with offset 1
        // gives the 1st of January of the next year.
        calendar.add(2, monthOffset);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String result = formatter.format(calendar.getTime());
        return result;
    }

    public static String addDays(String startDate, int dayOffset) {
        int year = Integer.parseInt(startDate.substring(0, 4));
        int month = Integer.parseInt(startDate.substring(4, 6));
        int day = Integer.parseInt(startDate.substring(6, 8));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        // Field 5 is Calendar.DAY_OF_MONTH; the add rolls over month and year ends, so the last
        // day of a month plus 1 gives the 1st of the next.
        calendar.add(5, dayOffset);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String result = formatter.format(calendar.getTime());
        return result;
    }

    /**
     * Gives the same pair as offsetDayRange with offset 0 and compact output: "06시" yields
     * 06:00:00 on businessDate through 05:59:59 the next day.
     */
    public static Pair dayRangeFromHour(String businessDate, String timeStr) {
        DateTimeFormatter businessDatePattern = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        DateTimeFormatter displayDatePattern = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");
        DateTimeFormatter queryDatePattern = DateTimeFormatter.ofPattern("yyyyMMdd");

        // timeStr에서 "시"를 제거한 뒤, Int로 파싱
        String digitsOnly = timeStr.replace("시", "");
        Integer hour = StringsKt.toIntOrNull(digitsOnly);
        // As in parseTimeOfDay, non-numeric text means midnight and an hour outside 0 to 23 makes
        // atTime throw DateTimeException.
        int normalizedHour = hour != null ? hour.intValue() : 0;

        // businessDate에 시간 추가
        LocalDate bizDate = LocalDate.parse(businessDate, queryDatePattern);
        LocalDateTime startTime = bizDate.atTime(normalizedHour, 0);
        LocalDateTime endTime = startTime.plusDays(1).minusSeconds(1);

        String dateInfo = startTime.format(businessDatePattern);
        String endDateStr = endTime.format(businessDatePattern);

        return new Pair(dateInfo, endDateStr);
    }

    // the period helpers under the names the payment-history screen calls them by

    public static String baseDateTime(String systemDate, String timeStr) {
        return businessDate(systemDate, timeStr);
    }

    // The names the sales screens call for the helpers above (yyyyMMdd dates, "06시" close times).

    /** businessDate: the sales date, a day back before the store's closing hour. */
    public static String adjustForCloseTime(String systemDate, String closeTime) {
        return businessDate(systemDate, closeTime);
    }

    @SuppressWarnings("unchecked")
    public static Pair<String, String> dayRange(String businessDate, String closeTime, long dayOffset, boolean useCompactDate) {
        // The cast only restores the type parameters, since offsetDayRange always builds its pair
        // from two formatted Strings.
        return (Pair<String, String>) offsetDayRange(businessDate, closeTime, dayOffset, useCompactDate);
    }

    @SuppressWarnings("unchecked")
    public static Pair<String, String> monthsRange(String businessDate, String closeTime, long monthCount, boolean useCompactDate) {
        return (Pair<String, String>) monthSpanRange(businessDate, closeTime, monthCount, useCompactDate);
    }

    public static String weekStart(String businessDate, long weekOffset) {
        return weekStartOffset(businessDate, weekOffset);
    }

    public static String monthStart(String date) {
        return firstDayOfMonth(date);
    }

    /** A yyyyMMddHHmmss time as the API sends it (yyyy-MM-dd HH:mm:ss; other lengths give ""). */
    public static String toApiDate(String compact) {
        return SaleUtils.formatDashedDateTime(compact);
    }

    /** A yyyyMMddHHmmss time as the screens show it (yyyy.MM.dd HH:mm:ss); other text is kept. */
    public static String toDisplayDate(String compact) {
        // Null gives "", and text of any length other than 14 comes back unchanged; 14 characters
        // that are not a valid yyyyMMddHHmmss time make parse throw DateTimeParseException.
        if (compact == null || compact.length() != 14) {
            return compact == null ? "" : compact;
        }
        // A trailing 093000 becomes 09:30:00 after the dotted date.
        return LocalDateTime.parse(compact, COMPACT_DATE_TIME_FORMAT).format(DATE_TIME_FORMAT);
    }

    /** SaleUtils.formatNumber: the number in data formatted with the DecimalFormat pattern. */
    public static String formatNumber(Object data, String pattern) {
        return SaleUtils.formatNumber(data, pattern);
    }

    /** The first day of the month monthOffset months away. */
    public static String addMonths(String date, int monthOffset) {
        return firstDayOfMonthOffset(date, monthOffset);
    }

    public static String yearAgo(String date) {
        return previousYearDate(date);
    }

    /** monthSpanRange under the name the sales-detail screen calls. */
    @SuppressWarnings("unchecked")
    public static Pair<String, String> multiMonthRange(String businessDate, String closeTime, long monthCount, boolean useCompactDate) {
        return (Pair<String, String>) monthSpanRange(businessDate, closeTime, monthCount, useCompactDate);
    }
}
