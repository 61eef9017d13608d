/*
 * A one-argument Kotlin lambda for view clicks that only checks the View is non-null and returns
 * Unit. Its two shared instances differ only in type, and both branches do the same thing.
 */
package app.receipt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewClickHandler extends Lambda implements Function1 {

    public final int type;
    /**
     * Both instances are shared singletons, so the same handler object can be passed wherever a
     * do-nothing click is needed.
     */
    public static final NoOpViewClickHandler instance = new NoOpViewClickHandler(1, 0);
    public static final NoOpViewClickHandler otherInstance = new NoOpViewClickHandler(1, 1);

    public NoOpViewClickHandler(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                View view = (View) obj;
                // A null view throws from the parameter check; a non-null one is ignored.
                Intrinsics.checkNotNullParameter(view, "it");
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                return Unit.INSTANCE;
            }
        }
    }
}
