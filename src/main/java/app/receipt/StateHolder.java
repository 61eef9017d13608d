package app.receipt;

import s0.A_2;

/**
 * Keeps the instance given to the constructor in a final field.
 */
public final class StateHolder {
    public final A_2 store;

    public StateHolder(A_2 appResources) {
        this.store = appResources;
    }
}
