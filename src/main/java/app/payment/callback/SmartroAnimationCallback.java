/*
 * Runs at a point in a YoYo view animation and drives the loading indicator on `SmartroPayment`'s
 * layout. Mode 0 starts the Lottie animation. Any other mode hides the loading layout and cancels
 * that animation. This class only reaches the views through `payment.getBinding().binding`.
 */
package app.payment.callback;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.payment.SmartroPayment;

public final class SmartroAnimationCallback
implements YoYo.AnimatorCallback {
    /**
     * The value 0 starts the spinner, and any other value stops and hides it.
     */
    public final int mode;
    public final SmartroPayment payment;

    public SmartroAnimationCallback(SmartroPayment smartroPayment, int mode) {
        this.mode = mode;
        this.payment = smartroPayment;
    }

    @Override
    public final void call(Animator animator) {
        SmartroPayment payment = this.payment;
        switch (this.mode) {
            // The layout is set to `GONE`, so the hidden layout also stops taking space.
            // Cancelling the Lottie view stops its playback as well.
            default: {
                // Hide the loading layout and stop the animation
                int defaultCode = SmartroPayment.DEFAULT_CODE;
                payment.getBinding().binding.loadingLayout.setVisibility(View.GONE);
                LottieAnimationView lottieView = payment.getBinding().binding.lottieView;
                lottieView.cancelAnimation();
                return;
            }
            case 0: 
        }
        int defaultCode = SmartroPayment.DEFAULT_CODE;
        // Mode 0 only plays the animation. It does not change the loading layout's visibility.
        payment.getBinding().binding.lottieView.playAnimation();
    }
}
