/*
 * Reacts to the end of a view animation by dismissing the owning activity's alert and then calling
 * the stored callback with false. Start and repeat events only check that the animation argument
 * is not null.
 */
package app.ui.base;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final CustomActivity owner;
    public final Function1 callback;

    public AnimationEndListener2(CustomActivity owner, Function1 function1) {
        this.owner = owner;
        this.callback = function1;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The alert is dismissed first, so the callback runs only after dismissAlert has returned.
        this.owner.dismissAlert();
        Function1 function1 = this.callback;
        Boolean valueOf = Boolean.FALSE;
        function1.invoke(valueOf);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
