/*
 * Formats chart values as whole numbers with grouping separators. The float is cut to an int,
 * turned into text and parsed back into a double before formatting, and 0 is formatted instead if
 * that throws.
 */
package app.home;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class NumberValueFormatter extends ValueFormatter {
    @Override // ValueFormatter
    public final String getFormattedValue(float f) {
        // The int cast truncates toward zero, so 1234.7f becomes 1234 and later prints as "1,234".
        // The "##" fraction digits of the pattern therefore never show.
        Integer valueOf = Integer.valueOf((int) f);
        // DecimalFormat takes its grouping and decimal symbols from the default locale, so the
        // separator character can differ between devices.
        NumberFormat format = new DecimalFormat("#,##0.##");
        String formatted;
        try {
            String digits = valueOf.toString().replace(",", "");
            formatted = format.format(Double.parseDouble(digits));
        } catch (Exception e) {
            formatted = format.format(0L);
        }
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }
}
