/*
 * Holds one MultiViewAdapter row built from a ClickItemBinding, and its constructor sends taps on
 * the row's root view to a DispatchClickListener given this holder and the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickItemBinding;
import app.payment.DispatchClickListener;

public final class ClickViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ClickItemBinding binding;

    public ClickViewHolder(MultiViewAdapter adapter, ClickItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new DispatchClickListener(this, 9, adapter));
    }
}
