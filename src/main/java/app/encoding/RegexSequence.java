/*
 * Holds an input text, a start index, a limit and a two-argument function, and hands itself to a
 * new RegexIterator on each iterator() call. Because of that, the sequence can be walked again
 * from the beginning.
 */
package app.encoding;

import java.util.Iterator;

public final class RegexSequence implements kotlin.sequences.Sequence {
    public final CharSequence input;
    public final int start;
    public final int limit;
    public final kotlin.jvm.functions.Function2 nextFunction;

    public RegexSequence(CharSequence input, int start, int limit, kotlin.jvm.functions.Function2 nextFunction) {
        q7.b_2.z(input, "input");
        this.input = input;
        this.start = start;
        this.limit = limit;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new RegexIterator(this);
    }
}
