/*
 * Holds a LiveView and a g_2 built from LazyProvider.variant1. a() returns that object's a() cast
 * to a_2, and unregister, which finalize also runs, passes the presenter to ApiUtils.dispose.
 */
package app.presenter;

import app.context.ApiUtils;

import gc.c_2;

import jc.g_2;

import app.dialog2.LazyProvider;

import y7.a_2;

public final class LivePresenter implements c_2 {
    public final LiveView view;
    public final g_2 repository = new g_2(LazyProvider.variant1::invoke);

    public LivePresenter(LiveView liveView) {
        this.view = liveView;
    }

    @Override
    public a_2 a() {
        return (a_2) this.repository.a();
    }

    public void unregister() {
        ApiUtils.dispose(this);
    }

    @Override
    public void finalize() {
        unregister();
    }
}
