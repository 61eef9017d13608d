/*
 * Holds one ListItemBinding row for a SaleItemAdapter and wires its content area once at
 * construction: a tap goes to a DispatchClickListener built with this holder, code 14 and the
 * adapter, and a long press goes to an ItemLongClickListener with code 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding;
import app.payment.DispatchClickListener;

public final class ListItemHolder extends ItemRowHolder {
    public final ListItemBinding binding;
    public final SaleItemAdapter adapter;

    public ListItemHolder(SaleItemAdapter saleItemAdapter, ListItemBinding listItemBinding) {
        super(listItemBinding.root);
        this.adapter = saleItemAdapter;
        this.binding = listItemBinding;

        DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 14, saleItemAdapter);
        View contentLayout = listItemBinding.contentLayout;
        contentLayout.setOnClickListener(dispatchClickListener);
        contentLayout.setOnLongClickListener(new ItemLongClickListener(0, saleItemAdapter, this));
    }
}
