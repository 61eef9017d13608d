/*
 * Runs the close and apply buttons of a BillDiscountFragment shown over the payment screen.
 * Applying takes the entered amount as the screen's bill-wide deduction and updates the discount
 * and remaining-amount labels. It then spreads the deduction over every selected item, and over
 * the set items nested in linked ones, in proportion to each line's TOTAMT, writing BILLDC and a
 * recalculated VATAMT into the rows. Finally it refreshes the list, recomputes the screen totals,
 * hides the fragment and resets its input. Both paths cast the parent activity to
 * ActivityPaymentScreen.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import app.rollout.JsonParser;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.PaymentRowAdapter;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import app.query.JsonValues;
import app.calc.AmountCalculator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentActionHandler extends Lambda implements Function1 {
    public final BillDiscountFragment fragment;

    public final int mode;

    public PaymentActionHandler(BillDiscountFragment fragment, int mode) {
        super(1);

        this.mode = mode;

        this.fragment = fragment;
    }



    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        Unit unit = Unit.INSTANCE;
        // Mode 0 closes without touching any amount; every other mode applies the discount.
        switch (mode) {
            case 0:
                fragment.getParentActivity().logAlert(fragment.discountLabel+" 닫기 클릭");
                ActivityPaymentScreen screen2 = (ActivityPaymentScreen) fragment.getParentActivity();
                screen2.toggleFragment(fragment.billDcKey,false);
                BillDiscountFragment.resetInput(fragment);
                return unit;
            default:
                fragment.getParentActivity().logAlert(fragment.discountLabel+" 적용하기 클릭");
                ActivityPaymentScreen screen = (ActivityPaymentScreen) fragment.getParentActivity();
                double amount = fragment.amount;
                DebugLog.log();
                // The amount is logged with the screen's logTag before it is applied.
                screen.logAlert(screen.logTag + " 결제할인처리.금액: " + amount);
                // otherDeduction must be set before the labels and the loop, since all of them
                // read it.
                screen.otherDeduction = amount;
                screen.getBinding().discountText.setText("-" + SaleUtils.formatNumber(Double.valueOf(screen.otherDeduction), "#,##0.##") + "원 결제 할인");
                // discount already handed out to items and set items
                double allocatedDc = 0.0;
                // The discount label is shown only for a positive deduction; zero hides it.
                if (screen.otherDeduction > 0.0d) {
                    screen.getBinding().discountText.setVisibility(View.VISIBLE);
                } else {
                    screen.getBinding().discountText.setVisibility(View.GONE);
                }
                // The remaining amount shown is remainingAmount minus the deduction, e.g. 50000 −
                // 3000 shows as 47,000 won.
                screen.getBinding().remainingAmountText.setText(SaleUtils.formatNumber(Double.valueOf(screen.remainingAmount - screen.otherDeduction), "#,##0.##") + "원");
                double totalamt = screen.totalAmount;
                ArrayList host = screen.selectItemList;
                // The row at this index receives the leftover discount instead of its proportional
                // share.
                int lastSelectItemIndex = host.size() - 1;
                DebugLog.log();
                DebugLog.log();
                int numItems = host.size();
                for (int i = 0; i < numItems; i++) {
                    DebugLog.log();
                    boolean hasLink = ((ContentValues) host.get(i)).containsKey("LINK");
                    SharedPreferences preferences = screen.preferences;
                    // Only rows with a non-empty LINK and a SETITEMS entry carry nested set items,
                    // stored as a JSON array string that is parsed, updated and written back.
                    if (hasLink && JsonValues.valueLength((ContentValues) host.get(i), "LINK") > 0 && ((ContentValues) host.get(i)).containsKey("SETITEMS")) {
                        Object object = ((ContentValues) host.get(i)).get("SETITEMS");
                        ArrayList SetItemsCV = SalesDataUtils.toContentValuesList(JsonParser.parse(object.toString()).getAsJsonArray());
                        if (SetItemsCV.size() > 0) {
                            Iterator iterator = SetItemsCV.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            while (iterator.hasNext()) {
                                Object row = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(row, "next(...)");
                                ContentValues setItem = (ContentValues) row;
                                double dSetItemsTotalAmt = JsonValues.getDouble(setItem, "TOTAMT");
                                // Each set item's share is its TOTAMT over the screen total, times
                                // the deduction, rounded: 2000 / 40000 × 3000 = 150.
                                int setItemsDc = AmountRounder.roundToInt(dSetItemsTotalAmt / totalamt * screen.otherDeduction);
                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();
                                DebugLog.log();
                                setItem.put("BILLDC", String.valueOf(setItemsDc));
                                double setItemsDcValue = setItemsDc;
                                // Set-item shares are added to allocatedDc as well, so they also
                                // reduce what the last selected row receives.
                                allocatedDc += setItemsDcValue;
                                // VAT is recomputed on the set item's amount after its share is
                                // taken off.
                                java.util.HashMap VatAmount = AmountCalculator.calculateVat(String.valueOf(dSetItemsTotalAmt - setItemsDcValue), setItem.get("MM_VATRATE").toString(), setItem.get("MM_TRGYN").toString(), setItem.get("MM_TAXDIV").toString(), preferences);
                                CommonUtil.putMapValue(VatAmount, "vatamt", setItem, "VATAMT");
                            }
                            ((ContentValues) host.get(i)).put("SETITEMS", SalesDataUtils.toJsonArray(SetItemsCV).toString());
                        }
                    }

                    DebugLog.log();
                    double totalAmtValue = JsonValues.getDouble((ContentValues) host.get(i), "TOTAMT");
                    // The row's share uses the same proportion, e.g. 10000 of a 40000 total under
                    // a 3000 deduction gives 750.
                    int billDcValue = AmountRounder.roundToInt(totalAmtValue / totalamt * screen.otherDeduction);
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();
                    DebugLog.log();
                    // With a 1000 deduction over three equal rows, the first two round to 333 each
                    // and the last gets 1000 − 666 = 334, so no unit is lost to rounding.
                    if (i == lastSelectItemIndex) {
                        // the last item takes the rest of the discount
                        billDcValue = AmountRounder.roundToInt(screen.otherDeduction - allocatedDc);
                        ((ContentValues) host.get(i)).put("BILLDC", String.valueOf(billDcValue));
                    } else {
                        ((ContentValues) host.get(i)).put("BILLDC", String.valueOf(billDcValue));
                        allocatedDc += (double) billDcValue;
                    }
                    // VAT for the row is recalculated on its net amount after the bill discount.
                    double netAmount = totalAmtValue - billDcValue;
                    Object item = host.get(i);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    ContentValues values = (ContentValues) item;
                    java.util.HashMap VatAmount = AmountCalculator.calculateVat(String.valueOf(netAmount), values.get("MM_VATRATE").toString(), values.get("MM_TRGYN").toString(), values.get("MM_TAXDIV").toString(), preferences);
                    CommonUtil.putMapValue(VatAmount, "vatamt", values, "VATAMT");
                    DebugLog.log();
                }
                DebugLog.log();
                PaymentRowAdapter selectItemAdapter = screen.selectItemAdapter;
                if (selectItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectItemAdapter");
                    throw null;
                }
                // Any row may have changed, so the whole range is redrawn before
                // recalculateAmounts updates the totals.
                selectItemAdapter.notifyItemRangeChanged(0, host.size());
                screen.recalculateAmounts();
                screen.toggleFragment("billDc",false);
                BillDiscountFragment.resetInput(fragment);
        }
        return unit;
    }
}
