/*
 * Pairs the BaseView that RoomResponseHandler reports to with a jc.g_2 built from
 * SubscriptionFactory.ROOM, whose a() result is returned as the NavigationHost state. dispose,
 * which finalize also calls, hands this presenter to ApiUtils.dispose.
 */
package app.brabebex.presenter;

import app.presenter.NavigationHost;

import app.context.ApiUtils;

import factory.SubscriptionFactory;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseView;

public final class RoomPresenter implements NavigationHost {
    public final BaseView view;

    public final jc.g_2 subscription;

    @Override
    public final void finalize() {
        dispose();
    }

    public RoomPresenter(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.subscription = new jc.g_2(SubscriptionFactory.ROOM);
    }

    @Override // app.presenter.NavigationHost
    public y7.a_2 getState() {
        return (y7.a_2) this.subscription.a();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }
}
