package app.lock;

/**
 * The main POS's answer to a table-unlock request (TABLE_UNLOCK_STATUS of the socket reply):
 * TableLockReleased, TableLockNotOwner or TableLockError.
 */
public abstract class TableLockResponse {
    /** The text to show for this outcome. */
    public final String message;

    protected TableLockResponse(String message) {
        this.message = message;
    }
}
