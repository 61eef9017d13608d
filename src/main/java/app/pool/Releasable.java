/*
 * Volatile release flag; checkNotReleased throws IllegalStateException once released is set.
 */
package app.pool;

public final class Releasable {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }

}
