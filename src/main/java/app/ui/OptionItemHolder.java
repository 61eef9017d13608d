/*
 * Holds one option row of OptionListAdapter, rooted at the binding's root layout. Clicks on
 * clRootLayout go to a DispatchClickListener built with this holder and the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;
import app.payment.DispatchClickListener;

public final class OptionItemHolder extends RecyclerView.ViewHolder {
    public final OptionListAdapter adapter;
    public final OptionBinding binding;

    public OptionItemHolder(OptionListAdapter adapter, OptionBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;

        binding.clRootLayout.setOnClickListener(new DispatchClickListener(this, 21, adapter));
    }
}
