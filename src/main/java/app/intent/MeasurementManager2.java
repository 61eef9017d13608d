/*
 * Wraps a measurement client and exposes its calls as futures. Three of the six calls build the
 * same chain: a scope over the shared DispatcherHolder.dispatcher, an async job running a suspend
 * block that receives this manager, and SwipeDragCallback.toFuture on that job.
 */
package app.intent;

import android.net.Uri;
import android.view.InputEvent;

import app.ui.swipe.SwipeDragCallback;
import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;
import measurement.DeletionRequest2;
import measurement.MeasurementHelper;
import measurement.WebSourceRequest;
import measurement.WebTriggerRequest;

public final class MeasurementManager2 {
    /**
     * Reached by the suspend blocks through the manager passed to them.
     */
    public final MeasurementHelper client;

    public MeasurementManager2(MeasurementHelper client) {
        this.client = client;
    }

    public I3.b_2 deleteData(DeletionRequest2 deletionRequest) {
        throw null;
    }

    public I3.b_2 getMeasurementStatus() {
        return SwipeDragCallback.toFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherHolder.dispatcher), new MeasurementStatusSuspend(this, null)));
    }

    public I3.b_2 registerSource(Uri attributionSource, InputEvent inputEvent) {
        // The source Uri and input event are handed to the block unchanged.
        return SwipeDragCallback.toFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherHolder.dispatcher), new LinkEventSuspend(this, attributionSource, inputEvent, null)));
    }

    public I3.b_2 registerTrigger(Uri trigger) {
        return SwipeDragCallback.toFuture(CoroutineBuilders.async(CoroutineBuilders.scopeOf(DispatcherHolder.dispatcher), new LinkSuspend(this, trigger, null)));
    }

    public I3.b_2 registerWebSource(WebSourceRequest request) {
        throw null;
    }

    public I3.b_2 registerWebTrigger(WebTriggerRequest request) {
        throw null;
    }
}
