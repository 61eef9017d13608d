/*
 * Stand-in for the back-office REST server that the app reaches through app.sync.PosSync.endpointUrl
 * (the endpoints and payloads the app sends). Own small code on the JDK's HttpServer: every
 * endpoint is a JSON POST answered {CODE, MSG, DATA} from BackOfficeStore, computed from the request;
 * GET /apk/<FileName> serves a released app version's file.
 * Run alone (port: first argument, else property backoffice.port, else 8080):
 *   mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.BackOfficeServer -Dbackoffice.port=8080
 * Tests start it in-process on a free port (start(0)).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import static server.BackOfficeStore.result;
import static server.BackOfficeStore.str;

public final class BackOfficeServer {

    static final String P = "/api/v3/out/light/pos";
    static final String V2 = "/api/v2/out/light/pos/user";

    /** Body fields that name the caller, not a data section. */
    static final Set<String> IDENTITY = Set.of("PartnerID", "StoreCode", "AcceptIP", "AcceptCatalog", "TabletToken", "PosNo");

    public final BackOfficeStore store = BackOfficeStore.seeded();
    private final HttpServer http;

    public BackOfficeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static BackOfficeServer start(int port) throws IOException {
        BackOfficeServer s = new BackOfficeServer(port);
        s.http.start();
        return s;
    }

    /** The base URL to give the app's serverUrl setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackOfficeServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backoffice.port", "8080")));
        System.out.println("back-office stand-in at " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().startsWith("/apk/")) {
            sendFile(ex);
            return;
        }
        int status = 200;
        JsonObject reply;
        try {
            JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                reply = answer(ex.getRequestURI().getPath(), auth, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
            if (reply == null) {
                status = 404;
                reply = result("E00404", "no such endpoint " + ex.getRequestURI().getPath());
            } else if (reply.has("status")) {
                status = reply.remove("status").getAsInt();
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = result("E00400", "bad request: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET /apk/<FileName>: the bytes of a released version's file (what the app's update downloads). */
    private void sendFile(HttpExchange ex) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.files.get(ex.getRequestURI().getPath().substring("/apk/".length()));
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (file != null) os.write(file);
        }
    }

    JsonObject answer(String path, String auth, JsonObject req) {
        switch (path) {
            case P + "/partner/login": return login(req);
            case P + "/auth/list": return authList(req);
            case P + "/store/auth/check": return storeCheck(req);
            case P + "/store/auth/new": return authNew(req);
            case P + "/auth/check": return authCheck(req);
            case P + "/store/auth/update": return authUpdate(req);
            case V2 + "/auth/request": return authRequest(req);
            case V2 + "/store/insert": return storeInsert(req);
            // the back office's own side: a new app version and its file ("File", text)
            case "/api/v3/apk/version/insert": return store.release(req, str(req, "File").getBytes(StandardCharsets.UTF_8));
            case "/api/v3/store/sell/insert": return sellInsert(req);
        }
        // the data endpoints need the partner's API code in Authorization
        JsonObject partner = store.partnerByApiCode(auth);
        boolean data = path.startsWith(P + "/store/") || path.equals("/api/v3/apk/version/check");
        if (!data) return null;
        if (partner == null) {
            JsonObject r = result("E00403", "unauthorized");
            r.addProperty("status", 403);
            return r;
        }
        if (path.equals("/api/v3/apk/version/check")) return versionCheck(req);
        JsonObject s = store.store(str(partner, "PartnerID"), str(req, "StoreCode"));
        if (s == null) return result("E00004", "unknown store " + str(req, "StoreCode"));
        switch (path) {
            case P + "/store/all/data": return ok(store.data(s, str(req, "SearchType"), str(req, "SearchStartDate"), str(req, "SearchEndDate")));
            case P + "/store/all/save": return saveAll(s, req);
            case P + "/store/all/delete": return deleteAll(s, req);
            case P + "/store/table/order/insert": return ok(null, store.save(s, "OrderData", req));
            case P + "/store/table/order/list/inside": return ok(store.data(s, "OrderData", "", ""));
            case P + "/store/token/update": {
                JsonObject a = posAuth(s, str(req, "PosNo"), null);
                if (a == null) return result("E00009", "no authorisation for POS " + str(req, "PosNo"));
                a.addProperty("TabletToken", str(req, "TabletToken"));
                return result("S00000", "token saved");
            }
        }
        return null;
    }

    /**
     * The back office's own side: a store's sales recorded there {StoreCode, SellData}, each as a POS uploads it
     * (ALL_SAVE's SellData: DetailData lines with their OptionData); the day's download (ALL_DATA) gives them back.
     */
    JsonObject sellInsert(JsonObject req) {
        JsonObject s = store.store(null, str(req, "StoreCode"));
        if (s == null) return result("E00004", "unknown store " + str(req, "StoreCode"));
        return store.save(s, "SellData", req.has("SellData") ? req.get("SellData") : new JsonArray());
    }

    static JsonObject ok(JsonObject data) {
        JsonObject r = result("S00000", "success");
        r.add("DATA", data);
        return r;
    }

    static JsonObject ok(JsonObject data, JsonObject res) {
        if (data != null) res.add("DATA", data);
        return res;
    }

    /** The store's authorisation with this PosNo or AuthNo. */
    static JsonObject posAuth(JsonObject s, String posNo, String authNo) {
        for (JsonElement e : s.getAsJsonArray("Auths")) {
            JsonObject a = e.getAsJsonObject();
            if (posNo != null && str(a, "PosNo").equals(posNo) || authNo != null && str(a, "AuthNo").equals(authNo)) return a;
        }
        return null;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) o.addProperty(keys[i], str(from, keys[i + 1]));
        return o;
    }

    static JsonObject bizInfo(JsonObject s) {
        return copy(s, "Name", "StoreName", "BizNo", "BizNo", "Tel", "Tel", "CEO", "CEO",
                "StoreCode", "StoreCode", "Addr", "Addr", "AddrDetail", "AddrDetail", "BizType", "BizType",
                "BizKind", "BizKind", "ZipCode", "ZipCode", "Fax", "Fax", "Phone", "Mobile");
    }

    JsonObject login(JsonObject req) {
        JsonObject p = store.find("partners", "UserID", str(req, "UserID"));
        if (p == null || !str(p, "Password").equals(str(req, "Password"))) return result("E00005", "아이디 또는 비밀번호가 일치하지 않습니다.");
        return ok(copy(p, "PartnerID", "PartnerID", "PartnerName", "PartnerName", "PartnerIP", "PartnerIP",
                "PartnerCatalog", "PartnerCatalog"));
    }

    JsonObject authList(JsonObject req) {
        String bizNo = str(req, "BizNo").replace("-", "");
        for (JsonElement e : store.root.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "PartnerID").equals(str(req, "PartnerID")) && str(s, "BizNo").replace("-", "").equals(bizNo)) {
                JsonObject data = new JsonObject();
                data.add("StoreBizInfo", bizInfo(s));
                JsonArray list = new JsonArray();
                for (JsonElement a : s.getAsJsonArray("Auths")) {
                    JsonObject item = copy(a.getAsJsonObject(), "AuthNo", "AuthNo", "PosNo", "PosNo", "AuthName", "AuthName");
                    item.addProperty("UseYn", str(a.getAsJsonObject(), "AuthKey").isEmpty() ? "N" : "Y");
                    list.add(item);
                }
                data.add("AuthList", list);
                return ok(data);
            }
        }
        return result("E00004", "등록된 사업자번호가 없습니다.");
    }

    /** S00001 with the store, its business info and partner for a known store; S00000 for a new one. */
    JsonObject storeCheck(JsonObject req) {
        JsonObject s = store.store(str(req, "PartnerID"), str(req, "StoreCode"));
        if (s == null) return result("S00000", "신규 가맹점");
        JsonObject p = store.partner(str(s, "PartnerID"));
        JsonObject data = new JsonObject();
        data.add("StoreBizInfo", bizInfo(s));
        data.add("Store", copy(s, "StoreCode", "StoreCode", "StoreName", "StoreName", "AcceptIP", "AcceptIP",
                "AcceptCatalog", "AcceptCatalog", "Tel", "Tel", "Phone", "Mobile"));
        data.add("Partner", copy(p, "PartnerID", "PartnerID", "Name", "PartnerName", "BizNo", "BizNo",
                "PartnerCatalog", "PartnerCatalog", "PartnerIP", "PartnerIP"));
        JsonObject r = result("S00001", "기가맹점");
        r.add("DATA", data);
        return r;
    }

    /** An authorisation (POS line) for a known store: the POS's free line, else a new one numbered next. */
    JsonObject authNew(JsonObject req) {
        JsonObject s = store.store(str(req, "PartnerID"), str(req, "StoreCode"));
        if (s == null) return result("E00004", "unknown store " + str(req, "StoreCode"));
        String posNo = str(req, "PosNo").isEmpty() ? "100" : str(req, "PosNo");
        JsonObject held = posAuth(s, posNo, null);
        // A line of this POS that no device holds yet (or this device already holds) is bound to the device.
        if (held != null && (str(held, "AuthKey").isEmpty() || str(held, "AuthKey").equals(str(req, "AuthKey")))) {
            held.addProperty("AuthKey", str(req, "AuthKey"));
            return ok(copy(held, "AuthNo", "AuthNo", "PosNo", "PosNo"));
        }
        if (held != null) return result("E00006", "POS " + posNo + " is already authorised");
        JsonObject a = new JsonObject();
        a.addProperty("AuthNo", str(s, "StoreCode") + "-" + (s.getAsJsonArray("Auths").size() + 1));
        a.addProperty("PosNo", posNo);
        a.addProperty("AuthName", "POS " + posNo);
        a.addProperty("AuthKey", str(req, "AuthKey"));
        s.getAsJsonArray("Auths").add(a);
        return ok(copy(a, "AuthNo", "AuthNo", "PosNo", "PosNo"));
    }

    /**
     * The program's authorisation: the store and AuthNo must exist, and the device's AuthKey must
     * be the one bound to it (the first check binds a free authorisation to the device).
     */
    JsonObject authCheck(JsonObject req) {
        JsonObject s = store.store(null, str(req, "StoreCode"));
        if (s == null) return result("E00004", "등록되지 않은 가맹점입니다.");
        JsonObject a = posAuth(s, null, str(req, "AuthNo"));
        if (a == null) return result("E00009", "인증번호가 없습니다.");
        String key = str(req, "AuthKey");
        if (!str(a, "AuthKey").isEmpty() && !str(a, "AuthKey").equals(key)) return result("E00008", "다른 기기에서 사용 중인 인증번호입니다.");
        a.addProperty("AuthKey", key);
        JsonObject d = copy(s, "AcceptCatalog", "AcceptCatalog", "AcceptIP", "AcceptIP", "Bizno", "BizNo",
                "BizKind", "BizKind", "BizType", "BizType", "InternetYn", "InternetYn", "OrderDomain", "OrderDomain",
                "Ceo", "CEO", "Mobile", "Mobile", "Addr", "Addr", "AddrDetail", "AddrDetail", "Name", "StoreName",
                "STID", "StoreCode", "PTID", "PartnerID", "AspYn", "AspYn", "RemoteSvcYn", "RemoteSvcYn",
                "Tel", "Tel", "BlockedYn", "BlockedYn", "PriceSvcYn", "PriceSvcYn");
        d.addProperty("OrderPort", s.has("OrderPort") ? s.get("OrderPort").getAsInt() : 0);
        d.addProperty("SvcQty", s.getAsJsonArray("Auths").size());
        return ok(d);
    }

    JsonObject authUpdate(JsonObject req) {
        JsonObject s = store.store(str(req, "PartnerID"), str(req, "StoreCode"));
        JsonObject a = s == null ? null : posAuth(s, null, str(req, "AuthNo"));
        if (a == null) return result("E00009", "인증번호가 없습니다.");
        for (String k : new String[]{"AppVersion", "OSVersion", "RAM", "ComputerName"}) a.addProperty(k, str(req, k));
        return result("S00000", "갱신되었습니다.");
    }

    /** A phone check number, derived from the phone number and the request count, kept for the store insert. */
    JsonObject authRequest(JsonObject req) {
        String phone = str(req, "Phone").isEmpty() ? str(req, "HandPhone") : str(req, "Phone");
        if (phone.replaceAll("[^0-9]", "").length() < 10) return result("E00002", "휴대폰 번호를 확인해 주세요.");
        JsonArray requests = store.root.getAsJsonArray("authRequests");
        String number = String.format("%06d", Math.floorMod((phone + requests.size()).hashCode(), 1000000));
        JsonObject r = new JsonObject();
        r.addProperty("Phone", phone);
        r.addProperty("AuthNumber", number);
        requests.add(r);
        return ok(copy(r, "AuthNumber", "AuthNumber"));
    }

    /** A new store for the partner: a fresh code, no authorisations, empty sections. */
    JsonObject storeInsert(JsonObject req) {
        if (store.partner(str(req, "PartnerID")) == null) return result("E00004", "unknown partner " + str(req, "PartnerID"));
        for (JsonElement e : store.root.getAsJsonArray("stores")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "BizNo").equals(str(req, "BizNo")) && str(o, "StoreName").equals(str(req, "StoreName"))) return result("E00006", "이미 등록된 가맹점입니다.");
        }
        JsonObject s = new JsonObject();
        for (Map.Entry<String, JsonElement> f : req.entrySet()) s.add(f.getKey(), f.getValue());
        s.addProperty("StoreCode", String.format("S%06d", store.root.getAsJsonArray("stores").size() + 1));
        s.add("Auths", new JsonArray());
        s.add("Data", new JsonObject());
        store.root.getAsJsonArray("stores").add(s);
        return ok(copy(s, "StoreCode", "StoreCode"));
    }

    JsonObject saveAll(JsonObject s, JsonObject req) {
        if (!str(req, "TabletToken").isEmpty()) {
            JsonObject a = posAuth(s, str(req, "PosNo"), null);
            if (a != null) a.addProperty("TabletToken", str(req, "TabletToken"));
        }
        return each(s, req, true);
    }

    JsonObject deleteAll(JsonObject s, JsonObject req) {
        return each(s, req, false);
    }

    /** Applies every section of the body; the reply carries each section's result and the first failure. */
    JsonObject each(JsonObject s, JsonObject req, boolean save) {
        JsonObject r = result("S00000", "success");
        for (Map.Entry<String, JsonElement> sec : req.entrySet()) {
            if (IDENTITY.contains(sec.getKey())) continue;
            JsonObject res = save ? store.save(s, sec.getKey(), sec.getValue()) : store.delete(s, sec.getKey(), sec.getValue());
            r.add(sec.getKey(), res);
            if (str(r, "CODE").equals("S00000") && !str(res, "CODE").equals("S00000")) {
                r.addProperty("CODE", str(res, "CODE"));
                r.addProperty("MSG", sec.getKey() + ": " + str(res, "MSG"));
            }
        }
        return r;
    }

    /**
     * The newest version of the app and release asked for: E00007 when the version sent is already
     * that one, else its record in both forms the app reads (the start's No/Idx/FileName/EssentialYn/
     * DownUrl/UseYn and Home's AppCode/ForceUpdateYn/DownloadUrl ...), its file served by this stand-in.
     */
    JsonObject versionCheck(JsonObject req) {
        JsonArray versions = store.root.getAsJsonArray("versions");
        JsonObject latest = null;
        int no = 0;
        for (int i = 0; i < versions.size(); i++) {
            JsonObject v = versions.get(i).getAsJsonObject();
            if (!str(v, "AppCode").equals(str(req, "AppCode")) || !str(v, "ReleaseType").equals(str(req, "ReleaseType"))) continue;
            if (latest == null || Integer.parseInt(str(v, "VersionCode")) > Integer.parseInt(str(latest, "VersionCode"))) {
                latest = v;
                no = i + 1;
            }
        }
        if (latest == null) return result("E00004", "no version for " + str(req, "AppCode"));
        String sent = str(req, "VersionCode");
        if (!sent.isEmpty() && Integer.parseInt(sent) >= Integer.parseInt(str(latest, "VersionCode"))) return result("E00007", "최신 버전입니다.");
        JsonObject v = latest.deepCopy();
        String file = str(v, "FileName").isEmpty() ? str(v, "DownloadUrl").replaceAll(".*/", "") : str(v, "FileName");
        v.addProperty("No", no);
        v.addProperty("Idx", no);
        v.addProperty("FileName", file);
        v.addProperty("EssentialYn", str(v, "ForceUpdateYn").isEmpty() ? "N" : str(v, "ForceUpdateYn"));
        v.addProperty("UseYn", "Y");
        v.addProperty("DownloadUrl", url() + "/apk/" + file);
        v.addProperty("DownUrl", url() + "/apk/" + file);
        JsonObject d = new JsonObject();
        d.add("Version", v);
        return ok(d);
    }
}
