package com.tellevex.unionlite.master;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.http.HttpClient;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.sync.PosSync;
import app.touch.TouchCatalogLoader;
import app.touch.TouchItemCache;
import app.touch.TouchLoadResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellevex.unionlite.application.UnionApp;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowLooper;

import server.BackOfficeServer;

/** The master-data tests' setting: the seed store's settings, a fresh database with two groups, the catalog loaded, the back-office stand-in. */
final class MasterFixture {
    BackOfficeServer server;
    SharedPreferences prefs;
    PosOrderStore store;

    void start() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        UnionApp application = UnionApp.getInstance();
        prefs = application.getPrefs();
        prefs.edit().putInt("ordertype", 0).putString("unionPartnerID", "3000000000080").putString("storeCode", "S000000000001")
                .putString("brand", "99999999").putString("store", "S000000000001").putString("pos", "100")
                .putString("shift", "01").putString("userid", "SYS").putInt("level", 1).commit();
        store = application.getCache();
        // the screens' open gates (one screen per user level at a time), as a fresh start has them
        app.rollout.JsonParser.shown1 = app.rollout.JsonParser.shown2 = app.rollout.JsonParser.shown3 = false;
        app.rollout.JsonParser.shown4 = app.rollout.JsonParser.shown5 = app.rollout.JsonParser.shown6 = false;
        // The database helper is one per process: an earlier test's file is left behind for a fresh one.
        if (PosDatabaseHelper.instance != null) PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        store.dbHelper = PosDatabaseHelper.getInstance(application);
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (String[] g : new String[][]{{"00001", "Coffee", "1"}, {"00002", "Tea", "2"}}) {
            ContentValues row = new ContentValues();
            row.put("MG_BRAND", "99999999");
            row.put("MG_STORE", "S000000000001");
            row.put("MG_CODE", g[0]);
            row.put("MG_NAME", g[1]);
            row.put("MG_DOC", "");
            row.put("MG_USEYN", "Y");
            row.put("MG_SORT", Integer.parseInt(g[2]));
            db.insert("MST_ITEMGROUP", null, row);
        }
        loadCatalog();
    }

    void stop() {
        server.stop();
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
        TouchItemCache.groupKeys.clear();
        TouchItemCache.touchItems.clear();
        TouchItemCache.itemsByGroup.clear();
    }

    /**
     * The item registration the opener just started (an item-info page's item, mode E): renamed and saved there,
     * and its result handed back to the opener.
     */
    static void saveItemEdit(android.app.Activity opener, String name) {
        android.content.Intent edit = org.robolectric.Shadows.shadowOf(opener).getNextStartedActivity();
        com.tellevex.unionlite.activity.ActivityItemRegistration screen = org.robolectric.Robolectric
                .buildActivity(com.tellevex.unionlite.activity.ActivityItemRegistration.class, edit).setup().get();
        screen.getBinding().itemNameEdit.setText(name);
        screen.getBinding().emptyText.performClick();
        await(screen::isFinishing);
        org.robolectric.Shadows.shadowOf(opener).receiveResult(edit, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                org.robolectric.Shadows.shadowOf(screen).getResultIntent());
    }

    /** Items of group 00001 at 4,000, each {code, name, sort}, in MST_ITEM. */
    void addItems(String[][] items) {
        SQLiteDatabase db = store.dbHelper.getWritableDatabase();
        for (String[] it : items) {
            ContentValues item = new ContentValues();
            item.put("MM_BRAND", "99999999"); item.put("MM_STORE", "S000000000001"); item.put("MM_CODE", it[0]); item.put("MM_LNM", it[1]);
            item.put("MM_SNM", ""); item.put("MM_GRPCD", "00001"); item.put("MM_SORT", it[2]); item.put("MM_USEYN", "Y");
            item.put("MM_SCOST", "4000"); item.put("MM_OPENDIV", "1"); item.put("MM_VATRATE", "10"); item.put("MM_TRGYN", "1");
            item.put("MM_TAXDIV", "1"); item.put("MM_OPTDIV", "1"); item.put("MM_UPDT", "20240101000000");
            db.insertOrThrow("MST_ITEM", null, item);
        }
    }

    /** The touch catalog, as TouchLoaders.loadAll puts it into the cache. */
    @SuppressWarnings("unchecked")
    void loadCatalog() throws InterruptedException {
        TouchLoadResult result = (TouchLoadResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new TouchCatalogLoader(store, prefs, null, null).invoke(scope, cont));
        TouchItemCache.groupKeys.clear();
        TouchItemCache.groupKeys.addAll(result.groups);
        TouchItemCache.touchItems.clear();
        TouchItemCache.touchItems.addAll(result.items);
        TouchItemCache.itemsByGroup.clear();
        TouchItemCache.itemsByGroup.putAll(result.itemMap);
    }

    /** Runs the main looper until the condition holds (the server's reply is handled there), at most 20 s. */
    static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /** One section of the store's data on the stand-in (ALL_DATA). */
    JsonArray serverSection(String name) {
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        body.addProperty("SearchType", name);
        HashMap<String, String> headers = new HashMap<>(Map.of("Content-Type", "application/json", "Authorization", "YOUR_API_CODE"));
        Object[] got = new Object[1];
        new HttpClient().post(PosSync.endpointUrl("ALL_DATA"), headers, body, r -> got[0] = r);
        await(() -> got[0] != null);
        String data = (String) ((Map<?, ?>) got[0]).get("data");
        JsonObject all = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("DATA");
        return all.has(name) ? all.getAsJsonArray(name) : new JsonArray();
    }

    /** Records of one section stored on the stand-in (ALL_SAVE), as the back office holds them. */
    void serverSave(String name, String records) {
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        body.add(name, JsonParser.parseString(records));
        HashMap<String, String> headers = new HashMap<>(Map.of("Content-Type", "application/json", "Authorization", "YOUR_API_CODE"));
        Object[] got = new Object[1];
        new HttpClient().post(PosSync.endpointUrl("ALL_SAVE"), headers, body, r -> got[0] = r);
        await(() -> got[0] != null);
    }

    /** The record of a section whose field holds the value, or null. */
    JsonObject serverRecord(String section, String field, String value) {
        for (com.google.gson.JsonElement e : serverSection(section)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
