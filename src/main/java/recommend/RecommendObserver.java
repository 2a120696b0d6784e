/*
 * Receives API results for RecommendPresenter and reports them to its view, which is cast to
 * BaseFragment for the shared calls. Mode 0 handles the recommended-user list response and passes
 * the user data to the presenter. Any other mode handles the follow post, and a successful post
 * calls the view's onSucceeded. Both modes forward errors, and the message and code of non-200
 * responses, to the view in the same way.
 */
package recommend;

import app.context.ApiObserver;

import app.ui2.BaseFragment;

import java.util.List;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.RecommendUserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;


public final class RecommendObserver extends ApiObserver {
    public final int mode;
    public final RecommendPresenter presenter;

    public RecommendObserver(RecommendPresenter recommendPresenter, int i) {
        this.mode = i;
        this.presenter = recommendPresenter;
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
        RecommendPresenter recommendPresenter = this.presenter;
        switch (i) {
            case 0:
                ((BaseFragment) recommendPresenter.view).onFinished();
                return;
            default:
                ((BaseFragment) recommendPresenter.view).onFinished();
                // Clearing the cached screen JSON after a follow post makes the next
                // loadRecommendUsers call skip the cache and fetch a fresh list.
                MainApplication.Companion.setCurrentScreen(null);
                return;
        }
    }

    @Override
    public final void onError(Throwable t) {
        int i = this.mode;
        RecommendPresenter recommendPresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(t, "t");
                ((BaseFragment) recommendPresenter.view).onError(t);
                return;
            default:
                q7.b_2.z(t, "t");
                ((BaseFragment) recommendPresenter.view).onError(t);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.mode;
        RecommendPresenter recommendPresenter = this.presenter;
        switch (i) {
            case 0:
                ResultResponse<List<RecommendUserDTO>> response = (ResultResponse) obj;
                q7.b_2.z(response, "s");
                // Only code 200 counts as success. A 200 with null data ends silently, while any
                // other code shows the server's message and code.
                if (response.getCode() == 200) {
                    List<RecommendUserDTO> data = response.getData();
                    if (data != null) {
                        recommendPresenter.showRecommendUsers(data);
                        return;
                    }
                    return;
                }
                RecommendCallback recommendCallback = recommendPresenter.view;
                String message = response.getMessage();
                Integer code = response.getCode();
                ((BaseFragment) recommendCallback).showMessage(message, code);
                return;
            default:
                EmptyResponseDTO response2 = (EmptyResponseDTO) obj;
                q7.b_2.z(response2, "s");
                // A 200 here completes the follow flow through onSucceeded; any other code shows
                // the server's message.
                if (response2.getCode() == 200) {
                    recommendPresenter.view.onSucceeded();
                    return;
                }
                RecommendCallback recommendCallback2 = recommendPresenter.view;
                String message2 = response2.getMessage();
                Integer code2 = response2.getCode();
                ((BaseFragment) recommendCallback2).showMessage(message2, code2);
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        int i = this.mode;
        RecommendPresenter recommendPresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(d, "d");
                ((BaseFragment) recommendPresenter.view).setLoading(false);
                return;
            default:
                q7.b_2.z(d, "d");
                ((BaseFragment) recommendPresenter.view).setLoading(false);
                return;
        }
    }
}
