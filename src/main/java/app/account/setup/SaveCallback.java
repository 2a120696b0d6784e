package app.account.setup;

import app.account.login.LineLoginHelper;
import app.context.ApiObserver;
import app.ui2.BaseFragment;

import io.reactivex.disposables.Disposable;

import jp.co.calsazo.brabebex.restapi.ResultResponse;

/**
 * Result of saving the new account's nickname (kind 2) or nickname and icon together (kind 1):
 * when every response is accepted the set-up goes on to the public account; otherwise the
 * server's message is shown and the form stays.
 */
public final class SaveCallback extends ApiObserver {
    public final LineLoginHelper helper;
    public final int kind;
    private boolean failed;

    public SaveCallback(LineLoginHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((BaseFragment) helper.view).setLoading(false);
    }

    @Override
    public void onNext(Object value) {
        // Kind 1 delivers one response per request; each must be accepted.
        ResultResponse response = (ResultResponse) value;
        if (response.getCode() != 200) {
            failed = true;
            helper.view.showMessage(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        ((BaseFragment) helper.view).onFinished();
        helper.view.onError(e);
    }

    @Override
    public void onComplete() {
        ((BaseFragment) helper.view).onFinished();
        if (!failed) {
            ((BaseAccountFragment) helper.view).saveAccount();
        }
    }
}
