/*
 * Runnable for the item-option screen: mode 0 refreshes the save button, and any other mode fades
 * in the content view.
 */
package app.payment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityItemOption;
import app.ui.click.ActivityResultCallback;

public final class OptionRunnable implements Runnable {
    public final int mode;
    public final ActivityItemOption option;

    public OptionRunnable(ActivityItemOption option, int mode) {
        this.mode = mode;
        this.option = option;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = ActivityItemOption.DEFAULT_MODE;
                this.option.updateSaveButton();
                return;
            default:
                int i2 = ActivityItemOption.DEFAULT_MODE;
                ActivityItemOption activityItemOption = this.option;
                // The fade-in lasts 150 ms with no delay. The ActivityResultCallback of kind 9
                // runs when the animation starts.
                YoYo.with(Techniques.FadeIn).duration(150L).delay(0L).
                        onStart(new ActivityResultCallback(9, activityItemOption)).playOn(activityItemOption.
                                getBinding().contentView);
                return;
        }
    }
}
