/*
 * Wraps one group tab for ProductListAdapter's default mode; sizing and selection colouring happen
 * when the tab is bound. Taps on clickArea go to a DispatchClickListener with code 20. Long
 * presses go to PositionLongClickListener, which only reports whether this holder is still bound.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.binding.GroupBinding;
import app.payment.DispatchClickListener;

public final class OigaViewHolder extends RecyclerView.ViewHolder {
    public final ProductListAdapter adapter;
    public final GroupBinding binding;

    public OigaViewHolder(ProductListAdapter productListAdapter, GroupBinding groupBinding) {
        super(groupBinding.root);
        this.adapter = productListAdapter;
        this.binding = groupBinding;
        int clickAction = 20;
        DispatchClickListener dispatchClickListener = new DispatchClickListener(this, clickAction, productListAdapter);

        GroupBinding gb = binding;

        View view = gb.clickArea;
        view.setOnClickListener(dispatchClickListener);

        PositionLongClickListener positionLongClickListener = new PositionLongClickListener(this);
        View view_2 = gb.clickArea;
        view_2.setOnLongClickListener(positionLongClickListener);
    }
}
