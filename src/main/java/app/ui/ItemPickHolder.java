package app.ui;

import android.view.View;

import recycler.ItemViewHolder;

/** The type DispatchClickListener casts its owner to for an item row that picks the item (DispatchClickListener code 16); ClickableRowHolder is one. */
public abstract class ItemPickHolder extends ItemViewHolder {

    public ItemPickHolder(View itemView) {
        super(itemView);
    }
}
