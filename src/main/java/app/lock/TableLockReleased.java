package app.lock;

/** RELEASED: the lock on the table was released. */
public final class TableLockReleased extends TableLockResponse {
    public TableLockReleased(String message) {
        super(message);
    }
}
