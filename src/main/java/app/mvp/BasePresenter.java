package app.mvp;

import app.context.ApiUtils;
import app.dialog2.LazyProvider;

import jc.g_2;

public final class BasePresenter implements gc.c_2, app.presenter.NavigationHost {
    public final MvpView view;
    public final g_2 lazyValue;

    public BasePresenter(MvpView view) {
        q7.b_2.z(view, "view");
        this.view = view;
        this.lazyValue = new g_2(LazyProvider.variant1::invoke);
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    @Override
    public final y7.a_2 a() {
        return (y7.a_2) lazyValue.a();
    }

    /** The same subscription container as a(), for callbacks that take the presenter as their host. */
    @Override
    public final y7.a_2 getState() {
        return a();
    }

    /**
     * Finalization delegates to dispose, so ApiUtils.dispose runs for this presenter even when
     * dispose was never called.
     */
    @Override
    public final void finalize() {
        dispose();
    }
}
