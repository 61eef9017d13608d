/*
 * Runs MainPosPaymentClient against a loopback ServerSocket that plays the main POS. setUp writes
 * that socket's port and this POS's identity into the default SharedPreferences the client is
 * built from. answer starts a thread that takes one connection, records the request text in
 * received, and writes back a fixed reply. send pairs that with a status query and waits for the
 * callback's PaymentResult.
 */
package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order POS reserves, commits and aborts a payment at the main POS over the socket. */
@RunWith(RobolectricTestRunner.class)
public class MainPosPaymentClientTest {
    private ServerSocket mainPos;
    private SharedPreferences prefs;
    /**
     * A CompletableFuture completes only once, so this holds the first request of a test; later
     * answer threads' complete calls change nothing.
     */
    private final CompletableFuture<String> received = new CompletableFuture<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 1 queues one client
        // connection. Binding to loopback keeps it local, and the port is then stored as
        // dbSocketPort.
        mainPos = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Context context = ApplicationProvider.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so a client constructed afterwards reads these values.
        // The pos value "200" is what the test expects back as "DEV":"POS:200" in the request.
        prefs.edit().putString("orderSocketIp", "127.0.0.1").putString("dbSocketPort", String.valueOf(mainPos.getLocalPort()))
                .putString("pos", "200").putString("storeCode", "S000000000001").putString("userid", "U1").commit();
    }

    @After
    public void tearDown() throws Exception {
        mainPos.close();
    }

    /** The main POS: reads one request and answers with the given reply, then closes. */
    private void answer(String reply) {
        new Thread(() -> {
            try (Socket socket = mainPos.accept()) {
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[8192];
                ByteArrayOutputStream request = new ByteArrayOutputStream();
                // Only one read is taken, so the recorded request is whatever arrives in that
                // read, at most 8192 bytes.
                int read = in.read(buffer);
                request.write(buffer, 0, read);
                received.complete(request.toString("UTF-8"));
                OutputStream out = socket.getOutputStream();
                out.write(reply.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception e) {
                // An accept or I/O failure reaches the test as an ExecutionException from
                // received.get.
                received.completeExceptionally(e);
            }
        }).start();
    }

    private PaymentResult send(String reply) throws Exception {
        // The server thread starts first, but the connection would also wait in the backlog until
        // accept runs.
        answer(reply);
        CompletableFuture<Object> result = new CompletableFuture<>();
        new MainPosPaymentClient(prefs).sendStatusQuery(result::complete, "R-1");
        // The 10-second timeout turns a client that never calls back into a TimeoutException
        // instead of a hung test.
        return (PaymentResult) result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void preparedCommittedAbortedReplies() throws Exception {
        PaymentResult prepared = send("{\"PAYMENT_STATUS\":\"PREPARED\",\"PAYMENT_REQUEST_ID\":\"R-1\",\"PAYMENT_SALE_TYPE\":\"0\","
                + "\"PAYMENT_ORDER\":\"00012\",\"PAYMENT_BILL\":\"00034\",\"OPEN_DATE\":\"20240105\",\"SHIFT\":\"01\",\"POS\":\"100\","
                + "\"PAYMENT_UNIQUE\":\"U\",\"PAYMENT_MESSAGE\":\"\"}");
        assertTrue(prepared instanceof Prepared);
        assertEquals("00034", ((Prepared) prepared).reservation.bill);
        // This is the request of the first send, the PREPARED status query, not of the later ones.
        String request = received.get(10, TimeUnit.SECONDS);
        assertTrue(request, request.contains("\"DIV\":\"MAIN_POS_PAYMENT_STATUS\"") && request.contains("\"DEV\":\"POS:200\""));
        assertTrue(send("{\"PAYMENT_STATUS\":\"COMMITTED\",\"PAYMENT_REQUEST_ID\":\"R-1\",\"PAYMENT_ORDER\":\"00012\","
                + "\"PAYMENT_BILL\":\"00034\"}") instanceof Committed);
        assertTrue(send("{\"PAYMENT_STATUS\":\"ABORTED\",\"PAYMENT_MESSAGE\":\"\"}") instanceof Aborted);
        // A PREPARED reply without a 5-digit bill is refused.
        assertTrue(send("{\"PAYMENT_STATUS\":\"PREPARED\",\"PAYMENT_REQUEST_ID\":\"R-1\",\"PAYMENT_SALE_TYPE\":\"0\","
                + "\"PAYMENT_ORDER\":\"00012\",\"PAYMENT_BILL\":\"34\",\"OPEN_DATE\":\"20240105\",\"SHIFT\":\"01\",\"POS\":\"100\"}")
                instanceof Failure);
    }

    @Test
    public void blankOrErrorReplyIsAFailure() throws Exception {
        assertTrue(send("error") instanceof Failure);
    }

    @Test
    public void invalidAddressFailsWithoutSending() throws Exception {
        // No answer thread is started and only one second is allowed, so the Failure has to come
        // without any reply from a server.
        prefs.edit().putString("orderSocketIp", "not-an-ip").commit();
        CompletableFuture<Object> result = new CompletableFuture<>();
        new MainPosPaymentClient(prefs).sendAbort(result::complete, "R-1");
        assertTrue(result.get(1, TimeUnit.SECONDS) instanceof Failure);
    }
}
