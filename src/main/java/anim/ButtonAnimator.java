package anim;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import animation.AnimationState;
import app.ui.swipe.SwipeDragCallback;

/**
 * The card screen's pay button animation: the button's Lottie animation follows the same state as
 * the screen's main animation (looping while a payable amount is entered).
 */
public final class ButtonAnimator {
    private ButtonAnimator() {
    }

    public static void animate(View button, AnimationState state) {
        if (button instanceof LottieAnimationView) {
            SwipeDragCallback.applyAnimationState((LottieAnimationView) button, state, state == AnimationState.PLAY);
        }
    }
}
