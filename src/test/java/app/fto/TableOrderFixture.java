package app.fto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.order.FtoFragment;
import app.order.OrderPageFragment;
import app.receipt.TableOrderFragment;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import net.jalriro.MainPosFixture;
import printer.PrinterStandIn;

import org.junit.After;
import org.junit.Before;

/**
 * A postpaid shop's main POS (MainPosFixture) with a kitchen printer (a printer stand-in), and the walk
 * of a table order on an order page: tables tab, table T1 opened with 주문, Latte picked on the order
 * screen (FtoFragment) and sent with its send button (MainPosPresenter action 2).
 */
public abstract class TableOrderFixture extends MainPosFixture {
    protected PrinterStandIn printer;

    @Before
    public void kitchenPrinter() throws Exception {
        printer = new PrinterStandIn(0);
        ContentValues row = new ContentValues();
        row.put("PR_BRAND", "99999999"); row.put("PR_STORE", "S000000000001"); row.put("PR_CODE", "01"); row.put("PR_NAME", "Kitchen");
        row.put("PR_TYPE", "2"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(printer.port()));
        row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y"); row.put("PR_KITCHEN_YN", "Y");
        store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
        UnionApp.instance.getPrefs().edit().putInt("saletype", 1)
                .putString("opendate", new SimpleDateFormat("yyyyMMdd").format(new Date())).commit();
    }

    @After
    public void closePrinter() throws Exception {
        awaitAnswers(this::ticketsAndUploadsAnswered); // before the test ends
        printer.close();
    }

    /** Whether each kitchen ticket's print result (in the app's log) and each order's upload (LO_SERVER_SEND_YN past 'S') have come back on the main looper. */
    protected boolean ticketsAndUploadsAnswered() {
        return logged("주방주문서출력.") + logged("원격 주문내역서 출력") >= printer.jobs().size()
                && "0".equals(value("SELECT COUNT(*) FROM LOG_ORDERPRT WHERE LO_SERVER_SEND_YN = 'S'"));
    }

    /** Lets ms pass for the app's background threads and its clock alike. */
    protected void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** On activity's order page: the tables tab, T1 opened with 주문, Latte picked on the order screen and sent. */
    protected void orderLatteAtT1(ActivityMainT activity) {
        OrderPageFragment page = activity.getOrderFragment();
        sleep(500);
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        page.getView().findViewById(R.id.firstTab).performClick();
        sleep(500);
        TableOrderFragment tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
        click(tables.getView().findViewById(R.id.view_072c), 0);
        tables.getView().findViewById(R.id.view_073c).performClick();
        FtoFragment order = (FtoFragment) tables.getChildFragmentManager().findFragmentByTag("table_order_page");
        // the table is held (on an order POS by the main POS's answer), then the order screen opens for it
        for (int i = 0; i < 100 && !order.getExtras().containsKey("tableLoadDate"); i++) {
            sleep(100);
        }
        click(order.getBinding().firstList, 0);
        click(order.getBinding().secondList, 0);
        order.getBinding().tempSaveButton.performClick();
        sleep(500);
    }

    private void click(RecyclerView list, int position) {
        sleep(500);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        sleep(500);
    }

    protected String value(String sql) {
        return store.selectString(sql, null);
    }

    /** The one job the kitchen printer received. */
    protected String ticket() {
        for (int i = 0; i < 100 && printer.jobs().isEmpty(); i++) {
            sleep(100);
        }
        assertEquals(printer.jobs().toString(), 1, printer.jobs().size());
        return printer.jobs().get(0);
    }

    protected static int occurrences(String text, String part) {
        return text.split(part, -1).length - 1;
    }
}
