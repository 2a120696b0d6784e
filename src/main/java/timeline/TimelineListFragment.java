/*
 * Shows the timeline of followed users page by page: loadTimelinePage requests one page, and the
 * presenter hands the results to showItems with a page number. Page 0 gets a header item on top,
 * and an empty page 0 is replaced by an embedded list of users to follow. A shimmer placeholder
 * shows while the first page loads from onResume.
 */
package timeline;

import android.os.Bundle;
import android.view.View;

import app.api.ApiClient;
import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.recommend.RecommendFollowingFragment;
import app.recommend.RecommendUserDialog;
import app.timeline3.ResponseListCallback;
import app.timeline3.TimelinePresenter;
import app.ui.PagingScrollListener;
import app.ui2.BaseFragment;
import app.ui2.ResultCallback;
import app.ui.splash.DelayedRunnable;

import checks.NullChecks;

import com.facebook.shimmer.ShimmerFrameLayout;


import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;

import kotlin.reflect.KProperty;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TimelineListFragment extends TimelineFragment2 {
    public static final int defaultPage = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void loadTimelinePage(int i) {
        TimelinePresenter presenter = (TimelinePresenter) presenterLazy.getValue();
        presenter.getClass();
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getFollowerTimelines(i), new ResponseListCallback(presenter, i, 0));
    }

    public final void setShimmerVisible(boolean z) {
        // Responses may arrive after the fragment is detached, so the binding is left alone then.
        if (!isAdded()) {
            return;
        }
        if (z) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) getBinding().viewIncludeEmpty.getRoot();
            shimmerFrameLayout.setVisibility(0);
            // The layout is made visible before the shimmer starts and stopped before it is
            // hidden, so the animation only runs while visible.
            shimmerFrameLayout.startShimmer();
        } else {
            ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) getBinding().viewIncludeEmpty.getRoot();
            shimmerFrameLayout2.stopShimmer();
            shimmerFrameLayout2.setVisibility(8);
        }
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public TimelineListFragment() {
        super();
    }

    @Override
    public final void reload() {
        super.reload();
        loadTimelinePage(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setLoadMoreListener(new PagingScrollListener(this, 10));
        setupRecyclerView();
        com.bumptech.glide.e_2.Q(this, "RELOAD_DATA_REQUEST", new ResultCallback(this, 20));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.items.isEmpty()) {
            loadTimelinePage(0);
            // Only the initial empty load shows the shimmer; reload fetches page 0 without it.
            setShimmerVisible(true);
        }
    }

    @Override
    public final void showItems(int i, List list) {
        if (!isAdded()) {
            return;
        }
        setShimmerVisible(false);
        // Non-empty results hide the empty-state frame. The header item is inserted after
        // super.showItems and announced with notifyItemInserted(0), so it stays at the top of page
        // 0.
        if (!((Collection) list).isEmpty()) {
            getBinding().frameLayout.setVisibility(8);
            super.showItems(i, list);
            if (i == defaultPage) {
                this.items.add(0, new TimelineItemDTO(null, null, null, true));
                getTimelineAdapter().notifyItemInserted(0);
            }
        } else if (list.isEmpty() && i == defaultPage) {
            getBinding().frameLayout.setVisibility(0);
            String canonicalName = TimelineListFragment.class.getCanonicalName();
            NullChecks.checkNotNullExpressionValue(canonicalName, "this.javaClass.canonicalName");
            RecommendFollowingFragment fragment = RecommendFollowingFragment.Companion.newInstance(canonicalName);
            showChildFragment(fragment, true, R.id.emptyLayout);
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        boolean z;
        if (view == null || view.getId() != R.id.btn_open_recommend_users_list) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            NullChecks.checkNotNullParameter(view, "<this>");
            // The button stops taking clicks and a DelayedRunnable is posted to run 500 ms later,
            // so quick repeated taps do not open several dialogs.
            view.setClickable(false);
            view.postDelayed(new DelayedRunnable(view, 3), 500L);
            RecommendUserDialog dialog = RecommendUserDialog.Companion.newInstance(false);
            dialog.show(getParentFragmentManager(), RecommendUserDialog.class.getCanonicalName());
            return;
        }
        // Every other view, including a null one, goes to the base handler.
        super.onItemClick(view, i);
    }
}
