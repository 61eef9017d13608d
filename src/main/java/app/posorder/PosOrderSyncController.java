/*
 * Holds the state of a repeating main-POS order version check that runs on the main thread.
 * scheduleSync posts the single syncRunnable task to a main-looper Handler. Result tasks compare
 * the requestToken they captured with the current one, so outcomes from before a reset are
 * dropped.
 */
package app.posorder;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.http.ResponseCallback;
import app.receipt.TableActionListener;

public final class PosOrderSyncController {
    public boolean cancelled;
    public boolean enabled;
    public final Handler handler;
    public ResponseCallback job;
    public String lastError;
    public TableActionListener listener;
    public final long longDelay;
    public Long pendingVersion;
    public long requestToken;
    public final OrderVersionProvider settings;
    public final long shortDelay;
    public final PosOrderSyncTask syncRunnable;
    public Long syncedVersion;
    public boolean syncing;

    public PosOrderSyncController(SharedPreferences sharedPreferences) {
        this.shortDelay = 2000L;
        this.longDelay = 5000L;
        this.handler = new Handler(Looper.getMainLooper());
        this.settings = new OrderVersionProvider(sharedPreferences);
        this.lastError = "";
        this.syncRunnable = new PosOrderSyncTask(this, 0);
    }

    /**
     * Does nothing while disabled. Removing the pending post first keeps at most one sync waiting,
     * so a second call restarts the delay.
     */
    public final void scheduleSync(long j) {
        if (!this.enabled) {
            return;
        }
        Handler handler = this.handler;
        PosOrderSyncTask posOrderSyncTask = this.syncRunnable;
        handler.removeCallbacks(posOrderSyncTask);
        handler.postDelayed(posOrderSyncTask, j);
    }
}
