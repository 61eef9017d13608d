package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import app.rollout.JsonParser;

import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import terminal.Terminals;

/**
 * The card screen against each terminal's stand-in, as the payment screen opens it: pref vandiv picks the
 * bridge, the bridge sends the terminal's request and reads its reply, and the screen returns 2300 (approved,
 * with the 19-slot data list) or, opened to cancel with the VAN name the approval holds (slot 10, as the payment
 * history's return passes it), 2302 once and 2305 (already cancelled) the second time.
 * The kiosk card screen picks the terminal by its own numbering (companyvandiv).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CardTerminalTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> terminals() {
        return Arrays.asList(new Object[][]{{1, "KIS", 1}, {2, "KOVAN", 2}, {3, "KSNET", 3}, {4, "KFTC", 4}, {5, "SMARTRO", 5},
                {6, "KOCES", 6}, {7, "DAOU", 7}, {8, "NICE", 0}, {9, "JTNET", 8}, {10, "SPC", 9}});
    }

    private final int vandiv;
    private final String van;
    /** The kiosk's own numbering (companyvandiv): 8 is JTNET, 9 SPC, and it has no NICE (0). */
    private final int companyvandiv;
    private Host host;

    public CardTerminalTest(int vandiv, String van, int companyvandiv) {
        this.vandiv = vandiv;
        this.van = van;
        this.companyvandiv = companyvandiv;
    }

    @Before
    public void setUp() {
        Terminals.install();
        SharedPreferences prefs = ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs();
        prefs.edit().putInt("vandiv", vandiv).putInt("companyvandiv", companyvandiv).putString("vanTrmnlNo", "1234567890")
                .putString("vanBizrno", "1234567890").commit();
        openGates();
        host = new Host(new PrintStream(new ByteArrayOutputStream()));
        online();
    }

    /** A screen left open at the end of a test keeps its alert gate shut for the next test's screens. */
    @After
    public void tearDown() {
        openGates();
    }

    static void openGates() {
        for (int level = 1; level <= 6; level++) JsonParser.clearLevel(level);
        JsonParser.TOTAL_VISA111 = false;
    }

    /** The device is online, as the host's start makes it: each screen checks the network as it resumes. */
    public static void online() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    /** Opens the card screen with the payment screen's extras, runs the given steps and waits for it to close. */
    private ActivityCardAuth run(Intent intent, String... steps) {
        ActivityCardAuth card = (ActivityCardAuth) host.open(intent.setClass(ApplicationProvider.getApplicationContext(), ActivityCardAuth.class));
        for (String step : steps) host.step(step);
        host.step("wait 1000");
        return card;
    }

    static Intent pay(String amount) {
        return new Intent().putExtra("resultCode", 2300).putExtra("currentpay", amount).putExtra("totamt", Double.parseDouble(amount))
                .putExtra("vatamt", Double.parseDouble(amount) / 11).putExtra("netamt", 0.0).putExtra("requestCode", 0);
    }

    static ArrayList<?> data(Activity screen) {
        return (ArrayList<?>) shadowOf(screen).getResultIntent().getSerializableExtra("data");
    }

    @Test
    public void approvalWithInstalmentsReturnsTheDataListThenCancelsOnce() {
        ActivityCardAuth card = run(pay("60000"), "pick installmentSpinner 2", "tap confirmButton");
        assertEquals(van, 2300, shadowOf(card).getResultCode());
        ArrayList<?> approval = data(card);
        assertEquals(van, 19, approval.size());
        String approvalNo = String.valueOf(approval.get(1)).trim();
        assertNotEquals(van, "", approvalNo);
        assertEquals(van, "60000", shadowOf(card).getResultIntent().getStringExtra("numbertext"));
        // the approved amount the receipt prints: the approved total, as the terminal answers it
        assertEquals(van, 60000.0, Double.parseDouble(String.valueOf(approval.get(3)).trim()), 0.0);

        Intent cancel = new Intent().putExtra("resultCode", 2302).putExtra("currentpay", "60000").putExtra("paycd", "P02")
                .putExtra("cancel", true).putExtra("index", 0).putExtra("APPRAMT", "60000").putExtra("APPRNO", approvalNo)
                .putExtra("APPRDT", String.valueOf(approval.get(2)).trim()).putExtra("ALLOT", String.valueOf(approval.get(11)).trim())
                .putExtra("VATAMT", "5455").putExtra("NETAMT", "54545").putExtra("VAN", String.valueOf(approval.get(10)).trim()).putExtra("requestCode", 0);
        ActivityCardAuth cancelled = run(new Intent(cancel), "tap confirmButton");
        assertEquals(van, 2302, shadowOf(cancelled).getResultCode());
        assertEquals(van, approvalNo, String.valueOf(data(cancelled).get(1)).trim());

        // The terminal refuses a second cancel of the same approval: nothing comes back as cancelled.
        ActivityCardAuth again = run(new Intent(cancel), "tap confirmButton");
        assertNotEquals(van, 2302, shadowOf(again).getResultCode());
        assertFalse(van, shadowOf(again).getResultIntent() != null && shadowOf(again).getResultIntent().hasExtra("data"));
    }

    /** The customer backs out of the terminal app, which answers with no reply: nothing comes back as approved. */
    @Test
    public void backingOutOfTheTerminalAppApprovesNothing() {
        if (van.equals("SMARTRO") || van.equals("JTNET")) return; // reached through a bound service, not an app
        String app = ApplicationProvider.getApplicationContext().getPackageName();
        java.util.concurrent.atomic.AtomicBoolean backingOut = new java.util.concurrent.atomic.AtomicBoolean(true);
        // The host keeps its stand-ins for the whole run: this one answers only during this test.
        Host.answer(intent -> backingOut.get() && (intent.getComponent() == null || !app.equals(intent.getComponent().getPackageName())),
                intent -> new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null));
        try {
            ActivityCardAuth card = run(pay("60000"), "tap confirmButton");
            assertNotEquals(van, 2300, shadowOf(card).getResultCode());
        } finally {
            backingOut.set(false);
        }
    }

    @Test
    public void kioskCardApprovalStartsTheTerminalAtOnce() {
        Activity kiosk = host.open(pay("33000").setClass(ApplicationProvider.getApplicationContext(), ActivityKioskCardAuth.class));
        host.step("wait 1000");
        if (companyvandiv == 0) { // the kiosk has no NICE: nothing is approved
            assertNotEquals(van, 2300, shadowOf(kiosk).getResultCode());
            return;
        }
        assertEquals(van, 2300, shadowOf(kiosk).getResultCode());
        assertNotEquals(van, "", String.valueOf(data(kiosk).get(1)).trim());
    }
}
