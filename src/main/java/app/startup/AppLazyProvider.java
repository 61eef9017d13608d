package app.startup;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.tellevex.unionlite.application.UnionApp;

import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;

import kotlin.jvm.functions.Function0;

/**
 * The values behind UnionApp's lazy fields, one kind each: 0 the cache (PosOrderStore on the one
 * PosDatabaseHelper of the process), 2 the app's preferences, 3 the shared Toast (secondLazy).
 * Kind 1 (firstLazy) is read nowhere and gives null.
 */
public final class AppLazyProvider implements Function0<Object> {
    private final UnionApp app;
    private final int kind;

    public AppLazyProvider(UnionApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                PosOrderStore store = new PosOrderStore();
                store.dbHelper = PosDatabaseHelper.getInstance(app);
                return store;
            }
            case 2: {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
                return prefs;
            }
            case 3:
                // The one Toast every CustomActivity shows its messages with.
                return new Toast(app);
            default:
                return null;
        }
    }
}
