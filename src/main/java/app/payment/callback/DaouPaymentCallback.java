/*
 * Handles the Daou setup result the same way as the card callback: 1 builds and sends a message, 2
 * shows a timeout alert and finishes the payment, and other values do nothing. The message carries
 * "40" after the approval code and adds cash-receipt fields: a two-character code from
 * DaouPayment.mapPaymentType, a one-character flag from the reversed argument and the cash receipt
 * number. Type 0 builds the approval form and launches Daou with false. Any other type adds the
 * cancel date, cancel number and a cancel-type code from cancelFlag, then launches with true.
 */
package app.payment.callback;

import app.download.SalesDataUtils;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.payment.DaouPayment;
import app.callback.ResultCallback;

public final class DaouPaymentCallback implements ResultCallback {
    public final int type;
    public final DaouPayment payment;
    /**
     * Chooses the one-character flag written after the cancel-type slot: false writes "2" and true
     * writes "0".
     */
    public final boolean reversed;

    public DaouPaymentCallback(DaouPayment daouPayment, boolean z, int i) {
        this.type = i;
        this.payment = daouPayment;
        this.reversed = z;
    }

    @Override
    public final void onResult(Object obj) {
        switch (type) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                DaouPayment daouPayment = payment;
                if (intValue != 1) {
                    if (intValue == 2) {
                        CustomActivity.showTimeoutAlert(daouPayment, 8729, "다우 초기화에 실패하였습니다.", 0L, false, 28);
                        daouPayment.finishWithResult(true);
                        return;
                    }
                    return;
                }
                // Fields are appended in a fixed order, so every offset depends on the widths
                // written before it.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(daouPayment.approvalCode);
                stringBuffer.append("40");
                stringBuffer.append(daouPayment.tradeNo);
                stringBuffer.append("0000");
                stringBuffer.append(SalesDataUtils.padRight("0", 14));

                // mapPaymentType gets false here and true in the cancel branch, and its result is
                // padded to two characters.
                stringBuffer.append(SalesDataUtils.padRight(DaouPayment.mapPaymentType(daouPayment, false), 2));
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.payAmount, 12));
                stringBuffer.append(SalesDataUtils.padRight("", 12));
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.vatAmount, 12));

                stringBuffer.append(SalesDataUtils.padRight("", 12));
                stringBuffer.append(SalesDataUtils.padLeft(8, "", " "));
                stringBuffer.append(SalesDataUtils.padRight("", 12));

                // The approval form leaves the one-character cancel-type slot blank, and the
                // cancel branch fills it from cancelFlag.
                stringBuffer.append(SalesDataUtils.padRight("", 1));
                stringBuffer.append(SalesDataUtils.padRight(!reversed ? "2" : "0", 1));
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.cashReceiptNo, 30));

                // A blank tail of width 42 closes the message in both branches.
                stringBuffer.append(SalesDataUtils.padRight("", 42));
                daouPayment.getDaouIntent().putExtra("challenge", stringBuffer.toString());
                daouPayment.logAlert("현금영수증승인요청.Daou-AP.요청전문: " + stringBuffer);
                daouPayment.launchDaou(false);
                return;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                DaouPayment daouPayment = payment;
                // Uses if/else instead of early returns, but each result value leads to the same
                // outcome as in the approval branch.
                if (intValue != 1) {
                    if (intValue == 2) {
                        CustomActivity.showTimeoutAlert(daouPayment, 8729, "다우 초기화에 실패하였습니다.", 0L, false, 28);
                        daouPayment.finishWithResult(true);
                    }
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(daouPayment.approvalCode);
                    stringBuffer.append("40");
                    stringBuffer.append(daouPayment.tradeNo);
                    stringBuffer.append("0000");

                    stringBuffer.append(SalesDataUtils.padRight("0", 14));
                    stringBuffer.append(SalesDataUtils.padRight(DaouPayment.mapPaymentType(daouPayment, true), 2));
                    stringBuffer.append(SalesDataUtils.padRight(daouPayment.payAmount, 12));
                    stringBuffer.append(SalesDataUtils.padRight("", 12));
                    stringBuffer.append(SalesDataUtils.padRight(daouPayment.vatAmount, 12));

                    stringBuffer.append(SalesDataUtils.padRight("", 12));
                    // The cancel date is padded with padLeft and the cancel number with padRight,
                    // where the approval branch writes blanks at those widths.
                    stringBuffer.append(SalesDataUtils.padLeft(8, daouPayment.cancelDate, " "));
                    stringBuffer.append(SalesDataUtils.padRight(daouPayment.cancelNo, 12));

                    stringBuffer.append(SalesDataUtils.padRight(SalesDataUtils.cancelTypeCode(daouPayment.cancelFlag), 1));
                    stringBuffer.append(SalesDataUtils.padRight(!reversed ? "2" : "0", 1));
                    stringBuffer.append(SalesDataUtils.padRight(daouPayment.cashReceiptNo, 30));

                    stringBuffer.append(SalesDataUtils.padRight("", 42));
                    daouPayment.getDaouIntent().putExtra("challenge", stringBuffer.toString());
                    daouPayment.logAlert("현금영수증취소요청.Daou-AP.요청전문: " + stringBuffer);
                    daouPayment.launchDaou(true);
                }
                return;
            }
        }
    }
}
