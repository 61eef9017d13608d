package app.order.event;

/** ORDER_STATUS MASTER_CHANGED: the main POS's item master changed since the last sync. */
public final class OrderChanged extends OrderEvent {
    public OrderChanged(String message) {
        super(message);
    }
}
