package com.tellevex.unionlite.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.tellevex.unionlite.activity.ActivityInitialization;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackOfficeServer;

/**
 * The walk from the start on a phone (360 by 740 dp): the login and the main screen show no control or text that is
 * 0 px, off the screen, covered or in its background's colour, and a touch on each of the header's tab icons
 * reaches it and shows its tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {
    private BackOfficeServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        host = new Host(new PrintStream(new ByteArrayOutputStream()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment tab(String tag) {
        return ((ActivityMainT) host.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theLoginAndTheTabsAreUsableOnAPhone() throws Exception {
        host.start();
        host.step("wait 3000");
        assertTrue(host.top() instanceof ActivityInitialization);
        assertEquals("the login", List.of(), host.layoutFaults());
        // the login of steps/login-main-pos.txt, each button by a touch
        host.step("type idField partner");
        host.step("type passwordField 1234");
        host.step("press login_button");
        host.step("wait 1000");
        host.step("type bizNoField 1234567890");
        host.step("press authButton");
        host.step("wait 1000");
        host.step("press login_auth_line");
        host.step("press login_pos_confirm");
        host.step("wait 1500");
        host.step("press 확인");
        host.step("wait 5000");
        assertTrue(host.top() instanceof ActivityMainT);
        assertTrue(tab("tab_home").isVisible());
        assertEquals("the Home tab", List.of(), host.layoutFaults());
        // each tab by a touch on its icon (press fails where the touch lands elsewhere)
        String[][] tabs = {{"secondTabIcon", "tab_sales"}, {"thirdTabIcon", "tab_master"}, {"fourthTabIcon", "tab_agent"}, {"firstTabIcon", "tab_home"}};
        for (String[] t : tabs) {
            host.step("press " + t[0]);
            host.step("wait 1000");
            assertTrue(t[1] + " shown", tab(t[1]).isVisible());
            assertEquals(t[1], List.of(), host.layoutFaults());
        }
        // Home's 판매: the order page
        host.step("press home_sale_button");
        host.step("wait 1500");
        assertTrue(tab("order_page").isVisible());
        assertEquals("the order page", List.of(), host.layoutFaults());
    }
}
