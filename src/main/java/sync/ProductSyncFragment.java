package sync;

import app.order.ItemFragment;

/**
 * The master-data screen's name for the product page (app.order.ItemFragment).
 */
public final class ProductSyncFragment extends ItemFragment {
}
