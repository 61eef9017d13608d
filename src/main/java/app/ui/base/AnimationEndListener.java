/*
 * Acts when an alert's countdown animation ends. The action decides which alert type the held
 * activity is cast to; the start and repeat callbacks do nothing.
 */
package app.ui.base;

import android.content.Intent;
import android.view.animation.Animation;

import com.tellevex.unionlite.activity.common.ActivityAlert;
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

/** The alerts' countdown bar: when it runs out, 0 closes ActivityAlert, 1 closes ActivityTimeoutAlert as confirmed ("end" true). */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int action;
    public final CustomActivity activity;

    public AnimationEndListener(int action, CustomActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Action 0 closes the alert without setting any result; the cast fails if the activity is
        // not an ActivityAlert.
        if (action == 0) {
            ((ActivityAlert) activity).closeActivity();
            return;
        }
        ActivityTimeoutAlert alert = (ActivityTimeoutAlert) activity;
        // While the overlay is still shown, the end of the countdown does nothing: no result is
        // set and the alert stays open.
        if (!alert.overlayHidden) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("end", true);
        alert.setResult(alert.getIntent().getIntExtra("resultCode", 9999), intent);
        alert.closeActivity();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
