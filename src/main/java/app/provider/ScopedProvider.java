package app.provider;

import com.google.firebase.perf.FirebasePerformance_Factory;

import javax.inject.Provider;

/**
 * A {@link Provider} that memoizes the result of {@code factory.get()} so that the result is only
 * ever produced once.
 */
public final class ScopedProvider implements Provider {

    /**
     * This is the sentinel value used to indicate that the actual value has not yet
     * been computed. We do this so {@code null} can be used as a valid computed value.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Set to null once a value is stored, so the factory is no longer referenced; get never reads
     * it again after that.
     */
    public volatile Provider factory;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(FirebasePerformance_Factory param) {
        this.factory = param;
    }

    @Override
    public final Object get() {
        // Double-checked locking: a volatile read without the lock, then a second read under the
        // lock so only one thread runs the factory.
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    // If the factory throws, value stays UNINITIALIZED and the factory is kept, so
                    // a later get retries.
                    result = factory.get();
                    // Re-read after the factory call to detect a recursive get that already stored
                    // a value.
                    Object currentValue = this.value;
                    // If currentValue != UNINITIALIZED, then get() was invoked
                    // during the above line, which means, #get() is being
                    // called recursively. We're okay with that, as long as
                    // get() returns the same result, such as null. i.e. we only
                    // perform the cyclic check if we want to update the value.
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentValue
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    // The value is published before the factory is dropped, so no reader can see
                    // both unset.
                    this.value = result;
                    factory = null;
                }
            }
        }
        return result;
    }
}
