/*
 * Runs one of four actions chosen by mode, with payload cast to the type that mode expects. Mode 0
 * asks the initialization activity for file access at once. Modes 1 and 2, and any other value,
 * each post a TaskRunner with its own code (23, 24 or 25) and the matching sales fragment to the
 * main looper, to run after 500 ms.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import app.payment.pending.SalesDetailFragment;
import app.payment.pending.SalesSearchFragment;
import app.payment.pending.SalesSummaryFragment;
import app.task.TaskRunner;
import app.callback.Action;
import com.tellevex.unionlite.activity.ActivityInitialization;

public final class DelayedTaskRunnable implements Action {

    /**
     * mode and payload must agree, because run casts payload to the type its mode expects and a
     * mismatch throws ClassCastException when run executes.
     */
    public final int mode;
    public final Object payload;

    public DelayedTaskRunnable(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int defaultState = ActivityInitialization.DEFAULT_STATE;
                ((ActivityInitialization) payload).requestFileAccess();
                return;
            case 1:
                // A new Handler on the main looper is made on each run, so the delayed task runs
                // on the UI thread whichever thread calls run.
                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new TaskRunner(23, (SalesDetailFragment) payload), 500L);
                return;
            case 2:
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new TaskRunner(24, (SalesSearchFragment) payload), 500L);
                return;
            // Every mode other than 0, 1 and 2 lands here, so any other value needs a
            // SalesSummaryFragment payload.
            default:
                Handler host = new Handler(Looper.getMainLooper());
                host.postDelayed(new TaskRunner(25, (SalesSummaryFragment) payload), 500L);
        }
    }
}
