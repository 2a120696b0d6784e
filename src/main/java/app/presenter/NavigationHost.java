package app.presenter;

/**
 * A presenter that owns the subscriptions of its requests: ApiUtils adds each request to the
 * returned container, and disposing the container stops them all.
 */
public interface NavigationHost {
    y7.a_2 getState();
}
