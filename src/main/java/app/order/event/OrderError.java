package app.order.event;

/** The order was not saved, or the reply could not be read (cause is then the exception). */
public final class OrderError extends OrderEvent {
    public final Throwable cause;

    public OrderError(String message) {
        this(message, null);
    }

    public OrderError(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }
}
