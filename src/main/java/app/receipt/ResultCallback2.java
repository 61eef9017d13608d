package app.receipt;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;

import java.util.HashMap;

/**
 * Reply handler of an ALL_SAVE post (PosSync.saveAllData): the HTTP result map goes to a
 * ResponseTask, which the dispatcher runs on the main thread and which reports to the callback.
 */
public final class ResultCallback2 implements ResultCallback {
    public final MultiRoleDispatcher dispatcher;
    public final ResultCallback callback;
    /** Passed on to ResponseTask: a refused section may still count as saved (shouldRetrySell). */
    public final boolean checkDuplicate;

    public ResultCallback2(int kind, MultiRoleDispatcher dispatcher, ResultCallback callback, boolean checkDuplicate) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.checkDuplicate = checkDuplicate;
    }

    @Override
    public void onResult(Object result) {
        this.dispatcher.sendAction(new ResponseTask((HashMap) result, this.callback, this.checkDuplicate));
    }
}
