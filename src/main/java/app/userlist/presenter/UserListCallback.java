/*
 * Receives the reactive callbacks of a user-list request and relays them to the presenter's view.
 * The variant decides how onNext reads a response: 0 treats it as an EmptyResponseDTO and reports
 * success or an error message, and any other value treats it as a ResultResponse holding a list of
 * users. For every variant, subscribing turns loading off and completion calls onFinished.
 */
package app.userlist.presenter;

import java.util.List;

import app.context.ApiObserver;
import app.ui2.BaseFragment;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

public final class UserListCallback extends ApiObserver {
    public final int variant;
    public final UserListPresenter presenter;

    public UserListCallback(UserListPresenter userListPresenter, int i) {
        this.variant = i;
        this.presenter = userListPresenter;
    }

    @Override
    public final void onComplete() {
        // The view must be a BaseFragment, or this cast and the one in onSubscribe throw
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((BaseFragment) this.presenter.view).onFinished();
                return;
            default:
                ((BaseFragment) this.presenter.view).onFinished();
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        switch (this.variant) {
            case 0:
                ((BaseFragment) this.presenter.view).setLoading(false);
                return;
            default:
                ((BaseFragment) this.presenter.view).setLoading(false);
                return;
        }
    }

    @Override
    public final void onNext(Object o) {
        int i = this.variant;
        UserListPresenter userListPresenter = this.presenter;
        switch (i) {
            case 0:
                EmptyResponseDTO emptyResponseDTO2 = (EmptyResponseDTO) o;
                // Only code 200 counts as success; a 404, for example, goes to showMessage with
                // its message and code 404.
                if (emptyResponseDTO2.getCode() == 200) {
                    userListPresenter.view.showSuccess();
                    return;
                } else {
                    userListPresenter.view.showMessage(emptyResponseDTO2.getMessage(), emptyResponseDTO2.getCode());
                    return;
                }
            default:
                ResultResponse resultResponse = (ResultResponse) o;
                if (resultResponse.isOK()) {
                    List list = (List) resultResponse.getData();
                    // An OK response with null data updates nothing, so the view keeps whatever it
                    // showed before.
                    if (list != null) {
                        userListPresenter.view.showUsers(list);
                        return;
                    }
                    return;
                }
                userListPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.variant) {
            case 0:
                // Errors go straight to the view for every variant.
                this.presenter.view.onError(th);
                return;
            default:
                this.presenter.view.onError(th);
                return;
        }
    }
}
