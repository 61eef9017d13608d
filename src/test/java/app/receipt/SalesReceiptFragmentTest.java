/*
 * Robolectric tests of the payment history on a landscape main activity. setUp opens a new POS
 * database and records two cash sales with SalesFragmentTest.payCash. Each test calls open, which
 * builds ActivityMainT, clicks Home's receipts button, finds the fragment tagged "report_return"
 * and applies today's period. It then works the filters, the list, the period calendar or the
 * reprint button. closeDatabase waits until the uploads, the payment screens and the token update
 * have answered, then clears the sync guards and closes the helper. The static idle and find are
 * also used by the other tests in this package.
 */
package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.FilterPanelBinding;
import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.bumptech.glide.SalesSyncUtilKt;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import printer.PrinterStandIn;

/** Payment history from Home's menu over two cash sales: filters, reprint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SalesReceiptFragmentTest {
    private PosOrderStore store;
    private SharedPreferences prefs;
    private ActivityMainT main;
    private SalesReceiptFragment history;

    @Before
    public void setUp() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        prefs.edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S1").putString("storeCode", "S1")
                .putString("opendate", SaleUtils.formatNow("yyyyMMdd")).putString("shift", "01").putString("pos", "100")
                .putString("userid", "U1").putInt("vandiv", 0).putInt("billPrintDiv", 0).putString("salesCloseTime", "00시").commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        // The singleton is reopened so that this test's sales go to a new helper, and the store
        // uses it too.
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        // The first sale is 6000 x 2 + 4000 = 16,000 and the second is 5,000; the list test
        // expects 16,000 for the older sale.
        SalesFragmentTest.payCash(SalesFragmentTest.item("I1", 6000, 2, 1091), SalesFragmentTest.item("I2", 4000, 1, 364));
        SalesFragmentTest.payCash(SalesFragmentTest.item("I3", 5000, 1, 455));
    }

    @After
    public void closeDatabase() throws InterruptedException {
        // the sales' uploads (their payment screens close on the answer), the main screen's re-upload of unsent sales and its token update
        MainPosFixture.awaitAnswers(() -> MainPosFixture.paymentScreensClosed() && !SalesSyncUtilKt.sendRunning && !SalesSyncUtilKt.resendRunning
                && MainPosFixture.tokensAnswered());
        // a re-upload still running at the wait's end would leave its guard set
        SalesSyncUtilKt.sendRunning = false;
        SalesSyncUtilKt.resendRunning = false;
        // Closing and nulling the helper keeps its connection from reaching the next test.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /**
     * Lets 800 ms of main-looper time pass, running the delayed work of clicks and loads.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * A depth-first search over each fragment and its child manager; it returns the first fragment
     * with the tag, or null when none has it.
     */
    static Fragment find(FragmentManager manager, String tag) {
        for (Fragment f : manager.getFragments()) {
            if (tag.equals(f.getTag())) return f;
            Fragment inner = find(f.getChildFragmentManager(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    void open() {
        main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        main.findViewById(R.id.home_receipts_button).performClick();
        idle();
        history = (SalesReceiptFragment) find(main.getSupportFragmentManager(), "report_return");
        // the period panel: today, applied
        history.binding.periodSelectorWrap.performClick();
        idle();
        // The today tab selects the current day before the filter is applied.
        history.binding.filter.todayTab.performClick();
        history.binding.filter.endDateText.performClick(); // the filter's apply (FilterAction 1)
        idle();
    }

    @Test
    public void historyIsFilteredByPayTypeAndKeyword() {
        open();
        // Both sales from setUp fall on today's date.
        assertEquals(2, history.getReceiptList().size());
        history.binding.filter.filterSpinner.setSelection(2); // card
        history.binding.searchReceiptBtn.performClick();
        idle();
        // Both sales are cash, so the card filter leaves nothing.
        assertEquals(0, history.getReceiptList().size());
        history.binding.filter.filterSpinner.setSelection(3); // cash
        history.binding.searchBox.setText("5000");
        history.binding.searchReceiptBtn.performClick();
        idle();
        assertEquals(1, history.getReceiptList().size());
        // Cash together with the keyword 5000 leaves only the second sale, whose TH_SALEAMT is
        // 5000.
        assertEquals(5000.0, history.getReceiptList().get(0).getAsDouble("TH_SALEAMT"), 0.0);
    }

    @Test
    public void theListLaysOutEverySaleAndTheOlderOneOpens() {
        open();
        RecyclerView list = history.binding.paymentListRV;
        // A nonzero width shows that the list has been laid out, so its row holders exist.
        assertTrue(list.getWidth() > 0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the older sale's row, laid out below the newest
        idle();
        // The older sale's amount of 16,000 is shown with a thousands separator and the currency
        // unit.
        assertEquals("16,000 원", history.binding.saleAmtText.getText().toString());
    }

    @Test
    public void thePeriodCalendarClosesOnItsCancelAndOpensAgain() {
        open();
        FilterPanelBinding filter = history.binding.filter;
        filter.customTab.performClick(); // 직접 선택: the calendar, its confirm off until a range is picked
        assertEquals(View.VISIBLE, filter.periodLayout.getVisibility());
        // The reset button stays disabled until a range is picked.
        assertFalse(filter.resetBtn.isEnabled());
        filter.applyBtn.performClick(); // the calendar's cancel (FilterAction 2)
        assertEquals(View.INVISIBLE, filter.periodLayout.getVisibility());
        filter.customTab.performClick();
        // The calendar opens again after being cancelled.
        assertEquals(View.VISIBLE, filter.periodLayout.getVisibility());
    }

    @Test
    public void reprintSendsTheSelectedReceiptToThePrinter() throws Exception {
        try (PrinterStandIn printer = new PrinterStandIn(0)) {
            ContentValues row = new ContentValues();
            row.put("PR_BRAND", "B1"); row.put("PR_STORE", "S1"); row.put("PR_CODE", "01"); row.put("PR_NAME", "Receipt");
            row.put("PR_TYPE", "1"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(printer.port()));
            // PR_RECEIPT_YN "Y" registers this row as the receipt printer.
            row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y"); row.put("PR_RECEIPT_YN", "Y");
            store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
            prefs.edit().putInt("billPrintDiv", 1).commit(); // print at once, no question first
            open();
            history.binding.printBtn.performClick();
            // the set-up's last sale may print its own receipt first, now that a receipt printer is there
            String reprint = "*****  재 발 행  영 수 증  *****";
            // Up to 100 rounds of 50 ms, about 5 s, are allowed until the text of all jobs
            // contains the reprint header; each round idles the main looper.
            for (int wait = 0; !String.join("", printer.jobs()).contains(reprint) && wait < 100; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The reprint is the last job, after any receipt of the sale itself.
            String job = printer.jobs().get(printer.jobs().size() - 1);
            // The selected sale is the newest one, of 5,000.
            assertTrue(job.contains("5,000"));
            assertTrue(job.contains(reprint)); // marked as a reprint
            // each job's answer from the printer, in the app's log (the sale's own receipt: 영수증출력, the reprint: 영수증반품출력)
            MainPosFixture.awaitAnswers(() -> MainPosFixture.logged("영수증출력.") + MainPosFixture.logged("영수증반품출력.") == printer.jobs().size());
        }
    }
}
