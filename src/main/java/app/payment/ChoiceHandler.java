package app.payment;

import app.callback.ResultCallback;

/**
 * A result callback that takes a two-way choice (1 done, 2 not done): ResultDispatcher kind 3 hands
 * the kitchen-print outcome of the payment screen on to it (PaymentScreenCallback).
 */
public interface ChoiceHandler extends ResultCallback {
    default void onChoice(int choice) {
        onResult(choice);
    }
}
