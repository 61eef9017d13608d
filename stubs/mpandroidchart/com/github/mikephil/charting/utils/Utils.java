/*
 * Stand-in for MPAndroidChart (not served by the package registry): just the members the app
 * calls, written from its callers. Utils: dp to pixels.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
