package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;

import com.bumptech.glide.SalesSyncUtilKt;
import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import net.jalriro.MainPosFixture;
import org.robolectric.shadows.ShadowLooper;

import server.BackOfficeServer;
import terminal.Terminals;

/** A card payment from the payment screen through the card screen and the KIS stand-in is saved with the sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CardPaymentSaveTest {
    private PosOrderStore store;
    private BackOfficeServer server;

    @Before
    public void setUp() throws Exception {
        // The saved sale is uploaded at once: the back-office stand-in takes it.
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        Terminals.install();
        UnionApp app = ApplicationProvider.getApplicationContext();
        app.getPrefs().edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S1").putString("storeCode", "S1")
                .putString("opendate", "20240105").putString("shift", "01").putString("pos", "100").putString("userid", "U1")
                .putInt("vandiv", 1).putInt("companyvandiv", 1).putString("vanTrmnlNo", "1234567890").putInt("billPrintDiv", 0).commit();
        CardTerminalTest.openGates();
        store = app.getCache();
        if (PosDatabaseHelper.instance != null) PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        CardTerminalTest.online();
    }

    @After
    public void closeDatabase() throws InterruptedException {
        // The upload of the sale answers before the test ends, and a send chain ends before the database closes (one send chain
        // runs at a time, process-wide).
        awaitUploads(store);
        for (long end = System.currentTimeMillis() + 10000; SalesSyncUtilKt.sendRunning && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server.stop();
        // The sale saved here would otherwise wait, unsent, for the next test that opens the same database.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        ApplicationProvider.getApplicationContext().deleteDatabase(PosDatabaseHelper.dbName);
        SalesSyncUtilKt.sendRunning = false;
        CardTerminalTest.openGates();
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Runs the main looper until each sale whose upload started (its payload kept, TH_API_SELLDATA) has its answer
     * (TH_API_SENDDATE, sent or not), at most 20 s: the answer comes back on the main looper, after the test in the next one's setup.
     */
    static void awaitUploads(PosOrderStore store) throws InterruptedException {
        MainPosFixture.awaitAnswers(() -> "0".equals(store.selectString(" SELECT COUNT(*) FROM TR_SALEH WHERE"
                + " IFNULL(TH_API_SELLDATA, '') <> '' AND IFNULL(TH_API_SENDDATE, '') = '' ", null)));
    }

    private static ContentValues item(String code, int price, int vat) {
        ContentValues row = new ContentValues();
        for (String key : new String[]{"APPRDC", "BILLDC", "CUTDC", "ITEMDC", "POINTDC", "PRODC", "OLDQTY", "LINKQTY", "MM_FEERATE", "MM_STOCKQTY"}) {
            row.put(key, "0");
        }
        for (String key : new String[]{"LINK", "MEMO", "SERVICE", "MM_CTCODE", "MM_GRPCD", "MM_GRPNM"}) {
            row.put(key, "");
        }
        for (String key : new String[]{"MM_DCDIV", "MM_DLVDIV", "MM_EXCEPTDIV", "MM_OPENDIV", "MM_OPTDIV", "MM_ORDDIV", "MM_POINTDIV",
            "MM_REFUNDDIV", "MM_STOCKDIV", "MM_SVRDIV"}) {
            row.put(key, "N");
        }
        row.put("MM_CODE", code);
        row.put("MM_LNM", "Item " + code);
        row.put("MM_SCOST", String.valueOf(price));
        row.put("QTY", "1");
        row.put("TOTAMT", String.valueOf(price));
        row.put("VATAMT", String.valueOf(vat));
        row.put("MM_VATRATE", "10");
        row.put("MM_TRGYN", "Y");
        row.put("MM_TAXDIV", "1");
        return row;
    }

    @Test
    public void approvedCardPaymentIsSavedWithTheSale() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 60000, 5455));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 60000.0).putExtra("vatamt", 5455.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", "");
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(intent);
        ActivityPaymentScreen screen = (ActivityPaymentScreen) host.top();
        screen.getBinding().cashButton.performClick(); // the card button (handler kind 2)
        host.settle();
        assertTrue(host.top() instanceof ActivityCardAuth);
        host.step("pick installmentSpinner 2");
        host.step("tap confirmButton");
        host.step("wait 2000");

        ContentValues payment = store.selectRow(" SELECT * FROM TR_SALEP ", null);
        assertEquals("P02", payment.getAsString("TP_PAYCD"));
        assertEquals(60000.0, payment.getAsDouble("TP_PAYAMT"), 0.0);
        assertNotEquals("", payment.getAsString("TP_APPRNO").trim());
        assertEquals(60000.0, store.selectRow(" SELECT * FROM TR_SALEH ", null).getAsDouble("TH_TOTAMT"), 0.0);
    }

    /** An order of 14000 on the payment screen (Host-driven), with its TR_SALEP rows by pay code once paid. */
    private Host openOrderOf14000() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 14000, 1273));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 14000.0).putExtra("vatamt", 1273.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", "");
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(intent);
        return host;
    }

    private double paid(String payCode) {
        return store.selectRow(" SELECT * FROM TR_SALEP WHERE TP_PAYCD = ? ", new String[]{payCode}).getAsDouble("TP_PAYAMT");
    }

    private double vat(String payCode) {
        return store.selectRow(" SELECT * FROM TR_SALEP WHERE TP_PAYCD = ? ", new String[]{payCode}).getAsDouble("TP_VATAMT");
    }

    /** The texts the payment screen's paid list shows. */
    private static java.util.List<String> paidList(ActivityPaymentScreen screen) {
        java.util.List<String> texts = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = screen.getBinding().prepayRecycler;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof android.widget.TextView) texts.add(((android.widget.TextView) row.getChildAt(j)).getText().toString());
            }
        }
        return texts;
    }

    /** The approval's LOG_CARD row keeps the terminal's id (entry 0 of the card screen's list) apart from its VAT (entry 9). */
    @Test
    public void theCardLogRowKeepsTheTerminalIdAndTheApprovalsVat() {
        Host host = openOrderOf14000();
        for (String step : new String[]{"tap cardButton", "wait 500", "tap confirmButton", "wait 2000"}) host.step(step);

        ContentValues log = store.selectRow(" SELECT * FROM LOG_CARD ", null);
        assertEquals("1000000001", log.getAsString("LC_TID")); // the KIS stand-in's terminal (outCatId)
        assertEquals(1273.0, log.getAsDouble("LC_VATAMT"), 0.0);
    }

    /** Part cash, part card: after the cash screen closes the card screen opens for the rest, and the sale holds both; the paid list names each. */
    @Test
    public void aSplitPaymentOfCashThenCardIsSavedWithBothAmounts() {
        Host host = openOrderOf14000();
        ActivityPaymentScreen screen = (ActivityPaymentScreen) host.top();
        for (String step : new String[]{"tap cashButton", "wait 500", "tap digitButton4", "tap digitButton0", "tap digitButton0", "tap digitButton0",
            "tap confirmButton", "wait 1000", "tap cardButton", "wait 500"}) host.step(step);
        assertTrue(host.top() instanceof ActivityCardAuth);
        host.step("tap confirmButton");
        host.step("wait 2000");

        assertEquals(4000.0, paid("P01"), 0.0);
        assertEquals(10000.0, paid("P02"), 0.0);
        // each part carries its share of the sale's 1,273 VAT: the card's as the terminal approved it
        assertEquals(364.0, vat("P01"), 0.0);
        assertEquals(909.0, vat("P02"), 0.0);
        assertTrue(paidList(screen).toString(), paidList(screen).contains("현금") && paidList(screen).contains("카드"));
    }

    /** Card first, its amount typed on the card screen's keypad (the keys' digits), then the cash screen opens for the rest. */
    @Test
    public void aSplitPaymentCardFirstTakesTheAmountTypedOnTheCardKeypad() {
        Host host = openOrderOf14000();
        for (String step : new String[]{"tap cardButton", "wait 500", "tap keyButton1", "tap keyButton0", "tap keyButton0", "tap keyButton0",
            "tap keyButton0", "tap confirmButton", "wait 2000", "tap cashButton", "wait 500", "tap confirmButton", "wait 1000"}) host.step(step);

        assertEquals(10000.0, paid("P02"), 0.0);
        assertEquals(4000.0, paid("P01"), 0.0);
        // the cash part gets the VAT the card's approval left, not the sale's whole VAT
        assertEquals(909.0, vat("P02"), 0.0);
        assertEquals(364.0, vat("P01"), 0.0);
    }

    /** The card screen's manual approval (가승인, the switch): confirmed on its alert, it returns 2301 and the sale is paid by card without an approval. */
    @Test
    public void aManualApprovalIsSavedAsACardPaymentWithoutApprovalNumber() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 22000, 2000));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 22000.0).putExtra("vatamt", 2000.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", "");
        // Frames run as the clock moves: the alert would otherwise time out at the first idle.
        ShadowChoreographer.setPaused(true);
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(intent);
        host.step("tap cardButton"); // the card button
        host.step("wait 500");
        host.step("tap digitButton0"); // the manual approval switch
        host.step("tap confirmButton");
        host.step("wait 500");
        host.step("tap valueOne"); // the alert's confirm (확인)
        host.step("wait 2000");

        ContentValues payment = store.selectRow(" SELECT * FROM TR_SALEP ", null);
        assertEquals("P02", payment.getAsString("TP_PAYCD"));
        assertEquals(22000.0, payment.getAsDouble("TP_PAYAMT"), 0.0);
        assertEquals("", payment.getAsString("TP_APPRNO").trim());
        assertEquals("3", payment.getAsString("TP_PAYDIV")); // manual
    }
}
