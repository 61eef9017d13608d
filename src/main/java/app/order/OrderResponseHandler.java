package app.order;

import app.order.event.OrderEvent;

/** Receives the main POS's answer to an order sent from this order POS. */
public interface OrderResponseHandler {
    void onResponse(OrderEvent event);
}
