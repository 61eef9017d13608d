/*
 * Ends the loading state on the order page: it dismisses the parent activity's overlay, hides the
 * root of the details panel, and records a trace.
 */
package app.order;

import app.binding.ScreenBinding;
import app.callback.Action;
import app.log.DebugLog;
import android.view.View;

public final class HideLoadingCallback implements Action {
    public final int mode;
    public final OrderPageFragment host;

    /**
     * The mode is taken from the third argument. ReturnCallback passes 0 or 1 there and
     * OrderStatusUpdater passes 2, which reaches the default branch.
     */
    public HideLoadingCallback(OrderPageFragment orderPageFragment, int i, int i2) {
        this.mode = i2;
        this.host = orderPageFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OrderPageFragment orderPageFragment = this.host;
        // The three branches perform identical steps, so the mode does not change the outcome. The
        // host's binding must be non-null when this runs, or reading detailsBinding throws.
        switch (i) {
            case 0:
                orderPageFragment.getParentActivity().dismissOverlay();
                ScreenBinding screenBinding = orderPageFragment.binding;
                screenBinding.detailsBinding.root.setVisibility(View.GONE);
                DebugLog.trace();
                return;
            case 1:
                orderPageFragment.getParentActivity().dismissOverlay();
                ScreenBinding screenBinding2 = orderPageFragment.binding;
                screenBinding2.detailsBinding.root.setVisibility(View.GONE);
                DebugLog.trace();
                return;
            default:
                orderPageFragment.getParentActivity().dismissOverlay();
                ScreenBinding screenBinding3 = orderPageFragment.binding;
                screenBinding3.detailsBinding.root.setVisibility(View.GONE);
                DebugLog.trace();
                return;
        }
    }
}
