package app.casttime;

import app.context.ApiObserver;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Observes a create, update or delete of a study record. On an OK answer it runs onSuccess;
 * otherwise the server's message goes to the presenter's view. The view shows its progress dialog
 * from subscription until the request finishes. The variant tells the callers' requests apart.
 */
public final class CastTimeCallback extends ApiObserver {
    public final CastTimePresenter presenter;
    public final Function0<Unit> onSuccess;
    public final int variant;

    public CastTimeCallback(CastTimePresenter presenter, Function0<Unit> onSuccess, int variant) {
        this.presenter = presenter;
        this.onSuccess = onSuccess;
        this.variant = variant;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        q7.b_2.z(d, "d");
        presenter.view.setLoading(false);
    }

    @Override
    public void onNext(Object value) {
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        q7.b_2.z(response, "s");
        if (response.isOK()) {
            onSuccess.invoke();
        } else {
            presenter.view.showMessage(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void onError(Throwable t) {
        q7.b_2.z(t, "t");
        presenter.view.onError(t);
    }

    @Override
    public void onComplete() {
        presenter.view.onFinished();
    }
}
