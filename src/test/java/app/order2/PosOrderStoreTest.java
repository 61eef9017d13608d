/*
 * Robolectric tests of PosOrderStore on the helper's real database. They cover bill and order
 * number sequences, table locks between POS terminals, held bills and master replacement. They
 * also cover prepaid payment reservations, sale commits with stock, table orders, single record
 * saves, table reset and ready numbers. Setup writes brand, store, open date, POS, shift and user
 * to the default preferences and gives a new store the helper singleton. Teardown closes the
 * helper and nulls the singleton. Tests insert rows straight into the tables and check the outcome
 * with count().
 */
package app.order2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosOrderStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private PosOrderStore store;
    private SQLiteDatabase db;
    private SharedPreferences prefs;

    @Before
    public void open() {
        // commit is synchronous, so every test sees these values from its first line.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("brand", "B1").putString("store", "S1").putString("opendate", "20240105")
                .putString("pos", "01").putString("shift", "1").putString("userid", "U1").commit();
        store = new PosOrderStore();
        // The store reaches the database only through this field, so it is set before any call.
        store.dbHelper = PosDatabaseHelper.getInstance(context);
        db = store.dbHelper.getWritableDatabase();
    }

    @After
    public void close() {
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    /**
     * Returns column 0 of the first row as a long, for COUNT(*) and for single values such as
     * TS_OQTY; a query with no rows throws.
     */
    private long count(String sql, String... args) {
        return android.database.DatabaseUtils.longForQuery(db, sql, args);
    }

    @Test
    public void billNumbersCountPerShiftAndStopAt99999() {
        // Numbers run per brand, store, date and shift as five digits: shift 1 gives 00001 then
        // 00002, and shift 2 starts again at 00001.
        assertEquals("00001", PosOrderStore.nextBillNumber(db, "B1", "S1", "20240105", "1"));
        assertEquals("00002", PosOrderStore.nextBillNumber(db, "B1", "S1", "20240105", "1"));
        assertEquals("00001", PosOrderStore.nextBillNumber(db, "B1", "S1", "20240105", "2"));
        // Puts the next day's bill sequence at 99999, its last allowed number.
        ContentValues last = new ContentValues();
        last.put("UNS_BRAND", "B1"); last.put("UNS_STORE", "S1"); last.put("UNS_DATE", "20240106");
        last.put("UNS_SHIFT", "1"); last.put("UNS_TYPE", "BILL"); last.put("UNS_LAST_NO", 99999);
        last.put("UNS_UPDT", "x");
        db.insertOrThrow("TB_UNIFIED_NUMBER_SEQUENCE", null, last);
        // At 99999 the next bill is the empty string, not 100000 and not a wrap to 00001.
        assertEquals("", PosOrderStore.nextBillNumber(db, "B1", "S1", "20240106", "1"));
        // Order numbers keep their own sequence: two bills taken on this shift leave the first
        // order number at 00001.
        assertEquals("00001", PosOrderStore.nextOrderNumber(db, "B1", "S1", "20240105", "1"));
    }

    @Test
    public void tableLockIsRefusedToOtherPosUntilReleased() {
        ContentValues table = new ContentValues();
        table.put("TB_BRAND", "B1"); table.put("TB_STORE", "S1"); table.put("TB_FIDX", "1"); table.put("TB_TIDX", "2");
        table.put("TB_INGYN", "N");
        db.insertOrThrow("MST_TABLE", null, table);
        // A free table (TB_INGYN N) is locked for POS 01, which gets N.
        assertEquals("N", store.tryLockMstTable("B1", "S1", "1", "2", "01", "20240105120000"));
        // Another POS is refused with Y, the holding POS and the time it locked.
        assertEquals("Y|01|20240105120000", store.tryLockMstTable("B1", "S1", "1", "2", "02", "20240105120100"));
        // A table with no MST_TABLE row answers an error string instead of a lock state.
        assertEquals("error-tableNotFound", store.tryLockMstTable("B1", "S1", "9", "9", "01", "20240105120000"));
        // Released by the holder with its lock time; the answer is shown as the message if POS 02
        // is then refused.
        String released = store.releaseMstTableLock("B1", "S1", "1", "2", "01", "20240105120000");
        assertEquals(released, "N", store.tryLockMstTable("B1", "S1", "1", "2", "02", "20240105120100"));
    }

    @Test
    public void heldBillIsSavedAndCleared() {
        ContentValues line = new ContentValues();
        line.put("HD_BRAND", "B1"); line.put("HD_STORE", "S1"); line.put("HD_DATE", "20240105"); line.put("HD_POS", "01");
        line.put("HD_SHIFT", "1"); line.put("HD_BILL", "00007"); line.put("HD_SEQN", "1"); line.put("HD_ITEMCD", "I1");
        ContentValues head = new ContentValues();
        head.put("HH_BRAND", "B1"); head.put("HH_STORE", "S1"); head.put("HH_DATE", "20240105"); head.put("HH_POS", "01");
        head.put("HH_SHIFT", "1"); head.put("HH_BILL", "00007");
        ArrayList<ContentValues> lines = new ArrayList<>();
        lines.add(line);
        // One line and one header for bill 00007.
        assertTrue(store.saveHoldSales(lines, head, "U1"));
        assertEquals(1, count("SELECT COUNT(*) FROM HOLD_SALED WHERE HD_BILL = ?", "00007"));
        assertEquals(1, count("SELECT COUNT(*) FROM HOLD_SALEH WHERE HH_BILL = ?", "00007"));
        // Recalling reads the held lines joined with their items.
        ContentValues item = new ContentValues();
        item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", "I1"); item.put("MM_LNM", "Tea");
        db.insertOrThrow("MST_ITEM", null, item);
        ArrayList recalled = store.selectRows(app.query.QueryBuilder.getHoldDetailQuery(prefs, "00007"), null);
        assertEquals(1, recalled.size());
        assertEquals("Tea", ((ContentValues) recalled.get(0)).getAsString("MM_LNM"));
        // Clearing bill 00007 empties both hold tables; the counts have no WHERE.
        assertEquals("success", store.clearHoldSaleByBill(prefs, "00007"));
        assertEquals(0, count("SELECT COUNT(*) FROM HOLD_SALED"));
        assertEquals(0, count("SELECT COUNT(*) FROM HOLD_SALEH"));
    }

    @Test
    public void masterReplaceRejectsForeignRowsAndClearAllEmptiesMasters() {
        ArrayList<ContentValues> items = new ArrayList<>();
        for (String code : new String[]{"I1", "I2"}) {
            ContentValues item = new ContentValues();
            item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", code);
            items.add(item);
        }
        // Two replaces with the same rows still leave two, so a replace does not append.
        assertTrue(store.replaceMstItem(items, "B1", "S1"));
        assertTrue(store.replaceMstItem(items, "B1", "S1"));
        assertEquals(2, count("SELECT COUNT(*) FROM MST_ITEM"));
        // The second row now names store S2 while the call asks for S1.
        items.get(1).put("MM_STORE", "S2");
        assertFalse(store.replaceMstItem(items, "B1", "S1"));
        // The refused replace leaves two rows in MST_ITEM.
        assertEquals(2, count("SELECT COUNT(*) FROM MST_ITEM"));
        store.clearAllTables();
        assertEquals(0, count("SELECT COUNT(*) FROM MST_ITEM"));
    }

    @Test
    public void prepaidPaymentReservationGetsBillAndStatus() {
        prefs.edit().putString("storeCode", "SC").commit();
        // The store code matches the preferences, so POS 02's request is prepared and takes the
        // shift's first bill, 00001.
        ContentValues reserved = store.prepareMainPosPayment(prefs, "REQ1", "SC", "02", 0, "", "", "", 5000);
        assertEquals("PREPARED", reserved.getAsString("MP_STATUS"));
        assertEquals("00001", reserved.getAsString("MP_BILL"));
        // The same request again answers the stored row; another open prepaid request of that POS is refused.
        assertEquals("00001", store.prepareMainPosPayment(prefs, "REQ1", "SC", "02", 0, "", "", "", 5000).getAsString("MP_BILL"));
        assertEquals("FAILED", store.prepareMainPosPayment(prefs, "REQ2", "SC", "02", 0, "", "", "", 5000).getAsString("MP_STATUS"));
        // REQ3 differs in both store code and POS and is refused as well.
        assertEquals("FAILED", store.prepareMainPosPayment(prefs, "REQ3", "OTHER", "03", 0, "", "", "", 5000).getAsString("MP_STATUS"));
        assertTrue(store.updatePaymentStatus("REQ1", "COMMITTED", "ok"));
        assertEquals("COMMITTED", store.getPaymentByRequestId("REQ1").getAsString("MP_STATUS"));
        // An unknown request id updates nothing and answers false.
        assertFalse(store.updatePaymentStatus("NOPE", "COMMITTED", "ok"));
    }

    /**
     * Builds the six key columns of one bill with table prefix p; for example p "TD" gives
     * TD_BRAND through TD_BILL, so header, line and payment of a bill share one key.
     */
    private static ContentValues saleKey(String p, String bill) {
        ContentValues v = new ContentValues();
        v.put(p + "_BRAND", "B1"); v.put(p + "_STORE", "S1"); v.put(p + "_DATE", "20240105");
        v.put(p + "_POS", "01"); v.put(p + "_SHIFT", "1"); v.put(p + "_BILL", bill);
        return v;
    }

    /**
     * One sale of item I1: quantity 2 at 1000 and one payment of 2000 = 2 × 1000. The answer is
     * printOrder's status string.
     */
    private String sell(String bill) {
        ContentValues head = saleKey("TH", bill);
        head.put("TH_TBLORDNO", "");
        ContentValues line = saleKey("TD", bill);
        line.put("TD_SEQN", "1"); line.put("TD_ITEMCD", "I1"); line.put("TD_CONT", 2); line.put("TD_COST", 1000);
        ContentValues pay = saleKey("TP", bill);
        pay.put("TP_SEQN", "1"); pay.put("TP_PAYAMT", 2000);
        ArrayList<ContentValues> lines = new ArrayList<>(); lines.add(line);
        ArrayList<ContentValues> pays = new ArrayList<>(); pays.add(pay);
        return store.printOrder(head, lines, pays, new ArrayList<>(), "U1", prefs, "");
    }

    @Test
    public void saleCommitWritesHeaderDetailsPaymentsAndStock() {
        ContentValues item = new ContentValues();
        // Stock flag 1 on I1; the TR_STOCK checks below expect a row for I1.
        item.put("MM_BRAND", "B1"); item.put("MM_STORE", "S1"); item.put("MM_CODE", "I1"); item.put("MM_STOCKDIV", "1");
        db.insertOrThrow("MST_ITEM", null, item);
        assertEquals("success", sell("00001"));
        assertEquals(1, count("SELECT COUNT(*) FROM TR_SALEH WHERE TH_BILL = '00001'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TR_SALED WHERE TD_BILL = '00001'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TR_SALEP WHERE TP_BILL = '00001'"));
        // Out quantity after one sale equals its 2 units.
        assertEquals(2, count("SELECT TS_OQTY FROM TR_STOCK WHERE TS_ITEMCD = 'I1'"));
        assertEquals("success", sell("00002"));
        assertEquals(2, count("SELECT COUNT(*) FROM TR_SALEH"));
        // The second sale adds to the same stock row: out 2 + 2 = 4.
        assertEquals(4, count("SELECT TS_OQTY FROM TR_STOCK WHERE TS_ITEMCD = 'I1'"));
        // With nothing in, the end quantity reads -4.
        assertEquals(-4, count("SELECT TS_EQTY FROM TR_STOCK WHERE TS_ITEMCD = 'I1'"));
    }

    @Test
    public void tableOrderIsSavedWithHeaderLinesAndPrintLog() {
        ContentValues table = new ContentValues();
        table.put("TB_BRAND", "B1"); table.put("TB_STORE", "S1"); table.put("TB_FIDX", "1"); table.put("TB_TIDX", "2");
        // No TB_INGYN is set on this table, yet POS 01 still gets the lock.
        db.insertOrThrow("MST_TABLE", null, table);
        // The order is kept only while this POS holds the table lock taken when it loaded the table.
        assertEquals("N", store.tryLockMstTable("B1", "S1", "1", "2", "01", "20240105120000"));
        ContentValues head = new ContentValues();
        head.put("OH_BRAND", "B1"); head.put("OH_STORE", "S1"); head.put("OH_FIDX", "1"); head.put("OH_TIDX", "2");
        head.put("OH_TABLENM", "T2"); head.put("OH_SALEAMT", 3000);
        ContentValues line = new ContentValues();
        line.put("OD_BRAND", "B1"); line.put("OD_STORE", "S1"); line.put("OD_FIDX", "1"); line.put("OD_TIDX", "2");
        line.put("OD_SEQ", "1"); line.put("OD_ITEMCD", "I1"); line.put("OD_CONT", 1);
        ContentValues print = new ContentValues();
        print.put("LO_ITEMCD", "I1"); print.put("LO_SEQN", "1");
        ArrayList<ContentValues> lines = new ArrayList<>(); lines.add(line);
        ArrayList<ContentValues> prints = new ArrayList<>(); prints.add(print);
        // POS 01 and the lock time it took above are passed, which ties the save to that lock.
        String result = store.saveOrder(prefs, lines, head, prints, new ArrayList<>(), "U1", "01", "20240105120000", "20240105");
        // The result string is the failure message, so a refusal shows its reason.
        assertTrue(result, result.startsWith("success-"));
        assertEquals(1, count("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_FIDX = '1' AND OH_TIDX = '2'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TR_ORDERD WHERE OD_FIDX = '1' AND OD_TIDX = '2'"));
        assertEquals(1, count("SELECT COUNT(*) FROM LOG_ORDERPRT"));
        store.releaseMstTableLock("B1", "S1", "1", "2", "01", "20240105120000");
        assertEquals("N", store.tryLockMstTable("B1", "S1", "1", "2", "02", "20240105130000"));
        // After release and POS 02's lock, POS 01 with its old time is refused with a fail-devNo
        // answer.
        assertTrue(store.saveOrder(prefs, lines, head, prints, new ArrayList<>(), "U1", "01", "20240105120000", "20240105").startsWith("fail-devNo"));
    }

    /** A key column the row does not hold (a print-log line not billed yet: no LO_BILLNO) is matched as empty. */
    @Test
    public void aRecordWithoutOneKeyColumnIsStillSaved() {
        ContentValues print = new ContentValues();
        print.put("LO_BRAND", "B1"); print.put("LO_STORE", "S1"); print.put("LO_DATE", "20240105");
        print.put("LO_ORDER", "00001"); print.put("LO_SEQN", 1); print.put("LO_ITEMCD", "I1");
        // TableRecord pairs the row with the table it is saved to.
        assertTrue(store.saveRecord(new TableRecord(print, "LOG_ORDERPRT"), "U1"));
        assertEquals(1, count("SELECT COUNT(*) FROM LOG_ORDERPRT WHERE LO_ITEMCD = 'I1'"));
    }

    @Test
    public void resetTableClearsOnlyThatTablesState() {
        // Tables 1/2 and 1/3 both start with 3 guests and send flag Y.
        for (int t : new int[]{2, 3}) {
            ContentValues state = new ContentValues();
            state.put("TT_BRAND", "B1"); state.put("TT_STORE", "S1"); state.put("TT_FIDX", 1); state.put("TT_TIDX", t);
            state.put("TT_GENDER", "M"); state.put("TT_CUSTQTY", "3"); state.put("TT_SENDYN", "Y");
            db.insertOrThrow("TR_TABLE", null, state);
        }
        store.resetTable(1, 2, "B1", "S1", "U1");
        // CAST reads the guest count, put as text, as a number: table 2 is back to 0 and table 3
        // keeps 3.
        assertEquals(0, count("SELECT CAST(TT_CUSTQTY AS INTEGER) FROM TR_TABLE WHERE TT_TIDX = 2"));
        assertEquals(3, count("SELECT CAST(TT_CUSTQTY AS INTEGER) FROM TR_TABLE WHERE TT_TIDX = 3"));
        // Exactly one row, the reset table, has its send flag turned back to N.
        assertEquals(1, count("SELECT COUNT(*) FROM TR_TABLE WHERE TT_SENDYN = 'N'"));
    }

    @Test
    public void readyNumberCountsUpPerSaleWhenEnabled() {
        // STR_308 set to "2" turns the ready number on, as the test name states.
        prefs.edit().putString("STR_308", "2").commit();
        assertEquals("success", sell("00001"));
        assertEquals("success", sell("00002"));
        // First sale gets ready number 1 and the next 2; CAST lets count() read it as a number.
        assertEquals(1, count("SELECT CAST(TH_RDYNO AS INTEGER) FROM TR_SALEH WHERE TH_BILL = '00001'"));
        assertEquals(2, count("SELECT CAST(TH_RDYNO AS INTEGER) FROM TR_SALEH WHERE TH_BILL = '00002'"));
    }
}
