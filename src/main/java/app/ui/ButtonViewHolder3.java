/*
 * Holds a bill row binding for a MultiTypeAdapter list and sends taps on its button to
 * ActionClickListener with selector 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BillRowBinding;

public final class ButtonViewHolder3 extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final BillRowBinding binding;

   public ButtonViewHolder3(MultiTypeAdapter adapter, BillRowBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      // SecondButtonViewHolder wires the same binding type with selector 1, so this 0 is what
      // tells the two apart.
      ActionClickListener listener = new ActionClickListener(this, 0, adapter);
      binding.button.setOnClickListener(listener);
   }
}
