package terminal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SMARTRO V-CAT service (bind action smartro.vcat.action, package
 * service.vcat.smartro.com.vcat): transaction 1 carries the request JSON (type, deal approval /
 * cancellation, total-amount, surtax, cat-id, approval-no on a cancel, personal-id on a cash receipt)
 * and the callback binder; it answers through the callback's transaction 2 with the result JSON
 * (service-result 0 and response-code 00 approved, card-no the card or a cash receipt's identity
 * number, issuer-info/acquire-info a 4-character code and a name; else display-msg). Transaction 3 (stop) is accepted.
 */
public final class SmartroVcatStandIn extends Binder {
    public static final String ACTION = "smartro.vcat.action";
    public static final String PACKAGE = "service.vcat.smartro.com.vcat";
    private static final String DESCRIPTOR = "service.vcat.smartro.com.vcat.SmartroVCatInterface";
    private static final String CALLBACK = "service.vcat.smartro.com.vcat.SmartroVCatCallback";

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 1) {
            String request = data.readString();
            IBinder callback = data.readStrongBinder();
            String result = answer(request);
            Parcel out = Parcel.obtain();
            Parcel back = Parcel.obtain();
            try {
                out.writeInterfaceToken(CALLBACK);
                out.writeString(result);
                callback.transact(2, out, back, 0);
            } finally {
                out.recycle();
                back.recycle();
            }
        }
        if (reply != null) reply.writeNoException();
        return true;
    }

    /** The result JSON for a request JSON. */
    public static String answer(String request) {
        try {
            JSONObject req = new JSONObject(request);
            boolean cancel = "cancellation".equals(req.optString("deal"));
            long amount = TerminalLedger.amount(req.optString("total-amount"));
            TerminalLedger.Outcome outcome = cancel ? TerminalLedger.cancel("SMARTRO", req.optString("approval-no")) : TerminalLedger.approve(amount);
            JSONObject res = new JSONObject();
            res.put("service-result", "0");
            if (outcome != TerminalLedger.Outcome.APPROVED) {
                res.put("response-code", outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "7001" : "8000");
                res.put("display-msg", outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "기취소거래" : "거래거절");
                return res.toString();
            }
            res.put("response-code", "00");
            res.put("display-msg", cancel ? "취소완료" : "정상승인");
            res.put("approval-no", cancel ? req.optString("approval-no") : TerminalLedger.approvalNo("SMARTRO", request, 8));
            res.put("approval-date", TerminalLedger.now("yyMMdd"));
            res.put("approval-time", TerminalLedger.now("HHmmss"));
            // a cash receipt answers the identity number it was asked for (a card's receipt: the card)
            boolean cash = "cash".equals(req.optString("type"));
            String personalId = req.optString("personal-id").trim();
            res.put("card-no", cash && !personalId.isEmpty() ? personalId : TerminalLedger.maskedCard());
            res.put("cat-id", req.optString("cat-id"));
            res.put("merchant-no", "00990011");
            // a 4-character code, then the name (a cash receipt has no card company)
            res.put("issuer-info", cash ? "0000" : "0009스마트로카드");
            res.put("acquire-info", cash ? "0000" : "0009스마트로매입");
            res.put("total-amount", String.valueOf(amount));
            res.put("surtax", req.optString("surtax"));
            res.put("unique-no", TerminalLedger.approvalNo("SMARTROUNQ", request, 12));
            res.put("van-tran-seq", TerminalLedger.now("HHmmss"));
            return res.toString();
        } catch (JSONException e) {
            return "{\"service-result\":\"-1\",\"service-description\":\"bad request\"}";
        }
    }
}
