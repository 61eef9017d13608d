/*
 * Receives results of activities started from the table order fragment and acts on the fragment's
 * lists, its PosOrderStore and its parent activity. Kind 0 dismisses the overlay and then branches
 * on the result code. 20033 inserts a newly saved table row into the adapter's list, and 20012
 * stops. 1122 zeroes the chosen menu rows, drops unsaved rows and hands on to a kind 0
 * DataCallback. 1123 gathers the order header, detail rows and order lines and prints a receipt.
 * 4003 logs a completed payment and resets the table. Every other kind only dismisses the overlay
 * and logs an external bill printer's reply.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.adapter.MultiRoleDispatcher;
import app.calc.AmountCalculator;
import app.download.CommonUtil;
import app.download.BaseFragment;
import app.zenlelin.PrinterCommands;
import app.zenlelin.ReceiptPrinter;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.query.QueryBuilder;
import app.log.DebugLog;
import app.payment.OverlayBinding;
import com.tellevex.unionlite.activity.ActivityMainT;
import kotlin.jvm.internal.Intrinsics;

public final class PosResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the table order result handling; any other value selects the bill printer reply
     * logging.
     */
    public final int kind;
    public final TableOrderFragment fragment;

    public PosResultHandler(TableOrderFragment tableOrderFragment, int kind) {
        this.kind = kind;
        this.fragment = tableOrderFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = result;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent intent = activityResult.getData();

                if (intent != null) {
                    intent.getIntExtra("reqeustCode", -1);
                }

                TableOrderFragment tableOrderFragment = this.fragment;
                String logTag = tableOrderFragment.logTag;
                DebugLog.debug();
                // The overlay is dismissed before the result code is examined, so it closes for
                // every code, including the ones ignored below.
                tableOrderFragment.getParentActivity().dismissOverlay();
                int resultCode = activityResult.getResultCode();
                SharedPreferences sharedPreferences = tableOrderFragment.prefs;
                PosOrderStore posOrderStore = tableOrderFragment.db;

                if (resultCode == 20033) {
                    try {
                        // A missing fidx extra reads as 0 and is then rejected by the
                        // greater-than-zero check.
                        Integer intExtra = intent != null ? Integer.valueOf(intent.getIntExtra("fidx", 0)) : null;

                        // Only an explicit saveyn of "Y" leads to an insert; any other value, or
                        // no value, leaves the list untouched.
                        if (intent == null || !intent.hasExtra("saveyn") || !Intrinsics.areEqual(intent.getStringExtra("saveyn"), "Y")) {
                            return;
                        }

                        // intExtra cannot be null here, because intent was checked non-null just
                        // above.
                        Intrinsics.checkNotNull(intExtra);

                        if (intExtra.intValue() <= 0) {
                            return;
                        }

                        SharedPreferences queryPrefs = QueryBuilder.preferences;
                        // Only the first matching row is used, and an empty result means nothing
                        // is inserted.
                        ArrayList selectRows = posOrderStore.selectRows(QueryBuilder.tableListQuery(sharedPreferences, intExtra.toString()), null);

                        if (selectRows.isEmpty()) {
                            return;
                        }

                        ArrayList arrayList = tableOrderFragment.showPersonSettingPanel;
                        // fidx serves as the list position. For fidx 3, the row goes in at index 3
                        // and the old rows from index 3 onward move up by one, so the adapter is
                        // told of the insert and of the range from 3 onward. A fidx larger than
                        // the list size throws IndexOutOfBoundsException, which the catch below
                        // absorbs.
                        arrayList.add(intExtra.intValue(), selectRows.get(0));
                        tableOrderFragment.getFlAdapter().notifyItemInserted(intExtra);
                        tableOrderFragment.getFlAdapter().notifyItemRangeChanged(intExtra, arrayList.size());
                        return;
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.debug();
                        return;
                    }
                }

                // 20012 needs nothing beyond the overlay dismissal above.
                if (resultCode == 20012) {
                    return;
                }

                ArrayList orderRows = tableOrderFragment.showZoneManagePanel;

                // 1122 acts only when the launched activity set "end" to true; otherwise the
                // result is ignored.
                if (resultCode == 1122) {
                    if (intent != null && intent.getBooleanExtra("end", false)) {
                        tableOrderFragment.getParentActivity().showOverlayWithMessage(tableOrderFragment.getParentActivity(), "");
                        // chosenMenu keys are positions in orderRows, and each row at such a
                        // position gets QTY 0 with its totals recalculated.
                        Iterator entries = tableOrderFragment.chosenMenu.entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            DebugLog.debug();
                            Object key = entry.getKey();
                            Object row = orderRows.get(((Number) entry.getKey()).intValue());
                            Objects.toString(key);
                            Objects.toString(row);
                            DebugLog.debug();
                            // MM_SCOST, MM_VATRATE, MM_TRGYN and MM_TAXDIV must be present in the
                            // row, because toString on a missing value throws NullPointerException
                            // and ends the handler.
                            String costText = ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).get("MM_SCOST").toString();
                            String qtyText = String.valueOf(((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).get("QTY"));
                            String vatRateText = ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).get("MM_VATRATE").toString();
                            String trgYnText = ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).get("MM_TRGYN").toString();
                            String taxDivText = ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).get("MM_TAXDIV").toString();
                            SharedPreferences amountPrefs = tableOrderFragment.prefs;

                            // Amounts are computed from the zero quantity that QTY is set to
                            // below, so TOTAMT and VATAMT match the new quantity.
                            HashMap amounts = AmountCalculator.calculate(amountPrefs, costText, "0", vatRateText, trgYnText, taxDivText);
                            ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).put("QTY", "0");
                            ((ContentValues) orderRows.get(((Number) entry.getKey()).intValue())).put("TOTAMT", String.valueOf(amounts.get("totamt")));
                            CommonUtil.putMapValue(amounts, "vatamt", (ContentValues) orderRows.get(((Number) entry.getKey()).intValue()), "VATAMT");
                        }

                        // Rows to drop are gathered first and removed afterwards, because removing
                        // from the list while its iterator runs would throw
                        // ConcurrentModificationException.
                        ArrayList newRows = new ArrayList();
                        Iterator iterator = orderRows.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            ContentValues contentValues = (ContentValues) next;

                            // rows without OLDQTY were never saved and are dropped
                            if (!contentValues.containsKey("OLDQTY")) {
                                newRows.add(contentValues);
                            }
                        }

                        if (!newRows.isEmpty()) {
                            orderRows.removeAll(newRows);
                        }

                        MultiRoleDispatcher multiRoleDispatcher = new MultiRoleDispatcher(11);
                        // The kind 0 DataCallback turns the ContentValues it receives into an
                        // ActionClickListener for this fragment.
                        tableOrderFragment.parentActivity(new DataCallback(multiRoleDispatcher, tableOrderFragment, 0));
                        return;
                    }
                    return;
                }

                // 1123 likewise needs "end" set to true before anything is read or printed.
                if (resultCode == 1123) {
                    if (intent == null || !intent.getBooleanExtra("end", false)) {
                        return;
                    }

                    SharedPreferences queryPrefs = QueryBuilder.preferences;
                    // The header query is built by concatenating preference values into the SQL
                    // text. Brand and store come first, then fidx and tidx, each -1 when unset, so
                    // an unset table index gives OH_FIDX = '-1'.
                    StringBuffer buffer = SqlUtils.bufferFromPrefs(sharedPreferences, "pref", " SELECT        *  FROM           TR_ORDERH ");
                    String brand = sharedPreferences.getString("brand", "99999999");
                    SqlUtils.appendConcat(brand, " WHERE         OH_BRAND = '", brand, "' ", buffer);
                    String store = sharedPreferences.getString("store", "");
                    SqlUtils.appendConcat(store, "     AND         OH_STORE = '", store, "' ", buffer);
                    String query = buffer.append("     AND         OH_FIDX = '" + sharedPreferences.getInt("fidx", -1) + "' ")
                            .append("     AND         OH_TIDX = '" + sharedPreferences.getInt("tidx", -1) + "' ")
                            .toString();
                    Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
                    // selectRow yields the single header row, and the detail rows come from a
                    // separate index range query on the same preferences.
                    ContentValues header = posOrderStore.selectRow(query, null);
                    ArrayList detailRows = posOrderStore.selectRows(QueryBuilder.buildIndexRangeQuery(sharedPreferences), null);
                    Intrinsics.checkNotNullParameter(orderRows, "list");
                    // Each row is copied and OLDQTY is removed only from the copy, so the
                    // fragment's own rows keep the key that the 1122 branch uses to tell saved
                    // rows from unsaved ones.
                    ArrayList copiedRows = new ArrayList();
                    Iterator iterator = orderRows.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ContentValues row = (ContentValues) next;
                        ContentValues copy = new ContentValues(row);
                        copy.remove("OLDQTY");
                        copiedRows.add(copy);
                    }

                    ArrayList orderLines = BaseFragment.buildOrderLinesDefaults(copiedRows, "0", "", 0, "", null, 192);

                    try {
                        // Printing happens only for ordertype 0, which is also the value when
                        // unset; other order types return without printing.
                        if (sharedPreferences.getInt("ordertype", 0) == 0) {
                            SharedPreferences printerQueryPrefs = QueryBuilder.preferences;

                            // With no printer registration rows, an alert is shown instead and no
                            // printing overlay is opened.
                            if (posOrderStore.selectRows(QueryBuilder.buildPrinterRegQuery(sharedPreferences), null).isEmpty()) {
                                DebugLog.debug();
                                TableOrderFragment.showTimeoutAlert$default(tableOrderFragment, "프린터 설정이 없습니다.", 0L, false, 28);
                            } else {
                                DebugLog.debug();
                                String printingMessage = tableOrderFragment.getLang().printingMessage();
                                tableOrderFragment.getParentActivity().showOverlayWithMessage(tableOrderFragment.getParentActivity(), printingMessage);
                                // The printing overlay is shown and the printer initialised before
                                // the receipt is built; the kind 2 DataCallback passed to
                                // buildReceipt receives the printer's Number result.
                                PrinterCommands.initPrinter();
                                MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
                                new ReceiptPrinter(tableOrderFragment.getParentActivity()).buildReceipt(header, detailRows, orderLines, new DataCallback(dispatcher, tableOrderFragment, 2), true);
                            }
                        }
                    } catch (Exception e) {
                        // Printing failures are logged, the overlay is hidden and an alert is shown.
                        e.toString();
                        DebugLog.error();
                        tableOrderFragment.getParentActivity().dismissOverlay();
                        TableOrderFragment.showTimeoutAlert$default(tableOrderFragment, tableOrderFragment.getLang().printingFailed(), 0L, false, 28);
                    }

                    return;
                }

                // Kind 0 ignores every other result code, apart from the overlay dismissal at the
                // top.
                if (resultCode != 4003) {
                    return;
                }

                DebugLog.debug();
                // Both amounts default to 0.0 when the extra is missing, and they are null only
                // when there is no data intent.
                Double totalAmount = intent != null ? Double.valueOf(intent.getDoubleExtra("sum4", 0.0d)) : null;
                Double paidAmount = intent != null ? Double.valueOf(intent.getDoubleExtra("getpay", 0.0d)) : null;
                Double change;
                if (totalAmount != null) {
                    double total = totalAmount.doubleValue();
                    // paidAmount is non-null whenever totalAmount is, since both come from the
                    // same intent.
                    Intrinsics.checkNotNull(paidAmount);
                    // Change is total minus paid: sum4 12000 and getpay 10000 give 2000, and a
                    // paid amount above the total gives a negative number.
                    change = Double.valueOf(total - paidAmount.doubleValue());
                } else {
                    change = null;
                }
                tableOrderFragment.logMessage("4003.결제완료 : 결제금액-" + totalAmount + " , 받은금액-" + paidAmount + " , 거스름-" + change);
                tableOrderFragment.resetTable(false);
                tableOrderFragment.orderCache(false);
                // Home's and the Sales tab's figures are read again, as after a sale on the order page
                if (tableOrderFragment.getParentActivity() instanceof ActivityMainT) new OverlayBinding((ActivityMainT) tableOrderFragment.getParentActivity(), 4).run();
                return;
            }
            default: {
                ActivityResult activityResult = result;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // For these kinds the overlay is always dismissed, whatever the result code or
                // data.
                this.fragment.getParentActivity().dismissOverlay();
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();

                // Result code 1 and any other code are handled alike. Only a reply whose
                // rtn_byActive is "OutSideBillPrinter" is logged, and a missing intent logs
                // nothing.
                if (resultCode == 1 && intent != null) {
                    String byActive = intent.getStringExtra("rtn_byActive");
                    if (Intrinsics.areEqual(byActive, "OutSideBillPrinter")) {
                        String response = intent.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(byActive).append("\nrtn_Response : ").append(response);
                        DebugLog.debug();
                    }
                } else if (intent != null) {
                    String byActive = intent.getStringExtra("rtn_byActive");
                    if (Intrinsics.areEqual(byActive, "OutSideBillPrinter")) {
                        String response = intent.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(byActive).append("\nrtn_Response : ").append(response);
                        DebugLog.debug();
                    }
                }
                return;
            }
        }
    }
}
