/*
 * Holds three shared no-op Function0 instances; invoking any of them returns Unit and changes
 * nothing.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The alerts' show-animation end actions (CustomActivity.hideThenRun): nothing left to do. */
public final class UnitLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitLambda ALPHA = new UnitLambda();
    public static final UnitLambda BETA = new UnitLambda();
    public static final UnitLambda DELTA = new UnitLambda();

    /**
     * The constructor is private with arity 0, so these three constants are the only instances.
     */
    private UnitLambda() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
