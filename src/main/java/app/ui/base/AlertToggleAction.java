/*
 * Wraps a click lambda around an ActivityChangeAlert: invoking it with the clicked View calls the
 * alert's choose with true for kind 0 and with false for any other kind, then returns Unit.
 */
package app.ui.base;

import android.view.View;

import com.tellevex.unionlite.activity.common.ActivityChangeAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertToggleAction extends Lambda implements Function1 {
    public final int action;
    public final ActivityChangeAlert alert;

    @Override
    public final Object invoke(Object object) {
        // The kind is fixed at construction, and any value other than 0, including negatives,
        // takes the default and passes false.
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter((View)object, "it");
                this.alert.choose(true);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((View)object, "it");
                this.alert.choose(false);
                return Unit.INSTANCE;
            }
        }
    }

    public AlertToggleAction(ActivityChangeAlert activityChangeAlert, int n) {
        super(1);
        this.action = n;
        this.alert = activityChangeAlert;
    }
}
