package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the list row holders that import it under this name: a RecyclerView.ViewHolder on the row's root view. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
