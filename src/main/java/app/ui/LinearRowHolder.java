/*
 * Row holder over a GroupBinding whose LinearLayout root becomes the item view; the owning
 * ListItemAdapter is stored as both owner and adapter, which point to the same instance.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import app.binding.GroupBinding;

public final class LinearRowHolder extends RecyclerView.ViewHolder {
    public final ListItemAdapter owner;
    /** The owning adapter under the name the bind code reads. */
    public final ListItemAdapter adapter;
    public final GroupBinding binding;

    public LinearRowHolder(ListItemAdapter owner, GroupBinding binding) {
        super((LinearLayout)binding.root);
        this.owner = owner;
        this.adapter = owner;
        this.binding = binding;
    }
}
