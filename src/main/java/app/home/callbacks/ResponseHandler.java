/*
 * Delivers the results of home screen requests to the HomeCallback in holder: kind 0 an
 * achievement, 1 books, 2 the combined ranking, 3 the report and any other value an item list.
 * onNext passes ResultResponse values to handleResponse, except for kind 2, which checks the three
 * ranking results itself. A failed response shows its message and code through BaseFragment, so
 * the callback must also be a BaseFragment. onSubscribe and onComplete do nothing, so the view
 * gets no loading or completion signal from here.
 */
package app.home.callbacks;

import java.util.Date;
import java.util.List;

import app.context.ApiObserver;
import app.badge.BadgeImageLoader;
import app.observable.AppUtils;
import app.common.CallbackHolder;
import app.ui2.BaseFragment;

import jp.co.calsazo.brabebex.model.AchievementDTO;
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO;
import jp.co.calsazo.brabebex.model.HomeRankingDTO;
import jp.co.calsazo.brabebex.model.HomeRankingResultCombinatorDTO;
import jp.co.calsazo.brabebex.model.UserRankingDTO;
import jp.co.calsazo.brabebex.model.home.HomeReportDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

// Observer for the home screen requests; kind selects which response is handled.
public final class ResponseHandler extends ApiObserver {
    public final int kind;
    /**
     * holder.callback is read at each delivery rather than stored, so results go to whichever
     * callback the holder has at that moment.
     */
    public final CallbackHolder holder;

    /**
     * Kinds 0, 1, 2 and the default pass the error to BadgeImageLoader.reportError, while kind 3
     * ignores it; no message reaches the view on a stream error.
     */
    @Override
    public final void onError(final Throwable t) {
        switch (this.kind) {
            case 0:
                BadgeImageLoader.reportError(t);
                return;
            case 1:
                BadgeImageLoader.reportError(t);
                return;
            case 2:
                BadgeImageLoader.reportError(t);
                return;
            case 3:
                return;
            default:
                BadgeImageLoader.reportError(t);
                return;
        }
    }

    /**
     * Keeps no disposable, so this observer cannot cancel its request.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable handle) {
    }

    @Override
    public final void onNext(final Object o) {
        switch (this.kind) {
            case 0:
                this.handleResponse((ResultResponse)o);
                return;
            case 1:
                this.handleResponse((ResultResponse)o);
                return;
            case 2: {
                final HomeRankingResultCombinatorDTO homeRankingResultCombinatorDTO = (HomeRankingResultCombinatorDTO)o;
                // A null combined result is ignored.
                if (homeRankingResultCombinatorDTO != null) {
                    final ResultResponse<UserRankingDTO> res0 = homeRankingResultCombinatorDTO.getRes0();
                    final CallbackHolder holder = this.holder;
                    HomeCallback homeCallback;
                    String message;
                    ResultResponse failed;
                    // The three results are checked in order, and the first whose code is not 200
                    // has its message and code shown, which ends the check. Example: res0 at 200
                    // and res1 at 500 show res1's message, and res2 is never looked at. A null
                    // result counts as passing.
                    if (res0 != null && homeRankingResultCombinatorDTO.getRes0().getCode() != 200) {
                        homeCallback = (HomeCallback)holder.callback;
                        message = homeRankingResultCombinatorDTO.getRes0().getMessage();
                        failed = homeRankingResultCombinatorDTO.getRes0();
                    } else if (homeRankingResultCombinatorDTO.getRes1() != null && homeRankingResultCombinatorDTO.getRes1().getCode() != 200) {
                        homeCallback = (HomeCallback)holder.callback;
                        message = homeRankingResultCombinatorDTO.getRes1().getMessage();
                        failed = homeRankingResultCombinatorDTO.getRes1();
                    } else {
                        // Reached only when res0 and res1 passed; if res2 passes too, the ranking
                        // is built from each result's data, with null for any missing result.
                        if (homeRankingResultCombinatorDTO.getRes2() == null || homeRankingResultCombinatorDTO.getRes2().getCode() == 200) {
                            ResultResponse<UserRankingDTO> userRanking;
                            ResultResponse<List<BookRankingSchoolDTO>> bookRanking;
                            ResultResponse<List<BookRankingSchoolDTO>> schoolRanking;
                            ((HomeCallback)holder.callback)
                                    .onRankingLoaded(new HomeRankingDTO((userRanking = homeRankingResultCombinatorDTO.getRes0()) != null
                                    ? (UserRankingDTO)userRanking.getData() : null,
                                    (bookRanking = homeRankingResultCombinatorDTO.getRes1()) != null ? (List)bookRanking.getData() : null,
                                    (schoolRanking = homeRankingResultCombinatorDTO.getRes2()) != null ? (List)schoolRanking.getData() : null));
                            return;
                        }
                        homeCallback = (HomeCallback)holder.callback;
                        message = homeRankingResultCombinatorDTO.getRes2().getMessage();
                        failed = homeRankingResultCombinatorDTO.getRes2();
                    }
                    // failed is the same response whose message was taken, so the code shown
                    // matches it.
                    final Integer n = failed.getCode();
                    ((BaseFragment)homeCallback).showMessage(message, n);
                }
                return;
            }
            case 3:
                this.handleResponse((ResultResponse)o);
                return;
            default:
                this.handleResponse((ResultResponse)o);
                return;
        }
    }

    /**
     * On success with non-null data it calls the callback method for its kind; a success with null
     * data does nothing, and a failure shows the message and code. Kind 2 never arrives here and
     * would fall to the default branch.
     */
    public final void handleResponse(final ResultResponse s) {
        final CallbackHolder holder = this.holder;
        // A null response throws NullPointerException for every kind.
        switch (this.kind) {
            case 0:
                if (s.isSuccess()) {
                    AchievementDTO achievementDTO = (AchievementDTO)s.getData();
                    if (achievementDTO != null) {
                        // The timestamp, in milliseconds since the epoch, is set before
                        // saveAchievement, so it is present both when saved and when passed to
                        // onAchievementLoaded.
                        achievementDTO.setAchieveTime(new Date().getTime());
                        AppUtils.getHttpClientInstance().saveAchievement(achievementDTO);
                        ((HomeCallback)holder.callback).onAchievementLoaded(achievementDTO);
                    }
                } else {
                    HomeCallback homeCallback = (HomeCallback)holder.callback;
                    String string = s.getMessage();
                    Integer n = s.getCode();
                    ((BaseFragment)homeCallback).showMessage(string, n);
                }
                return;
            case 1:
                if (s.isSuccess()) {
                    List list = (List)s.getData();
                    if (list != null) {
                        ((HomeCallback)holder.callback).onBooksLoaded(list);
                    }
                } else {
                    HomeCallback homeCallback = (HomeCallback)holder.callback;
                    String string = s.getMessage();
                    Integer n = s.getCode();
                    ((BaseFragment)homeCallback).showMessage(string, n);
                }
                return;
            case 3:
                if (s.isSuccess()) {
                    HomeReportDTO homeReportDTO = (HomeReportDTO)s.getData();
                    if (homeReportDTO != null) {
                        ((HomeCallback)holder.callback).onReportLoaded(homeReportDTO);
                    }
                } else {
                    HomeCallback homeCallback = (HomeCallback)holder.callback;
                    String string = s.getMessage();
                    Integer n = s.getCode();
                    ((BaseFragment)homeCallback).showMessage(string, n);
                }
                return;
            default:
                if (s.isSuccess()) {
                    List list = (List)s.getData();
                    if (list != null) {
                        ((HomeCallback)holder.callback).onItemsLoaded(list);
                    }
                } else {
                    HomeCallback homeCallback = (HomeCallback)holder.callback;
                    String string = s.getMessage();
                    Integer n = s.getCode();
                    ((BaseFragment)homeCallback).showMessage(string, n);
                }
                return;
        }
    }

    /**
     * kind must match what the observed stream emits: a HomeRankingResultCombinatorDTO for 2 and a
     * ResultResponse otherwise.
     */
    public ResponseHandler(final CallbackHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }
}
