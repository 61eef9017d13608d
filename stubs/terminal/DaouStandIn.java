package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

import java.nio.charset.Charset;

/**
 * Stand-in for the DAOU payment module (com.daoudata.module.daouvp/.PopupActivity): reads the
 * fixed-width "challenge" request (code 0100 approval / 0400 cancel, a cash receipt 0200 / 0420, "10",
 * 10-character terminal number, "0000", 14 zeros, instalment 2, amount 12, blank 12, VAT 12, blank 12,
 * then on a cancel the original date 8 and approval number 12; a cash receipt's identity number 30 at
 * 106) and answers "result": a fixed-width reply of 1293 EUC-KR bytes on approval (a cash receipt's
 * 286 + 1024, the identity number at 80, the amount at 103, the message at 187), or 4-digit code +
 * message on a refusal (1092 already cancelled).
 */
public final class DaouStandIn {
    public static final String PACKAGE = "com.daoudata.module.daouvp";
    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    private DaouStandIn() {}

    public static boolean accepts(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    public static ActivityResult answer(Intent request) {
        String req = request.getStringExtra("challenge");
        if (req == null) req = "";
        String code = cut(req, 0, 4);
        String terminal = cut(req, 6, 16).trim();
        long amount = TerminalLedger.amount(cut(req, 36, 48));
        long vat = Math.max(TerminalLedger.amount(cut(req, 60, 72)), 0);
        boolean cash = code.equals("0200") || code.equals("0420");
        boolean cancel = code.equals("0400") || code.equals("0420");
        String orgNo = cut(req, 92, 104).trim();
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("DAOU", orgNo) : TerminalLedger.approve(amount);
        Intent reply = new Intent();
        if (outcome != TerminalLedger.Outcome.APPROVED) {
            reply.putExtra("result", outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "1092기취소거래" : "8000거래거절");
            return new ActivityResult(Activity.RESULT_CANCELED, reply);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("0000");                                               // 0 status
        sb.append("0000");                                               // 4 reply code
        sb.append(cancel ? "40" : "10");                                 // 8
        sb.append(TerminalLedger.left(terminal, 8));                     // 10 terminal
        sb.append("0001");                                               // 18
        sb.append("0000");                                               // 22
        sb.append(TerminalLedger.left(TerminalLedger.maskedCard(), 16)); // 26 card number
        sb.append(TerminalLedger.now("yyyyMMddHHmmss"));                 // 42 date-time
        sb.append(TerminalLedger.zeros(amount, 12));                     // 56 amount
        sb.append(TerminalLedger.left(cancel ? orgNo : TerminalLedger.approvalNo("DAOU", code + amount + vat, 8), 12)); // 68
        String head = sb.toString();
        byte[] bytes = new byte[cash ? 286 + 1024 : 1293];
        java.util.Arrays.fill(bytes, (byte) ' ');
        put(bytes, 0, head, 80);
        if (cash) {
            put(bytes, 80, cut(req, 106, 136).trim(), 23);              // identity number
            put(bytes, 103, TerminalLedger.zeros(amount, 12), 12);      // amount
            put(bytes, 187, cancel ? "취소완료" : "정상승인", 67);          // display message
            reply.putExtra("result", new String(bytes, EUC_KR));
            return new ActivityResult(Activity.RESULT_OK, reply);
        }
        put(bytes, 80, "004다우카드", 19);                                  // issuer code + name
        put(bytes, 99, "0004다우매입", 20);                                 // acquirer code + name
        put(bytes, 119, "00445566", 15);                                 // merchant number
        put(bytes, 134, "N", 1);
        put(bytes, 135, TerminalLedger.approvalNo("DAOUUNQ", code + amount, 12), 23); // unique number
        put(bytes, 158, TerminalLedger.zeros(vat, 12), 12);
        put(bytes, 170, cancel ? "취소완료" : "정상승인", 67);               // display message
        put(bytes, 237, "", 32);
        reply.putExtra("result", new String(bytes, EUC_KR));
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String cut(String s, int from, int to) {
        if (from >= s.length()) return "";
        return s.substring(from, Math.min(to, s.length()));
    }

    private static void put(byte[] bytes, int at, String text, int width) {
        byte[] b = text.getBytes(EUC_KR);
        System.arraycopy(b, 0, bytes, at, Math.min(b.length, width));
    }
}
