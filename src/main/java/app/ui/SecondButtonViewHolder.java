/*
 * Holds a bill row binding for a MultiTypeAdapter list and sends button taps to
 * ActionClickListener with selector 1.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BillRowBinding;

public final class SecondButtonViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final BillRowBinding binding;

   public SecondButtonViewHolder(MultiTypeAdapter adapter, BillRowBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      // ButtonViewHolder3 uses the same binding type with selector 0, so this 1 keeps the two
      // holders apart.
      ActionClickListener listener = new ActionClickListener(this, 1, adapter);
      binding.button.setOnClickListener(listener);
   }
}
