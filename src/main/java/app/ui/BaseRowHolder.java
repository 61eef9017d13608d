/*
 * Row holder that wraps an ApiClient view binding: the binding's root, cast to ConstraintLayout,
 * becomes the item view, and the owning SalesDetailAdapter is kept beside it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;

public final class BaseRowHolder extends RecyclerView.ViewHolder {
    public final SalesDetailAdapter adapter;
    public final ApiClient binding;

    public BaseRowHolder(SalesDetailAdapter adapter, ApiClient binding) {
        super((ConstraintLayout)binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
