package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter with the range-removal notice under the name the order screen's list code calls. */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** notifyItemRangeRemoved: count rows from start were removed. */
    public final void notifyRangeRemoved(int start, int count) {
        notifyItemRangeRemoved(start, count);
    }

    /** notifyItemRangeInserted: count rows were inserted from start (the item registration screen's option list). */
    public final void notifyRangeInserted(int start, int count) {
        notifyItemRangeInserted(start, count);
    }
}
