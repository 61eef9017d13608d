/*
 * Drives the app's start through the Host scripting helper against a local BackOfficeServer, whose
 * URL goes into the "unionlite.serverUrl" system property before each test. Steps are text
 * commands such as "tap", "type" and "wait", and a wait given a text blocks until the app's log
 * holds that answer line. The tests cover a first start that shows the login, and a login whose
 * business-number authorisation fills the item tables and reaches the main screen. They also cover
 * later starts with an authorisation already saved in preferences, which go straight to the main
 * screen and keep a settings change across a restart.
 */
package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.receipt.PhoneAuthFragment;
import server.BackOfficeServer;

/** The start against the back-office stand-in: login and authorisation, data download, the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartTest {
    private BackOfficeServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; url() then gives the address it really bound.
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        host = new Host(new PrintStream(new ByteArrayOutputStream()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SharedPreferences prefs() {
        return UnionApp.getInstance().getPrefs();
    }

    private int count(String table) {
        // Counts through the app's own cache store, and try-with-resources closes the cursor. The
        // table name is joined into the SQL, so only fixed table names belong here.
        try (Cursor c = UnionApp.getInstance().getCache().runQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private void waitFor(int ms) {
        host.step("wait " + ms);
    }

    /** At most 20 s, until the main screen's token update (TOKEN_UPDATE, sent as it starts) has answered, as the app logs it. */
    private void awaitTokenUpdate() {
        host.step("wait 20000 [API-태블릿 토큰 업데이트] 응답전문");
    }

    @Test
    public void firstStartShowsTheLogin() throws Exception {
        host.start();
        waitFor(3000);
        assertTrue(host.top() instanceof ActivityInitialization);
        Fragment login = ((ActivityInitialization) host.top()).getSupportFragmentManager().findFragmentByTag("easy_login");
        assertTrue(login instanceof PhoneAuthFragment && login.isVisible());
        assertTrue(host.find("idField").isShown());
    }

    @Test
    public void loginAuthorisesTheTabletAndDownloadsTheData() throws Exception {
        host.start();
        waitFor(3000);
        host.step("type idField partner");
        host.step("type passwordField 1234");
        host.step("tap login_button");
        waitFor(1000);
        // a search with no number asks for it, and its button stays for the search with the number
        host.step("tap authButton");
        // The message is read from the toast_banner view inside the latest toast's custom view,
        // not from a plain toast text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals("사업자번호를 입력해주세요.", toast.getText().toString());
        assertTrue(host.find("authButton").isShown());
        // a number no store has: its alert, and the button stays for the right number
        host.step("type bizNoField 2208112345");
        host.step("tap authButton");
        waitFor(1000);
        // Taps the 확인 button on the alert raised for the unknown business number; authButton must
        // still be shown afterwards so the right number can be searched.
        host.step("tap 확인");
        assertTrue(host.find("authButton").isShown());
        host.step("type bizNoField 1234567890");
        host.step("tap authButton");
        waitFor(1000);
        // Choosing the found store's line and confirming the POS starts the authorisation. The
        // next 확인 and the 5 s wait let the data download and the move to the main screen run
        // before the token update is awaited.
        host.step("tap login_auth_line");
        host.step("tap login_pos_confirm");
        waitFor(1500);
        host.step("tap 확인");
        waitFor(5000);
        awaitTokenUpdate();
        // The authorisation number from the server's answer is saved under unionAuthNo; the
        // later-start tests seed this same value.
        assertEquals("A0001", prefs().getString("unionAuthNo", ""));
        assertTrue(host.top() instanceof ActivityMainT);
        assertTrue(count("MST_ITEMGROUP") > 0);
        assertTrue(count("MST_ITEM") > 0);
        assertTrue(((ActivityMainT) host.top()).getHomeFragment().isVisible());
        assertEquals("Demo Store", ((ActivityMainT) host.top()).getBinding().storeNameText.getText().toString());
    }

    @Test
    public void aCeoSavedInSettingsIsKeptAfterARestart() throws Exception {
        // Seeding these four preferences gives the start an already authorised store, so it skips
        // the login and goes to the main screen.
        prefs().edit().putString("unionAuthNo", "A0001").putString("storeCode", "S000000000001")
                .putString("unionPartnerID", "3000000000080").putString("unionAuthKey", "key-1").commit();
        host.start();
        waitFor(3000);
        awaitTokenUpdate();
        host.step("tap fourthTabIcon");
        waitFor(1000);
        host.step("tap btnTab2");
        host.step("type ceoOrPointLayout Choi");
        host.step("tap btnSave");
        waitFor(2000);
        host.step("wait 20000 [API-매장정보변경] 응답전문"); // the server's answer stores the settings
        host.step("log"); // the log read from here on: the second start's own token update
        host.step("close");
        // Closing and launching again restarts the app on the same preferences, so MS_CEO has to
        // come from what the first run stored.
        host.step("launch");
        waitFor(5000);
        awaitTokenUpdate();
        assertTrue(host.top() instanceof ActivityMainT);
        assertEquals("Choi", prefs().getString("MS_CEO", ""));
    }

    @Test
    public void aLaterStartWithAnAuthorisedStoreGoesStraightThrough() throws Exception {
        prefs().edit().putString("unionAuthNo", "A0001").putString("storeCode", "S000000000001")
                .putString("unionPartnerID", "3000000000080").putString("unionAuthKey", "key-1").commit();
        host.start();
        waitFor(3000);
        awaitTokenUpdate();
        assertTrue(host.top() instanceof ActivityMainT);
        // A shown dateTimeText confirms the main screen's header was drawn, not just that the
        // activity is on top.
        assertTrue(host.find("dateTimeText").isShown());
    }
}
