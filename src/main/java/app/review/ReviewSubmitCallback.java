package app.review;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

/**
 * Observer of a sent review (rating and text): when the server accepts it the screen shows its
 * thank-you dialog; otherwise the server's message is shown.
 */
public final class ReviewSubmitCallback extends ApiObserver {
    public final ReviewPresenter presenter;
    public final int kind;

    public ReviewSubmitCallback(ReviewPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.view.setLoading(false);
    }

    @Override
    public final void onNext(Object value) {
        ResultResponse response = (ResultResponse) value;
        if (response.getCode() == 200) {
            presenter.view.showSubmitDialog();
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
