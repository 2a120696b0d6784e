/*
 * Receives ResultResponse replies, or in one case a pair of them, and turns each into a value for
 * a one-argument callback or into a failure report on the presenter's view. The variant number,
 * fixed at construction, selects the branch in every method. Most variants clear the loading flag
 * on subscribe, forward errors and finish the view on completion. Variant 7 skips the loading and
 * finish steps, variant 8 treats HTTP 505 as a null result, and variant 5 builds a list of ranking
 * overviews from two replies. Failed replies go to ApiHelpers.reportFailure with their message.
 */
package app.fenvinex;

import app.alarm.ApiHelpers;
import app.api.ApiClient;
import app.observable.AppUtils;
import retrofit2.HttpException;
import app.context.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import jc.d_2;

import jp.co.calsazo.brabebex.model.BookRankingReportDTO;
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO;
import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kc.n_2;

public final class ResultResponseCallback extends ApiObserver {
    /**
     * Selects behaviour in each switch; handleResponse has no case 5, so a 5 reaching it would
     * take the default list branch, but onNext handles 5 itself.
     */
    public final int variant;
    /**
     * Gets one argument whose type depends on the variant: a book id, a list, a FenvinexDTO, raw
     * data, or null.
     */
    public final tc.l_2 callback;
    public final CategoryPresenter presenter;

    public ResultResponseCallback(CategoryPresenter categoryPresenter, tc.l_2 function1, int i2) {
        this.variant = i2;
        this.presenter = categoryPresenter;
        this.callback = function1;
    }

    @Override // app.context.ApiObserver
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                this.presenter.view.onFinished();
                break;
            case 1:
                this.presenter.view.onFinished();
                break;
            case 2:
                this.presenter.view.onFinished();
                break;
            case 3:
                this.presenter.view.onFinished();
                break;
            case 4:
                this.presenter.view.onFinished();
                break;
            case 5:
                this.presenter.view.onFinished();
                break;
            case 6:
                this.presenter.view.onFinished();
                break;
            // Variant 7 leaves the view untouched when the stream completes, matching its
            // onSubscribe, which also skips setLoading.
            case 7:
                break;
            case 8:
                this.presenter.view.onFinished();
                break;
            default:
                this.presenter.view.onFinished();
                break;
        }
    }

    @Override // app.context.ApiObserver
    public final void onError(Throwable t) {
        switch (this.variant) {
            case 0:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 1:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 2:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 3:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 4:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 5:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 6:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 7:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
            case 8:
                q7.b_2.z(t, "t");
                HttpException httpErrorException = t instanceof HttpException ? (HttpException) t : null;
                // For variant 8 an HTTP 505 counts as an empty result: the callback receives null
                // and the view sees no error. Any other throwable, HTTP errors with other codes
                // included, goes to the view.
                if (httpErrorException != null && httpErrorException.code() == 505) {
                    this.callback.invoke(null);
                    break;
                } else {
                    this.presenter.view.onError(t);
                    break;
                }
            default:
                q7.b_2.z(t, "t");
                this.presenter.view.onError(t);
                break;
        }
    }

    @Override // app.context.ApiObserver
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.variant) {
            case 0:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 1:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 2:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 3:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 4:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 5:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 6:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            case 7:
                // Variant 7 does not change the loading flag here.
                q7.b_2.z(d, "d");
                break;
            case 8:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
            default:
                q7.b_2.z(d, "d");
                this.presenter.view.setLoading(false);
                break;
        }
    }

    @Override // app.context.ApiObserver
    public final void onNext(Object s) {
        switch (this.variant) {
            case 0:
                // Every variant other than 5 expects a ResultResponse; a different item type fails
                // at this cast.
                handleResponse((ResultResponse) s);
                return;
            case 1:
                handleResponse((ResultResponse) s);
                return;
            case 2:
                handleResponse((ResultResponse) s);
                return;
            case 3:
                handleResponse((ResultResponse) s);
                return;
            case 4:
                handleResponse((ResultResponse) s);
                return;
            // Variant 5 expects a d_2 whose a field holds the list reply and whose b field holds
            // the report reply; a null item is ignored, with no callback and no report.
            case 5: {
                d_2 keyValue = (d_2) s;
                if (keyValue != null) {
                    ResultResponse resultResponse2 = (ResultResponse) keyValue.a;
                    // The first reply is checked before the second, so when both fail only the
                    // first failure is reported, and no overview list is built.
                    if (!resultResponse2.isOK()) {
                        ApiHelpers.reportFailure(resultResponse2, this.presenter.view, resultResponse2.getMessage());
                        return;
                    }
                    ResultResponse resultResponse = (ResultResponse) keyValue.b;
                    if (!resultResponse.isOK()) {
                        ApiHelpers.reportFailure(resultResponse, this.presenter.view, resultResponse.getMessage());
                        return;
                    }
                    // The first reply's payload is read as a List and the second's as a
                    // BookRankingReportDTO; other payload types fail at these casts.
                    List list = (List) resultResponse2.getData();
                    BookRankingReportDTO report = (BookRankingReportDTO) resultResponse.getData();
                    ArrayList overviews;
                    // If either payload is null the result stays null and the callback is not run,
                    // even though both replies were OK.
                    if (list != null && report != null) {
                        overviews = new ArrayList<>();
                        List emptyList = n_2.a;
                        // A built list starts with an entry made with -1 and an empty list,
                        // followed by an entry made with 1 and the first reply's list only when
                        // that list is non-empty.
                        overviews.add(new BookRankingSchoolOverviewDTO(-1, emptyList));
                        if (!list.isEmpty()) {
                            overviews.add(new BookRankingSchoolOverviewDTO(1, list));
                        }
                        // The entries made with 6 and 10 appear only when a public account is
                        // present; without one the callback gets just the leading one or two
                        // entries.
                        if (AppUtils.getHttpClientInstance().getPublicAccount() != null) {
                            PublicAccountDTO account = AppUtils.getHttpClientInstance().getPublicAccount();
                            int schoolLevel;
                            if (account != null) {
                                schoolLevel = account.getSchoolLevel();
                            } else {
                                // 14 lies outside the 10 to 13 range tested below, so this
                                // fallback keeps the default order.
                                schoolLevel = 14;
                            }
                            List<BookRankingSchoolDTO> middleSchool = report.getMiddleSchool();
                            BookRankingSchoolOverviewDTO middleSchoolOverview = new BookRankingSchoolOverviewDTO(6,
                                    middleSchool == null ? emptyList : middleSchool);
                            List<BookRankingSchoolDTO> highSchool = report.getHighSchool();
                            BookRankingSchoolOverviewDTO highSchoolOverview = new BookRankingSchoolOverviewDTO(10,
                                    highSchool != null ? highSchool : emptyList);
                            overviews.add(middleSchoolOverview);
                            // Computed after the middle-school entry is added and before the
                            // high-school entry; it is the insert position used when the
                            // high-school entry moves.
                            int middleSchoolIndex = bd.t_2.z(overviews);
                            overviews.add(highSchoolOverview);
                            // High-school levels list the high-school ranking before the middle-school one
                            if (schoolLevel >= 10 && schoolLevel < 14) {
                                // Example: level 12 passes the test, so the high-school entry is
                                // taken from the end and inserted at middleSchoolIndex; level 6 or
                                // 14 fails it, and the entry made with 6 stays before the one made
                                // with 10.
                                overviews.remove(highSchoolOverview);
                                overviews.add(middleSchoolIndex, highSchoolOverview);
                            }
                        }
                    } else {
                        overviews = null;
                    }
                    if (overviews != null) {
                        this.callback.invoke(overviews);
                    }
                }
                return;
            }
            case 6:
                handleResponse((ResultResponse) s);
                return;
            case 7:
                handleResponse((ResultResponse) s);
                return;
            case 8:
                handleResponse((ResultResponse) s);
                return;
            default:
                handleResponse((ResultResponse) s);
                return;
        }
    }

    /**
     * Reached for every variant but 5. Each branch sends a failed reply to
     * ApiHelpers.reportFailure and skips the callback; the branches differ only in what they pass
     * on success.
     */
    public final void handleResponse(ResultResponse s) {
        int i2 = this.variant;
        tc.l_2 function1 = this.callback;
        CategoryPresenter categoryPresenter = this.presenter;
        switch (i2) {
            case 0:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    FenvinexDTO fenvinexDTO = (FenvinexDTO) s.getData();
                    // Variant 0 passes only the book id, boxed; a null payload still runs the
                    // callback, with null.
                    function1.invoke(fenvinexDTO != null ? Integer.valueOf(fenvinexDTO.getBookId()) : null);
                    return;
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                    return;
                }
            case 1:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list = (List) s.getData();
                    // List variants skip the callback entirely when the payload is null, so the
                    // caller gets no signal in that case.
                    if (list != null) {
                        function1.invoke(list);
                    }
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                }
                return;
            case 2:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list2 = (List) s.getData();
                    if (list2 != null) {
                        function1.invoke(list2);
                    }
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                }
                return;
            case 3:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list3 = (List) s.getData();
                    if (list3 != null) {
                        function1.invoke(list3);
                    }
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                }
                return;
            case 4:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    FenvinexDTO fenvinexDTO2 = (FenvinexDTO) s.getData();
                    // Variant 4 passes the whole FenvinexDTO and skips the callback when data is
                    // null.
                    if (fenvinexDTO2 != null) {
                        function1.invoke(fenvinexDTO2);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                return;
            case 6:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list4 = (List) s.getData();
                    if (list4 != null) {
                        function1.invoke(list4);
                    }
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                }
                return;
            case 7:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list5 = (List) s.getData();
                    if (list5 != null) {
                        function1.invoke(list5);
                    }
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                }
                return;
            case 8:
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    // Variant 8 passes the payload as is, null included, matching its 505 path in
                    // onError, where the callback also gets null.
                    function1.invoke(s.getData());
                    return;
                } else {
                    ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                    return;
                }
            default:
                // The default branch serves any variant number not listed and behaves like the
                // list variants.
                q7.b_2.z(s, "s");
                if (s.isOK()) {
                    List list6 = (List) s.getData();
                    if (list6 != null) {
                        function1.invoke(list6);
                        return;
                    }
                    return;
                }
                ApiHelpers.reportFailure(s, categoryPresenter.view, s.getMessage());
                return;
        }
    }
}
