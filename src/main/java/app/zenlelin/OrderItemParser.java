package app.zenlelin;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.ResultCallback;
import app.download.SaleUtils;
import app.query.QueryBuilder;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * The customer receipt of one sale (MultiRoleDispatcher.submitReceipt): the shop header, bill
 * number and time, the detail lines, the totals, the payments and their approvals, the
 * bottom message of the receipt settings (billBotMsg) when one is saved, printed on
 * every active receipt printer (PRINTER_REG, PR_RECEIPT_YN). The callback gets 1 when every
 * printer took it (or there is none), another code otherwise.
 */
public final class OrderItemParser extends PrintManager {

    public OrderItemParser(CustomActivity activity) {
        super(activity);
    }

    /**
     * Builds the receipt of header / details / payments / logs and sends it. printOption false marks a
     * reprint (a line under the header) unless the sale is a return, whose line is its return title; extraOption
     * prints the approval logs under the payments.
     */
    @SuppressWarnings("unchecked")
    public void print(ResultCallback callback, ContentValues header, String orderNo, ArrayList details,
                      ArrayList payments, ArrayList logs, boolean printOption, boolean extraOption) {
        CustomActivity activity = (CustomActivity) this.activity;
        JsonParser labels = (JsonParser) this.labels;
        FixedByteWidthText fmt = (FixedByteWidthText) this.formatter;
        TextReportBuilder report = new TextReportBuilder((String) this.charsetName, false);
        try {
            boolean isReturn = "2".equals(header.getAsString("TH_SALEDIV"));
            printHeader(report, labels.receiptTitle(), (String) this.businessNo, (String) this.tel, (String) this.ownerName);
            // a return (TH_SALEDIV 2) prints its return title, whole, in the reprint mark's place; otherwise printOption
            // false is a reprint (the payment history's 재발행), and the sale's own print passes true
            if (isReturn || !printOption) {
                report.appendLine(fmt.padEnd(isReturn ? labels.returnTitle() : labels.reprintTitle(), fmt.maxBytes));
            }
            report.appendLine(fmt.padEnd(labels.billNumberLabel() + " : " + text(header, "TH_BILL") + "  " + orderNo, fmt.maxBytes));
            report.appendLine(fmt.padEnd(labels.saleTimeLabel() + " : " + SaleUtils.formatShortDotDateTime(text(header, "TH_DTMD")), fmt.maxBytes));
            report.appendEqualRule();
            report.appendLine(fmt.padEnd(labels.itemLabel(), 24) + fmt.padStart(labels.quantityLabel(), 6) + fmt.padStart(labels.amountLabel(), 12));
            report.appendDashRule();
            for (Object o : details) {
                ContentValues line = (ContentValues) o;
                String name = text(line, "TD_ITEMNM");
                String link = text(line, "TD_LINK");
                if (link.startsWith("L")) {
                    name = " ┗ " + name;
                }
                report.appendLine(fmt.padEnd(name, 24) + fmt.padStart(number(line, "TD_CONT"), 6) + fmt.padStart(number(line, "TD_TOTAMT"), 12));
            }
            report.appendDashRule();
            report.appendLine(row(fmt, labels.totalLabel(), number(header, "TH_TOTAMT")));
            report.appendLine(row(fmt, labels.discountAmountLabel(), number(header, "TH_DCAMT")));
            report.appendLine(row(fmt, labels.transactionAmountLabel(), number(header, "TH_SALEAMT")));
            report.appendLine(row(fmt, labels.taxLabel(), number(header, "TH_VATAMT")));
            report.appendLine(row(fmt, labels.taxFreeAmountLabel(), number(header, "TH_NETAMT")));
            report.appendEqualRule();
            for (Object o : payments) {
                ContentValues payment = (ContentValues) o;
                String payName = text(payment, "TP_PAYNM");
                if (payName.isEmpty()) {
                    payName = text(payment, "TP_PAYCD");
                }
                report.appendLine(row(fmt, payName, number(payment, "TP_PAYAMT")));
            }
            report.appendLine(row(fmt, labels.receivedAmountLabel(), number(header, "TH_RECVAMT")));
            report.appendLine(row(fmt, labels.changeLabel(), number(header, "TH_CHGAMT")));
            if (extraOption && logs != null && !logs.isEmpty()) {
                report.appendDashRule();
                for (Object o : logs) {
                    ContentValues log = (ContentValues) o;
                    // a cash receipt's log (DIV 1) holds its identity number
                    String numberLabel = "1".equals(log.getAsString("DIV")) ? labels.cashReceiptNumberLabel() : labels.cardNumberLabel();
                    report.appendLine(row(fmt, numberLabel, maskCard(text(log, "LC_CARDNO"))));
                    report.appendLine(row(fmt, labels.approvalNumberLabel(), text(log, "LC_APPRNO")));
                    report.appendLine(row(fmt, labels.approvedAmountLabel(), number(log, "LC_APPRAMT")));
                }
            }
            // the bottom message of the receipt settings (billBotMsg), when one is saved
            String bottomMessage = AppUtils.getBillBotMsg((SharedPreferences) this.prefs);
            if (!bottomMessage.isEmpty()) {
                report.appendDashRule();
                report.appendLine(bottomMessage);
            }
            printFooter(report);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(0);
            }
            return;
        }
        byte[][] commands = new byte[2][];
        commands[0] = "O00".getBytes(Charset.forName("ISO-8859-1"));
        commands[1] = report.toString().getBytes(Charset.forName((String) this.charsetName));
        ArrayList<ContentValues> printers = activity.getDbHelper().selectList(QueryBuilder.printerRegQuery(QueryBuilder.preferences));
        if (printers.isEmpty()) {
            if (callback != null) {
                callback.onResult(1);
            }
            return;
        }
        // One combined callback: it reports once every printer has answered.
        Ref.IntRef state = new Ref.IntRef();
        state.element = 1;
        PrintCallback combined = new PrintCallback(new Object(), callback != null ? callback : result -> { }, state,
                new AtomicInteger(printers.size()), 0);
        for (ContentValues printer : printers) {
            sendToPrinter(printer, commands, combined, false, true);
        }
    }

    private static String text(ContentValues values, String key) {
        String value = values.getAsString(key);
        return value == null ? "" : value.trim();
    }

    /** The column as a whole number with thousands separators ("#,##0"). */
    private static String number(ContentValues values, String key) {
        return SaleUtils.formatNumber(text(values, key).isEmpty() ? "0" : text(values, key), "#,##0");
    }

    private static String row(FixedByteWidthText fmt, String label, String value) {
        return fmt.padEnd(label, fmt.maxBytes / 2) + fmt.padStart(value, fmt.maxBytes - fmt.maxBytes / 2);
    }

    /** The card number with its middle digits hidden, e.g. 1234-56**-****-7890 style: first 6 and last 4 kept. */
    private static String maskCard(String cardNo) {
        if (cardNo.length() <= 10) {
            return cardNo;
        }
        StringBuilder masked = new StringBuilder(cardNo.substring(0, 6));
        for (int i = 6; i < cardNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
