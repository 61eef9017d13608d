package app.order.event;

/** ORDER_STATUS SUCCESS: the main POS saved the order under orderNo. */
public final class OrderSaved extends OrderEvent {
    public final String orderNo;

    public OrderSaved(String orderNo, String message) {
        super(message);
        this.orderNo = orderNo;
    }
}
