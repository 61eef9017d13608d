package actions;

import android.view.View;

import app.payment.KioskItemOptionHandler;

import com.tellevex.unionlite.activity.ActivityKioskItemOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kiosk option screen's name for app.payment.KioskItemOptionHandler (0 close, 1 add, other
 * cancel): a click hands the view on to it.
 */
public final class KioskOptionClickListener implements Function1<View, Unit> {
    public final KioskItemOptionHandler handler;

    public KioskOptionClickListener(ActivityKioskItemOption activity, int actionType) {
        this.handler = new KioskItemOptionHandler(activity, actionType);
    }

    @Override
    public Unit invoke(View view) {
        handler.invoke(view);
        return Unit.INSTANCE;
    }
}
