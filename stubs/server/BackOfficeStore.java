/*
 * Stand-in for the back-office server's data store (the server behind app.sync.PosSync.endpointUrl).
 * Own small code: partners, stores, POS authorisations, the store's data sections and the app
 * version, loaded from seed.json beside this file, changed only by the requests it is sent.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

public final class BackOfficeStore {

    /** Fields that identify one record of a section; a save with the same key replaces its fields. */
    static final Map<String, String[]> KEYS = Map.ofEntries(
            Map.entry("GrpData", new String[]{"GrpCode"}),
            Map.entry("ItemData", new String[]{"ItemCode"}),
            Map.entry("TableData", new String[]{"TableCode"}),
            Map.entry("TableFloorData", new String[]{"FloorNum"}),
            Map.entry("DetailOptionData", new String[]{"DetailOptionCode"}),
            Map.entry("PrintData", new String[]{"PrnCode"}),
            Map.entry("OrderMsgData", new String[]{"OrderMsgCode"}),
            Map.entry("CustData", new String[]{"CustCode"}),
            Map.entry("ItemImageData", new String[]{"ItemCode"}),
            Map.entry("OrderData", new String[]{"TableCode", "OrderNo"}),
            Map.entry("SellData", new String[]{"PosNo", "ReceiptNo", "SellDate"}),
            Map.entry("CustSellData", new String[]{"PosNo", "ReceiptNo", "SellDate", "CustCode", "SellType"}));

    /** Line-up sections: their fields are merged into the records of the section they order. */
    static final Map<String, String> LINEUPS = Map.of(
            "ItemLineData", "ItemData", "GrpLineData", "GrpData", "TableFloorLineData", "TableFloorData");

    /** Sections whose records are dated by SellDate and returned only inside the asked window. */
    static final java.util.Set<String> DATED = java.util.Set.of("SellData", "CustSellData");

    final JsonObject root;

    BackOfficeStore(JsonObject root) {
        this.root = root;
    }

    static BackOfficeStore seeded() {
        try (Reader in = new InputStreamReader(
                BackOfficeStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new BackOfficeStore(JsonParser.parseReader(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement e : root.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject partnerByApiCode(String apiCode) {
        return apiCode == null || apiCode.isEmpty() ? null : find("partners", "ApiCode", apiCode);
    }

    JsonObject partner(String partnerId) {
        return find("partners", "PartnerID", partnerId);
    }

    /** The store with this code, when it belongs to the partner (any partner for a null id). */
    JsonObject store(String partnerId, String storeCode) {
        JsonObject s = find("stores", "StoreCode", storeCode);
        if (s == null || partnerId != null && !str(s, "PartnerID").equals(partnerId)) return null;
        return s;
    }

    /** The store with this code as the server holds it (its StoreConfig, its Data sections), for tests to read. */
    public JsonObject storeByCode(String storeCode) {
        return store(null, storeCode);
    }

    /** The settings ALL_SAVE's StoreConfig stored for a store (null before any), as a test reads them. */
    public synchronized JsonObject storeConfig(String storeCode) {
        JsonObject s = store(null, storeCode);
        return s == null ? null : s.getAsJsonObject("StoreConfig");
    }

    /** A copy of one data section of a store as the requests left it (tests read what the app sent). */
    public synchronized JsonArray records(String storeCode, String name) {
        JsonObject s = store(null, storeCode);
        return s == null ? new JsonArray() : section(s, name).deepCopy();
    }

    static JsonArray section(JsonObject store, String name) {
        JsonObject data = store.getAsJsonObject("Data");
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    static String keyOf(JsonObject rec, String[] fields) {
        StringBuilder sb = new StringBuilder();
        for (String f : fields) {
            String v = str(rec, f);
            // sale dates are compared by day: "2024-01-02 10:00:00" and "20240102" are one day
            sb.append(f.equals("SellDate") ? day(v) : v).append('\u0001');
        }
        return sb.toString();
    }

    static String day(String date) {
        String digits = date.replaceAll("[^0-9]", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : digits;
    }

    static JsonObject indexOf(JsonArray arr, String[] fields, JsonObject rec) {
        String key = keyOf(rec, fields);
        for (JsonElement e : arr) {
            if (keyOf(e.getAsJsonObject(), fields).equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Saves one section sent by ALL_SAVE into the store. Masters are merged by key; a sale whose
     * key is already stored is refused as a duplicate key, as the real database would (point
     * adjustments, which carry no receipt, aside).
     * Returns the section's result {CODE, MSG}.
     */
    JsonObject save(JsonObject store, String name, JsonElement sent) {
        JsonArray records = new JsonArray();
        if (sent.isJsonArray()) records = sent.getAsJsonArray();
        else if (sent.isJsonObject()) records.add(sent);
        if (name.equals("StoreConfig")) {
            JsonObject config = store.has("StoreConfig") ? store.getAsJsonObject("StoreConfig") : new JsonObject();
            for (Map.Entry<String, JsonElement> f : sent.getAsJsonObject().entrySet()) config.add(f.getKey(), f.getValue());
            store.add("StoreConfig", config);
            // the store's details (name, CEO, numbers, address) are what AUTH_CHECK and the store search answer from then on
            for (String f : new String[]{"StoreName", "BizNo", "BizType", "BizKind", "CEO", "Tel", "Fax", "ZipCode", "Addr", "AddrDetail"})
                if (config.has(f)) store.add(f, config.get(f));
            if (config.has("Lite_Phone")) store.add("Mobile", config.get("Lite_Phone"));
            return result("S00000", "saved");
        }
        if (name.equals("OrderDataMove")) return moveOrder(store, sent.getAsJsonObject());
        // a floor's place in the line-up (SubCol3) is what its tables carry down to the POS (TableData SubCol3, the POS's TB_IMG)
        if (name.equals("TableFloorLineData")) {
            for (JsonElement f : records) {
                for (JsonElement t : section(store, "TableData")) {
                    if (str(t.getAsJsonObject(), "FloorNum").equals(str(f.getAsJsonObject(), "FloorNum"))) t.getAsJsonObject().add("SubCol3", f.getAsJsonObject().get("SubCol3"));
                }
            }
        }
        String target = LINEUPS.getOrDefault(name, name);
        String[] key = KEYS.get(target);
        if (key == null) return result("E00002", "unknown section " + name);
        JsonArray arr = section(store, target);
        int saved = 0;
        for (JsonElement e : records) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject old = indexOf(arr, key, rec);
            // a point adjustment is sent as CustSellData without a receipt (ReceiptNo 0): each one
            // is a movement of its own, never a duplicate of an earlier one
            boolean adjustment = target.equals("CustSellData") && str(rec, "ReceiptNo").matches("0*");
            if (DATED.contains(target)) {
                if (old != null && !adjustment) return result("E00010", "Violation of PRIMARY KEY constraint 'PK_" + target + "': duplicate key " + keyOf(rec, key).replace('\u0001', ' ').trim());
                arr.add(rec.deepCopy());
                // a return names the sale it cancels in CancelData: that sale is answered as returned from then on
                JsonObject cancelled = rec.has("CancelData") && rec.get("CancelData").isJsonObject() ? indexOf(arr, key, rec.getAsJsonObject("CancelData")) : null;
                if (cancelled != null) cancelled.addProperty("SellType", "판매(반)");
            } else if (old != null) {
                for (Map.Entry<String, JsonElement> f : rec.entrySet()) old.add(f.getKey(), f.getValue());
            } else if (LINEUPS.containsKey(name) && !(target.equals("TableFloorData") && hasFloor(store, rec))) {
                return result("E00003", target + " has no record " + keyOf(rec, key).trim());
            } else {
                arr.add(rec.deepCopy());
            }
            saved++;
        }
        return result("S00000", saved + " saved");
    }

    /** A floor exists once a table stands on it: its line-up (TableFloorLineData) starts its floor record. */
    static boolean hasFloor(JsonObject store, JsonObject floor) {
        for (JsonElement t : section(store, "TableData")) {
            if (str(t.getAsJsonObject(), "FloorNum").equals(str(floor, "FloorNum"))) return true;
        }
        return false;
    }

    /** OrderDataMove {AfterTableCode, StoreCode, OrderNo, FirstOrderDate}: the open order goes to another table (a move or a join). */
    JsonObject moveOrder(JsonObject store, JsonObject move) {
        JsonObject joined = null;
        for (JsonElement e : section(store, "OrderData")) {
            if (str(e.getAsJsonObject(), "TableCode").equals(str(move, "AfterTableCode"))) joined = e.getAsJsonObject();
        }
        for (JsonElement e : section(store, "OrderData")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "OrderNo").equals(str(move, "OrderNo"))
                    && (!move.has("FirstOrderDate") || day(str(order, "FirstOrderDate")).equals(day(str(move, "FirstOrderDate"))))) {
                if (joined == null || joined == order) {
                    order.addProperty("TableCode", str(move, "AfterTableCode"));
                    return result("S00000", "moved");
                }
                // a join: the target table's open order takes the moved order's lines, and the moved order is closed
                if (!joined.has("DetailData") || !joined.get("DetailData").isJsonArray()) joined.add("DetailData", new JsonArray());
                if (order.has("DetailData") && order.get("DetailData").isJsonArray()) joined.getAsJsonArray("DetailData").addAll(order.getAsJsonArray("DetailData"));
                section(store, "OrderData").remove(e);
                return result("S00000", "joined");
            }
        }
        // an order the server does not hold joined into one it holds: the held order stands for both
        if (joined != null) return result("S00000", "joined");
        // an order the server does not hold yet (one an order POS sent to the main POS, which uploads only its own
        // table orders) is recorded at the table it moved to
        JsonObject order = new JsonObject();
        order.addProperty("StoreCode", str(move, "StoreCode"));
        order.addProperty("TableCode", str(move, "AfterTableCode"));
        order.add("OrderNo", move.get("OrderNo"));
        order.addProperty("FirstOrderDate", str(move, "FirstOrderDate"));
        section(store, "OrderData").add(order);
        return result("S00000", "moved");
    }

    /** Removes the records sent by ALL_DELETE (matched by key, or a bare code for a one-field key); OrderTableData clears a table's orders. */
    JsonObject delete(JsonObject store, String name, JsonElement sent) {
        if (name.equals("OrderTableData")) {
            String table = str(sent.getAsJsonObject(), "TableCode");
            int n = removeIf(section(store, "OrderData"), o -> str(o, "TableCode").equals(table));
            return result("S00000", n + " deleted");
        }
        String[] key = KEYS.get(name);
        if (key == null || !sent.isJsonArray()) return result("E00002", "unknown section " + name);
        int n = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            // a section may be sent as a list of its key values alone (GrpData, ItemData, PrintData: their codes)
            JsonObject rec = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!e.isJsonObject()) rec.add(key[0], e);
            String k = keyOf(rec, key);
            n += removeIf(section(store, name), o -> keyOf(o, key).equals(k));
        }
        return result("S00000", n + " deleted");
    }

    static int removeIf(JsonArray arr, java.util.function.Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = arr.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) { it.remove(); n++; }
        }
        return n;
    }

    /**
     * The store's sections for ALL_DATA: all of them for an empty SearchType, else the one named.
     * Sales sections hold only the records whose SellDate lies in [start, end] (yyyyMMdd).
     */
    JsonObject data(JsonObject store, String searchType, String start, String end) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> sec : store.getAsJsonObject("Data").entrySet()) {
            if (!searchType.isEmpty() && !searchType.equals(sec.getKey())) continue;
            JsonArray arr = sec.getValue().getAsJsonArray().deepCopy();
            if (DATED.contains(sec.getKey())) {
                removeIf(arr, r -> {
                    String d = day(str(r, "SellDate"));
                    return !start.isEmpty() && d.compareTo(day(start)) < 0 || !end.isEmpty() && d.compareTo(day(end)) > 0;
                });
            }
            liveRecords(arr);
            if (sec.getKey().equals("SellData")) for (JsonElement sale : arr) joinLines(sale.getAsJsonObject(), str(store, "StoreCode"));
            out.add(sec.getKey(), arr);
        }
        return out;
    }

    /**
     * A sale as the server's download gives it: its detail lines (and their options) joined with the sale's
     * PosNo, ReceiptNo and SellDate, as the sale's detail table holds them; its cards with the sale's
     * EndTimeDate and SellDate, as its card table holds them; the StoreCode of its store (a return is uploaded without one).
     */
    static void joinLines(JsonObject sale, String storeCode) {
        sale.addProperty("StoreCode", storeCode);
        if (sale.has("CardData") && sale.get("CardData").isJsonArray())
            for (JsonElement c : sale.getAsJsonArray("CardData")) withSale(c.getAsJsonObject(), sale, "EndTimeDate", "SellDate");
        if (!sale.has("DetailData") || !sale.get("DetailData").isJsonArray()) return;
        for (JsonElement e : sale.getAsJsonArray("DetailData")) {
            JsonObject line = e.getAsJsonObject();
            JsonArray options = line.has("OptionData") && line.get("OptionData").isJsonArray() ? line.getAsJsonArray("OptionData") : new JsonArray();
            for (JsonElement o : options) withSale(o.getAsJsonObject(), sale, "PosNo", "ReceiptNo", "SellDate");
            withSale(line, sale, "PosNo", "ReceiptNo", "SellDate");
        }
    }

    static void withSale(JsonObject line, JsonObject sale, String... keys) {
        for (String key : keys) if (!line.has(key)) line.add(key, sale.get(key));
    }

    /** The files of the released app versions, by FileName (GET /apk/<FileName>). */
    final Map<String, byte[]> files = new java.util.HashMap<>();

    /**
     * A new app version released by the back office (AppCode, ReleaseType, VersionName, VersionCode,
     * FileName; the fields not sent as the app's earlier version has them) with its file: the version
     * check answers it from now on.
     */
    public JsonObject release(JsonObject version, byte[] file) {
        if (str(version, "VersionCode").isEmpty() || str(version, "FileName").isEmpty()) return result("E00002", "VersionCode and FileName are required");
        JsonObject v = new JsonObject();
        for (JsonElement e : root.getAsJsonArray("versions")) {
            JsonObject earlier = e.getAsJsonObject();
            if (str(earlier, "AppCode").equals(str(version, "AppCode")) && str(earlier, "ReleaseType").equals(str(version, "ReleaseType"))) v = earlier.deepCopy();
        }
        v.remove("DownloadUrl");
        for (Map.Entry<String, JsonElement> f : version.entrySet()) if (!f.getKey().equals("File")) v.add(f.getKey(), f.getValue());
        root.getAsJsonArray("versions").add(v);
        files.put(str(v, "FileName"), file);
        return result("S00000", "released");
    }

    /** The app reads any DelFlag sent as "deleted": a live record ("N" in the store) goes out without one, nested lists too. */
    static void liveRecords(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) liveRecords(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "DelFlag").equals("N")) o.remove("DelFlag");
            for (Map.Entry<String, JsonElement> f : o.entrySet()) liveRecords(f.getValue());
        }
    }

    static JsonObject result(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("CODE", code);
        r.addProperty("MSG", msg);
        return r;
    }
}
