package app.order.event;

/** ORDER_STATUS TABLE_IN_USE: another device (owner, may be "") holds the table. */
public final class OrderTableInUse extends OrderEvent {
    public final String owner;

    public OrderTableInUse(String message, String owner) {
        super(message);
        this.owner = owner;
    }
}
