/*
 * Holds one bill row of SaleItemAdapter. It sends the row's select button to CartItemClickListener
 * kind 0 and its cancel-discount button to kind 1.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BillRowBinding;

public final class SaleItemViewHolder extends RecyclerView.ViewHolder {
    public final SaleItemAdapter adapter;
    public final BillRowBinding binding;


    public SaleItemViewHolder(SaleItemAdapter adapter, BillRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.selectButton.setOnClickListener(new CartItemClickListener(this, adapter, 0));
        binding.cancelDiscountButton.setOnClickListener(new CartItemClickListener(this, adapter, 1));
    }
}
