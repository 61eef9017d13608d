package result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tellevex.unionlite.activity.payment.DaouPayment;

/**
 * The DAOU module's reply to the DAOU bridge (kind 15), handed on to the card screen: the reply
 * text under "result", status "success" and whether it was a cancel. A refusal goes to
 * DaouPayment.handleDaouError.
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public ResultDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DaouPayment payment = (DaouPayment) owner;
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getStringExtra("result") != null) {
            Intent reply = new Intent();
            reply.putExtra("result", data.getStringExtra("result"));
            reply.putExtra("status", "success");
            reply.putExtra("cancel", payment.requestCode == 8728);
            payment.setResult(Activity.RESULT_OK, reply);
            payment.finishWithResult(false);
        } else {
            payment.handleDaouError(data);
        }
    }
}
