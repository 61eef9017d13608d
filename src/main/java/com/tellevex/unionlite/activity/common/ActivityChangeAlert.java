/*
 * Shows a popup whose two touch targets, titleView and iconView, get AlertToggleAction with modes
 * 0 and 1. choose and closeActivity act only while overlayHidden is true. They play the hide
 * animation and return a result Intent with end=true and the given click flag. The result code
 * comes from the resultCode extra, defaulting to 9999, and the screen then reapplies the user
 * level and finishes.
 */
package com.tellevex.unionlite.activity.common;

import com.tellevex.unionlite.R;
import kotlin.LazyKt;
import app.session2.BindingFactory;

import app.ui.base.AlertToggleAction;
import app.ui.base.UnitLambda;
import app.ui.base.CustomActivity;

import app.rollout.JsonParser;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.HeaderBinding;

import kotlin.Lazy;

public final class ActivityChangeAlert extends CustomActivity {
    public final Lazy bindingLazy;

    public final HeaderBinding getBinding() {
        return (HeaderBinding) bindingLazy.getValue();
    }

    public final void closeActivity(boolean clickTag) {
        if (overlayHidden) {
            logAlert("" + "타임알럿 팝업 종료");
            overlayHidden = false;
            Animation hiddenAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            getBinding().contentLayout.startAnimation(hiddenAnimation);
            Intent localIntent = new Intent();
            localIntent.putExtra("end", true);
            localIntent.putExtra("click", clickTag);
            // The result code echoes the caller's resultCode extra. Example: an Intent with
            // resultCode 7 gives setResult(7, intent), and one without the extra gives 9999.
            setResult(getIntent().getIntExtra("resultCode", 9999), localIntent);

            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }
    }

    public ActivityChangeAlert() {
        bindingLazy = LazyKt.lazy(new BindingFactory(17, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setTouchFeedback(this, getBinding().titleView, new AlertToggleAction(this, 0));
        setTouchFeedback(this, getBinding().iconView, new AlertToggleAction(this, 1));
        hideSystemBars(this, getBinding().contentLayout);
        // The hide-then-run helper gets UnitLambda.BETA as its follow-up on contentLayout.
        hideThenRun(getBinding().contentLayout, UnitLambda.BETA);

    }

    /** The name the alert's buttons use for closeActivity. */
    public final void choose(boolean clickTag) {
        closeActivity(clickTag);
    }

}
