/*
 * Holds one row of an item list together with its owning ItemListAdapter2, and sends taps on the
 * row's content area to the shared dispatch listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.payment.DispatchClickListener;

public final class ButtonItemHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final ItemListAdapter2 owner;

    public ButtonItemHolder(ItemListAdapter2 itemListAdapter2, final ListItemBinding listItemBinding) {
        super(listItemBinding.root);
        this.owner = itemListAdapter2;
        this.binding = listItemBinding;
        // The listener is attached to the content layout rather than the root, and receives this
        // holder, the code 27 and the owning adapter.
        listItemBinding.contentLayout.setOnClickListener(new DispatchClickListener(this, 27, itemListAdapter2));
    }
}
