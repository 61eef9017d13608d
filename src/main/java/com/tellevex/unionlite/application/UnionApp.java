package com.tellevex.unionlite.application;

import D.l_2;

import app.pos.AppUtils;

import I.g_2;

import O6.Intrinsics;

import app.rollout.JsonParser;

import X6.j_2;

import app.startup.AppLazyProvider;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;

import g.k_2;
import g.m_2;

import java.io.File;
import java.util.Objects;

import app.touch.PosMessages;

import app.order2.PosOrderStore;

import app.receipt2.ReceiptLabels;

import z6.i;

public final class UnionApp extends Application {
    public static UnionApp instance;
    public final i prefsLazy = new i(new AppLazyProvider(this, 2));
    public volatile AppUtils strings;
    public volatile JsonParser clang;
    public volatile Typeface primaryTypeface;
    public volatile Typeface secondaryTypeface;
    public volatile Typeface tertiaryTypeface;

    public final i firstLazy = new i(new AppLazyProvider(this, 1));

    public final i cacheLazy = new i(new AppLazyProvider(this, 0));
    public final i secondLazy = new i(new AppLazyProvider(this, 3));
    public final JsonParser getClang() {
        JsonParser cLang = this.clang;
        if (cLang != null) {
            return cLang;
        }
        Intrinsics.k("clang");
        throw null;
    }

    public final PosOrderStore getCache() {
        return (PosOrderStore) this.cacheLazy.getValue();
    }

    public final AppUtils getStrings() {
        AppUtils lang = this.strings;
        if (lang != null) {
            return lang;
        }
        Intrinsics.k("lang");
        throw null;
    }

    public final SharedPreferences getPrefs() {
        Object prefs = this.prefsLazy.getValue();
        Intrinsics.d(prefs, "getValue(...)");
        return (SharedPreferences) prefs;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so the static instance is available for the rest of startup.
        instance = this;

        SharedPreferences prefs = this.getPrefs();
        // A missing key reads as "kor", and a blank value is treated the same way.
        String language = prefs.getString("lang", "kor");
        Intrinsics.b(language);

        boolean isBlank = j_2.W1(language);
        if (isBlank) {
            language = "kor";
        }

        // Only "kor" and "eng" are recognised. Anything else gets Korean strings, and the stored
        // preference is rewritten to "kor" so later launches read a known value.
        this.strings = language.equals("kor") ? new PosMessages(1) : (language.equals("eng") ? new PosMessages(0) : new PosMessages(1));
        if (!language.equals("kor") && !language.equals("eng")) {
            SharedPreferences prefs2 = this.getPrefs();
            SharedPreferences.Editor edit = prefs2.edit();
            edit.putString("lang", "kor");
            edit.apply();
        }

        this.clang = language.equals("kor") ? new ReceiptLabels(2) : (language.equals("eng") ? new ReceiptLabels(0) : new ReceiptLabels(2));

        // Each typeface is loaded only while its field is still null.
        Typeface typeface = this.primaryTypeface;
        if (typeface == null) {
            Typeface plex = l_2.a(this, 2131296258);
            Intrinsics.b(plex);
            this.primaryTypeface = plex;
        }
        Typeface secondaryTypeface = this.secondaryTypeface;
        if (secondaryTypeface == null) {
            Typeface plex = l_2.a(this, 2131296256);
            Intrinsics.b(plex);
            this.secondaryTypeface = plex;
        }
        Typeface tertiaryTypeface = this.tertiaryTypeface;
        if (tertiaryTypeface == null) {
            Typeface plex3 = l_2.a(this, 2131296257);
            Intrinsics.b(plex3);
            this.tertiaryTypeface = plex3;
        }

        // The local value was not rewritten above, so any unrecognised language still maps to the
        // "ko" tag here.
        boolean isKor = language.equals("kor");
        if (isKor || !language.equals("eng")) {
            language = "ko";
        } else {
            language = "en";
        }

        g_2 locales = g_2.a(language);
        a1.i delegateState = m_2.o;
        Objects.requireNonNull(locales);

        // API level 33 and above takes the first branch. Below 33, the update runs under a lock
        // and only when the locales differ from the current ones.
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            Object localeManager = m_2.d();
            if (localeManager != null) {
                g.l_2.b(localeManager, k_2.a(locales.a.a.toLanguageTags()));
            }
        }
        else {
            boolean isSameLocales = locales.equals(m_2.q);
            if (!isSameLocales) {
                synchronized (m_2.v) {
                    m_2.q = locales;
                    m_2.b();
                }
            }
        }

        File codeCacheDir = this.getCodeCacheDir();
        Intrinsics.d(codeCacheDir, "getCodeCacheDir(...)");
        // The boolean result is ignored; if the call fails, the directory stays writable.
        codeCacheDir.setReadOnly();
    }
}
