/*
 * Handles the results of the initialization activity's start-up steps, with mode selecting the
 * step. Mode 0 takes a numeric status and logs it. If the trimmed store code or auth key is blank,
 * it checks again a second later. With order type 0 it runs an init-check coroutine whose step
 * callback feeds mode 1; otherwise it checks the POS number and main-POS IP, then starts a master
 * sync whose result comes back in mode 2. Mode 1 starts the data requests or the main activity,
 * and modes 2 and above hand a SyncResult to an OrderSyncTask on the activity's dummyHelper.
 */
package app.payment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.init.InitStepCallback;
import app.ui.base.CustomActivity;
import app.log.DebugLog;
import app.callback.ResultCallback;
import com.bumptech.glide.SalesSyncUtilKt;
import com.tellevex.unionlite.activity.ActivityInitialization;
import app.util.AppUtils;
import app.download.CommonUtil;
import sync.ProductSyncManager;
import sync.SyncResult;
import app.text.StringUtils;
import com.bumptech.glide.c_2;

public final class InitSyncCallback implements ResultCallback {

    public final int mode;
    public final ActivityInitialization activity;

    public InitSyncCallback(ActivityInitialization activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0: {
                // obj must be a Number. A value of 1 picks the first log line and any other value
                // the second, and the flow goes on the same way after either one.
                int intValue = ((Number) obj).intValue();
                ActivityInitialization initActivity = this.activity;
                if (intValue == 1) {
                    initActivity.logAlert("[API-\ud504\ub85c\uadf8\ub7a8 \uc811\uc18d \uccb4\ud06c] : \ucd5c\uadfc \uc811\uc18d\uc77c \uac31\uc2e0 \uc131\uacf5");
                } else {
                    initActivity.logAlert("[API-\ud504\ub85c\uadf8\ub7a8 \uc811\uc18d \uccb4\ud06c] : \ucd5c\uadfc \uc811\uc18d\uc77c \uac31\uc2e0 \uc2e4\ud328");
                }
                int defaultState = ActivityInitialization.DEFAULT_STATE;
                SharedPreferences preferences = initActivity.preferences;
                // Both values are trimmed before the blank check, so a stored value of only spaces
                // counts as missing and leads to the one-second recheck at the bottom.
                String storeCode = StringUtils.trim(AppUtils.getStoreCode(preferences)).toString();
                String authKey = StringUtils.trim(AppUtils.getAuthKey(preferences)).toString();
                String logPrefix = initActivity.logPrefix;
                DebugLog.flush();
                if (!StringUtils.isBlank(storeCode) && !StringUtils.isBlank(authKey)) {
                    // A nonzero order type takes the order-POS path, which needs a POS number and
                    // main-POS IP. Order type 0 skips those checks and goes to the init-check
                    // coroutine.
                    if (AppUtils.getOrderType(preferences) != 0) {
                        String posNumber = StringUtils.trim(AppUtils.getPos(preferences)).toString();
                        String mainPosIp = StringUtils.trim(AppUtils.getOrderSocketIp(preferences)).toString();
                        String masterSyncDate = CommonUtil.getPrefString(preferences, "mainPosMastSyncDt", "");
                        // A blank POS number or exactly "100" fails the check. For example, "100"
                        // logs the failure, calls onPosAuthInvalid and shows the 9999 alert, and
                        // no sync starts.
                        if (!StringUtils.isBlank(posNumber) && !posNumber.equals("100")) {
                            if (StringUtils.isBlank(mainPosIp)) {
                                initActivity.logAlert(logPrefix + "[\uc624\ub354\ud3ec\uc2a4 \uc778\uc99d] \uba54\uc778\ud3ec\uc2a4 IP \ud655\uc778 \uc2e4\ud328: ip="
                                        + mainPosIp);
                                initActivity.onMainPosIpMissing();
                                CustomActivity.showAlert(initActivity, 9999,
                                        "\uba54\uc778\ud3ec\uc2a4 IP \uc8fc\uc18c\uac00 \ub4f1\ub85d\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uba54\uc778\ud3ec\uc2a4 IP \uc8fc\uc18c\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694.",
                                        null, false, false, null, null, 236);
                            } else if (initActivity.masterSyncDoneThisRun && masterSyncDate.length() == 14) {
                                // Reached only when a master sync already finished during this run
                                // and the saved master sync date is exactly 14 characters. An
                                // empty or shorter date falls through to the next branch, which
                                // may start a new sync.
                                initActivity.logAlert(logPrefix + "[\uc624\ub354\ud3ec\uc2a4 \uc2dc\uc791] \uc774\ubc88 \uc2e4\ud589\uc5d0\uc11c \uc0c1\ud488\uc815\ubcf4 \ub3d9\uae30\ud654\uac00 \uc644\ub8cc\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.");
                                initActivity.startMainActivity();
                            } else if (!initActivity.masterSyncStarted && !initActivity.isFinishing() && !initActivity.isDestroyed()) {
                                // The flag is set before the sync call, so a repeated status
                                // result while the sync is running fails the guard above and no
                                // second sync starts. The guard also skips a finishing or
                                // destroyed activity.
                                initActivity.masterSyncStarted = true;
                                initActivity.showProgressDialog(initActivity,
                                        "\uba54\uc778\ud3ec\uc2a4 \uc0c1\ud488\uc815\ubcf4\ub97c \ub3d9\uae30\ud654\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
                                initActivity.logAlert(logPrefix + "[\uc624\ub354\ud3ec\uc2a4 \uc2dc\uc791] \uba54\uc778\ud3ec\uc2a4 \ub9c8\uc2a4\ud130 \ub3d9\uae30\ud654 \uc2dc\uc791");
                                // The sync result comes back through mode 2, which passes it to
                                // OrderSyncTask variant 0.
                                initActivity.productSyncManager.getValue().syncMaster(new InitSyncCallback(initActivity, 2));
                            }
                        } else {
                            initActivity.logAlert(logPrefix + "[\uc624\ub354\ud3ec\uc2a4 \uc778\uc99d] \ud3ec\uc2a4\ubc88\ud638 \ud655\uc778 \uc2e4\ud328: pos="
                                    + posNumber);
                            initActivity.onPosAuthInvalid();
                            CustomActivity.showAlert(initActivity, 9999,
                                    "\uc624\ub354\ud3ec\uc2a4 \uc778\uc99d\uc815\ubcf4\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc624\ub354\ud3ec\uc2a4 \uc778\uc99d\uc744 \ub2e4\uc2dc \uc9c4\ud589\ud574 \uc8fc\uc138\uc694.",
                                    null, false, false, null, null, 236);
                        }
                    } else {
                        // The next step is mode 1, which receives the Boolean result of the init
                        // check through InitStepCallback.
                        InitSyncCallback nextStep = new InitSyncCallback(initActivity, 1);
                        InitStepCallback stepCallback = new InitStepCallback(nextStep, 1, initActivity);
                        new InitCheckCoroutine(initActivity, stepCallback, null).start();
                    }
                } else {
                    // Stored credentials are not available yet; check again shortly.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new UiTask(initActivity, 1), 1000L);
                }
                return;
            }
            case 1: {
                // obj must be a Boolean. A false result does nothing, so start-up stops at this
                // step.
                if ((Boolean) obj) {
                    int defaultState = ActivityInitialization.DEFAULT_STATE;
                    String[] dataList = SalesSyncUtilKt.presetValues("datalist");
                    // An empty preset "datalist" goes straight to the main activity. Otherwise the
                    // retry counter, which SyncCoroutine increments, is set to zero before the
                    // request at index 0.
                    if (dataList.length == 0) {
                        activity.startMainActivity();
                    } else {
                        activity.retryCount = 0;
                        activity.sendNextDataRequest(0, dataList);
                    }
                }
                return;
            }
            case 2: {
                SyncResult result = (SyncResult) obj;
                // Mode 2 is the master-sync result from the order-POS path and passes variant 0.
                // Every other mode passes variant 1.
                activity.dummyHelper.post(new OrderSyncTask(activity, result, 0));
                return;
            }
            default: {
                SyncResult result = (SyncResult) obj;
                activity.dummyHelper.post(new OrderSyncTask(activity, result, 1));
                return;
            }
        }
    }
}
