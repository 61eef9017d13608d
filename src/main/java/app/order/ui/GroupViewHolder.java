/*
 * Holds the views of one group row in the order list with its adapter, and sends taps on the row's
 * click target to an ActionClickListener given this holder, 12 and the adapter.
 */
package app.order.ui;

import app.api.ApiClient;

import app.ui.ActionClickListener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ApiClient binding;
    public final OrderItemAdapter adapter;

    public GroupViewHolder(OrderItemAdapter adapter, ApiClient binding) {
        // The binding's root is cast to ConstraintLayout to serve as the holder's item view.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((View) binding.clickTarget).setOnClickListener(new ActionClickListener(this, 12, adapter));
    }
}
