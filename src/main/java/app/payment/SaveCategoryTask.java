/*
 * Action with two separate jobs selected by constructor. Kind 0 runs on the item group screen: it
 * adds audit fields to the row values, updates the screen's table by key, and saves any pending
 * categories in a transaction. On success it drops the cached touch group, returns result 20012
 * with the saved item details, and closes; otherwise it shows the repository's failure message and
 * closes. Kind 1 runs on the main screen: if the first string equals "Y" it prints kitchen orders
 * for the category list through a payment callback, and otherwise it saves a master record with
 * the label and number.
 */
package app.payment;

import com.google.gson.JsonArray;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.adapter.MultiRoleDispatcher;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityMainT;
import app.zenlelin.KitchenOrderPrinter;
import app.zenlelin.PaymentCallback;
import app.log.DebugLog;
import app.query.QueryBuilder;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.download.SaleUtils;
import app.touch.PaymentMessages;
import app.touch.TouchItemCache;

import java.util.ArrayList;

public final class SaveCategoryTask implements app.callback.Action {
    public final int kind;
    /**
     * Holds a JsonArray in kind 0 and a String flag in kind 1. second, registration and values
     * also change type with kind, so run casts each according to kind.
     */
    public final Object first;
    public final Object second;
    public final Object registration;
    public final Object values;
    public final ArrayList categories;

    public SaveCategoryTask(JsonArray first, JsonArray second, ContentValues values, ActivityItemGroupRegistration registration, ArrayList categories) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.registration = registration;
        this.values = values;
        this.categories = categories;
    }

    /**
     * The registration field receives the label string and values receives the number; run reads
     * both back as Strings.
     */
    public SaveCategoryTask(String first, ActivityMainT mainActivity, ArrayList categories, String text, String registration, String number) {
        this.kind = 1;
        this.first = first;
        this.second = mainActivity;
        this.categories = categories;
        this.registration = registration;
        this.values = number;
    }

    @Override
    public final void run() {
        ArrayList categories = this.categories;
        Object registrationArg = this.registration;
        Object valuesArg = this.values;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0: {
                ((JsonArray) firstArg).toString();
                ((JsonArray) secondArg).toString();
                // Stays 0 unless the update changes exactly one row; a SQLiteException is logged
                // and also leaves it at 0.
                int updated = 0;
                DebugLog.debug();
                ActivityItemGroupRegistration registration = (ActivityItemGroupRegistration) registrationArg;
                PosOrderStore posOrderStore = registration.dbHelper;
                String tableName = registration.tableName;
                ContentValues contentValues = (ContentValues) valuesArg;
                Intrinsics.checkNotNullParameter(tableName, "tableName");
                SharedPreferences preferences = registration.preferences;
                Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                String userId = preferences.getString("userid", "SYS");
                // checkNotNull guards the platform-typed preference result before it is used as
                // the audit user.
                Intrinsics.checkNotNull(userId);
                posOrderStore.getClass();
                try {
                    SQLiteDatabase openDatabase = posOrderStore.dbHelper.getWritableDatabase();
                    Intrinsics.checkNotNull(openDatabase);
                    // Audit fields built from the user id and the current time are added to
                    // contentValues before the update, so they are written with the row.
                    PosOrderStore.putUpdateAudit(tableName, contentValues, userId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
                    SharedPreferences queryPreferences = QueryBuilder.preferences;
                    String[] argsArray = QueryBuilder.extractValues(contentValues, tableName);
                    // The key clause and its arguments are both derived from the table name and
                    // the same values, and update returns the count of changed rows.
                    if (openDatabase.update(tableName, contentValues, QueryBuilder.keyWhereClause(tableName), argsArray) == 1) {
                        updated = 1;
                    }
                } catch (SQLiteException e) {
                    DebugLog.error();
                }
                boolean saved;
                // An empty category list counts as a successful save, so the outcome then rests on
                // the row update alone.
                if (!categories.isEmpty()) {
                    String prefString = SqlUtils.getPrefString(preferences, "sharedPreferences", "userid", "SYS");
                    saved = registration.dbHelper.saveInTransaction(prefString, categories);
                } else {
                    saved = true;
                }
                // The category save runs even when the update failed. Example: 1 row changed with
                // empty categories leads to the success path, while 0 rows changed shows the
                // failure toast even if the categories were saved.
                if (updated != 0 && saved) {
                    ContentValues groupValues = new ContentValues();
                    groupValues.put("MG_CODE", registration.itemGroupCode);
                    // Removes the cached touch group matching this item group code, keyed by
                    // MG_CODE.
                    TouchItemCache.removeTouchGroup(groupValues);
                    Intent intent = new Intent();
                    intent.putExtra("saveyn", "Y");
                    intent.putExtra("mode", registration.mode);
                    intent.putExtra("itemcode", registration.itemGroupCode);
                    intent.putExtra("originalitem", registration.getOriginalItem());
                    // setResult is called before closeScreen with the saveyn, mode, itemcode and
                    // originalitem extras.
                    registration.setResult(20012, intent);
                    CustomActivity.showToast(registration, "\uce74\ud14c\uace0\ub9ac\uac00 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    PaymentMessages.needsReload = true;
                    registration.dismissOverlay();
                    registration.closeScreen();
                } else {
                    CustomActivity.showToast(registration, registration.repository.getFailureMessage());
                    registration.dismissOverlay();
                    registration.closeScreen();
                }
                break;
            }
            default: {
                // equals is called on firstArg, so a null flag throws NullPointerException; only
                // an exact "Y" takes the print path.
                boolean confirmed = ((String) firstArg).equals("Y");
                ActivityMainT mainActivity = (ActivityMainT) secondArg;
                String number = (String) valuesArg;
                String label = (String) registrationArg;
                if (confirmed) {
                    PaymentMessages paymentMessages = PaymentMessages.instance;
                    // A new kind 11 dispatcher is handed to the payment callback, along with the
                    // label, the number and the code 7.
                    MultiRoleDispatcher withPayment = new MultiRoleDispatcher(11);
                    KitchenOrderPrinter printer = new KitchenOrderPrinter(mainActivity);
                    PaymentCallback callback = new PaymentCallback(withPayment, mainActivity, label, number, 7);
                    printer.printOrders(categories, true, callback);
                } else {
                    PaymentMessages paymentMessages = PaymentMessages.instance;
                    PaymentMessages.saveMstRecord(mainActivity, label, number);
                }
                break;
            }
        }
    }
}
