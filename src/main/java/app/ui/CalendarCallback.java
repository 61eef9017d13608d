/*
 * Wraps a callback that takes one Calendar and passes it to ItemListAdapter2.setDate with the
 * adapter it was built with, returning Kotlin's Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class CalendarCallback extends Lambda implements Function1 {
    public final int mode;
    public final ItemListAdapter2 owner;

    /**
     * The arity 1 passed to Lambda matches the single Calendar argument that invoke takes.
     */
    public CalendarCallback(ItemListAdapter2 itemListAdapter2, int i) {
        super(1);
        this.mode = i;
        this.owner = itemListAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both mode values run the same steps, so the mode number does not change the result:
        // cast, null check, then setDate on the owner.
        switch (mode) {
            case 0:
                Calendar calendar = (Calendar) obj;
                // A null calendar makes this check throw before setDate is reached.
                Intrinsics.checkNotNullParameter(calendar, "it");
                ItemListAdapter2.setDate(owner, calendar);
                return Unit.INSTANCE;
            default:
                Calendar calendar2 = (Calendar) obj;
                Intrinsics.checkNotNullParameter(calendar2, "it");
                ItemListAdapter2.setDate(owner, calendar2);
                return Unit.INSTANCE;
        }
    }
}
