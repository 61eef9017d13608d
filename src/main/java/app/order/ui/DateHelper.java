package app.order.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBinding;

/** Holder for the order line rows (item, quantity, memo, set items, discount) of the delivery order lists. */
public final class DateHelper extends RecyclerView.ViewHolder {
    public final HomeBinding binding;
    public final OrderItemAdapter adapter;

    public DateHelper(OrderItemAdapter adapter, HomeBinding binding) {
        super((View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
