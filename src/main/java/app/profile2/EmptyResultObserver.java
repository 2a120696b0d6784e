package app.profile2;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import kotlin.jvm.functions.Function0;

/**
 * Observer of a request that answers with no data (block, unblock...): on code 200 the action runs
 * (mode 0 and 2 both reload what the screen shows); another code shows the server's message.
 */
public final class EmptyResultObserver extends ApiObserver {
    public final ProfilePresenter presenter;
    public final Function0<?> action;
    public final int mode;

    public EmptyResultObserver(ProfilePresenter presenter, Function0<?> action, int mode) {
        this.presenter = presenter;
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.view.setLoading(false);
    }

    @Override
    public final void onNext(Object value) {
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        if (response.getCode() == 200) {
            action.invoke();
        } else {
            presenter.view.showMessage(response.getMessage(), response.getCode());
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
