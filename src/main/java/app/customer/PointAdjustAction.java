/*
 * Handles the buttons of the point adjustment screen, with one Function1 per button that takes the
 * clicked View and picks its action by caseIndex. Cases 0 and 1 choose the plus or minus sign and
 * pass a PointAdjustCallback, while cases 2 and 3 log, leave customer_adjust mode and reset the
 * screen. The default case checks, in order, that a customer is loaded, that the amount is 10 to
 * 1,000,000, that a reason is chosen and that the new balance is not negative. The first failing
 * check stops the case with an alert. If all checks pass, it builds one customer record and one
 * sale record as JSON and sends them through PosSync.saveAllData, whose result goes to
 * PointAdjustCallback index 0.
 */
package app.customer;

import app.download.SaleUtils;
import app.order2.SqlUtils;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import app.text.StringUtils;
import app.binding.CashReceiptBinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.activity.ActivityCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointAdjustAction extends Lambda implements Function1 {
    public final int caseIndex;
    public final PointAdjustFragment screen;

    public PointAdjustAction(PointAdjustFragment screen, int caseIndex) {
        // Arity one: invoke receives the clicked View.
        super(1);
        this.caseIndex = caseIndex;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                {
                    // Throws if the clicked view is null.
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    PointAdjustFragment screen = this.screen;
                    // Plus uses callback index 1 and minus uses index 2; the screen decides what
                    // happens with the chosen sign.
                    screen.onSignSelected("plus", new PointAdjustCallback(screen, 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    PointAdjustFragment screen = this.screen;
                    screen.onSignSelected("minus", new PointAdjustCallback(screen, 2));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    PointAdjustFragment screen = this.screen;
                    // Close and cancel differ only in the log text: both leave customer_adjust
                    // mode and reset the screen.
                    screen.getParentActivity().logAlert("닫기 - 클릭");
                    ((ActivityCustomer) screen.getParentActivity()).switchMode("customer_adjust", false);
                    screen.reset();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    PointAdjustFragment screen = this.screen;
                    screen.getParentActivity().logAlert("취소 - 클릭");
                    ((ActivityCustomer) screen.getParentActivity()).switchMode("customer_adjust", false);
                    screen.reset();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    PointAdjustFragment screen = this.screen;
                    screen.getParentActivity().logAlert("조정하기 - 클릭");
                    // A missing code counts as empty, and a blank code means no customer is
                    // loaded.
                    String asString = screen.values.getAsString("MC_CODE");
                    if (StringUtils.isBlank(asString == null ? "" : asString)) {
                        CustomActivity.showAlert(screen.getParentActivity(), 9999, "회원 정보가 없습니다.", null, false,
                                false, null, null, 252);
                    } else {
                        double amount = screen.getAmount();
                        // Amounts from 10 to 1,000,000 inclusive pass, e.g. 9.5 is refused while
                        // 10 and 1000000 are accepted.
                        if (amount < 10.0) {
                            CustomActivity.showAlert(screen.getParentActivity(), 9999, "10P 이상 입력해주세요.", null, false,
                                    false, null, null, 252);
                        } else if (amount > 1E06) {
                            CustomActivity.showAlert(screen.getParentActivity(), 9999,
                                    "100만원 이상은 입력할 수 없습니다.",
                                    null, false, false, null, null, 252);
                        } else {
                            CashReceiptBinding binding = screen.binding;
                            Intrinsics.checkNotNull(binding);
                            // Spinner position 0 is treated as no reason chosen; focus then leaves
                            // the reason text box.
                            if (binding.reasonSpinner.getSelectedItemPosition() == 0) {
                                CustomActivity.showAlert(screen.getParentActivity(), 9999,
                                        "조정 사유를 선택해주세요.", null,
                                        false, false, null, null, 252);
                                CashReceiptBinding binding1 = screen.binding;
                                Intrinsics.checkNotNull(binding1);
                                binding1.reasonEdit.clearFocus();
                            } else {
                                double total = screen.totalAmount;
                                // The new balance is the current total plus the signed amount. For
                                // example, a total of 300 with minus 500 gives -200 and is
                                // refused, while minus 300 gives 0 and proceeds.
                                double sum = screen.getSignedAmount() + total;
                                double zeroPoints = 0.0;
                                if (sum < 0.0) {
                                    CustomActivity.showAlert(screen.getParentActivity(), 9999,
                                            "조정 후 포인트가 0P보다 작을 수 없습니다.",
                                            null, false, false, null, null, 252);
                                } else {
                                    String custCode = screen.values.getAsString("MC_CODE");
                                    if (custCode == null) {
                                        custCode = "";
                                    }
                                    String custNameRaw = screen.values.getAsString("MC_NAME");
                                    String custName = custNameRaw == null ? "" : custNameRaw;
                                    double total2 = screen.totalAmount;
                                    // The new balance is computed again and sent as both
                                    // TotalPoint and RemainPoint, with UsedPoint fixed at 0.
                                    double totalPoints = screen.getSignedAmount() + total2;
                                    double signedAmount = screen.getSignedAmount();
                                    double totalValue = screen.totalAmount;
                                    // SavePoint carries the amount only for an addition. For
                                    // example, +200 sends 200.0, and -200 sends 0.0.
                                    double savePoint = signedAmount > 0.0 ? Math.abs(signedAmount) : zeroPoints;
                                    screen.getParentActivity().showOverlayWithMessage(screen.getParentActivity(), "");
                                    JsonArray customerArray = new JsonArray();
                                    JsonObject customerObj = new JsonObject();
                                    customerObj.addProperty("CustCode", custCode);
                                    customerObj.addProperty("TotalPoint", totalPoints);
                                    customerObj.addProperty("RemainPoint", totalPoints);
                                    customerObj.addProperty("UsedPoint", 0);
                                    customerObj.addProperty("CustName", custName);
                                    customerArray.add(customerObj);
                                    JsonArray saleArray = new JsonArray();
                                    JsonObject saleObj = new JsonObject();
                                    saleObj.addProperty("SellDate", SaleUtils.formatDashedDateTimeAlt(SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3)));
                                    SharedPreferences prefs = screen.prefs;
                                    saleObj.addProperty("PosNo", SqlUtils.getPrefString(prefs, "sharedPreferences", "pos", "100"));
                                    // Every payment amount is zero because this sale record
                                    // carries only a point change.
                                    saleObj.addProperty("ReceiptNo", 0);
                                    saleObj.addProperty("CustCode", custCode);
                                    saleObj.addProperty("ReceiveAmt", 0);
                                    saleObj.addProperty("CashAmt", 0);
                                    saleObj.addProperty("CardAmt", 0);
                                    saleObj.addProperty("PointAmt", 0);
                                    saleObj.addProperty("CouponAmt", 0);
                                    saleObj.addProperty("TickAmt", 0);
                                    saleObj.addProperty("KeepAmt", 0);
                                    saleObj.addProperty("CashbagAmt", 0);
                                    saleObj.addProperty("SavePoint", savePoint);
                                    CashReceiptBinding binding2 = screen.binding;
                                    Intrinsics.checkNotNull(binding2);
                                    // Sell type follows the reason: 1-4 with the option selected, 5-8 without it
                                    String sellType;
                                    if (binding2.optionLayout.isSelected()) {
                                        CashReceiptBinding binding3 = screen.binding;
                                        Intrinsics.checkNotNull(binding3);
                                        int selectedItemPosition = binding3.reasonSpinner.getSelectedItemPosition();
                                        if (selectedItemPosition == 1) {
                                            sellType = "1";
                                        } else if (selectedItemPosition == 2) {
                                            sellType = "2";
                                        } else if (selectedItemPosition == 3) {
                                            sellType = "3";
                                        } else if (selectedItemPosition == 4) {
                                            sellType = "4";
                                        } else {
                                            // Positions other than 1 to 4 fall back to "0";
                                            // position 0 was already refused above.
                                            sellType = "0";
                                        }
                                    } else {
                                        CashReceiptBinding binding3 = screen.binding;
                                        Intrinsics.checkNotNull(binding3);
                                        int selectedItemPosition = binding3.reasonSpinner.getSelectedItemPosition();
                                        if (selectedItemPosition == 1) {
                                            sellType = "5";
                                        } else if (selectedItemPosition == 2) {
                                            sellType = "6";
                                        } else if (selectedItemPosition == 3) {
                                            sellType = "7";
                                        } else if (selectedItemPosition == 4) {
                                            sellType = "8";
                                        } else {
                                            sellType = "0";
                                        }
                                    }
                                    saleObj.addProperty("SellType", sellType);
                                    // The open date is read with an empty default and checked
                                    // non-null before it is stored as EndTimeDate.
                                    String opendate = prefs.getString("opendate", "");
                                    Intrinsics.checkNotNull(opendate);
                                    saleObj.addProperty("EndTimeDate", opendate);
                                    // SubCol1 holds the balance before adjustment, truncated to a
                                    // whole number, e.g. 1234.7 becomes "1234".
                                    saleObj.addProperty("SubCol1", String.valueOf((int) totalValue));
                                    saleObj.addProperty("SubCol2", "0");
                                    saleObj.addProperty("SubCol3", "0");
                                    saleArray.add(saleObj);
                                    // Only the customer and sale arrays are sent, and every other
                                    // slot is null; the outcome is delivered to
                                    // PointAdjustCallback with index 0.
                                    PosSync.saveAllData(new PointAdjustCallback(screen, 0), null, null, null, null, null, null, null, null, null, null,
                                            null, null, customerArray, saleArray, false, 81918);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
