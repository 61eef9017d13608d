/*
 * Click listener that first dismisses the CustomActivity's alert and then passes a Boolean to the
 * callback: false for kind 0 and true for any other kind.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BooleanClickListener
implements View.OnClickListener {
    public final CustomActivity activity;
    public final Function1 callback;
    public final int action;

    public BooleanClickListener(CustomActivity customActivity, Function1 function1, int n) {
        this.action = n;
        this.activity = customActivity;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                this.activity.dismissAlert();
                Boolean result = Boolean.TRUE;
                this.callback.invoke(result);
                return;
            }
            // Kind 0 leaves the switch and takes the false path below, so the alert is already
            // dismissed when the callback runs.
            case 0: 
        }
        this.activity.dismissAlert();
        Boolean result = Boolean.FALSE;
        this.callback.invoke(result);
    }
}
