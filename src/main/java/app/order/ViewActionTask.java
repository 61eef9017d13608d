/*
 * Runs one deferred action on a view. Mode 0 makes the view visible and fades it in over 300 ms,
 * and any other mode asks the input method manager to show the soft keyboard for it.
 */
package app.order;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.anim.AnimationEndCallback;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class ViewActionTask implements Runnable {
    public final int mode;
    public final View target;

    public ViewActionTask(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.target;
                // Visibility is set before the fade starts, because an animation on a GONE or
                // INVISIBLE view is not seen.
                view.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn).duration(300L).onEnd(new AnimationEndCallback(1)).playOn(view);
                return;
            default:
                View view2 = this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                view2.getContext().getSystemService(InputMethodManager.class).showSoftInput(view2, 1);
                return;
        }
    }
}
