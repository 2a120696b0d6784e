package app.navigation;

/**
 * A presenter: it runs API requests for its screen through ApiUtils, which cancels whatever is
 * still running when the presenter is disposed. It is the same host as app.presenter.NavigationHost
 * (getState returns the presenter's own container of subscriptions), so callbacks that hold either
 * type can be given any presenter.
 */
public interface NavigationHost extends app.presenter.NavigationHost {
}
