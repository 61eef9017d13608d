package app.fto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.receipt.TableOrderFragment;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An order POS sends a table order from its own order screen: the table is held and the order saved on
 * the main POS over the socket (GET_TABLE_IS_ING_YN, SAVE_ORDER), which prints the kitchen ticket, and the
 * table is freed there (MAIN_POS_TABLE_UNLOCK).
 * (A class of its own: the app keeps its settings in static fields, one process a test class.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderPosTableOrderTest extends TableOrderFixture {
    private ActivityController<ActivityMainT> orderPos;

    @After
    public void closeOrderPos() throws InterruptedException {
        // before the order POS goes: its table screen's poll of the main POS's order version, the ticket's print result and the token updates
        TableOrderFragment tables = (TableOrderFragment) orderPos.get().getOrderFragment().getChildFragmentManager().findFragmentByTag("table");
        awaitAnswers(() -> !tables.getOrderTypeManager().syncing && ticketsAndUploadsAnswered() && tokensAnswered());
        orderPos.pause().stop().destroy();
    }

    @Test
    public void anOrderPosSendsItsTableOrderToTheMainPos() throws Exception {
        // the running main POS keeps its own settings; this process's settings become the order POS's (POS 101)
        SharedPreferences mainPos = ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("main_pos", Context.MODE_PRIVATE);
        SharedPreferences.Editor copy = mainPos.edit();
        for (Map.Entry<String, ?> e : UnionApp.instance.getPrefs().getAll().entrySet()) {
            if (e.getValue() instanceof Integer) copy.putInt(e.getKey(), (Integer) e.getValue());
            else if (e.getValue() instanceof String) copy.putString(e.getKey(), (String) e.getValue());
        }
        copy.commit();
        for (String name : new String[]{"preferences", "prefs"}) {
            Field field = CustomActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(controller.get(), mainPos);
        }
        UnionApp.instance.getPrefs().edit().putInt("ordertype", 1).putString("pos", "101").putString("orderSocketIp", "127.0.0.1")
                .putString("mainPosMastSyncDt", "20240101000000").commit();
        orderPos = Robolectric.buildActivity(ActivityMainT.class).setup();
        orderLatteAtT1(orderPos.get());
        // the main POS saved it as POS 101's order and printed its kitchen ticket
        assertTrue(ticket().contains("Latte"));
        assertEquals("1", value("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_FIDX = 1 AND OH_TIDX = 1"));
        assertEquals("Latte", value("SELECT OD_ITEMNM FROM TR_ORDERD WHERE OD_TIDX = 1"));
        assertEquals("POS:101", value("SELECT LO_DEV FROM LOG_ORDERPRT WHERE LO_ITEMCD = 'A1'"));
        // and T1 is free again there once the order is saved (MAIN_POS_TABLE_UNLOCK)
        for (int i = 0; i < 50 && !"N".equals(value("SELECT TB_INGYN FROM MST_TABLE WHERE TB_TIDX = 1")); i++) {
            sleep(100);
        }
        assertEquals("N", value("SELECT TB_INGYN FROM MST_TABLE WHERE TB_TIDX = 1"));
        // and the order POS closes its order on that answer (FtoFragment.handleOrderResult); the main POS's print results for the
        // order are in too: its kitchen ticket's and its bill's (no bill printer, at once), in the app's log
        awaitAnswers(() -> logged("액티비종료") == 1 && logged("원격 주문내역서 출력") == 2);
    }
}
