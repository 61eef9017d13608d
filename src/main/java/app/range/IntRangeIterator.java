/*
 * Walks an arithmetic progression from a start value toward last by step, for positive or negative
 * steps. It hands out ints through nextInt and boxed values through next, and refuses removal.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int last;
    public boolean hasRemaining;
    public int nextValue;

    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        boolean z4 = false;
        // The sequence has values only if the start lies on the step's side of last: start 1, last
        // 3, step 1 yields values; start 3, last 1, step 1 yields none.
        if (i3 > 0 ? i <= i2 : i >= i2) {
            z4 = true;
        }
        this.hasRemaining = z4;
        // With nothing to return, nextValue is set to last so the first nextInt call throws
        // NoSuchElementException.
        this.nextValue = !z4 ? i2 : i;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextInt();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /** Returns the current value and advances by the step; reaching the last value ends the iteration. */
    public final int nextInt() {
        int i = this.nextValue;
        if (i == this.last) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            // Iteration stops only when nextValue equals last exactly, so last is expected to be
            // reachable from the start in whole steps.
            this.nextValue = this.step + i;
        }
        return i;
    }
}
