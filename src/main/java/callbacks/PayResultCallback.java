package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.card.CardHelper;
import app.download.SalesDataUtils;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityKioskPayAuth;

import compat.IntentExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The reply of the easy-pay terminal app that the kiosk's easy-pay screen started (kind 11).
 * KOVAN (vanType 1, whose bridge answers with result 0) approves with rtn_LEDCode "0000" in the nested "result" intent; KFTC
 * (vanType 3) approves with RESULT_OK and a "result" intent. An approval hands
 * ACT_KIOSKPAYAUTH_WORK back to the kiosk payment page, with the approval in the easy-pay screen's "data" list;
 * anything else is logged and the screen closes without it.
 */
public final class PayResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ActivityKioskPayAuth activity;

    public PayResultCallback(int kind, ActivityKioskPayAuth activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            activity.writeLog(activity.screenName + " 간편결제 응답 없음");
            activity.closeActivity();
            return;
        }
        Intent reply = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(data) : (Intent) data.getParcelableExtra("result");
        boolean approved = false;
        if (reply != null && activity.vanType == 1) {
            // The KOVAN bridge hands every reply back with result 0; its LED code tells approval.
            String code = reply.getStringExtra("rtn_LEDCode");
            approved = code != null && code.trim().equals("0000");
        } else if (reply != null) {
            approved = result.getResultCode() == Activity.RESULT_OK;
        }
        activity.writeLog(activity.screenName + " 간편결제 응답: " + (approved ? "승인" : "실패") + ", vanType " + activity.vanType);
        if (approved) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", R.integer.ACT_KIOSKPAYAUTH_WORK)
                    .putExtra("data", activity.vanType == 1 ? kovanApproval(reply) : kftcApproval(reply)));
        }
        activity.closeActivity();
    }

    /** A KOVAN approval in the easy-pay screen's "data" list, as ButtonAction2 reads it (0 card number … 9 blank … 17 "KOVAN", 19 the app card number). */
    private static ArrayList<String> kovanApproval(Intent reply) {
        String card = text(reply.getStringExtra("rtn_CardBinNum"));
        long tax = Long.parseLong(text(reply.getStringExtra("rtn_TaxNum")).trim());
        ArrayList<String> list = new ArrayList<>(Arrays.asList(card.isEmpty() ? text(reply.getStringExtra("rtn_AppCardNum")) : card,
                text(reply.getStringExtra("rtn_Install")), text(reply.getStringExtra("rtn_Authno")),
                String.valueOf(Long.parseLong(text(reply.getStringExtra("rtn_AmountNum")).trim()) + tax),
                SalesDataUtils.substring(0, 2, "substring(...)") + text(reply.getStringExtra("rtn_SevDate")) + text(reply.getStringExtra("rtn_SevTime"))));
        for (String key : new String[]{"rtn_IssuerCode", "rtn_IssuerName", "rtn_PurchaseCode", "rtn_PurchaseName", "", "rtn_CreditMbrCode",
                "rtn_ServerMsg1", "rtn_LEDCode", "rtn_PrintMsg1", "rtn_TranSerial", "rtn_VANUnqTranNum"}) {
            list.add(text(reply.getStringExtra(key)));
        }
        list.addAll(Arrays.asList(String.valueOf(tax), "KOVAN", String.valueOf(Long.parseLong(text(reply.getStringExtra("rtn_FreeAmt")).trim())),
                text(reply.getStringExtra("rtn_AppCardNum"))));
        return list;
    }

    /** A KFTC approval in the easy-pay screen's "data" list, as ActivityPayAuth.handleKftcResult reads it (0 card … 17 "KFTC", 20 the easy-pay kind). */
    private static ArrayList<String> kftcApproval(Intent reply) {
        Map<?, ?> in = (Map<?, ?>) reply.getSerializableExtra("inputData");
        Map<?, ?> out = (Map<?, ?>) reply.getSerializableExtra("outputData");
        String code = text(out.get("SIMPLE_PAYMENT_CODE"));
        String issuer = CardHelper.getSimplePayName(code).isEmpty() ? text(out.get("CARDNAME")) : CardHelper.getSimplePayName(code);
        String buyer = CardHelper.getBuyingBankName(issuer, out);
        return new ArrayList<>(Arrays.asList(text(out.get("TRACK2DATA")), text(out.get("CREDITMONTH")), text(out.get("APPROVALNO")),
                text(out.get("PRICE")), SalesDataUtils.substring(0, 2, "substring(...)") + text(out.get("TRANSCODE")).substring(2, 14),
                text(out.get("ISSUERBANKCODE")), issuer, CardHelper.getBuyingBankCode(buyer, out), buyer, text(out.get("CATID")),
                text(out.get("RETAILERID")), text(out.get("RESPONSEDISPLAY")), text(out.get("TRANSCODE")), text(out.get("NOTICE")),
                text(out.get("PAYMENT_SEQ")), text(out.get("SEQNO")), text(in.get("TAX")), "KFTC", text(in.get("TAXFREE")), "",
                CardHelper.getSimplePayType(code)));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
