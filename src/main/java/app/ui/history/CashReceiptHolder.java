package app.ui.history;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding;
import app.ui.SalesDetailAdapter;

/** Holder of a SalesDetailAdapter cash-receipt log row (code 8: CS_* date, item, amount, amount type, sale kind); the adapter binds its views. */
public final class CashReceiptHolder extends RecyclerView.ViewHolder {

    public final SalesDetailAdapter owner;
    public final ItemRowBinding binding;

    public CashReceiptHolder(SalesDetailAdapter owner, ItemRowBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
