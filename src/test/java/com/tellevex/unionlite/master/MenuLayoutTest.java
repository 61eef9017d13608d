/*
 * Drives the postpaid sale screen under Robolectric. setUp seeds one table and three items, and
 * mirrors the groups and items as server records. It then clicks from the order page's tables tab
 * into the sale screen and opens that screen's settings panel. Each test works one page of the
 * panel (category order, item position or item info) and waits for any save to end. It then checks
 * the server record, the local master tables and what the sale screen or order page shows. The
 * sale and settings fields are set by setUp and shared by the tests, and tearDown lets the
 * activity's start work finish before destroying it.
 */
package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.PostpaidBatchFragment;
import app.home.SalesFragmentTest;
import app.order.FtoFragment;
import app.order.OrderPageFragment;
import app.receipt.ProductEditFragment;
import app.receipt.TableOrderFragment;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The menu layout of the postpaid sale screen (FtoFragment, from a table of the order page's tables tab): its
 * settings button opens ProductEditFragment, whose category order and item position (PostpaidBatchFragment) are
 * saved to the server and MST_ITEMGROUP / MST_ITEM, and the sale screen shows them once the panel is closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MenuLayoutTest {
    /**
     * Supplies the prefs, local store and server records the asserts read; started first in setUp
     * and stopped last in tearDown.
     */
    private final MasterFixture fx = new MasterFixture();
    private ActivityController<ActivityMainT> controller;
    private FtoFragment sale;
    private ProductEditFragment settings;

    @Before
    public void setUp() throws Exception {
        fx.start();
        // Committed before the activity is built, so the activity reads these values when it
        // starts.
        fx.prefs.edit().putInt("saletype", 1).putString("dbSocketPort", "0").commit();
        SQLiteDatabase db = fx.store.dbHelper.getWritableDatabase();
        ContentValues table = new ContentValues();
        // The table row that the tables list's first row is expected to be; setUp clicks adapter
        // position 0 to reach it.
        table.put("TB_BRAND", "99999999"); table.put("TB_STORE", "S000000000001"); table.put("TB_FIDX", 1); table.put("TB_TIDX", 1);
        table.put("TB_FNM", "Hall"); table.put("TB_TNM", "T1"); table.put("TB_USEYN", "Y"); table.put("TB_INGYN", "N");
        table.put("TB_ARRANGE", "12"); table.put("TB_UPDT", "20240101000000");
        db.insertOrThrow("MST_TABLE", null, table);
        // Code, name and a third column per item; the later asserts show all three in the first
        // group, in the order A1, A2, A3.
        String[][] items = {{"A1", "Americano", "1"}, {"A2", "Latte", "2"}, {"A3", "Mocha", "3"}};
        fx.addItems(items);
        fx.loadCatalog();
        // the same groups and items on the server, whose line-ups the saves change
        fx.serverSave("GrpData", "[{\"GrpCode\":\"00001\",\"GrpName\":\"Coffee\"},{\"GrpCode\":\"00002\",\"GrpName\":\"Tea\"}]");
        // These records carry no Lineup yet, so a Lineup read after a save comes from that save.
        fx.serverSave("ItemData", "[{\"ItemCode\":\"A1\"},{\"ItemCode\":\"A2\"},{\"ItemCode\":\"A3\"}]");
        // setup() takes the activity through create, start and resume before the fragments are
        // looked up.
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        ActivityMainT main = controller.get();
        OrderPageFragment page = main.getOrderFragment();
        // Lets the work the activity posted at start run before the order page is shown and
        // clicked.
        idle();
        // commitNow makes the page visible synchronously, so its tab view can be clicked on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        // The tables tab, which adds the TableOrderFragment found under the "table" tag once the
        // looper has run.
        page.getView().findViewById(R.id.firstTab).performClick();
        idle();
        TableOrderFragment tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
        ((RecyclerView) tables.getView().findViewById(R.id.view_072c)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Opens the sale screen as a child of the tables fragment, under the "table_order_page"
        // tag.
        tables.getView().findViewById(R.id.view_073c).performClick();
        idle();
        sale = (FtoFragment) tables.getChildFragmentManager().findFragmentByTag("table_order_page");
        // the settings button (판매화면설정, MainPosPresenter 5) with the first group (Coffee) chosen
        sale.getBinding().popupButton.performClick();
        idle();
        // The settings panel is a child of the sale screen, so every tap() looks inside this
        // fragment's view only.
        settings = (ProductEditFragment) sale.getChildFragmentManager().findFragmentByTag("fto_sale_setting");
    }

    @After
    public void tearDown() throws InterruptedException {
        // Lets the work the activity started finish before it is paused and destroyed, so none of
        // it answers into a torn-down activity.
        SalesFragmentTest.awaitStartWork(controller.get());
        controller.pause().stop().destroy();
        fx.stop();
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running posted tasks and any delayed ones
        // that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tap(int id) {
        settings.getView().findViewById(id).performClick();
        idle();
    }

    /** A row dropped on another, as the list's ItemTouchHelper hands a drag to its callback. */
    private static void drag(RecyclerView list, int from, int to) {
        // Lays out and binds the rows first; without this the view holders looked up below can be
        // null.
        idle();
        // The last ItemTouchHelper among the decorations wins; with none, helper stays null and
        // the field read fails.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // mCallback is ItemTouchHelper's private callback field, read so that a move can be handed
        // over without a simulated touch.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        // Only onMove runs; no drop or clear step follows, so the order saved is whatever onMove
        // left in the adapter.
        callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
    }

    @Test
    public void categoryOrderIsSavedAndShownOnTheSaleScreen() {
        tap(R.id.pefCategoryOrder);
        RecyclerView order = settings.getView().findViewById(R.id.rangeValue);
        // One row per group, Coffee then Tea.
        assertEquals(2, order.getAdapter().getItemCount());
        // Tea dropped on Coffee's row gives the order Tea, Coffee.
        drag(order, 1, 0);
        tap(R.id.pefCategoryOrderSave);
        // The save answers off the main thread, so the test waits for the panel's saving flag to
        // drop before reading the results.
        MasterFixture.await(() -> !settings.isSaving());
        // Tea is now first, so it gets GrpLineup 1 and Coffee gets 2; the local MG_SORT follows
        // the same order.
        assertEquals("1", fx.serverRecord("GrpData", "GrpCode", "00002").get("GrpLineup").getAsString());
        assertEquals("2", fx.serverRecord("GrpData", "GrpCode", "00001").get("GrpLineup").getAsString());
        assertEquals("1", fx.store.selectString("SELECT MG_SORT FROM MST_ITEMGROUP WHERE MG_CODE = ?", new String[]{"00002"}));
        tap(R.id.pefClose);
        // Closing the panel hides the sale screen's container that held it.
        assertEquals(View.GONE, sale.getBinding().frameContainer.getVisibility());
        // couponList holds the sale screen's group list, reloaded in the new order.
        assertEquals("Tea", sale.couponList.get(0).getAsString("MG_NAME"));
        assertEquals("Coffee", sale.couponList.get(1).getAsString("MG_NAME"));
        // the group being edited stays chosen, at its new place
        assertEquals("Americano", sale.getItemList().get(0).getAsString("MM_LNM"));
    }

    /** The category order saved on the sale screen shows on the order page when Home's 판매 shows it again. */
    @Test
    public void categoryOrderSavedOnTheSaleScreenShowsOnTheOrderPage() {
        tap(R.id.pefCategoryOrder);
        drag(settings.getView().findViewById(R.id.rangeValue), 1, 0);
        tap(R.id.pefCategoryOrderSave);
        MasterFixture.await(() -> !settings.isSaving());
        // Showing the order page again from Home makes it read its groups anew, so the saved order
        // appears there.
        controller.get().findViewById(R.id.home_sale_button).performClick();
        idle();
        assertEquals("Tea", controller.get().getOrderFragment().groupItems.get(0).getAsString("MG_NAME"));
    }

    @Test
    public void itemPositionAndColumnsAreSavedAndShownOnTheSaleScreen() {
        tap(R.id.pefItemPosition);
        PostpaidBatchFragment position = settings.getPositionPage();
        View page = position.getView();
        // The column choice that the asserts tie to a 6-span grid here and to
        // numberHorizontalMenus 2 in the prefs.
        page.findViewById(R.id.radio_05c9).performClick();
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Moving A3 from position 2 to 0 gives A3, A1, A2, which is saved as MM_SORT 1, 2, 3, so
        // A3 becomes 1 and A2 becomes 3.
        drag(grid, 2, 0);
        // Tapping the title saves the position page; the saving flag below then turns false once
        // that is done.
        page.findViewById(R.id.titleView).performClick();
        MasterFixture.await(() -> !position.saving);
        // Runs the answers the save posted back to the main looper before anything is read.
        idle();
        assertEquals("1", fx.serverRecord("ItemData", "ItemCode", "A3").get("Lineup").getAsString());
        assertEquals("1", fx.store.selectString("SELECT MM_SORT FROM MST_ITEM WHERE MM_CODE = ?", new String[]{"A3"}));
        assertEquals("3", fx.store.selectString("SELECT MM_SORT FROM MST_ITEM WHERE MM_CODE = ?", new String[]{"A2"}));
        // The default 1 differs from the expected 2, so the assert only passes if the column
        // choice was written.
        assertEquals(2, fx.prefs.getInt("numberHorizontalMenus", 1));
        tap(R.id.pefClose);
        assertEquals("Mocha", sale.getItemList().get(0).getAsString("MM_LNM"));
        // The sale screen's item grid picks up the same column count once the panel closes.
        assertEquals(6, ((GridLayoutManager) sale.getBinding().secondList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void itemInfoPageShowsTheGroupsAndTheChosenGroupsItems() {
        tap(R.id.pefItemInfo);
        app.batch.ui.MenuGroupFragment info = settings.getInfoPage();
        // This container is visible while the info page is open and gone once it is closed.
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.maxValue).getVisibility());
        assertEquals(2, info.groupList.size());
        // All three seeded items belong to Coffee, and Tea has none.
        assertEquals("(Coffee 3개)", ((android.widget.TextView) info.getView().findViewById(R.id.text_05cc)).getText().toString());
        // an item tapped opens the item registration screen in edit mode, its result read back by the panel
        ((RecyclerView) info.getView().findViewById(R.id.itemRecycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked only once.
        android.content.Intent edit = shadowOf(sale.requireActivity()).getNextStartedActivity();
        assertEquals(com.tellevex.unionlite.activity.ActivityItemRegistration.class.getName(), edit.getComponent().getClassName());
        assertEquals("E", edit.getStringExtra("mode"));
        assertEquals("A1", edit.getStringExtra("code"));
        RecyclerView groups = info.getView().findViewById(R.id.groupRecycler);
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("(Tea 0개)", ((android.widget.TextView) info.getView().findViewById(R.id.text_05cc)).getText().toString());
        // This button closes the info page, which hides the panel's info container again.
        info.getView().findViewById(R.id.image_05bb).performClick();
        idle();
        assertEquals(View.GONE, settings.getView().findViewById(R.id.maxValue).getVisibility());
    }

    @Test
    public void aSavedItemEditIsShownOnTheItemInfoPage() {
        tap(R.id.pefItemInfo);
        RecyclerView items = settings.getInfoPage().getView().findViewById(R.id.itemRecycler);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the edit result (20001) handed back to the settings panel, which shows the info page's lists again
        MasterFixture.saveItemEdit(sale.requireActivity(), "Iced Americano");
        idle();
        // The row is rebound after the list reloads, so its name shows the saved edit.
        app.ui.ProductViewHolder row = (app.ui.ProductViewHolder) items.findViewHolderForAdapterPosition(0);
        assertEquals("Iced Americano", row.binding.nameText.getText().toString());
    }
}
