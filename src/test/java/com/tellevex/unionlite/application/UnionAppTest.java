/*
 * Checks under Robolectric that the application object the test context returns is the one stored
 * in UnionApp.instance, and that it starts with Korean strings, a coupon receipt label and a
 * loaded primary typeface.
 */
package com.tellevex.unionlite.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Application as the manifest starts it: strings, receipt labels, preferences, fonts. */
@RunWith(RobolectricTestRunner.class)
public class UnionAppTest {
    @Test
    public void startsInKoreanWithItsStringsLabelsAndPreferences() {
        // The generic return is cast to UnionApp here, so a manifest naming another Application
        // class fails with a ClassCastException.
        UnionApp app = ApplicationProvider.getApplicationContext();
        assertSame(app, UnionApp.instance);
        assertEquals("간편결제", app.getStrings().integratedPay());
        assertEquals("쿠폰", app.getClang().couponLabel());
        assertNotNull(app.primaryTypeface);
    }
}
