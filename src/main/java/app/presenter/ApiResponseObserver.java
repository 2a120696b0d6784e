package app.presenter;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function0;

/**
 * Observer of a study-record change (kind 0 a record added, 2 a time updated): when the server
 * accepts it the action runs (it closes the editor and refreshes the list); otherwise the server's
 * message is shown.
 */
public final class ApiResponseObserver extends ApiObserver {
    public final CastTimePresenter presenter;
    public final Function0<?> action;
    public final int kind;

    public ApiResponseObserver(CastTimePresenter presenter, Function0<?> action, int kind) {
        this.presenter = presenter;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.view.setLoading(false);
    }

    @Override
    public final void onNext(Object value) {
        int code;
        String message;
        if (value instanceof ResultResponse) {
            code = ((ResultResponse) value).getCode();
            message = ((ResultResponse) value).getMessage();
        } else {
            code = ((EmptyResponseDTO) value).getCode();
            message = ((EmptyResponseDTO) value).getMessage();
        }
        if (code == 200) {
            action.invoke();
        } else {
            presenter.view.showMessage(message, code);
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
