/*
 * Drag callback for a SwipeDismissBehavior. It lets a view move horizontally only and fades it as
 * it moves away from where it was grabbed. On release, it decides whether the view snaps back or
 * slides out by its own width. onViewCaptured records the pointer and initialLeft, which the
 * clamp, fade and release steps all measure from; onViewReleased clears the pointer again. Which
 * side a drag or fling may go depends on the behavior's d value and the view's layout direction.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import app.ui.swipe.SwipeDragCallback;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.SettleTask;

import java.util.WeakHashMap;

import viewsupport.ViewSupport;

public final class SwipeDismissCallback extends SwipeDragCallback {

    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the view; tryCaptureView then accepts any pointer, otherwise only
     * this one.
     */
    public int activePointerId = -1;
    /**
     * The view's left edge at capture, which all offsets are measured from.
     */
    public int initialLeft;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int min;
        int max;
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int direction = swipeDismissBehavior.d;
        // the allowed range depends on the swipe direction and the layout direction
        if (direction == 0) {
            if (isRtl) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        } else if (!isRtl) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft;
        } else {
            min = this.initialLeft;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.c = true;
            // Keeps the parent from taking the touch stream while this view is dragged.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int pointerId = this.activePointerId;
        // A new capture needs a free slot or the same pointer, and behavior.r must return true for
        // the view.
        return (pointerId == -1 || pointerId == i) && this.behavior.r(view);
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        // The two distances, as fractions of the width, between which alpha falls from 1 to 0.
        float width = ((float) view.getWidth()) * this.behavior.e_2;
        float width2 = ((float) view.getWidth()) * this.behavior.f;
        float abs = (float) Math.abs(i - this.initialLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            // For example, a 400 px view with fractions 0.1 and 0.6 fades between 40 and 240 px,
            // so at 140 px alpha is 0.5.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // The pointer is released so that a new touch can capture the view.
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        // either settle back to the start or slide the view out of sight
        decide:
        {
            if (xVelocity != 0.0f) {
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                boolean isRtl = view.getLayoutDirection() == 1;
                int direction = swipeDismissBehavior.d;
                // With direction 0, a fling must go right in left-to-right layouts and left in
                // right-to-left layouts, and direction 1 reverses this. Direction 2 accepts either
                // way, and any other value sends every fling back to the start.
                if (direction != 2 && (direction == 0 ? (isRtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f))
                        : direction != 1 || (isRtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f)))) {
                    targetLeft = this.initialLeft;
                    dismiss = false;
                    break decide;
                }
            } else {
                // With no velocity, the view must have moved at least half its width. A 300 px
                // view needs 150 px, so 149 px settles back.
                int distance = view.getLeft() - this.initialLeft;
                float viewWidth = view.getWidth();
                swipeDismissBehavior.getClass();
                int threshold = Math.round(viewWidth * 0.5f);
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.initialLeft;
                    dismiss = false;
                    break decide;
                }
            }
            // A leftward fling slides the view out to the left. Otherwise the side it already sits
            // on wins; for example, initialLeft 0, width 300 and left 180 give a target of 300.
            if (!(xVelocity < 0.0f)) {
                int left = view.getLeft();
                int startLeft = this.initialLeft;
                if (left >= startLeft) {
                    targetLeft = startLeft + width;
                } else {
                    targetLeft = this.initialLeft - width;
                }
            } else {
                targetLeft = this.initialLeft - width;
            }
        }
        // The settle task is posted when a.o returns true or the view is dismissed, and it
        // carries the dismiss decision.
        if (swipeDismissBehavior.a.o(targetLeft, view.getTop()) || dismiss) {
            SettleTask settleTask = new SettleTask(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            view.postOnAnimation(settleTask);
        }
    }
}
