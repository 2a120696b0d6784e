package app.navigation;

/**
 * A presenter: it runs API requests for its screen through ApiUtils, which cancels whatever is
 * still running when the presenter is disposed. getState returns the presenter's own container
 * of subscriptions.
 */
public interface NavigationHost {
    Object getState();
}
