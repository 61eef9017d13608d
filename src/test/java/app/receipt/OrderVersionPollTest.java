/*
 * A Robolectric test that runs the app as an order POS against the main POS set up by
 * MainPosFixture. It checks that the table screen's synced version follows TB_ORDER_VERSION. The
 * test swaps the app's preferences for a separate "order_pos" file so that the order POS settings
 * stay apart from the main POS's, and it restores the original preferences in finally. Polling is
 * done with await, which advances the main looper while real time passes for the socket exchange.
 */
package app.receipt;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.order.OrderPageFragment;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import net.jalriro.MainPosFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An order POS's table screen polls the main POS's order version (MAIN_POS_ORDER_VERSION) while it is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderVersionPollTest extends MainPosFixture {

    /**
     * Replaces the Lazy through which UnionApp supplies its preferences, so getPrefs returns the
     * given one until it is replaced again.
     */
    private static void settings(Lazy prefs) throws Exception {
        Field field = UnionApp.class.getField("prefsLazy");
        field.setAccessible(true);
        field.set(ApplicationProvider.getApplicationContext(), prefs);
    }

    /**
     * await gives up after 20 s without failing, leaving the asserts that follow to report a
     * timeout. Each pass idles the main looper for 50 ms and sleeps 20 ms of real time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private long mainVersion() {
        // The main POS's current order version: OV_VERSION of row OV_ID 1, parsed as a long.
        return Long.parseLong(store.selectString("SELECT OV_VERSION FROM TB_ORDER_VERSION WHERE OV_ID = 1", null));
    }

    @Test
    public void theTableScreenFollowsTheMainPosOrderVersion() throws Exception {
        // The table order number inserted below begins with this same open date.
        controller.get().preferences.edit().putString("opendate", "20240105").commit();
        UnionApp app = ApplicationProvider.getApplicationContext();
        // The original Lazy is kept so finally can put it back.
        Lazy mainPrefs = app.prefsLazy;
        settings(LazyKt.lazyOf(app.getSharedPreferences("order_pos", Context.MODE_PRIVATE)));
        try {
            app.getPrefs().edit().putInt("ordertype", 1).putInt("saletype", 1).putString("brand", "99999999").putString("store", "S000000000001")
                    .putString("storeCode", "S000000000001").putString("pos", "101").putString("userid", "U2").putString("shift", "01")
                    .putString("orderSocketIp", "127.0.0.1").putString("dbSocketPort", String.valueOf(port)).commit();
            ActivityMainT orderPos = Robolectric.buildActivity(ActivityMainT.class).setup().get();
            OrderPageFragment page = orderPos.getOrderFragment();
            ShadowLooper.idleMainLooper();
            // The order page is shown and its first tab clicked, which opens the fragment tagged
            // "table".
            orderPos.getSupportFragmentManager().beginTransaction().show(page).commitNow();
            page.getView().findViewById(R.id.firstTab).performClick();
            ShadowLooper.idleMainLooper();
            TableOrderFragment tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
            // syncedVersion stays null until the first poll has answered.
            await(() -> tables.getOrderTypeManager().syncedVersion != null);
            assertEquals(Long.valueOf(mainVersion()), tables.getOrderTypeManager().syncedVersion);
            // an order changes on the main POS: the next poll takes the new version
            ContentValues header = new ContentValues();
            header.put("OH_BRAND", "99999999"); header.put("OH_STORE", "S000000000001"); header.put("OH_FIDX", 1); header.put("OH_TIDX", 2);
            header.put("OH_TBLORDNO", "2024010500013"); header.put("OH_SALEAMT", "4500");
            store.dbHelper.getWritableDatabase().insertOrThrow("TR_ORDERH", null, header);
            // The version is read after the new order header is inserted, and the screen must come
            // to the same value.
            long changed = mainVersion();
            await(() -> Long.valueOf(changed).equals(tables.getOrderTypeManager().syncedVersion));
            assertEquals(Long.valueOf(changed), tables.getOrderTypeManager().syncedVersion);
        } finally {
            // Restores the main POS preferences even when an assert failed.
            settings(mainPrefs);
        }
    }
}
