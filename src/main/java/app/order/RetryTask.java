/*
 * Saves a list of items for an OrderPageFragment after a short pause. Mode 0 only posts a mode 1
 * copy with the same list to the main looper 500 ms later. Mode 1 writes the list in one
 * transaction under the stored user id. On success it resets the page's selection fields and
 * reloads the touch item cache, whose outcome reaches LoadResultCallback mode 2. On failure it
 * posts DragHostB mode 3 after 500 ms and shows the repository's error message.
 */
package app.order;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.touch.TouchItemCache;
import app.ui.base.CustomActivity;

public final class RetryTask implements Runnable {
    public final int mode;
    public final OrderPageFragment host;
    public final ArrayList list;

    public RetryTask(OrderPageFragment orderPageFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.host = orderPageFragment;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ArrayList arrayList = this.list;
        OrderPageFragment orderPageFragment = this.host;
        switch (i) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new RetryTask(orderPageFragment, arrayList, 1), 500L);
                return;
            default:
                PosOrderStore dao = orderPageFragment.getDao();
                SharedPreferences sharedPreferences = orderPageFragment.preferences;
                // Falls back to "SYS" when no user id is stored.
                String prefString = SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "userid", "SYS");
                if (dao.saveInTransaction(prefString, arrayList)) {
                    // Selection fields are reset only after a successful save, before the touch
                    // items are fetched again.
                    orderPageFragment.selectedIndex2 = 0;
                    orderPageFragment.selectedPosition = -1;
                    ArrayList arrayList2 = TouchItemCache.keyOrder;
                    TouchItemCache.fetchTouchItems(orderPageFragment.getDao(), sharedPreferences, orderPageFragment.getParentActivity(), new LoadResultCallback(orderPageFragment, 2));
                    return;
                }
                // A failed save is not attempted again here; the list is left as it was passed in.
                new Handler(Looper.getMainLooper()).postDelayed(new DragHostB(orderPageFragment, 3), 500L);
                CustomActivity.showToast(orderPageFragment.getParentActivity(), orderPageFragment.getParentActivity().repository.getErrorMessage());
                return;
        }
    }
}
