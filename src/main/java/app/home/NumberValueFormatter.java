package app.home;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import X6.r_2;

import O6.Intrinsics;

public final class NumberValueFormatter extends i2.b_2 {
    @Override // i2.b_2
    public final String a(float f) {
        // (int) truncates toward zero, so 1234.9f shows as "1,234"; the ".##" decimals never
        // appear.
        Integer valueOf = Integer.valueOf((int) f);
        NumberFormat format = new DecimalFormat("#,##0.##");
        String formatted;
        try {
            String digits = r_2.M1(valueOf.toString(), ",", "");
            formatted = format.format(Double.parseDouble(digits));
        } catch (Exception e) {
            formatted = format.format(0L);
        }
        Intrinsics.b(formatted);
        return formatted;
    }
}
