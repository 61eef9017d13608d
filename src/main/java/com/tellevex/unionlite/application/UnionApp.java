/*
 * Holds the process-wide Application instance, together with the texts, fonts and preferences that
 * screens read through it. onCreate publishes the instance, points the log directory into the
 * files directory and reads the "lang" preference. From that value it picks a message table and a
 * receipt label table, loads three fonts and applies the matching locale. Preferences and the
 * local store are built lazily on first access. The message and label tables are set only in
 * onCreate, so their getters throw if read before it, and the static accessors return null until
 * then.
 */
package com.tellevex.unionlite.application;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.LocaleListCompat;

import app.config.ApiConfig;
import app.pos.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.rollout.JsonParser;

import app.startup.AppLazyProvider;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import app.touch.PosMessages;

import app.order2.PosOrderStore;

import app.receipt2.ReceiptLabels;

public final class UnionApp extends Application {
    /**
     * Set at the start of onCreate; getInstance(), context() and appComponent() return it, and
     * give null before then.
     */
    public static UnionApp instance;
    /** The app's locales while the platform has no per-app language (below API 33). */
    public static LocaleListCompat appLocales = LocaleListCompat.getEmptyLocaleList();
    /**
     * Each lazy value is built on its first getValue by AppLazyProvider, which receives a distinct
     * index.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new AppLazyProvider(this, 2));
    /**
     * volatile, so values assigned in onCreate are seen by other threads; strings and clang stay
     * null until then.
     */
    public volatile AppUtils strings;
    public volatile JsonParser clang;
    public volatile Typeface primaryTypeface;
    public volatile Typeface secondaryTypeface;
    public volatile Typeface tertiaryTypeface;

    public final Lazy firstLazy = LazyKt.lazy(new AppLazyProvider(this, 1));

    public final Lazy cacheLazy = LazyKt.lazy(new AppLazyProvider(this, 0));
    public final Lazy secondLazy = LazyKt.lazy(new AppLazyProvider(this, 3));

    public static UnionApp getInstance() {
        return instance;
    }

    /** The application context. */
    public static Context context() {
        return instance;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when read before
     * onCreate assigns clang.
     */
    public final JsonParser getClang() {
        JsonParser cLang = this.clang;
        if (cLang != null) {
            return cLang;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clang");
        throw null;
    }

    public final PosOrderStore getCache() {
        return (PosOrderStore) this.cacheLazy.getValue();
    }

    /**
     * Same check as getClang, but the exception names the property "lang".
     */
    public final AppUtils getStrings() {
        AppUtils lang = this.strings;
        if (lang != null) {
            return lang;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lang");
        throw null;
    }

    /**
     * A null from the provider fails checkNotNullExpressionValue before the cast.
     */
    public final SharedPreferences getPrefs() {
        Object prefs = this.prefsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(prefs, "getValue(...)");
        return (SharedPreferences) prefs;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // The log directory is the "log" folder inside the app's private files directory; only the
        // File object is created here, no directory is made.
        ApiConfig.logDir = new File(this.getFilesDir(), "log");

        SharedPreferences prefs = this.getPrefs();
        // getString returns "kor" only when the key is absent. A stored blank value is turned into
        // "kor" below, but only in this local variable; the preference itself is not rewritten.
        String language = prefs.getString("lang", "kor");
        Intrinsics.checkNotNull(language);

        boolean isBlank = StringsKt.isBlank(language);
        if (isBlank) {
            language = "kor";
        }

        // Any value other than "kor" or "eng" gets the same tables as "kor" (PosMessages(1),
        // ReceiptLabels(2)) and is written back as "kor". For example, "jpn" gives the "kor" texts
        // and the preference becomes "kor".
        this.strings = language.equals("kor") ? new PosMessages(1) : (language.equals("eng") ? new PosMessages(0) : new PosMessages(1));
        if (!language.equals("kor") && !language.equals("eng")) {
            SharedPreferences prefs2 = this.getPrefs();
            SharedPreferences.Editor edit = prefs2.edit();
            edit.putString("lang", "kor");
            // apply() saves in the background without blocking startup.
            edit.apply();
        }

        this.clang = language.equals("kor") ? new ReceiptLabels(2) : (language.equals("eng") ? new ReceiptLabels(0) : new ReceiptLabels(2));

        // Each font is loaded only while its field is null, so a font already set is kept.
        // checkNotNull throws if getFont returns null.
        Typeface typeface = this.primaryTypeface;
        if (typeface == null) {
            Typeface plex = ResourcesCompat.getFont(this, 2131296258);
            Intrinsics.checkNotNull(plex);
            this.primaryTypeface = plex;
        }
        Typeface secondaryTypeface = this.secondaryTypeface;
        if (secondaryTypeface == null) {
            Typeface plex = ResourcesCompat.getFont(this, 2131296256);
            Intrinsics.checkNotNull(plex);
            this.secondaryTypeface = plex;
        }
        Typeface tertiaryTypeface = this.tertiaryTypeface;
        if (tertiaryTypeface == null) {
            Typeface plex3 = ResourcesCompat.getFont(this, 2131296257);
            Intrinsics.checkNotNull(plex3);
            this.tertiaryTypeface = plex3;
        }

        // The stored code maps to a language tag: "eng" to "en", anything else to "ko".
        boolean isKor = language.equals("kor");
        if (isKor || !language.equals("eng")) {
            language = "ko";
        } else {
            language = "en";
        }

        LocaleListCompat locales = LocaleListCompat.forLanguageTags(language);
        Objects.requireNonNull(locales);

        int i = Build.VERSION.SDK_INT;
        // From API 33 the platform LocaleManager stores the per-app locale, and the compat list is
        // passed over as its language-tag string. If the LocaleManager service is missing, the
        // locale is left unchanged.
        if (i >= 33) {
            LocaleManager localeManager = this.getSystemService(LocaleManager.class);
            if (localeManager != null) {
                localeManager.setApplicationLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
            }
        }
        else {
            // Below API 33 the app keeps the list itself in appLocales and sets the JVM default
            // locale to its first entry. The equals check skips this when the list is unchanged,
            // and the class lock guards the static write.
            boolean isSameLocales = locales.equals(appLocales);
            if (!isSameLocales) {
                synchronized (UnionApp.class) {
                    appLocales = locales;
                    Locale.setDefault(locales.get(0));
                }
            }
        }

        File codeCacheDir = this.getCodeCacheDir();
        Intrinsics.checkNotNullExpressionValue(codeCacheDir, "getCodeCacheDir(...)");
        // Marks the code cache directory read-only as the last startup step.
        codeCacheDir.setReadOnly();
    }

    /** The application as its own service locator (preferences, local store), as the settings screen reads it. */
    public static UnionApp appComponent() {
        return instance;
    }

    /** Makes sure the preferences and the local store are created before a screen reads them. */
    public final void load() {
        getPrefs();
        getCache();
    }

    public final SharedPreferences preferences() {
        return getPrefs();
    }

    /** The app's message table (the texts in the chosen language). */
    public final AppUtils appData() {
        return getStrings();
    }

    /** Makes sure the UI message table is created before a screen reads it. */
    public final void start() {
        getStrings();
    }

    /** An editor of the app's preferences. */
    public final SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    /** Makes sure the message and label tables are created before a screen reads them. */
    public final void prepare() {
        getStrings();
        getClang();
    }
}
