/*
 * Acts as the match-screen presenter on top of CastPresenter, keeping its view and a lazily built
 * state store that getState reads. Both request methods subscribe to leaveRandomQueue through
 * ApiUtils under this presenter. Each passes a ResponseCallback built with 15 and a no-argument
 * handler that the callback runs.
 */
package match;

import app.observable.AppUtils;
import app.alarm.ResponseCallback;
import app.api.ApiClient;
import app.observable.AppUtils;
import app.battle.BattleResultAction;
import app.jalvomex.CastPresenter;
import app.context.ApiUtils;
import app.dialog2.LazyProvider;
import app.ui2.BaseView;

import app.lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;


public final class MatchPresenter extends CastPresenter {
  public final BaseView view;
  public final LazyValue store;
  
  @Override
  public final y7.a_2 getState() {
        return (y7.a_2) store.get();
    }
  
    public final void loadMatchDetail(String id, BattleResultAction action) {
        // Sends id to the same leaveRandomQueue request that leaveRoom uses, with the action's
        // invoke as the handler.
        ApiUtils.subscribe(this, AppUtils.getRestService().leaveRandomQueue(id), new ResponseCallback(this, (tc.a_2) action::invoke, 15));
    }
  
    /**
     * Leaves the random-match queue entered under key; onLeft runs once the server confirms.
     */
    public final void leaveRoom(String key, kotlin.jvm.functions.Function0<kotlin.Unit> onLeft) {
        // Adapts the Kotlin Function0 to the tc.a_2 handler type that ResponseCallback takes.
        tc.a_2 handler = () -> onLeft.invoke();
        ApiUtils.subscribe(this, app.observable.AppUtils.getRestService().leaveRandomQueue(key), new ResponseCallback(this, handler, 15));
    }

  public MatchPresenter(final BaseView view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    // Built lazily from LazyProvider.variant1 and read on every getState call.
    this.store = new LazyValue(LazyProvider.variant1);
}
}
