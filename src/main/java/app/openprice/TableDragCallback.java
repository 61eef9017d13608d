package app.openprice;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.ItemTouchCallback;

/**
 * Drag sorting of the table settings' zone list and table grid: a drag starts from a row's handle
 * (DragTouchListener), the adapter hears the pick-up, each move and the release. The release is
 * heard when the finger lifts, so a touch shorter than 150 ms reads as a tap (rename, zone edit).
 */
public final class TableDragCallback extends ItemTouchHelper.Callback {
    private final ItemTouchCallback adapter;
    private final int directions;

    public TableDragCallback(ItemTouchCallback adapter, int directions) {
        this.adapter = adapter;
        this.directions = directions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(directions, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onStart();
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onEnd();
        }
    }
}
