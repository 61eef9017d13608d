package terminal;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.nio.charset.Charset;

/**
 * Stand-in for the JTNET tPay daemon (bind action net.jt.pos.demon.JTNetDemon, package
 * net.jt.pos.demon), a Messenger service: a message carries "REQUEST_MSG" (EUC-KR: code 1010
 * approval / 1050 cancel, 10-character terminal number, POS serial 12, date-time 12, 1 + 100
 * blanks, instalment 2, amount 9, VAT 9, fee 9, "KRW", 6 blanks, original approval number 12 on a
 * cancel; 5010 / 5050 a cash receipt, "11" + identity number + "=" at 39, amount at 139) and the reply
 * "MESSENGER"; it answers a message of the same what with "RESPONSE_MSG": the fixed-width reply, in
 * EUC-KR bytes (kind at 5, terminal at 9, reply code at 101, approval number at 105, date-time at 117,
 * VAN key at 129, merchant at 141, issuer at 156/160, acquirer at 180/184, a cash receipt's identity
 * number at 456, card at 531).
 */
public final class JtnetDaemonStandIn {
    public static final String ACTION = "net.jt.pos.demon.JTNetDemon";
    public static final String PACKAGE = "net.jt.pos.demon";
    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    private JtnetDaemonStandIn() {}

    /** The binder bindService gets for the daemon. */
    public static IBinder service() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                Messenger replyTo = data.getParcelable("MESSENGER");
                byte[] request = data.getByteArray("REQUEST_MSG");
                if (replyTo == null || request == null) return;
                Message reply = Message.obtain(null, msg.what);
                Bundle out = new Bundle();
                out.putByteArray("RESPONSE_MSG", answer(request));
                reply.setData(out);
                try {
                    replyTo.send(reply);
                } catch (RemoteException ignored) {
                }
            }
        };
        return new Messenger(handler).getBinder();
    }

    /** The reply frame for a request frame. */
    public static byte[] answer(byte[] requestBytes) {
        String req = new String(requestBytes, EUC_KR);
        String code = cut(req, 0, 4);
        String terminal = cut(req, 4, 14);
        // a cash receipt (5010 / 5050): no instalment, so its amount and original approval number sit two earlier
        boolean cash = code.startsWith("5");
        long amount = TerminalLedger.amount(cut(req, cash ? 139 : 141, cash ? 148 : 150));
        boolean cancel = code.endsWith("50");
        String orgNo = cut(req, cash ? 173 : 177, cash ? 185 : 189).trim();
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("JTNET", orgNo) : TerminalLedger.approve(amount);
        boolean ok = outcome == TerminalLedger.Outcome.APPROVED;
        StringBuilder sb = new StringBuilder();
        sb.append(TerminalLedger.pad("", 5)).append(code.substring(0, 3)).append('1');      // 5 kind: the request's, answered
        sb.append(TerminalLedger.pad(terminal, 10));                                        // 9 terminal
        sb.append(TerminalLedger.pad(cut(req, 14, 26), 22));                                // 19 POS serial
        sb.append(TerminalLedger.pad("JT00000001", 10));                                    // 41 reader serial
        sb.append(TerminalLedger.pad("", 32));                                              // 51
        sb.append(TerminalLedger.now("yyMMddHHmmss"));                       // 83 sent
        sb.append(TerminalLedger.pad("", 5));                                               // 95
        sb.append("R");                                                      // 100 packet type
        sb.append(ok ? "0000" : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "7001" : "8000"); // 101
        if (ok) {
            sb.append(TerminalLedger.pad(cancel ? orgNo : TerminalLedger.approvalNo("JTNET", code + amount, 8), 12)); // 105
            sb.append(TerminalLedger.now("yyMMddHHmmss"));                   // 117
            sb.append(TerminalLedger.pad(TerminalLedger.approvalNo("JTNETKEY", code + amount, 12), 12)); // 129
        } else {
            sb.append(TerminalLedger.pad(outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "이미 취소된 거래" : "거래거절", 36));
        }
        sb.append(TerminalLedger.pad("00101122", 15));                                      // 141 merchant
        sb.append("0010").append(TerminalLedger.pad(cash ? "" : "제이티카드", 20));            // 156 issuer
        sb.append("0010").append(TerminalLedger.pad(cash ? "" : "제이티매입", 20));            // 180 acquirer
        sb.append("01").append("N").append("N").append("N");                 // 204
        for (int i = 0; i < 6; i++) sb.append(TerminalLedger.zeros(0, 9));   // 209 points
        sb.append(TerminalLedger.pad("", 60 + 16 + 64));                                    // 263
        // 403: a cash receipt's identity number at 456 (the request's "11" + number + "=")
        int end = req.indexOf('=', 41);
        sb.append(TerminalLedger.pad("", 53)).append(TerminalLedger.pad(cash && end > 41 ? req.substring(41, end) : "", 75));
        sb.append(TerminalLedger.pad(cash ? "" : TerminalLedger.maskedCard(), 20));         // 531 card
        return sb.toString().getBytes(EUC_KR);
    }

    private static String cut(String s, int from, int to) {
        if (from >= s.length()) return "";
        return s.substring(from, Math.min(to, s.length()));
    }
}
