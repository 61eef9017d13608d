/*
 * Consumes a long press only while its OigaViewHolder is bound to a position. At position -1 it
 * returns false, so the press is not consumed.
 */
package app.ui;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public final OigaViewHolder holder;

    public PositionLongClickListener(OigaViewHolder oigaViewHolder) {
        this.holder = oigaViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        OigaViewHolder oigaViewHolder = this.holder;
        return oigaViewHolder.getBindingAdapterPosition() != -1;
    }
}
