/*
 * Shows a two-button popup labelled with the repository's new-member-registration and cancel
 * strings. Each button gets a CustomerAlertClickListener with mode 0 or 1. hideThenRun is given a
 * lambda that only returns Unit, so nothing extra follows it. closeActivity acts only while
 * overlayHidden is true. It clears the flag, disables the window decor view, reapplies the user
 * level and finishes.
 */
package com.tellevex.unionlite.activity.common;

import app.session2.BindingFactory;

import app.ui.base.CustomActivity;
import app.ui.base.CustomerAlertClickListener;

import app.rollout.JsonParser;

import android.os.Bundle;

import app.binding.FooterBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.base.UnitLambda;

public final class ActivityCustomerAlert extends CustomActivity {
    public final Lazy bindingLazy;
    public final String TAG = "ActivityCustomerAlert";

    @Override
    public final String getTag() {
        return TAG;
    }

    public final String TITLE = "고객검색팝업오픈";

    @Override
    public final String getScreenName() {
        return TITLE;
    }

    public final void closeActivity() {
        if (overlayHidden) {
            getWindow().getDecorView().setEnabled(false);
            logAlert("" + "알럿 팝업 종료");
            // Clearing the flag before finishing makes a second close call a no-op.
            overlayHidden = false;
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }

    }

    public final FooterBinding getBinding() {
        return (FooterBinding) bindingLazy.getValue();
    }

    public ActivityCustomerAlert() {
        bindingLazy = LazyKt.lazy(new BindingFactory(18, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().valueView.setText(getRepository().newMemberRegistration());
        getBinding().labelView.setText(getRepository().cancel());
        getBinding().valueView.setOnClickListener(new CustomerAlertClickListener(this, 0));
        getBinding().labelView.setOnClickListener(new CustomerAlertClickListener(this, 1));
        hideSystemBars(this, getBinding().root);
        hideThenRun(getBinding().contentLayout, () -> kotlin.Unit.INSTANCE);
    }

}
