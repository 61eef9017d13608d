/*
 * Kiosk payment screen that takes the amounts to charge from its intent and hands off to
 * ResultDispatcher. onCreate reads "totamt", "vatamt" and "netamt" (0 when absent), copies the
 * total into receivedAmount and the net amount into dutyFreeAmount, and calls onResult(1), or
 * onResult(2) if reading fails. onNewIntent refreshes the same fields for a reused instance
 * without dispatching again. payLauncher is registered in the constructor with PayResultCallback
 * to receive a launched activity's result.
 */
package com.tellevex.unionlite.activity;

import callbacks.PayResultCallback;

import app.payment.ResultDispatcher;

import app.ui.base.CustomActivity;

import app.rollout.JsonParser;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityKioskPayAuth extends CustomActivity {
    public double totalAmount;
    public double vatAmount;
    public double netAmount;
    public final String screenName;
    public int resultCode;
    public final ActivityResultLauncher payLauncher;

    /**
     * Runs only while overlayHidden is true and clears it first, so repeated calls finish the
     * activity once.
     */
    public final void closeActivity() {
        if (this.overlayHidden) {
            logAlert("*액티비티종료");
            this.overlayHidden = false;
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }
    }

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ResultDispatcher resultDispatcher = new ResultDispatcher(1, this);
        try {
            this.totalAmount = getIntent().getDoubleExtra("totamt", 0.0d);
            this.vatAmount = getIntent().getDoubleExtra("vatamt", 0.0d);
            this.netAmount = getIntent().getDoubleExtra("netamt", 0.0d);
            this.receivedAmount = this.totalAmount;
            this.dutyFreeAmount = this.netAmount;
            // The dispatcher is called after the copies above, so it sees this intent's total and
            // net amounts.
            resultDispatcher.onResult(1);
        } catch (Exception e) {
            logAlert("*결제금액 가져오기 실패: " + e);
            resultDispatcher.onResult(2);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        this.totalAmount = intent.getDoubleExtra("totamt", 0.0d);
        this.vatAmount = intent.getDoubleExtra("vatamt", 0.0d);
        this.netAmount = intent.getDoubleExtra("netamt", 0.0d);
        // Only the fields are refreshed here; unlike onCreate, no onResult call follows.
        this.receivedAmount = this.totalAmount;
        this.dutyFreeAmount = this.netAmount;
    }

    public ActivityKioskPayAuth() {
        this.screenName = "[키오스크-간편결제화면]";
        this.resultCode = -1;
        // Registering during construction meets the AndroidX rule that result launchers be
        // registered before the activity is started.
        this.payLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PayResultCallback(11, this));
    }

    /** The terminal the kiosk payment was sent to (1 KOVAN, 3 KFTC), read back with the result. */
    public int vanType;
    /** Log name of this screen. */
    public final String className = "ActivityKioskPayAuth";

    /** The amount to pay and its tax-free part ("totamt", "netamt"), as the payment launch (ResultDispatcher 1) reads them. */
    public double receivedAmount;
    public double dutyFreeAmount;

}
