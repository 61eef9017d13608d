/*
 * Builds an order-sheet text from an order header, its item rows and stored preferences, and, when
 * a callback is given, sends the encoded result to every printer row found in the store.
 * buildReceipt decides whether anything is printable, picks the builder fragments, item-name
 * column and price label, writes the header block, then hands off to printLines. printLines writes
 * the item table, the tax and total lines and the print time, then builds the byte payload and
 * dispatches it. The instance field builder, set in buildReceipt, is read by printLines, so
 * printLines relies on buildReceipt having run first.
 */
package app.zenlelin;

import app.callback.ResultCallback;
import app.log.DebugLog;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.fontconfig.FontConfig;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.payment.ResultDispatcher2;
import app.command.PrintLog;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.rollout.JsonParser;
import app.text.StringFormatter;
import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;

import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Formats an order sheet (주 문 서) from an order header and its item rows, and can send it to every
 * registered printer.
 */
public final class ReceiptPrinter extends PrintManager {

    public final CustomActivity activity;

    public final PosOrderStore orderStore;

    public final SharedPreferences sharedPreferences;

    public final JsonParser jsonParser;

    /**
     * "Y" or "N", read once when the object is built, so a later change to the flooruse preference
     * is only seen by a new instance; it decides whether OH_FIDX feeds the print index.
     */
    public final String floorUse;

    /**
     * Takes the order store, preferences and label source from the UnionApp singleton, so
     * UnionApp.instance must already be set when this runs.
     */
    public ReceiptPrinter(CustomActivity customActivity) {
        super(customActivity);
        this.activity = customActivity;
        UnionApp app = UnionApp.instance;
        this.orderStore = app.getCache();
        this.sharedPreferences = app.getPrefs();
        this.jsonParser = app.getClang();
        this.floorUse = SqlUtils.getPrefString(customActivity.preferences, "sharedPreferences", "flooruse", "N");
    }

    /**
     * Static entry point that always builds as a non-payment sheet, so the historyYn check in
     * buildReceipt is skipped.
     */
    public static void printReceipt(ReceiptPrinter receiptPrinter, ContentValues contentValues, ArrayList arrayList, ArrayList arrayList2, ResultDispatcher2 resultDispatcher2) {
        receiptPrinter.buildReceipt(contentValues, arrayList, arrayList2, resultDispatcher2, false);
    }

    /**
     * Writes the body below the header: the item table only when showItems is true, then the tax
     * lines, totals and print time, which are written in every case. With a non-null
     * resultCallback it also appends a footer, encodes the text and sends it to every registered
     * printer. nameField picks which item column holds the name, for example ML_ENG.
     */
    public final void printLines(TextReportBuilder writer, boolean showItems, ContentValues headerCV, ArrayList itemList, String priceColLabel, String nameField, ResultCallback resultCallback) {
        JsonParser jsonParser = this.jsonParser;
        CustomActivity customActivity = this.activity;
        FixedByteWidthText formatter = (FixedByteWidthText) this.formatter;
        if (showItems) {
            // Column heads padded to 22, 5, 10 and 4 so they line up over the item rows below.
            writer.appendLine(formatter.padEnd(jsonParser.productLabel(), 22) + formatter.padEnd(priceColLabel, 5) + formatter.padEnd(jsonParser.quantityLabel(), 10) + formatter.padStart(jsonParser.amountLabel(), 4));
            writer.appendEqualRule();
            Iterator it = itemList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                ContentValues contentValues = (ContentValues) next;
                contentValues.toString();
                DebugLog.trace();
                String itemName = SalesDataUtils.getStringOrEmpty(contentValues, nameField);
                if (itemName.length() > 0) {
                    itemName = SalesDataUtils.getStringOrEmpty(contentValues, nameField);
                }
                // Only an OD_TAXDIV of exactly "2" marks the row with "*"; any other value,
                // including empty, gets a space so names stay aligned.
                boolean taxMarked = "2".equals(SalesDataUtils.getStringOrEmpty(contentValues, "OD_TAXDIV"));
                String taxMark = taxMarked ? "*" : " ";
                String amountText = SalesDataUtils.getStringOrEmpty(contentValues, "OD_SALEAMT");
                // A zero sale amount with a non-empty OD_REASON shows the reason text in the
                // amount column instead of 0.
                if (SalesDataUtils.getFloatValue(contentValues, "OD_SALEAMT") == 0.0f) {
                    if (!"".equals(SalesDataUtils.getStringOrEmpty(contentValues, "OD_REASON"))) {
                        amountText = SalesDataUtils.getStringOrEmpty(contentValues, "OD_REASON");
                    }
                }
                String discountText = SalesDataUtils.getStringOrEmpty(contentValues, "OD_DCAMT");
                String countText = SalesDataUtils.getStringOrEmpty(contentValues, "OD_CONT");
                String costText = SalesDataUtils.getStringOrEmpty(contentValues, "OD_COST");
                // Linked (sub) items are drawn under their parent item
                String displayName = StringsKt.startsWith(SalesDataUtils.getStringOrEmpty(contentValues, "OD_LINK"), "L", false) ? JsonValues.concat3("  └", taxMark, itemName) : StringFormatter.concatPair(taxMark, itemName);
                SharedPreferences sharedPreferences = this.sharedPreferences;
                String string = sharedPreferences.getString("STR_305", "N");
                // When STR_305 is "Y" and the raw item name is over 21 bytes in the formatter's
                // charset, the row uses a two-line layout: name padded to 42, then count 26,
                // discount 7 and amount 9. The continue skips the normal layout, so no separate
                // discount line is written for such rows.
                if (string.equals("Y")) {
                    String charsetName = formatter.charsetName;
                    Charset charset = Charset.forName(charsetName);
                    byte[] bytes = itemName.getBytes(charset);
                    if (bytes.length > 21) {
                        writer.appendLine(formatter.padEnd(displayName, 42));
                        writer.appendLine(formatter.padStart(countText, 26) + formatter.padStart(discountText, 7) + formatter.padStart(amountText, 9));
                        continue;
                    }
                }
                // The width check uses EUC-KR bytes of the display name, including the mark and
                // any link prefix, so a Korean character counts as 2 bytes.
                Charset charset2 = Charset.forName("EUC-KR");
                byte[] bytes2 = displayName.getBytes(charset2);
                // Over 14 bytes, the name gets its own line and the figures go on the next one. 14
                // blank + cost 12 + count 5 + amount 11 = 42, the same width as the short layout.
                if (bytes2.length > 14) {
                    writer.appendLine(formatter.padEnd(displayName, 42));
                    // The (int) cast truncates, so "0.5" prints no discount line. A non-numeric
                    // OD_DCAMT throws NumberFormatException, which ends up in the catch in
                    // buildReceipt.
                    if (((int) Double.parseDouble(discountText)) > 0) {
                        StringBuilder discountLine = JsonValues.builder5(formatter.padStart("└", 4), " ", jsonParser.discountLabel(), " : (-", discountText);
                        discountLine.append(")");
                        writer.appendLine(discountLine.toString());
                    }
                    writer.appendLine(formatter.padEnd("", 14) + formatter.padStart(costText, 12) + formatter.padStart(countText + "개", 5) + formatter.padStart(amountText, 11));
                } else {
                    // In the short layout the discount line comes before the item row, while in
                    // the long layout it comes after the name.
                    if (((int) Double.parseDouble(discountText)) > 0) {
                        StringBuilder discountLine2 = JsonValues.builder5(formatter.padStart("└", 4), " ", jsonParser.discountLabel(), " : (-", discountText);
                        discountLine2.append(")");
                        writer.appendLine(discountLine2.toString());
                    }
                    writer.appendLine(formatter.padEnd(displayName, 14) + formatter.padStart(costText, 12) + formatter.padStart(countText + "개", 5) + formatter.padStart(amountText, 11));
                }
            }
            writer.appendDashRule();
            // A non-zero OH_NETAMT adds a starred note under the table, matching the "*" mark
            // given to OD_TAXDIV "2" rows.
            if (SalesDataUtils.getFloatValue(headerCV, "OH_NETAMT") != 0.0f) {
                writer.appendLine(formatter.padEnd("* ".concat(customActivity.appState.taxFreeItemNote()), 42));
                writer.appendDashRule();
            }
        }
        // Each of the three tax lines appears only when its header amount is non-zero.
        if (SalesDataUtils.getFloatValue(headerCV, "OH_GRDAMT") != 0.0f) {
            String grandLabel = formatter.padEnd(customActivity.appState.taxAmountLabel(), 30);
            Float grandAmount = SalesDataUtils.getFloatValue(headerCV, "OH_GRDAMT");
            String grandPattern = customActivity.appState.amountPattern();
            NumberFormat decimalFormat = new DecimalFormat(grandPattern);
            String grandText;
            try {
                // The Float is turned to text, commas are stripped and the text is parsed back
                // before formatting with the app's pattern. If that fails, 0 is printed instead of
                // dropping the line.
                grandText = decimalFormat.format(Double.parseDouble(StringsKt.replace(grandAmount.toString(), ",", "", false)));
            } catch (Exception unused) {
                grandText = decimalFormat.format(0L);
            }
            writer.appendLine(grandLabel + formatter.padStart(grandText, 12));
        }
        if (SalesDataUtils.getFloatValue(headerCV, "OH_NETAMT") != 0.0f) {
            String netLabel = formatter.padEnd(customActivity.appState.taxFreeAmountLabel(), 30);
            Float netAmount = SalesDataUtils.getFloatValue(headerCV, "OH_NETAMT");
            String netPattern = customActivity.appState.amountPattern();
            NumberFormat decimalFormat2 = new DecimalFormat(netPattern);
            String netText;
            try {
                netText = decimalFormat2.format(Double.parseDouble(StringsKt.replace(netAmount.toString(), ",", "", false)));
            } catch (Exception unused2) {
                netText = decimalFormat2.format(0L);
            }
            writer.appendLine(netLabel + formatter.padStart(netText, 12));
        }
        if (SalesDataUtils.getFloatValue(headerCV, "OH_VATAMT") != 0.0f) {
            String vatLabel = formatter.padEnd(customActivity.appState.taxLabel(), 30);
            Float vatAmount = SalesDataUtils.getFloatValue(headerCV, "OH_VATAMT");
            String vatPattern = customActivity.appState.amountPattern();
            NumberFormat decimalFormat3 = new DecimalFormat(vatPattern);
            String vatText;
            try {
                vatText = decimalFormat3.format(Double.parseDouble(StringsKt.replace(vatAmount.toString(), ",", "", false)));
            } catch (Exception unused3) {
                vatText = decimalFormat3.format(0L);
            }
            writer.appendLine(vatLabel + formatter.padStart(vatText, 12));
        }
        writer.appendDashRule();
        // Builder fragments are placed around the totals: subtitle and heading before them, label
        // and code after them.
        writer.append2(((TextSource) this.builder).getSubtitle());
        writer.append2(((TextSource) this.builder).getHeading());
        String totalLabel = customActivity.appState.totalLabel();
        Float totalAmount = SalesDataUtils.getFloatValue(headerCV, "OH_TOTAMT");
        JsonParser appState = customActivity.appState;
        writer.appendLine(totalLabel + formatter.padStart(SaleUtils.formatNumber(totalAmount, appState.amountPattern()), 13));
        // The discount line appears only for a non-zero OH_DCAMT. Total, transaction amount and
        // amount still to receive are always printed.
        if (SalesDataUtils.getFloatValue(headerCV, "OH_DCAMT") != 0.0f) {
            writer.appendLine(appState.discountAmountLabel() + formatter.padStart(SaleUtils.formatNumber(SalesDataUtils.getFloatValue(headerCV, "OH_DCAMT"), appState.amountPattern()), 13));
        }
        writer.appendLine(appState.transactionAmountLabel() + formatter.padStart(SaleUtils.formatNumber(SalesDataUtils.getFloatValue(headerCV, "OH_SALEAMT"), appState.amountPattern()), 13));
        if (SalesDataUtils.getFloatValue(headerCV, "OH_INAMT") != 0.0f) {
            writer.appendLine(appState.receivedAmountLabel() + formatter.padStart(SaleUtils.formatNumber(SalesDataUtils.getFloatValue(headerCV, "OH_INAMT"), appState.amountPattern()), 13));
        }
        // Amount still to receive is OH_SALEAMT minus OH_INAMT, for example 15000 − 10000 = 5000.
        // It goes negative if more was received than sold.
        writer.appendLine(appState.toReceiveLabel() + formatter.padStart(SaleUtils.formatNumber(SalesDataUtils.getFloatValue(headerCV, "OH_SALEAMT") - SalesDataUtils.getFloatValue(headerCV, "OH_INAMT"), appState.amountPattern()), 13));
        writer.append2(((TextSource) this.builder).getLabel());
        writer.append2(((TextSource) this.builder).getCode());
        writer.appendDashRule();
        writer.appendLine("");
        String printTimeLabel = jsonParser.outputTimeLabel();
        SaleUtils saleUtils = SaleUtils.INSTANCE;
        String now = SaleUtils.formatNow$default(saleUtils, null, 3);
        String printTime;
        // Turns yyyyMMddHHmmss into yyyy.MM.dd HH:mm:ss
        if (now.length() != 14) {
            printTime = "";
        } else {
            String year = now.substring(0, 4);
            String month = now.substring(4, 6);
            String day = now.substring(6, 8);
            String hour = now.substring(8, 10);
            String minute = now.substring(10, 12);
            String second = now.substring(12, 14);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(year);
            sb2.append(".");
            sb2.append(month);
            StringFormatter.appendAll(sb2, ".", day, " ", hour);
            printTime = StringFormatter.appendFourAndBuild(sb2, ":", minute, ":", second);
        }
        // Trimmed to the formatter's maxBytes so a long label cannot wrap the line.
        writer.appendLine(formatter.fitToByteLength(StringFormatter.concatTriple(printTimeLabel, ": ", printTime), formatter.maxBytes));
        writer.appendLine("");
        if (resultCallback != null) {
            ArrayList arrayList = new ArrayList();
            // A missing OH_FIDX makes get return null, and toString then throws before anything is
            // sent. This happens even when floorUse is not "Y", because the read comes first.
            String fidx = headerCV.get("OH_FIDX").toString();
            // Without floor use the index is always 0 + 1 = 1; with it, an OH_FIDX of "2" gives 3.
            int printIndex = Integer.parseInt(!"Y".equals(this.floorUse) ? "0" : fidx) + 1;
            // The footer is appended before toByteArray below, so it ends up in the bytes that are
            // sent.
            if (isBillCat()) {
                writer.append2(((TextSource) this.builder).getKeyword());
            } else {
                printFooter(writer);
            }
            // Two empty placeholders give the list its size so set can fill slot 0 with the
            // ISO-8859-1 index tag and slot 1 with the encoded body.
            arrayList.add("".getBytes(Charsets.UTF_8));
            arrayList.add("".getBytes(Charsets.UTF_8));
            String indexText = StringFormatter.concat("O", "0", printIndex);
            Charset charsetForName = Charset.forName("ISO-8859-1");
            byte[] indexBytes = indexText.getBytes(charsetForName);
            arrayList.set(0, indexBytes);
            arrayList.set(1, writer.toByteArray());
            String printerRegQuery = QueryBuilder.buildPrinterRegQuery(customActivity.preferences);
            SharedPreferences sharedPreferences2 = QueryBuilder.preferences;
            ArrayList printerRows = this.orderStore.selectRows(printerRegQuery, null);
            // With no registered printer rows, the callback gets 1 and the overlay is dismissed.
            // Nothing is sent, but buildReceipt still returns the built text.
            if (printerRows.isEmpty()) {
                DebugLog.trace();
                resultCallback.onResult(1);
                customActivity.dismissOverlay();
                return;
            }
            // One PrintCallback is shared by every send. It gets a lock, an int starting at 1 and
            // a counter starting at the number of printer rows.
            AtomicInteger atomicInteger = new AtomicInteger(printerRows.size());
            Object lock = new Object();
            Ref.IntRef intRef = new Ref.IntRef();
            Object[] array = arrayList.toArray(new byte[0][]);
            byte[][] printData = (byte[][]) array;
            intRef.element = 1;
            PrintCallback printCallback = new PrintCallback(lock, resultCallback, intRef, atomicInteger, 2);
            Iterator it2 = printerRows.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                ContentValues printerRow = (ContentValues) next2;
                // Every printer receives the same printData array and the same callback.
                sendToPrinter(printerRow, printData, printCallback, false, false);
                printerRow.getAsString("PR_NAME");
                printerRow.toString();
                DebugLog.trace();
            }
        }
    }

    /**
     * Returns the rendered text. It returns "" when nothing is printable, or the text built so far
     * if an exception stops the work part-way. A non-null resultCallback means real printing: it
     * switches the builder and encoding and enables the header and dispatch steps. printerList is
     * used only for its emptiness check.
     */
    public final String buildReceipt(ContentValues headerCV, ArrayList itemList, ArrayList printerList, ResultCallback resultCallback, boolean isPayment) {
        TextReportBuilder textReportBuilder;
        FixedByteWidthText formatter = (FixedByteWidthText) this.formatter;
        CustomActivity customActivity = this.activity;
        // printLines later casts this.builder to TextSource, so both builders chosen here must be
        // TextSource implementations.
        if (resultCallback != null) {
            this.builder = new PrintLog(false);
            textReportBuilder = new TextReportBuilder(customActivity.appState.encodingName(), false);
        } else {
            this.builder = new FontConfig(false);
            textReportBuilder = new TextReportBuilder();
        }
        // Any exception from here on, including failed parses, a null order-number row or a
        // missing OH_FIDX in printLines, is printed as a stack trace and reported as 0. The
        // partial text is still returned.
        try {
            // Nothing to print without printers, or for a payment when history printing is off
            boolean printable = false;
            // An empty printerList always stops here. A payment also needs historyYn "Y", which is
            // the default when the key is absent.
            if (!printerList.isEmpty()) {
                if (!isPayment) {
                    printable = true;
                } else {
                    SharedPreferences historyPreferences = customActivity.preferences;
                    String string = historyPreferences.getString("historyYn", "Y");
                    if (string.equals("Y")) {
                        printable = true;
                    }
                }
            }
            if (!printable) {
                if (resultCallback != null) {
                    // Reports 2 and returns before any store query or text is produced.
                    resultCallback.onResult(2);
                }
                return "";
            }
            SharedPreferences sharedPreferences = customActivity.preferences;
            String string2 = sharedPreferences.getString("clang", "kor");
            String str = "ML_KOR";
            // The hash switch narrows the choice, and equals confirms it: "cha", "eng" and "jpn"
            // map to their ML_ columns, and anything else keeps ML_KOR.
            int iHashCode = string2.hashCode();
            if (iHashCode != 98460) {
                if (iHashCode != 100574) {
                    if (iHashCode == 105448 && string2.equals("jpn")) {
                        str = "ML_JPN";
                    }
                } else if (string2.equals("eng")) {
                    str = "ML_ENG";
                }
            } else if (string2.equals("cha")) {
                str = "ML_CHN";
            }
            String string3 = sharedPreferences.getString("historyCostYn", "Y");
            // The third column is headed 단가 when historyCostYn is "Y" or absent, otherwise 할인.
            // Only the heading changes; the rows still print the same fields.
            String priceColLabel = string3.equals("Y") ? "단가" : "할인";
            String tableName = SalesDataUtils.getStringOrEmpty(headerCV, "OH_TABLENM");
            String orderTime = SaleUtils.formatShortDotDateTime(SalesDataUtils.getStringOrEmpty(headerCV, "OH_INDT"));
            PosOrderStore posOrderStore = this.orderStore;
            SharedPreferences sharedPreferences2 = QueryBuilder.preferences;
            // The order number is NO_INDEX from the selectNoSeq row keyed by OH_INDT. A missing
            // row or column throws and is handled by the catch below.
            String orderNumber = posOrderStore.selectRow(QueryBuilder.buildQuery(SalesDataUtils.buildNoReceiptValues(SalesDataUtils.getStringOrEmpty(headerCV, "OH_INDT")), "selectNoSeq", ""), null).get("NO_INDEX").toString();
            JsonParser jsonParser = this.jsonParser;
            // The printer header block with business number, phone and owner is written only when
            // printing, not for the text-only result.
            if (resultCallback != null) {
                printHeader(textReportBuilder, jsonParser.orderSlipTitle(), (String) this.businessNo, (String) this.tel, (String) this.ownerName);
            }
            textReportBuilder.append2(((TextSource) this.builder).getTitle());
            textReportBuilder.appendLine(formatter.fitToByteLength(jsonParser.tableNameLabel() + ": " + tableName, 48));
            textReportBuilder.append2(((TextSource) this.builder).getSummary());
            textReportBuilder.appendLine("");
            textReportBuilder.appendLine(formatter.padEnd(jsonParser.orderTimeLabel() + ": " + orderTime, formatter.maxBytes));
            textReportBuilder.appendLine(formatter.padEnd(jsonParser.orderNumberLabel() + "  : " + orderNumber, formatter.maxBytes));
            textReportBuilder.appendEqualRule();
            String string5 = sharedPreferences.getString("historyItemYn", "Y");
            // When items are hidden by historyItemYn or there are none, printLines still writes
            // totals and the print time and still sends to printers.
            printLines(textReportBuilder, string5.equals("Y") && !itemList.isEmpty(), headerCV, itemList, priceColLabel, str, resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onResult(0);
            }
        }
        return textReportBuilder.toString();
    }
}
