package app.rating;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import rate.RateAppPresenter;

/**
 * Observer of the star rating sent from the rate-app dialog: once the server has it, the dialog
 * finishes (a five-star rating goes on to the store request); a refusal shows the server's message.
 */
public final class RatingCallback extends ApiObserver {
    public final RateAppPresenter presenter;
    public final int kind;

    public RatingCallback(RateAppPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.view.setLoading(false);
    }

    @Override
    public final void onNext(Object value) {
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        if (response.getCode() == 200) {
            presenter.view.submitRating();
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
