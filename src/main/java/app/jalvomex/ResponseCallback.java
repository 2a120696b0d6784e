/*
 * Observer for CastPresenter requests that splits a REST result three ways. An OK EmptyResponseDTO
 * runs onSuccessAction, a not-OK one shows its message and code on the presenter's view, and a
 * transport error goes to onErrorAction. The loading indicator is set off when the subscription
 * starts, and onFinished is called on completion. Every switch branch performs the same steps, so
 * variants 0 and 1 behave alike.
 */
package app.jalvomex;

import app.context.ApiObserver;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;

public final class ResponseCallback extends ApiObserver {
    public final CastPresenter presenter;
    public final tc.a_2 onSuccessAction;
    public final tc.l_2 onErrorAction;
    public final int variant;

    public ResponseCallback(CastPresenter presenter, tc.a_2 onSuccessAction, tc.l_2 onErrorAction, int variant) {
        super();
        this.variant = variant;
        this.presenter = presenter;
        this.onSuccessAction = onSuccessAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.variant) {
            default:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 0:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
        }
    }

    @Override
    public final void onNext(Object s) {
        switch (this.variant) {
            case 1:
                // The cast requires the subscribed call to emit EmptyResponseDTO; any other type
                // throws ClassCastException here.
                handleResponse((EmptyResponseDTO) s);
                break;

            default:
                handleResponse((EmptyResponseDTO) s);

        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.variant) {
            default:
                q7.b_2.z(t, "t");
                // Only onErrorAction is told; the view gets no message, and onComplete, which
                // RxJava never calls after onError, does not call onFinished on this path.
                this.onErrorAction.invoke(t);
                break;
            case 0:
                q7.b_2.z(t, "t");
                this.onErrorAction.invoke(t);

        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            default:
                this.presenter.view.onFinished();
                break;
            case 0:
                this.presenter.view.onFinished();

        }
    }

    public final void handleResponse(EmptyResponseDTO response) {
        switch (this.variant) {
            case 1:
                q7.b_2.z(response, "s");
                if (response.isOK()) {
                    this.onSuccessAction.invoke();
                } else {
                    this.presenter.view.showMessage(response.getMessage(), response.getCode());
                }
                break;

            default:
                q7.b_2.z(response, "s");
                if (response.isOK()) {
                    this.onSuccessAction.invoke();
                } else {
                    this.presenter.view.showMessage(response.getMessage(), response.getCode());
                }

        }
    }

}
