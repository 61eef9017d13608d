/*
 * Row holder for option rows: it keeps the owning DragHost and wires the option button to an
 * ItemClickListener with action 0, which opens the group-edit screen for the tapped row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;

public final class GroupRowHolder extends RecyclerView.ViewHolder {
    /** The owner under the name the adapter's bind code reads. */
    public final MultiTypeAdapter adapter;
    public final DragHost owner;
    public final OptionBinding binding;

    public GroupRowHolder(DragHost owner, OptionBinding binding) {
        super(binding.rootLayout);
        // The cast needs the owner to also be a MultiTypeAdapter; any other DragHost throws
        // ClassCastException here.
        this.adapter = (MultiTypeAdapter) owner;
        this.owner = owner;
        this.binding = binding;
        binding.optionButton.setOnClickListener(new ItemClickListener(0, owner, this));
    }
}
