package app.api;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one address search row (layout multi_type_adapter_003a): its number, lot-number
 * address, road-name address and zip code, and the divider under it. Built by MultiTypeAdapter,
 * held by AddrSearchViewHolder.
 */
public final class ApiClient {
    public final ConstraintLayout root;
    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final View divider;

    public ApiClient(ConstraintLayout root, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, View divider) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.divider = divider;
    }
}
