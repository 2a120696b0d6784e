package jc;

/**
 * Stands in for Kotlin's synchronized lazy value (lazy { ... }, SynchronizedLazyImpl): the
 * initializer runs once, on the first read, under a lock; it is a kotlin.Lazy.
 */
public final class g_2 implements kotlin.Lazy<Object> {
    private static final Object UNINITIALIZED = new Object();

    private kotlin.jvm.functions.Function0<?> initializer;
    private volatile Object value = UNINITIALIZED;

    public g_2(tc.a_2 initializer) {
        this.initializer = initializer;
    }

    /** lazy(initializer) for a Kotlin () -> T that is not one of the renamed Function0s. */
    public g_2(kotlin.jvm.functions.Function0<?> initializer) {
        this.initializer = initializer;
    }

    /** getValue(). */
    public Object a() {
        return getValue();
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
