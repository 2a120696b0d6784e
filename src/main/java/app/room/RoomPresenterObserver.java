package app.room;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function0;

/**
 * Routes an open-room response to the presenter's view by kind: 0 the room's broadcast schedule
 * (onScheduleLoaded), 1 the room was deleted (the action runs), 2 a report was received (the
 * server's message is shown), 3 the schedule was saved, 4 it was removed (onScheduleDeleted, with
 * an empty schedule). A code other than 200 shows the server's message.
 */
public final class RoomPresenterObserver extends ApiObserver {
    public static final int KIND_SCHEDULE = 0;
    public static final int KIND_DELETED = 1;
    public static final int KIND_REPORTED = 2;
    public static final int KIND_SAVED = 3;
    public static final int KIND_REMOVED = 4;

    public final RoomPresenter presenter;
    public final int kind;
    public final Function0<?> action;

    public RoomPresenterObserver(RoomPresenter presenter, int kind) {
        this(presenter, kind, null);
    }

    public RoomPresenterObserver(RoomPresenter presenter, int kind, Function0<?> action) {
        this.presenter = presenter;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        presenter.roomView.setLoading(false);
    }

    @Override
    public final void onNext(Object value) {
        RoomView view = presenter.roomView;
        if (value instanceof ResultResponse) {
            ResultResponse response = (ResultResponse) value;
            if (response.getCode() == 200 && kind == KIND_SCHEDULE) {
                view.onScheduleLoaded((RoomScheduleDTO) response.getData());
            } else if (response.getCode() == 200 && kind == KIND_SAVED) {
                view.onScheduleSaved((RoomScheduleDTO) response.getData());
            } else if (response.getCode() == 200 && kind == KIND_REMOVED) {
                view.onScheduleDeleted(new RoomScheduleDTO());
            } else {
                view.showMessage(response.getMessage());
            }
            return;
        }
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        if (response.getCode() == 200 && kind == KIND_DELETED && action != null) {
            action.invoke();
        } else {
            view.showMessage(response.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        presenter.roomView.onFinished();
        presenter.roomView.onError(e);
    }

    @Override
    public final void onComplete() {
        presenter.roomView.onFinished();
    }
}
