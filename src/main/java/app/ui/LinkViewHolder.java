/*
 * Holds one DeliveryBinding row for an ItemListAdapter and keeps that adapter in both owner and
 * adapter. Taps on clickLayout go to an ActionClickListener built with this holder, the code 8 and
 * the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DeliveryBinding;

public final class LinkViewHolder extends RecyclerView.ViewHolder {
    /** The adapter under the name the bind code reads. */
    public final ItemListAdapter owner;
    public final ItemListAdapter adapter;
    public final DeliveryBinding binding;

    public LinkViewHolder(ItemListAdapter itemListAdapter, DeliveryBinding deliveryBinding) {
        super(deliveryBinding.root);
        this.owner = itemListAdapter;
        this.adapter = itemListAdapter;
        this.binding = deliveryBinding;
        ActionClickListener actionClickListener = new ActionClickListener(this, 8, itemListAdapter);
        deliveryBinding.clickLayout.setOnClickListener(actionClickListener);
    }
}
