/*
 * Row holder for ItemListAdapter2's value rows; taps on the content layout go to a
 * DispatchClickListener with action 23, using the same binding type MemoRowHolder uses with action
 * 22.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ValueRowBinding;
import app.payment.DispatchClickListener;

public final class MenuRowHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter2 owner;
    public final ValueRowBinding binding;

    public MenuRowHolder(ItemListAdapter2 owner, ValueRowBinding binding) {
        super(binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
        binding.contentLayout.setOnClickListener(new DispatchClickListener(this,23, owner));
    }
}
