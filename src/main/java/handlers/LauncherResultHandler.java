package handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevex.unionlite.activity.payment.KisPayment;
import com.tellevex.unionlite.activity.payment.KocesPayment;

/**
 * The terminal app's reply to the KIS (kind 16) and KOCES (kind 17) bridges, handed on to the
 * card screen: the reply Intent under "result" and whether it was a cancel under "cancel".
 */
public final class LauncherResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public LauncherResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        switch (kind) {
            case 16: {
                // KIS.AndroidAgent: its result code and reply go back as they are; the card
                // screen reads the reply only on RESULT_OK.
                KisPayment payment = (KisPayment) owner;
                payment.logAlert("KIS.AndroidAgent 응답: " + result.getResultCode());
                Intent reply = new Intent();
                reply.putExtra("result", data);
                reply.putExtra("cancel", payment.requestCode == 8702);
                payment.setResult(result.getResultCode(), reply);
                payment.finishActivity();
                return;
            }
            default: {
                // KOCES.AndroidICApp: an approval goes back with status "success"; any other
                // reply is handled by handleResult (already cancelled, or an alert).
                KocesPayment payment = (KocesPayment) owner;
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    Intent reply = new Intent();
                    reply.putExtra("result", data);
                    reply.putExtra("status", "success");
                    reply.putExtra("cancel", payment.requestCode == 8708);
                    payment.setResult(Activity.RESULT_OK, reply);
                    payment.finishActivity(false);
                } else {
                    payment.handleResult(data);
                }
            }
        }
    }
}
