/*
 * Holds one AppResources reference, set once at construction and never changed.
 */
package app.payment;

import recycler.AppResources;

public final class ItemAdapterBase {
    public final AppResources item;

    public ItemAdapterBase(AppResources appResources) {
        this.item = appResources;
    }
}
