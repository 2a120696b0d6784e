/*
 * Holds a school row for a HomeAdapter and wires three buttons from the binding to
 * SchoolClickListener types 0 to 2, all of which end in onSchoolClick. That method finds the row's
 * BookRankingSchoolOverviewDTO in the adapter's data list by adapter position. It then reports the
 * DTO's school type to the RecentBooksFragment held in the adapter's extra field, the same call
 * DispatchClickListener kind 0 makes.
 */
package app.ui.statistics;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;
import app.home.adapter.HomeAdapter;
import app.mvp.MvpView;
import app.ranking.RecentBooksFragment;

import java.util.List;

import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO;

public final class SchoolViewHolder extends RecyclerView.ViewHolder {
    public final UserFollowBinding binding;
    public final t_2 listener;
    public final HomeAdapter owner;

    public SchoolViewHolder(HomeAdapter homeAdapter, UserFollowBinding userFollowBinding) {
        super((NestedScrollView) userFollowBinding.rootView);

        this.owner = homeAdapter;
        this.binding = userFollowBinding;
        this.listener = new t_2(1, homeAdapter, this);

        ((Button) userFollowBinding.dividerView).setOnClickListener(new SchoolClickListener(this, 0));
        ((Button) userFollowBinding.authUserIcon).setOnClickListener(new SchoolClickListener(this, 1));
        ((Button) userFollowBinding.avatarImage).setOnClickListener(new SchoolClickListener(this, 2));
    }

    /**
     * Precondition: the holder is bound to a row, because its adapter position is used directly as
     * the index into the data list.
     */
    public final void onSchoolClick(View view) {
        HomeAdapter homeAdapter = owner;
        MvpView handler = (MvpView) homeAdapter.extra;
        int schoolType = ((BookRankingSchoolOverviewDTO) ((List) homeAdapter.data).get(getAdapterPosition())).getSchoolType();

        ((RecentBooksFragment) handler).onItemClick(view, schoolType, -1);
    }
}
