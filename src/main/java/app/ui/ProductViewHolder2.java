/*
 * Holds one row of ItemListAdapter2's list. The constructor sends container taps to an
 * ActionClickListener of kind 2. It passes the container, label and both icons to
 * CustomActivity.applyLayoutSize with fixed numeric arguments. It then shows either the on or the
 * off icon according to the adapter's checked flag.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import app.binding.ActivityTimeoutBinding;
import app.ui.base.CustomActivity;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemListAdapter2 host;
    public final ActivityTimeoutBinding binding;


    public ProductViewHolder2(ItemListAdapter2 adapter, ActivityTimeoutBinding binding) {
        super(binding.root);
        this.host = adapter;
        this.binding = binding;

        binding.container.setOnClickListener(new ActionClickListener(this, 2, adapter));
        CustomActivity activity = adapter.activity;

        CustomActivity.applyLayoutSize(activity, binding.container, null, 55, 20, 5, 20, 5, null, 0, 0, 0, 0, 8066);

        CustomActivity.applyLayoutSize(activity, binding.label, null, null, 40, null, null, null, 18, 0, 0, 0, 0, 8054);

        // imageOn and imageOff receive identical arguments.
        CustomActivity.applyLayoutSize(activity, binding.imageOn, 42, 42, null, null, 40, null, null, 5, 5, 5, 5, 4312);

        CustomActivity.applyLayoutSize(activity, binding.imageOff, 42, 42, null, null, 40, null, null, 5, 5, 5, 5, 4312);

        // Only one of the two icons is shown, depending on the adapter's checked state
        if (Objects.equals((Boolean) adapter.checked, Boolean.TRUE)) {
            binding.imageOn.setVisibility(View.VISIBLE);
            binding.imageOff.setVisibility(View.GONE);
        } else {
            binding.imageOn.setVisibility(View.GONE);
            binding.imageOff.setVisibility(View.VISIBLE);
        }
    }
}
