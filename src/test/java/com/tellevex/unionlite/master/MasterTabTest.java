package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CategoryFragment;
import app.home.SalesFragmentTest;
import app.order.ItemFragment;
import app.order.OrderPageFragment;
import app.touch.TouchItemCache;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Master tab: its category page lists the groups, a group added through its Add button joins the list; on the item page Add opens the item screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MasterTabTest {
    private final MasterFixture fx = new MasterFixture();
    private ActivityMainT started;

    @Before
    public void setUp() throws Exception {
        fx.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        SalesFragmentTest.awaitStartWork(started);
        fx.stop();
    }

    /** The main screen, started (its start work answers before the test ends, see tearDown). */
    private ActivityMainT startMain() {
        return started = Robolectric.buildActivity(ActivityMainT.class).setup().get();
    }

    /** The Master tab's item page (its second tab) on a started main screen. */
    private static CategoryFragment itemPage(ActivityMainT main) {
        idle();
        main.getBinding().thirdTabIcon.performClick();
        idle();
        CategoryFragment master = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_master");
        ((View) master.binding.startSelectableDate).performClick();
        idle();
        return master;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void addOpensTheGroupThenTheItemScreen() throws Exception {
        ActivityMainT main = startMain();
        idle();
        fx.loadCatalog();
        main.getBinding().thirdTabIcon.performClick();
        idle();
        CategoryFragment master = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_master");
        assertEquals(2, master.groupFragment.dataList.size());
        ((View) master.binding.style).performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityItemGroupRegistration.class.getName(), group.getComponent().getClassName());
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, group).setup().get();
        screen.getBinding().groupNameInput.setText("Juice");
        screen.getBinding().categoryButton.performClick();
        // the screen closes on the server's answer; the group joins the cache the tab reloads from once its
        // database read (TouchLoaders.loadGroup, in the background) is back, as it is before the tab gets the result
        MasterFixture.await(() -> screen.isFinishing() && TouchItemCache.groupKeys.stream()
                .anyMatch(g -> "Juice".equals(((ContentValues) g).getAsString("MG_NAME"))));
        shadowOf(main).receiveResult(group, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Juice", master.groupFragment.dataList.get(2).getAsString("MG_NAME"));
        ((View) master.binding.startSelectableDate).performClick();
        idle();
        assertEquals(1, master.tabIndex);
        // the tapped 상품 label takes the accent, 카테고리 the secondary text
        assertEquals(main.getColor(R.color.theme_accent), ((TextView) master.binding.startSelectableDate).getCurrentTextColor());
        assertEquals(main.getColor(R.color.label_secondary_dark), ((TextView) master.binding.endVisibleMonth).getCurrentTextColor());
        ((View) master.binding.style).performClick();
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityItemRegistration.class.getName(), item.getComponent().getClassName());
        assertEquals("00001", item.getStringExtra("categoryCode"));
    }

    /** Americano and Latte stored locally and on the server, the catalog loaded, and the main screen started. */
    private ActivityMainT mainWithAmericanoAndLatte() throws Exception {
        fx.addItems(new String[][]{{"A1", "Americano", "1"}, {"A2", "Latte", "2"}});
        fx.serverSave("ItemData", "[{\"ItemCode\":\"A1\"},{\"ItemCode\":\"A2\"}]");
        fx.loadCatalog();
        return startMain();
    }

    /** An item deleted from the item page (삭제, 확인): the page's list and the order page's item cache drop it at once. */
    @Test
    public void aDeletedItemLeavesTheItemPageAndTheOrderPage() throws Exception {
        ActivityMainT main = mainWithAmericanoAndLatte();
        RecyclerView list = itemPage(main).itemFragment.requireView().findViewById(R.id.itemListRecyclerView);
        deleteRow(main, list, 1);
        assertEquals(List.of("Americano"), shownItems(list));
        assertNotInCache("A2");
    }

    /** An item edited (its price saved) and then deleted in the same run leaves the page and the order page's cache as well. */
    @Test
    public void anEditedItemDeletedLeavesTheItemPageAndTheOrderPage() throws Exception {
        ActivityMainT main = mainWithAmericanoAndLatte();
        RecyclerView list = itemPage(main).itemFragment.requireView().findViewById(R.id.itemListRecyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        ActivityItemRegistration screen = Robolectric.buildActivity(ActivityItemRegistration.class, edit).setup().get();
        screen.getBinding().salePriceEdit.setText("1200");
        screen.getBinding().emptyText.performClick();
        MasterFixture.await(screen::isFinishing);
        shadowOf(main).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        deleteRow(main, list, 1);
        assertEquals(List.of("Americano"), shownItems(list));
        assertNotInCache("A2");
    }

    /**
     * The order page opened first (Home's 판매), then in the Master tab a group added and an item deleted: Home's 판매
     * shows the page again with the group before the "+" cell (카테고리) and the item gone from its group.
     */
    @Test
    public void theOrderPageShowsTheMasterChangesWhenShownAgain() throws Exception {
        ActivityMainT main = mainWithAmericanoAndLatte();
        idle();
        main.findViewById(R.id.home_sale_button).performClick();
        CategoryFragment master = itemPage(main);
        RecyclerView list = master.itemFragment.requireView().findViewById(R.id.itemListRecyclerView);
        deleteRow(main, list, 1);
        ((View) master.binding.endVisibleMonth).performClick();
        idle();
        ((View) master.binding.style).performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, group).setup().get();
        screen.getBinding().groupNameInput.setText("Juice");
        screen.getBinding().categoryButton.performClick();
        MasterFixture.await(() -> screen.isFinishing() && TouchItemCache.groupKeys.size() == 4);
        shadowOf(main).receiveResult(group, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        main.getBinding().firstTabIcon.performClick();
        idle();
        main.findViewById(R.id.home_sale_button).performClick();
        OrderPageFragment page = main.getOrderFragment();
        assertEquals(List.of("Coffee", "Tea", "Juice", "카테고리"), page.groupItems.stream().map(g -> g.getAsString("MG_NAME")).toList());
        assertEquals(List.of("Americano", "+ 상품"), page.currentLines.stream().map(i -> i.getAsString("MM_LNM")).toList());
    }

    /** The item of the page's row opened, 삭제 confirmed on its alert, and the screen's result handed back to the page. */
    private static void deleteRow(ActivityMainT main, RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        ActivityItemRegistration screen = Robolectric.buildActivity(ActivityItemRegistration.class, edit).setup().get();
        screen.getBinding().titleText.performClick();
        Intent alert = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAlert.class.getName(), alert.getComponent().getClassName());
        shadowOf(screen).receiveResult(alert, 8989, new Intent().putExtra("end", true));
        MasterFixture.await(screen::isFinishing);
        shadowOf(main).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The item names the list shows, row by row as laid out (the add tile's row is hidden). */
    private static List<String> shownItems(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown()) names.add(((TextView) list.getChildAt(i).findViewById(R.id.secondaryText)).getText().toString());
        }
        return names;
    }

    /** The cache the order page shows its items from holds no item of this code. */
    private static void assertNotInCache(String code) {
        for (Object item : TouchItemCache.loadItems((ContentValues) TouchItemCache.groupKeys.get(0))) {
            assertNotEquals(code, ((ContentValues) item).getAsString("MM_CODE"));
        }
    }

    /** An item added through the item page's own Add (result 20003) shows on the page at once, after the items it had. */
    @Test
    public void anAddedItemShowsOnTheItemPage() throws Exception {
        fx.addItems(new String[][]{{"A1", "Americano", "1"}, {"A2", "Latte", "2"}});
        fx.loadCatalog();
        ActivityMainT main = startMain();
        CategoryFragment master = itemPage(main);
        ((View) master.binding.style).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        ActivityItemRegistration screen = Robolectric.buildActivity(ActivityItemRegistration.class, add).setup().get();
        screen.getBinding().itemNameEdit.setText("Tea");
        screen.getBinding().salePriceEdit.setText("3000");
        screen.getBinding().emptyText.performClick();
        MasterFixture.await(screen::isFinishing);
        assertEquals(20003, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        RecyclerView list = master.itemFragment.requireView().findViewById(R.id.itemListRecyclerView);
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.secondaryText);
        assertEquals("Tea", third.getText().toString());
    }

    /** An item opened for editing from the item page: the loading overlay shows, no toast, and closes when the screen returns. */
    @Test
    public void anItemOpenedForEditShowsTheOverlayUntilItsReturn() throws Exception {
        fx.addItems(new String[][]{{"A1", "Americano", "1"}});
        fx.loadCatalog();
        ActivityMainT main = startMain();
        CategoryFragment master = itemPage(main);
        int toasts = ShadowToast.shownToastCount();
        RecyclerView list = master.itemFragment.requireView().findViewById(R.id.itemListRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNotNull(main.getOverlayView());
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(main.getOverlayView());
    }
}
