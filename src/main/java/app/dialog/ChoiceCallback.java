package app.dialog;

import app.callback.ResultCallback;

/**
 * A result callback that takes a two-way choice (1 done, 2 not done): ResultDispatcher kind 7 hands
 * the kiosk's kitchen-print outcome on to it (CallbackDispatcher).
 */
public interface ChoiceCallback extends ResultCallback {
    default void onChoice(int choice) {
        onResult(choice);
    }
}
