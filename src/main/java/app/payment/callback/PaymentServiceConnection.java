package app.payment.callback;

/* Library internals (Firebase Sessions): only the closed default branches use these; kept for reading, not compiled.
import scope.CoroutineBuilders;
import session.SessionLifecycleJob;
*/

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.payment.SmartroPayment;

/* Library internals (Room multi-instance invalidation, Firebase Sessions): only the closed kind-2 and default branches use these; kept for reading, not compiled.
import coroutine.Flow;
import invalidation.InvalidationClient;
import invalidation.InvalidationConstants;
import invalidation.InvalidationService;
import invalidation.InvalidationServiceProxy;
import lifecycle.ButtonHolder;
*/
import app.log.DebugLog;
import vcat.SmartroVCatConstants;
import vcat.SmartroVCatInterface;
import vcat.SmartroVCatProxy;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * kind picks the target type: 0 KftcPayment, 1 SmartroPayment, 2 InvalidationClient, anything else
 * ButtonHolder. A mismatched target throws ClassCastException.
 */
public final class PaymentServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    public PaymentServiceConnection(int kind, Object payment) {
        this.kind = kind;
        this.target = payment;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (kind) {
            case 0:
                String str = ((KftcPayment) target).logTag;
                DebugLog.trace();
                new Messenger(iBinder);
                return;
            case 1:
                int i = SmartroVCatConstants.CODE;
                SmartroVCatInterface smartroVCatInterface = null;
                if (iBinder != null) {
                    // A same-process binder yields the local interface; otherwise calls go through
                    // a proxy that wraps the binder. A null binder leaves serviceBinder null.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("service.vcat.smartro.com.vcat.SmartroVCatInterface");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof SmartroVCatInterface)) {
                        smartroVCatInterface = (SmartroVCatInterface) queryLocalInterface;
                    } else {
                        SmartroVCatProxy smartroVCatProxy = new SmartroVCatProxy();
                        smartroVCatProxy.binder = iBinder;
                        smartroVCatInterface = smartroVCatProxy;
                    }
                }
                SmartroPayment smartroPayment = (SmartroPayment) target;
                smartroPayment.serviceBinder = smartroVCatInterface;
                // The payment request goes out as soon as the service binds. A failure is logged
                // and not rethrown.
                try {
                    SmartroPayment.sendPaymentRequest(smartroPayment);
                    return;
                } catch (Exception e) {
                    smartroPayment.logAlert("스마트로.서비스연결오류: " + e);
                    return;
                }
/* Library internals (Room: multi-instance invalidation client connect), kind 2: no app path constructs it; kept for reading, not compiled.
            case 2:
                int version = InvalidationConstants.SERVICE_VERSION;
                // Same local-or-proxy choice as for the Smartro service.
                IInterface queryLocalInterface2 = iBinder.queryLocalInterface(InvalidationService.DESCRIPTOR);
                InvalidationService invalidationServiceProxy = null;
                if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof InvalidationService)) {
                    invalidationServiceProxy = (InvalidationService) queryLocalInterface2;
                } else {
                    InvalidationServiceProxy invalidationServiceProxy2 = new InvalidationServiceProxy();
                    invalidationServiceProxy2.binder = iBinder;
                    invalidationServiceProxy = invalidationServiceProxy2;
                }
                InvalidationClient invalidationClient = (InvalidationClient) target;
                invalidationClient.service = invalidationServiceProxy;
                try {
                    // Registration returns the client id. On RemoteException it is logged and
                    // clientId keeps its previous value.
                    invalidationClient.clientId = invalidationServiceProxy.registerCallback(invalidationClient.callback, invalidationClient.name);
                    return;
                } catch (RemoteException e2) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e2);
                    return;
                }
*/
/* Library internals (Firebase Sessions: SessionLifecycleClient connect), default kind: no app path constructs it; kept for reading, not compiled.
            default:
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + ((LinkedBlockingDeque) ((ButtonHolder) target).pendingMessages).size());
                ButtonHolder holder = (ButtonHolder) target;
                // Messages queued while disconnected are drained into a list and handed to
                // SessionLifecycleJob once the messenger is set.
                holder.messenger = new Messenger(iBinder);
                ArrayList arrayList = new ArrayList();
                ((LinkedBlockingDeque) holder.pendingMessages).drainTo(arrayList);
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf((Flow) holder.flow), null, null, new SessionLifecycleJob(holder, arrayList, null), 3);
                return;
*/
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (kind) {
            case 0:
                String str = ((KftcPayment) target).logTag;
                DebugLog.trace();
                return;
            case 1:
                int i = SmartroPayment.DEFAULT_CODE;
                SmartroPayment smartroPayment = (SmartroPayment) target;
                smartroPayment.logAlert("스마트로.서비스 연결이 해제 되었습니다.");
                // Cleared so later code sees that the service is gone.
                smartroPayment.serviceBinder = null;
                return;
/* Library internals (Room: multi-instance invalidation client disconnect), kind 2: no app path constructs it; kept for reading, not compiled.
            case 2:
                ((InvalidationClient) target).service = null;
                return;
*/
/* Library internals (Firebase Sessions: SessionLifecycleClient disconnect), default kind: no app path constructs it; kept for reading, not compiled.
            default:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                ButtonHolder holder = (ButtonHolder) target;
                // Cleared so nothing sends through a dead messenger reference.
                holder.messenger = null;
                holder.getClass();
                return;
*/
        }
    }
}
