/*
 * Adapts a Kotlin one-argument function into an Android click listener. The constructor records an
 * int kind and the function. Each click first rejects a null view and then hands the view to the
 * function. Every case of the switch, including default, runs those same two steps, so negative
 * values or values above 9 behave exactly like 0 to 9.
 */
package app.payment.pending;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

// Forwards every click to the wrapped function, whatever the kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Declared as Lambda, so the constructor's cast requires the passed function to be a Kotlin
     * Lambda subclass. Any other Function1 implementation fails with ClassCastException at
     * construction, not at click time.
     */
    public final Lambda target;
    public final int kind;

    public ClickDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.target = (Lambda) function1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Throws before the function runs if the framework passes a null view, so the
                // function can rely on a non-null argument.
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 1:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 2:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 3:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 4:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 5:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 6:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 7:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 8:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            case 9:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
            default:
                Intrinsics.checkNotNull(view);
                ((Function1) this.target).invoke(view);
                return;
        }
    }
}
