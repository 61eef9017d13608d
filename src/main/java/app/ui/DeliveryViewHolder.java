/*
 * Keeps a DeliveryBinding and the PaymentRowAdapter it belongs to, and hands the binding's root to
 * RecyclerView as the item view, so binding code reaches both through the holder's final fields.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DeliveryBinding;

public final class DeliveryViewHolder extends RecyclerView.ViewHolder {
    public final PaymentRowAdapter adapter;
    public final DeliveryBinding binding;

    public DeliveryViewHolder(PaymentRowAdapter paymentRowAdapter, DeliveryBinding deliveryBinding) {
        super(deliveryBinding.root);
        this.adapter = paymentRowAdapter;
        this.binding = deliveryBinding;
    }
}
