/*
 * Wraps an option row for a DragHostB list and hands touches on its drag handle to
 * DragTouchListener with selector 1.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OptionBinding;

public final class SecondTouchViewHolder extends RecyclerView.ViewHolder {
   public final DragHostB adapter;
   public final OptionBinding binding;

   public SecondTouchViewHolder(DragHostB adapter, OptionBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      // TouchViewHolder2 uses selector 0 with a MultiTypeAdapter, and the constructor takes the
      // selector first.
      DragTouchListener listener = new DragTouchListener(1, adapter, this);
      binding.dragHandle.setOnTouchListener(listener);
   }
}
