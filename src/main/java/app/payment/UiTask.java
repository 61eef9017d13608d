/*
 * Runs one of three UI steps on an ActivityInitialization, chosen by kind: show the main fragment,
 * show it and switch two of its child views, or finish the activity without a transition
 * animation.
 */
package app.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityInitialization;

public final class UiTask implements Runnable {
    public final int kind;
    public final ActivityInitialization activity;

    public UiTask(ActivityInitialization activityInitialization, int i) {
        this.kind = i;
        this.activity = activityInitialization;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityInitialization activityInitialization = this.activity;
        switch (this.kind) {
            case 0:
                // Kind 0 only makes the main fragment visible; commit schedules the transaction
                // instead of running it at once.
                FragmentTransaction fragmentTransaction = activityInitialization.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(activityInitialization.getMainFragment());
                fragmentTransaction.commit();
                return;
            case 1:
                FragmentTransaction fragmentTransaction2 = activityInitialization.getSupportFragmentManager().beginTransaction();
                fragmentTransaction2.show(activityInitialization.getMainFragment());
                fragmentTransaction2.commit();
                // The visibility changes act on the fragment's current view directly, so they take
                // effect without waiting for the committed transaction.
                Fragment mainFragment = activityInitialization.getMainFragment();
                // The view is null when the fragment has no view yet, and either ID may be absent. Each
                // step is skipped in that case. 0 is View.VISIBLE and 8 is View.GONE.
                View view = mainFragment.getView();
                if (view != null) {
                    View shownView = view.findViewById(2131363987);
                    if (shownView != null) {
                        shownView.setVisibility(View.VISIBLE);
                    }
                }
                View view2 = mainFragment.getView();
                if (view2 != null) {
                    View hiddenView = view2.findViewById(2131363985);
                    if (hiddenView != null) {
                        hiddenView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other kind finishes the activity; overridePendingTransition(0, 0) turns off
                // the exit animation and is called before finish.
                activityInitialization.overridePendingTransition(0, 0);
                activityInitialization.finish();
                // The log line and the overlay dismissal run after finish has been requested,
                // while the activity object can still be used.
                activityInitialization.logAlert(activityInitialization.appTag + " 액티비티종료");
                activityInitialization.dismissOverlay();
                return;
        }
    }
}
