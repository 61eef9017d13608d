package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the KOVAN VPOS app (ACTION_VIEW newvpos_app://vpos_auth_activity): reads the "by*"
 * request extras (byTran, byAmt supply amount, byTaxAmt, byFreeAmt, byInstall, byOrgDate/byOrgAuth
 * on a cancel; byTran Q0 an easy pay, whose code the VPOS app reads itself unless byAppCardNum holds it; byTran 41 / 42
 * a cash receipt for the identity number byIdno) and answers with the "rtn_*" reply (an easy pay: the issuing service
 * as rtn_IssuerName, its kind as the int rtn_PayType and in rtn_easyAuthInfo; a cash receipt: byIdno as
 * rtn_CardBinNum, K (keyed) as rtn_CardTypeGubun); rtn_LEDCode 0000 approved, 8325 "기취소거래" already cancelled, 8001 declined.
 */
public final class KovanVposStandIn {
    private KovanVposStandIn() {}

    public static boolean accepts(Intent intent) {
        Uri data = intent.getData();
        return data != null && "newvpos_app".equals(data.getScheme());
    }

    public static ActivityResult answer(Intent request) {
        String tran = text(request, "byTran");
        String orgAuth = text(request, "byOrgAuth").trim();
        long supply = TerminalLedger.amount(text(request, "byAmt"));
        long tax = Math.max(TerminalLedger.amount(text(request, "byTaxAmt")), 0);
        boolean cancel = !orgAuth.isEmpty();
        TerminalLedger.Outcome outcome = cancel
                ? TerminalLedger.cancel("KOVAN", orgAuth)
                : TerminalLedger.approve(supply + tax);
        // an easy pay (byTran Q0): the VPOS app reads the customer's payment code (byAppCardNum, else with its own
        // camera), and the service that issued it is the issuer
        String code = text(request, "byAppCardNum").trim();
        String[] easyPay = tran.equals("Q0") ? TerminalLedger.easyPay(code.isEmpty() ? PayCodeScanStandIn.scan() : code) : null;
        Intent reply = new Intent();
        String led = outcome == TerminalLedger.Outcome.APPROVED ? "0000"
                : outcome == TerminalLedger.Outcome.ALREADY_CANCELLED ? "8325" : "8001";
        reply.putExtra("rtn_LEDCode", led);
        reply.putExtra("rtn_ServerMsg1", led.equals("0000") ? "정상처리" : led.equals("8325") ? "기취소거래" : "거래거절");
        reply.putExtra("rtn_byActive", "OutSideAppr");
        reply.putExtra("rtn_Tran", tran);
        reply.putExtra("rtn_AmountNum", String.valueOf(Math.max(supply, 0)));
        reply.putExtra("rtn_TaxNum", String.valueOf(tax));
        reply.putExtra("rtn_SfeeAmt", "0");
        reply.putExtra("rtn_FreeAmt", String.valueOf(Math.max(TerminalLedger.amount(text(request, "byFreeAmt")), 0)));
        reply.putExtra("rtn_Authno", cancel ? orgAuth : TerminalLedger.approvalNo("KOVAN", tran + supply + tax, 8));
        reply.putExtra("rtn_SevDate", TerminalLedger.now("yyMMdd"));
        reply.putExtra("rtn_SevTime", TerminalLedger.now("HHmmss"));
        reply.putExtra("rtn_IssuerCode", "02");
        reply.putExtra("rtn_IssuerName", easyPay != null ? easyPay[3] : "코밴카드");
        reply.putExtra("rtn_PurchaseCode", "02");
        reply.putExtra("rtn_PurchaseName", "코밴매입");
        reply.putExtra("rtn_CreditMbrCode", "00223344");
        boolean cash = tran.startsWith("4");
        reply.putExtra("rtn_CardBinNum", cash ? text(request, "byIdno") : TerminalLedger.maskedCard());
        reply.putExtra("rtn_CardTypeGubun", cash ? "K" : "N");
        reply.putExtra("rtn_PrintMsg1", "");
        reply.putExtra("rtn_Install", text(request, "byInstall"));
        reply.putExtra("rtn_VANUnqTranNum", TerminalLedger.approvalNo("KOVANUNQ", tran + supply, 12));
        reply.putExtra("rtn_TranSerial", text(request, "byTranSerial"));
        reply.putExtra("rtn_AppCardNum", text(request, "byAppCardNum"));
        // the easy-pay record: its pay method at 41-45 (the service's letters, then its kind)
        reply.putExtra("rtn_easyAuthInfo", TerminalLedger.left(easyPay == null ? "" : TerminalLedger.left("", 41) + easyPay[2].substring(0, 3) + easyPay[1], 256));
        reply.putExtra("rtn_PayType", easyPay == null ? 0 : Integer.parseInt(easyPay[1]));
        reply.putExtra("rtn_OrgDate", text(request, "byOrgDate"));
        reply.putExtra("rtn_OrgAuth", orgAuth);
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
