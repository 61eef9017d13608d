/*
 * Drives the Settings tab's printer screens in Robolectric against a BackOfficeServer on a free
 * local port. After each add, edit and delete it checks both the local PRINTER_REG rows and the
 * PrintData the server stored. setUp points the app at the server, fills the store identity prefs,
 * empties this store's printers and marks the network as online. The main looper is advanced by
 * hand with idle, and background saves are awaited with loops that alternate a real sleep with
 * idling the looper.
 */
package app.printer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.download.SalesDataUtils;
import app.home.AdminSettingsFragment;
import app.http.HttpClient;
import app.order2.PosOrderStore;
import app.query.QueryBuilder;
import app.sync.PosDataSync;
import app.sync.PosSync;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.BackOfficeServer;

/** Printers in the Settings tab: a network printer added, edited and deleted, on the server and in PRINTER_REG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PrinterFragmentTest {
    private BackOfficeServer server;
    private SharedPreferences prefs;
    private PosOrderStore store;

    @Before
    public void setUp() throws Exception {
        server = BackOfficeServer.start(0);
        // Set before any activity is built, so code reading this property targets the test server.
        System.setProperty("unionlite.serverUrl", server.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        // These brand and store values are the ones the printer query and serverPrinters'
        // storeByCode lookup rely on.
        prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").putString("brand", "99999999")
                .putString("store", "S000000000001").putString("pos", "100").putInt("ordertype", 0).commit();
        store = app.getCache();
        // the process-wide database may hold printers of an earlier test: this store starts with none
        store.dbHelper.getWritableDatabase().delete("PRINTER_REG", "PR_BRAND = ? AND PR_STORE = ?", new String[]{"99999999", "S000000000001"});
        // The active network is given the INTERNET capability so that connectivity checks see the
        // device as online.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for the main screen's pending answers before the server goes away.
        MainPosFixture.awaitAnswers(MainPosFixture::tokensAnswered); // the main screen's token update answers on the main looper
        server.stop();
    }

    private static void idle(long millis) {
        // idleFor advances the paused main looper's clock and runs the tasks due within that span,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private PrinterFragment openPrinters() {
        ActivityMainT activity = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        activity.getBinding().fourthTabIcon.performClick();
        idle(300);
        // The settings fragment is found by the tag its tab was added under, and its presenter is
        // the PrinterFragment under test.
        AdminSettingsFragment settings = (AdminSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_agent");
        settings.binding.btnTab3.performClick();
        idle(300);
        return settings.getPresenter();
    }

    private ArrayList printerRows() {
        // Uses the same query the app builds from these prefs, so only this brand's and store's
        // printers are counted.
        return store.selectRows(QueryBuilder.buildPrinterListQuery(prefs), null);
    }

    private void awaitRows(int count) throws InterruptedException {
        // Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time, about 10 s, stopping early
        // once the count matches. It never fails by itself; the asserts that follow do.
        for (int i = 0; i < 200 && printerRows().size() != count; i++) {
            Thread.sleep(50);
            idle(50);
        }
    }

    private JsonArray serverPrinters() {
        return server.store.storeByCode("S000000000001").getAsJsonObject("Data").getAsJsonArray("PrintData");
    }

    /**
     * Returns null when no entry has that PrnCode, which is how the delete step proves the printer
     * is gone on the server.
     */
    private static String serverName(JsonArray printers, String code) {
        for (JsonElement e : printers) {
            if (e.getAsJsonObject().get("PrnCode").getAsString().equals(code)) return e.getAsJsonObject().get("PrnName").getAsString();
        }
        return null;
    }

    /** Fills the form as a network printer and saves it; returns the printer's number the prefs are kept under. */
    private static int save(PrinterSettingsFragment form, String name) {
        ((EditText) form.binding.nameEdit).setText(name);
        ((Spinner) form.binding.printTypeSpinner).setSelection(1);
        // Lets the type selection's listeners run before the IP and port fields are filled.
        idle(100);
        ((EditText) form.binding.ipEdit).setText("127.0.0.1");
        ((EditText) form.binding.portEdit).setText("9101");
        // Read before saving because the prefs are keyed by this number, as in
        // printNAME_<printNo>.
        int printNo = form.printNo;
        form.binding.saveButton.performClick();
        return printNo;
    }

    private View row(PrinterFragment printers) {
        RecyclerView list = (RecyclerView) printers.binding.printConfigListRecyclerView;
        // An exact measure and layout make the RecyclerView bind its first row; without them
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aNetworkPrinterIsAddedEditedAndDeleted() throws InterruptedException {
        PrinterFragment printers = openPrinters();
        ActivityMainT activity = (ActivityMainT) printers.requireActivity();
        // add: the form's save writes the prefs, sends the printer (ALL_SAVE PrintData), then PRINTER_REG
        ((View) printers.binding.directionTextView).performClick();
        idle(300);
        int printNo = save(printers.getAddFragment(), "Kitchen");
        awaitRows(1);
        ContentValues added = (ContentValues) printerRows().get(0);
        // The code assigned on save is the key for finding the same printer in the server's
        // PrintData.
        String code = added.getAsString("PR_CODE");
        assertEquals("Kitchen", added.getAsString("PR_NAME"));
        assertEquals("127.0.0.1", added.getAsString("PR_IP"));
        assertEquals("9101", added.getAsString("PR_PORT"));
        assertEquals("Kitchen", prefs.getString("printNAME_" + printNo, ""));
        assertEquals("Kitchen", serverName(serverPrinters(), code));

        // edit: tapping the row opens its form; the save keeps the code
        row(printers).performClick();
        idle(300);
        save(printers.getAddFragment(), "Bar");
        // The row count stays at 1 during an edit, so this polls for the new name instead of using
        // awaitRows.
        for (int i = 0; i < 200 && !"Bar".equals(((ContentValues) printerRows().get(0)).getAsString("PR_NAME")); i++) {
            Thread.sleep(50);
            idle(50);
        }
        // Still one row, so the edit updated the printer rather than inserting a second one.
        assertEquals(1, printerRows().size());
        assertEquals("Bar", ((ContentValues) printerRows().get(0)).getAsString("PR_NAME"));
        assertEquals("Bar", serverName(serverPrinters(), code));

        // delete: the row's delete word asks first (ActivityAlert, 4050); the answer deletes it on the server, then here
        ((ViewGroup) ((ViewGroup) row(printers)).getChildAt(0)).getChildAt(2).performClick();
        idle(100);
        // Robolectric only records the alert's start, so the test builds the alert from the
        // recorded intent and feeds its result back.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ActivityAlert alert = Robolectric.buildActivity(ActivityAlert.class, asked.intent).setup().get();
        idle(500);
        alert.getBinding().valueOne.performClick();
        // The alert's own result code and intent return to the main activity, which starts the
        // delete on the server and then locally.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        awaitRows(0);
        assertEquals(0, printerRows().size());
        assertNull(serverName(serverPrinters(), code));
        // the delete list's close text (닫기) closes it over the printer list
        printers.getRemoveFragment().requireView().findViewById(R.id.print_list_text_view).performClick();
        idle(100);
        assertTrue(printers.getRemoveFragment().isHidden());
    }

    /** The back office's printers as the download gets them (ALL_DATA PrintData), saved into PRINTER_REG. */
    private void downloadPrinters() throws InterruptedException {
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        body.addProperty("SearchType", "PrintData");
        Object[] got = new Object[1];
        // The callback stores the response in got[0], which the loop below polls for about 10 s.
        new HttpClient().post(PosSync.endpointUrl("ALL_DATA"), new HashMap<>(Map.of("Content-Type", "application/json", "Authorization", "YOUR_API_CODE")), body, r -> got[0] = r);
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        // The response's data string is parsed as JSON, and its PrintData array sits under DATA.
        JsonObject data = JsonParser.parseString((String) ((Map<?, ?>) got[0]).get("data")).getAsJsonObject().getAsJsonObject("DATA");
        // The download's save path turns the server's array into ContentValues and writes it into
        // PRINTER_REG.
        assertTrue(PosDataSync.saveDataByType("PrintData", SalesDataUtils.toContentValuesList(data.getAsJsonArray("PrintData"))));
    }

    @Test
    public void aDownloadedPrinterIsEditedUnderItsOwnCode() throws InterruptedException {
        downloadPrinters();
        PrinterFragment printers = openPrinters();
        // This is the code the back office assigned, so the edit must keep it.
        String code = ((ContentValues) printerRows().get(0)).getAsString("PR_CODE");
        // the edit sends the printer under the code the back office gave it (PrnCode, a number)
        row(printers).performClick();
        idle(300);
        ((EditText) printers.getAddFragment().binding.nameEdit).setText("Bar");
        // Only the name is changed; the other fields keep the values that came with the download.
        printers.getAddFragment().binding.saveButton.performClick();
        for (int i = 0; i < 200 && !"Bar".equals(((ContentValues) printerRows().get(0)).getAsString("PR_NAME")); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals("Bar", ((ContentValues) printerRows().get(0)).getAsString("PR_NAME"));
        // The server still holds one printer, so the edit replaced the downloaded entry instead of
        // adding a new one.
        assertEquals(1, serverPrinters().size());
        assertEquals("Bar", serverName(serverPrinters(), code));
    }
}
