/*
 * Holds one zone row of DraggableTableAdapter, rooted at the binding's root layout. Its text view
 * gets a drag touch listener and its divider view a click listener, each built with the adapter
 * and this holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding;

public final class DraggableTableHolder extends RecyclerView.ViewHolder {
    public final DraggableTableAdapter adapter;
    public final ImageTextBinding binding;

    public DraggableTableHolder(DraggableTableAdapter adapter, ImageTextBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;

        binding.textView.setOnTouchListener(new DragTouchListener(6, adapter, this));
        binding.dividerView.setOnClickListener(new ItemClickListener(2, adapter, this));
    }
}
