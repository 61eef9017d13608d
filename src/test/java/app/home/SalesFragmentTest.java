/*
 * Tests the sales tab over a cash sale committed the way the app commits one: through the payment
 * screen. setUp seeds today's open date and a close hour, gives the app's store a new database
 * helper, pays 2 × 6,000 plus 1 × 4,000 in cash (16,000) and opens the main activity's second tab.
 * Tests read the summary, month calendar, detail view, item analysis and the close-hour and
 * store-type settings; the settings tests start their own server. The static helpers item,
 * payCash, awaitUploads and awaitStartWork are also used by other test classes. closeDatabase
 * waits for the uploads and the start work before it closes the helper.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.download.SaleUtils;
import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.bumptech.glide.SalesSyncUtilKt;
import app.payment.pending.SalesCalendarFragment;
import app.payment.pending.SalesDetailFragment;
import app.payment.pending.SalesSearchFragment;
import app.payment.pending.SalesSettingFragment;
import server.BackOfficeServer;
import app.payment.pending.SalesSummaryFragment;
import app.ui.ConstraintRowHolder;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityCashAuth;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.application.UnionApp;

import java.time.Duration;
import java.util.ArrayList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import net.jalriro.MainPosFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sales tab over a cash sale paid today: summary, month calendar, detail view, item analysis,
 * close hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SalesFragmentTest {
    private PosOrderStore store;
    private ActivityMainT main;
    private ActivityPaymentScreen paid;

    @Before
    public void setUp() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = app.getPrefs();
        prefs.edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S1").putString("storeCode", "S1")
                .putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01").putString("pos", "100")
                .putString("userid", "U1").putInt("vandiv", 0).putInt("billPrintDiv", 0).putString("salesCloseTime", "00시").commit();
        store = app.getCache();
        // The singleton is closed and cleared so getInstance creates a new helper, which the app's
        // store is then pointed at.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        // Totals 12,000 + 4,000 = 16,000 with VAT 1,091 + 364 = 1,455, the figures the summary
        // tests expect.
        paid = payCash(item("I1", 6000, 2, 1091), item("I2", 4000, 1, 364));
        main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        main.getBinding().secondTabIcon.performClick();
        idle();
    }

    /**
     * The sale's uploads and the start work must answer before the helper is closed and the
     * singleton cleared, so no pending answer is handled after this.
     */
    @After
    public void closeDatabase() throws InterruptedException {
        // the sale's uploads after the commit and the main screen's start answer before the test ends
        awaitUploads(paid);
        awaitStartWork(main);
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /**
     * A cart row with every field as a string: discount and count fields "0", text fields "",
     * flags "N". TOTAMT is price × qty, so item("I1", 6000, 2, 1091) gets TOTAMT "12000" and
     * VATAMT "1091".
     */
    public static ContentValues item(String code, int price, int qty, int vat) {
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
        row.put("QTY", String.valueOf(qty));
        row.put("TOTAMT", String.valueOf(price * qty));
        row.put("VATAMT", String.valueOf(vat));
        row.put("MM_VATRATE", "10");
        row.put("MM_TRGYN", "Y");
        row.put("MM_TAXDIV", "1");
        return row;
    }

    /** A sale as the app commits it: the payment screen paid in cash. */
    public static ActivityPaymentScreen payCash(ContentValues... items) {
        // Received 0 means the total is paid exactly, and an empty order number means no table.
        return payCash(0, "", items);
    }

    /** The same, paid with received cash (0: the total) and, for a table 1's sale, its order number (the table screen's tblordno). */
    public static ActivityPaymentScreen payCash(int received, String tblOrdNo, ContentValues... items) {
        // The rows go into a plain ArrayList, passed as a serializable extra, while total and VAT
        // are summed as doubles from each row's TOTAMT and VATAMT.
        ArrayList cart = new ArrayList();
        double total = 0, vat = 0;
        for (ContentValues row : items) {
            cart.add(row);
            total += row.getAsDouble("TOTAMT");
            vat += row.getAsDouble("VATAMT");
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class);
        // tablecode is "1" only when an order number is given, otherwise empty.
        intent.putExtra("selectitemList", cart).putExtra("sum4", total).putExtra("vatamt", vat).putExtra("taxfreeamt", 0.0)
                .putExtra("togoEat", "1").putExtra("saleType", 0).putExtra("tablecode", tblOrdNo.isEmpty() ? "" : "1").putExtra("tblordno", tblOrdNo);
        ActivityPaymentScreen screen = Robolectric.buildActivity(ActivityPaymentScreen.class, intent).setup().get();
        // The easy-pay button must start ActivityCashAuth; its result (code 2403) is then handed
        // back as if cash were taken.
        screen.getBinding().easyPayButton.performClick();
        Intent cashScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCashAuth.class.getName(), cashScreen.getComponent().getClassName());
        // numbertext is the received amount, or the total cut to an int: 16000.0 becomes "16000".
        shadowOf(screen).receiveResult(cashScreen, 2403, new Intent().putExtra("numbertext", String.valueOf(received == 0 ? (int) total : received))
                .putExtra("isTransfer", "N").putExtra("vatamt", (int) vat));
        return screen;
    }

    static void idle() {
        // 800 ms of looper time, without real sleep, for work that runs on the main looper alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * Runs the main looper until a paid sale's uploads have answered: the payment screen's own (its answer ends in the
     * screen's result 4003) and the main screen's resend of unsent sales with the send it chains (their guards are
     * cleared as the last answer is handled).
     */
    public static void awaitUploads(ActivityPaymentScreen screen) throws InterruptedException {
        // All three conditions must hold at once: the screen's result 4003 and both resend and
        // send flags false.
        MainPosFixture.awaitAnswers(() -> shadowOf(screen).getResultCode() == 4003 && !SalesSyncUtilKt.resendRunning && !SalesSyncUtilKt.sendRunning);
    }

    /**
     * Runs the main looper until what a main screen starts has answered: its catalog load (a coroutine of its
     * lifecycleScope) and each token update (TOKEN_UPDATE) sent, whose answer the app's log holds as it holds the request
     * (MainPosFixture.tokensAnswered). No main screen (null): the token updates alone.
     */
    public static void awaitStartWork(ActivityMainT main) throws InterruptedException {
        // The lifecycleScope's Job has children while a coroutine it launched is still running, so
        // no children means the catalog load has finished.
        Job job = main == null ? null : JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(main).getCoroutineContext());
        MainPosFixture.awaitAnswers(() -> (job == null || !job.getChildren().iterator().hasNext()) && MainPosFixture.tokensAnswered());
    }

    SalesFragment sales() {
        return (SalesFragment) main.getSupportFragmentManager().findFragmentByTag("tab_sales");
    }

    @Test
    public void todaysSummaryAndTheMonthSumShowTheSale() {
        SalesSummaryFragment summary = sales().getSalesStatusFragment();
        // The seeded sale's 16,000 in one bill, all of it cash.
        assertEquals("16,000 원", summary.getBinding().totalAmountText.getText().toString());
        assertEquals("1 건", summary.getBinding().billCountText.getText().toString());
        assertEquals("16,000(1건)", summary.getBinding().cashPayText.getText().toString());
        sales().getBinding().tab2Label.performClick();
        idle();
        SalesCalendarFragment calendar = sales().getSalesCalendarFragment();
        assertEquals("16,000 원", calendar.binding.sumText.getText().toString());
        // At least 28 cells, the length of the shortest month.
        assertTrue(calendar.calendarRecyclerViewAdapter.getItemCount() >= 28);
    }

    @Test
    public void detailViewShowsPeriodPaymentsAndTopItems() {
        sales().getSalesStatusFragment().getBinding().detailButton.performClick();
        idle();
        SalesDetailFragment detail = (SalesDetailFragment) sales().getChildFragmentManager().findFragmentByTag("sales_details");
        assertTrue(detail.isVisible());
        assertTrue(detail.getBinding().totalAmountText.getText().toString().startsWith("16,000"));
        assertTrue(detail.getBinding().cashPayText.getText().toString().startsWith("16,000"));
        // One row for each of I1 and I2.
        assertEquals(2, detail.getItemRows().size());
    }

    /** The detail view, left open, reads the day again with 매출현황 once a sale on Home's 판매 is paid (result 4003). */
    @Test
    public void aShownDetailViewFollowsASale() throws InterruptedException {
        sales().getSalesStatusFragment().getBinding().detailButton.performClick();
        // The detail view stays open in the sales tab while Home's sale button opens the order
        // page.
        main.getBinding().firstTabIcon.performClick();
        main.findViewById(R.id.home_sale_button).performClick();
        idle();
        OrderPageFragment page = main.getOrderFragment();
        page.addItemFromPosition(item("I3", 5000, 1, 455));
        // The order page starts the payment screen; a second payCash commits the I3 sale, and its
        // result 4003 is then delivered to the main screen.
        page.binding.textP.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityPaymentScreen second = payCash(item("I3", 5000, 1, 455));
        shadowOf(main).receiveResult(started, 4003, new Intent().putExtra("sum4", 5000.0));
        idle();
        SalesDetailFragment detail = (SalesDetailFragment) sales().getChildFragmentManager().findFragmentByTag("sales_details");
        // 16,000 + 5,000 = 21,000, in both the summary and the detail view still open.
        assertEquals("21,000 원", sales().getSalesStatusFragment().getBinding().totalAmountText.getText().toString());
        assertEquals("21,000 원", detail.getBinding().totalAmountText.getText().toString());
        // Waited for here because closeDatabase waits only for the sale made in setUp.
        awaitUploads(second);
    }

    /** A day paid by card: the detail view lists the payment under its card company. */
    @Test
    public void detailViewListsCardPaymentsByCompany() {
        // the day's payment as a card approval stores it (TP_PAYCD P02, approved, the acquirer's name)
        store.dbHelper.getWritableDatabase().execSQL(" UPDATE TR_SALEP SET TP_PAYCD = 'P02', TP_APPRUSE = 'Y', TP_MEIPNM = 'KIS카드', TP_APPRAMT = TP_PAYAMT ");
        // Opened after the update, so the detail view reads the card payment.
        sales().getSalesStatusFragment().getBinding().detailButton.performClick();
        idle();
        SalesDetailFragment detail = (SalesDetailFragment) sales().getChildFragmentManager().findFragmentByTag("sales_details");
        RecyclerView cards = detail.getBinding().purchaseRecycler;
        ConstraintRowHolder row = (ConstraintRowHolder) cards.findViewHolderForAdapterPosition(0);
        assertEquals("KIS카드", row.binding.nameView.getText().toString());
        assertTrue(row.binding.valueView.getText().toString().startsWith("16,000"));
    }

    @Test
    public void itemAnalysisRanksItemsAndFillsTheHours() {
        sales().getBinding().tab3Button.performClick();
        idle();
        SalesSearchFragment analysis = sales().getItemAnalysisFragment();
        assertEquals(2, analysis.getRankRows().size());
        // I1 leads I2 in both amount (12,000 to 4,000) and quantity (2 to 1), so it comes first on
        // either basis.
        assertEquals("I1", analysis.getRankRows().get(0).getAsString("SITEMCD"));
        // One row for each hour of the day, though the sale falls in a single hour.
        assertEquals(24, analysis.getHourlyRows().size());
    }

    @Test
    public void closeHourIsSavedAndSentToTheServer() throws Exception {
        // A server of this test's own, stopped in the finally block even when an assertion fails.
        BackOfficeServer server = BackOfficeServer.start(0);
        try {
            System.setProperty("unionlite.serverUrl", server.url());
            SharedPreferences prefs = UnionApp.getInstance().getPrefs();
            prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").commit();
            sales().getBinding().tab4Button.performClick();
            idle();
            SalesSettingFragment setting = (SalesSettingFragment) sales().getChildFragmentManager().findFragmentByTag("sales_setting");
            setting.binding.layout.performClick();
            // Position 5 is expected to be saved as "05시", locally and on the server.
            setting.binding.buttons.spinner.setSelection(5);
            setting.binding.buttons.label.performClick();
            // idle() runs only the looper tasks already due; the real sleep gives the server's
            // answer time to arrive, for up to 200 rounds of 50 ms.
            for (int wait = 0; wait < 200 && !"05시".equals(prefs.getString("salesCloseTime", "")); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("05시", prefs.getString("salesCloseTime", ""));
            assertEquals("05시", server.store.storeConfig("S000000000001").get("Lite_SalesCloseTime").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPrepaidStoreIsSentAsPrepaid() throws Exception {
        BackOfficeServer server = BackOfficeServer.start(0);
        try {
            System.setProperty("unionlite.serverUrl", server.url());
            SharedPreferences prefs = UnionApp.getInstance().getPrefs();
            // saletype 0 is 선불 (the settings tab's load and save)
            prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").putInt("saletype", 0).commit();
            sales().getBinding().tab4Button.performClick();
            idle();
            SalesSettingFragment setting = (SalesSettingFragment) sales().getChildFragmentManager().findFragmentByTag("sales_setting");
            setting.binding.layout.performClick();
            setting.binding.buttons.label.performClick();
            // No change is made in the dialog, so the poll waits only until the server has stored
            // any config.
            for (int wait = 0; wait < 200 && server.store.storeConfig("S000000000001") == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The store type goes out as "선불제" under both keys.
            assertEquals("선불제", server.store.storeConfig("S000000000001").get("StoreType").getAsString());
            assertEquals("선불제", server.store.storeConfig("S000000000001").get("Lite_StoreType").getAsString());
        } finally {
            server.stop();
        }
    }
}
