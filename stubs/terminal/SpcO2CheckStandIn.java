package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the SPC O2CHECK app: o2vcat://design (screen options) is accepted as is;
 * o2vcat://tran?call_type=1&req_msg=… reads the request (code S0 approval / S1 cancel, 10-character
 * terminal number, instalment or receipt kind 2, amount 9, service charge 9, VAT 9, on a cancel the original approval number 12;
 * C0 / C1 a cash receipt, ending with its identity number 18) and answers "recv_code" (1 approved, -1 refused) with
 * "recv_data": the fixed-width reply, counted in EUC-KR bytes (terminal 2-12, reply code 12-16, card or identity number 18-38, date 38-48,
 * approval number 48-60, on a card issuer, acquirer and merchant 60-113, then four messages of 32, the second
 * the approved amount) or the refusal message.
 */
public final class SpcO2CheckStandIn {
    private SpcO2CheckStandIn() {}

    public static boolean accepts(Intent intent) {
        Uri data = intent.getData();
        return data != null && "o2vcat".equals(data.getScheme());
    }

    public static ActivityResult answer(Intent request) {
        Uri uri = request.getData();
        Intent reply = new Intent();
        if (!"tran".equals(uri.getHost())) return new ActivityResult(Activity.RESULT_OK, reply);
        String req = uri.getQueryParameter("req_msg");
        if (req == null) req = "";
        String code = cut(req, 0, 2);
        String terminal = cut(req, 2, 12);
        long amount = TerminalLedger.amount(cut(req, 14, 23));
        boolean cash = code.startsWith("C");
        boolean cancel = code.equals("S1") || code.equals("C1");
        String orgNo = cut(req, 41, 53).trim();
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("SPC", orgNo) : TerminalLedger.approve(amount);
        if (outcome != TerminalLedger.Outcome.APPROVED) {
            reply.putExtra("recv_code", -1);
            reply.putExtra("recv_data", outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "기취소거래" : "거래거절");
            return new ActivityResult(Activity.RESULT_OK, reply);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(code);
        sb.append(TerminalLedger.left(terminal, 10));
        sb.append("0000");
        sb.append("IC");
        // a cash receipt: the identity number the request ends with (18)
        sb.append(TerminalLedger.left(cash ? req.substring(Math.max(req.length() - 18, 0)).trim() : TerminalLedger.maskedCard(), 20));
        sb.append(TerminalLedger.now("yyMMddHHmm"));
        sb.append(TerminalLedger.left(cancel ? orgNo : TerminalLedger.approvalNo("SPC", code + amount, 8), 12));
        if (!cash) {
            sb.append(TerminalLedger.pad("에스피씨카드", 16));
            sb.append("06");
            sb.append(TerminalLedger.pad("에스피씨매입", 16));
            sb.append("06");
            sb.append(TerminalLedger.left("00667788", 15));
            sb.append("01");
        }
        // the messages: the outcome, then the approved amount
        sb.append(TerminalLedger.pad(cancel ? "취소완료" : "정상승인", 32));
        sb.append(TerminalLedger.pad("승인금액 " + amount, 32));
        sb.append(TerminalLedger.left("", 32 * 2));
        reply.putExtra("recv_code", 1);
        reply.putExtra("recv_data", sb.toString());
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String cut(String s, int from, int to) {
        if (from >= s.length()) return "";
        return s.substring(from, Math.min(to, s.length()));
    }
}
