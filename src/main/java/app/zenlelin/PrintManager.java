/*
 * Lays out receipt sections as text and sends byte blocks to a printer. The activity constructor
 * reads the shop's details from shared preferences and builds a FixedByteWidthText for the chosen
 * charset, plus a TextSource of fixed segments. The print methods then append to a caller's
 * TextReportBuilder, in a fixed order, segments from that TextSource and lines padded or cut to
 * byte widths by the formatter. sendToPrinter reads the printer's type and address from a
 * ContentValues row and queues a PrintJobTask over Bluetooth or TCP. If building the job throws,
 * it reports 0.
 */
package app.zenlelin;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;
import app.command.PrintLog;
import com.tellevex.unionlite.application.UnionApp;
import app.download.SaleUtils;
import app.log.DebugLog;
import app.order2.SqlUtils;
import app.printer.PrintJobTask;
import app.printer.PrinterConnection;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import app.util.AppUtils;

import kotlin.text.StringsKt;

public class PrintManager {
    // View form (list rows built with the view constructor): the same slots under the names the
    // rows read: the row root, and the kiosk cart card's photo, name, quantity, total, set and
    // discount lines.
    public Object root, rootLayout, phoneLine, cartRoot, itemPhoto, itemName, itemQuantity, totalAmount;
    public Object setLabel, setItems, setPrice, discountTitle, discountLabel, discountAmount;
    /**
     * From the activity constructor, this is the CustomActivity whose overlay and preferences the
     * print methods use. From the view constructor, it is the row's ConstraintLayout.
     */
    public final KeyEvent.Callback activity;
    public final Object prefs;
    /**
     * String resources, cast to app.pos.AppUtils in sendToPrinter for the progress messages.
     */
    public final Object printerInfo;
    /**
     * Language resources, used as a JsonParser for the store, business number and owner labels.
     */
    public final Object labels;
    /**
     * Charset name used both by the formatter's byte measuring and by each PrinterConnection.
     */
    public final Object charsetName;
    public final Object formatter;
    /**
     * Supplies the fixed segments (title, heading, label, summary, prefix, keyword and others)
     * appended between text lines.
     */
    public Object builder;
    public final Object shopName;
    public final Object branchName;
    public final Object ownerName;
    public final Object businessNo;
    public final Object tel;
    public final Object title;
    public final Object receiptFooter;
    public final Object printerModel;

    /**
     * The cast holds only for instances built by the activity constructor. The view constructor
     * stores a View here, which would make this throw ClassCastException.
     */
    public TextSource getBuilder() {
        return (TextSource) this.builder;
    }

    /**
     * Like getBuilder, this only works for instances from the activity constructor, because the
     * view constructor stores a View in formatter.
     */
    public FixedByteWidthText getFormatter() {
        return (FixedByteWidthText) this.formatter;
    }

    public String getTitle() {
        return (String) this.title;
    }

    public String getTel() {
        return (String) this.tel;
    }

    /**
     * Fills the row slots and the receipt slots from the same views and reads no preferences. On
     * an instance built this way, the print methods' casts of builder, formatter, labels and
     * activity do not hold.
     */
    public PrintManager(ConstraintLayout constraintLayout, View tvAddr, View tvCeo, TextView tvPhone,
            View tvPos, View tvShift, TextView tvShopName, TextView tvTitle, View tvBsid, View tvTel, TextView frame, TextView textView, View bitmap, View linearLayout, View view) {
        this.root = constraintLayout;
        // One view serves as both the row root and the kiosk cart card root.
        this.rootLayout = this.cartRoot = view;
        this.phoneLine = tvTitle;
        this.itemPhoto = tvTel;
        this.itemName = frame;
        this.itemQuantity = textView;
        this.totalAmount = tvShopName;
        this.setLabel = tvAddr;
        this.setItems = tvCeo;
        this.setPrice = tvPhone;
        this.discountTitle = tvPos;
        this.discountLabel = tvTitle;
        this.discountAmount = tvShift;
        this.activity = constraintLayout;
        this.prefs = tvAddr;
        this.printerInfo = tvCeo;
        this.labels = tvPhone;
        this.charsetName = tvPos;
        this.shopName = tvShift;
        this.branchName = tvShopName;
        this.ownerName = tvTitle;
        this.businessNo = tvBsid;
        this.tel = tvTel;
        this.title = frame;
        this.receiptFooter = textView;
        this.printerModel = bitmap;
        this.formatter = linearLayout;
        this.builder = view;
    }

    public PrintManager(CustomActivity activity) {
        this.activity = activity;
        this.prefs = UnionApp.instance.getPrefs();
        this.printerInfo = UnionApp.instance.getStrings();
        this.labels = UnionApp.instance.getClang();
        // When SqlUtils.prefEquals matches the clang preference against the given values, text is
        // encoded as CP932, otherwise as CP949.
        if (SqlUtils.prefEquals((SharedPreferences) this.prefs, "clang", "kor", "jpn")) {
            this.charsetName = "CP932";
        } else {
            this.charsetName = "CP949";
        }
        this.formatter = new FixedByteWidthText((String) this.charsetName);
        this.builder = new PrintLog(false);
        // The socket printer address is read and the port parsed, but neither is kept.
        Objects.requireNonNull(((SharedPreferences) this.prefs).getString("printerSocketIp", "127.0.0.1"));
        String socketPort = ((SharedPreferences) this.prefs).getString("printerSocketPort", "7512");
        Objects.requireNonNull(socketPort);
        // A stored port that is not a number throws NumberFormatException here and stops the
        // constructor.
        Integer.parseInt(socketPort);
        this.shopName = AppUtils.getMsName((SharedPreferences) this.prefs);
        this.branchName = AppUtils.getMsAddr1((SharedPreferences) this.prefs) + " " + AppUtils.getMsAddr2((SharedPreferences) this.prefs);
        this.ownerName = AppUtils.getMsOwner((SharedPreferences) this.prefs);
        String msCeo = AppUtils.getBizId((SharedPreferences) this.prefs);
        // A 10-digit number without dashes is written as XXX-XX-XXXXX.
        if (!msCeo.equals("") && msCeo.indexOf("-") == -1 && msCeo.length() == 10) {
            // For example, "1234567890" becomes "123-45-67890". Values that contain a dash or have
            // another length are stored unchanged.
            String part1 = msCeo.substring(0, 3);
            String part2 = msCeo.substring(3, 5);
            String part3 = msCeo.substring(5);
            msCeo = part1 + "-" + part2 + "-" + part3;
        }
        this.businessNo = msCeo;
        this.tel = SaleUtils.formatPhoneNumber(AppUtils.getMsTel((SharedPreferences) this.prefs));
        this.title = SaleUtils.formatPhoneNumber(AppUtils.getMsPhone((SharedPreferences) this.prefs));
        this.receiptFooter = AppUtils.getPos((SharedPreferences) this.prefs);
        this.printerModel = AppUtils.getShift((SharedPreferences) this.prefs);
    }

    public boolean isBillCat() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
        String string = sharedPreferences.getString("billIsCat", "N");

        // Only the exact stored value "Y" counts as CAT bill printing; a missing key reads as "N".
        return string.equals("Y");
    }

    public static void printRaw(PrintManager orderItemParser, ContentValues contentValues, byte[][] data, PrintCallback printCallback) {
        // Sends with the receipt-printing message and the overlay allowed, using the PrintCallback
        // as the result callback.
        orderItemParser.sendToPrinter(contentValues, data, printCallback, false, true);
    }

    public static void printReceipt(PrintManager printManagerCompat, TextReportBuilder textReportBuilderCompat, boolean full, boolean noTitle, String heading, int mask) {
        // Bits of mask override the two arguments: 4 forces the title block to print, and 8
        // replaces heading with "". Mask 12 does both; other bits are ignored.
        if ((mask & 4) != 0) {
            noTitle = false;
        }
        if ((mask & 8) != 0) {
            heading = "";
        }
        textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getTitle());
        FixedByteWidthText formatter = (FixedByteWidthText) printManagerCompat.formatter;
        // A full receipt adds one blank full-width line after the title segment for CAT bill
        // printing, and two otherwise.
        if (full) {
            if (printManagerCompat.isBillCat()) {
                textReportBuilderCompat.appendLine(formatter.fitToByteLength("", formatter.maxBytes));
            } else {
                textReportBuilderCompat.appendLine(formatter.fitToByteLength("", formatter.maxBytes));
                textReportBuilderCompat.appendLine(formatter.fitToByteLength("", formatter.maxBytes));
            }
        }
        // The title block fits heading to 24 bytes, adds a full-width blank line, and fits the
        // shop name to 48 bytes.
        if (!noTitle) {
            textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getHeading());
            // heading must not be null whenever the title block prints, even without mask bit 8.
            Objects.requireNonNull(heading);
            textReportBuilderCompat.appendLine(formatter.fitToByteLength(heading, 24));
            textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getLabel());
            textReportBuilderCompat.appendLine(formatter.fitToByteLength("", formatter.maxBytes));
            textReportBuilderCompat.appendLine(formatter.fitToByteLength((String) printManagerCompat.shopName, 48));
        }
        textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getSummary());
        textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getPrefix());
        // Only full receipts add the keyword segment before the closing blank line.
        if (full) {
            textReportBuilderCompat.append2(((TextSource) printManagerCompat.builder).getKeyword());
        }
        textReportBuilderCompat.appendLine(formatter.fitToByteLength("", formatter.maxBytes));
    }

    /**
     * Prints the title segment, the heading fitted to 24 bytes and a blank line. The shop block
     * follows only when etcBusinessYN is "Y", which is the default. That flag is read from the
     * activity's own preferences, not from prefs. The shop block prints the bsid, tel and ceo
     * arguments rather than the stored fields.
     */
    public void printHeader(TextReportBuilder textReportBuilderCompat, String heading, String bsid, String tel, String ceo) {
        textReportBuilderCompat.append2(((TextSource) this.builder).getTitle());
        textReportBuilderCompat.append2(((TextSource) this.builder).getHeading());
        Objects.requireNonNull(heading);
        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength(heading, 24));
        textReportBuilderCompat.append2(((TextSource) this.builder).getLabel());
        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength("", ((FixedByteWidthText) this.formatter).maxBytes));

        SharedPreferences sharedPreferences = ((CustomActivity) this.activity).preferences;
        String string = sharedPreferences.getString("etcBusinessYN", "Y");

        if (string.equals("Y")) {
            // Each label is followed by its value, padded with padEnd to fixed byte widths so the
            // columns line up: 20 for the store name, 12 for the business number and owner, and 20
            // for the phone part.
            textReportBuilderCompat.appendLine(((JsonParser) this.labels).storeNameLabel() + " : " + ((FixedByteWidthText) this.formatter).padEnd((String) this.shopName, 20));
            textReportBuilderCompat.appendLine(((JsonParser) this.labels).businessNumberLabel() + " : " + ((FixedByteWidthText) this.formatter).padEnd(bsid, 12));
            textReportBuilderCompat.appendLine(((JsonParser) this.labels).ceoLabel() + " : " + ((FixedByteWidthText) this.formatter).padEnd(ceo, 12) + ((FixedByteWidthText) this.formatter).padEnd("TEL : ".concat(tel), 20));
            // branchName is the joined address, printed as one line with no width fitting.
            textReportBuilderCompat.appendLine((String) this.branchName);
            textReportBuilderCompat.appendDashRule();
        }
        textReportBuilderCompat.append2(((TextSource) this.builder).getSummary());
        textReportBuilderCompat.append2(((TextSource) this.builder).getPrefix());
        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength("", ((FixedByteWidthText) this.formatter).maxBytes));
    }

    public void printWaitingNumber(TextReportBuilder textReportBuilderCompat, String waitText, String rdyno) {
        textReportBuilderCompat.append2(((TextSource) this.builder).getTitle());
        textReportBuilderCompat.append2(((TextSource) this.builder).getPath());
        // For example, "Waiting : 17", fitted to the formatter's full byte width.
        String line = waitText + " : " + rdyno;

        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength(line, ((FixedByteWidthText) this.formatter).maxBytes));
        textReportBuilderCompat.append2(((TextSource) this.builder).getFooter());
        textReportBuilderCompat.append2(((TextSource) this.builder).getSummary());
        // A dash rule closes the waiting-number section.
        textReportBuilderCompat.appendDashRule();
    }

    public void printFooter(TextReportBuilder textReportBuilderCompat) {
        textReportBuilderCompat.append2(((TextSource) this.builder).getSuffix());
        textReportBuilderCompat.append2(((TextSource) this.builder).getTitle());
        // Two blank lines are added, or three for CAT bill printing, before the closing summary,
        // prefix and keyword segments.
        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength("", ((FixedByteWidthText) this.formatter).maxBytes));
        textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength("", ((FixedByteWidthText) this.formatter).maxBytes));
        if (isBillCat()) {
            textReportBuilderCompat.appendLine(((FixedByteWidthText) this.formatter).fitToByteLength("", ((FixedByteWidthText) this.formatter).maxBytes));
        }
        textReportBuilderCompat.append2(((TextSource) this.builder).getSummary());
        textReportBuilderCompat.append2(((TextSource) this.builder).getPrefix());
        textReportBuilderCompat.append2(((TextSource) this.builder).getKeyword());
    }

    public void sendToPrinter(ContentValues contentValues, byte[][] data, ResultCallback resultCallback, boolean alternateMessage, boolean showOverlay) {
        // Missing columns fall back to "", and a missing port falls back to "9100".
        String prType = contentValues.getAsString("PR_TYPE");
        if (prType == null) {
            prType = "";
        }
        String ip = contentValues.getAsString("PR_IP");
        if (ip == null) {
            ip = "";
        }
        String port = contentValues.getAsString("PR_PORT");
        if (port == null) {
            port = "9100";
        }
        // A port that does not parse as an int, such as "abc", also becomes 9100.
        Integer num = StringsKt.toIntOrNull(port);
        int portNumber = num != null ? num.intValue() : 9100;
        String macAddr = contentValues.getAsString("PR_MACADDR");
        if (macAddr == null) {
            macAddr = "";
        }
        String name = contentValues.getAsString("PR_NAME");
        if (name == null) {
            name = "";
        }
        // A first block starting with the byte 'B' marks a job that shows the progress overlay.
        boolean marked = true;
        // data must hold at least one block, because data[0] is read here before any length check.
        // A job is marked only when that block's first byte is 66.
        if (data[0].length == 0 || data[0][0] != 66) {
            marked = false;
        }
        app.pos.AppUtils messages = (app.pos.AppUtils) this.printerInfo;
        // alternateMessage selects the order-printing message instead of the receipt-printing one.
        String message = alternateMessage ? messages.orderPrinting() : messages.receiptPrintingInProgress();
        CustomActivity customActivity = (CustomActivity) this.activity;
        // The overlay appears only for a marked job with showOverlay set. On a setup failure
        // below, it is dismissed whenever the job is marked.
        if (marked && showOverlay) {
            customActivity.showOverlayWithMessage(customActivity, message);
        }
        // A job goes over Bluetooth when PR_TYPE is "BT" or "BLUETOOTH" in any case, or exactly
        // "3". Every other type, including "", goes over TCP to PR_IP and the port.
        boolean isBluetooth = prType.equalsIgnoreCase("BT") || prType.equalsIgnoreCase("BLUETOOTH") || prType.equals("3");
        // A leading "B"/"O" block is a marker and is not sent to the printer.
        if (data.length != 0) {
            // The first block is decoded as UTF-8 only to test its first character.
            String head = new String(data[0], StandardCharsets.UTF_8);
            // For example, blocks [B, x, y] are sent as [x, y]. A lone "B" or "O" block is kept
            // and sent, since the trim needs more than one block.
            if ((head.startsWith("B") || head.startsWith("O")) && data.length > 1) {
                byte[][] trimmed = new byte[data.length - 1][];
                int index = 0;
                while (index < trimmed.length) {
                    trimmed[index] = data[index + 1];
                    index++;
                }
                data = trimmed;
            }
        }
        if (isBluetooth) {
            try {
                DebugLog.trace();
                // A Bluetooth connection has no IP or port; the printer is identified by name and
                // MAC, and text is encoded in charsetName.
                PrinterConnection connection = new PrinterConnection("", 0, name, macAddr, (String) this.charsetName);
                MultiRoleDispatcher adapter = new MultiRoleDispatcher(11);
                // WrappedCallback carries the outcome to resultCallback; it also receives the
                // marked flag, this manager, and 0 here versus 1 on the TCP path.
                WrappedCallback wrapped = new WrappedCallback(adapter, marked, this, resultCallback, 0);
                // The executor key is "BT:" plus the normalized MAC, so jobs for the same device
                // use the same key.
                PrinterConnection.getExecutor("BT:".concat(PrinterConnection.normalizeMac(connection.getMac()))).execute(new PrintJobTask(5000, wrapped, connection, data, false));
            } catch (Exception e) {
                // Only exceptions from building or queuing the job land here, not those from
                // printing. The callback then gets 0.
                e.toString();
                DebugLog.trace();
                if (marked) {
                    customActivity.dismissOverlay();
                }
                resultCallback.onResult(0);
            }
        } else {
            try {
                DebugLog.trace();
                PrinterConnection connection2 = new PrinterConnection(ip, portNumber, "", "", (String) this.charsetName);
                MultiRoleDispatcher adapter2 = new MultiRoleDispatcher(11);
                WrappedCallback wrapped2 = new WrappedCallback(adapter2, marked, this, resultCallback, 1);
                // The TCP executor key is "IP:" plus the IP with slashes removed, a colon and the
                // port, so jobs for one address and port share a key.
                PrinterConnection.getExecutor("IP:" + connection2.getIp().replace("/", "") + ":" + connection2.getPort()).execute(new PrintJobTask(connection2, data, 5000, false, wrapped2));
            } catch (Exception e2) {
                e2.toString();
                DebugLog.trace();
                if (marked) {
                    customActivity.dismissOverlay();
                }
                resultCallback.onResult(0);
            }
        }
    }
}
