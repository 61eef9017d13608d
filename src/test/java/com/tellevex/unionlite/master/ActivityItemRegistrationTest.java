/*
 * Checks the item registration screen in add and edit mode against a local database and a running
 * back-office server, both set up fresh by MasterFixture for each test. Each test builds the
 * screen from an intent like the one the app sends, fills the bound fields and uses emptyText's
 * click as the save action. It then waits on the main looper until the screen finishes, and reads
 * the result both from MST_ITEM and from the server's ItemData section. Tax type, price, group and
 * soft deletion (MM_USEYN) are followed through an add, an edit and a delete of the same item.
 */
package com.tellevex.unionlite.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.touch.TouchItemCache;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.activity.ActivityItemRegistration;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Items of the Master tab: a new item with price, VAT type and group reaches MST_ITEM and the server; a blank name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ActivityItemRegistrationTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own fixture and
     * server.
     */
    private final MasterFixture fx = new MasterFixture();

    @Before
    public void setUp() throws Exception {
        // Starts the server on a free port and writes the store settings. It reopens the database
        // with groups 00001 and 00002 and loads the catalog, so TouchItemCache.groupKeys holds
        // both groups before any intent is built.
        fx.start();
    }

    @After
    public void tearDown() {
        // Closes the database helper and clears the static TouchItemCache lists; without this, the
        // next test would start with this test's groups and items.
        fx.stop();
    }

    /** The intent of the Master tab's add button on the item page (ActionFunction 13, tab 1) for the first group. */
    private static Intent addIntent() {
        // Index 0 is the first group the catalog loader returned; with no groups loaded this
        // throws before any screen opens.
        ContentValues group = (ContentValues) TouchItemCache.groupKeys.get(0);
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns non-text values such as the integer MG_SORT into strings, because
        // the extra is a String-to-String map.
        for (String key : group.keySet()) map.put(key, String.valueOf(group.get(key)));
        return new Intent(ApplicationProvider.getApplicationContext(), ActivityItemRegistration.class)
                .putExtra("mode", "I").putExtra("parentType", "S").putExtra("categoryCode", group.getAsString("MG_CODE"))
                .putExtra("categoryitem", map).putExtra("returncd", 20003).putExtra("requestCode", 20111);
    }

    /** A new item in another group, with the screen's defaults as it opens: fixed price and taxable (the order page shows MM_SCOST only for MM_OPENDIV "1"). */
    @Test
    public void newItemIsSavedLocallyAndOnTheServer() {
        ActivityItemRegistration screen = Robolectric.buildActivity(ActivityItemRegistration.class, addIntent()).setup().get();
        screen.getBinding().itemNameEdit.setText("Latte");
        screen.getBinding().salePriceEdit.setText("4500");
        // Position 1 is the second group in the spinner; the assertions on "00002" below rely on
        // that being Tea.
        screen.getBinding().groupSpinner.setSelection(1);
        screen.getBinding().emptyText.performClick();
        // Returns after at most 20 s even if the screen never finishes; a timeout then shows up as
        // the database and server assertions failing.
        MasterFixture.await(screen::isFinishing);

        ContentValues item = fx.store.selectRow(" SELECT * FROM MST_ITEM WHERE MM_LNM = ? ", new String[]{"Latte"});
        assertEquals("4500", item.getAsString("MM_SCOST"));
        assertEquals("1", item.getAsString("MM_OPENDIV"));
        assertEquals("1", item.getAsString("MM_TAXDIV"));
        assertEquals("00002", item.getAsString("MM_GRPCD"));
        // Posts an ALL_DATA request and scans ItemData for this ItemCode; it gets null when the
        // save never reached the server.
        JsonObject sent = fx.serverRecord("ItemData", "ItemCode", item.getAsString("MM_CODE"));
        assertNotNull(sent);
        assertEquals("4500", sent.get("SaleAmt").getAsString());
        // "포함" is the VatType text the server receives for MM_TAXDIV "1".
        assertEquals("포함", sent.get("VatType").getAsString());
        assertEquals("00002", sent.get("GrpCode").getAsString());
    }

    @Test
    public void blankNameIsRefused() {
        ActivityItemRegistration screen = Robolectric.buildActivity(ActivityItemRegistration.class, addIntent()).setup().get();
        screen.getBinding().salePriceEdit.setText("4500");
        screen.getBinding().emptyText.performClick();
        // Reads the text of the latest toast's custom view; if no toast was shown this throws
        // instead of failing the assertion.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_banner);
        assertEquals("상품 이름을 입력해 주세요.", toast.getText().toString());
        assertFalse(screen.isFinishing());
        assertTrue(fx.store.selectRows(" SELECT * FROM MST_ITEM ", null).isEmpty());
    }

    /** The order page's long-press on an item (ItemLongClickListener 0): edit mode with the item and its group. */
    private static Intent editIntent(ContentValues item) {
        ContentValues group = (ContentValues) TouchItemCache.groupKeys.get(0);
        return new Intent(ApplicationProvider.getApplicationContext(), ActivityItemRegistration.class)
                .putExtra("mode", "E").putExtra("parentType", "S").putExtra("code", item.getAsString("MM_CODE"))
                .putExtra("returncd", 20001).putExtra("categoryitem", app.download.SaleUtils.toStringMap(group))
                .putExtra("selectitem", app.download.SaleUtils.toStringMap(item)).putExtra("requestCode", 20111);
    }

    /** A tax-free item keeps its tax type through an edit: each pair of radios is one choice. */
    @Test
    public void itemIsEditedThenDeleted() {
        ActivityItemRegistration added = Robolectric.buildActivity(ActivityItemRegistration.class, addIntent()).setup().get();
        added.getBinding().itemNameEdit.setText("Latte");
        added.getBinding().salePriceEdit.setText("4500");
        // Checking secondaryRadio is what leads to MM_TAXDIV "2", which is asserted after the
        // edit.
        added.getBinding().secondaryRadio.setChecked(true);
        added.getBinding().emptyText.performClick();
        MasterFixture.await(added::isFinishing);
        ContentValues item = fx.store.selectRow(" SELECT * FROM MST_ITEM WHERE MM_LNM = ? ", new String[]{"Latte"});
        String code = item.getAsString("MM_CODE");

        // The edit screen is built from the stored row, so it starts from the saved tax type and
        // price.
        ActivityItemRegistration edit = Robolectric.buildActivity(ActivityItemRegistration.class, editIntent(item)).setup().get();
        edit.getBinding().salePriceEdit.setText("5000");
        edit.getBinding().emptyText.performClick();
        MasterFixture.await(edit::isFinishing);
        assertEquals("5000", fx.store.selectRow(" SELECT MM_SCOST FROM MST_ITEM WHERE MM_CODE = ? ", new String[]{code}).getAsString("MM_SCOST"));
        assertEquals("5000", fx.serverRecord("ItemData", "ItemCode", code).get("SaleAmt").getAsString());
        // tax-free when added, still tax-free after the edit (the screen checks 면세 for MM_TAXDIV 2)
        assertEquals("2", fx.store.selectRow(" SELECT MM_TAXDIV FROM MST_ITEM WHERE MM_CODE = ? ", new String[]{code}).getAsString("MM_TAXDIV"));

        // Re-reads the row so the delete screen gets the price of 5000 from after the edit, not
        // the row as first added.
        item = fx.store.selectRow(" SELECT * FROM MST_ITEM WHERE MM_CODE = ? ", new String[]{code});
        ActivityItemRegistration delete = Robolectric.buildActivity(ActivityItemRegistration.class, editIntent(item)).setup().get();
        // titleText's click starts the confirm alert rather than deleting at once.
        delete.getBinding().titleText.performClick();
        Intent alert = shadowOf(delete).getNextStartedActivity();
        assertEquals(ActivityAlert.class.getName(), alert.getComponent().getClassName());
        // Feeds the alert's answer back under request code 8989 with "end" true, as the screen
        // expects a confirmation.
        shadowOf(delete).receiveResult(alert, 8989, new Intent().putExtra("end", true));
        MasterFixture.await(delete::isFinishing);
        // The local delete keeps the row and sets MM_USEYN to "N", while the server drops the
        // record.
        assertEquals("N", fx.store.selectRow(" SELECT MM_USEYN FROM MST_ITEM WHERE MM_CODE = ? ", new String[]{code}).getAsString("MM_USEYN"));
        assertEquals(null, fx.serverRecord("ItemData", "ItemCode", code));
    }
}
