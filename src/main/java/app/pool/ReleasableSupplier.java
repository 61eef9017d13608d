/*
 * Single-method source that returns a Releasable from get().
 */
package app.pool;

public interface ReleasableSupplier {

    Releasable get();

}
