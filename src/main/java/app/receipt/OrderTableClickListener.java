/*
 * Handles two buttons of the table order screen, chosen by mode, and acts only when a floor and
 * table are selected, menus are chosen and the selected table holds a positive OH_ORDQTY. Mode 0
 * just shows confirmation alert 1122. Other modes walk the chosen menu entries. A menu already in
 * orderedItems gets its quantity raised and its amounts recalculated, set items included. A new
 * menu gets a fresh order line appended to showZoneManagePanel and registered in orderedItems.
 * Each change is reported to the adapter, then the list scrolls to its end and the button states
 * are refreshed.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CustomerSearchBinding;
import app.calc.AmountCalculator;
import app.log.DebugLog;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.query.JsonValues;
import app.text.StringFormatter;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class OrderTableClickListener implements View.OnClickListener {
    /**
     * 0 shows alert 1122; any other value adds the chosen menus to the order.
     */
    public final int mode;
    /**
     * Fragment whose selection, order lists, adapter and preferences this listener reads and
     * changes.
     */
    public final TableOrderFragment owner;

    public OrderTableClickListener(TableOrderFragment tableOrderFragment, int i) {
        this.mode = i;
        this.owner = tableOrderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TableOrderFragment tableOrderFragment = this.owner;
        switch (this.mode) {
            case 0:
                tableOrderFragment.logMessage(tableOrderFragment.logTag + " [테이블 선택 삭제 클릭] 테이블 주문현황 선택 삭제.F: " + tableOrderFragment.selectedFloorIndex + ", T: " + tableOrderFragment.getSelectedIndex());
                // A floor and a table must be selected (both above -1) and chosenMenu must not be
                // empty. floorTables at the selected table index must also hold OH_ORDQTY as a
                // non-empty value greater than zero. Otherwise the click does nothing.
                if (tableOrderFragment.getSelectedFloorIndex() > -1 && tableOrderFragment.getSelectedIndex() > -1 && !tableOrderFragment.chosenMenu.isEmpty() && tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()).containsKey("OH_ORDQTY") && !JsonValues.valueEquals(tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()), "OH_ORDQTY", "") && JsonValues.getInt(tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()), "OH_ORDQTY") > 0) {
                    // The message is built by StringFormatter.format from the leading text, a
                    // single space and the trailing text of the language object.
                    TableOrderFragment.showCustomAlert(tableOrderFragment, 1122, tableOrderFragment.getLang().getAlertTitle(), StringFormatter.format(tableOrderFragment.getLang().getLeadingText(), " ", tableOrderFragment.getLang().getTrailingText()));
                    break;
                }
                break;
            default:
                tableOrderFragment.logMessage(tableOrderFragment.logTag + " [테이블 주문현황 선택 추가 클릭]");
                // Same guard as mode 0, so menus are only added to a table that already has an
                // ordered quantity.
                if (tableOrderFragment.getSelectedFloorIndex() > -1 && tableOrderFragment.getSelectedIndex() > -1 && !tableOrderFragment.chosenMenu.isEmpty() && tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()).containsKey("OH_ORDQTY") && !JsonValues.valueEquals(tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()), "OH_ORDQTY", "") && JsonValues.getInt(tableOrderFragment.floorTables.get(tableOrderFragment.getSelectedIndex()), "OH_ORDQTY") > 0) {
                    // Each entry's key is an index into showZoneManagePanel, which gives the
                    // source row and its MM_CODE. chosenMenu is not cleared here, so another click
                    // adds the same menus again.
                    Iterator it = tableOrderFragment.chosenMenu.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // orderedItems maps MM_CODE to its order line; a hit means this menu is
                        // already on the order.
                        if (tableOrderFragment.orderedItems.containsKey(tableOrderFragment.showZoneManagePanel.get(((Number) entry.getKey()).intValue()).get("MM_CODE").toString())) {
                            // Menu already ordered: raise its quantity by one and recalculate the amounts
                            HashMap orderedItems = tableOrderFragment.orderedItems;
                            Object obj2 = orderedItems.get(tableOrderFragment.showZoneManagePanel.get(((Number) entry.getKey()).intValue()).get("MM_CODE").toString());
                            ContentValues contentValues = (ContentValues) obj2;
                            // QTY is stored as text, so it is parsed and raised by one; for
                            // example "2" becomes 3.
                            int parseInt = Integer.parseInt(contentValues.get("QTY").toString()) + 1;
                            String obj3 = contentValues.get("MM_SCOST").toString();
                            String valueOf = String.valueOf(parseInt);
                            String obj4 = contentValues.get("MM_VATRATE").toString();
                            String obj5 = contentValues.get("MM_TRGYN").toString();
                            String obj6 = contentValues.get("MM_TAXDIV").toString();
                            // The new quantity is passed as text; the returned map's totamt and
                            // vatamt entries are read below.
                            HashMap calculateAmounts = AmountCalculator.calculate(tableOrderFragment.prefs, obj3, valueOf, obj4, obj5, obj6);
                            // The over amount from SalesDataUtils is added on top of totamt only
                            // when MM_ITEMSALETYPE equals the Integer 1; otherwise 0.0 is added.
                            // For example, totamt 9000.0 with an over amount of 500 gives a TOTAMT
                            // of 9500.0.
                            double parseDouble = Objects.equals(contentValues.get("MM_ITEMSALETYPE"), Integer.valueOf(1)) ? Double.parseDouble(SalesDataUtils.calculateOverAmount(contentValues)) : 0.0d;
                            Double d = (Double) calculateAmounts.get("totamt");
                            Double valueOf2 = d != null ? Double.valueOf(d.doubleValue() + parseDouble) : null;
                            contentValues.put("QTY", String.valueOf(parseInt));
                            // TOTAMT is stored as the text of a Double, for example 9500.0, not as
                            // an integer.
                            contentValues.put("TOTAMT", String.valueOf(valueOf2));
                            contentValues.put("VATAMT", String.valueOf(calculateAmounts.get("vatamt")));
                            // Only a set header (non-empty LINK) that also has SETITEMS gets its
                            // items rescaled; SETITEMS holds a JSON array as text.
                            if (contentValues.containsKey("LINK") && JsonValues.valueLength(contentValues, "LINK") > 0 && contentValues.containsKey("SETITEMS")) {
                                Object obj7 = contentValues.get("SETITEMS");
                                SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                                // The JSON text is parsed into separate ContentValues, changed,
                                // and written back as text below. An empty array leaves SETITEMS
                                // and the set totals untouched.
                                ArrayList<ContentValues> contentValuesList = SalesDataUtils.toContentValuesList(com.google.gson.JsonParser.parseString(obj7.toString()).getAsJsonArray());
                                if (!contentValuesList.isEmpty()) {
                                    Iterator<ContentValues> it2 = contentValuesList.iterator();
                                    int i3 = 0;
                                    int i4 = 0;
                                    while (it2.hasNext()) {
                                        Object next = it2.next();
                                        ContentValues contentValues2 = (ContentValues) next;
                                        // Each set item takes the header's new quantity, so the
                                        // set scales as a unit.
                                        HashMap calculateAmounts2 = AmountCalculator.calculate(tableOrderFragment.prefs, contentValues2.get("MM_SCOST").toString(), String.valueOf(parseInt), contentValues2.get("MM_VATRATE").toString(), contentValues2.get("MM_TRGYN").toString(), contentValues2.get("MM_TAXDIV").toString());
                                        contentValues2.put("QTY", String.valueOf(parseInt));
                                        contentValues2.put("VATAMT", LogUtil.computeAmount(contentValues2, "TOTAMT", String.valueOf(calculateAmounts2.get("totamt")), calculateAmounts2, "vatamt"));
                                        // Each item's totamt and vatamt is cut to an int before
                                        // summing, so fractions are dropped per item: 1500.7 and
                                        // 2000.4 give 3500.
                                        i3 += (int) Double.parseDouble(String.valueOf(calculateAmounts2.get("totamt")));
                                        i4 += (int) Double.parseDouble(String.valueOf(calculateAmounts2.get("vatamt")));
                                    }
                                    contentValues.put("SETTOTAMT", Integer.valueOf(i3));
                                    contentValues.put("SETVATAMT", Integer.valueOf(i4));
                                    contentValues.put("SETITEMS", SalesDataUtils.toJsonArray(contentValuesList).toString());
                                }
                            }
                            // POSITION holds the adapter index recorded when the line was
                            // appended, so only that row is redrawn.
                            tableOrderFragment.getIlAdapter().notifyItemChanged(Integer.parseInt(contentValues.get("POSITION").toString()));
                        } else {
                            // New menu: build an order line with quantity 1 and append it
                            Object obj8 = tableOrderFragment.showZoneManagePanel.get(((Number) entry.getKey()).intValue());
                            ContentValues contentValues3 = (ContentValues) obj8;
                            contentValues3.toString();
                            DebugLog.print();
                            // The order line is a fresh ContentValues that copies the listed
                            // fields as text, so later quantity changes leave the source row
                            // alone. Every listed key must be present in the source row, since
                            // toString is called on each value.
                            ContentValues contentValues4 = new ContentValues();
                            contentValues4.put("MM_CODE", contentValues3.get("MM_CODE").toString());
                            contentValues4.put("MM_DLVDIV", contentValues3.get("MM_DLVDIV").toString());
                            contentValues4.put("MM_DCRATE", contentValues3.get("MM_DCRATE").toString());
                            contentValues4.put("MM_CTCODE", contentValues3.get("MM_CTCODE").toString());
                            contentValues4.put("MM_STOCKQTY", contentValues3.get("MM_STOCKQTY").toString());
                            contentValues4.put("MM_STOCKDIV", contentValues3.get("MM_STOCKDIV").toString());
                            contentValues4.put("MM_VATRATE", contentValues3.get("MM_VATRATE").toString());
                            contentValues4.put("MM_TRGYN", contentValues3.get("MM_TRGYN").toString());
                            contentValues4.put("MM_SCOST", contentValues3.get("MM_SCOST").toString());
                            contentValues4.put("MM_DCDIV", contentValues3.get("MM_DCDIV").toString());
                            contentValues4.put("MM_BCOST", contentValues3.get("MM_BCOST").toString());
                            contentValues4.put("MM_ORDERPRT", contentValues3.get("MM_ORDERPRT").toString());
                            contentValues4.put("MM_EXCEPTDIV", contentValues3.get("MM_EXCEPTDIV").toString());
                            contentValues4.put("MM_POINTDIV", contentValues3.get("MM_POINTDIV").toString());
                            contentValues4.put("MM_FEERATE", contentValues3.get("MM_FEERATE").toString());
                            contentValues4.put("MM_SNM", contentValues3.get("MM_SNM").toString());
                            contentValues4.put("MM_LNM", contentValues3.get("MM_LNM").toString());
                            contentValues4.put("MM_OVERAMT", contentValues3.get("MM_OVERAMT").toString());
                            contentValues4.put("MM_ADDTIME", contentValues3.get("MM_ADDTIME").toString());
                            contentValues4.put("MM_BASETIME", contentValues3.get("MM_BASETIME").toString());
                            contentValues4.put("MM_ITEMSALETYPE", contentValues3.get("MM_ITEMSALETYPE").toString());
                            contentValues4.put("MM_OPENDIV", contentValues3.get("MM_OPENDIV").toString());
                            contentValues4.put("MM_LSCD", contentValues3.get("MM_LSCD").toString());
                            contentValues4.put("MM_REFUNDDIV", contentValues3.get("MM_REFUNDDIV").toString());
                            contentValues4.put("MM_TAXDIV", contentValues3.get("MM_TAXDIV").toString());
                            contentValues4.put("MM_SVRDIV", contentValues3.get("MM_SVRDIV").toString());
                            contentValues4.put("MM_ORDDIV", contentValues3.get("MM_ORDDIV").toString());
                            contentValues4.put("MM_OPTDIV", contentValues3.get("MM_OPTDIV").toString());
                            // A new line always starts at quantity 1; further clicks for it go
                            // through the increase branch.
                            contentValues4.put("QTY", "1");
                            // The same time stamp links the set header ("H") with its items ("L")
                            String linkTime;
                            if (contentValues3.containsKey("LINK") && JsonValues.valueLength(contentValues3, "LINK") > 0) {
                                // The stamp is the current time in hours, minutes, seconds and
                                // milliseconds, so sets added in different milliseconds get
                                // different links.
                                linkTime = SaleUtils.formatNow(SaleUtils.INSTANCE, "HHmmssSSS", 2);
                            } else {
                                linkTime = "";
                            }
                            // A set header gets LINK H plus the stamp. A plain menu gets an empty
                            // LINK, which keeps it out of the set-item step of the increase
                            // branch.
                            contentValues4.put("LINK", (!contentValues3.containsKey("LINK") || JsonValues.valueLength(contentValues3, "LINK") <= 0) ? "" : "H".concat(linkTime));
                            String obj9 = contentValues4.get("MM_SCOST").toString();
                            String valueOf3 = String.valueOf(contentValues4.get("QTY"));
                            String obj10 = contentValues4.get("MM_VATRATE").toString();
                            String obj11 = contentValues4.get("MM_TRGYN").toString();
                            String obj12 = contentValues4.get("MM_TAXDIV").toString();
                            HashMap calculateAmounts3 = AmountCalculator.calculate(tableOrderFragment.prefs, obj9, valueOf3, obj10, obj11, obj12);
                            // A new line starts with no item discount.
                            contentValues4.put("ITEMDC", "0");
                            // The inner call takes BILLDC 0 with the totamt for quantity 1, the
                            // outer call takes TOTAMT with vatamt, and its result becomes VATAMT.
                            contentValues4.put("VATAMT", LogUtil.computeAmount(contentValues4, "TOTAMT", LogUtil.computeAmount(contentValues4, "BILLDC", "0", calculateAmounts3, "totamt"), calculateAmounts3, "vatamt"));
                            if (contentValues3.containsKey("LINK") && JsonValues.valueLength(contentValues3, "LINK") > 0 && contentValues3.containsKey("SETITEMS")) {
                                Object obj13 = contentValues3.get("SETITEMS");
                                SharedPreferences sharedPreferences2 = SalesDataUtils.preferences;
                                ArrayList<ContentValues> contentValuesList2 = SalesDataUtils.toContentValuesList(com.google.gson.JsonParser.parseString(obj13.toString()).getAsJsonArray());
                                if (!contentValuesList2.isEmpty()) {
                                    Iterator<ContentValues> it3 = contentValuesList2.iterator();
                                    int i5 = 0;
                                    int i6 = 0;
                                    while (it3.hasNext()) {
                                        Object next2 = it3.next();
                                        ContentValues contentValues5 = (ContentValues) next2;
                                        // Set items of a new line are priced at quantity 1,
                                        // matching the header.
                                        HashMap calculateAmounts4 = AmountCalculator.calculate(tableOrderFragment.prefs, contentValues5.get("MM_SCOST").toString(), "1", contentValues5.get("MM_VATRATE").toString(), contentValues5.get("MM_TRGYN").toString(), contentValues5.get("MM_TAXDIV").toString());
                                        // L plus the same stamp ties each item to the header's H
                                        // stamp.
                                        contentValues5.put("LINK", "L".concat(linkTime));
                                        contentValues5.put("VATAMT", LogUtil.computeAmount(contentValues5, "TOTAMT", LogUtil.computeAmount(contentValues5, "QTY", "1", calculateAmounts4, "totamt"), calculateAmounts4, "vatamt"));
                                        i5 += (int) Double.parseDouble(String.valueOf(calculateAmounts4.get("totamt")));
                                        i6 += (int) Double.parseDouble(String.valueOf(calculateAmounts4.get("vatamt")));
                                    }
                                    // Set totals are stored as Integer, not as text like the other
                                    // amounts.
                                    contentValues4.put("SETTOTAMT", Integer.valueOf(i5));
                                    contentValues4.put("SETVATAMT", Integer.valueOf(i6));
                                    contentValues4.put("SETITEMS", SalesDataUtils.toJsonArray(contentValuesList2).toString());
                                }
                            }
                            // POSITION is the list size before the append, which is the index the
                            // new line takes; for example, it is 5 for a list of 5 lines.
                            // notifyItemInserted below uses the same index.
                            contentValues4.put("POSITION", Integer.valueOf(tableOrderFragment.showZoneManagePanel.size()));
                            tableOrderFragment.showZoneManagePanel.add(contentValues4);
                            // The key comes from the source row, which is still at the entry's
                            // index because appending does not shift earlier rows. The next click
                            // for this MM_CODE takes the increase branch.
                            tableOrderFragment.orderedItems.put(tableOrderFragment.showZoneManagePanel.get(((Number) entry.getKey()).intValue()).get("MM_CODE").toString(), contentValues4);
                            tableOrderFragment.getIlAdapter().notifyItemInserted(tableOrderFragment.showZoneManagePanel.size() - 1);
                        }
                    }
                    CustomerSearchBinding customerSearchBinding = tableOrderFragment.binding;
                    // The scroll to the last line is posted, so it runs after this click handling
                    // and the adapter notifications.
                    customerSearchBinding.recyclerView.post(new OrderTableScrollRunnable(tableOrderFragment, 0));
                    tableOrderFragment.updateButtonStates();
                    break;
                }
                break;
        }
    }
}
