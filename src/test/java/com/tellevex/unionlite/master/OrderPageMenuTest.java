/*
 * Drives the order page's settings menu under Robolectric. setUp seeds two items and two groups,
 * both locally and as server records, and opens the page from Home's items button. Each test works
 * one part of that menu: the category order, the grid columns with item positions, or the item
 * info page. It then checks the server record, MST_ITEMGROUP, the prefs or the page's own lists
 * and views. The page and menu fields are set by setUp and used by every test, and tap() only
 * searches the menu's root view.
 */
package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.PrepaidBatchFragment;
import app.home.SalesFragmentTest;
import app.order.OrderPageFragment;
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
 * The order page's settings menu, opened by Home's 상품관리: the category order and the item grid's columns are
 * saved (server, MST_ITEMGROUP, numberHorizontalMenus) and the page shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderPageMenuTest {
    /**
     * Supplies the prefs, local store and server records the asserts read; started in setUp and
     * stopped last in tearDown.
     */
    private final MasterFixture fx = new MasterFixture();
    private ActivityController<ActivityMainT> controller;
    private OrderPageFragment page;
    private View menu;

    @Before
    public void setUp() throws Exception {
        fx.start();
        // Both items end up in the first group, as the "(Coffee 2개)" count on the info page shows.
        fx.addItems(new String[][]{{"A1", "Americano", "1"}, {"A2", "Latte", "2"}});
        fx.loadCatalog();
        fx.serverSave("GrpData", "[{\"GrpCode\":\"00001\",\"GrpName\":\"Coffee\"},{\"GrpCode\":\"00002\",\"GrpName\":\"Tea\"}]");
        fx.serverSave("ItemData", "[{\"ItemCode\":\"A1\"},{\"ItemCode\":\"A2\"}]");
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        ActivityMainT main = controller.get();
        idle();
        // Home's items button shows the order page with its settings menu already open, as the
        // first test asserts.
        main.getHomeFragment().getView().findViewById(R.id.home_items_button).performClick();
        idle();
        page = main.getOrderFragment();
        // The menu's root layout; tap() looks up ids only inside it.
        menu = page.getBinding().menuBinding.rootLayout;
    }

    @After
    public void tearDown() throws InterruptedException {
        SalesFragmentTest.awaitStartWork(controller.get());
        controller.pause().stop().destroy();
        fx.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tap(int id) {
        menu.findViewById(id).performClick();
        idle();
    }

    @Test
    public void categoryOrderIsSavedAndShownOnThePage() {
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(R.id.omCategoryOrder);
        RecyclerView order = menu.findViewById(R.id.omCategoryOrderList);
        // Assumes the drag helper is the list's first decoration; if another decoration came
        // first, this cast would fail.
        ItemTouchHelper helper = (ItemTouchHelper) order.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        // Moves Tea onto Coffee's row through the private callback, so the list reads Tea, Coffee.
        callback.onMove(order, order.findViewHolderForAdapterPosition(1), order.findViewHolderForAdapterPosition(0));
        tap(R.id.omCategoryOrderSave);
        // Waits for editing to end and for the page's groups to reload with Tea first, since that
        // reload can come after the save has answered.
        MasterFixture.await(() -> !page.isEditing && "Tea".equals(page.groupItems.get(0).getAsString("MG_NAME")));
        assertEquals("1", fx.serverRecord("GrpData", "GrpCode", "00002").get("GrpLineup").getAsString());
        // Coffee is second now, so its local sort is 2.
        assertEquals("2", fx.store.selectString("SELECT MG_SORT FROM MST_ITEMGROUP WHERE MG_CODE = ?", new String[]{"00001"}));
        assertEquals("Coffee", page.groupItems.get(1).getAsString("MG_NAME"));
    }

    @Test
    public void itemGridColumnsAreSavedAndShownOnThePage() {
        tap(R.id.omItemPosition);
        PrepaidBatchFragment position = page.getEditItemPositionFragment();
        assertEquals(2, position.dataList.size());
        // The column choice that the asserts tie to numberHorizontalMenus 0 and a 4-span grid.
        position.getView().findViewById(R.id.radio_05a8).performClick();
        // Saves the position page; the saving flag below drops once the save ends.
        position.getView().findViewById(R.id.text_05ac).performClick();
        MasterFixture.await(() -> !position.saving);
        idle();
        // The default 1 differs from the expected 0, so the assert passes only if the choice was
        // written.
        assertEquals(0, fx.prefs.getInt("numberHorizontalMenus", 1));
        // No row was moved, so the save keeps the seeded order and A1 stays first with Lineup 1.
        assertEquals("1", fx.serverRecord("ItemData", "ItemCode", "A1").get("Lineup").getAsString());
        assertEquals(4, ((GridLayoutManager) page.getBinding().gridView.getLayoutManager()).getSpanCount());
        // Saving also closes the page's second container.
        assertEquals(View.GONE, page.getBinding().menuBinding.secondContainer.getVisibility());
    }

    @Test
    public void itemInfoPageShowsTheGroupsAndTheChosenGroupsItems() {
        tap(R.id.omItemInfo);
        app.batch.ui.BrandMenuFragment info = page.getEditItemInfoFragment();
        assertEquals(View.VISIBLE, page.getBinding().menuBinding.editItemInfoContainer.getVisibility());
        assertEquals(2, info.groupList.size());
        // Coffee is chosen first and holds both seeded items.
        assertEquals("(Coffee 2개)", info.binding.countText.getText().toString());
        // an item tapped opens the item registration screen in edit mode, with the item and its group
        info.binding.itemRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // only once.
        android.content.Intent edit = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(com.tellevex.unionlite.activity.ActivityItemRegistration.class.getName(), edit.getComponent().getClassName());
        assertEquals("E", edit.getStringExtra("mode"));
        assertEquals("A1", edit.getStringExtra("code"));
        info.binding.groupRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Tea has no items, so its count shows zero.
        assertEquals("(Tea 0개)", info.binding.countText.getText().toString());
        info.binding.saveButton.performClick();
        idle();
        // The save button closes the item info container.
        assertEquals(View.GONE, page.getBinding().menuBinding.editItemInfoContainer.getVisibility());
    }

    @Test
    public void aSavedItemEditIsShownOnTheItemInfoPage() {
        tap(R.id.omItemInfo);
        app.batch.ui.BrandMenuFragment info = page.getEditItemInfoFragment();
        info.binding.itemRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the edit result (20001) handed back to the order page, which shows the info page's lists again
        MasterFixture.saveItemEdit(page.requireActivity(), "Iced Americano");
        idle();
        // The row is rebound after the lists reload, so its name shows the saved edit.
        app.ui.ImageViewHolder row = (app.ui.ImageViewHolder) info.binding.itemRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("Iced Americano", row.binding.nameText.getText().toString());
    }
}
