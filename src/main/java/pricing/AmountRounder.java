package pricing;

import com.tellevex.unionlite.application.UnionApp;

/**
 * The app holder as the rider dialog (app.delivery.DeliverySelectFragment) reaches it while it is
 * built: it makes sure the app's preferences, local store and texts exist before the dialog reads
 * them (UnionApp).
 */
public final class AmountRounder {
    private static final Config CONFIG = new Config();

    private AmountRounder() {
    }

    /** Makes sure the preferences and the local store are created (UnionApp.load). */
    public static void init() {
        UnionApp.getInstance().load();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** The app's stores, each created on first use. */
    public static final class Config {
        /** The local store (UnionApp.getCache). */
        public void reset() {
            UnionApp.getInstance().getCache();
        }

        /** The preferences (UnionApp.getPrefs). */
        public void apply() {
            UnionApp.getInstance().getPrefs();
        }

        /** The texts of the chosen language (UnionApp.getStrings). */
        public void commit() {
            UnionApp.getInstance().getStrings();
        }
    }
}
