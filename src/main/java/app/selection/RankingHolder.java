/*
 * One holder class shared by several adapters. Each constructor takes the item root from a
 * different binding and stores the adapter as a plain RecyclerView.Adapter. Clicks go to a
 * ViewActionListener, two ToggleClickListeners or a DispatchClickListener, and some constructors
 * set no listener. onItemClick casts the stored adapter to HomeAdapter.
 */
package app.selection;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;
import app.binding.HorizontalBookLineBinding;
import app.binding.MultiLayoutBinding;
import app.home.adapter.HomeAdapter;
import app.home.list.HomeListAdapter;
import app.mvp.MvpView;
import app.ranking.RecentBooksFragment;
import app.ui.action.ViewActionListener;
import app.ui.statistics.DispatchClickListener;
import app.ui.statistics.ToggleClickListener;

import alarm.MixedListAdapter;

import java.util.List;

import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO;

public final class RankingHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final RecyclerView.Adapter adapter;

    public RankingHolder(BookListAdapter bookListAdapter, HorizontalBookLineBinding bookLineBinding) {
        super(bookLineBinding.getRoot());
        adapter = bookListAdapter;
    }

    /**
     * Casts the stored adapter to HomeAdapter, its extra to RecentBooksFragment and its data to a
     * list of BookRankingSchoolOverviewDTO. It then passes the view, the school type at this
     * holder's position and -1. It may only be called on holders built with the HomeAdapter
     * constructor.
     */
    public final void onItemClick(View view) {
        RecyclerView.Adapter adapter = this.adapter;
        MvpView listener = (MvpView) ((HomeAdapter) adapter).extra;
        int schoolType = ((BookRankingSchoolOverviewDTO) ((List) ((HomeAdapter) adapter).data).get(getAdapterPosition()))
                .getSchoolType();
        ((RecentBooksFragment) listener).onItemClick(view, schoolType, -1);
    }

    public RankingHolder(BookListAdapter bookListAdapter, HorizontalBookLineBinding bookLineBinding, int viewType) {
        super(bookLineBinding.getRoot());
        adapter = bookListAdapter;
    }

    /**
     * Uses the banner binding's constraint root as the item view and sends its taps to a
     * ViewActionListener built with code 20.
     */
    public RankingHolder(HomeListAdapter homeListAdapter, HomeFooterBannerBinding homeFooterBannerBinding) {
        super(homeFooterBannerBinding.getConstraintRoot());
        adapter = homeListAdapter;
        homeFooterBannerBinding.getConstraintRoot().setOnClickListener(new ViewActionListener(20, homeListAdapter, this));
    }

    /**
     * The two buttons get ToggleClickListener kinds 0 and 1, both with this holder.
     */
    public RankingHolder(HomeAdapter homeAdapter, MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getRoot());
        adapter = homeAdapter;
        ((Button) multiLayoutBinding.button).setOnClickListener(new ToggleClickListener(this, 0));
        ((Button) multiLayoutBinding.secondary).setOnClickListener(new ToggleClickListener(this, 1));
    }

    /**
     * Takes the banner binding's frame root, where the HomeListAdapter constructor takes its
     * constraint root, and sends taps through a DispatchClickListener built with code 11.
     */
    public RankingHolder(MixedListAdapter mixedListAdapter, HomeFooterBannerBinding homeFooterBannerBinding) {
        super(homeFooterBannerBinding.getFrameRoot());
        adapter = mixedListAdapter;
        homeFooterBannerBinding.getFrameRoot().setOnClickListener(new DispatchClickListener(11, mixedListAdapter, this));
    }

}
