package app.zenlelin;

import app.command.PrintLog;
import app.rollout.JsonParser;

import com.tellevex.unionlite.application.UnionApp;

public class PrinterCommands {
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

    /** initPrinter under the name the payment-history reprint calls it by. */
    public static void clear() {
        initPrinter();
    }

    /** The screen a receipt summary is built for (see build); null for the static print helpers. */
    private final app.ui.base.CustomActivity activity;

    public PrinterCommands(app.ui.base.CustomActivity activity) {
        this.activity = activity;
    }

    /**
     * What the payment history shows of one sale: its state, whether it carries approvals that a
     * return must cancel first, and its detail lines.
     */
    public static final class ReceiptSummary {
        /**
         * "" a sale that can be returned, "V" a sale already returned (it has a void number), "O"
         * a return receipt, "C" a cancelled sale with nothing charged.
         */
        public final Object status;
        /** The sale has cash-receipt, card or easy-pay approvals (logs). */
        public final boolean printable;
        /** The sale's detail lines (TR_SALED rows), in their order. */
        public final java.util.ArrayList<android.content.ContentValues> lines;
        /** The approval logs (cash receipt, card, easy pay) the summary was built from. */
        public final java.util.ArrayList<android.content.ContentValues> logs;

        ReceiptSummary(Object status, boolean printable, java.util.ArrayList<android.content.ContentValues> lines,
                       java.util.ArrayList<android.content.ContentValues> logs) {
            this.status = status;
            this.printable = printable;
            this.lines = lines;
            this.logs = logs;
        }
    }

    /**
     * Builds the summary of the sale given by its header, detail, payment and approval-log rows;
     * callback, when given, receives it too.
     */
    @SuppressWarnings("unchecked")
    public ReceiptSummary build(app.callback.ResultCallback callback, android.content.ContentValues header, String orderNo,
                                java.util.ArrayList details, java.util.ArrayList payments, java.util.ArrayList logs,
                                boolean printOption, boolean extraOption) {
        String saleDiv = header.getAsString("TH_SALEDIV");
        String voidNo = header.getAsString("TH_VOIDNO");
        String status;
        if ("2".equals(saleDiv)) {
            status = "O";
        } else if ("3".equals(saleDiv)) {
            status = "C";
        } else if (voidNo != null && !voidNo.trim().isEmpty()) {
            status = "V";
        } else {
            status = "";
        }
        java.util.ArrayList<android.content.ContentValues> lines = new java.util.ArrayList<>();
        if (details != null) {
            lines.addAll((java.util.ArrayList<android.content.ContentValues>) details);
        }
        java.util.ArrayList<android.content.ContentValues> logRows = new java.util.ArrayList<>();
        if (logs != null) {
            logRows.addAll((java.util.ArrayList<android.content.ContentValues>) logs);
        }
        ReceiptSummary summary = new ReceiptSummary(status, !logRows.isEmpty(), lines, logRows);
        if (callback != null) {
            callback.onResult(summary);
        }
        return summary;
    }
}
