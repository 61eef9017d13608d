/*
 * Stand-in for MPAndroidChart (see utils.Utils): the drawing phases (0..1) a chart animates;
 * the chart draws only that share of its data.
 */
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        start(ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f), durationMillis, easing);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start(ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f), durationMillis, easing);
    }

    private void start(ObjectAnimator animator, int durationMillis, Easing.EasingFunction easing) {
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }
}
