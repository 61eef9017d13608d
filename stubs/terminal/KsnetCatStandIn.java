package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the KSNET KSCAT app (com.ksnet.kscat_a/.PaymentIntentActivity): reads the
 * "Telegram" request frame (4-digit length, STX, type, "01", 0200 approval / 0420 cancel,
 * terminal number, FS, total and VAT as 12 digits, original approval number on a cancel) and
 * answers with "recvByte": a reply frame with the fields at fixed offsets (status 'O' approved,
 * 'X' refused, approval number at 94, card number at 106 …, a cash receipt's identity number at 336).
 */
public final class KsnetCatStandIn {
    public static final String PACKAGE = "com.ksnet.kscat_a";
    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    private KsnetCatStandIn() {}

    public static boolean accepts(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    public static ActivityResult answer(Intent request) {
        byte[] frame = request.getByteArrayExtra("Telegram");
        if (frame == null || frame.length < 30) return new ActivityResult(Activity.RESULT_CANCELED, new Intent());
        String type = field(frame, 5, 2);
        String code = field(frame, 9, 4);
        String terminal = field(frame, 14, 10);
        int fs = indexOf(frame, (byte) 0x1C);
        long total = TerminalLedger.amount(field(frame, fs + 3, 12));
        long vat = Math.max(TerminalLedger.amount(field(frame, fs + 27, 12)), 0);
        String orgNo = field(frame, fs + 81, 12).trim();
        boolean cancel = code.equals("0420");
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("KSNET", orgNo) : TerminalLedger.approve(total);
        boolean ok = outcome == TerminalLedger.Outcome.APPROVED;
        String message = ok ? "정상승인" : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "기취소거래" : "거래거절";

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x02);
        put(out, type, 2);
        put(out, "02", 2);
        put(out, cancel ? "0430" : "0210", 4);
        put(out, "N", 1);
        put(out, terminal, 10);
        put(out, "0001", 4);
        put(out, TerminalLedger.now("yyMMddHHmmss"), 12);      // 28 tran serial
        put(out, ok ? "O" : "X", 1);                            // 40 status
        put(out, ok ? "0000" : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "7001" : "8000", 4); // 41
        put(out, "0000", 4);                                    // 45 card company reply code
        put(out, TerminalLedger.now("yyMMddHHmmss"), 12);       // 49 tran date-time
        put(out, "N", 1);                                       // 61 card kind
        put(out, message, 16);                                  // 62 message 1
        put(out, "", 16);                                       // 78 message 2
        put(out, ok ? (cancel ? orgNo : TerminalLedger.approvalNo("KSNET", code + total + vat, 8)) : "", 12); // 94
        put(out, TerminalLedger.maskedCard(), 20);              // 106 card number
        put(out, "00334455", 15);                               // 126 merchant number
        put(out, "03", 2);                                      // 141 issuer code
        put(out, "케이에스카드", 16);                             // 143 card kind name
        put(out, "03", 2);                                      // 159 acquirer code
        put(out, "케이에스매입", 16);                             // 161 acquirer name
        put(out, "", 2);
        put(out, "", 16);
        put(out, TerminalLedger.zeros(Math.max(total, 0), 9), 9); // 195 amount
        put(out, TerminalLedger.zeros(vat, 9), 9);              // 204 VAT
        put(out, "", 9);
        put(out, "", 9);
        put(out, TerminalLedger.approvalNo("KSNETUNQ", code + total, 12), 20); // 231 unique number
        put(out, "", 40);                                       // 251 message 3
        put(out, "", 5);
        put(out, "", 40);                                       // 296 message 4
        // 336: a cash receipt's identity number, as the request gave it (the 37 characters before FS)
        put(out, type.equals("HK") ? field(frame, fs - 37, 37).trim() : "", 30);
        put(out, "", 100);
        out.write(0x03);
        out.write(0x0D);
        byte[] body = out.toByteArray();
        byte[] reply = new byte[body.length + 4];
        System.arraycopy(String.format("%04d", body.length).getBytes(EUC_KR), 0, reply, 0, 4);
        System.arraycopy(body, 0, reply, 4, body.length);
        Intent data = new Intent();
        data.putExtra("recvByte", reply);
        return new ActivityResult(ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    private static String field(byte[] frame, int from, int length) {
        if (from < 0 || from >= frame.length) return "";
        return new String(frame, from, Math.min(length, frame.length - from), EUC_KR);
    }

    private static int indexOf(byte[] frame, byte b) {
        for (int i = 0; i < frame.length; i++) if (frame[i] == b) return i;
        return -1;
    }

    private static void put(ByteArrayOutputStream out, String text, int width) {
        byte[] bytes = text.getBytes(EUC_KR);
        for (int i = 0; i < width; i++) out.write(i < bytes.length ? bytes[i] : ' ');
    }
}
