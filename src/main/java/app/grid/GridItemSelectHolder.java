package app.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MemberBinding;
import app.ui.ActionClickListener;
import app.ui.MultiViewAdapter;

/**
 * Cell of the member/company grid (MultiViewAdapter's default kind): a tap on the cell selects it
 * (ActionClickListener kind 11), which hands the row to the adapter's owner.
 */
public final class GridItemSelectHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;
    public final MemberBinding binding;

    public GridItemSelectHolder(MultiViewAdapter adapter, MemberBinding binding) {
        super((View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((View) binding.root).setOnClickListener(new ActionClickListener(this, 11, adapter));
    }
}
