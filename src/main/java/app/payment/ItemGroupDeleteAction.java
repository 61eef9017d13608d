package app.payment;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.ui.base.CustomActivity;

/**
 * The server's answer (Boolean) to a category delete sent from the group registration screen. On
 * success the local delete runs on the main thread (SaveCategoryTask kind 0: the group row with
 * MG_USEYN N and its items' records); otherwise the overlay goes and the failure is shown, and the
 * screen stays open.
 */
public final class ItemGroupDeleteAction implements ResultCallback {
    public final JsonArray groupCodes;
    public final JsonArray itemCodes;
    public final ContentValues values;
    public final ActivityItemGroupRegistration registration;
    public final ArrayList records;

    public ItemGroupDeleteAction(JsonArray groupCodes, JsonArray itemCodes, ContentValues values,
                                 ActivityItemGroupRegistration registration, ArrayList records) {
        this.groupCodes = groupCodes;
        this.itemCodes = itemCodes;
        this.values = values;
        this.registration = registration;
        this.records = records;
    }

    @Override
    public void onResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            registration.runOnUiThread(new SaveCategoryTask(groupCodes, itemCodes, values, registration, records));
        } else {
            registration.runOnUiThread(() -> {
                registration.dismissOverlay();
                CustomActivity.showToast(registration,
                        registration.repository.failMessage() + " " + registration.repository.detailMessage());
            });
        }
    }
}
