/*
 * Handles activity results returned to a HomeFragment, and mode chooses one of two branches. Mode
 * 0 closes the overlay and starts ActivityDownProgress when a 3001 result does not say otherwise.
 * It then uses the returned request code, 44445 or 44444, to either update the main activity's
 * animations or refresh its order list once. Every other mode either downloads an APK through
 * ApkUpdater or shows a cancel alert on a 3001 result, then logs.
 */
package app.home;

import app.ui.base.CustomActivity;

import android.content.Intent;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.activity.common.ActivityDownProgress;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.touch.PaymentMessages;

import app.download.ApkUpdater;

import kotlin.jvm.internal.Intrinsics;

import app.log.DebugLog;

public final class UpdateResultCallback implements ActivityResultCallback {

    public final int mode;

    /**
     * Despite the name, this holds the HomeFragment that supplies the parent activity, the
     * launcher and the download values.
     */
    public final HomeFragment activity;

    public UpdateResultCallback(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.activity = homeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Integer id;
        HomeFragment homeFragment = this.activity;
        int mode = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent intent = activityResult.getData();
                id = null;
                if (intent != null) {
                    // The extra key is read exactly as "reqeustCode". An intent without it gives
                    // -1, which matches neither 44445 nor 44444.
                    id = Integer.valueOf(intent.getIntExtra("reqeustCode", -1));
                }
                String str = homeFragment.screenTag;
                DebugLog.log();
                homeFragment.getParentActivity().dismissOverlay();
                int resultCode = activityResult.getResultCode();
                // "end" defaults to true here, so a 3001 result without that flag still starts the
                // download progress screen.
                if (resultCode == 3001 && intent != null && intent.getBooleanExtra("end", true)) {
                    homeFragment.getParentActivity().logAlert(
                            homeFragment.screenTag + " 최신버전.다운로드.진행");
                    Intent i = new Intent(homeFragment.getParentActivity(), ActivityDownProgress.class);
                    i.putExtra("resultCode", 3001);
                    // Runs through secondResultLauncher, so the progress screen's result comes
                    // back to whichever callback that launcher holds, and not to this one.
                    homeFragment.secondResultLauncher.launch(i);
                }
                if (id != null && id.intValue() == 44445) {
                    if (resultCode == 2222) {
                        // Runs only for request 44445 with result 2222. The parent must be an
                        // ActivityMainT, or the cast throws.
                        ActivityMainT mainActivity = (ActivityMainT) homeFragment.getParentActivity();
                        mainActivity.updateAnimations();
                        break;
                    } else {
                        break;
                    }
                } else if (id != null && id.intValue() == 44444 && PaymentMessages.refreshPending) {
                    DebugLog.log();
                    // The flag is cleared before the refresh is tried, so one pending refresh is
                    // used up even when the order fragment is null or not added.
                    PaymentMessages.refreshPending = false;
                    ActivityMainT mainActivity = (ActivityMainT) homeFragment.getParentActivity();
                    if (mainActivity.orderPageFragment != null && mainActivity.getOrderFragment().isAdded()) {
                        mainActivity.getOrderFragment().refreshOrders();
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent i15 = activityResult.getData();
                if (i15 != null) {
                    i15.getIntExtra("requestCode", -1);
                }
                // As in mode 0, "end" defaults to true, so only an explicit false ends in the
                // cancel alert.
                if (activityResult.getResultCode() == 3001 && i15 != null) {
                    if (i15.getBooleanExtra("end", true)) {
                        homeFragment.getParentActivity().logAlert("downUrl : " + homeFragment.selectedDate);
                        homeFragment.getParentActivity().logAlert(
                                "fileName : " + homeFragment.emptyText);
                        String tag = ApkUpdater.TAG;
                        // The values logged as downUrl and fileName, selectedDate and emptyText,
                        // are the ones passed to downloadApk along with uiHandler. They must be
                        // set before this result arrives.
                        ApkUpdater.downloadApk(homeFragment.getParentActivity(), homeFragment.selectedDate,
                                homeFragment.emptyText, homeFragment.uiHandler);
                    } else {
                        // The cancel alert uses the text from appSettings.cancel().
                        CustomActivity.showAlert(
                                homeFragment.getParentActivity(), 2, homeFragment.appSettings.cancel(),
                                null, false, false, null, null, 252);
                    }
                }
                String str2 = homeFragment.screenTag;
                DebugLog.log();
                break;
        }
    }
}
