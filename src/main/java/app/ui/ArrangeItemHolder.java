/*
 * Holds one row of a TableListAdapter list, rooted at the binding's root layout. It gives the drag
 * handle a touch listener and the action view a click listener, each built with this adapter and
 * holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;

public final class ArrangeItemHolder extends RecyclerView.ViewHolder {
    public final TableListAdapter adapter;
    public final ApiClient binding;

    public ArrangeItemHolder(TableListAdapter adapter, ApiClient binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;

        ((View) binding.dragHandle).setOnTouchListener(new DragTouchListener(7, adapter, this));
        ((View) binding.actionView).setOnClickListener(new ItemClickListener(4, adapter, this));
    }
}
