/*
 * Holds the FriendListView that FriendListCallback reads and a jc.g_2 built from
 * SubscriptionFactory.FRIEND_LIST, whose a() result is returned as the NavigationHost state.
 * dispose hands this presenter to ApiUtils.dispose and also runs when the garbage collector
 * finalizes the object.
 */
package app.brabebex.presenter;

import app.presenter.NavigationHost;

import app.context.ApiUtils;

import factory.SubscriptionFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FriendListPresenter implements NavigationHost {
    public final FriendListView view;

    public final jc.g_2 subscription;

    public FriendListPresenter(FriendListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.subscription = new jc.g_2(SubscriptionFactory.FRIEND_LIST);
    }

    @Override // app.presenter.NavigationHost
    public y7.a_2 getState() {
        return (y7.a_2) this.subscription.a();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        dispose();
    }
}
