/*
 * Supplies one child fragment of an OrderPageFragment per mode. It takes the instance that the
 * child fragment manager already holds under that mode's tag, or creates a fresh one if there is
 * none. Modes 0 to 9 each pair a fixed tag with a fixed fragment class. Any other value falls to
 * the "table" tag and TableOrderFragment.
 */
package app.order;

import androidx.fragment.app.Fragment;

import app.batch.ui.BrandMenuFragment;
import app.batch.ui.PrepaidBatchFragment;
import app.receipt.BillFragment;
import app.receipt.DeliveryHostFragment;
import app.receipt.DiscountCalcFragment;
import app.receipt.FavoriteFragment;
import app.receipt.HoldFragment;
import app.receipt.OrderSummaryFragment;
import app.receipt.SalesReceiptFragment;
import app.receipt.TableOrderFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Returns the child fragment already added under a tag, or a new one. */
public final class FragmentProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction, this picks both the tag that is searched and the class that is cast
     * to or created in invoke.
     */
    public final int mode;
    public final OrderPageFragment host;

    public FragmentProvider(OrderPageFragment orderPageFragment, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.invoke, which takes no arguments.
        super(0);
        this.mode = i;
        this.host = orderPageFragment;
    }

    /**
     * The lookup runs on every call. Two calls made before anything adds the fragment under its
     * tag therefore return two different new instances.
     */
    @Override
    public final Object invoke() {
        int i = this.mode;
        OrderPageFragment orderPageFragment = this.host;
        switch (i) {
            case 0:
                // findFragmentByTag only sees fragments already added to this host's child
                // manager, so a fragment returned new below is found on later calls only after it
                // is added under the same tag.
                Fragment findFragmentByTag = orderPageFragment.getChildFragmentManager().findFragmentByTag("alert_view");
                if (findFragmentByTag != null) {
                    // The cast assumes the tag holds only this class. Any other fragment
                    // registered under "alert_view" makes this throw ClassCastException, and the
                    // same holds for each tag below.
                    return (FavoriteFragment) findFragmentByTag;
                }
                // Returned unattached, since nothing here adds it to the manager.
                return new FavoriteFragment();
            case 1:
                Fragment findFragmentByTag2 = orderPageFragment.getChildFragmentManager().findFragmentByTag("benefit");
                if (findFragmentByTag2 != null) {
                    return (BillFragment) findFragmentByTag2;
                }
                return new BillFragment();
            case 2:
                Fragment findFragmentByTag3 = orderPageFragment.getChildFragmentManager().findFragmentByTag("delivery");
                if (findFragmentByTag3 != null) {
                    return (DeliveryHostFragment) findFragmentByTag3;
                }
                return new DeliveryHostFragment();
            case 3:
                Fragment findFragmentByTag4 = orderPageFragment.getChildFragmentManager().findFragmentByTag("edit_item_info");
                if (findFragmentByTag4 != null) {
                    return (BrandMenuFragment) findFragmentByTag4;
                }
                return new BrandMenuFragment();
            case 4:
                Fragment findFragmentByTag5 = orderPageFragment.getChildFragmentManager().findFragmentByTag("edit_item_position");
                if (findFragmentByTag5 != null) {
                    return (PrepaidBatchFragment) findFragmentByTag5;
                }
                return new PrepaidBatchFragment();
            case 5:
                Fragment findFragmentByTag6 = orderPageFragment.getChildFragmentManager().findFragmentByTag("hold_item");
                if (findFragmentByTag6 != null) {
                    return (HoldFragment) findFragmentByTag6;
                }
                return new HoldFragment();
            case 6:
                Fragment findFragmentByTag7 = orderPageFragment.getChildFragmentManager().findFragmentByTag("dc_popup");
                if (findFragmentByTag7 != null) {
                    return (DiscountCalcFragment) findFragmentByTag7;
                }
                return new DiscountCalcFragment();
            case 7:
                Fragment findFragmentByTag8 = orderPageFragment.getChildFragmentManager().findFragmentByTag("kiosk");
                if (findFragmentByTag8 != null) {
                    return (KioskOrderFragment) findFragmentByTag8;
                }
                return new KioskOrderFragment();
            case 8:
                Fragment findFragmentByTag9 = orderPageFragment.getChildFragmentManager().findFragmentByTag("order_detail");
                if (findFragmentByTag9 != null) {
                    return (OrderSummaryFragment) findFragmentByTag9;
                }
                return new OrderSummaryFragment();
            case 9:
                Fragment findFragmentByTag10 = orderPageFragment.getChildFragmentManager().findFragmentByTag("report_return");
                if (findFragmentByTag10 != null) {
                    return (SalesReceiptFragment) findFragmentByTag10;
                }
                return new SalesReceiptFragment();
            // Reached by mode 10 and by any value outside 0 to 9, including negatives.
            default:
                Fragment findFragmentByTag11 = orderPageFragment.getChildFragmentManager().findFragmentByTag("table");
                if (findFragmentByTag11 != null) {
                    return (TableOrderFragment) findFragmentByTag11;
                }
                return new TableOrderFragment();
        }
    }
}
