package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the KOVAN VPOS app (ACTION_VIEW newvpos_app://vpos_auth_activity): reads the "by*"
 * request extras (byTran, byAmt supply amount, byTaxAmt, byFreeAmt, byInstall, byOrgDate/byOrgAuth
 * on a cancel) and answers with the "rtn_*" reply; rtn_LEDCode 0000 approved, 8325 "기취소거래"
 * already cancelled, 8001 declined.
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
        reply.putExtra("rtn_IssuerName", "코밴카드");
        reply.putExtra("rtn_PurchaseCode", "02");
        reply.putExtra("rtn_PurchaseName", "코밴매입");
        reply.putExtra("rtn_CreditMbrCode", "00223344");
        reply.putExtra("rtn_CardBinNum", TerminalLedger.maskedCard());
        reply.putExtra("rtn_PrintMsg1", "");
        reply.putExtra("rtn_Install", text(request, "byInstall"));
        reply.putExtra("rtn_VANUnqTranNum", TerminalLedger.approvalNo("KOVANUNQ", tran + supply, 12));
        reply.putExtra("rtn_TranSerial", text(request, "byTranSerial"));
        reply.putExtra("rtn_AppCardNum", text(request, "byAppCardNum"));
        reply.putExtra("rtn_easyAuthInfo", TerminalLedger.left("", 50));
        reply.putExtra("rtn_PayType", "1");
        reply.putExtra("rtn_OrgDate", text(request, "byOrgDate"));
        reply.putExtra("rtn_OrgAuth", orgAuth);
        return new ActivityResult(Activity.RESULT_OK, reply);
    }

    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }
}
