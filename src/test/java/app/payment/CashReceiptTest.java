package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.download.SaleUtils;
import app.home.SalesFragmentTest;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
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
import org.robolectric.shadows.ShadowChoreographer;

import printer.PrinterStandIn;
import terminal.Terminals;

/** The cash receipt (CashReceiptFragment2 = app.receipt.ReceiptService) of a cash sale, from the payment-complete panel, at the terminal companyvandiv picks. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CashReceiptTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> terminals() {
        return Arrays.asList(new Object[][]{{1, "KIS"}, {3, "KSNET"}, {5, "SMARTRO"}});
    }

    private final int vandiv;
    private final String van;
    private PosOrderStore store;
    /** The host of the return (aReturnCancelsTheSalesCashReceipt), whose print the receipt's test waits for. */
    private Host host;

    public CashReceiptTest(int vandiv, String van) {
        this.vandiv = vandiv;
        this.van = van;
    }

    @Before
    public void setUp() {
        Terminals.install();
        UnionApp app = ApplicationProvider.getApplicationContext();
        app.getPrefs().edit().putInt("ordertype", 0).putString("brand", "99999999").putString("store", "S000000000001")
                .putString("storeCode", "S000000000001")
                .putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01").putString("pos", "100").putString("userid", "U1")
                .putInt("vandiv", vandiv).putInt("companyvandiv", vandiv).putString("vanTrmnlNo", "1234567890").putInt("billPrintDiv", 0).commit();
        CardTerminalTest.openGates();
        store = app.getCache();
        if (PosDatabaseHelper.instance != null) PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        CardTerminalTest.online();
        // Frames run as the clock moves (the panel's 60-second countdown would otherwise end at the first idle).
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        // each terminal's receipts are its own
        ApplicationProvider.getApplicationContext().deleteDatabase(PosDatabaseHelper.dbName);
        CardTerminalTest.openGates();
    }

    /** A cash sale of 11000 paid on the payment screen, and its personal cash receipt issued on the payment-complete panel. */
    private Host payCashWithReceipt() {
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I1", 11000, 1, 1000));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 11000.0).putExtra("vatamt", 1000.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", "");
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(intent);
        // cash 11000 on the cash screen, then the payment-complete panel's cash receipt button: a personal receipt
        // for a phone number, issued through the terminal (KIS H1)
        for (String step : new String[]{"tap cashButton", "tap digitButton1", "tap digitButton1", "tap digitButton0", "tap digitButton0",
            "tap digitButton0", "tap confirmButton", "wait 1000", "tap receiptButton", "wait 300"}) host.step(step);
        for (char digit : "01012345678".toCharArray()) host.step("tap receiptKey" + digit);
        host.step("tap issueButton");
        host.step("tap issueConfirmButton");
        host.step("wait 1000");
        return host;
    }

    @Test
    public void aPersonalCashReceiptIsIssuedForTheCashPaid() {
        payCashWithReceipt();

        ContentValues log = store.selectRow(" SELECT * FROM LOG_CASH ", null);
        assertEquals(van, 11000.0, log.getAsDouble("LC_APPRAMT"), 0.0);
        assertNotEquals(van, "", log.getAsString("LC_APPRNO").trim());
        assertEquals(van, "00", log.getAsString("LC_TRANDIV")); // personal (income deduction)
        assertTrue(van + " " + log.getAsString("LC_CARDNO"), log.getAsString("LC_CARDNO").startsWith("010123")); // the number given (KIS's stored masked)
    }

    /** A return from the payment history: the cash receipt's row button cancels it on the receipt panel (KIS: H2). */
    @Test
    public void aReturnCancelsTheSalesCashReceipt() throws InterruptedException {
        host = payCashWithReceipt();
        host.step("tap completeButton");
        host.step("wait 1000");
        String approvalNo = store.selectRow(" SELECT * FROM LOG_CASH ", null).getAsString("LC_APPRNO");

        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityMainT.class));
        for (String step : new String[]{"wait 1000", "tap home_receipts_button", "wait 800", "tap periodSelectorWrap", "tap todayTab", "tap applyBtn",
            "wait 800", "tap modifierBtn", "tap valueOne", "wait 500", "tap actionButton", "wait 300"}) host.step(step);
        // the receipt panel, shown for the cancel (발급취소), sends it to the terminal; the return sale follows
        host.step("tap issueButton");
        host.step("tap issueConfirmButton");
        host.step("wait 1000");

        ContentValues cancel = store.selectRow(" SELECT * FROM LOG_CASH WHERE LC_SALEDIV = '2' ", null);
        assertEquals(van, approvalNo, cancel.getAsString("LC_APPRNO"));
        assertEquals(van, "소득공제(소비자) 취소", cancel.getAsString("LC_TRANNM"));
        assertEquals(van, -11000.0, store.selectRow(" SELECT * FROM TR_SALEH WHERE TH_SALEDIV = '2' ", null).getAsDouble("TH_SALEAMT"), 0.0);
        // what the return started answers before the test ends: the main screen's token update, the sale's and the return's uploads
        host.step("wait 10000 토큰 업데이트] 응답전문");
        CardPaymentSaveTest.awaitUploads(store);
    }

    /** The cash receipt's number printed under 확 인 번 호; the return's own print (billReturnYN Y): its return title whole, no reprint mark. */
    @Test
    public void theReturnsReceiptHasItsTitleWholeAndTheCashReceiptsNumber() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            ContentValues row = new ContentValues();
            row.put("PR_BRAND", "99999999"); row.put("PR_STORE", "S000000000001"); row.put("PR_CODE", "01"); row.put("PR_NAME", "Receipt");
            row.put("PR_TYPE", "1"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(printer.port()));
            row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y"); row.put("PR_RECEIPT_YN", "Y");
            store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
            UnionApp.getInstance().getPrefs().edit().putInt("billPrintDiv", 1).putString("billReturnYN", "Y").commit();
            aReturnCancelsTheSalesCashReceipt();
            for (int i = 0; i < 100 && !String.join("", printer.jobs()).contains("-11,000"); i++) Thread.sleep(50);
            host.step("wait 10000 영수증반품출력"); // the return's print answers (its result in the app's log) before the test ends
            String job = printer.jobs().get(printer.jobs().size() - 1); // the return's
            assertTrue(van, job.contains("*****  반 품     영 수 증  *****"));
            assertFalse(van, job.contains("재 발 행"));
            // the sale's receipt, printed once its cash receipt is issued
            assertTrue(van, String.join("", printer.jobs()).matches("(?s).*확 인 번 호 +010123.*"));
        }
    }
}
