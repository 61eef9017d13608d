package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.ResultHolder;

/**
 * A list adapter whose rows can be dragged by a handle (ItemListAdapter2): the holder of the
 * ItemTouchHelper its drag handles start drags on.
 */
public abstract class DragHostB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ResultHolder dragListener;
}
