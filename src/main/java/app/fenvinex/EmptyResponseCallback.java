/*
 * Receives EmptyResponseDTO replies and reports their progress to the presenter's view. The
 * variant field picks a switch branch in each method, yet every branch does the same work, so the
 * variants 0 and 2 used by CategoryPresenter behave alike. Subscribing clears the loading flag,
 * completion and errors reach the view, and each item is checked by handleResponse, which either
 * runs the callback or shows the reply's message.
 */
package app.fenvinex;

import app.context.ApiObserver;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;

public final class EmptyResponseCallback extends ApiObserver {
    /**
     * Branch selector; any value other than 0 and 1 takes the default branch, which matches the
     * others.
     */
    public final int variant;
    /**
     * Runs with no arguments once a reply reports OK; it is never run on a failed reply or an
     * error.
     */
    public final tc.a_2 callback;
    public final CategoryPresenter presenter;

    public EmptyResponseCallback(CategoryPresenter categoryPresenter, tc.a_2 function0, int i2) {
        this.variant = i2;
        this.presenter = categoryPresenter;
        this.callback = function0;
    }

    @Override // app.context.ApiObserver
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                this.presenter.view.onFinished();
                return;
            case 1:
                this.presenter.view.onFinished();
                return;
            default:
                this.presenter.view.onFinished();
                return;
        }
    }

    @Override // app.context.ApiObserver
    public final void onError(Throwable t) {
        int i2 = this.variant;
        CategoryPresenter categoryPresenter = this.presenter;
        switch (i2) {
            case 0:
                q7.b_2.z(t, "t");
                // The throwable goes to the view unchanged, and the callback is not run.
                categoryPresenter.view.onError(t);
                return;
            case 1:
                q7.b_2.z(t, "t");
                categoryPresenter.view.onError(t);
                return;
            default:
                q7.b_2.z(t, "t");
                categoryPresenter.view.onError(t);
                return;
        }
    }

    @Override // app.context.ApiObserver
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        int i2 = this.variant;
        CategoryPresenter categoryPresenter = this.presenter;
        switch (i2) {
            case 0:
                q7.b_2.z(d, "d");
                // Loading is set to false when the subscription starts, not when the request ends.
                categoryPresenter.view.setLoading(false);
                return;
            case 1:
                q7.b_2.z(d, "d");
                categoryPresenter.view.setLoading(false);
                return;
            default:
                q7.b_2.z(d, "d");
                categoryPresenter.view.setLoading(false);
                return;
        }
    }

    @Override // app.context.ApiObserver
    public final void onNext(Object s) {
        switch (this.variant) {
            case 0:
                // Each item must be an EmptyResponseDTO; another type fails with a
                // ClassCastException at this cast.
                handleResponse((EmptyResponseDTO) s);
                return;
            case 1:
                handleResponse((EmptyResponseDTO) s);
                return;
            default:
                handleResponse((EmptyResponseDTO) s);
                return;
        }
    }

    /**
     * An OK reply runs the callback; otherwise the view gets the reply's message and code and the
     * callback is skipped, so the caller learns of a failure only through the view.
     */
    public final void handleResponse(EmptyResponseDTO s) {
        int i2 = this.variant;
        tc.a_2 function0 = this.callback;
        CategoryPresenter categoryPresenter = this.presenter;
        switch (i2) {
            case 0:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    function0.invoke();
                    return;
                } else {
                    categoryPresenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
            case 1:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    function0.invoke();
                    return;
                } else {
                    categoryPresenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
            default:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    function0.invoke();
                    return;
                } else {
                    categoryPresenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
        }
    }
}
