/*
 * Binds one delivery order row of MultiTypeAdapter, keeps the adapter and binding for it, and
 * sends the row's click to an ActionClickListener built with kind 14.
 */
package app.order.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeliveryBinding;
import app.ui.ActionClickListener;
import app.ui.MultiTypeAdapter;

/** Delivery order row of MultiTypeAdapter (FragDeliveryList); a tap opens the rider choice. */
public final class DeliveryHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final DeliveryBinding binding;

    public DeliveryHolder(MultiTypeAdapter adapter, DeliveryBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Attached once per holder rather than per bind, so a reused row keeps this same listener.
        binding.root.setOnClickListener(new ActionClickListener(this, 14, adapter));
    }
}
