package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DeliveryBinding;

public final class LinkViewHolder extends s0.l0_2 {
    public final ItemListAdapter adapter;
    public final DeliveryBinding binding;

    public LinkViewHolder(ItemListAdapter itemListAdapter, DeliveryBinding deliveryBinding) {
        super(deliveryBinding.root);
        this.adapter = itemListAdapter;
        this.binding = deliveryBinding;
        // Clicks on clickLayout go to ActionClickListener with code 8. ButtonViewHolder uses code
        // 9 with the same listener class.
        ActionClickListener actionClickListener = new ActionClickListener(this, 8, itemListAdapter);
        ((ConstraintLayout) deliveryBinding.clickLayout).setOnClickListener(actionClickListener);
    }
}
