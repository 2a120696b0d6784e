/*
 * Takes the results of search and account requests and passes each stage to the presenter's view,
 * with kind choosing the target and the handling. Kinds 0 and 1 come from SearchPresenter and send
 * lists to SearchResultView. Kind 2 comes from the AccountPresenter constructor and sends a single
 * RoomDTO to onRoomSelected together with the showProgress flag. Every kind sends errors to the
 * view's onError, completion to onFinished, and non-200 responses to showMessage with the
 * response's message and code.
 */
package app.search2;

import java.util.List;

import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.context.ApiObserver;

import app.ui2.BaseFragment;

import app.account.actions.AccountPresenter;

public final class SearchResponseCallback extends ApiObserver {
    // 0: room search, 1: user search, 2: account room request
    public final int kind;
    /**
     * Cast to SearchPresenter for kinds 0 and 1 and to AccountPresenter for any other kind; a
     * mismatch fails with ClassCastException.
     */
    public final Object target;
    /**
     * For kinds 0 and 1 it decides loading in onSubscribe; for kind 2 it is passed on to
     * onRoomSelected instead.
     */
    public final boolean showProgress;

    /**
     * Always builds kind 2, whatever the request.
     */
    public SearchResponseCallback(AccountPresenter accountPresenter, boolean z) {
        this.kind = 2;
        this.target = accountPresenter;
        this.showProgress = z;
    }

    @Override
    public final void onError(Throwable e) {
        int i = this.kind;
        Object navigationHost = this.target;
        switch (i) {
            case 0:
                q7.b_2.z(e, "t");
                ((BaseFragment) ((SearchPresenter) navigationHost).view).onError(e);
                return;
            case 1:
                q7.b_2.z(e, "t");
                ((BaseFragment) ((SearchPresenter) navigationHost).view).onError(e);
                return;
            default:
                q7.b_2.z(e, "t");
                ((AccountPresenter) navigationHost).view.onError(e);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        Object navigationHost = this.target;
        switch (i) {
            case 0:
                ((BaseFragment) ((SearchPresenter) navigationHost).view).onFinished();
                return;
            case 1:
                ((BaseFragment) ((SearchPresenter) navigationHost).view).onFinished();
                return;
            default:
                AccountPresenter accountPresenter = (AccountPresenter) navigationHost;
                ((BaseFragment) accountPresenter.view).onFinished();
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        int i = this.kind;
        Object navigationHost = this.target;
        switch (i) {
            case 0:
                q7.b_2.z(d, "d");
                // The view gets setLoading(false) only when showProgress is false; true leaves the
                // loading state untouched here.
                if (!this.showProgress) {
                    ((BaseFragment) ((SearchPresenter) navigationHost).view).setLoading(false);
                    break;
                }
                break;
            case 1:
                q7.b_2.z(d, "d");
                if (!this.showProgress) {
                    ((BaseFragment) ((SearchPresenter) navigationHost).view).setLoading(false);
                    break;
                }
                break;
            default:
                q7.b_2.z(d, "d");
                ((BaseFragment) ((AccountPresenter) navigationHost).view).setLoading(false);
                break;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Every kind treats the item as a ResultResponse, so any other type fails the cast.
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

    public final void onResponse(ResultResponse response) {
        switch (this.kind) {
            case 0:
                q7.b_2.z(response, "s");
                int code = response.getCode();
                Object navigationHost = this.target;
                // Only code 200 counts as success; a 200 with null data does nothing and shows no
                // message.
                if (code == 200) {
                    List list = (List) response.getData();
                    if (list != null) {
                        ((SearchPresenter) navigationHost).view.showSearchResults(list);
                        return;
                    }
                    return;
                }
                SearchResultView searchResultView = ((SearchPresenter) navigationHost).view;
                String message = response.getMessage();
                Integer code2 = response.getCode();
                ((BaseFragment) searchResultView).showMessage(message, code2);
                return;
            case 1:
                q7.b_2.z(response, "s");
                int code3 = response.getCode();
                Object navigationHost2 = this.target;
                if (code3 == 200) {
                    List list2 = (List) response.getData();
                    if (list2 != null) {
                        ((SearchPresenter) navigationHost2).view.showRecommendedRooms(list2);
                        return;
                    }
                    return;
                }
                SearchResultView searchResultView2 = ((SearchPresenter) navigationHost2).view;
                String message2 = response.getMessage();
                Integer code4 = response.getCode();
                ((BaseFragment) searchResultView2).showMessage(message2, code4);
                return;
            default:
                q7.b_2.z(response, "s");
                int code5 = response.getCode();
                Object navigationHost3 = this.target;
                if (code5 == 200) {
                    RoomDTO roomDTO = (RoomDTO) response.getData();
                    if (roomDTO != null) {
                        AccountPresenter accountPresenter = (AccountPresenter) navigationHost3;
                        // Example: a 200 response carrying a RoomDTO, with showProgress true,
                        // calls onRoomSelected(room, true).
                        accountPresenter.view.onRoomSelected(roomDTO, this.showProgress);
                        return;
                    }
                    return;
                }
                ((AccountPresenter) navigationHost3).view.showMessage(response.getMessage(), response.getCode());
                return;
        }
    }

    /**
     * SearchPresenter uses this constructor with kind 0 or 1; the kind is stored as given, without
     * a check.
     */
    public SearchResponseCallback(boolean showProgress, SearchPresenter searchPresenter, int i) {
        this.kind = i;
        this.showProgress = showProgress;
        this.target = searchPresenter;
    }
}
