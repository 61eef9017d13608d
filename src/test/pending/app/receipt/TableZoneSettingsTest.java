package app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.touch.PaymentMessages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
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

/**
 * Pending (not compiled): a new zone from the zone editor (ZoneFragment save) is neither sent to the
 * server stand-in nor written to MST_TABLE in this host; see the part's report. Helpers as in
 * TableOrderFragmentTest.
 */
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
                .putString("store", "S000001").putString("storeCode", "S000001").putString("unionPartnerID", "3000000000080").putString("shift", "01")
                .putString("userid", "SYS").putString("dbSocketPort", "0").commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (int t = 1; t <= 3; t++) {
            ContentValues cv = new ContentValues();
            cv.put("TB_BRAND", "99999999"); cv.put("TB_STORE", "S000001"); cv.put("TB_FIDX", 1); cv.put("TB_TIDX", t);
            cv.put("TB_FNM", "Hall"); cv.put("TB_TNM", "T" + t); cv.put("TB_USEYN", "Y"); cv.put("TB_INGYN", "N");
            cv.put("TB_ARRANGE", "12"); cv.put("TB_UPDT", "20240101000000");
            db.insertOrThrow("MST_TABLE", null, cv);
        }
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "99999999"); item.put("MM_STORE", "S000001"); item.put("MM_CODE", "A1"); item.put("MM_LNM", "Latte");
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

    /** An order for a table as an order POS sends it (SAVE_ORDER), after holding the table. */
    private void order(int tidx, String name, int qty, int guests) {
        JsonObject table = new JsonObject();
        table.addProperty("STORE_CODE", "S000001"); table.addProperty("FIDX", "1"); table.addProperty("TIDX", String.valueOf(tidx));
        table.addProperty("POS", "101"); table.addProperty("TABLE_LOAD_DATE", "20240105120000");
        JsonObject lock = new JsonObject();
        lock.addProperty("DIV", "GET_TABLE_IS_ING_YN");
        lock.add("DATA", table);
        PaymentMessages.instance.handleRequest(lock.toString(), activity);
        JsonObject item = new JsonObject();
        item.addProperty("MM_CODE", "A1"); item.addProperty("MM_LNM", name); item.addProperty("MM_SCOST", "4500");
        item.addProperty("QTY", String.valueOf(qty)); item.addProperty("MM_TAXDIV", "1"); item.addProperty("LINK", "");
        item.addProperty("ITEMDC", "0"); item.addProperty("MM_VATRATE", "10"); item.addProperty("MM_TRGYN", "1");
        item.addProperty("MM_GRPCD", "00001"); item.addProperty("MM_GRPNM", "Coffee"); item.addProperty("MEMO", "");
        item.addProperty("BILLDC", "0");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject data = table.deepCopy();
        data.addProperty("DEV", "POS:101"); data.addProperty("USERID", "U2"); data.addProperty("ORDQTY", qty);
        data.addProperty("USERCNT", guests); data.addProperty("TBLORDNO", ""); data.addProperty("TABLE_NAME", "T" + tidx);
        data.addProperty("PRINT_YN", "N"); data.addProperty("ORDER_PRINT_YN", "N"); data.addProperty("MAST_DOWN_DT", "20990101000000");
        data.add("ITEM_SELECT_LIST", items);
        JsonObject request = new JsonObject();
        request.addProperty("DIV", "SAVE_ORDER");
        request.add("DATA", data);
        String reply = PaymentMessages.instance.handleRequest(request.toString(), activity);
        assertTrue(reply, reply.contains("SUCCESS"));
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

    private RecyclerView tableGrid() {
        return tables.getView().findViewById(R.id.view_072c);
    }

    private String cellText(int position, int id) {
        View cell = tableGrid().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private void tapTable(int position) {
        tableGrid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tap(int id) {
        tables.getView().findViewById(id).performClick();
        idle();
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
            // the server's tables, as the data download reads them (ALL_DATA)
            String body = "{\"PartnerID\":\"3000000000080\",\"StoreCode\":\"S000001\",\"SearchType\":\"Table\"}";
            java.net.http.HttpResponse<String> reply = java.net.http.HttpClient.newHttpClient().send(
                    java.net.http.HttpRequest.newBuilder(java.net.URI.create(app.sync.PosSync.endpointUrl("ALL_DATA")))
                            .header("Content-Type", "application/json").header("Authorization", "YOUR_API_CODE")
                            .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString());
            System.out.println("ZONE " + reply.body().length() + " " + reply.body().substring(0, Math.min(300, reply.body().length())));
            System.out.println("LOCAL " + store.selectList("SELECT TB_FIDX, TB_TIDX, TB_FNM FROM MST_TABLE", null));
            assertEquals("12", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = ?", new String[]{"Terrace"}));
            assertEquals(12, reply.body().split("Terrace", -1).length - 1);
        } finally {
            backOffice.stop();
        }
    }

}
