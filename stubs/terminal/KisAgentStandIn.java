package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

/**
 * Stand-in for the KIS agent app (action kr.co.kisvan.andagent.inapp): reads the "in*" request
 * extras (tran code D1/D2 card, H1/H2 cash receipt, amount, VAT, instalment, original approval) and
 * answers RESULT_OK with the "out*" reply extras; reply code 0000 approved, 7573 already cancelled,
 * 8000 declined.
 */
public final class KisAgentStandIn {
    public static final String ACTION = "kr.co.kisvan.andagent.inapp";

    private KisAgentStandIn() {}

    public static boolean accepts(Intent intent) {
        return ACTION.equals(intent.getAction());
    }

    public static ActivityResult answer(Intent request) {
        String code = text(request, "inTranCode");
        long amount = TerminalLedger.amount(text(request, "inTranAmt"));
        boolean cancel = code.endsWith("2");
        TerminalLedger.Outcome outcome = cancel
                ? TerminalLedger.cancel("KIS", text(request, "inOrgAuthNo"))
                : TerminalLedger.approve(amount);
        Intent reply = new Intent();
        switch (outcome) {
            case APPROVED:
                reply.putExtra("outReplyCode", "0000");
                reply.putExtra("outReplyMsg1", cancel ? "취소완료" : "정상승인");
                break;
            case ALREADY_CANCELLED:
                reply.putExtra("outReplyCode", "7573");
                reply.putExtra("outReplyMsg1", "기취소거래");
                break;
            default:
                reply.putExtra("outReplyCode", "8000");
                reply.putExtra("outReplyMsg1", "거래거절");
                break;
        }
        reply.putExtra("outReplyMsg2", "");
        reply.putExtra("outCatId", "1000000001");
        reply.putExtra("outWCC", "I");
        reply.putExtra("outCardNo", code.startsWith("H") ? text(request, "inIdNo") : TerminalLedger.maskedCard());
        reply.putExtra("outCardBrand", "KIS");
        reply.putExtra("outInstallment", text(request, "inInstallment"));
        reply.putExtra("outTranAmt", String.valueOf(Math.max(amount, 0)));
        reply.putExtra("outVatAmt", text(request, "inVatAmt"));
        reply.putExtra("outSvcAmt", "0");
        reply.putExtra("outBalance", "0");
        reply.putExtra("outAuthDate", TerminalLedger.now("yyyyMMdd"));
        reply.putExtra("outAuthNo", cancel ? text(request, "inOrgAuthNo")
                : TerminalLedger.approvalNo("KIS", code + amount, 8));
        reply.putExtra("outAccepterCode", "01");
        reply.putExtra("outAccepterName", "KIS매입");
        reply.putExtra("outIssuerCode", "01");
        reply.putExtra("outIssuerName", "KIS카드");
        reply.putExtra("outMerchantNo", "00112233");
        reply.putExtra("outVanKey", TerminalLedger.approvalNo("KISKEY", code + amount, 16));
        reply.putExtra("outTranNo", TerminalLedger.now("HHmmss"));
        reply.putExtra("outSignYn", "N");
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
