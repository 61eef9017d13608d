package app.ui;

import app.binding.OptionBinding;

/**
 * DragTouchListener type 1 is fed a DragHostB instead of a MultiTypeAdapter. Only dragHandle gets
 * touches.
 */
public final class SecondTouchViewHolder extends s0.l0_2 {
   public final DragHostB adapter;
   public final OptionBinding binding;

   public SecondTouchViewHolder(DragHostB adapter, OptionBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      DragTouchListener listener = new DragTouchListener(1, adapter, this);
      binding.dragHandle.setOnTouchListener(listener);
   }
}
