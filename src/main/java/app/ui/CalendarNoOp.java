/*
 * Provides a one-argument Calendar callback that only checks its argument is not null and
 * otherwise does nothing, returning Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class CalendarNoOp extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller because the callback holds no state.
     */
    public static final CalendarNoOp INSTANCE = new CalendarNoOp(1);

    @Override
    public final Object invoke(Object obj) {
        // The cast fails on a non-Calendar argument, and the check throws on null.
        Intrinsics.checkNotNullParameter((Calendar) obj, "it");
        return Unit.INSTANCE;
    }

    public CalendarNoOp(int arity) {
        super(arity);
    }
}
