/*
 * Checks the version check and the update download by running the app through a Host driver, which
 * takes text steps such as "wait 3000" and "tap 확인" and writes its output into a byte buffer.
 * setUp starts a server and seeds the settings of an authorised store; release() publishes version
 * 3 (1.0.2) with a small byte payload. Depending on when release is called, a test expects a
 * current-version toast, an alert offering V-1.0.2, a downloaded APK with an install intent, or no
 * file once the prompt is cancelled. tearDown waits for the start work, stops the server and
 * clears any alert left open.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.rollout.JsonParser;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.application.UnionApp;
import com.tellevex.unionlite.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.BackOfficeServer;

/** The version check (at the start and from Home's menu) and the update download, against the back-office stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AppUpdateTest {
    private BackOfficeServer server;
    /**
     * The Host prints into this buffer with autoflush; the download test searches it for the
     * started intent's text.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        // an authorised store: the start goes straight to the main screen
        UnionApp.getInstance().getPrefs().edit().putString("unionAuthNo", "A0001").putString("storeCode", "S000000000001")
                .putString("unionPartnerID", "3000000000080").putString("unionAuthKey", "key-1").commit();
        host = new Host(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws InterruptedException {
        // the main screen's start (catalog load, token update) answers before the test ends
        SalesFragmentTest.awaitStartWork(host.top() instanceof ActivityMainT ? (ActivityMainT) host.top() : null);
        server.stop();
        // Levels 1 to 6 are cleared so an alert left by one test does not carry into the next.
        for (int level = 1; level <= 6; level++) JsonParser.clearLevel(level); // an alert left open
    }

    private void release() {
        JsonObject v = new JsonObject();
        v.addProperty("AppCode", "ANDROID_POS");
        v.addProperty("ReleaseType", "REAL");
        v.addProperty("VersionCode", "3");
        v.addProperty("VersionName", "1.0.2");
        v.addProperty("FileName", "unionlite-1.0.2.apk");
        server.store.release(v, "APK 1.0.2".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theCheckSaysCurrentAtTheStartAndFromHome() throws Exception {
        host.start();
        host.step("wait 3000");
        assertTrue(host.top() instanceof ActivityMainT);
        host.step("tap home_version_button");
        host.step("wait 1000");
        assertTrue(host.top() instanceof ActivityMainT);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals("최신 버전입니다.", toast.getText().toString());
    }

    @Test
    public void theStartOffersANewerVersion() throws Exception {
        release();
        host.start();
        host.step("wait 3000");
        assertTrue(host.top() instanceof ActivityAlert);
        assertTrue(((TextView) host.find("valueTwo")).getText().toString().contains("V-1.0.2"));
    }

    @Test
    public void aNewerVersionDownloadsAndAsksToInstall() throws Exception {
        host.start();
        host.step("wait 3000");
        // Published after the start has run, so only the check from Home's menu can find the newer
        // version.
        release();
        host.step("tap home_version_button");
        host.step("wait 1000");
        host.step("tap 확인");
        host.step("wait 3000");
        // The file is expected in the UNIONLITE folder of the external files dir, named by the
        // release's FileName, holding the payload bytes.
        File apk = new File(UnionApp.getInstance().getExternalFilesDir(null), "UNIONLITE/unionlite-1.0.2.apk");
        assertEquals("APK 1.0.2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        String out = printed.toString(StandardCharsets.UTF_8);
        // The started install intent, as the Host printed it, must point at a content URI under
        // the app's provider with the package-archive MIME type.
        assertTrue(out.contains("act=android.intent.action.VIEW dat=content://com.tellevex.unionlite.provider/"));
        assertTrue(out.contains("typ=application/vnd.android.package-archive"));
    }

    @Test
    public void cancellingTheUpdatePromptDownloadsNothing() throws Exception {
        host.start();
        host.step("wait 3000");
        release();
        host.step("tap home_version_button");
        host.step("wait 1000");
        // Cancelling must leave the main screen on top and no APK file written.
        host.step("tap 취소");
        host.step("wait 3000");
        assertTrue(host.top() instanceof ActivityMainT);
        assertTrue(!new File(UnionApp.getInstance().getExternalFilesDir(null), "UNIONLITE/unionlite-1.0.2.apk").exists());
    }
}
