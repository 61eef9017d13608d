package app.payment;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Holds the ItemTouchHelper attached to a drag-sortable list, so the list's drag handles
 * (DragTouchListener) can start a drag on it.
 */
public final class ResultHolder {
    public final ItemTouchHelper itemTouchHelper;

    public ResultHolder(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }
}
