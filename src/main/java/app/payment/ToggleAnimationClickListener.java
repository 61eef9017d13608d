/*
 * Toggles the main activity's side menu with a 100 ms animation. A visible menu fades out to the
 * left, and MainResultCallback mode 1 runs when the animation ends. Otherwise the menu fades in
 * from the left, with MainResultCallback mode 2 run as it starts. invoke returns Unit.
 */
package app.payment;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityMainT;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleAnimationClickListener extends Lambda
        implements Function1 {

    public final ActivityMainT activity;

    public ToggleAnimationClickListener(ActivityMainT activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int tabHomeId = ActivityMainT.TAB_HOME_ID;
        ActivityMainT mainActivity = activity;
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both take the fade-in branch.
        if (mainActivity.getBinding().sideMenu.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.FadeOutLeft)
                    .duration(100L)
                    .onEnd(new MainResultCallback(mainActivity, 1))
                    .playOn(mainActivity.getBinding().sideMenu);
        } else {
            YoYo.with(Techniques.FadeInLeft)
                    .duration(100L)
                    .onStart(new MainResultCallback(mainActivity, 2))
                    .playOn(mainActivity.getBinding().sideMenu);
        }
        return Unit.INSTANCE;
    }
}
