package app.core;

import android.content.SharedPreferences;

import kotlin.math.MathKt;

/** Rounds an amount to a whole number, halves up (Kotlin's roundToInt: NaN throws). */
public final class AmountRounder {
    private AmountRounder() {
    }

    public static int round(double amount) {
        return MathKt.roundToInt(amount);
    }

    /** round under the names the card screen, the table sale and the sync call. */
    public static int roundAmount(double amount) {
        return round(amount);
    }

    public static int roundToInt(double amount) {
        return round(amount);
    }

    /** The application context, making sure the app is set up before a list is built. */
    public static android.content.Context ensureReady() {
        return com.tellevex.unionlite.application.UnionApp.context();
    }

    private static final AmountRounder INSTANCE = new AmountRounder();

    /** The shared instance, through which list adapters reach the app's labels. */
    public static AmountRounder getInstance() {
        return INSTANCE;
    }

    /** The app's current-language strings (UnionApp.strings), payment labels included. */
    public app.pos.AppUtils getLabels() {
        return com.tellevex.unionlite.application.UnionApp.getInstance().strings;
    }

    /** The application context. */
    public static android.content.Context getContext() {
        return com.tellevex.unionlite.application.UnionApp.getInstance();
    }

    /** The application context (getContext), as the payment-history handlers call it. */
    public static android.content.Context appContext() {
        return getContext();
    }

    /** The same as ensureReady, as the kiosk payment screen calls it. */
    public static android.content.Context ensureLoaded() {
        return ensureReady();
    }

    /** The app's shared preferences (UnionApp.getPrefs). */
    public SharedPreferences getPreferences() {
        return com.tellevex.unionlite.application.UnionApp.getInstance().getPrefs();
    }

    /** The shared instance, as the delivery screen reaches the app's settings texts. */
    public static AmountRounder getServices() {
        return INSTANCE;
    }

    /** The app's current-language strings (getLabels). */
    public app.pos.AppUtils getAppSettings() {
        return getLabels();
    }
}
