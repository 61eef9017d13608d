/*
 * Robolectric tests that drive the order page fragment through lines that need another step: the
 * option screen for an item with options, the memo screen for a selected line, and the keypad and
 * amount entry for open prices. Setup seeds one brand and store's item group, four items, one
 * option group and one memo. It then loads the touch item cache and adds the fragment to a bare
 * host activity. Each test starts the sub-screen from the intent the page launched and clicks
 * through it. It feeds the sub-screen's result back to the host with receiveResult, then reads the
 * page's cart lines and totals.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.PosDatabaseHelper;
import app.rollout.JsonParser;
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityItemOption;
import com.tellevex.unionlite.activity.ActivityMemoLite;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Lines with more than an item on the order page: options chosen on the option screen, memos, open prices. */
@RunWith(RobolectricTestRunner.class)
public class OrderPageLinesTest {
    /**
     * Empty concrete subclass so Robolectric can build an activity with CustomActivity's
     * preferences and database helper to host the page.
     */
    public static class HostActivity extends CustomActivity {
    }

    /**
     * Both fields are rebuilt by open() before every test, so no test sees another's cart.
     */
    private CustomActivity activity;
    private OrderPageFragment page;

    @Before
    public void open() throws InterruptedException {
        // the device is online (a screen shows its no-network overlay otherwise)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Done first so every activity built afterwards, the host and the option and memo screens,
        // finds an active network with internet capability.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // B1 and S1 match the brand and store columns of every row seeded below; commit writes
        // synchronously, so the values are in place before the item cache is loaded.
        activity.preferences.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105").commit();
        SQLiteDatabase db = activity.getDbHelper().dbHelper.getWritableDatabase();
        ContentValues group = new ContentValues();
        // Items seeded with a non-empty sort get MM_GRPCD 00001 in item(), which puts them in this
        // group.
        group.put("MG_BRAND", "B1"); group.put("MG_STORE", "S1"); group.put("MG_CODE", "00001"); group.put("MG_NAME", "Coffee");
        group.put("MG_SORT", "1"); group.put("MG_USEYN", "Y");
        db.insertOrThrow("MST_ITEMGROUP", null, group);
        // Arguments are code, name, sort, cost, open-price flag and option flag; the tests use A1
        // (option flag 2) as the item that opens the option screen and A3 (open-price flag 2, cost
        // 0) as the open-priced one.
        item(db, "A1", "Latte", "1", "4500", "1", "2");
        item(db, "A2", "Shot", "2", "500", "1", "1");
        item(db, "A3", "Beans", "3", "0", "2", "1");
        // The amount item has an empty sort, so item() leaves it without a group; the amount entry
        // test expects its lines under code 99999.
        item(db, "99999", "Amount", "", "0", "2", "1");
        // Latte's option group: one shot at most, 500
        db.execSQL("INSERT INTO MST_SETMENU (MS_BRAND, MS_STORE, MS_ITEMCODE, MS_CHOICECODE, MS_SERNO, MS_USEYN) VALUES ('B1', 'S1', 'A1', 'O1', 1, 'Y')");
        // Choice O1 offers item A2 at 500, one at a time; it is the only row, so the option screen
        // shows one group with one entry.
        db.execSQL("INSERT INTO MST_CHOICEMENU (MS_BRAND, MS_STORE, MS_MENUCODE, MS_MENUNAME, MS_ITEMCODE, MS_SETTYPE, MS_SERNO, MS_SETCNT, MS_PRICE, MS_QTY, MS_USEYN)"
                + " VALUES ('B1', 'S1', 'O1', 'Shot', 'A2', 1, 1, 1, 500, 1, 'Y')");
        // The only MEMODOC row, so it is position 0 in the memo list the memo test clicks.
        db.execSQL("INSERT INTO MST_COMMON (COM_BRAND, COM_STORE, COM_GRCD, COM_CODE, COM_NAME, COM_USEYN) VALUES ('B1', 'S1', 'MEMODOC', 'M01', 'No spice', 'Y')");
        AtomicReference<Object> loaded = new AtomicReference<>();
        // The cache load answers through the callback, which stores its argument in loaded.
        TouchItemCache.fetchTouchItems(activity.getDbHelper(), activity.preferences, activity, loaded::set);
        // Runs the main looper and waits up to 500 rounds of 10 ms, about five seconds, for the
        // callback; if it never comes the loop just ends and does not fail here.
        for (int i = 0; i < 500 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        page = new OrderPageFragment();
        // commitNow attaches the fragment synchronously, so its views and fields exist as soon as
        // setup returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void close() {
        // These flags are static, so without this reset a value set in one test would carry into
        // the next.
        JsonParser.shown1 = JsonParser.shown2 = JsonParser.shown3 = JsonParser.shown4 = JsonParser.shown5 = JsonParser.shown6 = false;
        // Closes the shared helper and nulls the static reference, so the next test does not reuse
        // a helper opened on this test's database.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /**
     * Inserts one MST_ITEM row for B1/S1 with VAT rate 10 and fee rate 0. An empty sort also
     * empties MM_GRPCD, so item(db, "99999", "Amount", "", "0", "2", "1") gets no group.
     * insertOrThrow makes a bad seed row fail setup at once.
     */
    private static void item(SQLiteDatabase db, String code, String name, String sort, String cost, String openDiv, String optDiv) {
        ContentValues cv = new ContentValues();
        cv.put("MM_BRAND", "B1"); cv.put("MM_STORE", "S1"); cv.put("MM_CODE", code); cv.put("MM_LNM", name);
        cv.put("MM_SNM", ""); cv.put("MM_GRPCD", sort.isEmpty() ? "" : "00001"); cv.put("MM_SORT", sort); cv.put("MM_USEYN", "Y");
        cv.put("MM_SCOST", cost); cv.put("MM_OPENDIV", openDiv); cv.put("MM_VATRATE", "10"); cv.put("MM_TRGYN", "1");
        cv.put("MM_TAXDIV", "1"); cv.put("MM_OPTDIV", optDiv); cv.put("MM_FEERATE", "0");
        db.insertOrThrow("MST_ITEM", null, cv);
    }

    /**
     * Scans the page's current lines for the row with this MM_CODE and returns that row itself,
     * the object addItemFromPosition is given. An item the page does not list fails the test with
     * its code in the message.
     */
    private ContentValues shown(String code) {
        for (Object row : page.currentLines) {
            if (code.equals(((ContentValues) row).getAsString("MM_CODE"))) {
                return (ContentValues) row;
            }
        }
        throw new AssertionError("item not shown: " + code);
    }

    /**
     * Cart line at the given index; an index past the cart's end throws.
     */
    private ContentValues line(int index) {
        return (ContentValues) page.cartItemData.get(index);
    }

    /**
     * RecyclerViews bind view holders only after a layout pass, so
     * findViewHolderForAdapterPosition would return null for the option and memo lists without
     * this measure and layout at a fixed 1080 by 1920.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void optionsAreChosenAndTheOptionScreenHandsTheLineBack() {
        // Adding an item with options starts the option screen instead of adding a line; the test
        // builds that screen from the captured intent.
        page.addItemFromPosition(shown("A1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityItemOption options = Robolectric.buildActivity(ActivityItemOption.class, started).setup().get();
        // Runs the work the option screen posted while loading its groups before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // the groups are built: they show and the loading overlay has closed
        assertEquals(View.VISIBLE, options.getBinding().optionContainer.getVisibility());
        assertTrue(options.overlayHidden);
        // The first child is the O1 group, the only one seeded for Latte.
        ViewGroup group = (ViewGroup) ((ViewGroup) options.getBinding().optionContainer).getChildAt(0);
        RecyclerView shots = group.findViewById(R.id.optionRecycler);
        layout(options.getWindow().getDecorView());
        // Position 0 is the single Shot choice.
        shots.findViewHolderForAdapterPosition(0).itemView.performClick();
        options.getBinding().saveButton.performClick();
        assertTrue(options.isFinishing());
        // The same result code is handed to the host unchanged below.
        assertEquals(1127, shadowOf(options).getResultCode());

        shadowOf(activity).receiveResult(started, 1127, shadowOf(options).getResultIntent());
        assertEquals("A1", line(0).getAsString("MM_CODE"));
        assertTrue(line(0).getAsString("SETITEMS").contains("Shot"));
        // the shot's price counts in the order
        assertEquals(5000.0, page.orderAmount, 0.0);
    }

    /** Latte on the page, its shot chosen on the option screen, and the line handed back. */
    private void addLatteWithShot() {
        // The same steps as the first test without its checks; each call adds one Latte line with
        // one shot.
        page.addItemFromPosition(shown("A1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityItemOption options = Robolectric.buildActivity(ActivityItemOption.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        layout(options.getWindow().getDecorView());
        ViewGroup group = (ViewGroup) ((ViewGroup) options.getBinding().optionContainer).getChildAt(0);
        ((RecyclerView) group.findViewById(R.id.optionRecycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        options.getBinding().saveButton.performClick();
        shadowOf(activity).receiveResult(started, 1127, shadowOf(options).getResultIntent());
    }

    @Test
    public void eachItemWithOptionsIsLinkedToItsOwnOptions() {
        addLatteWithShot();
        addLatteWithShot();
        // the option screen links each line (H + its time) to its options (L + the same time)
        for (int i = 0; i < 2; i++) {
            String link = line(i).getAsString("LINK");
            // The nine digits after H must recur after L in the line's own SETITEMS, which ties
            // the options to this line and no other.
            assertTrue(link, link.matches("H\\d{9}"));
            assertTrue(line(i).getAsString("SETITEMS").contains("\"LINK\":\"L" + link.substring(1) + "\""));
        }
        // Two Lattes added one after the other must still differ, or both lines would claim the
        // same options.
        assertNotEquals(line(0).getAsString("LINK"), line(1).getAsString("LINK"));
    }

    @Test
    public void minusAndPlusMoveTheLinesOptionsWithIt() {
        addLatteWithShot();
        page.selectedItems.put(0, 0);
        page.binding.rightIcon.performClick();
        // Plus raises the line to 2 and its shot with it: SETTOTAMT is 2 × 500 = 1000, and the
        // order is 2 × (4500 + 500) = 10000.
        assertTrue(line(0).getAsString("SETITEMS").contains("\"QTY\":\"2\""));
        assertEquals("1000", line(0).getAsString("SETTOTAMT"));
        assertEquals(10000.0, page.orderAmount, 0.0);
        // Minus brings both back to 1, so the order returns to 5000.
        page.binding.leftIcon.performClick();
        assertEquals(5000.0, page.orderAmount, 0.0);
    }

    @Test
    public void theOptionScreenCanBeClosedWithoutAChoice() {
        page.addItemFromPosition(shown("A1"));
        ActivityItemOption options = Robolectric.buildActivity(ActivityItemOption.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel finishes the screen without a line, and no result is fed back, so the cart stays
        // as it was.
        options.getBinding().cancelButton.performClick();
        assertTrue(options.isFinishing());
        // An item with options reaches the cart only through the option screen's result, so the
        // cart is still empty.
        assertTrue(page.cartItemData.isEmpty());
    }

    @Test
    public void aMemoGoesOnTheSelectedLine() {
        page.addItemFromPosition(shown("A2"));
        page.selectedItems.put(0, 0);
        // textT on the page opens the memo screen for the selected line.
        page.binding.rootLayout.findViewById(R.id.textT).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityMemoLite memo = Robolectric.buildActivity(ActivityMemoLite.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        layout(memo.getWindow().getDecorView());
        // Position 0 is the single seeded memo.
        memo.getBinding().memoList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comName).performClick();
        memo.getBinding().doneButton.performClick();
        assertTrue(memo.isFinishing());

        // The memo screen's own result code, passed on as it stands.
        shadowOf(activity).receiveResult(started, 1119, shadowOf(memo).getResultIntent());
        assertEquals("No spice", line(0).getAsString("MEMO"));
        // a line with a memo is a line of its own: the same item again starts a new line
        page.addItemFromPosition(shown("A2"));
        assertEquals(2, page.cartItemData.size());
    }

    @Test
    public void openPricesAreTypedOnTheKeypadOrTheAmountEntry() {
        // Beans has an open price: the keypad asks it, and the line takes it
        page.addItemFromPosition(shown("A3"));
        // The open-priced item waits for a price, so no line exists until the keypad is submitted.
        assertTrue(page.cartItemData.isEmpty());
        View keypad = page.keypadFragment.getView();
        // Digits 3, 5, 0, 0 make 3500.
        for (int key : new int[]{R.id.fopNum3, R.id.fopNum5, R.id.fopNum0, R.id.fopNum0}) {
            keypad.findViewById(key).performClick();
        }
        keypad.findViewById(R.id.fopSubmit).performClick();
        assertEquals("A3", line(0).getAsString("MM_CODE"));
        assertEquals("3500", line(0).getAsString("MM_SCOST"));
        assertEquals(3500.0, page.orderAmount, 0.0);

        // 단가: the amount entry prices the store's amount item (99999), tax-free when chosen so
        page.binding.textL.performClick();
        // Runs the transaction the click queued, so enterPriceFragment has a view to read below.
        page.getChildFragmentManager().executePendingTransactions();
        View entry = page.enterPriceFragment.getView();
        // These four keys make the entry read 1200, as the checks below expect.
        for (int key : new int[]{R.id.key1, R.id.key2, R.id.key10, R.id.key10}) {
            entry.findViewById(key).performClick();
        }
        // Position 1 is the tax-free choice, which puts the 1200 into taxFreeAmount.
        page.enterPriceFragment.binding.taxSpinner.setSelection(1);
        entry.findViewById(R.id.confirm_button).performClick();
        assertEquals("99999", line(1).getAsString("MM_CODE"));
        assertEquals("1200", line(1).getAsString("MM_SCOST"));
        // 4700 is Beans' 3500 plus the amount line's 1200.
        assertEquals(4700.0, page.orderAmount, 0.0);
        assertEquals(1200.0, page.taxFreeAmount, 0.0);
        // the entry's event line ("금앱입력추가") goes to the file log, not to a toast
        assertNull(ShadowToast.getLatestToast());
    }
}
