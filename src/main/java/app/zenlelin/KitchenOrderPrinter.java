/*
 * Builds kitchen order tickets from order rows and sends them to the kitchen printers. The
 * constructor fills 4×9 tables, indexed by floor and category, with cut, bell and language
 * settings read from preferences. printOrders reads header data from the first row and sorts every
 * row into ten category lists using the digits of its print-flag string. It then calls buildTicket
 * once for each non-empty list. buildTicket picks labels, writes the header, item lines and footer
 * into a TextReportBuilder, and repeats them for a second copy when that is configured. For
 * category 0 it sends the bytes to each printer row; other categories report back without sending.
 * buildTicket assigns the inherited builder field, and printLine reads that field for its style
 * sequences, so printLine depends on buildTicket having set it first.
 */
package app.zenlelin;

import app.pos.AppUtils;
import app.download.PaymentFormat;
import app.download.SaleUtils;
import app.order2.PosOrderStore;
import app.receipt2.ReceiptLabels;
import app.ui.base.CustomActivity;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.order2.SqlUtils;
import app.callback.ResultCallback;
import app.fontconfig.FontConfig;
import app.text.StringFormatter;
import app.log.DebugLog;
import app.command.PrintLog;
import com.tellevex.unionlite.application.UnionApp;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class KitchenOrderPrinter extends PrintManager {
    /**
     * Supplies the preferences that the constructor reads, the appState labels used for category
     * 0, and dismissOverlay once sending has been resolved.
     */
    public final CustomActivity host;
    /**
     * Holds the settings read by buildTicket: orderTwoYN, spaceTopKitchenOrder,
     * spaceBotKitchenOrder, orderNoYn and pos, and it is also passed to
     * QueryBuilder.getPrinterQuery.
     */
    public final SharedPreferences prefs2;
    /**
     * When this is "Y", printOrders routes a header row by the print flags of each of its
     * following "L" rows instead of by the header's own flags.
     */
    public final String showItemName;
    /**
     * Any value other than "Y" makes printOrders treat every order as floor 0, so buildTicket
     * always uses row index 0 of the tables.
     */
    public final String useFloor;
    /**
     * buildTicket runs selectRows on it with the printer query, and each returned row is one send
     * target.
     */
    public final PosOrderStore printer;
    /**
     * All four tables are indexed [floor - 1][category - 1], so floor is limited to 1..4 and
     * category to 1..9.
     */
    public final Integer[][] cutCounts;       // per-category cut count, default 0
    public final String[][] languageCodes;    // per-category language code, e.g. "ML_KOR"
    public final String[][] documentCodes;    // per-category document code, e.g. "ML_KDOC"
    public final String[][] bellFlags;        // per-category bell-ring flag, default "Y"
    public final ReceiptLabels labels2;
    public final AppUtils appUtils;

    public KitchenOrderPrinter(CustomActivity host) {
        super(host);
        this.host = host;
        UnionApp app = UnionApp.instance;
        this.printer = app.getCache();
        this.prefs2 = app.getPrefs();
        this.labels2 = (ReceiptLabels) app.getClang();
        this.appUtils = app.getStrings();

        // Each table is first filled with its default, 0 or "", so that no cell is null. The
        // preference loop below then overwrites every cell; each do-while runs exactly 9 times.
        Integer[][] cuts = new Integer[4][];
        for (int i = 0; i < 4; i++) {
            cuts[i] = new Integer[9];
            int n = 0;
            do {
                cuts[i][n] = 0;
                n++;
            } while (n < 9);
        }
        this.cutCounts = cuts;

        String[][] langs = new String[4][];
        for (int i2 = 0; i2 < 4; i2++) {
            langs[i2] = new String[9];
            int n2 = 0;
            do {
                langs[i2][n2] = "";
                n2++;
            } while (n2 < 9);
        }
        this.languageCodes = langs;

        String[][] docs = new String[4][];
        for (int i3 = 0; i3 < 4; i3++) {
            docs[i3] = new String[9];
            int n3 = 0;
            do {
                docs[i3][n3] = "";
                n3++;
            } while (n3 < 9);
        }
        this.documentCodes = docs;

        String[][] bells = new String[4][];
        for (int i4 = 0; i4 < 4; i4++) {
            bells[i4] = new String[9];
            int n4 = 0;
            do {
                bells[i4][n4] = "";
                n4++;
            } while (n4 < 9);
        }
        this.bellFlags = bells;

        // Load per-category preferences: rows 1..4, columns 1..9.
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 9; col++) {
                Integer[] cutRow = this.cutCounts[row];
                // Keys are 1-based; for example, row 1 and col 2 read "ordCut2_3". A non-numeric
                // stored value makes parseInt throw, and that exception leaves the constructor.
                String cutVal = this.host.preferences.getString("ordCut" + (row + 1) + "_" + (col + 1), "0");
                Objects.requireNonNull(cutVal);
                cutRow[col] = Integer.parseInt(cutVal);

                String[] bellRow = this.bellFlags[row];
                String bellVal = this.host.preferences.getString("ordBell" + (row + 1) + "_" + (col + 1), "Y");
                Objects.requireNonNull(bellVal);
                bellRow[col] = bellVal;

                // "1" selects Japanese, "2" English and "3" Chinese. Any other value, including
                // the default "0", falls through to Korean. The language code doubles as the row
                // column that holds the item name in buildTicket.
                String langKey = this.host.preferences.getString("ordLang" + (row + 1) + "_" + (col + 1), "0");
                Objects.requireNonNull(langKey);
                switch (langKey) {
                    case "1":
                        this.languageCodes[row][col] = "ML_JPN";
                        this.documentCodes[row][col] = "ML_JDOC";
                        break;
                    case "2":
                        this.languageCodes[row][col] = "ML_ENG";
                        this.documentCodes[row][col] = "ML_EDOC";
                        break;
                    case "3":
                        this.languageCodes[row][col] = "ML_CHN";
                        this.documentCodes[row][col] = "ML_CDOC";
                        break;
                    default:
                        this.languageCodes[row][col] = "ML_KOR";
                        this.documentCodes[row][col] = "ML_KDOC";
                        break;
                }
            }
        }

        String strYN501 = this.host.preferences.getString("STR_501", "Y");
        Objects.requireNonNull(strYN501);

        this.showItemName = SqlUtils.getPrefString(this.host.preferences, "sharedPreferences", "STR_511", "N");
        this.useFloor = SqlUtils.getPrefString(this.host.preferences, "sharedPreferences", "flooruse", "N");
    }

    /**
     * Adds row to one list for each qualifying character of flags, at index ch - '0'. For example,
     * flags "13" puts the row in lists 1 and 3, and "11" puts it in list 1 twice. Characters
     * outside the '0' to ':' range are skipped, and empty flags add nothing.
     */
    public static void distribute(String flags, ArrayList[] targetLists, ContentValues row) {
        for (int i = 0; i < flags.length(); i++) {
            char ch = flags.charAt(i);
            int idx = ('0' <= ch && ch < ';') ? (ch - '0') : -1;
            if (idx != -1) {
                targetLists[idx].add(row);
            }
        }
    }

    /**
     * The caller's arguments land in parameters whose names do not match their content. The output
     * line holds name padded to 25 bytes, then posNo right-aligned in 4 bytes, qty in 3 bytes and
     * amount in 4 bytes.
     */
    public final void printLine(FixedByteWidthText fmt, TextReportBuilder r, String name, String qty, String amount, String memo, String posNo, boolean isChild) {
        // Padding to the line width uses the inherited formatter, while the right-aligned columns
        // use the fmt argument, which buildTicket creates for the chosen encoding.
        FixedByteWidthText lineFmt = (FixedByteWidthText) this.formatter;
        // Child lines are only indented with "  └ " and padded to maxBytes. They get no style
        // sequences, no quantity and no memo.
        if (isChild) {
            r.appendLine(lineFmt.padEnd(StringFormatter.join("  └ ", name), lineFmt.maxBytes));
            return;
        }
        TextSource ts = (TextSource) this.builder;
        // Style sequences from the current builder wrap the main line: subtitle, heading and title
        // before it, then code, label and summary after the memo.
        r.append2(ts.getSubtitle());
        r.append2(ts.getHeading());
        r.append2(ts.getTitle());
        String nameCol = lineFmt.padEnd(name, 25);
        String qtyCol = fmt.padStart(posNo, 4);
        String countCol = fmt.padStart(qty, 3);
        String amountCol = fmt.padStart(amount, 4);
        r.appendLine(JsonValues.builder5(nameCol, qtyCol, "   ", countCol, "   ").append(amountCol).toString());
        // The memo line appears only when memo is non-empty. It starts with the orderMemo label.
        if (memo.length() > 0) {
            r.appendLine(lineFmt.padEnd(JsonValues.concat4(" └ ", this.appUtils.orderMemo(), ": ", memo), lineFmt.maxBytes));
        }
        ts = (TextSource) this.builder;
        r.append2(ts.getCode());
        r.append2(ts.getLabel());
        r.append2(ts.getSummary());
    }

    public final void printOrders(ArrayList<ContentValues> rows, boolean isReprint, ResultCallback callback) {
        StringBuffer xml = new StringBuffer();
        try {
            rows.toString();
            DebugLog.log();
            // Order-level fields come from the first row only. An empty list or a missing key
            // throws, and the catch below then reports 0.
            int orderId     = Integer.parseInt(rows.get(0).get("LO_ORDER").toString());
            rows.get(0).get("LO_STATECD").toString();
            String posNo    = rows.get(0).get("LO_DEV").toString();
            String orderTp  = rows.get(0).get("LO_TYPECD").toString();
            rows.get(0).get("LO_UPDT").toString();
            // The ticket time is the current time when printing, not a value taken from the rows.
            String created  = SaleUtils.formatDashedDateTime(
                    SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));

            String floor  = rows.get(0).get("LO_FIDX").toString();
            String tableName = rows.get(0).get("LO_TABLENM").toString();
            String guests = rows.get(0).get("LO_CUSTQTY").toString();
            // Unless floor use is "Y", the floor is forced to "0"; buildTicket later receives it
            // plus one, so index 1 becomes table row 0.
            if (!"Y".equals(this.useFloor)) {
                floor = "0";
            }
            // There are ten lists, one per print-flag digit. List 0 also collects every row of a
            // reprint.
            ArrayList[] categoryLists = new ArrayList[10];
            for (int b = 0; b < 10; b++) {
                categoryLists[b] = new ArrayList<>();
            }
            // Distribute each row into the category lists implied by its print-flag digits.
            for (int r = 0; r < rows.size(); r++) {
                ContentValues row = rows.get(r);
                // A reprint replaces every row's flags with "0", so all rows go to list 0 and get
                // a single ticket.
                String ordMode = isReprint ? "0" : row.get("MM_ORDERPRT").toString();
                if ("H".equals(row.get("LO_GROUP").toString())) {
                    // In this branch the header's flags route both the header and its children, so
                    // the group always prints together.
                    if (!"Y".equals(this.showItemName)) {
                        // Route the header and its following "L" rows by the header's print flags.
                        distribute(ordMode, categoryLists, row);
                        // Consuming the "L" rows here by advancing r keeps the outer loop from
                        // routing them a second time as ungrouped rows.
                        while (r + 1 < rows.size()) {
                            ContentValues detail = rows.get(r + 1);
                            if (!"L".equals(detail.get("LO_GROUP").toString())) {
                                break;
                            }
                            r++;
                            distribute(ordMode, categoryLists, detail);
                        }
                    } else {
                        // Each following "L" row's print flags route both the header and that row.
                        while (r + 1 < rows.size()) {
                            ContentValues nextRow = rows.get(r + 1);
                            String nextMode = isReprint ? "0" : nextRow.get("MM_ORDERPRT").toString();
                            if (!"L".equals(nextRow.get("LO_GROUP").toString())) {
                                break;
                            }
                            r++;
                            // The header is added once for each child, using that child's flags. A
                            // header with two children both flagged "1" therefore appears twice in
                            // list 1, and a header with no "L" children is not routed at all.
                            distribute(nextMode, categoryLists, row);
                            distribute(nextMode, categoryLists, nextRow);
                        }
                    }
                } else {
                    // Rows that are neither headers nor consumed children are routed by their own
                    // flags.
                    distribute(ordMode, categoryLists, row);
                }
            }

            // The pending counter starts at the number of non-empty lists, and every ticket built
            // for this order shares the same PrintCallback.
            int total = 0;
            for (int i = 0; i < 10; i++) {
                if (!categoryLists[i].isEmpty()) total++;
            }
            AtomicInteger pending = new AtomicInteger(total);
            Object lock = new Object();
            Ref.IntRef lastCopies = new Ref.IntRef();
            lastCopies.element = 1;

            PrintCallback combined = new PrintCallback(lock, callback, lastCopies, pending, 1);
            // With nothing to print, the caller receives 1 immediately and buildTicket is never
            // called.
            if (total == 0) {
                callback.onResult(1);
            } else {
                for (int i = 0; i < 10; i++) {
                    if (!categoryLists[i].isEmpty()) {
                        // Lists are handled in index order. The floor is passed 1-based to match
                        // the table indexing in buildTicket.
                        xml.append(this.buildTicket(
                                Integer.parseInt(floor) + 1, i, orderId,
                                posNo, created, tableName, guests, orderTp,
                                categoryLists[i], isReprint, combined));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing column, a non-numeric id or floor, or an empty rows
            // list, is reported as 0 to the caller.
            e.toString();
            DebugLog.log();
            e.printStackTrace();
            callback.onResult(0);
        }
        xml.toString();
    }

    public final String buildTicket(int floor, int category, int orderId, String posNo, String createDt, String tableName, String guests, String orderTypeCode, ArrayList rows, boolean isReprint, PrintCallback callback) {
        ReceiptLabels labels;
        // Category 0 uses the host's labels. Other categories build labels from their configured
        // language, so a ticket can be printed in a different language than the screen.
        switch (category) {
            case 0:
                labels = (ReceiptLabels) this.host.appState;
                break;
            default:
                String langCode2 = this.languageCodes[floor - 1][category - 1];
                switch (langCode2) {
                    case "ML_JPN":
                        labels = new ReceiptLabels(1);
                        break;
                    case "ML_CHN":
                    case "ML_ENG":
                        labels = new ReceiptLabels(0);
                        break;
                    default:
                        labels = new ReceiptLabels(2);
                        break;
                }
                break;
        }
        FixedByteWidthText fmt = new FixedByteWidthText(labels.encodingName());
        TextReportBuilder out;
        // With a callback present, the ticket is encoded for a printer using a PrintLog builder.
        // Without one, it uses a FontConfig builder and a default builder. Either way,
        // this.builder must be set before printLine runs.
        if (callback != null) {
            this.builder = new PrintLog(false);
            out = new TextReportBuilder(labels.encodingName(), false);
        } else {
            this.builder = new FontConfig(false);
            out = new TextReportBuilder();
        }
        // Both the rule width and the byte limit for padding are fixed at 42.
        out.separatorStyle = 42;
        fmt.maxBytes = 42;
        SharedPreferences printerPrefs = PaymentFormat.prefs;
        boolean categoryPrint;
        // Both branches read prtEachYn the same way. Any value other than "N" sets categoryPrint,
        // which leaves out the whole header block.
        if (category == 0) {
            String eachYn = printerPrefs.getString("prtEachYn", "N");
            Objects.requireNonNull(eachYn);
            categoryPrint = !eachYn.equals("N");
        } else {
            String eachYn = printerPrefs.getString("prtEachYn", "N");
            Objects.requireNonNull(eachYn);
            categoryPrint = !eachYn.equals("N");
        }
        SharedPreferences printCopyPrefs = this.prefs2;
        boolean reprintDuplicate = false;
        // A second copy is printed only for a first print when orderTwoYN is "Y". Both copies go
        // into the same output buffer.
        if (!isReprint) {
            String twoYn = printCopyPrefs.getString("orderTwoYN", "N");
            Objects.requireNonNull(twoYn);
            if (twoYn.equals("Y")) {
                reprintDuplicate = true;
            }
        }
        int copy = 1;
        int copies = reprintDuplicate ? 2 : 1;
        if (copy <= copies) {
            // One pass per ticket copy.
            do {
                if (!categoryPrint) {
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();

                    // The loop appends topSpaces + 1 blank lines, so 0 gives 1 line and 2 gives 3
                    // lines. A negative value gives none.
                    int topSpaces = printCopyPrefs.getInt("spaceTopKitchenOrder", 0);
                    if (topSpaces >= 0) {
                        int topLine = 0;
                        do {
                            out.appendLine("");
                            if (topLine == topSpaces) break;
                            topLine++;
                        } while (true);
                    }
                    TextSource ts = (TextSource) this.builder;
                    FixedByteWidthText lineFmt = (FixedByteWidthText) this.formatter;
                    out.append2(ts.getTitle());
                    out.appendLine(lineFmt.fitToByteLength(((ReceiptLabels) this.labels).kitchenOrderTitle(), 48));
                    out.append2(ts.getSummary());
                    out.appendLine(lineFmt.fitToByteLength("", lineFmt.maxBytes));
                    out.append2(ts.getPrefix());
                    out.appendLine(lineFmt.fitToByteLength("", lineFmt.maxBytes));
                    // The table and order-number line is printed only when orderNoYn is "Y",
                    // wrapped in the same style sequences that printLine uses.
                    String showOrderNo = printCopyPrefs.getString("orderNoYn", "Y");
                    Objects.requireNonNull(showOrderNo);
                    if (showOrderNo.equals("Y")) {
                        TextSource ts2;
                        ts2 = (TextSource) this.builder;
                        out.append2(ts2.getSubtitle());
                        out.append2(ts2.getHeading());
                        out.append2(ts2.getTitle());

                        // Order types "08" and "09" use the kiosk label in place of the table
                        // label.
                        String tableLabel = "08".equals(orderTypeCode) ||
                                "09".equals(orderTypeCode) ?
                                this.labels2.kioskLabel() : this.labels2.tableNameLabel();
                        String tableRef = tableName;
                        // An empty table name is replaced by a bracketed dine-in label for "08", a
                        // takeout label for "09", or otherwise a fixed placeholder.
                        if (tableRef.length() == 0) {
                            String posLabel;
                            if ("08".equals(orderTypeCode)) {
                                posLabel = this.labels2.dineInLabel();
                                tableRef = "[" + posLabel + "]";
                            } else if ("09".equals(orderTypeCode)) {
                                posLabel = this.labels2.takeOutLabel();
                                tableRef = "[" + posLabel + "]";
                            } else {
                                tableRef = "[테이블 미지정]";
                            }
                        }
                        // The result reads, for example, "<table label>: T5    <order label>: 42",
                        // trimmed or padded to 48 bytes.
                        String orderNoCol = JsonValues
                                .builder5(tableLabel, ": ", tableRef, "    ", this.labels2.orderNumberLabel())
                                .append(": ").append(orderId).toString();
                        out.appendLine(fmt.fitToByteLength(orderNoCol, 48));

                        ts2 = (TextSource) this.builder;
                        out.append2(ts2.getCode());
                        out.append2(ts2.getLabel());
                        out.append2(ts2.getSummary());
                        out.append2(ts2.getAuthor());
                        DebugLog.log();
                    }
                    out.appendDashRule();
                    out.appendLine(this.labels2.orderTimeLabel() + ": " +
                            fmt.padEnd(createDt, 21));
                    out.appendDashRule();
                }

                for (int r = 0; r < rows.size(); r++) {
                    ContentValues row = (ContentValues) rows.get(r);
                    // Category 0 prints LO_ITEMNM. Other categories read the row column named by
                    // their language code, such as "ML_JPN".
                    String name = row.get(category == 0 ? "LO_ITEMNM" : this.languageCodes[floor - 1][category - 1]).toString();
                    String qty     = row.get("LO_CONT").toString();
                    String memo    = row.get("LO_MEMO").toString();
                    String group   = row.get("LO_GROUP").toString();
                    String posNo2  = row.get("LO_STATENM").toString();
                    row.toString();
                    DebugLog.log();
                    SharedPreferences loopPrefs = PaymentFormat.prefs;
                    // Only takeout orders, type "09", get the takeout label in the fourth column.
                    // All other order types leave it blank.
                    String amount = orderTypeCode.equals("09") ? PaymentFormat.payConfig.takeOutLabel() : "";
                    // By argument position, the takeout label fills printLine's posNo column and
                    // LO_STATENM fills its amount column.
                    printLine(fmt, out, name, qty, posNo2, memo, amount, false);
                    // Children of a header are printed straight after it and consumed by advancing
                    // r. Their lines reuse the parent's memo and state name arguments.
                    if ("H".equals(group)) {
                        while (r + 1 < rows.size()) {
                            ContentValues child = (ContentValues) rows.get(r + 1);
                            String childName = child.get(category == 0 ? "LO_ITEMNM" : this.languageCodes[floor - 1][category - 1]).toString();
                            String childQty  = child.get("LO_CONT").toString();
                            boolean isLeaf = JsonValues.valueEquals(child, "LO_GROUP", "L");
                            if (!isLeaf) break;
                            r++;
                            printLine(fmt, out, childName, childQty, posNo2, memo, "", true);
                        }
                    }
                }

                out.appendDashRule();
                // The footer shows the pos preference, which defaults to "100".
                String address = printCopyPrefs.getString("pos", "100");
                Objects.requireNonNull(address);
                out.appendLine("PosNo: ".concat(address));
                out.appendDashRule();
                // The default of 1 gives two trailing blank lines; the count follows the same +1
                // rule as the top spacing.
                int bottomSpaces = printCopyPrefs.getInt("spaceBotKitchenOrder", 1);
                if (bottomSpaces >= 0) {
                    int bottomLine = 0;
                    do {
                        out.appendLine("");
                        if (bottomLine == bottomSpaces) break;
                        bottomLine++;
                    } while (true);
                }
                // The footer is added only when the ticket is really being sent, so the returned
                // text used without a callback stays free of it.
                if (callback != null) {
                    this.printFooter(out);
                }

                // The loop exits after the last copy, so copies = 2 writes the whole ticket body
                // twice.
                if (copy == copies) break;
                copy++;
            } while (true);
        }
        DebugLog.log();
        Objects.toString(callback);
        DebugLog.log();
        DebugLog.log();
        if (callback != null) {
            // Only category 0 is sent to printers here. Other categories report 1 right away, and
            // their text is only returned.
            if (category == 0) {
                // Every send uses the same two byte arrays: the ISO-8859-1 bytes of "O00",
                // followed by the ticket bytes.
                byte[][] commands = new byte[2][];
                for (int i = 0; i < 2; i++) {
                    byte[] data = "".getBytes(Charsets.UTF_8);
                    commands[i] = data;
                }
                commands[0] = "O00".getBytes(Charset.forName("ISO-8859-1"));
                commands[1] = out.toByteArray();
                SharedPreferences printerPrefs2 = QueryBuilder.preferences;
                String printers = QueryBuilder.getPrinterQuery(printCopyPrefs);
                ArrayList printerList = this.printer.selectRows(printers, null);
                // When no printer rows are found, the result is 1 and the overlay is closed, just
                // as in the non-zero category case.
                if (printerList.isEmpty()) {
                    DebugLog.log();
                    callback.onResult(1);
                    this.host.dismissOverlay();
                } else {
                    // The counter starts at the number of printers, and one PrintCallback is
                    // shared by every send.
                    AtomicInteger parent = new AtomicInteger(printerList.size());
                    Object listener = new Object();
                    Ref.IntRef index = new Ref.IntRef();
                    index.element = 1;
                    PrintCallback callback3 = new PrintCallback(listener, callback, index, parent, 0);
                    Iterator children = printerList.iterator();
                    while (children.hasNext()) {
                        ContentValues item = (ContentValues) children.next();
                        // All printers receive the same commands and share the same PrintCallback.
                        this.sendToPrinter(item, commands, callback3, false, false);
                        item.getAsString("PR_NAME");
                        item.toString();
                        DebugLog.log();
                    }
                }
            } else {
                DebugLog.log();
                callback.onResult(1);
                this.host.dismissOverlay();
            }
        }
        DebugLog.log();
        Objects.toString(rows);
        DebugLog.dump();
        // The return value is the text of every copy written. printOrders appends it to its local
        // buffer.
        return out.toString();
    }
}
