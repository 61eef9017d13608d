/*
 * Keeps an ImageTextBinding row and its DragHost adapter together. It registers no listeners, so
 * it only exposes these two fields.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public final DragHost adapter;
    public final ImageTextBinding binding;

    public PlainViewHolder(DragHost dragHost, ImageTextBinding imageTextBinding) {
        super(imageTextBinding.root);
        this.adapter = dragHost;
        this.binding = imageTextBinding;
    }
}
