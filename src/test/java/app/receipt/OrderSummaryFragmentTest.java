package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.download.BaseFragment;
import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.rollout.JsonParser;
import app.api.ApiClient;
import app.ui.BaseRowHolder;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Order history from Home's menu: today's printed orders under received, one moved to completed; the details
 * popup's 주문 취소, 접수로 변경 and 인쇄; an order saved later is listed when the history is shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderSummaryFragmentTest {
    /**
     * The app's cache store; setUp points its dbHelper at the newly opened helper, so the test's
     * inserts and the screen's reads go to one database.
     */
    private PosOrderStore store;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        // The open date is today's date in yyyyMMdd, so the orders saved by the tests fall on the
        // open day; commit writes the settings synchronously, before any activity reads them.
        prefs.edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S1").putString("storeCode", "S1")
                .putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01").putString("pos", "100")
                .putString("userid", "U1").putString("salesCloseTime", "00시").commit();
        store = app.getCache();
        // Closing the helper and nulling the singleton makes getInstance open a new one, which the
        // store then uses.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
    }

    @After
    public void closeDatabase() throws InterruptedException {
        MainPosFixture.awaitAnswers(MainPosFixture::tokensAnswered); // the main screen's token update answers on the main looper
        // the alert this test answers itself would clear its level as it closes
        JsonParser.clearLevel(1);
        // The helper is closed and dropped here as well, so no open connection carries over into
        // the next test.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    @Test
    public void receivedOrderIsMovedToCompleted() {
        // an order the main POS saved for a table: its print-log rows
        ArrayList cart = new ArrayList();
        // Two of item I1 at 6000 each; the details popup test later shows this line as x2.
        cart.add(SalesFragmentTest.item("I1", 6000, 2, 1091));
        // The cart becomes print-log rows, which saveLogOrderPrt stores as order 00001 for table
        // T1.
        ArrayList rows = BaseFragment.buildOrderPrintRows(1, "01", "01", "100", "0", "0", "", cart);
        PosOrderStore.saveLogOrderPrt(store.dbHelper.getWritableDatabase(), prefs, rows, "00001", "T1", "", "", "0", "0", "01");

        // setup() runs the activity through create, start and resume.
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        main.findViewById(R.id.home_orders_button).performClick();
        // Idling for 800 ms runs the posted and delayed main-looper work, such as the fragment
        // transaction and the loading of its list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // find searches nested child fragment managers, so the fragment is found wherever it is
        // hosted.
        OrderSummaryFragment orders = (OrderSummaryFragment) SalesReceiptFragmentTest.find(main.getSupportFragmentManager(), "order_detail");
        assertEquals(1, orders.receiptList.size());

        // showAlert with request code 0 starts the alert activity for a result. Robolectric does
        // not run that activity, so the test takes the started intent and sends back RESULT_OK
        // with confirm true and requestCode 0 in its place.
        orders.showAlert(0, "주문을 완료 하시겠습니까?", true, true);
        Intent alert = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(alert, Activity.RESULT_OK, new Intent().putExtra("confirm", true).putExtra("requestCode", 0));
        // Idling delivers the result to its handler, which moves the order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, orders.receiptList.size());
        // After the move the received list is empty and the completed tab counts the one moved
        // order.
        assertEquals("완료 1", orders.binding.completeTabText.getText().toString());
    }

    /** An order saved for table T1 (its print-log rows, under LO_BILLNO billNo) and the order history shown. */
    private OrderSummaryFragment showOrders(ActivityMainT main, String orderNo, String billNo) {
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I1", 6000, 2, 1091));
        ArrayList rows = BaseFragment.buildOrderPrintRows(1, "01", "01", "100", "0", "0", "", cart);
        // Every row gets the given bill number, replacing any value set by buildOrderPrintRows, so
        // later queries can select this order by LO_BILLNO.
        for (Object row : rows) {
            ((ContentValues) row).put("LO_BILLNO", billNo);
        }
        PosOrderStore.saveLogOrderPrt(store.dbHelper.getWritableDatabase(), prefs, rows, orderNo, "T1", "", "", "0", "0", "01");
        main.findViewById(R.id.home_orders_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return (OrderSummaryFragment) SalesReceiptFragmentTest.find(main.getSupportFragmentManager(), "order_detail");
    }

    /**
     * tap clicks the view, then lets 800 ms of main-looper time pass, so the screen's reaction has
     * run before the next step.
     */
    private void tap(ActivityMainT main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** A network kitchen printer (PRINTER_REG) at the given port of this machine. */
    private void addKitchenPrinter(int port) {
        ContentValues kitchen = new ContentValues();
        kitchen.put("PR_BRAND", "B1"); kitchen.put("PR_STORE", "S1"); kitchen.put("PR_CODE", "01"); kitchen.put("PR_NAME", "Kitchen");
        kitchen.put("PR_TYPE", "2"); kitchen.put("PR_IP", "127.0.0.1"); kitchen.put("PR_PORT", String.valueOf(port));
        kitchen.put("PR_SERNO", 1); kitchen.put("PR_USEYN", "Y"); kitchen.put("PR_KITCHEN_YN", "Y");
        store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, kitchen);
    }

    /** With a set's item names printed per line (STR_511), its items print again on the reprinted ticket. */
    @Test
    public void detailsPopupPrintsASetsItemsAgainWithItemNamesPerLine() throws Exception {
        prefs.edit().putString("STR_511", "Y").commit();
        try (printer.PrinterStandIn printer = new printer.PrinterStandIn(0)) {
            addKitchenPrinter(printer.port());
            ArrayList cart = new ArrayList();
            for (String code : new String[]{"I1", "I2"}) {
                ContentValues item = new ContentValues();
                // Both items are registered in MST_ITEM with MM_ORDERPRT "1".
                item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", code); item.put("MM_ORDERPRT", "1");
                store.dbHelper.getWritableDatabase().insertOrThrow("MST_ITEM", null, item);
                ContentValues line = SalesFragmentTest.item(code, 6000, 1, 545);
                line.put("LINK", code.equals("I1") ? "H1" : "L1"); // the set (I1) and its item (I2)
                cart.add(line);
            }
            ArrayList rows = BaseFragment.buildOrderPrintRows(1, "01", "01", "100", "0", "0", "", cart);
            for (Object row : rows) {
                ((ContentValues) row).put("LO_BILLNO", "BILL1");
            }
            PosOrderStore.saveLogOrderPrt(store.dbHelper.getWritableDatabase(), prefs, rows, "00001", "T1", "", "", "0", "0", "01");
            ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
            tap(main, R.id.home_orders_button);
            OrderSummaryFragment orders = (OrderSummaryFragment) SalesReceiptFragmentTest.find(main.getSupportFragmentManager(), "order_detail");
            // openOrderDetail("R", 0) opens the details of the first received order directly,
            // without a click on its row.
            orders.openOrderDetail("R", 0);
            tap(main, R.id.orderDetailsPrint);
            MainPosFixture.awaitAnswers(() -> MainPosFixture.appLog().contains("주문내역 재출력.")); // the printer's answer, in the app's log
            // Up to 50 rounds of 100 ms, about 5 s, are allowed for the job to arrive; each round
            // idles the main looper so main-thread callbacks of the print can run.
            for (int i = 0; i < 50 && printer.jobs().isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, printer.jobs().size());
            // The job's text is the failure message, so a missing I2 line shows what was printed.
            assertTrue(printer.jobs().get(0), printer.jobs().get(0).contains("Item I2"));
        }
    }

    @Test
    public void detailsPopupShowsTheOrdersNumberTimeAndLines() {
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        showOrders(main, "00002", "BILL1");
        RecyclerView orders = main.findViewById(R.id.orderReceiptList);
        // RecyclerView creates its row holders only in a layout pass, which layout forces; without
        // it findViewHolderForAdapterPosition would find no holder.
        layout(orders);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Order number 00002 is shown without its leading zeros, as 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.orderDetailsNumber)).getText().toString());
        String time = ((TextView) main.findViewById(R.id.orderDetailsTime)).getText().toString();
        // The time must have the form HH:mm:ss; the shown text is the failure message.
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, main.findViewById(R.id.billNoText).getVisibility());
        RecyclerView lines = main.findViewById(R.id.orderDetailsLines);
        layout(lines);
        assertEquals(1, lines.getChildCount());
        ApiClient line = ((BaseRowHolder) lines.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Item I1", line.titleView.getText().toString());
        assertEquals("x2", line.countView.getText().toString());
    }

    /**
     * 1280 and 800 are passed as raw measure specs; with no mode bits set they mean UNSPECIFIED
     * with those sizes, and layout then places the view at 0,0 to 1280,800.
     */
    private static void layout(View view) {
        view.measure(1280, 800);
        view.layout(0, 0, 1280, 800);
    }

    @Test
    public void detailsPopupCancelsAReceivedOrder() {
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        OrderSummaryFragment orders = showOrders(main, "00001", "BILL1");
        orders.openOrderDetail("R", 0);
        tap(main, R.id.orderDetailsCancel);
        assertEquals(0, orders.receiptList.size());
        // The one print-log row of BILL1 must now carry a cancel date.
        assertEquals(1, store.selectRows("SELECT * FROM LOG_ORDERPRT WHERE LO_BILLNO = 'BILL1' AND LO_CANCELDT IS NOT NULL", null).size());
    }

    @Test
    public void detailsPopupMovesACompletedOrderBackToReceived() {
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        OrderSummaryFragment orders = showOrders(main, "00001", "BILL1");
        orders.openOrderDetail("R", 0);
        // Completing the order moves it out of the received list, so its details are reopened from
        // the "C" list at index 0.
        tap(main, R.id.orderDetailsComplete);
        orders.openOrderDetail("C", 0);
        tap(main, R.id.orderDetailsReceive);
        assertEquals(1, orders.receiptList.size());
        // Moving the order back leaves LO_TSTAFFCD as "R" on the bill's row.
        assertEquals("R", store.selectString("SELECT LO_TSTAFFCD FROM LOG_ORDERPRT WHERE LO_BILLNO = ?", new String[]{"BILL1"}));
    }

    @Test
    public void anOrderSavedLaterIsListedWhenTheHistoryIsShownAgain() {
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        assertEquals(1, showOrders(main, "00001", "BILL1").receiptList.size());
        // firstTabIcon leaves the history; showOrders then saves a second order and opens the
        // history again, which must list both.
        tap(main, R.id.firstTabIcon);
        assertEquals(2, showOrders(main, "00002", "BILL2").receiptList.size());
    }

    @Test
    public void detailsPopupPrintsTheOrderAgainAtTheKitchenPrinter() throws Exception {
        try (printer.PrinterStandIn printer = new printer.PrinterStandIn(0)) {
            addKitchenPrinter(printer.port());
            ContentValues item = new ContentValues();
            item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", "I1"); item.put("MM_ORDERPRT", "1");
            store.dbHelper.getWritableDatabase().insertOrThrow("MST_ITEM", null, item);
            ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
            OrderSummaryFragment orders = showOrders(main, "00001", "BILL1");
            orders.openOrderDetail("R", 0);
            tap(main, R.id.orderDetailsPrint);
            for (int i = 0; i < 50 && printer.jobs().isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The job list is the failure message, so an extra or missing job is shown.
            assertEquals(printer.jobs().toString(), 1, printer.jobs().size());
            MainPosFixture.awaitAnswers(() -> MainPosFixture.appLog().contains("주문내역 재출력.")); // the printer's answer, in the app's log
        }
    }
}
