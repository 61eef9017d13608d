package sync;

import app.order.GroupFragment;

/**
 * The master-data screen's name for the category page (app.order.GroupFragment).
 */
public final class CategorySyncFragment extends GroupFragment {
}
