package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.home.CategoryFragment;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Master tab: its category page lists the groups, a group added through its Add button joins the list; on the item page Add opens the item screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MasterTabTest {
    private final MasterFixture fx = new MasterFixture();

    @Before
    public void setUp() throws Exception {
        fx.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void addOpensTheGroupThenTheItemScreen() throws Exception {
        ActivityMainT main = Robolectric.buildActivity(ActivityMainT.class).setup().get();
        idle();
        fx.loadCatalog();
        main.getBinding().thirdTabIcon.performClick();
        idle();
        CategoryFragment master = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_master");
        assertEquals(2, master.groupFragment.dataList.size());
        ((View) master.binding.style).performClick();
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityItemGroupRegistration.class.getName(), group.getComponent().getClassName());
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, group).setup().get();
        screen.getBinding().groupNameInput.setText("Juice");
        screen.getBinding().categoryButton.performClick();
        MasterFixture.await(screen::isFinishing);
        shadowOf(main).receiveResult(group, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        assertEquals("Juice", master.groupFragment.dataList.get(2).getAsString("MG_NAME"));
        ((View) master.binding.startSelectableDate).performClick();
        idle();
        assertEquals(1, master.tabIndex);
        ((View) master.binding.style).performClick();
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityItemRegistration.class.getName(), item.getComponent().getClassName());
        assertEquals("00001", item.getStringExtra("categoryCode"));
    }
}
