/*
 * Wraps a single ItemTouchHelper, fixed at construction, and hands it back unchanged through
 * getItemTouchHelper.
 */
package app.receipt;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class StateHolder {
    /**
     * Final, so every caller gets the same helper instance.
     */
    public final ItemTouchHelper store;

    public StateHolder(ItemTouchHelper appResources) {
        this.store = appResources;
    }

    /** The held ItemTouchHelper, as drag handles read it. */
    public final androidx.recyclerview.widget.ItemTouchHelper getItemTouchHelper() {
        return (androidx.recyclerview.widget.ItemTouchHelper) (Object) store;
    }
}
