/*
 * Shows the all-users timeline. loadTimeline zips the first timeline page, the online-user count
 * and, when no ranking is cached, the user ranking into one request, and the presenter passes the
 * combined result to showTimeline. showTimeline rebuilds items from scratch and places a ranking
 * card and an online-users card between timeline posts. It also saves a non-empty ranking for
 * later loads and may open the special ranking dialog. Loading starts from onResume when items is
 * empty, and from reload.
 */
package timeline;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.content.SecurePrefs;
import app.content.UserPrefs;
import app.context.ApiUtils;
import app.observable.AppUtils;
import io.reactivex.Observable;
import app.timeline3.TimelineCallback;
import app.timeline3.TimelineCombinator;
import app.timeline3.TimelinePresenter;
import app.ui.PagingScrollListener;

import app.core.AppContextHolder;

import app.analytics.AnalyticsUtils;


import checks.NullChecks;

import com.google.firebase.analytics.FirebaseAnalytics;

import eventloop.ListUtils;


import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.RankingDTO;
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;
import jp.co.calsazo.brabebex.model.TimelineDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;
import jp.co.calsazo.brabebex.model.UserOnlineDTO;
import jp.co.calsazo.brabebex.model.UserRankingDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class TimelineFragment extends TimelineFragment2 {
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public TimelineFragment() {
        super();
    }

    public final void loadTimeline() {
        // A cached ranking lets the request skip the ranking call, and the combinator is told
        // whether that third result is present.
        TimelinePresenter presenter = (TimelinePresenter) presenterLazy.getValue();
        boolean needsRanking;
        if (AppUtils.getHttpClientInstance().getRanking() == null) {
            needsRanking = true;
        } else {
            needsRanking = false;
        }
        presenter.getClass();
        Observable<ResultResponse<List<TimelineDTO>>> timelineCall = AppUtils.getRestService().getTimelines(0);
        Observable<ResultResponse<UserOnlineDTO>> onlineCall = AppUtils.getRestService().getOnlineUsers();
        Observable<ResultResponse<UserRankingDTO>> rankingCall = AppUtils.getRestService().getUserRanking();
        // The zipped sources are ordered timelines, online users, then the ranking when it was
        // added, and zip hands their results to TimelineCombinator in that order.
        ArrayList calls = ListUtils.arrayListOf(new Observable[]{timelineCall, onlineCall});
        if (needsRanking) {
            calls.add(rankingCall);
        }
        TimelineCombinator combinator = new TimelineCombinator(needsRanking);
        ApiUtils.subscribe(presenter, Observable.zip(calls, combinator), new TimelineCallback(presenter, 0));
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onStart() {
        super.onStart();
        NullChecks.checkNotNullParameter("onStart: " + this, "str");
    }

    @Override
    public final void showTimeline(TimelineCombinatorDTO timelineCombinatorDTO) {
        NullChecks.checkNotNullParameter(timelineCombinatorDTO, "timelineCombinator");
        // A response can arrive after the fragment is detached; returning here avoids touching
        // items or the parent fragment manager without a host.
        if (!isAdded()) {
            return;
        }
        ArrayList arrayList = this.items;
        arrayList.clear();
        ResultResponse<List<TimelineDTO>> res0 = timelineCombinatorDTO.getRes0();
        Number number = null;
        List list;
        if (res0 != null) {
            list = (List) res0.getData();
        } else {
            list = null;
        }
        ResultResponse<UserOnlineDTO> res1 = timelineCombinatorDTO.getRes1();
        UserOnlineDTO userOnlineDTO;
        if (res1 != null) {
            userOnlineDTO = (UserOnlineDTO) res1.getData();
        } else {
            userOnlineDTO = null;
        }
        UserRankingDTO userRankingDTO;
        // A fresh ranking from res2 wins. Without one, the saved ranking is used, so the card
        // still appears on loads that skipped the ranking call.
        if (timelineCombinatorDTO.getRes2() != null) {
            userRankingDTO = (UserRankingDTO) timelineCombinatorDTO.getRes2().getData();
        } else {
            userRankingDTO = AppUtils.getHttpClientInstance().getRanking();
        }
        ResultResponse<UserRankingDTO> res2 = timelineCombinatorDTO.getRes2();
        if (res2 != null) {
            UserRankingDTO loadedRanking = (UserRankingDTO) res2.getData();
            if (loadedRanking != null) {
                Collection<RankingDTO> ranking = (Collection) loadedRanking.getRanking();
                // Only a ranking with at least one entry is saved, so an empty reply does not
                // overwrite the saved one.
                if (ranking != null && !ranking.isEmpty()) {
                    AppUtils.getHttpClientInstance().saveRanking(loadedRanking);
                }
            }
        }
        if (list != null) {
            // Each post becomes its own item; a null data list leaves items empty apart from the
            // cards added below.
            for (TimelineDTO timelineDTO : (List<TimelineDTO>) list) {
                arrayList.add(new TimelineItemDTO(timelineDTO, null, null, false));
            }
        }
        if (userRankingDTO != null) {
            Collection<RankingDTO> ranking = (Collection) userRankingDTO.getRanking();
            if (ranking != null && !ranking.isEmpty()) {
                // The ranking card goes at index 5 when there are more than 5 items, otherwise at
                // ListUtils.lastIndex floored at 0. With 20 posts it lands at index 5.
                arrayList.add(arrayList.size() <= 5 ? Math.max(0, ListUtils.lastIndex(arrayList)) : 5, new TimelineItemDTO(null, userRankingDTO, null, false));
                RankingDTO me = userRankingDTO.getMe();
                if (me != null) {
                    Number myRanking = me.getRanking();
                    if (myRanking != null) {
                        int intValue = myRanking.intValue();
                        // Only ranks 1 to 100 inclusive qualify; rank 0, a negative rank or rank
                        // 101 leaves number null and skips the dialog.
                        if (1 <= intValue && intValue < 101) {
                            number = myRanking;
                        }
                        if (number != null) {
                            number.intValue();
                            SecurePrefs storage = AppUtils.getHttpClientInstance().prefs;
                            storage.getClass();
                            long lastShown = 0L;
                            try {
                                // The default 0 is the epoch, which falls on a different day from
                                // now, so a first run or a failed read shows the dialog.
                                lastShown = storage.getSharedPreferences().getLong("SPECIAL_RANKING_CART", 0L);
                            } catch (Exception e) {
                                // an unreadable value counts as never shown
                            }
                            Date lastDate = new Date(lastShown);
                            Date now = new Date();
                            // The check compares calendar days in the default time zone, not
                            // 24-hour spans. A dialog shown at 23:59 can show again at 00:01.
                            Calendar lastCalendar = Calendar.getInstance();
                            lastCalendar.setTime(lastDate);
                            Calendar nowCalendar = Calendar.getInstance();
                            nowCalendar.setTime(now);
                            // the special ranking dialog is shown at most once a day
                            if (lastCalendar.get(Calendar.ERA) != nowCalendar.get(Calendar.ERA)
                                    || lastCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)
                                    || lastCalendar.get(Calendar.DAY_OF_YEAR) != nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                                RankingCardDialogFragment dialog = new RankingCardDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("USER_RANKING", userRankingDTO);
                                dialog.setArguments(bundle);
                                dialog.show(getParentFragmentManager(), RankingCardDialogFragment.class.getCanonicalName());
                                UserPrefs prefs = AppUtils.getHttpClientInstance();
                                prefs.getClass();
                                long time = new Date().getTime();
                                // The current time is stored after showing, so later loads on the
                                // same day skip the dialog.
                                prefs.prefs.putLong(time, "SPECIAL_RANKING_CART");
                            }
                        }
                    }
                }
                // Runs for every non-empty ranking, whether or not the dialog was shown.
                setUserRanking(userRankingDTO);
            }
        }
        if (userOnlineDTO != null) {
            Integer amount = userOnlineDTO.getAmount();
            // A missing amount counts as 0, so the online card needs at least 10 users.
            if ((amount != null ? amount.intValue() : 0) >= 10) {
                // Inserted after the ranking card, so indexes count that card. With 20 posts the
                // ranking card sits at 5 and this card at 9.
                arrayList.add(arrayList.size() <= 9 ? Math.max(0, ListUtils.lastIndex(arrayList)) : 9, new TimelineItemDTO(null, null, userOnlineDTO, false));
            }
        }
        // The list is rebuilt each time, so the whole adapter is refreshed rather than single
        // positions.
        getTimelineAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity lifecycleActivity = getActivity();
        if (lifecycleActivity != null) {
            FirebaseAnalytics appAnalytics = MainApplication.firebaseAnalytics;
            FirebaseAnalytics analytics = AppContextHolder.getAnalytics();
            Bundle bundle = AnalyticsUtils.createBundle("screen_name", "5-1-3_タイムライン(すべて)");
            // Logs a screen_view event with a fixed screen_name whenever the fragment resumes
            // inside an activity.
            AnalyticsUtils.logScreen(lifecycleActivity, bundle, "screen_class", analytics, "screen_view", bundle);
        }
        // Returning to a screen that already has items keeps them instead of refetching; reload
        // forces a fetch.
        if (this.items.isEmpty()) {
            loadTimeline();
        }
    }

    @Override
    public final void reload() {
        super.reload();
        loadTimeline();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setLoadMoreListener(new PagingScrollListener(this, 9));
        setupRecyclerView();
    }
}
