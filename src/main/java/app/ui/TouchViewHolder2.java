/*
 * Wraps a card row for MultiTypeAdapter and hands touches on its drag handle to DragTouchListener
 * with selector 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding2;

public final class TouchViewHolder2 extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final CardBinding2 binding;

   public TouchViewHolder2(MultiTypeAdapter adapter, CardBinding2 binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      DragTouchListener listener = new DragTouchListener(0, adapter, this);
      // Only the handle receives touches, so the rest of the card does not react to touches
      // through this listener.
      binding.dragHandle.setOnTouchListener(listener);
   }
}
