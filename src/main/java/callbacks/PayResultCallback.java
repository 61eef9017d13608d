package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityKioskPayAuth;

import compat.IntentExtras;

/**
 * The reply of the easy-pay terminal app that the kiosk's easy-pay screen started (kind 11).
 * KOVAN (vanType 1, whose bridge answers with result 0) approves with rtn_LEDCode "0000" in the nested "result" intent; KFTC
 * (vanType 3) approves with RESULT_OK and a "result" intent. An approval hands
 * ACT_KIOSKPAYAUTH_WORK back to the kiosk payment page; anything else is logged and the screen
 * closes without it.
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
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", R.integer.ACT_KIOSKPAYAUTH_WORK));
        }
        activity.closeActivity();
    }
}
