package click;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.activity.ActivityItemRegistration;

import app.payment.ResultDispatcher;
import app.sync.PosSync;

/**
 * Activity results of the screens that register their own launcher, by kind. Kind 7 is
 * ActivityCustomer: a confirmed delete alert (6604) sends the selected customer to ALL_DELETE,
 * and ResultDispatcher kind 0 marks the row unused once the server agrees.
 * (Kinds 8 and 20, ActivityItemGroupRegistration and NicePayment, belong to those screens.)
 * Kind 10 is ActivityItemRegistration: its option groups and its delete alert.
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
        if (kind == 10) {
            itemRegistrationResult((ActivityItemRegistration) target, result);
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
     * screen under "result", with status "success" for an answered request and "fail" otherwise,
     * and whether it was a cancel. (Kind 8, the category screen's alerts, needs nothing back.)
     */
    private void niceReply(ActivityResult result) {
        com.tellevex.unionlite.activity.payment.NicePayment payment =
                (com.tellevex.unionlite.activity.payment.NicePayment) target;
        Intent data = result.getData();
        Intent reply = new Intent();
        reply.putExtra("result", data == null ? null : data.getStringExtra("NVCATRECVDATA"));
        reply.putExtra("status", result.getResultCode() == android.app.Activity.RESULT_OK ? "success" : "fail");
        reply.putExtra("cancel", payment.requestCode == 8722);
        payment.setResult(result.getResultCode(), reply);
        payment.finishWithResult(false);
    }

    /**
     * Kind 10, ActivityItemRegistration: the option screen's answer (requestCode 4501; "data", the
     * option groups checked there) replaces the item's option groups; a confirmed delete alert
     * (8989) takes the item out of sale: the server first (ALL_DELETE with its code), then the local
     * MST_ITEM row (MM_USEYN N), and the screen closes with result 20002 (CallbackDispatcher 3).
     */
    @SuppressWarnings("unchecked")
    private static void itemRegistrationResult(ActivityItemRegistration screen, ActivityResult result) {
        Intent data = result.getData();
        screen.dismissOverlay();
        if (data == null) {
            return;
        }
        if (result.getResultCode() == 8989) {
            if (data.getBooleanExtra("end", false)) {
                deleteItem(screen);
            }
            return;
        }
        java.io.Serializable groups = data.getSerializableExtra("data");
        if (groups instanceof java.util.ArrayList) {
            int oldSize = screen.optionList.size();
            screen.optionList.clear();
            screen.itemOptionAdapter.notifyItemRangeRemoved(0, oldSize);
            screen.optionList.addAll((java.util.ArrayList<Object>) groups);
            screen.itemOptionAdapter.notifyRangeInserted(0, screen.optionList.size());
        }
    }

    private static void deleteItem(ActivityItemRegistration screen) {
        String itemCode = screen.itemCode;
        screen.logAlert(screen.tag2 + " 상품 삭제 진행: " + itemCode);
        screen.showOverlayWithMessage(screen, "");
        android.content.SharedPreferences preferences = screen.preferences;
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("MM_BRAND", preferences.getString("brand", "99999999"));
        values.put("MM_STORE", preferences.getString("store", ""));
        values.put("MM_CODE", itemCode);
        values.put("MM_USEYN", "N");
        JsonArray itemCodes = new JsonArray();
        itemCodes.add(itemCode);
        // CallbackDispatcher 3 writes the row once the server agrees and closes the screen with result 20002
        // ("originalitem"), which the lists that opened it take the item out on.
        PosSync.deleteAllData(new app.dispatch.CallbackDispatcher(screen, 3, values), null, itemCodes, null, null, null, null, null, null, null, 1018);
    }
}
