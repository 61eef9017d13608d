/*
 * Holds one order-item row, with a PrintManager acting as its view binding. A tap on the builder
 * layout toggles the row's selection through ItemClickListener2 mode 0. A tap on the charsetName
 * image clears the row's discounts through mode 1.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zenlelin.PrintManager;

public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final PrintManager binding;
    public final OrderItemAdapter adapter;

    public OrderItemHolder(OrderItemAdapter orderItemAdapter, PrintManager printManager) {
        // The binding's activity field must be the row's ConstraintLayout root, or this cast
        // throws.
        super((ConstraintLayout) printManager.activity);
        this.adapter = orderItemAdapter;
        // The binding is kept so the click handler can hide its discount views and set its total
        // text.
        this.binding = printManager;
        ((ConstraintLayout) printManager.builder).setOnClickListener(new ItemClickListener2(this, orderItemAdapter, 0));
        ((ImageView) printManager.charsetName).setOnClickListener(new ItemClickListener2(this, orderItemAdapter, 1));
    }
}
