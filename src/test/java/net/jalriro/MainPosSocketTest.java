package net.jalriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config.FontConfig;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.net.ServerSocket;

import server.BackOfficeServer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main POS's socket server as an order POS reaches it: ActivityMainT runs net.jalriro.SocketServer on
 * pref dbSocketPort, and the requests go through the app's own client (app.config.FontConfig) and the
 * order-version request the poller (app.posorder.PosOrderSyncTask) sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainPosSocketTest extends MainPosFixture {
    /** Sends one request the way the order POS does; the main POS's result as the client hands it on. */
    private String send(JsonObject request) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        FontConfig.send(new FontConfig(4), "127.0.0.1", port, request.toString(), reply::complete);
        return (String) reply.get(20, TimeUnit.SECONDS);
    }

    private String status(String div, JsonObject data, String key) throws Exception {
        String reply = send(request(div, data));
        return JsonParser.parseString(reply).getAsJsonObject().get(key).getAsString();
    }

    private static JsonObject request(String div, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("DIV", div);
        body.addProperty("STORE_CODE", "S000000000001");
        if (data != null) {
            body.add("DATA", data);
        }
        return body;
    }

    private static JsonObject table(String pos, int tidx) {
        JsonObject data = new JsonObject();
        data.addProperty("STORE_CODE", "S000000000001");
        data.addProperty("FIDX", "1");
        data.addProperty("TIDX", String.valueOf(tidx));
        data.addProperty("POS", pos);
        data.addProperty("TABLE_LOAD_DATE", "20240105120000");
        return data;
    }

    /** POS 101's SAVE_ORDER data for table 1: two Lattes (9000) for the given number of guests. */
    private static JsonObject latteOrder(int userCount) {
        JsonObject item = new JsonObject();
        item.addProperty("MM_CODE", "A1"); item.addProperty("MM_LNM", "Latte"); item.addProperty("MM_SCOST", "4500");
        item.addProperty("QTY", "2"); item.addProperty("TOTAMT", "9000"); item.addProperty("VATAMT", "818");
        item.addProperty("MM_TAXDIV", "1"); item.addProperty("LINK", ""); item.addProperty("ITEMDC", "0");
        item.addProperty("MM_VATRATE", "10"); item.addProperty("MM_TRGYN", "1"); item.addProperty("MM_GRPCD", "00001");
        item.addProperty("MM_GRPNM", "Coffee"); item.addProperty("MEMO", ""); item.addProperty("BILLDC", "0");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = table("101", 1);
        order.addProperty("DEV", "POS:101"); order.addProperty("USERID", "U2"); order.addProperty("ORDQTY", 2);
        order.addProperty("USERCNT", userCount); order.addProperty("TBLORDNO", ""); order.addProperty("TABLE_NAME", "T1");
        order.addProperty("PRINT_YN", "N"); order.addProperty("ORDER_PRINT_YN", "N");
        order.addProperty("MAST_DOWN_DT", "20990101000000");
        order.add("ITEM_SELECT_LIST", items);
        return order;
    }

    @Test
    public void orderPosSavesAnOrderOnTheMainPos() throws Exception {
        JsonObject order = latteOrder(3);
        // the order POS holds the table first (TableActionListener's order button), then sends the order
        assertEquals("ACQUIRED", status("GET_TABLE_IS_ING_YN", table("101", 1), "TABLE_LOCK_STATUS"));
        String reply = send(request("SAVE_ORDER", order));
        assertEquals("SUCCESS", JsonParser.parseString(reply).getAsJsonObject().get("ORDER_STATUS").getAsString());
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_FIDX = ? AND OH_TIDX = ?", new String[]{"1", "1"}));
    }

    @Test
    public void anOrderLineWithAFeeRateKeepsItsFee() throws Exception {
        JsonObject order = latteOrder(1);
        order.getAsJsonArray("ITEM_SELECT_LIST").get(0).getAsJsonObject().addProperty("MM_FEERATE", "3.5");
        assertEquals("ACQUIRED", status("GET_TABLE_IS_ING_YN", table("101", 1), "TABLE_LOCK_STATUS"));
        String reply = send(request("SAVE_ORDER", order));
        assertEquals(reply, "SUCCESS", JsonParser.parseString(reply).getAsJsonObject().get("ORDER_STATUS").getAsString());
        // 3.5 % of 9000
        assertEquals(315.0, Double.parseDouble(store.selectString("SELECT OD_FEEAMT FROM TR_ORDERD WHERE OD_TIDX = ?", new String[]{"1"})), 0.0);
    }

    @Test
    public void aTableIsLockedForOneOrderPosUntilItUnlocks() throws Exception {
        assertEquals("ACQUIRED", status("GET_TABLE_IS_ING_YN", table("101", 2), "TABLE_LOCK_STATUS"));
        assertEquals("IN_USE", status("GET_TABLE_IS_ING_YN", table("102", 2), "TABLE_LOCK_STATUS"));
        assertEquals("NOT_OWNER", status("MAIN_POS_TABLE_UNLOCK", table("102", 2), "TABLE_UNLOCK_STATUS"));
        assertEquals("RELEASED", status("MAIN_POS_TABLE_UNLOCK", table("101", 2), "TABLE_UNLOCK_STATUS"));
        assertEquals("ACQUIRED", status("GET_TABLE_IS_ING_YN", table("102", 2), "TABLE_LOCK_STATUS"));
    }

    @Test
    public void masterDataIsServedOnlyForTheSameStore() throws Exception {
        String tables = send(request("MAIN_POS_TABLE", null));
        assertEquals(2, JsonParser.parseString(tables).getAsJsonArray().size());
        JsonObject other = request("MAIN_POS_TABLE", null);
        other.addProperty("STORE_CODE", "S9");
        assertEquals("error", send(other));
    }

    @Test
    public void aRequestsOwnSqlRunsOnlyForTheSameStore() throws Exception {
        JsonObject query = request("Q", null);
        query.addProperty("SQL", "SELECT * FROM MST_TABLE");
        assertEquals(2, JsonParser.parseString(send(query)).getAsJsonArray().size());
        query.addProperty("STORE_CODE", "S9");
        assertEquals("error", send(query));
    }

    @Test
    public void theOrderVersionMovesOnWithAnOrder() throws Exception {
        String before = send(request("MAIN_POS_ORDER_VERSION", null));
        ContentValues header = new ContentValues();
        header.put("OH_BRAND", "99999999"); header.put("OH_STORE", "S000000000001"); header.put("OH_FIDX", 1); header.put("OH_TIDX", 2);
        store.dbHelper.getWritableDatabase().insertOrThrow("TR_ORDERH", null, header);
        String after = send(request("MAIN_POS_ORDER_VERSION", null));
        assertEquals(JsonParser.parseString(before).getAsJsonObject().get("ORDER_VERSION").getAsLong() + 1,
                JsonParser.parseString(after).getAsJsonObject().get("ORDER_VERSION").getAsLong());
        assertEquals(14, JsonParser.parseString(after).getAsJsonObject().get("ORDER_VERSION_DT").getAsString().length());
    }
}
