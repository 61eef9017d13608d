package app.ui.history;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding;
import app.ui.SalesDetailAdapter;

/** Holder of a SalesDetailAdapter card-point log row (the default code: CP_* date, content, signed amount, remainder, type); the adapter binds its views. */
public final class CardPointHolder extends RecyclerView.ViewHolder {

    public final SalesDetailAdapter owner;
    public final ItemRowBinding binding;

    public CardPointHolder(SalesDetailAdapter owner, ItemRowBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
