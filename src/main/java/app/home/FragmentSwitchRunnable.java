/*
 * Performs one page change inside SalesFragment, chosen by pageIndex: 0 sales status, 1 sales
 * calendar, 2 item analysis, 3 sales setting, and any other value payment recovery. Each branch
 * opens a transaction through LogUtil.beginTransaction and passes the outgoing currentFragment to
 * i and the incoming page to l. It then calls d(false) and records the incoming page in
 * currentFragment, so the next switch knows what to replace. The DelayedSwitch classes post it to
 * the main looper with a 50 ms delay.
 */
package app.home;

import app.payment.pending.SalesSettingFragment;
import app.util.LogUtil;

public final class FragmentSwitchRunnable implements Runnable {

    /**
     * Set by the posting class: DelayedSwitchFirst through DelayedSwitchFifth use 0 to 4 in that
     * order.
     */
    public final int pageIndex;

    public final SalesFragment fragment;

    public FragmentSwitchRunnable(SalesFragment salesFragment, int i) {
        this.pageIndex = i;
        this.fragment = salesFragment;
    }

    @Override
    public final void run() {
        switch (pageIndex) {
            case 0: {
                c0.K_2 fragmentManager = fragment.n();
                c0.a_2 beginTransaction = LogUtil.beginTransaction(fragmentManager, fragmentManager);
                // currentFragment is read before it is reassigned below, so the transaction gets
                // the page that was showing, not the new one.
                c0.v_2 baseFragment = fragment.currentFragment;
                O6.h.b(baseFragment);
                beginTransaction.i(baseFragment);
                beginTransaction.l(fragment.getSalesStatusFragment());
                beginTransaction.d(false);
                // Assigned only after d(false). If any earlier call throws, currentFragment still
                // names the old page.
                fragment.currentFragment = fragment.getSalesStatusFragment();
                return;
            }
            case 1: {
                c0.K_2 fragmentManager2 = fragment.n();
                c0.a_2 beginTransaction2 = LogUtil.beginTransaction(fragmentManager2, fragmentManager2);
                c0.v_2 baseFragment2 = fragment.currentFragment;
                O6.h.b(baseFragment2);
                beginTransaction2.i(baseFragment2);
                beginTransaction2.l(fragment.getSalesCalendarFragment());
                beginTransaction2.d(false);
                fragment.currentFragment = fragment.getSalesCalendarFragment();
                return;
            }
            case 2: {
                c0.K_2 fragmentManager3 = fragment.n();
                c0.a_2 beginTransaction3 = LogUtil.beginTransaction(fragmentManager3, fragmentManager3);
                c0.v_2 baseFragment3 = fragment.currentFragment;
                O6.h.b(baseFragment3);
                beginTransaction3.i(baseFragment3);
                beginTransaction3.l(fragment.getItemAnalysisFragment());
                beginTransaction3.d(false);
                fragment.currentFragment = fragment.getItemAnalysisFragment();
                return;
            }
            case 3: {
                c0.K_2 fragmentManager4 = fragment.n();
                c0.a_2 beginTransaction4 = LogUtil.beginTransaction(fragmentManager4, fragmentManager4);
                c0.v_2 baseFragment4 = fragment.currentFragment;
                O6.h.b(baseFragment4);
                beginTransaction4.i(baseFragment4);
                // This page comes from salesSettingFragment.getValue() rather than a getter, once
                // for the transaction and once for currentFragment.
                beginTransaction4.l((SalesSettingFragment) fragment.salesSettingFragment.getValue());
                beginTransaction4.d(false);
                fragment.currentFragment = (SalesSettingFragment) fragment.salesSettingFragment.getValue();
                return;
            }
            default: {
                c0.K_2 fragmentManager5 = fragment.n();
                c0.a_2 beginTransaction5 = LogUtil.beginTransaction(fragmentManager5, fragmentManager5);
                c0.v_2 baseFragment5 = fragment.currentFragment;
                O6.h.b(baseFragment5);
                beginTransaction5.i(baseFragment5);
                beginTransaction5.l(fragment.getPaymentRecoveryFragment());
                beginTransaction5.d(false);
                fragment.currentFragment = fragment.getPaymentRecoveryFragment();
                // Only the recovery page reloads its list on each switch to it; the other branches
                // just swap pages.
                fragment.getPaymentRecoveryFragment().refreshList();
                return;
            }
        }
    }
}
