/*
 * Coroutine body that shows or hides the payment animation on a KftcPayment screen. With show set,
 * it makes the image and overlay visible and zooms the animated layout in for 300 ms, after which
 * a step-1 KftcPaymentCallback starts the Lottie animation. Otherwise it zooms the layout out for
 * 300 ms, and a step-2 callback hides the overlay and cancels the Lottie animation.
 */
package app.payment.callback;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.payment.KftcPayment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KftcPayment payment;
    public final boolean show;

    public PaymentAnimationJob(KftcPayment payment, boolean show, Continuation continuation) {
        super(2, continuation);
        this.payment = payment;
        this.show = show;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke builds a fresh copy with the given continuation and runs its body at once;
        // the body never suspends, so Unit is returned directly.
        PaymentAnimationJob paymentAnimationJob = (PaymentAnimationJob) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        paymentAnimationJob.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new PaymentAnimationJob(payment, show, continuation);
    }

    @Override
    public final Object invokeSuspend(Object requestBody) {
        c_2.F(requestBody);
        int i = KftcPayment.DEFAULT_STATUS;
        KftcPayment kftcPayment = payment;
        if (show) {
            kftcPayment.getBinding().content.imageView.setVisibility(View.VISIBLE);
            kftcPayment.getBinding().content.overlayLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).duration(300L).onEnd(new KftcPaymentCallback(kftcPayment, 1))
                    .playOn(kftcPayment.getBinding().content.animatedLayout);
        } else {
            // The hide path leaves the image view's visibility as it is, and only the overlay is
            // hidden, later, by the end callback.
            kftcPayment.getClass();
            YoYo.with(Techniques.ZoomOut).duration(300L).onEnd(new KftcPaymentCallback(kftcPayment, 2))
                    .playOn(kftcPayment.getBinding().content.animatedLayout);
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges the standard argument order to the overload above, which ignores the scope value.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return create(continuation, obj);
    }
}
