package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the printer list overlay (layout fragment_print_config_list), written by hand.
 * PrinterFragment looks the views up and passes them in this order.
 */
public final class CacheRequest {
    public final ConstraintLayout root;
    public final FrameLayout formContainer;
    public final TextView headerTitleTextView;
    public final TextView headerCountTextView;
    public final RecyclerView printConfigListRecyclerView;
    public final TextView currentNoTextView;
    public final TextView directionTextView;
    public final ConstraintLayout emptyListLayout;

    public CacheRequest(ConstraintLayout root, FrameLayout formContainer, TextView headerTitleTextView,
            TextView headerCountTextView, RecyclerView printConfigListRecyclerView,
            TextView currentNoTextView, TextView directionTextView, ConstraintLayout emptyListLayout) {
        this.root = root;
        this.formContainer = formContainer;
        this.headerTitleTextView = headerTitleTextView;
        this.headerCountTextView = headerCountTextView;
        this.printConfigListRecyclerView = printConfigListRecyclerView;
        this.currentNoTextView = currentNoTextView;
        this.directionTextView = directionTextView;
        this.emptyListLayout = emptyListLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
