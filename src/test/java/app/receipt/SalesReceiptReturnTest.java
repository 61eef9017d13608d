package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.rollout.JsonParser;
import com.bumptech.glide.SalesSyncUtilKt;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;
import net.jalriro.MainPosFixture;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.BackOfficeServer;
import terminal.TerminalLedger;
import terminal.Terminals;

/** Returning a sale from the payment history: the return sale (TH_SALEDIV 2) is saved and sent to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SalesReceiptReturnTest {
    private BackOfficeServer server;
    private PosOrderStore store;
    private ActivityMainT main;
    private SalesReceiptFragment history;

    @Before
    public void setUp() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = app.getPrefs();
        // the store as the login leaves it: its 13-character code under store and storeCode (a sale's key is
        // brand 8 + store 13 + date 8 + POS 3 + shift 2 + bill)
        prefs.edit().putInt("ordertype", 0).putString("brand", "99999999").putString("store", "S000000000001")
                .putString("storeCode", "S000000000001").putString("unionPartnerID", "3000000000080")
                .putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01").putString("pos", "100")
                .putString("userid", "U1").putInt("vandiv", 0).putInt("billPrintDiv", 0).putString("salesCloseTime", "00시").commit();
        // the alert gates are process-wide: each test starts with none open
        for (int level = 1; level <= 6; level++) JsonParser.clearLevel(level);
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
    }

    @After
    public void tearDown() throws InterruptedException {
        // before the server stops: each sale's upload (its payment screen closes on the answer), each return's (TH_API_SENDDATE),
        // a re-upload of unsent ones and the main screen's token update
        MainPosFixture.awaitAnswers(() -> MainPosFixture.paymentScreensClosed() && returnsAnswered() && !SalesSyncUtilKt.sendRunning
                && !SalesSyncUtilKt.resendRunning && MainPosFixture.tokensAnswered());
        server.stop();
        SalesSyncUtilKt.sendRunning = false;
        SalesSyncUtilKt.resendRunning = false;
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        // each test's sales are its own
        ApplicationProvider.getApplicationContext().deleteDatabase(PosDatabaseHelper.dbName);
    }

    static void pump(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether each return has had its upload's answer (TH_API_SENDDATE, either outcome). */
    boolean returnsAnswered() {
        return "0".equals(store.selectString("SELECT COUNT(*) FROM TR_SALEH WHERE TH_SALEDIV = '2' AND IFNULL(TH_API_SENDDATE, '') = ''", null));
    }

    /** The payment history from Home's menu, today's period applied; the newest sale is selected. */
    void openHistory() throws InterruptedException {
        main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        main.findViewById(R.id.home_receipts_button).performClick();
        pump(800);
        history = (SalesReceiptFragment) SalesReceiptFragmentTest.find(main.getSupportFragmentManager(), "report_return");
        history.binding.periodSelectorWrap.performClick();
        history.binding.filter.todayTab.performClick();
        history.binding.filter.endDateText.performClick(); // the filter's apply (FilterAction 1)
        pump(800);
    }

    /** Waits for the return sale to be sent (TH_API_SENDYN 'Y') and gives its header. */
    ContentValues sentReturn() throws InterruptedException {
        String sql = "SELECT * FROM TR_SALEH WHERE TH_SALEDIV = '2'";
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow(sql, null).getAsString("TH_API_SENDYN")); i++) pump(50);
        return store.selectRow(sql, null);
    }

    int storedSales() {
        return server.store.records("S000000000001", "SellData").size();
    }

    @Test
    public void cashSaleReturnIsSavedAndSent() throws Exception {
        SalesFragmentTest.payCash(SalesFragmentTest.item("I3", 5000, 1, 455));
        openHistory();
        history.binding.modifierBtn.performClick();
        main.getAlertBinding().valueOne.performClick(); // 확인 on "반품 하시겠습니까?"
        ContentValues back = sentReturn();
        assertEquals(-5000.0, back.getAsDouble("TH_SALEAMT"), 0.0);
        assertEquals("Y", back.getAsString("TH_API_SENDYN"));
        JsonObject sent = server.store.records("S000000000001", "SellData").get(storedSales() - 1).getAsJsonObject();
        assertEquals("-5000", sent.get("TotalAmt").getAsString());
    }

    /** A table sale's order number is the open date and the order's (13 digits): its return goes up with the last five, as the sale's did. */
    @Test
    public void aTableSalesReturnIsSentWithItsOrderNumber() throws Exception {
        SalesFragmentTest.payCash(0, SaleUtils.formatNow("yyyyMMdd") + "00001", SalesFragmentTest.item("I3", 5000, 1, 455));
        openHistory();
        history.binding.modifierBtn.performClick();
        main.getAlertBinding().valueOne.performClick();
        assertEquals("Y", sentReturn().getAsString("TH_API_SENDYN"));
        JsonObject sent = server.store.records("S000000000001", "SellData").get(storedSales() - 1).getAsJsonObject();
        assertEquals("1", sent.getAsJsonObject("CancelData").get("OrderNo").getAsString());
        // the paid table's order data cleared on the server after the sale's upload (PaymentScreenCallback): its answer, in the app's log
        MainPosFixture.awaitAnswers(() -> MainPosFixture.appLog().contains("API-기본마스터삭제]"));
    }

    /** The Sales tab's 매출현황 (당일), opened before the return, shows it once it is made, with no other day picked. */
    @Test
    public void aReturnShowsInTheSalesTabsSummary() throws Exception {
        SalesFragmentTest.payCash(SalesFragmentTest.item("I3", 5000, 1, 455));
        openHistory();
        main.getBinding().secondTabIcon.performClick();
        pump(800);
        history.binding.modifierBtn.performClick();
        main.getAlertBinding().valueOne.performClick();
        sentReturn();
        pump(300);
        app.binding.SalesSummaryBinding summary = main.getSalesFragment().getSalesStatusFragment().getBinding();
        assertEquals("2 건", summary.billCountText.getText().toString());
        assertEquals("-5,000 원", summary.returnAmountText.getText().toString());
    }

    /** A card sale of 10,000 through the payment screen, the card screen and the KIS terminal's stand-in; gives the approval number. */
    String cardSale(Host host) throws Exception {
        Terminals.install();
        UnionApp.getInstance().getPrefs().edit().putInt("vandiv", 1).putInt("companyvandiv", 1).putString("vanTrmnlNo", "1234567890").commit();
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I1", 10000, 1, 909));
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 10000.0).putExtra("vatamt", 909.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", ""));
        host.step("tap cardButton"); // the card button opens the card screen
        host.step("tap confirmButton"); // its pay: the KIS stand-in approves
        host.step("wait 2000");
        return store.selectRow("SELECT LC_APPRNO FROM LOG_CARD ORDER BY ROWID DESC", null).getAsString("LC_APPRNO");
    }

    /** The return of the newest sale from the payment history up to the approval's button, which opens the card screen to cancel it. */
    static final String[] RETURN = {"tap periodSelectorWrap", "tap todayTab", "tap applyBtn", "wait 800", "tap modifierBtn", "tap valueOne",
        "wait 500", "tap actionButton"};

    /** A card sale (cardSale), then its return from the payment history up to the card screen's cancel; gives the approval number. */
    String cardSaleToItsReturnCancel(Host host) throws Exception {
        String apprNo = cardSale(host);
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityMainT.class));
        host.step("tap home_receipts_button");
        host.step("wait 800");
        for (String step : RETURN) host.step(step);
        assertTrue(host.top() instanceof ActivityCardAuth);
        return apprNo;
    }

    @Test
    public void cardSaleReturnCancelsTheApprovalAtTheTerminalThenIsSent() throws Exception {
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        String apprNo = cardSaleToItsReturnCancel(host);
        host.step("tap confirmButton");
        host.step("wait 2000");
        ContentValues back = sentReturn();
        assertEquals(-10000.0, back.getAsDouble("TH_CARD"), 0.0);
        assertEquals("Y", back.getAsString("TH_API_SENDYN"));
        // the approval's log is marked cancelled at the terminal
        assertEquals("Y", store.selectRow("SELECT LC_PHONYN FROM LOG_CARD WHERE LC_APPRNO = ?", new String[]{apprNo}).getAsString("LC_PHONYN"));
    }

    @Test
    public void everyAlertGateIsOpenAgainOnceTheCancelAndItsNoticeClose() throws Exception {
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        cardSaleToItsReturnCancel(host);
        host.step("tap confirmButton"); // the cancel at the terminal: the card screen closes, its notice shows and closes
        host.step("wait 2000");
        // each closed screen opened the gate its opener shut, so the next card screen's notice shows
        assertFalse(JsonParser.shown1 || JsonParser.shown2 || JsonParser.shown3 || JsonParser.shown4 || JsonParser.shown5 || JsonParser.shown6);
    }

    @Test
    public void aCancelTheTerminalRefusesSavesNoReturn() throws Exception {
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        String apprNo = cardSaleToItsReturnCancel(host);
        ActivityCardAuth card = (ActivityCardAuth) host.top();
        TerminalLedger.cancel("KIS", apprNo); // the approval was already cancelled on the terminal itself
        host.step("tap confirmButton"); // the terminal answers "already cancelled": the card screen closes with 2305
        host.step("wait 2000");
        assertEquals(2305, shadowOf(card).getResultCode());
        assertEquals(0, store.selectRows("SELECT * FROM TR_SALEH WHERE TH_SALEDIV = '2'", null).size());
        assertNotEquals("Y", store.selectRow("SELECT LC_PHONYN FROM LOG_CARD WHERE LC_APPRNO = ?", new String[]{apprNo}).getAsString("LC_PHONYN"));
    }

    /** After a cancel the terminal refused, the next card sale's return panel lists and cancels that sale's approval only. */
    @Test
    public void afterARefusedCancelTheNextReturnCancelsItsOwnApproval() throws Exception {
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        String refused = cardSaleToItsReturnCancel(host);
        TerminalLedger.cancel("KIS", refused);
        host.step("tap confirmButton");
        host.step("wait 2000");
        String next = cardSale(host); // the payment screen closes to the payment history
        for (String step : RETURN) host.step(step);
        assertEquals(next, host.top().getIntent().getStringExtra("APPRNO"));
        host.step("tap confirmButton");
        host.step("wait 2000");
        assertEquals(-10000.0, sentReturn().getAsDouble("TH_CARD"), 0.0);
    }

    /** After a one-card sale's return, a sale paid with two cards (5,000 typed, then the 9,000 left): its return panel lists both approvals, each is cancelled at the terminal and the return is saved. */
    @Test
    public void aTwoCardSaleReturnedAfterAOneCardReturnCancelsBothApprovals() throws Exception {
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        cardSaleToItsReturnCancel(host);
        host.step("tap confirmButton");
        host.step("wait 2000");
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I1", 14000, 1, 1273));
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 14000.0).putExtra("vatamt", 1273.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", ""));
        for (String step : new String[]{"tap cardButton", "tap keyButton5", "tap keyButton0", "tap keyButton0", "tap keyButton0",
            "tap confirmButton", "wait 2000", "tap cardButton", "tap confirmButton", "wait 2000"}) host.step(step);
        for (String step : RETURN) host.step(step);
        host.step("tap confirmButton");
        host.step("wait 2000");
        assertEquals(2, ((RecyclerView) host.find("list_items")).getChildCount());
        host.step("pick list_items 1 actionButton");
        host.step("tap confirmButton");
        host.step("wait 2000");
        assertEquals(-14000.0, store.selectRow("SELECT TH_CARD FROM TR_SALEH WHERE TH_SALEDIV = '2' ORDER BY ROWID DESC", null)
                .getAsDouble("TH_CARD"), 0.0);
    }

    @Test
    public void easyPaySaleReturnCancelsThePaymentAtTheKovanTerminalThenIsSent() throws Exception {
        // an easy-pay sale of 8,000 through the payment screen and the easy-pay screen: the customer's code is
        // scanned (PayCodeScanStandIn) and the KOVAN terminal's stand-in approves
        Terminals.install();
        UnionApp.getInstance().getPrefs().edit().putInt("vandiv", 2).putInt("companyvandiv", 2).putString("vanTrmnlNo", "1234567890")
                .putString("vanBizrno", "1234567890").commit();
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I2", 8000, 1, 727));
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 8000.0).putExtra("vatamt", 727.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", ""));
        host.step("tap easyPayButton"); // the easy-pay button opens the easy-pay screen
        host.step("wait 1000");
        host.step("tap textView15"); // its pay: the code is scanned, the KOVAN stand-in approves
        host.step("wait 2000");
        String apprNo = store.selectRow("SELECT LC_APPRNO FROM LOG_EASYPAY", null).getAsString("LC_APPRNO");

        // its return from the payment history: the approval's button opens the easy-pay screen for the cancel, which
        // sends it to the KOVAN terminal at once (by its approval number, no scan) and hands the cancel back
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityMainT.class));
        for (String step : new String[]{"tap home_receipts_button", "wait 800", "tap periodSelectorWrap", "tap todayTab", "tap applyBtn",
            "wait 800", "tap modifierBtn", "tap valueOne", "wait 500", "tap actionButton"}) host.step(step);
        host.step("wait 2000");
        ContentValues back = sentReturn();
        assertEquals(-8000.0, back.getAsDouble("TH_SALEAMT"), 0.0);
        assertEquals("Y", back.getAsString("TH_API_SENDYN"));
        assertEquals("Y", store.selectRow("SELECT LC_PHONYN FROM LOG_EASYPAY WHERE LC_APPRNO = ?", new String[]{apprNo}).getAsString("LC_PHONYN"));
    }
}
