package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The type DispatchClickListener casts its owner to for an item row of the sale item list (DispatchClickListener code 14); ListItemHolder is one. */
public abstract class ItemRowHolder extends RecyclerView.ViewHolder {

    public ItemRowHolder(View itemView) {
        super(itemView);
    }
}
