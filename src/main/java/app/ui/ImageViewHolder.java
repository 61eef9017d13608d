/*
 * Sets up a card row for MultiTypeAdapter. The root, image, title and subtitle are each scaled
 * through CustomActivity.scaleView against the adapter's host activity, and a tap on the card goes
 * to DispatchClickListener with code 10.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.CardBinding;
import app.payment.DispatchClickListener;
import app.ui.base.CustomActivity;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final CardBinding binding;

    public ImageViewHolder(MultiTypeAdapter adapter, CardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

        View view = binding.root; //전체 root
        CustomActivity customActivity = adapter.host;
        // Scaling happens in the constructor, so it runs once per holder and not again each time
        // the holder is rebound.
        CustomActivity.scaleView(customActivity, view, null, 60, 10, 5, 10, 5, null, 0, 0, 0, 0, 8066);

        ShapeableImageView imageView = binding.image; //이미지뷰
        CustomActivity.scaleView(adapter.host, imageView, 50, 50, 25, null, null, null, null, 0, 0, 0, 0, 8176);

        TextView tvTitle = binding.titleText; // 텍스트뷰
        CustomActivity.scaleView(adapter.host, tvTitle, null, null, 15, null, null, null, 20, 0, 0, 0, 0, 8054);

        TextView tvDesc = binding.subtitleText; // 텍스트뷰
        CustomActivity.scaleView(adapter.host, tvDesc, null, null, null, 5, null, null, 18, 0, 0, 0, 0, 8046);

        // The listener goes on the same root view that was scaled above, so the whole card
        // responds to taps.
        view.setOnClickListener(new DispatchClickListener(this, 10, adapter));
    }
}
