/*
 * Handles reactive-stream events for three request kinds in one observer, and the kind fixed at
 * construction picks the branch in every callback. Kind 0 treats owner as a FriendPresenter and
 * reports to its view. Kind 1 treats owner as a CallbackHolder whose callback receives tab lists.
 * Any other kind treats owner as a UserListPresenter and answers an EmptyResponseDTO. For kinds 0
 * and 1, onNext passes each ResultResponse to handleResponse, while the default kind reads its DTO
 * inline. The owner's runtime type must match the kind, or the first event fails with a
 * ClassCastException.
 */
package friend;

import java.util.List;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.context.ApiObserver;

import app.badge.BadgeImageLoader;

import app.common.CallbackHolder;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseFragment;

import app.home.callbacks.HomeCallback;

import app.userlist.presenter.UserListPresenter;
import app.userlist.presenter.UserListView;

import app.presenter.NavigationHost;


public final class FriendCallback extends ApiObserver {
  /**
   * Untyped because its real type depends on kind: FriendPresenter for 0, CallbackHolder for 1,
   * UserListPresenter otherwise.
   */
  public final Object owner;
  public final int kind;
  /**
   * Echoed back to the receiver: onPageLoaded for kind 0, onTabListLoaded for kind 1, and
   * showCount when the default kind gets code 1001.
   */
  public final int page;

  @Override
public final void onError(Throwable t) {
        // Kind 1 never touches a view: it requires a non-null String tag on the holder and then
        // hands the error to BadgeImageLoader.
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(t, "t");
          ((FriendPresenter) this.owner).view.onError(t);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(t, "t");
          CallbackHolder holder = (CallbackHolder) this.owner;
          Intrinsics.checkNotNullExpressionValue((String) holder.tag, "tag");
          BadgeImageLoader.reportError(t);
          return;
        default:
          Intrinsics.checkNotNullParameter(t, "t");
          UserListPresenter presenter = (UserListPresenter) this.owner;
          // The flag guards onFinished, so the finished state is signalled at most once before the
          // error is shown.
          if (presenter.loading) {
            presenter.loading = false;
            ((BaseFragment) presenter.view).onFinished();
          }
          presenter.view.onError(t);
          return;
        }
    }
    
    @Override
public final void onComplete() {
        // Only kind 0 reacts to completion; the other kinds end their loading state in onError or
        // onNext instead.
        switch (this.kind) {
        case 0:
          ((FriendPresenter) this.owner).view.onFinished();
          return;
        default:
          return;
        }
    }
    
    @Override
public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Kind 0 and the default kind clear the loading indicator as soon as the subscription
        // starts, while kind 1 only checks the argument.
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(d, "d");
          ((FriendPresenter) this.owner).view.setLoading(false);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(d, "d");
          return;
        default:
          Intrinsics.checkNotNullParameter(d, "d");
          ((BaseFragment) ((UserListPresenter) this.owner).view).setLoading(false);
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
        default:
          EmptyResponseDTO dto = (EmptyResponseDTO) obj;
          Intrinsics.checkNotNullParameter(dto, "s");
          int code = dto.getCode();
          UserListPresenter presenter = (UserListPresenter) this.owner;
          // Example: code 1001 clears loading, calls showMessage(message, 1001) and then
          // showCount(page); code 500 stops after the message; code 200 calls showSuccess and
          // leaves the loading flag as it was.
          if (code != 200) {
            UserListView view = presenter.view;
            if (presenter.loading) {
              presenter.loading = false;
              ((BaseFragment) view).onFinished();
            }
            view.showMessage(dto.getMessage(), dto.getCode());
            if (code == 1001) {
              view.showCount(this.page);
            }
          } else {
            presenter.view.showSuccess();
          }
          return;
        }
    }
    
    public final void handleResponse(ResultResponse response) {
        int page = this.page;
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(response, "s");
          // Success here is an exact code of 200, and the page number is reported without reading
          // the response data.
          if (response.getCode() == 200) {
            ((FriendPresenter) this.owner).view.onPageLoaded(page);
          } else {
            ((FriendPresenter) this.owner).view.showMessage(response.getMessage(), response.getCode());
          }
          return;
        default:
          Intrinsics.checkNotNullParameter(response, "s");
          // This branch tests isOK, while kind 0 compares the code to 200. On success a null
          // list is dropped without any view call.
          if (response.isOK()) {
            List list = (List) response.getData();
            if (list != null) {
              ((HomeCallback) ((CallbackHolder) this.owner).callback).onTabListLoaded(page, list);
            }
          } else {
            HomeCallback callback = (HomeCallback) ((CallbackHolder) this.owner).callback;
            ((BaseFragment) callback).showMessage(response.getMessage(), response.getCode());
          }
          return;
        }
    }
    
  /**
   * Argument order (owner, page, kind) differs from the field order, so callers must pass the page
   * before the kind.
   */
  public FriendCallback(Object owner, int page, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.page = page;
    }
}
