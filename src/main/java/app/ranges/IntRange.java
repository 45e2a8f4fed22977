/*
 * Closed int range first..last with step 1, built on Progression, where first greater than last
 * means empty. equals and hashCode treat every empty range as one value, so 1..0 and 5..2 are
 * equal and both hash to -1.
 */
package app.ranges;

public final class IntRange extends Progression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            boolean isEmpty = isEmpty();
            if (!isEmpty || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                int bound = this.first;
                int otherBound = intRange.first;
                if (bound != otherBound) {
                    return false;
                }
                bound = this.last;
                otherBound = intRange.last;
                if (bound != otherBound) {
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
        // For a non-empty range, 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Prints the stored bounds even when the range is empty, so EMPTY shows 1..0.
        return this.first + ".." + this.last;
    }
}
