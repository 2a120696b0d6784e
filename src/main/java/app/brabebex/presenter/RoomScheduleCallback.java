/*
 * Observes room schedule API responses for a RoomSchedulePresenter and reports them to its
 * RoomScheduleView, with the int type fixed at construction choosing the view method. For code
 * 200, types 0 and 2 and any type above 2 pass the data, cast to RoomScheduleDTO, to
 * onScheduleDeleted, onScheduleUpdated and onScheduleAdded respectively. Every non-200 code goes
 * to showMessage with the message and the code. Errors, completion and subscription reach the view
 * in the same way for every type.
 */
package app.brabebex.presenter;

import app.context.ApiObserver;

import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.internal.Intrinsics;

public final class RoomScheduleCallback extends ApiObserver {
    // selects which schedule request this callback serves
    public final int type;
    public final RoomSchedulePresenter presenter;

    @Override // app.context.ApiObserver
    public void onError(Throwable t) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(t, "t");
                this.presenter.view.onError(t);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(t, "t");
                this.presenter.view.onError(t);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(t, "t");
                this.presenter.view.onError(t);
                return;
            default:
                Intrinsics.checkNotNullParameter(t, "t");
                this.presenter.view.onError(t);
                return;
        }
    }

    @Override // app.context.ApiObserver
    public void onComplete() {
        switch (this.type) {
            case 0:
                this.presenter.view.onFinished();
                return;
            case 1:
                this.presenter.view.onFinished();
                return;
            case 2:
                this.presenter.view.onFinished();
                return;
            default:
                this.presenter.view.onFinished();
                return;
        }
    }

    @Override // app.context.ApiObserver
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "d");
                this.presenter.view.setLoading(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(d, "d");
                this.presenter.view.setLoading(false);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(d, "d");
                this.presenter.view.setLoading(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(d, "d");
                this.presenter.view.setLoading(false);
                return;
        }
    }

    @Override // app.context.ApiObserver
    public void onNext(Object obj) {
        switch (this.type) {
            case 0:
                handleResponse((ResultResponse) obj);
                return;
            case 1:
                handleResponse((ResultResponse) obj);
                return;
            case 2:
                handleResponse((ResultResponse) obj);
                return;
            default:
                handleResponse((ResultResponse) obj);
                return;
        }
    }

    /**
     * Success means code 200 exactly, and unlike RoomResponseHandler the data is not checked for
     * null, so a null payload reaches the view method as null.
     */
    public final void handleResponse(ResultResponse s) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    this.presenter.view.onScheduleDeleted((RoomScheduleDTO) s.getData());
                    return;
                } else {
                    // Failures show the server message together with its code; for example, a 404
                    // response shows its message with 404.
                    this.presenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    this.presenter.view.showScheduleError(s.getMessage());
                    return;
                } else {
                    this.presenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    this.presenter.view.onScheduleUpdated((RoomScheduleDTO) s.getData());
                    return;
                } else {
                    this.presenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    this.presenter.view.onScheduleAdded((RoomScheduleDTO) s.getData());
                    return;
                } else {
                    this.presenter.view.showMessage(s.getMessage(), s.getCode());
                    return;
                }
        }
    }

    /**
     * type is fixed per instance, so each request builds its own callback carrying the matching
     * type.
     */
    public RoomScheduleCallback(RoomSchedulePresenter roomSchedulePresenter, int i) {
        this.type = i;
        this.presenter = roomSchedulePresenter;
    }
}
