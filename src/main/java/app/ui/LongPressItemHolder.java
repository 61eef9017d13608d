/*
 * Holds a list row of an order-item adapter and attaches two listeners to its content layout: taps
 * go to the shared dispatch listener and long presses go to an ItemLongClickListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.payment.DispatchClickListener;

public final class LongPressItemHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final OrderItemAdapter adapter;

    public LongPressItemHolder(OrderItemAdapter orderItemAdapter, final ListItemBinding listItemBinding) {
        super(listItemBinding.root);
        this.adapter = orderItemAdapter;
        this.binding = listItemBinding;
        // A tap passes this holder, the code 25 and the adapter to the dispatch listener.
        listItemBinding.contentLayout.setOnClickListener(new DispatchClickListener(this, 25, orderItemAdapter));
        // The long-press listener gets mode 3, unlike the group row's mode 4, along with the
        // adapter and this holder.
        listItemBinding.contentLayout.setOnLongClickListener(new ItemLongClickListener(3, orderItemAdapter, this));
    }
}
