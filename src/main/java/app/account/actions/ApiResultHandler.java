/*
 * Turns a ResultResponse from an API call into either a callback value or a message on the
 * presenter's view. The mode chosen at construction only changes how handleResult reads the
 * response data. Error, completion and subscription handling are the same in every mode. Errors go
 * to view.onError, completion goes to onFinished, and subscription turns the view's loading state
 * off. The last two cast the view to BaseFragment, so the view must be one.
 */
package app.account.actions;

import app.context.ApiObserver;
import app.ui2.BaseFragment;

import java.util.HashMap;

import jp.co.calsazo.brabebex.model.AppConnectDTO;
import jp.co.calsazo.brabebex.model.JukuDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResultHandler extends ApiObserver {
    /**
     * Receives the value taken from a successful response. Its type depends on mode: a String, a
     * String user key, an AppConnectDTO, or the JukuDTO's student IDs.
     */
    public final Function1 callback;
    /**
     * The values 0, 1 and 2 each select a data shape in handleResult, and any other value takes
     * the JukuDTO branch.
     */
    public final int mode;
    public final AccountPresenter presenter;

    public ApiResultHandler(AccountPresenter accountPresenter, Function1 callback, int mode) {
        this.mode = mode;
        this.presenter = accountPresenter;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable throwable) {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        // Every branch does the same thing; only handleResult depends on mode.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.onError(throwable);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.onError(throwable);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.onError(throwable);
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "t");
                accountPresenter.view.onError(throwable);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        // The view is cast to BaseFragment for onFinished, and the same call runs in every mode.
        switch (mode) {
            case 0:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
            case 1:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
            case 2:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
            default:
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Every mode checks the disposable and sets the view's loading state to false; the
        // disposable itself is not kept.
        int mode = this.mode;
        AccountPresenter accountPresenter = this.presenter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((BaseFragment) accountPresenter.view).setLoading(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((BaseFragment) accountPresenter.view).setLoading(false);
                return;
            case 2:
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
        // The value must be a ResultResponse; anything else throws ClassCastException here.
        switch (this.mode) {
            case 0:
                handleResult((ResultResponse) value);
                return;
            case 1:
                handleResult((ResultResponse) value);
                return;
            case 2:
                handleResult((ResultResponse) value);
                return;
            default:
                handleResult((ResultResponse) value);
                return;
        }
    }

    /**
     * Success is judged by isOK(). On success the data is cast to the mode's type and, if it is
     * not null, passed to callback. Null data ends the call with neither a callback nor a message.
     * On failure the response's message and code are shown on the view instead.
     */
    public final void handleResult(ResultResponse resultResponse) {
        AppConnectDTO appConnectDTO;
        JukuDTO jukuDTO;
        int mode = this.mode;
        Function1 callback = this.callback;
        AccountPresenter accountPresenter = this.presenter;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                if (resultResponse.isOK()) {
                    String data = (String) resultResponse.getData();
                    if (data != null) {
                        callback.invoke(data);
                        return;
                    }
                    return;
                }
                accountPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                if (resultResponse.isOK()) {
                    // Mode 1 expects a map and forwards only its "user_key" entry. A map without
                    // that key, or with a null value there, is dropped silently, and a value that
                    // is not a String throws ClassCastException.
                    HashMap hashMap = (HashMap) resultResponse.getData();
                    if (hashMap == null) {
                        return;
                    }
                    String userKey = (String) hashMap.get("user_key");
                    if (userKey == null) {
                        return;
                    }
                    callback.invoke(userKey);
                    return;
                }
                accountPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                if (resultResponse.isOK()) {
                    appConnectDTO = (AppConnectDTO) resultResponse.getData();
                    if (appConnectDTO == null) {
                        return;
                    }
                    callback.invoke(appConnectDTO);
                    return;
                }
                accountPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
            default:
                Intrinsics.checkNotNullParameter(resultResponse, "s");
                if (resultResponse.isOK()) {
                    jukuDTO = (JukuDTO) resultResponse.getData();
                    if (jukuDTO == null) {
                        return;
                    }
                    // Only the student ID list is forwarded, not the DTO itself.
                    callback.invoke(jukuDTO.getStudent_ids());
                    return;
                }
                accountPresenter.view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                return;
        }
    }
}
