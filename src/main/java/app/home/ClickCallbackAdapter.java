/*
 * Wraps a SpcTaskRunner as a one-argument function that takes a View, hands it to Intrinsics.e
 * with the label "it", runs the callback and returns Unit.a. Every value of mode takes this same
 * path, so cases 0 to 3 and the default behave alike.
 */
package app.home;

import android.view.View;

import N6.Function1;

import O6.Lambda;

import O6.Intrinsics;

import app.payment.callback.SpcTaskRunner;

import z6.Unit;

public final class ClickCallbackAdapter extends Lambda implements Function1 {

    public final int mode;

    public final SpcTaskRunner callback;

    public ClickCallbackAdapter(SpcTaskRunner callback, int mode) {
        // Passes 1 to the Lambda base, which matches the single argument that i takes.
        super(1);
        this.mode = mode;
        this.callback = callback;
    }

    @Override // N6.Function1
    public final Object i(Object view) {
        switch (mode) {
            case 0:
                Intrinsics.e((View) view, "it");
                this.callback.run();
                return Unit.a;
            case 1:
                Intrinsics.e((View) view, "it");
                this.callback.run();
                return Unit.a;
            case 2:
                Intrinsics.e((View) view, "it");
                this.callback.run();
                return Unit.a;
            case 3:
                Intrinsics.e((View) view, "it");
                this.callback.run();
                return Unit.a;
            default:
                Intrinsics.e((View) view, "it");
                this.callback.run();
                return Unit.a;
        }
    }
}
