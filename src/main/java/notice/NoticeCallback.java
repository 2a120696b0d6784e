package notice;

import java.util.List;

import jp.co.calsazo.brabebex.model.NoticeBadgeCount;
import jp.co.calsazo.brabebex.model.NoticeDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.context.ApiObserver;

import app.ui2.BaseFragment;

import kotlin.jvm.internal.Intrinsics;


/**
 * kind picks the request and its view call. Kind 0 loads the notice list, 1 a single notice, 2
 * marks notices read, and any other kind the badge count. The view must be a BaseFragment for the
 * lifecycle and message casts.
 */
public final class NoticeCallback extends ApiObserver {
  public final NoticePresenter presenter;
  public final int kind;

  @Override
public final void onError(Throwable t) {
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(t, "t");
          ((BaseFragment) this.presenter.view).onError(t);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(t, "t");
          ((BaseFragment) this.presenter.view).onError(t);
          return;
        // Errors for kind 2 and above never reach the view.
        case 2:
          Intrinsics.checkNotNullParameter(t, "t");
          t.getMessage();
          return;
        default:
          Intrinsics.checkNotNullParameter(t, "t");
          t.getMessage();
          return;
        }
    }
    
    @Override
public final void onComplete() {
        // Kinds 2 and above get no finish call, just as onSubscribe leaves loading untouched for
        // them.
        switch (this.kind) {
        case 0:
          ((BaseFragment) this.presenter.view).onFinished();
          return;
        case 1:
          ((BaseFragment) this.presenter.view).onFinished();
          return;
        }
    }
    
    @Override
public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(d, "d");
          ((BaseFragment) this.presenter.view).setLoading(false);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(d, "d");
          ((BaseFragment) this.presenter.view).setLoading(false);
          return;
        case 2:
          Intrinsics.checkNotNullParameter(d, "d");
          return;
        default:
          Intrinsics.checkNotNullParameter(d, "d");
          return;
        }
    }
    
    @Override
public final void onNext(Object obj) {
        switch (this.kind) {
        case 0:
          handleResponse((ResultResponse) obj);
          return;
        case 1:
          handleResponse((ResultResponse) obj);
          return;
        case 2:
          handleResponse((ResultResponse) obj);
          return;
        default:
          handleResponse((ResultResponse) obj);
          return;
        }
    }
    
    public final void handleResponse(ResultResponse response) {
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.getCode() == 200) {
            NoticeView noticeView = this.presenter.view;
            Object data = response.getData();
            // Code 200 with null data is checked here, before the cast, so the view never gets
            // null.
            Intrinsics.checkNotNull(data);
            noticeView.onNoticesLoaded((List) data);
          } else {
            ((BaseFragment) this.presenter.view).showMessage(response.getMessage(), response.getCode());
          }
          return;
        case 1:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.getCode() == 200) {
            NoticeView noticeView = this.presenter.view;
            Object data = response.getData();
            Intrinsics.checkNotNull(data);
            noticeView.onNoticeLoaded((NoticeDTO) data);
          } else {
            ((BaseFragment) this.presenter.view).showMessage(response.getMessage(), response.getCode());
          }
          return;
        case 2:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.getCode() == 200) {
            this.presenter.view.onNoticesRead();
          } else {
            ((BaseFragment) this.presenter.view).showMessage(response.getMessage(), response.getCode());
          }
          return;
        default:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.getCode() == 200) {
            NoticeView noticeView = this.presenter.view;
            // The data must be a NoticeBadgeCount or null; any other type throws
            // ClassCastException.
            NoticeBadgeCount count = (NoticeBadgeCount) response.getData();
            // A missing badge payload counts as zero, so the view always gets a number.
            noticeView.onBadgeCountLoaded(count != null ? count.getNotice_id() : 0);
          } else {
            ((BaseFragment) this.presenter.view).showMessage(response.getMessage(), response.getCode());
          }
          return;
        }
    }
    
    public NoticeCallback(NoticePresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }
}
