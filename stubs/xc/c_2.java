package xc;

/** Stands in for Kotlin's IntRange (kotlin.ranges.IntRange): first a to last b, step 1. */
public final class c_2 extends a_2 {
    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /** contains(value). */
    public boolean b(int value) {
        return a <= value && value <= b;
    }
}
