/*
 * Turns a Koces start-up status into a card approval or card cancel request. `mode` 0 builds an
 * approval and any other mode builds a cancel. A status of 1 fills a request map from the
 * `KocesPayment` fields and stores it on the Koces intent before calling `launchKoces`. A status
 * of 2 shows alert 9099 and closes the screen, and any other status does nothing.
 */
package app.payment.callback;

import app.callback.ResultCallback;

import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.payment.KocesPayment;

import java.util.HashMap;

public final class KocesCardCallback
implements ResultCallback {
    /**
     * Picks the request kind for the whole life of the callback: 0 means approval, and every other
     * value means cancel.
     */
    public final int mode;
    public final KocesPayment payment;

    public KocesCardCallback(KocesPayment kocesPayment, int mode) {
        this.mode = mode;
        this.payment = kocesPayment;
    }

    /**
     * The `result` must be a `Number`, because any other type fails the cast with a
     * `ClassCastException`.
     */
    @Override
    public final void onResult(Object result) {
        // The `default` branch holds the cancel path and returns on its own. `case 0` has no body,
        // so it leaves the switch and runs the approval code below it.
        switch (this.mode) {
            default: {
                // Card cancel request
                int status = ((Number)result).intValue();
                KocesPayment payment = this.payment;
                // Status 1 goes on to build the request. Status 2 reports the start-up failure and
                // calls `finishActivity(true)`. Any other value, such as 0, returns and leaves the
                // screen open.
                if (status != 1) {
                    if (status != 2) return;
                    CustomActivity.showTimeoutAlert$default(payment, 9099, "코세스 초기화에 실패하였습니다.", 0L, false, 28);
                    payment.finishActivity(true);
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("TrdType", payment.approvalCode);
                hashMap.put("TermID", payment.terminalNo);
                // Only a cancel fills `AuDate` and `AuNo`, taking them from the payment's
                // `cancelDate` and `cancelNo`. The approval path sends both as empty strings.
                hashMap.put("AuDate", payment.cancelDate);
                hashMap.put("AuNo", payment.cancelNo);
                hashMap.put("KeyYn", "I");
                hashMap.put("TrdAmt", payment.payAmount);
                hashMap.put("TaxAmt", payment.vatAmount);
                hashMap.put("SvcAmt", "0");
                hashMap.put("TaxFreeAmt", "0");
                hashMap.put("Month", payment.installment);
                hashMap.put("MchData", "demopos");
                hashMap.put("TrdCode", "");
                hashMap.put("TradeNo", "");
                hashMap.put("CompCode", "");
                hashMap.put("DscYn", "1");
                hashMap.put("DscData", "");
                hashMap.put("FBYn", "0");
                // The map is put on the intent before `launchKoces` runs. The boolean argument is
                // the only other thing that tells a cancel (true) from an approval (false).
                payment.getKocesIntent().putExtra("hashMap", hashMap);
                payment.logAlert("카드취소요청.KOCES-KocesICAPP.요청전문: " + hashMap);
                payment.launchKoces(true);
                return;
            }
            case 0: 
        }
        // Card approval request
        int status = ((Number)result).intValue();
        KocesPayment payment = this.payment;
        if (status != 1) {
            if (status != 2) return;
            CustomActivity.showTimeoutAlert$default(payment, 9099, "코세스 초기화에 실패하였습니다.", 0L, false, 28);
            payment.finishActivity(true);
            return;
        }
        // This holds the same keys and constants as the cancel map. The only difference is the
        // blank original-transaction fields.
        HashMap hashMap = new HashMap();
        hashMap.put("TrdType", payment.approvalCode);
        hashMap.put("TermID", payment.terminalNo);
        hashMap.put("AuDate", "");
        hashMap.put("AuNo", "");
        hashMap.put("KeyYn", "I");
        hashMap.put("TrdAmt", payment.payAmount);
        hashMap.put("TaxAmt", payment.vatAmount);
        hashMap.put("SvcAmt", "0");
        hashMap.put("TaxFreeAmt", "0");
        hashMap.put("Month", payment.installment);
        hashMap.put("MchData", "demopos");
        hashMap.put("TrdCode", "");
        hashMap.put("TradeNo", "");
        hashMap.put("CompCode", "");
        hashMap.put("DscYn", "1");
        hashMap.put("DscData", "");
        hashMap.put("FBYn", "0");
        payment.getKocesIntent().putExtra("hashMap", hashMap);
        payment.logAlert("카드승인요청.KOCES-KocesICAPP.요청전문: " + hashMap);
        payment.launchKoces(false);
    }
}
