/*
 * Robolectric tests of how PosDatabaseHelper creates and upgrades its database. A fresh start must
 * create every table in TableSchema.ALL_TABLE_NAMES and five others at DATABASE_VERSION. A file
 * left at version 17 must end at version 18 with new columns on two payment tables, and existing
 * rows must get defaults. The helper is a static singleton, so the after-method closes it and
 * nulls instance before the next test.
 */
package app.order2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosDatabaseHelperTest {
    /**
     * Used both to open the helper and to find the helper's database file.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void closeHelper() {
        // A test can fail before the helper is ever opened, as when building the old file throws,
        // and then there is nothing to close.
        if (PosDatabaseHelper.instance != null) {
            PosDatabaseHelper.instance.close();
            PosDatabaseHelper.instance = null;
        }
    }

    private static Set<String> names(SQLiteDatabase db, String sql) {
        Set<String> out = new HashSet<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return out;
    }

    @Test
    public void firstStartCreatesEveryQueriedTableAtLastVersion() {
        // No file exists yet, so opening runs the create path.
        SQLiteDatabase db = PosDatabaseHelper.getInstance(context).getWritableDatabase();
        List<String> expected = new ArrayList<>(Arrays.asList(TableSchema.ALL_TABLE_NAMES));
        // Five tables checked besides TableSchema's list.
        expected.addAll(Arrays.asList("TB_MAIN_POS_PAYMENT", "TB_UNIFIED_NUMBER_SEQUENCE",
                "TB_ORDER_POS_PAYMENT_RECOVERY", "TR_TABLE", "TB_ORDER_VERSION"));
        Set<String> tables = names(db, "SELECT name FROM sqlite_master WHERE type = 'table'");
        for (String table : expected) {
            assertTrue("missing table " + table, tables.contains(table));
        }
        assertEquals(PosDatabaseHelper.DATABASE_VERSION, db.getVersion());
        assertTrue(context.getDatabasePath(PosDatabaseHelper.dbName).exists());
        // The same helper is handed out again.
        assertTrue(PosDatabaseHelper.getInstance(context) == PosDatabaseHelper.instance);
    }

    @Test
    public void upgradeFromVersion17AddsSaleTypeAndOrderColumns() {
        // Builds a version-17 file at the helper's own path before the helper exists, so opening
        // it runs the upgrade instead of the create.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(PosDatabaseHelper.dbName), null);
        old.execSQL("CREATE TABLE TB_MAIN_POS_PAYMENT (MP_REQUEST_ID TEXT PRIMARY KEY, MP_BRAND TEXT)");
        old.execSQL("CREATE TABLE TB_ORDER_POS_PAYMENT_RECOVERY (OPR_REQUEST_ID TEXT PRIMARY KEY, OPR_PAYMENT_LIST TEXT NOT NULL DEFAULT '')");
        old.execSQL("INSERT INTO TB_MAIN_POS_PAYMENT (MP_REQUEST_ID, MP_BRAND) VALUES (?, ?)", new Object[]{"R1", "B1"});
        old.setVersion(17);
        // Closed so the helper opens the file afresh.
        old.close();

        SQLiteDatabase db = PosDatabaseHelper.getInstance(context).getWritableDatabase();
        assertEquals(18, db.getVersion());
        assertTrue(names(db, "PRAGMA table_info(TB_MAIN_POS_PAYMENT)").containsAll(Arrays.asList("MP_SALE_TYPE", "MP_ORDER")));
        assertTrue(names(db, "PRAGMA table_info(TB_ORDER_POS_PAYMENT_RECOVERY)").containsAll(Arrays.asList("OPR_SALE_TYPE", "OPR_ORDER")));
        // An existing payment row reads sale type 1 and an empty order.
        try (Cursor c = db.rawQuery("SELECT MP_SALE_TYPE, MP_ORDER FROM TB_MAIN_POS_PAYMENT WHERE MP_REQUEST_ID = ?", new String[]{"R1"})) {
            assertTrue(c.moveToFirst());
            // 1 and the empty string are what the upgrade gives R1, a row written before the
            // columns existed.
            assertEquals(1, c.getInt(0));
            assertEquals("", c.getString(1));
        }
    }
}
