/*
 * Builds an order ticket with TextReportBuilder and sends it through PrintJobTask to a
 * PrinterStandIn on a local port. It checks the return_cd the task reports and the lines the
 * printer side received. The second test uses a port that was just freed, so the connection is
 * refused and the failure code is reported.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.command.PrintLog;
import app.zenlelin.FixedByteWidthText;
import app.zenlelin.TextReportBuilder;
import printer.PrinterStandIn;

public class PrintJobTaskTest {
    /**
     * Each callback result is added here, and the tests read the first one.
     */
    private final List<Object> results = new ArrayList<>();

    private void send(int port, byte[]... data) {
        PrinterConnection printer = new PrinterConnection("127.0.0.1", port, "", "", "CP949");
        // run() is called directly, so the task runs on the test thread and its result is already
        // in results when send returns.
        new PrintJobTask(printer, data, 1000, false, results::add).run();
    }

    @Test
    public void ticketArrivesWithItsLinesInFortyTwoColumns() throws Exception {
        try (PrinterStandIn standIn = new PrinterStandIn(0)) {
            PrintLog commands = new PrintLog(false);
            FixedByteWidthText columns = new FixedByteWidthText("CP949");
            TextReportBuilder ticket = new TextReportBuilder("CP949", false);
            ticket.append2(commands.getTitle());
            ticket.appendLine(columns.fitToByteLength("주 문 서", 42));
            ticket.append2(commands.getSummary());
            ticket.appendDashRule();
            ticket.appendLine(columns.padEnd("김치찌개", 30) + columns.padStart("2", 12));
            ticket.append2(commands.getKeyword());
            send(standIn.port(), ticket.toByteArray());

            assertTrue(results.get(0).toString().contains("\"return_cd\":\"00000000\""));
            // The printer side may record the job after the task returns, so this polls up to 40 ×
            // 50 ms = 2 s.
            for (int wait = 0; standIn.jobs().isEmpty() && wait < 40; wait++) Thread.sleep(50);
            String[] lines = standIn.jobs().get(0).split("\n");
            assertEquals("주 문 서", lines[0].trim());
            // lines[1] is the dash rule, so the item row is lines[2].
            assertEquals("김치찌개", lines[2].substring(0, 4));
            for (int i = 0; i < 3; i++) {
                // A 30-byte name plus a 12-byte quantity makes 42 bytes, the same width the title
                // is fitted to.
                assertEquals(42, lines[i].getBytes(Charset.forName("CP949")).length);
            }
        }
    }

    @Test
    public void refusedConnectionReportsSystemError() throws Exception {
        int closedPort;
        // Binding and closing a socket yields a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        send(closedPort, "x".getBytes());
        assertTrue(results.get(0).toString().contains("\"return_cd\":\"90000002\""));
    }
}
