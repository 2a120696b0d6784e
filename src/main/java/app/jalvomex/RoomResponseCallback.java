/*
 * Receives the stream events of one room request and forwards them to the presenter's view. The
 * kind decides which DTO a successful response carries: RoomCreatedDTO for 0, and RoomDTO for 1 or
 * any other value. onSubscribe, onError and onComplete behave the same for every kind and call
 * setLoading(false), onError and onFinished on the view. onNext casts each item to ResultResponse
 * and hands it to onResponse, which passes the data to the stored callback.
 */
package app.jalvomex;

import jp.co.calsazo.brabebex.model.RoomCreatedDTO;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.alarm.ApiHelpers;
import app.context.ApiObserver;

public final class RoomResponseCallback extends ApiObserver {
    /**
     * Set by RoomPresenter: 0 for createRoom, 1 for loadRoom and 2 for updateRoom. Every value
     * above 1 takes the default branch.
     */
    public final int kind;
    public final tc.l_2 callback;
    /**
     * Only the presenter's view is used, for loading, error, finish and failure reporting.
     */
    public final RoomPresenter presenter;

    public RoomResponseCallback(RoomPresenter roomPresenter, tc.l_2 function1, int i) {
        super();
        this.kind = i;
        this.presenter = roomPresenter;
        this.callback = function1;
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        RoomPresenter roomPresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(th, "t");
                roomPresenter.view.onError(th);
                return;
            case 1:
                q7.b_2.z(th, "t");
                roomPresenter.view.onError(th);
                return;
            default:
                q7.b_2.z(th, "t");
                roomPresenter.view.onError(th);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        RoomPresenter roomPresenter = this.presenter;
        switch (i) {
            case 0:
                roomPresenter.view.onFinished();
                return;
            case 1:
                roomPresenter.view.onFinished();
                return;
            default:
                roomPresenter.view.onFinished();
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                onResponse((ResultResponse) obj);
                return;
            case 1:
                onResponse((ResultResponse) obj);
                return;
            default:
                onResponse((ResultResponse) obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        int i = this.kind;
        RoomPresenter roomPresenter = this.presenter;
        switch (i) {
            case 0:
                // The loading flag is cleared as soon as the subscription starts, before any
                // response arrives.
                q7.b_2.z(disposable, "d");
                roomPresenter.view.setLoading(false);
                return;
            case 1:
                q7.b_2.z(disposable, "d");
                roomPresenter.view.setLoading(false);
                return;
            default:
                q7.b_2.z(disposable, "d");
                roomPresenter.view.setLoading(false);
                return;
        }
    }

    /**
     * A 200 code with non-null data invokes the callback. A 200 with null data does nothing at
     * all: no callback and no error. Any other code, such as 404, goes to ApiHelpers.reportFailure
     * with the view and the response message.
     */
    public final void onResponse(ResultResponse resultResponse) {
        int i = this.kind;
        tc.l_2 function1 = this.callback;
        RoomPresenter roomPresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    RoomCreatedDTO roomCreatedDTO = (RoomCreatedDTO) resultResponse.getData();
                    if (roomCreatedDTO != null) {
                        function1.invoke(roomCreatedDTO);
                    }
                } else {
                    // Failures never reach the callback, so a caller's function only receives data
                    // that is present.
                    ApiHelpers.reportFailure(resultResponse, roomPresenter.view, resultResponse.getMessage());
                }
                return;
            case 1:
                q7.b_2.z(resultResponse, "s");
                // Kind 1 decides success by isOK (code 200) like kinds 0 and 2.
                if (resultResponse.isOK()) {
                    RoomDTO roomDTO = (RoomDTO) resultResponse.getData();
                    if (roomDTO != null) {
                        function1.invoke(roomDTO);
                    }
                } else {
                    ApiHelpers.reportFailure(resultResponse, roomPresenter.view, resultResponse.getMessage());
                }
                return;
            default:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    RoomDTO roomDTO2 = (RoomDTO) resultResponse.getData();
                    if (roomDTO2 != null) {
                        function1.invoke(roomDTO2);
                    }
                } else {
                    ApiHelpers.reportFailure(resultResponse, roomPresenter.view, resultResponse.getMessage());
                }
                return;
        }
    }
}
