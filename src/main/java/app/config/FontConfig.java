package app.config;

import app.callback.ResultCallback;
import app.log.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Socket client of the main POS (net.jalriro.SocketServer at pref orderSocketIp : dbSocketPort).
 * One request per connection: the JSON text goes out as UTF-8, the reply is read until the main
 * POS closes the socket and handed to the callback on the sending thread. A reply that never
 * came is "", a failed connection is "error" (the callers' ResponseHandler tells both apart).
 * The main POS answers {"return":[{"return_cd":…}],"result":…}; the callers read the result
 * itself (TABLE_LOCK_STATUS, ORDER_STATUS, ORDER_VERSION … at its top), so that is what they get,
 * and a refusal (a code other than 00000000) is "error".
 */
public final class FontConfig {
    public final int kind;

    public FontConfig(int kind) {
        this.kind = kind;
    }

    public static void p(FontConfig config, String ip, int port, String payload, ResultCallback callback) {
        config.send(ip, port, payload, callback);
    }

    public void send(String ip, int port, String payload, ResultCallback callback) {
        new Thread(() -> callback.onResult(result(exchange(ip, port, payload))), "main-pos-socket").start();
    }

    static String exchange(String ip, int port, String payload) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 5000);
            // The main POS drops a session after 15 s.
            socket.setSoTimeout(20000);
            OutputStream out = socket.getOutputStream();
            out.write(payload.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            DebugLog.logStackTrace();
            return "error";
        }
    }

    /** The result part of a main-POS reply, "error" for a refusal; a reply without the status list as it came. */
    static String result(String reply) {
        try {
            com.google.gson.JsonElement root = com.google.gson.JsonParser.parseString(reply);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("return")) {
                return reply;
            }
            com.google.gson.JsonObject status = root.getAsJsonObject().getAsJsonArray("return").get(0).getAsJsonObject();
            if (!"00000000".equals(status.get("return_cd").getAsString())) {
                return "error";
            }
            com.google.gson.JsonElement result = root.getAsJsonObject().get("result");
            return result == null ? "" : result.isJsonPrimitive() ? result.getAsString() : result.toString();
        } catch (RuntimeException e) {
            return reply;
        }
    }

    /** send, in the static form the Kotlin callers use. */
    public static void send(FontConfig config, String ip, int port, String payload, ResultCallback callback) {
        config.send(ip, port, payload, callback);
    }

    /** send, under the name the table screen calls it by. */
    public static void request(FontConfig config, String ip, int port, String payload, ResultCallback callback) {
        config.send(ip, port, payload, callback);
    }
}
