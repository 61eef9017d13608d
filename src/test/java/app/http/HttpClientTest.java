package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.BackOfficeServer;

/** The app's client against the back-office stand-in, and the stand-in's rules as the client reaches them. */
public class HttpClientTest {
    static final String P = "/api/v3/out/light/pos";
    BackOfficeServer server;

    @Before
    public void start() throws Exception {
        server = BackOfficeServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    static Map<?, ?> post(String url, String authorization, JsonObject body) throws InterruptedException {
        HashMap<String, String> headers = new HashMap<>(java.util.Collections.singletonMap("Content-Type", "application/json"));
        if (authorization != null) headers.put("Authorization", authorization);
        Object[] got = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        new HttpClient().post(url, headers, body, result -> { got[0] = result; done.countDown(); });
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        return (Map<?, ?>) got[0];
    }

    static JsonObject data(Map<?, ?> reply) {
        return JsonParser.parseString((String) reply.get("data")).getAsJsonObject();
    }

    static JsonObject store() {
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", "3000000000080");
        body.addProperty("StoreCode", "S000000000001");
        return body;
    }

    @Test
    public void savedSectionComesBackInAllData() throws Exception {
        JsonObject save = store();
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("GrpCode", "G09");
        group.addProperty("GrpName", "Desserts");
        groups.add(group);
        save.add("GrpData", groups);
        Map<?, ?> saved = post(server.url() + P + "/store/all/save", "YOUR_API_CODE", save);
        assertEquals("success", saved.get("state"));
        assertEquals("S00000", data(saved).get("CODE").getAsString());

        JsonObject ask = store();
        ask.addProperty("SearchType", "GrpData");
        Map<?, ?> all = post(server.url() + P + "/store/all/data", "YOUR_API_CODE", ask);
        JsonArray got = data(all).getAsJsonObject("DATA").getAsJsonArray("GrpData");
        assertEquals("Desserts", got.get(got.size() - 1).getAsJsonObject().get("GrpName").getAsString());
    }

    @Test
    public void sameSaleTwiceIsADuplicateKey() throws Exception {
        JsonObject sale = new JsonObject();
        sale.addProperty("PosNo", "100");
        sale.addProperty("ReceiptNo", "0001");
        sale.addProperty("SellDate", "20240102");
        JsonObject save = store();
        save.add("SellData", sale);
        assertEquals("S00000", data(post(server.url() + P + "/store/all/save", "YOUR_API_CODE", save)).get("CODE").getAsString());
        JsonObject again = data(post(server.url() + P + "/store/all/save", "YOUR_API_CODE", save));
        assertTrue(again.getAsJsonObject("SellData").get("MSG").getAsString().contains("PRIMARY KEY"));

        JsonObject ask = store();
        ask.addProperty("SearchType", "SellData");
        ask.addProperty("SearchStartDate", "20240103");
        ask.addProperty("SearchEndDate", "20240131");
        assertEquals(0, data(post(server.url() + P + "/store/all/data", "YOUR_API_CODE", ask))
                .getAsJsonObject("DATA").getAsJsonArray("SellData").size());
    }

    @Test
    public void wrongAuthorizationFailsWithTheErrorReply() throws Exception {
        Map<?, ?> reply = post(server.url() + P + "/store/all/data", "WRONG", store());
        assertEquals("fail", reply.get("state"));
        assertEquals("E00403", data(reply).get("CODE").getAsString());
    }

    @Test
    public void authCheckRefusesAnUnknownStore() throws Exception {
        JsonObject check = new JsonObject();
        check.addProperty("AuthNo", "A0001");
        check.addProperty("StoreCode", "S999999");
        check.addProperty("AuthKey", "device-1");
        Map<?, ?> reply = post(server.url() + P + "/auth/check", null, check);
        assertEquals("success", reply.get("state"));
        assertEquals("E00004", data(reply).get("CODE").getAsString());

        check.addProperty("StoreCode", "S000000000001");
        assertEquals("S00000", data(post(server.url() + P + "/auth/check", null, check)).get("CODE").getAsString());
        check.addProperty("AuthKey", "device-2");
        assertEquals("E00008", data(post(server.url() + P + "/auth/check", null, check)).get("CODE").getAsString());
    }

    @Test
    public void versionCheckAnswersCurrentOrTheNewerVersion() throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("AppCode", "ANDROID_POS");
        ask.addProperty("ReleaseType", "REAL");
        ask.addProperty("UpdateType", "MANUAL");
        String url = server.url() + "/api/v3/apk/version/check";
        assertEquals("2", data(post(url, "YOUR_API_CODE", ask)).getAsJsonObject("DATA").getAsJsonObject("Version").get("VersionCode").getAsString());
        ask.addProperty("VersionCode", "2");
        assertEquals("E00007", data(post(url, "YOUR_API_CODE", ask)).get("CODE").getAsString());
    }

    @Test
    public void unreachableServerFails() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Map<?, ?> reply = post("http://127.0.0.1:" + port + P + "/store/all/data", "YOUR_API_CODE", store());
        assertEquals("fail", reply.get("state"));
        assertEquals("{\"message\":\"failStr\"}", reply.get("data"));
    }
}
