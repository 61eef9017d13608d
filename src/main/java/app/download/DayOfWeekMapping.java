/*
 * Builds a lookup table indexed by DayOfWeek ordinal that gives Monday through Sunday the numbers
 * 1 through 7, so a switch can branch on fixed small numbers; a constant whose lookup throws
 * NoSuchFieldError is skipped.
 */
package app.download;

import java.time.DayOfWeek;

/**
 * DayOfWeek 분기용 순번 매핑 테이블 (월=1 ... 일=7)
 */
public abstract class DayOfWeekMapping {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Sized from values() so every ordinal has a slot; any slot left unset stays 0, which
        // matches no case.
        int[] map = new int[DayOfWeek.values().length];
        try {
            map[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = map;
    }
}
