package app.download;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.ui.base.NetworkStateHandler;

/**
 * kind 0 treats the target as an ActionFunction and any other kind as a NetworkStateHandler. A
 * target of the other type throws ClassCastException on first use.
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
        switch (kind) {
            case 0 -> ((ActionFunction) target).invoke(p0);
            default -> ((NetworkStateHandler) target).invoke(p0);
        }
    }

    public final Function1 getTarget() {
        return switch (kind) {
            case 0 -> (ActionFunction) target;
            default -> (NetworkStateHandler) target;
        };
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash depend only on the target, so adapters wrapping equal targets match
        // regardless of kind.
        return switch (kind) {
            case 0 -> other instanceof Observer &&
                    other instanceof ObserverAdapter o && ((ActionFunction) target).equals(o.getTarget());
            default -> other instanceof Observer && other instanceof ObserverAdapter o && ((NetworkStateHandler) target).equals(o.getTarget());
        };
    }

    @Override
    public final int hashCode() {
        return switch (kind) {
            case 0 -> ((ActionFunction) target).hashCode();
            default -> ((NetworkStateHandler) target).hashCode();
        };
    }
}
