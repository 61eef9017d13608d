/*
 * Result callback whose constructor picks a kind and stores the context a flow needs to continue
 * after an asynchronous step. Kind 1 takes a Boolean on the item group screen: on true it saves
 * categories in a transaction, then reloads touch items and chains a new kind 0 callback to that
 * reload. Kind 0 takes the reload's numeric result and, on 1, posts a SaveCategoryTask to its
 * dispatcher; otherwise it dismisses the overlay and shows a fixed toast. Kind 2 hands a
 * PaymentResult from the payment screen to a PaymentApprovalCallback posted through the screen's
 * dialogHelper.
 */
package app.payment;

import com.google.gson.JsonArray;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.adapter.MultiRoleDispatcher;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import app.log.DebugLog;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.touch.TouchItemCache;

import java.util.ArrayList;

public final class ResultCallback implements app.callback.ResultCallback {
    public final int kind;
    public final CustomActivity activity;
    public final ArrayList categories;
    public final Iterable iterable;
    public final Object value;
    public final ContentValues values;
    public final Object payload;

    /**
     * Kind 0: payload is the dispatcher that will run SaveCategoryTask, and the arrays, values and
     * categories are passed on to that task.
     */
    public ResultCallback(ActivityItemGroupRegistration activity, MultiRoleDispatcher payload, JsonArray iterable, JsonArray value, ContentValues values, ArrayList categories) {
        this.kind = 0;
        this.activity = activity;
        this.payload = payload;
        this.iterable = iterable;
        this.value = value;
        this.values = values;
        this.categories = categories;
    }

    /**
     * Kind 1: categories is the list saved in onResult, and payload is the list handed to the kind
     * 0 callback it creates. This overload differs from the kind 0 constructor only in the type of
     * its second parameter.
     */
    public ResultCallback(ActivityItemGroupRegistration activity, ArrayList categories, JsonArray iterable, JsonArray value, ContentValues values, ArrayList payload) {
        this.kind = 1;
        this.activity = activity;
        this.categories = categories;
        this.iterable = iterable;
        this.value = value;
        this.values = values;
        this.payload = payload;
    }

    /**
     * Kind 2 reuses fields with other types: iterable holds an ArrayList and value a String, both
     * cast back when the approval callback is built.
     */
    public ResultCallback(ActivityPaymentScreen activity, MainPosPaymentReservation payload, ContentValues values, ArrayList categories, ArrayList iterable, String value) {
        this.kind = 2;
        this.activity = activity;
        this.payload = payload;
        this.values = values;
        this.categories = categories;
        this.iterable = iterable;
        this.value = value;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 1: {
                // Unboxing throws if obj is null or not a Boolean. A false result or a failed
                // transactional save dismisses the overlay and closes the screen without
                // reloading.
                boolean booleanValue = (Boolean) obj;
                DebugLog.debug();
                ActivityItemGroupRegistration registration = (ActivityItemGroupRegistration) this.activity;
                if (booleanValue) {
                    PosOrderStore posOrderStore = registration.dbHelper;
                    SharedPreferences preferences = registration.preferences;
                    // The user id is read from preferences with SYS as the fallback and passed,
                    // together with the category list, to a single transactional save.
                    boolean saveInTransaction = posOrderStore.saveInTransaction(SqlUtils.getPrefString(preferences, "sharedPreferences", "userid", "SYS"), this.categories);
                    DebugLog.debug();
                    if (saveInTransaction) {
                        MultiRoleDispatcher multiRoleDispatcher = new MultiRoleDispatcher(11);
                        ArrayList touchItems = TouchItemCache.items;
                        JsonArray firstArray = (JsonArray) this.iterable;
                        JsonArray secondArray = (JsonArray) this.value;
                        ContentValues contentValues = this.values;
                        // The new kind 0 callback receives this.payload as its categories, so
                        // SaveCategoryTask later works on that list, not on this.categories.
                        ResultCallback resultCallback = new ResultCallback(registration, multiRoleDispatcher, firstArray, secondArray, contentValues, (ArrayList) this.payload);
                        // The numeric result of this reload drives the kind 0 branch of the
                        // chained callback.
                        TouchItemCache.fetchTouchItems(registration.dbHelper, preferences, registration, resultCallback);
                        break;
                    } else {
                        registration.dismissOverlay();
                        registration.closeScreen();
                        break;
                    }
                } else {
                    registration.dismissOverlay();
                    registration.closeScreen();
                    break;
                }
            }
            case 2: {
                PaymentResult result = (PaymentResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                ActivityPaymentScreen screen = (ActivityPaymentScreen) this.activity;
                // The stored reservation, values, both lists and the String are passed with the
                // result, cast back to their constructor types.
                screen.dialogHelper.post(new PaymentApprovalCallback(screen, result, (MainPosPaymentReservation) this.payload, this.values, this.categories, (ArrayList) this.iterable, (String) this.value));
                break;
            }
            default: {
                // Only an exact 1 continues to the save task; 0, 2 or any other number dismisses
                // the overlay and shows the fixed toast.
                int intValue = ((Number) obj).intValue();
                if (intValue == 1) {
                    SaveCategoryTask saveCategoryTask = new SaveCategoryTask((JsonArray) this.iterable, (JsonArray) this.value, this.values, (ActivityItemGroupRegistration) this.activity, this.categories);
                    ((MultiRoleDispatcher) this.payload).post(saveCategoryTask);
                } else {
                    CustomActivity registration = (ActivityItemGroupRegistration) this.activity;
                    registration.dismissOverlay();
                    CustomActivity.showToast(registration, "\uce74\ud14c\uace0\ub9ac \uc0ad\uc81c \uc911 \uc0c1\ud488\uc815\ubcf4 \uac31\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
                }
                break;
            }
        }
    }
}
