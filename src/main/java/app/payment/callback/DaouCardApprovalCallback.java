/*
 * Reacts to the Daou setup result handed to onResult. On 1 it builds a positional request message
 * from the payment's fields, stores it as the "challenge" extra on the intent from getDaouIntent,
 * logs it in full and launches Daou. On 2 it shows a timeout alert and finishes the payment with
 * true, and any other value is ignored. The type given at construction picks the variant: 0 builds
 * the approval form and launches with false, and any other type fills in the cancel date and
 * number and launches with true.
 */
package app.payment.callback;

import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.payment.DaouPayment;
import app.callback.ResultCallback;

public final class DaouCardApprovalCallback implements ResultCallback {
    /**
     * Fixed at construction; 0 selects the approval branch and every other value, negatives
     * included, selects the cancel branch.
     */
    public final int type;
    public final DaouPayment payment;

    public DaouCardApprovalCallback(DaouPayment daouPayment, int i) {
        this.type = i;
        this.payment = daouPayment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (type) {
            case 0: {
                // obj must be a Number; anything else throws ClassCastException before any field
                // is read.
                int intValue = ((Number) obj).intValue();
                DaouPayment daouPayment = payment;
                // Only 1 goes on to build a message; 2 aborts the payment, and values such as 0 or
                // 3 return with no effect.
                if (intValue != 1) {
                    if (intValue == 2) {
                        CustomActivity.showTimeoutAlert(daouPayment, 8729, "다우 초기화에 실패하였습니다.", 0L, false, 28);
                        daouPayment.finishWithResult(true);
                        return;
                    }
                    return;
                }
                // Segments go in a fixed order at the widths passed to the pad helpers, so each
                // field's offset depends on every width before it; reordering or changing one
                // width shifts all later fields.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(daouPayment.approvalCode);
                stringBuffer.append("10");
                stringBuffer.append(daouPayment.tradeNo);
                stringBuffer.append("0000");

                stringBuffer.append(SalesDataUtils.padRight("0", 14));
                stringBuffer.append(daouPayment.allotment);
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.payAmount, 12));
                stringBuffer.append(SalesDataUtils.padRight("", 12));
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.vatAmount, 12));
                stringBuffer.append(SalesDataUtils.padRight("", 12));

                // The approval form leaves the date and cancel-number slots blank, and both blanks
                // go through CommonUtil.appendFormatted.
                CommonUtil.appendFormatted(stringBuffer, SalesDataUtils.padLeft(8, "", " "), "", " ", 12);
                CommonUtil.appendFormatted(stringBuffer, SalesDataUtils.padLeft(42, "", " "), "", " ", 7);

                daouPayment.getDaouIntent().putExtra("challenge", stringBuffer.toString());
                daouPayment.logAlert("카드승인요청.Daou-AP.요청전문: " + stringBuffer);
                daouPayment.launchDaou(false);
                return;
            }
            default: {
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
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(daouPayment.approvalCode);
                stringBuffer.append("10");
                stringBuffer.append(daouPayment.tradeNo);
                stringBuffer.append("0000");
                stringBuffer.append(SalesDataUtils.padRight("0", 14));

                stringBuffer.append(daouPayment.allotment);
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.payAmount, 12));
                stringBuffer.append(SalesDataUtils.padRight("", 12));
                stringBuffer.append(SalesDataUtils.padRight(daouPayment.vatAmount, 12));
                stringBuffer.append(SalesDataUtils.padRight("", 12));

                // The cancel branch puts the cancel date and cancel number in the slots that the
                // approval branch leaves blank.
                stringBuffer.append(SalesDataUtils.padLeft(8, daouPayment.cancelDate, " "));
                CommonUtil.appendFormatted(stringBuffer, SalesDataUtils.padLeft(12, daouPayment.cancelNo, " "), "", " ", 42);
                stringBuffer.append(SalesDataUtils.padLeft(7, "", " "));

                daouPayment.getDaouIntent().putExtra("challenge", stringBuffer.toString());
                daouPayment.logAlert("카드취소요청.Daou-AP.요청전문: " + stringBuffer);
                daouPayment.launchDaou(true);
                return;
            }
        }
    }
}
