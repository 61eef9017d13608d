/*
 * Handles the system back press in one of two modes, chosen by constructor. For a timeout alert it
 * logs, plays the hide animation, sets the activity result and posts a TimeoutFinishTask that
 * finishes the activity 200 ms later. For a FragmentManager it runs pending transactions and pops
 * the back stack at once. The alert mode is registered enabled and the manager mode disabled, so
 * the manager mode does nothing until the callback is enabled.
 */
package app.ui.base;

import com.tellevex.unionlite.R;
import app.rollout.JsonParser;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler
extends OnBackPressedCallback {
    /**
     * 0 for the timeout-alert mode and 1 for the fragment-manager mode; it decides how target is
     * cast in handleOnBackPressed.
     */
    public final int action;
    public final Object target;

    public BackPressHandler(ActivityTimeoutAlert activityTimeoutAlert) {
        super(true);
        this.action = 0;
        this.target = activityTimeoutAlert;
    }

    public BackPressHandler(FragmentManager manager) {
        super(false);
        this.action = 1;
        this.target = manager;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.action) {
            default: {
                FragmentManager manager = (FragmentManager)this.target;
                // Pending transactions run first so the pop acts on the current back stack.
                manager.executePendingTransactions();
                manager.popBackStackImmediate();
                return;
            }
            case 0: {
                ActivityTimeoutAlert activity = (ActivityTimeoutAlert)this.target;
                // Back is ignored unless overlayHidden is true, and clearing it just below makes a
                // repeated press a no-op while the close is under way.
                if (!activity.overlayHidden) {
                    return;
                }
                activity.logAlert("타임알럿 팝업 종료");
                activity.overlayHidden = false;
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.popup_hide);
                var binding = activity.timeoutAlertBinding;
                if (binding != null) {
                    binding.rootLayout.startAnimation(animation);
                    Intent intent = new Intent();
                    intent.putExtra("end", true);
                    // The result code comes from the launching intent's resultCode extra, or 9999
                    // if absent, and is sent with end=true.
                    activity.setResult(activity.getIntent().getIntExtra("resultCode", 9999), intent);
                    // The user level is reapplied only when the launching intent carried a level
                    // extra.
                    if (activity.getIntent().getIntExtra("level", -1) != -1) {
                        JsonParser.applyUserLevel(JsonParser.getUserLevel());
                    }
                    // Finish once the closing animation has had time to run
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable finishTask = new TimeoutFinishTask(activity, 1);
                    handler.postDelayed(finishTask, 200L);
                    return;
                }
                // An unset binding is reported as an uninitialized-property error, and nothing is
                // finished.
                Intrinsics.throwUninitializedPropertyAccessException("timeoutAlertBinding");
                throw null;
            }
        }
    }
}
