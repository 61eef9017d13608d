/*
 * Handles the results for the point adjustment screen, with mode picking the branch. Mode 0 gets a
 * success flag; on success it builds a unique-number row, the customer's new point totals and a
 * point log row, hands all three in one list to repo.saveList, then reloads the activity's
 * customer list, reselects the same customer and resets the form. The other modes take a result
 * code: code 1 rebuilds the reason spinner, with true in mode 1 and false otherwise, then
 * recalculates totals; code 2 only logs.
 */
package app.customer;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import app.binding.CashReceiptBinding;

import com.tellevex.unionlite.activity.ActivityCustomer;

import java.util.ArrayList;
import java.util.Iterator;

import app.query.QueryBuilder;
import app.query.JsonValues;
import app.text.StringFormatter;
import app.util.AppUtils;
import app.download.SaleUtils;
import app.download.BaseFragment;
import app.ui.MultiViewAdapter;
import app.order2.PosOrderStore;
import app.order2.TableRecord;

// mode 0: 포인트 조정 저장 결과 처리
// mode 1: 적립+ 클릭 결과 처리
// 그 외: 적립- 클릭 결과 처리
public final class PointAdjustCallback implements ResultCallback {
    /**
     * Fixed per instance; 0, 1 and any other value choose the three branches of onResult.
     */
    public final int mode;
    public final PointAdjustFragment owner;

    public PointAdjustCallback(PointAdjustFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        PointAdjustFragment global = owner;
        switch (mode) {
            case 0: {
                // In mode 0 result must be a Boolean; a null or another type fails on this line.
                boolean success = (Boolean) result;
                if (success) {
                    String custCode = global.values.getAsString("MC_CODE");
                    // A missing code or name becomes an empty string, so the rows below get no
                    // null for them.
                    if (custCode == null) custCode = "";
                    String custName = global.values.getAsString("MC_NAME");
                    if (custName == null) custName = "";
                    // chgP is the signed change and balP is that change added to totalAmount; for
                    // example, totalAmount 1000 with a change of -300 gives balP 700.
                    double chgP = global.getSignedAmount();
                    double baseP = global.totalAmount;
                    double balP = global.getSignedAmount() + baseP;
                    double usedP = PointAdjustFragment.parseAmount(global.values.getAsString("MC_USE_P"));
                    double savedP = PointAdjustFragment.parseAmount(global.values.getAsString("MC_SAVE_P"));
                    // A negative change adds its size to the used total and a positive one adds to
                    // the saved total; zero changes neither. For example, -300 raises usedP by
                    // 300.
                    if (chgP < 0.0) {
                        usedP = usedP + Math.abs(chgP);
                    }
                    // pointDivCode is the sign of chgP: 1, 0 or -1.
                    int pointDivCode = chgP > 0.0 ? 1 : (chgP == 0.0 ? 0 : -1);
                    if (chgP > 0.0) {
                        savedP = savedP + chgP;
                    }
                    SharedPreferences prefs = global.prefs;
                    String uniqueQuery = QueryBuilder.vanUniqueNumberQuery(prefs);
                    PosOrderStore repo = global.repository;
                    String nextSerial = repo.selectString(uniqueQuery);
                    // An empty serial from the query falls back to "000001".
                    if (nextSerial.length() == 0) nextSerial = "000001";
                    // Brand, store, open date, POS and serial joined with no separator; this
                    // number is passed to buildCancelValues for the log row.
                    String computedNumber = AppUtils.getBrand(prefs) + AppUtils.getStore(prefs) + AppUtils.getOpenDate(prefs) + AppUtils.getPos(prefs) + nextSerial;
                    ContentValues vanValues = new ContentValues();
                    JsonValues.putPrefsPair(prefs, vanValues, "VU_BRAND", prefs, "VU_STORE");
                    vanValues.put("VU_DATE", AppUtils.getOpenDate(prefs));
                    vanValues.put("VU_POS", AppUtils.getPos(prefs));
                    vanValues.put("VU_SERIAL", nextSerial);
                    vanValues.put("VU_SENDYN", "N");
                    vanValues.put("VU_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                    ContentValues custValues = new ContentValues();
                    JsonValues.putPrefsPair(prefs, custValues, "MC_BRAND", prefs, "MC_STORE");
                    // The customer row carries the new balance and both running totals computed
                    // above.
                    custValues.put("MC_CODE", custCode);
                    custValues.put("MC_BAL_P", balP);
                    custValues.put("MC_USE_P", usedP);
                    custValues.put("MC_SAVE_P", savedP);
                    custValues.put("MC_SENDYN", "N");
                    ContentValues logValues = new ContentValues();
                    logValues.put("LC_CUSTNO", custCode);
                    logValues.put("LC_CUSTNM", custName);
                    // The log stores the size of the change only; its direction goes in through
                    // saveOrUse.
                    logValues.put("LC_APPRAMT", String.valueOf(Math.abs(chgP)));
                    logValues.put("LC_JANAMT", String.valueOf(balP));
                    logValues.put("LC_APPRDT", SaleUtils.formatNow("yyyyMMdd"));
                    logValues.put("LC_APPRTM", SaleUtils.formatNow("HHmmss"));
                    // Only a positive change is coded "2"; zero and negative changes are coded
                    // "3".
                    String saveOrUse = pointDivCode > 0 ? "2" : "3";
                    // Memo and send flag are then added to the values returned here, not to
                    // logValues.
                    ContentValues finalLogValues = BaseFragment.buildCancelValues(logValues, computedNumber, "", "1", saveOrUse);
                    CashReceiptBinding binding = global.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    String reasonText = "";
                    // The reason is the selected spinner item's text, or empty when nothing is
                    // selected.
                    Object selectedItem = binding.reasonSpinner.getSelectedItem();
                    if (selectedItem != null) {
                        String res = selectedItem.toString();
                        if (res != null) reasonText = res;
                    }
                    CashReceiptBinding cb = global.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cb);
                    String memoText = kotlin.text.StringsKt.trim((CharSequence) (cb.memoEdit).getText().toString()).toString();
                    // With memo text the result is "reason / memo"; for example, reason A with
                    // memo "  late " gives "A / late". With an empty trimmed memo only the reason
                    // remains.
                    String combinedMemo = memoText.length() > 0 ? StringFormatter.concat(reasonText, " / ", memoText) : reasonText;
                    finalLogValues.put("LC_MEMO", combinedMemo);
                    finalLogValues.put("LC_SENDYN", "N");
                    ArrayList<TableRecord> tableData = new ArrayList<>();
                    tableData.add(new TableRecord(vanValues, "VAN_UNIQUE"));
                    tableData.add(new TableRecord(custValues, "MST_CUSTOMER"));
                    tableData.add(new TableRecord(finalLogValues, "LOG_POINT"));
                    // The rows go in the order VAN_UNIQUE, MST_CUSTOMER, LOG_POINT under the
                    // current user ID, and saved reports the result.
                    boolean saved = repo.saveList(AppUtils.getUserId(prefs), tableData);
                    // The overlay is dismissed before either the toast or the alert.
                    global.getParentActivity().dismissOverlay();
                    if (saved) {
                        CustomActivity.showToast(global.getParentActivity(), "\uD3EC\uC778\uD2B8 \uC870\uC815\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4.");
                        String retCustCode = global.values.getAsString("MC_CODE");
                        if (retCustCode == null) retCustCode = "";
                        // The parent must be an ActivityCustomer, or this cast throws.
                        ActivityCustomer act = (ActivityCustomer) global.getParentActivity();
                        // The whole list is reloaded from the database, so the adjusted row shows
                        // its new values.
                        act.customerList.clear();
                        act.customerList.addAll(act.getDbHelper().selectRows(QueryBuilder.customerListQuery(), null));
                        act.updateCount(act.customerList.size());
                        // Linear search for the first row whose MC_CODE equals the adjusted
                        // customer's code; index stays -1 when none matches.
                        int index = -1;
                        Iterator it = act.customerList.iterator();
                        int jj = 0;
                        while (true) {
                            if (it.hasNext()) {
                                ContentValues v = (ContentValues) it.next();
                                String code = v.getAsString("MC_CODE");
                                if (kotlin.jvm.internal.Intrinsics.areEqual(code, retCustCode)) {
                                    index = jj;
                                    break;
                                }
                                jj++;
                            } else {
                                break;
                            }
                        }
                        if (index != -1) {
                            act.selectedPosition = index;
                            act.selectedValues.clear();
                            // The matched row is copied, so later edits to selectedValues leave
                            // the list row as it is.
                            act.selectedValues = new ContentValues((ContentValues) act.customerList.get(index));
                            MultiViewAdapter custAdapter = act.custAllListAdapter;
                            if (custAdapter == null) {
                                // A null adapter throws through the Kotlin uninitialized-property
                                // check, so the throw null after it is never reached.
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
                                throw null;
                            }
                            custAdapter.setSelectedIndex(index);
                            RecyclerView.Adapter listAdapter = act.custAllListAdapter;
                            if (listAdapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
                                throw null;
                            }
                            listAdapter.notifyDataSetChanged();
                            AdapterView divSpinner = act.getBinding().tabRecycler;
                            Integer divObj = act.selectedValues.getAsInteger("MC_DIV");
                            // MC_DIV picks the tab selection, with 0 when the value is absent.
                            divSpinner.setSelection(divObj != null ? divObj.intValue() : 0);
                            act.getDetailFragment().showDetail(act.selectedValues);
                            act.getBinding().detailContainer.setVisibility(View.VISIBLE);
                        } else {
                            // No match clears the selection and hides the detail pane.
                            act.selectedPosition = -1;
                            act.selectedValues.clear();
                            MultiViewAdapter custAdapter = act.custAllListAdapter;
                            if (custAdapter != null) {
                                custAdapter.setSelectedIndex(-1);
                                act.getDetailFragment().clearDetail();
                                act.getBinding().detailContainer.setVisibility(View.GONE);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
                                throw null;
                            }
                        }
                        // The empty-list text is shown only when the reloaded list has no rows.
                        act.getBinding().emptyText.setVisibility(act.customerList.isEmpty() ? View.VISIBLE : View.GONE);
                        act.getBinding().tabRecycler.setVisibility(View.GONE);
                        ((ActivityCustomer) global.getParentActivity()).switchMode("customer_adjust", false);
                        // The form is reset only after the list and detail views have been
                        // updated.
                        global.reset();
                        return;
                    } else {
                        // A failed local save shows an alert and does not reset the form.
                        CustomActivity.showAlert(global.getParentActivity(), 9999, "\uC11C\uBC84 \uBC18\uC601\uC740 \uC644\uB8CC\uB418\uC5C8\uC9C0\uB9CC \uB85C\uCEEC \uC800\uC7A5\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4.", null, false, false, null, null, 252);
                    }
                } else {
                    // A false result dismisses the overlay and alerts without writing any rows.
                    global.getParentActivity().dismissOverlay();
                    CustomActivity.showAlert(global.getParentActivity(), 9999, "\uD3EC\uC778\uD2B8 \uC870\uC815 \uC800\uC7A5\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4.\n\uB2E4\uC2DC \uC2DC\uB3C4\uD574\uC8FC\uC138\uC694.", null, false, false, null, null, 252);
                }
                break;
            }
            case 1: {
                // Here result is an integer code; codes other than 1 and 2 do nothing.
                int resultCode = ((Number) result).intValue();
                if (resultCode == 1) {
                    global.getParentActivity().logAlert("\uC801\uB9BD + \uD074\uB9AD");
                    // Rebuilds the reason choices with true and recalculates totals; the default
                    // branch below does the same with false.
                    global.setupReasonSpinner(true);
                    global.updateTotals();
                } else if (resultCode == 2) {
                    global.getParentActivity().logAlert("\uC801\uB9BD + \uD074\uB9AD \uC2E4\uD328");
                }
                break;
            }
            default: {
                int resultCode2 = ((Number) result).intValue();
                if (resultCode2 == 1) {
                    global.getParentActivity().logAlert("\uC801\uB9BD - \uD074\uB9AD");
                    global.setupReasonSpinner(false);
                    global.updateTotals();
                } else if (resultCode2 == 2) {
                    global.getParentActivity().logAlert("\uC801\uB9BD - \uD074\uB9AD \uC2E4\uD328");
                }
                break;
            }
        }
    }
}
