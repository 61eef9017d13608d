/*
 * Acts on the main activity in two roles. As an animation callback, kind 1 hides the overlay and
 * any other kind shows it. As an activity-result callback, it reads a request code from the
 * returned intent, hides progress and clears the tab-changing flag. It then either runs a pending
 * order commit (request code 44444) or, for request code 0, refreshes the views or reopens the
 * closed shift. The reopen writes a `TB_SHOPOPEN` record, removes the matching `TB_SHOPCLOSE` rows
 * and shows the outcome in a timed alert.
 */
package app.payment;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityMainT;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.order2.PosOrderStore;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.download.SaleUtils;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;
import activityresult.ActivityResultListener;

public final class MainResultCallback implements ActivityResultCallback, YoYo.AnimatorCallback {

    public final int kind;

    public final ActivityMainT activity;

    public MainResultCallback(ActivityMainT activityMainT, int kind) {
        this.kind = kind;
        this.activity = activityMainT;
    }

    @Override
    public final void call(Animator animator) {
        ActivityMainT activityMainT = this.activity;
        switch (this.kind) {
            case 1: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getBinding().overlayLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getBinding().overlayLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean deleted = false;
        ActivityResult activityResult = (ActivityResult) obj;
        int tabHomeId = ActivityMainT.TAB_HOME_ID;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        Intent intent = activityResult.getData();
        // The key must match, letter for letter, what the launching screen puts in the intent. A
        // missing extra gives -1, which matches no branch. A result with no data intent gives
        // null, so only the common steps below run.
        Integer requestCode = intent != null ? Integer.valueOf(intent.getIntExtra("reqeustCode", -1)) : null;
        ActivityMainT activityMainT = this.activity;
        String logTag = activityMainT.logTag;
        DebugLog.trace();
        // These run before any branch, so progress is hidden and the tab-change flag is cleared
        // for every result, including cancelled ones.
        activityMainT.hideProgress();
        activityMainT.isTabChanging = false;
        if (requestCode == null || requestCode.intValue() != 44444) {
            if (requestCode != null && requestCode.intValue() == 0) {
                switch (activityResult.getResultCode()) {
                    case 2999:
                        // `intent` is non-null here because the request code came from it. The
                        // default of true means the views are rebuilt when the extra is absent.
                        if (intent.getBooleanExtra("check", true)) {
                            activityMainT.setupViews();
                        }
                        break;
                    case 8100:
                        if (intent.getBooleanExtra("end", true)) {
                            activityMainT.setupViews();
                        }
                        break;
                    case 8999:
                        if (intent.getBooleanExtra("end", true)) {
                            // The new shop-open row takes brand, store, open date, POS and shift
                            // from preferences, clears the stop fields, and marks day-close and
                            // send as "N".
                            ContentValues contentValues = new ContentValues();
                            SharedPreferences preferences = activityMainT.preferences;
                            JsonValues.putPrefsPair(preferences, contentValues, "SO_BRAND", preferences, "SO_STORE");
                            contentValues.put("SO_DATE", AppUtils.getOpenDate(preferences));
                            contentValues.put("SO_POS", AppUtils.getPos(preferences));
                            contentValues.put("SO_SHIFT", AppUtils.getShift(preferences));
                            contentValues.put("SO_STOP", "");
                            contentValues.put("SO_STOPUSER", "");
                            contentValues.put("SO_TOSSAMT", "0");
                            contentValues.put("SO_DAYCLOSE", "N");
                            contentValues.put("SO_SENDYN", "N");
                            JsonValues.putPrefs(contentValues, preferences, "SO_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3), "SO_UPID");
                            TableRecord tableRecord = new TableRecord(contentValues, "TB_SHOPOPEN");
                            String userId = AppUtils.getUserId(preferences);
                            PosOrderStore posOrderStore = activityMainT.dbHelper;
                            // The close rows are deleted only after the open record has been
                            // saved, so a failed save leaves the close data in place.
                            boolean saved = posOrderStore.saveRecord(tableRecord, userId);
                            activityMainT.logAlert("마감취소 저장 결과 : " + saved);
                            app.pos.AppUtils appUtils = activityMainT.repository;
                            if (saved) {
                                // The delete is keyed by the same brand, store, open date, POS and
                                // shift as the open record. Any count of 0 or more counts as
                                // success, so matching no rows still reports deleted.
                                if (posOrderStore.deleteRows("TB_SHOPCLOSE", "SC_BRAND = ? AND SC_STORE = ? AND SC_DATE = ? AND SC_POS = ? AND SC_SHIFT = ?", new String[]{AppUtils.getBrand(preferences), AppUtils.getStore(preferences), AppUtils.getOpenDate(preferences), AppUtils.getPos(preferences), AppUtils.getShift(preferences)}) >= 0) {
                                    deleted = true;
                                }
                                activityMainT.logAlert("마감데이터 삭제 결과 : " + deleted);
                                if (deleted) {
                                    // A successful save reports under code 8100 whether or not the
                                    // delete worked, with only the message changed; a failed save
                                    // uses 9999. Each alert uses a 2000 ms timeout.
                                    CustomActivity.showTimeoutAlert(activityMainT, 8100, appUtils.processedSuccessfully(), 2000L, true, 16);
                                } else {
                                    CustomActivity.showTimeoutAlert(activityMainT, 8100, appUtils.processingError(), 2000L, true, 16);
                                }
                            } else {
                                CustomActivity.showTimeoutAlert(activityMainT, 9999, appUtils.processingError(), 2000L, true, 16);
                            }
                            // Views are rebuilt after each of the three outcomes.
                            activityMainT.setupViews();
                        }
                        break;
                }
            }
        } else if (PaymentMessages.commitPending) {
            DebugLog.trace();
            PaymentMessages.commitPending = false;
            System.currentTimeMillis();
            // `orderPageFragment` is checked before `getOrderFragment()` is called, and the commit
            // runs only while that fragment reports itself active.
            if (activityMainT.orderPageFragment != null && activityMainT.getOrderFragment().isActive()) {
                activityMainT.getOrderFragment().processPendingCommit();
            }
        }
    }
}
