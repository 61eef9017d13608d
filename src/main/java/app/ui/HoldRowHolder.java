package app.ui;

import android.view.View;

import recycler.ItemViewHolder;

/** The type DispatchClickListener casts its owner to for a held-order row that is highlighted when selected (DispatchClickListener code 17); ClickableRowHolderB is one. */
public abstract class HoldRowHolder extends ItemViewHolder {

    public HoldRowHolder(View itemView) {
        super(itemView);
    }
}
