package net.jalriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.config.ApiConfig;
import app.config.FontConfig;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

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
import org.robolectric.shadows.ShadowLooper;

/** A main POS as the order POS tests meet it: ActivityMainT running its socket server on a free dbSocketPort, with the back-office stand-in. */
public abstract class MainPosFixture {
    protected ActivityController<ActivityMainT> controller;
    protected PosOrderStore store;
    protected int port;
    protected BackOfficeServer backOffice;

    @Before
    public void startMainPos() throws Exception {
        backOffice = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", backOffice.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        app.getPrefs().edit().putInt("ordertype", 0).putString("pos", "100").putString("brand", "99999999").putString("store", "S000000000001")
                .putString("storeCode", "S000000000001").putString("shift", "01").putString("userid", "SYS")
                .putString("dbSocketPort", String.valueOf(port)).commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (int t = 1; t <= 2; t++) {
            ContentValues cv = new ContentValues();
            cv.put("TB_BRAND", "99999999"); cv.put("TB_STORE", "S000000000001"); cv.put("TB_FIDX", 1); cv.put("TB_TIDX", t);
            cv.put("TB_FNM", "Hall"); cv.put("TB_TNM", "T" + t); cv.put("TB_USEYN", "Y"); cv.put("TB_INGYN", "N");
            cv.put("TB_UPDT", "20240101000000");
            db.insertOrThrow("MST_TABLE", null, cv);
        }
        ContentValues group = new ContentValues();
        group.put("MG_BRAND", "99999999"); group.put("MG_STORE", "S000000000001"); group.put("MG_CODE", "00001"); group.put("MG_NAME", "Coffee");
        group.put("MG_SORT", "1"); group.put("MG_USEYN", "Y");
        db.insertOrThrow("MST_ITEMGROUP", null, group);
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "99999999"); item.put("MM_STORE", "S000000000001"); item.put("MM_CODE", "A1"); item.put("MM_LNM", "Latte");
        item.put("MM_GRPCD", "00001"); item.put("MM_SCOST", "4500"); item.put("MM_USEYN", "Y"); item.put("MM_TAXDIV", "1");
        item.put("MM_VATRATE", 10); item.put("MM_TRGYN", "1"); item.put("MM_OPTDIV", "1"); item.put("MM_OPENDIV", "1");
        item.put("MM_SORT", 1); item.put("MM_ORDERPRT", "0");
        db.insertOrThrow("MST_ITEM", null, item);
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        Thread.sleep(200);
    }

    @After
    public void stopMainPos() throws InterruptedException {
        awaitAnswers(MainPosFixture::tokensAnswered); // the main screens' token updates answer on the main looper
        controller.pause().stop().destroy();
        backOffice.stop();
        System.clearProperty("unionlite.serverUrl");
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /** Runs the main looper, its clock held, until done says so (background work answers there), at most 20 s. */
    public static void awaitAnswers(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The app's file log of this test (ApiConfig); "" before the first line. */
    public static String appLog() {
        File file = ApiConfig.currentFile();
        try {
            return file != null && file.exists() ? new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset()) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many times the app's log holds text. */
    public static int logged(String text) {
        return appLog().split(Pattern.quote(text), -1).length - 1;
    }

    /** Whether each payment screen opened has closed, as it does once its sale's upload has answered (PaymentScreenCallback), in the app's log. */
    public static boolean paymentScreensClosed() {
        return logged("[결제화면] 액티비티오픈") == logged("[결제화면] 액티비티종료");
    }

    /** Whether each main screen's token update (ActivityMainT.updateToken, a server call at its start) has had its answer in the app's log. */
    public static boolean tokensAnswered() {
        return logged("토큰 업데이트] 요청전문") == logged("토큰 업데이트] 응답전문");
    }
}
