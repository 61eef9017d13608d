/*
 * Runs the easy-pay screens against each terminal the parameters name, with prefs vandiv and
 * companyvandiv both set to that terminal's number before each test. Each test opens a screen
 * through a Host, using an intent built by CardTerminalTest.pay with resultCode 2500 for a payment
 * or 2502 for a cancel. It then waits so the terminal's reply comes back, and reads the screen's
 * result code and data list. The cancel test fills its extras from the approval it has just made,
 * so the two steps must run in that order. The save test swaps in a fresh database and waits for
 * the sale's upload, so that no answer lands in a later test.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.activity.ActivityKioskPayAuth;
import com.tellevex.unionlite.activity.ActivityPayAuth;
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

import terminal.Terminals;

/**
 * Easy pay through the two terminals that offer it (KOVAN, KFTC): the easy-pay screen scans the customer's
 * code and sends the payment (2500 with the data list); the kiosk's easy-pay screen sends it at once and hands the
 * kiosk page its work code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class EasyPayTerminalTest {
    /**
     * Each row gives the number both vandiv and companyvandiv take, and the name used as the
     * test's display name ({1}) and as every assertion's message.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> terminals() {
        return Arrays.asList(new Object[][]{{2, "KOVAN"}, {4, "KFTC"}});
    }

    private final int vandiv;
    private final String van;
    private Host host;

    public EasyPayTerminalTest(int vandiv, String van) {
        this.vandiv = vandiv;
        this.van = van;
    }

    /**
     * Gates are cleared before the Host is built and the device made online after it, the same
     * order CardTerminalTest keeps; each screen checks the network as it resumes.
     */
    @Before
    public void setUp() {
        Terminals.install();
        ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs().edit().putInt("vandiv", vandiv).putInt("companyvandiv", vandiv)
                .putString("vanTrmnlNo", "1234567890").putString("vanBizrno", "1234567890").commit();
        CardTerminalTest.openGates();
        host = new Host(new PrintStream(new ByteArrayOutputStream()));
        CardTerminalTest.online();
    }

    /**
     * A screen left open here would keep its alert gate shut for the next test's screens, so the
     * gates are cleared again.
     */
    @After
    public void tearDown() {
        CardTerminalTest.openGates();
    }

    @Test
    public void easyPayScansTheCodeAndReturnsTheApproval() {
        ActivityPayAuth screen = (ActivityPayAuth) host.open(CardTerminalTest.pay("12000").putExtra("resultCode", 2500)
                .setClass(ApplicationProvider.getApplicationContext(), ActivityPayAuth.class));
        // The click goes straight to the binding's button rather than through a host step; the
        // 1000 ms wait lets the terminal's reply arrive before the result code is read.
        screen.getBinding().payButton.performClick();
        host.step("wait 1000");
        assertEquals(van, 2500, shadowOf(screen).getResultCode());
        assertNotEquals(van, "", String.valueOf(CardTerminalTest.data(screen).get(1)).trim());
    }

    /** A cancel of an easy-pay approval cancels the approved total, its VAT counted once. */
    @Test
    public void anEasyPayCancelCancelsTheApprovedTotal() {
        ActivityPayAuth screen = (ActivityPayAuth) host.open(CardTerminalTest.pay("12000").putExtra("resultCode", 2500)
                .setClass(ApplicationProvider.getApplicationContext(), ActivityPayAuth.class));
        screen.getBinding().payButton.performClick();
        host.step("wait 1000");
        ArrayList<?> approval = CardTerminalTest.data(screen);
        // The cancel takes its extras from the approval's list: slot 2 as the approval number,
        // slot 4 as its date and slot 1 as the instalment. VATAMT 1091 is 12000 / 11 = 1090.9,
        // rounded, counted once.
        Intent cancel = CardTerminalTest.pay("12000").putExtra("resultCode", 2502).putExtra("cancel", true).putExtra("VAN", van)
                .putExtra("APPRAMT", "12000").putExtra("VATAMT", "1091").putExtra("NETAMT", "0").putExtra("APPRNO", String.valueOf(approval.get(2)).trim())
                .putExtra("APPRDT", String.valueOf(approval.get(4)).trim()).putExtra("ALLOT", String.valueOf(approval.get(1)).trim());
        ActivityPayAuth cancelled = (ActivityPayAuth) host.open(cancel.setClass(ApplicationProvider.getApplicationContext(), ActivityPayAuth.class));
        host.step("wait 1000");
        assertEquals(van, 2502, shadowOf(cancelled).getResultCode());
        // Slot 3 of the cancel's list is the cancelled amount, which must be the approved 12000
        // alone.
        assertEquals(van, 12000.0, Double.parseDouble(String.valueOf(CardTerminalTest.data(cancelled).get(3)).trim()), 0.0);
    }

    /** Through the payment screen: the easy-pay line is named by the service that issued the scanned code, for the approved total. */
    @Test
    public void anEasyPayIsSavedUnderItsServiceForTheApprovedTotal() throws InterruptedException {
        UnionApp app = ApplicationProvider.getApplicationContext();
        app.getPrefs().edit().putInt("ordertype", 0).putString("brand", "99999999").putString("store", "S000000000001")
                .putString("storeCode", "S000000000001").putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01")
                .putString("pos", "100").putString("userid", "U1").putInt("billPrintDiv", 0).commit();
        // The database file is deleted, then the helper is closed and reset, so getInstance builds
        // a new helper over an empty database. The store's dbHelper is pointed at it because the
        // store holds its own reference.
        app.deleteDatabase(PosDatabaseHelper.dbName);
        if (PosDatabaseHelper.instance != null) PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        app.getCache().dbHelper = PosDatabaseHelper.getInstance(app);
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I2", 13000, 1, 1182));
        host.open(new Intent(app, ActivityPaymentScreen.class).putExtra("selectitemList", cart).putExtra("sum4", 13000.0)
                .putExtra("vatamt", 1182.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1").putExtra("saleType", 0).putExtra("tablecode", ""));
        // The easy-pay button opens the easy-pay screen, textView15 is tapped there, and the 2000
        // ms wait lets the approval come back and the payment be saved.
        for (String step : new String[]{"tap easyPayButton", "wait 1000", "tap textView15", "wait 2000"}) host.step(step);

        // P03 is the pay code the easy-pay line is saved under: TP_PAYNM names the service that
        // issued the code, and TP_APPRAMT holds the 13000 approved.
        ContentValues payment = app.getCache().selectRow(" SELECT * FROM TR_SALEP WHERE TP_PAYCD = 'P03' ", null);
        assertEquals(van, "카카오페이", payment.getAsString("TP_PAYNM"));
        assertEquals(van, 13000.0, payment.getAsDouble("TP_APPRAMT"), 0.0);
        // the payment-complete panel's countdown sends the sale: once started, its upload answers before the test ends
        CardPaymentSaveTest.awaitUploads(app.getCache());
    }

    @Test
    public void kioskEasyPaySendsThePaymentAtOnce() {
        ActivityKioskPayAuth screen = (ActivityKioskPayAuth) host.open(CardTerminalTest.pay("12000").putExtra("resultCode", 2500)
                .setClass(ApplicationProvider.getApplicationContext(), ActivityKioskPayAuth.class));
        // No button is tapped, because the kiosk screen sends the payment as it opens; only the
        // wait is needed before its result is read.
        host.step("wait 1000");
        // An approval hands the kiosk page its work code; the page then completes the order.
        assertEquals(van, Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(van, R.integer.ACT_KIOSKPAYAUTH_WORK, shadowOf(screen).getResultIntent().getIntExtra("result", 0));
    }
}
