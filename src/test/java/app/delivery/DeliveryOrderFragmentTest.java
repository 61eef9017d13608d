package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.ResultDispatcher;
import app.order.OrderClickHandler;
import app.order.OrderPageFragment;
import app.binding.HomeBinding;
import app.order.ui.DateHelper;
import app.order.ui.DeliveryHolder;
import app.order.ui.MenuViewHolder;
import app.order2.PosDatabaseHelper;
import app.receipt.DeliveryHostFragment;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.R;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A delivery order as far as the code builds one: the order page's delivery button opens the delivery page,
 * delivery and cash are chosen, and an item picked on the item screen (result 1114) lands in the cart and its total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DeliveryOrderFragmentTest {
    public static class HostActivity extends CustomActivity {
    }

    @After
    public void close() {
        // as the order page's test: the next test opens the database afresh
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void anItemPickedForADeliveryLandsInItsCartAndTotal() {
        CustomActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeliveryHostFragment delivery = openDelivery(activity);
        assertTrue(delivery.isVisible());
        DeliveryOrderFragment order = delivery.getRegisterFragment();
        assertTrue(order.isVisible());

        ((TextView) order.binding.getDeliveryTab()).performClick();
        ((TextView) order.binding.getFirstSubTab()).performClick();
        idle();
        assertTrue(((TextView) order.binding.getDeliveryTab()).isSelected());

        HashMap<String, Object> picked = new HashMap<>();
        picked.put("MM_CODE", "A1");
        picked.put("MM_LNM", "Latte");
        picked.put("MM_SCOST", "4500");
        picked.put("QTY", "2");
        picked.put("MM_VATRATE", "10");
        picked.put("MM_TRGYN", "1");
        picked.put("MM_TAXDIV", "1");
        new ResultDispatcher(2, order).onActivityResult(new ActivityResult(1114, new Intent().putExtra("selectitem", picked)));
        idle();

        assertEquals(1, order.getOrderItemList().size());
        ContentValues line = order.getOrderItemList().get(0);
        assertEquals("A1", line.getAsString("MM_CODE"));
        String pay = ((TextView) order.binding.getPayButton()).getText().toString();
        assertTrue(pay, pay.startsWith("2개") && pay.contains("9,000"));
        // its cart row: the item, and no memo line (the line has none)
        RecyclerView cart = (RecyclerView) order.binding.getOrderRecyclerView();
        cart.measure(1080, 1920);
        cart.layout(0, 0, 1080, 1920);
        HomeBinding row = ((DateHelper) cart.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Latte", ((TextView) row.itemName).getText().toString());
        assertEquals(View.GONE, row.memo.getVisibility());
    }

    /** The order page's Delivery tab, as the tests open it: its delivery page (DeliveryHostFragment). */
    private static DeliveryHostFragment openDelivery(CustomActivity activity) {
        activity.preferences.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105").commit();
        OrderPageFragment page = new OrderPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        new OrderClickHandler(page, 21).invoke(page.requireView());
        idle();
        return (DeliveryHostFragment) page.getChildFragmentManager().findFragmentByTag("delivery");
    }

    /** The register's back button shows the delivery list, whose rows show each order's number, status and amount. */
    @Test
    public void theDeliveryListShowsItsOrders() {
        CustomActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeliveryHostFragment delivery = openDelivery(activity);
        ((View) delivery.getRegisterFragment().binding.getIconButton()).performClick();
        idle();
        FragDeliveryList list = (FragDeliveryList) delivery.getChildFragmentManager().findFragmentByTag("delivery_list");
        assertTrue(list.isVisible());
        RecyclerView rows = list.requireView().findViewById(R.id.list);
        DeliveryHolder first = (DeliveryHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("A-0324", first.binding.numberText.getText().toString());
        assertEquals("접수대기", first.binding.statusNameText.getText().toString());
        assertEquals("67,000원", first.binding.amountText.getText().toString());
    }

    /**
     * 총 접수 shows the register with the store's groups and items in its grids; an ordinary item tapped twice on the
     * grid: one cart line of two at its price, and the pay button's count and total.
     */
    @Test
    public void anItemTappedOnTheRegisterGoesIntoItsCart() {
        CustomActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeliveryOrderFragment order = reloadedRegister(activity);
        RecyclerView items = (RecyclerView) order.binding.getItemRecyclerView();
        assertTrue(order.isVisible());
        assertEquals(1, ((RecyclerView) order.binding.getGroupRecyclerView()).getAdapter().getItemCount());
        MenuViewHolder tile = (MenuViewHolder) items.findViewHolderForAdapterPosition(0);
        assertEquals("Americano", tile.binding.nameText.getText().toString());
        assertEquals("4,000원", tile.binding.priceText.getText().toString());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(1, order.getOrderItemList().size());
        assertEquals("2", order.getOrderItemList().get(0).getAsString("QTY"));
        String pay = ((TextView) order.binding.getPayButton()).getText().toString();
        assertTrue(pay, pay.startsWith("2개") && pay.contains("8,000"));
        RecyclerView cart = (RecyclerView) order.binding.getOrderRecyclerView();
        cart.measure(1080, 1920);
        cart.layout(0, 0, 1080, 1920);
        HomeBinding row = ((DateHelper) cart.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Americano", ((TextView) row.itemName).getText().toString());
        assertEquals("4,000원", ((TextView) row.unitPrice).getText().toString());
        assertEquals("8,000원", ((TextView) row.total).getText().toString());
    }

    /** The store's Coffee group with Americano (4,000, no options) in the database, then 총 접수: the register with them reloaded. */
    private static DeliveryOrderFragment reloadedRegister(CustomActivity activity) {
        SQLiteDatabase db = activity.dbHelper.dbHelper.getWritableDatabase();
        ContentValues group = new ContentValues();
        group.put("MG_BRAND", "B1"); group.put("MG_STORE", "S1"); group.put("MG_CODE", "00001"); group.put("MG_NAME", "Coffee");
        group.put("MG_DOC", ""); group.put("MG_USEYN", "Y"); group.put("MG_SORT", 1);
        db.insert("MST_ITEMGROUP", null, group);
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", "A1"); item.put("MM_LNM", "Americano");
        item.put("MM_SNM", ""); item.put("MM_GRPCD", "00001"); item.put("MM_SORT", "1"); item.put("MM_USEYN", "Y");
        item.put("MM_SCOST", "4000"); item.put("MM_OPENDIV", "1"); item.put("MM_VATRATE", "10"); item.put("MM_TRGYN", "1");
        item.put("MM_TAXDIV", "1"); item.put("MM_OPTDIV", "1");
        db.insert("MST_ITEM", null, item);
        DeliveryHostFragment delivery = openDelivery(activity);
        DeliveryOrderFragment order = delivery.getRegisterFragment();
        RecyclerView items = (RecyclerView) order.binding.getItemRecyclerView();
        assertEquals(0, items.getAdapter().getItemCount());

        delivery.requireView().findViewById(R.id.cardTotalReceipt).performClick();
        // the touch items load off the main thread: wait for them in real time, at most 20 s
        long end = System.currentTimeMillis() + 20000;
        while (items.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) idle();
        // the grid's tiles are laid out before a test reads them
        idle();
        items.measure(1080, 1920);
        items.layout(0, 0, 1080, 1920);
        return order;
    }
}
