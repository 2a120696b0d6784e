/*
 * Dispatches REST results from many screens through one observer type, where variant, fixed at
 * construction, decides how target is cast and which response type onNext expects. onNext sends
 * variants 2 through 6 to handleResult as ResultResponse, and variants 0, 1, 7 and every other
 * value to handleEmpty as EmptyResponseDTO. onSubscribe, onError and onComplete drive the target
 * view's loading indicator, error display and onFinished. Variants 1 and 5 hold plain callbacks
 * and never touch a view. handleResult and handleEmpty switch on variant again, so each must be
 * called only with the variants onNext routes to it.
 */
package app.jalvomex;

import alarm2.MultiLambda;

import app.auth.LoginPresenter;
import app.casttime.CastTimePresenter;
import app.casttime.CastTimeView;
import app.content.UserPrefs;
import app.context.ApiObserver;
import app.core.AppContextHolder;
import app.login.LoginFragment;
import app.mvp.BasePresenter;
import app.observable.AppUtils;
import app.presenter.LivePresenter;
import app.presenter.LiveView;
import app.report.ReportFriendFragment;
import app.ranking.MyDataFragment;
import app.ui.statistics.StatisticsAdapter;
import app.ui2.BaseFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import friend.FriendPresenter;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.DataFriendDTO;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.ForceUpdateDTO;
import jp.co.calsazo.brabebex.model.StatisticDTO;
import jp.co.calsazo.brabebex.model.StatisticResponseDTO;
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import match.MatchPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// The variant decides which kind of presenter or callback the target holds.
public final class ResponseDispatcher extends ApiObserver {
    /**
     * Variant fixes the type of target. 0 is CastPresenter, 1 is tc.a_2, 2 is CastTimePresenter, 3
     * is FriendPresenter, 4 is AuthPresenter with a LoginFragment view, 5 is tc.l_2, 6 is
     * BasePresenter with a StatisticsFragment view, 7 is LivePresenter with a ReportFriendFragment
     * view, and any other value is MatchPresenter. A mismatch throws ClassCastException on the
     * first callback.
     */
    public final Object target;
    public final int variant;

    public ResponseDispatcher(Object target, int variant) {
        super();
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onError(Throwable e) {
        // Variants 1 and 5 report nothing on error.
        switch (this.variant) {
            case 0:
                q7.b_2.z(e, "t");
                ((CastPresenter) target).view.onError(e);
                break;

            case 1:
                q7.b_2.z(e, "t");
                break;

            case 2:
                q7.b_2.z(e, "t");
                ((CastTimePresenter) target).view.onError(e);
                break;

            case 3:
                q7.b_2.z(e, "t");
                ((FriendPresenter) target).view.onError(e);
                break;

            // LoginPresenter's view is cast to BaseFragment to reach onError, so it must be a
            // BaseFragment subclass.
            case 4:
                q7.b_2.z(e, "t");
                ((BaseFragment) ((LoginPresenter) target).view).onError(e);
                break;

            case 5:
                q7.b_2.z(e, "t");
                break;

            case 6:
                q7.b_2.z(e, "t");
                ((BaseFragment) ((BasePresenter) target).view).onError(e);
                break;

            case 7:
                q7.b_2.z(e, "t");
                ((BaseFragment) ((LivePresenter) target).view).onError(e);
                break;

            default:
                q7.b_2.z(e, "t");
                ((MatchPresenter) target).view.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        // Variants 1 and 5 do nothing on completion, because their targets are bare callbacks with
        // no view.
        switch (this.variant) {
            case 0:
                ((CastPresenter) target).view.onFinished();
                break;

            case 1:
                break;

            case 2:
                ((BaseFragment) ((CastTimePresenter) target).view).onFinished();
                break;

            case 3:
                ((FriendPresenter) target).view.onFinished();
                break;

            case 4:
                ((BaseFragment) ((LoginPresenter) target).view).onFinished();
                break;

            case 5:
                break;

            case 6:
                ((BaseFragment) ((BasePresenter) target).view).onFinished();
                break;

            case 7:
                ((BaseFragment) ((LivePresenter) target).view).onFinished();
                break;

            default:
                ((MatchPresenter) target).view.onFinished();
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        switch (this.variant) {
            case 2:
                q7.b_2.z(d, "d");
                ((BaseFragment) ((CastTimePresenter) this.target).view).setLoading(false);
                break;

            case 1:
                q7.b_2.z(d, "d");
                break;

            // Variant 0 is the only one that switches the loading indicator on; variants 2, 3, 4,
            // 6 and 7 switch it off, and 1, 5 and any other value leave the view alone.
            case 0:
                q7.b_2.z(d, "d");
                ((CastPresenter) target).view.setLoading(true);
                break;

            case 3:
                q7.b_2.z(d, "d");
                ((FriendPresenter) target).view.setLoading(false);
                break;

            case 4:
                q7.b_2.z(d, "d");
                ((BaseFragment) ((LoginPresenter) target).view).setLoading(false);
                break;

            case 5:
                q7.b_2.z(d, "d");
                break;

            case 6:
                q7.b_2.z(d, "d");
                ((BaseFragment) ((BasePresenter) target).view).setLoading(false);
                break;

            case 7:
                q7.b_2.z(d, "d");
                ((BaseFragment) ((LivePresenter) target).view).setLoading(false);
                break;

            default:
                q7.b_2.z(d, "d");
                break;
        }
    }

    @Override
    public final void onNext(Object response) {
        switch (variant) {
            case 2:
                handleResult((ResultResponse) response);
                break;
            case 5:
                handleResult((ResultResponse) response);
                break;
            case 1:
                handleEmpty((EmptyResponseDTO) response);
                break;
            case 0:
                handleEmpty((EmptyResponseDTO) response);
                break;
            case 3:
                handleResult((ResultResponse) response);
                break;
            case 4:
                handleResult((ResultResponse) response);
                break;
            case 6:
                handleResult((ResultResponse) response);
                break;
            case 7:
                handleEmpty((EmptyResponseDTO) response);
                break;
            default:
                handleEmpty((EmptyResponseDTO) response);
        }
    }

    public final void handleResult(ResultResponse r) {
        switch (this.variant) {
            case 2:
                q7.b_2.z(r, "s");
                // Only code 200 passes data, cast to a raw List, to onTimeCastsLoaded; any other
                // code shows the server message and code instead.
                if (r.getCode() == 200) {
                    CastTimePresenter presenter = (CastTimePresenter) this.target;
                    CastTimeView holder = presenter.view;
                    Object data = r.getData();
                    q7.b_2.w(data);
                    holder.onTimeCastsLoaded((List) data);
                } else {
                    ((CastTimePresenter) this.target).view.showMessage(r.getMessage(), r.getCode());
                }
                break;

            case 5:
                q7.b_2.z(r, "s");
                // Unlike the other variants, no code is checked: any response whose data is a
                // non-null ForceUpdateDTO invokes the callback, and null data is dropped without a
                // message.
                ForceUpdateDTO update = (ForceUpdateDTO) r.getData();
                if (update != null) {
                    ((tc.l_2) target).invoke(update);
                }
                break;

            case 3:
                q7.b_2.z(r, "s");
                // A 200 reply with null data shows nothing, neither a friend nor a message.
                if (r.getCode() == 200) {
                    DataFriendDTO friend = (DataFriendDTO) r.getData();
                    if (friend != null) {
                        ((FriendPresenter) target).view.showFriend(friend);
                    }
                } else {
                    ((FriendPresenter) target).view.showMessage(r.getMessage(), r.getCode());
                }
                break;

            case 4:
                q7.b_2.z(r, "s");
                // On 200 the returned user is saved through the HTTP client instance first, and
                // only then is the fragment's login handler given a MultiLambda built on the
                // fragment.
                if (r.getCode() == 200) {
                    AppUtils.getHttpClientInstance().saveUser((UserDTO) r.getData());
                    LoginFragment fragment = (LoginFragment) ((LoginPresenter) target).view;
                    fragment.getClass();
                    FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
                    AppContextHolder.getAppContext();
                    MultiLambda listener = new MultiLambda(fragment, 9);
                    fragment.getLoginHandler().handle(listener);
                } else {
                    ((BaseFragment) ((LoginPresenter) target).view).showMessage(r.getMessage(), r.getCode());
                }
                break;

            // Case 6 and the default label share this code; default is reached only if
            // handleResult is called directly with a variant outside 2 to 6, since onNext never
            // routes those here.
            case 6:
            default:
                q7.b_2.z(r, "s");
                if (r.getCode() == 200) {
                    MyDataFragment fragment = (MyDataFragment) ((BasePresenter) target).view;
                    Object data = r.getData();
                    q7.b_2.w(data);
                    StatisticResponseDTO statistics = (StatisticResponseDTO) data;
                    fragment.getClass();
                    // When isActive returns false, the whole response is dropped and the fragment keeps
                    // its previous data.
                    if (fragment.isActive()) {
                        // The all-time begin date is parsed with yy.MM.dd; on ParseException the
                        // stack trace is printed and timeInMillis stays 0, which is then passed to
                        // setSelectedTime as is.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd", Locale.JAPAN);
                        long timeInMillis = 0L;
                        try {
                            Date date = dateFormat.parse(statistics.getAll().getBeginDate());
                            if (date != null) {
                                timeInMillis = date.getTime();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        fragment.setSelectedTime(timeInMillis);
                        // Four reports are built in the fixed order today, week, month, all; the
                        // week label joins its begin and end with a hyphen, the month label comes
                        // from the current time rather than statistics.getMonth(), and the
                        // all-time label is empty.
                        TimeUnitReportDTO[] timeUnitReports =
                                new TimeUnitReportDTO[] {
                                        new TimeUnitReportDTO(
                                                q7.b_2.E(statistics.getToday().getBeginDate(), "yyyy.MM.dd", "yyyy年M月d日"),
                                                statistics.getToday().getBeginDate(),
                                                statistics.getToday().getEndDate()),
                                        new TimeUnitReportDTO(
                                                q7.b_2.E(statistics.getWeek().getBeginDate(), "yyyy.MM.dd", "yyyy年M月d日") + "-"
                                                        + q7.b_2.E(statistics.getWeek().getEndDate(), "yyyy.MM.dd", "yyyy年M月d日"),
                                                statistics.getWeek().getBeginDate(), statistics.getWeek().getEndDate()),
                                        new TimeUnitReportDTO(
                                                q7.b_2.k0("yyyy年M月", new Date()), statistics.getMonth().getBeginDate(),
                                                statistics.getMonth().getEndDate()),
                                        new TimeUnitReportDTO(
                                                "", statistics.getAll().getBeginDate(), statistics.getAll().getEndDate())};

                        // The same array instance goes to both the fragment and the adapter, so
                        // both hold identical entries.
                        fragment.setSelectedDateArray(timeUnitReports);
                        StatisticsAdapter adapter = fragment.getAdapter();
                        adapter.setTimeUnitReports(timeUnitReports);
                        statistics.setTimeScope();

                        // The fragment's list is cleared and refilled in place in the same today,
                        // week, month, all order as the reports, so index i of items matches index
                        // i of timeUnitReports, and the adapter is notified only once all four are
                        // in.
                        ArrayList stats = fragment.getItems();
                        stats.clear();
                        stats.addAll((Collection) kc.g_2.Y
                                (new StatisticDTO[] {
                                        statistics.getToday(),
                                        statistics.getWeek(),
                                        statistics.getMonth(),
                                        statistics.getAll()}));
                        adapter.notifyDataSetChanged();

                        // Today's statistics are also stored on the hosting activity's intent
                        // under todayStats, replacing any earlier value under that key.
                        fragment.requireActivity().getIntent().putExtra("todayStats", statistics.getToday());

                    }
                } else {
                    // Non-200 replies only show the message; the fragment's items, adapter and
                    // selected time stay as they were.
                    BaseFragment fragment = (BaseFragment) ((BasePresenter) this.target).view;
                    String message = r.getMessage();
                    Integer code = r.getCode();
                    fragment.showMessage(message, code);
                }
        }

    }

    public final void handleEmpty(EmptyResponseDTO r) {
        switch (this.variant) {
            // Variant 1 checks code 200 rather than isOK, and any other code is ignored with no
            // message, since its target is only a tc.a_2 callback.
            case 1:
                q7.b_2.z(r, "s");
                if (r.getCode() == 200) {
                    ((tc.a_2) target).invoke();
                }
                break;

            // A successful reply does nothing here; the view changes only through showMessage on
            // failure and onFinished on completion.
            case 0:
                q7.b_2.z(r, "s");
                if (!r.isOK()) {
                    ((CastPresenter) target).view.showMessage(r.getMessage(), r.getCode());
                }
                break;

            // The default label sits before case 7, but switch matching does not depend on label
            // order, so variant 7 still reaches its own branch; reached through onNext, default
            // covers 8 and above or negative values, and it shows a message only when isOK is
            // false.
            default:
                q7.b_2.z(r, "s");
                if (!r.isOK()) {
                    ((MatchPresenter) target).view.showMessage(r.getMessage(), r.getCode());
                }

                break;

            case 7:
                q7.b_2.z(r, "s");
                // On 200 the report screen is closed by sending a back press to its activity;
                // otherwise the message and code are shown on the same fragment used as a
                // BaseFragment.
                if (r.getCode() == 200) {
                    ReportFriendFragment friend = (ReportFriendFragment) ((LivePresenter) this.target).view;
                    friend.requireActivity().onBackPressed();
                } else {
                    LiveView liveView = (LiveView) ((LivePresenter) this.target).view;
                    String msg = r.getMessage();
                    Integer code = r.getCode();
                    ((BaseFragment) liveView).showMessage(msg, code);
                }
        }

    }

}
