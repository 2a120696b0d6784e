/*
 * Handles API calls that report to the presenter's view by status code rather than by isOK(). Mode
 * 0 expects a UserDTO and passes it to onUserSelected when the code is 200, and otherwise shows
 * the message. Any other mode only reports success as a boolean through setLoading2, and reports
 * errors as false. Completion and subscription behave the same in both modes, and both cast the
 * view to BaseFragment.
 */
package app.account.actions;

import app.callback.RoomCallback;
import app.context.ApiObserver;
import app.ui2.BaseFragment;

import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.internal.Intrinsics;

public final class UserResultHandler extends ApiObserver {
    /**
     * 0 selects the user lookup; any other value, such as the 1 used by postRoomId, selects the
     * boolean report.
     */
    public final int mode;
    public final AccountPresenter presenter;

    public UserResultHandler(AccountPresenter accountPresenter, int mode) {
        this.mode = mode;
        this.presenter = accountPresenter;
    }

    @Override
    public final void onError(Throwable throwable) {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        // Mode 0 forwards the error itself. Other modes turn it into setLoading2(false), the same
        // signal as a non-200 reply.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.onError(throwable);
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.setLoading2(false);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        switch (mode) {
            case 0:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
            default:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((BaseFragment) accountPresenter.view).setLoading(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((BaseFragment) accountPresenter.view).setLoading(false);
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.mode) {
            case 0:
                handleResult((ResultResponse) value);
                return;
            default:
                handleResult((ResultResponse) value);
                return;
        }
    }

    public final void handleResult(ResultResponse resultResponse) {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                // Only code 200 counts as success. A 200 reply with null data ends here with no
                // view call at all.
                if (resultResponse.getCode() == 200) {
                    UserDTO userDTO = (UserDTO) resultResponse.getData();
                    if (userDTO == null) {
                        return;
                    }
                    accountPresenter.view.onUserSelected(userDTO);
                    return;
                }
                accountPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
            default:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                RoomCallback roomCallback = accountPresenter.view;
                // For example, a code of 200 gives setLoading2(true) and 500 gives
                // setLoading2(false); the message is not shown in this mode.
                boolean success = resultResponse.getCode() == 200;
                roomCallback.setLoading2(success);
                return;
        }
    }
}
