/*
 * Drives the table-settings screen of the main activity against a local back-office server and a
 * freshly seeded table master. open() seeds preferences, swaps in a new database helper and
 * inserts four tables on two floors. It then opens the order page's first tab, the table fragment
 * and its settings, and keeps the settings view for the tests. Each test taps through that view
 * and then polls the database with waitFor, because the saved rows may land after the taps return.
 * close() waits for the main screen's token answers, tears down the activity and the server, and
 * drops the database singleton so the next test builds a new one.
 */
package app.openprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.order.OrderPageFragment;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.receipt.TableOrderFragment;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;
import net.jalriro.MainPosFixture;
import com.tellevex.unionlite.host.Host;

import java.time.Duration;

import server.BackOfficeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The table settings (FragTableSetting) of the table screen: a zone or a table deleted, the zones' order saved, a table renamed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FragTableSettingTest {
    private ActivityController<ActivityMainT> controller;
    private PosOrderStore store;
    private BackOfficeServer backOffice;
    private View settings;

    @Before
    public void open() throws Exception {
        backOffice = BackOfficeServer.start(0);
        // The local back office's URL goes in before the activity is built, and close() clears the
        // property again.
        System.setProperty("unionlite.serverUrl", backOffice.url());
        UnionApp app = ApplicationProvider.getApplicationContext();
        app.getPrefs().edit().putInt("ordertype", 0).putInt("saletype", 1).putString("pos", "100").putString("brand", "99999999")
                .putString("store", "S000000000001").putString("storeCode", "S000000000001").putString("unionPartnerID", "3000000000080").putString("shift", "01")
                .putString("userid", "SYS").putString("dbSocketPort", "0").commit();
        store = app.getCache();
        // The helper singleton is closed and nulled so getInstance builds a new one, and the store
        // is given that instance before any rows are inserted.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(app);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        // the seed's floors: 1F (T1, T2) and Hall (T3, T4)
        for (int t = 1; t <= 4; t++) {
            int floor = t <= 2 ? 1 : 2;
            ContentValues cv = new ContentValues();
            cv.put("TB_BRAND", "99999999"); cv.put("TB_STORE", "S000000000001"); cv.put("TB_FIDX", floor); cv.put("TB_TIDX", t);
            cv.put("TB_FNM", floor == 1 ? "1F" : "Hall"); cv.put("TB_TNM", "T" + t); cv.put("TB_USEYN", "Y"); cv.put("TB_INGYN", "N");
            // TB_IMG starts as the floor number, which the zone-order test expects to swap;
            // TB_THEME takes the table number.
            cv.put("TB_ARRANGE", "12"); cv.put("TB_IMG", String.valueOf(floor)); cv.put("TB_THEME", String.valueOf(t));
            cv.put("TB_UPDT", "20240101000000");
            db.insertOrThrow("MST_TABLE", null, cv);
        }
        // setup() takes the activity through create, start and resume before the order page is
        // looked up.
        controller = Robolectric.buildActivity(ActivityMainT.class).setup();
        OrderPageFragment page = controller.get().getOrderFragment();
        idle();
        // commitNow shows the order page at once, so its view exists for the tab click below.
        controller.get().getSupportFragmentManager().beginTransaction().show(page).commitNow();
        page.getView().findViewById(R.id.firstTab).performClick();
        idle();
        TableOrderFragment tables = (TableOrderFragment) page.getChildFragmentManager().findFragmentByTag("table");
        // The click on view_0729 brings up the table-setting fragment, whose view every test works
        // in.
        tables.getView().findViewById(R.id.view_0729).performClick();
        idle();
        settings = tables.getTableSettingFragment().getView();
    }

    @After
    public void close() throws InterruptedException {
        MainPosFixture.awaitAnswers(MainPosFixture::tokensAnswered); // the main screen's token update answers on the main looper
        controller.pause().stop().destroy();
        backOffice.stop();
        System.clearProperty("unionlite.serverUrl");
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    private void idle() {
        // Runs the main looper's queued tasks and the delayed ones that fall due within the next
        // 500 ms of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tap(View v) {
        v.performClick();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so a position
     * off screen ends in a NullPointerException here.
     */
    private View row(int list, int position, int child) {
        return ((RecyclerView) settings.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    private void waitFor(String sql, String expected) throws InterruptedException {
        // Up to 50 rounds of a 100 ms sleep and an idle give about 5 s of wall time and 25 s of
        // looper time. The final assert names the query when the value never arrives.
        for (int i = 0; i < 50 && !expected.equals(store.selectString(sql)); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(sql, expected, store.selectString(sql));
    }

    @Test
    public void aZoneIsDeletedWithItsTables() throws Exception {
        tap(settings.findViewById(R.id.zoneEditButton));
        tap(row(R.id.zoneRecycler, 1, R.id.view_0cb8));
        tap(settings.findViewById(R.id.view_03d5));
        // Row 1 of the zone list is Hall, floor 2: its two tables go, while 1F's T1 and T2 stay.
        waitFor("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FIDX = 2", "0");
        assertEquals("2", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FIDX = 1"));
    }

    @Test
    public void aTableIsDeleted() throws Exception {
        tap(settings.findViewById(R.id.tableEditButton));
        tap(row(R.id.tableRecycler, 0, R.id.image_0cbb));
        tap(settings.findViewById(R.id.view_03d5));
        // Row 0 of the table list is T1, so once it goes, 3 of the 4 seeded tables remain.
        waitFor("SELECT COUNT(*) FROM MST_TABLE WHERE TB_TIDX = 1", "0");
        assertEquals("3", store.selectString("SELECT COUNT(*) FROM MST_TABLE"));
    }

    /** The list's drag as its ItemTouchHelper drives it: row FROM picked up, moved onto row TO, released. */
    private void drag(int list, int from, int to) {
        RecyclerView rv = settings.findViewById(list);
        // The ItemTouchHelper is taken as the list's first item decoration, and its private
        // mCallback is read by reflection.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(rv.getItemDecorationAt(0), "mCallback");
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(from);
        // Selecting, moving and clearing in this order mirror a drag that the helper starts,
        // carries over the target row and releases.
        callback.onSelectedChanged(row, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(rv, row, rv.findViewHolderForAdapterPosition(to));
        callback.clearView(rv, row);
        idle();
    }

    @Test
    public void theZonesOrderIsSaved() throws Exception {
        tap(settings.findViewById(R.id.zoneEditButton));
        // Hall is dragged from row 1 to row 0, ahead of 1F.
        drag(R.id.zoneRecycler, 1, 0);
        tap(settings.findViewById(R.id.zoneSaveButton));
        // After the save, Hall's table T3 carries TB_IMG 1 and 1F's T1 carries 2, the reverse of
        // the seeded values.
        waitFor("SELECT TB_IMG FROM MST_TABLE WHERE TB_TIDX = 3", "1");
        assertEquals("2", store.selectString("SELECT TB_IMG FROM MST_TABLE WHERE TB_TIDX = 1"));
        boolean sent = false;
        // The |= keeps sent true once any TableFloorData record the back office holds for the
        // store has FloorNum 2 with SubCol3 1, Hall's floor in its new first place.
        for (com.google.gson.JsonElement f : backOffice.store.records("S000000000001", "TableFloorData")) {
            sent |= f.getAsJsonObject().get("FloorNum").getAsString().equals("2") && f.getAsJsonObject().get("SubCol3").getAsString().equals("1");
        }
        assertTrue(sent);
    }


    @Test
    public void aTableIsRenamedByAShortTouch() throws Exception {
        tap(settings.findViewById(R.id.tableEditButton));
        // a finger down on T2's handle and lifted at once: the list's ItemTouchHelper reads it as a tap
        shortTouch(R.id.tableRecycler, 1, R.id.view_0cba);
        // The table form opens filled with T2's name. Confirming hides it, and the rename reaches
        // MST_TABLE only after tableSaveButton.
        View form = settings.findViewById(R.id.timeoutBinding);
        EditText name = settings.findViewById(R.id.nameInput);
        assertTrue(form.isShown());
        assertEquals("T2", name.getText().toString());
        name.setText("Window");
        tap(settings.findViewById(R.id.confirmButton));
        assertFalse(form.isShown());
        tap(settings.findViewById(R.id.tableSaveButton));
        waitFor("SELECT TB_TNM FROM MST_TABLE WHERE TB_TIDX = 2", "Window");
    }

    /** A finger down on a row's child and lifted at once, through the list (its ItemTouchHelper reads it as a tap). */
    private void shortTouch(int list, int position, int child) {
        RecyclerView rv = settings.findViewById(list);
        View handle = row(list, position, child);
        Rect at = new Rect();
        handle.getDrawingRect(at);
        // The handle's drawing rect is moved into the list's coordinates, so both events land on
        // the handle's center.
        rv.offsetDescendantRectToMyCoords(handle, at);
        long now = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same point, with no move in between.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        idle();
    }

    /** A short touch on Hall's name opens the settings' zone form with Hall; renamed and saved, its tables carry the new name. */
    @Test
    public void aZoneIsEditedByAShortTouchOnItsName() throws Exception {
        tap(settings.findViewById(R.id.zoneEditButton));
        // text_0cb7 in row 1 is Hall's name.
        shortTouch(R.id.zoneRecycler, 1, R.id.text_0cb7);
        EditText name = settings.findViewById(R.id.nameEdit);
        assertTrue(name.isShown());
        assertEquals("Hall", name.getText().toString());
        name.setText("Patio");
        tap(settings.findViewById(R.id.fzmAddItemText));
        // Every floor-2 row must carry the new name before the count below is read.
        waitFor("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FIDX = 2 AND TB_FNM <> 'Patio'", "0");
        // the zone takes the form's size too: the default 12 (the fixture's arrangement names no size)
        assertEquals("12", store.selectString("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FNM = 'Patio'"));
        // The zone form's name field is hidden once the zone is saved.
        assertFalse(name.isShown());
    }

    /** The zone form's own delete, confirmed: the zone goes with its tables. */
    @Test
    public void theZoneFormDeletesItsZone() throws Exception {
        tap(settings.findViewById(R.id.zoneEditButton));
        shortTouch(R.id.zoneRecycler, 1, R.id.text_0cb7);
        tap(settings.findViewById(R.id.fzmOtLayout3));
        tap(settings.findViewById(R.id.view_03d5));
        waitFor("SELECT COUNT(*) FROM MST_TABLE WHERE TB_FIDX = 2", "0");
        // Confirming the delete also closes the zone form.
        assertFalse(settings.findViewById(R.id.nameEdit).isShown());
    }
}
