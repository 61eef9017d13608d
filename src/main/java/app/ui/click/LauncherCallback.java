package app.ui.click;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevex.unionlite.activity.payment.KovanPayment;
import com.tellevex.unionlite.activity.payment.KsnetPayment;

/**
 * The terminal app's reply to the KOVAN (kind 18) and KSNET (kind 19) bridges, handed on to the
 * card screen with whether it was a cancel.
 */
public class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public LauncherCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        switch (kind) {
            case 18: {
                // KOVAN VPOS: handleResult returns the reply under "result" (or sends the request
                // once more to the VAN when PG pre-payment is on).
                KovanPayment payment = (KovanPayment) owner;
                payment.handleResult(data, payment.requestCode == 8732);
                return;
            }
            default: {
                // KSNET KSCAT: the reply record ("recvByte") goes back with the result code.
                KsnetPayment payment = (KsnetPayment) owner;
                Intent reply = new Intent();
                if (data != null) {
                    reply.putExtra("recvByte", data.getByteArrayExtra("recvByte"));
                }
                reply.putExtra("cancel", payment.requestCode == 8725);
                payment.setResult(result.getResultCode(), reply);
                payment.closeWithoutAnimation();
            }
        }
    }
}
