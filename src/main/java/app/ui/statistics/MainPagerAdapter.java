package app.ui.statistics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import eventloop.ListUtils;
import app.ranking.MyDataFragment;
import app.ranking.RecentBooksFragment;
import timeline.TimelineFragment;
import timeline.TimelineListFragment;
import app.timeline.TimelineRootFragment;
import app.ui2.BaseFragment;

import java.util.List;

/**
 * Type 1 pages through the timeline tabs; any other type pages through the ranking screens.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public final int type;
    public final Object fragments;

    public MainPagerAdapter(BaseFragment baseFragment, int i) {
        super(baseFragment);

        this.type = i;
        // Type 1 keeps three prebuilt timeline fragments in a list. Other types keep one
        // MyDataFragment.
        if (i != 1) {
            fragments = new MyDataFragment();
        } else {
            fragments = ListUtils.listOf(new BaseFragment[]{new TimelineListFragment(), new TimelineRootFragment(), new TimelineFragment()});
        }

    }

    @Override
    public final BaseFragment createFragment(int i) {
        if (type != 0) {
            return (BaseFragment) ((List) fragments).get(i);
        }
        // For type 0, page 0 reuses the stored MyDataFragment, page 1 is a new
        // RecentBooksFragment on every call, and other pages are new RankingFragments.
        return (i != 0 ? i != 1 ? new MyDataFragment() : new RecentBooksFragment() : (MyDataFragment) fragments);
    }

    @Override
    public final int getItemCount() {
        // Counts must match the pages created above: 3 timeline tabs or 2 ranking pages.
        if (type != 0) {
            return 3;
        }
        return 2;
    }
}
