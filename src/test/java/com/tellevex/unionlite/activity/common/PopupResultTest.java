/*
 * Opens each popup activity of activity.common with the extras its callers pass, clicks one of its
 * buttons, and checks what comes back: the result code it was given, the "end" flag and any echoed
 * values. open builds and sets up the activity, then idles the main looper for 500 ms. tap clicks
 * a view, idles again, asserts the popup is finishing and returns its result intent. The device is
 * marked online before each test so that no network-error overlay covers the popup. A popup tested
 * twice is opened the second time from a copy of the first intent, so both see the same extras.
 */
package com.tellevex.unionlite.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Each popup of activity.common, opened with the extras its callers give, hands back its answer. */
@RunWith(RobolectricTestRunner.class)
public class PopupResultTest {

    @Before
    public void online() {
        // The device is online, as the start reports it: a popup shows no network-error overlay.
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Setting the capabilities on the active network changes what the connectivity manager
        // reports for it, before any popup is built.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the caller's intent at the popup, so the tests can build their intents
        // from extras alone.
        T activity = Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // 500 ms of main-looper time runs the popup's posted work; the timeout test idles longer
        // on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Intent tap(Activity activity, View view) {
        view.performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // Asserting the finish before reading the result makes a button that leaves the popup open
        // fail here rather than with a null intent.
        assertTrue(activity.isFinishing());
        return shadow.getResultIntent();
    }

    @Test
    public void alertAnswersConfirmOrCancelUnderItsCode() {
        // as CustomActivity.showAlert opens it
        Intent intent = new Intent().putExtra("msg", "delete?").putExtra("resultCode", 4321).putExtra("mode", "1");
        ActivityAlert alert = open(ActivityAlert.class, intent);
        assertEquals("delete?", alert.getBinding().valueTwo.getText().toString());
        Intent answer = tap(alert, alert.getBinding().valueOne);
        // The code passed in "resultCode" comes back as the activity's result code in place of
        // RESULT_OK.
        assertEquals(4321, shadowOf(alert).getResultCode());
        assertTrue(answer.getBooleanExtra("end", false));
        assertEquals("1", answer.getStringExtra("mode"));

        // Copying the intent keeps the same message, mode and code for the second alert.
        ActivityAlert second = open(ActivityAlert.class, new Intent(intent));
        answer = tap(second, second.getBinding().labelOne);
        // cancel answers end=false: the callers read "end" with true as the default (UpdateResultCallback, MainResultCallback)
        assertTrue(answer.getBooleanExtra("cancel", false) && !answer.getBooleanExtra("end", true));
    }

    @Test
    public void timeoutAlertConfirmsOrTimesOut() {
        // A 4000 ms time is longer than open's 500 ms idle, so the confirm tap closes the popup
        // before it times out.
        Intent intent = new Intent().putExtra("msg", "saved").putExtra("time", 4000L).putExtra("confirm", true).putExtra("resultCode", 8100);
        ActivityTimeoutAlert alert = open(ActivityTimeoutAlert.class, intent);
        View confirm = (View) alert.timeoutAlertBinding.confirmButton;
        Intent answer = tap(alert, confirm);
        assertEquals(8100, shadowOf(alert).getResultCode());
        assertTrue(answer.getBooleanExtra("end", false));

        // With the time cut to 1000 ms, 3 s of idling lets the popup close on its own, with no
        // tap.
        ActivityTimeoutAlert timed = open(ActivityTimeoutAlert.class, new Intent(intent).putExtra("time", 1000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timed.isFinishing());
    }

    @Test
    public void calculatorReturnsTheTypedNumberAndThePasswordVerdict() {
        Intent intent = new Intent().putExtra("data", "0").putExtra("title", "password").putExtra("type", "password").putExtra("resultCode", 5001);
        ActivityCalculator calculator = open(ActivityCalculator.class, intent);
        calculator.getBinding().keyButton1.performClick();
        calculator.getBinding().keyButton2.performClick();
        calculator.getBinding().keyButton3.performClick();
        idle();
        // The expected text is built from the three keys' labels, so the check holds whatever
        // digits the layout puts on them.
        String typed = calculator.getBinding().keyButton1.getText().toString() + calculator.getBinding().keyButton2.getText()
                + calculator.getBinding().keyButton3.getText();
        // Clicking clearButton closes the calculator with the typed text in numbertext. This test
        // stores no kioskPassword, so the verdict in successStr is false.
        Intent answer = tap(calculator, calculator.getBinding().clearButton);
        assertEquals(5001, shadowOf(calculator).getResultCode());
        assertEquals(typed, answer.getStringExtra("numbertext"));
        assertEquals("password", answer.getStringExtra("type"));
        assertFalse(answer.getBooleanExtra("successStr", true));
    }

    @Test
    public void calculatorTakesThePasswordTheSettingHolds() {
        Intent intent = new Intent().putExtra("data", "0").putExtra("title", "password").putExtra("type", "password").putExtra("resultCode", 5001);
        ActivityCalculator calculator = open(ActivityCalculator.class, intent);
        String typed = calculator.getBinding().keyButton1.getText().toString() + calculator.getBinding().keyButton2.getText()
                + calculator.getBinding().keyButton3.getText();
        // The password is written through the calculator's own preferences after it opens but
        // before any key is typed, so the verdict taken on closing compares against it.
        calculator.preferences.edit().putString("kioskPassword", typed).commit();
        calculator.getBinding().keyButton1.performClick();
        calculator.getBinding().keyButton2.performClick();
        calculator.getBinding().keyButton3.performClick();
        idle();
        Intent answer = tap(calculator, calculator.getBinding().clearButton);
        assertTrue(answer.getBooleanExtra("successStr", false));
    }

    @Test
    public void changeAlertTellsWhichChoice() {
        ActivityChangeAlert alert = open(ActivityChangeAlert.class, new Intent().putExtra("resultCode", 7001));
        // iconView is the choice that answers end=true with click=false.
        Intent answer = tap(alert, alert.getBinding().iconView);
        assertEquals(7001, shadowOf(alert).getResultCode());
        assertTrue(answer.getBooleanExtra("end", false));
        assertFalse(answer.getBooleanExtra("click", true));
    }

    @Test
    public void customerAlertRegistersThePhoneOrDeclines() {
        // as CustomerSearchHandler opens it for a number with no member
        Intent intent = new Intent().putExtra("phone", "01012345678").putExtra("resultCode", 6600);
        ActivityCustomerAlert alert = open(ActivityCustomerAlert.class, intent);
        // valueView takes the registration: the answer echoes the phone the popup was opened with,
        // so the caller can register it.
        Intent answer = tap(alert, alert.getBinding().valueView);
        assertEquals(6600, shadowOf(alert).getResultCode());
        assertTrue(answer.getBooleanExtra("end", false));
        assertEquals("01012345678", answer.getStringExtra("phone"));

        ActivityCustomerAlert second = open(ActivityCustomerAlert.class, new Intent(intent));
        answer = tap(second, second.getBinding().labelView);
        // labelView declines, answering end=false.
        assertFalse(answer.getBooleanExtra("end", true));
    }

    @Test
    public void downProgressClosesWithTheDownloadCode() {
        // The popup finishes during setup even with an empty intent, answering code 3001 with
        // end=true.
        ActivityDownProgress progress = open(ActivityDownProgress.class, new Intent());
        assertTrue(progress.isFinishing());
        assertEquals(3001, shadowOf(progress).getResultCode());
        assertTrue(shadowOf(progress).getResultIntent().getBooleanExtra("end", false));
    }
}
