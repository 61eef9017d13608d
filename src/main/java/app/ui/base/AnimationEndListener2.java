package app.ui.base;

import android.view.animation.Animation;

/**
 * When the animation ends, the owner's alert is dismissed first and only then does callback
 * receive false.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final CustomActivity owner;
    public final O6.i callback;

    public AnimationEndListener2(CustomActivity owner, N6.l_2 function1) {
        this.owner = owner;
        this.callback = (O6.i) function1;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        O6.h.e(animation, "animation");
        this.owner.dismissAlert();
        N6.l_2 function1 = (N6.l_2) this.callback;
        Boolean valueOf = Boolean.FALSE;
        function1.i(valueOf);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        O6.h.e(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        O6.h.e(animation, "animation");
    }
}
