package app.core;

import kotlin.math.MathKt;

/** Rounds an amount to a whole number, halves up (Kotlin's roundToInt: NaN throws). */
public final class AmountRounder {
    private AmountRounder() {
    }

    public static int round(double amount) {
        return MathKt.roundToInt(amount);
    }
}
