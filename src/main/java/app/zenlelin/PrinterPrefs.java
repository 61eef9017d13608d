/*
 * Exposes the app's shared preferences and cache, taken once from UnionApp.instance when the class
 * is first initialized.
 */
package app.zenlelin;

import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;
import app.order2.PosOrderStore;

public abstract class PrinterPrefs {
    public static final SharedPreferences preferences = UnionApp.instance.getPrefs();
    public static final PosOrderStore config = UnionApp.instance.getCache();
}
