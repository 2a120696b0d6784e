/*
 * Exposes a g_2 source built over LazyProvider.variant1::invoke as NavigationHost state, casting
 * its a() result to a_2; unregister and finalize both route through ApiUtils.dispose.
 */
package app.presenter2;

import app.context.ApiUtils;
import app.dialog2.LazyProvider;
import app.navigation.NavigationHost;
import app.ui2.BaseView;

import jc.g_2;

import y7.a_2;

public final class PresenterWrapper implements NavigationHost {
    public final g_2 source;

    public PresenterWrapper(BaseView view) {
        super();
        source = new g_2(LazyProvider.variant1::invoke);
    }

    @Override
    public a_2 getState() {
        return (a_2) this.source.a();
    }

    public void unregister() {
        ApiUtils.dispose(this);
    }

    @Override
    public void finalize() {
        unregister();
    }
}
