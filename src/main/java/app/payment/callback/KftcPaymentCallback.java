/*
 * Handles a KftcPayment screen's animation ends and the result that comes back from the launched
 * payment app. As an animation callback, step 1 starts the Lottie animation, and any other step
 * hides the overlay and cancels the animation. As a result listener, success goes to
 * finishWithResult. On failure it reads the outputData and inputData maps, builds an error message
 * and closes the screen with code 0, showing an alert unless the error text contains the fixed
 * phrase checked below.
 */
package app.payment.callback;

import activityresult.ActivityResult;
import activityresult.ActivityResultListener;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.download.SalesDataUtils;
import app.ui.base.CustomActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import compat.IntentExtras;
import app.log.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import java.io.Serializable;
import java.util.HashMap;

public final class KftcPaymentCallback implements ActivityResultListener, YoYo.AnimatorCallback {
    /**
     * PaymentAnimationJob creates this with 1 after zooming in and 2 after zooming out, and call
     * treats only 1 specially.
     */
    public final int step;
    public final KftcPayment payment;

    public KftcPaymentCallback(KftcPayment kftcPayment, int i) {
        this.step = i;
        this.payment = kftcPayment;
    }

    @Override
    public void call(Animator animator) {
        KftcPayment kftcPayment = payment;
        switch (step) {
            case 1:
                int i = KftcPayment.DEFAULT_STATUS;
                kftcPayment.getBinding().content.lottieView.playAnimation();
                return;
            default:
                int i2 = KftcPayment.DEFAULT_STATUS;
                kftcPayment.getBinding().content.overlayLayout.setVisibility(View.GONE);
                LottieAnimationView lottieAnimationView = kftcPayment.getBinding().content.lottieView;
                lottieAnimationView.cancelAnimation();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = new ActivityResult(((androidx.activity.result.ActivityResult) obj).getData(), ((androidx.activity.result.ActivityResult) obj).getResultCode());
        int i = KftcPayment.DEFAULT_STATUS;
        Intent intent = activityResult.data;
        // A result without data is ignored entirely, even RESULT_OK, so nothing is finished or
        // closed.
        if (intent == null) {
            return;
        }
        KftcPayment kftcPayment = payment;
        boolean z = kftcPayment.requestCode == 8742;
        SalesDataUtils.logIntentExtras(intent);
        if (activityResult.resultCode == Activity.RESULT_OK) {
            kftcPayment.finishWithResult(intent, z);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Serializable outputData;
        // From API 33 the maps are read through IntentExtras, and older versions drop any value
        // that is not a HashMap; in both cases a missing map becomes an empty one.
        if (sdkInt >= 33) {
            outputData = IntentExtras.getOutputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("outputData");
            outputData = serializableExtra instanceof HashMap ? serializableExtra : null;
        }
        HashMap hashMap = (HashMap) outputData;
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.size();
        String str3 = kftcPayment.logTag;
        DebugLog.trace();
        Serializable inputData;
        if (sdkInt >= 33) {
            inputData = IntentExtras.getInputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("inputData");
            inputData = serializableExtra instanceof HashMap ? serializableExtra : null;
        }
        HashMap hashMap2 = (HashMap) inputData;
        if (hashMap2 == null) {
            hashMap2 = new HashMap<>();
        }
        hashMap2.size();
        DebugLog.trace();
        String str4 = "";
        String str5 = "KFTC-OneCAP: 결제승인 요청 오류";
        String string;
        try {
            // String.valueOf turns a missing errorMsg into the text "null", not an empty string.
            string = String.valueOf(intent.getStringExtra("errorMsg"));
            try {
                String str6 = "";
                // A non-empty map must hold both RESPONSEDISPLAY and TRANSCODE; if either is
                // missing, checkNotNull throws and str5 keeps its default. For example, TRANSCODE
                // "A1", errorMsg "E" and RESPONSEDISPLAY "D" give "[A1] E D".
                if (!hashMap.isEmpty()) {
                    Object obj2 = hashMap.get("RESPONSEDISPLAY");
                    Intrinsics.checkNotNull(obj2);
                    str6 = (String) obj2;
                    Object obj3 = hashMap.get("TRANSCODE");
                    Intrinsics.checkNotNull(obj3);
                    str4 = (String) obj3;
                }
                str5 = "[" + str4 + "] " + string + " " + str6;
            } catch (Exception unused) {
                // keeps the default error message
            }
        } catch (Exception unused2) {
            // Reached only if reading errorMsg throws, and the error text then stays empty.
            string = str4;
        }
        StringUtils.trim(string).toString();
        DebugLog.trace();
        DebugLog.trace();
        // A match closes the screen with code 0 and a wrapper intent holding the original intent
        // as "result" and "status" set to "fail", with no log and no alert.
        if (StringUtils.contains(StringUtils.trim(string).toString(), "이미취소된 거래", false)) {
            Intent intent2 = new Intent();
            intent2.putExtra("result", intent);
            intent2.putExtra("status", "fail");
            kftcPayment.setResult(0, intent2);
            kftcPayment.closeActivity();
            return;
        }
        kftcPayment.logAlert(str3 + ": 신용카드or현금영수증.승인/취소.거절/오류: " + str5);
        // The alert uses id 8743 and the built message, and the original intent goes back
        // unchanged with code 0.
        CustomActivity.showTimeoutAlert(kftcPayment, 8743, str5, 0L, false, 28);
        kftcPayment.setResult(0, intent);
        kftcPayment.closeActivity();
    }
}
