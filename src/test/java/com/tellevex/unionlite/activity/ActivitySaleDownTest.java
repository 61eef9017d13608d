package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.tellevex.unionlite.application.UnionApp;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.BackOfficeServer;

/**
 * The sale-download screen brings a day's sales back from the server into TR_SALEH/D/P: the work
 * waits for a validated network (WorkManager's CONNECTED), then saves the day's SellData.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySaleDownTest {
    private BackOfficeServer server;
    private PosOrderStore store;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        prefs.edit().putInt("ordertype", 0).putString("brand", "B1").putString("store", "S000000000001").putString("storeCode", "S000000000001")
                .putString("unionPartnerID", "3000000000080").putString("opendate", SaleUtils.formatNow("yyyyMMdd"))
                .putString("shift", "01").putString("pos", "100").putString("userid", "U1").putInt("vandiv", 0)
                .putInt("billPrintDiv", 0).putString("salesCloseTime", "00시").commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
    }

    @After
    public void tearDown() {
        server.stop();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private static void pump(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDaysSalesAreDownloadedIntoTheSaleTables() throws Exception {
        SalesFragmentTest.payCash(SalesFragmentTest.item("I1", 6000, 2, 1091), SalesFragmentTest.item("I2", 4000, 1, 364));
        // the sale commit sends the sale to the server (TH_API_SENDYN 'Y' once it is stored there)
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH", null).getAsString("TH_API_SENDYN")); i++) pump(50);
        // a new device: the local sale tables are empty
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (String table : new String[]{"TR_SALEH", "TR_SALED", "TR_SALEP"}) db.delete(table, null, null);

        Context context = ApplicationProvider.getApplicationContext();
        // the device is online: WorkManager's CONNECTED constraint wants a validated network (API 26+)
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        try {
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per Robolectric SDK run
        }
        String today = SaleUtils.formatNow("yyyyMMdd");
        Intent intent = new Intent(context, ActivitySaleDown.class).putExtra("y", today.substring(0, 4))
                .putExtra("m", today.substring(4, 6)).putExtra("d", today.substring(6, 8)).putExtra("resultCode", 8282);
        ActivitySaleDown screen = Robolectric.buildActivity(ActivitySaleDown.class, intent).setup().get();
        screen.getBinding().cancelButton.performClick(); // the start button (handler kind 0)
        for (int i = 0; i < 400 && store.selectRows("SELECT * FROM TR_SALED", null).size() < 2; i++) pump(50);
        ContentValues header = store.selectRow("SELECT * FROM TR_SALEH", null);
        assertEquals(16000.0, header.getAsDouble("TH_TOTAMT"), 0.0);
        assertEquals(2, store.selectRows("SELECT * FROM TR_SALED", null).size());
    }
}

