/*
 * Single-method object source that ResourcePools.create passes to each pool holder.
 */
package app.pool;

public interface Factory {
    Object create();
}
