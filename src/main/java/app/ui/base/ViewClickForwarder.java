/*
 * Adapts a Kotlin one-argument function to a View.OnClickListener, so that each click passes the
 * clicked view to the stored callback. The kind number, whether 0 to 28 or any other value,
 * selects a case. Every case runs the same null check and the same call, so the kind tells
 * instances apart but never changes what a click does. The callback's return value is discarded.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickForwarder
implements View.OnClickListener {
    /**
     * Any int is accepted, and values outside 0 to 28 reach the default branch, which behaves the
     * same.
     */
    public final int action;
    /**
     * The field is a raw Function1. The two-argument constructor accepts any function, while the
     * one-argument constructor requires one that accepts a View.
     */
    public final Function1 callback;

    /**
     * The kind comes first and the callback second, unlike BooleanClickListener, whose int comes
     * last.
     */
    public ViewClickForwarder(int n, Function1 function1) {
        this.action = n;
        this.callback = function1;
    }

    /** A forwarder of kind 0: the click's view goes to the callback. */
    public ViewClickForwarder(Function1<? super View, ?> function1) {
        // The wildcard lets a function over any supertype of View, such as Object, serve as the
        // callback.
        this(0, function1);
    }

    @Override
    public final void onClick(View view) {
        // The kind is compared on each click, but no branch reads anything else or differs from
        // another.
        switch (this.action) {
            case 0: {
                // checkNotNull throws NullPointerException on a null view, so the callback never
                // receives null.
                Intrinsics.checkNotNull(view);
                // Whatever the callback returns is dropped, and an exception it throws propagates
                // out of onClick.
                this.callback.invoke((Object)view);
                return;
            }
            case 1: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 2: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 3: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 4: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 5: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 6: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 7: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 8: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 9: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 10: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 11: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 12: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 13: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 14: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 15: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 16: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 17: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 18: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 19: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 20: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 21: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 22: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 23: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 24: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 25: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 26: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 27: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            case 28: {
                Intrinsics.checkNotNull(view);
                this.callback.invoke((Object)view);
                return;
            }
            // Kinds outside 0 to 28 leave the switch and reach the identical forward below.
            default: 
        }
        // This is the same guard as in each case: a null view throws before the callback is
        // reached.
        Intrinsics.checkNotNull(view);
        this.callback.invoke((Object)view);
    }
}
