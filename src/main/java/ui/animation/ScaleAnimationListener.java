/*
 * Update listener that stores in the owner's finished flag whether its animator's fraction is
 * exactly 1.0.
 */
package ui.animation;

import listener.UpdateListener;

public final class ScaleAnimationListener implements UpdateListener {
    public final AnimatedDrawable owner;

    public ScaleAnimationListener(AnimatedDrawable animatedDrawable) {
        this.owner = animatedDrawable;
    }

    @Override
    public final void onUpdate() {
        // Redraw only when the finished state changes
        boolean havaCalculateFacet = this.owner.animator.getAnimatedFraction() == 1.0f;
        // Example: fractions 0.4 then 0.7 change nothing; reaching 1.0 flips finished to true
        // once.
        if (havaCalculateFacet != this.owner.finished) {
            this.owner.finished = havaCalculateFacet;
            this.owner.drawable.invalidateSelf();
        }
    }
}
