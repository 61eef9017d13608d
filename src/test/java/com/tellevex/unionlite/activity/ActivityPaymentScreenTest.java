package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.http.HttpClient;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.payment.PaymentClickListener;
import app.printer.PrinterConnection;
import app.receipt.BillDiscountFragment;
import app.receipt.PaymentActionHandler;
import app.sync.PosSync;
import app.ui.ActionClickListener;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.robolectric.shadows.ShadowLooper;
import printer.PrinterStandIn;
import server.BackOfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying a cart on the payment screen: cash with change, points of a customer, bill discount. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPaymentScreenTest {
    /**
     * The app's preferences, written in setUp with the brand, store, shift and flags the screen
     * reads on start; single cases change flags such as billPrintDiv before opening the screen.
     */
    private SharedPreferences prefs;
    /**
     * The app's order store; setUp gives it a fresh dbHelper, and cases query it for the sale rows
     * a payment writes.
     */
    private PosOrderStore store;

    @Before
    public void setUp() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        // commit rather than apply writes synchronously, so the screen sees these values when it
        // starts on the same thread right after.
        prefs.edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S1").putString("storeCode", "S1")
                .putString("opendate", "20240105").putString("shift", "01").putString("pos", "100").putString("userid", "U1")
                .putInt("vandiv", 0).putInt("billPrintDiv", 0).putBoolean("useCustomer", true).putBoolean("custPointYN", true).commit();
        store = app.getCache();
        // The database helper is one per process: an earlier test's file is left behind for a fresh one.
        PosDatabaseHelper.instance.close();
        // Nulling the static instance makes getInstance build a new helper; the store must then be
        // pointed at that helper, or it would keep using the closed one.
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
    }

    @After
    public void closeDatabase() {
        // Closes and clears the helper so the next case's setUp opens its own.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /**
     * Builds one cart line with every column the screen reads: discount and quantity fields as
     * "0", text fields blank, flag fields "N", taxable at a 10 percent rate. TOTAMT is price times
     * qty. VAT is passed in rather than computed: 6000 with VAT included at 10 percent gives 6000
     * / 11 = 545.45, passed as 545, and with 364 for 4000 the two lines sum to the cart VAT of
     * 909.
     */
    private static ContentValues item(String code, int price, int qty, int vat) {
        ContentValues row = new ContentValues();
        String[] zero = {"APPRDC", "BILLDC", "CUTDC", "ITEMDC", "POINTDC", "PRODC", "OLDQTY", "LINKQTY", "MM_FEERATE", "MM_STOCKQTY"};
        for (String key : zero) {
            row.put(key, "0");
        }
        String[] blank = {"LINK", "MEMO", "SERVICE", "MM_CTCODE", "MM_GRPCD", "MM_GRPNM"};
        for (String key : blank) {
            row.put(key, "");
        }
        String[] no = {"MM_DCDIV", "MM_DLVDIV", "MM_EXCEPTDIV", "MM_OPENDIV", "MM_OPTDIV", "MM_ORDDIV", "MM_POINTDIV", "MM_REFUNDDIV",
            "MM_STOCKDIV", "MM_SVRDIV"};
        for (String key : no) {
            row.put(key, "N");
        }
        row.put("MM_CODE", code);
        row.put("MM_LNM", "Item " + code);
        row.put("MM_SCOST", String.valueOf(price));
        row.put("QTY", String.valueOf(qty));
        row.put("TOTAMT", String.valueOf(price * qty));
        row.put("VATAMT", String.valueOf(vat));
        row.put("MM_VATRATE", "10");
        row.put("MM_TRGYN", "Y");
        row.put("MM_TAXDIV", "1");
        return row;
    }

    /**
     * Starts the screen with the cart, its total and VAT as extras, no tax-free amount and no
     * table; setup() runs create, start and resume, so the screen is ready for clicks when
     * returned.
     */
    private ActivityController<ActivityPaymentScreen> open(ArrayList cart, double total, double vat) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class);
        intent.putExtra("selectitemList", cart);
        intent.putExtra("sum4", total);
        intent.putExtra("vatamt", vat);
        intent.putExtra("taxfreeamt", 0.0);
        intent.putExtra("togoEat", "1");
        intent.putExtra("saleType", 0);
        intent.putExtra("tablecode", "");
        return Robolectric.buildActivity(ActivityPaymentScreen.class, intent).setup();
    }

    @Test
    public void cashPaymentWithChangeWritesTheSale() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 6000, 1, 545));
        cart.add(item("I2", 4000, 1, 364));
        ActivityPaymentScreen screen = open(cart, 10000, 909).get();
        // easyPayButton carries handler kind 1, the cash payment.
        screen.getBinding().easyPayButton.performClick();
        // The click opens the cash screen instead of paying at once; the started intent is read
        // from the shadow and answered below.
        Intent cashScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCashAuth.class.getName(), cashScreen.getComponent().getClassName());
        // The cash screen's answer: 12000 tendered on a due of 10000, not a transfer.
        Intent result = new Intent().putExtra("numbertext", "12000").putExtra("isTransfer", "N").putExtra("vatamt", 909);
        // Handing back this result is what makes the screen write the sale; the checks below trace
        // 12000 - 10000 = 2000 into the change column, while the paid amount stays at the due
        // 10000.
        shadowOf(screen).receiveResult(cashScreen, 2403, result);

        ContentValues header = store.selectRow(" SELECT * FROM TR_SALEH ", null);
        assertEquals(10000.0, header.getAsDouble("TH_TOTAMT"), 0.0);
        // One detail row per cart line.
        assertEquals(2, store.selectRows(" SELECT * FROM TR_SALED ", null).size());
        ContentValues payment = store.selectRow(" SELECT * FROM TR_SALEP ", null);
        assertEquals("P01", payment.getAsString("TP_PAYCD"));
        assertEquals(10000.0, payment.getAsDouble("TP_PAYAMT"), 0.0);
        assertEquals(2000.0, payment.getAsDouble("TP_CHGAMT"), 0.0);
    }

    @Test
    public void aFreeServiceLineOfATaxFreeItemAddsNoNetAmount() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 6000, 1, 545));
        ContentValues service = item("I2", 3000, 1, 0);
        service.put("MM_TAXDIV", "2");
        // A non-empty SERVICE marks the line as free service; with tax division "2" it is also
        // tax-free, and it is left out of the 6000 total and 545 VAT passed below.
        service.put("SERVICE", "서비스");
        cart.add(service);
        ActivityPaymentScreen screen = open(cart, 6000, 545).get();
        screen.getBinding().easyPayButton.performClick();
        Intent cashScreen = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(cashScreen, 2403, new Intent().putExtra("numbertext", "6000").putExtra("isTransfer", "N").putExtra("vatamt", 545));

        // The free line adds 0 to net, so the header's net equals that of I1 alone.
        assertEquals(0.0, store.selectRow(" SELECT * FROM TR_SALED WHERE TD_ITEMCD = 'I2' ", null).getAsDouble("TD_NETAMT"), 0.0);
        assertEquals(store.selectRow(" SELECT * FROM TR_SALED WHERE TD_ITEMCD = 'I1' ", null).getAsDouble("TD_NETAMT"),
                store.selectRow(" SELECT * FROM TR_SALEH ", null).getAsDouble("TH_NETAMT"), 0.0);
    }

    @Test
    public void pointsAreCappedByBalanceAndDue() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 10000, 1, 909));
        ActivityPaymentScreen screen = open(cart, 10000, 909).get();
        HashMap customer = new HashMap();
        customer.put("MC_CODE", "C1");
        customer.put("MC_NAME", "Kim");
        customer.put("MC_BAL_P", "3000");
        // Customer data is set directly on the screen's fields, so no customer lookup is needed;
        // the balance is 3000 points.
        screen.customerInfo = customer;
        screen.customerBalancePoint = 3000;
        screen.pointInput = "5000";
        // Handler kind 0 is the point payment: 5000 is over the 3000 balance, so nothing is added
        // to the prepaid list.
        new PaymentClickListener(screen, 0).onClick(null);
        assertTrue(screen.prepayList.isEmpty());
        screen.pointInput = "2000";
        // 2000 fits both the balance and the due of 10000, so one P08 entry is added and 10000 -
        // 2000 = 8000 remains.
        new PaymentClickListener(screen, 0).onClick(null);
        assertEquals(1, screen.prepayList.size());
        assertEquals("P08", ((HashMap) screen.prepayList.get(0)).get("PAYCD"));
        assertEquals(8000.0, screen.remainingAmount, 0.0);
        assertEquals(2000.0, screen.usedPoint, 0.0);
    }

    @Test
    public void billDiscountIsSpreadOverTheItemsWithTheRestOnTheLast() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 1000, 1, 91));
        cart.add(item("I2", 1000, 1, 91));
        cart.add(item("I3", 1000, 1, 91));
        ActivityPaymentScreen screen = open(cart, 3000, 273).get();
        // Showing the panel creates it, so the lazy value below is the live fragment.
        screen.toggleFragment("billDc", true);
        BillDiscountFragment panel = (BillDiscountFragment) screen.billDcFragmentLazy.getValue();
        panel.appendDigit("100");
        // Kind 1 applies the 100 entered on the panel. 100 / 3 lines gives 33 each on the first
        // two, and the rest, 100 - 66 = 34, goes on the last line; the due falls to 3000 - 100 =
        // 2900.
        new PaymentActionHandler(panel, 1).invoke(screen.getBinding().root);
        assertEquals(100.0, screen.otherDeduction, 0.0);
        assertEquals("33", ((ContentValues) screen.selectItemList.get(0)).getAsString("BILLDC"));
        // The last line's share can come back as a decimal string such as "34.0", so the suffix is
        // stripped before comparing.
        assertEquals("34", ((ContentValues) screen.selectItemList.get(2)).getAsString("BILLDC").replace(".0", ""));
        assertEquals(2900.0, screen.remainingAmount, 0.0);
    }

    /** The shared keypad handler (kind 15) on the bill discount panel: 10 percent of the 3,000 due. */
    @Test
    public void theSharedKeypadTakesABillPercentOfWhatIsDue() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 3000, 1, 273));
        ActivityPaymentScreen screen = open(cart, 3000, 273).get();
        screen.toggleFragment("billDc", true);
        BillDiscountFragment panel = (BillDiscountFragment) screen.billDcFragmentLazy.getValue();
        // Type "2" is the percent mode this case checks.
        panel.setDiscountType("2");
        // Keys 1 then 0 build "10", and 10 percent of the 3000 due is 300.
        for (int key : new int[] {R.id.bdcKey1, R.id.bdcKey0}) {
            TextView view = panel.binding.root.findViewById(key);
            new ActionClickListener(panel, 15, view).onClick(view);
        }
        assertEquals("10", panel.numbertext);
        assertEquals(300.0, panel.getDiscountAmount(), 0.0);
    }

    /** The shared keypad handler (kind 15) and the panel's own keys: a won bill discount is kept up to the 3,000 due. */
    @Test
    public void theSharedKeypadKeepsABillAmountUpToWhatIsDue() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 3000, 1, 273));
        ActivityPaymentScreen screen = open(cart, 3000, 273).get();
        screen.toggleFragment("billDc", true);
        BillDiscountFragment panel = (BillDiscountFragment) screen.billDcFragmentLazy.getValue();
        TextView five = panel.binding.root.findViewById(R.id.bdcKey5);
        // One press of 5 gives an amount of 5.
        new ActionClickListener(panel, 15, five).onClick(five);
        assertEquals(5.0, panel.getDiscountAmount(), 0.0);
        TextView zeros = panel.binding.root.findViewById(R.id.bdcKey00);
        // Two presses of 00 would go 5 → 500 → 50000, which passes the 3000 due, so the entry is
        // held at "3000".
        new ActionClickListener(panel, 15, zeros).onClick(zeros);
        new ActionClickListener(panel, 15, zeros).onClick(zeros);
        assertEquals("3000", panel.numbertext);
        assertEquals(3000.0, panel.getDiscountAmount(), 0.0);
        // the panel's own keys and its +100 key keep it up to what is due as well
        BillDiscountFragment.resetInput(panel);
        // After the reset, the panel's own entry goes 5 → 500 → 50000 and the +100 key adds more,
        // yet the amount stays at the 3000 due.
        panel.appendDigit("5");
        panel.appendDigit("00");
        panel.appendDigit("00");
        panel.inputDigit(100);
        assertEquals(3000.0, panel.getDiscountAmount(), 0.0);
    }

    /** Runs the main looper until done says so (background work answers there), at most 20 s. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop ends on done or after 20 seconds, whichever comes first, and returns quietly on
        // timeout; the assertions that follow are what fail when an answer never came.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // Background answers are posted to the main looper, which Robolectric runs only when
            // it is idled here; the short sleep gives the other threads time to post.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper until a paid sale's background work has answered there: each printer queue has run its jobs
     * (a marker queued behind them comes back through the main looper after their answers), and the sale's upload, which
     * the payment panel's countdown starts, has marked the sale (TH_API_SENDDATE, on success or failure).
     */
    private void awaitSaleAnswers() throws InterruptedException {
        // The count is taken when this is called, so only the queues that exist by then are waited
        // on.
        AtomicInteger queues = new AtomicInteger(PrinterConnection.executors.size());
        Handler main = new Handler(Looper.getMainLooper());
        // Each queue gets one job that posts a decrement to the main looper, so the count reaches
        // 0 only after every queue has reached that job and the looper has run all the posts.
        PrinterConnection.executors.values().forEach(queue -> queue.execute(() -> main.post(queues::decrementAndGet)));
        // An empty TH_API_SENDDATE means the upload has not answered yet.
        await(() -> queues.get() == 0 && !store.selectString(" SELECT TH_API_SENDDATE FROM TR_SALEH ").isEmpty());
    }

    /** A receipt printer row of PRINTER_REG at 127.0.0.1:port. */
    private void printer(String code, int serNo, int port) {
        ContentValues row = new ContentValues();
        row.put("PR_BRAND", "B1"); row.put("PR_STORE", "S1"); row.put("PR_CODE", code); row.put("PR_NAME", "Receipt " + code);
        row.put("PR_TYPE", "1"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(port));
        row.put("PR_SERNO", serNo); row.put("PR_USEYN", "Y"); row.put("PR_RECEIPT_YN", "Y"); row.put("PR_BILL_YN", "Y");
        // insertOrThrow makes a failed insert fail the case at once, instead of leaving it with no
        // printer.
        store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
    }

    /** Items I1 6000 and I2 4000, paid with 12000 in cash on the cash screen. */
    private ActivityPaymentScreen payTenThousandInCash() {
        ArrayList cart = new ArrayList();
        cart.add(item("I1", 6000, 1, 545));
        cart.add(item("I2", 4000, 1, 364));
        ActivityPaymentScreen screen = open(cart, 10000, 909).get();
        screen.getBinding().easyPayButton.performClick();
        Intent cashScreen = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(cashScreen, 2403, new Intent().putExtra("numbertext", "12000").putExtra("isTransfer", "N").putExtra("vatamt", 909));
        return screen;
    }

    @Test
    public void anUnreachablePrinterReportsFailureAndTheOthersStillPrint() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so a printer at this port cannot be reached.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            printer("P01", 1, closedPort);
            printer("P02", 2, printer.port());
            ActivityPaymentScreen screen = payTenThousandInCash();
            // With billPrintDiv still 0 from setUp, paying prints nothing, so any job seen later
            // comes from the reprint below.
            assertTrue(printer.jobs().isEmpty());
            // the receipt again (a reprint): the first printer fails, the second still prints it
            Object[] result = new Object[1];
            // The one-element array lets the callback lambda hand back its code; await then also
            // waits for the job to reach the live printer.
            screen.printerController.submitReceipt(screen, screen.orderKey, true, true, code -> result[0] = code);
            await(() -> result[0] != null && !printer.jobs().isEmpty());
            awaitSaleAnswers();
            // The reported code is 2 with P01 failing, and the job that did print holds the sale's
            // lines.
            assertEquals(2, ((Number) result[0]).intValue());
            assertTrue(printer.jobs().get(0).contains("Item I2"));
        }
    }

    @Test
    public void theReceiptEndsWithTheBottomMessage() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            // billPrintDiv 1 makes the sale print by itself once paid, with no submit call;
            // billBotMsg is the text expected to close the receipt.
            prefs.edit().putInt("billPrintDiv", 1).putString("billBotMsg", "다음 방문도 감사합니다 - 바다정원").commit();
            printer("P01", 1, printer.port());
            payTenThousandInCash();
            await(() -> !printer.jobs().isEmpty());
            awaitSaleAnswers();
            // trim drops trailing blank lines, so the message must be the last text, on a line of
            // its own.
            assertTrue(printer.jobs().get(0).trim().endsWith("\n다음 방문도 감사합니다 - 바다정원"));
        }
    }

    @Test
    public void aReceiptOnlyPrinterPrintsTheSaleReceipt() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            prefs.edit().putInt("billPrintDiv", 1).commit();
            printer("P01", 1, printer.port());
            ContentValues receiptOnly = new ContentValues();
            receiptOnly.put("PR_BILL_YN", "N"); // 영수증 출력 on, 계산서 출력 off
            // The printer row is changed after insertion, so this case differs from the others
            // only in its bill flag.
            store.dbHelper.getWritableDatabase().update("PRINTER_REG", receiptOnly, "PR_CODE = ?", new String[]{"P01"});
            payTenThousandInCash();
            await(() -> !printer.jobs().isEmpty());
            awaitSaleAnswers();
            assertTrue(printer.jobs().get(0).contains("Item I1"));
        }
    }

    @Test
    public void aPaidSaleIsPrintedAndSentToTheServer() throws Exception {
        // The server listens on a free port, and the system property points the app's uploads at
        // it; finally stops the server even when an assertion fails.
        BackOfficeServer server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            prefs.edit().putInt("billPrintDiv", 1).putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001")
                    .putString("MS_NAME", "Union Cafe").putString("MS_CEO", "Kim").putString("bizid", "1234567890").commit();
            // PosSync sends with the settings of the test that first loaded it (a receipt print loads it)
            PosSync.prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").commit();
            printer("P01", 1, printer.port());
            ActivityPaymentScreen screen = payTenThousandInCash();

            await(() -> !printer.jobs().isEmpty());
            // the receipt: shop header, items, totals, the payment and the sale time
            String receipt = printer.jobs().get(0);
            assertTrue(receipt.contains("상호 : Union Cafe"));
            assertTrue(receipt.contains("사업자번호 : 123-45-67890")); // the business number, not the owner
            // (?s) lets . match line breaks, so each pattern finds its lines anywhere in the
            // receipt but in the given order, with amounts in thousands-separated form.
            assertTrue(receipt.matches("(?s).*Item I1 +1 +6,000\n.*Item I2 +1 +4,000\n.*"));
            assertTrue(receipt.matches("(?s).*합계금액 +10,000\n.*할인금액 +0\n.*"));
            // Cash shows the 10000 paid, not the 12000 tendered.
            assertTrue(receipt.matches("(?s).*현금 +10,000.*"));
            assertTrue(receipt.matches("(?s).*부가세 +909\n.*")); // the VAT of 10,000 under its own label
            assertTrue(receipt.contains("판매시간 : "));
            assertFalse(receipt.contains("*****  재")); // the sale's own print is no reprint

            awaitSaleAnswers(); // the print and the countdown's upload have answered: the overlay is down
            // completePayment starts its own upload of the sale.
            screen.completePayment();
            // The bill number is read here so it can be matched with what the server stored.
            String bill = store.selectRow(" SELECT TH_BILL FROM TR_SALEH ", null).getAsString("TH_BILL");
            // sent, and completePayment's own upload has answered too (its overlay is down again)
            await(() -> screen.getOverlayView() == null && "Y".equals(store.selectRow(" SELECT TH_API_SENDYN FROM TR_SALEH ", null).getAsString("TH_API_SENDYN")));
            JsonObject body = new JsonObject();
            body.addProperty("PartnerID", "3000000000080");
            body.addProperty("StoreCode", "S000000000001");
            body.addProperty("SearchType", "SellData");
            Object[] got = new Object[1];
            // Asks the server for the store's sale data through PosSync's endpoint; the answer is
            // a map whose "data" entry is a JSON string holding DATA.SellData.
            new HttpClient().post(PosSync.endpointUrl("ALL_DATA"), new HashMap<>(Map.of("Content-Type", "application/json",
                    "Authorization", "YOUR_API_CODE")), body, r -> got[0] = r);
            await(() -> got[0] != null);
            JsonArray sales = JsonParser.parseString((String) ((Map<?, ?>) got[0]).get("data")).getAsJsonObject()
                    .getAsJsonObject("DATA").getAsJsonArray("SellData");
            // The countdown's upload and completePayment's upload of one sale leave a single
            // stored sale.
            assertEquals(1, sales.size());
            JsonObject sale = sales.get(0).getAsJsonObject();
            // Compared as integers, so the bill text and the server's number match by value.
            assertEquals(Integer.parseInt(bill), sale.get("ReceiptNo").getAsInt());
            // The change 12000 - 10000 = 2000 reaches the server as text.
            assertEquals("2000", sale.get("ChangeAmt").getAsString());
            assertEquals(2, sale.getAsJsonArray("DetailData").size());
        } finally {
            server.stop();
        }
    }
}
