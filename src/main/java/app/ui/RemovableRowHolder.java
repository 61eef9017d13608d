package app.ui;

import android.view.View;

import recycler.ItemViewHolder;

/** The type DispatchClickListener casts its owner to for a row that its click removes from the list (DispatchClickListener code 18); TouchableImageHolder is one. */
public abstract class RemovableRowHolder extends ItemViewHolder {

    public RemovableRowHolder(View itemView) {
        super(itemView);
    }
}
