/*
 * Schedules SalesFragment's switch to the item analysis page. o posts a FragmentSwitchRunnable
 * with page index 2 to the main looper with a 50 ms delay. h builds a fresh instance through l
 * from its second argument and runs that instance's o with z6.m_2.a.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

public final class DelayedSwitchThird extends G6.h implements N6.p_2 {

    public final SalesFragment fragment;

    public DelayedSwitchThird(SalesFragment salesFragment, E6.d_2 continuation) {
        super(2, continuation);
        this.fragment = salesFragment;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        Z6.u_2 coroutineScope = (Z6.u_2) obj;
        DelayedSwitchThird delayedSalesSettingFragment = (DelayedSwitchThird) l((E6.d_2) obj2, coroutineScope);
        z6.m_2 unit = z6.m_2.a;
        delayedSalesSettingFragment.o(unit);
        return unit;
    }

    @Override
    public final E6.d_2 l(E6.d_2 continuation, Object obj) {
        DelayedSwitchThird delayedSalesSettingFragment = new DelayedSwitchThird(fragment, continuation);
        return delayedSalesSettingFragment;
    }

    @Override
    public final Object o(Object obj) {
        com.bumptech.glide.c_2.F(obj);
        // Index 2 is the runnable's item analysis branch. o returns as soon as the post is queued,
        // so the page changes only when the main looper runs it about 50 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentSwitchRunnable(fragment, 2), 50);
        return z6.m_2.a;
    }
}
