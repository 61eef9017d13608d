package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import app.customer.ResultDispatcher;
import app.order.OrderClickHandler;
import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.receipt.DeliveryHostFragment;
import app.ui.base.CustomActivity;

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
        activity.preferences.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105").commit();
        OrderPageFragment page = new OrderPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        new OrderClickHandler(page, 21).invoke(page.requireView());
        idle();
        DeliveryHostFragment delivery = (DeliveryHostFragment) page.getChildFragmentManager().findFragmentByTag("delivery");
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
    }
}
