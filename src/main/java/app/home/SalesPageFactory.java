/*
 * Supplies one SalesFragment page on demand, picked by pageIndex. a() passes the page's tag to
 * fragment.n().C and reuses the result, cast to the page type, when it is non-null; otherwise it
 * builds a fresh page. The numbering is its own: 0 payment recovery, 1 sales calendar, 2 sales
 * details, 3 item analysis, 4 sales setting, and any other value sales status.
 */
package app.home;

import app.payment.pending.PendingPaymentFragment;
import app.payment.pending.SalesCalendarFragment;
import app.payment.pending.SalesDetailFragment;
import app.payment.pending.SalesSearchFragment;
import app.payment.pending.SalesSettingFragment;
import app.payment.pending.SalesSummaryFragment;

public final class SalesPageFactory extends O6.i implements N6.a_2 {

    public final int pageIndex;

    public final SalesFragment fragment;

    public SalesPageFactory(SalesFragment salesFragment, int i) {
        super(0);
        this.pageIndex = i;
        this.fragment = salesFragment;
    }

    @Override
    public final Object a() {
        switch (pageIndex) {
            case 0: {
                c0.v_2 findFragmentByTag = fragment.n().C("payment_recovery");
                // If the object found for this tag has a different type, the cast throws
                // ClassCastException rather than a new page being created.
                return findFragmentByTag != null ? (PendingPaymentFragment) findFragmentByTag : new PendingPaymentFragment();
            }
            case 1: {
                c0.v_2 findFragmentByTag2 = fragment.n().C("sales_calendar");
                return findFragmentByTag2 != null ? (SalesCalendarFragment) findFragmentByTag2 : new SalesCalendarFragment();
            }
            case 2: {
                c0.v_2 findFragmentByTag3 = fragment.n().C("sales_details");
                return findFragmentByTag3 != null ? (SalesDetailFragment) findFragmentByTag3 : new SalesDetailFragment();
            }
            case 3: {
                c0.v_2 findFragmentByTag4 = fragment.n().C("item_analysis");
                // The item_analysis tag is paired with SalesSearchFragment.
                return findFragmentByTag4 != null ? (SalesSearchFragment) findFragmentByTag4 : new SalesSearchFragment();
            }
            case 4: {
                c0.v_2 findFragmentByTag5 = fragment.n().C("sales_setting");
                return findFragmentByTag5 != null ? (SalesSettingFragment) findFragmentByTag5 : new SalesSettingFragment();
            }
            default: {
                c0.v_2 findFragmentByTag6 = fragment.n().C("sales_status");
                return findFragmentByTag6 != null ? (SalesSummaryFragment) findFragmentByTag6 : new SalesSummaryFragment();
            }
        }
    }
}
