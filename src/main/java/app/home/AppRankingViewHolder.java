/*
 * Holds the card binding for one app ranking row. It sends taps on the whole row to a
 * ViewActionListener built with code 12, the adapter and this holder, while RankingAdapter fills
 * in the views.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;

import app.ui.action.ViewActionListener;

public final class AppRankingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_APP = 0;
    public final RankingAdapter adapter;
    public final CardBinding binding;

    public AppRankingViewHolder(final RankingAdapter adapter, final CardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new ViewActionListener(12, adapter, this));
    }


}
