package app.profile2;

import com.google.gson.Gson;

import java.util.List;

import app.context.ApiObserver;
import app.observable.AppUtils;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

/**
 * Observer of the profile lists. Kind 0: the prefecture list, stored for the pickers and handed to
 * the screen as search results. Kind 1: the schools found for the typed name, handed to the screen
 * as its candidate list. A code other than 200 shows the server's message.
 */
public final class PrefectureObserver extends ApiObserver {
    public final ListPresenter presenter;
    public final int kind;

    public PrefectureObserver(ListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (kind == 0) {
            presenter.view.setLoading(false);
        }
    }

    @Override
    public final void onNext(Object value) {
        ResultResponse response = (ResultResponse) value;
        if (response.getCode() != 200) {
            presenter.view.showMessage(response.getMessage(), response.getCode());
            return;
        }
        List list = (List) response.getData();
        if (list == null) {
            return;
        }
        if (kind == 0) {
            AppUtils.getHttpClientInstance().prefs.putString("PREFECTURE", new Gson().toJson(list));
            presenter.view.showSearchResults(list);
        } else {
            presenter.view.showAccountList(list);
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
