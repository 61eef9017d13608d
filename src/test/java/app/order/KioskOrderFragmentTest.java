package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.PosDatabaseHelper;
import app.payment.CardTerminalTest;
import app.query.QueryBuilder;
import app.receipt.ReceiptFragment;
import net.jalriro.MainPosFixture;
import app.rollout.JsonParser;
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;
import com.tellevex.unionlite.activity.ActivityKioskItemOption;
import com.tellevex.unionlite.activity.common.ActivityCalculator;
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterStandIn;
import terminal.Terminals;

/** Kiosk mode on the order page: dine-in or take-out, the cart, an option item and its quantity, the idle timeout, pay (the terminal's approval kept), its kitchen ticket, its order sheet, its receipt page and receipt, the password that ends it. */
@RunWith(RobolectricTestRunner.class)
public class KioskOrderFragmentTest {
    public static class HostActivity extends CustomActivity {
    }

    private CustomActivity activity;
    private OrderPageFragment page;
    private KioskOrderFragment kiosk;

    @Before
    public void open() throws InterruptedException {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.preferences.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105")
                .putInt("companyvandiv", 1).putInt("vandiv", 1).commit();
        SQLiteDatabase db = activity.getDbHelper().dbHelper.getWritableDatabase();
        ContentValues group = new ContentValues();
        group.put("MG_BRAND", "B1"); group.put("MG_STORE", "S1"); group.put("MG_CODE", "00001"); group.put("MG_NAME", "Coffee");
        group.put("MG_SORT", "1"); group.put("MG_USEYN", "Y");
        db.insertOrThrow("MST_ITEMGROUP", null, group);
        item(db, "A1", "Latte", "1", "4500");
        item(db, "A2", "Americano", "2", "4000");
        item(db, "A3", "Mocha", "3", "5000");
        item(db, "A4", "Extra shot", "4", "500");
        // Mocha has options: its group Shot, one at most, 500
        db.execSQL("UPDATE MST_ITEM SET MM_OPTDIV = '2' WHERE MM_CODE = 'A3'");
        db.execSQL("INSERT INTO MST_SETMENU (MS_BRAND, MS_STORE, MS_ITEMCODE, MS_CHOICECODE, MS_SERNO, MS_USEYN) VALUES ('B1', 'S1', 'A3', 'O1', 1, 'Y')");
        db.execSQL("INSERT INTO MST_CHOICEMENU (MS_BRAND, MS_STORE, MS_MENUCODE, MS_MENUNAME, MS_ITEMCODE, MS_SETTYPE, MS_SERNO, MS_SETCNT, MS_PRICE, MS_QTY, MS_USEYN)"
                + " VALUES ('B1', 'S1', 'O1', 'Shot', 'A4', 1, 1, 1, 500, 1, 'Y')");
        AtomicReference<Object> loaded = new AtomicReference<>();
        TouchItemCache.fetchTouchItems(activity.getDbHelper(), activity.preferences, activity, loaded::set);
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        page = new OrderPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the order page's kiosk-mode button asks first; its confirm ("click") shows the kiosk order screen
        page.binding.rootLayout.findViewById(R.id.kioskModeButton).performClick();
        Intent alert = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(alert, 2141, new Intent().putExtra("end", true).putExtra("click", true));
        shadowOf(Looper.getMainLooper()).idle();
        kiosk = (KioskOrderFragment) page.getChildFragmentManager().findFragmentByTag("kiosk");
        // the alert, had it run, clears its level's gate as it closes
        JsonParser.shown1 = JsonParser.shown2 = JsonParser.shown3 = JsonParser.shown4 = JsonParser.shown5 = JsonParser.shown6 = false;
    }

    @After
    public void close() {
        // a paid order leaves the kiosk payment's one-shot guards shut until the next customer
        activity.resetSession();
        JsonParser.shown1 = JsonParser.shown2 = JsonParser.shown3 = JsonParser.shown4 = JsonParser.shown5 = JsonParser.shown6 = false;
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private static void item(SQLiteDatabase db, String code, String name, String sort, String cost) {
        ContentValues cv = new ContentValues();
        cv.put("MM_BRAND", "B1"); cv.put("MM_STORE", "S1"); cv.put("MM_CODE", code); cv.put("MM_LNM", name);
        cv.put("MM_SNM", ""); cv.put("MM_GRPCD", "00001"); cv.put("MM_SORT", sort); cv.put("MM_USEYN", "Y");
        cv.put("MM_SCOST", cost); cv.put("MM_OPENDIV", "1"); cv.put("MM_VATRATE", "10"); cv.put("MM_TRGYN", "1");
        cv.put("MM_TAXDIV", "1"); cv.put("MM_OPTDIV", "1"); cv.put("MM_FEERATE", "0");
        db.insertOrThrow("MST_ITEM", null, cv);
    }

    private View view(int id) {
        return kiosk.getView().findViewById(id);
    }

    /** A tap on a row of a list of the kiosk screen. */
    private void pick(int list, int position) {
        RecyclerView recycler = (RecyclerView) view(list);
        recycler.measure(1080, 1920);
        recycler.layout(0, 0, 1080, 1920);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void dineInOrTakeOutStartsTheOrder() {
        assertEquals(View.VISIBLE, view(R.id.paymentLayout).getVisibility());
        view(R.id.secondOption).performClick();
        // take-out sells under sale type 9, and the menu is shown with the idle countdown running
        assertEquals("9", kiosk.payCodeDefault);
        assertEquals(View.GONE, view(R.id.paymentLayout).getVisibility());
    }

    @Test
    public void theCartTakesItemsAndClearAllStartsOver() {
        view(R.id.firstOption).performClick();
        assertEquals("8", kiosk.payCodeDefault);
        pick(R.id.recyclerProduct, 1);
        pick(R.id.recyclerProduct, 1);
        pick(R.id.recyclerProduct, 0);
        // the same item adds to its line; the cart button shows the count and the total
        assertEquals(2, kiosk.cartItems.size());
        assertEquals("2", ((ContentValues) kiosk.cartItems.get(0)).getAsString("QTY"));
        assertEquals("3", ((TextView) view(R.id.textQuantity)).getText().toString());
        assertEquals("12,500", ((TextView) view(R.id.textTotal)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.cartLayout).getVisibility());
        view(R.id.cartLayout).performClick();
        assertEquals(View.VISIBLE, view(R.id.memberLayout).getVisibility());
        assertEquals(2, ((RecyclerView) view(R.id.recyclerCart)).getAdapter().getItemCount());

        // clear all asks (1133); its confirm empties the cart and goes back to the dine-in / take-out choice
        view(R.id.textCustomerId).performClick();
        Intent alert = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTimeoutAlert.class.getName(), alert.getComponent().getClassName());
        shadowOf(activity).receiveResult(alert, 1133, new Intent().putExtra("end", true).putExtra("click", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(kiosk.cartItems.isEmpty());
        assertEquals(View.VISIBLE, view(R.id.paymentLayout).getVisibility());
    }

    @Test
    public void anIdleKioskStartsOverAfterItsTimeout() {
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the countdown runs (30 s) while the customer orders
        assertTrue(Integer.parseInt(((TextView) view(R.id.textTimeOut)).getText().toString()) < 30);
        assertEquals(1, kiosk.cartItems.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(kiosk.cartItems.isEmpty());
        assertEquals(View.VISIBLE, view(R.id.paymentLayout).getVisibility());
        // the cart button goes, and the last order's count and total with it
        assertEquals(View.GONE, view(R.id.cartLayout).getVisibility());
        assertFalse(view(R.id.textQuantity).isShown() || view(R.id.textTotal).isShown());
    }

    @Test
    public void thePaymentCountdownEndsWithThePageThatShowsIt() {
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 1);
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the order page closes while the payment page counts down its 60 s: no tick outlives it
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void theKioskPasswordEndsKioskMode() {
        // the kiosk's home asks its password; a wrong one keeps the kiosk, 5922 ends kiosk mode
        assertTrue(kiosk.isVisible());
        // the kiosk fills the page: none of the page's buttons (결제) shows until kiosk mode ends
        View pay = page.binding.rootLayout.findViewById(R.id.textP);
        assertFalse(pay.isShown());
        for (String password : new String[] {"1234", "5922"}) {
            view(R.id.imageHome).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            ActivityCalculator calculator = Robolectric.buildActivity(ActivityCalculator.class, started).setup().get();
            for (char digit : password.toCharArray()) {
                Button key = calculator.buttons.get(digit == '0' ? 9 : digit - '1');
                key.performClick();
            }
            calculator.getBinding().clearButton.performClick();
            shadowOf(activity).receiveResult(started, shadowOf(calculator).getResultCode(), shadowOf(calculator).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            JsonParser.shown1 = JsonParser.shown2 = JsonParser.shown3 = JsonParser.shown4 = JsonParser.shown5 = JsonParser.shown6 = false;
            assertEquals(password, "1234".equals(password), kiosk.isVisible());
            assertEquals(password, "5922".equals(password), pay.isShown());
        }
        assertEquals(View.GONE, page.binding.kioskPanel.getVisibility());
        assertNull(page.getCurrentFragment());
    }

    @Test
    public void anOptionItemGoesToTheCartWithTheOptionPicked() {
        orderMochaWithAShot();
        // Mocha and its shot under it: one item, 5,500
        assertEquals("A3", ((ContentValues) kiosk.cartItems.get(0)).getAsString("MM_CODE"));
        assertTrue(kiosk.cartItems.toString(), kiosk.cartItems.toString().contains("Extra shot"));
        assertEquals("5,500", ((TextView) view(R.id.textTotal)).getText().toString());
    }

    @Test
    public void anOptionLineRaisedByItsPlusTakesItsOptionsAlong() throws Exception {
        PrinterStandIn receipts = printer("P01", "PR_RECEIPT_YN", "PR_BILL_YN");
        orderMochaWithAShot();
        view(R.id.cartLayout).performClick();
        // the cart line's + (image_082b): Mocha x2 with its shot x2
        RecyclerView cart = (RecyclerView) view(R.id.recyclerCart);
        cart.measure(1080, 1920);
        cart.layout(0, 0, 1080, 1920);
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_082b).performClick();
        assertEquals("11,000", ((TextView) view(R.id.textCartTotal)).getText().toString());
        // the line shows its shot's amount for 2 (SETTOTAMT), as the total counts it
        shadowOf(Looper.getMainLooper()).idle();
        cart.measure(1080, 1920);
        cart.layout(0, 0, 1080, 1920);
        assertEquals("1,000원", ((TextView) cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantity)).getText().toString());
        // the terminal is asked for 11,000, and the receipt (영수증 출력) prints the shot x2 at 1,000
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.getChildFragmentManager().findFragmentByTag("kiosk").getChildFragmentManager()
                .findFragmentByTag("paymentPayAuth").getView().findViewById(R.id.view_0501).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(11000.0, card.getDoubleExtra("totamt", 0), 0.0);
        shadowOf(activity).receiveResult(card, 2300, new Intent());
        kiosk.getChildFragmentManager().findFragmentByTag("paymentResult").getView().findViewById(R.id.fkprFirstButton).performClick();
        String receipt = printed(receipts, "[ 영 수 증 ]");
        assertTrue(receipt, receipt.matches("(?s).*Extra shot +2 +1,000.*"));
        // the receipt's print answer sends the sale; the test ends once the upload has answered
        MainPosFixture.awaitAnswers(this::uploadAnswered);
    }

    /**
     * An Americano paid by the payment page's button, whose screen asks the terminal's stand-in (companyvandiv): the sale's
     * payment row holds the approval, and the log the history lists by the sale's key (logQuery) holds it too, so a return
     * cancels it; that log row.
     */
    private ContentValues approvalKept(int button, int van, java.util.function.UnaryOperator<String> logQuery) {
        activity.preferences.edit().putInt("companyvandiv", van).putInt("vandiv", van).putString("vanTrmnlNo", "1234567890").putString("vanBizrno", "1234567890").commit();
        Terminals.install();
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        CardTerminalTest.online();
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 1);
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the kiosk-mode alert's start is done with: the host takes what the payment screen starts in its turn
        while (shadowOf(activity).getNextStartedActivityForResult() != null) continue;
        kiosk.getChildFragmentManager().findFragmentByTag("paymentPayAuth").getView().findViewById(button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity screen = host.open(started);
        host.step("wait 1000");
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ContentValues payment = activity.getDbHelper().selectRow(" SELECT * FROM TR_SALEP", null);
        assertEquals("Y", payment.getAsString("TP_APPRUSE"));
        ContentValues log = activity.getDbHelper().selectRow(logQuery.apply(kiosk.receiptKey), null);
        assertEquals(payment.getAsString("TP_APPRNO"), log.getAsString("LC_APPRNO"));
        return log;
    }

    @Test
    public void aKioskCardSaleKeepsItsApproval() {
        // the KIS approval, in the payment row and in the card log (LOG_CARD)
        assertEquals(4000.0, approvalKept(R.id.view_0501, 1, QueryBuilder::getCardLogQuery).getAsDouble("LC_APPRAMT"), 0.0);
    }

    @Test
    public void aKioskEasyPaySaleKeepsItsApproval() {
        // the KOVAN approval, in the payment row and in the easy-pay log (LOG_EASYPAY)
        assertEquals("카카오페이", approvalKept(R.id.view_0502, 2, QueryBuilder::getEasyPayLogQuery).getAsString("LC_PAYTYPE"));
    }

    /** Mocha with its option Shot picked on the kiosk option screen, into the cart of a dine-in order. */
    private void orderMochaWithAShot() {
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityKioskItemOption options = Robolectric.buildActivity(ActivityKioskItemOption.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the group Shot shows its choice row: picking it adds its price
        RecyclerView shots = options.findViewById(R.id.optionRecycler);
        View root = options.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals(1, shots.getAdapter().getItemCount());
        shots.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("5,500", options.getBinding().priceText.getText().toString());
        options.getBinding().confirmButton.performClick();
        assertEquals(1127, shadowOf(options).getResultCode());

        shadowOf(activity).receiveResult(started, 1127, shadowOf(options).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A printer row of the store on a printer stand-in, with its switches (PR_RECEIPT_YN, PR_KITCHEN_YN, ...) on. */
    private PrinterStandIn printer(String code, String... flags) throws Exception {
        PrinterStandIn printer = new PrinterStandIn(0);
        ContentValues row = new ContentValues();
        row.put("PR_BRAND", "B1"); row.put("PR_STORE", "S1"); row.put("PR_CODE", code); row.put("PR_NAME", code);
        row.put("PR_TYPE", "1"); row.put("PR_IP", "127.0.0.1"); row.put("PR_PORT", String.valueOf(printer.port()));
        row.put("PR_SERNO", 1); row.put("PR_USEYN", "Y");
        for (String flag : flags) row.put(flag, "Y");
        activity.getDbHelper().dbHelper.getWritableDatabase().insertOrThrow("PRINTER_REG", null, row);
        return printer;
    }

    /** What a printer stand-in received, once it holds the text expected (or 5 s passed). */
    private String printed(PrinterStandIn printer, String expected) throws Exception {
        for (int i = 0; i < 500 && !String.join("", printer.jobs()).contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        printer.close();
        return String.join("", printer.jobs());
    }

    /** Whether the paid sale's upload has answered (its TH_API_SENDDATE set, sent or not). */
    private boolean uploadAnswered() {
        return !activity.getDbHelper().selectString(" SELECT TH_API_SENDDATE FROM TR_SALEH", null).isEmpty();
    }

    @Test
    public void aPaidKioskOrderPrintsItsKitchenTicket() throws Exception {
        PrinterStandIn kitchen = printer("K01", "PR_KITCHEN_YN");
        // Americano goes to the kitchen's first ticket (its print digit 0)
        activity.getDbHelper().dbHelper.getWritableDatabase().execSQL("UPDATE MST_ITEM SET MM_ORDERPRT = '0' WHERE MM_CODE = 'A2'");
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 1);
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.getChildFragmentManager().findFragmentByTag("kiosk").getChildFragmentManager()
                .findFragmentByTag("paymentPayAuth").getView().findViewById(R.id.view_0501).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2300, new Intent());
        // the kitchen ticket of the dine-in order, with its item and quantity
        String ticket = printed(kitchen, "Americano");
        assertTrue(ticket, ticket.contains("[ 주 방 주 문 서 ]") && ticket.contains("먹고가기") && ticket.matches("(?s).*Americano +1 .*"));
        // the ticket's print answer ends the approval's print step (the receipt page's flag) before the test does
        MainPosFixture.awaitAnswers(() -> !((ReceiptFragment) kiosk.getChildFragmentManager().findFragmentByTag("paymentResult")).flag);
    }

    @Test
    public void aSavedSaleClosesTheLoadingOverlayForTheNextCustomer() throws Exception {
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 1);
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        kiosk.getChildFragmentManager().findFragmentByTag("paymentPayAuth").getView().findViewById(R.id.view_0501).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2300, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // 출력 안함: the sale is saved behind the loading overlay; its answer brings back dine-in / take-out, the overlay closed
        kiosk.getChildFragmentManager().findFragmentByTag("paymentResult").getView().findViewById(R.id.fkprSecondButton).performClick();
        for (int i = 0; i < 500 && kiosk.isOrdering; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(view(R.id.paymentLayout).isShown());
        assertNull(activity.findViewById(R.id.overlayMute));
    }

    @Test
    public void aPaidSalePrintsItsOrderSheetAndItsReceiptOnlyWhenAsked() throws Exception {
        PrinterStandIn receipts = printer("P01", "PR_RECEIPT_YN", "PR_BILL_YN");
        orderMochaWithAShot();
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        kiosk.getChildFragmentManager().findFragmentByTag("paymentPayAuth").getView().findViewById(R.id.view_0501).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2300, new Intent());
        // the approval prints the order sheet (its order number, Mocha with its shot), no receipt; 영수증 출력 prints one
        kiosk.getChildFragmentManager().findFragmentByTag("paymentResult").getView().findViewById(R.id.fkprFirstButton).performClick();
        printed(receipts, "[ 영 수 증 ]");
        String sheet = receipts.jobs().get(0);
        assertTrue(sheet, sheet.contains("주 문 서") && sheet.contains("주문번호  : 00001") && sheet.matches("(?s).*Mocha.*└ Extra shot.*") && !sheet.contains("영 수 증"));
        assertEquals(2, receipts.jobs().size());
        assertTrue(receipts.jobs().get(1).contains("[ 영 수 증 ]"));
        // the receipt's print answer sends the sale; the test ends once the upload has answered
        MainPosFixture.awaitAnswers(this::uploadAnswered);
    }

    @Test
    public void payGoesToTheKioskCardScreenAndSavesTheSale() throws Exception {
        view(R.id.firstOption).performClick();
        pick(R.id.recyclerProduct, 1);
        view(R.id.cartLayout).performClick();
        view(R.id.selectionLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View payment = page.getChildFragmentManager().findFragmentByTag("kiosk").getChildFragmentManager()
                .findFragmentByTag("paymentPayAuth").getView();
        assertTrue(payment.isShown());
        payment.findViewById(R.id.view_0501).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityKioskCardAuth.class.getName(), card.getComponent().getClassName());
        assertEquals(4000.0, card.getDoubleExtra("totamt", 0), 0.0);

        // approved: the sale is saved (prepaid, dine-in) under the day's next bill, with its card payment
        shadowOf(activity).receiveResult(card, 2300, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        ContentValues sale = (ContentValues) activity.getDbHelper().selectRows(" SELECT * FROM TR_SALEH", null).get(0);
        assertEquals(4000.0, sale.getAsDouble("TH_SALEAMT"), 0.0);
        assertEquals("00001", sale.getAsString("TH_BILL"));
        assertEquals(1, activity.getDbHelper().selectRows(" SELECT * FROM TR_SALEP WHERE TP_PAYCD = 'P02'", null).size());
        // the receipt page shows the amount and counts down; the payment page is closed
        androidx.fragment.app.FragmentManager children = page.getChildFragmentManager().findFragmentByTag("kiosk").getChildFragmentManager();
        View receipt = children.findFragmentByTag("paymentResult").getView();
        assertTrue(receipt.isShown());
        assertEquals("4,000원", ((TextView) receipt.findViewById(R.id.fkprDetailText)).getText().toString());
        assertEquals("20", ((TextView) receipt.findViewById(R.id.fkprTimerText)).getText().toString());
        assertTrue(children.findFragmentByTag("paymentPayAuth").isHidden());
    }
}
