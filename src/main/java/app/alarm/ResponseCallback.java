/*
 * An RxJava observer shared by many screens, where the integer kind picks, in every callback,
 * which presenter type owner is cast to and what happens. onSubscribe sets the view's loading
 * state, onNext hands the payload to handleEmptyResponse or handleResultResponse, and onComplete
 * or onError ends the call on the same view. On success the handler runs, usually as a callback
 * taking no argument or the response data; for kinds 7 and 8 it is instead a value used directly.
 * A kind whose owner, handler or payload has another type fails with ClassCastException.
 */
package app.alarm;

import java.util.List;

import app.account.actions.AccountPresenter;
import app.jalvomex.CastPresenter;
import app.jalvomex.RoomPresenter;
import app.content.UserPrefs;
import app.context.ApiObserver;
import app.mvp.BasePresenter;
import app.observable.AppUtils;
import app.ui2.BaseFragment;
import app.ui2.BaseView;
import app.userlist.presenter.UserListPresenter;
import holder.ViewHolder;
import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.CastSessionDTO;
import jp.co.calsazo.brabebex.model.CheckRateAppDTO;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.NoticeDTO;
import jp.co.calsazo.brabebex.model.StatisticDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import match.MatchPresenter;
import app.presenter.NavigationHost;
import notice.NoticePresenter;
import rating.CheckRatePresenter;
import tc.a_2;
import tc.l_2;

public final class ResponseCallback extends ApiObserver {

    /**
     * Selects the branch in every callback. Values 0 to 14 have their own cases; any other value
     * takes the default branches, which in onSubscribe, onComplete, onError and onNext treat owner
     * as MatchPresenter and the payload as EmptyResponseDTO.
     */
    public final int kind;
    /**
     * The presenter or view holder whose view gets the loading state, messages and errors. Its
     * class has to match what the kind's branch casts to, e.g. AccountPresenter for kinds 6, 7 and
     * 8.
     */
    public final Object owner;
    /**
     * Success action after the constructor's adaptation. Kind 7 keeps a String user key here and
     * kind 8 an AppLinkData; neither is invoked.
     */
    public final Object handler;

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Kind 0 and the default branch switch loading on, kinds 11, 12 and 13 leave the view
        // untouched, and every other kind switches loading off.
        switch (this.kind) {
            case 0:
                // Each branch here and in the other callbacks first passes its argument, with a
                // one-letter tag, to q7.b_2.z before using it.
                q7.b_2.z(disposable, "d");
                ((AlarmScheduler) this.owner).view.setLoading(true);
                return;
            case 6:
                q7.b_2.z(disposable, "d");
                ((BaseFragment) ((AccountPresenter) this.owner).view).setLoading(false);
                return;
            case 8:
                q7.b_2.z(disposable, "d");
                ((BaseFragment) ((AccountPresenter) this.owner).view).setLoading(false);
                return;
            case 7:
                q7.b_2.z(disposable, "d");
                ((BaseFragment) ((AccountPresenter) this.owner).view).setLoading(false);
                return;
            case 1:
                q7.b_2.z(disposable, "d");
                ((AlarmScheduler) this.owner).view.setLoading(false);
                return;
            case 14:
                q7.b_2.z(disposable, "d");
                ((BaseFragment) ((BasePresenter) this.owner).view).setLoading(false);
                return;
            case 9:
                q7.b_2.z(disposable, "d");
                ((BaseFragment) ((UserListPresenter) this.owner).view).setLoading(false);
                return;
            case 13:
                q7.b_2.z(disposable, "d");
                return;
            case 4:
                q7.b_2.z(disposable, "d");
                ((RoomPresenter) this.owner).view.setLoading(false);
                return;
            case 5:
                q7.b_2.z(disposable, "d");
                ((app.brabebex.presenter.RoomPresenter) this.owner).view.setLoading(false);
                return;
            case 11:
                q7.b_2.z(disposable, "d");
                return;
            case 10:
                q7.b_2.z(disposable, "d");
                ((BaseView) ((ViewHolder) this.owner).view).setLoading(false);
                return;
            case 12:
                q7.b_2.z(disposable, "d");
                return;
            case 2:
                q7.b_2.z(disposable, "d");
                ((CastPresenter) this.owner).view.setLoading(false);
                return;
            case 3:
                q7.b_2.z(disposable, "d");
                ((CastPresenter) this.owner).view.setLoading(false);
                return;
            default:
                q7.b_2.z(disposable, "d");
                ((MatchPresenter) this.owner).view.setLoading(true);
        }
    }

    @Override
    public final void onComplete() {
        // Kinds 11, 12 and 13 do nothing on completion. All other kinds call onFinished on the
        // same view that onSubscribe touched.
        switch (this.kind) {
            case 0:
                ((AlarmScheduler) this.owner).view.onFinished();
                break;
            case 6:
                ((BaseFragment) ((AccountPresenter) this.owner).view).onFinished();
                break;
            case 8:
                ((BaseFragment) ((AccountPresenter) this.owner).view).onFinished();
                break;
            case 7:
                ((BaseFragment) ((AccountPresenter) this.owner).view).onFinished();
                break;
            case 1:
                ((AlarmScheduler) this.owner).view.onFinished();
                break;
            case 14:
                ((BaseFragment) ((BasePresenter) this.owner).view).onFinished();
                break;
            case 9:
                ((BaseFragment) ((UserListPresenter) this.owner).view).onFinished();
                break;
            case 13:
                break;
            case 4:
                ((RoomPresenter) this.owner).view.onFinished();
                break;
            case 5:
                ((app.brabebex.presenter.RoomPresenter) this.owner).view.onFinished();
                break;
            case 11:
                break;
            case 10:
                ((BaseView) ((ViewHolder) this.owner).view).onFinished();
                break;
            case 12:
                break;
            case 2:
                ((CastPresenter) this.owner).view.onFinished();
                break;
            case 3:
                // Kind 3 clears the presenter's sending flag here and again in onError, so the
                // flag ends false on both terminal paths before the view is told.
                CastPresenter presenter = (CastPresenter) this.owner;
                presenter.sending = false;
                presenter.view.onFinished();
                break;
            default:
                ((MatchPresenter) this.owner).view.onFinished();
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Forwards the error to the owner's view for every kind except 12. Kinds 9 and 10 return
        // instead of break, with the same result.
        switch (this.kind) {
            case 0:
                q7.b_2.z(error, "t");
                ((AlarmScheduler) this.owner).view.onError(error);
                break;
            case 6:
                q7.b_2.z(error, "t");
                ((AccountPresenter) this.owner).view.onError(error);
                break;
            case 8:
                q7.b_2.z(error, "t");
                ((AccountPresenter) this.owner).view.onError(error);
                break;
            case 7:
                q7.b_2.z(error, "t");
                ((AccountPresenter) this.owner).view.onError(error);
                break;
            case 1:
                q7.b_2.z(error, "t");
                ((AlarmScheduler) this.owner).view.onError(error);
                break;
            case 14:
                q7.b_2.z(error, "t");
                ((BaseFragment) ((BasePresenter) this.owner).view).onError(error);
                break;
            case 9:
                q7.b_2.z(error, "t");
                ((UserListPresenter) this.owner).view.onError(error);
                return;
            case 13:
                // onSubscribe and onComplete ignore kind 13, but this branch casts owner to
                // app.room.RoomPresenter, so a kind 13 owner has to be that class.
                q7.b_2.z(error, "t");
                ((app.room.RoomPresenter) this.owner).view.onError(error);
                break;
            case 4:
                q7.b_2.z(error, "t");
                ((RoomPresenter) this.owner).view.onError(error);
                break;
            case 5:
                q7.b_2.z(error, "t");
                ((app.brabebex.presenter.RoomPresenter) this.owner).view.onError(error);
                break;
            case 11:
                // Kind 11 likewise reports errors to a CheckRatePresenter view, although its
                // subscribe and complete branches do nothing.
                q7.b_2.z(error, "t");
                ((CheckRatePresenter) this.owner).view.onError(error);
                break;
            case 10:
                q7.b_2.z(error, "t");
                ((BaseView) ((ViewHolder) this.owner).view).onError(error);
                return;
            case 12:
                q7.b_2.z(error, "t");
                // Kind 12 only reads the message and drops it, so a failure shows nothing on
                // screen.
                error.getMessage();
                break;
            case 2:
                q7.b_2.z(error, "t");
                ((CastPresenter) this.owner).view.onError(error);
                break;
            case 3:
                q7.b_2.z(error, "t");
                ((CastPresenter) this.owner).sending = false;
                ((CastPresenter) this.owner).view.onError(error);
                break;
            default:
                q7.b_2.z(error, "t");
                ((MatchPresenter) this.owner).view.onError(error);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Kinds 1, 3, 4 and 6, and any value outside 0 to 14, expect an EmptyResponseDTO. All
        // other kinds expect a ResultResponse, and a payload of the other type fails the cast.
        switch (this.kind) {
            case 6:
                handleEmptyResponse((EmptyResponseDTO) obj);
                break;
            case 8:
                handleResultResponse((ResultResponse) obj);
                break;
            case 7:
                handleResultResponse((ResultResponse) obj);
                break;
            // Kind 13 has no body and falls through into case 0, so both reach
            // handleResultResponse, which then splits them again by kind.
            case 13:

            case 0:
                handleResultResponse((ResultResponse) obj);
                break;
            case 1:
                handleEmptyResponse((EmptyResponseDTO) obj);
                break;
            case 14:
                handleResultResponse((ResultResponse) obj);
                break;
            case 9:
                handleResultResponse((ResultResponse) obj);
                break;
            case 5:
                handleResultResponse((ResultResponse) obj);
                break;
            case 11:
                handleResultResponse((ResultResponse) obj);
                break;
            case 4:
                handleEmptyResponse((EmptyResponseDTO) obj);
                break;
            case 12:
                handleResultResponse((ResultResponse) obj);
                break;
            case 2:
                handleResultResponse((ResultResponse) obj);
                break;
            case 10:
                handleResultResponse((ResultResponse) obj);
                break;
            case 3:
                handleEmptyResponse((EmptyResponseDTO) obj);
                break;
            default:
                handleEmptyResponse((EmptyResponseDTO) obj);
        }
    }

    /**
     * Arguments arrive in the order owner, handler, kind.
     */
    public ResponseCallback(Object obj, Object handler, int i) {

        this.kind = i;

        this.owner = obj;
        // A Kotlin Function1 that is not already an l_2 is wrapped as l_2 by a method reference,
        // and a Function0 that is not an a_2 as a_2, so the later casts to l_2 and a_2 succeed for
        // plain Kotlin lambdas. Any other object, such as a String or AppLinkData, is stored
        // unchanged.
        this.handler = handler instanceof kotlin.jvm.functions.Function1 && !(handler instanceof l_2) ? (l_2) ((kotlin.jvm.functions.Function1<Object, Object>) handler)::invoke : handler instanceof kotlin.jvm.functions.Function0 && !(handler instanceof a_2) ? (a_2) ((kotlin.jvm.functions.Function0<Object>) handler)::invoke : handler;

    }

    /**
     * Reached from onNext for kinds 1, 3, 4, 6 and the default. A successful response invokes the
     * handler with no argument, and a failed one shows the response message and code on the
     * owner's view; the response body is never read.
     */
    public final void handleEmptyResponse(EmptyResponseDTO emptyResponseDTO) {
        switch (this.kind) {
            case 6:
                q7.b_2.z(emptyResponseDTO, "s");
                if (emptyResponseDTO.isOK()) {
                    ((a_2) this.handler).invoke();
                } else {
                    ((AccountPresenter) this.owner).view.showMessage(emptyResponseDTO.getMessage(),
                            emptyResponseDTO.getCode());
                }
                return;
            case 1:
                q7.b_2.z(emptyResponseDTO, "s");
                if (emptyResponseDTO.isOK()) {
                    ((a_2) this.handler).invoke();
                } else {
                    ((AlarmScheduler) this.owner).view.showMessage(emptyResponseDTO.getMessage(),
                            emptyResponseDTO.getCode());
                }
                return;
            case 4:
                q7.b_2.z(emptyResponseDTO, "s");
                // Kind 4 tests the code for 200 instead of calling isOK(), which the other kinds
                // here use.
                if (emptyResponseDTO.getCode() == 200) {
                    ((a_2) this.handler).invoke();
                } else {
                    ((RoomPresenter) this.owner).view.showMessage(emptyResponseDTO.getMessage(),
                            emptyResponseDTO.getCode());
                }
                return;
            case 3:
                q7.b_2.z(emptyResponseDTO, "s");
                if (emptyResponseDTO.isOK()) {
                    ((a_2) this.handler).invoke();
                } else {
                    ((CastPresenter) this.owner).view.showMessage(emptyResponseDTO.getMessage(),
                            emptyResponseDTO.getCode());
                }
                return;
            default:
                q7.b_2.z(emptyResponseDTO, "s");
                if (emptyResponseDTO.isOK()) {
                    ((a_2) this.handler).invoke();
                } else {
                    ((MatchPresenter) this.owner).view.showMessage(emptyResponseDTO.getMessage(),
                            emptyResponseDTO.getCode());
                }
        }
    }

    /**
     * Each kind tests success with isOK() or with code 200, casts getData() to the type its
     * handler expects and invokes the handler. When the data is null most kinds do nothing and
     * show no message. On failure the message and code go to the owner's view, either directly or
     * through ApiHelpers.reportFailure.
     */
    public final void handleResultResponse(ResultResponse resultResponse) {
        switch (this.kind) {
            case 13:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    // Kind 13 expects the data to be a List. A null list skips the handler without
                    // any message.
                    List list = (List) resultResponse.getData();
                    if (list != null) {
                        ((l_2) this.handler).invoke(list);
                    }
                } else {
                    ((app.room.RoomPresenter) this.owner).view.showMessage(resultResponse.getMessage(),
                            resultResponse.getCode());
                }
                break;
            case 7:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    // Kind 7 ignores the response data. On code 200 it writes the String held in
                    // handler as the stored user's key, then asks the view to refresh.
                    UserPrefs prefs = AppUtils.getHttpClientInstance();
                    prefs.getUser().setUser_key((String) this.handler);
                    ((AccountPresenter) this.owner).view.onRefresh();
                    return;
                }
                ((AccountPresenter) this.owner).view.showMessage(resultResponse.getMessage(),
                        resultResponse.getCode());
                return;
            case 0:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.isOK()) {
                    // Kind 0 calls the handler as a Kotlin Function1 with the list of integers.
                    List<Integer> list = (List) resultResponse.getData();
                    if (list != null) {
                        ((kotlin.jvm.functions.Function1) this.handler).invoke(list);
                    }
                } else {
                    ApiHelpers.reportFailure(resultResponse,
                            ((AlarmScheduler) this.owner).view,
                            resultResponse.getMessage());
                }
                break;
            case 11:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    CheckRateAppDTO checkRateAppDTO = (CheckRateAppDTO) resultResponse.getData();
                    if (checkRateAppDTO != null) {
                        ((l_2) this.handler).invoke(checkRateAppDTO);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(resultResponse, ((CheckRatePresenter) this.owner).view,
                        resultResponse.getMessage());
                return;
            case 9:
                q7.b_2.z(resultResponse, "s");
                // Kind 9 invokes the handler even without data, passing whether data was present,
                // so a null body gives invoke(false) rather than no call.
                if (resultResponse.isOK()) {
                    ((l_2) this.handler).invoke(
                            resultResponse.getData() != null);
                    return;
                }
                ((UserListPresenter) this.owner).view.showMessage(resultResponse.getMessage(),
                        resultResponse.getCode());
                return;
            case 12:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    NoticeDTO noticeDTO = (NoticeDTO) resultResponse.getData();
                    if (noticeDTO != null) {
                        ((l_2) this.handler).invoke(noticeDTO);
                        return;
                    }
                    return;
                }
                ((BaseFragment) ((NoticePresenter) this.owner).view).showMessage(resultResponse.getMessage(),
                        resultResponse.getCode());
                return;
            case 14:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.isOK()) {
                    StatisticDTO statisticDTO = (StatisticDTO) resultResponse.getData();
                    if (statisticDTO != null) {
                        ((l_2) this.handler).invoke(statisticDTO);
                        return;
                    }
                    return;
                }
                ((BaseFragment) ((BasePresenter) this.owner).view).showMessage(resultResponse.getMessage(),
                        resultResponse.getCode());
                return;
            case 2:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.isOK()) {
                    CastSessionDTO castSessionDTO = (CastSessionDTO) resultResponse.getData();
                    if (castSessionDTO != null) {
                        ((l_2) this.handler).invoke(castSessionDTO);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(resultResponse, ((CastPresenter) this.owner).view,
                        resultResponse.getMessage());
                return;
            case 5:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    UserDTO userDTO = (UserDTO) resultResponse.getData();
                    UserPrefs prefs;
                    prefs = AppUtils.getHttpClientInstance();

                    // The user data goes to q7.b_2.w and is then saved through the prefs object
                    // before the no-argument handler runs. There is no if around it as in the
                    // other data branches.
                    q7.b_2.w(userDTO);
                    prefs.saveUser((UserDTO) userDTO);
                    ((a_2) this.handler).invoke();
                } else {
                    ApiHelpers.reportFailure(resultResponse,
                            ((app.brabebex.presenter.RoomPresenter) this.owner).view,
                            resultResponse.getMessage());
                }
                break;
            case 8:
                q7.b_2.z(resultResponse, "s");
                // Kind 8 passes the AppLinkData held in handler to the view on code 200. The
                // response body is not read.
                if (resultResponse.getCode() == 200) {
                    ((AccountPresenter) this.owner).view.onAppLinkOpened((AppLinkData) this.handler);
                } else {
                    ((AccountPresenter) this.owner).view.showMessage(resultResponse.getMessage(),
                            resultResponse.getCode());
                }
                break;
            case 10:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    UserDTO userDTO = (UserDTO) resultResponse.getData();
                    if (userDTO != null) {
                        ((l_2) this.handler).invoke(userDTO);
                        return;
                    }
                    return;
                }
                // Kind 10's owner is a ViewHolder, so its view is cast to BaseView before
                // reporting.
                ApiHelpers.reportFailure(resultResponse,
                        (BaseView) ((ViewHolder) this.owner).view,
                        resultResponse.getMessage());
                return;
            // Treats any unlisted kind like kind 14: StatisticDTO data goes to the handler, and
            // failures go to a BasePresenter view.
            default:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.isOK()) {
                    StatisticDTO statisticDTO = (StatisticDTO) resultResponse.getData();
                    if (statisticDTO != null) {
                        ((l_2) this.handler).invoke(statisticDTO);
                        return;
                    }
                    return;
                }
                ((BaseFragment) ((BasePresenter) this.owner).view).showMessage(resultResponse.getMessage(),
                        resultResponse.getCode());
        }
    }
}
