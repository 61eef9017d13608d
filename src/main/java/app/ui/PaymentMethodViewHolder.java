/*
 * Holder for one payment row that keeps the PaymentRowAdapter and CacheRequest binding read by the
 * adapter's bind code, and sends taps on the row's image to an ItemClickListener with the adapter
 * and itself.
 */
package app.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CacheRequest;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    public final PaymentRowAdapter adapter;
    public final CacheRequest binding;

    public PaymentMethodViewHolder(PaymentRowAdapter adapter, CacheRequest binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((ImageView) binding.imageView).setOnClickListener(new ItemClickListener(1, adapter, this));
    }
}
