/*
 * Row holder for OptionAdapter; it keeps the OptionBinding and sends taps on the root layout to
 * DispatchClickListener with code 29, passing this holder and the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;
import app.payment.DispatchClickListener;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final OptionAdapter adapter;
    public final OptionBinding binding;

    public OptionViewHolder(OptionAdapter adapter, OptionBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        binding.clRootLayout.setOnClickListener(new DispatchClickListener(this, 29, adapter));
    }
}
