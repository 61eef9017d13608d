/*
 * create wraps a BoundedPool of size n with the given factory, and every holder it makes shares
 * one static PoolCallback.
 */
package app.pool;

import holder.LayoutHolder;
import pools.BoundedPool;
import support.PoolCallback;

public abstract class ResourcePools {

    public static final PoolCallback poolService = new PoolCallback(14);

    public static LayoutHolder create(int n, Factory factory) {
        return new LayoutHolder(13, new BoundedPool(n), factory, poolService, false);
    }

}
