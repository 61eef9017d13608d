/*
 * Supplies the child fragment for one of two edit panels of a ProductEditFragment, reusing the one
 * already attached under its tag and otherwise building a new one, so repeated calls don't add
 * duplicates.
 */
package app.receipt;

import app.batch.ui.MenuGroupFragment;
import app.batch.ui.PostpaidBatchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFragmentFactory extends Lambda implements Function0 {
    public final ProductEditFragment fragment;

    public final int mode;

    public EditFragmentFactory(ProductEditFragment fragment, int mode) {
        super(0);

        this.mode = mode;

        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 yields the panel tagged for item info; every other mode yields the one tagged for
        // item position.
        switch (mode) {
            case 0:
                Object object = fragment.getChildFragmentManager().findFragmentByTag("sale_edit_item_info");
                return object != null ? (MenuGroupFragment) object : new MenuGroupFragment();
            default:
                Object object2 = fragment.getChildFragmentManager().findFragmentByTag("sale_edit_item_position");
                return object2 != null ? (PostpaidBatchFragment) object2 : new PostpaidBatchFragment();
        }
    }
}
