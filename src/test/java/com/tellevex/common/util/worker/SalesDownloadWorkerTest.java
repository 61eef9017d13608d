/*
 * Posts one customer sale to the ALL_SAVE endpoint of a local back-office server, then runs
 * SalesDownloadWorker through WorkManager for a range of that sale's day alone and reads
 * LOG_POINT. The worker's state is polled until it finishes, with the main looper idled between
 * polls. The test needs SUCCEEDED and exactly one row carrying the sale's customer code. The
 * server is started for each test, with its URL in a system property and the partner and store
 * preferences written first.
 */
package com.tellevex.common.util.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.http.HttpClient;
import app.sync.PosSync;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackOfficeServer;

/** The sales download worker fills LOG_POINT from the stand-in's CustSellData for its date range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnionApp.class)
public class SalesDownloadWorkerTest {
    BackOfficeServer server;

    @Before
    public void start() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        // Partner and store codes are the same ones the sale is posted under.
        UnionApp.getInstance().getPrefs().edit().putString("unionPartnerID", "3000000000080")
                .putString("storeCode", "S000000000001").putString("store", "S000000000001").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    void saveCustSell() throws InterruptedException {
        JsonObject sell = new JsonObject();
        sell.addProperty("PosNo", "100");
        sell.addProperty("CustCode", "C0001");
        sell.addProperty("ReceiptNo", "12");
        sell.addProperty("SellDate", "2024-01-05 10:00:00");
        sell.addProperty("SellType", "1");
        sell.addProperty("ReceiveAmt", 10000);
        sell.addProperty("CashAmt", 10000);
        sell.addProperty("SavePoint", 100);
        JsonArray sells = new JsonArray();
        sells.add(sell);
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        body.add("CustSellData", sells);
        // The callback counts the latch down whatever it receives; a false await means no answer
        // within 20 seconds and fails the test.
        CountDownLatch done = new CountDownLatch(1);
        HashMap<String, String> headers = new HashMap<>(Map.of("Content-Type", "application/json", "Authorization", "YOUR_API_CODE"));
        new HttpClient().post(PosSync.endpointUrl("ALL_SAVE"), headers, body, r -> done.countDown());
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void dayOfCustomerSalesLandsInLogPoint() throws Exception {
        saveCustSell();
        Context context = ApplicationProvider.getApplicationContext();
        try {
            // A single-thread executor runs the worker's background work off this thread.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per Robolectric SDK run
        }
        // Start and end are both the sale's day, so the range covers that day alone.
        Data input = new Data.Builder().putString("startDate", "20240105").putString("endDate", "20240105").build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SalesDownloadWorker.class).setInputData(input).build();
        WorkManager.getInstance(context).enqueue(request);
        // getWorkInfoById returns a future; get blocks until the current WorkInfo is read.
        WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
        // Polls every 200 ms for up to a minute; on timeout the state stays unfinished and the
        // assertion below fails.
        long end = System.currentTimeMillis() + 60000;
        while (!info.getState().isFinished() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            // WorkManager 2.8 calls startWork on the main thread, which is this test's thread
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // Exactly one row is expected, so the download must not duplicate the single sale.
        ArrayList rows = UnionApp.getInstance().getCache().selectRows("SELECT LC_CUSTNO, LC_APPRAMT FROM LOG_POINT", null);
        assertEquals(1, rows.size());
        assertEquals("C0001", ((ContentValues) rows.get(0)).getAsString("LC_CUSTNO"));
    }
}
