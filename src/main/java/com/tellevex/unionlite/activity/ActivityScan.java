/*
 * Runs a camera barcode scanner. onCreate asks the decorated scanner for camera id 0, registers
 * this activity as its torch listener, and starts continuous decoding, passing each result to
 * ActionFunction selector 19. onPause and onResume pause and resume the scanner with the activity
 * lifecycle. restartScanning starts decoding again with a fresh callback of the same kind. The
 * back button closes the screen and the torch button goes to ScanClickListener 0. The retry button
 * is wired to ScanClickListener 1 only when PaymentMessages.lastStatus is above 1; otherwise it is
 * hidden.
 */
package com.tellevex.unionlite.activity;

import app.binding.ScanBinding;

import app.download.ActionFunction;

import app.listener.CloseClickListener;

import app.log.DebugLog;

import app.payment.ScanClickListener;

import app.rollout.JsonParser;

import app.session2.BindingFactory;

import app.touch.PaymentMessages;

import app.ui.base.CustomActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ActivityScan extends CustomActivity implements DecoratedBarcodeView.TorchListener {
    public static final int defaultCode = 0;
    public final String screenTitle = "[코드스캔화면]";

    /**
     * The view binding is created on the first getBinding call, which onCreate makes inside
     * setContentView.
     */
    public final Lazy binding9 = kotlin.LazyKt.lazy(new BindingFactory(13, this));

    @Override
    public final String getScreenName() {
        return this.screenTitle;
    }

    /**
     * The overlayHidden check makes repeated calls do nothing. The decor view is disabled so no input
     * arrives while finishing.
     */
    public final void finishActivity() {
        if (this.overlayHidden) {
            this.getWindow().getDecorView().setEnabled(false);
        } else {
            return;
        }

        PaymentMessages instance = PaymentMessages.instance;
        this.logAlert("액티비티종료");
        this.overlayHidden = false;
        JsonParser.setUserLevel(JsonParser.getUserLevel());
        this.finish();
        this.applyTransition();
    }

    public final ScanBinding getBinding() {
        return (ScanBinding) this.binding9.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        this.logAlert(this.screenTitle + " 액티비티오픈 : " + this.tag);
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setRequestedCameraId(0);
        this.getBinding().barcodeScanner.setTorchListener(this);
        // The camera settings are set on the inner BarcodeView before decodeContinuous starts, so
        // decoding runs with the requested camera id.
        this.getBinding().barcodeScanner.getBarcodeView().setCameraSettings(cameraSettings);
        DecoratedBarcodeView scanner = this.getBinding().barcodeScanner;
        ActionFunction scanCallback = new ActionFunction(19, this);
        BarcodeView barcodeView = scanner.getBarcodeView();
        // The lambda adapts the scanner's BarcodeCallback to ActionFunction.invoke, passing each
        // decoded result through unchanged.
        BarcodeCallback wrappedCallback = result -> scanCallback.invoke(result);
        // continuous decoding, the result callback wrapped by the decorated view
        scanner.decodeContinuous(wrappedCallback);
        this.setClickListener(this.getBinding().backButton, new CloseClickListener(2, this));
        this.getBinding().torchButton.setOnClickListener(new ScanClickListener(this, 0));
        // A lastStatus of 1 or less hides the retry button entirely rather than leaving it visible
        // without a listener.
        if (PaymentMessages.lastStatus > 1) {
            this.getBinding().retryButton.setOnClickListener(new ScanClickListener(this, 1));
        } else {
            this.getBinding().retryButton.setVisibility(View.GONE);
        }

        ConstraintLayout rootLayout = this.getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "asRootLayout");
        CustomActivity.hideSystemBars(this, rootLayout);
    }

    @Override
    public final void onPause() {
        super.onPause();
        DebugLog.log();
        // The scanner is paused here and resumed in onResume, so the camera is used only while the
        // screen is in the foreground.
        this.getBinding().barcodeScanner.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        DebugLog.log();
        this.getBinding().barcodeScanner.resume();
    }

    /** Starts continuous decoding again, with the same result handling as onCreate. */
    public final void restartScanning() {
        ActionFunction scanCallback = new ActionFunction(19, this);
        // Each restart builds a new ActionFunction, so no state is carried over from the previous
        // callback object.
        this.getBinding().barcodeScanner.decodeContinuous(result -> scanCallback.invoke(result));
    }

    /** The name the scan callbacks use for finishActivity. */
    public final void closeScreen() {
        finishActivity();
    }

    /** The torch state needs no change on screen (the torch button toggles the camera). */
    @Override
    public final void onTorchOn() {
    }

    /**
     * As with onTorchOn, switching the torch off changes nothing on screen.
     */
    @Override
    public final void onTorchOff() {
    }
}
