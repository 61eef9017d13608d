/*
 * Each test gets its own back-office server, started on a port the system picks and stopped
 * afterwards. The post helper sends a JSON store body through HttpClient and blocks until the
 * client's callback hands back its result map. The tests then check that map's state and data. One
 * test reaches the live server with a wrong Authorization header, and the other aims at a port
 * that was just freed, so no server answers there.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The app's client: a refused request and an unreachable server both come back as "fail". */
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

    /**
     * Builds the headers, adding Authorization only when one is given, and turns HttpClient's
     * callback into a return value. The result is cast to a map, so a callback result of another
     * type throws here.
     */
    static Map<?, ?> post(String url, String authorization, JsonObject body) throws InterruptedException {
        HashMap<String, String> headers = new HashMap<>(java.util.Collections.singletonMap("Content-Type", "application/json"));
        if (authorization != null) headers.put("Authorization", authorization);
        // The one-slot array and the latch carry the result out of the callback lambda, which
        // cannot assign a local variable.
        Object[] got = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        new HttpClient().post(url, headers, body, result -> { got[0] = result; done.countDown(); });
        // Fails the test if the callback has not run within 20 s.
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
    public void wrongAuthorizationFailsWithTheErrorReply() throws Exception {
        Map<?, ?> reply = post(server.url() + P + "/store/all/data", "WRONG", store());
        assertEquals("fail", reply.get("state"));
        assertEquals("E00403", data(reply).get("CODE").getAsString());
    }

    @Test
    public void unreachableServerFails() throws Exception {
        int port;
        // Binding port 0 takes a free port; closing the socket leaves nothing listening on it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Map<?, ?> reply = post("http://127.0.0.1:" + port + P + "/store/all/data", "YOUR_API_CODE", store());
        assertEquals("fail", reply.get("state"));
        assertEquals("{\"message\":\"failStr\"}", reply.get("data"));
    }
}
