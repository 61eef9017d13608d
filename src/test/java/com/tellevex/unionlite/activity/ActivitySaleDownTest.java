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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.download.SaleUtils;
import app.home.SalesFragmentTest;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.receipt.SalesReceiptFragment;
import app.sync.PosDataSync;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import net.jalriro.MainPosFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.BackOfficeServer;
import terminal.Terminals;

/**
 * The sale-download screen brings a day's sales back from the server into TR_SALEH/D/P: the work
 * waits for a validated network (WorkManager's CONNECTED), then saves the day's SellData; a line's options
 * (its OptionData, as the sale was uploaded) come back as option lines under it.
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
        // a sale's key (a return's) is brand 8 + store 13 + date 8 + POS 3 + shift 2 + bill
        prefs.edit().putInt("ordertype", 0).putString("brand", "99999999").putString("store", "S000000000001").putString("storeCode", "S000000000001")
                .putString("unionPartnerID", "3000000000080").putString("opendate", SaleUtils.formatNow("yyyyMMdd"))
                .putString("shift", "01").putString("pos", "100").putString("userid", "U1").putInt("vandiv", 0)
                .putInt("billPrintDiv", 0).putString("salesCloseTime", "00시").commit();
        store = app.getCache();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        // the download's store is static, made with the first test's app: it writes into this test's database
        PosDataSync.dbHelper.dbHelper = store.dbHelper;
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

    /** Whether this test's app file log (app.config.ApiConfig) holds one of the texts: the line an answer writes there. */
    private static boolean logHolds(String... texts) {
        String written = MainPosFixture.appLog();
        return Arrays.stream(texts).anyMatch(written::contains);
    }

    @Test
    public void aDaysSalesAreDownloadedIntoTheSaleTables() throws Exception {
        SalesFragmentTest.payCash(SalesFragmentTest.item("I1", 6000, 2, 1091), SalesFragmentTest.item("I2", 4000, 1, 364));
        // the sale commit sends the sale to the server (TH_API_SENDYN 'Y' once it is stored there)
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH", null).getAsString("TH_API_SENDYN")); i++) pump(50);
        downloadToday(2);
        ContentValues header = store.selectRow("SELECT * FROM TR_SALEH", null);
        assertEquals(16000.0, header.getAsDouble("TH_TOTAMT"), 0.0);
        assertEquals(2, store.selectRows("SELECT * FROM TR_SALED", null).size());
    }

    /**
     * A card sale as the app uploads it (its CardData without the sale's EndTimeDate and SellDate), held at the back
     * office under yesterday, comes back on that day with its card, its approval kept under that day.
     */
    @Test
    public void aCardSaleComesBackWithItsCardPayment() throws Exception {
        online();
        Terminals.install();
        prefs.edit().putInt("vandiv", 1).putInt("companyvandiv", 1).putString("vanTrmnlNo", "1234567890").commit();
        ArrayList cart = new ArrayList();
        cart.add(SalesFragmentTest.item("I1", 4000, 1, 364));
        Host host = new Host(new PrintStream(new ByteArrayOutputStream()));
        host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class).putExtra("selectitemList", cart)
                .putExtra("sum4", 4000.0).putExtra("vatamt", 364.0).putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1")
                .putExtra("saleType", 0).putExtra("tablecode", ""));
        host.step("tap cardButton");
        host.step("tap confirmButton"); // the KIS stand-in approves
        host.step("wait 2000");
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH", null).getAsString("TH_API_SENDYN")); i++) pump(50);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject sold = server.store.storeByCode("S000000000001").getAsJsonObject("Data").getAsJsonArray("SellData").get(0).getAsJsonObject();
        sold.addProperty("SellDate", LocalDate.now().minusDays(1) + sold.get("SellDate").getAsString().substring(10));
        sold.addProperty("EndTimeDate", yesterday);
        download(yesterday, 1);
        ContentValues card = store.selectRow("SELECT * FROM TR_SALEP WHERE TP_PAYCD = 'P02'", null);
        assertEquals(yesterday, card.getAsString("TP_DATE"));
        assertEquals(4000.0, card.getAsDouble("TP_APPRAMT"), 0.0);
        // the sale's key (LC_DATE … LC_BILL) finds the downloaded approval, as the payment history and the return do
        assertEquals(1, store.selectRows("SELECT * FROM LOG_CARD WHERE LC_DATE = ? AND LC_BILL = ?", new String[]{yesterday, card.getAsString("TP_BILL")}).size());
    }

    /** A cash sale of 6,000 paid with 10,000, as the app uploads it (ReceivedAmt 10,000, ChangeAmt 4,000), comes back with the cash kept. */
    @Test
    public void aCashSalePaidWithChangeComesBackWithTheCashKept() throws Exception {
        SalesFragmentTest.payCash(10000, "", SalesFragmentTest.item("I1", 6000, 1, 545));
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH", null).getAsString("TH_API_SENDYN")); i++) pump(50);
        downloadToday(1);
        assertEquals(6000.0, store.selectRow("SELECT TH_CASH FROM TR_SALEH", null).getAsDouble("TH_CASH"), 0.0);
    }

    /** A day holding a cash sale and its return, each as the app uploads it (the return's store only in the request), downloads. */
    @Test
    public void aDayWithAReturnComesBackWithTheReturn() throws Exception {
        SalesFragmentTest.payCash(SalesFragmentTest.item("I1", 5000, 1, 455));
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        todaysHistory(main).binding.modifierBtn.performClick(); // 반품
        main.getAlertBinding().valueOne.performClick(); // 확인
        for (int i = 0; i < 200 && !"2".equals(store.selectString("SELECT COUNT(*) FROM TR_SALEH WHERE TH_API_SENDYN = 'Y'")); i++) pump(50);
        downloadToday(2);
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_SALEH WHERE TH_SALEDIV = '2' AND TH_SALEAMT = -5000"));
        // the sale comes back returned (판매(반)): its void number makes the payment history refuse its 반품
        assertEquals("1", store.selectString("SELECT COUNT(*) FROM TR_SALEH WHERE TH_SALEDIV = '1' AND TH_VOIDNO <> ''"));
    }

    /** The device is online: WorkManager's CONNECTED constraint wants a validated network (API 26+). */
    private static void online() {
        ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    private void downloadToday(int lines) throws Exception {
        download(SaleUtils.formatNow("yyyyMMdd"), lines);
    }

    /** A new device (the local sale tables emptied) downloads a day's sales (yyyyMMdd) from the sale-download screen. */
    private void download(String day, int lines) throws Exception {
        // a new device: the local sale tables are empty
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (String table : new String[]{"TR_SALEH", "TR_SALED", "TR_SALEP"}) db.delete(table, null, null);

        Context context = ApplicationProvider.getApplicationContext();
        online();
        try {
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        } catch (IllegalStateException alreadyInitialized) {
            // one WorkManager per Robolectric SDK run
        }
        Intent intent = new Intent(context, ActivitySaleDown.class).putExtra("y", day.substring(0, 4))
                .putExtra("m", day.substring(4, 6)).putExtra("d", day.substring(6, 8)).putExtra("resultCode", 8282);
        ActivitySaleDown screen = Robolectric.buildActivity(ActivitySaleDown.class, intent).setup().get();
        screen.getBinding().cancelButton.performClick(); // the start button (handler kind 0)
        for (int i = 0; i < 400 && store.selectRows("SELECT * FROM TR_SALED", null).size() < lines; i++) pump(50);
        // the work ends after its pause behind each request: its end reaches the screen, which logs it
        for (int i = 0; i < 400 && !logHolds("[API-매출 다운로드 COMPLETE]", "[API-매출 다운로드 FAIL]"); i++) pump(50);
    }

    @Test
    public void aSoldLineComesBackWithItsOptionLines() throws Exception {
        ContentValues latte = SalesFragmentTest.item("I1", 4000, 1, 364);
        latte.put("LINK", "H1");
        ContentValues shot = SalesFragmentTest.item("O1", 500, 1, 45);
        shot.put("LINK", "L1");
        SalesFragmentTest.payCash(latte, shot);
        for (int i = 0; i < 200 && !"Y".equals(store.selectRow("SELECT TH_API_SENDYN FROM TR_SALEH", null).getAsString("TH_API_SENDYN")); i++) pump(50);
        downloadToday(2);
        ArrayList rows = store.selectRows("SELECT TD_ITEMCD, TD_LINK, TD_TOTAMT FROM TR_SALED ORDER BY TD_SEQN", null);
        ContentValues parent = (ContentValues) rows.get(0), option = (ContentValues) rows.get(1);
        assertEquals("O1", option.getAsString("TD_ITEMCD"));
        assertEquals(500.0, option.getAsDouble("TD_TOTAMT"), 0.0);
        // the option line follows its item under the same link key: H<stamp> on the item, L<stamp> on the option
        assertEquals("L" + parent.getAsString("TD_LINK").substring(1), option.getAsString("TD_LINK"));
        // payment history from Home's menu: the sale's detail lists the option under its item
        SalesReceiptFragment history = todaysHistory(Robolectric.buildActivity(ActivityMainT.class).setup().get());
        // the receipt's second line: the option under its item ("┗ " before its name)
        RecyclerView.Adapter lines = history.binding.paymentDetailRV.getAdapter();
        RecyclerView.ViewHolder row = lines.createViewHolder(history.binding.paymentDetailRV, lines.getItemViewType(1));
        lines.bindViewHolder(row, 1);
        ArrayList<View> shown = new ArrayList<>();
        row.itemView.findViewsWithText(shown, "┗ Item O1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    /** The payment history from Home's menu, today's period applied; the newest sale is selected. */
    private static SalesReceiptFragment todaysHistory(ActivityMainT main) throws Exception {
        // the main screen's start sends the tablet's token to the server (TOKEN_UPDATE): its answer is in first
        for (int i = 0; i < 400 && !logHolds("[API-태블릿 토큰 업데이트] 응답전문"); i++) pump(50);
        main.findViewById(R.id.home_receipts_button).performClick();
        pump(800);
        SalesReceiptFragment history = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment page = tab.getChildFragmentManager().findFragmentByTag("report_return");
            if (page != null) history = (SalesReceiptFragment) page;
        }
        history.binding.periodSelectorWrap.performClick();
        pump(300);
        history.binding.filter.todayTab.performClick();
        history.binding.filter.endDateText.performClick(); // the period's apply
        pump(800);
        return history;
    }
}

