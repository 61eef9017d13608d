package app.lock;

/** FAILED, an unknown status, no reply, or a reply that could not be read (cause set then). */
public final class TableLockError extends TableLockResponse {
    public final Throwable cause;

    public TableLockError(String message) {
        this(message, null);
    }

    public TableLockError(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }
}
