/*
 * Binds a card row for MultiTypeAdapter. It sizes the root, image, title and subtitle through the
 * host activity's static applyLayoutSize, then sends taps on the whole card to
 * DispatchClickListener with selector 12.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.CardBinding;
import app.payment.DispatchClickListener;
import app.ui.base.CustomActivity;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
   public final MultiTypeAdapter adapter;
   public final CardBinding binding;

   public ProductViewHolder(MultiTypeAdapter adapter, CardBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
      // The last argument is the mask of parameters left at their defaults.
      CustomActivity host = this.adapter.host;
      View root = binding.root;
      Integer dimension = 60;
      // The root gets 60 in its second size slot and 10, 5, 10, 5 in the next four, with null in
      // the slots it leaves unset.
      CustomActivity.applyLayoutSize(host, root, (Integer)null, dimension, 10, 5, 10, 5, (Integer)null, 0, 0, 0, 0, 8066);
      host = this.adapter.host;
      ShapeableImageView image = binding.image;
      // The image uses 50 in both of its first two slots and 25 in the third.
      CustomActivity.applyLayoutSize(host, image, 50, 50, 25, (Integer)null, (Integer)null, (Integer)null, (Integer)null, 0, 0, 0, 0, 8176);
      host = this.adapter.host;
      TextView title = binding.title;
      dimension = 15;
      Integer otherDimension = 20;
      // The title and subtitle differ in which slot holds their small value (third for 15, fourth
      // for 5) and in the seventh-slot value, 20 against 18.
      CustomActivity.applyLayoutSize(host, title, (Integer)null, (Integer)null, dimension, (Integer)null, (Integer)null, (Integer)null, otherDimension, 0, 0, 0, 0, 8054);
      host = this.adapter.host;
      TextView subtitle = binding.subtitle;
      dimension = 5;
      Integer subtitleDimension = 18;
      CustomActivity.applyLayoutSize(host, subtitle, (Integer)null, (Integer)null, (Integer)null, dimension, (Integer)null, (Integer)null, subtitleDimension, 0, 0, 0, 0, 8046);
      // The listener is set on the root after sizing, so a tap anywhere on the card dispatches.
      root.setOnClickListener(new DispatchClickListener(this, 12, adapter));
   }
}
