package app.payment;

import android.widget.TextView;

import com.google.gson.JsonElement;

import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import app.callback.Action;
import app.callback.ResultCallback;
import app.receipt.PhoneAuthFragment;
import app.ui.base.CustomActivity;
import binding.AuthLayoutBinding;

/**
 * A server reply or a follow-up step, chosen by kind. 9: the partner login reply (AUTH_LOGIN), run
 * as ApiResponseTask kind 5 with the typed user id. 8: the login succeeded, the partner's name is
 * shown. 7: the store's data (ALL_DATA) for the login fragment, run as ApiResponseTask kind 4.
 * 10: the store settings upload reply (ALL_SAVE), run as ApiResponseTask kind 6. 15: the admin settings' store
 * save reply (ALL_SAVE StoreConfig), run as ApiResponseTask kind 9. 17: the reply to a table
 * order's upload (FtoFragment), marking its print-log rows sent.
 * 11: the kiosk's receipt print code (PaymentCallback kind 3), run as PrintResultTask2 kind 1.
 */
public final class ResultHandler2 implements ResultCallback, Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ResultHandler2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 9:
                ((MultiRoleDispatcher) first).dispatch(new ApiResponseTask(second, result, third, 5));
                return;
            case 7:
                ((MultiRoleDispatcher) first).dispatch(new ApiResponseTask((HashMap) result, second, (ResultCallback) third, 4));
                return;
            case 15:
                // The admin settings' store save (StoreSettingsClickListener): the reply stores the settings once accepted.
                ((MultiRoleDispatcher) first).dispatch(new ApiResponseTask((HashMap) result, second, (ResultCallback) third, 9));
                return;
            case 14:
                // The close-hour upload of the sales settings tab (StoreSettingsLambda): second is the SalesSettingFragment.
                ((MultiRoleDispatcher) first).dispatch(new ApiResponseTask((HashMap) result, second, (ResultCallback) third, 8));
                return;
            case 17:
                // The upload of a table order the main POS saved: second is the order number, third the table's load date.
                app.fto.DispatchedOrder.markSent(result, (String) second, ((kotlin.jvm.internal.Ref.ObjectRef<String>) third).element);
                return;
            case 11:
                // The kiosk's receipt print after payment (PaymentCallback kind 3): its print code, on the main thread.
                ((MultiRoleDispatcher) first).execute(new PrintResultTask2(((Number) result).intValue(), 1, (ResultCallback) third, second));
                return;
            case 12:
                // The kiosk's kitchen-ticket print after payment (KioskOrderFragment): its print code, on the main thread.
                ((MultiRoleDispatcher) first).execute(new PrintResultTask2(((Number) result).intValue(), 2, (ResultCallback) third, second));
                return;
            default:
                ((MultiRoleDispatcher) first).dispatch(new ApiResponseTask((HashMap) result, second, (ResultCallback) third, 6));
        }
    }

    @Override
    public void run() {
        PhoneAuthFragment fragment = (PhoneAuthFragment) first;
        JsonElement data = (JsonElement) second;
        String name = data.getAsJsonObject().has("PartnerName") ? data.getAsJsonObject().get("PartnerName").getAsString() : "";
        ((AuthLayoutBinding) fragment.binding.selectedStartDate).partnerName.setText(name);
        CustomActivity.showToast((CustomActivity) fragment.requireActivity(), (String) third);
    }

    /** An HTTP result map ("state", "data"), as the Fuel adapter hands it on (see onResult). */
    public void handleResult(java.util.HashMap result) {
        onResult(result);
    }
}
