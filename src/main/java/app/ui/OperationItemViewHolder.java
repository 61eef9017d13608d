/*
 * Only pairs the HistoryAdapter with the operation row binding, using the binding's root as the
 * item view and attaching no listeners.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OperationItemBinding;
import databinding.PlainBinding;

public final class OperationItemViewHolder extends RecyclerView.ViewHolder {
   public final HistoryAdapter adapter;
   public final OperationItemBinding binding;

   public OperationItemViewHolder(HistoryAdapter adapter, OperationItemBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
