/*
 * Holds one row for ListItemAdapter and wires both of its controls back to that adapter: check-box
 * changes go to CheckedChangeListener, and taps on the action button go to DispatchClickListener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.DispatchClickListener;
import app.binding.CacheRequest;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public final ListItemAdapter adapter;
    public final CacheRequest binding;

    public CheckBoxViewHolder(ListItemAdapter adapter, CacheRequest binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new CheckedChangeListener(adapter, this));

        ((ImageView) binding.actionButton).setOnClickListener(new DispatchClickListener(this, 28, adapter));
    }
}
