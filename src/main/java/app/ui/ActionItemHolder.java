/*
 * Holds one row of an order-item list together with its owning adapter, and sends taps on the
 * row's action view to the shared dispatch listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.payment.DispatchClickListener;

public final class ActionItemHolder extends RecyclerView.ViewHolder {
    public final ActionItemBinding binding;
    public final OrderItemAdapter adapter;

    public ActionItemHolder(OrderItemAdapter orderItemAdapter, final ActionItemBinding binding) {
        super(binding.root);
        this.adapter = orderItemAdapter;
        this.binding = binding;
        // The listener receives this holder, the code 24 and the adapter, so a tap can be resolved
        // against this row's position in that adapter.
        binding.actionView.setOnClickListener(new DispatchClickListener(this, 24, orderItemAdapter));
    }
}
