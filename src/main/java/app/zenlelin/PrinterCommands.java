package app.zenlelin;

import app.command.PrintLog;
import app.rollout.JsonParser;

import com.tellevex.unionlite.application.UnionApp;

public abstract class PrinterCommands {
    public static PrintLog pCmd;
    public static final JsonParser resources = UnionApp.instance.getClang();

    /**
     * Each call replaces the shared pCmd. resources is read once, when the class loads.
     */
    public static void initPrinter() {
        pCmd = new PrintLog(false);

        TextReportBuilder report = new TextReportBuilder(resources.encodingName(), false);

        // ESC @: reset the printer
        report.append2("\u001b@");

        // ESC a 0: left alignment
        report.append2("\u001ba\0");
    }
}
