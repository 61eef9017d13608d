/*
 * Row holder for value rows owned by a DragHost: taps on the content layout go to a
 * DispatchClickListener with action 22, and the owner is also kept as a MultiTypeAdapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ValueRowBinding;
import app.payment.DispatchClickListener;

public final class MemoRowHolder extends RecyclerView.ViewHolder {
    /** The owner under the name the adapter's bind code reads. */
    public final MultiTypeAdapter adapter;
    public final DragHost owner;
    public final ValueRowBinding binding;

    public MemoRowHolder(DragHost owner, ValueRowBinding binding) {
        super(binding.rootLayout);
        // Throws ClassCastException unless the DragHost passed in is also a MultiTypeAdapter.
        this.adapter = (MultiTypeAdapter) owner;
        this.owner = owner;
        this.binding = binding;
        binding.contentLayout.setOnClickListener(new DispatchClickListener(this,22, owner));
    }
}
