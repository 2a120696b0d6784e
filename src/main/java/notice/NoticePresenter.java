package notice;

import app.observable.AppUtils;
import app.api.ApiClient;
import app.context.ApiUtils;
import app.dialog2.LazyProvider;

import app.presenter.NavigationHost;

import app.lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;


public final class NoticePresenter implements NavigationHost {
  public final NoticeView view;
  public final LazyValue store;

  @Override
  public final y7.a_2 getState() {
    return (y7.a_2) store.get();
  }

  public final void dispose() {
    ApiUtils.dispose(this);
  }

  public final void loadNotice(int noticeId) {
    // This always uses kind 0, so the reply reaches onNoticesLoaded as a list even though one id
    // is passed.
    ApiUtils.subscribe(this, AppUtils.getRestService().getNotices(noticeId), new NoticeCallback(this, 0));
  }

  /**
   * Subscriptions are also disposed at garbage collection, but finalize may run late or never, so
   * call dispose explicitly.
   */
  @Override
  public final void finalize() {
    dispose();
  }

  public NoticePresenter(final NoticeView view) {
    super();
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    store = new LazyValue(LazyProvider.variant7);
  }
}
