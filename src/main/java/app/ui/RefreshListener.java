/*
 * Handles pull-to-refresh for four screens chosen by type, casting the shared BaseFragment field
 * to the matching concrete fragment. Type 0 is the time-cast list, 1 the friend list and 2 the
 * recommended-following list; any other value is the history screen. Each branch stops the refresh
 * spinner itself.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.battle.HistoryFragment;
import app.friend.FriendFragment;
import app.recommend.RecommendFollowingFragment;
import app.ui2.BaseFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import timeline.TimelineListFragment;

/** SwipeRefreshLayoutにセットされる。type で対象画面を切り替える */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final BaseFragment fragment;

    @Override
    public void onRefresh() {
        switch (type) {
            case 0: {
                // A fragment of the wrong class for the given type throws ClassCastException here
                // or in the other branches.
                ListTimeCastFragment this_ = (ListTimeCastFragment) fragment;
                this_.getBinding().swipeRefreshLayout.setRefreshing(false);
                this_.reloadData(true);
                return;
            }
            case 1: {
                FriendFragment this_ = (FriendFragment) fragment;
                this_.scrollListener.reset();
                this_.getBinding().getSwipeRefreshLayout().setRefreshing(false);
                return;
            }
            case 2: {
                RecommendFollowingFragment this_ = (RecommendFollowingFragment) fragment;
                Fragment parentFragment = this_.getParentFragment();

                // The reload is delegated to the parent only when it is a TimelineListFragment;
                // otherwise the spinner just stops.
                if (parentFragment instanceof TimelineListFragment) {
                    ((TimelineListFragment) parentFragment).reload();
                }

                this_.getBinding().swipeRefresh.setRefreshing(false);
                return;
            }
            default: {
                HistoryFragment this_ = (HistoryFragment) fragment;
                // The history screen keeps no paging cursor; loadHistory fetches its list again.
                this_.getBinding().swipeRefresh.setRefreshing(false);
                this_.loadHistory();
                return;
            }
        }
    }

    public RefreshListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
