package app.profile2;

import java.util.List;

import app.context.ApiObserver;
import app.ui2.BaseFragment;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

/**
 * Routes a public-account response to the presenter's view by kind: 0 the nickname was accepted
 * (showEmptyState moves on), 1 the avatar list (showAccounts), 2 the created account
 * (showAccountAdded), 3 the updated account (showAccountRemoved). A code other than 200 shows the
 * server's message.
 */
public final class ResultResponseObserver extends ApiObserver {
    public final ProfilePresenter presenter;
    public final int kind;

    public ResultResponseObserver(ProfilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The avatar list loads behind the form; the other requests show the progress dialog.
        if (kind != ProfilePresenter.KIND_AVATARS && presenter.view instanceof BaseFragment) {
            presenter.view.setLoading(false);
        }
    }

    @Override
    public final void onNext(Object value) {
        ResultResponse response = (ResultResponse) value;
        if (response.getCode() != 200) {
            presenter.view.showMessage(response.getMessage(), response.getCode());
            return;
        }
        switch (kind) {
            case ProfilePresenter.KIND_NAME_CHECKED:
                presenter.view.showEmptyState();
                return;
            case ProfilePresenter.KIND_AVATARS:
                List list = (List) response.getData();
                if (list != null) {
                    presenter.view.showAccounts(list);
                }
                return;
            case ProfilePresenter.KIND_CREATED:
                presenter.view.showAccountAdded((PublicAccountDTO) response.getData());
                return;
            default:
                presenter.view.showAccountRemoved((PublicAccountDTO) response.getData());
        }
    }

    @Override
    public final void onError(Throwable e) {
        presenter.view.onFinished();
        presenter.view.onError(e);
    }

    @Override
    public final void onComplete() {
        presenter.view.onFinished();
    }
}
