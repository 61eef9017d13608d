package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

/**
 * Stand-in for the NICE VCAT app (action NICEVCAT): reads "NVCATSENDDATA", fields split by FS
 * (0x1C): code 0200 approval / 0420 cancel, "10" (a cash receipt "21"), mode, amount, VAT, "", instalment,
 * original approval number and date on a cancel, a cash receipt's identity number 13th; answers RESULT_OK with
 * "NVCATRECVDATA", 21 FS-separated reply fields (3: reply code 0000, 8: approval number, 9: date, 17: message,
 * 18: card BIN, a cash receipt's identity number), or RESULT_CANCELED
 * with reply code 7001 (already cancelled) or 8000 (declined).
 */
public final class NiceVcatStandIn {
    public static final String ACTION = "NICEVCAT";
    private static final String FS = String.valueOf((char) 0x1C);

    private NiceVcatStandIn() {}

    public static boolean accepts(Intent intent) {
        return ACTION.equals(intent.getAction());
    }

    public static ActivityResult answer(Intent request) {
        String data = request.getStringExtra("NVCATSENDDATA");
        String[] f = (data == null ? "" : data).split(FS, -1);
        String code = at(f, 0);
        long amount = TerminalLedger.amount(at(f, 3));
        boolean cancel = code.equals("0420");
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("NICE", at(f, 7)) : TerminalLedger.approve(amount);
        boolean ok = outcome == TerminalLedger.Outcome.APPROVED;
        String[] r = new String[21];
        r[0] = cancel ? "0430" : "0210";
        r[1] = at(f, 1);
        r[2] = ok ? "0000" : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "7001" : "8000";
        r[3] = String.valueOf(Math.max(amount, 0));
        r[4] = at(f, 4);
        r[5] = "0";
        r[6] = at(f, 6);
        r[7] = ok ? (cancel ? at(f, 7) : TerminalLedger.approvalNo("NICE", code + amount, 8)) : "";
        r[8] = TerminalLedger.now("yyMMddHHmmss");
        r[9] = "05";
        r[10] = "나이스카드";
        r[11] = "05";
        r[12] = "나이스매입";
        r[13] = "00556677";
        r[14] = "2000000001";
        r[15] = "";
        r[16] = ok ? "정상승인" : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "기취소거래" : "거래거절";
        r[17] = at(f, 1).equals("21") ? at(f, 12) : TerminalLedger.maskedCard().substring(0, 6);
        r[18] = TerminalLedger.approvalNo("NICEUNQ", code + amount, 12);
        r[19] = "";
        r[20] = "";
        Intent reply = new Intent();
        reply.putExtra("NVCATRECVDATA", String.join(FS, r));
        return new ActivityResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, reply);
    }

    private static String at(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }
}
