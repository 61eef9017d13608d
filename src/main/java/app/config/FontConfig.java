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
        new Thread(() -> callback.onResult(exchange(ip, port, payload)), "main-pos-socket").start();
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

    /** send, in the static form the Kotlin callers use. */
    public static void send(FontConfig config, String ip, int port, String payload, ResultCallback callback) {
        config.send(ip, port, payload, callback);
    }

    /** send, under the name the table screen calls it by. */
    public static void request(FontConfig config, String ip, int port, String payload, ResultCallback callback) {
        config.send(ip, port, payload, callback);
    }
}
