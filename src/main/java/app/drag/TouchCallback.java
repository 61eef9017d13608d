package app.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ItemListAdapter2;

/**
 * Drag-to-reorder for the menu layout grids (the batch editors): while the adapter is draggable a
 * long press picks a cell up and dropping it elsewhere moves the row in the adapter's list, every
 * row between shifting by one. Nothing is swiped away.
 */
public final class TouchCallback extends ItemTouchHelper.Callback {
    private final ItemListAdapter2 adapter;

    public TouchCallback(ItemListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!adapter.isDraggable()) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        ArrayList rows = adapter.dataList;
        if (rows == null || fromPosition < 0 || toPosition < 0 || fromPosition >= rows.size() || toPosition >= rows.size()) {
            return false;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(rows, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(rows, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isDraggable();
    }
}
