/*
 * Dispatches one finished result, picked by kind, to the object that asked for it. Kinds 0 and 5
 * parse a version-check response for the start-up activity and the home screen, and kind 1 writes
 * a socket log line. Kinds 2 and 6 run a deferred action, and 3 and 7 cancel a task, but only
 * while their fragment is still active and bound. Kind 4 reports a pending-payment outcome, and
 * any other kind turns a master-delete response into a Boolean callback. Response maps carry a
 * "state" string and a JSON "data" string, whose CODE field "S00000" marks success; run casts
 * payload and target without checking them.
 */
package app.payment;

import com.google.gson.JsonElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.order.FtoFragment;
import app.payment.pending.PendingPaymentFragment;
import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.pos.AppUtils;
import app.receipt.PhoneAuthFragment;
import app.receipt.TableOrderFragment;
import app.home.HomeFragment;
import app.rollout.JsonParser;
import app.sync.PosSync;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityInitialization;
import com.tellevex.unionlite.activity.ActivityMainT;
import app.callback.Action;
import app.callback.ResultCallback;
import app.config.ApiConfig;
import app.task.Cancelable;
import app.util.ResourceResolver;
import app.log.DebugLog;

import java.util.HashMap;

/** 백그라운드에서 완료된 작업의 결과를 종류별로 처리한다. */
public final class ResponseTask implements Action {
    /**
     * Fixes which concrete types run expects in payload and target, so all three must be set
     * together.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The argument order is payload, kind, target. A null target is checked only in the default
     * branch, where it stands for an absent callback.
     */
    public ResponseTask(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 2, whose branch runs the action only while this phone-auth fragment is active and
     * still bound to its view.
     */
    public ResponseTask(PhoneAuthFragment payload, Function0 action) {
        this.kind = 2;
        this.payload = payload;
        this.target = (Lambda) action;
    }

    /**
     * Fixes kind 6: the action runs only while this FtoFragment is active and still bound. Because
     * of the cast, action must be a Kotlin Lambda, or construction throws ClassCastException.
     */
    public ResponseTask(FtoFragment payload, Function0 action) {
        this.kind = 6;
        this.payload = payload;
        this.target = (Lambda) action;
    }

    /** Kind and payload only (the form CallbackDispatcher kind 22 builds); no target. */
    public ResponseTask(int kind, Object payload) {
        this(payload, kind, null);
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                HashMap response = (HashMap) payload;
                ActivityInitialization activityInitialization = (ActivityInitialization) target;
                try {
                    // A missing key yields null, and a null state never equals "success", so it
                    // takes the communication-failure path.
                    String state = (String) response.get("state");
                    String data = (String) response.get("data");
                    activityInitialization.logAlert(activityInitialization.logPrefix + "[API-버전체크] 응답전문: " + data);
                    // Every path in this branch ends in checkAuthentication except the one that
                    // shows the download prompt.
                    if (Intrinsics.areEqual(state, "success")) {
                        JsonElement root = JsonParser.parse(data);
                        // A missing CODE, DATA or Version field makes the chained getters throw,
                        // and the catch below still continues to checkAuthentication.
                        String code = root.getAsJsonObject().get("CODE").getAsString();
                        root.getAsJsonObject().get("MSG").getAsString();
                        JsonElement dataElement = root.getAsJsonObject().get("DATA");
                        if (Intrinsics.areEqual(code, "S00000")) {
                            DebugLog.log();
                            JsonElement version = dataElement.getAsJsonObject().get("Version");
                            String number = version.getAsJsonObject().get("No").getAsString();
                            Intrinsics.checkNotNullExpressionValue(number, "getAsString(...)");
                            // A non-numeric value makes parseInt throw NumberFormatException,
                            // which also ends in the catch.
                            Integer.parseInt(number);
                            String versionCode = version.getAsJsonObject().get("VersionCode").getAsString();
                            Intrinsics.checkNotNullExpressionValue(versionCode, "getAsString(...)");
                            // The server's VersionCode is kept in deviceState and compared below
                            // with the activity's own versionCode.
                            activityInitialization.deviceState = Integer.parseInt(versionCode);
                            String fileName = version.getAsJsonObject().get("FileName").getAsString();
                            Intrinsics.checkNotNullParameter(fileName, "<set-?>");
                            // The server fields land in the activity as follows: FileName in
                            // partnerId, VersionName in authKeyValue (used in the prompt text),
                            // DownUrl in storeCode and AppName in authNoValue (compared with the
                            // stored name).
                            activityInitialization.partnerId = fileName;
                            Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("EssentialYn").getAsString(), "<set-?>");
                            String versionName = version.getAsJsonObject().get("VersionName").getAsString();
                            Intrinsics.checkNotNullParameter(versionName, "<set-?>");
                            activityInitialization.authKeyValue = versionName;
                            String index = version.getAsJsonObject().get("Idx").getAsString();
                            Intrinsics.checkNotNullExpressionValue(index, "getAsString(...)");
                            Integer.parseInt(index);
                            String downUrl = version.getAsJsonObject().get("DownUrl").getAsString();
                            Intrinsics.checkNotNullParameter(downUrl, "<set-?>");
                            activityInitialization.storeCode = downUrl;
                            String appName = version.getAsJsonObject().get("AppName").getAsString();
                            Intrinsics.checkNotNullParameter(appName, "<set-?>");
                            activityInitialization.authNoValue = appName;
                            Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("UseYn").getAsString(), "<set-?>");
                            DebugLog.log();
                            // For example, a server code of 12 against a local 10 goes on to the
                            // name check. A server code of 10 against 10, or any lower value, goes
                            // straight to authentication.
                            if (activityInitialization.deviceState > activityInitialization.versionCode) {
                                String latestAppName = activityInitialization.authNoValue;
                                SharedPreferences sharedPreferences = activityInitialization.preferences;
                                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                                // The prompt appears only when the server's AppName equals the
                                // stored "unionAppName", which defaults to "AndroidLitePos" when
                                // unset. On a mismatch, start-up continues to authentication
                                // without offering the update.
                                if (Intrinsics.areEqual(latestAppName, String.valueOf(sharedPreferences.getString("unionAppName", "AndroidLitePos")))) {
                                    PaymentMessages paymentMessages = PaymentMessages.instance;
                                    // The text joins the repository's latest-version string, " V-"
                                    // and the stored VersionName, then a newline and the
                                    // confirm-download string.
                                    CustomActivity.showAlert(activityInitialization, 3001, activityInitialization.getRepository().latestVersion() + " V-" + activityInitialization.authKeyValue + "\n" + activityInitialization.getRepository().confirmDownload(), null, false, false, null, null, 252);
                                    return;
                                }
                                activityInitialization.checkAuthentication();
                                return;
                            }
                            activityInitialization.checkAuthentication();
                            return;
                        }
                        // A CODE other than "S00000" skips the version fields and goes straight to
                        // authentication.
                        DebugLog.log();
                        activityInitialization.checkAuthentication();
                        return;
                    }
                    activityInitialization.logAlert(activityInitialization.logPrefix + "[API-버전체크] 통신실패.상태: " + state);
                    activityInitialization.checkAuthentication();
                    return;
                } catch (Exception e) {
                    activityInitialization.logAlert(activityInitialization.logPrefix + "[API-버전체크] 응답처리.오류: " + e);
                    activityInitialization.checkAuthentication();
                    return;
                }
            // Kind 1 expects the activity in payload and the message string in target.
            case 1:
                ((ActivityMainT) payload).logAlert(ResourceResolver.concat(((ActivityMainT) payload).logTag, " DBSocketManager: ").append((String) target).toString());
                return;
            // A result that arrives after the screen closed, or after its view was gone, is
            // dropped without running the action.
            case 2:
                PhoneAuthFragment phoneAuthFragment = (PhoneAuthFragment) payload;
                if (phoneAuthFragment.isActive() && phoneAuthFragment.binding != null) {
                    ((Function0) target).invoke();
                    return;
                }
                return;
            // Uses the same guard as kind 2, but target is a Cancelable to cancel rather than an
            // action to run.
            case 3:
                TableOrderFragment tableOrderFragment = (TableOrderFragment) payload;
                if (tableOrderFragment.isActive() && tableOrderFragment.binding != null) {
                    ((Cancelable) target).cancel();
                    return;
                }
                return;
            case 4:
                PendingPaymentFragment pendingPaymentFragment = (PendingPaymentFragment) payload;
                // If the fragment is unbound or inactive, nothing happens, not even the overlay
                // dismissal.
                if (pendingPaymentFragment.binding != null && pendingPaymentFragment.isActive()) {
                    CustomActivity activity = pendingPaymentFragment.parentActivity;
                    // parentActivity is a late-initialized property. Reading it before assignment
                    // raises UninitializedPropertyAccessException rather than yielding null, and
                    // the same check is repeated before each of the three reads.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                        throw null;
                    }
                    activity.dismissOverlay();
                    // The list is refreshed before the message is chosen, whichever result type
                    // arrived.
                    pendingPaymentFragment.refreshList();
                    PaymentResult paymentResult = (PaymentResult) target;
                    String message;
                    // Committed, Prepared and Aborted fall back to a fixed text when StringsKt.isBlank
                    // holds for their message. Failure's message is used as is.
                    if (paymentResult instanceof Committed) {
                        message = ((Committed) paymentResult).message;
                        if (StringsKt.isBlank(message)) {
                            message = "결제 저장이 확인되었습니다.";
                        }
                    } else if (paymentResult instanceof Prepared) {
                        message = ((Prepared) paymentResult).message;
                        if (StringsKt.isBlank(message)) {
                            message = "결제 예약이 유지 중입니다.";
                        }
                    } else if (paymentResult instanceof Aborted) {
                        message = ((Aborted) paymentResult).message;
                        if (StringsKt.isBlank(message)) {
                            message = "결제 예약이 취소되었습니다.";
                        }
                    } else {
                        // Any other PaymentResult subtype throws NoWhenBranchMatchedException,
                        // after the overlay dismissal and the list refresh have already run.
                        if (!(paymentResult instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        message = ((Failure) paymentResult).message;
                    }
                    CustomActivity logActivity = pendingPaymentFragment.parentActivity;
                    if (logActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                        throw null;
                    }
                    // The same message is written to the log with the fragment's logTag and also
                    // shown in a timeout alert.
                    logActivity.logAlert(pendingPaymentFragment.logTag + " 처리 결과: " + message);
                    CustomActivity alertActivity = pendingPaymentFragment.parentActivity;
                    if (alertActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                        throw null;
                    }
                    CustomActivity.showTimeoutAlert(alertActivity, 9999, message, 0L, false, 28);
                    return;
                }
                return;
            case 5:
                HashMap checkResponse = (HashMap) payload;
                HomeFragment homeFragment = (HomeFragment) target;
                try {
                    String state = (String) checkResponse.get("state");
                    String data = (String) checkResponse.get("data");
                    CustomActivity parentActivity = homeFragment.getParentActivity();
                    AppUtils appUtils = homeFragment.appSettings;
                    parentActivity.logAlert(homeFragment.screenTag + "[API-버전체크] 응답전문: " + data);
                    // Unlike kind 0, the failure paths here only log or alert, and nothing runs
                    // afterwards.
                    if (!Intrinsics.areEqual(state, "success")) {
                        homeFragment.getParentActivity().logAlert(homeFragment.screenTag + "[API-버전체크] 통신실패.상태: " + state);
                        return;
                    }
                    JsonElement root = JsonParser.parse(data);
                    String code = root.getAsJsonObject().get("CODE").getAsString();
                    String message = root.getAsJsonObject().get("MSG").getAsString();
                    JsonElement dataElement = root.getAsJsonObject().get("DATA");
                    if (!Intrinsics.areEqual(code, "S00000")) {
                        // E00007 is treated as the up-to-date reply and gets its own fixed alert.
                        // Any other non-success code shows the server's MSG, which must be
                        // non-null, or checkNotNull throws into the catch.
                        if (Intrinsics.areEqual(code, "E00007")) {
                            CustomActivity.showAlert(homeFragment.getParentActivity(), 9999, "최신 버전입니다.", null, false, false, null, null, 236);
                            return;
                        }
                        DebugLog.log();
                        CustomActivity alertActivity = homeFragment.getParentActivity();
                        Intrinsics.checkNotNull(message);
                        CustomActivity.showAlert(alertActivity, 9999, message, null, false, false, null, null, 236);
                        return;
                    }
                    DebugLog.log();
                    // The fields are copied to the fragment: AppCode to selectedStore, VersionName
                    // to selectedBrand, the parsed VersionCode to selectedIndex and DownloadUrl to
                    // selectedDate. The remaining string fields are only null-checked, so a
                    // missing one still ends in the catch.
                    JsonElement version = dataElement.getAsJsonObject().get("Version");
                    String appCode = version.getAsJsonObject().get("AppCode").getAsString();
                    Intrinsics.checkNotNullParameter(appCode, "<set-?>");
                    homeFragment.selectedStore = appCode;
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("AppName").getAsString(), "<set-?>");
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("ReleaseType").getAsString(), "<set-?>");
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("UpdateType").getAsString(), "<set-?>");
                    String versionName = version.getAsJsonObject().get("VersionName").getAsString();
                    Intrinsics.checkNotNullParameter(versionName, "<set-?>");
                    homeFragment.selectedBrand = versionName;
                    String versionCode = version.getAsJsonObject().get("VersionCode").getAsString();
                    Intrinsics.checkNotNullExpressionValue(versionCode, "getAsString(...)");
                    homeFragment.selectedIndex = Integer.parseInt(versionCode);
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("ForceUpdateYn").getAsString(), "<set-?>");
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("DownloadType").getAsString(), "<set-?>");
                    Intrinsics.checkNotNullParameter(version.getAsJsonObject().get("PasswordYn").getAsString(), "<set-?>");
                    String downloadUrl = version.getAsJsonObject().get("DownloadUrl").getAsString();
                    Intrinsics.checkNotNullParameter(downloadUrl, "<set-?>");
                    homeFragment.selectedDate = downloadUrl;
                    DebugLog.log();
                    int latestVersionCode = homeFragment.selectedIndex;
                    Context context = homeFragment.context;
                    int installedVersionCode;
                    // If the package lookup fails, the installed version counts as -1, so any
                    // latest code of 0 or more goes on to the update path.
                    try {
                        installedVersionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        installedVersionCode = -1;
                    }
                    // For example, latest 15 against installed 14 continues to the app-code check,
                    // while 14 against 14 shows the up-to-date toast.
                    if (latestVersionCode <= installedVersionCode) {
                        CustomActivity.showToast(homeFragment.getParentActivity(), "최신 버전입니다.");
                        return;
                    }
                    String currentAppCode = homeFragment.selectedStore;
                    SharedPreferences sharedPreferences = homeFragment.sharedPreferences;
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                    // The download prompt appears only when AppCode matches the stored
                    // "unionAppCode", which defaults to "ANDROID_POS". Otherwise an app-name
                    // mismatch alert is shown.
                    if (Intrinsics.areEqual(currentAppCode, String.valueOf(sharedPreferences.getString("unionAppCode", "ANDROID_POS")))) {
                        PaymentMessages paymentMessages = PaymentMessages.instance;
                        CustomActivity.showAlert(homeFragment.getParentActivity(), 3001, appUtils.latestVersion() + " V-" + homeFragment.selectedBrand + "\n" + appUtils.confirmDownload(), null, false, false, null, null, 252);
                        return;
                    }
                    CustomActivity.showAlert(homeFragment.getParentActivity(), 9999, "앱 네임이 불일치 합니다. 관리자에게 문의하세요", null, false, false, null, null, 236);
                    return;
                } catch (Exception e) {
                    // Parse and lookup failures are logged and flagged through DebugLog.markError,
                    // and no alert is shown.
                    homeFragment.getParentActivity().logAlert(homeFragment.screenTag + "[API-버전체크] 응답처리.오류: " + e);
                    e.toString();
                    DebugLog.markError();
                    return;
                }
            case 6:
                FtoFragment ftoFragment = (FtoFragment) payload;
                if (ftoFragment.isActive() && ftoFragment.binding != null) {
                    ((Function0) target).invoke();
                    return;
                }
                return;
            // Uses the same cancel-under-guard rule as kind 3, applied to an FtoFragment.
            case 7:
                FtoFragment cancelingFragment = (FtoFragment) payload;
                if (cancelingFragment.isActive() && cancelingFragment.binding != null) {
                    ((Cancelable) target).cancel();
                    return;
                }
                return;
            default:
                HashMap deleteResponse = (HashMap) payload;
                // The callback may be null, and each call site checks it. It receives TRUE only
                // when state is "success" and CODE is "S00000".
                ResultCallback resultCallback = (ResultCallback) target;
                try {
                    String state = (String) deleteResponse.get("state");
                    String data = (String) deleteResponse.get("data");
                    ApiConfig fileLogger = PosSync.fileLogger;
                    // Unlike the other branches, logging here goes through PosSync.writeLog rather
                    // than an activity.
                    PosSync.writeLog("[샘플유틸] [API-기본마스터삭제] 응답전문: " + data);
                    if (Intrinsics.areEqual(state, "success")) {
                        JsonElement root = JsonParser.parse(data);
                        String code = root.getAsJsonObject().get("CODE").getAsString();
                        root.getAsJsonObject().get("MSG").getAsString();
                        root.getAsJsonObject().get("DATA");
                        if (Intrinsics.areEqual(code, "S00000")) {
                            DebugLog.log();
                            if (resultCallback != null) {
                                resultCallback.onResult(Boolean.TRUE);
                            }
                        } else {
                            if (resultCallback != null) {
                                resultCallback.onResult(Boolean.FALSE);
                            }
                            DebugLog.log();
                        }
                    } else {
                        if (resultCallback != null) {
                            resultCallback.onResult(Boolean.FALSE);
                        }
                        PosSync.writeLog("[샘플유틸][API-기본마스터삭제] 통신실패.상태: " + state);
                    }
                } catch (Exception e) {
                    // A non-success CODE, a non-success state and any exception all report FALSE.
                    // An exception thrown from inside the TRUE call is also caught here, and the
                    // callback is then called again with FALSE.
                    if (resultCallback != null) {
                        resultCallback.onResult(Boolean.FALSE);
                    }
                    ApiConfig fileLogger = PosSync.fileLogger;
                    PosSync.writeLog("[샘플유틸][API-기본마스터삭제] 응답처리.오류: " + e);
                }
                return;
        }
    }
}
