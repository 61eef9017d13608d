package app.ui;

import app.binding.OptionBinding;

public final class TouchViewHolder extends s0.l0_2 {
    public final DragHostB adapter;
    public final OptionBinding binding;

    public TouchViewHolder(DragHostB adapter, OptionBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Only the drag handle gets the touch listener, which receives the adapter and this
        // holder.
        DragTouchListener touchListener = new DragTouchListener(5, adapter, this);
        binding.dragHandle.setOnTouchListener(touchListener);
    }
}
