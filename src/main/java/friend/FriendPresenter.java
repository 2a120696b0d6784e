/*
 * Starts the friends request for a FriendView and keeps a lazily built state store. loadFriends
 * passes this presenter, the getFriends request and a ResponseDispatcher built with 3 to
 * ApiUtils.subscribe. dispose hands this presenter to ApiUtils.dispose, and finalize also calls
 * dispose.
 */
package friend;

import app.api.ApiClient;
import app.jalvomex.ResponseDispatcher;
import app.context.ApiUtils;
import app.profile.SettingsItemFactory;
import app.observable.AppUtils;

import app.presenter.NavigationHost;

import app.lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;


public final class FriendPresenter implements NavigationHost {
  public final LazyValue store;
  public final FriendView view;

  @Override
  public final void finalize() {
    dispose();
  }

  @Override
  public final y7.a_2 getState() {
    // Reads the store that the constructor built from ITEM_0, casting its value to the state type.
    return (y7.a_2) store.get();
  }

  public final void dispose() {
    ApiUtils.dispose(this);
  }

  public FriendPresenter(final FriendView view) {
    super();
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    store = new LazyValue(SettingsItemFactory.Companion.getITEM_0());
  }

  public final void loadFriends() {
    ApiUtils.subscribe(this, AppUtils.getRestService().getFriends(), new ResponseDispatcher(this, 3));
  }
}
