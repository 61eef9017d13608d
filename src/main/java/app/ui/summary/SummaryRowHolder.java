package app.ui.summary;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;
import app.ui.PaymentRowAdapter;

/** Holder of a PaymentRowAdapter summary row (date with its weekday, and an amount); the adapter binds it. */
public final class SummaryRowHolder extends RecyclerView.ViewHolder {

    public final PaymentRowAdapter adapter;
    public final OptionBinding binding;

    public SummaryRowHolder(PaymentRowAdapter adapter, OptionBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
