/*
 * Holds one row of an ItemListAdapter2 list, with an ApiClient as its view binding, and sends taps
 * on that binding's click layout to the shared dispatch listener.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import app.payment.DispatchClickListener;

public final class ConstraintItemHolder extends CalendarDayHolder {
    public final ApiClient binding;
    public final ItemListAdapter2 owner;

    public ConstraintItemHolder(ItemListAdapter2 itemListAdapter2, final ApiClient apiClient) {
        // Both rootLayout and clickLayout must be ConstraintLayout instances; otherwise the casts
        // here throw ClassCastException.
        super((ConstraintLayout) apiClient.rootLayout);
        this.owner = itemListAdapter2;
        this.binding = apiClient;
        ((ConstraintLayout) apiClient.clickLayout).setOnClickListener(new DispatchClickListener(this, 7, itemListAdapter2));
    }
}
