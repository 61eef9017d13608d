/*
 * Shows a message popup with a progress view that scales across over a time taken from the Intent.
 * onCreate inflates the layout by hand and checks that eight child views exist, throwing a
 * NullPointerException naming the first missing one. It then builds ActivityTimeoutBinding from
 * six of them. A confirm extra decides whether the confirm button or the whole content area gets
 * the click listener. closeActivity clears the level's shown flag, cancels the progress animation,
 * plays the hide animation and posts a TimeoutFinishTask 200 ms later. The back-press callback is
 * added in onCreate and removed in onDestroy.
 */
package com.tellevex.unionlite.activity.common;

import com.tellevex.unionlite.R;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

import app.ui.base.UnitLambda;
import app.ui.base.AnimationEndListener;
import app.ui.base.TimeoutAlertClickListener;
import app.ui.base.BackPressHandler;
import app.ui.base.CustomActivity;
import app.ui.base.TimeoutFinishTask;

import app.binding.ActivityTimeoutBinding;

import app.rollout.JsonParser;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;



public final class ActivityTimeoutAlert extends CustomActivity {
    public final String TAG = "ActivityTimeoutAlert";
    @Override
    public final String getTag() {
        return TAG;
    }

    public final String TITLE = "타임아웃알랏팝업";
    @Override
    public final String getScreenName() {
        return TITLE;
    }
    /**
     * The guarded block runs only while overlayHidden is true, but finish and applyTransition sit
     * outside it and run on every call.
     */
    public final void closeActivity() {
        if (overlayHidden) {
            overlayHidden = false;
            // level picks one of the six shown flags; any value outside 1 to 5 clears shown6.
            switch (level) {
                case 1:
                    JsonParser.shown1 = false;
                    break;
                case 2:
                    JsonParser.shown2 = false;
                    break;
                case 3:
                    JsonParser.shown3 = false;
                    break;
                case 4:
                    JsonParser.shown4 = false;
                    break;
                case 5:
                    JsonParser.shown5 = false;
                    break;
                default:
                    JsonParser.shown6 = false;
            }

            logAlert("타임알럿 팝업 종료");
            try {
                //스톱되어 있으면 에러남
                timeoutAlertBinding.progressView.getAnimation().cancel();
            } catch (Exception e) {
                logAlert("종료시.애니메이션.취소 오류: " + e) ;
            }
            Animation hiddenAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            timeoutAlertBinding.contentLayout.startAnimation(hiddenAnimation);

            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            // The mode-0 TimeoutFinishTask is posted 200 ms later on the main looper, after the
            // hide animation has started.
            new Handler(Looper.getMainLooper()).postDelayed(new TimeoutFinishTask(this, 0), 200L);
        }
        finish();
        applyTransition();
    }

    public ActivityTimeoutAlert() {
    }
    public static int companionValue;

    public final void closePopup() {
        closeActivity();
    }

    /**
     * Plays only the exit transition; it does not call finish.
     */
    public final void afterFinish() {
        applyTransition();
    }

    /**
     * Kept in a field so onDestroy can remove the same callback it registered.
     */
    public BackPressHandler onBackPressedCallback;
    public ActivityTimeoutBinding timeoutAlertBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so nothing is shown until every lookup below
        // succeeds.
        View view = getLayoutInflater().inflate(2131558457, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int missingId;
        // each required child view is looked up; the first missing id is reported
        findViews:
        {
            missingId = 2131364708;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                // break findViews leaves the block and skips setContentView, so the code goes
                // straight to the exception naming missingId.
                break findViews;
            }
            missingId = 2131364709;
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (confirmButton == null) {
                break findViews;
            }
            missingId = 2131364710;
            TextView progressView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (progressView == null) {
                break findViews;
            }
            missingId = 2131364711;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (contentLayout == null) {
                break findViews;
            }
            missingId = 2131364712;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (messageView == null) {
                break findViews;
            }
            missingId = 2131364713;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = 2131364714;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = 2131364715;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            // Only six references go into the binding, and rootLayout fills two of them; the other
            // looked-up views are checked for existence only.
            timeoutAlertBinding = new ActivityTimeoutBinding(rootLayout, rootLayout, confirmButton, progressView, contentLayout, messageView);
            setContentView(rootLayout);
            logAlert("" + "화면오픈");
            hideSystemBars(this, (ConstraintLayout) timeoutAlertBinding.dpMainLayout);
            getIntent().getStringExtra("speechmsg");
            String message = getIntent().getStringExtra("msg");
            timeoutAlertBinding.messageView.setText(message);
            Typeface typeface = getViewFont();
            timeoutAlertBinding.messageView.setTypeface(typeface);
            Animation fadeAnimation = new ScaleAnimation(0, 1, 1, 1);
            // Example: a time extra of 5000 makes the scale take 5 s; without the extra it takes
            // 2000 ms.
            fadeAnimation.setDuration(getIntent().getLongExtra("time", 2000));
            timeoutAlertBinding.progressView.startAnimation(fadeAnimation);
            timeoutAlertBinding.progressView.getAnimation().setAnimationListener(new AnimationEndListener(1, this));
            // confirm defaults to false, so without the extra the listener goes on contentLayout
            // and the confirm button gets none here.
            if (getIntent().getBooleanExtra("confirm", false)) {
                timeoutAlertBinding.confirmButton.setOnClickListener(new TimeoutAlertClickListener(this, 0));
            } else {
                timeoutAlertBinding.contentLayout.setOnClickListener(new TimeoutAlertClickListener(this, 1));
            }
            hideThenRun(timeoutAlertBinding.contentLayout, UnitLambda.DELTA);
            onBackPressedCallback = new BackPressHandler(this);
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the same level flag as closeActivity after super.onDestroy, so the flag is reset
        // even when the popup ends without closeActivity.
        switch (level) {
            case 1:
                JsonParser.shown1 = false;
                break;
            case 2:
                JsonParser.shown2 = false;
                break;
            case 3:
                JsonParser.shown3 = false;
                break;
            case 4:
                JsonParser.shown4 = false;
                break;
            case 5:
                JsonParser.shown5 = false;
                break;
            default:
                JsonParser.shown6 = false;
        }
        onBackPressedCallback.remove();
    }

}
