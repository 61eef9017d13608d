package app.member;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CalendarBinding;
import app.ui.ActionClickListener;
import app.ui.MultiTypeAdapter;

/** Customer search result row of MultiTypeAdapter (view type 14); a tap picks the customer. */
public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CalendarBinding binding;

    public GridItemViewHolder(MultiTypeAdapter adapter, CalendarBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ActionClickListener(this, 10, adapter));
    }
}
