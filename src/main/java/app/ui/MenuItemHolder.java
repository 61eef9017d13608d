/*
 * Holds one row for a DragHost, using the binding's title text as the item view. Its subtitle text
 * gets a click listener built with that host and this holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleSubtitleBinding;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final DragHost adapter;
    public final TitleSubtitleBinding binding;

    public MenuItemHolder(DragHost adapter, TitleSubtitleBinding binding) {
        super(binding.titleText);
        this.adapter = adapter;
        this.binding = binding;
        binding.subtitleText.setOnClickListener(new ItemClickListener(3, adapter, this));
    }
}
