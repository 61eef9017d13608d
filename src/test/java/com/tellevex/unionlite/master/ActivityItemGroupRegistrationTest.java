package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.download.SaleUtils;
import app.touch.TouchItemCache;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Groups of the Master tab: add, rename and delete reach MST_ITEMGROUP and the server (GrpData). */
@RunWith(RobolectricTestRunner.class)
public class ActivityItemGroupRegistrationTest {
    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own fixture.
     */
    private final MasterFixture fx = new MasterFixture();

    @Before
    public void setUp() throws Exception {
        fx.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    /**
     * Returns the whole stored row for a group code. shortNameIsRefused relies on an absent code
     * giving a row of size 0 rather than null.
     */
    private ContentValues group(String code) {
        return fx.store.selectRow(" SELECT * FROM MST_ITEMGROUP WHERE MG_CODE = ? ", new String[]{code});
    }

    /** The group row's click on the category page (MultiTypeAdapter 6 → ItemClickListener 0): edit mode with the row. */
    private static Intent editIntent(ContentValues row) {
        // Seeds edit mode with both the code and the full row as a string map under "selectitem".
        // theEditFormShowsTheGroupsOwnCode removes the code extra to show that the row alone is
        // enough.
        return new Intent(ApplicationProvider.getApplicationContext(), ActivityItemGroupRegistration.class)
                .putExtra("mode", "E").putExtra("code", row.getAsString("MG_CODE")).putExtra("selectitem", SaleUtils.toStringMap(row))
                .putExtra("returncd", 20011).putExtra("requestCode", 20222);
    }

    @Test
    public void groupIsAddedRenamedAndDeleted() {
        // the Master tab's add button on the category page (ActionFunction 13, tab 0)
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), ActivityItemGroupRegistration.class)
                .putExtra("mode", "I").putExtra("returncd", 20013).putExtra("requestCode", 20222);
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, add).setup().get();
        // The insert form proposes the next free code before anything is saved; with the fixture's
        // groups this is 00003.
        assertEquals("00003", screen.getBinding().codeText.getText().toString());
        screen.getBinding().groupNameInput.setText("Juice");
        screen.getBinding().categoryButton.performClick();
        // the screen closes on the server's answer; the group joins the touch cache once its database read is back
        MasterFixture.await(() -> screen.isFinishing() && TouchItemCache.groupKeys.stream()
                .anyMatch(g -> "00003".equals(((ContentValues) g).getAsString("MG_CODE"))));
        // The await above has already covered both the screen closing and the touch cache catching
        // up, so the store is read only after the save is complete. MG_SORT 3 follows the new
        // code's number.
        assertEquals("Juice", group("00003").getAsString("MG_NAME"));
        assertEquals("3", group("00003").getAsString("MG_SORT"));
        assertEquals("Juice", fx.serverRecord("GrpData", "GrpCode", "00003").get("GrpName").getAsString());

        // The rename starts from the row just read back, so the form opens on the stored name
        // "Juice".
        ActivityItemGroupRegistration rename = Robolectric.buildActivity(ActivityItemGroupRegistration.class, editIntent(group("00003"))).setup().get();
        rename.getBinding().groupNameInput.setText("Fresh juice");
        rename.getBinding().categoryButton.performClick();
        MasterFixture.await(rename::isFinishing);
        assertEquals("Fresh juice", group("00003").getAsString("MG_NAME"));
        assertEquals("Fresh juice", fx.serverRecord("GrpData", "GrpCode", "00003").get("GrpName").getAsString());

        ActivityItemGroupRegistration delete = Robolectric.buildActivity(ActivityItemGroupRegistration.class, editIntent(group("00003"))).setup().get();
        delete.getBinding().deleteButton.performClick();
        // the confirm button of the alert CustomActivity.showTimedAlert shows
        delete.getAlertBinding().valueOne.performClick();
        MasterFixture.await(delete::isFinishing);
        // Deletion differs on the two sides: the local row stays with MG_USEYN set to "N", while
        // the server record disappears and serverRecord gives null.
        assertEquals("N", group("00003").getAsString("MG_USEYN"));
        assertNull(fx.serverRecord("GrpData", "GrpCode", "00003"));
    }

    @Test
    public void theEditFormShowsTheNameInItsFieldAndItsClearButtonEmptiesIt() {
        ActivityItemGroupRegistration edit = Robolectric.buildActivity(ActivityItemGroupRegistration.class, editIntent(group("00002"))).setup().get();
        assertEquals("Tea", edit.getBinding().groupNameInput.getText().toString());
        assertEquals(View.VISIBLE, edit.getBinding().g.getVisibility());
        edit.getBinding().g.performClick();
        assertEquals("", edit.getBinding().groupNameInput.getText().toString());
        assertEquals(View.GONE, edit.getBinding().g.getVisibility());
        // Saving with the emptied name must not close the screen.
        edit.getBinding().categoryButton.performClick();
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theEditFormShowsTheGroupsOwnCode() {
        // the edit form opened with the group's row alone (no code extra)
        Intent edit = editIntent(group("00002"));
        edit.removeExtra("code");
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, edit).setup().get();
        assertEquals("00002", screen.getBinding().codeText.getText().toString());
    }

    @Test
    public void shortNameIsRefused() {
        // This add has no returncd or requestCode extras, unlike the first test.
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), ActivityItemGroupRegistration.class).putExtra("mode", "I");
        ActivityItemGroupRegistration screen = Robolectric.buildActivity(ActivityItemGroupRegistration.class, add).setup().get();
        screen.getBinding().groupNameInput.setText("J");
        screen.getBinding().categoryButton.performClick();
        assertFalse(screen.isFinishing());
        // A name of one letter leaves no row for the code the form proposed.
        assertEquals(0, group("00003").size());
    }
}
