package xc;

/**
 * Stands in for Kotlin's IntProgression (kotlin.ranges.IntProgression): a is the first value, b the
 * last one reached with step c.
 */
public class a_2 {
    public final int a;
    public final int b;
    public final int c;

    public a_2(int start, int endInclusive, int step) {
        this.a = start;
        this.b = kotlin.ranges.IntProgression.Companion.fromClosedRange(start, endInclusive, step).getLast();
        this.c = step;
    }
}
