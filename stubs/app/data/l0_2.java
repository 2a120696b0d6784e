// Stand-in for CameraX's OptionsBundle under its renamed name: an immutable, key-sorted set of
// options, each with a priority; c is the empty bundle, a(bundle) copies one.
package app.data;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds one value and one priority per option in two key-sorted maps; unlike CameraX's
 * OptionsBundle, which has no mutator, t(callback) writes into the bundle, and only the shared
 * empty bundle c throws instead.
 */
public class l0_2 implements t_2 {
    public static final l0_2 c = new l0_2(new TreeMap<>(), new TreeMap<>());

    /** The use-case event callback option. */
    public static final b_2 EVENT_CALLBACK = new b_2("camerax.core.useCaseEventCallback", Object.class);

    protected final TreeMap<b_2, Object> values;
    protected final TreeMap<b_2, Object> priorities;

    protected l0_2(TreeMap<b_2, Object> values, TreeMap<b_2, Object> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    public static l0_2 a(t_2 config) {
        if (config == null || config.D().isEmpty()) {
            return c;
        }
        TreeMap<b_2, Object> values = new TreeMap<>();
        TreeMap<b_2, Object> priorities = new TreeMap<>();
        for (b_2 key : config.D()) {
            values.put(key, config.h(key));
            priorities.put(key, config.H(key));
        }
        return new l0_2(values, priorities);
    }

    @Override
    public Set<b_2> D() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object H(b_2 key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return priorities.get(key);
    }

    @Override
    public Object h(b_2 key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(key);
    }

    @Override
    public Object c(b_2 key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    @Override
    public void t(Object eventCallback) {
        if (this == c) {
            throw new UnsupportedOperationException("The empty options bundle cannot take options");
        }
        values.put(EVENT_CALLBACK, eventCallback);
        priorities.put(EVENT_CALLBACK, "OPTIONAL");
    }
}
