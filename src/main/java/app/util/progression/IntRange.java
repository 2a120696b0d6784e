/*
 * Inclusive int range with step 1, where any range with first > last is empty. Equality and
 * hashing treat every empty range alike: 5..3 equals EMPTY (1..0), and both hash to -1, keeping
 * hashCode consistent with equals.
 */
package app.util.progression;

public final class IntRange extends IntProgression {

    public boolean contains(int element) {
        // On an empty range no value can be both at least first and at most last, so this is
        // always false.
        return first <= element && element <= last;
    }

    public boolean equals(Object otherObj) {
        if( otherObj instanceof IntRange) {
            return isEmpty() && ((IntRange) otherObj).isEmpty() ||
                    (
                            first == ((IntRange) otherObj).first &&
                                    last == ((IntRange) otherObj).last
                    );
        }

        return false;
    }

    public int hashCode() {
        // Non-empty example: 2..4 hashes to 2 * 31 + 4 = 66.
        return isEmpty() ? -1 : first * 31 + last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    public String toString() {
        // Empty ranges print their bounds too, e.g. EMPTY prints 1..0.
        return first + ".." + last;
    }

    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
