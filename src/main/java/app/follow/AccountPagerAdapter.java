/*
 * Two-page ViewPager2 adapter that keeps its page fragments in firstPage and secondPage and
 * returns them for positions 0 and 1, so fragmentAt reaches the same objects the pager was given.
 */
package app.follow;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.common.AppHelper;
import app.search.RoomSearchResultFragment;
import app.search.UserSearchResultFragment;
import app.ui2.BaseFragment;

public final class AccountPagerAdapter extends FragmentStateAdapter {
    public BaseFragment firstPage = new UserSearchResultFragment();
    public BaseFragment secondPage = new RoomSearchResultFragment();

    public AccountPagerAdapter(BaseFragment parentFragment, int pageType) {
        super(parentFragment);
        this.pageType = pageType;
        // pageType 1 keeps the user and room search result pages, while any other type replaces
        // both with AppHelper.createIndexRequest(0) and (1); pageType is assigned before this
        // early return because it is final.
        if (pageType == 1) return;
        this.firstPage = AppHelper.createIndexRequest(0);
        this.secondPage = AppHelper.createIndexRequest(1);
    }

    @Override
    public BaseFragment createFragment(int position) {
        switch (pageType) {
        case 0:
            if (position == 0) return firstPage;
            if (position == 1) return secondPage;
            return new FollowListFragment();
        default:
            if (position == 1) return secondPage;
            return firstPage;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public BaseFragment fragmentAt(int position) {
        if (position == 1) return secondPage;
        return firstPage;
    }

    public final int pageType;
}
