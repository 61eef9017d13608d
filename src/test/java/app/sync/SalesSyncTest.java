/*
 * Drives the sales sync against a local back-office server that is started afresh for each test.
 * allData posts an ALL_DATA query and returns the reply's DATA object, whose sections become
 * ContentValues lists saved by PosDataSync.saveDataByType. unsentReturn writes a TR_SALEH row
 * awaiting upload, and sendFlag reads its upload flag back. Replies come through callbacks that
 * fill a one-slot array, and await idles the main looper until that slot is set.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Looper;

import app.download.SalesDataUtils;
import app.http.HttpClient;
import app.order2.PosOrderStore;
import com.bumptech.glide.c_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.BackOfficeServer;

/** ALL_DATA download into the tables and the sale (re)send of ALL_SAVE, against the back-office stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnionApp.class)
public class SalesSyncTest {
    /**
     * Restarted inside failedSendIsMarkedForLater, so stop closes the latest instance.
     */
    BackOfficeServer server;
    SharedPreferences prefs;
    PosOrderStore store;

    @Before
    public void start() throws Exception {
        // Its URL goes into the server URL property before any request is made; a restarted server
        // needs the property set again, as the failure test does.
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        prefs = UnionApp.getInstance().getPrefs();
        // commit writes synchronously, so the values are in place before the first request reads
        // them.
        prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001")
                .putString("brand", "99999999").putString("store", "S000000000001").putString("pos", "100")
                .putString("shift", "01").putString("userid", "SYS").commit();
        store = UnionApp.getInstance().getCache();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the callback has answered (the reply is handled there). */
    static Object await(Object[] got) {
        // Gives up after 20 seconds and returns null, which makes the caller fail on its next
        // dereference instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            // The reply is handled on the main looper, so it must be idled for the callback to
            // run.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return got[0];
    }

    /**
     * searchType names the section to ask for, and the same name is read back from DATA.
     */
    JsonObject allData(String searchType) {
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        body.addProperty("SearchType", searchType);
        HashMap<String, String> headers = new HashMap<>(Map.of("Content-Type", "application/json", "Authorization", "YOUR_API_CODE"));
        Object[] got = new Object[1];
        new HttpClient().post(PosSync.endpointUrl("ALL_DATA"), headers, body, r -> got[0] = r);
        // The reply is a map whose data entry holds JSON text; its DATA object keys the sections
        // by name.
        String data = (String) ((Map<?, ?>) await(got)).get("data");
        return JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("DATA");
    }

    /**
     * The row is keyed by brand, store, date, POS, shift and bill, carries the sale JSON in
     * TH_API_SELLDATA and starts with TH_API_SENDYN N.
     */
    ContentValues unsentReturn(String bill) {
        JsonObject sell = new JsonObject();
        sell.addProperty("PosNo", "100");
        sell.addProperty("ReceiptNo", bill);
        sell.addProperty("SellDate", "2024-01-05 10:00:00");
        sell.addProperty("SellType", "반품");
        ContentValues row = new ContentValues();
        row.put("TH_BRAND", "99999999"); row.put("TH_STORE", "S000000000001"); row.put("TH_DATE", "20240105");
        row.put("TH_POS", "100"); row.put("TH_SHIFT", "01"); row.put("TH_BILL", bill);
        row.put("TH_SALEDIV", "2"); row.put("TH_API_SENDYN", "N"); row.put("TH_API_SELLDATA", sell.toString());
        // insertOrThrow turns a failed insert into an exception, so a bad seed stops the test
        // instead of returning -1.
        store.dbHelper.getWritableDatabase().insertOrThrow("TR_SALEH", null, row);
        return row;
    }

    String sendFlag(String bill) {
        ContentValues row = store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH WHERE TH_BILL = '" + bill + "'", null);
        return row.getAsString("TH_API_SENDYN");
    }

    @Test
    public void allDataGroupsLandInMstItemGroup() {
        JsonArray groups = allData("GrpData").getAsJsonArray("GrpData");
        ArrayList list = SalesDataUtils.toContentValuesList(groups);
        assertTrue(PosDataSync.saveDataByType("GrpData", list));
        ArrayList rows = store.selectRows("SELECT MG_CODE, MG_NAME FROM MST_ITEMGROUP ORDER BY MG_CODE", null);
        assertEquals(3, rows.size());
        assertEquals("Meals", ((ContentValues) rows.get(0)).getAsString("MG_NAME"));
    }

    @Test
    public void unsentReturnIsSentAndMarked() {
        unsentReturn("00007");
        Object[] got = new Object[1];
        // The test expects the callback's value to be 1 and the row's flag to turn Y.
        c_2.A(store, prefs, 10, "fail", r -> got[0] = r);
        assertEquals(1, ((Number) await(got)).intValue());
        assertEquals("Y", sendFlag("00007"));
        // The uploaded sale must be the server's last SellData record, with the same receipt
        // number.
        JsonArray sales = allData("SellData").getAsJsonArray("SellData");
        assertEquals("00007", sales.get(sales.size() - 1).getAsJsonObject().get("ReceiptNo").getAsString());
    }

    @Test
    public void failedSendIsMarkedForLater() throws Exception {
        unsentReturn("00008");
        // With the server stopped the upload cannot connect, so the callback gives 0 and the row
        // keeps N.
        server.stop();
        Object[] got = new Object[1];
        c_2.A(store, prefs, 10, "fail", r -> got[0] = r);
        assertEquals(0, ((Number) await(got)).intValue());
        assertEquals("N", sendFlag("00008"));
        // the next upload, with the server back, sends it
        server = BackOfficeServer.start(0);
        // A new server may get another URL, so the property is set again.
        System.setProperty("unionlite.serverUrl", server.url());
        // await returns at once while the slot still holds the earlier 0, so it is cleared first.
        got[0] = null;
        c_2.A(store, prefs, 10, "fail", r -> got[0] = r);
        assertEquals(1, ((Number) await(got)).intValue());
        assertEquals("Y", sendFlag("00008"));
    }

    private static int count(PosOrderStore store, String sql) {
        return ((ContentValues) store.selectRow(sql, null)).getAsInteger("N");
    }

    @Test
    public void allDataSavesEverySectionAndASecondDownloadReplacesIt() {
        JsonObject all = allData("");
        // the flat sections, converted as the master download (ApiResponseTask) hands them over
        String[] sections = {"GrpData", "TableData", "OrderMsgData", "CustData", "PrintData"};
        // Two rounds of the same download: row counts equal to the section sizes afterwards show
        // that the second save replaced the first rather than adding to it.
        for (int round = 0; round < 2; round++) {
            // Renaming the first group before round two shows that the second round's values win.
            if (round == 1) all.getAsJsonArray("GrpData").get(0).getAsJsonObject().addProperty("GrpName", "Mains");
            for (String section : sections) {
                assertTrue(section, PosDataSync.saveDataByType(section, SalesDataUtils.toContentValuesList(all.getAsJsonArray(section))));
            }
        }
        assertEquals(all.getAsJsonArray("GrpData").size(), count(store, "SELECT COUNT(*) AS N FROM MST_ITEMGROUP"));
        assertEquals("Mains", store.selectRow("SELECT MG_NAME FROM MST_ITEMGROUP WHERE MG_CODE = '00001'", null).getAsString("MG_NAME"));
        assertEquals(all.getAsJsonArray("TableData").size(), count(store, "SELECT COUNT(*) AS N FROM MST_TABLE"));
        assertEquals(1, count(store, "SELECT COUNT(*) AS N FROM MST_COMMON WHERE COM_GRCD = 'MEMODOC'"));
        assertEquals(1, count(store, "SELECT COUNT(*) AS N FROM MST_CUSTOMER"));
        assertEquals(1, count(store, "SELECT COUNT(*) AS N FROM PRINTER_REG"));
    }

    /** A printer downloaded without a connection type, ahead of the receipt printer: the download goes on and saves the receipt printer. */
    @Test
    public void aPrinterWithoutAConnectionTypeDoesNotStopThePrinterDownload() {
        JsonArray printers = allData("PrintData").getAsJsonArray("PrintData");
        // deepCopy leaves the first printer in printers untouched when ConnType is removed from
        // the copy.
        JsonObject untyped = printers.get(0).getAsJsonObject().deepCopy();
        untyped.remove("ConnType");
        JsonArray download = new JsonArray();
        download.add(untyped);
        download.addAll(printers);
        assertTrue(PosDataSync.saveDataByType("PrintData", SalesDataUtils.toContentValuesList(download)));
        // Printer code 8 must still be saved with its address although the untyped row comes
        // first.
        assertEquals("127.0.0.1", store.selectRow("SELECT PR_IP FROM PRINTER_REG WHERE PR_CODE = '8'", null).getAsString("PR_IP"));
    }

    private static boolean holds(JsonArray records, String key, String value) {
        for (int i = 0; i < records.size(); i++) {
            // A record lacking the key makes get return null and getAsString throw.
            if (records.get(i).getAsJsonObject().get(key).getAsString().equals(value)) return true;
        }
        return false;
    }

    @Test
    public void customerSavePointAndDeleteReachTheServer() {
        // PosSync reads the settings of the process's first application
        PosSync.prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").commit();
        JsonObject customer = new JsonObject();
        customer.addProperty("CustCode", "C9001");
        customer.addProperty("CustName", "Lee");
        customer.addProperty("HandPhone", "01011112222");
        JsonArray customers = new JsonArray();
        customers.add(customer);
        JsonObject point = new JsonObject();
        point.addProperty("PosNo", "100");
        point.addProperty("ReceiptNo", "0");
        point.addProperty("SellDate", "2024-01-05 10:00:00");
        point.addProperty("CustCode", "C9001");
        point.addProperty("SellType", "적립");
        point.addProperty("Point", 500);
        JsonArray points = new JsonArray();
        points.add(point);
        Object[] got = new Object[1];
        // Only the customer list and the point list are filled; the other lists are null.
        PosSync.saveAllData(r -> got[0] = r, null, null, null, null, null, null, null, null, null, null, null, null, customers, points, false, 81918);
        // Only the wait matters here; the reply is not checked, and the server's data below shows
        // the effect.
        await(got);
        assertTrue(holds(allData("CustData").getAsJsonArray("CustData"), "CustCode", "C9001"));
        assertTrue(holds(allData("CustSellData").getAsJsonArray("CustSellData"), "CustCode", "C9001"));
        got[0] = null;
        PosSync.deleteAllData(r -> got[0] = r, null, null, null, null, null, null, null, customers, null, 766);
        await(got);
        assertTrue(!holds(allData("CustData").getAsJsonArray("CustData"), "CustCode", "C9001"));
    }
}
