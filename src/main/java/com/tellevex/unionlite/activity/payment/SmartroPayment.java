/*
 * Runs one card or cash-receipt payment through a separately bound service. onCreate reads the
 * request extras into the string fields and binds the service by action and package.
 * sendPaymentRequest turns those fields into a JSON request for one of four payType and
 * approvalCode pairs. sendToService delivers that request through a raw Binder transaction,
 * passing a callback stub for the reply. handleResult turns a reply JSON into the activity result
 * and finishes. serviceBinder is the shared link: sendToService does nothing while it is null, and
 * onDestroy unbinds and clears it.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import app.ui.base.CustomActivity;
import app.binding.LottieBinding;
import app.payment.callback.PaymentServiceConnection;
import app.payment.callback.SmartroAnimationCallback;
import app.payment.callback.SmartroApproveJob;
import app.payment.callback.SmartroCancelJob;
import app.payment.callback.SmartroRetryJob;
import app.payment.callback.SmartroVCatCallbackStub;
import app.download.ActionFunction;
import app.log.DebugLog;
import app.order2.SqlUtils;
import app.query.JsonValues;
import app.session2.BindingFactory;
import vcat.SmartroVCatInterface;
import vcat.SmartroVCatProxy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmartroPayment extends CustomActivity {

    public static final int DEFAULT_CODE = 0;

    public final String logTag = "[SMART_VCAT_PAYMENT]";

    /**
     * Filled in onCreate and copied verbatim into the JSON; a missing string extra arrives as the
     * text null through String.valueOf.
     */
    public String payAmount = "";
    public String cashType = "";
    public String vatAmount = "";
    public String personalNo = "";
    public String terminalNo = "";
    public String approvalCode = "";
    public String cancelNo = "";
    public String cancelDate = "";
    public String cancelReason = "";
    public String payType = "";
    public boolean isCard;

    /**
     * sendToService skips its transaction while this is null; onDestroy sets it back to null.
     */
    public SmartroVCatInterface serviceBinder;

    /**
     * Used with serviceAction in onCreate to build an intent with its package set, since Android
     * requires an explicit intent for bindService.
     */
    public final String servicePackage = "service.vcat.smartro.com.vcat";
    public final String serviceAction = "smartro.vcat.action";

    /**
     * Passed to both bindService and unbindService, so the same instance must be used for the
     * activity's whole life.
     */
    public final PaymentServiceConnection serviceConnection;
    public final Lazy viewBinding;

    public SmartroPayment() {
        this.serviceConnection = new PaymentServiceConnection(1, this);
        this.viewBinding = LazyKt.lazy(new BindingFactory(29, this));
    }

    /**
     * Every branch fills type, deal, surtax, tip fixed at 0, total-amount, cat-id from terminalNo
     * and business-no from the bizid preference, which is empty when unset. Cancellations add
     * approval-no and approval-date, cash adds personal-id and cash-type, and cash cancellation
     * also adds cancel-reason. Other payType or approvalCode values send nothing. JSONException
     * from put and RemoteException from sendToService reach the caller.
     */
    public static final void sendPaymentRequest(SmartroPayment smartroPayment) throws RemoteException, JSONException {
        smartroPayment.logAlert("스마트로.서비스가 연결되었습니다.");
        SharedPreferences prefs = smartroPayment.preferences;

        if (Intrinsics.areEqual(smartroPayment.payType, "credit")) {
            if (Intrinsics.areEqual(smartroPayment.approvalCode, "approval")) {
                String payType = smartroPayment.payType;
                String approvalCode = smartroPayment.approvalCode;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(smartroPayment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Started on the main dispatcher before the request is sent; the lifecycle scope
                // cancels the job when the activity is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SmartroApproveJob(smartroPayment, null));

                JSONObject json = new JSONObject();
                json.put("type", payType);
                json.put("deal", approvalCode);
                json.put("surtax", smartroPayment.vatAmount);
                json.put("tip", "0");
                json.put("total-amount", smartroPayment.payAmount);
                json.put("cat-id", smartroPayment.terminalNo);
                json.put("business-no", SqlUtils.getPrefString(prefs, "sharedPreferences", "bizid", ""));
                smartroPayment.logAlert("카드승인요청.SMARTRO V-CAT.승인요청전문: " + json);
                smartroPayment.logAlert("sendSmartroCard.승인");
                smartroPayment.sendToService(json);

            } else if (Intrinsics.areEqual(smartroPayment.approvalCode, "cancellation")) {
                String payType = smartroPayment.payType;
                String approvalCode = smartroPayment.approvalCode;
                // Credit cancellation starts no job and shows the overlay directly: mask 2 leaves
                // bit 0 clear, so show (true) decides.
                toggleOverlay(smartroPayment, true, 2);

                JSONObject json = new JSONObject();
                json.put("type", payType);
                json.put("deal", approvalCode);
                json.put("surtax", smartroPayment.vatAmount);
                json.put("tip", "0");
                json.put("total-amount", smartroPayment.payAmount);
                json.put("cat-id", smartroPayment.terminalNo);
                json.put("business-no", SqlUtils.getPrefString(prefs, "sharedPreferences", "bizid", ""));
                json.put("approval-no", smartroPayment.cancelNo);
                json.put("approval-date", smartroPayment.cancelDate);
                smartroPayment.logAlert("카드취소요청.SMARTRO V-CAT.취소요청전문: " + json);
                smartroPayment.logAlert("sendSmartroCard.취소");
                smartroPayment.sendToService(json);
            }

        } else if (Intrinsics.areEqual(smartroPayment.payType, "cash")) {
            if (Intrinsics.areEqual(smartroPayment.approvalCode, "approval")) {
                boolean card = smartroPayment.isCard;
                String payType = smartroPayment.payType;
                String approvalCode = smartroPayment.approvalCode;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(smartroPayment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SmartroCancelJob(smartroPayment, null));

                JSONObject json = new JSONObject();
                json.put("type", payType);
                json.put("deal", approvalCode);
                json.put("surtax", smartroPayment.vatAmount);
                json.put("tip", "0");
                json.put("total-amount", smartroPayment.payAmount);
                json.put("cat-id", smartroPayment.terminalNo);
                json.put("business-no", SqlUtils.getPrefString(prefs, "sharedPreferences", "bizid", ""));
                // Empty when isCard is true, so the personal number is sent only for non-card cash
                // receipts.
                json.put("personal-id", card ? "" : smartroPayment.personalNo);
                json.put("cash-type", smartroPayment.cashType);
                smartroPayment.logAlert("현금영수증승인요청.SMARTRO V-CAT.승인요청전문: " + json);
                smartroPayment.logAlert("sendSmartroCard.승인");
                smartroPayment.sendToService(json);

            } else if (Intrinsics.areEqual(smartroPayment.approvalCode, "cancellation")) {
                boolean card = smartroPayment.isCard;
                String payType = smartroPayment.payType;
                String approvalCode = smartroPayment.approvalCode;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(smartroPayment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SmartroRetryJob(smartroPayment, null));

                JSONObject json = new JSONObject();
                json.put("type", payType);
                json.put("deal", approvalCode);
                json.put("surtax", smartroPayment.vatAmount);
                json.put("tip", "0");
                json.put("total-amount", smartroPayment.payAmount);
                json.put("cat-id", smartroPayment.terminalNo);
                json.put("business-no", SqlUtils.getPrefString(prefs, "sharedPreferences", "bizid", ""));
                json.put("personal-id", card ? "" : smartroPayment.personalNo);
                json.put("cash-type", smartroPayment.cashType);
                json.put("approval-date", smartroPayment.cancelDate);
                json.put("cancel-reason", smartroPayment.cancelReason);
                json.put("approval-no", smartroPayment.cancelNo);
                smartroPayment.logAlert("현금영수증취소요청.SMARTRO V-CAT.승인요청전문: " + json);
                smartroPayment.logAlert("sendSmartroCard.승인");
                smartroPayment.sendToService(json);
            }
        }
    }

    /**
     * Computes message first: completeFlag when it is non-empty; otherwise it is built from the
     * reply, e.g. service-result E1 and service-description declined give [E1]: declined.
     * getString throws JSONException for a missing service-result, or a missing
     * service-description when completeFlag is empty, before any result is set.
     */
    public static final void handleResult(SmartroPayment smartroPayment, JSONObject json, String completeFlag)
            throws JSONException {
        String serviceResult = json.getString("service-result");
        String message = Intrinsics.areEqual(completeFlag, "")
                ? JsonValues.buildFour("[", json.getString("service-result"), "]: ", json.getString("service-description"))
                : completeFlag;

        String logTag = smartroPayment.logTag;
        DebugLog.log();

        // For result 9995 the whole reply goes back to the caller under result, with status fail
        // and no alert. Any other result shows message in a timeout alert with code 8753 and
        // returns an empty intent. Both paths set result code 0 and finish without animation.
        if (Intrinsics.areEqual(serviceResult, "9995")) {
            Intent intent = new Intent();
            intent.putExtra("result", json.toString());
            intent.putExtra("status", "fail");
            smartroPayment.setResult(0, intent);
            smartroPayment.applyTransition();
            smartroPayment.overridePendingTransition(0, 0);
            smartroPayment.finish();
        } else {
            String display = JsonValues.joinFive(logTag, ": ", smartroPayment.payType, ".승인/취소.거절/오류: ", message);
            smartroPayment.logAlert(display);
            CustomActivity.showTimeoutAlert(smartroPayment, 8753, message, 0L, false, 28);
            smartroPayment.setResult(0, new Intent());
            smartroPayment.applyTransition();
            smartroPayment.overridePendingTransition(0, 0);
            smartroPayment.finish();
        }
    }

    /**
     * Example: mask 2 gives 2 & 1 = 0, so visibility follows show, while mask 1 or 3 hides
     * whatever show is. Showing makes iconView and overlayLayout visible and then zooms
     * animatedLayout in over 300 ms. Hiding only plays the 300 ms zoom-out, with kind 1 of
     * SmartroAnimationCallback run at its end; this method does not set the two views' visibility
     * on that path.
     */
    public static void toggleOverlay(SmartroPayment smartroPayment, boolean show, int defaultsMask) {
        // bit 0 of the mask means "use the default", which hides the overlay
        boolean visible;
        if ((defaultsMask & 1) == 0) {
            visible = show;
        } else {
            visible = false;
        }

        if (visible) {
            smartroPayment.getBinding().animationPanel.iconView.setVisibility(View.VISIBLE);
            smartroPayment.getBinding().animationPanel.overlayLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).duration(300L)
                    .onEnd(new SmartroAnimationCallback(smartroPayment, 0))
                    .playOn(smartroPayment.getBinding().animationPanel.animatedLayout);
        } else {
            YoYo.with(Techniques.ZoomOut).duration(300L)
                    .onEnd(new SmartroAnimationCallback(smartroPayment, 1))
                    .playOn(smartroPayment.getBinding().animationPanel.animatedLayout);
        }
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    /**
     * Kotlin's lazy builds the binding once on the first call, here from onCreate, and returns the
     * same instance after that.
     */
    public final LottieBinding getBinding() {
        return (LottieBinding) this.viewBinding.getValue();
    }

    /**
     * Sends the JSON text as a hand-built Binder call and does nothing while serviceBinder is
     * null. The cast requires the binder to be a SmartroVCatProxy.
     */
    public final void sendToService(JSONObject json) throws RemoteException {
        SmartroVCatInterface binder = this.serviceBinder;
        if (binder != null) {
            String jsonStr = json.toString();
            SmartroVCatCallbackStub callback = new SmartroVCatCallbackStub(this);
            SmartroVCatProxy proxy = (SmartroVCatProxy) binder;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The receiving side reads the parcel in order, so the token, string and callback
                // must be written in this order and match transaction code 1 of its interface.
                data.writeInterfaceToken("service.vcat.smartro.com.vcat.SmartroVCatInterface");
                data.writeString(jsonStr);
                data.writeStrongInterface(callback);
                // Flags 0 make this a two-way call that blocks until the service replies.
                // readException rethrows any exception the service reported, and the finally block
                // recycles both parcels whether or not it threw.
                proxy.binder.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        setContentView(getBinding().rootLayout);

        Intent intent = getIntent();
        payType = String.valueOf(intent.getStringExtra("type"));
        approvalCode = String.valueOf(intent.getStringExtra("apprCode"));
        payAmount = String.valueOf(intent.getStringExtra("payAmt"));
        vatAmount = String.valueOf(intent.getStringExtra("vatAmt"));
        // Sent as cat-id in every request.
        terminalNo = String.valueOf(intent.getStringExtra("tNo"));

        if (Intrinsics.areEqual(payType, "credit")) {
            if (Intrinsics.areEqual(approvalCode, "cancellation")) {
                cancelNo = String.valueOf(intent.getStringExtra("isCancelNo"));
                cancelDate = String.valueOf(intent.getStringExtra("isCancelDate"));
                intent.getStringExtra("allot");
            }
        } else if (Intrinsics.areEqual(payType, "cash")) {
            personalNo = StringsKt.trim((CharSequence) String.valueOf(intent.getStringExtra("pNo"))).toString();
            isCard = intent.getBooleanExtra("isCard", false);
            cancelNo = String.valueOf(intent.getStringExtra("isCancelNo"));
            cancelDate = String.valueOf(intent.getStringExtra("isCancelDate"));
            cancelReason = String.valueOf(intent.getStringExtra("isCancelFlag"));
            // Gives 1 only when the div int extra equals 2131362916; a missing extra reads as 0
            // and gives 0.
            cashType = (intent.getIntExtra("div", 0) == 2131362916) ? "1" : "0";
        }

        Intent serviceIntent = new Intent(serviceAction);
        serviceIntent.setPackage(servicePackage);

        // Flag 1 is BIND_AUTO_CREATE, which starts the service if it is not running. The return
        // value only picks a log call, and the activity stays open either way.
        if (!bindService(serviceIntent, serviceConnection, 1)) {
            DebugLog.log();
        } else {
            DebugLog.log();
        }

        // A click on the icon runs ActionFunction kind 5 through setClickListener.
        setClickListener(getBinding().animationPanel.iconView, new ActionFunction(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered;
            // the catch keeps onDestroy from failing.
            unbindService(serviceConnection);
        } catch (Exception ex) {
            ex.toString();
            DebugLog.log();
        }

        try {
            // After this, any later sendToService call does nothing.
            serviceBinder = null;
        } catch (Exception ex) {
            ex.toString();
            DebugLog.log();
        }
    }

    /** The name the Smartro jobs use for toggleOverlay. */
    public static void toggleOverlay$default(SmartroPayment smartroPayment, boolean show, int defaultsMask) {
        // The mask passes through unchanged, so bit 0 still forces the hide path.
        toggleOverlay(smartroPayment, show, defaultsMask);
    }

    /** setClickListener for the icon's ActionFunction (kind 5), whose result is not Unit. */
    public final void setClickListener(android.view.View view, ActionFunction onClick) {
        // Wraps onClick in a ViewClickForwarder of kind 1 and then a ClickListenerAdapter.
        // setOnClickListener replaces any listener the view already had.
        view.setOnClickListener(new app.ui.click.ClickListenerAdapter(new app.ui.base.ViewClickForwarder(1, onClick)));
    }
}
