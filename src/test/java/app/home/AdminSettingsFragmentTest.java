/*
 * Drives the Settings tab of the main activity against a local back-office server and checks what
 * a save sends and what it keeps. setUp points the app's server address at that server through a
 * system property, seeds the shop's settings in the app's prefs, and marks the active network as
 * having internet. Each test opens a fresh activity on its fourth tab, waits for the start work,
 * edits fields and presses save. Assertions read the StoreConfig the server stored and the prefs;
 * a refused save is checked through the latest toast's banner text and a missing StoreConfig.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.BackOfficeServer;

/**
 * The Settings tab: a save is sent to the server (StoreConfig), then kept in the settings a restart reads; the VAN tab's
 * terminal, company and reader go out as the positions picked, and a terminal's required number is asked for first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AdminSettingsFragmentTest {
    private BackOfficeServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, stopped in tearDown, so a StoreConfig saved in one test is
        // never seen by the next.
        server = BackOfficeServer.start(0);
        // Set before any activity is built, so the requests that openSettings and the saves make
        // go to this server's url.
        System.setProperty("unionlite.serverUrl", server.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        prefs = app.getPrefs();
        // "Demo Store" is the header the first test expects before its edit, and "Kim" is the CEO
        // it expects in the sent StoreConfig even though no test types it.
        prefs.edit().putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001").putString("brand", "99999999")
                .putString("store", "S000000000001").putString("pos", "100").putInt("ordertype", 0).putString("MS_NAME", "Demo Store")
                .putString("MS_CEO", "Kim").putString("MS_TEL", "0212345678").putString("MS_ADDR1", "Seoul 1F").commit();
        // The active network gets a capability set holding NET_CAPABILITY_INTERNET, so a
        // connectivity check made by the app finds the device online.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * idleFor moves the main looper's clock by millis and runs whatever falls due; it does not let
     * real time pass, so the polling loops pair it with Thread.sleep for the server's background
     * answers.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each call builds a new activity, which is how the restart test restarts: only the prefs
     * carry over. Waiting for the start work keeps the catalog load and the token updates from
     * racing the test.
     */
    private static AdminSettingsFragment openSettings() throws InterruptedException {
        ActivityMainT activity = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        activity.getBinding().fourthTabIcon.performClick();
        idle(300);
        SalesFragmentTest.awaitStartWork(activity);
        return (AdminSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_agent");
    }

    private static EditText storeName(AdminSettingsFragment screen) {
        return (EditText) screen.icTabContent2.storeNameOrNewPoint;
    }

    /**
     * Null until a save has reached the server, which is what the refused-save tests assert with
     * assertNull.
     */
    private JsonObject storeConfig() {
        return server.store.storeByCode("S000000000001").getAsJsonObject("StoreConfig");
    }

    @Test
    public void savedSettingsAreSentAndKeptAfterARestart() throws InterruptedException {
        AdminSettingsFragment screen = openSettings();
        TextView header = ((ActivityMainT) screen.requireActivity()).getBinding().storeNameText;
        assertEquals("Demo Store", header.getText().toString());
        storeName(screen).setText("Union Cafe");
        screen.binding.btnSave.performClick();
        // Up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about 10 s, until the
        // header shows the new name.
        for (int i = 0; i < 200 && !"Union Cafe".equals(header.getText().toString()); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals("Union Cafe", prefs.getString("MS_NAME", ""));
        assertEquals("Union Cafe", header.getText().toString());
        assertEquals("Union Cafe", storeConfig().get("StoreName").getAsString());
        assertEquals("Kim", storeConfig().get("CEO").getAsString());

        // A second activity, whose store name field must be filled from the prefs the first save
        // wrote.
        AdminSettingsFragment restarted = openSettings();
        assertEquals("Union Cafe", storeName(restarted).getText().toString());
    }

    @Test
    public void aStoreWithoutANameIsNeitherSentNorSaved() throws InterruptedException {
        AdminSettingsFragment screen = openSettings();
        // Blank text counts as no name, so MS_NAME stays "Demo Store" and no StoreConfig is
        // created.
        storeName(screen).setText("  ");
        screen.binding.btnSave.performClick();
        // A fixed wait rather than a poll, because the expected outcome is that nothing changes.
        Thread.sleep(500);
        idle(500);
        assertEquals("Demo Store", prefs.getString("MS_NAME", ""));
        assertFalse(server.store.storeByCode("S000000000001").has("StoreConfig"));
    }

    @Test
    public void theVanTabSendsTheTerminalPickedAfterItsRequiredNumbers() throws InterruptedException {
        AdminSettingsFragment screen = openSettings();
        ((Spinner) screen.icTabContent1.spinnerVanType).setSelection(3);
        ((Spinner) screen.icTabContent1.spinnerCardVendor).setSelection(3);
        ((Spinner) screen.icTabContent1.readerSpinner).setSelection(1);
        ((EditText) screen.icTabContent1.etBizId).setText("1234567890");
        // The picks are made and a business number typed, but the terminal number is empty, so
        // this first save is refused with a toast.
        screen.binding.btnSave.performClick();
        idle(300);
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals("단말기 번호를 입력해주세요", notice.getText().toString());
        assertNull(storeConfig());

        ((EditText) screen.icTabContent1.etStoreTerminalLocal).setText("T1001");
        screen.binding.btnSave.performClick();
        // Polls until vandiv holds 3, the position picked on the terminal spinner.
        for (int i = 0; i < 200 && prefs.getInt("vandiv", 0) != 3; i++) {
            Thread.sleep(50);
            idle(50);
        }
        // The picked positions go out as they are: 3 and 3 as strings, the reader's 1 as a number.
        assertEquals("3", storeConfig().get("Lite_VanDiv").getAsString());
        assertEquals("3", storeConfig().get("Lite_CompanyVanDiv").getAsString());
        assertEquals(1, storeConfig().get("Lite_ICReaderType").getAsInt());
        assertEquals("T1001", storeConfig().get("Lite_Tid").getAsString());
        assertEquals(3, prefs.getInt("vandiv", 0));
    }

    @Test
    public void aRateFieldLeftEmptyIsAskedForInsteadOfSaved() throws InterruptedException {
        AdminSettingsFragment screen = openSettings();
        ((EditText) screen.icTabContent7.socketIpLabelOrVipCard).setText("");
        screen.binding.btnSave.performClick();
        idle(300);
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals("적립률을 숫자로 입력해주세요", notice.getText().toString());
        assertNull(storeConfig());
        // the new customer's points as well: the local save's toInt() would throw after the server took them
        ((EditText) screen.icTabContent7.socketIpLabelOrVipCard).setText("1");
        ((EditText) screen.icTabContent7.storeNameOrNewPoint).setText("");
        // The rate field is valid again, so this refusal comes from the emptied new-customer
        // points field alone.
        screen.binding.btnSave.performClick();
        idle(300);
        assertEquals("적립률을 숫자로 입력해주세요", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner)).getText().toString());
        assertNull(storeConfig());
    }

    @Test
    public void aStoreFieldGainingFocusPutsTheCaretAfterItsText() throws InterruptedException {
        AdminSettingsFragment screen = openSettings();
        screen.binding.btnTab2.performClick();
        idle(300);
        EditText ceo = (EditText) screen.icTabContent2.ceoOrPointLayout;
        ceo.setText("Kim Minsu");
        ceo.setSelection(0);
        // Losing focus leaves the caret where setSelection put it, at 0.
        ceo.getOnFocusChangeListener().onFocusChange(ceo, false);
        assertEquals(0, ceo.getSelectionStart());
        ceo.getOnFocusChangeListener().onFocusChange(ceo, true);
        // Gaining focus moves the caret to 9, the length of "Kim Minsu".
        assertEquals(9, ceo.getSelectionStart());
    }
}
