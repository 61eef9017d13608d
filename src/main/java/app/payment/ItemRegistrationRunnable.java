/*
 * Runs one of two deferred setup steps for the item registration screen, picked by the
 * constructor's int. Type 0 scrolls the scroll view down by the content layout's height. Any other
 * type collects the ten colour swatch images into the activity's pending list and gives each one a
 * click listener.
 */
package app.payment;

import android.widget.ImageView;

import com.tellevex.unionlite.activity.ActivityItemRegistration;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRegistrationRunnable implements Runnable {
    public final int type;
    public final ActivityItemRegistration activity;

    public ItemRegistrationRunnable(ActivityItemRegistration activityItemRegistration, int i) {
        this.type = i;
        this.activity = activityItemRegistration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityItemRegistration activityItemRegistration = this.activity;
        switch (this.type) {
            case 0:
                int maxScrollY2 = ActivityItemRegistration.DEFAULT_INDEX;
                // The height is read when this runs, so it reflects the content only after layout
                // has measured it.
                activityItemRegistration.getBinding().scrollView.setScrollY(activityItemRegistration.getBinding().contentLayout.getHeight());
                break;
            default:
                // Appends swatches 1 to 10 in order; the list is not emptied first, so each run of
                // this branch adds ten more entries.
                activityItemRegistration.pendingList.add(activityItemRegistration.getBinding().colorImage1);
                ArrayList arrayList = activityItemRegistration.pendingList;
                arrayList.add(activityItemRegistration.getBinding().colorImage2);
                arrayList.add(activityItemRegistration.getBinding().colorImage3);
                arrayList.add(activityItemRegistration.getBinding().colorImage4);
                arrayList.add(activityItemRegistration.getBinding().colorImage5);
                arrayList.add(activityItemRegistration.getBinding().colorImage6);
                arrayList.add(activityItemRegistration.getBinding().colorImage7);
                arrayList.add(activityItemRegistration.getBinding().colorImage8);
                arrayList.add(activityItemRegistration.getBinding().colorImage9);
                arrayList.add(activityItemRegistration.getBinding().colorImage10);
                Iterator it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                // Each swatch gets its own RegistrationClickListener of type 3, bound to the same
                // activity.
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    ((ImageView) next).setOnClickListener(new RegistrationClickListener(activityItemRegistration, 3));
                }
                break;
        }
    }
}
