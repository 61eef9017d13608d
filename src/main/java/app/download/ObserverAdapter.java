package app.download;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observes with the function it wraps (an ActionFunction for kind 0, a NetworkStateHandler
 * otherwise); equal targets make equal observers.
 */
public final class ObserverAdapter implements Observer {

    public final int kind;
    public final Function1 target;

    public ObserverAdapter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p0) {
        target.invoke(p0);
    }

    public final Function1 getTarget() {
        return target;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash depend only on the target, so adapters wrapping equal targets match
        // regardless of kind.
        return other instanceof ObserverAdapter o && target.equals(o.getTarget());
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }
}
