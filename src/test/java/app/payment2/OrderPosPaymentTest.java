package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.payment.pending.PendingPaymentFragment;
import com.tellevex.unionlite.activity.ActivityCashAuth;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.application.UnionApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import net.jalriro.MainPosFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An order POS (ordertype 1, postpaid) pays a table: the payment screen reserves the payment at the main POS
 * (MAIN_POS_PAYMENT_PREPARE), commits the paid sale (COMMIT) or releases the reservation (ABORT); a commit the
 * main POS never answers leaves a recovery row, which the Sales tab's incomplete-payments list resends.
 * The main POS is MainPosFixture's ActivityMainT (its own settings); the app's settings are the order POS's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderPosPaymentTest extends MainPosFixture {
    private static final String ORDER_NO = "2024010500012";
    private SharedPreferences orderPos;
    private Lazy mainPrefs;

    @Before
    public void orderPosWithAnOpenTable() throws Exception {
        controller.get().preferences.edit().putString("opendate", "20240105").commit();
        ContentValues header = new ContentValues();
        header.put("OH_BRAND", "99999999"); header.put("OH_STORE", "S000000000001"); header.put("OH_FIDX", 1); header.put("OH_TIDX", 1);
        header.put("OH_TBLORDNO", ORDER_NO); header.put("OH_SALEAMT", "4500");
        store.dbHelper.getWritableDatabase().insertOrThrow("TR_ORDERH", null, header);
        UnionApp app = ApplicationProvider.getApplicationContext();
        orderPos = app.getSharedPreferences("order_pos", Context.MODE_PRIVATE);
        orderPos.edit().putInt("ordertype", 1).putInt("saletype", 1).putString("brand", "99999999").putString("store", "S000000000001")
                .putString("storeCode", "S000000000001").putString("pos", "101").putString("userid", "U2").putString("shift", "01")
                .putString("orderSocketIp", "127.0.0.1").putString("dbSocketPort", String.valueOf(port))
                .putInt("fidx", 1).putInt("tidx", 1).commit();
        mainPrefs = app.prefsLazy;
        settings(LazyKt.lazyOf(orderPos));
    }

    @After
    public void mainPosSettingsBack() throws Exception {
        // each main screen's token update (TOKEN_UPDATE) answers on the main looper before the test ends
        await(MainPosFixture::tokensAnswered);
        settings(mainPrefs);
    }

    /** The app's settings (UnionApp.getPrefs); the running main POS keeps the ones it started with. */
    private static void settings(Lazy prefs) throws Exception {
        Field field = UnionApp.class.getField("prefsLazy");
        field.setAccessible(true);
        field.set(ApplicationProvider.getApplicationContext(), prefs);
    }

    /** The payment screen as the table screen's pay button opens it (TableActionListener). */
    private ActivityPaymentScreen openTable() {
        ContentValues line = new ContentValues();
        for (String key : new String[]{"APPRDC", "BILLDC", "CUTDC", "ITEMDC", "POINTDC", "PRODC", "OLDQTY", "LINKQTY", "MM_FEERATE", "MM_STOCKQTY"}) {
            line.put(key, "0");
        }
        for (String key : new String[]{"LINK", "MEMO", "SERVICE", "MM_CTCODE", "MM_GRPCD", "MM_GRPNM"}) {
            line.put(key, "");
        }
        for (String key : new String[]{"MM_DCDIV", "MM_DLVDIV", "MM_EXCEPTDIV", "MM_OPENDIV", "MM_OPTDIV", "MM_ORDDIV", "MM_POINTDIV",
            "MM_REFUNDDIV", "MM_STOCKDIV", "MM_SVRDIV"}) {
            line.put(key, "N");
        }
        line.put("MM_CODE", "A1"); line.put("MM_LNM", "Latte"); line.put("MM_SCOST", "4500"); line.put("QTY", "1");
        line.put("TOTAMT", "4500"); line.put("VATAMT", "409"); line.put("MM_VATRATE", "10"); line.put("MM_TRGYN", "Y");
        line.put("MM_TAXDIV", "1"); line.put("OH_TBLORDNO", ORDER_NO); line.put("OH_TABLENM", "Hall-T1");
        ArrayList cart = new ArrayList();
        cart.add(line);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class);
        intent.putExtra("selectitemList", cart).putExtra("sum4", 4500.0).putExtra("vatamt", 409.0).putExtra("taxfreeamt", 0.0)
                .putExtra("togoEat", "1").putExtra("saleType", 1).putExtra("tablecode", "1").putExtra("tablefloorcode", "1")
                .putExtra("tblordno", ORDER_NO).putExtra("usercnt", 1).putExtra("memo", "").putExtra("requestCode", 4502);
        return Robolectric.buildActivity(ActivityPaymentScreen.class, intent).setup().get();
    }

    /** Cash on the order POS: the reservation at the main POS first, then the cash screen. */
    private Intent reserveCash(ActivityPaymentScreen screen) throws Exception {
        screen.getBinding().easyPayButton.performClick();
        await(() -> screen.reservationInfo != null);
        assertEquals("PREPARED", mainPos());
        // the approval screen opens with the row marked as started
        assertEquals("APPROVAL_STARTED", recovery(screen));
        Intent cashScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCashAuth.class.getName(), cashScreen.getComponent().getClassName());
        return cashScreen;
    }

    private static void pay(ActivityPaymentScreen screen, Intent cashScreen) {
        shadowOf(screen).receiveResult(cashScreen, 2403, new Intent().putExtra("numbertext", "5000").putExtra("isTransfer", "N").putExtra("vatamt", 409));
    }

    /** Runs the main looper, its clock going with real time (the commit's retries wait 1.5 s), until done or 20 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private String mainPos() {
        return store.selectString("SELECT MP_STATUS FROM TB_MAIN_POS_PAYMENT", null);
    }

    private String recovery(ActivityPaymentScreen screen) {
        return store.selectString("SELECT OPR_STATUS FROM TB_ORDER_POS_PAYMENT_RECOVERY", null);
    }

    @Test
    public void aTableIsPaidInCashThroughTheMainPos() throws Exception {
        // the main POS's receipt printer
        printer.PrinterStandIn receipts = new printer.PrinterStandIn(0);
        ContentValues row = new ContentValues();
        row.put("PR_BRAND", "99999999"); row.put("PR_STORE", "S000000000001"); row.put("PR_CODE", "P01"); row.put("PR_NAME", "Receipt");
        row.put("PR_TYPE", "1"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(receipts.port()));
        row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y"); row.put("PR_RECEIPT_YN", "Y"); row.put("PR_BILL_YN", "Y");
        store.dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
        ActivityPaymentScreen screen = openTable();
        pay(screen, reserveCash(screen));
        await(() -> "COMMITTED".equals(recovery(screen)));
        // the main POS answered the first commit and printed the sale it stored
        await(() -> !receipts.jobs().isEmpty());
        assertTrue(receipts.jobs().toString(), String.join("", receipts.jobs()).contains("Latte"));
        receipts.close();
        // the print's answer comes back on the main looper: the main POS logs its result
        await(() -> appLog().contains("영수증 출력 결과"));
        assertEquals("COMMITTED", recovery(screen));
        assertEquals("COMMITTED", mainPos());
        ContentValues sale = store.selectRow(" SELECT * FROM TR_SALEH ", null);
        // the sale carries the main POS's bill, date and the table's order number
        assertEquals(screen.reservationInfo.bill, sale.getAsString("TH_BILL"));
        assertEquals("20240105", sale.getAsString("TH_DATE"));
        assertEquals(ORDER_NO, sale.getAsString("TH_TBLORDNO"));
        assertEquals("0", store.selectString("SELECT COUNT(*) FROM TR_ORDERH", null));
    }

    @Test
    public void closingBeforePayingReleasesTheReservation() throws Exception {
        ActivityPaymentScreen screen = openTable();
        shadowOf(screen).receiveResult(reserveCash(screen), Activity.RESULT_CANCELED, null);
        screen.getBinding().closeButton.performClick();
        await(screen::isFinishing);
        assertEquals("ABORTED", mainPos());
        assertEquals("ABORTED", recovery(screen));
    }

    /** The main POS stops answering after the reservation: the commit is retried, then left for review. */
    private ActivityPaymentScreen commitUnanswered() throws Exception {
        ActivityPaymentScreen screen = openTable();
        Intent cashScreen = reserveCash(screen);
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        orderPos.edit().putString("dbSocketPort", String.valueOf(closed)).commit();
        pay(screen, cashScreen);
        await(() -> "NEEDS_REVIEW".equals(recovery(screen)));
        orderPos.edit().putString("dbSocketPort", String.valueOf(port)).commit();
        return screen;
    }

    @Test
    public void aCommitTheMainPosNeverGetsIsRetriedAndLeftForReview() throws Exception {
        ActivityPaymentScreen screen = commitUnanswered();
        assertEquals("NEEDS_REVIEW", recovery(screen));
        assertEquals("PREPARED", mainPos());
        assertTrue(screen.paymentIncomplete);
    }

    @Test
    public void theIncompletePaymentsListResendsTheSale() throws Exception {
        ActivityPaymentScreen screen = commitUnanswered();
        ActivityMainT orderMain = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        orderMain.getBinding().secondTabIcon.performClick();
        ShadowLooper.idleMainLooper();
        View pendingTab = orderMain.findViewById(orderMain.getResources().getIdentifier("orderTypeLayout", "id", orderMain.getPackageName()));
        pendingTab.performClick();
        ShadowLooper.idleMainLooper();
        PendingPaymentFragment list = ((app.home.SalesFragment) orderMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.home.SalesFragment).findFirst().get()).getPaymentRecoveryFragment();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1280, 800);
        assertEquals(1, rows.getAdapter().getItemCount());
        // the row's resend button, then the confirm alert's yes
        View resend = ((app.ui.OperationItemViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.saleButton;
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        View yes = orderMain.findViewById(com.tellevex.unionlite.R.id.valueOne);
        yes.performClick();
        await(() -> "COMMITTED".equals(recovery(screen)));
        assertEquals("COMMITTED", recovery(screen));
        assertEquals("COMMITTED", mainPos());
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_SALEH", null));
    }
}
