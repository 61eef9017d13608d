package tablelock;

/** FAILED, an unknown status, no reply or a reply that could not be read. */
public final class ErrorResult extends TableLockResult {
    /** The exception that made the reply unreadable; null for the other failures. */
    public final Throwable cause;

    public ErrorResult(String message) {
        this(message, null);
    }

    public ErrorResult(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }
}
