/*
 * Holds a ranking row for a HomeAdapter. The binding's button gets DispatchClickListener kind 0,
 * which reports the row's school type to RecentBooksFragment, and a t_2 built with 0, the adapter
 * and this holder is kept in listener.
 */
package app.ui.statistics;

import android.widget.Button;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.home.adapter.HomeAdapter;

public final class RankingViewHolder extends RecyclerView.ViewHolder {

    public RankingViewHolder(HomeAdapter homeAdapter, MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getRoot());
        this.binding = multiLayoutBinding;
        this.listener = new t_2(0, homeAdapter, this);
        ((Button) multiLayoutBinding.button).setOnClickListener(new DispatchClickListener(0, homeAdapter, this));
    }

    public final MultiLayoutBinding binding;
    public final t_2 listener;
}
