package kc;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Stands in for Kotlin's ArrayAsCollection: a read-only collection over an array (isVarargs tells
 * whether the array may be handed out as it is).
 */
public final class f_2 extends AbstractCollection<Object> {
    private final boolean isVarargs;
    private final Object[] values;

    public f_2(boolean isVarargs, Object[] values) {
        this.isVarargs = isVarargs;
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return isVarargs && values.getClass() == Object[].class ? values : Arrays.copyOf(values, values.length, Object[].class);
    }
}
