package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder DispatchClickListener casts to for a floor; the holder named in brackets is one: (zone) row of the table settings. */
public abstract class ZoneRowHolder extends RecyclerView.ViewHolder {

    public ZoneRowHolder(View itemView) {
        super(itemView);
    }
}
