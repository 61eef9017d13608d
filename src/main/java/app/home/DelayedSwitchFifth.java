/*
 * Schedules SalesFragment's switch to the payment recovery page. o posts a FragmentSwitchRunnable
 * with page index 4 to the main looper with a 50 ms delay. h builds a fresh instance through l
 * from its second argument and runs that instance's o with z6.m_2.a.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

public final class DelayedSwitchFifth extends G6.h implements N6.p_2 {

    public final SalesFragment fragment;

    public DelayedSwitchFifth(SalesFragment salesFragment, E6.d_2 continuation) {
        super(2, continuation);
        this.fragment = salesFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Z6.u_2 coroutineScope = (Z6.u_2) obj;
        DelayedSwitchFifth delayedSalesSummaryFragment = (DelayedSwitchFifth) l((E6.d_2) obj2, coroutineScope);
        z6.m_2 unit = z6.m_2.a;
        delayedSalesSummaryFragment.o(unit);
        return unit;
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object obj) {
        DelayedSwitchFifth delayedSalesSummaryFragment = new DelayedSwitchFifth(fragment, continuation);
        return delayedSalesSummaryFragment;
    }

    @Override
    public final Object o(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        // Index 4 reaches the runnable's default branch, which also refreshes the recovery list. o
        // returns as soon as the post is queued, before the switch runs.
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentSwitchRunnable(fragment, 4), 50);
        return z6.m_2.a;
    }
}
