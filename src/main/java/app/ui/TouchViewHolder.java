/*
 * Holds one DragHostB row built from an OptionBinding, and its constructor attaches a
 * DragTouchListener, given the adapter and this holder, to the binding's drag handle.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;

public final class TouchViewHolder extends RecyclerView.ViewHolder {
    public final DragHostB adapter;
    public final OptionBinding binding;

    public TouchViewHolder(DragHostB adapter, OptionBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        DragTouchListener touchListener = new DragTouchListener(5, adapter, this);
        binding.dragHandle.setOnTouchListener(touchListener);
    }
}
