package app.util.progression;

/**
 * An arithmetic progression of ints; first and last are the bounds given to the constructor (last
 * is kept as given), and the renamed base class holds first, the last value reached, and step.
 */
public class IntProgression extends a_2 {

    public final int first;

    public final int last;

    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.first = start;
        this.last = b;
        this.step = step;
    }
}
