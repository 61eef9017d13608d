package tablelock;

/**
 * The main POS's answer to a table-lock request from an order POS (TABLE_LOCK_STATUS of the socket
 * reply): TableAcquired, TableInUse or ErrorResult, each with the text to show.
 */
public abstract class TableLockResult extends TableResult {
    public final String message;

    protected TableLockResult(String message) {
        this.message = message;
    }
}
