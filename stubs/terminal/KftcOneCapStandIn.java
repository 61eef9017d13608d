package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the KFTC OneCAP app: the actions android.intent.action.KFTC_PAY / KFTC_CANCEL /
 * KFTC_CASH_PAY / KFTC_CASH_CANCEL with the "inputData" map (CODE, PRICE, TAX, APPROVALNO and
 * ORIGINDATE on a cancel, TRACK2DATA for a cash receipt) are answered with "inputData" and
 * "outputData" (TRANSCODE = 2-character code + yyMMddHHmmss, APPROVALNO, PRICE the approved total, CREDITMONTH two digits, CATID,
 * RETAILERID, CARDNAME, BUYINGBANK …, SIMPLE_PAYMENT_CODE for an easy pay) on RESULT_OK, or RESULT_CANCELED with RESPONSEDISPLAY and "errorMsg"
 * ("이미취소된 거래" when already cancelled). Its service com.kftc.onecap.service.OneCapService is a
 * Messenger that takes the reader messages and answers none.
 */
public final class KftcOneCapStandIn {
    public static final String PACKAGE = "com.kftc.onecap";
    public static final String SERVICE = "com.kftc.onecap.service.OneCapService";

    private KftcOneCapStandIn() {}

    public static boolean accepts(Intent intent) {
        String action = intent.getAction();
        return action != null && action.startsWith("android.intent.action.KFTC_");
    }

    /** The binder bindService gets for the OneCAP service. */
    public static IBinder service() {
        return new Messenger(new Handler(Looper.getMainLooper())).getBinder();
    }

    @SuppressWarnings("unchecked")
    public static ActivityResult answer(Intent request) {
        Serializable extra = request.getSerializableExtra("inputData");
        Map<String, Object> in = extra instanceof Map ? (Map<String, Object>) extra : new HashMap<>();
        boolean cancel = request.getAction().endsWith("CANCEL");
        long price = TerminalLedger.amount(text(in, "PRICE"));
        TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("KFTC", text(in, "APPROVALNO")) : TerminalLedger.approve(price);
        HashMap<String, String> out = new HashMap<>();
        Intent reply = new Intent();
        reply.putExtra("inputData", new HashMap<>(in));
        if (outcome != TerminalLedger.Outcome.APPROVED) {
            String msg = outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "이미취소된 거래" : "거래거절";
            out.put("RESPONSEDISPLAY", msg);
            out.put("TRANSCODE", "");
            reply.putExtra("outputData", out);
            reply.putExtra("errorMsg", msg);
            return new ActivityResult(Activity.RESULT_CANCELED, reply);
        }
        String code = text(in, "CODE");
        out.put("TRANSCODE", (code.length() >= 2 ? code.substring(0, 2) : "A0") + TerminalLedger.now("yyMMddHHmmss"));
        // PRICE is sent as the supply amount; the answer's PRICE is the approved total (supply, VAT and fee)
        out.put("PRICE", String.valueOf(price + Math.max(TerminalLedger.amount(text(in, "TAX")), 0) + Math.max(TerminalLedger.amount(text(in, "SERVFEE")), 0)));
        out.put("TAX", text(in, "TAX"));
        out.put("APPROVALNO", cancel ? text(in, "APPROVALNO") : TerminalLedger.approvalNo("KFTC", code + price, 8));
        out.put("CATID", "3000000001");
        out.put("RETAILERID", "00889900");
        out.put("DRAFTCAPTURE", "1");
        out.put("RESPONSEDISPLAY", cancel ? "취소완료" : "정상승인");
        out.put("SEQNO", TerminalLedger.approvalNo("KFTCSEQ", code + price, 6));
        out.put("CREDITMONTH", TerminalLedger.zeros(Math.max(TerminalLedger.amount(text(in, "CREDITMONTH")), 0), 2));
        out.put("CARDNAME", "금결원카드");
        out.put("TRACK2DATA", text(in, "TRACK2DATA").isEmpty() ? TerminalLedger.maskedCard() : text(in, "TRACK2DATA"));
        out.put("BUYINGBANK", "금결원매입");
        out.put("BUYINGBANKCODE", "08");
        out.put("DATE", TerminalLedger.now("yyyyMMdd"));
        // an easy pay (a METHOD is asked for): the OneCAP's own camera reads the customer's code, and the service that issued it is answered
        String[] easyPay = in.containsKey("METHOD") && !cancel ? TerminalLedger.easyPay(PayCodeScanStandIn.scan()) : null;
        if (easyPay != null) out.put("SIMPLE_PAYMENT_CODE", easyPay[2]);
        reply.putExtra("outputData", out);
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }
}
