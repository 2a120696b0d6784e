package app.presenter.startup;

import app.context.ApiUtils;
import app.dialog2.LazyProvider;
import app.navigation.NavigationHost;

import jc.g_2;

import y7.a_2;

public final class StartupPresenter implements NavigationHost {

    public StartupPresenter(StartupView view) {
        super();
        this.view = view;
        // Like PresenterWrapper, the source is a new subscription container from
        // LazyProvider.variant1.
        this.dataSource = new g_2(LazyProvider.variant1::invoke);
    }

    @Override
    public a_2 getState() {
        return (a_2) this.dataSource.a();
    }

    public void unregister() {
        ApiUtils.dispose(this);
    }

    /**
     * Runs only when the garbage collector finalizes this object. If unregister was already
     * called, release runs twice.
     */
    @Override
    public void finalize() {
        unregister();
    }

    public final StartupView view;
    public final g_2 dataSource;
}
