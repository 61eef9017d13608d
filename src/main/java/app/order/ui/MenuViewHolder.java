/*
 * Holds the views of one menu item row with its adapter; a tap anywhere on the row root goes to an
 * ActionClickListener given 13, while group rows listen only on their click target.
 */
package app.order.ui;

import app.binding.FavoriteBinding;

import app.ui.ActionClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteBinding binding;
    public final OrderItemAdapter adapter;

    public MenuViewHolder(OrderItemAdapter adapter, FavoriteBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ActionClickListener(this, 13, adapter));
    }
}
