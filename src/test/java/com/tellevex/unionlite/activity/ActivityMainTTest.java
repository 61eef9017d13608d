package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import app.touch.TouchItemCache;
import app.touch.TouchLoaders;
import com.bumptech.glide.c_2;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen: each tab button shows its tab; exit asks first and then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ActivityMainTTest {

    private static boolean shown(ActivityMainT activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void eachTabButtonShowsItsTab() throws Exception {
        ActivityMainT activity = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        // The master tab's first load takes the touch catalog as the app's catalog load leaves it.
        TouchLoaders.loadAll(UnionApp.getInstance().getCache(), c_2.p(activity), activity, null);
        for (int i = 0; i < 100 && TouchItemCache.groupKeys.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity, "tab_home"));
        activity.getBinding().secondTabIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity, "tab_sales") && !shown(activity, "tab_home"));
        activity.getBinding().thirdTabIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity, "tab_master"));
        activity.getBinding().fourthTabIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity, "tab_agent"));
        activity.getBinding().firstTabIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shown(activity, "tab_home"));
        // the screen's start sends the tablet's token (TOKEN_UPDATE): its answer comes in before the test ends
        MainPosFixture.awaitAnswers(MainPosFixture::tokensAnswered);
    }

    @Test
    public void exitAsksAndThenCloses() throws Exception {
        ActivityController<ActivityMainT> controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        ActivityMainT activity = controller.get();
        activity.getBinding().exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(!activity.isFinishing());
        // the confirm button of the alert CustomActivity.showTimedAlert shows
        activity.getAlertBinding().valueOne.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        // the screen's start sends the tablet's token (TOKEN_UPDATE): its answer comes in before the test ends
        MainPosFixture.awaitAnswers(MainPosFixture::tokensAnswered);
    }
}
