package click;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.activity.ActivityCustomer;

import app.payment.ResultDispatcher;
import app.sync.PosSync;

/**
 * Activity results of the screens that register their own launcher, by kind. Kind 7 is
 * ActivityCustomer: a confirmed delete alert (6604) sends the selected customer to ALL_DELETE,
 * and ResultDispatcher kind 0 marks the row unused once the server agrees.
 * (Kinds 8 and 20, ActivityItemGroupRegistration and NicePayment, belong to those screens.)
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 20) {
            niceReply(result);
            return;
        }
        if (kind == 7) {
            ActivityCustomer activity = (ActivityCustomer) target;
            Intent data = result.getData();
            if (result.getResultCode() == 6604 && data != null && data.getBooleanExtra("end", false)) {
                String code = activity.selectedValues.getAsString("MC_CODE");
                activity.logAlert("회원 삭제 확인: " + code);
                JsonArray custData = new JsonArray();
                JsonObject cust = new JsonObject();
                cust.addProperty("CustCode", code == null ? "" : code);
                custData.add(cust);
                activity.showOverlayWithMessage(activity, "");
                PosSync.deleteAllData(new ResultDispatcher(0, activity), null, null, null, null, null, null, null, custData, null, 766);
            }
        }
    }

    /**
     * Kind 20, NicePayment: the NICE VCAT reply record ("NVCATRECVDATA") goes back to the card
     * screen under "result", with status "network" for an answered request and "fail" otherwise,
     * and whether it was a cancel. (Kind 8, the category screen's alerts, needs nothing back.)
     */
    private void niceReply(ActivityResult result) {
        com.tellevex.unionlite.activity.payment.NicePayment payment =
                (com.tellevex.unionlite.activity.payment.NicePayment) target;
        Intent data = result.getData();
        Intent reply = new Intent();
        reply.putExtra("result", data == null ? null : data.getStringExtra("NVCATRECVDATA"));
        reply.putExtra("status", result.getResultCode() == android.app.Activity.RESULT_OK ? "network" : "fail");
        reply.putExtra("cancel", payment.requestCode == 8722);
        payment.setResult(result.getResultCode(), reply);
        payment.finishWithResult(false);
    }
}
