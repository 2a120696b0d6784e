/*
 * Observes room-related API responses for a RoomPresenter, and the int type fixed at construction
 * decides how the data of a successful response is cast. A 200 response with non-null data goes to
 * the onSuccess function given by the caller. A 200 response with null data is dropped, and any
 * other code goes to ApiHelpers.reportFailure with the response, the view and the message. Errors,
 * completion and subscription go straight to the view in the same way for every type.
 */
package app.brabebex.presenter;

import app.context.ApiObserver;

import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.SessionInfoDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.alarm.ApiHelpers;

public final class RoomResponseHandler extends ApiObserver {
    // selects which request this callback serves: room, session info or user
    public final int type;
    public final RoomPresenter presenter;
    /**
     * Caller-supplied continuation that receives the typed DTO; it runs only for code 200 with
     * non-null data and never on errors or other codes.
     */
    public final Function1 onSuccess;

    @Override // app.context.ApiObserver
    public void onError(Throwable t) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(t, "t");
                // All three types forward the throwable unchanged to the view.
                this.presenter.view.onError(t);
                return;
            case 1:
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
            default:
                Intrinsics.checkNotNullParameter(d, "d");
                this.presenter.view.setLoading(false);
                return;
        }
    }

    /**
     * Each item must be a ResultResponse, otherwise the cast throws before any branch logic runs.
     */
    @Override // app.context.ApiObserver
    public void onNext(Object obj) {
        switch (this.type) {
            case 0:
                handleResponse((ResultResponse) obj);
                return;
            case 1:
                handleResponse((ResultResponse) obj);
                return;
            default:
                handleResponse((ResultResponse) obj);
                return;
        }
    }

    public final void handleResponse(ResultResponse s) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    // The cast is checked at run time, so if type 0 is paired with a request that
                    // returns another model, the ClassCastException happens here and not inside
                    // onSuccess.
                    RoomDTO roomDTO = (RoomDTO) s.getData();
                    if (roomDTO != null) {
                        this.onSuccess.invoke(roomDTO);
                        return;
                    }
                    // A success without data runs neither onSuccess nor reportFailure; only
                    // onFinished follows, through onComplete.
                    return;
                }
                ApiHelpers.reportFailure(s, this.presenter.view, s.getMessage());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    SessionInfoDTO sessionInfoDTO = (SessionInfoDTO) s.getData();
                    if (sessionInfoDTO != null) {
                        this.onSuccess.invoke(sessionInfoDTO);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(s, this.presenter.view, s.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                if (s.getCode() == 200) {
                    UserDTO userDTO = (UserDTO) s.getData();
                    if (userDTO != null) {
                        this.onSuccess.invoke(userDTO);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(s, this.presenter.view, s.getMessage());
                return;
        }
    }

    /**
     * type must match the payload the request returns, or the cast in handleResponse fails.
     */
    public RoomResponseHandler(RoomPresenter roomPresenter, Function1 function1, int i) {
        this.type = i;
        this.presenter = roomPresenter;
        this.onSuccess = function1;
    }
}
