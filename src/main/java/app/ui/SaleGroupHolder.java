package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The type DispatchClickListener casts its owner to for a group row of the sale item list (DispatchClickListener code 15); ItemViewHolder is one. */
public abstract class SaleGroupHolder extends RecyclerView.ViewHolder {

    public SaleGroupHolder(View itemView) {
        super(itemView);
    }
}
