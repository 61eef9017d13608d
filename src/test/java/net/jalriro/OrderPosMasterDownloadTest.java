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

/** An order POS downloads the master data from the main POS (sync.ProductSyncManager over the socket). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderPosMasterDownloadTest extends MainPosFixture {
    @Test
    public void orderPosDownloadsTheMasterDataFromTheMainPos() throws Exception {
        android.content.SharedPreferences orderPos = ApplicationProvider.<android.content.Context>getApplicationContext()
                .getSharedPreferences("order_pos", android.content.Context.MODE_PRIVATE);
        orderPos.edit().putInt("ordertype", 1).putString("storeCode", "S000000000001").putString("pos", "101")
                .putString("orderSocketIp", "127.0.0.1").putString("dbSocketPort", String.valueOf(port)).commit();
        CompletableFuture<Object> done = new CompletableFuture<>();
        new sync.ProductSyncManager(orderPos, store).startSync(done::complete);
        Object result = done.get(30, TimeUnit.SECONDS);
        assertTrue(result instanceof sync.SyncFailure ? ((sync.SyncFailure) result).message : "", result instanceof sync.SyncSuccess);
        assertEquals(14, orderPos.getString("mainPosMastSyncDt", "").length());
        assertEquals("2", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_STORE = ?", new String[]{"S000000000001"}));
        // The main POS keeps its store in settings: its MST_STORE stays empty, and MAIN_POS_STORE's empty answer passes.
        assertEquals("0", store.selectString("SELECT COUNT(*) FROM MST_STORE", null));
    }
}
