/*
 * Seeds MST_ITEMGROUP and MST_ITEM through a minimal activity's database helper, loads them with
 * TouchItemCache.fetchTouchItems, then reads and edits the static collections holding groups,
 * per-group item lists and the flat item list. A group is looked up by a key of a two-digit page
 * and a two-digit index, and each loaded group's list ends with the 99999999 row. The static
 * collections and the helper singleton are reset around every test, so one test's rows do not
 * reach the next.
 */
package app.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.order2.PosDatabaseHelper;
import app.ui.base.CustomActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order page's groups and items: read from the database into TouchItemCache, then edited there. */
@RunWith(RobolectricTestRunner.class)
public class TouchItemCacheTest {
    /**
     * An empty concrete subclass gives Robolectric an activity to build, with the preferences and
     * database helper the cache reads.
     */
    public static class HostActivity extends CustomActivity {
    }

    private CustomActivity activity;
    private SharedPreferences prefs;
    private SQLiteDatabase db;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        prefs = activity.preferences;
        // Brand and store match the seeded rows' B1 and S1.
        prefs.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105").commit();
        db = activity.getDbHelper().dbHelper.getWritableDatabase();
        // These collections are static and keep an earlier test's contents unless cleared.
        TouchItemCache.keyOrder.clear();
        TouchItemCache.groupKeys.clear();
        TouchItemCache.touchItems.clear();
        TouchItemCache.itemsByGroup.clear();
    }

    @After
    public void close() {
        // Closing and dropping the singleton makes the next test open a new helper.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private void group(String code, String name, String sort) {
        ContentValues cv = new ContentValues();
        cv.put("MG_BRAND", "B1"); cv.put("MG_STORE", "S1"); cv.put("MG_CODE", code); cv.put("MG_NAME", name);
        cv.put("MG_SORT", sort); cv.put("MG_USEYN", "Y");
        db.insertOrThrow("MST_ITEMGROUP", null, cv);
    }

    private void item(String code, String name, String group, String sort, String useYn) {
        ContentValues cv = new ContentValues();
        cv.put("MM_BRAND", "B1"); cv.put("MM_STORE", "S1"); cv.put("MM_CODE", code); cv.put("MM_LNM", name);
        cv.put("MM_SNM", ""); cv.put("MM_GRPCD", group); cv.put("MM_SORT", sort); cv.put("MM_USEYN", useYn);
        cv.put("MM_SCOST", "1000"); cv.put("MM_OPENDIV", "1");
        db.insertOrThrow("MST_ITEM", null, cv);
    }

    private Object load() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        TouchItemCache.fetchTouchItems(activity.getDbHelper(), prefs, activity, result::set);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper so
        // posted work can run; null means no answer in time.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static ArrayList<String> codes(ArrayList rows) {
        ArrayList<String> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(((ContentValues) row).getAsString("MM_CODE"));
        }
        return out;
    }

    @Test
    public void groupsAndTheirItemsComeFromTheDatabaseInSortOrder() throws InterruptedException {
        group("00001", "Coffee", "2");
        group("00002", "Tea", "1");
        item("A1", "Latte", "00001", "2", "Y");
        item("A2", "Americano", "00001", "1", "Y");
        item("A3", "Old", "00001", "0", "N");
        item("B1", "Green", "00002", "1", "Y");

        assertEquals(1, load());

        // Tea sorts first; the category group closes the list.
        assertEquals(3, TouchItemCache.groupKeys.size());
        ArrayList groups = TouchItemCache.copySorted(TouchItemCache.groupKeys);
        assertEquals("Tea", ((ContentValues) groups.get(0)).getAsString("MG_NAME"));
        ContentValues coffee = (ContentValues) groups.get(1);
        // The key 0001 reads as page 00 and index 01, the layout traced in the last test; in the
        // item list below, A2's MM_SORT 1 puts it ahead of A1's 2.
        assertEquals("0001", TouchItemCache.buildGroupKey(coffee));
        // Unused items stay out; the "+ 상품" row comes last.
        assertEquals(java.util.Arrays.asList("A2", "A1", "99999999"), codes(TouchItemCache.getTouchItems(coffee)));
    }

    @Test
    public void removingAndMovingItemsKeepsGroupsAndTheFlatListInStep() throws InterruptedException {
        group("00001", "Coffee", "1");
        group("00002", "Tea", "2");
        item("A1", "Latte", "00001", "1", "Y");
        item("A2", "Americano", "00001", "2", "Y");
        item("B1", "Green", "00002", "1", "Y");
        load();
        ContentValues coffee = (ContentValues) TouchItemCache.copySorted(TouchItemCache.groupKeys).get(0);
        ContentValues tea = (ContentValues) TouchItemCache.copySorted(TouchItemCache.groupKeys).get(1);

        // Only MM_CODE is set, and it alone picks the item to remove.
        ContentValues latte = new ContentValues();
        latte.put("MM_CODE", "A1");
        TouchItemCache.removeTouchItem(coffee, latte);
        assertEquals(java.util.Arrays.asList("A2", "99999999"), codes(TouchItemCache.getTouchItems(coffee)));
        // The removal also reaches the flat list of all items.
        assertTrue(!codes(TouchItemCache.getAllTouchItems()).contains("A1"));

        // The placeholder row is never removed.
        ContentValues placeholder = new ContentValues();
        placeholder.put("MM_CODE", "99999999");
        TouchItemCache.removeTouchItem(coffee, placeholder);
        // Still A2 and the placeholder.
        assertEquals(2, TouchItemCache.getTouchItems(coffee).size());

        // Moving Americano to Tea takes it out of Coffee and renames it everywhere.
        ContentValues americano = new ContentValues();
        americano.put("MM_CODE", "A2");
        americano.put("MM_LNM", "Iced Americano");
        // Coffee is the source group and tea the target; the values carry the code to find and the
        // new long name.
        TouchItemCache.updateTouchItem(coffee, tea, americano);
        assertEquals(java.util.Arrays.asList("99999999"), codes(TouchItemCache.getTouchItems(coffee)));
        assertTrue(codes(TouchItemCache.getTouchItems(tea)).contains("A2"));
        for (Object row : TouchItemCache.getAllTouchItems()) {
            if ("A2".equals(((ContentValues) row).getAsString("MM_CODE"))) {
                assertEquals("Iced Americano", ((ContentValues) row).getAsString("MM_LNM"));
            }
        }
    }

    @Test
    public void aGroupWithoutPositionHasNoKeyAndNoItems() {
        ContentValues noPosition = new ContentValues();
        noPosition.put("MG_CODE", "00009");
        // Without TC_GPAGE and TC_GIDX no key is built, and the lookup gives an empty list rather
        // than null.
        assertNull(TouchItemCache.buildGroupKey(noPosition));
        assertEquals(0, TouchItemCache.getTouchItems(noPosition).size());
        ContentValues page = new ContentValues();
        page.put("TC_GPAGE", "1");
        page.put("TC_GIDX", "3");
        // Page 1 and index 3 are each padded to two digits, giving 01 and then 03.
        assertEquals("0103", TouchItemCache.buildGroupKey(page));
    }
}
