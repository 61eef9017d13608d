package app.zenlelin;

import android.content.SharedPreferences;

import app.core.AmountRounder;
import app.order2.PosOrderStore;

/**
 * Both values are read once, when the class is first loaded.
 */
public abstract class PrinterPrefs {
    public static final SharedPreferences preferences = AmountRounder.get().preferences();
    public static final PosOrderStore config = AmountRounder.get().orderStore();
}
