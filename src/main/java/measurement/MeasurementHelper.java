/*
 * Wraps the platform MeasurementManager's callback API in continuation-passing methods. Each
 * working method wraps the intercepted continuation in a BusinessStatusConsumer, passes a
 * ContinuationCallback over that consumer to the manager as the result receiver, and then returns
 * the consumer's result. All calls share the one manager fetched from the system service in the
 * constructor.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import O6.h;

import app.callback.ContinuationCallback;
import app.callback.ResultListener;
import app.coroutine.BusinessStatusConsumer;
import app.coroutine.CoroutineState;
import app.ui.base.CompatUtils;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MeasurementHelper {

    public final MeasurementManager manager;

    public MeasurementHelper(Context context) {
        h.e(context, "context");
        Object service = context.getSystemService(MeasurementManager.class);
        h.d(service, "context.getSystemService…:class.java\n            )");
        // Set once at construction and used by every call; the context must provide
        // MeasurementManager as a system service.
        this.manager = (MeasurementManager) service;
    }

    public Object getMeasurementStatus(Continuation<? super Unit> continuation) {
        BusinessStatusConsumer fragmentHelper = new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation));
        // Cancellation handling is set up on the consumer before the manager is asked, so the
        // manager's callback lands on an already prepared consumer.
        fragmentHelper.initCancellability();
        this.manager.getMeasurementApiStatus(new ResultListener(1), new ContinuationCallback(fragmentHelper));
        // The consumer's result is returned unchanged, suspension marker included; unlike
        // registerSource, it is not mapped to Unit.
        return fragmentHelper.getResult();
    }

    public Object registerWebSource(DeletionRequest2 deletionRequest2, Continuation<? super Unit> continuation) {
        new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation)).initCancellability();
        CompatUtils.newDeletionRequestBuilder();
        throw null;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        BusinessStatusConsumer fragmentHelper = new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation));
        fragmentHelper.initCancellability();
        this.manager.registerSource(uri, inputEvent, new ResultListener(1), new ContinuationCallback(fragmentHelper));
        Object result = fragmentHelper.getResult();
        // If the manager has not reported back yet, the suspension marker is passed up so the
        // caller suspends and is resumed later through the callback. Otherwise any completed value
        // is replaced by Unit.INSTANCE.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object deleteRegistrations(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
        new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation)).initCancellability();
        CompatUtils.noOpFirst();
        throw null;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        BusinessStatusConsumer fragmentHelper = new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation));
        fragmentHelper.initCancellability();
        this.manager.registerTrigger(uri, new ResultListener(1), new ContinuationCallback(fragmentHelper));
        // This follows the same pattern as registerSource: the marker is returned while the call
        // is pending, and Unit.INSTANCE once it has completed.
        Object result = fragmentHelper.getResult();
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> continuation) {
        new BusinessStatusConsumer(1, AppUtils.interceptedContinuation(continuation)).initCancellability();
        CompatUtils.noOpSecond();
        throw null;
    }
}
