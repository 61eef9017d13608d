/*
 * Routes one asynchronous result to a screen: each instance pairs a kind number with a target
 * object, and onResult switches on kind, casts the result (Boolean, Number, String, list or
 * PaymentResult) and the target to the types that kind expects, and updates that screen. Most
 * branches dismiss a loading overlay, show a toast or alert, and refresh lists or views. A few do
 * real work in place: the table-move transaction in onTableMoved, a customer soft delete, building
 * card-payment intents and enqueueing a sales download through WorkManager. Text replies from the
 * main POS are parsed as JSON into TableLockResponse objects for kind 21 and into OrderEvent
 * objects for every kind the switch does not list, 22 included. A kind paired with a target of the
 * wrong type fails with ClassCastException at that branch's first cast.
 */
package app.payment;

import kotlin.text.StringsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Pair;
import kotlin.ranges.IntRange;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import app.batch.ui.PostpaidBatchFragment;
import app.batch.ui.PrepaidBatchFragment;
import app.binding.ChartDashboardBinding;
import app.binding.MainBinding;
import app.binding.ScreenBinding;
import app.callback.ResultCallback;
import app.delivery.DeliveryOrderFragment;
import app.dialog.ChoiceCallback;
import app.download.ActionFunction;
import app.download.ObserverAdapter;
import app.download.SalesDataUtils;
import app.text.StringFormatter;
import app.home.AdminSettingsFragment;
import app.lock.TableLockError;
import app.lock.TableLockNotOwner;
import app.lock.TableLockReleased;
import app.lock.TableLockResponse;
import app.log.DebugLog;
import app.order.FtoFragment;
import app.order.KioskOrderFragment;
import app.order.LoadResultCallback;
import app.order.OrderPageFragment;
import app.order.OrderResponseHandler;
import app.order.ResponseHandler;
import app.order.event.OrderChanged;
import app.order.event.OrderError;
import app.order.event.OrderEvent;
import app.order.event.OrderSaved;
import app.order.event.OrderTableInUse;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.packet.ReplyFrame;
import app.payment.pending.PendingPaymentFragment;
import app.payment.pending.SalesSettingFragment;
import app.payment.pending.SalesSummaryFragment;
import app.payment2.PaymentResult;
import app.pos.AppUtils;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.receipt.ReceiptFragment;
import app.receipt.ProductEditFragment;
import app.receipt.SalesReceiptFragment;
import app.receipt.TableOrderFragment;
/* Used only by the closed WorkManager block of kind 4 (a singleton list); kept for reading, not compiled.
import app.rollout.JsonHelper;
*/
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;

import com.tellevex.common.util.kakao.Address;
import com.tellevex.common.util.kakao.Document;
import com.tellevex.common.util.kakao.RoadAddress;
import com.tellevex.common.util.worker.SalesDownloadWorker;
import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.activity.ActivityKioskPayAuth;
import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.ActivitySaleDown;
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.payment.KovanPayment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
/* Library internals (WorkManager), used only by the closed block of kind 4; kept for reading, not compiled.
import androidx.work.impl.WorkDatabase_Impl;
*/

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The only state is the kind and target fixed at construction, so one instance always dispatches
 * to the same branch and the same object.
 */
public final class ResultDispatcher implements ResultCallback {
    /**
     * Receiver of the result. onResult casts it to the type its kind expects, for example
     * ActivityCustomer for kind 0, another ResultDispatcher for kinds 2 and 19, and
     * OrderResponseHandler for kinds outside 0..21.
     */
    public final Object target;
    /**
     * Chooses the branch in onResult: 0 to 21 each have their own case, and any other value, 22 or
     * a negative number included, takes the default order-response branch.
     */
    public final int kind;

    /**
     * Stores any target as given; the caller must pass an object whose type matches what the
     * branch for this kind casts it to.
     */
    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the callback itself as target; the second argument is not kept. With kind 2 or 19 the
     * callback must be a ResultDispatcher, since those branches cast to it.
     */
    public ResultDispatcher(ResultCallback callback, Object unused, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * The order screen's send result (FtoResultCallback): for kind 22, the main POS's answer to an
     * order sent from this order POS, the order event goes to the callback's onResult.
     */
    public ResultDispatcher(app.order.FtoResultCallback callback, Object unused, int kind) {
        this.kind = kind;
        // For kind 22 the callback is wrapped as an OrderResponseHandler, so the default branch's
        // cast succeeds and each OrderEvent reaches callback.onResult. For any other kind the
        // callback is stored as is and must match that kind's cast.
        this.target = kind == 22 ? (app.order.OrderResponseHandler) callback::onResult : callback;
    }

    /**
     * Kind 10. The result is the Boolean outcome of the table-move request. On true, the source
     * table's orders are re-keyed to the target table, a summary string of all lines is built, and
     * the payment, detail and header rows, the delete of the source rows, a print sequence and a
     * move log are all written in one SQLite transaction. On false, only an alert and a log line
     * follow.
     */
    private final void onTableMoved(Object result) {
        boolean zBooleanValue = (Boolean) result;
        TableOrderFragment tableOrderFragment = (TableOrderFragment) this.target;
        if (zBooleanValue) {
            tableOrderFragment.logMessage("[API-\ud14c\uc774\ube14\uc774\ub3d9] \uc800\uc7a5\uc131\uacf5 - tableMove \uc9c4\ud589");
            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            ContentValues contentValues2 = tableOrderFragment.selectedValues;
            // Source keys come from selectedValues and target keys from moveValues; toString()
            // throws NullPointerException if FIDX or TIDX is missing.
            String string2 = contentValues2.get("FIDX").toString();
            String string3 = contentValues2.get("TIDX").toString();
            SharedPreferences sharedPreferences2 = tableOrderFragment.prefs;
            // Reads the source table's TR_ORDERP rows for this brand and store (brand defaults to
            // 99999999). The list is used only to decide whether the TR_ORDERP merge step runs.
            StringBuffer stringBuffer = new StringBuffer(" SELECT        *  ,                  'OLD' as OLDORDER  FROM           TR_ORDERP ");
            String string4 = sharedPreferences2.getString("brand", "99999999");
            SqlUtils.appendConcat(string4, " WHERE         OP_BRAND = '", string4, "' ", stringBuffer);
            String string5 = sharedPreferences2.getString("store", "");
            stringBuffer.append("     AND         OP_STORE = '" + string5 + "' ");
            String string6 = stringBuffer.append(SqlUtils.clauseBuilder("     AND         OP_FIDX = '", string2, "' ",
                    "     AND         OP_TIDX = '", stringBuffer).append(string3).append("' ").toString()).toString();
            PosOrderStore b_ = tableOrderFragment.db;
            Collection arrayListSelectRows = b_.selectRows(string6, null);
            arrayListSelectRows.toString();
            DebugLog.debug();
            // arrayList gets the target table's rows first and then the source rows, and serves
            // only to build the summary string written with the header.
            ArrayList arrayList = new ArrayList();
            ContentValues contentValues3 = tableOrderFragment.moveValues;
            arrayList.addAll(b_.selectRows(QueryBuilder.buildOrderQuery(sharedPreferences2, contentValues3.get("FIDX").toString(), contentValues3.get("TIDX").toString()), null));
            // These source rows are the list saveOrderDetails writes later, after the loop below
            // has re-keyed them.
            ArrayList arrayListSelectRows2 = b_.selectRows(QueryBuilder.buildOrderQuery(sharedPreferences2, contentValues2.get("FIDX").toString(), contentValues2.get("TIDX").toString()), null);
            arrayList.addAll(arrayListSelectRows2);
            // Re-keys each source detail row in place to the target FIDX/TIDX. arrayList holds
            // these same ContentValues objects, so it sees the new keys too.
            Iterator it = arrayListSelectRows2.iterator();
            while (it.hasNext()) {
                ContentValues contentValues4 = (ContentValues) it.next();
                contentValues4.put("OD_FIDX", contentValues3.get("FIDX").toString());
                contentValues4.put("OD_TIDX", contentValues3.get("TIDX").toString());
            }
            // Builds strAppendTwo from all rows. Header rows start a group; the other rows collect
            // in str until the next header flushes them. Rows H1, S1, S2, H2 give
            // "H1,<marker>S1/S2,H2", where each name stands for that row's joined fields.
            Iterator it2 = arrayList.iterator();
            String str = "";
            String strAppendTwo = "";
            while (it2.hasNext()) {
                ContentValues contentValues5 = (ContentValues) it2.next();
                contentValues5.toString();
                DebugLog.debug();
                boolean zContainsKey = contentValues5.containsKey("OD_LINK");
                // Rows that are not linked (no "H" link) are collected as sub items of the current group
                if ((!zContainsKey || !JsonValues.valueEquals(contentValues5, "OD_LINK", ""))
                        && (JsonValues.valueLength(contentValues5, "OD_LINK") <= 0
                        || !JsonValues.substringOf(contentValues5, "OD_LINK", 0, 1, "substring(...)").equals("H"))) {
                    // A sub line joins OD_ITEMNM, OD_SEQ, OD_CONT, OD_ITEMSALETYPE, OD_BASETIME,
                    // OD_ADDTIME, OD_OVERAMT and OD_ORNO, with "-" between them.
                    String asString = contentValues5.getAsString("OD_ITEMNM");
                    String asString2 = contentValues5.getAsString("OD_SEQ");
                    String asString3 = contentValues5.getAsString("OD_CONT");
                    String asString4 = contentValues5.getAsString("OD_ITEMSALETYPE");
                    String asString5 = contentValues5.getAsString("OD_BASETIME");
                    String asString6 = contentValues5.getAsString("OD_ADDTIME");
                    String asString7 = contentValues5.getAsString("OD_OVERAMT");
                    String asString8 = contentValues5.getAsString("OD_ORNO");
                    StringBuilder sb2;
                    // The first sub line of a group gets a comma and marker prefix; later ones in
                    // the same group start with "/".
                    if (str.length() == 0) {
                        sb2 = StringFormatter.builderFive(",\u2517  ", asString, "-", asString2, "-");
                    } else {
                        sb2 = StringFormatter.builderFive("/", asString, "-", asString2, "-");
                    }
                    StringFormatter.appendFour(sb2, asString3, "-", asString4, "-");
                    StringFormatter.appendFour(sb2, asString5, "-", asString6, "-");
                    String line = sb2.append(asString7).append("-").append(asString8).toString();
                    str = StringFormatter.concat(str, line);
                    continue;
                }
                // A header row first appends the pending sub lines of the previous group, so each
                // group reads header, then its own sub lines.
                String strJoined = StringFormatter.concat(strAppendTwo, str);
                String asString9 = contentValues5.getAsString("OD_ITEMNM");
                String asString10 = contentValues5.getAsString("OD_SEQ");
                String asString11 = contentValues5.getAsString("OD_CONT");
                String asString12 = contentValues5.getAsString("OD_ITEMSALETYPE");
                String asString13 = contentValues5.getAsString("OD_BASETIME");
                String asString14 = contentValues5.getAsString("OD_ADDTIME");
                String asString15 = contentValues5.getAsString("OD_OVERAMT");
                String asString16 = contentValues5.getAsString("OD_ORNO");
                String line;
                // Only the very first line of the summary goes without a leading comma; every
                // later header starts with ",".
                if (strJoined.length() == 0) {
                    StringBuilder sbBuilderFive = JsonValues.startBuilder(asString9, "-", asString10, "-", asString11);
                    StringFormatter.appendFour(sbBuilderFive, "-", asString12, "-", asString13);
                    StringFormatter.appendFour(sbBuilderFive, "-", asString14, "-", asString15);
                    line = StringFormatter.finish(sbBuilderFive, "-", asString16);
                } else {
                    StringBuilder sbBuilderFive = StringFormatter.builderFive(",", asString9, "-", asString10, "-");
                    StringFormatter.appendFour(sbBuilderFive, asString11, "-", asString12, "-");
                    StringFormatter.appendFour(sbBuilderFive, asString13, "-", asString14, "-");
                    line = sbBuilderFive.append(asString15).append("-").append(asString16).toString();
                }
                strAppendTwo = StringFormatter.concat(strJoined, line);
                // Clears the pending sub lines so they belong to the new header's group.
                str = "";
            }
            // Sub lines after the last header are otherwise never flushed, so they are appended
            // here.
            if (str.length() > 0) {
                strAppendTwo = StringFormatter.concat(strAppendTwo, str);
            }
            DebugLog.debug();
            arrayListSelectRows2.toString();
            DebugLog.debug();
            ContentValues contentValues6 = new ContentValues();
            // contentValues6 describes the move for the header merge: brand and store from the
            // preferences, then the source and target table keys.
            JsonValues.putPrefsPair(sharedPreferences2, contentValues6, "OH_BRAND", sharedPreferences2, "OH_STORE");
            contentValues6.put("OH_FIDX", contentValues2.get("FIDX").toString());
            // The nested putAndRead calls run from the innermost out: each stores one key
            // (OH_TIDX, FROM_FIDX, FROM_TIDX, TOBE_FIDX) and returns the value used for the next.
            // The values come from selectedValues for the source and moveValues for the target,
            // and the outer put stores the last return as TOBE_TIDX.
            contentValues6.put("TOBE_TIDX",
                    JsonValues.putAndRead(contentValues6, "TOBE_FIDX",
                    JsonValues.putAndRead(contentValues6, "FROM_TIDX",
                    JsonValues.putAndRead(contentValues6, "FROM_FIDX",
                    JsonValues.putAndRead(contentValues6, "OH_TIDX", contentValues2.get("TIDX").toString(), contentValues2, "FIDX"),
                    contentValues2, "TIDX"),
                    contentValues3, "FIDX"), contentValues3, "TIDX"));
            Object obj2 = contentValues3.get("FNM");
            Object obj3 = contentValues3.get("TNM");
            // TOBE_TBLNM joins the target's FNM and TNM; FNM "2F" and TNM "T5" give "2F-T5". A
            // missing key prints as "null".
            contentValues6.put("TOBE_TBLNM", obj2 + "-" + obj3);
            contentValues6.put("LANG_BEFOR", tableOrderFragment.getLang().getBeforeLang());
            contentValues6.put("LANG_AFTER", tableOrderFragment.getLang().getAfterLang());
            contentValues6.toString();
            DebugLog.debug();
            // contentValues7 is the move-log row, keyed by the target table and carrying the
            // language-specific state and type names.
            ContentValues contentValues7 = new ContentValues();
            JsonValues.putPrefsPair(sharedPreferences2, contentValues7, "LO_BRAND", sharedPreferences2, "LO_STORE");
            contentValues7.put("LO_FIDX", contentValues3.get("FIDX").toString());
            contentValues7.put("LO_TIDX", contentValues3.get("TIDX").toString());
            contentValues7.put("LO_STATENM", tableOrderFragment.getLang().getStateName());
            contentValues7.put("LO_TYPENM", tableOrderFragment.getLang().getTypeName());
            Object obj4 = contentValues2.get("FNM");
            Object obj5 = contentValues2.get("TNM");
            Object obj6 = contentValues3.get("FNM");
            Object obj7 = contentValues3.get("TNM");
            // LO_ETCNM records the move as "source >> target"; 1F/T3 moved to 2F/T5 gives "1F-T3
            // >> 2F-T5".
            contentValues7.put("LO_ETCNM", obj4 + "-" + obj5 + " >> " + obj6 + "-" + obj7);
            contentValues7.toString();
            DebugLog.debug();
            String userId = app.util.AppUtils.getUserId(sharedPreferences2);
            String str2 = tableOrderFragment.getOrderTime();
            String asString17 = contentValues6.getAsString("OH_BRAND");
            // Null header values become empty strings, so the checkOrderh guard below rejects them
            // instead of failing later.
            String str3 = asString17 == null ? "" : asString17;
            String asString18 = contentValues6.getAsString("OH_STORE");
            String str4 = asString18 == null ? "" : asString18;
            String asString19 = contentValues6.getAsString("OH_FIDX");
            String str5 = asString19 == null ? "" : asString19;
            String asString20 = contentValues6.getAsString("OH_TIDX");
            String str6 = asString20 == null ? "" : asString20;
            // step names the stage in progress; the catch reports it as "error-<step>".
            String step = "begin";
            SQLiteDatabase sQLiteDatabase = null;
            String strResult;
            // Move the orders to the target table in one transaction; "step" names the failing stage
            try {
                // If opening the database throws, step is still "begin" and the database stays
                // null, so finally has nothing to end.
                sQLiteDatabase = b_.dbHelper.getWritableDatabase();
                sQLiteDatabase.beginTransaction();
                step = "checkOrderh";
                // Any empty brand, store, FIDX or TIDX yields "fail-checkOrderh".
                // setTransactionSuccessful is never reached, so endTransaction in finally rolls
                // the transaction back.
                if (str3.length() == 0 || str4.length() == 0 || str5.length() == 0 || str6.length() == 0) {
                    strResult = "fail-checkOrderh";
                } else {
                    // The TR_ORDERP merge runs only when the source table had payment rows.
                    if (!arrayListSelectRows.isEmpty()) {
                        step = "TR_ORDERP merge";
                        PosOrderStore.insertOrderPayment(sQLiteDatabase, sharedPreferences2, contentValues6, str3, str4, userId);
                    }
                    // step changes before each write. A throw in saveOrderDetails, for example,
                    // yields "error-TR_ORDERD merge" and rolls back every earlier write, the
                    // payment merge included.
                    step = "TR_ORDERD merge";
                    PosOrderStore.saveOrderDetails(sQLiteDatabase, sharedPreferences2, arrayListSelectRows2, str3, str4, userId);
                    step = "TR_ORDERH merge";
                    PosOrderStore.saveOrderHeader(sQLiteDatabase, sharedPreferences2, contentValues6, str3, str4, userId, strAppendTwo);
                    step = "source order delete";
                    // The source rows are deleted only after the merges, in the same transaction,
                    // so a failure here also undoes the copies.
                    PosOrderStore.deleteFromOrders(sQLiteDatabase, contentValues6, str3, str4);
                    step = "ORDERPRT sequence";
                    // The print number comes from the same transaction and is passed to the move
                    // log, so the log row and its sequence commit or roll back together.
                    String strNextOrderPrtNo = PosOrderStore.nextOrderPrtNo(sQLiteDatabase, sharedPreferences2, contentValues6, str3, str4, str2);
                    step = "LOG_ORDERPRT save";
                    PosOrderStore.saveMoveLogOrder(sQLiteDatabase, sharedPreferences2, contentValues7, strNextOrderPrtNo, userId);
                    // Marks the work for commit; endTransaction in finally then commits. Any path
                    // that skips this line rolls back.
                    sQLiteDatabase.setTransactionSuccessful();
                    strResult = "success";
                }
            } catch (Exception e) {
                "moveSharedOrder \uc624\ub958, step: ".concat(step);
                DebugLog.error();
                // Any exception from any stage is caught, and the transaction is rolled back by
                // the finally block.
                strResult = "error-".concat(step);
            } finally {
                // inTransaction guards against ending a transaction that beginTransaction never
                // started.
                if (sQLiteDatabase != null && sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
            }
            // Success reloads the table view; failure logs the result string and dismisses the
            // loading overlay.
            if ("success".equals(strResult)) {
                tableOrderFragment.logMessage("\ud14c\uc774\ube14 \uc790\ub9ac\uc774\ub3d9 \uc800\uc7a5.\uc131\uacf5");
                tableOrderFragment.reloadTables(true);
            } else {
                tableOrderFragment.logMessage("\ud14c\uc774\ube14 \uc790\ub9ac\uc774\ub3d9 \uc800\uc7a5.\uc2e4\ud328: " + strResult);
                tableOrderFragment.getParentActivity().dismissOverlay();
            }
        } else {
            if (zBooleanValue) {
                throw new NoWhenBranchMatchedException();
            }
            // The request itself failed; the user gets a timed alert and nothing is written
            // locally.
            CustomActivity.showTimeoutAlert(tableOrderFragment.getParentActivity(), 9999,
                    "\ud14c\uc774\ube14 \uc774\ub3d9 \uc2e4\ud328, \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                    10000L, false, 24);
            tableOrderFragment.logMessage("[API-\ud14c\uc774\ube14\uc774\ub3d9] \uc800\uc7a5\uc2e4\ud328");
        }
    }

    /**
     * Kind 17. The result is a Boolean save outcome. The overlay closes either way. On success the
     * action button is disabled, the user moves to the first tab in both the fragment and the main
     * activity, and dependent views refresh; on failure only the fail message is shown.
     */
    private final void onMainResult(Object result) {
        boolean zBooleanValue = (Boolean) result;
        DebugLog.debug();
        AdminSettingsFragment adminSettingsFragment = (AdminSettingsFragment) this.target;
        adminSettingsFragment.getParentActivity().dismissOverlay();
        AppUtils appUtils = adminSettingsFragment.appData;
        if (zBooleanValue) {
            MainBinding mainBinding = adminSettingsFragment.binding;
            mainBinding.actionButton.setEnabled(false);
            CustomActivity.showToast(adminSettingsFragment.getParentActivity(), appUtils.getSuccessMessage());
            adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
            // Casting to ActivityMainT assumes this settings fragment is hosted there; any other
            // host throws ClassCastException.
            ActivityMainT parentActivity = (ActivityMainT) adminSettingsFragment.getParentActivity();
            parentActivity.changeTab(1);
            // The order fragment exists only once created, so both checks are needed before its
            // sale-type visibility is refreshed.
            if (parentActivity.orderPageFragment != null && parentActivity.getOrderFragment().isAdded()) {
                parentActivity.getOrderFragment().updateSaleTypeVisibility();
            }
            parentActivity.updateAnimations();
        } else {
            CustomActivity.showToast(adminSettingsFragment.getParentActivity(), appUtils.getFailMessage());
        }
    }

    /**
     * Kind 20. Forwards mode 1 or 2 to the LoadResultCallback; any other number is ignored.
     */
    private final void onModeChanged(Object result) {
        int iIntValue = ((Number) result).intValue();
        LoadResultCallback loadResultCallback = (LoadResultCallback) this.target;
        if (iIntValue == 1) {
            loadResultCallback.setMode(1);
            DebugLog.debug();
        } else if (iIntValue == 2) {
            loadResultCallback.setMode(2);
            DebugLog.debug();
        }
    }

    /**
     * Kind 21. Turns the main POS's text reply to a table-unlock request into a TableLockResponse
     * and always hands it to the target ResponseHandler. A null, blank or "error" reply, a
     * non-object JSON value, an unknown status or a parse failure each becomes a TableLockError.
     */
    private final void onTableUnlocked(Object result) {
        String str2 = (String) result;
        TableLockResponse tableLockResponse;
        // isBlank also covers a reply of only whitespace, which counts as no reply.
        if (str2 == null || StringsKt.isBlank(str2)) {
            tableLockResponse = new TableLockError("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5\uc744 \ubc1b\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
        } else if (str2.equals("error")) {
            tableLockResponse = new TableLockError("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c\ub97c \ucc98\ub9ac\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
        } else {
            try {
                // Malformed JSON throws inside this try and becomes a TableLockError that keeps
                // the exception as its cause.
                JsonElement jsonElementParse = com.google.gson.JsonParser.parseString(str2);
                if (jsonElementParse instanceof JsonObject) {
                    JsonObject jsonObjectAsJsonObject = jsonElementParse.getAsJsonObject();
                    // Each of the four fields is read the same way: missing or JSON null becomes
                    // "", otherwise the text is trimmed. A non-primitive value makes getAsString
                    // throw, which also lands in the catch.
                    JsonElement jsonElement = jsonObjectAsJsonObject.get("TABLE_UNLOCK_STATUS");
                    if (jsonElement == null || jsonElement instanceof JsonNull) {
                        jsonElement = null;
                    }
                    String statusText;
                    if (jsonElement == null || (statusText = jsonElement.getAsString()) == null) {
                        statusText = null;
                    } else {
                        statusText = StringsKt.trim((CharSequence) statusText).toString();
                    }
                    if (statusText == null) {
                        statusText = "";
                    }
                    JsonElement jsonElement2 = jsonObjectAsJsonObject.get("TABLE_UNLOCK_MESSAGE");
                    if (jsonElement2 == null || jsonElement2 instanceof JsonNull) {
                        jsonElement2 = null;
                    }
                    String str;
                    if (jsonElement2 == null || (str = jsonElement2.getAsString()) == null) {
                        str = null;
                    } else {
                        str = StringsKt.trim((CharSequence) str).toString();
                    }
                    if (str == null) {
                        str = "";
                    }
                    JsonElement jsonElement3 = jsonObjectAsJsonObject.get("TABLE_OWNER_DEV");
                    if (jsonElement3 == null || jsonElement3 instanceof JsonNull) {
                        jsonElement3 = null;
                    }
                    String string;
                    if (jsonElement3 == null || (string = jsonElement3.getAsString()) == null) {
                        string = null;
                    } else {
                        string = StringsKt.trim((CharSequence) string).toString();
                    }
                    if (string == null) {
                        string = "";
                    }
                    JsonElement jsonElement4 = jsonObjectAsJsonObject.get("TABLE_LOCK_DT");
                    if (jsonElement4 == null || jsonElement4 instanceof JsonNull) {
                        jsonElement4 = null;
                    }
                    String string2;
                    if (jsonElement4 == null || (string2 = jsonElement4.getAsString()) == null) {
                        string2 = null;
                    } else {
                        string2 = StringsKt.trim((CharSequence) string2).toString();
                    }
                    String str3 = string2 == null ? "" : string2;
                    // Branches on the status's hashCode and confirms each match with equals.
                    // Matching is case sensitive after trimming, so "released" is an unknown
                    // status.
                    int iHashCode = statusText.hashCode();
                    if (iHashCode != 231328061) {
                        if (iHashCode != 1031830023) {
                            if (iHashCode == 2066319421 && statusText.equals("FAILED")) {
                                // A blank message is replaced with a fixed default, so every
                                // response carries text to show.
                                if (StringsKt.isBlank(str)) {
                                    str = "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                }
                                tableLockResponse = new TableLockError(str);
                            } else {
                                tableLockResponse = new TableLockError("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                            }
                        } else if (statusText.equals("NOT_OWNER")) {
                            if (StringsKt.isBlank(str)) {
                                str = "\ub2e4\ub978 \uc7a5\ube44\uac00 \uc18c\uc720\ud55c \ud14c\uc774\ube14 \uc7a0\uae08\uc785\ub2c8\ub2e4.";
                            }
                            // A NOT_OWNER reply also carries the owning device and lock time,
                            // which may be "" when the reply omits them.
                            tableLockResponse = new TableLockNotOwner(str, string, str3);
                        } else {
                            tableLockResponse = new TableLockError("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                        }
                    } else if (statusText.equals("RELEASED")) {
                        if (StringsKt.isBlank(str)) {
                            str = "\ud14c\uc774\ube14 \uc7a0\uae08\uc774 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                        }
                        tableLockResponse = new TableLockReleased(str);
                    } else {
                        tableLockResponse = new TableLockError("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                    }
                } else {
                    tableLockResponse = new TableLockError("\ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                }
            } catch (Exception e) {
                "\uba54\uc778\ud3ec\uc2a4 \ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5 \ucc98\ub9ac \uc624\ub958: result=".concat(str2);
                DebugLog.error();
                tableLockResponse = new TableLockError("\ud14c\uc774\ube14 \uc7a0\uae08 \ud574\uc81c \uc751\ub2f5\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", e);
            }
        }
        ((ResponseHandler) this.target).onResponse(tableLockResponse);
    }

    /**
     * Casts the result and target to the types the kind expects and runs that kind's handling.
     * Kinds 10, 17, 20 and 21 delegate to the private methods above; any kind not listed parses an
     * order reply.
     */
    @Override
    public final void onResult(Object result) {
        // Local alias of target, cast separately in each branch.
        Object objDoFinal = this.target;
        switch (this.kind) {
            // Kind 0. Boolean result of the remote customer delete. On true the local customer row
            // is marked unused (MC_USEYN = N) rather than removed, and the list and detail views
            // are reset. On false, the repository's error code and message are shown.
            case 0: {
                boolean zBooleanValue = (Boolean) result;
                DebugLog.debug();
                ActivityCustomer activityCustomer = (ActivityCustomer) objDoFinal;
                activityCustomer.dismissOverlay();
                if (zBooleanValue) {
                    DebugLog.debug();
                    ContentValues contentValues = activityCustomer.selectedValues;
                    SharedPreferences sharedPreferences = activityCustomer.getPreferences();
                    try {
                        DebugLog.debug();
                        // Bind arguments for brand, store and customer code; brand defaults to
                        // 99999999 and store to "".
                        String[] strArr = new String[3];
                        for (int i8 = 0; i8 < 3; i8++) {
                            strArr[i8] = "";
                        }
                        String string = sharedPreferences.getString("brand", "99999999");
                        strArr[0] = string;
                        String string2 = sharedPreferences.getString("store", "");
                        strArr[1] = string2;
                        String asString = contentValues.getAsString("MC_CODE");
                        strArr[2] = asString;
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("MC_USEYN", "N");
                        PosOrderStore b_ = activityCustomer.getDbHelper();
                        boolean z = true;
                        try {
                            // update returns the number of rows changed. Zero means no row matched
                            // brand, store and code, which counts as a failure just like an
                            // SQLiteException.
                            if (b_.dbHelper.getWritableDatabase().update("MST_CUSTOMER", contentValues2,
                                    "MC_BRAND = ? and MC_STORE = ? and MC_CODE = ? ", strArr) == 0) {
                                z = false;
                            }
                        } catch (SQLiteException e) {
                            e.toString();
                            DebugLog.debug();
                            z = false;
                        }
                        // On success the list reloads before the detail is cleared and the screen
                        // leaves customer_detail mode.
                        if (z) {
                            activityCustomer.writeLog("[LOCAL-\ud68c\uc6d0\uc815\ubcf4\uc0ad\uc81c] \ud68c\uc6d0 \uc0ad\uc81c \uc131\uacf5");
                            activityCustomer.reloadCustomers();
                            activityCustomer.getDetailFragment().clearDetail();
                            activityCustomer.switchMode("customer_detail", false);
                        } else {
                            DebugLog.debug();
                            activityCustomer.writeLog("[LOCAL-\ud68c\uc6d0\uc815\ubcf4\uc0ad\uc81c] \ud68c\uc6d0 \uc0ad\uc81c \uc2e4\ud328");
                            CustomActivity.showTimeoutAlert(activityCustomer, 9999,
                                    "[LOCAL-\ud68c\uc6d0\uc815\ubcf4\uc0ad\uc81c] \ud68c\uc6d0 \uc0ad\uc81c\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.",
                                    0L, false, 28);
                        }
                    } catch (Exception e2) {
                        e2.toString();
                        DebugLog.error();
                        activityCustomer.writeLog("\ud68c\uc6d0 \uc0ad\uc81c \uc624\ub958: " + e2);
                        CustomActivity.showTimeoutAlert(activityCustomer, 9999,
                                "[LOCAL-\ud68c\uc6d0\uc815\ubcf4\uc0ad\uc81c] \ud68c\uc6d0 \uc0ad\uc81c\uc5d0 \uc2dc\ub3c4\uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.",
                                0L, false, 28);
                    }
                } else {
                    DebugLog.debug();
                    AppUtils appUtils = activityCustomer.getRepository();
                    CustomActivity.showToast(activityCustomer, appUtils.getErrorCode() + " " + appUtils.getErrorMessage());
                }
                return;
            }
            // Kind 1. 1 starts a card payment, 2 closes the activity, and other values do nothing.
            // The payment activity is chosen by the companyvandiv preference (2 or 4); any other
            // value starts nothing after the system-bar change.
            case 1: {
                int iIntValue3 = ((Number) result).intValue();
                ActivityKioskPayAuth activityKioskPayAuth = (ActivityKioskPayAuth) objDoFinal;
                if (iIntValue3 == 1) {
                    AppUtils.setSystemBarsFit(activityKioskPayAuth.getWindow(), false);
                    SharedPreferences sharedPreferences2 = activityKioskPayAuth.preferences;
                    int i9 = sharedPreferences2.getInt("companyvandiv", 0);
                    ActivityResultLauncher registeredLauncher = activityKioskPayAuth.payLauncher;
                    if (i9 == 2) {
                        activityKioskPayAuth.vanType = 1;
                        Intent intent = new Intent(activityKioskPayAuth, KovanPayment.class);
                        intent.putExtra("type", "pay");
                        intent.putExtra("apprCode", "Q0");
                        intent.putExtra("allot", "00");
                        // The paid amount is the received amount truncated to an int. VAT and
                        // duty-free parts are scaled by payAmount/received, so received 11000.5
                        // with VAT 1000 gives payAmount 11000 and VAT 11000/11000.5*1000, about
                        // 999.95, before rounding.
                        double received = activityKioskPayAuth.receivedAmount;
                        int payAmount = (int) received;
                        double dIntValue = payAmount;
                        double d2 = activityKioskPayAuth.vatAmount;
                        double d3 = dIntValue / received * d2;
                        int iConcat;
                        try {
                            // If rounding throws, the unscaled VAT is truncated instead.
                            iConcat = AmountRounder.roundToInt(d3);
                        } catch (Exception e3) {
                            iConcat = (int) d2;
                        }
                        String strValueOf = String.valueOf(iConcat);
                        double d4 = activityKioskPayAuth.receivedAmount;
                        double d5 = activityKioskPayAuth.dutyFreeAmount;
                        double d6 = dIntValue / d4 * d5;
                        int i10;
                        try {
                            i10 = AmountRounder.roundToInt(d6);
                        } catch (Exception e4) {
                            i10 = (int) d5;
                        }
                        String strValueOf2 = String.valueOf(i10);
                        SharedPreferences preferences = SalesDataUtils.preferences;
                        // For this provider payAmt is the amount net of VAT: received 11000 with
                        // VAT 1000 gives 10000. Each value goes through padLeft(9, …, "0").
                        String strLeft = SalesDataUtils.padLeft(9, String.valueOf(payAmount - Integer.parseInt(strValueOf)), "0");
                        String strLeft2 = SalesDataUtils.padLeft(9, strValueOf, "0");
                        String strLeft3 = SalesDataUtils.padLeft(9, strValueOf2, "0");
                        intent.putExtra("payAmt", strLeft);
                        intent.putExtra("vatAmt", strLeft2);
                        intent.putExtra("netAmt", strLeft3);
                        // Logs the received and paid amounts together with the VAT and duty-free
                        // values just computed.
                        int i11 = (int) activityKioskPayAuth.receivedAmount;
                        activityKioskPayAuth.writeLog(activityKioskPayAuth.screenName + " \uacb0\uc81c \ud074\ub9ad.\ubc1b\uc740 \uae08\uc561: " + i11
                                + ", \uacb0\uc81c \uae08\uc561: " + (int) dIntValue + ", \ubd80\uac00\uc138\uc561: " + strValueOf
                                + ", \uba74\uc138\uac00\uc561: " + strValueOf2);
                        try {
                            activityKioskPayAuth.writeLog("payLauncher(KovanPay)");
                            // The launch is wrapped so a failure to start the payment activity is
                            // logged with its stack trace and does not propagate.
                            registeredLauncher.launch(intent);
                        } catch (Exception e5) {
                            activityKioskPayAuth.writeLog("payLauncher-sendKovanVposApp: ".concat(SalesDataUtils.stackTraceToString(e5)));
                        }
                    } else if (i9 == 4) {
                        activityKioskPayAuth.vanType = 3;
                        Intent intent2 = new Intent(activityKioskPayAuth, KftcPayment.class);
                        intent2.putExtra("type", "pay");
                        intent2.putExtra("apprCode", "A0");
                        double received = activityKioskPayAuth.receivedAmount;
                        int payAmount = (int) received;
                        double dIntValue2 = payAmount;
                        double d8 = activityKioskPayAuth.vatAmount;
                        double d9 = dIntValue2 / received * d8;
                        int iConcat;
                        try {
                            iConcat = AmountRounder.roundToInt(d9);
                        } catch (Exception e6) {
                            iConcat = (int) d8;
                        }
                        String strValueOf3 = String.valueOf(iConcat);
                        double d10 = activityKioskPayAuth.receivedAmount;
                        double d11 = activityKioskPayAuth.dutyFreeAmount;
                        double d12 = dIntValue2 / d10 * d11;
                        int i12;
                        try {
                            i12 = AmountRounder.roundToInt(d12);
                        } catch (Exception e7) {
                            i12 = (int) d11;
                        }
                        String strValueOf4 = String.valueOf(i12);
                        // Unlike the branch for 2, payAmt here is the full amount with VAT
                        // included and unpadded, and allot is "0" rather than "00".
                        intent2.putExtra("payAmt", String.valueOf(payAmount));
                        intent2.putExtra("vatAmt", strValueOf3);
                        intent2.putExtra("netAmt", strValueOf4);
                        intent2.putExtra("allot", "0");
                        try {
                            activityKioskPayAuth.writeLog("startActivityForResult(KftcPay)");
                            registeredLauncher.launch(intent2);
                        } catch (Exception e8) {
                            String strStackTraceToString = SalesDataUtils.stackTraceToString(e8);
                            activityKioskPayAuth.writeLog(activityKioskPayAuth.className + "-sendKftcCard: " + strStackTraceToString);
                        }
                    }
                } else if (iIntValue3 == 2) {
                    activityKioskPayAuth.closeActivity();
                }
                return;
            }
            // Kind 2. Normalizes the choice for the wrapped ResultDispatcher: 1 stays 1 and every
            // other value becomes 2.
            case 2: {
                int iIntValue = ((Number) result).intValue();
                ResultDispatcher resultDispatcher = (ResultDispatcher) objDoFinal;
                if (iIntValue != 1) {
                    if (iIntValue != 2) {
                        resultDispatcher.onResult(2);
                        DebugLog.debug();
                    } else {
                        resultDispatcher.onResult(2);
                        DebugLog.debug();
                    }
                } else {
                    resultDispatcher.onResult(1);
                    DebugLog.debug();
                }
                return;
            }
            // Kind 3. Passes only 1 or 2 to the ChoiceHandler; other values are dropped, unlike
            // kinds 2, 7 and 19, which map them to 2.
            case 3: {
                int iIntValue = ((Number) result).intValue();
                ChoiceHandler choiceHandler = (ChoiceHandler) objDoFinal;
                if (iIntValue == 1) {
                    choiceHandler.onChoice(1);
                    DebugLog.debug();
                } else if (iIntValue == 2) {
                    choiceHandler.onChoice(2);
                    DebugLog.debug();
                }
                return;
            }
            // Kind 4. 1 starts the background sales download for one day and observes its
            // progress; 2 shows a retry toast.
            case 4: {
                int iIntValue5 = ((Number) result).intValue();
                ActivitySaleDown activitySaleDown = (ActivitySaleDown) objDoFinal;
                if (iIntValue5 == 1) {
                    int requestCode = ActivitySaleDown.requestCode;
                    activitySaleDown.writeLog("[API-\ub9e4\ucd9c \ub2e4\uc6b4\ub85c\ub4dc START]");
                    String str4 = activitySaleDown.saleDate;
                    SharedPreferences preferences2 = activitySaleDown.preferences;
                    // Start and end date both come from saleDate, or from the opendate preference
                    // when it is null, so the download covers a single day.
                    if (str4 == null) {
                        str4 = SqlUtils.getPrefString(preferences2, "sharedPreferences", "opendate", "");
                    }
                    String str5 = activitySaleDown.saleDate;
                    if (str5 == null) {
                        str5 = SqlUtils.getPrefString(preferences2, "sharedPreferences", "opendate", "");
                    }
                    UnionApp unionApp = UnionApp.instance;
                    Context context = UnionApp.context();
                    /* Library internals (WorkManager/Room/Lifecycle: OneTimeWorkRequest build, unique enqueue, WorkSpecDao LiveData query and MediatorLiveData source, inlined by R8), kind 4: written below with the public API; kept for reading, not compiled.
                    // Enqueue the sales download work (connected network, exponential backoff of 10 seconds)
                    Object defaultNetworkRequest = a1.e.b;
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    R0.B_2 networkType = R0.B_2.CONNECTED;
                    a1.e networkRequest = new a1.e(null);
                    Set triggerSet = A6.m_2.o2(triggers);
                    R0.e constraints = new R0.e(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
                    L1.p_2 requestBuilder = new L1.p_2(SalesDownloadWorker.class);
                    ((Z0.r_2) requestBuilder.c).j = constraints;
                    R0.a_2 backoffPolicy = R0.a_2.EXPONENTIAL;
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // The work is marked with a backoff policy of exponential retries, starting at
                    // 10 seconds.
                    requestBuilder.a = true;
                    Z0.r_2 workSpec = (Z0.r_2) requestBuilder.c;
                    workSpec.l = backoffPolicy;
                    long millis = timeUnit.toMillis(10L);
                    String logTag = Z0.r_2.z;
                    // These checks only log. The stored delay is bounded to 10000..18000000 ms on
                    // the next assignment, so 10 seconds is already the lowest allowed value.
                    if (millis > 18000000L) {
                        R0.A_2.d().g(logTag, "Backoff delay duration exceeds maximum value");
                    }
                    if (millis < 10000L) {
                        R0.A_2.d().g(logTag, "Backoff delay duration less than minimum value");
                    }
                    workSpec.m = k7.k_2.k(millis, 10000L, 18000000L);
                    Pair[] pairArr = new Pair[3];
                    pairArr[0] = new Pair("startDate", str4);
                    pairArr[1] = new Pair("endDate", str5);
                    Integer retryMax = 3;
                    // Each work run receives startDate, endDate and perDayRetryMax = 3 as input
                    // data.
                    pairArr[2] = new Pair("perDayRetryMax", retryMax);
                    R0.j_2 dataBuilder = new R0.j_2(0);
                    for (int i3 = 0; i3 < 3; i3++) {
                        Pair pair = pairArr[i3];
                        String key = (String) pair.o;
                        dataBuilder.c(pair.p, key);
                    }
                    R0.k_2 inputData = dataBuilder.b();
                    ((Z0.r_2) requestBuilder.c).e_2 = inputData;
                    R0.C_2 workRequestBuild = requestBuilder.b();
                    // The work is enqueued under the unique name "sales_download_work" with
                    // REPLACE. Starting a download again replaces any pending run of the same name
                    // instead of queueing a second one.
                    R0.o_2 existingWorkPolicy = R0.o_2.REPLACE;
                    S0.w_2 workManager = S0.w_2.K(context);
                    List requests = JsonHelper.singletonList(workRequestBuild);
                    new S0.o_2(workManager, "sales_download_work", existingWorkPolicy, requests).Y();
                    // Observe the state of the enqueued work
                    UnionApp unionApp2 = UnionApp.instance;
                    Context context3 = UnionApp.context();
                    StateCallback stateCallback = new StateCallback(0, activitySaleDown);
                    // The work is observed by the id of the request just built, so states from a
                    // replaced earlier request are not reported here.
                    UUID uuid = workRequestBuild.a;
                    S0.w_2 workManager2 = S0.w_2.K(context3);
                    Z0.w_2 workSpecDao = workManager2.e.w();
                    List ids = Collections.singletonList(uuid.toString());
                    StringBuilder builder = new StringBuilder();
                    builder.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (");
                    k7.k_2.f(ids.size(), builder);
                    String sql = builder.append(")").toString();
                    t0.l_2 invalidationTracker = workSpecDao.a.h();
                    String[] tableNames = {"WorkTag", "WorkProgress", "workspec"};
                    Z0.t_2 query = new Z0.t_2(sql, ids, workSpecDao);
                    invalidationTracker.c.g(tableNames);
                    o7.a_2 liveDataContainer = invalidationTracker.h_2;
                    WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) liveDataContainer.p_3;
                    t0.C_2 trackingLiveData = new t0.C_2(workDatabase, liveDataContainer, tableNames, query);
                    Q3.c_2 mapper = new Q3.c_2(14);
                    Object lock = new Object();
                    androidx.lifecycle.D_2 mediatorLiveData = new androidx.lifecycle.D_2();
                    o.f_2 sources = new o.f_2();
                    mediatorLiveData.l = sources;
                    v4.p_2 taskExecutor = workManager2.f;
                    a1.d_2 mappingObserver = new a1.d_2(taskExecutor, lock, mapper, mediatorLiveData);
                    androidx.lifecycle.C_2 source = new androidx.lifecycle.C_2(trackingLiveData, mappingObserver);
                    Object existing = null;
                    // The tracking source is added to the mediator only once. Adding the same
                    // source again with a different observer throws IllegalArgumentException.
                    o.c_2 existingEntry = sources.b(trackingLiveData);
                    if (existingEntry != null) {
                        existing = existingEntry.p;
                    } else {
                        o.c_2 entry = new o.c_2(trackingLiveData, source);
                        sources.r++;
                        o.c_2 last = sources.p;
                        if (last == null) {
                            sources.o = entry;
                            sources.p = entry;
                        } else {
                            last.q = entry;
                            entry.r = last;
                            sources.p = entry;
                        }
                    }
                    androidx.lifecycle.C_2 existingSource = (androidx.lifecycle.C_2) existing;
                    if (existingSource != null && existingSource.b != mappingObserver) {
                        throw new IllegalArgumentException("This source was already added with the different observer");
                    }
                    if (existingSource == null && mediatorLiveData.c > 0) {
                        trackingLiveData.e(source);
                    }
                    ActionFunction actionFunction = new ActionFunction(0, stateCallback);
                    // Observation is tied to the activity's lifecycle, and state changes go to
                    // StateCallback.
                    mediatorLiveData.d(activitySaleDown, new ObserverAdapter(actionFunction, 0));
                    */
                    // The same work through WorkManager's public API: unique work "sales_download_work" (REPLACE), observed by
                    // the id of the request just built, its states going to SaleDownloadLambda kind 0 through ActionFunction kind 0.
                    Constraints downloadConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    // The worker receives startDate, endDate and perDayRetryMax = 3 as input data.
                    Data downloadInput = new Data.Builder().putString("startDate", str4).putString("endDate", str5).putInt("perDayRetryMax", 3).build();
                    // Exponential backoff starting at 10 seconds, the lowest delay WorkManager
                    // allows; the work waits for a connected network.
                    OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(SalesDownloadWorker.class)
                            .setConstraints(downloadConstraints)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
                            .setInputData(downloadInput)
                            .build();
                    WorkManager downloadWork = WorkManager.getInstance(context);
                    // REPLACE under a fixed name means a second tap cancels any download still
                    // pending and starts over with the new dates.
                    downloadWork.enqueueUniqueWork("sales_download_work", ExistingWorkPolicy.REPLACE, downloadRequest);
                    SaleDownloadLambda downloadStateCallback = new SaleDownloadLambda(0, activitySaleDown);
                    // Observing with the activity as LifecycleOwner stops updates once the
                    // activity is destroyed, so no callback reaches a dead screen.
                    downloadWork.getWorkInfoByIdLiveData(downloadRequest.getId()).observe(activitySaleDown, new ObserverAdapter(new ActionFunction(0, downloadStateCallback), 0));
                } else if (iIntValue5 == 2) {
                    // Choice 2 only shows the retry toast; no work is enqueued.
                    CustomActivity.showToast(activitySaleDown, "\ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.");
                }
                return;
            }
            // Kind 5. Address search results arrive as a list of Document. The overlay closes, and
            // a non-empty list replaces the activity's items with MM_JIBUN, MM_ROAD and MM_ZIP
            // rows.
            case 5: {
                ArrayList arrayList = (ArrayList) result;
                ActivityAddrSearchAlert activityAddrSearchAlert = (ActivityAddrSearchAlert) objDoFinal;
                activityAddrSearchAlert.dismissOverlay();
                // An empty result leaves the previous items on screen; the list is not cleared.
                if (!arrayList.isEmpty()) {
                    arrayList.toString();
                    DebugLog.debug();
                    ArrayList arrayList2 = activityAddrSearchAlert.items;
                    arrayList2.clear();
                    int size = arrayList.size();
                    for (int i14 = 0; i14 < size; i14++) {
                        Document document = (Document) arrayList.get(i14);
                        ContentValues contentValues3 = new ContentValues();
                        Address address = document.getAddress();
                        String addressName;
                        // The lot address falls back to the document's own address_name when there
                        // is no address part.
                        if (address == null || (addressName = address.getAddress_name()) == null) {
                            addressName = document.getAddress_name();
                        }
                        contentValues3.put("MM_JIBUN", addressName);
                        RoadAddress road_address = document.getRoad_address();
                        String roadName;
                        // Road name and postal code become "" when the document has no road
                        // address.
                        if (road_address == null || (roadName = road_address.getAddress_name()) == null) {
                            roadName = "";
                        }
                        contentValues3.put("MM_ROAD", roadName);
                        RoadAddress road_address2 = document.getRoad_address();
                        String zoneNo;
                        if (road_address2 == null || (zoneNo = road_address2.getZone_no()) == null) {
                            zoneNo = "";
                        }
                        contentValues3.put("MM_ZIP", zoneNo);
                        arrayList2.add(contentValues3);
                    }
                    RecyclerView.Adapter addrSearchAdapter = activityAddrSearchAlert.addrSearchAdapter;
                    // The whole list changed, so a full refresh is needed instead of per-item
                    // notifications.
                    addrSearchAdapter.notifyDataSetChanged();
                } else {
                    DebugLog.debug();
                }
                return;
            }
            // Kind 6. The value is only checked to be a Number. The busy flag is cleared, and a
            // reload queued while busy runs now.
            case 6: {
                ((Number) result).intValue();
                ReceiptFragment orderListFragment = (ReceiptFragment) objDoFinal;
                orderListFragment.flag = false;
                // The pending request is taken and cleared before reload runs, so a new request
                // arriving during that reload is kept for the next round and not lost.
                Boolean pendingReload = orderListFragment.pendingResult;
                orderListFragment.pendingResult = null;
                if (pendingReload != null) {
                    orderListFragment.reload(pendingReload);
                }
                return;
            }
            // Kind 7. Same mapping as kind 2 but to a ChoiceCallback: 1 stays 1, everything else
            // becomes 2.
            case 7: {
                int iIntValue = ((Number) result).intValue();
                ChoiceCallback choiceCallback = (ChoiceCallback) objDoFinal;
                if (iIntValue != 1) {
                    if (iIntValue != 2) {
                        choiceCallback.onChoice(2);
                        DebugLog.debug();
                    } else {
                        choiceCallback.onChoice(2);
                        DebugLog.debug();
                    }
                } else {
                    choiceCallback.onChoice(1);
                    DebugLog.debug();
                }
                return;
            }
            // Kind 8. Boolean outcome of a return. The receipt list reloads and dependent figures
            // refresh whether or not it succeeded, and failure adds a toast with the repository's
            // error code and message.
            case 8: {
                boolean zBooleanValue2 = (Boolean) result;
                DebugLog.debug();
                SalesReceiptFragment salesReceiptFragment = (SalesReceiptFragment) objDoFinal;
                salesReceiptFragment.reloadReceiptList();
                if (zBooleanValue2) {
                    DebugLog.debug();
                } else {
                    DebugLog.debug();
                    CustomActivity.showToast(salesReceiptFragment.getParentActivity(), salesReceiptFragment.getParentActivity().repository.getErrorCode() + " " + salesReceiptFragment.getParentActivity().repository.getErrorMessage());
                }
                salesReceiptFragment.getParentActivity().dismissOverlay();
                // The return is made: Home's and the Sales tab's figures are read again.
                new OverlayBinding((ActivityMainT) salesReceiptFragment.getParentActivity(), 4).run();
                // Reprints using extraData's newUnique; String.valueOf turns a missing value into
                // the text "null".
                salesReceiptFragment.reprintReceipt(String.valueOf(salesReceiptFragment.extraData.get("newUnique")), false);
                return;
            }
            // Kind 9. Clears the reloading flag and the overlay and marks a commit pending. A
            // result other than 1 reports that the category order was saved but the screen refresh
            // failed.
            case 9: {
                int iIntValue6 = ((Number) result).intValue();
                ProductEditFragment productEditFragment = (ProductEditFragment) objDoFinal;
                productEditFragment.reloading = false;
                productEditFragment.getParentActivity().dismissOverlay();
                app.touch.PaymentMessages.commitPending = true; // the order page shows the saved order when shown again
                if (iIntValue6 != 1) {
                    CustomActivity.showToast(productEditFragment.getParentActivity(),
                            "\uce74\ud14c\uace0\ub9ac \uc21c\uc11c\ub294 \uc800\uc7a5\ub418\uc5c8\uc9c0\ub9cc \ud654\uba74 \uac31\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
                } else if (productEditFragment.isAdded()) {
                    ChartDashboardBinding chartDashboardBinding = productEditFragment.binding;
                    if (chartDashboardBinding != null) {
                        productEditFragment.dirty = true;
                        ((ConstraintLayout) chartDashboardBinding.averageLabel).setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 10:
                onTableMoved(result);
                return;
            // Kind 11. 1 resets the delivery form: no group selected (-1) and the ID, tax,
            // instalment, fee and transaction fields emptied. 2 only logs.
            case 11: {
                int iIntValue7 = ((Number) result).intValue();
                if (iIntValue7 == 1) {
                    DeliveryOrderFragment cardPayFragment = (DeliveryOrderFragment) objDoFinal;
                    cardPayFragment.selectedGroupIndex = -1;
                    ReplyFrame replyFrame = cardPayFragment.binding;
                    ((EditText) replyFrame.idnoField).setText("");
                    ReplyFrame replyFrame2 = cardPayFragment.binding;
                    ((EditText) replyFrame2.taxField).setText("");
                    ReplyFrame replyFrame3 = cardPayFragment.binding;
                    ((EditText) replyFrame3.installField).setText("");
                    ReplyFrame replyFrame4 = cardPayFragment.binding;
                    ((EditText) replyFrame4.feeField).setText("");
                    ReplyFrame replyFrame5 = cardPayFragment.binding;
                    ((EditText) replyFrame5.tranField).setText("");
                } else if (iIntValue7 == 2) {
                    DebugLog.debug();
                }
                return;
            }
            // Kind 12. After a product layout save, clears the saving flag and the overlay. On 1,
            // and only while the fragment is added and bound, the parent OrderPageFragment reloads
            // its groups, selection, items and grid from TouchItemCache; otherwise a toast reports
            // the failed refresh.
            case 12: {
                int iIntValue8 = ((Number) result).intValue();
                PrepaidBatchFragment prepaidBatchFragment = (PrepaidBatchFragment) objDoFinal;
                prepaidBatchFragment.saving = false;
                ((CustomActivity) prepaidBatchFragment.requireActivity()).dismissOverlay();
                if (iIntValue8 != 1) {
                    CustomActivity.showToast((CustomActivity) prepaidBatchFragment.requireActivity(),
                            "\uc0c1\ud488 \ubc30\uce58\ub294 \uc800\uc7a5\ub418\uc5c8\uc9c0\ub9cc \ud654\uba74 \uac31\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
                } else if (prepaidBatchFragment.isAdded() && prepaidBatchFragment.binding != null) {
                    Fragment parentFragment = prepaidBatchFragment.getParentFragment();
                    OrderPageFragment orderPageFragment = parentFragment instanceof OrderPageFragment ? (OrderPageFragment) parentFragment : null;
                    if (orderPageFragment != null) {
                        // menuMode is compared with the numberHorizontalMenus preference below to
                        // decide whether the grid must be rebuilt.
                        int oldMenuCount = prepaidBatchFragment.menuMode;
                        orderPageFragment.getDao = -1;
                        // Groups are reloaded from a sorted copy of TouchItemCache.groupKeys into
                        // cartItems, in place, so adapters holding that list see the change.
                        ArrayList arrayListCopySorted = TouchItemCache.copySorted(TouchItemCache.groupKeys);
                        ArrayList arrayList3 = orderPageFragment.cartItems;
                        arrayList3.clear();
                        arrayList3.addAll(arrayListCopySorted);
                        orderPageFragment.getCartItemData().notifyDataSetChanged();
                        if (!arrayList3.isEmpty()) {
                            int selected = orderPageFragment.selectedIndex2;
                            Object emptyRange = IntRange.Companion.getEMPTY();
                            int last = arrayList3.size() - 1;
                            IntRange range = new IntRange(0, last);
                            if (range.isEmpty()) {
                                String message = "Cannot coerce value to an empty range: " + range + ".";
                                throw new IllegalArgumentException(message);
                            }
                            // Clamps the selected group into 0..size-1: with 3 groups, 5 becomes 2
                            // and -1 becomes 0. The list is non-empty here, so the range is never
                            // empty.
                            int iCoerceIn = 0;
                            if (selected >= 0) {
                                iCoerceIn = range.getLast();
                                if (selected <= iCoerceIn) {
                                    iCoerceIn = selected;
                                }
                            }
                            orderPageFragment.selectedIndex2 = iCoerceIn;
                            ArrayList arrayList4 = orderPageFragment.currentLines;
                            arrayList4.clear();
                            Object obj16 = arrayList3.get(orderPageFragment.selectedIndex2);
                            // The item lines shown are those of the clamped selected group.
                            arrayList4.addAll(TouchItemCache.getTouchItems((ContentValues) obj16));
                        }
                        SharedPreferences pref = orderPageFragment.preferences;
                        if (oldMenuCount != pref.getInt("numberHorizontalMenus", 1)) {
                            orderPageFragment.resetLayoutManager();
                            // Span count is the horizontal menu count plus 4; the default of 1
                            // gives 5 columns. The layout manager is rebuilt only when the count
                            // changed.
                            int spanCount = pref.getInt("numberHorizontalMenus", 1) + 4;
                            orderPageFragment.gridLayoutManager = new GridLayoutManager(orderPageFragment.requireContext(), spanCount);
                            ScreenBinding screenBinding3 = orderPageFragment.binding;
                            GridLayoutManager gridLayoutManager2 = orderPageFragment.gridLayoutManager;
                            screenBinding3.gridView.setLayoutManager(gridLayoutManager2);
                        }
                        orderPageFragment.horizontalMenuCount = pref.getInt("numberHorizontalMenus", 1);
                        orderPageFragment.getCookAdapter().notifyDataSetChanged();
                        orderPageFragment.getRegistrationViewModel().getCartModel().refresh();
                        if (orderPageFragment.getEditItemInfoFragment().isAdded()) {
                            orderPageFragment.getEditItemInfoFragment().refresh();
                        }
                        // The batch editor closes only after every view has refreshed.
                        orderPageFragment.closeBatchEditor();
                    }
                }
                return;
            }
            // Kind 13. Clears the saving flag and overlay. On 1, and only while the fragment is
            // added and bound, the parent ProductEditFragment takes over the edited query values
            // and reloads its items; otherwise a toast reports the failed refresh.
            case 13: {
                int iIntValue9 = ((Number) result).intValue();
                PostpaidBatchFragment postpaidBatchFragment = (PostpaidBatchFragment) objDoFinal;
                postpaidBatchFragment.saving = false;
                ((CustomActivity) postpaidBatchFragment.requireActivity()).dismissOverlay();
                if (iIntValue9 != 1) {
                    CustomActivity.showToast((CustomActivity) postpaidBatchFragment.requireActivity(),
                            "\uc0c1\ud488 \ubc30\uce58\ub294 \uc800\uc7a5\ub418\uc5c8\uc9c0\ub9cc \ud654\uba74 \uac31\uc2e0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
                } else if (postpaidBatchFragment.isAdded() && postpaidBatchFragment.binding != null) {
                    Fragment parentFragment2 = postpaidBatchFragment.getParentFragment();
                    ProductEditFragment productEditFragment2 = parentFragment2 instanceof ProductEditFragment ? (ProductEditFragment) parentFragment2 : null;
                    if (productEditFragment2 != null) {
                        ContentValues contentValues4 = postpaidBatchFragment.values;
                        ContentValues contentValues5 = productEditFragment2.queryValues;
                        // queryValues is cleared and refilled in place, so other holders of that
                        // object see the new group.
                        contentValues5.clear();
                        contentValues5.putAll(contentValues4);
                        ArrayList arrayList5 = productEditFragment2.items;
                        arrayList5.clear();
                        Iterable touchItems = TouchItemCache.getTouchItems(contentValues5);
                        ArrayList arrayList6 = new ArrayList();
                        for (Object obj17 : touchItems) {
                            // Items with MM_CODE 99999999 are left out of the list.
                            if (!"99999999".equals(((ContentValues) obj17).getAsString("MM_CODE"))) {
                                arrayList6.add(obj17);
                            }
                        }
                        arrayList5.addAll(arrayList6);
                        productEditFragment2.dirty = true;
                        // If the product editor sits inside an FtoFragment, that fragment
                        // reselects the same group so both screens agree.
                        Fragment parentFragment3 = productEditFragment2.getParentFragment();
                        FtoFragment ftoFragment = parentFragment3 instanceof FtoFragment ? (FtoFragment) parentFragment3 : null;
                        if (ftoFragment != null) {
                            ftoFragment.selectItemGroup(contentValues5);
                        }
                        if (productEditFragment2.getInfoPage().isAdded()) {
                            productEditFragment2.getInfoPage().notifyDataChanged();
                        }
                        productEditFragment2.hidePositionPanel();
                    }
                }
                return;
            }
            case 14: {
                PaymentResult paymentResult = (PaymentResult) result;
                PendingPaymentFragment pendingPaymentFragment = (PendingPaymentFragment) objDoFinal;
                // Kind 14. The PaymentResult is handled later by a ResponseTask (kind 4) posted to
                // the fragment's queue, not on this call.
                pendingPaymentFragment.queue.post(new ResponseTask(pendingPaymentFragment, 4, paymentResult));
                return;
            }
            // Kind 15. Closes the overlay and shows the repository's success or fail message.
            case 15: {
                boolean zBooleanValue3 = (Boolean) result;
                DebugLog.debug();
                SalesSettingFragment salesSettingFragment = (SalesSettingFragment) objDoFinal;
                salesSettingFragment.getParentActivity().dismissOverlay();
                if (zBooleanValue3) {
                    CustomActivity.showToast(salesSettingFragment.getParentActivity(), salesSettingFragment.getParentActivity().repository.getSuccessMessage());
                } else {
                    CustomActivity.showToast(salesSettingFragment.getParentActivity(), salesSettingFragment.getParentActivity().repository.getFailMessage());
                }
                return;
            }
            // Kind 16. Refreshes the sales summary whatever the numeric result is.
            case 16: {
                ((Number) result).intValue();
                SalesSummaryFragment.refresh((SalesSummaryFragment) objDoFinal);
                return;
            }
            case 17:
                onMainResult(result);
                return;
            case 18: {
                ((Boolean) result).booleanValue();
                ((KioskOrderFragment) objDoFinal).resetOrder();
                return;
            }
            // Kind 19. Same forwarding as kind 2: 1 stays 1 and any other value becomes 2.
            case 19: {
                int iIntValue11 = ((Number) result).intValue();
                ResultDispatcher resultDispatcher = (ResultDispatcher) objDoFinal;
                if (iIntValue11 != 1) {
                    if (iIntValue11 != 2) {
                        resultDispatcher.onResult(2);
                        DebugLog.debug();
                    } else {
                        resultDispatcher.onResult(2);
                        DebugLog.debug();
                    }
                } else {
                    resultDispatcher.onResult(1);
                    DebugLog.debug();
                }
                return;
            }
            case 20:
                onModeChanged(result);
                return;
            case 21:
                onTableUnlocked(result);
                return;
            // Default, used by kind 22 and any other unlisted kind. Parses the main POS's reply to
            // an order into an OrderEvent and always delivers it to the target, which must be an
            // OrderResponseHandler. Null, blank, "error", non-object and unparsable replies all
            // become OrderError.
            default: {
                String str7 = (String) result;
                OrderEvent orderEvent;
                if (str7 == null || StringsKt.isBlank(str7)) {
                    orderEvent = new OrderError("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc8fc\ubb38 \uc751\ub2f5\uc744 \ubc1b\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
                } else if (str7.equals("error")) {
                    orderEvent = new OrderError("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc8fc\ubb38 \uc694\uccad\uc744 \ucc98\ub9ac\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
                } else {
                    try {
                        JsonElement jsonElementParse = com.google.gson.JsonParser.parseString(str7);
                        // Valid JSON that is not an object, for example an array or a bare string,
                        // is a format error.
                        if (!(jsonElementParse instanceof JsonObject)) {
                            orderEvent = new OrderError("\uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc751\ub2f5 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                        } else {
                            JsonObject jsonObjectAsJsonObject = jsonElementParse.getAsJsonObject();
                            JsonElement jsonElement5 = jsonObjectAsJsonObject.get("ORDER_STATUS");
                            if (jsonElement5 == null || jsonElement5 instanceof JsonNull) {
                                jsonElement5 = null;
                            }
                            String string3;
                            if (jsonElement5 == null || (string3 = jsonElement5.getAsString()) == null) {
                                string3 = null;
                            } else {
                                string3 = StringsKt.trim((CharSequence) string3).toString();
                            }
                            if (string3 == null) {
                                string3 = "";
                            }
                            JsonElement jsonElement6 = jsonObjectAsJsonObject.get("ORDER_MESSAGE");
                            if (jsonElement6 == null || jsonElement6 instanceof JsonNull) {
                                jsonElement6 = null;
                            }
                            String str2;
                            if (jsonElement6 == null || (str2 = jsonElement6.getAsString()) == null) {
                                str2 = null;
                            } else {
                                str2 = StringsKt.trim((CharSequence) str2).toString();
                            }
                            if (str2 == null) {
                                str2 = "";
                            }
                            JsonElement jsonElement7 = jsonObjectAsJsonObject.get("ORDER_NO");
                            if (jsonElement7 == null || jsonElement7 instanceof JsonNull) {
                                jsonElement7 = null;
                            }
                            String orderNo;
                            if (jsonElement7 == null || (orderNo = jsonElement7.getAsString()) == null) {
                                orderNo = null;
                            } else {
                                orderNo = StringsKt.trim((CharSequence) orderNo).toString();
                            }
                            if (orderNo == null) {
                                orderNo = "";
                            }
                            JsonElement jsonElement8 = jsonObjectAsJsonObject.get("TABLE_OWNER_DEV");
                            if (jsonElement8 == null || jsonElement8 instanceof JsonNull) {
                                jsonElement8 = null;
                            }
                            // ownerDevice stays "" when TABLE_OWNER_DEV is missing or JSON null,
                            // so OrderTableInUse always gets a non-null device.
                            String ownerDevice = "";
                            if (jsonElement8 != null) {
                                String strAsString4 = jsonElement8.getAsString();
                                if (strAsString4 != null) {
                                    ownerDevice = StringsKt.trim((CharSequence) strAsString4).toString();
                                }
                            }
                            // string3 was already defaulted to "", so this switch on a String
                            // cannot throw NullPointerException; an empty status takes the default
                            // case.
                            switch (string3) {
                                case "SUCCESS":
                                    // SUCCESS without an order number counts as an error; a saved
                                    // order must carry ORDER_NO.
                                    if (StringsKt.isBlank(orderNo)) {
                                        orderEvent = new OrderError("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc8fc\ubb38\ubc88\ud638\ub97c \ubc1b\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
                                    } else {
                                        if (StringsKt.isBlank(str2)) {
                                            str2 = "\uc8fc\ubb38\uc774 \uc815\uc0c1\uc801\uc73c\ub85c \uc800\uc7a5\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                        }
                                        orderEvent = new OrderSaved(orderNo, str2);
                                    }
                                    break;
                                case "INVALID_TARGET":
                                // These three failure statuses share the same handling and default
                                // message.
                                case "SAVE_FAILED":
                                case "STORE_MISMATCH":
                                    if (StringsKt.isBlank(str2)) {
                                        str2 = "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc8fc\ubb38 \uc800\uc7a5\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                    }
                                    orderEvent = new OrderError(str2);
                                    break;
                                case "MASTER_CHANGED":
                                    if (StringsKt.isBlank(str2)) {
                                        str2 = "\uba54\uc778\ud3ec\uc2a4\uc758 \uc0c1\ud488\uc815\ubcf4\uac00 \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                                    }
                                    // MASTER_CHANGED gets its own event so the order screen can
                                    // react to changed product data differently from a failure.
                                    orderEvent = new OrderChanged(str2);
                                    break;
                                case "TABLE_IN_USE":
                                    if (StringsKt.isBlank(str2)) {
                                        str2 = "\ub2e4\ub978 \uc7a5\ube44\uc5d0\uc11c \uc0ac\uc6a9 \uc911\uc778 \ud14c\uc774\ube14\uc785\ub2c8\ub2e4.";
                                    }
                                    orderEvent = new OrderTableInUse(str2, ownerDevice);
                                    break;
                                default:
                                    orderEvent = new OrderError("\uc54c \uc218 \uc5c6\ub294 \uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        "\uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc751\ub2f5 \ucc98\ub9ac \uc624\ub958: result=".concat(str7);
                        DebugLog.error();
                        // Any exception while reading the fields becomes an OrderError that keeps
                        // the exception as its cause.
                        orderEvent = new OrderError("\uba54\uc778\ud3ec\uc2a4 \uc8fc\ubb38 \uc751\ub2f5\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", e);
                    }
                }
                ((OrderResponseHandler) objDoFinal).onResponse(orderEvent);
                return;
            }
        }
    }

    /** Hands the result to this dispatcher's branch (onResult), as the delivery screen calls it. */
    public void dispatch(Object result) {
        // There is no extra handling here, so dispatch and onResult behave the same for every
        // kind.
        onResult(result);
    }
}
