/*
 * Exercises the table screen of the main POS under Robolectric in a landscape tablet
 * configuration. Each test begins in open(), which points the app at a local back-office server
 * and sets a postpaid shop's preferences. It then rebuilds the POS database with three tables on
 * floor Hall and one item A1, and launches the main activity. close() waits for pending network
 * answers, then resets shared static flags and the database singleton. Orders arrive as JSON
 * messages through PaymentMessages, then showTables() opens the tables tab, and the helpers tap
 * cells and buttons, idling the main looper after each tap. Assertions read views, started
 * intents, database rows through the store, and the records the back-office server received.
 */
package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.touch.PaymentMessages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;

import java.time.Duration;

import server.BackOfficeServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The table screen of a postpaid shop on the main POS, reached from the order page's tables tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TableOrderFragmentTest {
    /**
     * The activity's lifecycle controller; close() takes it through pause, stop and destroy once
     * pending answers are in.
     */
    private ActivityController<ActivityMainT> controller;
    private ActivityMainT activity;
    /**
     * The application's order cache; open() replaces its dbHelper so the store and the tests read
     * and write one newly built database.
     */
    private PosOrderStore store;
    /**
     * Set only by showTables(), so every helper that reads it must run after showTables() in the
     * same test.
     */
    private TableOrderFragment tables;
    /**
     * Started fresh in each open() and stopped in close(); tests read the records it received
     * through its store.
     */
    private BackOfficeServer backOffice;

    @Before
    public void open() throws Exception {
        // the main screen's own server calls (token, unsent sales) go to the back-office stand-in
        backOffice = BackOfficeServer.start(0);
        // The property is set before the activity is built at the end of open().
        System.setProperty("unionlite.serverUrl", backOffice.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so these values are in place before the database and the
        // activity below are created.
        app.getPrefs().edit().putInt("ordertype", 0).putInt("saletype", 1).putString("pos", "100").putString("brand", "99999999")
                .putString("store", "S000000000001").putString("storeCode", "S000000000001").putString("unionPartnerID", "3000000000080").putString("shift", "01")
                .putString("userid", "SYS").putString("dbSocketPort", "0").commit();
        store = app.getCache();
        // Closing and clearing the shared instance makes getInstance create a new helper for this
        // application, and the store is pointed at that helper.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        // Seeds T1 to T3 on floor index 1, all in use and not held; tests address them by TB_TIDX
        // 1 to 3 and by grid positions 0 to 2.
        for (int t = 1; t <= 3; t++) {
            ContentValues cv = new ContentValues();
            cv.put("TB_BRAND", "99999999"); cv.put("TB_STORE", "S000000000001"); cv.put("TB_FIDX", 1); cv.put("TB_TIDX", t);
            cv.put("TB_FNM", "Hall"); cv.put("TB_TNM", "T" + t); cv.put("TB_USEYN", "Y"); cv.put("TB_INGYN", "N");
            cv.put("TB_ARRANGE", "12"); cv.put("TB_UPDT", "20240101000000");
            // insertOrThrow fails the setup at once if a row is rejected, instead of returning -1
            // silently.
            db.insertOrThrow("MST_TABLE", null, cv);
        }
        // The one menu item, A1 at 4500, that every order line in these tests refers to by
        // MM_CODE.
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "99999999"); item.put("MM_STORE", "S000000000001"); item.put("MM_CODE", "A1"); item.put("MM_LNM", "Latte");
        item.put("MM_SNM", ""); item.put("MM_GRPCD", "00001"); item.put("MM_SORT", "1"); item.put("MM_USEYN", "Y");
        item.put("MM_SCOST", "4500"); item.put("MM_OPENDIV", "1"); item.put("MM_VATRATE", "10"); item.put("MM_TRGYN", "1");
        item.put("MM_TAXDIV", "1"); item.put("MM_OPTDIV", "1"); item.put("MM_UPDT", "20240101000000");
        db.insertOrThrow("MST_ITEM", null, item);
        // setup() runs create, start, resume and visible, so the main screen is showing when each
        // test body begins.
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        activity = controller.get();
    }

    @After
    public void close() throws InterruptedException {
        // the main screen's token update, a paid sale's upload (its payment screen closes on the answer) and a re-upload of unsent sales
        MainPosFixture.awaitAnswers(() -> MainPosFixture.tokensAnswered() && MainPosFixture.paymentScreensClosed()
                && !com.bumptech.glide.SalesSyncUtilKt.sendRunning && !com.bumptech.glide.SalesSyncUtilKt.resendRunning);
        controller.pause().stop().destroy();
        backOffice.stop();
        // Cleared so a later test does not inherit this test's server address.
        System.clearProperty("unionlite.serverUrl");
        // the payment button's one-shot guard (set while the payment screen is open)
        app.rollout.JsonParser.shown1 = false;
        // a re-upload still running at the wait's end would leave its guard set
        com.bumptech.glide.SalesSyncUtilKt.sendRunning = false;
        // Closed and cleared so the next open() builds a new helper rather than reusing this one.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private void idle() {
        // Advances Robolectric's paused main-looper clock by 500 ms and runs every task due by
        // then, letting posted and delayed UI work after a tap or transaction finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** An order for a table as an order POS sends it (SAVE_ORDER), after holding the table. */
    private void order(int tidx, String name, int qty, int guests) {
        // One head line with no link, priced 4500, whose quantity is also the order's ORDQTY.
        order(tidx, qty, guests, line(name, qty, "4500", ""));
    }

    /** An order line of item A1 under the name given; link H<n> marks a head, L<n> its option. */
    private static JsonObject line(String name, int qty, String cost, String link) {
        // All values are added as strings, including the quantity.
        JsonObject item = new JsonObject();
        item.addProperty("MM_CODE", "A1"); item.addProperty("MM_LNM", name); item.addProperty("MM_SCOST", cost);
        item.addProperty("QTY", String.valueOf(qty)); item.addProperty("MM_TAXDIV", "1"); item.addProperty("LINK", link);
        item.addProperty("ITEMDC", "0"); item.addProperty("MM_VATRATE", "10"); item.addProperty("MM_TRGYN", "1");
        item.addProperty("MM_GRPCD", "00001"); item.addProperty("MM_GRPNM", "Coffee"); item.addProperty("MEMO", "");
        item.addProperty("BILLDC", "0");
        return item;
    }

    /**
     * Sends two messages in order: GET_TABLE_IS_ING_YN holds the table for POS 101, then
     * SAVE_ORDER carries the lines, qty as the order's total quantity and guests as its guest
     * count.
     */
    private void order(int tidx, int qty, int guests, JsonObject... lines) {
        JsonObject table = new JsonObject();
        table.addProperty("STORE_CODE", "S000000000001"); table.addProperty("FIDX", "1"); table.addProperty("TIDX", String.valueOf(tidx));
        table.addProperty("POS", "101"); table.addProperty("TABLE_LOAD_DATE", "20240105120000");
        JsonObject lock = new JsonObject();
        lock.addProperty("DIV", "GET_TABLE_IS_ING_YN");
        lock.add("DATA", table);
        // The hold's reply is not checked; only the order's reply is.
        PaymentMessages.instance.handleRequest(lock.toString(), activity);
        JsonArray items = new JsonArray();
        for (JsonObject item : lines) items.add(item);
        // deepCopy leaves the table object, already placed in the hold message, unchanged while
        // the order fields are added to the copy.
        JsonObject data = table.deepCopy();
        data.addProperty("DEV", "POS:101"); data.addProperty("USERID", "U2"); data.addProperty("ORDQTY", qty);
        data.addProperty("USERCNT", guests); data.addProperty("TBLORDNO", ""); data.addProperty("TABLE_NAME", "T" + tidx);
        data.addProperty("PRINT_YN", "N"); data.addProperty("ORDER_PRINT_YN", "N"); data.addProperty("MAST_DOWN_DT", "20990101000000");
        data.add("ITEM_SELECT_LIST", items);
        JsonObject request = new JsonObject();
        request.addProperty("DIV", "SAVE_ORDER");
        request.add("DATA", data);
        String reply = PaymentMessages.instance.handleRequest(request.toString(), activity);
        // The reply is the failure message, so a rejected order shows what the handler answered.
        assertTrue(reply, reply.contains("SUCCESS"));
    }

    /** The order page (판매) and its tables tab. */
    private void showTables() {
        OrderPageFragment page = activity.getOrderFragment();
        idle();
        // commitNow shows the page synchronously, so its view exists for the findViewById that
        // follows.
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        page.getView().findViewById(R.id.firstTab).performClick();
        idle();
        // After the tab click and idling, the page's child fragment manager holds the table
        // fragment under tag "table"; the cast throws if another fragment type holds that tag.
        tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
    }

    private RecyclerView tableGrid() {
        return tables.getView().findViewById(R.id.view_072c);
    }

    private String cellText(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws unless idle() has let the grid bind that cell.
        View cell = tableGrid().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private void tapTable(int position) {
        // Tapping a cell selects that table; the screen's buttons then act on the selection.
        tableGrid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tap(int id) {
        // Looks the id up in the table fragment's own view; buttons of the order screen are
        // reached through getFragment() instead.
        tables.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsTheFloorsAndTablesWithTheirOpenOrders() {
        // T1 gets two Lattes for three guests before the screen is built, so the first cell is
        // bound with an open order.
        order(1, "Latte", 2, 3);
        showTables();
        RecyclerView floors = tables.getView().findViewById(R.id.view_072b);
        assertEquals("Hall", ((TextView) floors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_text)).getText().toString());
        // All three seeded tables appear in the grid, ordered or not.
        assertEquals(3, tableGrid().getAdapter().getItemCount());
        assertEquals("T1", cellText(0, R.id.text_0bb8));
        // dump joins the text of every TextView in the cell, so the check passes wherever in the
        // cell the item name is shown.
        assertTrue(dump(tableGrid().findViewHolderForAdapterPosition(0).itemView).contains("Latte"));
    }

    @Test
    public void openingATableHoldsItAndShowsTheOrderScreen() {
        showTables();
        // Position 1 is T2, which has no order.
        tapTable(1);
        tap(R.id.view_073c);
        // Opening marks T2 as in use by this POS, whose number 100 comes from the "pos" preference
        // set in open().
        assertEquals("Y", store.selectString("SELECT TB_INGYN FROM MST_TABLE WHERE TB_TIDX = ?", new String[]{"2"}));
        assertEquals("POS:100", store.selectString("SELECT TB_INGPOS FROM MST_TABLE WHERE TB_TIDX = ?", new String[]{"2"}));
        // A visible fragmentContainer means the order screen is shown over the grid.
        assertEquals(View.VISIBLE, tables.getView().findViewById(R.id.fragmentContainer).getVisibility());
    }

    /** 닫기 on the order screen frees the table and shows the tables again. */
    @Test
    public void closingTheOrderScreenFreesTheTableAndShowsTheTables() {
        showTables();
        tapTable(1);
        tap(R.id.view_073c);
        // The order screen's paymentButton is pressed here as its close action.
        tables.getFragment().getView().findViewById(R.id.paymentButton).performClick();
        idle();
        // With nothing paid, closing releases the hold and hides the order screen again.
        assertEquals("N", store.selectString("SELECT TB_INGYN FROM MST_TABLE WHERE TB_TIDX = ?", new String[]{"2"}));
        assertEquals(View.GONE, tables.getView().findViewById(R.id.fragmentContainer).getVisibility());
    }

    /** 닫기 with a payment on the order screen after the table's order header is gone: the payment is not saved, so the failure shows and the order screen stays open. */
    @Test
    public void closingWithAPaymentThatIsNotSavedKeepsTheOrderScreen() {
        // After order() T1 is held by POS 101 and has a stored header and one line.
        order(1, "Latte", 2, 3);
        // the order POS has freed T1 after its order
        store.dbHelper.getWritableDatabase().execSQL("UPDATE MST_TABLE SET TB_INGYN = 'N', TB_INGPOS = '' WHERE TB_TIDX = 1");
        showTables();
        tapTable(0);
        tap(R.id.view_073c);
        ContentValues paid = new ContentValues();
        paid.put("OP_BRAND", "99999999"); paid.put("OP_STORE", "S000000000001"); paid.put("OP_FIDX", 1); paid.put("OP_TIDX", 1);
        paid.put("OP_SEQ", 1); paid.put("OP_PAYCD", "P01"); paid.put("OP_PAYAMT", 5000); paid.put("OLDORDER", "OLD");
        // the payment line as the payment screen's answer (4011) leaves it on the order screen
        tables.getFragment().cachedLines.add(paid);
        // With T1's header deleted after the screen opened, the pending payment has no order
        // header to be saved against.
        store.dbHelper.getWritableDatabase().delete("TR_ORDERH", "OH_TIDX = ?", new String[]{"1"});
        // The flag is cleared before the click and again after it, so the click starts with it
        // cleared and later tests find it cleared.
        app.rollout.JsonParser.shown6 = false;
        tables.getFragment().getView().findViewById(R.id.paymentButton).performClick();
        idle();
        app.rollout.JsonParser.shown6 = false;
        assertEquals(View.VISIBLE, tables.getView().findViewById(R.id.fragmentContainer).getVisibility());
        // The alert is a started activity carrying its text in the "msg" extra;
        // getNextStartedActivity takes it off Robolectric's queue.
        Intent alert = shadowOf(activity).getNextStartedActivity();
        assertNotNull(alert);
        assertEquals("결제 저장에 실패했습니다", alert.getStringExtra("msg"));
    }

    @Test
    public void payingATableHandsItToThePaymentScreen() {
        order(1, "Latte", 2, 3);
        showTables();
        tapTable(0);
        // view_073b is the selected table's pay button.
        tap(R.id.view_073b);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ActivityPaymentScreen.class.getName(), started.getComponent().getClassName());
        // The request code travels as an extra; sum4 is 2 × 4500 = 9000, and the list holds the
        // one stored Latte line.
        assertEquals(4502, started.getIntExtra("requestCode", 0));
        assertEquals(9000.0, started.getDoubleExtra("sum4", 0), 0.001);
        assertEquals(1, ((java.util.ArrayList<?>) started.getSerializableExtra("selectitemList")).size());
        // paid: the payment screen answers 4003 and the table's selection and lines are cleared
        shadowOf(activity).receiveResult(started, 4003, new Intent().putExtra("sum4", 9000.0).putExtra("getpay", 10000.0));
        idle();
        // A selected index of -1 means no table is selected after payment.
        assertEquals(-1, tables.getSelectedIndex());
        assertEquals(0, tables.getItemList().size());
    }

    /** The Sales tab's 매출현황, opened before, shows a table's sale once the payment screen answers 4003. */
    @Test
    public void aPaidTableShowsInTheSalesTabsSummary() {
        order(1, "Latte", 2, 3);
        // Opening the Sales tab first creates its summary screen, so it exists when the payment
        // answer arrives.
        activity.getBinding().secondTabIcon.performClick();
        idle();
        showTables();
        tapTable(0);
        tap(R.id.view_073b);
        Intent started = shadowOf(activity).getNextStartedActivity();
        ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs().edit().putString("opendate", SaleUtils.formatNow("yyyyMMdd")).commit();
        SalesFragmentTest.payCash(SalesFragmentTest.item("A1", 4500, 2, 818));
        // The same 9000 total is answered with 9000 received.
        shadowOf(activity).receiveResult(started, 4003, new Intent().putExtra("sum4", 9000.0).putExtra("getpay", 9000.0));
        idle();
        // The total shows with a thousands separator and the won suffix.
        assertEquals("9,000 원", activity.getSalesFragment().getSalesStatusFragment().getBinding().totalAmountText.getText().toString());
    }

    /** A later order on a table comes after its stored lines, so the head ordered first keeps its option on the table and its payment. */
    @Test
    public void linesAddedToATableComeAfterItsStoredOnes() {
        // One order of quantity 1: Latte 4500 linked H1 and its option Shot 500 linked L1; the
        // Mocha order that follows adds another 4500.
        order(1, 1, 1, line("Latte", 1, "4500", "H1"), line("Shot", 1, "500", "L1"));
        order(1, "Mocha", 1, 1);
        showTables();
        tapTable(0);
        // The total is 4500 + 500 + 4500 = 9500, and the count shows 2 although three lines were
        // ordered.
        assertEquals("2개\n9,500 원 결제", ((TextView) tables.getView().findViewById(R.id.view_073b)).getText().toString());
        tap(R.id.view_073b);
        // The payment screen gets the same 9500 the button shows.
        assertEquals(9500.0, shadowOf(activity).getNextStartedActivity().getDoubleExtra("sum4", 0), 0.001);
    }

    /** A time-sold item (saleTimeDiv on) ordered two hours ago: its line's amount carries the time charge, as the table's total does. */
    @Test
    public void aTimeSoldLineCarriesItsTimeCharge() {
        ((UnionApp) ApplicationProvider.getApplicationContext()).getPrefs().edit().putInt("saleTimeDiv", 1).commit();
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        // Makes item A1 time-sold, with MM_BASETIME 60, MM_ADDTIME 30 and MM_OVERAMT 1000.
        db.execSQL("UPDATE MST_ITEM SET MM_ITEMSALETYPE = '1', MM_BASETIME = '60', MM_ADDTIME = '30', MM_OVERAMT = '1000'");
        order(1, "Latte", 1, 1);
        // Backdating OH_INDT by two hours, in yyyyMMddHHmmss form, sets the elapsed time the
        // charge is computed from: 120 minutes less 60 base leaves two 30-minute blocks, so 4500 +
        // 2 × 1000 = 6500.
        db.execSQL("UPDATE TR_ORDERH SET OH_INDT = ?", new Object[]{java.time.LocalDateTime.now().minusHours(2)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))});
        showTables();
        tapTable(0);
        // 4,500 and two started 30-minute blocks past the first hour
        assertEquals("6500.0", tables.getItemList().get(0).getAsString("TOTAMT"));
    }

    @Test
    public void theGuestCountOfATableIsSaved() {
        order(1, "Latte", 2, 3);
        showTables();
        tapTable(0);
        // view_0725 opens the guest panel, found below under tag fragtable_person_setting in the
        // table fragment's child manager.
        tap(R.id.view_0725);
        app.openprice.OpenPriceFragment guests = (app.openprice.OpenPriceFragment) tables.getChildFragmentManager()
                .findFragmentByTag("fragtable_person_setting");
        assertTrue(guests.isVisible());
        // Keying 4 and pressing add replaces the 3 guests sent with the order.
        guests.getBinding().numberKey4.performClick();
        guests.getBinding().addButton.performClick();
        idle();
        assertEquals("4", store.selectString("SELECT OH_CUSTQTY FROM TR_ORDERH WHERE OH_FIDX = ? AND OH_TIDX = ?", new String[]{"1", "1"}));
        // The grid cell shows the new count as well as the header.
        assertEquals("4", cellText(0, R.id.text_0bb9));
    }

    @Test
    public void theInterimBillIsPrinted() throws Exception {
        // try-with-resources closes the local printer at the end, even when an assertion fails.
        try (printer.PrinterStandIn printer = new printer.PrinterStandIn(0)) {
            ContentValues row = new ContentValues();
            row.put("PR_BRAND", "99999999"); row.put("PR_STORE", "S000000000001"); row.put("PR_CODE", "01"); row.put("PR_NAME", "Counter");
            row.put("PR_TYPE", "2"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(printer.port()));
            row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y"); row.put("PR_BILL_YN", "Y"); row.put("PR_RECEIPT_YN", "Y");
            store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
            // The MS_CEO value is expected on the printed bill.
            UnionApp.getInstance().getPrefs().edit().putString("MS_CEO", "Kim").putString("MS_ADDR1", "Seoul 1F").commit();
            order(1, "Latte", 2, 3);
            showTables();
            tapTable(0);
            tap(R.id.view_073a);
            Intent alert = shadowOf(activity).getNextStartedActivity();
            // The alert started by the bill button is answered with result code 1123 and end set
            // to true, after which printing goes ahead.
            shadowOf(activity).receiveResult(alert, 1123, new Intent().putExtra("end", true));
            // Polls up to 50 times at 100 ms, about five seconds, idling each time, since the job
            // arrives asynchronously over the socket.
            for (int i = 0; i < 50 && printer.jobs().isEmpty(); i++) {
                Thread.sleep(100);
                idle();
            }
            // Exactly one job must arrive, and it names the ordered item.
            assertTrue(printer.jobs().toString(), printer.jobs().size() == 1 && printer.jobs().get(0).contains("Latte"));
            assertTrue(printer.jobs().get(0), printer.jobs().get(0).contains("대표자 : Kim"));
            // Waits until the printer's answer appears in the app's log before the printer is
            // closed.
            MainPosFixture.awaitAnswers(() -> MainPosFixture.appLog().contains("중간계산서.")); // the printer's answer, in the app's log
        }
    }

    /** Moves table T1's order to T2 on the move panel and waits for the local move. */
    private void moveT1ToT2() throws Exception {
        t1ToT2(false);
    }

    /** T1's order to T2 on the move panel (자리이동), or the join panel (합석), then 저장; waits for the local move. */
    private void t1ToT2(boolean join) throws Exception {
        showTables();
        tapTable(0);
        (join ? tables.binding.headerOptionText : tables.binding.headerActionText).performClick();
        idle();
        RecyclerView targets = tables.binding.movePanel.tableRecycler;
        // Target position 1 is T2.
        targets.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        tables.binding.movePanel.confirmText.performClick();
        // Polls up to 50 times at 100 ms until T1 has no lines; on timeout the loop just ends and
        // the caller's assertions fail.
        for (int i = 0; i < 50 && !store.selectString("SELECT COUNT(*) FROM TR_ORDERD WHERE OD_TIDX = ?", new String[]{"1"}).equals("0"); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    @Test
    public void anOrderMovesToAnotherTable() throws Exception {
        order(1, "Latte", 2, 3);
        moveT1ToT2();
        String[] t2 = {"2"};
        // After the move T2 holds the one line and T1 none.
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_ORDERD WHERE OD_TIDX = ?", t2));
        assertEquals("0", store.selectString("SELECT COUNT(*) FROM TR_ORDERD WHERE OD_TIDX = ?", new String[]{"1"}));
        JsonArray sent = backOffice.store.records("S000000000001", "OrderData");
        // The first OrderData record the back office received names table 2.
        assertEquals(sent.toString(), "2", sent.get(0).getAsJsonObject().get("TableCode").getAsString());
    }

    @Test
    public void aTableIsJoinedIntoAnOccupiedOne() throws Exception {
        order(1, "Latte", 2, 3);
        // T2 orders one Mocha for 2 guests; it is also item A1 at 4500, so it can merge with T1's
        // two lines.
        order(2, "Mocha", 1, 2);
        t1ToT2(true);
        // both tables ordered item A1 at one price: the joined table holds one line of 3
        assertEquals("3", store.selectString("SELECT SUM(OD_CONT) FROM TR_ORDERD WHERE OD_TIDX = ?", new String[]{"2"}));
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_ORDERD WHERE OD_TIDX = ?", new String[]{"2"}));
        // Joining removes T1's header and adds its 3 guests to T2's 2, giving 5.
        assertEquals("0", store.selectString("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_TIDX = ?", new String[]{"1"}));
        assertEquals("5", store.selectString("SELECT OH_CUSTQTY FROM TR_ORDERH WHERE OH_TIDX = ?", new String[]{"2"}));
    }

    @Test
    public void aMovedOrderTakesItsPaymentsAlong() throws Exception {
        order(1, "Latte", 2, 3);
        ContentValues paid = new ContentValues();
        paid.put("OP_BRAND", "99999999"); paid.put("OP_STORE", "S000000000001"); paid.put("OP_FIDX", 1); paid.put("OP_TIDX", 1);
        paid.put("OP_SEQ", 1); paid.put("OP_PAYCD", "P01"); paid.put("OP_PAYAMT", 5000);
        // A 5000 P01 payment is stored against T1 before the move.
        store.dbHelper.getWritableDatabase().insertOrThrow("TR_ORDERP", null, paid);
        moveT1ToT2();
        assertEquals("5000", store.selectString("SELECT OP_PAYAMT FROM TR_ORDERP WHERE OP_TIDX = ? AND OP_PAYCD = 'P01'", new String[]{"2"}));
        // The payment row now belongs to T2, and T1 keeps none.
        assertEquals("0", store.selectString("SELECT COUNT(*) FROM TR_ORDERP WHERE OP_TIDX = ?", new String[]{"1"}));
    }

    /** The move's header count of one table (selectMoveTrOrderhCount): T1's one header. */
    @Test
    public void theMoveCountsATablesHeader() {
        order(1, "Latte", 2, 3);
        ContentValues key = new ContentValues();
        key.put("OH_BRAND", "99999999"); key.put("OH_STORE", "S000000000001"); key.put("OH_FIDX", "1"); key.put("OH_TIDX", "1");
        // The key values are built into the SQL text, so no selection arguments are passed.
        assertEquals("1", store.selectString(app.query.QueryBuilder.buildQuery(key, "selectMoveTrOrderhCount", ""), null));
    }

    /** A table's cancel log (insertCancelLogOrderprt): each of T1's lines logged as type 07 with its quantity negated. */
    @Test
    public void aTablesCancelIsLogged() {
        order(1, "Latte", 2, 3);
        ContentValues log = new ContentValues();
        log.put("LO_BRAND", "99999999"); log.put("LO_STORE", "S000000000001"); log.put("LO_FIDX", "1"); log.put("LO_TIDX", "1");
        log.put("LO_DATE", "20240105"); log.put("LO_ORDER", "09999"); log.put("LO_STATECD", "01"); log.put("LO_STATENM", "취소");
        log.put("LO_DEV", "POS:100"); log.put("LO_POS", "100"); log.put("LO_TYPENM", "취소"); log.put("UPID", "SYS"); log.put("UPDT", "20240105120000");
        // The built statement is run directly; T1's two-Latte line should be logged as -2 under
        // this order number.
        store.dbHelper.getWritableDatabase().execSQL(app.query.QueryBuilder.buildQuery(log, "insertCancelLogOrderprt", ""));
        assertEquals("-2", store.selectString("SELECT LO_CONT FROM LOG_ORDERPRT WHERE LO_ORDER = ? AND LO_TYPECD = '07'", new String[]{"09999"}));
    }

    /**
     * Walks the view tree depth-first, adding each TextView's text followed by '|'; views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(dump(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The floor list's last row opens the zone form first as a new zone's: 구역 추가, no 삭제, the default size, save off. */
    @Test
    public void theZoneFormFirstOpensForANewZone() {
        showTables();
        RecyclerView floors = tables.getView().findViewById(R.id.view_072b);
        // Position 1 is the row after the only floor, Hall, so it is the list's last row.
        floors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tapTableCardImage).performClick();
        idle();
        app.binding.BindingGroup form = tables.getZoneManageFragment().get_binding();
        assertTrue(tables.getZoneManageFragment().isVisible());
        assertEquals("구역 추가", ((TextView) form.titleText).getText().toString());
        assertEquals(View.GONE, form.deleteButton.getVisibility());
        assertTrue(((android.widget.RadioButton) form.defaultRadio).isChecked());
        // Save starts disabled, since no zone name has been entered.
        assertTrue(!form.saveButton.isEnabled());
    }

    /** The zone editor's save (ZoneFragment): a new zone's tables are sent as TableData and written to MST_TABLE. */
    @Test
    public void aNewZoneIsSavedOnTheServerAndLocally() throws Exception {
        showTables();
        // Shows the zone form directly rather than through the floor list.
        tables.setZoneManageVisibility(View.VISIBLE);
        idle();
        ZoneFragment zone = tables.getZoneManageFragment();
        ((android.widget.EditText) zone.get_binding().nameEdit).setText("Terrace");
        zone.get_binding().saveButton.performClick();
        // Polls up to about five seconds until MST_TABLE holds 12 Terrace tables, the count the
        // default size produces.
        for (int i = 0; i < 50 && !"12".equals(store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = ?", new String[]{"Terrace"})); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("12", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = ?", new String[]{"Terrace"}));
        // Counts only records whose FloorName is Terrace, so only the new zone's tables are
        // counted.
        int sent = 0;
        for (com.google.gson.JsonElement t : backOffice.store.records("S000000000001", "TableData")) {
            if ("Terrace".equals(t.getAsJsonObject().get("FloorName").getAsString())) sent++;
        }
        assertEquals(12, sent);
    }
}
