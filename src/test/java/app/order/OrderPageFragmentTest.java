/*
 * Drives the order page inside a Robolectric host activity against a small seeded menu. The menu
 * has two groups and four items: A3 has options and B1 is tax-free. Each test starts from a fresh
 * database and a fresh cart. `open` seeds the tables, waits for the touch-item cache to load, then
 * attaches the page, so every test sees the groups and the first group's items already shown. The
 * tests drive the page through its fields and its button clicks. They check the cart rows, the
 * totals, the label text, the intents sent to the option and payment screens, and the hold tables.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.PosDatabaseHelper;
import app.receipt.ClickAction;
import app.receipt.DiscountCalcFragment;
import app.receipt.HoldClickHandler;
import app.receipt.HoldFragment;
import app.rollout.JsonParser;
import app.touch.TouchItemCache;
import app.ui.ButtonItemHolder;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taking an order on the order page: pick a group, add items, change quantities, the totals. */
@RunWith(RobolectricTestRunner.class)
public class OrderPageFragmentTest {
    /**
     * A bare activity that hosts the page; it adds nothing to `CustomActivity`.
     */
    public static class HostActivity extends CustomActivity {
    }

    private CustomActivity activity;
    private OrderPageFragment page;

    @Before
    public void open() throws InterruptedException {
        // `setup()` takes the activity through create, start and resume, so its preferences and
        // database helper exist before any seeding.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // `commit()` rather than `apply()` writes brand, store and open date at once, so the cache
        // load below reads them. The seeded rows use the same brand and store.
        activity.preferences.edit().putString("brand", "B1").putString("store", "S1")
                .putString("opendate", "20240105").commit();
        SQLiteDatabase db = activity.getDbHelper().dbHelper.getWritableDatabase();
        // Groups are sorted by `MG_SORT`, which puts Coffee before Tea. Items A1 to A3 are in
        // Coffee and B1 is in Tea. The last two item arguments are tax division and option
        // division: B1 has tax division 2 and A3 has option division 2.
        group(db, "00001", "Coffee", "1");
        group(db, "00002", "Tea", "2");
        item(db, "A1", "Latte", "00001", "1", "4500", "1", "1");
        item(db, "A2", "Americano", "00001", "2", "4000", "1", "1");
        item(db, "A3", "Set", "00001", "3", "6000", "1", "2");
        item(db, "B1", "Green", "00002", "1", "3000", "2", "1");
        AtomicReference<Object> loaded = new AtomicReference<>();
        // The cache loads off the main thread and reports through the callback. `loaded` stays
        // null until the callback runs.
        TouchItemCache.fetchTouchItems(activity.getDbHelper(), activity.preferences, activity, loaded::set);
        // Polls up to 500 times at 10 ms each, about 5 seconds. Each pass idles the main looper so
        // a result posted there can run the callback.
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        page = new OrderPageFragment();
        // `commitNow` attaches the page synchronously, so its binding and lists are ready when the
        // first test line runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void close() {
        // the pay, memo and option clicks block a second launch per sale mode until cleared
        JsonParser.shown1 = JsonParser.shown2 = JsonParser.shown3 = JsonParser.shown4 = JsonParser.shown5 = JsonParser.shown6 = false;
        // The helper is a static singleton. Closing it and clearing the field makes the next test
        // open a new database instead of reusing this one and its rows.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private static void group(SQLiteDatabase db, String code, String name, String sort) {
        ContentValues cv = new ContentValues();
        cv.put("MG_BRAND", "B1"); cv.put("MG_STORE", "S1"); cv.put("MG_CODE", code); cv.put("MG_NAME", name);
        cv.put("MG_SORT", sort); cv.put("MG_USEYN", "Y");
        // `insertOrThrow` fails setup loudly if a row breaks a table constraint, where plain
        // `insert` would return -1 and go on.
        db.insertOrThrow("MST_ITEMGROUP", null, cv);
    }

    private static void item(SQLiteDatabase db, String code, String name, String group, String sort, String cost,
            String taxDiv, String optDiv) {
        ContentValues cv = new ContentValues();
        cv.put("MM_BRAND", "B1"); cv.put("MM_STORE", "S1"); cv.put("MM_CODE", code); cv.put("MM_LNM", name);
        cv.put("MM_SNM", ""); cv.put("MM_GRPCD", group); cv.put("MM_SORT", sort); cv.put("MM_USEYN", "Y");
        cv.put("MM_SCOST", cost); cv.put("MM_OPENDIV", "1"); cv.put("MM_VATRATE", "10"); cv.put("MM_TRGYN", "1");
        cv.put("MM_TAXDIV", taxDiv); cv.put("MM_OPTDIV", optDiv); cv.put("MM_FEERATE", "0");
        db.insertOrThrow("MST_ITEM", null, cv);
    }

    /** What a tap on a group row does: it becomes the selected group and its items are shown. */
    private void pickGroup(String name) {
        // Finds the group by display name, not position. If no row matches, the test fails with
        // the name rather than with an index error.
        for (int i = 0; i < page.groupItems.size(); i++) {
            if (name.equals(((ContentValues) page.groupItems.get(i)).getAsString("MG_NAME"))) {
                page.selectedIndex2 = i;
                OrderPageFragment.refreshVisibleItems(page);
                return;
            }
        }
        throw new AssertionError("no group " + name);
    }

    private ContentValues shown(String code) {
        // Looks only at the items of the currently selected group, so an item in another group
        // must be reached through `pickGroup` first.
        for (Object row : page.currentLines) {
            if (code.equals(((ContentValues) row).getAsString("MM_CODE"))) {
                return (ContentValues) row;
            }
        }
        throw new AssertionError("item not shown: " + code);
    }

    private ContentValues line(int index) {
        // Cart rows are in insertion order: index 0 is the first line added.
        return (ContentValues) page.cartItemData.get(index);
    }

    @Test
    public void anOrderIsTakenGroupByGroupAndTotalled() {
        // The page opens on the first group; the category group comes last.
        assertEquals(3, page.groupItems.size());
        // The first shown item is A1, the lowest `MM_SORT` in Coffee.
        assertEquals("A1", ((ContentValues) page.currentLines.get(0)).getAsString("MM_CODE"));

        page.addItemFromPosition(shown("A1"));
        page.addItemFromPosition(shown("A1"));
        // `numberText` is the keypad entry. The next add uses it as the quantity, and the page
        // then clears it to "" (checked below).
        page.numberText = "3";
        page.addItemFromPosition(shown("A2"));
        pickGroup("Tea");
        page.addItemFromPosition(shown("B1"));

        // The same plain item adds to its line; each line is priced with its VAT.
        assertEquals(3, page.cartItemData.size());
        assertEquals("2", line(0).getAsString("QTY"));
        assertEquals("9000.0", line(0).getAsString("TOTAMT"));
        // The VAT is taken out of a VAT-inclusive price at the 10% rate: 9000 × 10 / 110 = 818.18,
        // kept as 818. The 12,000 line gives 1090.9, so 1091.
        assertEquals("818", line(0).getAsString("VATAMT"));
        assertEquals("3", line(1).getAsString("QTY"));
        assertEquals("12000.0", line(1).getAsString("TOTAMT"));
        assertEquals("", page.numberText);
        // Quantity 2 + 3 + 1 = 6, and amount 9000 + 12000 + 3000 = 24000. B1's 3000 goes to the
        // tax-free amount and adds no VAT.
        assertEquals(6, page.orderQuantity);
        assertEquals(24000.0, page.orderAmount, 0.0);
        assertEquals(818 + 1091, page.vatAmount, 0.0);
        assertEquals(3000.0, page.taxFreeAmount, 0.0);
        assertEquals("24,000", page.binding.labelC.getText().toString());

        // The -/+ keys move the selected lines; a line brought to 0 leaves the cart.
        page.selectedItems.put(0, 0);
        page.refreshAfterDelete(-1);
        assertEquals("1", line(0).getAsString("QTY"));
        assertEquals(4500.0 + 12000.0 + 3000.0, page.orderAmount, 0.0);
        page.refreshAfterDelete(-1);
        // The second −1 brings A1 from 1 to 0, so its line is removed and A2 moves to index 0.
        // What is left is 12000 + 3000 = 15000.
        assertEquals(2, page.cartItemData.size());
        assertEquals("A2", line(0).getAsString("MM_CODE"));
        assertEquals(15000.0, page.totalAmount, 0.0);
    }

    @Test
    public void theSelectedLineGoesDownAndUpByItsButtons() {
        page.numberText = "3";
        page.addItemFromPosition(shown("A2"));
        // − with no line selected: the notice to pick one, the line stays
        page.binding.leftIcon.performClick();
        android.widget.TextView notice = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals(page.getLang().getDefaultMessage(), notice.getText().toString());
        assertEquals("3", line(0).getAsString("QTY"));
        // the line tapped (selected), then − and +: x2 and x3 again, the totals with them
        page.binding.resultsList.measure(1080, 1920);
        page.binding.resultsList.layout(0, 0, 1080, 1920);
        page.binding.resultsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.binding.leftIcon.performClick();
        assertEquals("2", line(0).getAsString("QTY"));
        // At quantity 2 the line is 2 × 4000 = 8,000. Back at 3 it is 12,000.
        assertEquals("8,000", page.binding.labelC.getText().toString());
        page.binding.rightIcon.performClick();
        assertEquals("3", line(0).getAsString("QTY"));
        assertEquals("12,000", page.binding.labelC.getText().toString());
    }

    @Test
    public void quantityLimitsAndOptionItems() {
        // An entry of 5000 is capped, so the line gets 999.
        page.numberText = "5000";
        page.addItemFromPosition(shown("A1"));
        assertEquals("999", line(0).getAsString("QTY"));

        page.removeAllItems();
        page.numberText = "99";
        page.addItemFromPosition(shown("A2"));
        page.selectedItems.put(0, 0);
        // The + key on a line already at 99 leaves it at 99.
        page.refreshAfterDelete(1);
        assertEquals("99", line(0).getAsString("QTY"));

        // An item with options opens the option screen and adds nothing yet.
        page.addItemFromPosition(shown("A3"));
        assertEquals(1, page.cartItemData.size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("ActivityItemOption"));
        assertEquals("A3", ((HashMap) started.getSerializableExtra("selectitem")).get("MM_CODE"));
    }

    @Test
    public void theChosenOptionsComeBackOnTheItemsLine() {
        page.addItemFromPosition(shown("A3"));
        Intent optionScreen = shadowOf(activity).getNextStartedActivity();
        ContentValues option = new ContentValues();
        option.put("MM_CODE", "B1");
        option.put("MM_LNM", "Green");
        ArrayList options = new ArrayList();
        options.add(option);
        // The option screen's return is simulated with result code 1127. It sends back the same
        // item plus a list of chosen option rows.
        shadowOf(activity).receiveResult(optionScreen, 1127, new Intent()
                .putExtra("selectitem", optionScreen.getSerializableExtra("selectitem")).putExtra("optionitems", options));

        assertEquals(1, page.cartItemData.size());
        assertEquals("A3", line(0).getAsString("MM_CODE"));
        // The chosen options are stored on the item's own line as JSON in `SETITEMS`, not as
        // separate cart lines. The amount stays the item's 6000.
        assertTrue(line(0).getAsString("SETITEMS").contains("\"MM_LNM\":\"Green\""));
        assertEquals(6000.0, page.orderAmount, 0.0);
    }

    @Test
    public void theSearchFindsItemsByNameAndItsCloseShowsTheGroupAgain() throws InterruptedException {
        page.binding.searchIcon.performClick();
        page.binding.searchEdit.setText("Latte");
        // the filter runs on a thread of its own and hands its result to the main thread
        RecyclerView results = page.binding.historyList;
        // Polls up to 200 times at 10 ms each, idling the main looper each time, until the label
        // names the search term.
        for (int i = 0; i < 200 && !page.binding.searchLabel.getText().toString().contains("Latte"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("'Latte' 검색결과 1개", page.binding.searchLabel.getText().toString());
        assertEquals(View.VISIBLE, results.getVisibility());
        // While results show, the group grid is hidden, and the close brings it back.
        assertEquals(View.INVISIBLE, page.binding.gridView.getVisibility());
        results.measure(1080, 1920);
        results.layout(0, 0, 1080, 1920);
        assertEquals(1, results.getChildCount());
        assertEquals("Latte", ((ButtonItemHolder) results.findViewHolderForAdapterPosition(0)).binding.titleView.getText().toString());
        // a result tapped goes on the cart
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("A1", line(0).getAsString("MM_CODE"));

        page.binding.rootLayout.findViewById(R.id.searchClose).performClick();
        assertEquals(View.VISIBLE, page.binding.gridView.getVisibility());
        assertEquals(View.INVISIBLE, results.getVisibility());
        assertEquals(View.INVISIBLE, page.binding.searchLabel.getVisibility());
        // the close empties the search field: that filter's result comes back to the main thread too (an empty label)
        for (int i = 0; i < 200 && page.binding.searchLabel.length() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anItemDiscountRecomputesTheLinesVat() {
        page.numberText = "2";
        page.addItemFromPosition(shown("A1"));
        page.selectedItems.put(0, 0);
        page.binding.rootLayout.findViewById(R.id.textS).performClick();
        // The button click only schedules the popup's transaction. Running the pending
        // transactions makes `findFragmentByTag` find it.
        page.getChildFragmentManager().executePendingTransactions();
        DiscountCalcFragment calc = (DiscountCalcFragment) page.getChildFragmentManager().findFragmentByTag("dc_popup");
        // The popup's base is the selected line: 2 × 4500 = 9000.
        assertEquals(9000.0, calc.getTotalAmount(), 0.0);
        calc.setNumbertext("1000");
        new ClickAction(calc, 1).invoke(page.binding.rootLayout.findViewById(R.id.textS));
        // 1,000 off the 9,000 line: its VAT is that of 8,000
        assertEquals(1000.0, line(0).getAsDouble("ITEMDC"), 0.0);
        // The VAT is taken from the discounted amount: 8000 × 10 / 110 = 727.27, kept as 727.
        assertEquals("727", line(0).getAsString("VATAMT"));
        assertEquals(8000.0, page.totalAmount, 0.0);
    }

    @Test
    public void aPercentDiscountOnALineWithAnOptionComesOffTheTotal() {
        page.addItemFromPosition(shown("A3"));
        Intent optionScreen = shadowOf(activity).getNextStartedActivity();
        HashMap set = (HashMap) optionScreen.getSerializableExtra("selectitem");
        // Before the item returns from the option screen, the test gives it a `LINK` value of H1.
        set.put("LINK", "H1");
        ContentValues option = new ContentValues();
        option.put("MM_CODE", "B1"); option.put("TOTAMT", "3000"); option.put("VATAMT", "273");
        option.put("MM_VATRATE", "10"); option.put("MM_TRGYN", "1"); option.put("MM_TAXDIV", "1");
        ArrayList options = new ArrayList();
        options.add(option);
        shadowOf(activity).receiveResult(optionScreen, 1127, new Intent().putExtra("selectitem", set).putExtra("optionitems", options));
        page.selectedItems.put(0, 0);
        page.binding.rootLayout.findViewById(R.id.textS).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        DiscountCalcFragment calc = (DiscountCalcFragment) page.getChildFragmentManager().findFragmentByTag("dc_popup");
        calc.binding.root.findViewById(R.id.dccModePercent).performClick();
        calc.setNumbertext("10");
        new ClickAction(calc, 1).invoke(page.binding.rootLayout.findViewById(R.id.textS));
        // 10% off the 6,000 item (600) and its 3,000 option (300)
        assertEquals(9000.0, page.orderAmount, 0.0);
        assertEquals("8,100", page.binding.labelC.getText().toString());
    }

    @Test
    public void payHandsTheCartToThePaymentScreen() {
        page.addItemFromPosition(shown("A1"));
        page.addItemFromPosition(shown("A2"));
        page.binding.textP.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPaymentScreen.class.getName(), started.getComponent().getClassName());
        ArrayList cart = (ArrayList) started.getSerializableExtra("selectitemList");
        assertEquals(2, cart.size());
        assertEquals("A2", ((ContentValues) cart.get(1)).getAsString("MM_CODE"));
        // `sum4` is the amount 4500 + 4000 = 8500 and `sum1` is the quantity 2.
        assertEquals(8500.0, started.getDoubleExtra("sum4", 0), 0.0);
        assertEquals(2, started.getIntExtra("sum1", 0));
        // paid: the page starts a new order
        shadowOf(activity).receiveResult(started, 4003, new Intent().putExtra("sum4", 8500.0));
        assertTrue(page.cartItemData.isEmpty());
    }

    @Test
    public void aHeldOrderIsRecalledIntoTheCart() {
        page.numberText = "2";
        page.addItemFromPosition(shown("A1"));
        page.addItemFromPosition(shown("A2"));
        // hold: the cart goes to HOLD_SALEH/HOLD_SALED and the page starts empty
        page.binding.textQ.performClick();
        // One header row in `HOLD_SALEH` and one detail row in `HOLD_SALED` for each of the two
        // cart lines.
        assertEquals(1, count("HOLD_SALEH"));
        assertEquals(2, count("HOLD_SALED"));
        assertTrue(page.cartItemData.isEmpty());

        // hold with an empty cart lists the held bills; the chosen one comes back and leaves the list
        page.binding.textQ.performClick();
        HoldFragment hold = (HoldFragment) page.getChildFragmentManager().findFragmentByTag("hold_item");
        assertEquals(1, hold.getHoldList().size());
        hold.setSelectedIndex(0);
        new HoldClickHandler(hold, 1).invoke(page.binding.textQ);
        assertEquals(2, page.cartItemData.size());
        assertEquals("2", line(0).getAsString("QTY"));
        assertEquals(9000.0 + 4000.0, page.orderAmount, 0.0);
        // Recalling the bill deletes its header row. The cart gets back both lines with their
        // quantities and amounts.
        assertEquals(0, count("HOLD_SALEH"));
    }

    @Test
    public void aSelectedHeldBillsRowReboundToAnotherBillIsNotHighlighted() {
        page.addItemFromPosition(shown("A1"));
        page.binding.textQ.performClick();
        page.addItemFromPosition(shown("A2"));
        page.binding.textQ.performClick();
        // Two bills are held, one per click. The third click, on an empty cart, opens the list
        // showing both.
        page.binding.textQ.performClick();
        HoldFragment hold = (HoldFragment) page.getChildFragmentManager().findFragmentByTag("hold_item");
        assertEquals(2, hold.getHoldList().size());
        RecyclerView bills = hold.getBinding().rv;
        bills.measure(0, 0);
        // The list is laid out at a fixed size so both rows get view holders.
        bills.layout(0, 0, 1280, 800);
        RecyclerView.ViewHolder row = bills.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        assertEquals(1, hold.getSelectedIndex());

        // the list scrolls: the selected bill's row view is rebound to the other bill, which is not the selected one
        hold.getHoldItemAdapter().onBindViewHolder(row, 0);
        // Binding the same holder to position 0 clears its background to transparent. The
        // highlight, `rgb(227, 242, 253)`, follows the selected index, not the view.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row.itemView.getBackground()).getColor());
        // back on the selected bill, its row is highlighted again
        hold.getHoldItemAdapter().onBindViewHolder(row, 1);
        assertEquals(Color.rgb(227, 242, 253), ((ColorDrawable) row.itemView.getBackground()).getColor());
    }

    @Test
    public void theClockTickStopsOnceThePageIsRemoved() {
        // One manual run counts one tick. `tickCount` is 1 before the page is removed.
        new UiUpdateTask(page, 2).run();
        assertEquals(1, page.tickCount);
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // the tick due a second later finds the page gone and posts no further one
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, page.tickCount);
    }

    private int count(String table) {
        // Counts every row in the table through the activity's helper.
        return activity.getDbHelper().selectRows(" SELECT * FROM " + table, null).size();
    }
}
