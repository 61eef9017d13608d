/*
 * Wraps an ApiClient-typed binding as a MultiTypeAdapter row and sends taps on its content view to
 * DispatchClickListener with selector 13.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import app.payment.DispatchClickListener;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final ApiClient binding;

   public LayoutViewHolder(MultiTypeAdapter adapter, ApiClient binding) {
      super((ConstraintLayout)binding.root);
      this.adapter = adapter;
      this.binding = binding;
      // ProductViewHolder passes 12 to the same listener class. Only the content view is
      // clickable, not the root.
      DispatchClickListener listener = new DispatchClickListener(this, 13, adapter);
      ((ConstraintLayout)binding.content).setOnClickListener(listener);
   }
}
