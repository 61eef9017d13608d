package app.order;

import android.view.View;

import java.util.ArrayList;

import app.binding.ScreenBinding;
import app.touch.TouchItemCache;

/**
 * Posted to the UI thread once the server took the new category order of the order page
 * (CallbackDispatcher 26). kind 0: the MST_ITEMGROUP sort rows are saved in the local store in one
 * transaction, the category-order editor closes as its close path does, and the touch groups are
 * read again so the page shows the new order.
 */
public final class OrderRefreshRunnable implements Runnable {
    public final OrderPageFragment fragment;
    public final ArrayList records;
    public final int kind;

    public OrderRefreshRunnable(OrderPageFragment fragment, ArrayList records, int kind) {
        this.fragment = fragment;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        OrderPageFragment page = fragment;
        String userId = page.getPrefs().getString("userid", "SYS");
        boolean saved = page.getDao().saveInTransaction(userId, records);
        ScreenBinding binding = page.binding;
        if (binding != null) {
            binding.menuBinding.categoryOrderLayout.setVisibility(View.GONE);
        }
        page.getPositionCategoryAdapter().notifyItemRangeRemoved(0, page.editCategoryList.size());
        page.editCategoryList.clear();
        page.isEditing = false;
        page.getParentActivity().dismissOverlay();
        if (saved) {
            TouchItemCache.fetchTouchItems(page.getDao(), page.getPrefs(), page.getParentActivity(), result -> page.loadGroups());
        } else {
            app.ui.base.CustomActivity.showToast(page.getParentActivity(), page.getLang().saveFailed());
        }
    }
}
