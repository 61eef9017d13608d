package printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a network receipt / kitchen printer (ESC/POS over raw TCP, port 9100 on the device).
 * It listens on a local port and keeps each job it receives (one connection = one job) as text,
 * decoded as CP949 with the ESC/GS/FS command sequences left out, so a receipt can be read.
 */
public final class PrinterStandIn implements Closeable {
    private final ServerSocket server;
    private final List<String> jobs = new ArrayList<>();

    /** Port 0 takes any free port; the port in use is {@link #port()}. */
    public PrinterStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "printer-stand-in-" + port());
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The jobs received so far, oldest first. */
    public synchronized List<String> jobs() {
        return new ArrayList<>(jobs);
    }

    /** The jobs received so far, which are then forgotten. */
    public synchronized List<String> take() {
        List<String> taken = new ArrayList<>(jobs);
        jobs.clear();
        return taken;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                byte[] job = socket.getInputStream().readAllBytes();
                synchronized (this) {
                    jobs.add(text(job));
                }
            } catch (IOException e) {
                // closed, or the client went away mid-job
            }
        }
    }

    /** The job's bytes without printer commands, decoded as CP949. */
    static String text(byte[] job) {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < job.length; i++) {
            int b = job[i] & 0xff;
            if (b == 0x1b || b == 0x1d || b == 0x1c) {
                int command = i + 1 < job.length ? job[i + 1] : 0;
                // ESC @ (reset) has no parameter, GS V 'A'/'B' (cut) has two, the others one
                i += command == '@' ? 1 : b == 0x1d && command == 'V' && i + 2 < job.length && job[i + 2] >= 'A' ? 3 : 2;
            } else if (b >= 0x20 || b == '\n') {
                plain.write(b);
            }
        }
        return new String(plain.toByteArray(), Charset.forName("CP949"));
    }

    /** Runs a stand-in printer on the port given (default 9100) and prints each job it receives. */
    public static void main(String[] args) throws Exception {
        PrinterStandIn printer = new PrinterStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("printer stand-in on port " + printer.port());
        while (true) {
            for (String job : printer.take()) System.out.println(job + "\n--- end of job");
            Thread.sleep(200);
        }
    }
}
