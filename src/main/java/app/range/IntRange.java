/*
 * Closed integer range from first to last inclusive, built on IntProgression with the given step.
 * A range whose first exceeds last is empty, and all empty ranges compare equal and share one hash
 * code.
 */
package app.range;

public final class IntRange extends IntProgression {
    /**
     * First 1 and last 0, so isEmpty holds.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);


    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    public final boolean contains(int i) {
        return first <= i && i <= last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds (5..2 equals 1..0); otherwise first
            // and last must match, and step is not compared.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange range = (IntRange) obj;
                if (first != range.first || last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
