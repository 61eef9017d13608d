/*
 * Runs one of four deferred actions on a TableOrderFragment, chosen by mode: scrolling the order
 * list to its end, refreshing the parent activity, calling modeMove then postUpdate, or hooking a
 * pre-draw scroll listener onto the root view.
 */
package app.receipt;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CustomerSearchBinding;
import ui.ScrollOnPreDraw;

public final class OrderTableScrollRunnable implements Runnable {
    /**
     * 0 scrolls, 1 refreshes the activity, 2 moves and updates, and any other value adds the
     * pre-draw listener.
     */
    public final int mode;
    public final TableOrderFragment owner;

    public OrderTableScrollRunnable(TableOrderFragment tableOrderFragment, int i) {
        this.mode = i;
        this.owner = tableOrderFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TableOrderFragment tableOrderFragment = this.owner;
        switch (this.mode) {
            case 0:
                // Move the order list to its last line
                CustomerSearchBinding customerSearchBinding = tableOrderFragment.binding;
                customerSearchBinding.recyclerView.scrollToPosition(tableOrderFragment.showZoneManagePanel.size() - 1);
                break;
            case 1:
                tableOrderFragment.getParentActivity().refresh();
                break;
            case 2:
                tableOrderFragment.modeMove();
                tableOrderFragment.postUpdate();
                break;
            default:
                CustomerSearchBinding customerSearchBinding2 = tableOrderFragment.binding;
                // The listener is attached here and acts on a later draw pass, not immediately.
                customerSearchBinding2.root.getViewTreeObserver().addOnPreDrawListener(new ScrollOnPreDraw(1, tableOrderFragment));
                break;
        }
    }
}
