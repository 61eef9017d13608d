package app.order.event;

/**
 * The main POS's answer to an order sent by an order POS (ORDER_STATUS of the socket reply),
 * turned into one of its four outcomes: OrderSaved, OrderChanged, OrderTableInUse or OrderError.
 */
public abstract class OrderEvent {
    /** The text to show for this outcome. */
    public final String message;

    protected OrderEvent(String message) {
        this.message = message;
    }
}
