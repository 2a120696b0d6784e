/*
 * Holds the header binding for one book ranking row. It sends taps on rootLayout to a
 * ViewActionListener built with code 13, the adapter and this holder, while RankingAdapter fills
 * in the views at bind time.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RankHeaderBinding;

import app.ui.action.ViewActionListener;

public final class BookRankingViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_BOOK = 0;
    public final RankHeaderBinding binding;
    public final RankingAdapter adapter;

    public BookRankingViewHolder(final RankingAdapter adapter, final RankHeaderBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
        binding.rootLayout.setOnClickListener(new ViewActionListener(13, adapter, this));

    }

}
