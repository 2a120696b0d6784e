package app.profile2;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function1;

/**
 * Hands the data of a response to a callback: the data itself for code 200, null for any other
 * code (whose message is shown). Kind 1 shows the progress dialog while the request runs.
 */
public final class ListResultObserver extends ApiObserver {
    public final ProfilePresenter presenter;
    public final Function1<Object, ?> callback;
    public final int kind;

    public ListResultObserver(ProfilePresenter presenter, Function1<Object, ?> callback, int kind) {
        this.presenter = presenter;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (kind == ProfilePresenter.KIND_LOAD_WITH_PROGRESS) {
            presenter.view.setLoading(false);
        }
    }

    @Override
    public final void onNext(Object value) {
        ResultResponse response = (ResultResponse) value;
        if (response.getCode() == 200) {
            callback.invoke(response.getData());
        } else {
            presenter.view.showMessage(response.getMessage(), response.getCode());
            callback.invoke(null);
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
