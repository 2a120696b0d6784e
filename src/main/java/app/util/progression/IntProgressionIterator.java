/*
 * Yields ints from first toward last, inclusive, moving by step, and ends when the value equal to
 * last has been returned. For first 1, last 5, step 2 it yields 1, 3, 5; hasNextValue turns false
 * when 5 is handed out. A direction mismatch, such as step 1 with first 3 and last 0, makes it
 * empty from the start.
 */
package app.util.progression;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {

    public final int step;

    public final int end;

    public boolean hasNextValue;

    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;

        end = last;

        boolean hasNextValue;

        if (step > 0) hasNextValue = first <= last;
        else hasNextValue = first >= last;

        this.hasNextValue = hasNextValue;

        // When empty, nextValue is set to last so the first nextInt sees value == end with
        // hasNextValue false and throws NoSuchElementException.
        this.nextValue = hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public Object next() {
        return nextObject();
    }

    public Object nextObject() {
        return nextInt();
    }

    public int nextInt() {

        int value = nextValue;

        // Reaching end flips hasNextValue once; a second call at end finds it false and throws.
        if (value == end) {
            if (! hasNextValue) {
                throw new NoSuchElementException();
            }

            hasNextValue = false;
        }
        else nextValue = value + step;

        return value;
    }

    public void remove() {
        unsupportedOperation();
    }

    /**
     * Shared by remove, since the iterator is read-only.
     */
    public void unsupportedOperation() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
