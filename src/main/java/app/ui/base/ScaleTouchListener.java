/*
 * Gives a view a pressed-button feel driven by its touch events. On ACTION_DOWN it may vibrate,
 * marks the view pressed and animates it toward pressScale and pressAlpha; on ACTION_CANCEL or
 * ACTION_UP it animates back through CommonUtil.animateView. Only ACTION_UP also schedules a
 * DelayedClickTask, built with a kind number from 0 to 9 and an inside-bounds result, as the end
 * action of the release animation. Every setting is fixed at construction and read unchanged by
 * each branch, so one instance serves any number of gestures.
 */
package app.ui.base;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.download.CommonUtil;

// Shrinks and fades the view while it is pressed and restores it on release.
// mode is handed to the DelayedClickTask that runs once the release animation ends.
public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Chooses the onTouch branch. Modes 0 to 8 pass their own number to DelayedClickTask; any
     * other value, such as 9, 15 or -1, takes the default branch and passes 9.
     */
    public final int mode;
    /**
     * Read on every ACTION_DOWN; when it is false no haptic call is made, and the animations are
     * unaffected.
     */
    public final boolean hapticEnabled;
    /**
     * Target scale on both axes while the view is held: 0.9 draws a 200-pixel-wide view 180 pixels
     * wide around its pivot, without changing its layout width.
     */
    public final float pressScale;
    /**
     * Target alpha while the view is held; 0.5 draws it half transparent until release.
     */
    public final float pressAlpha;
    /**
     * Duration in milliseconds of the press animation and of both release animations, so a
     * DelayedClickTask created on release starts about this long after the finger lifts.
     */
    public final long durationMs;
    /**
     * Eases only the ACTION_DOWN animation.
     */
    public final DecelerateInterpolator pressInterpolator;
    /**
     * Eases the animations started on ACTION_CANCEL and ACTION_UP.
     */
    public final DecelerateInterpolator releaseInterpolator;

    /**
     * Stores the values as given, with no range checks; for example, a pressScale of 0 would draw
     * the view at zero size while it is held.
     */
    public ScaleTouchListener(boolean hapticEnabled, float pressScale, float pressAlpha,
                       long durationMs, DecelerateInterpolator pressInterpolator,
                       DecelerateInterpolator releaseInterpolator, int mode) {
        this.mode = mode;
        this.hapticEnabled = hapticEnabled;
        this.pressScale = pressScale;
        this.pressAlpha = pressAlpha;
        this.durationMs = durationMs;
        this.pressInterpolator = pressInterpolator;
        this.releaseInterpolator = releaseInterpolator;
    }

    /**
     * Branches first on mode and then on the masked action, which strips the pointer index from
     * multi-touch events, so secondary-finger events never match ACTION_DOWN or ACTION_UP.
     * Returning true consumes the event, so the view's own onTouchEvent, with its built-in click
     * handling, does not run for it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Set only on ACTION_UP from the release point, then handed to DelayedClickTask.
        boolean isInside;
        // All ten branches run the same steps and differ only in the first argument given to
        // DelayedClickTask on ACTION_UP.
        switch (mode) {
            case 0:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // performHapticFeedback still respects the view's own haptic-feedback
                        // setting, so a view with haptics turned off stays silent even when
                        // hapticEnabled is true.
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        // Marks the view pressed, so a background with a pressed state, such as a
                        // ripple or selector, shows it while the finger is down.
                        view.setPressed(true);
                        // Cancelling first stops whatever is still running on the view's animator
                        // before the press animation takes over, and the new animation starts from
                        // the view's current, possibly half-restored, scale and alpha.
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        // Returning true claims the gesture even when the view is not clickable,
                        // so the matching ACTION_UP or ACTION_CANCEL is delivered to the view and
                        // reaches this listener.
                        return true;
                    // ACTION_CANCEL comes when the gesture is taken away, for example by a
                    // scrolling parent that intercepts it; the view is animated back, but no
                    // DelayedClickTask is created.
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The release point is in the view's own coordinates, so the range from 0
                        // to getWidth() and from 0 to getHeight() is its bounds; getWidth and
                        // getHeight are layout sizes that the scale animation does not change.
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        // The task is given as the end action of the release animation: it is
                        // created now, with isInside already fixed, but runs only once the view
                        // has animated back, about durationMs later.
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(0, view, isInside))
                                .start();
                        return true;
                    // ACTION_MOVE, secondary-finger events and every other action return false and
                    // go to the view's own onTouchEvent. Nothing here tracks movement, so the view
                    // stays shrunk even when the finger slides off it, until UP or CANCEL arrives.
                    default:
                        return false;
                }
            // Mode 1 runs the same steps as mode 0; only the kind given to DelayedClickTask on
            // release becomes 1.
            case 1:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        // For example, lifting at x=50, y=20 on a 100 by 40 view gives isInside
                        // true and schedules DelayedClickTask(1, view, true).
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(1, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 2 uses the same press and release handling, with kind 2 on release.
            case 2:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    // A cancel in this branch, as in all the others, restores the view without
                    // creating a task, so kind 2 is passed only from ACTION_UP.
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(2, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 3 uses the same handling, with kind 3 on release.
            case 3:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        // Lifting at x=-3, or at a y one pixel past getHeight(), gives isInside
                        // false, yet the release animation still runs and DelayedClickTask(3,
                        // view, false) is still scheduled.
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(3, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 4 uses the same handling, with kind 4 on release.
            case 4:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(4, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 5 uses the same handling, with kind 5 on release.
            case 5:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Both edges count as inside: on a 120 by 48 view, x=120, y=48 is inside,
                        // while x=120.5 is not.
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(5, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 6 uses the same handling, with kind 6 on release.
            case 6:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        // A cancel uses releaseInterpolator and durationMs just as a release does,
                        // so the view returns at the same speed whether or not the gesture
                        // completes.
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(6, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 7 uses the same handling, with kind 7 on release.
            case 7:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(7, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Mode 8 is the last numbered mode and uses the same handling, with kind 8 on release.
            case 8:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(8, view, isInside))
                                .start();
                        return true;
                    default:
                        return false;
                }
            // Every other mode lands here and passes the fixed kind 9, so listeners built with
            // modes 9, 15 or -1 behave identically.
            default:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (this.hapticEnabled)
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                        view.animate().cancel();
                        view.animate()
                                .scaleX(this.pressScale)
                                .scaleY(this.pressScale)
                                .alpha(this.pressAlpha)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.pressInterpolator)
                                .start();
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .start();
                        return true;
                    // In the default branch, isInside is worked out as in mode 0, and the task
                    // gets the literal kind 9 whatever mode holds.
                    case MotionEvent.ACTION_UP:
                        isInside = motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth()
                                && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight();
                        CommonUtil.animateView(view, false, 1f, 1f, 1f)
                                .setDuration(this.durationMs)
                                .setInterpolator(this.releaseInterpolator)
                                .withEndAction(new DelayedClickTask(9, view, isInside))
                                .start();
                        return true;
                    // As in the numbered branches, moves and every other action return false and
                    // are left to the view.
                    default:
                        return false;
                }
        }
    }

    /** The press effect of kind 0 (the plain scale and fade back), for the callers that name no kind. */
    public ScaleTouchListener(boolean hapticEnabled, float pressScale, float pressAlpha,
                       long durationMs, DecelerateInterpolator pressInterpolator,
                       DecelerateInterpolator releaseInterpolator) {
        // Delegates with mode 0, so releases schedule DelayedClickTask with kind 0, while every
        // other setting comes from the arguments.
        this(hapticEnabled, pressScale, pressAlpha, durationMs, pressInterpolator, releaseInterpolator, 0);
    }
}
