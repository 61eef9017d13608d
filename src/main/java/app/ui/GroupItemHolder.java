/*
 * Holds a group row of an order-item list and gives its root frame two listeners: taps go to the
 * shared dispatch listener and long presses go to an ItemLongClickListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;
import app.payment.DispatchClickListener;

public final class GroupItemHolder extends RecyclerView.ViewHolder {
    public final GroupBinding binding;
    public final OrderItemAdapter adapter;

    public GroupItemHolder(OrderItemAdapter orderItemAdapter, final GroupBinding groupBinding) {
        super(groupBinding.root);
        this.adapter = orderItemAdapter;
        this.binding = groupBinding;
        // A tap passes this holder, the code 26 and the adapter to the dispatch listener.
        groupBinding.flRootLayout.setOnClickListener(new DispatchClickListener(this, 26, orderItemAdapter));
        // The long-press listener gets mode 4, the adapter and this holder, on the same frame that
        // handles taps.
        groupBinding.flRootLayout.setOnLongClickListener(new ItemLongClickListener(4, orderItemAdapter, this));
    }
}
