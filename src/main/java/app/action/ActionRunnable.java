package app.action;

import app.callback.ResultCallback;
import app.receipt.PhoneAuthFragment;

/**
 * A step run for a screen, chosen by kind. Kind 9: before a store is authorised on this tablet,
 * the local data of the previous store is cleared; the callback hears whether that worked.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final ResultCallback callback;

    public ActionRunnable(Object target, int kind, ResultCallback callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean cleared;
        try {
            ((PhoneAuthFragment) target).getDbHelper().clearAllTables();
            cleared = true;
        } catch (Exception e) {
            cleared = false;
        }
        callback.onResult(cleared);
    }
}
