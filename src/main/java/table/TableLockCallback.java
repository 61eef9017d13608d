package table;

import tablelock.TableLockResult;

/** Receives the main POS's answer to a table-lock request. */
public interface TableLockCallback {
    void onCallback(TableLockResult result);
}
