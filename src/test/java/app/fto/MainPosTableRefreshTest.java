package app.fto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.FontConfig;
import app.order.OrderPageFragment;
import app.receipt.TableOrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An order POS's table order reaches the main POS over the socket (SAVE_ORDER) while the main POS shows its
 * table screen: the screen shows the table's order at once, the kitchen ticket prints, and the main POS goes
 * on ordering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainPosTableRefreshTest extends TableOrderFixture {
    @Test
    public void anOrderPosOrderShowsOnTheMainPosTableScreenAndPrints() throws Exception {
        ActivityMainT activity = controller.get();
        OrderPageFragment page = activity.getOrderFragment();
        sleep(500);
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        page.getView().findViewById(R.id.firstTab).performClick();
        sleep(500);
        JsonObject item = new JsonObject();
        item.addProperty("MM_CODE", "A1"); item.addProperty("MM_LNM", "Latte"); item.addProperty("MM_SCOST", "4500");
        item.addProperty("QTY", "2"); item.addProperty("TOTAMT", "9000"); item.addProperty("VATAMT", "818");
        item.addProperty("MM_TAXDIV", "1"); item.addProperty("MM_VATRATE", "10"); item.addProperty("MM_TRGYN", "1");
        item.addProperty("MM_GRPCD", "00001"); item.addProperty("MM_GRPNM", "Coffee"); item.addProperty("MM_ORDERPRT", "1");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("STORE_CODE", "S000000000001"); order.addProperty("FIDX", "1"); order.addProperty("TIDX", "2");
        order.addProperty("POS", "101"); order.addProperty("DEV", "POS:101"); order.addProperty("USERID", "U2");
        order.addProperty("TABLE_LOAD_DATE", "20240105120000"); order.addProperty("TABLE_NAME", "T2"); order.addProperty("ORDQTY", 2);
        order.addProperty("USERCNT", 1); order.addProperty("TBLORDNO", ""); order.addProperty("MAST_DOWN_DT", "20990101000000");
        order.addProperty("PRINT_YN", "N"); order.addProperty("ORDER_PRINT_YN", "Y");
        order.add("ITEM_SELECT_LIST", items);
        // the order POS holds T2 (its order button), then sends the order
        assertTrue(send("GET_TABLE_IS_ING_YN", order).contains("ACQUIRED"));
        String answer = send("SAVE_ORDER", order);
        assertTrue(answer, answer.contains("SUCCESS"));
        sleep(500);
        // T2's tile on the shown table screen names its line (its first item, text_0bb1), and the kitchen ticket printed at the main POS
        TableOrderFragment tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
        RecyclerView grid = tables.getView().findViewById(R.id.view_072c);
        TextView t2 = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_0bb1);
        assertEquals("Latte", t2.getText().toString());
        assertTrue(ticket().contains("Latte"));
        // the main POS then orders on T1 itself (its order number 1, as T2's): its ticket holds its own line, under T1
        orderLatteAtT1(activity);
        for (int i = 0; i < 100 && printer.jobs().size() < 2; i++) {
            sleep(100);
        }
        String own = printer.jobs().get(1);
        assertTrue(own, own.contains("Hall-T1") && occurrences(own, "Latte") == 1);
        assertEquals("1", value("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_FIDX = 1 AND OH_TIDX = 1"));
    }

    /** One request to the main POS's socket server through the order POS's client; its answer. */
    private String send(String div, JsonObject data) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("DIV", div); request.addProperty("STORE_CODE", "S000000000001");
        request.add("DATA", data);
        CompletableFuture<Object> reply = new CompletableFuture<>();
        FontConfig.send(new FontConfig(4), "127.0.0.1", port, request.toString(), reply::complete);
        return String.valueOf(reply.get(20, TimeUnit.SECONDS));
    }
}
