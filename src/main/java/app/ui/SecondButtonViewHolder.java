package app.ui;

import app.binding.BillRowBinding;

/**
 * This class uses the same BillRowBinding as ButtonViewHolder3, but passes KeypadClickListener
 * type 1.
 */
public final class SecondButtonViewHolder extends s0.l0_2 {
   public final MultiTypeAdapter adapter;
   public final BillRowBinding binding;

   public SecondButtonViewHolder(MultiTypeAdapter adapter, BillRowBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      KeypadClickListener listener = new KeypadClickListener(this, 1, adapter);
      binding.button.setOnClickListener(listener);
   }
}
