/*
 * A hand-written Binder stub that receives V-CAT callbacks for a `SmartroPayment` screen.
 * `onTransact` answers descriptor queries itself. Transaction 1 carries a JSON event, and a
 * "status" event is forwarded to the UI thread. Transaction 2 carries the final JSON result. An
 * approval finishes the screen with `RESULT_OK`, and any other outcome goes to
 * `SmartroPayment.handleResult` with a message chosen from the JSON. A parse failure shows alert
 * 8753 and launches `SmartroExitJob` on the main dispatcher to close the screen cancelled. Other
 * codes go to `Binder`'s own handling.
 */
package app.payment.callback;

import app.ui.base.CustomActivity;
import app.log.DebugLog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import app.task2.DispatchTask;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevex.unionlite.activity.payment.SmartroPayment;

import org.json.JSONObject;

public final class SmartroVCatCallbackStub
extends Binder
implements IInterface {
    public final SmartroPayment payment;

    public SmartroVCatCallbackStub(SmartroPayment smartroPayment) {
        super();
        this.payment = smartroPayment;
        // Registering this object under the descriptor lets `queryLocalInterface` calls for that
        // descriptor return it. The same string is checked in `onTransact` and returned from it.
        this.attachInterface(this, "service.vcat.smartro.com.vcat.SmartroVCatCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The range 1 to `0xFFFFFF` is `FIRST_CALL_TRANSACTION` to `LAST_CALL_TRANSACTION`. User
        // calls in that range must start with the matching interface token, or `enforceInterface`
        // throws a `SecurityException`.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface("service.vcat.smartro.com.vcat.SmartroVCatCallback");
        }
        // INTERFACE_TRANSACTION
        if (code == 0x5F4E5446) {
            reply.writeString("service.vcat.smartro.com.vcat.SmartroVCatCallback");
            return true;
        }
        SmartroPayment payment = this.payment;
        // Code 1 is handled after this block as an event. Code 2 is handled inside it as a result,
        // and every other code returns to `Binder`.
        if (code != 1) {
            if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            String resultJson = data.readString();
            payment.logAlert("onServiceResult - ".concat(resultJson));
            String tag = payment.tag;
            try {
                JSONObject result = new JSONObject(resultJson);
                String serviceResult = result.getString("service-result");
                // `service-result` is parsed as an int. A missing key or a non-numeric value
                // throws, and the catch block below closes the screen.
                int resultCode = Integer.parseInt(serviceResult);
                String message = "";
                DebugLog.b();
                boolean approved = false;
                // A message is only chosen when `resultCode` is 0. A non-zero `service-result`
                // keeps the message empty and goes to `handleResult` with it.
                if (resultCode == 0) {
                    if (result.has("response-code") && !result.isNull("response-code")) {
                        // Response code "00" means the request was approved
                        if (result.getString("response-code").equals("00")) {
                            approved = true;
                        } else {
                            message = result.get("display-msg").toString();
                        }
                    } else if (result.has("service-description")) {
                        message = result.get("service-description") + "(" + resultCode + ")";
                    } else {
                        message = result.get("service-result").toString();
                    }
                }
                if (approved) {
                    Intent intent = new Intent();
                    // The whole reply JSON is stored as a string under `result` in a nested
                    // Intent, which is in turn stored under `result` in the outer one.
                    intent.putExtra("result", new Intent().putExtra("result", result.toString()));
                    intent.putExtra("status", "success");
                    // the screens read a cancel's reply by "cancel", as every other terminal's bridge sets it
                    intent.putExtra("cancel", "cancellation".equals(payment.approvalCode));
                    // Result code -1 is `RESULT_OK`. Finishing with transition (0, 0) closes the
                    // screen without a platform animation.
                    payment.setResult(-1, intent);
                    payment.applyTransition();
                    payment.overridePendingTransition(0, 0);
                    payment.finish();
                }
                else {
                    SmartroPayment.handleResult(payment, result, message);
                }
            }
            catch (Exception exception) {
                // This catches JSON errors, number-format errors and missing `display-msg` keys.
                // All of them show alert 8753 and then hand the close to `SmartroExitJob`.
                payment.logAlert(tag + "-sendSmartroCard V-CAT.onServiceResult: " + exception);
                CustomActivity.showTimeoutAlert$default(this.payment, 8753, "SMARTRO V-CAT: 결제승인 요청 오류", 0L, false, 28);
                androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(payment);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The exit job runs on the activity's lifecycle scope with the main dispatcher.
                // Closing the screen then happens on the main thread, not on the binder thread.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SmartroExitJob(payment, null));
            }
            return true;
        }
        String eventJson = data.readString();
        payment.logAlert("onServiceEvent - ".concat(eventJson));
        try {
            JSONObject event = new JSONObject(eventJson);
            // Only events whose `event` value is "status" are forwarded. Other events are logged
            // and dropped.
            if (event.has("event") && event.getString("event").equals("status")) {
                // `DispatchTask` with code 11 carries the event to the UI thread, because this
                // method runs on a binder thread.
                payment.runOnUiThread(new DispatchTask(payment, 11, event));
            }
        }
        catch (Exception exception) {
            // Event parse errors are only printed. The transaction still reports success, and the
            // screen stays open.
            exception.printStackTrace();
        }
        return true;
    }
}
