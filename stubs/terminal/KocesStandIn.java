package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the KOCES app (com.koces.androidpos/.AppToAppActivity): reads the "hashMap"
 * request (TrdType A10 card / A20 card cancel / B10 cash / B20 cash cancel, TermID, TrdAmt, TaxAmt,
 * Month, AuNo and AuDate of the original on a cancel, a cash receipt's identity number CashNum) and answers
 * "hashMap" with AnsCode 0000 and the approval (AuNo, TrdDate yyMMddHHmmss, amounts, card and issuer; a cash
 * receipt's CardNo is its CashNum) on RESULT_OK, or RESULT_CANCELED
 * with AnsCode 8000 and a Message ("이미 취소된 거래입니다" when already cancelled).
 */
public final class KocesStandIn {
    public static final String PACKAGE = "com.koces.androidpos";

    private KocesStandIn() {}

    public static boolean accepts(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static ActivityResult answer(Intent request) {
        Object extra = request.getSerializableExtra("hashMap");
        Map<String, Object> req = extra instanceof Map ? (Map<String, Object>) extra : new HashMap<>();
        String type = text(req, "TrdType");
        long amount = TerminalLedger.amount(text(req, "TrdAmt"));
        long tax = Math.max(TerminalLedger.amount(text(req, "TaxAmt")), 0);
        boolean cancel = type.endsWith("20");
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("KOCES", text(req, "AuNo")) : TerminalLedger.approve(amount + tax);
        HashMap<String, String> res = new HashMap<>();
        res.put("TrdType", type.isEmpty() ? "" : type.substring(0, 1) + (cancel ? "25" : "15"));
        res.put("TermID", text(req, "TermID"));
        if (outcome != TerminalLedger.Outcome.APPROVED) {
            res.put("AnsCode", "8000");
            res.put("Message", outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "이미 취소된 거래입니다" : "거래거절");
            Intent reply = new Intent();
            reply.putExtra("hashMap", res);
            return new ActivityResult(Activity.RESULT_CANCELED, reply);
        }
        res.put("AnsCode", "0000");
        res.put("Message", cancel ? "취소완료" : "정상승인");
        res.put("AuNo", cancel ? text(req, "AuNo") : TerminalLedger.approvalNo("KOCES", type + amount + tax, 8));
        res.put("TrdDate", TerminalLedger.now("yyMMddHHmmss"));
        res.put("TrdAmt", String.valueOf(Math.max(amount, 0)));
        res.put("TaxAmt", String.valueOf(tax));
        res.put("SvcAmt", "0");
        res.put("TaxFreeAmt", "0");
        res.put("Month", text(req, "Month"));
        res.put("CardNo", type.startsWith("B") ? text(req, "CashNum") : TerminalLedger.maskedCard());
        res.put("MchNo", "00778899");
        res.put("OrdCd", "07");
        res.put("OrdNm", "코세스카드");
        res.put("InpCd", "07");
        res.put("InpNm", "코세스매입");
        res.put("TradeNo", TerminalLedger.approvalNo("KOCESUNQ", type + amount, 12));
        Intent reply = new Intent();
        reply.putExtra("hashMap", res);
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
