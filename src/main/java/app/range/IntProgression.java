package app.range;

/**
 * The ints from first towards last by step (the base of IntRange). last is the last value actually
 * reached: for 1..10 by 3 it is 10, for 1..9 by 3 it is 7.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        if (step > 0) {
            this.last = first >= endInclusive ? endInclusive : endInclusive - Math.floorMod(endInclusive - first, step);
        } else {
            this.last = first <= endInclusive ? endInclusive : endInclusive + Math.floorMod(first - endInclusive, -step);
        }
    }

    /** True when the progression holds no value. */
    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
