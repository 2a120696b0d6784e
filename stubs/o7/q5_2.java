package o7;

/**
 * Stands in for a renamed future callback (Guava's FutureCallback shape): onSuccess(result) when
 * the work succeeds, y(error) when it fails.
 */
public interface q5_2 {
    void onSuccess(Object result);

    void y(Throwable error);
}
