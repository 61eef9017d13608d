package app.payment;

import app.dispatch.CallbackDispatcher;
import com.tellevex.unionlite.activity.ActivityInitialization;
import kotlin.coroutines.Continuation;

/** The next batch of the unsent-sales re-upload, from offset on (launched by SalesSyncContinuation). */
public final class SalesUploadNextBatch extends SalesResendJob {
    public SalesUploadNextBatch(int offset, Continuation completion, CallbackDispatcher callback, ActivityInitialization activity) {
        super(offset, completion, callback, activity);
    }
}
