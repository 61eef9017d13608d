/*
 * A Kotlin zero-argument callback that does nothing and returns Unit for both variants. first and
 * second are shared instances with variants 0 and 1, used where a function value is needed but no
 * action is wanted.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda
        implements Function0 {

    public static final NoOpLambda first = new NoOpLambda(0, 0);
    public static final NoOpLambda second = new NoOpLambda(0, 1);
    public final int variant;

    public NoOpLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
