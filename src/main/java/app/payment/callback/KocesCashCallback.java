/*
 * Turns a Koces start-up status into a cash-receipt approval or cancel request. `mode` 0 builds an
 * approval and any other mode builds a cancel. Status 1 builds the request map, logs it and
 * launches the request. Status 2 shows alert 9099 and finishes the screen. Unlike the card
 * version, the map has no `Month` key. It does have `InsYn`, `CancelReason` and `CashNum`, and
 * `KeyYn` depends on how the number was entered.
 */
package app.payment.callback;

import kotlin.text.StringsKt;
import app.callback.ResultCallback;

import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.payment.KocesPayment;

import java.util.HashMap;

public final class KocesCashCallback
implements ResultCallback {
    public final int mode;
    public final KocesPayment payment;
    /**
     * Chooses `KeyYn`: true sends "S" and false sends "K". This field is set once in the
     * constructor and used by both request kinds.
     */
    public final boolean swipeInput;

    public KocesCashCallback(KocesPayment kocesPayment, boolean swipeInput, int mode) {
        this.mode = mode;
        this.payment = kocesPayment;
        this.swipeInput = swipeInput;
    }

    @Override
    public final void onResult(Object result) {
        // The `default` branch builds the cancel request, while `case 0` falls out of the switch
        // into the approval code below it.
        switch (this.mode) {
            default: {
                // Cash receipt cancel request
                int status = ((Number)result).intValue();
                KocesPayment payment = this.payment;
                // Status 1 goes on to build the request. Status 2 shows the failure alert and
                // finishes the screen. Any other status returns without any effect.
                if (status != 1) {
                    if (status != 2) return;
                    CustomActivity.showTimeoutAlert$default(payment, 9099, "코세스 초기화에 실패하였습니다.", 0L, false, 28);
                    payment.finishActivity(true);
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("TrdType", payment.approvalCode);
                hashMap.put("TermID", payment.terminalNo);
                // Trims the stored cancel date, then keeps characters 2 to 7. For example,
                // "12345678" becomes "345678". A trimmed value shorter than 8 characters throws
                // `StringIndexOutOfBoundsException` here, before anything is launched.
                hashMap.put("AuDate", StringsKt.trim((CharSequence) payment.cancelDate).toString().substring(2, 8));
                hashMap.put("AuNo", payment.cancelNo);
                hashMap.put("KeyYn", !this.swipeInput ? "K" : "S");
                hashMap.put("TrdAmt", payment.payAmount);
                hashMap.put("TaxAmt", payment.vatAmount);
                hashMap.put("SvcAmt", "0");
                hashMap.put("TaxFreeAmt", "0");
                hashMap.put("MchData", "demopos");
                hashMap.put("TrdCode", "");
                hashMap.put("TradeNo", "");
                hashMap.put("CompCode", "");
                hashMap.put("InsYn", payment.division);
                // Only a cancel sends the payment's `cancelFlag` as the reason. It also sends
                // `payerNo` without trimming, while the approval path trims it.
                hashMap.put("CancelReason", payment.cancelFlag);
                hashMap.put("CashNum", payment.payerNo);
                payment.getKocesIntent().putExtra("hashMap", hashMap);
                payment.logAlert("현금영수증취소요청.KOCES-KocesICAPP.요청전문: " + hashMap);
                payment.launchKoces(true);
                return;
            }
            case 0: 
        }
        // Cash receipt approval request
        int status = ((Number)result).intValue();
        // The approval gets the same status handling as the cancel path above.
        KocesPayment payment = this.payment;
        if (status != 1) {
            if (status != 2) return;
            CustomActivity.showTimeoutAlert$default(payment, 9099, "코세스 초기화에 실패하였습니다.", 0L, false, 28);
            payment.finishActivity(true);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("TrdType", payment.approvalCode);
        hashMap.put("TermID", payment.terminalNo);
        // A new approval has no original transaction, so the date and number fields are sent
        // empty.
        hashMap.put("AuDate", "");
        hashMap.put("AuNo", "");
        hashMap.put("KeyYn", !this.swipeInput ? "K" : "S");
        hashMap.put("TrdAmt", payment.payAmount);
        hashMap.put("TaxAmt", payment.vatAmount);
        hashMap.put("SvcAmt", "0");
        hashMap.put("TaxFreeAmt", "0");
        hashMap.put("MchData", "demopos");
        hashMap.put("TrdCode", "");
        hashMap.put("TradeNo", "");
        hashMap.put("CompCode", "");
        hashMap.put("InsYn", payment.division);
        hashMap.put("CancelReason", "");
        hashMap.put("CashNum", StringsKt.trim((CharSequence) payment.payerNo).toString());
        payment.getKocesIntent().putExtra("hashMap", hashMap);
        payment.logAlert("현금영수증승인요청.KOCES-KocesICAPP.요청전문: " + hashMap);
        payment.launchKoces(false);
    }
}
