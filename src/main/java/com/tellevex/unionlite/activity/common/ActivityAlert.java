package com.tellevex.unionlite.activity.common;

import app.session2.BindingFactory;

import app.ui.base.AlertButtonListener;
import app.ui.base.UnitLambda;
import app.ui.base.AnimationEndListener;
import app.ui.base.CustomActivity;

import app.rollout.JsonParser;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.binding.ResultRowBinding;

import z6.i;

public final class ActivityAlert extends CustomActivity {
    public final i bindingLazy;

    public final String TAG = "ActivityAlert";

    @Override
    public final String getTag() {
        return TAG;
    }

    public final ResultRowBinding getBinding() {
        return (ResultRowBinding) bindingLazy.getValue();
    }

    public final String TITLE = "알럿팝업오픈";

    @Override
    public final String getScreenName() {
        return TITLE;
    }

    /**
     * Runs only while overlayHidden is true. Clearing it here makes a second call, from a tap or
     * the timer's end, do nothing.
     */
    public final void closeActivity() {
        if (overlayHidden) {
            getWindow().getDecorView().setEnabled(false);
            logAlert("" + "알럿 팝업 종료");
            overlayHidden = false;
            // getAnimation() can return null. The exception is logged, and closing continues.
            try {
                //스톱되어 있으면 에러남
                getBinding().labelTwo.getAnimation().cancel();
            } catch (Exception e) {
                logAlert("" + "종료시.애니메이션.취소 오류: " + e) ;
            }

            JsonParser.applyUserLevel(JsonParser.getUserLevel());

            finish();
            applyTransition();
        }

    }

    public ActivityAlert() {
        bindingLazy = new i(new BindingFactory(15, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        String confirmText;
        // An empty confirmText extra or a missing one both fall back to the repository label. An
        // extra stored as null turns into the text "null", not the default.
        if (getIntent().hasExtra("confirmText")) {
            confirmText = String.valueOf(getIntent().getStringExtra("confirmText"));
            if (confirmText.length() == 0) {
                confirmText = repository.confirm();
            }
        } else {
            confirmText = repository.confirm();
        }
        getBinding().valueOne.setText(confirmText);
        String cancelText;
        // Same fallback rules as confirmText.
        if (getIntent().hasExtra("cancelText")) {
            cancelText = String.valueOf(getIntent().getStringExtra("cancelText"));
            if (cancelText.length() == 0) {
                cancelText = repository.cancel();
            }
        } else {
            cancelText = repository.cancel();
        }
        getBinding().labelOne.setText(cancelText);
        getBinding().valueOne.setOnClickListener(new AlertButtonListener(this, 0));
        getBinding().labelOne.setOnClickListener(new AlertButtonListener(this, 1));
        // A missing msg extra gives null, which leaves the message empty.
        String message = getIntent().getStringExtra("msg");
        getBinding().valueTwo.setText(message);
        // Both buttons are shown unless their extra is explicitly false.
        if (!getIntent().getBooleanExtra("confirm", true)) {
            getBinding().valueOne.setVisibility(View.GONE);
        }
        if (!getIntent().getBooleanExtra("cancel", true)) {
            getBinding().labelOne.setVisibility(View.GONE);
        }
        hideSystemBars(this, getBinding().aaRootLayout);
        // Scales X from 0 to 1 with Y fixed at 1, growing from the left edge over 30000 ms (30 s).
        Animation animation = new ScaleAnimation(0, 1, 1, 1);
        animation.setDuration(30000);
        getBinding().labelTwo.startAnimation(animation);
        // getAnimation() returns the animation started just above, so the listener attaches to it.
        getBinding().labelTwo.getAnimation().setAnimationListener(new AnimationEndListener(0, this));
        hideThenRun(getBinding().contentLayout, UnitLambda.ALPHA);

    }


}
