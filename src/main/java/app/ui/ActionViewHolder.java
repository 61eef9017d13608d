/*
 * Holds one action row's binding and adapter. At creation it gives the row's button an
 * ActionClickListener built from this holder, the code 7 and the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    /** The adapter under the name the bind code reads. */
    public final ItemListAdapter owner;
    public final ActionItemBinding binding;
    public final ItemListAdapter adapter;

    public ActionViewHolder(ItemListAdapter adapter, ActionItemBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.adapter = adapter;
        this.binding = binding;
        // The listener is attached once, in the constructor, so every later bind of this holder
        // reuses it.
        ActionClickListener listener = new ActionClickListener(this, 7, adapter);
        binding.button.setOnClickListener(listener);
    }
}
