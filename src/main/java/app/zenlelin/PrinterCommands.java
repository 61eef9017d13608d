package app.zenlelin;

import app.command.PrintLog;
import app.core.AmountRounder;
import app.rollout.IoUtils;

public abstract class PrinterCommands {
    public static PrintLog pCmd;
    public static final IoUtils resources = AmountRounder.get().labels();

    /**
     * Each call replaces the shared pCmd. resources is read once, when the class loads.
     */
    public static void initPrinter() {
        pCmd = new PrintLog(false);

        TextReportBuilder report = new TextReportBuilder(resources.reportTitle(), false);

        // ESC @: reset the printer
        report.append2("\u001b@");

        // ESC a 0: left alignment
        report.append2("\u001ba\0");
    }
}
