/*
 * Row holder that keeps its SaleItemAdapter and GroupBinding, and on creation wires the binding's
 * actionView to a DispatchClickListener for taps and an ItemLongClickListener for long presses,
 * both given this holder and the adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;
import app.payment.DispatchClickListener;

public final class ItemViewHolder extends SaleGroupHolder {

    public final SaleItemAdapter adapter;
    public final GroupBinding binding;

    public ItemViewHolder(SaleItemAdapter adapter, GroupBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        View vBtnSet = binding.actionView;
        vBtnSet.setOnClickListener(new DispatchClickListener(this, 15, adapter));
        vBtnSet.setOnLongClickListener(new ItemLongClickListener(1, adapter, this));
    }
}
