package com.tellevex.unionlite.host;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.io.PrintStream;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import address.AddressStandIn;
import printer.PrinterStandIn;
import server.BackOfficeServer;
import terminal.TerminalLedger;
import terminal.Terminals;

/**
 * The start command (not a test: its name keeps it out of a plain mvn test). Starts the back-office
 * server, address search and printer stand-ins, then the app from its manifest, and performs the steps of
 * the file named by -Dsteps, printing the screen after each:
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=steps.txt
 * Settings: -Dserver.port (default 8080) or -Dunionlite.serverUrl (a server already running),
 * -Dprinter.port (default 9100), -Dlog=true (the app's log too), -Dscreen=w360dp-h740dp (the device's screen, Robolectric
 * qualifiers), -Dshots=DIR (each screen's layout faults, and its picture under -Drobolectric.graphicsMode=NATIVE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartApp {
    /** Stand-ins for outside apps (payment terminals ...): each installs itself with Host.answer / Host.bind. */
    static final Runnable[] STAND_INS = {Terminals::install};
    /** Settings of the step "keep", held here (the preferences hold their listeners weakly). */
    static final List<SharedPreferences.OnSharedPreferenceChangeListener> KEPT = new java.util.ArrayList<>();

    @Test
    public void start() throws Exception {
        PrintStream out = System.out;
        if (Boolean.getBoolean("log")) ShadowLog.stream = out;
        for (Runnable standIn : STAND_INS) standIn.run();
        if (System.getProperty("unionlite.serverUrl") == null) { // else the app uses the server given
            int port = Integer.getInteger("server.port", 8080);
            String url = "http://127.0.0.1:" + port;
            try {
                url = BackOfficeServer.start(port).url();
            } catch (BindException e) {
                out.print("(port in use: another instance's) ");
            }
            out.println("back-office stand-in at " + url);
            System.setProperty("unionlite.serverUrl", url);
        }
        if (System.getProperty("unionlite.addressUrl") == null) {
            System.setProperty("unionlite.addressUrl", AddressStandIn.start(0).url()); // address search, any free port
        }
        PrinterStandIn printer = null;
        try {
            printer = new PrinterStandIn(Integer.getInteger("printer.port", 9100));
            out.println("printer stand-in on port " + printer.port());
            System.setProperty("printer.boundPort", String.valueOf(printer.port())); // for the step "printer"
        } catch (BindException e) {
            out.println("printer stand-in: port in use (another instance's)");
        }
        String files = System.getProperty("steps"); // one or more files, joined by the path separator
        List<String> steps = new java.util.ArrayList<>();
        if (files != null) for (String file : files.split(java.io.File.pathSeparator)) steps.addAll(Files.readAllLines(Paths.get(file)));
        if (System.getProperty("screen") != null) RuntimeEnvironment.setQualifiers(System.getProperty("screen")); // e.g. w360dp-h740dp: a phone
        Host host = new Host(out);
        boolean started = false;
        int at = 0; // the steps done
        for (String step : steps) {
            at++;
            String[] w = step.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            if (w[0].equals("keep")) { // keep KEY VALUE: a text setting of the device that outlives the app's clearing of its settings
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
                String key = w[1], value = w.length > 2 ? w[2] : "";
                prefs.edit().putString(key, value).commit();
                KEPT.add((changed, k) -> { if (!changed.contains(key)) changed.edit().putString(key, value).commit(); });
                prefs.registerOnSharedPreferenceChangeListener(KEPT.get(KEPT.size() - 1));
                continue;
            }
            if (w[0].equals("terminal") && w.length > 2 && w[2].equals("cancel")) { // terminal NAME cancel: its last approval cancelled on the terminal itself
                out.println("> " + step.trim() + " -> " + TerminalLedger.cancelLast(w[1]));
                continue;
            }
            if (w[0].equals("pref")) { // pref KEY VALUE (int:N, bool:B, else text): a setting, before the app starts
                String value = w.length > 2 ? w[2] : "";
                SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
                if (value.startsWith("int:")) prefs.putInt(w[1], Integer.parseInt(value.substring(4)));
                else if (value.startsWith("bool:")) prefs.putBoolean(w[1], Boolean.parseBoolean(value.substring(5)));
                else prefs.putString(w[1], value);
                prefs.commit();
                continue;
            }
            if (!started) {
                started = start(host, printer, out);
                if (host.top() == null) break;
            }
            out.println("> " + step.trim());
            try {
                host.step(step);
            } catch (RuntimeException e) {
                out.println("!! " + e);
                if (e.getCause() != null) out.println("!! caused by " + e.getCause());
            }
            host.print();
            looked(host, out);
            printed(printer, out);
            // the app closed: the start goes on only for a later step "launch" (the app started again)
            if (host.top() == null && steps.subList(at, steps.size()).stream().anyMatch(s -> s.trim().equals("launch"))) continue;
            if (host.top() == null) break;
        }
        if (!started) start(host, printer, out);
        if (printer != null) printer.close();
    }

    private static boolean start(Host host, PrinterStandIn printer, PrintStream out) throws Exception {
        host.start();
        host.print();
        looked(host, out);
        printed(printer, out);
        return true;
    }

    /** With -Dshots=DIR: the shown screen's layout faults (Host.layoutFaults), and its picture as DIR/NN.png (native graphics). */
    private static void looked(Host host, PrintStream out) {
        String dir = System.getProperty("shots");
        if (dir == null || host.top() == null) return;
        for (String fault : host.layoutFaults()) out.println("!! layout: " + fault);
        try {
            java.io.File file = new java.io.File(dir, String.format("%02d.png", ++shots));
            file.getParentFile().mkdirs();
            host.shot(file);
            out.println("picture " + file);
        } catch (Exception | LinkageError e) {
            out.println("(no picture: " + e + ")");
        }
    }

    private static int shots;

    private static void printed(PrinterStandIn printer, PrintStream out) {
        if (printer == null) return;
        for (String job : printer.take()) out.println("--- printed\n" + job.replaceAll("\n+$", "") + "\n--- end of print");
    }
}
