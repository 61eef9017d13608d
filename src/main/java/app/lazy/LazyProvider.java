package app.lazy;

import javax.inject.Provider;

/**
 * Caches the first value produced by delegate and returns it on every later call. UNINITIALIZED
 * marks "not computed yet", so a null result is still cached.
 */
public final class LazyProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProvider delegate;
    public volatile Object value;

    /**
     * Scopes the given provider such that there is only ever one instance of it.
     *
     * <p>If the given provider is already scoped, it is returned as-is.
     */
    public static Provider of(final ScopedProvider delegate) {

        if ((Object) delegate instanceof LazyProvider) {
            return delegate;
        }

        final LazyProvider scoped = new LazyProvider();
        scoped.value = UNINITIALIZED;
        scoped.delegate = delegate;
        return scoped;
    }

    @Override
    public final Object get() {
        // Reads the volatile field once. After initialization the lock is never taken again.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-reads under the lock so only one thread ever calls delegate.get().
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = value;

                    /*
                     * A different value stored while delegate.get() ran means the provider was
                     * invoked recursively.
                     */
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a "
                                        + "circular dependency.");
                    }

                    // The value is published before delegate is cleared, so a reader that sees a
                    // real value never dereferences delegate.
                    value = result;

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
