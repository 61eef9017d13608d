package app.executor;

import app.concurrent.Background;
import app.concurrent.Blocking;
import app.concurrent.Lightweight;
import app.concurrent.UiThread;

import app.component.ApiClient;
import app.component.ComponentFactory;
import app.component.Qualified;

import app.runtime.Intrinsics;

import app.coroutines.CoroutineBuilders;

import java.util.concurrent.Executor;

/**
 * One factory class serves four dispatchers, selected by caseIndex. The shared constants are meant
 * to be used instead of new instances.
 */
public final class ExecutorProvider implements ComponentFactory {

    /**
     * A {@link ComponentFactory} which provides the coroutine dispatcher of the
     * {@link Blocking @Blocking} executor.
     */
    public static final ExecutorProvider ZERO = new ExecutorProvider(0);

    /**
     * A {@link ComponentFactory} which provides the coroutine dispatcher of the
     * {@link Lightweight @Lightweight} executor.
     */
    public static final ExecutorProvider ONE = new ExecutorProvider(1);

    /**
     * A {@link ComponentFactory} which provides the coroutine dispatcher of the
     * {@link Background @Background} executor.
     */
    public static final ExecutorProvider TWO = new ExecutorProvider(2);

    /**
     * A {@link ComponentFactory} which provides the coroutine dispatcher of the
     * {@link UiThread @UiThread} executor.
     */
    public static final ExecutorProvider THREE = new ExecutorProvider(3);
    /**
     * 0, 1 and 2 select Blocking, Lightweight and Background. Every other value, including 3 and
     * negatives, takes the UiThread branch.
     */
    public final int caseIndex;

    public ExecutorProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object create(ApiClient c) {
        Qualified qualified;
        Object executor;

        // Each branch looks up the Executor bound under that qualifier annotation and wraps it as
        // a coroutine dispatcher.
        switch (this.caseIndex) {
            case 0:
                qualified = new Qualified(Blocking.class, Executor.class);
                executor = c.get(qualified);
                // Throws if the component returned null, so the cast and wrap below never see
                // null.
                Intrinsics.checkNotNullExpressionValue(
                        executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return CoroutineBuilders.asCoroutineDispatcher((Executor) executor);

            case 1:
                qualified = new Qualified(Lightweight.class, Executor.class);
                executor = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(
                        executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return CoroutineBuilders.asCoroutineDispatcher((Executor) executor);

            case 2:
                qualified = new Qualified(Background.class, Executor.class);
                executor = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(
                        executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return CoroutineBuilders.asCoroutineDispatcher((Executor) executor);

            default:
                qualified = new Qualified(UiThread.class, Executor.class);
                executor = c.get(qualified);
                Intrinsics.checkNotNullExpressionValue(
                        executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return CoroutineBuilders.asCoroutineDispatcher((Executor) executor);
        }
    }
}
