/*
 * Reveals a view with a circular animation that grows from the view's center until it covers the
 * whole view, over the given duration. If it runs while the view is detached from a window, it
 * does nothing.
 */
package app.anim;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {
    public final View view;
    public final long duration;

    public CircularRevealRunnable(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    @Override
    public final void run() {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_circularRevealed");
        if (view.isAttachedToWindow()) {
            view.setVisibility(0);
            int left = view.getLeft();
            // The center is in the view's own coordinates: left 100 and right 300 give 100. The
            // end radius, max(width, height), is larger than half the diagonal, so the circle
            // reaches every corner.
            int centerX = (view.getRight() - left) / 2;
            int top = view.getTop();
            Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX,
                    (view.getBottom() - top) / 2, 0.0F, Math.max(view.getWidth(), view.getHeight()));
            animator.setDuration(duration);
            animator.start();
        }
    }
}
