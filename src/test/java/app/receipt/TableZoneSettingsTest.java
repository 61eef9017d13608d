package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.time.Duration;

import server.BackOfficeServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The zone editor (ZoneFragment) on the table screen: a new zone's tables go to the server and to MST_TABLE. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TableZoneSettingsTest {
    private ActivityController<ActivityMainT> controller;
    private ActivityMainT activity;
    private PosOrderStore store;
    private TableOrderFragment tables;

    @Before
    public void open() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        app.getPrefs().edit().putInt("ordertype", 0).putInt("saletype", 1).putString("pos", "100").putString("brand", "99999999")
                .putString("store", "S000000000001").putString("storeCode", "S000000000001").putString("unionPartnerID", "3000000000080").putString("shift", "01")
                .putString("userid", "SYS").putString("dbSocketPort", "0").commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (int t = 1; t <= 3; t++) {
            ContentValues cv = new ContentValues();
            cv.put("TB_BRAND", "99999999"); cv.put("TB_STORE", "S000000000001"); cv.put("TB_FIDX", 1); cv.put("TB_TIDX", t);
            cv.put("TB_FNM", "Hall"); cv.put("TB_TNM", "T" + t); cv.put("TB_USEYN", "Y"); cv.put("TB_INGYN", "N");
            cv.put("TB_ARRANGE", "12"); cv.put("TB_UPDT", "20240101000000");
            db.insertOrThrow("MST_TABLE", null, cv);
        }
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "99999999"); item.put("MM_STORE", "S000000000001"); item.put("MM_CODE", "A1"); item.put("MM_LNM", "Latte");
        item.put("MM_SNM", ""); item.put("MM_GRPCD", "00001"); item.put("MM_SORT", "1"); item.put("MM_USEYN", "Y");
        item.put("MM_SCOST", "4500"); item.put("MM_OPENDIV", "1"); item.put("MM_VATRATE", "10"); item.put("MM_TRGYN", "1");
        item.put("MM_TAXDIV", "1"); item.put("MM_OPTDIV", "1"); item.put("MM_UPDT", "20240101000000");
        db.insertOrThrow("MST_ITEM", null, item);
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The order page (판매) and its tables tab. */
    private void showTables() {
        OrderPageFragment page = activity.getOrderFragment();
        idle();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        page.getView().findViewById(R.id.firstTab).performClick();
        idle();
        tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
    }

    @Test
    public void aNewZoneIsSavedOnTheServerAndLocally() throws Exception {
        BackOfficeServer backOffice = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", backOffice.url());
        try {
            showTables();
            tables.setZoneManageVisibility(View.VISIBLE);
            idle();
            ZoneFragment zone = tables.getZoneManageFragment();
            ((android.widget.EditText) zone.get_binding().nameEdit).setText("Terrace");
            zone.get_binding().saveButton.performClick();
            for (int i = 0; i < 50 && !"12".equals(store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = ?", new String[]{"Terrace"})); i++) {
                Thread.sleep(100);
                idle();
            }
            assertEquals("12", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = ?", new String[]{"Terrace"}));
            int sent = 0;
            for (com.google.gson.JsonElement t : backOffice.store.records("S000000000001", "TableData")) {
                if ("Terrace".equals(t.getAsJsonObject().get("FloorName").getAsString())) sent++;
            }
            assertEquals(12, sent);
        } finally {
            backOffice.stop();
        }
    }

}
