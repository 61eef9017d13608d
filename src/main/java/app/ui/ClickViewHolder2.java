/*
 * Row holder for MultiViewAdapter mode 1; it keeps the ClickItemBinding and sends taps to
 * DispatchClickListener with code 11.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickItemBinding;
import app.payment.DispatchClickListener;

public final class ClickViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;
    public final ClickItemBinding binding;

    public ClickViewHolder2(MultiViewAdapter adapter, ClickItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // The whole root view is clickable, not just the name text.
        binding.root.setOnClickListener(new DispatchClickListener(this, 11, adapter));
    }
}
